/*
 * Exposes per-index access to the child element lists of one CTLineImpl as a Function, so generic
 * list code can read or insert elements without naming each method. apply unboxes the Integer
 * index, and kind selects which get...Array or insertNew... call receives it. The result is
 * returned unchanged as Object.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

// Function adapters for CTLineImpl element list
public final class LineElementFunction implements Function {
    /**
     * The numbers are local to this class and do not follow get/insert pairs. Shadow is read with
     * 0 but inserted with 15, and borderright has a getter at 28 with no insert. Any kind outside
     * 0 to 28 reads client data.
     */
    public final int kind;
    public final CTLineImpl target;

    public LineElementFunction(final CTLineImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object idx) {
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException,
        // before target is touched.
        int index = (Integer) idx;
        return switch (kind) {
            case 0 -> target.getShadowArray(index);
            case 1 -> target.getTextdataArray(index);
            case 2 -> target.insertNewTextdata(index);
            case 3 -> target.getSignaturelineArray(index);
            case 4 -> target.insertNewSignatureline(index);
            case 5 -> target.getWrapArray(index);
            case 6 -> target.getCalloutArray(index);
            case 7 -> target.insertNewCallout(index);
            case 8 -> target.insertNewWrap(index);
            case 9 -> target.getHandlesArray(index);
            case 10 -> target.insertNewHandles(index);
            case 11 -> target.getSkewArray(index);
            case 12 -> target.insertNewSkew(index);
            case 13 -> target.getFormulasArray(index);
            case 14 -> target.insertNewFormulas(index);
            case 15 -> target.insertNewShadow(index);
            case 16 -> target.getBordertopArray(index);
            case 17 -> target.insertNewBordertop(index);
            case 18 -> target.getStrokeArray(index);
            case 19 -> target.insertNewStroke(index);
            case 20 -> target.getClippathArray(index);
            case 21 -> target.insertNewClippath(index);
            case 22 -> target.getImagedataArray(index);
            case 23 -> target.insertNewImagedata(index);
            case 24 -> target.getExtrusionArray(index);
            case 25 -> target.insertNewExtrusion(index);
            case 26 -> target.getBorderleftArray(index);
            case 27 -> target.insertNewBorderleft(index);
            case 28 -> target.getBorderrightArray(index);
            default -> target.getClientDataArray(index);  // case 29
        };
    }
}
