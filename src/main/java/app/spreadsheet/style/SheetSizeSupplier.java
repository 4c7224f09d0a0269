/*
 * Reports the length of one repeated child array for any of thirty container element types, all
 * handled through a single Supplier. The target is held as XmlComplexContentImpl, a supertype of
 * every one of these classes, and get casts it to the concrete type named by the ordinal fixed at
 * construction before reading the size, returning it boxed as an Integer. The ordinal and the
 * target's real class must agree; the constructor does not check this, so a mismatch surfaces only
 * when get runs.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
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

/** Supplies the size of an element array; the ordinal picks the element type and array. */
public final class SheetSizeSupplier implements Supplier {

    public final int ordinal;
    /**
     * Typed as the shared supertype so one class can serve every container; the concrete type is
     * recovered by the cast in get.
     */
    public final XmlComplexContentImpl target;
    
    public SheetSizeSupplier(final XmlComplexContentImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object get() {
        // Each size is an int autoboxed into this Integer, so get never returns null.
        final Integer rval;
        // Ordinals map to types from 0 for cols through 28 for numFmts; any other value, such as
        // 29 or -1, falls to the oleObjects branch.
        switch (ordinal) {
            case 0:
                // If the target is not a CTColsImpl, this cast throws ClassCastException; the same
                // holds for every branch and its type.
                rval = ((CTColsImpl) target).sizeOfColArray();
                break;
            case 1:
                rval = ((CTCommentListImpl) target).sizeOfCommentArray();
                break;
            case 2:
                rval = ((CTConditionalFormattingImpl) target).sizeOfCfRuleArray();
                break;
            case 3:
                rval = ((CTControlsImpl) target).sizeOfControlArray();
                break;
            case 4:
                rval = ((CTCustomPropertiesImpl) target).sizeOfCustomPrArray();
                break;
            case 5:
                rval = ((CTCustomSheetViewsImpl) target).sizeOfCustomSheetViewArray();
                break;
            case 6:
                rval = ((CTCustomWorkbookViewsImpl) target).sizeOfCustomWorkbookViewArray();
                break;
            case 7:
                // Ordinals 7 and 23 both count cfvo children, but of a data bar and an icon set
                // respectively; passing an icon set with ordinal 7 fails the cast rather than
                // counting.
                rval = ((CTDataBarImpl) target).sizeOfCfvoArray();
                break;
            case 8:
                rval = ((CTDataFieldsImpl) target).sizeOfDataFieldArray();
                break;
            case 9:
                rval = ((CTDataValidationsImpl) target).sizeOfDataValidationArray();
                break;
            case 10:
                // Ordinals 10 and 13 both count definedName children, of a definedNames and an
                // externalDefinedNames element; the two types are distinct, so each needs its own
                // ordinal.
                rval = ((CTDefinedNamesImpl) target).sizeOfDefinedNameArray();
                break;
            case 11:
                rval = ((CTDxfsImpl) target).sizeOfDxfArray();
                break;
            case 12:
                rval = ((CTExtensionListImpl) target).sizeOfExtArray();
                break;
            case 13:
                rval = ((CTExternalDefinedNamesImpl) target).sizeOfDefinedNameArray();
                break;
            case 14:
                rval = ((CTExternalReferencesImpl) target).sizeOfExternalReferenceArray();
                break;
            case 15:
                // Ordinals 15 to 17 cover three nesting levels of external sheet data: cells per
                // row, rows per sheet data, and sheet data entries per data set.
                rval = ((CTExternalRowImpl) target).sizeOfCellArray();
                break;
            case 16:
                rval = ((CTExternalSheetDataImpl) target).sizeOfRowArray();
                break;
            case 17:
                rval = ((CTExternalSheetDataSetImpl) target).sizeOfSheetDataArray();
                break;
            case 18:
                rval = ((CTExternalSheetNamesImpl) target).sizeOfSheetNameArray();
                break;
            case 19:
                rval = ((CTFillsImpl) target).sizeOfFillArray();
                break;
            case 20:
                rval = ((CTFontsImpl) target).sizeOfFontArray();
                break;
            case 21:
                rval = ((CTFunctionGroupsImpl) target).sizeOfFunctionGroupArray();
                break;
            case 22:
                rval = ((CTHyperlinksImpl) target).sizeOfHyperlinkArray();
                break;
            case 23:
                rval = ((CTIconSetImpl) target).sizeOfCfvoArray();
                break;
            case 24:
                rval = ((CTIgnoredErrorsImpl) target).sizeOfIgnoredErrorArray();
                break;
            case 25:
                rval = ((CTIndexedColorsImpl) target).sizeOfRgbColorArray();
                break;
            case 26:
                rval = ((CTItemsImpl) target).sizeOfItemArray();
                break;
            case 27:
                rval = ((CTMergeCellsImpl) target).sizeOfMergeCellArray();
                break;
            case 28:
                rval = ((CTNumFmtsImpl) target).sizeOfNumFmtArray();
                break;
            // Reached for ordinal 29 and for every value outside 0 to 28; a target that is not an
            // oleObjects element then throws ClassCastException.
            default:
                rval = ((CTOleObjectsImpl) target).sizeOfOleObjectArray();
                break;
        }
        return rval;
    }
}
