/*
 * Maps an int to an object by forwarding it, unchanged, to one of thirty static one-argument
 * methods chosen by the index fixed at construction. The targets are spread over
 * SchemaTypeSystemImpl, three Stsc resolver classes and CTClientDataImpl. The int is not checked
 * here, and whatever the chosen method returns is handed back as is. Apart from the index, the
 * class holds no state.
 */
package dravazo;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;
import org.apache.xmlbeans.impl.schema.StscComplexTypeResolver;
import org.apache.xmlbeans.impl.schema.StscResolver;
import org.apache.xmlbeans.impl.schema.StscSimpleTypeResolver;

public final class SchemaTypeArrayFunction implements IntFunction {
    public final int caseIndex;

    public SchemaTypeArrayFunction(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(int n) {
        // Indexes 0 to 9 go to SchemaTypeSystemImpl, 10 to 12 to the three resolvers, and 13 to 28
        // to CTClientDataImpl. Anything else, such as 29 or -1, reaches CTClientDataImpl.C0.
        switch (this.caseIndex) {
            case 0:
                // The result is typed only as Object, so the caller must cast it to whatever type
                // the selected method actually returns.
                return SchemaTypeSystemImpl.l(n);
            case 1:
                return SchemaTypeSystemImpl.o(n);
            case 2:
                return SchemaTypeSystemImpl.n(n);
            case 3:
                return SchemaTypeSystemImpl.k(n);
            case 4:
                return SchemaTypeSystemImpl.g(n);
            case 5:
                return SchemaTypeSystemImpl.f(n);
            case 6:
                return SchemaTypeSystemImpl.d(n);
            case 7:
                return SchemaTypeSystemImpl.e(n);
            case 8:
                return SchemaTypeSystemImpl.h(n);
            case 9:
                return SchemaTypeSystemImpl.m(n);
            case 10:
                // Cases 10 to 12 each call a method named a, but on three different classes. Only
                // the case number tells them apart.
                return StscComplexTypeResolver.a(n);
            case 11:
                return StscResolver.a(n);
            case 12:
                return StscSimpleTypeResolver.a(n);
            case 13:
                // From here on, every case, the default included, targets CTClientDataImpl:
                // seventeen methods in all.
                return CTClientDataImpl.P(n);
            case 14:
                return CTClientDataImpl.t0(n);
            case 15:
                return CTClientDataImpl.U(n);
            case 16:
                return CTClientDataImpl.Y0(n);
            case 17:
                return CTClientDataImpl.N1(n);
            case 18:
                return CTClientDataImpl.S1(n);
            case 19:
                return CTClientDataImpl.p1(n);
            case 20:
                return CTClientDataImpl.k0(n);
            case 21:
                return CTClientDataImpl.A1(n);
            case 22:
                return CTClientDataImpl.s1(n);
            case 23:
                return CTClientDataImpl.a0(n);
            case 24:
                return CTClientDataImpl.Y(n);
            case 25:
                return CTClientDataImpl.L0(n);
            case 26:
                return CTClientDataImpl.M1(n);
            case 27:
                return CTClientDataImpl.F1(n);
            case 28:
                return CTClientDataImpl.v(n);
            // Every index above 28 currently lands here. Inserting a new numbered case before the
            // default would change what that index does for existing callers.
            default:
                return CTClientDataImpl.C0(n);
        }
    }
}
