/*
 * Removes one attribute or child from a fixed CTTextCharacterProperties when run, with the target
 * chosen by an integer code given at construction. It sits beside the setter and presence checks
 * but keeps its own numbering: code 4 here clears underline, while the setter uses 4 for the
 * mouse-over hyperlink. Running it changes the held element in place, so later presence checks on
 * that element report the property as absent.
 */
package bratavik;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

/** Unsets the property selected by {@code kind}. */
public final class TextPropertiesUnsetRunnable implements Runnable {
    /**
     * Codes 0 to 26 name a property explicitly, and any other value clears the error flag.
     */
    public final int kind;
    /**
     * The element that each run modifies, held by the reference given to the constructor.
     */
    public final CTTextCharacterProperties properties;

    public TextPropertiesUnsetRunnable(CTTextCharacterProperties properties, int kind) {
        this.kind = kind;
        this.properties = properties;
    }

    @Override
    public final void run() {
        // Case 0 is listed last, but label order has no effect on which branch runs.
        switch (this.kind) {
            case 1: {
                this.properties.unsetExtLst();
                return;
            }
            case 2: {
                this.properties.unsetCap();
                return;
            }
            case 3: {
                this.properties.unsetLang();
                return;
            }
            case 4: {
                this.properties.unsetU();
                return;
            }
            case 5: {
                this.properties.unsetHlinkMouseOver();
                return;
            }
            case 6: {
                this.properties.unsetKumimoji();
                return;
            }
            case 7: {
                this.properties.unsetBaseline();
                return;
            }
            case 8: {
                this.properties.unsetB();
                return;
            }
            case 9: {
                this.properties.unsetHighlight();
                return;
            }
            case 10: {
                this.properties.unsetKern();
                return;
            }
            case 11: {
                this.properties.unsetDirty();
                return;
            }
            case 12: {
                this.properties.unsetEffectLst();
                return;
            }
            case 13: {
                this.properties.unsetSpc();
                return;
            }
            case 14: {
                this.properties.unsetStrike();
                return;
            }
            case 15: {
                this.properties.unsetAltLang();
                return;
            }
            case 16: {
                this.properties.unsetEffectDag();
                return;
            }
            case 17: {
                this.properties.unsetBmk();
                return;
            }
            case 18: {
                this.properties.unsetSz();
                return;
            }
            case 19: {
                this.properties.unsetHlinkClick();
                return;
            }
            case 20: {
                this.properties.unsetSym();
                return;
            }
            case 21: {
                this.properties.unsetCs();
                return;
            }
            case 22: {
                this.properties.unsetEa();
                return;
            }
            case 23: {
                this.properties.unsetLatin();
                return;
            }
            case 24: {
                this.properties.unsetI();
                return;
            }
            case 25: {
                this.properties.unsetNormalizeH();
                return;
            }
            case 26: {
                this.properties.unsetNoProof();
                return;
            }
            case 0: {
                this.properties.unsetLn();
                return;
            }
        }
        // Fallback for every code outside 0 to 26, including negatives; an unknown code raises no
        // error.
        this.properties.unsetErr();
    }
}
