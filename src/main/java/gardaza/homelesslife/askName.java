/*
 * Shows a dialog that asks the player whether to sign in to Google Play Games. onCreate inflates
 * the layout, connects both buttons to onClick and builds the sign-in client. onClick either
 * launches the sign-in intent through the owning activity and sets the sign-in flags, or records
 * that the player declined, and then it dismisses the dialog. The yes path needs the Activity
 * constructor, since only that constructor sets activity. onClick also depends on onCreate having
 * already created mainTab and the client.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class askName extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;

    Context context;
    public Dialog dialog;
    public Button yes, no;
    MainTab mainTab;

    public EditText newName;
    //for gamesGoogle
    private GoogleSignInClient mGoogleSignInClient=null;
    public static GoogleSignInOptions mGoogleSignInOptions;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Builds the dialog on the application context, so activity stays unset.
     */
    public askName() {
        super(MyApplication.getContext());
    }

    public askName(Activity a) {
        super(a);

        this.activity = a;


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // This request code is how the activity's onActivityResult recognises this sign-in
                // result.
                activity.startActivityForResult(signInIntent, MainTab.RC_SIGN_IN);
                // Both flags are set as soon as the sign-in screen is launched, before its result
                // comes back.
                mainTab.changeIsSign(true);
                mainTab.changeWannaSign(true);
                dismiss();

                break;
            case R.id.btn_no:
                // Declining changes only the wannaSign flag; the isSign flag is left as it was.
                mainTab.changeWannaSign(false);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ask_name);
        // This is a new MainTab instance, separate from any running screen. It also receives the
        // API client's connection callbacks below.
        mainTab=new MainTab();
        context=getContext();
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        no.setOnClickListener(this);

        yes.setOnClickListener(this);
        // The dialog's own client and the static options are rebuilt every time a dialog is
        // created, replacing earlier ones.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(mainTab)
                .addOnConnectionFailedListener(mainTab)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .setViewForPopups(findViewById(android.R.id.content))
                .build();
        // The client uses the default games options directly. The email-requesting options built
        // next are kept only in the static field and are not used by this dialog.
        mGoogleSignInClient =GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestEmail().build();
    }

}
