package com.qualara.ac.generalizedlinear.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Class for optimization co-ordinator for every iteration
 */
public class EstimationSharedData implements ACSerializable {
  private static final long serialVersionUID = 6536041617858824975L;

  // Design matrix and association information
  private DesignMatrix designMatrix = null;

  // Current parameter estimation, size = numParas
  private double[] estParamsCur = null;

  // Parameter estimation from previous iteration, size = numParas
  private double[] estParamsPrev = null;

  // Parameter change=estParamsCur-estParamsPrev, size = numParas
  private double[] estParamsChg = null;

  // Information arrays for finding and handling redundancy
  private CCBitSet redun = null;

  // jLower & jUpper are only required for Tweedie distribution with parameter estimation for phi
  private int jLower = -1;
  /**
   * -1 marks the range as not set; only Tweedie with phi estimation sets it.
   */
  private int jUpper = -1;

  /**
   * Infinite starting values leave any real min or max of these bounds unchanged on the first
   * comparison.
   */
  double maxLogz = Double.NEGATIVE_INFINITY;
  double minLogz = Double.POSITIVE_INFINITY;
  double maxj = Double.NEGATIVE_INFINITY;
  double minj = Double.POSITIVE_INFINITY;

  // feed to OptAccumStatsFactory.createOptAccumStats(); 3 means step halvings are evaluated
  int accumStatsIndicator = 0;

  /**
   * Constructor required for deserialization
   */
  public EstimationSharedData() {
  }

  /**
   * Constructor
   * @param designMatrix the design matrix
   * @param estParamsCur estimates from current iteration
   * @param estParamsPrev estimates from previous iteration
   * @param estParamsChg parameter change = estParamsCur - estParamsPrev
   * @param redun index to columns for finding and handling redundancies
   * @param accumStatsIndicator used in OptAccumStatsFactory.createOptAccumStats()
   * @param jLower LU handling for Tweedie
   * @param jUpper LU handling for Tweedie
   * @param maxLogzValue LU handling for Tweedie
   * @param minLogzValue LU handling for Tweedie
   * @param maxJValue LU handling for Tweedie
   * @param minJValue LU handling for Tweedie
   */
  public EstimationSharedData(DesignMatrix designMatrix, double[] estParamsCur, double[] estParamsPrev, double[] estParamsChg, CCBitSet redun,
      int accumStatsIndicator, int jLower, int jUpper, double maxLogzValue, double minLogzValue, double maxJValue, double minJValue) {
    super();
    this.designMatrix = designMatrix;
    this.estParamsCur = estParamsCur;
    this.estParamsPrev = estParamsPrev;
    this.estParamsChg = estParamsChg;
    this.redun = redun;
    this.accumStatsIndicator = accumStatsIndicator;
    this.jLower = jLower;
    this.jUpper = jUpper;
    this.maxLogz = maxLogzValue;
    this.minLogz = minLogzValue;
    this.maxj = maxJValue;
    this.minj = minJValue;
  }

  /**
   * @return the designMatrix
   */
  public DesignMatrix getDesignMatrix() {
    return designMatrix;
  }

  /**
   * @return the redun
   */
  public CCBitSet getRedun() {
    return redun;
  }

  /**
   * @return the accumStatsIndicator
   */
  public int getAccumStatsIndicator() {
    return accumStatsIndicator;
  }

  /**
   * @return the estParamsCur
   */
  public double[] getEstParamsCur() {
    return estParamsCur;
  }

  /**
   * @return the estParamsChg
   */
  public double[] getEstParamsChg() {
    return estParamsChg;
  }

  /**
   * @return the jLower
   */
  public int getjLower() {
    return jLower;
  }

  /**
   * @return the jUpper
   */
  public int getjUpper() {
    return jUpper;
  }

  /**
   * @return the maxLogz
   */
  public double getMaxLogz() {
    return maxLogz;
  }

  /**
   * @return the minLogz
   */
  public double getMinLogz() {
    return minLogz;
  }

  /**
   * @return the maxj
   */
  public double getMaxj() {
    return maxj;
  }

  /**
   * @return the minj
   */
  public double getMinj() {
    return minj;
  }

  /**
   * @param redun the redun to set
   */
  public void setRedun(CCBitSet redun) {
    this.redun = redun;
  }

  /**
   * Reconstruct the parameter estimations per step halvings
   * @param maxNStepHalvings output of maxStepHalvings + 1
   * @param havePhi true if the last parameter is phi, which is stepped on the log scale
   * @return an array list of parameter estimations for all half steps
   */
  public ArrayList<double[]> getEstParams(int maxNStepHalvings, boolean havePhi) {
    ArrayList<double[]> ret = new ArrayList<>();
    // Indicator 3 builds one estimate per step-halving level; any other value gives a single
    // estimate.
    if (accumStatsIndicator == 3) {
      double coef = 1.0;
      double[] estParamsInSH = new double[estParamsCur.length];
      // Level 0 is a copy of the current estimate, so callers cannot alter estParamsCur through
      // the returned list.
      MathFun.dCopy(estParamsCur, estParamsInSH);
      ret.add(estParamsInSH);
      for (int i = 1; i < maxNStepHalvings; i++) {
        // estParamsIn = estParamsPrev + estParamsChg * (0.5f ^ i)
        double[] EPInSH = new double[estParamsCur.length];
        MathFun.dCopy(estParamsPrev, EPInSH);
        coef *= 0.5;
        // With 3 levels and a change of 4, level 1 is prev + 2 and level 2 is prev + 1.
        MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, EPInSH, 0, 1);
        if (havePhi) {
          int phiPos = EPInSH.length - 1;
          // Phi is halved on the log scale to keep it positive: prev phi 2 with change ln 4 gives
          // 2 * 4^0.5 = 4 at level 1. The previous phi must be positive or the log is NaN or
          // -infinity.
          EPInSH[phiPos] = Math.exp(coef * estParamsChg[phiPos] + Math.log(estParamsPrev[phiPos]));
        }
        ret.add(EPInSH);
      }
    } else {
      // Returns the array itself, not a copy, so changes to the returned array reach this object.
      ret.add(estParamsCur);
    }
    return ret;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // Field order here must match readObject exactly; all arrays and the design matrix must be
    // non-null when written.
    designMatrix.writeObject(dataOutput);
    ACSerializationUtils.writeCCBitSet(redun, dataOutput);
    ACSerializationUtils.writeDoubleArray(estParamsCur, dataOutput);
    ACSerializationUtils.writeDoubleArray(estParamsPrev, dataOutput);
    ACSerializationUtils.writeDoubleArray(estParamsChg, dataOutput);
    dataOutput.writeInt(jLower);
    dataOutput.writeInt(jUpper);
    dataOutput.writeInt(accumStatsIndicator);
    dataOutput.writeDouble(maxLogz);
    dataOutput.writeDouble(minLogz);
    dataOutput.writeDouble(maxj);
    dataOutput.writeDouble(minj);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    designMatrix = new DesignMatrix();
    designMatrix.readObject(dataInput);
    redun = ACSerializationUtils.readCCBitSet(dataInput);
    estParamsCur = ACSerializationUtils.readDoubleArray(dataInput);
    estParamsPrev = ACSerializationUtils.readDoubleArray(dataInput);
    estParamsChg = ACSerializationUtils.readDoubleArray(dataInput);
    jLower = dataInput.readInt();
    jUpper = dataInput.readInt();
    accumStatsIndicator = dataInput.readInt();
    maxLogz = dataInput.readDouble();
    minLogz = dataInput.readDouble();
    maxj = dataInput.readDouble();
    minj = dataInput.readDouble();
    return this;
  }
}
