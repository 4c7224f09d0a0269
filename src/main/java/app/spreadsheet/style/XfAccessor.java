package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;

/**
 * Gets or inserts a cell format at an index, chosen by the mode.
 */
public final class XfAccessor implements Function{
  
 /**
  * 0 reads the element, anything else inserts a new one.
  */
 public final int mode;
 
 /**
  * Target.
  */
 public final CTCellXfsImpl target;
 
 /**
  * Creates a new instance of XfAccessor.
  * @param target The target to use.
  * @param mode The mode to use.
  */
 public XfAccessor(final CTCellXfsImpl target,final int mode){
   
  // Only mode 0 reads; every other value, negative ones included, inserts.
  this.mode=mode;
  this.target=target;
  
 }
 
 /**
  * Applies the function.
  * @param value The array index.
  * @return The element at the index or the newly inserted element.
  */
 @Override
 public final Object apply(final Object value){
   
  switch(this.mode){
   case(0):
    // The argument must be an Integer; a null or other boxed type fails on the cast.
    return this.target.getXfArray((int)value);
   default:
    // Inserting shifts later formats up by one, so style indexes that point past the insert
    // position now name a different format.
    return this.target.insertNewXf((int)value);
  }
  
 }

}
