/*
 * Replaces the modifier at an index of a scheme color, with kind choosing the typed setter and the
 * value cast to the percentage class that setter takes. Kinds 0 to 19 are listed and default sets
 * greenMod, so 21 modifier types are reachable; no kind reaches hue, hueOff, gamma, invGamma, inv,
 * comp or gray. Its kind numbers follow their own order, unrelated to SchemeColorModifierCounter
 * and SchemeColorModifierRemover; for example, 6 sets shade here while those classes use 7 for
 * shade.
 */
package app.ooxml.adapters;

import java.util.function.BiConsumer;

/**
 * Sets the scheme color modifier of the kind-selected type at the given index.
 */
public final class SchemeColorValueSetter implements BiConsumer<Object, Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl target;
    public final int kind;

    public SchemeColorValueSetter(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public void accept(Object key, Object value) {
        // A null or non-Integer key fails while unboxing, so no setter is called.
        int i = (Integer) key;
        // The value class depends on kind: alphaMod and hueMod take CTPositivePercentage, alpha,
        // tint and shade take CTPositiveFixedPercentage, alphaOff takes CTFixedPercentage, and
        // every other kind, default included, takes CTPercentage. A value of another class throws
        // ClassCastException before the setter runs, leaving the array unchanged.
        switch (kind) {
            case 0 -> target.setAlphaModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage) value);
            case 9 -> target.setAlphaArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage) value);
            case 18 -> target.setTintArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage) value);
            case 14 -> target.setSatOffArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 6 -> target.setShadeArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage) value);
            case 1 -> target.setSatArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 13 -> target.setRedArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 12 -> target.setLumModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 8 -> target.setBlueArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 11 -> target.setSatModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 7 -> target.setLumArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 4 -> target.setRedModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 3 -> target.setRedOffArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 2 -> target.setAlphaOffArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage) value);
            case 17 -> target.setLumOffArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 15 -> target.setHueModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage) value);
            case 19 -> target.setGreenArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 5 -> target.setBlueModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 10 -> target.setBlueOffArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            case 16 -> target.setGreenOffArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
            // Default catches kind 20 and above and every negative kind.
            default -> target.setGreenModArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage) value);
        }
    }
}
