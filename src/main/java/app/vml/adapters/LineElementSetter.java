/*
 * Replaces the element at an index in one child list of a CTLineImpl. It is a BiConsumer that
 * takes the Integer index and the new element. kind picks the list and fixes the type the element
 * is cast to before the setter runs.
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
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

// BiConsumer adapters for CTLineImpl element list (setter layer)
public final class LineElementSetter implements BiConsumer {
    /**
     * Kinds 0 to 12 each name one list, and any other value sets anchorlock. The numbering differs
     * from ShapeElementSetter for the same element types, and only kind 1 (wrap) means the same in
     * both. So kind 0 sets a signature line here but image data there.
     */
    public final int kind;
    public final CTLineImpl target;

    public LineElementSetter(final CTLineImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object idx, Object item) {
        int index = (Integer) idx;
        switch (kind) {
            // An item of the wrong type throws ClassCastException before the target changes. A
            // null item passes the cast and reaches the setter as null.
            case 0 -> target.setSignaturelineArray(index, (CTSignatureLine) item);
            case 1 -> target.setWrapArray(index, (CTWrap) item);
            case 2 -> target.setHandlesArray(index, (CTHandles) item);
            case 3 -> target.setShadowArray(index, (CTShadow) item);
            case 4 -> target.setFormulasArray(index, (CTFormulas) item);
            case 5 -> target.setStrokeArray(index, (CTStroke) item);
            case 6 -> target.setImagedataArray(index, (CTImageData) item);
            case 7 -> target.setClientDataArray(index, (CTClientData) item);
            case 8 -> target.setFillArray(index, (CTFill) item);
            case 9 -> target.setTextpathArray(index, (CTTextPath) item);
            case 10 -> target.setPathArray(index, (CTPath) item);
            case 11 -> target.setTextboxArray(index, (CTTextbox) item);
            case 12 -> target.setLockArray(index, (CTLock) item);
            default -> target.setAnchorlockArray(index, (CTAnchorLock) item);  // case 13
        }
    }
}
