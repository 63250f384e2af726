package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.Field;

/**
 * OK to use, it is private to us. Library/user should not use this class,
 */
public class MutableField extends Field{
  
  /**
   * Constructor to create a runtime field
   * @param field
   */
  public MutableField(Field field) {
    // Copies the given field; the setters below change only this copy.
    super(field);
  }
  
  public void setBaseFieldContent(BaseFieldContent bfc){
    this.baseFieldContent = bfc;
  }
  
  public void setName(String name){
    // A null argument leaves the current name or label unchanged.
    if (name != null){
      this.name = name;
    }
  }
  
  public void setDisplayLabel(String displayLabel){
    if (displayLabel != null){
      this.displayLabel = displayLabel;
    }
  }
          
}
