/*
 * Orders spreadsheet comments using a column value captured at construction. Tag 0 delegates to
 * the static method d of XSSFSheet, and any other tag to b.
 */
package app.office;

import java.util.Comparator;

import org.apache.poi.xssf.usermodel.XSSFComment;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public final class CommentComparator implements Comparator {
    public final int tag;
    public final int col;
    public CommentComparator(int col, int tag) {
        this.tag = tag;
        this.col = col;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        // Both arguments are cast to XSSFComment, so any other type throws ClassCastException.
        switch(tag) {
            case 0:
                return XSSFSheet.d(col, (XSSFComment)obj1, (XSSFComment)obj2);
            default:
                return XSSFSheet.b(col, (XSSFComment)obj1, (XSSFComment)obj2);
        }
    }
}
