/*
 * Gives index-based reading and insertion of the child elements of a CTShapeImpl as a Function, so
 * generic list code can work on many element kinds through one class. apply unboxes the Integer
 * index, and kind chooses the get...Array or insertNew... call whose result is returned as Object.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

// Function (apply) adapters for CTShapeImpl
public final class ShapeElementFunction implements Function {
    /**
     * The read and insert numbers for one element are not always adjacent. Skew is read with 0 but
     * inserted with 21, and iscomment is read with 5 but inserted with 14. Any kind outside 0 to
     * 28 inserts ink.
     */
    public final int kind;
    public final CTShapeImpl target;

    public ShapeElementFunction(final CTShapeImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object idx) {
        // A null index throws NullPointerException here when unboxed, before target is called.
        int index = (Integer) idx;
        return switch (kind) {
            case 0 -> target.getSkewArray(index);
            case 1 -> target.getImagedataArray(index);
            case 2 -> target.insertNewImagedata(index);
            case 3 -> target.getWrapArray(index);
            case 4 -> target.insertNewWrap(index);
            case 5 -> target.getIscommentArray(index);
            case 6 -> target.getEquationxmlArray(index);
            case 7 -> target.insertNewEquationxml(index);
            case 8 -> target.getTextpathArray(index);
            case 9 -> target.insertNewTextpath(index);
            case 10 -> target.getHandlesArray(index);
            case 11 -> target.insertNewHandles(index);
            case 12 -> target.getBordertopArray(index);
            case 13 -> target.insertNewBordertop(index);
            case 14 -> target.insertNewIscomment(index);
            case 15 -> target.getCalloutArray(index);
            case 16 -> target.insertNewCallout(index);
            case 17 -> target.getExtrusionArray(index);
            case 18 -> target.insertNewExtrusion(index);
            case 19 -> target.getLockArray(index);
            case 20 -> target.insertNewLock(index);
            case 21 -> target.insertNewSkew(index);
            case 22 -> target.getFormulasArray(index);
            case 23 -> target.insertNewFormulas(index);
            case 24 -> target.getTextboxArray(index);
            case 25 -> target.insertNewTextbox(index);
            case 26 -> target.getBorderleftArray(index);
            case 27 -> target.insertNewBorderleft(index);
            case 28 -> target.getInkArray(index);
            default -> target.insertNewInk(index);  // case 29
        };
    }
}
