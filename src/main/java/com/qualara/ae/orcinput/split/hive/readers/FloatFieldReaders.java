/*
 * Supplies the float-column extractor for DoubleFieldReaders, widening each float to a Double so
 * every double conversion applies unchanged.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.FloatObjectInspector;

public class FloatFieldReaders extends DoubleFieldReaders {

  @Override
  protected Function1<Object, Double> getDoubleValueReader(ObjectInspector oi) {
    return new Function1<Object,Double>() {
      public Double apply(Object value) {
        FloatObjectInspector foi = (FloatObjectInspector)oi;
        // Widening keeps the float's binary value, so 0.1f becomes 0.10000000149011612, not 0.1.
        return value == null ? null : Double.valueOf(foi.get(value)); 
      }
    };
  }

}
