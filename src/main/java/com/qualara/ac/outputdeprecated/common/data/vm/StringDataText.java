/*
 * Renders a string value bound to a variable as a JSON stringDataText fragment, optionally with
 * maxLength. The value is quoted and passed through StringUtils.escapeChars unless it contains
 * $processor, in which case a processor expression is kept exactly as written.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

import com.qualara.utilities.strings.StringUtils;

public class StringDataText implements VMText{

  private String variable;
  private String value;
  private Integer maxLength;
  
  public StringDataText(String value, String variable){
    this.variable = variable;
    this.value = value;
    this.maxLength = null;
  }
  
  public StringDataText(String value, String variable, Integer maxLength){
    this.variable = variable;
    this.value = value;
    this.maxLength = maxLength;
  }

  
  
  public String getVariable() {
    return variable;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // A null value or variable yields null instead of a fragment.
    if(this.variable != null && this.value != null){
      
      if(this.maxLength != null){
        // Only the value goes through escaping; the variable name is inserted unescaped in both
        // branches.
        return String.format("{\"text\":{\"maxLength\":%s,\"stringDataText\":{\"value\": " + "\"%s\""  + ", \"variable\":"+ "\"%s\""+ "}}}", this.maxLength, this.value.contains("$processor") ? this.value: StringUtils.escapeChars(this.value),this.variable);
      }
            
      return String.format("{\"text\":{\"stringDataText\":{\"value\": " + "\"%s\""  + ", \"variable\":"+ "\"%s\""+ "}}}" ,this.value.contains("$processor") ? this.value:StringUtils.escapeChars(this.value), this.variable);
    }
    return null;
  }
}
