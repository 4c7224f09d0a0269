/*
 * Converts one value per call, depending on kind. It can wrap an OOXML bean into an XDDF type,
 * read one field of paragraph properties, convert units, or turn a Path into a File. The argument
 * is cast to the type the chosen arm expects, so a mismatched argument throws ClassCastException.
 * Some arms chain: kind 19 reads the alignment enum and kind 20 turns that enum into
 * TextAlignment, as kinds 27 and 28 do for font alignment.
 */
package ooxml.convert;

import java.nio.file.Path;
import java.util.function.Function;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.util.Units;
import org.apache.poi.xddf.usermodel.XDDFCustomGeometry2D;
import org.apache.poi.xddf.usermodel.XDDFGradientStop;
import org.apache.poi.xddf.usermodel.XDDFLineProperties;
import org.apache.poi.xddf.usermodel.XDDFPresetGeometry2D;
import org.apache.poi.xddf.usermodel.chart.XDDFChartLegend;
import org.apache.poi.xddf.usermodel.text.FontAlignment;
import org.apache.poi.xddf.usermodel.text.TextAlignment;
import org.apache.poi.xddf.usermodel.text.XDDFParagraphProperties;
import org.apache.poi.xddf.usermodel.text.XDDFTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLegendEntry;
import org.openxmlformats.schemas.drawingml.x2006.main.CTConnectionSite;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDashStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGeomGuide;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextTabStop;
import org.openxmlformats.schemas.drawingml.x2006.main.STCoordinate32;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextAlignType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextFontAlignType;

public final class OoxmlValueFunction implements Function {

    // Selects which conversion apply performs.
    public final int kind;

    public OoxmlValueFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Any kind above 28 or below 0 reaches the default arm, which returns the typed XmlBeans
        // default tab size value rather than a boxed number.
        switch (this.kind) {
            case 0:
                return XDDFCustomGeometry2D.d((CTConnectionSite) obj);
            case 1:
                return XDDFCustomGeometry2D.f((CTGeomGuide) obj);
            case 2:
                // Kind 2 is the only arm that calls a constructor, so each call yields a new
                // XDDFGradientStop.
                return new XDDFGradientStop((CTGradientStop) obj);
            case 3:
                return XDDFLineProperties.a((CTDashStop) obj);
            case 4:
                return XDDFPresetGeometry2D.a((CTGeomGuide) obj);
            case 5:
                return XDDFChartLegend.a((CTLegendEntry) obj);
            case 6:
                // Goes through Path.toFile, so a Path from a non-default file system throws
                // UnsupportedOperationException.
                return ((Path) obj).toFile();
            case 7:
                return XDDFParagraphProperties.a((CTTextTabStop) obj);
            case 8:
                return POIXMLUnits.parseLength((STCoordinate32) obj);
            case 9:
                // Treats the Long as EMUs at 12700 per point, so 25400 becomes 2.0; a null
                // argument fails on unboxing.
                return Double.valueOf(Units.toPoints(((Long) obj).longValue()));
            case 10:
                // Margins and the flag reads below are boxed so they fit the Object result.
                return Integer.valueOf(((CTTextParagraphProperties) obj).getMarL());
            case 11:
                // Same point conversion as kind 9, applied to an Integer.
                return Double.valueOf(Units.toPoints(((Integer) obj).intValue()));
            case 12:
                return XDDFTextParagraph.i((CTTextParagraphProperties) obj);
            case 13:
                return Boolean.valueOf(((CTTextParagraphProperties) obj).getHangingPunct());
            case 14:
                return XDDFTextParagraph.c((CTTextParagraphProperties) obj);
            case 15:
                return Integer.valueOf(((CTTextParagraphProperties) obj).getMarR());
            case 16:
                return Boolean.valueOf(((CTTextParagraphProperties) obj).getEaLnBrk());
            case 17:
                return ((CTTextParagraphProperties) obj).getIndent();
            case 18:
                return XDDFTextParagraph.a((CTTextParagraphProperties) obj);
            case 19:
                return ((CTTextParagraphProperties) obj).getAlgn();
            case 20:
                return TextAlignment.valueOf((STTextAlignType.Enum) obj);
            case 21:
                return ((CTTextParagraphProperties) obj).getLnSpc();
            case 22:
                return XDDFTextParagraph.h((CTTextParagraphProperties) obj);
            case 23:
                return Boolean.valueOf(((CTTextParagraphProperties) obj).getRtl());
            case 24:
                return Boolean.valueOf(((CTTextParagraphProperties) obj).getLatinLnBrk());
            case 25:
                return ((CTTextParagraphProperties) obj).getSpcBef();
            case 26:
                return ((CTTextParagraphProperties) obj).getSpcAft();
            case 27:
                return ((CTTextParagraphProperties) obj).getFontAlgn();
            case 28:
                return FontAlignment.valueOf((STTextFontAlignType.Enum) obj);
            default:
                return ((CTTextParagraphProperties) obj).xgetDefTabSz();
        }
    }
}
