/*
 * Converts one raw ORC column value into a record-model DataVal.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datarecord.DataVal;

public interface FieldReader {

  public DataVal getFieldFrom(Object value);
}
