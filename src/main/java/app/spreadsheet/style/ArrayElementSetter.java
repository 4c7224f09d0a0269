/*
 * Writes one element into a chosen repeated child array of a spreadsheet XML bean, where the mode
 * picks both the container class the target is cast to and the element class the value is cast to.
 * The mode and target are fixed at construction, so one instance always writes into the same array
 * of the same object, and callers only vary the index and value passed to accept. Since the class
 * implements the raw BiConsumer, both arguments arrive as Object and are cast on each call, so
 * type mismatches surface only as runtime exceptions.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCellWatch;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTControl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomWorkbookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataValidation;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetData;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIgnoredError;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

/**
 * Sets an element of one of several XML bean arrays, chosen by the mode.
 */
public final class ArrayElementSetter implements BiConsumer{
  
 /**
  * Selects which target type and array is written.
  */
 public final int mode;
 
 /**
  * Target.
  */
 public final XmlComplexContentImpl target;
 
 /**
  * Creates a new instance of ArrayElementSetter.
  * @param target The target to use.
  * @param mode The mode to use.
  */
 public ArrayElementSetter(final XmlComplexContentImpl target,final int mode){
   
  // The mode is stored without any range check, so a value outside 0 to 28, including a negative
  // one, is accepted here and later routed to the default branch.
  this.mode=mode;
  // A null target or one of the wrong class is not rejected here; the problem only appears when
  // accept runs, as a NullPointerException or ClassCastException.
  this.target=target;
  
 }
 
 /**
  * Sets the given value to the given index of the array.
  * @param index The index to use.
  * @param value The value to set.
  */
 @Override
 public final void accept(final Object index,final Object value){
   
  // Each branch casts the target first, then unboxes the index, then casts the value, so a target
  // that does not match the mode fails before the index or value is looked at; a null or
  // non-Integer index fails on the unboxing cast.
  switch(this.mode){
   // Modes 0 and 2 both take a CTXf value but write into different containers, so the mode, not
   // the value's class, decides which array receives it.
   case(0):
    ((CTCellStyleXfsImpl)this.target).setXfArray((int)index,(CTXf)value);
   // Each break keeps the call to one write; without it control would fall into the next case and
   // recast the same target to an unrelated container class, throwing after the first array had
   // already been changed.
   break;
   case(1):
    ((CTCellWatchesImpl)this.target).setCellWatchArray((int)index,(CTCellWatch)value);
   break;
   case(2):
    ((CTCellXfsImpl)this.target).setXfArray((int)index,(CTXf)value);
   break;
   case(3):
    ((CTColFieldsImpl)this.target).setFieldArray((int)index,(CTField)value);
   break;
   case(4):
    ((CTColsImpl)this.target).setColArray((int)index,(CTCol)value);
   break;
   case(5):
    ((CTCommentListImpl)this.target).setCommentArray((int)index,(CTComment)value);
   break;
   case(6):
    ((CTConditionalFormattingImpl)this.target).setCfRuleArray((int)index,(CTCfRule)value);
   break;
   case(7):
    ((CTControlsImpl)this.target).setControlArray((int)index,(CTControl)value);
   break;
   case(8):
    ((CTCustomPropertiesImpl)this.target).setCustomPrArray((int)index,(CTCustomProperty)value);
   break;
   case(9):
    ((CTCustomSheetViewsImpl)this.target).setCustomSheetViewArray((int)index,(CTCustomSheetView)value);
   break;
   case(10):
    ((CTCustomWorkbookViewsImpl)this.target).setCustomWorkbookViewArray((int)index,(CTCustomWorkbookView)value);
   break;
   // Mode 11 and mode 26 both accept a CTCfvo value, one for a data bar and one for an icon set,
   // so choosing the wrong one of the two passes the value cast and fails only on the target cast.
   case(11):
    ((CTDataBarImpl)this.target).setCfvoArray((int)index,(CTCfvo)value);
   break;
   case(12):
    ((CTDataFieldsImpl)this.target).setDataFieldArray((int)index,(CTDataField)value);
   break;
   case(13):
    ((CTDataValidationsImpl)this.target).setDataValidationArray((int)index,(CTDataValidation)value);
   break;
   case(14):
    ((CTDefinedNamesImpl)this.target).setDefinedNameArray((int)index,(CTDefinedName)value);
   break;
   case(15):
    ((CTDxfsImpl)this.target).setDxfArray((int)index,(CTDxf)value);
   break;
   case(16):
    ((CTExtensionListImpl)this.target).setExtArray((int)index,(CTExtension)value);
   break;
   // The method name matches mode 14, but this branch needs an external defined-name container and
   // a CTExternalDefinedName value; passing a CTDefinedName here throws ClassCastException.
   case(17):
    ((CTExternalDefinedNamesImpl)this.target).setDefinedNameArray((int)index,(CTExternalDefinedName)value);
   break;
   case(18):
    ((CTExternalReferencesImpl)this.target).setExternalReferenceArray((int)index,(CTExternalReference)value);
   break;
   // Modes 19, 20 and 21 each reach one level of the external data nesting: cells within a row,
   // rows within sheet data, and sheet data within a data set, so the target must be the object at
   // that exact level.
   case(19):
    ((CTExternalRowImpl)this.target).setCellArray((int)index,(CTExternalCell)value);
   break;
   case(20):
    ((CTExternalSheetDataImpl)this.target).setRowArray((int)index,(CTExternalRow)value);
   break;
   case(21):
    ((CTExternalSheetDataSetImpl)this.target).setSheetDataArray((int)index,(CTExternalSheetData)value);
   break;
   case(22):
    ((CTExternalSheetNamesImpl)this.target).setSheetNameArray((int)index,(CTExternalSheetName)value);
   break;
   case(23):
    ((CTFillsImpl)this.target).setFillArray((int)index,(CTFill)value);
   break;
   case(24):
    ((CTFontsImpl)this.target).setFontArray((int)index,(CTFont)value);
   break;
   case(25):
    ((CTHyperlinksImpl)this.target).setHyperlinkArray((int)index,(CTHyperlink)value);
   break;
   case(26):
    ((CTIconSetImpl)this.target).setCfvoArray((int)index,(CTCfvo)value);
   break;
   case(27):
    ((CTIgnoredErrorsImpl)this.target).setIgnoredErrorArray((int)index,(CTIgnoredError)value);
   break;
   case(28):
    ((CTIndexedColorsImpl)this.target).setRgbColorArray((int)index,(CTRgbColor)value);
   break;
   // Any mode not listed above, such as 29 or -1, lands here and treats the target as an items
   // container, so a mistyped mode shows up as a ClassCastException rather than as an unknown-mode
   // error.
   default:
    ((CTItemsImpl)this.target).setItemArray((int)index,(CTItem)value);
   break;
  }
  
 }

}
