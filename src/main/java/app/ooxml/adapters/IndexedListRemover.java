/*
 * Removes the entry at an index from one of many XmlBeans list holders, with kind telling which
 * concrete class target is and so which remove method runs. DrawingML lists use kinds 0 to 15,
 * custom properties 17, math elements 18 to 22 and PresentationML lists 23 to 28. Since target is
 * typed Object, kind and target have to be chosen together when the remover is built.
 */
package app.ooxml.adapters;

import java.util.function.Consumer;

/**
 * Forwards an index to the remove method of the list-holding target selected
 * by kind; kind 16 instead adds the given CRL bytes to revocation data.
 */
public final class IndexedListRemover implements Consumer<Object> {
    /**
     * Its runtime class has to match the cast in the branch that kind selects.
     */
    public final Object target;
    /**
     * Selects the branch rather than the method name: kinds 7 and 27 both call removeExt, and 18
     * and 21 both call removeE, each on a different owner class.
     */
    public final int kind;

    public IndexedListRemover(Object target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public void accept(Object key) {
        // Each branch casts target first, so a target of the wrong class throws ClassCastException
        // and removes nothing; a null or non-Integer key fails the same way when unboxed.
        switch (kind) {
            case 9 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl) target).removePath((Integer) key);
            case 15 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl) target).removeTab((Integer) key);
            case 13 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl) target).removeTblStyle((Integer) key);
            case 2 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl) target).removeEffectStyle((Integer) key);
            case 4 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl) target).removeGd((Integer) key);
            case 1 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl) target).removeDs((Integer) key);
            case 7 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl) target).removeExt((Integer) key);
            case 3 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl) target).removeFont((Integer) key);
            case 0 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl) target).removeCxn((Integer) key);
            case 6 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl) target).removeLn((Integer) key);
            case 10 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableGridImpl) target).removeGridCol((Integer) key);
            case 11 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl) target).removeTr((Integer) key);
            case 12 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl) target).removeTc((Integer) key);
            case 14 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl) target).removeP((Integer) key);
            case 5 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl) target).removeGs((Integer) key);
            case 8 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl) target).removePt((Integer) key);
            // Only this branch takes a byte array key; an Integer key here, or a byte array with
            // any other kind, throws ClassCastException.
            case 16 -> ((org.apache.poi.poifs.crypt.dsig.services.RevocationData) target).addCRL((byte[]) key);
            case 18 -> ((org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl) target).removeE((Integer) key);
            case 17 -> ((org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl) target).removeProperty((Integer) key);
            case 19 -> ((org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl) target).removeMc((Integer) key);
            case 22 -> ((org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl) target).removeCyroBex((Integer) key);
            case 21 -> ((org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl) target).removeE((Integer) key);
            case 20 -> ((org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl) target).removeMr((Integer) key);
            case 24 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl) target).removeCm((Integer) key);
            case 23 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl) target).removeCmAuthor((Integer) key);
            case 26 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl) target).removeEmbeddedFont((Integer) key);
            case 27 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl) target).removeExt((Integer) key);
            case 25 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl) target).removeCustData((Integer) key);
            case 28 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl) target).removeSldId((Integer) key);
            // Reached by every kind above 28 and by any negative kind, which treat target as a
            // slide master id list.
            default -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl) target).removeSldMasterId((Integer) key);
        }
    }
}
