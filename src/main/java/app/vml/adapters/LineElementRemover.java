/*
 * Removes the element at a given index from one child list of a CTLineImpl, chosen by kind. It is
 * a Consumer, so list code can delete without naming the method. Nothing is returned, and the
 * Integer argument is unboxed first, so null throws NullPointerException.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

// Consumer (accept) adapters for CTLineImpl element removal
public final class LineElementRemover implements Consumer {
    /**
     * Kinds 0 to 21 each name one list, and any other value removes anchorlock. These numbers
     * match LineSizeSupplier only for 0 to 8 and 12 to 19: kind 9 removes a shadow here but counts
     * clippath there.
     */
    public final int kind;
    public final CTLineImpl target;

    public LineElementRemover(final CTLineImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object i) {
        int index = (Integer) i;
        switch (kind) {
            case 0 -> target.removeTextdata(index);
            case 1 -> target.removeSignatureline(index);
            case 2 -> target.removeCallout(index);
            case 3 -> target.removeWrap(index);
            case 4 -> target.removeHandles(index);
            case 5 -> target.removeSkew(index);
            case 6 -> target.removeFormulas(index);
            case 7 -> target.removeBordertop(index);
            case 8 -> target.removeStroke(index);
            case 9 -> target.removeShadow(index);
            case 10 -> target.removeClippath(index);
            case 11 -> target.removeImagedata(index);
            case 12 -> target.removeExtrusion(index);
            case 13 -> target.removeBorderleft(index);
            case 14 -> target.removeClientData(index);
            case 15 -> target.removeBorderbottom(index);
            case 16 -> target.removeFill(index);
            case 17 -> target.removeTextpath(index);
            case 18 -> target.removePath(index);
            case 19 -> target.removeTextbox(index);
            case 20 -> target.removeBorderright(index);
            case 21 -> target.removeLock(index);
            default -> target.removeAnchorlock(index);  // case 22
        }
    }
}
