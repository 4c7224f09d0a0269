/*
 * Maps an integer index to one child element of a CTGroupImpl, either fetching an existing element
 * or inserting a new one at that position. The selector fixed at construction chooses both the
 * element kind and which of the two operations runs. Instances are raw Function objects, so
 * callers pass the index boxed and get the element back as Object to cast. Selector numbers here
 * belong to this class alone: the same number names a different kind in GroupElementRemover or
 * GroupSizeSupplier.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

/** Gets or inserts a child element of a VML group at the given index; the selector picks the element kind. */
public final class GroupElementAccessor implements java.util.function.Function {
    public final CTGroupImpl target;
    /**
     * Fixed at construction; 0 to 28 pick a case below, and any other value, including a negative
     * one, falls to the default.
     */
    public final int selector;

    public GroupElementAccessor(CTGroupImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        // Casting Object to int unboxes an Integer: a null index throws NullPointerException and a
        // boxed Long or Short throws ClassCastException, both before the group is touched.
        int ix = (int) index;
        // Gets and inserts are interleaved rather than split by parity; for example 3 reads the
        // rect at ix while 4 inserts a new rect there, and handles are read at 5 but inserted at
        // 14.
        switch(selector) {
            case  0: return target.getExtrusionArray(ix);
            case  1: return target.getSignaturelineArray(ix);
            case  2: return target.insertNewSignatureline(ix);
            case  3: return target.getRectArray(ix);
            case  4: return target.insertNewRect(ix);
            case  5: return target.getHandlesArray(ix);
            case  6: return target.getCalloutArray(ix);
            case  7: return target.insertNewCallout(ix);
            case  8: return target.getArcArray(ix);
            case  9: return target.insertNewArc(ix);
            case 10: return target.getClippathArray(ix);
            case 11: return target.insertNewClippath(ix);
            case 12: return target.getTextdataArray(ix);
            case 13: return target.insertNewTextdata(ix);
            case 14: return target.insertNewHandles(ix);
            case 15: return target.getRoundrectArray(ix);
            case 16: return target.insertNewRoundrect(ix);
            case 17: return target.getTextpathArray(ix);
            case 18: return target.insertNewTextpath(ix);
            case 19: return target.getTextboxArray(ix);
            case 20: return target.insertNewTextbox(ix);
            case 21: return target.getLineArray(ix);
            case 22: return target.insertNewLine(ix);
            case 23: return target.getCurveArray(ix);
            case 24: return target.insertNewCurve(ix);
            case 25: return target.getShadowArray(ix);
            case 26: return target.insertNewShadow(ix);
            case 27: return target.getBorderbottomArray(ix);
            case 28: return target.getPathArray(ix);
            // Catches every unlisted selector, so both 29 and -1 insert a new path at ix.
            default: return target.insertNewPath(ix);
        }
    }
}
