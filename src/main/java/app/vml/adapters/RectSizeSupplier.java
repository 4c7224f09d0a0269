/*
 * Returns, boxed, the current number of child elements of one kind in a CTRectImpl. The count is
 * read afresh on every get call, so it reflects changes made through RectElementAccessor or
 * RectElementRemover. The selector fixed at construction picks the kind: 0 to 21 are listed, and
 * anything else counts borderbottom elements.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

/** Supplies the number of child elements of one kind in a VML rect; the selector picks the kind. */
public final class RectSizeSupplier implements Supplier {
    public final CTRectImpl target;
    public final int selector;

    public RectSizeSupplier(CTRectImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final Object get() {
        // Numbers match RectElementRemover up to 8 and from 12 to 19. At 9 to 11, textpath,
        // borderleft and imagedata take each other's places. At 20, 21 and the default, handles,
        // fill and borderbottom are shifted by one relative to the remover.
        switch (selector) {
            case  0: return target.sizeOfBordertopArray();
            case  1: return target.sizeOfTextboxArray();
            case  2: return target.sizeOfAnchorlockArray();
            case  3: return target.sizeOfWrapArray();
            case  4: return target.sizeOfShadowArray();
            case  5: return target.sizeOfExtrusionArray();
            case  6: return target.sizeOfClippathArray();
            case  7: return target.sizeOfLockArray();
            case  8: return target.sizeOfTextdataArray();
            case  9: return target.sizeOfTextpathArray();
            case 10: return target.sizeOfBorderleftArray();
            case 11: return target.sizeOfImagedataArray();
            case 12: return target.sizeOfSignaturelineArray();
            case 13: return target.sizeOfClientDataArray();
            case 14: return target.sizeOfBorderrightArray();
            case 15: return target.sizeOfPathArray();
            case 16: return target.sizeOfStrokeArray();
            case 17: return target.sizeOfCalloutArray();
            case 18: return target.sizeOfFormulasArray();
            case 19: return target.sizeOfSkewArray();
            case 20: return target.sizeOfHandlesArray();
            case 21: return target.sizeOfFillArray();
            default: return target.sizeOfBorderbottomArray();
      }
    }
}
