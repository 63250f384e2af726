package com.qualara.ac.acpmml.record;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Score record representation
 */
public class ScoreRecord implements Record, WriteableRecord, Cloneable,
  Serializable {
  /**
   * Shared with callers through values(); writes to the returned array change this record.
   */
  protected DataVal[] values;

  public ScoreRecord(int size) {
    values = new DataVal[size];
  }

  public ScoreRecord(DataVal[] vals) {
    this.values = vals;
  }

  /**
   * Copy of a score record.
   * Int, real, date, time, timestamp and string fields get fresh empty values;
   * fields of other types share the original value.
   */
  @Override
  public ScoreRecord clone() {
    try {
      // Fields of a clone are blank placeholders of the same type, not copies of the values; for
      // example an IntVal holding 7 becomes a new empty IntVal.
      ScoreRecord result = (ScoreRecord) super.clone();

      if (null != values) {
        result.values = new DataVal[values.length];

        for (int i = 0; i < values.length; i++) {
          DataVal val = values[i];
          // A null slot stays null in the copy.
          if (val != null) {
            if (val.getDataType() == DataVal.DataType.INT) {
              result.values[i] = new IntVal();
            } else if (val.getDataType() == DataVal.DataType.REAL) {
              result.values[i] = new RealVal();
            } else if ((val.getDataType() == DataVal.DataType.DATE)
                    || (val.getDataType() == DataVal.DataType.TIME)
                    || (val.getDataType() == DataVal.DataType.TIMESTAMP)) {
              // date and time fields get an empty RealVal
              result.values[i] = new RealVal();
            } else if (val.getDataType() == DataVal.DataType.STRING) {
              result.values[i] = new StringVal();
            }
            else {
              // other types reuse the original value
              result.values[i] = val;
            }
          }
        }
      }
      return result;
    } catch (CloneNotSupportedException e) {
      throw new ACException(e, ACMessages.INTERNAL_ERROR);
    }
  }

  /**
   * @param rn index of the field
   * @return DataVal field at the specified index
   */
  public DataVal getField(int rn) {
    // Out-of-range reads return null instead of throwing, including for a -1 index.
    if (rn < 0 || rn >= values.length) {
      return null;
    }
    return values[rn];
  }

  /**
   * @return records size
   */
  public int getNumFields() {
    return values.length;
  }

  /*
   * (non-Javadoc)
   * @see WriteableRecord#setField(int, java.lang.String)
   */
  public WriteableRecord setField(int ndx, String value) {
    // The typed overloads do not check the index, so -1 or an index past the end throws
    // ArrayIndexOutOfBoundsException.
    values[ndx] = new StringVal(value);
    return this;
  }

  /*
   * (non-Javadoc)
   * @see WriteableRecord#setField(int, long)
   */
  public WriteableRecord setField(int ndx, long value) {
    values[ndx] = new IntVal(value);
    return this;
  }

  /*
   * (non-Javadoc) @see WriteableRecord#setField(int, int)
   */
  public WriteableRecord setField(int ndx, int value) {
    values[ndx] = new IntVal(value);
    return this;
  }

  /*
   * (non-Javadoc) @see WriteableRecord#setField(int,
   * double)
   */
  public WriteableRecord setField(int ndx, double value) {
    values[ndx] = new RealVal(value);
    return this;
  }

  /*
   * (non-Javadoc)
   * @see WriteableRecord#setField(int,
   * com.qualara.datarecord.DataVal)
   */
  public WriteableRecord setField(int ndx, DataVal value) {
    // Negative indexes, such as -1 for an absent column, are ignored; an index past the end still
    // throws.
    if (ndx >= 0) {
      values[ndx] = value;
    }
    return this;
  }

  /**
   * Clears all values
   */
  public void clear() {
    // Leaves raw nulls; OutputRecord overrides this to store typed nulls instead.
    Arrays.fill(values, null);
  }

  public void clear(int index) {
    values[index] = null;
  }

  /**
   * Expose raw results field array.
   * @return raw results field array.
   */
  public DataVal[] values() {
    return values;
  }

  public void resize(int nSize) {
    // Keeps the leading values. Going from 5 to 3 keeps slots 0 to 2; going from 3 to 5 adds two
    // null slots at the end. An equal size keeps the same array.
    if (values == null) {
      values = new DataVal[nSize];
    } else if (values.length != nSize) {
      DataVal[] newValues = new DataVal[nSize];
      System.arraycopy(values, 0, newValues, 0, Math.min(values.length, nSize));
      values = newValues;
    }
  }

}
