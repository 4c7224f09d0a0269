/*
 * A BiConsumer that writes one element of a CTVectorImpl: the first argument is an Integer index,
 * the second is the value, and the kind fixed at construction picks the typed method. set…Array
 * replaces the element at the index, xset…Array replaces it from an XmlBeans typed object, and
 * insert… adds a new element at the index so later ones move up by one. Each value is cast to the
 * exact type its method needs, so the caller must box it to match the kind.
 */
package app.vector;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlDouble;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.XmlUnsignedLong;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CTVariant;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VectorSetter implements BiConsumer {
    // Not checked; kind 25 and any value outside 0 to 24 take the default xsetBstrArray branch.
    public final int kind;
    public final CTVectorImpl vector;

    public VectorSetter(CTVectorImpl vector, int kind) {
        this.kind = kind;
        this.vector = vector;
    }

    @Override
    public final void accept(Object object, Object object2) {
        // A null or non-Integer index fails here, before anything is written.
        int index = ((Integer) object).intValue();
        // Casts use exact wrapper types: kind 15 needs a Byte, and passing an Integer 5 throws
        // ClassCastException rather than being narrowed.
        switch (this.kind) {
            // The ui4 cases take a Long, since unsigned 32-bit values up to 4294967295 do not fit
            // in an int; for example, kind 1 with (0, 7L) puts 7 at the front.
            case 0: {
                vector.setUi4Array(index, ((Long) object2).longValue());
                return;
            }
            case 1: {
                vector.insertUi4(index, ((Long) object2).longValue());
                return;
            }
            case 2: {
                vector.xsetLpwstrArray(index, ((XmlString) object2));
                return;
            }
            case 3: {
                vector.xsetFiletimeArray(index, ((XmlDateTime) object2));
                return;
            }
            case 4: {
                vector.xsetLpstrArray(index, ((XmlString) object2));
                return;
            }
            case 5: {
                vector.setR8Array(index, ((Double) object2).doubleValue());
                return;
            }
            case 6: {
                vector.insertR8(index, ((Double) object2).doubleValue());
                return;
            }
            case 7: {
                vector.xsetI4Array(index, ((XmlInt) object2));
                return;
            }
            // The ui8 cases take a BigInteger, as unsigned 64-bit values can exceed
            // Long.MAX_VALUE.
            case 8: {
                vector.setUi8Array(index, ((BigInteger) object2));
                return;
            }
            case 9: {
                vector.insertUi8(index, ((BigInteger) object2));
                return;
            }
            case 10: {
                vector.xsetUi8Array(index, ((XmlUnsignedLong) object2));
                return;
            }
            case 11: {
                vector.xsetR8Array(index, ((XmlDouble) object2));
                return;
            }
            case 12: {
                vector.setVariantArray(index, ((CTVariant) object2));
                return;
            }
            case 13: {
                vector.setI8Array(index, ((Long) object2).longValue());
                return;
            }
            case 14: {
                vector.insertI8(index, ((Long) object2).longValue());
                return;
            }
            case 15: {
                vector.setI1Array(index, ((Byte) object2).byteValue());
                return;
            }
            case 16: {
                vector.insertI1(index, ((Byte) object2).byteValue());
                return;
            }
            case 17: {
                vector.setI4Array(index, ((Integer) object2).intValue());
                return;
            }
            case 18: {
                vector.xsetUi4Array(index, ((XmlUnsignedInt) object2));
                return;
            }
            case 19: {
                vector.insertI4(index, ((Integer) object2).intValue());
                return;
            }
            case 20: {
                vector.xsetR4Array(index, ((XmlFloat) object2));
                return;
            }
            // The cy cases take the value as a String, not as a number.
            case 21: {
                vector.setCyArray(index, ((String) object2));
                return;
            }
            case 22: {
                vector.insertCy(index, ((String) object2));
                return;
            }
            // The ui1 cases take a Short, since unsigned 8-bit values up to 255 exceed the byte
            // maximum of 127.
            case 23: {
                vector.setUi1Array(index, ((Short) object2).shortValue());
                return;
            }
            case 24: {
                vector.insertUi1(index, ((Short) object2).shortValue());
                return;
            }
            // Catches kind 25 and every kind not listed above.
            default: {
                vector.xsetBstrArray(index, ((XmlString) object2));
                return;
            }
        }
    }
}
