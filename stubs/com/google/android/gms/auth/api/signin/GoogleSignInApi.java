// Stand-in for Google sign-in (play-services-auth, not served here): reads the answer of the
// sign-in screen. No Google account can sign in here, so every answer is unsuccessful, with a
// status that carries no message.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, null));
    }
}
