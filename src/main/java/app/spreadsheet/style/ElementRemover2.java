/*
 * Runs one of many single-argument actions as a Consumer, with the operation code fixed at
 * construction choosing both the action and the type the stored target is cast to. Codes 0 through
 * 21 remove the child at an Integer position from spreadsheet, word-processing and signature XML
 * elements. Codes 22 through 26 pass target and argument to static helpers, codes 27 and 28 attach
 * a suppressed exception, and every other code sets a value on a property fetcher.
 */
package app.spreadsheet.style;

import com.zaxxer.sparsebits.SparseBitSet;

import java.io.IOException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.function.Consumer;

import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.ss.usermodel.RangeCopier;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.GenericRecordJsonWriter;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStyleImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;
import org.w3.x2000.x09.xmldsig.impl.SignatureTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.SignedInfoTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.TransformTypeImpl;
import org.zwobble.mammoth.internal.conversion.InternalImageConverter;

public final class ElementRemover2 implements Consumer {

    /**
     * Must match the runtime type of target, because each branch casts target before the call; a
     * mismatch shows up only when accept runs, as a ClassCastException.
     */
    public final int operation;
    public final Object target;   // actual type depends on operation


    public ElementRemover2(final Object targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final void accept(final Object object) {

        switch (operation) {
            // For codes 0 to 21 the argument is unboxed to an int position, so a null argument
            // throws NullPointerException and a non-Integer argument throws ClassCastException.
            case 0 -> ((CTTableStyleImpl) target).removeTableStyleElement((Integer) object);
            case 1 -> ((CTTableStylesImpl) target).removeTableStyle((Integer) object);
            case 2 -> ((CTWorkbookImpl) target).removeFileRecoveryPr((Integer) object);
            case 3 -> ((CTAbstractNumImpl) target).removeLvl((Integer) object);
            case 4 -> ((CTColumnsImpl) target).removeCol((Integer) object);
            case 5 -> ((CTCommentsImpl) target).removeComment((Integer) object);
            case 6 -> ((CTCustomXmlPrImpl) target).removeAttr((Integer) object);
            case 7 -> ((CTEndnotesImpl) target).removeEndnote((Integer) object);
            case 8 -> ((CTFootnotesImpl) target).removeFootnote((Integer) object);
            case 9 -> ((CTLatentStylesImpl) target).removeLsdException((Integer) object);
            case 10 -> ((CTNumImpl) target).removeLvlOverride((Integer) object);
            // Codes 11 and 12 call the same-named removal on two different list element types, so
            // only the code decides which cast applies.
            case 11 -> ((CTSdtComboBoxImpl) target).removeListItem((Integer) object);
            case 12 -> ((CTSdtDropDownListImpl) target).removeListItem((Integer) object);
            case 13 -> ((CTSdtEndPrImpl) target).removeRPr((Integer) object);
            case 14 -> ((CTSmartTagPrImpl) target).removeAttr((Integer) object);
            case 15 -> ((CTStyleImpl) target).removeTblStylePr((Integer) object);
            case 16 -> ((CTStylesImpl) target).removeStyle((Integer) object);
            case 17 -> ((CTTabsImpl) target).removeTab((Integer) object);
            case 18 -> ((CTTblGridBaseImpl) target).removeGridCol((Integer) object);
            case 19 -> ((SignatureTypeImpl) target).removeObject((Integer) object);
            case 20 -> ((SignedInfoTypeImpl) target).removeReference((Integer) object);
            case 21 -> ((TransformTypeImpl) target).removeXPath((Integer) object);
            // Codes 22 and 23 pass the same String argument to two static helpers, with a
            // java.util.BitSet for one and a SparseBitSet for the other.
            case 22 -> SlideShowExtractor.e((BitSet) target, (String) object);
            case 23 -> SlideShowExtractor.i((SparseBitSet) target, (String) object);
            // The argument order is reversed here compared with the other static calls: the String
            // comes first and the target map second.
            case 24 -> InternalImageConverter.c((String) object, (HashMap) target);
            // Codes 25 and 26 pass the target itself as the first argument to a static method of
            // its own class; only code 25 casts the argument.
            case 25 -> RangeCopier.a((RangeCopier) target, (CellRangeAddress) object);
            case 26 -> GenericRecordJsonWriter.a((GenericRecordJsonWriter) target, object);
            // Throwable.addSuppressed throws NullPointerException for a null argument and
            // IllegalArgumentException if the argument is the target itself.
            case 27 -> ((Exception) target).addSuppressed((IOException) object);
            case 28 -> ((IOException) target).addSuppressed((IOException) object);
            // Any code outside 0 to 28 falls here, so a value such as 40 treats the target as a
            // character property fetcher and passes the argument uncast.
            default -> ((CharacterPropertyFetcher) target).setValue(object);
        }; 
        
    }

}
