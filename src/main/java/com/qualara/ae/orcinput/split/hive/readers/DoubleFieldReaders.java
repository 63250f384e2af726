/*
 * Builds FieldReaders for columns read as doubles, converting each value to the record type named
 * by the field's storage. createFieldReader asks getDoubleValueReader for a single extractor and
 * hands it to the chosen converter. FloatFieldReaders and HiveDecimalFieldReaders override that
 * method, so float and decimal columns reuse the same conversions. Each converter maps a null
 * extraction to its typed null value, and list structure or unmatched cases get null readers.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datamodel.Field;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.DoubleObjectInspector;

public class DoubleFieldReaders {
  public FieldReader createFieldReader(Field field, ObjectInspector oi) {
     switch (field.getStructure()) {
       case PRIMITIVE:
         // Called once per field, so the extractor and its inspector are fixed when the reader is
         // built, not looked up per row.
         Function1<Object,Double> func = getDoubleValueReader(oi);
         switch (field.getStorage()) {
           case DATE: return new DoubleToDateFieldReader(func);
           case INT: return new DoubleToIntFieldReader(func);
           case REAL: return new DoubleToRealFieldReader(func);
           case STRING: return new DoubleToStringFieldReader(func);
           case TIME: return new DoubleToTimeFieldReader(func);
           case TIMESTAMP: return new DoubleToTimestampFieldReader(func);
         }
         // A storage not handled above leaves the switch here and ends at the opaque null reader.
         break;
       case LIST:
         return new NullFieldReaders.ListNullFieldReader();
     }
     return new NullFieldReaders.OpaqueNullFieldReader();
   }

  /**
   * Override point for other numeric column types. It must return null for a null cell, since
   * every converter below tests for null.
   */
  protected Function1<Object,Double> getDoubleValueReader(final ObjectInspector foi) {
    return new Function1<Object,Double>() {
      public Double apply(Object value) {
        DoubleObjectInspector oi = (DoubleObjectInspector)foi;
        return value == null ? null : oi.get(value); 
      }
    };
  }
  static class DoubleToDateFieldReader implements FieldReader {
    final Function1<Object,Double> f;
    DoubleToDateFieldReader(Function1<Object,Double> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Double v = f.apply(value);
      // The double goes to DateVal unchanged; no unit scaling happens here.
      return v == null ? DateVal.makeNull() : new DateVal(v);
    }
  }
  static class DoubleToIntFieldReader implements FieldReader {
    final Function1<Object,Double> f;
    DoubleToIntFieldReader(Function1<Object,Double> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Double v = f.apply(value);
      // intValue truncates toward zero and saturates: 2.9 gives 2, -2.9 gives -2, NaN gives 0, and
      // 1e10 gives Integer.MAX_VALUE.
      return v == null ? IntVal.makeNull() : new IntVal(v.intValue());
    }
  }
  static class DoubleToRealFieldReader implements FieldReader {
    final Function1<Object,Double> f;
    DoubleToRealFieldReader(Function1<Object,Double> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Double v = f.apply(value);
      return v == null ? RealVal.makeNull() : new RealVal(v.doubleValue());
    }
  }
  static class DoubleToStringFieldReader implements FieldReader {
    final Function1<Object,Double> f;
    DoubleToStringFieldReader(Function1<Object,Double> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Double v = f.apply(value);
      // Uses Double.toString, so 1.0 reads as "1.0" and ten million as "1.0E7", not as a plain
      // integer string.
      return v == null ? StringVal.makeNull() : new StringVal(v.toString());
    }
  }
  static class DoubleToTimeFieldReader implements FieldReader {
    final Function1<Object,Double> f;
    DoubleToTimeFieldReader(Function1<Object,Double> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Double v = f.apply(value);
      // The double goes to TimeVal as is, just as the timestamp reader below passes it to
      // TimestampVal without scaling.
      return v == null ? TimeVal.makeNull() : new TimeVal(v);
    }
  }
  static class DoubleToTimestampFieldReader implements FieldReader {
    final Function1<Object,Double> f;
    DoubleToTimestampFieldReader(Function1<Object,Double> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Double v = f.apply(value);
      return v == null ? TimestampVal.makeNull() : new TimestampVal(v);
    }
  }

}
