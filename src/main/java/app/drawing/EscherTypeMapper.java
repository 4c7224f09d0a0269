/*
 * Applies one of thirty fixed operations to its argument, selected by the tag given at
 * construction. Tag 0 expects an EscherRecordTypes and tag 1 a Long, and each is passed to a
 * static method a. The other tags treat the argument as a CTTblCellMar or CTTblBorders and test,
 * read or add one of its sides. The argument is cast on each call, so the caller must pass the
 * type its tag expects.
 */
package app.drawing;

import java.util.function.Function;

import org.apache.poi.ddf.EscherRecordTypes;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;

public final class EscherTypeMapper implements Function {
    public final int tag;
    public EscherTypeMapper(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(Object object) {
        // A wrong argument type for the tag throws ClassCastException, and a null argument with
        // any tag other than 0 or 1 throws NullPointerException at the method call.
        switch(tag) {
            case 0:
                return EscherRecordTypes.a((EscherRecordTypes) object);
            case 1:
                return XWPFDocument.a((Long) object);
            case 2:
                return ((CTTblCellMar)object).getBottom();
            case 3:
                return ((CTTblCellMar)object).isSetLeft();
            case 4:
                return ((CTTblCellMar)object).getLeft();
            case 5:
                // The addNew calls create and attach a new child element on the passed object, so
                // unlike the isSet and get tags they change it.
                return ((CTTblCellMar)object).addNewLeft();
            case 6:
                return ((CTTblCellMar)object).isSetBottom();
            case 7:
                return ((CTTblBorders)object).isSetInsideH();
            case 8:
                return ((CTTblBorders)object).isSetBottom();
            case 9:
                return ((CTTblCellMar)object).isSetTop();
            case 10:
                return ((CTTblBorders)object).isSetInsideV();
            case 11:
                return ((CTTblBorders)object).isSetLeft();
            case 12:
                return ((CTTblBorders)object).isSetTop();
            case 13:
                return ((CTTblBorders)object).isSetRight();
            case 14:
                return ((CTTblBorders)object).getTop();
            case 15:
                return ((CTTblBorders)object).addNewTop();
            case 16:
                return ((CTTblCellMar)object).addNewBottom();
            case 17:
                return ((CTTblBorders)object).getRight();
            case 18:
                return ((CTTblBorders)object).addNewRight();
            case 19:
                return ((CTTblBorders)object).getBottom();
            case 20:
                return ((CTTblBorders)object).addNewBottom();
            case 21:
                return ((CTTblBorders)object).getInsideV();
            case 22:
                return ((CTTblBorders)object).addNewInsideV();
            case 23:
                return ((CTTblBorders)object).getInsideH();
            case 24:
                return ((CTTblBorders)object).addNewInsideH();
            case 25:
                return ((CTTblBorders)object).getLeft();
            case 26:
                return ((CTTblBorders)object).addNewLeft();
            case 27:
                return ((CTTblCellMar)object).isSetRight();
            case 28:
                return ((CTTblCellMar)object).getRight();
            // Tag 29 and any unlisted tag, including negatives, cast to CTTblCellMar and call
            // addNewRight, so a stray tag changes a margin object.
            default:
                return ((CTTblCellMar)object).addNewRight();
        }
    }
}
