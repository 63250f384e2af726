/*
 * Holds two running sums from an inner-score pass, the squared residuals between observed and
 * predicted target and the squared (optionally centered) observed target, and derives fit measures
 * from them. merge adds another result's sums, so partial results from many tasks combine by
 * addition. Only the two sums are serialized; ySQ and nMerged are not.
 */
package com.qualara.ac.ppm.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InnerScoreMRresult implements ACSerializable, Mergeable<InnerScoreMRresult> {

  private static final long serialVersionUID = -5587872777589489702L;

  private double y_preY_square = 0;

  private double y_square = 0;

  private double ySQ = 0.0; // residual sum of squares / y_square

  /**
   * Counts merge calls on this instance only; being transient it restarts at zero after
   * deserialization.
   */
  private transient int nMerged = 0;

  public InnerScoreMRresult() {

  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {

    dataOutput.writeDouble(y_preY_square);
    dataOutput.writeDouble(y_square);

  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {

    y_preY_square = dataInput.readDouble();
    y_square = dataInput.readDouble();
    return this;
  }

  /**
   * Divides the residual sum by the residual degrees of freedom: with 10 locations, 20 times, 5
   * missing records and 3 parameters the divisor is 200 - 5 - 3 = 192; a divisor of zero gives
   * NaN.
   */
  public double getMse(int locationSize, int timeSize, int missingRecordNum, int non_redun_Nparameter) {

    int lowerPart = locationSize * timeSize - missingRecordNum - non_redun_Nparameter;
    double mse = 0;
    if (lowerPart != 0) {

      mse = y_preY_square / (lowerPart);

    } else {

      mse = Double.NaN;
    }

    return mse;
  }

  public double getySQ() {

    return ySQ;
  }

  public void setySQ(double ySQ) {

    this.ySQ = ySQ;

  }

  @Override
  public void merge(InnerScoreMRresult result) {

    this.y_preY_square += result.getY_preY_square();
    this.y_square += result.getY_square();
    nMerged += 1;

  }

  @Override
  public int getNMerged() {

    return nMerged;
  }

  /**
   * Computes 1 - residual sum / target sum and stores that ratio in ySQ as a side effect; a
   * non-positive target sum gives NaN and leaves ySQ unchanged.
   */
  public double getRSquare() {

    if (y_square > 0) {

      ySQ = y_preY_square / y_square;

    } else {

      return Double.NaN;
    }

    return (1 - ySQ);
  }

  public double getAdjustRSquare(int locationSize, int timeSize, int missingRecordNum, int non_redun_Nparameter) {

    int lowerPart = locationSize * timeSize - missingRecordNum - non_redun_Nparameter;
    double BetaOfAdjustRSquare = 0;
    if (lowerPart != 0) {

      // Scales the residual ratio by n / (n - p): with the numbers above, 195 / 192 is about
      // 1.0156, so a ratio of 0.2 gives 1 - 1.0156 * 0.2, about 0.797.
      BetaOfAdjustRSquare = (locationSize * timeSize - missingRecordNum) / (double) lowerPart;

    } else {

      return Double.NaN;
    }
    if (y_square > 0) {

      ySQ = y_preY_square / y_square;

      double res = 1 - ySQ;
      res = 1.0 - (BetaOfAdjustRSquare * (1 - res));
      return res;
    } else {

      return Double.NaN;
    }
  }

  public void setY_preY_square(double y_preY_square) {

    this.y_preY_square = y_preY_square;
  }

  public void setY_square(double y_square) {

    this.y_square = y_square;

  }

  public double getY_preY_square() {

    return this.y_preY_square;
  }

  public double getY_square() {

    return this.y_square;
  }

}
