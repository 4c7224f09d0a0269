/*
 * Wraps one CTOvalImpl so a Function can read, or create and return, the child element at a
 * position in one of its repeated-element lists. The kind, fixed at construction, picks both the
 * list and whether the call reads an existing element or inserts a new one.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

// Gets or inserts the element at an index of the oval list that kind selects.
public final class ShapeElementAccessor implements Function {
    public final int kind;
    public final CTOvalImpl target;

    public ShapeElementAccessor(CTOvalImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The index is unboxed, so null throws NullPointerException. Example: kind 8 with index 1
     * returns the existing element at position 1 of the path list, while kind 9 with index 1
     * inserts a new path there and returns it. Kinds 0 and 7 only insert, and any kind above 14 or
     * below 0 inserts formulas.
     */
    @Override
    public final Object apply(Object index) {
        switch (kind) {
            case 0:
                return target.insertNewTextdata((Integer) index);
            case 1:
                return target.getImagedataArray((Integer) index);
            case 2:
                return target.insertNewImagedata((Integer) index);
            case 3:
                return target.getClientDataArray((Integer) index);
            case 4:
                return target.insertNewClientData((Integer) index);
            case 5:
                return target.getLockArray((Integer) index);
            case 6:
                return target.insertNewLock((Integer) index);
            case 7:
                return target.insertNewWrap((Integer) index);
            case 8:
                return target.getPathArray((Integer) index);
            case 9:
                return target.insertNewPath((Integer) index);
            case 10:
                return target.getHandlesArray((Integer) index);
            case 11:
                return target.insertNewHandles((Integer) index);
            case 12:
                return target.getFillArray((Integer) index);
            case 13:
                return target.insertNewFill((Integer) index);
            case 14:
                return target.getFormulasArray((Integer) index);
            default:
                return target.insertNewFormulas((Integer) index);
        }
    }
}
