/*
 * Supplies the int-column extractor for the inherited LongFieldReaders logic, widening each int to
 * a Long and keeping null as null.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.IntObjectInspector;

public class IntFieldReaders extends LongFieldReaders {

  @Override
  protected Function1<Object,Long> getLongValueReader(ObjectInspector oi) {
    return new Function1<Object,Long>() {
      public Long apply(Object value) {
        IntObjectInspector ioi = (IntObjectInspector)oi;
        // Widening int to long is exact, so every int value, negatives included, is kept.
        return value == null ? null : Long.valueOf(ioi.get(value)); 
      }
    };
  }

}
