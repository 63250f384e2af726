/*
 * Accumulates weighted moments of observation times, on top of the Weibull accumulator it extends,
 * and turns them into three starting values for a generalized gamma maximum-likelihood fit.
 * updateForRecord adds a weighted fourth-power sum alongside the inherited sums, and merge
 * combines partial accumulators. computeInitValues then solves two moment equations for d and p by
 * alternating one-dimensional root searches, each bracketed by estimateParam. The result is cached
 * in initValues, and writeObject and readObject must keep the same field order.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.util.ContFunction;
import com.qualara.ac.acmath.util.Uniroot;
import com.qualara.ac.paramdistfit.mle.weibull.PDFWeibullInitValues;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeneralizedGammaInitValues extends PDFWeibullInitValues {

  private static final long serialVersionUID = 3149352007546136725L;

  private final static Logger log =
      LogManager.getLogger(GeneralizedGammaInitValues.class);

  /**
   * Weighted sum of t^4; divided by the total weight it gives the fourth raw moment m4.
   */
  private double totalSumPow4 = 0d;
  private double[] weibullParams;

  private double[] initValues = null;
  /**
   * After a successful solve, holds d at index 0 and p at index 1.
   */
  double[] roots = null;

  /**
   * Residual in p with d held fixed, matched against rhs1 = ln(m2/m1^2); setD must be called
   * before each root search.
   */
  private class FirstFunction implements ContFunction {
    private double d = 1d;
    private double rhs1;

    public FirstFunction(double rightHandSide) {
      this.rhs1 = rightHandSide;
    }

    public void setD(double dd) {
      this.d = dd;
    }

    @Override
    public double eval(double p) {
      double res = DistributionFunctions.spssdnlgam((d + 2.0) / p)
          + DistributionFunctions.spssdnlgam(d / p)
          - 2.0 * DistributionFunctions.spssdnlgam((d + 1.0) / p) - rhs1;
      return res;
    }
  }


  /**
   * Same form with offsets 4 and 2, matched against rhs2 = ln(m4/m2^2); it is solved for d with p
   * fixed through setP.
   */
  private class SecondFunction implements ContFunction {
    private double p = 1d;
    private double rhs2;

    public SecondFunction(double rightHandSide) {
      this.rhs2 = rightHandSide;
    }

    public void setP(double pp) {
      this.p = pp;
    }

    @Override
    public double eval(double d) {
      double res = DistributionFunctions.spssdnlgam((d + 4.0) / p)
          + DistributionFunctions.spssdnlgam(d / p)
          - 2.0 * DistributionFunctions.spssdnlgam((d + 2.0) / p) - rhs2;
      return res;
    }
  }

  public GeneralizedGammaInitValues(double[] weibullParams) {
    this.weibullParams = weibullParams;
  }
  
  public GeneralizedGammaInitValues() {
  }

  @Override
  public void updateForRecord(double[] record) {
    super.updateForRecord(record);

    // Records with zero or negative weight in record[2] add nothing to the fourth-power sum.
    // Left-censored records use half of record[1], and interval-censored records use the midpoint,
    // so the interval [2, 4] contributes 3^4 = 81 times its weight.
    if (record[2] > 0d) {
      StatusType status = PDFUtils.doubleToStatus(record[3]);
      switch (status) {
      case RightCensored:
        updateStats(record[0], record[2]);
        break;
      case Failure:
        updateStats(record[0], record[2]);
        break;
      case LeftCensored:
        updateStats(0.5 * record[1], record[2]);
        break;
      case IntervalCensored:
        updateStats(0.5 * (record[0] + record[1]), record[2]);
        break;
      default:
        break;
      }
    }
  }

  @Override
  public boolean computeInitValues() {
    // A cached result, including one restored by readObject, is returned without recomputing.
    if (this.initValues != null) // already computed
    {
      return true;
    }
    boolean result = false;
    // Without a two-element Weibull result, scale 1 and shape 1 are used, so beta = 1.
    if (this.weibullParams == null || this.weibullParams.length != 2) {
      log.info(" weibullParams not exist, so create fake ones!");
      this.weibullParams = new double[2];
      this.weibullParams[0] = 1d;
      this.weibullParams[1] = 1d;
    }
    double beta = weibullParams[1];
    final double betaSquare = beta * beta;
    // Weibull-based values are kept if p turns out missing.
    this.initValues = new double[3];
    this.initValues[0] = Math.log(weibullParams[0]);
    this.initValues[1] = 1.0 / beta;
    this.initValues[2] = 1.0;

    double m2 = getTotalSumSquares() / getTotalWeight();
    double m1 = getTotalTime() / getTotalWeight();
     double rhs1 = Math.log(m2 / (m1 * m1));
    log.info("\nGGInitValues: " + " m1=" + m1 + ", m2=" + m2 + ", rhs1=" + rhs1
        + ", betaSqr=" + betaSquare);
    System.out.print("\nGGInitValues: m1=" + m1 + ", m2=" + m2 + ", rhs1="
        + rhs1 + ", betaSqr=" + betaSquare);

    // Ties d to betaSquare / p, which leaves p as the only unknown for the first equation.
    ContFunction pfun = new ContFunction() {
      @Override
      public double eval(double p) {
        double res = DistributionFunctions
            .spssdnlgam((betaSquare / p + 2.0) / p)
            + DistributionFunctions.spssdnlgam(betaSquare / (p * p)) - 2.0
            * DistributionFunctions.spssdnlgam((betaSquare / p + 1.0) / p)
            - rhs1;
        return res;
      }
    };

    // p is found first, then d from the fourth-moment equation with that p.
    double p = estimateParam(pfun);

    double m4 = totalSumPow4 / getTotalWeight();
    double rhs2 = Math.log(m4 / (m2 * m2));
    log.debug(", m4=" + m4 + ", rhs2=" + rhs2);
    System.out.print(", m4=" + m4 + ", rhs2=" + rhs2);

    ContFunction dfun = null;

    dfun = new SecondFunction(rhs2);
    ((SecondFunction) dfun).setP(p);
    double d = estimateParam(dfun);

    FirstFunction ffun = new FirstFunction(rhs1);
    ffun.setD(d);
    double val1 = ffun.eval(p);
    double val2 = dfun.eval(d);
    int maxIt = 100;
    int it = 1;
    // alternate between solving for p and d until both equations are close to zero
    while (it < maxIt && val1 * val1 + val2 * val2 > 1E-2) {
      // When p/d falls to 0.01 or below, d is reset to 1 before the next p search.
      if (p / d <= 0.01) {
        d = 1.0;
        ffun.setD(d);
      }
      p = estimateParam(ffun);
      ((SecondFunction) dfun).setP(p);
      d = estimateParam(dfun);
      ffun.setD(d);
      val1 = ffun.eval(p);
      val2 = dfun.eval(d);
      it++;
    }
    if (!MissingValue.isMissing(p)) {
      roots = new double[2];
      roots[0] = d;
      roots[1] = p;
      result = true;

      // The log scale is derived from the first moment: ln m1 + spssdnlgam(d/p) −
      // spssdnlgam((d+1)/p).
      double lnAlpha = Math.log(m1) + DistributionFunctions.spssdnlgam(d / p)
          - DistributionFunctions.spssdnlgam((d + 1) / p);

      this.initValues = new double[3];
      // With p = d = 1, index 2 is 1, index 1 is 1, and index 0 equals lnAlpha.
      this.initValues[2] = Math.sqrt(p) / Math.sqrt(d);
      this.initValues[0] = lnAlpha + Math.log(d / p) / p;
      this.initValues[1] = 1 / Math.sqrt(p * d);
    }
    return result;
  }

  /**
   * Starts with the bracket [0.1, 1] and doubles max while halving min, at most 20 times, until
   * the function changes sign. After 20 widenings the bracket is [0.1/2^20, 2^20]. If there is
   * still no sign change, it returns 1.0; otherwise Uniroot finds the root inside the bracket.
   */
  double estimateParam(ContFunction dfun) {
    double max = 1d;
    double min = .1d;
    double fmin = dfun.eval(min);
    double fmax = dfun.eval(max);
    int count = 20; // limits how often the search range is widened
    while (fmin * fmax > 0 && count > 0) {
      max *= 2;
      min *= .5;
      fmax = dfun.eval(max);
      fmin = dfun.eval(min);
      count--;
    }
    double dTemp = 1.0;
    if (fmin * fmax > 0) {
      log
          .debug("No good range found for MLE Gen.Gamma initial value, fixing at 1");
    } else {
      Uniroot solver = new Uniroot(dfun);
      dTemp = solver.findRoot(min, max);
    }
    return dTemp;
  }

  @Override
  public void merge(PDFInitValues other) {
    // Only another instance of this class can be merged; any other type raises ACException.
    if (!(other instanceof GeneralizedGammaInitValues)) {
      log.error("Wrong object type in PDFWeibullInitValues.merge()");
      throw new ACException(ACMessages.UNKNOWN_ERROR);
    }
    super.merge(other);

    GeneralizedGammaInitValues theOther = (GeneralizedGammaInitValues) other;
    // super.merge combines the inherited sums, so only the fourth-power sum is added here.
    this.totalSumPow4 += theOther.totalSumPow4;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    super.writeObject(dataOutput);
    // Written in the order that readObject reads them back.
    ACSerializationUtils.writeDoubleArray(weibullParams, dataOutput);
    ACSerializationUtils.writeDoubleArray(initValues, dataOutput);
    dataOutput.writeDouble(totalSumPow4);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    super.readObject(dataInput);
    this.weibullParams = ACSerializationUtils.readDoubleArray(dataInput);
    this.initValues = ACSerializationUtils.readDoubleArray(dataInput);
    this.totalSumPow4 = dataInput.readDouble();
    return this;
  }

  /**
   * Adds f * t^4; for example, t = 2 and f = 3 add 48.
   */
  private void updateStats(double t, double f) {
    double squareT = t * t;
    double pow4t = squareT * squareT;
    totalSumPow4 += pow4t * f;
  }

  @Override
  public double[] getInitValues() {
    return initValues;
  }
  
  public double[] getWeibullParams() {
    return weibullParams;
  }

  public void setWeibullParams(double[] weibullParams) {
    this.weibullParams = weibullParams;
  }

  public double getTotalSumPow4() {
    return totalSumPow4;
  }

  public void setTotalSumPow4(double totalSumPow4) {
    this.totalSumPow4 = totalSumPow4;
  }

}
