package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.TwoWayInteractionDetection;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLReduceForPesudoAndNominal;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The class for the two effect interactions detection for calculating full and
 * reduced log likelihood with pseudo response.
 *
 */
public class TwoWayInteractionPLogLikeliHoodImpl extends TwoWayInteractionDetection {
  private static final long serialVersionUID = 399168498441718348L;

  /**
   * Number of categories in the first interaction factor
   * - default to 0
   */
  private int nFactor1Categs = 0;

  /**
   * Number of categories in the second interaction factor
   * - default to 0
   */
  private int nFactor2Categs = 0;

  /**
   * The index of the target variable
   * - default to -1
   */
  private int targetX = -1;

  /**
   * The index of the first factor variable for interaction detection
   * - default to -1
   */
  private int factor1X = -1;

  /**
   * The index of the second factor variable for interaction detection
   * - default to -1
   */
  private int factor2X = -1;

  /**
   * The index of the weight variable
   * - default to -1
   */
  private int weightX = -1;

  private DenseRectMatrix mNRecs = null;
  private double[] nRecsFactorCateg = null;
  private int nCells = 0;
  private double dfEffect = MissingValue.getMissing();
  private double lFull;
  private double lReduce;
  private double chiSquare;
  private ComputeLFullForPesudoAndNominal computeLFull;
  private ComputeLReduceForPesudoAndNominal computeLReduce;
  private DistributionType type;
  private double[] nRecsArray;
  private double[] cellNRecs;
  private double[] targetMeans = null;
  private GLESettings gleSetting;

  /**
   * Constructor
   */
  public TwoWayInteractionPLogLikeliHoodImpl() {
  } // TwoWayInteractionPLogLikeliHoodImpl()

  /**
   * Constructor
   *
   * @param nFactor1Categs  # categories of the first factor
   * @param nFactor2Categs  # categories of the second factor
   * @param targetX            variable index of the target variable
   * @param factor1X             variable index of the first factor
   * @param factor2X              variable index of the second factor
   * @param weightX variable index of weight variable
   * @param type          distribution type
   * @param gleSetting    the model settings
   */
  public TwoWayInteractionPLogLikeliHoodImpl(int nFactor1Categs, int nFactor2Categs, int targetX, int factor1X, int factor2X, int weightX, DistributionType type, GLESettings gleSetting) {
    this.nFactor1Categs = nFactor1Categs;
    this.nFactor2Categs = nFactor2Categs;
    this.targetX = targetX;
    this.factor1X = factor1X;
    this.factor2X = factor2X;
    this.weightX = weightX;
    this.type = type;
    this.gleSetting = gleSetting;

    // Cells are stored row-major with the first factor as the row, and update relies on that
    // layout.
    mNRecs = new DenseRectMatrix(this.nFactor1Categs, this.nFactor2Categs);
    nCells = nFactor1Categs * nFactor2Categs;
    // nRecsArray is the matrix's backing array, so weight accumulated in update also shows up in
    // mNRecs.
    nRecsArray = mNRecs.getMatrix();
    cellNRecs = new double[nCells];
    sSqTarget = new double[nCells];
    targetMeans = new double[nCells];

    linkFunction = this.gleSetting.getLinkFunctionType();

    // For negative binomial and Tweedie, linkParam stores the distribution parameter, not a link
    // parameter.
    if (this.type == DistributionType.NEG_BINOMIAL) {
      linkParam = this.gleSetting.getDistParam();
      if (MissingValue.isMissing(linkParam)) {
        // A missing ancillary value falls back to 1.0 for negative binomial.
        linkParam = 1.0;
      }
    } else if (this.type == DistributionType.TWEEDIE) {
      linkParam = this.gleSetting.getDistParam();
      if (MissingValue.isMissing(linkParam)) {
        // A missing Tweedie power falls back to 1.5.
        linkParam = 1.5;
      }
    } else {
      linkParam = this.gleSetting.getLinkParam();
    }
  } // TwoWayInteractionPLogLikeliHoodImpl(int, int, int, int, int, int, DistributionType, GLESettings)

  /**
   * Serialize the class information
   *
   * @param dataOutput the serialize object
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // The field order here must match readObject exactly, or the stream will be read out of step.
    dataOutput.writeInt(nFactor1Categs);
    dataOutput.writeInt(nFactor2Categs);
    dataOutput.writeInt(targetX);
    dataOutput.writeInt(factor1X);
    dataOutput.writeInt(factor2X);
    dataOutput.writeInt(weightX);
    dataOutput.writeInt(nCells);

    mNRecs.writeObject(dataOutput);
    ACSerializationUtils.writeDoubleArray(nRecsFactorCateg, dataOutput);
    dataOutput.writeDouble(lFull);
    dataOutput.writeDouble(lReduce);
    dataOutput.writeDouble(chiSquare);
    dataOutput.writeDouble(dfEffect);
    dataOutput.writeDouble(pValue);

    ACSerializationUtils.writeString(type.toString(), dataOutput);
    ACSerializationUtils.writeDoubleArray(nRecsArray, dataOutput);
    ACSerializationUtils.writeDoubleArray(cellNRecs, dataOutput);
    ACSerializationUtils.writeDoubleArray(sSqTarget, dataOutput);
    ACSerializationUtils.writeDoubleArray(targetMeans, dataOutput);
    ACSerializationUtils.writeString(linkFunction.toString(), dataOutput);
    dataOutput.writeDouble(linkParam);

    // The settings that update and initDataForCompute read, so a restored object can still use them.
    ACSerializationUtils.writeString(gleSetting.getDependentType() == null ? null : gleSetting.getDependentType().toString(), dataOutput);
    dataOutput.writeInt(gleSetting.getTrialsField());
    dataOutput.writeDouble(gleSetting.getTrialsVal());
    dataOutput.writeInt(gleSetting.getInterDetectSettings().getInterEffMaxInnerIters());
    dataOutput.writeInt(gleSetting.getInterDetectSettings().getInterEffMaxOuterIters());
    dataOutput.writeDouble(gleSetting.getInterDetectSettings().getInterEffDetecStopTol());
  } // writeObject(DataOutput)

  /**
   * Deserialize the class information
   *
   * @param dataInput the deserialize object
   * @return this class
   * @throws IOException error occurs during the process
   */
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    nFactor1Categs = dataInput.readInt();
    nFactor2Categs = dataInput.readInt();
    // This product is overwritten a few lines below by the stored nCells.
    nCells = nFactor1Categs * nFactor2Categs;

    targetX = dataInput.readInt();
    factor1X = dataInput.readInt();
    factor2X = dataInput.readInt();
    weightX = dataInput.readInt();
    nCells = dataInput.readInt();

    // The matrix is rebuilt at its stored size before its contents are read.
    mNRecs = new DenseRectMatrix(nFactor1Categs, nFactor2Categs);
    mNRecs.readObject(dataInput);
    nRecsFactorCateg = ACSerializationUtils.readDoubleArray(dataInput);

    lFull = dataInput.readDouble();
    lReduce = dataInput.readDouble();
    chiSquare = dataInput.readDouble();
    dfEffect = dataInput.readDouble();
    pValue = dataInput.readDouble();

    type = DistributionType.fromString(ACSerializationUtils.readString(dataInput));
    nRecsArray = ACSerializationUtils.readDoubleArray(dataInput);
    cellNRecs = ACSerializationUtils.readDoubleArray(dataInput);
    sSqTarget = ACSerializationUtils.readDoubleArray(dataInput);
    targetMeans = ACSerializationUtils.readDoubleArray(dataInput);
    linkFunction = LinkFunctionType.fromString(ACSerializationUtils.readString(dataInput));
    linkParam = dataInput.readDouble();

    gleSetting = new GLESettings(null);
    gleSetting.setDistributionType(type);
    gleSetting.setDependentType(DependentType.fromString(ACSerializationUtils.readString(dataInput)));
    gleSetting.setTrialsField(dataInput.readInt());
    gleSetting.setTrialsVal(dataInput.readDouble());
    gleSetting.getInterDetectSettings().setInterEffMaxInnerIters(dataInput.readInt());
    gleSetting.getInterDetectSettings().setInterEffMaxOuterIters(dataInput.readInt());
    gleSetting.getInterDetectSettings().setInterEffDetecStopTol(dataInput.readDouble());

    return this;
  } // readObject(DataInput)

  /**
   * Update the data information of the factors and target variables
   *
   * @param record                 details of the record item
   * @param validateFactorVal flag for whether factor variables need be validated
   * @return true if the update is successful and false otherwise
   */
  @Override
  public boolean update(double[] record, boolean validateFactorVal) {
    double targetValue = record[targetX];

    // Binomial targets are turned into proportions by dividing events by the trials.
    if (gleSetting.getDistributionType() == DistributionType.BINOMIAL) {
      if (gleSetting.getDependentType() == DependentType.EVENTS_TRIALS) {
        double nTrials = record[gleSetting.getTrialsField()];
        targetValue = targetValue / nTrials;
      } else if (gleSetting.getDependentType() == DependentType.EVENTS_CONSTANT) {
        double nTrials = gleSetting.getTrialsVal();
        targetValue = targetValue / nTrials;
      }
    }

    double factor1Value = record[factor1X];
    double factor2Value = record[factor2X];

    // When there is no weight variable, every record counts once.
    double weight = (weightX >= 0) ? record[weightX] : 1d;

    boolean result = true;
    if (validateFactorVal) {
      result = !MissingValue.isMissing(factor1Value) && !MissingValue.isMissing(factor2Value);
    }

    int factor1Categ = 0;
    int factor2Categ = 0;
    if (result) {
      // Factor values are truncated to an integer category index, so 2.7 becomes category 2.
      factor1Categ = (int) factor1Value;
      factor2Categ = (int) factor2Value;
      // Out-of-range categories and non-positive weights reject the record, so nothing is
      // accumulated.
      result = factor1Categ >= 0 && factor1Categ < nFactor1Categs && factor2Categ >= 0 && factor2Categ < nFactor2Categs && weight > 0d;
    } // if

    if (result) {
      // Row-major index; with 3 second-factor categories, category pair (1, 2) maps to 5.
      int elemX = factor1Categ * nFactor2Categs + factor2Categ;
      double oldW = nRecsArray[elemX];
      double newW = oldW + weight;

      nRecsArray[elemX] = newW;
      cellNRecs[elemX] += targetValue * weight;

      // incremental update of the weighted mean and sum of squared deviations
      double oldMeanT = targetMeans[elemX];
      double diffT = targetValue - oldMeanT;
      // Weighted Welford step: the old weight is used, so it must run before the mean update
      // below.
      sSqTarget[elemX] += weight * oldW / newW * diffT * diffT;
      // The mean moves by the weighted share of the deviation; a first record with weight w sets
      // it to the target value.
      targetMeans[elemX] += weight / newW * (targetValue - oldMeanT);
    }

    return result;
  } // update(double[], boolean)

  /**
   * Construct related information for like-hood computing
   */
  private void initDataForCompute() {
    // The strategies are rebuilt on every call and hold references to the live arrays, not copies.
    computeLFull = CreateLFullByTargetFactory.createLFullByDistributionType(type, mNRecs, nFactor1Categs, nFactor2Categs);
    computeLReduce = CreateLReduceByTargetFactory.createLReduceByDistributionType(type, mNRecs, nFactor1Categs, nFactor2Categs);

    computeLFull.setNRecsArray(nRecsArray);
    computeLFull.setCellNRec(cellNRecs);
    // linkParam is passed as the parameter, which for Tweedie is the power read in the
    // constructor.
    computeLFull.setGLESettings(linkFunction, linkParam);

    computeLReduce.nRecsArray = nRecsArray;
    computeLReduce.cellNRecs = cellNRecs;
    computeLReduce.setGLESetting(linkFunction, linkParam);
    // The inner and outer loops share one stopping tolerance.
    computeLReduce.setMaxIterInner(gleSetting.getInterDetectSettings().getInterEffMaxInnerIters());
    computeLReduce.setMaxIterOuter(gleSetting.getInterDetectSettings().getInterEffMaxOuterIters());
    computeLReduce.setTolInner(gleSetting.getInterDetectSettings().getInterEffDetecStopTol());
    computeLReduce.setTolOuter(gleSetting.getInterDetectSettings().getInterEffDetecStopTol());

  } // initDataForCompute()

  private double phi;
  private double[] sSqTarget;
  protected LinkFunctionType linkFunction = null;

  /**
   * Compute the dispersion parameter
   *
   * @return double value of the dispersion parameter
   */
  private double computedPhi() {
    double nRecs = 0d;
    double secMultiplicator = 0d;
    VarianceFunc varianceFunc = VarianceFunctionFactory.createVarianceFunction(type);
    for (int iCell = 0; iCell < nCells; iCell++) {
      // The total weight over all cells becomes the numerator of the residual degrees of freedom.
      nRecs += nRecsArray[iCell];
      // Cells with a zero mean are skipped, which also keeps the variance function away from zero.
      if (targetMeans[iCell] != 0d) {
        double mean = varianceFunc.compute(targetMeans[iCell]);
        if (!MissingValue.isMissing(mean)) {
          secMultiplicator += sSqTarget[iCell] / mean;
        }
      }
    }
    // Residual df is the total weight minus the number of estimable full-model cells.
    // validFac1Count, validFac2Count and inValidCategorical must be set first, which
    // computeStatistics does.
    double df = nRecs - validFac1Count * validFac2Count + inValidCategorical;
    // Pearson-type dispersion: the sum of within-cell squared deviations over the variance,
    // divided by df.
    phi = 1 / df * secMultiplicator;
    return phi;
  } // computedPhi()

  protected double linkParam = Double.NaN;

  /**
   * Get the chiSquare test value of the interactions
   *
   * @return double value of the chi-square test value
   */
  @Override
  public double getChiSquare() {
    // This uses the phi from the last computedPhi call; before that call phi is 0.
    chiSquare = 2d * (lFull - lReduce) / phi;
    return chiSquare;
  }

  private double pValue = MissingValue.getMissing();
  private int validFac1Count;
  private int validFac2Count;
  private int inValidCategorical;

  /**
   * Compute the like-hood value, chi-square value and p-value of the two effect interactions
   *
   * @return double value of the p-value
   */
  @Override
  public double computeStatistics(){
    initDataForCompute();
    lFull = computeLFull.computedLFull();
    // The reduced fit runs before the counts and dispersion are derived from the same arrays.
    lReduce = computeLReduce.computeLReduced(type);

    // Construct the instances and counts of each categories
    nRecsFactorCateg = new double[nCells];
    int elemX = 0;
    // Each entry holds one cell's total weight, so this is a copy of the counts array.
    for (int iFac = 0; iFac < nCells; iFac++) {
      double sum = 0d;
      sum += computeLFull.getNRecsArray()[elemX++];
      nRecsFactorCateg[iFac] = sum;
    }

    int nEmpty = 0;
    for (int c = 0; c < nRecsFactorCateg.length; c++) {
      if (nRecsFactorCateg[c] == 0d) {
        // nEmpty counts cells with no weight, including those in wholly empty rows or columns.
        nEmpty++;
      }
    }

    double[] sum1 = new double[nFactor1Categs];
    double[] sum2 = new double[nFactor2Categs];
    for (int cat1 = 0; cat1 < nFactor1Categs; cat1++) {
      for (int cat2 = 0; cat2 < nFactor2Categs; cat2++) {
        double nRec = nRecsFactorCateg[cat1 * nFactor2Categs + cat2];
        sum1[cat1] += nRec;
        sum2[cat2] += nRec;
      }
    }

    int nMissingFactor1Categ = 0;
    for (int cat = 0; cat < nFactor1Categs; cat++) {
      if (sum1[cat] == 0d) {
        nMissingFactor1Categ++;
      }
    }

    int nMissingFactor2Categ = 0;
    for (int cat = 0; cat < nFactor2Categs; cat++) {
      if (sum2[cat] == 0d) {
        nMissingFactor2Categ++;
      }
    }

    if (nMissingFactor1Categ > 0 || nMissingFactor2Categ > 0) {
      // Cells in entirely empty categories are removed, since those categories drop out of the df
      // anyway. The product is added back because cells empty in both a row and a column were
      // subtracted twice. For example, with a 3 x 4 table, one empty row and one empty column, 4 +
      // 3 - 1 = 6 cells are removed.
      nEmpty -= nMissingFactor1Categ * nFactor2Categs;
      nEmpty -= nMissingFactor2Categ * nFactor1Categs;
      nEmpty += nMissingFactor1Categ * nMissingFactor2Categ;
    }

    // Record the valid category counts
    validFac1Count = nFactor1Categs - nMissingFactor1Categ;
    validFac2Count = nFactor2Categs - nMissingFactor2Categ;
    inValidCategorical = nEmpty;

    // phi must be set before the chi-square, which divides by it.
    computedPhi();
    chiSquare = 2d * (lFull - lReduce) / phi; //compute ChiSquare

    // check the sparseness
    dfEffect = (validFac1Count - 1) * (validFac2Count - 1) - nEmpty;

    double dfFull = validFac1Count * validFac2Count - nEmpty;

    // Record Chi-Square and pValue only when statistics are correct
    if (dfEffect <= 0d || dfFull <= 0d) {
      return MissingValue.getMissing();
    }

    pValue = MissingValue.getMissing();
    if (dfEffect > 0d) {
      double cdf = DistributionFunctions.cdfChi(chiSquare, dfEffect);
      if (!MissingValue.isMissing(cdf)) {
        // The upper-tail probability of the chi-square statistic.
        pValue = 1d - cdf;
      }
    } // if

    return pValue;
  } // computeStatistics()

  @Override
  public double getPValue() {
    return pValue;
  }

  /**
   * The full like-hood function of the two effect interactions
   *
   * @return the full like-hood function of the two effect interactions
   */
  @Override
  public double getLFull() {
    return lFull;
  }

  /**
   * The reduced like-hood function of the two effect interactions
   *
   * @return the reduced like-hood function of the two effect interactions
   */
  @Override
  public double getLReduced() {
    return lReduce;
  }

  /**
   * The degree for freedom of the two effect interactions
   *
   * @return the degree for freedom of the two effect interactions
   */
  @Override
  public double getDFEffect() {
    return dfEffect;
  }

  @Override
  public double[] getTotalRecordInCell() {
    return cellNRecs;
  }

  @Override
  public double[] getRecordCountInCell() {
    return nRecsArray;
  }

  @Override
  public double[] getTargetMeans() {
    return targetMeans;
  }

  @Override
  public double[] getSSqTarget() {
    return sSqTarget;
  }

}
