package app.lambda.adapters;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.impl.store.Cursor;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.zwobble.mammoth.internal.styles.HtmlPathElement;

/**
 * Supplier that forwards to a static helper chosen by {@code kind},
 * passing the two captured values.
 *
 * Kinds:
 *  0  → HtmlPathElement.a(HtmlPathElement, Supplier)
 *  1  → Cursor.B(Cursor, XmlBookmark)
 *  other → DomImpl.j0(Consumer, Dom)
 */
public final class DispatchSupplier implements Supplier {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Target comes before argument, but kind is last in the parameter list even though it is
     * assigned first.
     */
    public DispatchSupplier(Object target, Object argument, int kind) {
        this.kind = kind; this.target = target; this.argument = argument;
    }

    @Override
    public final Object get() {
        // Arguments are cast only here, at call time, so a wrong type given to the constructor
        // surfaces as ClassCastException from get, not at construction.
        switch (kind) {
            case 0: return HtmlPathElement.a((HtmlPathElement) target, (Supplier) argument);
            case 1: return Cursor.B((Cursor) target, (XmlCursor.XmlBookmark) argument);
            // Every kind other than 0 and 1 lands here, so an unexpected kind still calls this
            // helper instead of failing.
            default: return DomImpl.j0((Consumer) target, (DomImpl.Dom) argument);
        }
    }
}
