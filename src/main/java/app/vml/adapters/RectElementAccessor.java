/*
 * Gets or inserts one child element of a CTRectImpl at a boxed index; the constructor's selector
 * fixes both the element kind and whether an existing element is read or a new one inserted.
 * Results come back as Object for the caller to cast. Not every kind has both operations:
 * borderbottom and borderright can only be read. Some inserts sit away from their getters, for
 * example 0 reads imagedata while 15 inserts one, and 5 reads wrap while 8 inserts it.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

/** Gets or inserts a child element of a VML rect at the given index; the selector picks the element kind. */
public final class RectElementAccessor implements Function {
    public final CTRectImpl target;
    public final int selector;

    public RectElementAccessor(CTRectImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        // A null index throws NullPointerException and a boxed non-Integer throws
        // ClassCastException, both before the rect is read or changed.
        int ix = (int) index;
        switch(selector) {
            case  0: return target.getImagedataArray(ix);
            case  1: return target.getBordertopArray(ix);
            case  2: return target.insertNewBordertop(ix);
            case  3: return target.getTextboxArray(ix);
            case  4: return target.insertNewTextbox(ix);
            case  5: return target.getWrapArray(ix);
            case  6: return target.getAnchorlockArray(ix);
            case  7: return target.insertNewAnchorlock(ix);
            case  8: return target.insertNewWrap(ix);
            case  9: return target.getShadowArray(ix);
            case 10: return target.insertNewShadow(ix);
            case 11: return target.getExtrusionArray(ix);
            case 12: return target.insertNewExtrusion(ix);
            case 13: return target.getClippathArray(ix);
            case 14: return target.insertNewClippath(ix);
            case 15: return target.insertNewImagedata(ix);
            case 16: return target.getLockArray(ix);
            case 17: return target.insertNewLock(ix);
            case 18: return target.getTextdataArray(ix);
            case 19: return target.insertNewTextdata(ix);
            case 20: return target.getTextpathArray(ix);
            case 21: return target.insertNewTextpath(ix);
            case 22: return target.getBorderleftArray(ix);
            case 23: return target.insertNewBorderleft(ix);
            case 24: return target.getSignaturelineArray(ix);
            case 25: return target.insertNewSignatureline(ix);
            case 26: return target.getClientDataArray(ix);
            case 27: return target.insertNewClientData(ix);
            case 28: return target.getBorderbottomArray(ix);
            // Selector 29 and any unlisted value read a borderright element; this default never
            // inserts.
            default: return target.getBorderrightArray(ix);
        }
    }
}
