/*
 * Serves as one Supplier for thirty unrelated POI types: the target is held as Object, and the
 * selector decides both the type it is cast to and the accessor that is read. Selector and target
 * must be built as a matching pair, because nothing checks them together and a mismatch surfaces
 * only when get() runs. Each call performs one cast and one read, and primitive results come back
 * autoboxed.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.BookBoolRecord;
import org.apache.poi.hssf.record.BottomMarginRecord;
import org.apache.poi.hssf.record.CalcCountRecord;
import org.apache.poi.hssf.record.CalcModeRecord;
import org.apache.poi.hssf.record.CodepageRecord;
import org.apache.poi.hssf.record.ContinueRecord;
import org.apache.poi.hssf.record.DateWindow1904Record;
import org.apache.poi.hssf.record.DefaultColWidthRecord;
import org.apache.poi.hssf.record.DeltaRecord;
import org.apache.poi.hssf.record.ExternSheetRecord;
import org.apache.poi.hssf.record.FnGroupCountRecord;
import org.apache.poi.hssf.record.FtCblsSubRecord;
import org.apache.poi.hssf.record.FtCfSubRecord;
import org.apache.poi.hssf.record.FtPioGrbitSubRecord;
import org.apache.poi.hssf.record.GridsetRecord;
import org.apache.poi.hssf.record.GroupMarkerSubRecord;
import org.apache.poi.hssf.record.HCenterRecord;
import org.apache.poi.hssf.record.HeaderFooterBase;
import org.apache.poi.hssf.record.HeaderFooterRecord;
import org.apache.poi.hssf.record.HideObjRecord;
import org.apache.poi.hssf.record.InterfaceHdrRecord;
import org.apache.poi.hssf.record.LeftMarginRecord;
import org.apache.poi.hssf.record.NoteStructureSubRecord;
import org.apache.poi.hssf.record.ObjectProtectRecord;
import org.apache.poi.hssf.record.OldStringRecord;
import org.apache.poi.hssf.record.PaletteRecord;
import org.apache.poi.hssf.record.PasswordRecord;
import org.apache.poi.hssf.record.PasswordRev4Record;
import org.apache.poi.hssf.record.PrecisionRecord;
import org.apache.poi.util.IntList;

public final class MiscRecordGetter implements Supplier {
    public final int selector;
    /**
     * Typed as Object, so the compiler cannot catch a target that does not match the selector; a
     * wrong type shows up as a ClassCastException from get().
     */
    public final Object target;

    /**
     * Stores the pair unchecked: new MiscRecordGetter(codepageRecord, 4) reads the codepage, while
     * the same record with selector 1 throws ClassCastException on the first get().
     */
    public MiscRecordGetter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
        // A null target passes every cast, and each instance-method branch then throws
        // NullPointerException at its accessor call.
        switch(this.selector) {
            case 0:
                return ((BookBoolRecord)this.target).getSaveLinkValues();
            case 1:
                return ((BottomMarginRecord)this.target).getMargin();
            case 2:
                return ((CalcCountRecord)this.target).getIterations();
            case 3:
                return ((CalcModeRecord)this.target).getCalcMode();
            case 4:
                return ((CodepageRecord)this.target).getCodepage();
            case 5:
                return ((ContinueRecord)this.target).getData();
            case 6:
                return ((DateWindow1904Record)this.target).getWindowing();
            case 7:
                return ((DefaultColWidthRecord)this.target).getColWidth();
            case 8:
                return ((DeltaRecord)this.target).getMaxChange();
            case 9:
                return ExternSheetRecord.a((ExternSheetRecord)this.target);
            case 10:
                return ((FnGroupCountRecord)this.target).getCount();
            case 11:
                return FtCblsSubRecord.a((FtCblsSubRecord)this.target);
            case 12:
                return ((FtCfSubRecord)this.target).getFlags();
            case 13:
                return ((FtPioGrbitSubRecord)this.target).getFlags();
            case 14:
                return ((GridsetRecord)this.target).getGridset();
            case 15:
                return GroupMarkerSubRecord.a((GroupMarkerSubRecord)this.target);
            case 16:
                return ((HCenterRecord)this.target).getHCenter();
            case 17:
                // Casts to HeaderFooterBase, so selector 17 accepts any subclass, whereas selector
                // 18 needs a HeaderFooterRecord specifically.
                return ((HeaderFooterBase)this.target).getText();
            case 18:
                return HeaderFooterRecord.a((HeaderFooterRecord)this.target);
            case 19:
                return ((HideObjRecord)this.target).getHideObj();
            case 20:
                // Selector 20 takes a POI IntList rather than a record and returns its contents as
                // an int array.
                return ((IntList)this.target).toArray();
            case 21:
                return InterfaceHdrRecord.a((InterfaceHdrRecord)this.target);
            case 22:
                return ((LeftMarginRecord)this.target).getMargin();
            case 23:
                return NoteStructureSubRecord.a((NoteStructureSubRecord)this.target);
            case 24:
                return ((ObjectProtectRecord)this.target).getProtect();
            case 25:
                return ((OldStringRecord)this.target).getString();
            case 26:
                return PaletteRecord.a((PaletteRecord)this.target);
            case 27:
                return ((PasswordRecord)this.target).getPassword();
            case 28:
                return PasswordRev4Record.a((PasswordRev4Record)this.target);
            default:
                // Selector 29 and every value outside 0..28, negatives included, expect a
                // PrecisionRecord; any other target type throws ClassCastException here.
                return ((PrecisionRecord)this.target).getFullPrecision();
        }
    }
}
