// Stand-in for Google sign-in (play-services-auth, not served here): a signed-in account. None
// signs in here, so none is ever made.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
