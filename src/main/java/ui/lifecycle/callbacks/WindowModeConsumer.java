/*
 * Forwards Consumer callbacks to static FragmentManager routines along with the held manager. The
 * selector fixed at construction chooses the event kind: a Configuration, an Integer, a
 * multi-window mode change or a picture-in-picture mode change.
 */
package ui.lifecycle.callbacks;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class WindowModeConsumer implements Consumer {
    // Chooses which of the delegated calls accept() performs.
    public final int selector;

    /**
     * Passed as the first argument of every helper, so each callback acts on this one manager.
     */
    public final
    FragmentManager manager;

    public  WindowModeConsumer (FragmentManager fragmentManager, int selector) {
        super();
        this.selector = selector;
        this.manager = fragmentManager;
    }

    @Override
    public final  void accept(Object object) {
        // Selectors 0 to 2 pick the first three event kinds, while 3 and any other value fall to
        // the picture-in-picture branch. A null argument passes every cast, so null handling rests
        // with the helper.
        switch (this.selector) {
            case 0: {
                FragmentManager.e(this.manager, (Configuration)object);
                break;
            }
            case 1: {
                FragmentManager.a(this.manager, (Integer)object);
                break;
            }
            case 2: {
                FragmentManager.d(this.manager, (MultiWindowModeChangedInfo)object);
                break;
            }
            default: {
                FragmentManager.c(this.manager, (PictureInPictureModeChangedInfo)object);
            }
        }
    }
}
