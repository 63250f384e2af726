package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.util.Map;

public abstract class Reducer {

  /**
   * Producing the resulting objects using the provided result iterators.
   *
   * @param resultIterator
   */
  public abstract void merge(RecordIterator resultIterator);

  /**
   *
   * @return the resulting objects
   */
  public abstract Map<String, ACSerializable> getResult();
}
