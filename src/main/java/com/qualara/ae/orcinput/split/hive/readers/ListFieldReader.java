/*
 * Reads a Hive list cell into a ListVal by applying a per-element FieldReader to each item the
 * ListObjectInspector exposes. The element reader may itself be a ListFieldReader, which gives
 * nested lists.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;

import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.hive.serde2.objectinspector.ListObjectInspector;

public class ListFieldReader implements FieldReader {

  ListFieldReader(FieldReader elementReader, ListObjectInspector oi) {
    this.elementReader = elementReader;
    this.oi = oi;
  }

  public DataVal getFieldFrom(Object value) {
    // A null cell gives a null ListVal rather than an empty one.
    if (value == null) {
      return ListVal.makeNull();
    }
    int length = oi.getListLength(value);
    List<DataVal> vals = new ArrayList<DataVal>();
    for (int i = 0; i < length; i++) {
      vals.add(elementReader.getFieldFrom(oi.getListElement(value, i)));
    }
    // The list's element type comes from the first element's DataVal, so an empty list falls back
    // to the no-argument ListVal.
    return (vals.size() > 0) ? new ListVal(vals.get(0).getDataType(), vals) : new ListVal();
  }

  private final FieldReader elementReader;
  private final ListObjectInspector oi;

}
