/*
 * Adapts XmlBeans list setters to a single two-argument callback, so code that holds only a
 * BiConsumer can replace an element in any of thirty repeated-element lists. The constructor fixes
 * both the container and a numeric kind. Each accept call switches on that kind, casts the
 * container to the matching implementation class, unboxes the index, casts the value to the list's
 * element type and calls that class's indexed setter. Nothing checks up front that kind and
 * container agree, so a mismatch shows up only when accept runs, as a cast failure.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.CTF;
import com.microsoft.schemas.vml.CTH;
import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.FileDesc;
import org.apache.xmlbeans.impl.xb.ltgfmt.TestCase;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.DownloadedSchemaEntry;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.FieldDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.LocalSimpleType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.etsi.uri.x01903.v13.AnyType;
import org.etsi.uri.x01903.v13.CRLRefType;
import org.etsi.uri.x01903.v13.CertIDType;
import org.etsi.uri.x01903.v13.EncapsulatedPKIDataType;
import org.etsi.uri.x01903.v13.OCSPRefType;
import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;
import org.etsi.uri.x01903.v13.impl.CertIDListTypeImpl;
import org.etsi.uri.x01903.v13.impl.ClaimedRolesListTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeQualifiersListTypeImpl;
import org.etsi.uri.x01903.v13.impl.OCSPRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.OCSPValuesTypeImpl;
import org.etsi.uri.x01903.v13.impl.SigPolicyQualifiersListTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLegendEntry;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTConnectionSite;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDashStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleItem;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;

// Sets the element at an index of the list that kind selects on target.
public final class ArraySetter implements BiConsumer {
    /**
     * Chooses the switch branch in accept. Values 0 to 28 each map to their own list, and every
     * other value, negatives included, falls into the effect style list branch.
     */
    public final int kind;
    /**
     * Container whose list is written. It is typed as the shared XmlBeans base so one field can
     * hold any of the thirty implementation classes, and it is downcast on each call rather than
     * checked here.
     */
    public final XmlComplexContentImpl target;

    /**
     * Stores the pairing without validation. A target of the wrong class for kind is accepted here
     * and fails only on the first accept.
     */
    public ArraySetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The index is cast to Integer and auto-unboxed to int, so a null index throws
     * NullPointerException and a Long or other Number throws ClassCastException. A null value
     * passes its cast and is handed to the setter as is. Example: kind 21 with index 2 casts
     * target to CTNumDataImpl and calls setPtArray(2, value), writing position 2 of its point
     * list.
     */
    @Override
    public final void accept(Object index, Object value) {
        // The branch is chosen only by kind, never by the runtime class of target or value.
        switch (kind) {
            case 0:
                ((CTFormulasImpl) target).setFArray((Integer) index, (CTF) value);
                break;
            case 1:
                ((CTHandlesImpl) target).setHArray((Integer) index, (CTH) value);
                break;
            case 2:
                ((TestCaseImpl.FilesImpl) target).setFileArray((Integer) index, (FileDesc) value);
                break;
            case 3:
                ((TestsDocumentImpl.TestsImpl) target).setTestArray((Integer) index, (TestCase) value);
                break;
            case 4:
                ((ExtensionconfigImpl) target).setInterfaceArray((Integer) index, (Extensionconfig.Interface) value);
                break;
            case 5:
                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) target).setEntryArray((Integer) index, (DownloadedSchemaEntry) value);
                break;
            case 6:
                ((KeybaseImpl) target).setFieldArray((Integer) index, (FieldDocument.Field) value);
                break;
            case 7:
                ((UnionDocumentImpl.UnionImpl) target).setSimpleTypeArray((Integer) index, (LocalSimpleType) value);
                break;
            case 8:
                ((CRLRefsTypeImpl) target).setCRLRefArray((Integer) index, (CRLRefType) value);
                break;
            case 9:
                ((CRLValuesTypeImpl) target).setEncapsulatedCRLValueArray((Integer) index, (EncapsulatedPKIDataType) value);
                break;
            case 10:
                ((CertIDListTypeImpl) target).setCertArray((Integer) index, (CertIDType) value);
                break;
            // Kinds 11, 12 and 15 all take AnyType values, and kinds 9 and 14 both take
            // EncapsulatedPKIDataType, so the value type alone cannot tell these lists apart; kind
            // is what separates them.
            case 11:
                ((ClaimedRolesListTypeImpl) target).setClaimedRoleArray((Integer) index, (AnyType) value);
                break;
            case 12:
                ((CommitmentTypeQualifiersListTypeImpl) target).setCommitmentTypeQualifierArray((Integer) index, (AnyType) value);
                break;
            case 13:
                ((OCSPRefsTypeImpl) target).setOCSPRefArray((Integer) index, (OCSPRefType) value);
                break;
            case 14:
                ((OCSPValuesTypeImpl) target).setEncapsulatedOCSPValueArray((Integer) index, (EncapsulatedPKIDataType) value);
                break;
            case 15:
                ((SigPolicyQualifiersListTypeImpl) target).setSigPolicyQualifierArray((Integer) index, (AnyType) value);
                break;
            // Kinds 16, 20, 24 and 25 call the same setDPtArray name on different series classes,
            // and kinds 18, 22 and 23 all set CTPieSer entries on different chart classes. Picking
            // the wrong one of a pair compiles and fails only at the target cast.
            case 16:
                ((CTBarSerImpl) target).setDPtArray((Integer) index, (CTDPt) value);
                break;
            case 17:
                ((CTCustSplitImpl) target).setSecondPiePtArray((Integer) index, (CTUnsignedInt) value);
                break;
            case 18:
                ((CTDoughnutChartImpl) target).setSerArray((Integer) index, (CTPieSer) value);
                break;
            case 19:
                ((CTLegendImpl) target).setLegendEntryArray((Integer) index, (CTLegendEntry) value);
                break;
            case 20:
                ((CTLineSerImpl) target).setDPtArray((Integer) index, (CTDPt) value);
                break;
            case 21:
                ((CTNumDataImpl) target).setPtArray((Integer) index, (CTNumVal) value);
                break;
            case 22:
                ((CTPie3DChartImpl) target).setSerArray((Integer) index, (CTPieSer) value);
                break;
            case 23:
                ((CTPieChartImpl) target).setSerArray((Integer) index, (CTPieSer) value);
                break;
            case 24:
                ((CTPieSerImpl) target).setDPtArray((Integer) index, (CTDPt) value);
                break;
            case 25:
                ((CTRadarSerImpl) target).setDPtArray((Integer) index, (CTDPt) value);
                break;
            case 26:
                ((CTStrDataImpl) target).setPtArray((Integer) index, (CTStrVal) value);
                break;
            case 27:
                ((CTConnectionSiteListImpl) target).setCxnArray((Integer) index, (CTConnectionSite) value);
                break;
            case 28:
                ((CTDashStopListImpl) target).setDsArray((Integer) index, (CTDashStop) value);
                break;
            // Reached by kind 29 and by any out-of-range kind. A bad kind is therefore not
            // rejected but treated as the effect style list, and it fails only if target is not a
            // CTEffectStyleListImpl.
            default:
                ((CTEffectStyleListImpl) target).setEffectStyleArray((Integer) index, (CTEffectStyleItem) value);
                break;
        }
    }
}
