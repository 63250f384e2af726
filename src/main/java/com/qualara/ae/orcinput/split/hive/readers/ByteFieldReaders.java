/*
 * Supplies the byte-column extractor for the inherited LongFieldReaders logic, widening each
 * signed byte to a Long and keeping null as null.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.ByteObjectInspector;

public class ByteFieldReaders extends LongFieldReaders {

  @Override
  protected Function1<Object,Long> getLongValueReader(ObjectInspector oi) {
    return new Function1<Object,Long>() {
      public Long apply(Object value) {
        ByteObjectInspector boi = (ByteObjectInspector)oi;
        // The cast sign-extends, so a stored byte of -1 yields -1L, not 255.
        return value == null ? null : (long)boi.get(value); 
      }
    };
  }

}
