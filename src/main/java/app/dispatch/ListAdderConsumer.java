/*
 * Appends each accepted element to the ArrayList given at construction, after casting it to the
 * type kind selects.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.extractor.ExtractorProvider;
import org.apache.poi.hssf.record.CFRuleBase;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.SubRecord;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.sl.usermodel.SlideShowProvider;
import org.apache.poi.ss.usermodel.WorkbookProvider;

/** A consumer that appends an input element to a list. */
public final class ListAdderConsumer implements Consumer {
  /**
   * The casts only check type: a wrong element throws ClassCastException before add, so the list
   * never receives it; negative kinds and kinds above 8 expect a SubRecord.
   */
  public final int kind;
  /**
   * Holds the caller's own list reference, so accepted elements show up in that list at once.
   */
  public final ArrayList items;

  public ListAdderConsumer(ArrayList list, int kind) {
    this.kind = kind;
    this.items = list;
  }

  @Override
  public final void accept(Object t) {
    switch (kind) {
      case 0 -> items.add((CFRuleBase) t);
      case 1 -> items.add((ColumnInfoRecord) t);
      case 2 -> items.add((SlideShowProvider) t);
      case 3 -> items.add((String) t);
      case 4 -> items.add((WorkbookProvider) t);
      case 5 -> items.add((EscherRecord) t);
      case 6 -> items.add((EscherDggRecord.FileIdCluster) t);
      case 7 -> items.add((Entry) t);
      case 8 -> items.add((ExtractorProvider) t);
      default -> items.add((SubRecord) t);
    }
  }
}
