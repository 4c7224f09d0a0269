/*
 * Adapts XmlBeans removeX(int) methods to a one-argument callback, so code that holds only a
 * Consumer can delete an element by position from any of twenty-nine lists. The constructor fixes
 * the container and a numeric kind. accept then switches on the kind, casts the container to the
 * matching class and passes the unboxed index to its remove method. Kind 5 does not remove
 * anything: it forwards the argument as a Location to an androidx Consumer stored in target, which
 * is why target is typed Object rather than an XmlBeans base.
 */
package app.vml.adapters;

import android.location.Location;

import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;
import org.etsi.uri.x01903.v13.impl.CertIDListTypeImpl;
import org.etsi.uri.x01903.v13.impl.ClaimedRolesListTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeQualifiersListTypeImpl;
import org.etsi.uri.x01903.v13.impl.OCSPRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.OCSPValuesTypeImpl;
import org.etsi.uri.x01903.v13.impl.SigPolicyQualifiersListTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;

// Removes the element at an index of the list that kind selects; kind 5 forwards a location instead.
public final class IndexRemover implements Consumer {
    /**
     * Numbering differs from ArraySetter's. For example, 5 here is the location forward, while 5
     * there is the downloaded schema entry list, so kinds are not interchangeable between the two
     * classes.
     */
    public final int kind;
    /**
     * Either an XmlBeans container or, for kind 5, an androidx Consumer. It is cast on each call,
     * not when stored.
     */
    public final Object target;

    public IndexRemover(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For every kind except 5, the argument is cast to Integer and unboxed, so null throws
     * NullPointerException. Kind 5 instead requires a Location, and null passes that cast.
     * Example: kind 24 with index 0 casts target to CTNumDataImpl and calls removePt(0).
     */
    @Override
    public final void accept(Object index) {
        switch (kind) {
            case 0:
                ((CTFormulasImpl) target).removeF((Integer) index);
                break;
            case 1:
                ((CTHandlesImpl) target).removeH((Integer) index);
                break;
            case 2:
                ((TestCaseImpl.FilesImpl) target).removeFile((Integer) index);
                break;
            case 3:
                ((TestsDocumentImpl.TestsImpl) target).removeTest((Integer) index);
                break;
            case 4:
                ((ExtensionconfigImpl) target).removeInterface((Integer) index);
                break;
            // The only branch that removes nothing: the value goes to the other consumer
            // unchanged.
            case 5:
                ((androidx.core.util.Consumer) target).accept((Location) index);
                break;
            // Kind 6 works on a single downloaded schema entry and removes one of its schema
            // locations, while kind 7 removes whole entries from the enclosing list.
            case 6:
                ((DownloadedSchemaEntryImpl) target).removeSchemaLocation((Integer) index);
                break;
            case 7:
                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) target).removeEntry((Integer) index);
                break;
            case 8:
                ((KeybaseImpl) target).removeField((Integer) index);
                break;
            case 9:
                ((UnionDocumentImpl.UnionImpl) target).removeSimpleType((Integer) index);
                break;
            case 10:
                ((CRLRefsTypeImpl) target).removeCRLRef((Integer) index);
                break;
            case 11:
                ((CRLValuesTypeImpl) target).removeEncapsulatedCRLValue((Integer) index);
                break;
            case 12:
                ((CertIDListTypeImpl) target).removeCert((Integer) index);
                break;
            case 13:
                ((ClaimedRolesListTypeImpl) target).removeClaimedRole((Integer) index);
                break;
            case 14:
                ((CommitmentTypeIndicationTypeImpl) target).removeObjectReference((Integer) index);
                break;
            case 15:
                ((CommitmentTypeQualifiersListTypeImpl) target).removeCommitmentTypeQualifier((Integer) index);
                break;
            case 16:
                ((OCSPRefsTypeImpl) target).removeOCSPRef((Integer) index);
                break;
            case 17:
                ((OCSPValuesTypeImpl) target).removeEncapsulatedOCSPValue((Integer) index);
                break;
            case 18:
                ((SigPolicyQualifiersListTypeImpl) target).removeSigPolicyQualifier((Integer) index);
                break;
            case 19:
                ((CTCustSplitImpl) target).removeSecondPiePt((Integer) index);
                break;
            case 20:
                ((CTDLblsImpl) target).removeDLbl((Integer) index);
                break;
            case 21:
                ((CTDoughnutChartImpl) target).removeSer((Integer) index);
                break;
            case 22:
                ((CTExtensionListImpl) target).removeExt((Integer) index);
                break;
            case 23:
                ((CTLegendImpl) target).removeLegendEntry((Integer) index);
                break;
            case 24:
                ((CTNumDataImpl) target).removePt((Integer) index);
                break;
            case 25:
                ((CTPie3DChartImpl) target).removeSer((Integer) index);
                break;
            case 26:
                ((CTPieChartImpl) target).removeSer((Integer) index);
                break;
            case 27:
                ((CTPieSerImpl) target).removeDPt((Integer) index);
                break;
            case 28:
                ((CTRadarSerImpl) target).removeDPt((Integer) index);
                break;
            // Reached by kind 29 and by any out-of-range kind, which are all treated as the string
            // point list.
            default:
                ((CTStrDataImpl) target).removePt((Integer) index);
                break;
        }
    }
}
