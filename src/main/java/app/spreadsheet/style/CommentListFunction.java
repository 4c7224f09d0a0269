/*
 * Wraps a comment list as a Function whose apply unboxes an Integer index and, per the ordinal
 * fixed at construction, reads the comment at that index or inserts a new comment there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;

/** Gets or inserts a comment at an index; the ordinal picks which one. */
public final class CommentListFunction implements Function {

    final public int ordinal;
    final public CTCommentListImpl target;

    public CommentListFunction(final CTCommentListImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        // A null index fails here with NullPointerException.
        final int i = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getCommentArray(i);
                break;
            default:
                rval = target.insertNewComment(i);
                break;
        }
        return rval;
    }
}
