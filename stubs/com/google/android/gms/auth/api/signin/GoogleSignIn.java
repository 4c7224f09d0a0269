// Stands in for Google Sign-In (com.google.android.gms:play-services-auth): there is no sign-in service here, so the account is
// built from extras of the result Intent that the host (a test or the launcher) returns for signInIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

public final class GoogleSignIn {
    /** Action of {@link GoogleSignInClient#getSignInIntent()}. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Result extras the host puts on the Intent it returns: the email is required, the others optional. */
    public static final String EXTRA_EMAIL = "standin.signin.EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "standin.signin.DISPLAY_NAME";
    public static final String EXTRA_PHOTO_URL = "standin.signin.PHOTO_URL";
    /** The Google account id (the token's "sub"); defaults to the email. */
    public static final String EXTRA_ID = "standin.signin.ID";
    /** An ID token to hand over as is; by default an unsigned JWT carrying id, email, name and picture is issued. */
    public static final String EXTRA_ID_TOKEN = "standin.signin.ID_TOKEN";

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** Fails with ApiException(12501, cancelled) when there is no result or it carries no email. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        String name = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null) id = email;
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) idToken = issueIdToken(id, email, name, photo);
        return Tasks.forResult(new GoogleSignInAccount(3, id, idToken, email, name,
                photo == null ? null : Uri.parse(photo), null, Long.MAX_VALUE / 1000, id, new ArrayList<Scope>(), null, null));
    }

    private static String issueIdToken(String id, String email, String name, String photo) {
        com.google.gson.JsonObject claims = new com.google.gson.JsonObject();
        // Unlike a real Google ID token, no aud, exp or iat claim is set.
        claims.addProperty("iss", "https://accounts.google.com");
        claims.addProperty("sub", id);
        claims.addProperty("email", email);
        claims.addProperty("email_verified", true);
        if (name != null) claims.addProperty("name", name);
        if (photo != null) claims.addProperty("picture", photo);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The header's alg is "none" and the signature part is empty, where Google signs its ID
        // tokens with RS256.
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
