/*
 * Wraps a protected range element as a BiConsumer taking an Integer index and a value; the ordinal
 * fixed at construction chooses to overwrite the descriptor at that index with a String, insert a
 * String descriptor at that index, or overwrite it with an XmlString.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

/** Sets or inserts a security descriptor at an index; the ordinal picks which one. */
public final class ProtectedRangeDescriptorSetter implements BiConsumer {

    public final int ordinal;
    public final CTProtectedRangeImpl target;

    public ProtectedRangeDescriptorSetter(final CTProtectedRangeImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        final int idx = (Integer) index;
        switch (ordinal) {
            case 0: {
                final String arg = (String) value;
                target.setSecurityDescriptorArray(idx, arg);
                break;
            }
            case 1: {
                final String arg = (String) value;
                target.insertSecurityDescriptor(idx, arg);
                break;
            }
            // Any ordinal other than 0 and 1 expects an XmlString and uses xset; passing a String
            // here throws ClassCastException.
            default: {
                final XmlString arg = (XmlString) value;
                target.xsetSecurityDescriptorArray(idx, arg);
                break;
            }
        }
    }
}
