/*
 * Builds document parts for the three constructor shapes a POI relation can use: from a package
 * part, from a parent part plus a package part, or with no arguments. One tag, fixed at
 * construction, drives all three init overloads, and each overload lists a different set of tags.
 * Calling an overload whose cases do not include the tag does not fail; it falls to that
 * overload's default.
 */
package app.office;

import java.io.IOException;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xssf.model.MapInfo;
import org.apache.poi.xssf.model.SingleXmlCells;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheDefinition;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheRecords;
import org.apache.poi.xssf.usermodel.XSSFTable;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;
import org.apache.poi.xwpf.usermodel.XWPFChart;
import org.apache.poi.xwpf.usermodel.XWPFComments;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFSettings;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.apache.xmlbeans.XmlException;

public final class PoiPartFactory implements POIXMLRelation.PackagePartConstructor, POIXMLRelation.NoArgConstructor, POIXMLRelation.ParentPartConstructor {
    public final int tag;
    public PoiPartFactory(int tag) { this.tag = tag; }

    @Override
    public POIXMLDocumentPart init(PackagePart part) throws IOException, XmlException {
        // Tags 0, 4, 5, 7, 9, 11, 13, 15, 18, 20 and 22 build from the given package part.
        // IOException and XmlException from the part constructors pass straight to the caller.
        switch(tag) {
            case 0:
                return new XSSFPivotCacheDefinition(part);
            case 4:
                return new XSSFPivotCacheRecords(part);
            case 5:
                return new StylesTable(part);
            case 7:
                return new XSSFDrawing(part);
            case 9:
                return new XSSFChart(part);
            case 11:
                return new MapInfo(part);
            case 13:
                return new SingleXmlCells(part);
            case 15:
                return new XSSFTable(part);
            case 18:
                return new XWPFPictureData(part);
            case 20:
                return new XWPFSettings(part);
            case 22:
                return new XWPFStyles(part);
            // Any other tag builds an XWPFChart here. For example, tag 24 gives an XWPFChart in
            // this overload, although the parent overload treats 24 as a header.
            default:
                return new XWPFChart(part);
        }
    }

    @Override
    public POIXMLDocumentPart init(POIXMLDocumentPart parent, PackagePart part) throws IOException {
        // Only tag 24 is listed, so every other tag, including those meant for the package part
        // overload, yields an XWPFFooter under the given parent.
        switch(tag) {
            case 24:
                return new XWPFHeader(parent, part);
            default:
                return new XWPFFooter(parent, part);
        }
    }

    @Override
    public POIXMLDocumentPart init() {
        // Tags 1, 2, 3, 6, 8, 10, 12, 14, 16, 17, 19, 21, 23, 25 and 27 are listed. Only this
        // overload builds an XSSFVMLDrawing, for tag 8, or an XWPFNumbering, for tag 16.
        switch(tag) {
            case 1:
                return new XSSFChart();
            case 2:
                return new XSSFPivotCacheRecords();
            case 3:
                return new StylesTable();
            case 6:
                return new XSSFDrawing();
            case 8:
                return new XSSFVMLDrawing();
            case 10:
                return new MapInfo();
            case 12:
                return new SingleXmlCells();
            case 14:
                return new XSSFTable();
            case 16:
                return new XWPFNumbering();
            case 17:
                return new XWPFPictureData();
            case 19:
                return new XWPFSettings();
            case 21:
                return new XWPFStyles();
            case 23:
                return new XWPFHeader();
            case 25:
                return new XWPFFooter();
            case 27:
                return new XWPFChart();
            // Tag 28 and any unlisted tag, such as 0 or 24, produce an XWPFComments.
            default:
                return new XWPFComments();
        }
    }
}
