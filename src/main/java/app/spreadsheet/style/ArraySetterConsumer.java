/*
 * Writes one element into a repeated child list of an XmlBeans-generated Office Open XML bean,
 * behind the plain BiConsumer interface, so callers can set list entries without knowing the
 * concrete bean class. Each instance pairs one target bean with one selector fixed at
 * construction. Every accept call takes a boxed int position and an element, casts both the target
 * and the element to the types the selector picks, and calls that bean's indexed array setter.
 * Selectors 0 to 21 address spreadsheet beans, 22 to 28 address word-processing beans, and every
 * other value addresses the combo box list.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTProtectedRange;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSortCondition;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;

/**
 * Implements the raw BiConsumer type, so the compiler checks neither argument. A wrong index or
 * element type shows up only at run time, as a ClassCastException inside accept.
 */
public final class ArraySetterConsumer
implements BiConsumer {
    // chooses which concrete bean type the target is and which array setter to call
    public final int selector;
    /**
     * This is the bean whose list accept writes into. Its runtime class must match the selector's
     * case, for example a CTSheetDataImpl for selector 10, or the cast in accept throws
     * ClassCastException.
     */
    public final XmlComplexContentImpl target;

    /**
     * Stores both values without checking them. A selector that does not fit the target is
     * detected only on the first accept call. A null target passes the cast there and then fails
     * with a NullPointerException when the setter is invoked.
     */
    public ArraySetterConsumer(final XmlComplexContentImpl target,
                         final int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Returns nothing; its only effect is the change to the target's list. Code that reads the
     * bean afterwards sees the new element at the given position, and one instance can be reused
     * for any number of positions in the same list.
     */
    @Override
    public final void accept(final Object index,
                       final Object value) {

        // The index must be a boxed Integer, because this cast unboxes it. A null index throws
        // NullPointerException, and a Long or Short throws ClassCastException, before any bean is
        // touched.
        final int position = ((int)index);

        // Worked example: with selector 10 and a CTSheetDataImpl target, accept(3, row) casts the
        // target to CTSheetDataImpl and the value to CTRow, then calls setRowArray(3, row). The
        // break then ends the switch, so exactly one setter runs per call.
        switch(this.selector) {
            case 0:
                ((CTMergeCellsImpl)target).setMergeCellArray(
                    position,
                    (CTMergeCell)value
                );
            break;
            case 1:
                ((CTNumFmtsImpl)target).setNumFmtArray(
                    position,
                    (CTNumFmt)value
                );
            break;
            case 2:
                ((CTOleObjectsImpl)target).setOleObjectArray(
                    position,
                    (CTOleObject)value
                );
            break;
            case 3:
                ((CTPageBreakImpl)target).setBrkArray(
                    position,
                    (CTBreak)value
                );
            break;
            case 4:
                ((CTPageFieldsImpl)target).setPageFieldArray(
                    position,
                    (CTPageField)value
                );
            break;
            case 5:
                ((CTPivotCachesImpl)target).setPivotCacheArray(
                    position,
                    (CTPivotCache)value
                );
            break;
            case 6:
                ((CTPivotFieldsImpl)target).setPivotFieldArray(
                    position,
                    (CTPivotField)value
                );
            break;
            case 7:
                ((CTProtectedRangesImpl)target).setProtectedRangeArray(
                    position,
                    (CTProtectedRange)value
                );
            break;
            // Row fields hold CTField entries, so this case calls setFieldArray and not a setter
            // named after the container.
            case 8:
                ((CTRowFieldsImpl)target).setFieldArray(
                    position,
                    (CTField)value
                );
            break;
            // A row's cells live in its c list, so this case writes a CTCell through setCArray.
            case 9:
                ((CTRowImpl)target).setCArray(
                    position,
                    (CTCell)value
                );
            break;
            case 10:
                ((CTSheetDataImpl)target).setRowArray(
                    position,
                    (CTRow)value
                );
            break;
            // Case 11 targets a single sheet view and writes its selections. Case 12 targets the
            // sheet views container and writes whole views, so swapping the two selectors makes
            // the cast fail.
            case 11:
                ((CTSheetViewImpl)target).setSelectionArray(
                    position,
                    (CTSelection)value
                );
            break;
            case 12:
                ((CTSheetViewsImpl)target).setSheetViewArray(
                    position,
                    (CTSheetView)value
                );
            break;
            case 13:
                ((CTSheetsImpl)target).setSheetArray(
                    position,
                    (CTSheet)value
                );
            break;
            case 14:
                ((CTSingleXmlCellsImpl)target).setSingleXmlCellArray(
                    position,
                    (CTSingleXmlCell)value
                );
            break;
            case 15:
                ((CTSortStateImpl)target).setSortConditionArray(
                    position,
                    (CTSortCondition)value
                );
            break;
            // Shared-string table items are CTRst values written through setSiArray.
            case 16:
                ((CTSstImpl)target).setSiArray(
                    position,
                    (CTRst)value
                );
            break;
            case 17:
                ((CTTableColumnsImpl)target).setTableColumnArray(
                    position,
                    (CTTableColumn)value
                );
            break;
            case 18:
                ((CTTablePartsImpl)target).setTablePartArray(
                    position,
                    (CTTablePart)value
                );
            break;
            case 19:
                ((CTTableStyleImpl)target).setTableStyleElementArray(
                    position,
                    (CTTableStyleElement)value
                );
            break;
            case 20:
                ((CTTableStylesImpl)target).setTableStyleArray(
                    position,
                    (CTTableStyle)value
                );
            break;
            case 21:
                ((CTWorkbookImpl)target).setFileRecoveryPrArray(
                    position,
                    (CTFileRecoveryPr)value
                );
            break;
            // An abstract numbering definition takes CTLvl levels. Case 28 instead writes CTNumLvl
            // overrides into a numbering instance, so the two level setters are not
            // interchangeable.
            case 22:
                ((CTAbstractNumImpl)target).setLvlArray(
                    position,
                    (CTLvl)value
                );
            break;
            case 23:
                ((CTCommentsImpl)target).setCommentArray(
                    position,
                    (CTComment)value
                );
            break;
            case 24:
                ((CTCustomXmlPrImpl)target).setAttrArray(
                    position,
                    (CTAttr)value
                );
            break;
            // Endnotes and footnotes share the CTFtnEdn element type, so the same value object
            // passes the cast in either case. Only the target class and the setter differ between
            // 25 and 26.
            case 25:
                ((CTEndnotesImpl)target).setEndnoteArray(
                    position,
                    (CTFtnEdn)value
                );
            break;
            case 26:
                ((CTFootnotesImpl)target).setFootnoteArray(
                    position,
                    (CTFtnEdn)value
                );
            break;
            case 27:
                ((CTLatentStylesImpl)target).setLsdExceptionArray(
                    position,
                    (CTLsdException)value
                );
            break;
            case 28:
                ((CTNumImpl)target).setLvlOverrideArray(
                    position,
                    (CTNumLvl)value
                );
            break;
            // Catches every selector not listed above, including negatives and values from 29 up.
            // A wrong selector therefore surfaces here as a cast failure against CTSdtComboBoxImpl
            // and is not silently ignored.
            default:
                ((CTSdtComboBoxImpl)target).setListItemArray(
                    position,
                    (CTSdtListItem)value
                );
            break;
        }
    }
}
