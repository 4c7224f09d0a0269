/*
 * Turns one input object into another by a transformation chosen once, at construction, through an
 * integer code, so one class can stand in for many Function lambdas. Codes 17 to 28, and every
 * code outside 0 to 28, wrap a Visio geometry RowType in the matching geometry row object. Code 13
 * wraps line properties, and most other codes read one child or attribute from a
 * CTTextCharacterProperties or convert an enum or font value. The instance holds no state besides
 * the code, so it can be reused for any number of apply calls.
 */
package bratavik;

import com.microsoft.schemas.office.visio.x2012.main.RowType;

import java.nio.file.Path;
import java.util.function.Function;

import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xddf.usermodel.XDDFLineProperties;
import org.apache.poi.xddf.usermodel.text.CapsType;
import org.apache.poi.xddf.usermodel.text.UnderlineType;
import org.apache.poi.xddf.usermodel.text.XDDFTextRun;
import org.apache.poi.xdgf.usermodel.section.geometry.ArcTo;
import org.apache.poi.xdgf.usermodel.section.geometry.Ellipse;
import org.apache.poi.xdgf.usermodel.section.geometry.LineTo;
import org.apache.poi.xdgf.usermodel.section.geometry.MoveTo;
import org.apache.poi.xdgf.usermodel.section.geometry.NURBSTo;
import org.apache.poi.xdgf.usermodel.section.geometry.PolyLineTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelCubBezTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelEllipticalArcTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelLineTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelMoveTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelQuadBezTo;
import org.apache.poi.xdgf.usermodel.section.geometry.SplineKnot;
import org.apache.poi.xdgf.usermodel.section.geometry.SplineStart;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextPoint;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextUnderlineType;

/** Maps the input with the function selected by {@code kind}. */
public final class TextPropertiesGetMapper implements Function {
    /**
     * Selects the branch of apply and never changes. It only has meaning against this class's own
     * table, because the sibling classes give the same numbers to other properties.
     */
    public final int kind;

    public TextPropertiesGetMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        // Each branch casts the raw argument to the one type it needs and checks nothing first, so
        // an argument of the wrong type throws ClassCastException instead of yielding a default.
        switch (this.kind) {
            // Reached for any code not listed below, including negatives and values above 28. An
            // unexpected code therefore yields an Ellipse instead of failing, and the argument
            // must then be a RowType.
            default: {
                return new Ellipse((RowType)object);
            }
            case 28: {
                return new SplineStart((RowType)object);
            }
            case 27: {
                return new SplineKnot((RowType)object);
            }
            case 26: {
                return new RelQuadBezTo((RowType)object);
            }
            case 25: {
                return new RelMoveTo((RowType)object);
            }
            case 24: {
                return new RelLineTo((RowType)object);
            }
            case 23: {
                return new RelEllipticalArcTo((RowType)object);
            }
            case 22: {
                return new RelCubBezTo((RowType)object);
            }
            case 21: {
                return new PolyLineTo((RowType)object);
            }
            case 20: {
                return new NURBSTo((RowType)object);
            }
            case 19: {
                return new MoveTo((RowType)object);
            }
            case 18: {
                return new LineTo((RowType)object);
            }
            case 17: {
                return new ArcTo((RowType)object);
            }
            case 16: {
                // The one branch here that takes a java.nio Path instead of an XML bean.
                return RegexFileFilter.a((Path)object);
            }
            case 15: {
                return ((CTTextCharacterProperties)object).getHlinkMouseOver();
            }
            case 14: {
                // Parses the text point attribute with the POI unit helper, so the caller gets a
                // number instead of the raw XML value.
                return POIXMLUnits.parseLength((STTextPoint)object);
            }
            case 13: {
                return new XDDFLineProperties((CTLineProperties)object);
            }
            case 12: {
                return ((CTTextCharacterProperties)object).getLn();
            }
            case 11: {
                return ((CTTextCharacterProperties)object).xgetSpc();
            }
            case 10: {
                return ((CTTextCharacterProperties)object).getB();
            }
            case 9: {
                return ((CTTextCharacterProperties)object).getLang();
            }
            case 8: {
                // Converts the schema caps enum to the POI user model enum. Case 6 does the same
                // for underline values.
                return CapsType.valueOf((STTextCapsType.Enum)object);
            }
            case 7: {
                return XDDFTextRun.c((STTextUnderlineType.Enum)object);
            }
            case 6: {
                return UnderlineType.valueOf((STTextUnderlineType.Enum)object);
            }
            case 5: {
                return ((CTTextCharacterProperties)object).getU();
            }
            case 4: {
                return ((CTTextCharacterProperties)object).getLatin();
            }
            case 3: {
                return XDDFTextRun.g((CTTextFont)object);
            }
            case 2: {
                return ((CTTextCharacterProperties)object).getEa();
            }
            case 1: {
                return XDDFTextRun.f((CTTextFont)object);
            }
            // Code 0 has an empty body and drops out of the switch to the return below, which
            // reads the complex script font.
            case 0: 
        }
        return ((CTTextCharacterProperties)object).getCs();
    }
}
