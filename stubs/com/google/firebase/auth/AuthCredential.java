// Stands in for Firebase Authentication (com.google.firebase:firebase-auth): AuthCredential (Google provider).
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /**
     * Fixed to Google; real credentials report their provider.
     */
    public String getProvider() { return GoogleAuthProvider.PROVIDER_ID; }

    public String getSignInMethod() { return GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD; }
}
