/*
 * Supplies the decimal-column extractor for DoubleFieldReaders, converting each HiveDecimal to a
 * Double so decimal columns share the double conversions.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.common.type.HiveDecimal;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.HiveDecimalObjectInspector;

public class HiveDecimalFieldReaders extends DoubleFieldReaders {

  @Override
  protected Function1<Object,Double> getDoubleValueReader(ObjectInspector oi) {
    return new Function1<Object,Double>() {
      public Double apply(Object value) {
        HiveDecimalObjectInspector doi = (HiveDecimalObjectInspector)oi;
        HiveDecimal v = (value == null) ? null : doi.getPrimitiveJavaObject(value);
        // A double holds only about 15 to 17 significant digits, so a decimal with more precision
        // is rounded here. An INT target then truncates the double further.
        return v == null ? null : Double.valueOf(v.doubleValue()); 
      }
    };
  }

}
