/*
 * Reports, through Supplier, the size of one of two repeated lists on a worksheet bean: the cols
 * elements or the conditional formatting blocks.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSizeSupplier
implements Supplier {
    // 0 reports the cols count, any other value the conditional formatting count
    public final int selector;
    public final CTWorksheetImpl target;

    public WorksheetSizeSupplier(final CTWorksheetImpl target,
                          final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each get call reads the current count afresh, boxed as an Integer, so the value tracks
        // later changes to the worksheet.
        switch(this.selector) {
            case 0:
                return this.target.sizeOfColsArray();
            default:
                return this.target.sizeOfConditionalFormattingArray();
        }
    }
}
