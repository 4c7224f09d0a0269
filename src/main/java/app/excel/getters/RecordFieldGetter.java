/*
 * One Supplier class serves fourteen types. The object is held as a Duplicatable, and the selector
 * names both its concrete type and the field to read. Callers must pair each selector with an
 * object of the matching type, because the cast happens inside get, not at construction. For
 * example, selector 3 expects a RightMarginRecord and returns its margin, while 13, or any higher
 * or negative value, expects a WriteAccessRecord and returns its user name.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.common.Duplicatable;
import org.apache.poi.hssf.record.PrintGridlinesRecord;
import org.apache.poi.hssf.record.PrintHeadersRecord;
import org.apache.poi.hssf.record.RefModeRecord;
import org.apache.poi.hssf.record.RightMarginRecord;
import org.apache.poi.hssf.record.SaveRecalcRecord;
import org.apache.poi.hssf.record.ScenarioProtectRecord;
import org.apache.poi.hssf.record.TabIdRecord;
import org.apache.poi.hssf.record.TopMarginRecord;
import org.apache.poi.hssf.record.UncalcedRecord;
import org.apache.poi.hssf.record.UseSelFSRecord;
import org.apache.poi.hssf.record.UserSViewEnd;
import org.apache.poi.hssf.record.VCenterRecord;
import org.apache.poi.hssf.record.WriteAccessRecord;
import org.apache.poi.util.IntMapper;

public final class RecordFieldGetter implements Supplier {
    public final int selector;
    /**
     * Because this is typed only as Duplicatable, the constructor accepts an object that does not
     * match the selector. Such a mismatch surfaces as a ClassCastException only when get runs.
     */
    public final Duplicatable record;

    public RecordFieldGetter(final Duplicatable record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    // The selector decides which concrete record type the held object is cast to.
    @Override
    public final Object get() {
        // Case 4 is the one branch whose target is IntMapper rather than a record class, and it
        // returns getElements. Cases 7, 9, 10 and 11 pass the cast object to a static a on its
        // class.
        switch (selector) {
            case 0: return ((PrintGridlinesRecord) record).getPrintGridlines();
            case 1: return ((PrintHeadersRecord) record).getPrintHeaders();
            case 2: return ((RefModeRecord) record).getMode();
            case 3: return ((RightMarginRecord) record).getMargin();
            case 4: return ((IntMapper<?>) record).getElements();
            case 5: return ((SaveRecalcRecord) record).getRecalc();
            case 6: return ((ScenarioProtectRecord) record).getProtect();
            case 7: return TabIdRecord.a((TabIdRecord) record);
            case 8: return ((TopMarginRecord) record).getMargin();
            case 9: return UncalcedRecord.a((UncalcedRecord) record);
            case 10: return UseSelFSRecord.a((UseSelFSRecord) record);
            case 11: return UserSViewEnd.a((UserSViewEnd) record);
            case 12: return ((VCenterRecord) record).getVCenter();
            default: return ((WriteAccessRecord) record).getUsername();
        }
    }
}
