/*
 * Replaces the element at an index in one child list of a CTShapeImpl. It is a BiConsumer that
 * takes the Integer index and the new element. kind selects both the setter and the type the
 * element is cast to, so the caller and kind must agree on the element type.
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
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.BiConsumer;

// BiConsumer adapters for CTShapeImpl (setter layer)
public final class ShapeElementSetter implements BiConsumer {
    /**
     * Kinds 0 to 12 each name one list, and any other value sets client data. The fourteen element
     * types are the same as in LineElementSetter but numbered differently: shadow is 11 here and 3
     * there.
     */
    public final int kind;
    public final CTShapeImpl target;

    public ShapeElementSetter(final CTShapeImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object idx, Object item) {
        int index = (Integer) idx;
        switch (kind) {
            // A wrongly typed item throws ClassCastException before the setter runs. A null item
            // passes the cast and is handed over as null.
            case 0 -> target.setImagedataArray(index, (CTImageData) item);
            case 1 -> target.setWrapArray(index, (CTWrap) item);
            case 2 -> target.setTextpathArray(index, (CTTextPath) item);
            case 3 -> target.setHandlesArray(index, (CTHandles) item);
            case 4 -> target.setLockArray(index, (CTLock) item);
            case 5 -> target.setFormulasArray(index, (CTFormulas) item);
            case 6 -> target.setTextboxArray(index, (CTTextbox) item);
            case 7 -> target.setFillArray(index, (CTFill) item);
            case 8 -> target.setAnchorlockArray(index, (CTAnchorLock) item);
            case 9 -> target.setSignaturelineArray(index, (CTSignatureLine) item);
            case 10 -> target.setStrokeArray(index, (CTStroke) item);
            case 11 -> target.setShadowArray(index, (CTShadow) item);
            case 12 -> target.setPathArray(index, (CTPath) item);
            default -> target.setClientDataArray(index, (CTClientData) item);  // case 13
        }
    }
}
