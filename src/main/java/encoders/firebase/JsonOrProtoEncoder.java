/*
 * Implements ObjectEncoder by forwarding the value and its context to one of two static routines.
 * One sits under the JSON builder and one under the protobuf builder, and the integer fixed at
 * construction selects between them.
 */
package encoders.firebase;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class JsonOrProtoEncoder implements ObjectEncoder {
    // Chooses which of the delegated encoders encode() uses.
    public final int selector;

    public  JsonOrProtoEncoder (int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final  void encode(Object object, Object subscriber) {
        int selector = this.selector;
        // The second parameter is typed Object, so it is cast once here. A
        // non-ObjectEncoderContext argument throws ClassCastException before any encoding starts.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)subscriber;
        switch (selector) {
            case 0: {
                JsonDataEncoderBuilder.b(object, objectEncoderContext);
                break;
            }
            default: {
                // Any selector other than 0 takes this branch.
                ProtobufEncoder.Builder.a(object, objectEncoderContext);
            }
        }
    }
}
