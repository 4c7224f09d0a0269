/*
 * Serves as one factory object for several unrelated callback interfaces: document-part
 * constructors for word-processing footnotes, endnotes, comments and numbering, spreadsheet record
 * constructors, constraint-layout interpolators and a text length counter. Most methods branch on
 * the same selector fixed in the constructor, while the comments constructor and the length
 * counter ignore it. The kind ranges the methods test barely overlap, and each method sends values
 * it does not list to its own default, so calling an instance through an interface it was not
 * built for returns an object rather than throwing.
 */
package xwpf.functions;

import android.text.Editable;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.material.textfield.TextInputLayout;

import org.apache.poi.hssf.record.CRNCountRecord;
import org.apache.poi.hssf.record.CRNRecord;
import org.apache.poi.hssf.record.CalcCountRecord;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.FileSharingRecord;
import org.apache.poi.hssf.record.GridsetRecord;
import org.apache.poi.hssf.record.GutsRecord;
import org.apache.poi.hssf.record.HCenterRecord;
import org.apache.poi.hssf.record.HSSFRecordTypes;
import org.apache.poi.hssf.record.ObjRecord;
import org.apache.poi.hssf.record.ObjectProtectRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.RecordInputStream;
import org.apache.poi.hssf.record.SaveRecalcRecord;
import org.apache.poi.hssf.record.TableRecord;
import org.apache.poi.hssf.record.UncalcedRecord;
import org.apache.poi.hssf.record.UnknownRecord;
import org.apache.poi.hssf.record.WSBoolRecord;
import org.apache.poi.hssf.record.WriteAccessRecord;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xwpf.usermodel.XWPFComments;
import org.apache.poi.xwpf.usermodel.XWPFEndnotes;
import org.apache.poi.xwpf.usermodel.XWPFFootnotes;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;

public final class ObjectFactory implements POIXMLRelation.ParentPartConstructor, POIXMLRelation.NoArgConstructor, POIXMLRelation.PackagePartConstructor, Interpolator, TextInputLayout.LengthCounter, HSSFRecordTypes.RecordConstructor {
    // Selects which object each interface method creates or computes.
    public final int kind;

    /**
     * Kind 1 builds empty footnotes; every other kind builds empty endnotes, so an instance built
     * with, say, kind 20 still returns endnotes here.
     */
    @Override // org.apache.poi.ooxml.POIXMLRelation.NoArgConstructor
    public POIXMLDocumentPart init() {
        switch (kind) {
            case 1:
                return new XWPFFootnotes();
            default:
                return new XWPFEndnotes();
        }
    }

    /**
     * Ignores the selector: comments are built for any kind, tied to the given parent and package
     * part.
     */
    @Override // org.apache.poi.ooxml.POIXMLRelation.ParentPartConstructor
    public POIXMLDocumentPart init(POIXMLDocumentPart parent, PackagePart packagePart) {
        return new XWPFComments(parent, packagePart);
    }

    /**
     * Kind 2 gives footnotes and kind 4 endnotes read from the package part; any other kind, such
     * as 1, falls to numbering, so kind 1 means footnotes only through the no-argument overload.
     */
    @Override // org.apache.poi.ooxml.POIXMLRelation.PackagePartConstructor
    public POIXMLDocumentPart init(PackagePart packagePart) {
        switch (kind) {
            case 2:
                return new XWPFFootnotes(packagePart);
            case 4:
                return new XWPFEndnotes(packagePart);
            default:
                return new XWPFNumbering(packagePart);
        }
    }

    /**
     * The selector cannot change later, as the field is final.
     */
    public ObjectFactory(int i) {
        this.kind = i;
    }

    /**
     * Ignores the selector and delegates the whole count to the static helper on the text input
     * layout.
     */
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    /**
     * Kinds 14 to 28 each map to one record type built from the stream's current record; any other
     * value, including 0, yields a horizontal-centering record, so a selector outside 14 to 28
     * never throws here.
     */
    @Override // org.apache.poi.hssf.record.HSSFRecordTypes.RecordConstructor
    public Record apply(RecordInputStream recordInputStream) {
        switch (kind) {
            case 14:
                return new UnknownRecord(recordInputStream);
            case 15:
                return new CRNCountRecord(recordInputStream);
            case 16:
                return new CRNRecord(recordInputStream);
            case 17:
                return new WriteAccessRecord(recordInputStream);
            case 18:
                return new CalcCountRecord(recordInputStream);
            case 19:
                return new FileSharingRecord(recordInputStream);
            case 20:
                return new ObjRecord(recordInputStream);
            case 21:
                return new UncalcedRecord(recordInputStream);
            case 22:
                return new SaveRecalcRecord(recordInputStream);
            case 23:
                return new ObjectProtectRecord(recordInputStream);
            case 24:
                return new ColumnInfoRecord(recordInputStream);
            case 25:
                return new TableRecord(recordInputStream);
            case 26:
                return new GutsRecord(recordInputStream);
            case 27:
                return new WSBoolRecord(recordInputStream);
            case 28:
                return new GridsetRecord(recordInputStream);
            default:
                return new HCenterRecord(recordInputStream);
        }
    }

    /**
     * Kinds 6 to 11 pick six different functions on the transition class and every other kind uses
     * a seventh; the input fraction is passed through unchanged and the result returned as is.
     */
    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        switch (kind) {
            case 6:
                return Transition.a(f);
            case 7:
                return Transition.h(f);
            case 8:
                return Transition.f(f);
            case 9:
                return Transition.e(f);
            case 10:
                return Transition.c(f);
            case 11:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }
}
