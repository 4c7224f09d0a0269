/*
 * Exposes one field of a BSE record per instance through Supplier.get, with the tag set once in
 * the constructor choosing among fifteen reads. Numeric fields come back autoboxed because get
 * returns Object.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBSERecord;

public final class EscherBseGetter implements Supplier {
    public final int tag;
    public final EscherBSERecord bseRecord;
    public EscherBseGetter(final EscherBSERecord bseRecord, int tag) {
        this.tag = tag;
        this.bseRecord = bseRecord;
    }

    @Override
    public final Object get() {
        // Each call reads the live record again, so the result reflects changes made to it after
        // this getter was built.
        switch(tag) {
            case 0:
                return bseRecord.getBlipTypeWin32();
            case 1:
                return bseRecord.getTag();
            case 2:
                return bseRecord.getSize();
            case 3:
                return bseRecord.getRef();
            case 4:
                return bseRecord.getOffset();
            case 5:
                return bseRecord.getUsage();
            case 6:
                return bseRecord.getName();
            case 7:
                return bseRecord.getUnused2();
            case 8:
                return bseRecord.getUnused3();
            case 9:
                return bseRecord.getBlipRecord();
            case 10:
                return bseRecord.getRemainingData();
            case 11:
                return bseRecord.getPictureTypeWin32();
            case 12:
                return bseRecord.getBlipTypeMacOS();
            case 13:
                return bseRecord.getPictureTypeMacOS();
            // Tags outside 0 to 13, such as 14 or -1, all land here, so an out-of-range tag
            // returns the UID rather than throwing.
            default:
                return bseRecord.getUid();
        }
    }
}
