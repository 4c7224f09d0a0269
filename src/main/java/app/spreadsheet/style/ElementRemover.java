/*
 * Removes one child element, by position, from a spreadsheet XML container chosen when the object
 * is built. The target and mode are fixed at construction, and each accept call casts the target
 * to the container class the mode selects and calls that class's remove method with the given
 * index. As a raw Consumer, it can be passed to any code that takes a Consumer and feeds it index
 * values, and it removes one element per call.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

/**
 * Removal of elements from spreadsheet XML containers
 */
public final class ElementRemover implements Consumer {

    /**
     * Container the removal acts on, held as the shared XMLBeans base type; a container that does
     * not match the mode is caught only by the cast inside accept, not here.
     */
    public final XmlComplexContentImpl target;
    /**
     * Selects which container class and remove method accept uses. Values 0 to 28 each name one
     * pair, and every other value, negatives and 29 upward included, falls through to the
     * table-parts branch.
     */
    public final int mode;

    /**
     * Stores both values without checking that they agree, so a mismatched pair is built without
     * error and fails on first use.
     */
    public ElementRemover(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        // The index arrives as an Object and must be an Integer: null fails with a
        // NullPointerException on unboxing, and any other type with a ClassCastException, before
        // anything is removed.
        int the = (Integer)index;
        // Each branch casts the target first, so a target of the wrong class throws
        // ClassCastException and leaves the container unchanged. Indexes are zero-based positions
        // among that kind of child; for example mode 22 with index 3 casts to the sheet data and
        // removes its fourth row, and the rows after it each move up one position.
        switch (mode) {
            case 0 -> ((CTExternalSheetDataSetImpl) target).removeSheetData((int) the);
            case 1 -> ((CTExternalSheetNamesImpl) target).removeSheetName((int) the);
            case 2 -> ((CTFillsImpl) target).removeFill((int) the);
            case 3 -> ((CTFontsImpl) target).removeFont((int) the);
            case 4 -> ((CTFunctionGroupsImpl) target).removeFunctionGroup((int) the);
            case 5 -> ((CTHyperlinksImpl) target).removeHyperlink((int) the);
            case 6 -> ((CTIconSetImpl) target).removeCfvo((int) the);
            case 7 -> ((CTIgnoredErrorsImpl) target).removeIgnoredError((int) the);
            case 8 -> ((CTIndexedColorsImpl) target).removeRgbColor((int) the);
            case 9 -> ((CTItemsImpl) target).removeItem((int) the);
            case 10 -> ((CTMergeCellsImpl) target).removeMergeCell((int) the);
            case 11 -> ((CTNumFmtsImpl) target).removeNumFmt((int) the);
            case 12 -> ((CTOleObjectsImpl) target).removeOleObject((int) the);
            case 13 -> ((CTPageBreakImpl) target).removeBrk((int) the);
            case 14 -> ((CTPageFieldsImpl) target).removePageField((int) the);
            case 15 -> ((CTPivotCacheRecordsImpl) target).removeR((int) the);
            case 16 -> ((CTPivotCachesImpl) target).removePivotCache((int) the);
            case 17 -> ((CTPivotFieldsImpl) target).removePivotField((int) the);
            case 18 -> ((CTProtectedRangeImpl) target).removeSecurityDescriptor((int) the);
            case 19 -> ((CTProtectedRangesImpl) target).removeProtectedRange((int) the);
            case 20 -> ((CTRowFieldsImpl) target).removeField((int) the);
            case 21 -> ((CTRowImpl) target).removeC((int) the);
            case 22 -> ((CTSheetDataImpl) target).removeRow((int) the);
            case 23 -> ((CTSheetViewsImpl) target).removeSheetView((int) the);
            case 24 -> ((CTSheetsImpl) target).removeSheet((int) the);
            case 25 -> ((CTSingleXmlCellsImpl) target).removeSingleXmlCell((int) the);
            case 26 -> ((CTSortStateImpl) target).removeSortCondition((int) the);
            case 27 -> ((CTSstImpl) target).removeSi((int) the);
            case 28 -> ((CTTableColumnsImpl) target).removeTableColumn((int) the);
            // Reached by every mode not listed above, not only by 29.
            default -> ((CTTablePartsImpl) target).removeTablePart((int) the);
        }
    }
}
