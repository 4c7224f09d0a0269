/*
 * Replaces the child element at a boxed index of a CTGroupImpl with a supplied object, with the
 * element kind fixed by the constructor's selector. As a raw BiConsumer it takes both the index
 * and the new element as Object, and it casts the element to the schema type of the chosen kind.
 * Its numbering is its own: 0 is signatureline, as in the remover, but from 1 on the kinds differ.
 * None of GroupElementAccessor, GroupElementRemover or GroupSizeSupplier handles shapetype or
 * shape, which appear only here.
 */
package app.vml.adapters;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.office.word.CTAnchorLock;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTLine;
import com.microsoft.schemas.vml.CTOval;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTRect;
import com.microsoft.schemas.vml.CTRoundRect;
import com.microsoft.schemas.vml.CTShadow;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTShapetype;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

/** Sets a child element of a VML group at the given index; the selector picks the element kind. */
public final class GroupElementSetter implements BiConsumer {
    public final CTGroupImpl target;
    public final int selector;

    public GroupElementSetter(CTGroupImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final void accept(final Object index, final Object arg) {
        // The index is unboxed first, so a bad index fails before arg is cast or the group
        // changes.
        int ix = (int) index;
        // Each branch casts arg to its kind's element type before the setter runs; an arg of
        // another type throws ClassCastException and the group is left unchanged.
        switch(selector) {
            case  0: target.setSignaturelineArray(ix, (CTSignatureLine) arg); break;
            case  1: target.setRectArray(ix, (CTRect) arg); break;
            case  2: target.setHandlesArray(ix, (CTHandles) arg); break;
            case  3: target.setRoundrectArray(ix, (CTRoundRect) arg); break;
            case  4: target.setTextpathArray(ix, (CTTextPath) arg); break;
            case  5: target.setTextboxArray(ix, (CTTextbox) arg); break;
            case  6: target.setLineArray(ix, (CTLine) arg); break;
            case  7: target.setShadowArray(ix, (CTShadow) arg); break;
            case  8: target.setPathArray(ix, (CTPath) arg); break;
            case  9: target.setLockArray(ix, (CTLock) arg); break;
            case 10: target.setGroupArray(ix, (CTGroup) arg); break;
            case 11: target.setWrapArray(ix, (CTWrap) arg); break;
            case 12: target.setFormulasArray(ix, (CTFormulas) arg); break;
            case 13: target.setClientDataArray(ix, (CTClientData) arg); break;
            case 14: target.setAnchorlockArray(ix, (CTAnchorLock) arg); break;
            case 15: target.setStrokeArray(ix, (CTStroke) arg); break;
            case 16: target.setFillArray(ix, (CTFill) arg); break;
            case 17: target.setOvalArray(ix, (CTOval) arg); break;
            case 18: target.setImagedataArray(ix, (CTImageData) arg); break;
            case 19: target.setShapetypeArray(ix, (CTShapetype) arg); break;
            // Selector 20 and any value outside 0 to 19 land here, so arg must then be a CTShape.
            default: target.setShapeArray(ix, (CTShape) arg);
        }
    }
}
