/*
 * Shows a yes/no prompt that stores the user's sign-in choice in static MainActivity flags and
 * then closes itself.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class signDialog extends Dialog implements
        View.OnClickListener {

    public Activity ownerActivity;
    public Dialog dialog;
    public Button yes, no;

    public signDialog(Activity a) {
        super(a);
        this.ownerActivity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_dialog);
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // Yes sets both flags to true; No clears only wannaSignIn and leaves
                // isSignedInBefore as it was.
                MainActivity.wannaSignIn = true;
                MainActivity.isSignedInBefore = true;
                break;
            case R.id.btn_no:
                MainActivity.wannaSignIn = false;

                dismiss();
                break;
            default:
                break;
        }
        // Every click closes the dialog, whichever button was tapped.
        dismiss();
    }
}
