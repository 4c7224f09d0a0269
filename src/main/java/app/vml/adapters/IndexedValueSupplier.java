/*
 * Reads one value from an untyped target object; the selector fixed at construction decides both
 * the class the target is cast to and the property read. The cases span VML formulas and handles,
 * spreadsheet chart, pivot-table and feature records, XMLBeans configuration and schema beans,
 * XAdES revocation references, a Kotlin Sequence and a JCA SecretKey. Most cases return a
 * child-array count. Primitive results are autoboxed to Object on return. The caller must pair
 * target and selector correctly, since nothing checks them before the cast.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.function.Supplier;

import javax.crypto.SecretKey;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.apache.poi.hssf.record.cf.ColorGradientThreshold;
import org.apache.poi.hssf.record.chart.AxisLineFormatRecord;
import org.apache.poi.hssf.record.chart.AxisUsedRecord;
import org.apache.poi.hssf.record.chart.ChartTitleFormatRecord;
import org.apache.poi.hssf.record.chart.DefaultDataLabelTextPropertiesRecord;
import org.apache.poi.hssf.record.chart.FontIndexRecord;
import org.apache.poi.hssf.record.chart.NumberFormatIndexRecord;
import org.apache.poi.hssf.record.chart.SeriesChartGroupIndexRecord;
import org.apache.poi.hssf.record.chart.SeriesIndexRecord;
import org.apache.poi.hssf.record.chart.SeriesLabelsRecord;
import org.apache.poi.hssf.record.chart.SeriesListRecord;
import org.apache.poi.hssf.record.chart.UnitsRecord;
import org.apache.poi.hssf.record.common.FeatFormulaErr2;
import org.apache.poi.hssf.record.common.FeatSmartTag;
import org.apache.poi.hssf.record.pivottable.PageItemRecord;
import org.apache.poi.hssf.record.pivottable.StreamIDRecord;
import org.apache.poi.hssf.record.pivottable.ViewSourceRecord;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;

/** Supplies a value read from the target; the selector picks the target type and property. */
public final class IndexedValueSupplier implements Supplier {
    /**
     * 0 to 28 choose a case; any other value uses the default, which expects a CRLValuesTypeImpl.
     */
    public final int selector;
    /**
     * Typed only as Object because each selector expects a different class.
     */
    public final Object target;

    public IndexedValueSupplier(final Object target, final int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final Object get() {
        // Each case casts target first, so a target of the wrong class throws ClassCastException;
        // a null target passes the cast, but the cases that call a method on target then throw
        // NullPointerException.
        switch(selector) {
            case 0: return ((CTFormulasImpl) target).sizeOfFArray();
            case 1: return ((CTHandlesImpl) target).sizeOfHArray();
            case 2: return ((ColorGradientThreshold) target).getPosition();
            case 3: return ((AxisLineFormatRecord) target).getAxisType();
            case 4: return ((AxisUsedRecord) target).getNumAxis();
            // Here the record is handed to a static method of its own class instead of being read
            // through an instance getter; selectors 17 to 20 and 24 follow the same pattern.
            case 5: return ChartTitleFormatRecord.b(((ChartTitleFormatRecord) target));
            case 6: return ((DefaultDataLabelTextPropertiesRecord) target).getCategoryDataType();
            case 7: return ((FontIndexRecord) target).getFontIndex();
            case 8: return ((NumberFormatIndexRecord) target).getFormatIndex();
            case 9: return ((SeriesChartGroupIndexRecord) target).getChartGroupIndex();
            case 10: return ((SeriesIndexRecord) target).getIndex();
            case 11: return ((SeriesLabelsRecord) target).getFormatFlags();
            case 12: return ((SeriesListRecord) target).getSeriesNumbers();
            case 13: return ((UnitsRecord) target).getUnits();
            case 14: return ((TestCaseImpl.FilesImpl) target).sizeOfFileArray();
            case 15: return ((TestsDocumentImpl.TestsImpl) target).sizeOfTestArray();
            case 16: return ((FeatFormulaErr2) target)._getRawErrorCheckValue();
            case 17: return FeatSmartTag.a(((FeatSmartTag) target));
            case 18: return PageItemRecord.a(((PageItemRecord) target));
            case 19: return StreamIDRecord.a(((StreamIDRecord) target));
            case 20: return ViewSourceRecord.a(((ViewSourceRecord) target));
            case 21: return ((ExtensionconfigImpl) target).sizeOfInterfaceArray();
            case 22: return ((DownloadedSchemaEntryImpl) target).sizeOfSchemaLocationArray();
            case 23: return ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) target).sizeOfEntryArray();
            case 24: return StreamsKt.a(((Sequence) target));
            case 25: return ((KeybaseImpl) target).sizeOfFieldArray();
            case 26: return ((UnionDocumentImpl.UnionImpl) target).sizeOfSimpleTypeArray();
            // Returns the key's encoded bytes; the JCA contract lets getEncoded return null for a
            // key with no encoding.
            case 27: return ((SecretKey) target).getEncoded();
            case 28: return ((CRLRefsTypeImpl) target).sizeOfCRLRefArray();
            // Selector 29 and every unlisted value, including negatives, read the encapsulated CRL
            // value count.
            default: return ((CRLValuesTypeImpl) target).sizeOfEncapsulatedCRLValueArray();
        }
    }
}
