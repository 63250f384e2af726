/*
 * Supplies the char-column extractor for the inherited StringFieldReaders logic, taking each
 * HiveChar's string value and keeping null as null.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.common.type.HiveChar;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.HiveCharObjectInspector;

public class HiveCharFieldReaders extends StringFieldReaders {

  @Override
  protected Function1<Object,String> getStringValueReader(ObjectInspector oi) {
    return new Function1<Object,String>() {
      public String apply(Object value) {
        HiveCharObjectInspector coi = (HiveCharObjectInspector)oi;
        // The inspector is asked only for a non-null cell, and a null HiveChar it returns also
        // yields null.
        HiveChar v = (value == null) ? null : coi.getPrimitiveJavaObject(value);
        return v == null ? null : v.getValue();
      }
    };
  }

}
