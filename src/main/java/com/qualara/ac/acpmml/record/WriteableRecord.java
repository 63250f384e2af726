package com.qualara.ac.acpmml.record;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

/**
 * A record whose fields can be set; each setter returns the record so that calls can be chained.
 */
public interface WriteableRecord extends Record {

  /**
   * Overloads by value type: an int argument picks setField(int, int), not the long or double one.
   */
  public WriteableRecord setField(int ndx, String value);

  public WriteableRecord setField(int ndx, long value);

  public WriteableRecord setField(int ndx, int value);

  public WriteableRecord setField(int ndx, double value);

  public WriteableRecord setField(int ndx, DataVal value);
}
