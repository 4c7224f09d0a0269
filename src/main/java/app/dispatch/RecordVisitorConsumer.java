/*
 * Adapts a RecordAggregate.RecordVisitor to Consumer, passing each accepted object to the wrapped
 * visitor's visitRecord.
 */
package app.dispatch;

import java.util.function.Consumer;

import org.apache.poi.hssf.record.DVRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;

/** A consumer that visits an input record. */
public final class RecordVisitorConsumer implements Consumer {
  public final int kind;
  public final RecordAggregate.RecordVisitor visitor;

  public RecordVisitorConsumer(RecordAggregate.RecordVisitor visitor, int kind) {
    this.kind = kind;
    this.visitor = visitor;
  }

  @Override
  public final void accept(Object t) {
    // Kind 0 requires a DVRecord, while any other kind accepts any Record; a mismatched input
    // throws ClassCastException before the visitor is called.
    switch (kind) {
      case 0 -> { visitor.visitRecord((DVRecord) t); }
      default -> { visitor.visitRecord((Record) t); }
    }
  }
}
