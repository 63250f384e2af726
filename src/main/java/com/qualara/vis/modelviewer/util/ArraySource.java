/*
 * Holds a table of string values in column-major form, data[variable][row], with a parallel list
 * of Variable entries that carry name, label, type, date input format and output format. Both
 * constructors turn the MISSING_VALUE marker into null, and setValueAt does the same on writes, so
 * readers see null for missing cells. Rows are exposed through ArrayIterator, which hands out
 * ArrayRow views that read the enclosing data field by index and hold no copy, so later writes or
 * addColumn calls are visible through them. The per-variable getters return arrays in varList
 * order, matching the column order of data.
 */
package com.qualara.vis.modelviewer.util;

import com.qualara.vis.Source;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.format.FormatSpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ArraySource class is an implementation of the 
 * <code>com.qualara.vis.Source</code> interface.
 *
 */
@Copyright
public class ArraySource implements Source {

  /**
   * Cell text that marks a missing value; it is stored as null, never as this string.
   */
  public static final String MISSING_VALUE = "__MISSING__";
  public static final char DELIMITER = ';';
  private String id;
  private List<Variable> varList;
  /**
   * The first index is the variable's position in varList and the second is the row; size() takes
   * the row count from column 0.
   */
  private String[][] data;

  public ArraySource( String[] variables, String[][] data, String id ) {
    varList = new ArrayList<Variable>( variables.length );
    for (String var : variables) {
      Variable newVar = new Variable(var);
      this.varList.add(newVar);
    }
    // Replaces the marker inside the caller's array itself, since that same array is then kept as
    // data.
    for (int i = 0; i < data.length; i++) {
      for (int j = 0; j < data[i].length; j++) {
        if (MISSING_VALUE.equals(data[i][j])) {
          data[i][j] = null;
        }
      }
    }
    this.data = data;
    this.id = id;
  }

  public ArraySource( String[] variables, List<String[]> data, String id ) {
    varList = new ArrayList<Variable>( variables.length );
    for (String var : variables) {
      Variable newVar = new Variable(var);
      this.varList.add(newVar);
    }
    // Each list entry is one row indexed by variable, so this transposes it; two variables and
    // three rows give a 2x3 array. Every row needs at least variables.length entries.
    String[][] dataArray = new String[variables.length][data.size()];
    for( int i = 0; i < variables.length; i++ ) {
        for( int j = 0; j < data.size(); j++ ) {
            if( MISSING_VALUE.equals(data.get(j)[i])) {
                dataArray[i][j]=null;
            } else {
                dataArray[i][j]=data.get(j)[i];
            }
        }
    }
    this.id = id;
    this.data = dataArray;
  }

  /**
   * Every entry with a matching name is replaced, not only the first.
   */
  public void replaceVariable(String variable, Variable var) {
    for (int i = 0; i < varList.size(); i++) {
      if (varList.get(i).getName().equals(variable)) {
        varList.set(i, var);
      }
    }
  }

  public void setValueAt(List<String> IdVariableNames, List<String> IdVariableValues, String var, String value) {
    if (IdVariableNames == null || IdVariableValues == null || IdVariableNames.size() != IdVariableValues.size()) {
      return;
    }
    
    // The name list is not used to narrow the walk; every row is visited.
    Iterator iter = iterator(IdVariableNames);
    while (iter.hasNext()) {
      ArrayRow row = (ArrayRow) iter.next();
      boolean matches = true;
      // A row matches only if every id variable's string equals the given value; a null cell or a
      // lookup error counts as a mismatch, and each matching row is written.
      for (int i = 0, l = IdVariableNames.size(); i < l; i++) {
        try {
          String idValue = row.getString(IdVariableNames.get(i));
          if (idValue == null || !idValue.equals(IdVariableValues.get(i))) {
            matches = false;
          }
        } catch (VisualizationException ve) {
          matches = false;
        }
      }
      if (matches) {
        setValueAt(var, row.index, value); 
      }
    }
  }

  public void setValueAt(String var, int row, String value) {
    // The column is found by indexOf on a new Variable built from the name, so the match rests on
    // Variable's equality; an unknown name leaves data untouched.
    int varIndex = this.varList.indexOf(new Variable(var));
    if (varIndex > -1) {
      if (MISSING_VALUE.equals(value)) {
        data[varIndex][row] = null;
      } else {
        data[varIndex][row] = value;
      }
    }
  }

  /**
   * The outer array grows by one and the new column goes last, staying aligned with the Variable
   * just appended; the passed array is stored as is.
   */
  public void addColumn(Variable var, String[] data) {
    varList.add(var);
    String[][] array = new String[this.data.length + 1][];
    System.arraycopy(this.data, 0, array, 0, this.data.length);
    array[array.length - 1] = data;
    this.data = array;
  }

  public void setLabel(String var, String label) {
    int varIndex = this.varList.indexOf(new Variable(var));
    if (varIndex >= 0) {
      Variable variable = varList.get(varIndex);
      variable.setLabel(label);
    }
  }

  public void setDateInputFormat(String variable, String dateInputFormat) {
    int varIndex = this.varList.indexOf(new Variable(variable));
    if (varIndex > -1) {
      Variable var = varList.get(varIndex);
      var.setDateInputFormat(dateInputFormat);
    }
  }

  public void setVariableType(String var, VariableType variableType) {
    int varIndex = this.varList.indexOf(new Variable(var));
    if (varIndex > -1) {
      Variable variable = varList.get(varIndex);
      variable.setType(variableType);
    }
  }

  public void setFormatSpecification(String var, FormatSpecification formatSpecification) {
    int varIndex = this.varList.indexOf(new Variable(var));
    if (varIndex > -1) {
      Variable variable = varList.get(varIndex);
      variable.setFormat(formatSpecification);
    }
  }

  public Iterator<? extends com.qualara.vis.Row> iterator( java.util.Collection variables ) {
    return new ArrayIterator();
  }

  public String getID() {
    return id;
  }

  /**
   * Returns 0 after freeContents or when column 0 is null; otherwise the row count is the length
   * of column 0.
   */
  public int size() throws VisualizationException {
    if ( null == data)
     return 0;
  
    if ( data[0] == null )
      return 0;
    else
      return data[0].length;
  }

  public void freeContents() {
    data = (String[][]) null;
  }

  public String[] getVariables() {
    String[] varArray = new String[this.varList.size()];
    for (int i = 0; i < this.varList.size(); i++) {
      varArray[i] = this.varList.get(i).getName();
    }
    return varArray;
  }

  public VariableType[] getType() {
    VariableType[] types = new VariableType[this.varList.size()];
    for (int i = 0; i < this.varList.size(); i++) {
      types[i] = varList.get(i).getType();
    }
    return types;
  }

  public String[] getDateInputFormats() {
    String[] formats = new String[this.varList.size()];
    for (int i = 0; i < this.varList.size(); i++) {
      formats[i] = varList.get(i).getDateInputFormat();
    }
    return formats;
  }

  public String getName() {
    return id;
  }

  public FormatSpecification[] getOutputFormats() {
    FormatSpecification[] formats = new FormatSpecification[this.varList.size()];
    for (int i = 0; i < this.varList.size(); i++) {
      formats[i] = varList.get(i).getFormat();
    }
    return formats;
  }

  public String[] getVariableLabels() {
    String[] varLabels = new String[this.varList.size()];
    for (int i = 0; i < this.varList.size(); i++) {
      varLabels[i] = varList.get(i).getLabel();
    }
    return varLabels;
  }
  
  public String[] getColumnLabels() {
	    String[] colLabels = new String[this.varList.size()];
	    return colLabels;
	  }

  public String[][] getMultipleResponseComponents() {
    return (String[][]) null;
  }

  public String[][] getData() {
    return data;
  }

  /** Creates a row for the given index.
   * 
   * @param index the row index
   * @return the row
   */
  ArrayRow creatArrayRow(int index) {
    return new ArrayRow(index);
  }
  class ArrayRow implements com.qualara.vis.Row {

    private final int index;

    ArrayRow( int index ) {
      this.index = index;
    }

   
    /**
     * An unknown variable gives index -1, and the resulting array error is caught, so it yields
     * NaN just like a null or unparseable cell.
     */
    public double getDouble( String var) throws VisualizationException {
      try {
        int varIndex = varList.indexOf(new Variable(var));
        if (data[varIndex][index] == null) {
          return Double.NaN;
        } else {
          return Double.parseDouble(data[varIndex][index]);
        }
      } catch (Exception e) {
        return Double.NaN;
      }
    }

   
    /**
     * Returns null both for a missing cell and for an unknown variable.
     */
    public String getString(String var) throws VisualizationException {
      try {
        int varIndex = varList.indexOf(new Variable(var));
        return data[varIndex][index];
      } catch (Exception e) {
        return null;
      }
    }

   
    /**
     * Builds name=value pairs joined by commas; a null string falls back to getDouble, which then
     * gives NaN, so a row can print as x=1, y=NaN.
     */
    public String toString() {
      StringBuffer str = new StringBuffer();
      boolean first = true;
      for (Variable var : varList) {
        if (!first) {
          str.append(", ");
        }
        first = false;
        str.append( var.getName() );
        str.append( '=' );
        String str2 = null;
        try {
          str2 = getString( var.getName() );
        } catch(VisualizationException ve) {
        }
        if ( str2 != null) {
          str.append(str2);
        } else {
          try {
            double dub2 = getDouble( var.getName() );
            str.append(dub2);
          } catch(VisualizationException ve) {
          }
        }
      }
      return str.toString();
    }
  }

  class ArrayIterator implements Iterator {

    int nextIndex=0;

    ArrayIterator() {
    }

    
    /**
     * The bound is the length of column 0, read again on each call.
     */
    public boolean hasNext() {
      return( nextIndex < data[0].length);
    }

   
    /**
     * Past the end this returns null instead of throwing, and the index still advances.
     */
    public Object next() {
      Object ret= hasNext() ? 
        new ArrayRow(nextIndex) : null;

      nextIndex++;             // for nex time
      return ret;
    }

   
    public void remove() {
      throw new UnsupportedOperationException( "Cannot remove from external data" );
    }
  }
}
