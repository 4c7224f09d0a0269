package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

/**
 * Gets, gets as XML value, or inserts a formula at an index, chosen by the mode.
 */
public final class FormulaAccessor implements Function{
  
 /**
  * 0 reads the string, 1 reads the XML value, anything else inserts a new one.
  */
 public final int mode;
 
 /**
  * Target.
  */
 public final CTCfRuleImpl target;
 
 /**
  * Creates a new instance of FormulaAccessor.
  * @param target The target to use.
  * @param mode The mode to use.
  */
 public FormulaAccessor(final CTCfRuleImpl target,final int mode){
   
  // Mode 0 reads the string, 1 reads the XML value, and any other value inserts.
  this.mode=mode;
  this.target=target;
  
 }
 
 /**
  * Applies the function.
  * @param value The array index.
  * @return The formula at the index or the newly inserted formula.
  */
 @Override
 public final Object apply(final Object value){
   
  switch(this.mode){
   case(0):
    return this.target.getFormulaArray((int)value);
   case(1):
    // This returns the typed XML value instead of its string, for callers that need the schema
    // type.
    return this.target.xgetFormulaArray((int)value);
   default:
    // Inserting shifts later formulas up by one, so indexes held from earlier reads move.
    return this.target.insertNewFormula((int)value);
  }
  
 }

}
