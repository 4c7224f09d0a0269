/*
 * Adapts one CTClientDataImpl into a Function that maps an Integer index to an element of one
 * repeated child list, so many parallel element lists share one functional shape. The selector is
 * fixed at construction and decides both the list and the operation. Most cases read the value or
 * XmlBeans object at the index. Cases 8, 11, 13, 16, 18, 20, 22, 25 and the default instead insert
 * a new element at that position and return it, so applying those cases changes the client data.
 */
package app.dispatch2;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

/** Reads or inserts an indexed client data element; the selector picks which one. */
public final class ClientDataArrayGetter implements Function {
    /**
     * Every call targets this object, held by reference, so all lookups and insertions act on the
     * caller's live object.
     */
    public final CTClientDataImpl clientData;
    /**
     * Fixed per instance. Values 0 to 28 pick their own case, and any other value, negative or
     * larger, falls to the default insert.
     */
    public final int selector;

    public ClientDataArrayGetter(CTClientDataImpl clientData, int selector) {
        this.selector = selector;
        this.clientData = clientData;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be an Integer. Another type throws ClassCastException and null throws
        // NullPointerException on unboxing, both before any client data call.
        switch (this.selector) {
            case 0:
                // get… cases return plain Java values, while xget… cases such as 6 return the
                // typed XmlBeans object for the same position.
                return this.clientData.getTextVAlignArray(((Integer) obj).intValue());
            case 1:
                return this.clientData.getFmlaGroupArray(((Integer) obj).intValue());
            case 2:
                return this.clientData.getDefaultSizeArray(((Integer) obj).intValue());
            case 3:
                return this.clientData.getDropStyleArray(((Integer) obj).intValue());
            case 4:
                return this.clientData.getSizeWithCellsArray(((Integer) obj).intValue());
            case 5:
                return this.clientData.getCheckedArray(((Integer) obj).intValue());
            case 6:
                return this.clientData.xgetHorizArray(((Integer) obj).intValue());
            case 7:
                return this.clientData.getColHiddenArray(((Integer) obj).intValue());
            case 8:
                return this.clientData.insertNewHoriz(((Integer) obj).intValue());
            case 9:
                return this.clientData.getNoThreeDArray(((Integer) obj).intValue());
            case 10:
                return this.clientData.xgetRowHiddenArray(((Integer) obj).intValue());
            case 11:
                return this.clientData.insertNewRowHidden(((Integer) obj).intValue());
            case 12:
                return this.clientData.xgetHelpArray(((Integer) obj).intValue());
            case 13:
                return this.clientData.insertNewHelp(((Integer) obj).intValue());
            case 14:
                return this.clientData.getMultiLineArray(((Integer) obj).intValue());
            case 15:
                return this.clientData.xgetIncArray(((Integer) obj).intValue());
            case 16:
                return this.clientData.insertNewInc(((Integer) obj).intValue());
            case 17:
                return this.clientData.xgetJustLastXArray(((Integer) obj).intValue());
            case 18:
                return this.clientData.insertNewJustLastX(((Integer) obj).intValue());
            case 19:
                return this.clientData.xgetVTEditArray(((Integer) obj).intValue());
            case 20:
                return this.clientData.insertNewVTEdit(((Integer) obj).intValue());
            case 21:
                return this.clientData.xgetRecalcAlwaysArray(((Integer) obj).intValue());
            case 22:
                return this.clientData.insertNewRecalcAlways(((Integer) obj).intValue());
            case 23:
                return this.clientData.getValidIdsArray(((Integer) obj).intValue());
            case 24:
                return this.clientData.xgetMapOCXArray(((Integer) obj).intValue());
            case 25:
                return this.clientData.insertNewMapOCX(((Integer) obj).intValue());
            case 26:
                return this.clientData.getSecretEditArray(((Integer) obj).intValue());
            case 27:
                return this.clientData.xgetWidthMinArray(((Integer) obj).intValue());
            case 28:
                return this.clientData.xgetFirstButtonArray(((Integer) obj).intValue());
            default:
                return this.clientData.insertNewFirstButton(((Integer) obj).intValue());
        }
    }
}
