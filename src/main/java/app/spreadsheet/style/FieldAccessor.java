package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;

/**
 * Gets or inserts a column field at an index, chosen by the mode.
 */
public final class FieldAccessor implements Function{
  
 /**
  * 0 reads the element, anything else inserts a new one.
  */
 public final int mode;
 
 /**
  * Target.
  */
 public final CTColFieldsImpl target;
 
 /**
  * Creates a new instance of FieldAccessor.
  * @param target The target to use.
  * @param mode The mode to use.
  */
 public FieldAccessor(final CTColFieldsImpl target,final int mode){
   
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
    return this.target.getFieldArray((int)value);
   default:
    // Inserting shifts later fields up by one, so indexes held from earlier reads move.
    return this.target.insertNewField((int)value);
  }
  
 }

}
