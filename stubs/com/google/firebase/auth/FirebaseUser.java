// Stands in for Firebase Authentication (com.google.firebase:firebase-auth): FirebaseUser, built from the claims of a Google ID token.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String photoUrl;

    private FirebaseUser(String uid, String displayName, String email, String photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() { return uid; }

    public String getDisplayName() { return displayName; }

    public String getEmail() { return email; }

    public Uri getPhotoUrl() { return photoUrl == null ? null : Uri.parse(photoUrl); }

    public String getProviderId() { return "firebase"; }

    public boolean isAnonymous() { return false; }

    /**
     * A JWT ID token gives sub/email/name/picture; any other non-empty token is an account of its own with no profile.
     * The uid is stable per Google account (28 characters, like Firebase uids). Null when there is no token.
     */
    static FirebaseUser fromGoogleIdToken(String idToken) {
        if (idToken == null || idToken.isEmpty()) return null;
        JsonObject claims = claims(idToken);
        String subject = claims != null && claims.has("sub") ? string(claims, "sub") : idToken;
        return new FirebaseUser(uidFor(subject),
                string(claims, "name"), string(claims, "email"), string(claims, "picture"));
    }

    /**
     * Decodes the payload only; unlike Firebase, no signature, issuer or expiry is checked.
     */
    private static JsonObject claims(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException notAJwt) {
            return null;
        }
    }

    private static String string(JsonObject claims, String name) {
        if (claims == null) return null;
        JsonElement value = claims.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Firebase assigns uids server-side; this stub derives one: SHA-256 of "google.com:" plus the
     * subject, URL-safe Base64 with '-' and '_' made 'x' and 'y', first 28 characters.
     */
    private static String uidFor(String subject) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("google.com:" + subject).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest).replace('-', 'x').replace('_', 'y')
                    .substring(0, 28);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
