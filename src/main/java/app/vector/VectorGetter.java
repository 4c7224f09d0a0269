/*
 * A Function that reads from or grows one CTVectorImpl: its Integer argument is an element index,
 * and the kind fixed at construction picks which typed accessor receives that index. Following the
 * XmlBeans naming used here, get…Array returns the plain value, xget…Array returns the XML-typed
 * element object, and insertNew… inserts a new element at the index and returns it. Kinds in the
 * insertNew group therefore change the vector on every call, while the others only read it.
 */
package app.vector;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VectorGetter implements Function {
    // Picks the accessor; kinds 28 and above, and negative kinds, take the insertNewBstr fallback.
    public final int kind;
    public final CTVectorImpl vector;

    public VectorGetter(CTVectorImpl vector, int kind) {
        this.kind = kind;
        this.vector = vector;
    }

    @Override
    public final Object apply(Object object) {
        // The argument must be an Integer: null fails here with NullPointerException, and any
        // other type fails with ClassCastException.
        int index = ((Integer) object).intValue();
        // For example, kind 6 with argument 2 returns getR8Array(2), the r8 value at index 2,
        // while kind 15 with argument 2 inserts a new r8 element at index 2 and moves later ones
        // up.
        switch (this.kind) {
            case 0: {
                return vector.insertNewI1(index);
            }
            case 1: {
                return vector.xgetFiletimeArray(index);
            }
            case 2: {
                return vector.insertNewFiletime(index);
            }
            case 3: {
                return vector.xgetLpstrArray(index);
            }
            case 4: {
                return vector.insertNewLpwstr(index);
            }
            case 5: {
                return vector.insertNewLpstr(index);
            }
            case 6: {
                return vector.getR8Array(index);
            }
            case 7: {
                return vector.xgetI4Array(index);
            }
            case 8: {
                return vector.insertNewI4(index);
            }
            case 9: {
                return vector.getUi8Array(index);
            }
            case 10: {
                return vector.xgetErrorArray(index);
            }
            case 11: {
                return vector.insertNewError(index);
            }
            case 12: {
                return vector.xgetUi8Array(index);
            }
            case 13: {
                return vector.insertNewUi8(index);
            }
            case 14: {
                return vector.xgetR8Array(index);
            }
            case 15: {
                return vector.insertNewR8(index);
            }
            case 16: {
                return vector.getVariantArray(index);
            }
            case 17: {
                return vector.insertNewVariant(index);
            }
            case 18: {
                return vector.getI8Array(index);
            }
            case 19: {
                return vector.xgetUi4Array(index);
            }
            case 20: {
                return vector.getI1Array(index);
            }
            case 21: {
                return vector.getI4Array(index);
            }
            case 22: {
                return vector.xgetR4Array(index);
            }
            case 23: {
                return vector.insertNewR4(index);
            }
            case 24: {
                return vector.getCyArray(index);
            }
            case 25: {
                return vector.insertNewUi4(index);
            }
            case 26: {
                return vector.getUi1Array(index);
            }
            case 27: {
                return vector.xgetBstrArray(index);
            }
        }
        // Reached only when no case matched, since every case returns.
        return vector.insertNewBstr(index);
    }
}
