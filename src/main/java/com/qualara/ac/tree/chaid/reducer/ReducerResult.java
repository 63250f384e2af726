/*
 * Wraps a list of predictors so it can be written and read through ACSerializable; the reducer
 * builds one per predictor. readObject replaces the list with the decoded one and returns this, so
 * the receiving instance becomes the decoded object.
 */
package com.qualara.ac.tree.chaid.reducer;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tree.chaid.tree.Predictor;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable list of predictors produced by the reducer.
 */
public class ReducerResult implements ACSerializable
{
  private static final long serialVersionUID = 6921543633507277770L;
  /**
   * getResult returns this same list, so callers see, and can change, the live contents.
   */
  private List<Predictor> predictors = new ArrayList<Predictor>();

  public ReducerResult()
  {}

  public ReducerResult(Predictor predictor)
  {
    this.predictors.add(predictor);
  }

  public void addResult(Predictor predictor)
  {
    this.predictors.add(predictor);
  }

  public List<Predictor> getResult()
  {
    return this.predictors;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException
  {
    ACSerializationUtils.writeObjectList(Predictor.class, this.predictors, dataOutput);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException
  {
    // The list is replaced, not appended to, so earlier addResult calls are lost.
    this.predictors = ACSerializationUtils.readObjectArrayList(Predictor.class, dataInput);
    return this;
  }
}
