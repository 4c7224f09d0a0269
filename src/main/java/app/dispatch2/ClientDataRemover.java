/*
 * Adapts one CTClientDataImpl into a Consumer that removes the element at an Integer index from
 * one repeated child list, chosen by the selector fixed at construction. It is the removal
 * counterpart to the getter, setter and size adapters in this package, but its selector numbers
 * follow their own order. For example, 4 removes Horiz here and 4 also reads the Horiz size in
 * ClientDataSizeSupplier, yet 0 removes MoveWithCells here while 0 there reads DefaultSize.
 */
package app.dispatch2;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

/** Removes an indexed client data element; the selector picks which one. */
public final class ClientDataRemover implements Consumer {
    /**
     * Removal mutates this shared object in place, and the caller sees the change through its own
     * reference.
     */
    public final CTClientDataImpl clientData;
    /**
     * Cases 0 to 28 are explicit. Any other value, including negatives, removes from the DropStyle
     * list in the default branch.
     */
    public final int selector;

    public ClientDataRemover(CTClientDataImpl clientData, int selector) {
        this.selector = selector;
        this.clientData = clientData;
    }

    @Override
    public final void accept(Object obj) {
        // Unboxed before a case is chosen, so a null or non-Integer argument throws before any
        // element is removed.
        int intValue = ((Integer) obj).intValue();
        switch (this.selector) {
            case 0:
                // Each case makes exactly one remove call and returns at once; there is no
                // fall-through between cases.
                this.clientData.removeMoveWithCells(intValue);
                return;
            case 1:
                this.clientData.removeDefaultSize(intValue);
                return;
            case 2:
                this.clientData.removeSizeWithCells(intValue);
                return;
            case 3:
                this.clientData.removeChecked(intValue);
                return;
            case 4:
                this.clientData.removeHoriz(intValue);
                return;
            case 5:
                this.clientData.removeRowHidden(intValue);
                return;
            case 6:
                this.clientData.removeHelp(intValue);
                return;
            case 7:
                this.clientData.removeColHidden(intValue);
                return;
            case 8:
                this.clientData.removeJustLastX(intValue);
                return;
            case 9:
                this.clientData.removeVTEdit(intValue);
                return;
            case 10:
                this.clientData.removeValidIds(intValue);
                return;
            case 11:
                this.clientData.removeSecretEdit(intValue);
                return;
            case 12:
                this.clientData.removeSel(intValue);
                return;
            case 13:
                this.clientData.removeFirstButton(intValue);
                return;
            case 14:
                this.clientData.removeTextHAlign(intValue);
                return;
            case 15:
                this.clientData.removePage(intValue);
                return;
            case 16:
                this.clientData.removeWidthMin(intValue);
                return;
            case 17:
                this.clientData.removeRow(intValue);
                return;
            case 18:
                this.clientData.removeColumn(intValue);
                return;
            case 19:
                this.clientData.removeSelType(intValue);
                return;
            case 20:
                this.clientData.removeCamera(intValue);
                return;
            case 21:
                this.clientData.removeAccel2(intValue);
                return;
            case 22:
                this.clientData.removeVal(intValue);
                return;
            case 23:
                this.clientData.removeFmlaPict(intValue);
                return;
            case 24:
                this.clientData.removeDismiss(intValue);
                return;
            case 25:
                this.clientData.removeDropLines(intValue);
                return;
            case 26:
                this.clientData.removeDx(intValue);
                return;
            case 27:
                this.clientData.removeFmlaTxbx(intValue);
                return;
            case 28:
                this.clientData.removeFmlaRange(intValue);
                return;
            default:
                this.clientData.removeDropStyle(intValue);
                return;
        }
    }
}
