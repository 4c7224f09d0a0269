/*
 * Converts one input to another by a transformation chosen through an integer code at
 * construction, with its own numbering separate from the other mapper. Most codes read one child
 * or attribute from a CTTextCharacterProperties. The rest turn schema enums into POI user model
 * values, wrap XML beans in user model objects, parse a percentage, or build a Locale from a
 * language tag. The input must match the type the chosen case casts to, or apply throws
 * ClassCastException.
 */
package bratavik;

import java.util.Locale;
import java.util.function.Function;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xddf.usermodel.text.StrikeType;
import org.apache.poi.xddf.usermodel.text.XDDFHyperlink;
import org.apache.poi.xddf.usermodel.text.XDDFTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.main.STPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextStrikeType;

/** Maps the input with the function selected by {@code kind}. */
public final class TextPropertiesMapper implements Function {
    /**
     * Codes 0 to 28 are listed, and every other value takes the default branch.
     */
    public final int kind;

    public TextPropertiesMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            // Any code outside 0 to 28 lands here, and the argument must then be a CTTextFont.
            default: {
                return XDDFTextRun.h((CTTextFont)object);
            }
            case 28: {
                return ((CTTextCharacterProperties)object).getSym();
            }
            case 27: {
                return ((CTTextCharacterProperties)object).getDirty();
            }
            case 26: {
                return XDDFTextRun.i((CTTextFont)object);
            }
            case 25: {
                return XDDFTextRun.j((STTextStrikeType.Enum)object);
            }
            case 24: {
                // Takes the bean type that case 23 returns, so applying code 23 and then code 24
                // turns character properties into a solid fill object.
                return new XDDFSolidFillProperties((CTSolidColorFillProperties)object);
            }
            case 23: {
                return ((CTTextCharacterProperties)object).getSolidFill();
            }
            case 22: {
                // Parses an IETF language tag; for example, "en-US" gives language en and country
                // US. A null string throws NullPointerException.
                return Locale.forLanguageTag((String)object);
            }
            case 21: {
                return ((CTTextCharacterProperties)object).getAltLang();
            }
            case 20: {
                return ((CTTextCharacterProperties)object).getI();
            }
            case 19: {
                return XDDFTextRun.a((STTextCapsType.Enum)object);
            }
            case 18: {
                return ((CTTextCharacterProperties)object).getCap();
            }
            case 17: {
                return ((CTTextCharacterProperties)object).getErr();
            }
            case 16: {
                return XDDFTextRun.d((Integer)object);
            }
            case 15: {
                return ((CTTextCharacterProperties)object).getSz();
            }
            case 14: {
                return XDDFTextRun.e((Integer)object);
            }
            case 13: {
                // Takes a CTColor, the type that case 6 returns for the highlight colour.
                return XDDFColor.forColorContainer((CTColor)object);
            }
            case 12: {
                // Parses an XML percentage value into a number with the POI unit helper.
                return POIXMLUnits.parsePercent((STPercentage)object);
            }
            case 11: {
                return ((CTTextCharacterProperties)object).xgetBaseline();
            }
            case 10: {
                return ((CTTextCharacterProperties)object).getHlinkClick();
            }
            case 9: {
                return XDDFTextRun.b((Integer)object);
            }
            case 8: {
                return ((CTTextCharacterProperties)object).getKern();
            }
            case 7: {
                return ((CTTextCharacterProperties)object).getBmk();
            }
            case 6: {
                return ((CTTextCharacterProperties)object).getHighlight();
            }
            case 5: {
                return ((CTTextCharacterProperties)object).getNormalizeH();
            }
            case 4: {
                return ((CTTextCharacterProperties)object).getKumimoji();
            }
            case 3: {
                return ((CTTextCharacterProperties)object).getNoProof();
            }
            case 2: {
                // Takes the enum that case 1 returns and maps it to the POI user model strike
                // type.
                return StrikeType.valueOf((STTextStrikeType.Enum)object);
            }
            case 1: {
                return ((CTTextCharacterProperties)object).getStrike();
            }
            // Code 0 has no body and drops out of the switch, so it shares the final return that
            // wraps a CTHyperlink.
            case 0: 
        }
        return new XDDFHyperlink((CTHyperlink)object);
    }
}
