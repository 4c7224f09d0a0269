package app.dispatch;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.aggregates.CFRecordsAggregate;

/** A supplier that provides a value by invoking a method on an instance field. */
public final class SupplierDispatcher implements Supplier {
  /**
   * Zero returns the header; any other value takes the default branch.
   */
  public final int kind;
  public final CFRecordsAggregate aggregate;

  public SupplierDispatcher(CFRecordsAggregate aggregate, int kind) {
    this.kind = kind;
    this.aggregate = aggregate;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0 -> { return aggregate.getHeader(); }
      default -> { return CFRecordsAggregate.a(aggregate); }
    }
  }
}
