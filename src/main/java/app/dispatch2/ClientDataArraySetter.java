/*
 * Adapts one CTClientDataImpl into a BiConsumer that takes an Integer index and a value, so writes
 * to many repeated child lists share one functional shape. The selector is fixed at construction
 * and picks both the target list and the operation. set… and xset… cases overwrite the element at
 * the index, and insert… cases add a new element there. The value is cast to the type that call
 * expects: BigInteger, String, STTrueFalseBlank.Enum, STTrueFalseBlank or XmlInteger.
 */
package app.dispatch2;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/** Sets or inserts an indexed client data element; the selector picks which one. */
public final class ClientDataArraySetter implements BiConsumer {
    /**
     * Shared with the caller by reference, so every write lands on that object.
     */
    public final CTClientDataImpl clientData;
    /**
     * Cases 0 to 28 each map to one call. Any other value reaches the default, which writes an
     * XmlInteger through xsetVTEditArray.
     */
    public final int selector;

    public ClientDataArraySetter(CTClientDataImpl clientData, int selector) {
        this.selector = selector;
        this.clientData = clientData;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Unboxed once before the switch so every case shares it. A non-Integer index throws
        // ClassCastException and a null one throws NullPointerException before anything is
        // written.
        int i = ((Integer) obj).intValue();
        switch (this.selector) {
            case 0:
                // The value is cast per case, so a value of the wrong type throws
                // ClassCastException without changing the client data. For example, selector 6
                // needs a String and selector 3 needs an STTrueFalseBlank.Enum.
                this.clientData.insertSel(i, (BigInteger) obj2);
                return;
            case 1:
                this.clientData.setScriptLanguageArray(i, (BigInteger) obj2);
                return;
            case 2:
                this.clientData.insertScriptLanguage(i, (BigInteger) obj2);
                return;
            case 3:
                this.clientData.setUIObjArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 4:
                this.clientData.insertUIObj(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 5:
                this.clientData.insertMoveWithCells(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 6:
                this.clientData.setTextVAlignArray(i, (String) obj2);
                return;
            case 7:
                this.clientData.insertTextVAlign(i, (String) obj2);
                return;
            case 8:
                this.clientData.setFmlaGroupArray(i, (String) obj2);
                return;
            case 9:
                this.clientData.insertFmlaGroup(i, (String) obj2);
                return;
            case 10:
                this.clientData.setDefaultSizeArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 11:
                this.clientData.insertDefaultSize(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 12:
                this.clientData.setDropStyleArray(i, (String) obj2);
                return;
            case 13:
                this.clientData.insertDropStyle(i, (String) obj2);
                return;
            case 14:
                this.clientData.setSizeWithCellsArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 15:
                this.clientData.insertSizeWithCells(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 16:
                this.clientData.setCheckedArray(i, (BigInteger) obj2);
                return;
            case 17:
                this.clientData.insertChecked(i, (BigInteger) obj2);
                return;
            case 18:
                // xset cases take the XmlBeans wrapper type rather than the enum or number, so
                // callers must supply an STTrueFalseBlank or XmlInteger object, not a plain value.
                this.clientData.xsetHorizArray(i, (STTrueFalseBlank) obj2);
                return;
            case 19:
                this.clientData.setNoThreeDArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 20:
                this.clientData.insertNoThreeD(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 21:
                this.clientData.setColHiddenArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 22:
                this.clientData.xsetRowHiddenArray(i, (STTrueFalseBlank) obj2);
                return;
            case 23:
                this.clientData.xsetHelpArray(i, (STTrueFalseBlank) obj2);
                return;
            case 24:
                this.clientData.insertColHidden(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 25:
                this.clientData.setMultiLineArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 26:
                this.clientData.insertMultiLine(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 27:
                this.clientData.xsetIncArray(i, (XmlInteger) obj2);
                return;
            case 28:
                this.clientData.xsetJustLastXArray(i, (STTrueFalseBlank) obj2);
                return;
            default:
                this.clientData.xsetVTEditArray(i, (XmlInteger) obj2);
                return;
        }
    }
}
