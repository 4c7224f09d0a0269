/*
 * Removes the child element at a boxed index from a CTGroupImpl, with the element kind fixed by
 * the selector given at construction. Its numbering matches GroupSizeSupplier's case for case,
 * including the imagedata default. A remover and a size supplier built with the same selector
 * therefore remove and count the same kind, which lets a caller check an index against the count
 * before removing.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

/** Removes a child element of a VML group at the given index; the selector picks the element kind. */
public final class GroupElementRemover implements Consumer {
    public final CTGroupImpl target;
    public final int selector;

    public GroupElementRemover(CTGroupImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final void accept(final Object index) {
        // A null or non-Integer index fails here with NullPointerException or ClassCastException,
        // so nothing is removed.
        int ix = (int) index;
        switch(selector) {
            case  0: target.removeSignatureline(ix); break;
            case  1: target.removeRect(ix); break;
            case  2: target.removeCallout(ix); break;
            case  3: target.removeArc(ix); break;
            case  4: target.removeClippath(ix); break;
            case  5: target.removeTextdata(ix); break;
            case  6: target.removeRoundrect(ix); break;
            case  7: target.removeTextpath(ix); break;
            case  8: target.removeTextbox(ix); break;
            case  9: target.removeLine(ix); break;
            case 10: target.removeHandles(ix); break;
            case 11: target.removeCurve(ix); break;
            case 12: target.removeShadow(ix); break;
            case 13: target.removePath(ix); break;
            case 14: target.removeLock(ix); break;
            case 15: target.removeGroup(ix); break;
            case 16: target.removeBorderbottom(ix); break;
            case 17: target.removeWrap(ix); break;
            case 18: target.removeFormulas(ix); break;
            case 19: target.removeBorderleft(ix); break;
            case 20: target.removeClientData(ix); break;
            case 21: target.removeImage(ix); break;
            case 22: target.removeDiagram(ix); break;
            case 23: target.removeExtrusion(ix); break;
            case 24: target.removeAnchorlock(ix); break;
            case 25: target.removeStroke(ix); break;
            case 26: target.removeFill(ix); break;
            case 27: target.removeOval(ix); break;
            case 28: target.removeBorderright(ix); break;
            // Reached by selector 29 and by every value outside 0 to 28.
            default: target.removeImagedata(ix);
        }
    }
}
