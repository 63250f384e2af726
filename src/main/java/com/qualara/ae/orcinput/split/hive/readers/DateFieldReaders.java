/*
 * Supplies the date-column extractor for the inherited TimestampFieldReaders logic, turning each
 * Hive Date into a java.sql.Timestamp at its epoch milliseconds.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import java.sql.Timestamp;

import org.apache.hadoop.hive.common.type.Date;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.DateObjectInspector;

public class DateFieldReaders extends TimestampFieldReaders {

  @Override
  protected Function1<Object,Timestamp> getTimestampValueReader(ObjectInspector oi) {
    return new Function1<Object,Timestamp>() {
      public Timestamp apply(Object value) {
        DateObjectInspector doi = (DateObjectInspector) oi;
        // The inspector is asked only for a non-null cell, and a null from either source yields
        // null rather than a Timestamp.
        Date v = (value == null) ? null : doi.getPrimitiveJavaObject(value);
        return v == null ? null : new Timestamp(v.toEpochMilli());
      }
    };    
  }

}
