/*
 * Keeps two sign-in preferences, isSignedInBefore and wannaSignIn, in the private preferences file
 * "MyPrefsFile". onCreate loads them into public static fields, and onPause writes them back.
 * onStart shows the sign-in dialog only when the user has not signed in before and still wants to
 * sign in. Since the fields are static, other code can change them between these calls, and the
 * next pause saves whatever they hold.
 */
package gardaza.homelesslife;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_UNUSED = 5001;
    private static final int RC_RESOLVE = 5000;
    private static int REQUEST_ACHIEVEMENTS = 11111;
    public static boolean wannaSignIn = true,isSignedInBefore=false;
    private boolean mResolvingConnectionFailure = false;
    private boolean mSignInClicked = false;
    private boolean mAutoStartSignInFlow = true;
    public boolean isConnecting = false;
    public boolean isConnectedOnce=false;
    signDialog signInDialog;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    boolean signInInProgress = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        signInDialog = new signDialog(this);
        prefs = getSharedPreferences("MyPrefsFile",
                Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The defaults apply on first launch: not signed in before, and willing to sign in.
        isSignedInBefore= prefs.getBoolean("isSignedInBefore",false);
        wannaSignIn = prefs.getBoolean("wannaSignIn", true);
    }
    @Override
    protected void onPause() {
        super.onPause();
        prefsEditor.putBoolean("isSignedInBefore", isSignedInBefore);
        prefsEditor.putBoolean("wannaSignIn", wannaSignIn);
        // commit writes synchronously on the main thread, and its returned success flag is
        // ignored.
        prefsEditor.commit();
    }
    @Override
    protected void onStart() {
        super.onStart();
        if(!isSignedInBefore)
        {
            // The dialog is shown again on every start until one of the two flags changes.
            if(wannaSignIn)
                signInDialog.show();
    }
        else if(isSignedInBefore)
        {
            if(wannaSignIn)
            {
                }
    }}
    @Override
    protected void onStop() {
        super.onStop();
    }}
