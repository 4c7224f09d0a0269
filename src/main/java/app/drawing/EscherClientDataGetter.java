/*
 * Supplier over a client data record: tag 0 passes it to the static method a, and every other tag
 * returns its remaining data, read again on each call.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherClientDataRecord;

public final class EscherClientDataGetter implements Supplier {
    public final int tag;
    public final EscherClientDataRecord clientData;
    public EscherClientDataGetter(final EscherClientDataRecord clientData, int tag) {
        this.tag = tag;
        this.clientData = clientData;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherClientDataRecord.a(clientData);
            default:
                return clientData.getRemainingData();
        }
    }
}
