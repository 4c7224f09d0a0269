/*
 * Implements ValueEncoder for two value kinds. The construction-time selector chooses between a
 * JSON builder routine for Strings (selector 0) and one for Booleans (any other value).
 */
package encoders.firebase;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class ValueEncoderAdapter implements ValueEncoder {
    // Chooses which of the delegated encoders encode() uses.
    public final int selector;

    public  ValueEncoderAdapter (int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final  void encode(Object object, Object context) throws IOException {
        switch (this.selector) {
            case 0: {
                // The value's cast must match the selector. For example, a Boolean given to a
                // selector-0 instance throws ClassCastException.
                JsonDataEncoderBuilder.c((String)object, (ValueEncoderContext)context);
                break;
            }
            default: {
                JsonDataEncoderBuilder.a((Boolean)object, (ValueEncoderContext)context);
            }
        }
    }
}
