/*
 * Adapts four static record callbacks from Apache POI and XMLBeans to java.util.function.Consumer
 * by binding up to three context arguments at construction. accept passes those arguments, cast to
 * the types its kind needs, followed by the consumed record as the last argument, and returns
 * nothing.
 */
package document.callbacks;

import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.hssf.record.EscherAggregate;
import org.apache.poi.hssf.usermodel.HSSFShapeFactory;
import org.apache.poi.hssf.usermodel.HSSFShapeGroup;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.util.GenericRecordXmlWriter;
import org.apache.xmlbeans.impl.soap.SOAPFault;
import org.apache.xmlbeans.impl.store.DomImpl;

/**
 * Record consumer implementations for processing document records.
 */
public final class DocumentRecordConsumer implements Consumer {

  /**
   * Context arguments whose types depend on kind; for kind 3 all three must be Strings, for kind 0
   * they are the aggregate, the shape group and the directory node.
   */
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final int kind;

  public DocumentRecordConsumer(Object arg1, int kind, Object arg2, Object arg3) {
    this.kind = kind;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public final void accept(Object record) {
    // Any kind other than 0, 1 or 2 takes the last branch, and a record or argument of the wrong
    // type fails with ClassCastException at call time.
    switch (kind) {
      case 0:
        HSSFShapeFactory.a((EscherAggregate)arg1, (HSSFShapeGroup)arg2,
                (DirectoryNode)arg3, (EscherContainerRecord)record);
        return;
      case 1:
        GenericRecordXmlWriter.e((GenericRecordXmlWriter)arg1, (String)arg2, arg3, (Map.Entry)record);
        return;
      case 2:
        DomImpl.g((SOAPFault)arg1, (String)arg2, (Locale)arg3, (DomImpl.Dom)record);
        return;
      default:
        DomImpl.Z0((String)arg1, (String)arg2, (String)arg3, (DomImpl.Dom)record);
        return;
    }
  }
}
