/*
 * Wraps one of two static FirebaseInstallations calls as a Runnable, storing the instance and flag
 * they receive so the call can run later.
 */
package installations;

import com.google.firebase.installations.FirebaseInstallations;

/** Runs one of two installation tasks, selected by {@code kind}. */
public final class InstallationsTask implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public InstallationsTask(FirebaseInstallations installations, boolean flag, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Code 0 runs c, and any other code runs b; both receive the same stored instance and
        // flag.
        switch (this.kind) {
            case 0: {
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            }
        }
        FirebaseInstallations.b(this.installations, this.flag);
    }
}
