/*
 * Removes the child element at a boxed index from a CTRectImpl, with the selector given at
 * construction choosing the kind. Its numbering agrees with RectSizeSupplier only for 0 to 8 and
 * 12 to 19. For 9 to 11 and from 20 up, the same number names different kinds in the two classes;
 * for example, 9 removes imagedata here but counts textpath there.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Consumer;

/** Removes a child element of a VML rect at the given index; the selector picks the element kind. */
public final class RectElementRemover implements Consumer {
    public final CTRectImpl target;
    public final int selector;

    public RectElementRemover(CTRectImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final void accept(final Object index) {
        // A null or non-Integer index fails here, before any removal.
        int ix = (int) index;
        switch(selector) {
            case  0: target.removeBordertop(ix); break;
            case  1: target.removeTextbox(ix); break;
            case  2: target.removeAnchorlock(ix); break;
            case  3: target.removeWrap(ix); break;
            case  4: target.removeShadow(ix); break;
            case  5: target.removeExtrusion(ix); break;
            case  6: target.removeClippath(ix); break;
            case  7: target.removeLock(ix); break;
            case  8: target.removeTextdata(ix); break;
            case  9: target.removeImagedata(ix); break;
            case 10: target.removeTextpath(ix); break;
            case 11: target.removeBorderleft(ix); break;
            case 12: target.removeSignatureline(ix); break;
            case 13: target.removeClientData(ix); break;
            case 14: target.removeBorderright(ix); break;
            case 15: target.removePath(ix); break;
            case 16: target.removeStroke(ix); break;
            case 17: target.removeCallout(ix); break;
            case 18: target.removeFormulas(ix); break;
            case 19: target.removeSkew(ix); break;
            case 20: target.removeBorderbottom(ix); break;
            case 21: target.removeHandles(ix); break;
            // Selector 22 and every other unlisted value remove a fill element.
            default: target.removeFill(ix);
        }
    }
}
