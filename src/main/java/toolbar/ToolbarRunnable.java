/*
 * Runs one of two Toolbar actions chosen at construction, so the action can be posted or queued as
 * a Runnable.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {

    public final Toolbar toolbar;

    // Selects which toolbar action run performs.
    public final int kind;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 collapses the expanded action view; any other value invalidates the menu.
        switch (this.kind) {
            case 0:
                this.toolbar.collapseActionView();
                break;
            default:
                this.toolbar.invalidateMenu();
                break;
        }
    }
}
