/*
 * Reports how many child elements of one kind a CTGroupImpl currently holds, with the kind fixed
 * by the selector given at construction. The count is read again on each get call, so it reflects
 * additions and removals made through the other group adapters. It is returned autoboxed as
 * Object. Selector numbers match GroupElementRemover's one for one.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

/** Supplies the number of child elements of one kind in a VML group; the selector picks the kind. */
public final class GroupSizeSupplier implements Supplier {
    public final CTGroupImpl target;
    public final int selector;

    public GroupSizeSupplier(CTGroupImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final Object get() {
        // Selectors 0 to 28 map to the kinds listed; any other value, negative or large, counts
        // imagedata elements through the default.
        switch (selector) {
            case  0: return target.sizeOfSignaturelineArray();
            case  1: return target.sizeOfRectArray();
            case  2: return target.sizeOfCalloutArray();
            case  3: return target.sizeOfArcArray();
            case  4: return target.sizeOfClippathArray();
            case  5: return target.sizeOfTextdataArray();
            case  6: return target.sizeOfRoundrectArray();
            case  7: return target.sizeOfTextpathArray();
            case  8: return target.sizeOfTextboxArray();
            case  9: return target.sizeOfLineArray();
            case 10: return target.sizeOfHandlesArray();
            case 11: return target.sizeOfCurveArray();
            case 12: return target.sizeOfShadowArray();
            case 13: return target.sizeOfPathArray();
            case 14: return target.sizeOfLockArray();
            case 15: return target.sizeOfGroupArray();
            case 16: return target.sizeOfBorderbottomArray();
            case 17: return target.sizeOfWrapArray();
            case 18: return target.sizeOfFormulasArray();
            case 19: return target.sizeOfBorderleftArray();
            case 20: return target.sizeOfClientDataArray();
            case 21: return target.sizeOfImageArray();
            case 22: return target.sizeOfDiagramArray();
            case 23: return target.sizeOfExtrusionArray();
            case 24: return target.sizeOfAnchorlockArray();
            case 25: return target.sizeOfStrokeArray();
            case 26: return target.sizeOfFillArray();
            case 27: return target.sizeOfOvalArray();
            case 28: return target.sizeOfBorderrightArray();
            // Selector 29 and all unlisted values end here, so an unexpected selector returns a
            // count rather than throwing.
            default: return target.sizeOfImagedataArray();
        }
    }
}
