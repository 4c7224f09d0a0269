package app.convert;

import java.util.function.ToIntFunction;

import org.apache.poi.ddf.EscherProperty;
import org.apache.poi.hssf.record.HSSFRecordTypes;
import org.apache.poi.util.BitField;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.soap.SOAPArrayType;

/**
 * Maps an object to an int; the kind selects which type is expected and which value is read.
 */
public final class SimpleValueIntFunction implements ToIntFunction {
  public final int kind;

  public SimpleValueIntFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final int applyAsInt(Object p0) {
    // Kinds 0 to 3 are matched exactly; every other value reads the sid of an HSSFRecordTypes.
    switch (kind) {
      case 0: {
        return ((SimpleValue) p0).getIntValue();
      }
      case 1: {
        // Unlike the other kinds, this one takes a String and derives the int through
        // SOAPArrayType.b rather than reading a getter.
        return SOAPArrayType.b((String) p0);
      }
      case 2: {
        return ((BitField) p0).getMask();
      }
      case 3: {
        return ((EscherProperty) p0).getPropertyNumber();
      }
      default: {
        return ((HSSFRecordTypes) p0).getSid();
      }
    }
  }
}
