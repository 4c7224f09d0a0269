/*
 * Adapts the indexed setters of one CTShapetypeImpl to a BiConsumer, so the caller supplies only a
 * position and a replacement element. The kind, fixed at construction, picks which of fourteen
 * child lists receives the value. accept unboxes the index and casts the value to that list's
 * element type before calling the setter.
 */
package app.vml.adapters;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.office.word.CTAnchorLock;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTShadow;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.BiConsumer;

// Sets the element at an index of the shape type list that kind selects.
public final class ShapeTypeArraySetter implements BiConsumer {
    /**
     * Values 0 to 12 select their own lists. 13 and every other value, negatives included, fall
     * through to the path list.
     */
    public final int kind;
    /**
     * Typed to the concrete shape type class, so accept casts only its arguments, never the
     * container.
     */
    public final CTShapetypeImpl target;

    public ShapeTypeArraySetter(CTShapetypeImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A null index throws NullPointerException on unboxing. A value of the wrong element type for
     * kind throws ClassCastException before the setter is called, so the list is left unchanged.
     * Example: kind 4 with index 0 calls setFillArray(0, value) on the fill list.
     */
    @Override
    public final void accept(Object index, Object value) {
        switch (kind) {
            case 0:
                target.setWrapArray((Integer) index, (CTWrap) value);
                break;
            case 1:
                target.setTextpathArray((Integer) index, (CTTextPath) value);
                break;
            case 2:
                target.setLockArray((Integer) index, (CTLock) value);
                break;
            case 3:
                target.setHandlesArray((Integer) index, (CTHandles) value);
                break;
            case 4:
                target.setFillArray((Integer) index, (CTFill) value);
                break;
            case 5:
                target.setStrokeArray((Integer) index, (CTStroke) value);
                break;
            case 6:
                target.setFormulasArray((Integer) index, (CTFormulas) value);
                break;
            case 7:
                target.setTextboxArray((Integer) index, (CTTextbox) value);
                break;
            case 8:
                target.setClientDataArray((Integer) index, (CTClientData) value);
                break;
            case 9:
                target.setAnchorlockArray((Integer) index, (CTAnchorLock) value);
                break;
            case 10:
                target.setShadowArray((Integer) index, (CTShadow) value);
                break;
            case 11:
                target.setImagedataArray((Integer) index, (CTImageData) value);
                break;
            case 12:
                target.setSignaturelineArray((Integer) index, (CTSignatureLine) value);
                break;
            // Also catches out-of-range kinds, so a bad kind writes to the path list and fails
            // only if value is not a CTPath.
            default:
                target.setPathArray((Integer) index, (CTPath) value);
                break;
        }
    }
}
