/*
 * Builds the custom toast used across the game. The view inflates the toasts layout into itself
 * and fills in a message and an icon. The static showToast methods wrap it in a short Toast,
 * centred vertically, on MainTab.contextMain. The static toast field remembers the last toast
 * shown so each new call cancels it first, which keeps at most one on screen.
 */
package gardaza.homelesslife;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class toastM extends LinearLayout {

    private TextView messageText;
    private ImageView iconImage;
    private String textMessage;
    /**
     * The icon shown when the two-argument constructor is used.
     */
    private int pictureid = R.drawable.warning;
    public View mView;
    public static Toast toast;
    Context context;

    public toastM(Context context, String message, int pictureId) {

        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root and attaching returns this, so mView is the view itself
        // and is what showToast hands to Toast.setView.
        mView = inflater.inflate(R.layout.toasts, this);
        pictureid = pictureId;
        textMessage = message;
        messageText = (TextView)findViewById(R.id.toasttext);
        iconImage = (ImageView)findViewById(R.id.toastWarn);

        messageText.setText(textMessage);
        iconImage.setImageResource(pictureid);

    }

    public toastM(Context context, String message) {

        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.toasts, this);
        textMessage = message;
        messageText = (TextView)findViewById(R.id.toasttext);
        iconImage = (ImageView)findViewById(R.id.toastWarn);

        messageText.setText(textMessage);
        iconImage.setImageResource(pictureid);

    }

    /**
     * MainTab.contextMain must be set before either overload is called, because it is the context
     * for both the Toast and its view.
     */
    public static void showToast(Toast tst, String message){

        if(toast != null) {

            toast.cancel();

        }

        toast = tst;

        // A new Toast is built on every call; the previous one is cancelled above, so messages
        // replace each other instead of queuing.
        toast = new Toast(MainTab.contextMain);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        toastM toastM = new toastM(MainTab.contextMain, message);
        View mView = toastM.mView;
        toast.setView(mView);
        toast.show();

    }

    public static void showToast(Toast tst, String message, int pictureId){

        if(toast != null) {

            toast.cancel();

        }

        toast = tst;

        toast = new Toast(MainTab.contextMain);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        // Same flow as the other overload, but the icon comes from pictureId instead of the
        // warning default.
        toastM toastM = new toastM(MainTab.contextMain, message, pictureId);
        View mView = toastM.mView;

        toast.setView(mView);

        toast.show();

    }

}
