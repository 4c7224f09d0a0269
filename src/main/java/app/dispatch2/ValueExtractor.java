/*
 * Bundles unrelated single-argument operations from XmlBeans and POI behind one Function, with the
 * selector fixed at construction picking which one runs on the argument. Cases 1 to 19 pass the
 * argument as a DomImpl.Dom to a static DomImpl helper, and 0 and 20 read from XmlBeans values.
 * Cases 21 to 26 copy or identify POI spreadsheet records and ranges, and the default renders an
 * XmlError as text. Unlike the client data adapters, it keeps no target object, so everything
 * comes from the argument.
 */
package app.dispatch2;

import java.util.function.Function;

import org.apache.poi.hssf.record.ExtSSTRecord;
import org.apache.poi.hssf.record.HSSFRecordTypes;
import org.apache.poi.hssf.record.SubRecord;
import org.apache.poi.hssf.util.CellRangeAddress8Bit;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.values.TypeStoreUser;

/** Single-argument function whose operation is chosen by the selector. */
public final class ValueExtractor implements Function {
    /**
     * Values 0 to 26 select their own case; any other value treats the argument as an XmlError.
     */
    public final int selector;

    public ValueExtractor(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument type must match the selector. Each case casts before use, so a
                // mismatch throws ClassCastException.
                return ((SimpleValue) obj).getBigIntegerValue();
            case 1:
                // Primitive results such as this length and the boolean of case 11 are boxed so
                // the Function can return them as Object.
                return Integer.valueOf(DomImpl.attributes_getLength((DomImpl.Dom) obj));
            case 2:
                return DomImpl.document_getDocumentElement((DomImpl.Dom) obj);
            case 3:
                return DomImpl.impl_saajCallback_ensureSoapTextNode((DomImpl.Dom) obj);
            case 4:
                return DomImpl.node_getParentNode((DomImpl.Dom) obj);
            case 5:
                return DomImpl.document_createDocumentFragment((DomImpl.Dom) obj);
            case 6:
                return DomImpl.node_getOwnerDocument((DomImpl.Dom) obj);
            case 7:
                return DomImpl.node_getPreviousSibling((DomImpl.Dom) obj);
            case 8:
                return DomImpl.node_getFirstChild((DomImpl.Dom) obj);
            case 9:
                return DomImpl.getXmlStreamReader((DomImpl.Dom) obj);
            case 10:
                return DomImpl.document_getDoctype((DomImpl.Dom) obj);
            case 11:
                return Boolean.valueOf(DomImpl.node_hasAttributes((DomImpl.Dom) obj));
            case 12:
                return DomImpl.impl_saajCallback_getSaajData((DomImpl.Dom) obj);
            case 13:
                return DomImpl.node_getNextSibling((DomImpl.Dom) obj);
            case 14:
                return DomImpl.childNodes_getLength((DomImpl.Dom) obj);
            case 15:
                return DomImpl.getXmlCursor((DomImpl.Dom) obj);
            case 16:
                return DomImpl.attr_getOwnerElement((DomImpl.Dom) obj);
            case 17:
                return DomImpl.node_getLastChild((DomImpl.Dom) obj);
            case 18:
                return DomImpl.getXmlObject((DomImpl.Dom) obj);
            case 19:
                return DomImpl.node_getNodeValue((DomImpl.Dom) obj);
            case 20:
                return ((TypeStoreUser) obj).get_store();
            case 21:
                // Builds a new record through the copy constructor rather than returning the
                // argument, so the caller gets a separate instance.
                return new ExtSSTRecord.InfoSubRecord((ExtSSTRecord.InfoSubRecord) obj);
            case 22:
                return ((CellRangeAddress) obj).copy();
            case 23:
                // The sid is boxed into an Integer, and case 26 does the same for sub-record
                // types.
                return Integer.valueOf(((HSSFRecordTypes) obj).getSid());
            case 24:
                return ((SubRecord) obj).copy();
            case 25:
                return ((CellRangeAddress8Bit) obj).copy();
            case 26:
                return Integer.valueOf(((SubRecord.SubRecordTypes) obj).getSid());
            default:
                return ((XmlError) obj).toString();
        }
    }
}
