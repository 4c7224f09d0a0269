/*
 * Adapts one CTClientDataImpl into a BiConsumer that takes an Integer index and a value, covering
 * a further set of repeated child lists beyond those in ClientDataArraySetter. The selector is
 * fixed at construction and picks one call. xset… cases take an XmlBeans wrapper such as
 * STTrueFalseBlank, XmlInteger or XmlString. set… cases take a plain value such as BigInteger,
 * String or STTrueFalseBlank.Enum and overwrite the element at the index, and insert… cases add a
 * new element at that index.
 */
package app.dispatch2;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/** Sets or inserts an indexed client data element; the selector picks which one. */
public final class ClientDataXmlSetter implements BiConsumer {
    /**
     * The same live object the caller passed in, so writes go straight into it.
     */
    public final CTClientDataImpl clientData;
    /**
     * Cases 0 to 28 are explicit. Every other value reaches the default, which writes an
     * STTrueFalseBlank.Enum through setAutoScaleArray.
     */
    public final int selector;

    public ClientDataXmlSetter(CTClientDataImpl clientData, int selector) {
        this.selector = selector;
        this.clientData = clientData;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Unboxed once for all cases, so a non-Integer index throws ClassCastException and null
        // throws NullPointerException before any write.
        int i = ((Integer) obj).intValue();
        switch (this.selector) {
            case 0:
                // The value is cast inside each case just before the call, so a value of the wrong
                // type for the chosen selector throws ClassCastException with nothing written. For
                // example, selector 8 expects a String and selector 9 an XmlInteger.
                this.clientData.xsetRecalcAlwaysArray(i, (STTrueFalseBlank) obj2);
                return;
            case 1:
                this.clientData.setValidIdsArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 2:
                // Pairs such as 1 and 2 address the same list: the set case replaces the element
                // at the index, and the insert case adds one there.
                this.clientData.insertValidIds(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 3:
                this.clientData.xsetMapOCXArray(i, (STTrueFalseBlank) obj2);
                return;
            case 4:
                this.clientData.setSecretEditArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 5:
                this.clientData.insertSecretEdit(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 6:
                this.clientData.xsetFirstButtonArray(i, (STTrueFalseBlank) obj2);
                return;
            case 7:
                this.clientData.xsetDefaultSizeArray(i, (STTrueFalseBlank) obj2);
                return;
            case 8:
                this.clientData.setFmlaMacroArray(i, (String) obj2);
                return;
            case 9:
                this.clientData.xsetWidthMinArray(i, (XmlInteger) obj2);
                return;
            case 10:
                this.clientData.insertFmlaMacro(i, (String) obj2);
                return;
            case 11:
                this.clientData.setTextHAlignArray(i, (String) obj2);
                return;
            case 12:
                this.clientData.insertTextHAlign(i, (String) obj2);
                return;
            case 13:
                this.clientData.setJustLastXArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 14:
                this.clientData.insertJustLastX(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 15:
                this.clientData.xsetPageArray(i, (XmlInteger) obj2);
                return;
            case 16:
                this.clientData.setCameraArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 17:
                this.clientData.insertCamera(i, (STTrueFalseBlank.Enum) obj2);
                return;
            case 18:
                this.clientData.xsetRowArray(i, (XmlInteger) obj2);
                return;
            case 19:
                this.clientData.setColumnArray(i, (BigInteger) obj2);
                return;
            case 20:
                this.clientData.insertColumn(i, (BigInteger) obj2);
                return;
            case 21:
                this.clientData.xsetColHiddenArray(i, (STTrueFalseBlank) obj2);
                return;
            case 22:
                this.clientData.xsetLCTArray(i, (XmlString) obj2);
                return;
            case 23:
                this.clientData.setVTEditArray(i, (BigInteger) obj2);
                return;
            case 24:
                this.clientData.insertVTEdit(i, (BigInteger) obj2);
                return;
            case 25:
                this.clientData.setFmlaLinkArray(i, (String) obj2);
                return;
            case 26:
                this.clientData.insertFmlaLink(i, (String) obj2);
                return;
            case 27:
                this.clientData.xsetUIObjArray(i, (STTrueFalseBlank) obj2);
                return;
            case 28:
                this.clientData.xsetColoredArray(i, (STTrueFalseBlank) obj2);
                return;
            default:
                this.clientData.setAutoScaleArray(i, (STTrueFalseBlank.Enum) obj2);
                return;
        }
    }
}
