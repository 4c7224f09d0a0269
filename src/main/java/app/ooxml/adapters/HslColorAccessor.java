/*
 * Reads an existing modifier of an HSL color or inserts a new one at an index, with kind choosing
 * both the modifier type and whether to read or insert. Kinds 0 to 24 are listed, and default
 * inserts a lum entry for every other value.
 */
package app.ooxml.adapters;

import java.util.function.Function;

/**
 * Gets or inserts the HSL color modifier of the kind-selected type at the given index.
 */
public final class HslColorAccessor implements Function<Object, Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl target;
    public final int kind;

    public HslColorAccessor(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public Object apply(Object key) {
        int i = (Integer) key;
        // Each type has one get kind and one insert kind, usually adjacent with the get first: 6
        // gets and 7 inserts blue, 15 gets and 16 inserts lumOff. Comp is read at 8 but inserted
        // at 17, and lum is read at 24 and inserted only through default.
        return switch (kind) {
            case 17 -> target.insertNewComp(i);
            case 19 -> target.insertNewAlpha(i);
            case 13 -> target.getBlueOffArray(i);
            case 24 -> target.getLumArray(i);
            case 3 -> target.insertNewGreenMod(i);
            case 5 -> target.insertNewInv(i);
            case 9 -> target.getTintArray(i);
            case 15 -> target.getLumOffArray(i);
            case 20 -> target.getSatOffArray(i);
            case 4 -> target.getInvArray(i);
            case 10 -> target.insertNewTint(i);
            case 12 -> target.insertNewGamma(i);
            case 16 -> target.insertNewLumOff(i);
            case 1 -> target.insertNewHueMod(i);
            case 14 -> target.insertNewBlueOff(i);
            case 0 -> target.getHueModArray(i);
            case 2 -> target.getGreenModArray(i);
            case 6 -> target.getBlueArray(i);
            case 22 -> target.getRedArray(i);
            case 11 -> target.getGammaArray(i);
            case 8 -> target.getCompArray(i);
            case 18 -> target.getAlphaArray(i);
            case 23 -> target.insertNewRed(i);
            case 7 -> target.insertNewBlue(i);
            case 21 -> target.insertNewSatOff(i);
            default -> target.insertNewLum(i);
        };
    }
}
