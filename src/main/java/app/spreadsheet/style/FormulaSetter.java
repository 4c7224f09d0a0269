package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.STFormula;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

/**
 * Sets or inserts a formula at an index, chosen by the mode.
 */
public final class FormulaSetter implements BiConsumer{
  
 /**
  * 0 sets a string, 1 inserts a string, anything else sets an XML value.
  */
 public final int mode;
 
 /**
  * Target.
  */
 public final CTCfRuleImpl target;
 
 /**
  * Creates a new instance of FormulaSetter.
  * @param target The target to use.
  * @param mode The mode to use.
  */
 public FormulaSetter(final CTCfRuleImpl target,final int mode){
   
  // Mode 0 overwrites, mode 1 inserts, and any other value overwrites with a typed XML value, so a
  // wrong mode changes the array length.
  this.mode=mode;
  this.target=target;
  
 }
 
 /**
  * Sets or inserts the given value at the given index of the array.
  * @param index The index to use.
  * @param value The value to set.
  */
 @Override
 public final void accept(final Object index,final Object value){
   
  switch(this.mode){
   case(0):
    this.target.setFormulaArray((int)index,(String)value);
   break;
   case(1):
    // Unlike mode 0, this inserts and shifts later formulas up by one instead of replacing the one
    // at the index.
    this.target.insertFormula((int)index,(String)value);
   break;
   default:
    // The value must be an STFormula here, not a String; passing a String throws
    // ClassCastException.
    this.target.xsetFormulaArray((int)index,(STFormula)value);
   break;
  }
  
 }

}
