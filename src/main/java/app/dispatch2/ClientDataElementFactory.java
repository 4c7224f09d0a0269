/*
 * Maps an int straight to the result of one static method on CTClientDataImpl, wrapping that
 * class's helpers as an IntFunction so callers can pass them around as values. The selector is
 * fixed at construction and chooses the helper. The int is passed through unchanged and the
 * helper's result is returned as is, with no checks added here.
 */
package app.dispatch2;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

/** Int function delegating to one of the client data static helpers, chosen by the selector. */
public final class ClientDataElementFactory implements IntFunction {
    /**
     * Read on every call and never changed. Values 0 to 28 select their own helper, and anything
     * else selects the helper in the default branch.
     */
    public final int selector;

    public ClientDataElementFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(int i) {
        // Unlike the sibling adapters, no CTClientDataImpl instance is held. Only the selector and
        // the int reach the static helper.
        switch (this.selector) {
            case 0:
                return CTClientDataImpl.f1(i);
            case 1:
                return CTClientDataImpl.C(i);
            case 2:
                return CTClientDataImpl.E0(i);
            case 3:
                return CTClientDataImpl.g1(i);
            case 4:
                return CTClientDataImpl.D1(i);
            case 5:
                return CTClientDataImpl.A0(i);
            case 6:
                return CTClientDataImpl.Q(i);
            case 7:
                return CTClientDataImpl.a1(i);
            case 8:
                return CTClientDataImpl.K(i);
            case 9:
                return CTClientDataImpl.l0(i);
            case 10:
                return CTClientDataImpl.V(i);
            case 11:
                return CTClientDataImpl.P1(i);
            case 12:
                return CTClientDataImpl.m1(i);
            case 13:
                return CTClientDataImpl.m0(i);
            case 14:
                return CTClientDataImpl.d0(i);
            case 15:
                return CTClientDataImpl.i0(i);
            case 16:
                return CTClientDataImpl.r1(i);
            case 17:
                return CTClientDataImpl.x(i);
            case 18:
                return CTClientDataImpl.w1(i);
            case 19:
                return CTClientDataImpl.i1(i);
            case 20:
                return CTClientDataImpl.q0(i);
            case 21:
                return CTClientDataImpl.u(i);
            case 22:
                return CTClientDataImpl.E1(i);
            case 23:
                return CTClientDataImpl.S0(i);
            case 24:
                return CTClientDataImpl.k1(i);
            case 25:
                return CTClientDataImpl.I1(i);
            case 26:
                return CTClientDataImpl.z0(i);
            case 27:
                return CTClientDataImpl.O0(i);
            case 28:
                return CTClientDataImpl.H1(i);
            default:
                return CTClientDataImpl.n1(i);
        }
    }
}
