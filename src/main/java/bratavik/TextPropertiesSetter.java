/*
 * Writes one value into a fixed CTTextCharacterProperties, with the target attribute or child
 * chosen by an integer code given at construction, so the object can be passed around as a
 * Consumer. The value arrives untyped and is cast to whatever the chosen setter takes: Boolean for
 * flags, Integer for sizes and offsets, or a schema enum, String or XML bean. Its codes match the
 * unset runnable for some properties, such as 0 for line properties, but not for others. For
 * example, code 4 sets the mouse-over hyperlink here but unsets underline there.
 */
package bratavik;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectContainer;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOfficeArtExtensionList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextStrikeType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextUnderlineType;

/** Sets the property selected by {@code kind} to the given value. */
public final class TextPropertiesSetter implements Consumer {
    /**
     * Codes 0 to 26 name a property, and every other value sets the no-proof flag.
     */
    public final int kind;
    /**
     * The same reference passed to the constructor, so every write shows up to anyone else holding
     * this element.
     */
    public final CTTextCharacterProperties properties;

    public TextPropertiesSetter(CTTextCharacterProperties properties, int kind) {
        this.kind = kind;
        this.properties = properties;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // The order of the labels has no effect; only the matching label decides which branch
            // runs.
            case 26: {
                CTTextCharacterProperties properties = this.properties;
                // Unboxes before the setter call, so a null argument throws NullPointerException
                // before the element is touched. The flag cases 5, 8, 11, 24 and 25 and the
                // fallback behave the same way.
                boolean value = (Boolean)object;
                properties.setErr(value);
                return;
            }
            case 0: {
                this.properties.setLn((CTLineProperties)object);
                return;
            }
            case 1: {
                this.properties.setExtLst((CTOfficeArtExtensionList)object);
                return;
            }
            case 2: {
                this.properties.setCap((STTextCapsType.Enum)object);
                return;
            }
            case 3: {
                this.properties.setLang((String)object);
                return;
            }
            case 4: {
                this.properties.setHlinkMouseOver((CTHyperlink)object);
                return;
            }
            case 5: {
                CTTextCharacterProperties properties = this.properties;
                boolean value = (Boolean)object;
                properties.setKumimoji(value);
                return;
            }
            case 6: {
                // Baseline, kern, spacing and size need an Integer argument. Another Number type,
                // such as a Long, fails at the cast.
                this.properties.setBaseline((Integer)object);
                return;
            }
            case 7: {
                this.properties.setU((STTextUnderlineType.Enum)object);
                return;
            }
            case 8: {
                CTTextCharacterProperties properties = this.properties;
                boolean value = (Boolean)object;
                properties.setB(value);
                return;
            }
            case 9: {
                this.properties.setHighlight((CTColor)object);
                return;
            }
            case 10: {
                this.properties.setKern((Integer)object);
                return;
            }
            case 11: {
                CTTextCharacterProperties properties = this.properties;
                boolean value = (Boolean)object;
                properties.setDirty(value);
                return;
            }
            case 12: {
                this.properties.setEffectLst((CTEffectList)object);
                return;
            }
            case 13: {
                this.properties.setSpc((Integer)object);
                return;
            }
            case 14: {
                this.properties.setStrike((STTextStrikeType.Enum)object);
                return;
            }
            case 15: {
                this.properties.setEffectDag((CTEffectContainer)object);
                return;
            }
            case 16: {
                this.properties.setBmk((String)object);
                return;
            }
            case 17: {
                this.properties.setSz((Integer)object);
                return;
            }
            case 18: {
                this.properties.setAltLang((String)object);
                return;
            }
            case 19: {
                this.properties.setHlinkClick((CTHyperlink)object);
                return;
            }
            case 20: {
                this.properties.setSym((CTTextFont)object);
                return;
            }
            case 21: {
                this.properties.setCs((CTTextFont)object);
                return;
            }
            case 22: {
                this.properties.setEa((CTTextFont)object);
                return;
            }
            case 23: {
                this.properties.setLatin((CTTextFont)object);
                return;
            }
            case 24: {
                CTTextCharacterProperties properties = this.properties;
                boolean value = (Boolean)object;
                properties.setI(value);
                return;
            }
            case 25: {
                CTTextCharacterProperties properties = this.properties;
                boolean value = (Boolean)object;
                properties.setNormalizeH(value);
                return;
            }
        }
        // Reached for any code outside 0 to 26, so an unknown code sets the no-proof flag and
        // still needs a Boolean argument.
        CTTextCharacterProperties properties = this.properties;
        boolean value = (Boolean)object;
        properties.setNoProof(value);
    }
}
