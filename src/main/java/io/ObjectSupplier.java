/*
 * Returns an object of the kind chosen by an integer code at construction, so one class can serve
 * as many Supplier factories. The codes cover commons-io and log4j helpers, plain collections and
 * a StringBuilder, empty Escher drawing records from POI, and a few static factory calls. The
 * supplier keeps no state besides the code, and every constructor case builds a new instance on
 * each get call.
 */
package io;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.logging.log4j.message.ThreadDumpMessage;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherBitmapBlip;
import org.apache.poi.ddf.EscherBlipRecord;
import org.apache.poi.ddf.EscherChildAnchorRecord;
import org.apache.poi.ddf.EscherClientAnchorRecord;
import org.apache.poi.ddf.EscherClientDataRecord;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherDgRecord;
import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherSpRecord;
import org.apache.poi.ddf.EscherSpgrRecord;
import org.apache.poi.ddf.EscherSplitMenuColorsRecord;
import org.apache.poi.ddf.EscherTertiaryOptRecord;
import org.apache.poi.ddf.EscherTextboxRecord;
import org.apache.poi.ddf.UnknownEscherRecord;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.hssf.record.ExternalNameRecord;
import org.apache.poi.hssf.record.IndexRecord;
import org.apache.xmlbeans.impl.store.CharUtil;
import org.apache.xmlbeans.impl.store.Locale;

/** Supplies a new object of the type selected by {@code kind}. */
public final class ObjectSupplier implements Supplier {
    /**
     * Codes 0 to 28 are listed, and every other value falls to the index record factory at the
     * end.
     */
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return IOUtils.byteArray();
            }
            case 1: {
                return IOUtils.c();
            }
            case 2: {
                return ReadAheadInputStream.c();
            }
            case 3: {
                // Uses natural ordering, so elements added later must be Comparable with each
                // other, or add throws ClassCastException.
                return new TreeSet();
            }
            case 4: {
                return ThreadDumpMessage.a();
            }
            case 5: {
                return new StringBuilder();
            }
            case 6: {
                // The Escher records from case 6 to case 22 start empty, and each call gives a
                // separate instance for the caller to fill.
                return new EscherContainerRecord();
            }
            case 7: {
                return new EscherBlipRecord();
            }
            case 8: {
                return new UnknownEscherRecord();
            }
            case 9: {
                return new EscherSpRecord();
            }
            case 10: {
                return new EscherDggRecord();
            }
            case 11: {
                return new EscherBSERecord();
            }
            case 12: {
                return new EscherDgRecord();
            }
            case 13: {
                return new EscherSpgrRecord();
            }
            case 14: {
                return new EscherOptRecord();
            }
            case 15: {
                return new EscherTextboxRecord();
            }
            case 16: {
                return new EscherChildAnchorRecord();
            }
            case 17: {
                return new EscherClientAnchorRecord();
            }
            case 18: {
                return new EscherClientDataRecord();
            }
            case 19: {
                return new EscherMetafileBlip();
            }
            case 20: {
                return new EscherBitmapBlip();
            }
            case 21: {
                return new EscherSplitMenuColorsRecord();
            }
            case 22: {
                return new EscherTertiaryOptRecord();
            }
            case 23: {
                return ExtractorFactory.b();
            }
            case 24: {
                // Raw, untyped collections; the caller casts the Object result to the collection
                // type it expects.
                return new ArrayList();
            }
            case 25: {
                return new LinkedHashMap();
            }
            case 26: {
                return CharUtil.a();
            }
            case 27: {
                return Locale.d();
            }
            case 28: {
                return ExternalNameRecord.a();
            }
        }
        // Reached for every code outside 0 to 28, including negatives.
        return IndexRecord.a();
    }
}
