/*
 * Reports how many elements one repeated child array of an XML bean holds, with the mode choosing
 * the container class the target is cast to and the array whose size is read. The target and mode
 * are fixed when the object is built, so each call to get re-reads the current count of that one
 * array and reflects any inserts or removals made since. Modes 0 to 19 address spreadsheet
 * containers and the rest address word-processing containers. Because the raw Supplier returns
 * Object, the int count comes back autoboxed as an Integer.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;

/**
 * Supplies the size of one of several XML bean arrays, chosen by the mode.
 */
public final class ArraySizeSupplier implements Supplier{
  
 /**
  * Selects which target type and array is measured.
  */
 public final int mode;
 
 /**
  * Target.
  */
 public final XmlComplexContentImpl target;
 
 /**
  * Creates a new instance of ArraySizeSupplier.
  * @param target The target to use.
  * @param mode The mode to use.
  */
 public ArraySizeSupplier(final XmlComplexContentImpl target,final int mode){
   
  // Any int is accepted as the mode; values outside 0 to 28 are not rejected and fall through to
  // the default branch at call time.
  this.mode=mode;
  // A null target is stored as is; the cast in get succeeds on null and the size call then throws
  // NullPointerException.
  this.target=target;
  
 }
 
 /**
  * Gets the size of the selected array.
  * @return The number of elements.
  */
 @Override
 public final Object get(){
   
  // Every branch returns directly, so no break statements are needed and no branch can fall into
  // the next one.
  switch(this.mode){
   case(0):
    // The int from the size call is boxed on return, so a caller must cast the result to Integer;
    // an empty array yields Integer 0 rather than null.
    return ((CTPageBreakImpl)this.target).sizeOfBrkArray();
   case(1):
    return ((CTPageFieldsImpl)this.target).sizeOfPageFieldArray();
   case(2):
    return ((CTPivotCacheRecordsImpl)this.target).sizeOfRArray();
   case(3):
    return ((CTPivotCachesImpl)this.target).sizeOfPivotCacheArray();
   case(4):
    return ((CTPivotFieldsImpl)this.target).sizeOfPivotFieldArray();
   case(5):
    return ((CTProtectedRangeImpl)this.target).sizeOfSecurityDescriptorArray();
   case(6):
    return ((CTProtectedRangesImpl)this.target).sizeOfProtectedRangeArray();
   case(7):
    return ((CTRowFieldsImpl)this.target).sizeOfFieldArray();
   case(8):
    return ((CTRowImpl)this.target).sizeOfCArray();
   case(9):
    // For example, with mode 9 and a sheet data object holding three rows, the call returns
    // Integer 3, which stays valid only until rows are added or removed.
    return ((CTSheetDataImpl)this.target).sizeOfRowArray();
   case(10):
    return ((CTSheetViewsImpl)this.target).sizeOfSheetViewArray();
   case(11):
    return ((CTSheetsImpl)this.target).sizeOfSheetArray();
   case(12):
    return ((CTSingleXmlCellsImpl)this.target).sizeOfSingleXmlCellArray();
   case(13):
    return ((CTSortStateImpl)this.target).sizeOfSortConditionArray();
   case(14):
    return ((CTSstImpl)this.target).sizeOfSiArray();
   case(15):
    return ((CTTableColumnsImpl)this.target).sizeOfTableColumnArray();
   case(16):
    return ((CTTablePartsImpl)this.target).sizeOfTablePartArray();
   case(17):
    return ((CTTableStyleImpl)this.target).sizeOfTableStyleElementArray();
   case(18):
    return ((CTTableStylesImpl)this.target).sizeOfTableStyleArray();
   case(19):
    return ((CTWorkbookImpl)this.target).sizeOfFileRecoveryPrArray();
   // From mode 20 onward the target must be a word-processing bean; handing a spreadsheet
   // container to one of these modes throws ClassCastException at the cast.
   case(20):
    return ((CTAbstractNumImpl)this.target).sizeOfLvlArray();
   case(21):
    return ((CTColumnsImpl)this.target).sizeOfColArray();
   case(22):
    return ((CTCommentsImpl)this.target).sizeOfCommentArray();
   case(23):
    return ((CTCustomXmlPrImpl)this.target).sizeOfAttrArray();
   case(24):
    return ((CTEndnotesImpl)this.target).sizeOfEndnoteArray();
   case(25):
    return ((CTFootnotesImpl)this.target).sizeOfFootnoteArray();
   case(26):
    return ((CTLatentStylesImpl)this.target).sizeOfLsdExceptionArray();
   case(27):
    return ((CTNumImpl)this.target).sizeOfLvlOverrideArray();
   case(28):
    return ((CTSdtComboBoxImpl)this.target).sizeOfListItemArray();
   // Modes 28 and the default both call a method with the same name but on different classes, so a
   // combo box target with any mode other than 28 fails the cast to the drop-down list class.
   default:
    return ((CTSdtDropDownListImpl)this.target).sizeOfListItemArray();
  }
  
 }

}
