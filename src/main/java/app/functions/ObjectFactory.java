/*
 * Supplier that returns an object of the type picked by kind, with kind as its only state, so
 * callers keep one instance per kind and cast what get returns. Kinds 0 to 28 each have a branch,
 * and every other value, negative ones too, reaches DateUtil.a. Branches that use new give a fresh
 * object on each call, while the static calls decide for themselves what they return.
 */
package app.functions;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableTable;
import com.zaxxer.sparsebits.SparseBitSet;

import java.util.function.Supplier;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.crypt.agile.AgileEncryptionInfoBuilder;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionInfoBuilder;
import org.apache.poi.poifs.crypt.cryptoapi.CryptoAPIEncryptionInfoBuilder;
import org.apache.poi.poifs.crypt.dsig.facets.KeyInfoSignatureFacet;
import org.apache.poi.poifs.crypt.dsig.facets.OOXMLSignatureFacet;
import org.apache.poi.poifs.crypt.dsig.facets.Office2010SignatureFacet;
import org.apache.poi.poifs.crypt.dsig.facets.XAdESSignatureFacet;
import org.apache.poi.poifs.crypt.dsig.services.TSPTimeStampService;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionInfoBuilder;
import org.apache.poi.poifs.crypt.xor.XOREncryptionInfoBuilder;
import org.apache.poi.ss.formula.functions.DAverage;
import org.apache.poi.ss.formula.functions.DCount;
import org.apache.poi.ss.formula.functions.DCountA;
import org.apache.poi.ss.formula.functions.DGet;
import org.apache.poi.ss.formula.functions.DMax;
import org.apache.poi.ss.formula.functions.DMin;
import org.apache.poi.ss.formula.functions.DProduct;
import org.apache.poi.ss.formula.functions.DStdev;
import org.apache.poi.ss.formula.functions.DStdevp;
import org.apache.poi.ss.formula.functions.DSum;
import org.apache.poi.ss.formula.functions.DVar;
import org.apache.poi.ss.formula.functions.DVarp;
import org.apache.poi.ss.formula.ptg.Deleted3DPxg;
import org.apache.poi.ss.usermodel.DateUtil;

// Creates a new instance of the type chosen by kind.
public final class ObjectFactory implements Supplier {
    /**
     * Fixed at construction, this value chooses the branch taken on every get call.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                return DateUtil.a();
            case 0:
                // Kind 0 gives a new empty table builder, the same type that CombineOperator kind
                // 0 merges.
                return new ImmutableTable.Builder();
            case 1:
                return HSSFCellStyle.a();
            case 2:
                // A new empty sparse bit set is made on each call.
                return new SparseBitSet();
            case 3:
                return Decryptor.a();
            case 4:
                // Kinds 4 to 8 give the five Apache POI encryption info builders, in the order
                // binary RC4, CryptoAPI, standard, agile and XOR.
                return new BinaryRC4EncryptionInfoBuilder();
            case 5:
                return new CryptoAPIEncryptionInfoBuilder();
            case 6:
                return new StandardEncryptionInfoBuilder();
            case 7:
                return new AgileEncryptionInfoBuilder();
            case 8:
                return new XOREncryptionInfoBuilder();
            case 9:
                return Encryptor.a();
            case 10:
                // Kinds 10 to 13 give the signature facets, and kind 14 then returns what
                // TSPTimeStampService.j yields.
                return new OOXMLSignatureFacet();
            case 11:
                return new KeyInfoSignatureFacet();
            case 12:
                return new XAdESSignatureFacet();
            case 13:
                return new Office2010SignatureFacet();
            case 14:
                return TSPTimeStampService.j();
            case 15:
                return Utf8Old.a();
            case 16:
                // Kinds 16 to 27 give the twelve database functions from the POI formula package,
                // each a new object per call, in the order get, stdevp, var, varp, product, min,
                // max, sum, count, counta, average and stdev.
                return new DGet();
            case 17:
                return new DStdevp();
            case 18:
                return new DVar();
            case 19:
                return new DVarp();
            case 20:
                return new DProduct();
            case 21:
                return new DMin();
            case 22:
                return new DMax();
            case 23:
                return new DSum();
            case 24:
                return new DCount();
            case 25:
                return new DCountA();
            case 26:
                return new DAverage();
            case 27:
                return new DStdev();
            case 28:
                return Deleted3DPxg.a();
        }
    }
}
