/*
 * Wraps one Predictor for the ACSerializable interface, with writeObject and readObject both
 * passing it through ACSerializationUtils as a Predictor, so the stream carries that predictor
 * alone.
 */
package com.qualara.ac.tree.chaid.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tree.chaid.tree.Predictor;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Serializable result of a mapper: one predictor with the statistics it gathered over the mapper's records.
 */
public class MapperResult implements ACSerializable
{
  private static final long serialVersionUID = -5512079366290316458L;
  private Predictor predictor = null;

  /**
   * Leaves the predictor null until readObject fills it.
   */
  public MapperResult()
  {}

  public MapperResult(Predictor predictor)
  {
    this.predictor = predictor;
  }

  public Predictor getResult()
  {
    return this.predictor;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException
  {
    ACSerializationUtils.writeObject(Predictor.class, this.predictor, dataOutput);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException
  {
    this.predictor = ACSerializationUtils.readObject(Predictor.class, dataInput);
    // Returning this lets a caller create an empty result and read into it in one expression.
    return this;
  }
}
