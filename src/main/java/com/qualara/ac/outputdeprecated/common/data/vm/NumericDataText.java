/*
 * Renders a data value bound to a variable as a JSON numericDataText fragment, optionally with a
 * maxLength. The value is written unquoted and as given, so "3.5" is emitted as the number 3.5.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

public class NumericDataText implements VMText {

  private String variable;
  private String value;
  private Integer maxLength;

  public NumericDataText(String value, String variable) {
    this.variable = variable;
    this.value = value;
    this.maxLength = null;
  }

  public NumericDataText(String value, String variable, Integer maxLength) {
    this.variable = variable;
    this.value = value;
    this.maxLength = maxLength;
  }

  @Override
  public String toString() {
    // A missing value or variable yields null instead of a fragment.
    if (this.variable != null && this.value != null) {

      // maxLength sits beside numericDataText inside the text object rather than within it.
      if (this.maxLength != null) {
        return "{\"text\":{\"maxLength\": " + this.maxLength + ", " + "\"numericDataText\":{"
            + "\"value\":" + this.value.toString() + "," + "\"variable\":" + "\"" + this.variable
            + "\"" + "}}}";
      }

      return "{\"text\":{" + "\"numericDataText\":{" + "\"value\":" + this.value + "," + "\"variable\":"
          + "\"" + this.variable + "\"" + "}}}";
    }
    return null;
  }
}
