/*
 * Maps a Hive boolean column onto the record model by choosing a FieldReader from the target
 * field's structure and storage. For a primitive field, one extractor closure turns the raw ORC
 * value into a Boolean, with null staying null, and is shared by the chosen converter. That
 * converter emits 1/0, 1.0/0.0 or "TRUE"/"FALSE". Date, time and timestamp storage, list structure
 * and any other structure get readers from NullFieldReaders instead of a conversion.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datamodel.Field;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.BooleanObjectInspector;

public class BooleanFieldReaders {

  //------------------------------------------------------------------------------------------------
  public static FieldReader createFieldReader(Field field, ObjectInspector oi) {
    switch (field.getStructure()) {
      case PRIMITIVE:
        Function1<Object,Boolean> func = new Function1<Object,Boolean>() {
          public Boolean apply(Object value) {
            BooleanObjectInspector boi = (BooleanObjectInspector)oi;
            return value == null ? null : boi.get(value);
          }
        };
        switch (field.getStorage()) {
          case DATE: return new NullFieldReaders.DateNullFieldReader();
          case INT: return new BooleanToIntFieldReader(func);
          case REAL: return new BooleanToRealFieldReader(func);
          case STRING: return new BooleanToStringFieldReader(func);
          case TIME: return new NullFieldReaders.TimeNullFieldReader();
          case TIMESTAMP: return new NullFieldReaders.TimestampNullFieldReader();
        }
        // A storage not matched above breaks out here and, like any structure other than PRIMITIVE
        // or LIST, ends at the opaque null reader.
        break;
      case LIST:
        return new NullFieldReaders.ListNullFieldReader();        
    }
    return new NullFieldReaders.OpaqueNullFieldReader();
  }
  
  // Boolean value
  static class BooleanToIntFieldReader implements FieldReader {
    final Function1<Object,Boolean> f;
    BooleanToIntFieldReader(Function1<Object,Boolean> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Boolean v = f.apply(value);
      // Example: a stored true becomes IntVal 1 and false becomes 0, while a null cell gives
      // IntVal's null value rather than Java null.
      return v == null ? IntVal.makeNull() : new IntVal(v ? 1 : 0);
    }
  }
  static class BooleanToRealFieldReader implements FieldReader {
    final Function1<Object,Boolean> f;
    BooleanToRealFieldReader(Function1<Object,Boolean> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Boolean v = f.apply(value);
      return v == null ? RealVal.makeNull() : new RealVal(v ? 1D : 0D);
    }
  }
  static class BooleanToStringFieldReader implements FieldReader {
    final Function1<Object,Boolean> f;
    BooleanToStringFieldReader(Function1<Object,Boolean> f) {
      this.f = f;
    }
    public DataVal getFieldFrom(Object value) {
      Boolean v = f.apply(value);
      // The text is upper case, so true reads as "TRUE", not Boolean.toString's "true".
      return v == null ? StringVal.makeNull() : new StringVal(v ? "TRUE" : "FALSE");
    }
  }

}
