/*
 * Deletes the modifier at an index from a scheme color, choosing among 28 remove calls by kind;
 * kinds 0 to 26 are listed and default removes a greenMod entry. Pair a kind with
 * SchemeColorModifierCounter only where both number it alike, since lum, lumMod, red, green,
 * greenMod and gray differ between them.
 */
package app.ooxml.adapters;

import java.util.function.Consumer;

/**
 * Removes the scheme color modifier of the kind-selected type at the given index.
 */
public final class SchemeColorModifierRemover implements Consumer<Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl target;
    public final int kind;

    public SchemeColorModifierRemover(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public void accept(Object key) {
        // A null or non-Integer key fails while unboxing, before the target is touched.
        int i = (Integer) key;
        switch (kind) {
            case 12 -> target.removeBlueOff(i);
            case 7 -> target.removeShade(i);
            case 15 -> target.removeLumMod(i);
            case 9 -> target.removeInvGamma(i);
            case 4 -> target.removeGamma(i);
            case 24 -> target.removeComp(i);
            case 6 -> target.removeBlueMod(i);
            case 10 -> target.removeBlue(i);
            case 17 -> target.removeInv(i);
            case 19 -> target.removeHueMod(i);
            case 21 -> target.removeLumOff(i);
            case 13 -> target.removeSatMod(i);
            case 20 -> target.removeGreenOff(i);
            case 2 -> target.removeSat(i);
            case 1 -> target.removeAlphaMod(i);
            case 3 -> target.removeAlphaOff(i);
            case 5 -> target.removeRedMod(i);
            case 22 -> target.removeTint(i);
            case 26 -> target.removeGreen(i);
            case 23 -> target.removeHue(i);
            case 25 -> target.removeGray(i);
            case 11 -> target.removeAlpha(i);
            case 14 -> target.removeLum(i);
            case 8 -> target.removeRedOff(i);
            // Kind 16 removes red here, whereas the counter counts lum at 16 and red at 15.
            case 16 -> target.removeRed(i);
            case 18 -> target.removeSatOff(i);
            // Any kind above 26 or below 0 lands here, the same type the counter reaches with kind
            // 26.
            default -> target.removeGreenMod(i);
            case 0 -> target.removeHueOff(i);
        }
    }
}
