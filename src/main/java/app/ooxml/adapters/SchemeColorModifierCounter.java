/*
 * Returns how many modifiers of one type a scheme color holds, with kind choosing among 28 sizeOf
 * calls and the int boxed as an Integer. Kinds 0 to 26 each name one modifier array, and default
 * counts gray entries for every other value.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

/**
 * Returns the size of the scheme color modifier array selected by kind.
 */
public final class SchemeColorModifierCounter implements Supplier<Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl target;
    public final int kind;

    public SchemeColorModifierCounter(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public Object get() {
        // The numbering matches SchemeColorModifierRemover for most types, but lum, lumMod, red,
        // green, greenMod and gray sit at different kinds there. For example, kind 25 counts green
        // here while the remover deletes gray at 25.
        return switch (kind) {
            case 2 -> target.sizeOfSatArray();
            case 7 -> target.sizeOfShadeArray();
            case 23 -> target.sizeOfHueArray();
            case 18 -> target.sizeOfSatOffArray();
            case 19 -> target.sizeOfHueModArray();
            case 26 -> target.sizeOfGreenModArray();
            case 9 -> target.sizeOfInvGammaArray();
            case 5 -> target.sizeOfRedModArray();
            case 4 -> target.sizeOfGammaArray();
            case 25 -> target.sizeOfGreenArray();
            case 15 -> target.sizeOfRedArray();
            case 13 -> target.sizeOfSatModArray();
            case 0 -> target.sizeOfHueOffArray();
            case 10 -> target.sizeOfBlueArray();
            case 17 -> target.sizeOfInvArray();
            case 21 -> target.sizeOfLumOffArray();
            case 11 -> target.sizeOfAlphaArray();
            case 8 -> target.sizeOfRedOffArray();
            case 14 -> target.sizeOfLumModArray();
            case 16 -> target.sizeOfLumArray();
            case 3 -> target.sizeOfAlphaOffArray();
            case 1 -> target.sizeOfAlphaModArray();
            case 22 -> target.sizeOfTintArray();
            case 6 -> target.sizeOfBlueModArray();
            case 12 -> target.sizeOfBlueOffArray();
            case 24 -> target.sizeOfCompArray();
            case 20 -> target.sizeOfGreenOffArray();
            // Reached by any kind outside 0 to 26, including negatives.
            default -> target.sizeOfGrayArray();
        };
    }
}
