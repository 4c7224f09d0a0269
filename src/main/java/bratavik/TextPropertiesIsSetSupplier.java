/*
 * Reports whether one attribute or child of a fixed CTTextCharacterProperties is present, as a
 * boxed Boolean from a Supplier. The property is chosen by an integer code given at construction.
 * Both fields are set once, so each get call re-reads the current XML state and can give a
 * different answer after the element changes.
 */
package bratavik;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

/** Reports whether the property selected by {@code kind} is set. */
public final class TextPropertiesIsSetSupplier implements Supplier {
    /**
     * Codes 0 to 26 pick an explicit check. Every other value, including 27 and negatives, falls
     * to the line properties check at the end.
     */
    public final int kind;
    /**
     * The same reference passed to the constructor, so changes made to the element elsewhere are
     * seen by later get calls.
     */
    public final CTTextCharacterProperties properties;

    public TextPropertiesIsSetSupplier(CTTextCharacterProperties properties, int kind) {
        this.kind = kind;
        this.properties = properties;
    }

    @Override
    public final Object get() {
        // Each isSet call returns a primitive boolean, which is autoboxed to Boolean to fit the
        // Supplier return type.
        switch (this.kind) {
            case 0: {
                return this.properties.isSetU();
            }
            case 1: {
                return this.properties.isSetExtLst();
            }
            case 2: {
                return this.properties.isSetCap();
            }
            case 3: {
                return this.properties.isSetLang();
            }
            case 4: {
                return this.properties.isSetHlinkMouseOver();
            }
            case 5: {
                return this.properties.isSetKumimoji();
            }
            case 6: {
                return this.properties.isSetBaseline();
            }
            case 7: {
                return this.properties.isSetB();
            }
            case 8: {
                return this.properties.isSetHighlight();
            }
            case 9: {
                return this.properties.isSetKern();
            }
            case 10: {
                return this.properties.isSetDirty();
            }
            case 11: {
                return this.properties.isSetAltLang();
            }
            case 12: {
                return this.properties.isSetEffectLst();
            }
            case 13: {
                return this.properties.isSetSpc();
            }
            case 14: {
                return this.properties.isSetStrike();
            }
            case 15: {
                return this.properties.isSetEffectDag();
            }
            case 16: {
                return this.properties.isSetBmk();
            }
            case 17: {
                return this.properties.isSetSz();
            }
            case 18: {
                return this.properties.isSetHlinkClick();
            }
            case 19: {
                return this.properties.isSetCs();
            }
            case 20: {
                return this.properties.isSetEa();
            }
            case 21: {
                return this.properties.isSetNoProof();
            }
            case 22: {
                return this.properties.isSetLatin();
            }
            case 23: {
                return this.properties.isSetSym();
            }
            case 24: {
                return this.properties.isSetI();
            }
            case 25: {
                return this.properties.isSetNormalizeH();
            }
            case 26: {
                return this.properties.isSetErr();
            }
        }
        // There is no default label, so any code outside 0 to 26 reports whether the line
        // properties are set instead of failing.
        return this.properties.isSetLn();
    }
}
