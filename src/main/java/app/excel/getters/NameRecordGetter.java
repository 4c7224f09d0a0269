/*
 * Wraps a NameRecord and one of fourteen selector values so a single get() call returns the chosen
 * field: data size, built-in name, name text, definition, one of the menu, description, help-topic
 * and status-bar texts, option flag, shortcut or sheet number. The selector is fixed for the
 * getter's lifetime, so reading several fields takes one getter per field.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.NameRecord;

public final class NameRecordGetter implements Supplier {
    public final int selector;
    public final NameRecord record;

    public NameRecordGetter(NameRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 5 through 8 read the four auxiliary text fields; 13 and any value outside
        // 0..12, negatives included, reach the default branch instead of throwing.
        switch(this.selector) {
            case 0:
                return this.record.getDataSize();
            case 1:
                return this.record.getBuiltInName();
            case 2:
                return NameRecord.b(this.record);
            case 3:
                return this.record.getNameText();
            case 4:
                return this.record.getNameDefinition();
            case 5:
                return this.record.getCustomMenuText();
            case 6:
                return this.record.getDescriptionText();
            case 7:
                return this.record.getHelpTopicText();
            case 8:
                return this.record.getStatusBarText();
            case 9:
                return this.record.getOptionFlag();
            case 10:
                return this.record.getKeyboardShortcut();
            case 11:
                return NameRecord.a(this.record);
            case 12:
                return this.record.getSheetNumber();
            default:
                return NameRecord.c(this.record);
        }
    }
}
