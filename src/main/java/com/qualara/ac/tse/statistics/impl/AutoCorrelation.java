/*
 * Computes sample autocorrelations for lags 1 to lagK of one series, a standard error and
 * confidence interval for each lag, and partial autocorrelations derived from those
 * autocorrelations by a Durbin-Levinson recursion. The constructor supplies the lag, significance
 * level, standard-error method and a StdDevStat whose mean, standard deviation and valid count are
 * read, not recomputed, so they must describe the same values passed to compute. Inside compute,
 * corrArr is filled first, and then computeStdErrACF and computPartialAutoCorrelation both read
 * it. Only the results are serialized and compared; the settings are transient, so a read-back
 * instance reports a lag of 0.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tse.base.TSEMessageService;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Auto correlation and partial auto correlation statistics.
 */
public class AutoCorrelation implements UnivariateStatistics{

  private static final long serialVersionUID = 1L;
  protected transient StdErrorMethod stdErrMethod;
  protected transient StdDevStat stdDevStat;
  // significance level
  protected transient double sigLevel;
  // lag
  protected transient int lagK;

  /**
   * Entry k-1 holds the autocorrelation at lag k; stdErrACFArr and partCorrArr use the same
   * indexing.
   */
  protected double[] corrArr = null;
  /**
   * Partial auto correlation vectors.
   */
  protected double[] partCorrArr = null;
  protected double[] stdErrACFArr = null;
  /**
   * A single value that is applied to every lag when the PACF confidence interval is built.
   */
  protected double stdErrPACF = 0.0;
  protected ConfidenceIntervalStat confInvACF = null;
  protected ConfidenceIntervalStat confInvPACF = null;
  
  /**
   * Used before readObject; compute needs stdDevStat and stdErrMethod, which this constructor
   * leaves unset.
   */
  public AutoCorrelation(){
    
  }
  /**
   * Constructor.
   */
  public AutoCorrelation(int lagK, double sigLevel, StdErrorMethod stdErrorMethod,
          StdDevStat stdDevStat) {
    this.lagK = lagK;
    this.sigLevel = sigLevel;
    this.stdErrMethod = stdErrorMethod;
    this.stdDevStat = stdDevStat;
  }

  /**
   * INTERNAL USE ONLY
   */
  public void writeObject(DataOutput out) throws IOException {
    // readObject reads the fields back in exactly this order, so any change here must be mirrored
    // there.
    ACSerializationUtils.writeDoubleArray(corrArr, out);
    ACSerializationUtils.writeDoubleArray(stdErrACFArr, out);
    ACSerializationUtils.writeDoubleArray(partCorrArr, out);
    out.writeDouble(stdErrPACF);
    ACSerializationUtils.writeObject(ConfidenceIntervalStat.class, confInvACF, out);
    ACSerializationUtils.writeObject(ConfidenceIntervalStat.class, confInvPACF, out);
  }

  /**
   * INTERNAL USE ONLY
   */
  public AutoCorrelation readObject(DataInput in) throws IOException
                {
    // Same order as writeObject; returns this so a caller can use the filled instance directly.
    corrArr = ACSerializationUtils.readDoubleArray(in);
    stdErrACFArr = ACSerializationUtils.readDoubleArray(in);
    partCorrArr = ACSerializationUtils.readDoubleArray(in);
    stdErrPACF = in.readDouble();
    confInvACF = ACSerializationUtils.readObject(ConfidenceIntervalStat.class, in);
    confInvPACF = ACSerializationUtils.readObject(ConfidenceIntervalStat.class, in);
    return this;
  }

  /**
   * Compute statitic results.
   */
  public void compute(double[] allValues){
    double mean = stdDevStat.getMean();
    double sd = stdDevStat.getStdDev();
    // The valid count excludes missing values and is held as a double for the divisions below.
    double n = stdDevStat.getValidCount();
    // lag should be less than the count of input values
    if (lagK > allValues.length - 1) {
        lagK = allValues.length - 1;
        TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_MAX_LAG); 
    } 
    // Reached when the series has a single value or a lag of 0 was configured.
    if (lagK == 0) {
      throw new ACException("Invalid max lag.", Messages.INVALID_MAX_LAG);
    }
    
    // A missing standard deviation goes to the else branch and ends in the same max-lag exception.
    if (!MissingValue.isMissing(sd)) {

      corrArr = new double[lagK];
      stdErrACFArr = new double[lagK];
      // A constant series has no defined correlation, so every lag becomes missing, while the
      // standard errors and PACF are still computed.
      if (sd == 0) {
        Arrays.fill(corrArr, MissingValue.getMissing());
      } else {
        // Each lag sum is divided by (n-1)·sd²; for values 1,2,3,4 with mean 2.5 and sd² 5/3,
        // divTmp is 0.2, the lag-1 sum is 1.25, and r1 is 0.25.
        double divTmp = 1. / (n - 1.) / Power.pow(sd, 2);
        for (int k = 1; k <= lagK; k++) {
          int len = allValues.length - k;
          double sum = 0.;

          for (int i = 0; i < len; i++) {
            // Pairs with a missing side are skipped but the divisor is unchanged, so gaps pull the
            // correlation toward zero.
            if (!MissingValue.isMissing(allValues[i]) && !MissingValue.isMissing(allValues[i + k])) {
              sum += (allValues[i] - mean) * (allValues[i + k] - mean);
            }
          }
          corrArr[k - 1] = sum * divTmp;
        }
      }
      // computes std err of AutoCorrelation Function(ACF)
      computeStdErrACF(allValues, n, sd); 
      confInvACF = new ConfidenceIntervalStat(sigLevel);
      confInvACF.compute(stdErrACFArr);
      
      // Computes partial auto correlations
      computPartialAutoCorrelation();
      // computes std err of Partial AutoCorrelation Function(PACF)
      stdErrPACF = 1. / Math.sqrt(n);
      confInvPACF = new ConfidenceIntervalStat(sigLevel);
      double[] stdErrPACFArr = new double[partCorrArr.length];
      Arrays.fill(stdErrPACFArr, stdErrPACF);
      confInvPACF.compute(stdErrPACFArr);

    } else {
      throw new ACException("Invalid max lag.", Messages.INVALID_MAX_LAG);
    }
  }
  public double[] getCorrArr() {
    return corrArr;
  }
  public double[] getPartCorrArr() {
    return partCorrArr;
  }
  public double[] getStdErrACFArr() {
    return stdErrACFArr;
  }
  public double getStdErrPACF() {
    return stdErrPACF;
  }
  public ConfidenceIntervalStat getConfInvACF() {
    return confInvACF;
  }
  public ConfidenceIntervalStat getConfInvPACF() {
    return confInvPACF;
  }
  public int getMaxLags() {
    return lagK;
  }

  /*
   * Compute standard error of auto correlation function based on different std error methods
   */
  void computeStdErrACF(double[] allValues, double n, double sd) {
    double pb;
    // Any method other than the two cases leaves stdErrACFArr at the zeros it was created with.
    switch (stdErrMethod) {
      case BARTLETT_APPROXIMATION:
        double accumR;
        double tmp;
        // Bartlett: se_k = sqrt((1 + 2·Σ r_j² for j<k) / n); with n = 100 and r1 = 0.5, lag 1
        // gives 0.1 and lag 2 gives about 0.122. Missing correlations add nothing.
        if (sd > 0) {
          accumR = 0.;
          tmp = 1. / Math.sqrt(n);
          for (int i = 0; i < lagK; i++) {
            if (i > 0 && !MissingValue.isMissing(corrArr[i - 1])) {
              accumR += Power.pow(corrArr[i - 1], 2);
            }
            stdErrACFArr[i] = tmp * Math.sqrt(1 + 2 * accumR);
          }
        } else {
          Arrays.fill(stdErrACFArr, MissingValue.getMissing());
        }
        break;
      case INDEPENDENCE_MODEL:
        double validLen;
        double tmpRHS;
        // Independence model: se_k = sqrt(m_k / (n(n+2))), where m_k counts the lag-k pairs with
        // both values present; with 10 values and no gaps, lag 1 gives sqrt(9/120) ≈ 0.274.
        tmpRHS = 1. / Math.sqrt(n * (n + 2.));
        for (int k = 1; k <= lagK; k++) {
          pb = 0;
          for (int j = 0; j < allValues.length - k; j++) {
            if (!MissingValue.isMissing(allValues[j]) && !MissingValue.isMissing(allValues[j + k])) {
              pb += 1;
            }
          }
          validLen = pb;
          stdErrACFArr[k - 1] = tmpRHS * Math.sqrt(validLen);
        }
        break;
      default:
        break;
    }

  }

  /*
   * Compute partial auto correlation
   */
  void computPartialAutoCorrelation() {
    // Row k of the matrix holds the order-(k+1) coefficients, and its diagonal is the partial
    // autocorrelation. Lag 1 equals r1, and lag 2 is set in closed form. For k = 1 only the
    // off-diagonal update runs, because the diagonal is already set. For example, r1 = 0.5 and r2
    // = 0.25 give a lag-2 value of 0.
    partCorrArr = new double[lagK];
    DenseSymMatrix dSymMatrix = new DenseSymMatrix(lagK);
    dSymMatrix.setElem(0, 0, corrArr[0]);
    if (lagK >= 2) {
      double tmpVal = (corrArr[1] - corrArr[0] * corrArr[0]) / (1 - corrArr[0] * corrArr[0]);
      dSymMatrix.setElem(1, 1, tmpVal);
      for (int k = 1; k < lagK; k++) {
        double sum1;
        double sum2;
        if (k > 1) {
          sum1 = 0;
          sum2 = 0;
          for (int j = 0; j < k; j++) {
            sum1 += dSymMatrix.getElem(k - 1, j) * corrArr[k - j - 1];
            sum2 += dSymMatrix.getElem(k - 1, j) * corrArr[j];
          }
          // Durbin-Levinson step: the new diagonal is (r_{k+1} − Σ φ_{k,j}·r_{k+1-j}) / (1 − Σ
          // φ_{k,j}·r_j), using the previous row.
          double val = (corrArr[k] - sum1) / (1 - sum2);
          dSymMatrix.setElem(k, k, val);
        }
        for (int j = 0; j < k; j++) {
          double val = dSymMatrix.getElem(k - 1, j) - dSymMatrix.getElem(k, k)
                  * dSymMatrix.getElem(k - 1, k - j - 1);
          dSymMatrix.setElem(k, j, val);
        }
      }
    }
    for (int k = 0; k < lagK; k++) {
      partCorrArr[k] = dSymMatrix.getElem(k, k);
    }
  }

  /**
   * Covers only the result fields that writeObject stores, so instances with equal results but
   * different settings hash alike.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((confInvACF == null) ? 0 : confInvACF.hashCode());
    result = prime * result + ((confInvPACF == null) ? 0 : confInvPACF.hashCode());
    result = prime * result + Arrays.hashCode(corrArr);
    result = prime * result + Arrays.hashCode(partCorrArr);
    result = prime * result + Arrays.hashCode(stdErrACFArr);
    long temp;
    temp = Double.doubleToLongBits(stdErrPACF);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    AutoCorrelation other = (AutoCorrelation) obj;
    if (confInvACF == null) {
      if (other.confInvACF != null)
        return false;
    } else if (!confInvACF.equals(other.confInvACF))
      return false;
    if (confInvPACF == null) {
      if (other.confInvPACF != null)
        return false;
    } else if (!confInvPACF.equals(other.confInvPACF))
      return false;
    if (!Arrays.equals(corrArr, other.corrArr))
      return false;
    if (!Arrays.equals(partCorrArr, other.partCorrArr))
      return false;
    if (!Arrays.equals(stdErrACFArr, other.stdErrACFArr))
      return false;
    // Comparing bit patterns makes NaN equal to NaN, and makes 0.0 differ from -0.0.
    if (Double.doubleToLongBits(stdErrPACF) != Double.doubleToLongBits(other.stdErrPACF))
      return false;
    return true;
  }

}
