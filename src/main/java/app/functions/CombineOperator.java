/*
 * Raw BinaryOperator whose apply casts both operands to the type picked by kind and returns the
 * merged result. Kinds other than 0 and 1 go to StscComplexTypeResolver.c with the operands
 * uncast.
 */
package app.functions;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;
import org.apache.xmlbeans.impl.schema.StscComplexTypeResolver;

// Merges two values in the way chosen by kind.
public final class CombineOperator implements BinaryOperator {
    public final int kind;

    public CombineOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply( Object left, Object right ) {
        switch (kind) {
            default:
                return StscComplexTypeResolver.c(left, right);
            case 0:
                // Both operands must be table builders, and the result is whatever combine returns
                // on the left one.
                return ((ImmutableTable.Builder) left).combine( (ImmutableTable.Builder) right );
            case 1:
                return SchemaTypeSystemImpl.a((SchemaComponent.Ref) left, (SchemaComponent.Ref) right);
        }
    }
}
