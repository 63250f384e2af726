package com.qualara.ac.stp.mr.refitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reducer shared data for the AR model refit: a symmetric matrix and a set of record indexes.
 */
public class RefitARModelRedShareData implements ACSerializable
{
  private static final long serialVersionUID = 1L;

  private DenseSymMatrix matHsInv;

  private RecordSTIndexes recordsQZ;


  public RefitARModelRedShareData()
  {
    super();
  }


  public RefitARModelRedShareData(DenseSymMatrix matHsInv,
                                  RecordSTIndexes recordsQZ)
  {
    this.matHsInv = matHsInv;
    this.recordsQZ = recordsQZ;
  }


  public DenseSymMatrix getMatHsInv()
  {
    return matHsInv;
  }


  public RecordSTIndexes getRecordsQZ()
  {
    return recordsQZ;
  }


  /**
   * Write the object to a binary stream.
   * 
   * @param dataOutput
   *          The {@link java.io.DataOutput DataOutput} stream.
   * @throws java.io.IOException
   *           If any IO error occures.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException
  {
    // Write order is the matrix, then the indexes; readObject reads them back in the same order.
    matHsInv.writeObject(dataOutput);
    recordsQZ.writeObject(dataOutput);
  }


  /**
   * Load the object from a binary stream.
   * 
   * @param dataInput
   *          The {@link java.io.DataInput DataInput} stream.
   * @return ACSerializable The object loaded from a binary stream.
   * @throws java.io.IOException
   *           If any IO error occures.
   */
  @Override
  public Object readObject(DataInput dataInput) throws IOException
  {
    // Fresh instances are created on every read, so earlier references stay unchanged.
    matHsInv = new DenseSymMatrix();
    matHsInv.readObject(dataInput);

    recordsQZ = new RecordSTIndexes();
    recordsQZ.readObject(dataInput);

    return this;
  }
}
