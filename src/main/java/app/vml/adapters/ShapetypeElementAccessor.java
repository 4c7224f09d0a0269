/*
 * Gets or inserts one child element of a CTShapetypeImpl at a boxed index; the selector given at
 * construction chooses the element kind and whether an existing element is read or a new one
 * inserted. Client data and borderleft can only be inserted here, while the other kinds come as
 * get-and-insert pairs.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

/** Gets or inserts a child element of a VML shapetype at the given index; the selector picks the element kind. */
public final class ShapetypeElementAccessor implements Function {
    public final CTShapetypeImpl target;
    public final int selector;

    public ShapetypeElementAccessor(CTShapetypeImpl target, int selector) {
        this.selector = selector; this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        // The index is unboxed first, so a null or non-Integer value throws before the shapetype
        // is touched.
        int ix = (int) index;
        switch(selector) {
            case  0: return target.insertNewClientData(ix);
            case  1: return target.getAnchorlockArray(ix);
            case  2: return target.insertNewAnchorlock(ix);
            case  3: return target.getShadowArray(ix);
            case  4: return target.insertNewShadow(ix);
            case  5: return target.getExtrusionArray(ix);
            case  6: return target.insertNewExtrusion(ix);
            case  7: return target.insertNewBorderleft(ix);
            case  8: return target.getSkewArray(ix);
            case  9: return target.insertNewSkew(ix);
            case 10: return target.getImagedataArray(ix);
            case 11: return target.insertNewImagedata(ix);
            case 12: return target.getSignaturelineArray(ix);
            case 13: return target.insertNewSignatureline(ix);
            case 14: return target.getPathArray(ix);
            // Selector 15 and any value outside 0 to 14 insert a new path element at ix.
            default: return target.insertNewPath(ix);
        }
    }
}
