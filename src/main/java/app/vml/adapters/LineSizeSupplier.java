/*
 * Reports how many elements one child list of a CTLineImpl holds, chosen by kind. It is a
 * Supplier, so list code can read a length without naming the method. The count is read anew each
 * time get runs, so it reflects the target's contents at that moment, returned as Object.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

// Supplier adapters for CTLineImpl — all zero-arg sizeOf... methods
public final class LineSizeSupplier implements Supplier {
    /**
     * Kinds 0 to 21 each name one list, and any other value counts borderright. Unlike
     * LineElementRemover, kinds 9 to 11 here are clippath, imagedata and shadow, and kinds 20 to
     * 22 are lock, anchorlock and borderright.
     */
    public final int kind;
    public final CTLineImpl target;

    public LineSizeSupplier(final CTLineImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0  -> target.sizeOfTextdataArray();
            case 1  -> target.sizeOfSignaturelineArray();
            case 2  -> target.sizeOfCalloutArray();
            case 3  -> target.sizeOfWrapArray();
            case 4  -> target.sizeOfHandlesArray();
            case 5  -> target.sizeOfSkewArray();
            case 6  -> target.sizeOfFormulasArray();
            case 7  -> target.sizeOfBordertopArray();
            case 8  -> target.sizeOfStrokeArray();
            case 9  -> target.sizeOfClippathArray();
            case 10 -> target.sizeOfImagedataArray();
            case 11 -> target.sizeOfShadowArray();
            case 12 -> target.sizeOfExtrusionArray();
            case 13 -> target.sizeOfBorderleftArray();
            case 14 -> target.sizeOfClientDataArray();
            case 15 -> target.sizeOfBorderbottomArray();
            case 16 -> target.sizeOfFillArray();
            case 17 -> target.sizeOfTextpathArray();
            case 18 -> target.sizeOfPathArray();
            case 19 -> target.sizeOfTextboxArray();
            case 20 -> target.sizeOfLockArray();
            case 21 -> target.sizeOfAnchorlockArray();
            default -> target.sizeOfBorderrightArray();  // case 22
        };
    }
}
