// Stands in for Firebase Authentication (com.google.firebase:firebase-auth): in-memory, Google provider only; the user comes from the ID token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() { }

    public static FirebaseAuth getInstance() { return INSTANCE; }

    /** Null when signed out. */
    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Null when signed out. */
    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Unlike Firebase, the token's signature and expiry are never checked, so any non-empty
        // token signs in.
        FirebaseUser user = FirebaseUser.fromGoogleIdToken(credential.idToken);
        if (user == null) {
            return Tasks.forException(new FirebaseException(
                    "The supplied auth credential is malformed or has expired. [ Invalid id_token ]"));
        }
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() { currentUser = null; }
}
