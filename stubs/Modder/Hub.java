// Stands in for a hook injected into a modified build (Modder.Hub); its code isn't available, so this does nothing.
package Modder;

import android.content.Context;

public final class Hub {
    private Hub() { }

    public static void Mod(Context context) { }
}
