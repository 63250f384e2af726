/*
 * Carries the alpha coefficient array and target mean passed to the inner-score reducer, written
 * as the array followed by the mean.
 */
package com.qualara.ac.ppm.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InnerScoreRedShareData implements ACSerializable {

  private static final long serialVersionUID = -3120981581270359393L;

  private double[] alphaArr = null;

  private double yMean = 0.0;

  public InnerScoreRedShareData() {

  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {

    ACSerializationUtils.writeDoubleArray(alphaArr, dataOutput);
    // InnerScoreReduceResult reads this mean only when its intercept parameter is set, so
    // otherwise the trailing double is left unread.
    dataOutput.writeDouble(yMean);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {

    alphaArr = ACSerializationUtils.readDoubleArray(dataInput);
    yMean = dataInput.readDouble();
    return this;
  }

  public void setAlphaArr(double[] alphaArr) {

    this.alphaArr = alphaArr;
  }

  public void setyMean(double yMean) {

    this.yMean = yMean;
  }

}
