// Stands in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignInClient, whose sign-in Intent is an
// ordinary Intent (action GoogleSignIn.ACTION_SIGN_IN) answered by the host.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("serverClientId", options.getServerClientId());
    }

    /**
     * Does nothing here; the real call clears the signed-in account.
     */
    public Task<Void> signOut() { return Tasks.forResult(null); }

    public Task<Void> revokeAccess() { return Tasks.forResult(null); }
}
