/*
 * An IntFunction whose behaviour is fixed at construction by an integer kind: each apply call
 * passes its int argument unchanged to one static method picked by that kind and returns that
 * method's result. Kinds 0 through 28 each name one call, and every other value, negatives
 * included, goes to a single fallback. Because kind is final, one instance always makes the same
 * call, so a caller chooses the target once by choosing the kind.
 */
package app.vector;

import java.util.function.IntFunction;

import org.apache.poi.poifs.filesystem.POIFSDocumentPath;
import org.apache.poi.sl.draw.DrawPaint;
import org.apache.poi.ss.formula.eval.forked.ForkedEvaluator;
import org.apache.poi.ss.formula.functions.Frequency;
import org.apache.poi.util.CodepointsUtil;
import org.apache.xmlbeans.impl.config.BindingConfigImpl;
import org.apache.xmlbeans.impl.config.InterfaceExtensionImpl;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.w3.x2000.x09.xmldsig.impl.TransformTypeImpl;

public final class VectorArrayFactory implements IntFunction {
    /**
     * Selects the target method. It is not checked, so an unknown kind is not an error and simply
     * takes the fallback call.
     */
    public final int kind;

    public VectorArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int i) {
        // For example, kind 12 with i = 3 returns CTAuthorsImpl.q(3), and kind 29 with i = 3
        // returns SchemaTypeSystemImpl.b(3).
        switch (this.kind) {
            // Kinds 0 to 10 all call static methods of CTVectorImpl; the remaining kinds are
            // spread over other classes.
            case 0: {
                return CTVectorImpl.y(i);
            }
            case 1: {
                return CTVectorImpl.D(i);
            }
            case 2: {
                return CTVectorImpl.t(i);
            }
            case 3: {
                return CTVectorImpl.q(i);
            }
            case 4: {
                return CTVectorImpl.s(i);
            }
            case 5: {
                return CTVectorImpl.J(i);
            }
            case 6: {
                return CTVectorImpl.M(i);
            }
            case 7: {
                return CTVectorImpl.L(i);
            }
            case 8: {
                return CTVectorImpl.P(i);
            }
            case 9: {
                return CTVectorImpl.r(i);
            }
            case 10: {
                return CTVectorImpl.O(i);
            }
            case 11: {
                return POIFSDocumentPath.b(i);
            }
            case 12: {
                return CTAuthorsImpl.q(i);
            }
            case 13: {
                return CTAuthorsImpl.r(i);
            }
            case 14: {
                return CTCfRuleImpl.r(i);
            }
            case 15: {
                return CTCfRuleImpl.q(i);
            }
            case 16: {
                return CTProtectedRangeImpl.r(i);
            }
            case 17: {
                return CTProtectedRangeImpl.q(i);
            }
            case 18: {
                return DrawPaint.c(i);
            }
            case 19: {
                return TransformTypeImpl.q(i);
            }
            case 20: {
                return TransformTypeImpl.r(i);
            }
            case 21: {
                return ForkedEvaluator.b(i);
            }
            case 22: {
                return Frequency.a(i);
            }
            case 23: {
                return CodepointsUtil.a(i);
            }
            case 24: {
                return BindingConfigImpl.a(i);
            }
            case 25: {
                return InterfaceExtensionImpl.e(i);
            }
            case 26: {
                return InterfaceExtensionImpl.b(i);
            }
            case 27: {
                return InterfaceExtensionImpl.c(i);
            }
            case 28: {
                return InterfaceExtensionImpl.g(i);
            }
        }
        // Reached only for kinds outside 0 to 28, as every case above returns.
        return SchemaTypeSystemImpl.b(i);
    }
}
