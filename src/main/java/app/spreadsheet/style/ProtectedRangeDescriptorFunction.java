/*
 * Wraps a protected range element as a Function: apply unboxes an Integer index and, by the
 * ordinal fixed at construction, returns the security descriptor at that index as plain text,
 * returns its xget typed form, or inserts a new descriptor there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

/** Gets or inserts a security descriptor at an index; the ordinal picks which one. */
public final class ProtectedRangeDescriptorFunction implements Function {

    public final int ordinal;
    public final CTProtectedRangeImpl target;

    public ProtectedRangeDescriptorFunction(final CTProtectedRangeImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        final int idx = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getSecurityDescriptorArray(idx);
                break;
            case 1:
                rval = target.xgetSecurityDescriptorArray(idx);
                break;
            // Ordinals other than 0 and 1 insert.
            default:
                rval = target.insertNewSecurityDescriptor(idx);
                break;
        }
        return rval;
    }
}
