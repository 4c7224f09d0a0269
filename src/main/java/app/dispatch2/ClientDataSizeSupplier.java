/*
 * Adapts one CTClientDataImpl into a Supplier that reports how many elements one repeated child
 * list currently holds, boxed as an Integer. The selector is fixed at construction and picks the
 * list. Each get reads the live client data, so the value can change between calls when other
 * adapters insert or remove elements. Cases 0 to 27 return directly, while case 28 and the default
 * store the count in a local and share the single return at the end, giving the same boxed result.
 */
package app.dispatch2;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

/** Supplies the size of a client data element array; the selector picks which one. */
public final class ClientDataSizeSupplier implements Supplier {
    /**
     * Read-only here: the supplier only queries sizes and never changes the client data.
     */
    public final CTClientDataImpl clientData;
    /**
     * Numbering is independent of the other adapters. Here 0 is the DefaultSize count, but 0
     * removes MoveWithCells in ClientDataRemover.
     */
    public final int selector;

    public ClientDataSizeSupplier(CTClientDataImpl clientData, int selector) {
        this.selector = selector;
        this.clientData = clientData;
    }

    @Override
    public final Object get() {
        // Assigned only by case 28 and the default; the other cases return before reaching it.
        int i;
        switch (this.selector) {
            case 0:
                return Integer.valueOf(this.clientData.sizeOfDefaultSizeArray());
            case 1:
                return Integer.valueOf(this.clientData.sizeOfMoveWithCellsArray());
            case 2:
                return Integer.valueOf(this.clientData.sizeOfSizeWithCellsArray());
            case 3:
                return Integer.valueOf(this.clientData.sizeOfCheckedArray());
            case 4:
                return Integer.valueOf(this.clientData.sizeOfHorizArray());
            case 5:
                return Integer.valueOf(this.clientData.sizeOfRowHiddenArray());
            case 6:
                return Integer.valueOf(this.clientData.sizeOfHelpArray());
            case 7:
                return Integer.valueOf(this.clientData.sizeOfJustLastXArray());
            case 8:
                return Integer.valueOf(this.clientData.sizeOfVTEditArray());
            case 9:
                return Integer.valueOf(this.clientData.sizeOfColHiddenArray());
            case 10:
                return Integer.valueOf(this.clientData.sizeOfValidIdsArray());
            case 11:
                return Integer.valueOf(this.clientData.sizeOfSecretEditArray());
            case 12:
                return Integer.valueOf(this.clientData.sizeOfFirstButtonArray());
            case 13:
                return Integer.valueOf(this.clientData.sizeOfTextHAlignArray());
            case 14:
                return Integer.valueOf(this.clientData.sizeOfPageArray());
            case 15:
                return Integer.valueOf(this.clientData.sizeOfRowArray());
            case 16:
                return Integer.valueOf(this.clientData.sizeOfWidthMinArray());
            case 17:
                return Integer.valueOf(this.clientData.sizeOfColumnArray());
            case 18:
                return Integer.valueOf(this.clientData.sizeOfSelTypeArray());
            case 19:
                return Integer.valueOf(this.clientData.sizeOfAccel2Array());
            case 20:
                return Integer.valueOf(this.clientData.sizeOfCameraArray());
            case 21:
                return Integer.valueOf(this.clientData.sizeOfSelArray());
            case 22:
                return Integer.valueOf(this.clientData.sizeOfValArray());
            case 23:
                return Integer.valueOf(this.clientData.sizeOfFmlaPictArray());
            case 24:
                return Integer.valueOf(this.clientData.sizeOfDismissArray());
            case 25:
                return Integer.valueOf(this.clientData.sizeOfDropLinesArray());
            case 26:
                return Integer.valueOf(this.clientData.sizeOfDxArray());
            case 27:
                return Integer.valueOf(this.clientData.sizeOfFmlaTxbxArray());
            case 28:
                i = this.clientData.sizeOfFmlaRangeArray();
                break;
            default:
                i = this.clientData.sizeOfDropStyleArray();
                break;
        }
        // Integer.valueOf caches small values, so typical counts such as 0 or 3 come back as
        // shared boxed instances. Compare results with equals, not ==.
        return Integer.valueOf(i);
    }
}
