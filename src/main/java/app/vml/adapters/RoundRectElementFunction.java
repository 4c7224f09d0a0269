/*
 * Gives index-based reading and insertion of the child elements of a CTRoundRectImpl as a
 * Function. The Integer argument is unboxed, so null throws NullPointerException. kind then picks
 * the get...Array or insertNew... call, whose result is returned.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

// Function (apply) adapters for CTRoundRectImpl
public final class RoundRectElementFunction implements Function {
    /**
     * Not every element has both directions: imagedata (0) and borderright (7) can only be
     * inserted. Any kind beyond 0 to 14 inserts a bordertop.
     */
    public final int kind;
    public final CTRoundRectImpl target;

    public RoundRectElementFunction(final CTRoundRectImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object idx) {
        int index = (Integer) idx;
        return switch (kind) {
            case 0 -> target.insertNewImagedata(index);
            case 1 -> target.getSignaturelineArray(index);
            case 2 -> target.insertNewSignatureline(index);
            case 3 -> target.getTextpathArray(index);
            case 4 -> target.insertNewTextpath(index);
            case 5 -> target.getLockArray(index);
            case 6 -> target.insertNewLock(index);
            case 7 -> target.insertNewBorderright(index);
            case 8 -> target.getExtrusionArray(index);
            case 9 -> target.insertNewExtrusion(index);
            case 10 -> target.getStrokeArray(index);
            case 11 -> target.insertNewStroke(index);
            case 12 -> target.getAnchorlockArray(index);
            case 13 -> target.insertNewAnchorlock(index);
            case 14 -> target.getBordertopArray(index);
            default -> target.insertNewBordertop(index);  // case 15
        };
    }
}
