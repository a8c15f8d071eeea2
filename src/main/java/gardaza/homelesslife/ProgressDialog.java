package gardaza.homelesslife;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Loading dialog with an animated image. setMessage and setTitile work on and return the dialog
 * they are called on.
 */
public class ProgressDialog extends Dialog{
    private Context context = null;

    /**
     * Uses the application context, and the context field stays null.
     */
    public ProgressDialog(){
        super(MyApplication.getContext());
    }
    public ProgressDialog(Context context){
        super(context);
        this.context = context;
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog createDialog(Context context) {
        ProgressDialog customProgressDialog = new ProgressDialog(context,R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.activity_progress_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCanceledOnTouchOutside(false);

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The animation starts when the window gains focus, because the drawable cannot animate
        // before it is attached.
        ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
        if(imageView == null) return;

        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * The title is not shown; returns the dialog unchanged.
     */
    public ProgressDialog setTitile(String strTitle){
        return this;
    }

    /**
     * Sets the loading message text, if the message view exists.
     */
    public ProgressDialog setMessage(String strMessage){

        TextView tvMsg = (TextView)findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null){
            tvMsg.setText(strMessage);
        }

        return this;
    }

}
