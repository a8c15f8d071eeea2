package gardaza.homelesslife;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Loading dialog with an animated image. createDialog keeps the last created dialog in a static
 * field, which setMessage and setTitile return.
 */
public class ProgressDialog extends Dialog{
    private Context context = null;
    private static ProgressDialog customProgressDialog = null;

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
        // Each call replaces the static instance, so only the newest dialog is reachable through
        // it.
        customProgressDialog = new ProgressDialog(context,R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.activity_progress_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCanceledOnTouchOutside(false);

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The animation starts when the window gains focus, because the drawable cannot animate
        // before it is attached.
        if(customProgressDialog == null) return;

        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * The title is not shown; returns the dialog unchanged.
     */
    public ProgressDialog setTitile(String strTitle){
        return customProgressDialog;
    }

    /**
     * Sets the loading message text, if the message view exists.
     */
    public ProgressDialog setMessage(String strMessage){

        TextView tvMsg = (TextView)customProgressDialog.findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null){
            tvMsg.setText(strMessage);
        }

        return customProgressDialog;
    }

}
