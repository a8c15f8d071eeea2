// Stand-in for Google sign-in (play-services-auth, not served here): its sign-in screen is a
// plain intent, a silent sign-in fails (nobody is signed in) and signing out succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return new Task<GoogleSignInAccount>(null, new IllegalStateException("Nobody is signed in"));
    }

    public Task<Void> signOut() {
        return new Task<Void>(null, null);
    }
}
