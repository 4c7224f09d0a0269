/*
 * Bundles a diagnostics callback, an int and a value so that one of two static ProfileInstaller
 * methods can run later as a Runnable. Code 0 selects a, and any other code selects b.
 */
package profile;

import androidx.profileinstaller.ProfileInstaller;

/** Runs one of two diagnostics callbacks, selected by {@code kind}. */
public final class ProfileInstallerTask implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int index;
    public final Object value;

    public ProfileInstallerTask(ProfileInstaller.DiagnosticsCallback callback, int index, Object value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // All fields are final and set in the constructor, so each run passes the same
                // callback, index and value, and running twice repeats the same call.
                Object value = this.value;
                ProfileInstaller.a(this.callback, this.index, value);
                return;
            }
        }
        Object value = this.value;
        ProfileInstaller.b(this.callback, this.index, value);
    }
}
