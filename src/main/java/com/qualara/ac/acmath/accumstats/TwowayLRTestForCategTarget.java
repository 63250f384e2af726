package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Accumulates a weighted three-way count table (factor1 x factor2 x target) and tests the
 * factor1-by-factor2 interaction on a categorical target with a likelihood-ratio chi-square: twice
 * the gap between the saturated log-likelihood and the main-effects-only log-likelihood.
 */
public class TwowayLRTestForCategTarget implements ACSerializable, AccumTestStats4CatTarget {

  private static final long serialVersionUID = 8773399963530636644L;

  private int nTargetCategs = 0;
  /**
   * Set by computeStatistics(), or by readObject(), to the count of target categories that have
   * any records; getObsProbs() and getExpectedNRecs() size their output by this value.
   */
  private int nTargetCategsAdjusted = 0;  
  private int nFactor1Categs = 0;
  private int nFactor2Categs = 0;     // number of target and factor categories
  private int nCells = 0;             // number of factor cells
  private int targetX = -1;
  private int factor1X = -1;
  private int factor2X = -1;
  private int weightX = -1;        // target and predictor indices
  private DenseRectMatrix mNRecs = null;
  /**
   * Row-major layout with one row per factor cell and one column per target category, where the
   * cell index is factor1Categ * nFactor2Categs + factor2Categ. For example, with 3 target
   * categories and 4 levels of factor2, factor1=1, factor2=2 and target=0 map to cell 6 and
   * element 18.
   */
  private double[] arrNRecs = null;   // i = iFactor * nTargetCategs + iTarget
  private DenseRectMatrix mNRecsAdjusted = null;
  private double[] arrNRecsAdjusted = null;
  private double[] nRecsTargetCateg = null;
  private int[] validTargetCateg = null;
  private double[] nRecsFactorCateg = null;
  private int validUpdCnt = 0;
  private int invalidUpdCnt = 0;
  private double totalNRecs = 0;      // accumulated record counts
  private double validNRecs = 0;
  private double lFull = 0;
  private double lReduced = 0; 
  private double lIntercept = 0;    // log-likelihood of full, reduced and intercept-only models
  private double chiSquare = MissingValue.getMissing();
  private double dfEffect = MissingValue.getMissing();
  private double dfFull = MissingValue.getMissing();
  private double pValue = MissingValue.getMissing();  // values computed in computeStatistics()
  private double accuracy = MissingValue.getMissing();
  private double fitMeasure2 = MissingValue.getMissing();
  private double effectSize = MissingValue.getMissing();
  private double interestingness = MissingValue.getMissing();  

  private int maxIterOuter = 100;
  private double tolOuter = 1.0e-6;
  private int maxIterInner = 5;
  private double tolInner = 1.0e-6;

  /**
   * Null until computePI() has been called.
   */
  private Tuple2<Double, Double> PIPairs = null;  


  public TwowayLRTestForCategTarget(int nTargetCategs, int nFactor1Categs, int nFactor2Categs,
      int targetX, int factor1X, int factor2X, int weightX) {    
    this.nTargetCategs = nTargetCategs;
    this.nFactor1Categs = nFactor1Categs;
    this.nFactor2Categs = nFactor2Categs;
    this.targetX = targetX;
    this.factor1X = factor1X;
    this.factor2X = factor2X;
    this.weightX = weightX;
    // The cell count is the product of the two level counts, so an accumulator built with zero
    // levels has no cells and every record it sees is counted as invalid.
    this.nCells = nFactor1Categs * nFactor2Categs;
    this.mNRecs = new DenseRectMatrix(nCells, this.nTargetCategs);
    this.arrNRecs = mNRecs.getMatrix();
  }

  // constructor from already aggregated statistics
  public TwowayLRTestForCategTarget(int nTargetCategs, int nFactor1Categs, int nFactor2Categs, 
      double[] arrNRecs, double[] nRecsTargetCateg, double[] nRecsFactorCateg,
      int validNRecUnweighted, int invalidNRecUnweighted, double totalNRecs, double validNRecs) {

    this.nTargetCategs = nTargetCategs;
    this.nFactor1Categs = nFactor1Categs;
    this.nFactor2Categs = nFactor2Categs;
    this.nCells = nFactor1Categs * nFactor2Categs;

    // This constructor copies the caller's arrays into fresh storage, so later changes to the
    // arguments do not reach this object. validTargetCateg stays null until computeStatistics()
    // runs.
    this.mNRecs = new DenseRectMatrix(nCells, this. nTargetCategs);
    this.arrNRecs = mNRecs.getMatrix();
    MathFun.dCopy(arrNRecs, this.arrNRecs);
    this.nRecsTargetCateg = new double[this.nTargetCategs];
    MathFun.dCopy(nRecsTargetCateg, this.nRecsTargetCateg);
    this.nRecsFactorCateg  = new double[this.nCells];
    MathFun.dCopy(nRecsFactorCateg, this.nRecsFactorCateg);
    this.validUpdCnt = validNRecUnweighted;
    this.invalidUpdCnt = invalidNRecUnweighted;
    this.totalNRecs = totalNRecs;
    this.validNRecs = validNRecs;
  }

  public TwowayLRTestForCategTarget() {    
    // A target count of zero marks the accumulator as empty; merge() relies on this marker to
    // adopt the other accumulator's shape.
    this(0, 0, 0, -1, -1, -1, -1);
  }

  // Must be called immediately after default constructor (no arg) called.
  public void setNCategs(int nTargetCategs, int nFactor1Categs, int nFactor2Categs) {
    this.nTargetCategs = nTargetCategs;
    this.nFactor1Categs = nFactor1Categs;
    this.nFactor2Categs = nFactor2Categs;
    this.nCells = nFactor1Categs * nFactor2Categs;
    // Replaces the count storage with a fresh zeroed matrix, so any counts accumulated before this
    // call are discarded.
    this.mNRecs = new DenseRectMatrix(nCells, this.nTargetCategs);
    this.arrNRecs = mNRecs.getMatrix();
  }

  // Must be called immediately after default constructor (no arg) called.
  @Override
  public void setAggregatedStatistics(double[] arrNRecs, double[] nRecsTargetCateg, double[] nRecsFactorCateg,
      int validNRecUnweighted, int invalidNRecUnweighted, double totalNRecs, double validNRecs) {
    // Copies into the arrays this object holds. setNCategs() must run first so that
    // arrNRecs has the right size; nRecsTargetCateg and nRecsFactorCateg are allocated here,
    // because the default constructor leaves them null.
    MathFun.dCopy(arrNRecs, this.arrNRecs);
    this.nRecsTargetCateg = new double[this.nTargetCategs];
    MathFun.dCopy(nRecsTargetCateg, this.nRecsTargetCateg);
    this.nRecsFactorCateg = new double[this.nCells];
    MathFun.dCopy(nRecsFactorCateg, this.nRecsFactorCateg);
    this.validUpdCnt = validNRecUnweighted;
    this.invalidUpdCnt = invalidNRecUnweighted;
    this.totalNRecs = totalNRecs;
    this.validNRecs = validNRecs;
  }

  /**
   * Gets the number of distinct values of the target attribute of this 
   * accumulator.
   * 
   * @return the number of target attribute values
   */
  @Override
  public int getNTargetCategs() {
    return nTargetCategs;
  }
  
  public int getNFactor1Categs() {
    return nFactor1Categs;
  }
  
  public int getNFactor2Categs() {
    return nFactor2Categs;
  }

  /**
   * Gets the number of distinct values of the predictor attribute of this
   * accumulator.
   * 
   * @return the number of predictor attribute values
   */
  @Override
  public int getNFactorCategs() {
    // Returns the number of factor1 x factor2 cells, not the level count of either factor on its
    // own.
    return nCells;
  }

  public void setTargetIndex(int targetX) {
    this.targetX = targetX;
  }
  
  /**
   * Gets the index in the source variable array of the target attribute whose 
   * values are accumulated by this accumulator.
   * 
   * @return the index in the source variable array of the target attribute
   */
  @Override
  public int getTargetIndex() {
    return targetX;
  }

  public void setFactor1Index(int factor1X) {
    this.factor1X = factor1X;
  }
  
  /**
   * Gets the index in the source variable array of the first factor 
   * attribute.
   * 
   * @return the index in the source variable array of the first factor
   */
  public int getFactor1Index() {
    return factor1X;
  }

  public void setFactor2Index(int factor2X) {
    this.factor2X = factor2X;
  }
  
  /**
   * Gets the index in the source variable array of the second factor 
   * attribute.
   * 
   * @return the index in the source variable array of the second factor
   */
  public int getFactor2Index() {
    return factor2X;
  }
  
  public void setWeightIndex(int weightX) {
    this.weightX = weightX;
  }
  
  /**
   * Gets the index in the source variable array of the weight attribute.
   * 
   * @return the index in the source variable array of the weight attribute
   */
  @Override
  public int getWeightIndex() {
    return weightX;
  }  
  
  /**
   * Gets the wrapped number of records matrix.
   * 
   * @return number of records matrix
   */
  @Override
  public DenseRectMatrix getNRecs() {
    return mNRecs;
  }  

  /**
   * Gets the estimated probabilities, i.e., the relative frequencies of records.
   * 
   * @return the estimated probabilities, i.e., the relative frequencies of 
   * records
   */
  @Override
  public DenseRectMatrix getObsProbs() {

    // Reads the adjusted counts, so it is only meaningful after computeStatistics(); before that
    // call the adjusted array is null. Cells with no records get probability 0.
    DenseRectMatrix mObsProbs = new DenseRectMatrix(nCells, nTargetCategsAdjusted);
    double[] arrObsProbs = mObsProbs.getMatrix();

    int elemX = 0;
    for (int iFac = 0; iFac < nCells; iFac++) {
      double nRecsFac = nRecsFactorCateg[iFac];
      for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) {
        if (nRecsFac > 0)
          arrObsProbs[elemX] = arrNRecsAdjusted[elemX] / nRecsFac;
        else
          arrObsProbs[elemX] = 0.0;
        elemX++;
      }
    }

    return mObsProbs;
  } 
  
    /**
     * Gets the expected number of records that would be observed in the 
     * cells of the contingency table given that the relative frequencies of
     * the target categories are the same across all predictor categories.
     * 
     * @return the expected counts in the contingency table
     */
    @Override
    public DenseRectMatrix getExpectedNRecs() {

        // Each target category's overall share is applied to every cell's total, and index i is
        // mapped back to the original category through validTargetCateg. For example, 30 of 100
        // valid records in a category and 20 records in a cell give an expected count of 6.
        if (nRecsTargetCateg != null && validNRecs != 0) {

            DenseRectMatrix mExpectedNRecs = new DenseRectMatrix(nCells, nTargetCategsAdjusted);

            double[] targetProbs = new double[nTargetCategsAdjusted];
            // calculate the marginal probabilities of target
            for (int i = 0; i < nTargetCategsAdjusted; i++) {
                // variable i corresponds to validTargetCateg[i] in original set

                targetProbs[i] = nRecsTargetCateg[validTargetCateg[i]] / validNRecs;
                for (int k = 0; k < nCells; k++) {
                    double expN = targetProbs[i] * nRecsFactorCateg[k];
                    mExpectedNRecs.setElem(k, i, expN);
                }
            }

            return mExpectedNRecs;
        }

        return null;
    }  
  
  

  /**
   * Gets the array of accumulated record counts corresponding to the target
   * attribute categories.
   * 
   * @return the array of accumulated record counts for target attribute
   */
  @Override
  public double[] getNRecsTargetCateg() {
    return nRecsTargetCateg;
  }

  /**
   * Gets the array of all target category indices that are kept.
   * 
   * @return the array of the target categories that have records
   */
  @Override
  public int[] getValidTargetCateg() {
    return validTargetCateg;
  }

   /**
   * Gets the array of accumulated record counts corresponding to the predictor
   * attribute categories as factors, or other dependent categories in the
   * contingency table.
   * 
   * @return the array of accumulated record counts for predictor attribute
   */
  @Override
  public double[] getNRecsFactorCateg() {
    return nRecsFactorCateg;
  }  

  /**
   * Gets the number of valid records that this accumulator saw in 
   * updating.
   * 
   * @return the number of valid records that this accumulator saw 
   * in updating
   */
  @Override
  public int getValidUpdCnt() {
    return validUpdCnt;
  }

  /**
   *  Gets the number of invalid records that this accumulator saw in
   *  record update.
   * 
   * @return the number of invalid records that this accumulator saw 
   * in updating
   */
  @Override
  public int getInvalidUpdCnt() {
    return invalidUpdCnt;
  }

  /**
   *  Gets the sum of valid and invalid records that this accumulator saw 
   *  in record update.
   * 
   * @return the sum of valid and invalid records that this accumulator saw 
   * in updating
   */
  @Override
  public int getUnweightedNRecs() {
    return validUpdCnt + invalidUpdCnt;
  }

  /**
  * Gets the total number of observations.
  * 
  * @return total number of observations
  */
  @Override
  public double getTotalNRecs() {
    return totalNRecs;
  }

  /**
   * Gets the total number of valid observations.
   * 
   * @return total number of valid observations
   */
  @Override
  public double getValidNRecs() {
    return validNRecs;
  }

  /**
   * Gets the log-likelihood value of the full model
   * with the interaction between Factor1 and Factor2.
   * @return log-likelihood value of the full model
   */
  @Override
  public double getLFull() {
    return lFull;
  }

  /**
   * Gets the log-likelihood value of the reduced model
   * with main effects of Factor1 and Factor2 only (no interaction between the two factors).
   * @return log-likelihood value of the reduced model
   */
  @Override
  public double getLReduced() {
    return lReduced;
  }  

  /**
   * Gets the chi square statistics.
   * 
   * @return the chi square statistics
   */
  @Override
  public double getChiSquare() {
    return chiSquare;
  }

  /**
   * Gets the degree of freedom for the chi-square statistic from the
   * reduced multiplicative model of the two variables.
   * 
   * @return the degree of freedom for the chi-square statistic
   */
  @Override
  public double getDF() {
    return dfEffect;
  }

  /**
   * Gets the degree of freedom for the chi-square statistic from the 
   * full saturated model of the two variables.
   * 
   * @return the degree of freedom for the chi-square statistic
   */
  public double getDFFull() {
    return  dfFull;
  }
    
  /**
   * Gets the p value of the chi square test.
   * 
   * @return the p value returned from computeStatistics()
   */
  @Override
  public double getPValue() {
    return pValue;
  }

  /**
   * Gets the accuracy, FitMeasure1, by finding the single
   * most frequent outcome in each cell.
   * @return accuracy
   */
  @Override
  public double getFitMeasure() {
      return accuracy;
  }  
  
  /**
   * Gets the accuracy, i.e., the fraction of correct predictions
   * when the target is predicted by its most frequent category in each factor cell.
   * 
   * @return accuracy
   */
  @Override
  public double getAccuracy() {
    return accuracy;
  }  
  
  /**
   * Gets the McFadden R2 statistic
   * for the fraction of variance
   * present in the dependent variable predicted by the set of independent variables,
   * adjusted by the number of parameters included in the full model.
   * @return McFadden R2
   */
  @Override
  public double getMcFaddenR2() {
      return fitMeasure2;
  }
  
  /**
   * Gets the PI values computed by computePI().
   * 
   * @return PIPairs.first: value for Factor1. PIPairs.second: value for Factor2
   */
  public Tuple2<Double, Double> getPIValues() {
    return PIPairs;
  }
  
  /**
   * Updates this accumulator for a single record. That is, updates the 
   * stored category counts of the target variable with the specified record.
   * 
   * @param record the record
   * @param validateFactorVal if specified, checks for validity on factor categories
   * 
   * @return true if the record was valid
   */
  @Override
  public boolean update(double[] record, boolean validateFactorVal) {

    double targetValue = record[targetX];
    double factor1Value = record[factor1X];
    double factor2Value = record[factor2X];
    // A negative weight index means the data is unweighted, so each record counts as 1.
    double weight = weightX >= 0 ? record[weightX] : 1.0;

    boolean result = true;
    // A missing factor value is checked only on request; otherwise the NaN-like value is cast to
    // int and tested against the range below.
    if (validateFactorVal) 
      result = !(MissingValue.isMissing(factor1Value) || MissingValue.isMissing(factor2Value));
    
    int targetCateg = 0;
    int factor1Categ=0;
    int factor2Categ = 0;
    if ( result ) {
      // Category values are truncated toward zero, so 1.9 falls into category 1 and -0.5 into
      // category 0.
      targetCateg = (int) targetValue;
      factor1Categ = (int) factor1Value;
      factor2Categ = (int) factor2Value;
      // A record is valid only when all three codes lie in range and its weight is strictly
      // positive; a zero or negative weight makes the record invalid.
      result = (targetCateg >= 0 && targetCateg < nTargetCategs) &&
              (factor1Categ >= 0 && factor1Categ < nFactor1Categs) && 
              (factor2Categ >= 0 && factor2Categ < nFactor2Categs) && weight > 0.0;
    } 

    if (result) {
      int cellX = factor1Categ * nFactor2Categs + factor2Categ;
      int elemX = cellX * nTargetCategs + targetCateg;
      arrNRecs[elemX] += weight;
      validUpdCnt++;
      totalNRecs += weight;
      validNRecs += weight;
    }
    else {
      invalidUpdCnt++;
      // Invalid records still add to the total weight, so totalNRecs minus validNRecs gives the
      // weight of records that were rejected but carried a positive weight.
      if (weight > 0.0)
        totalNRecs += weight;
    }

    return result;
  }

  
  /**
   * Merges the specified likelihood ratio test accumulator into this accumulator.
   * 
   * @param other the other accumulator
   * @return true on success, false on failure
   */
  @Override
  public boolean merge(AccumStats4InteractTests other) {

    boolean result = other instanceof TwowayLRTestForCategTarget;
    if (!result)
      return result;

    TwowayLRTestForCategTarget otherL = (TwowayLRTestForCategTarget) other;
    // Merging an empty accumulator changes nothing and is reported as success.
    if (otherL.nTargetCategs == 0) {
      return result;
    }

    // update empty accumulator
    if ( nTargetCategs == 0) {    
      nTargetCategs = otherL.nTargetCategs;
      nFactor1Categs = otherL.nFactor1Categs;
      nFactor2Categs = otherL.nFactor2Categs;
      nCells = otherL.nCells;
      targetX = otherL.targetX;
      factor1X = otherL.factor1X;
      factor2X = otherL.factor2X;
      weightX = otherL.weightX;
      // Rebuilds this accumulator's own matrix before copying, so the two accumulators share no
      // count storage after the merge.
      setNCategs(nTargetCategs, nFactor1Categs, nFactor2Categs);
      MathFun.dCopy(otherL.arrNRecs, arrNRecs);
      
      if (otherL.nRecsTargetCateg != null) {
        nRecsTargetCateg = new double[nTargetCategs];
        MathFun.dCopy(otherL.nRecsTargetCateg, nRecsTargetCateg);
      }
      if (otherL.nRecsFactorCateg != null) {
        nRecsFactorCateg = new double[nCells];
        MathFun.dCopy(otherL.nRecsFactorCateg, nRecsFactorCateg);
      }
      validUpdCnt = otherL.validUpdCnt;
      invalidUpdCnt = otherL.invalidUpdCnt;
      totalNRecs = otherL.totalNRecs;
      validNRecs = otherL.validNRecs;
      lFull = otherL.lFull;
      lReduced = otherL.lReduced;
      chiSquare = otherL.chiSquare;
      pValue = otherL.pValue;
      accuracy = otherL.accuracy;
      fitMeasure2 = otherL.fitMeasure2;

      return result;
    }

    // Compatibility is judged by target count, factor1 level count and cell total. Only counts and
    // tallies are added; the marginals and statistics must be recomputed with computeStatistics().
    if (nTargetCategs == otherL.nTargetCategs 
        && nFactor1Categs == otherL.nFactor1Categs
        && nCells == otherL.nCells) {

      int nAllCells = nTargetCategs * nCells;
      for (int iCell = 0; iCell < nAllCells; iCell++)
        arrNRecs[iCell] += otherL.arrNRecs[iCell];

      validUpdCnt += otherL.validUpdCnt;
      invalidUpdCnt += otherL.invalidUpdCnt;
      validNRecs += otherL.validNRecs;
      totalNRecs += otherL.totalNRecs;

      return result;
    } else {
      return false;
    }
  }


  /** 
   * Merges the specified likelihood ratio test accumulators into this accumulator.
   * 
   * @param others a list of accumulators
   * @return true on success, false on failure
   */
  @Override
  public boolean merge(List<? extends AccumStats4InteractTests> others) {

    boolean result = true;

    // Stops at the first merge that fails, so accumulators later in the list are not merged. Null
    // entries are skipped.
    for (int i = 0; result && i < others.size(); i++) {
      AccumStats4InteractTests other = others.get(i);
      if (other != null) {
        result = merge(other);
      }
    }

    return result;
  }
 

  /**
   * Sets the parameters for measuring convergence of
   * state estimates when maximizing the multiplicative likelihood.
   * @param nIterOuter maximum number of iterations in computing outer update
   * @param nIterInner maximum number of iterations in computing inner update 
   * @param tolOuter convergence threshold to stop iteration in computing outer update
   * @param tolInner convergence threshold to stop iteration in computing inner update
   */
  public void setParams4Convergence(int nIterInner, int nIterOuter, double tolInner, double tolOuter) {

    maxIterInner = nIterInner;
    maxIterOuter = nIterOuter;
    this.tolInner = tolInner;
    this.tolOuter = tolOuter;
  }  


  // compute statistics when finished with updates
  // return chi square p-value
  @Override
  public double computeStatistics() {

    // With no valid records every statistic stays at its previous value, which is missing for a
    // fresh accumulator.
    if (validUpdCnt == 0)
      return MissingValue.getMissing();

    // row (target attribute) and column (predictor) sums
    nRecsTargetCateg = new double[nTargetCategs];
    nRecsFactorCateg = new double[nCells];

    int nMissingTargetCateg = 0;
    for (int iTar = 0; iTar < nTargetCategs; iTar++) {
      double sum = 0.0;
      int elemX = iTar;
      for (int iFac = 0; iFac < nCells; iFac++) {
        sum += arrNRecs[elemX];
        elemX += nTargetCategs;
      }
      nRecsTargetCateg[iTar] = sum;

      if (sum == 0.0) {
        nMissingTargetCateg++;
      }
    }

    validTargetCateg = new int[nTargetCategs - nMissingTargetCateg];
    int i = 0;
    for (int ind = 0; ind < nRecsTargetCateg.length; ind++) {
      if (nRecsTargetCateg[ind] > 0) {
          validTargetCateg[i] = ind;
          i++;
      }
    }
    
    // if there are missing target categories, adjust arrNRecs and mNRecs to exclude such categories
    if (nMissingTargetCateg > 0) {
      nTargetCategsAdjusted = nTargetCategs - nMissingTargetCateg;
      mNRecsAdjusted = new DenseRectMatrix(nCells, nTargetCategsAdjusted);
      mNRecs.extractColumns(validTargetCateg, mNRecsAdjusted);
      arrNRecsAdjusted = mNRecsAdjusted.getMatrix();
      mNRecs = mNRecsAdjusted;
      arrNRecs = mNRecs.getMatrix();
      nTargetCategs = nTargetCategsAdjusted;
    } else {
      nTargetCategsAdjusted = nTargetCategs;
      mNRecsAdjusted = mNRecs;
      arrNRecsAdjusted = arrNRecs;
    }
    
    // With one target category or none there is nothing to test.
    if (nTargetCategsAdjusted <= 1)
      return MissingValue.getMissing();

    DenseRectMatrix mObsProbs = new DenseRectMatrix(nCells, nTargetCategsAdjusted);
    double[] arrObsProbs = mObsProbs.getMatrix();

    // case counts in each of the factor cells
    int elemX = 0;
    for (int iFac = 0; iFac < nCells; iFac++) {
      double sum = 0.0;
      for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++)
        sum += arrNRecsAdjusted[elemX++];
      nRecsFactorCateg[iFac] = sum;
    }

    // observed probabilities
    elemX = 0;
    for (int iFac = 0; iFac < nCells; iFac++) {
      double nRecsFac = nRecsFactorCateg[iFac];
      for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) {
        if (nRecsFac > 0)
          arrObsProbs[elemX] = arrNRecsAdjusted[elemX] / nRecsFac;
        else
          arrObsProbs[elemX] = 0.0;
        elemX++;
      }
    }

    // find cell with most frequent outcome
    double sumMax = 0.0;
    lFull = 0.0;
    elemX = 0;
    for (int iFac = 0; iFac < nCells; iFac++) {
      double maxNRecs = 0.0;
      for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) {
        double obsProb = arrObsProbs[elemX];
        double nRecs = arrNRecsAdjusted[elemX];
        maxNRecs = Math.max(maxNRecs, nRecs);
        // Zero-probability entries are skipped to avoid taking log(0); they would contribute 0 *
        // log 0, which is taken as 0.
        if (obsProb > 0.0)
          lFull += nRecs * Math.log(obsProb);
         elemX++;    
      }
      sumMax += maxNRecs;
    }
    
    // The reduced main-effects likelihood is found iteratively, using the configured inner and
    // outer limits.
    TwowayLRTestLReduced lReducedComp = new TwowayLRTestLReduced(mNRecsAdjusted, nFactor1Categs, nFactor2Categs);
    lReducedComp.setMaxIterInner(maxIterInner);
    lReducedComp.setMaxIterOuter(maxIterOuter);
    lReducedComp.setTolInner(tolInner);
    lReducedComp.setTolOuter(tolOuter);
    lReduced = lReducedComp.computeLReduced();

    lIntercept = 0.0;
    if (validNRecs > 0) {
      for (int iTar = 0; iTar < nRecsTargetCateg.length; iTar++) {
        double nRecsTar = nRecsTargetCateg[iTar];
        if (nRecsTar > 0.0)
          lIntercept += nRecsTar * Math.log(nRecsTar / validNRecs);
      }
    }
    
    // Chi2 statistic is df (Var1-1)*(Var2-1)(nTargetCategsAdjusted - 1)
    // L_full-L_reduced
    chiSquare = 2.0*(lFull - lReduced);
    
    // Cells with no records count as empty. Empty cells that fall on a wholly missing factor level
    // are removed again below, so only scattered empty cells lower the degrees of freedom.
    int nEmpty = 0;
    for (int c = 0; c < nRecsFactorCateg.length; c++)
      if ( nRecsFactorCateg[c] == 0)
        nEmpty++;
    
    double[] sum1 = new double[nFactor1Categs];
    double[] sum2 = new double[nFactor2Categs];
    int cat1=0;
    int cat2=0;
    for (cat1=0; cat1<nFactor1Categs; cat1++) {
      for (cat2=0; cat2<nFactor2Categs; cat2++) {
        double nRec = nRecsFactorCateg[cat1*nFactor2Categs+cat2];
        sum1[cat1] += nRec;
        sum2[cat2] += nRec;
      }
    }
    int nMissingFactor1Categ = 0;
    for (int cat=0; cat<nFactor1Categs; cat++)
      if ( sum1[cat] == 0.0)
        nMissingFactor1Categ++;
    int nMissingFactor2Categ = 0;
    for (int cat=0; cat<nFactor2Categs; cat++)
      if ( sum2[cat] == 0.0)
        nMissingFactor2Categ++;
    
    // Inclusion-exclusion: a missing factor1 level empties nFactor2Categs cells and a missing
    // factor2 level empties nFactor1Categs cells. Cells where both are missing would be subtracted
    // twice, so they are added back.
    if (nMissingFactor1Categ > 0 || nMissingFactor2Categ > 0) {
      nEmpty -= nMissingFactor1Categ * nFactor2Categs;
      nEmpty -= nMissingFactor2Categ * nFactor1Categs;
      nEmpty += nMissingFactor1Categ * nMissingFactor2Categ;
    }
    // For example, 3 target categories, 3x4 levels with none missing and 1 scattered empty cell
    // give dfEffect = 2*(2*3-1) = 10 and dfFull = 2*(12-1) = 22.
    dfEffect = (nTargetCategsAdjusted-1)*( (nFactor1Categs-nMissingFactor1Categ-1)*(nFactor2Categs-nMissingFactor2Categ-1)-nEmpty); // for effect
    dfFull = (nTargetCategsAdjusted-1)*( (nFactor1Categs-nMissingFactor1Categ) *(nFactor2Categs-nMissingFactor2Categ)-nEmpty);
    // When there are no degrees of freedom, the method returns before setting the p-value,
    // accuracy or fit values, so those keep their previous values.
    if (dfEffect <= 0 || dfFull <= 0)
        return MissingValue.getMissing();
      
    pValue = MissingValue.getMissing();
    if (dfEffect > 0) {
      double cdf = DistributionFunctions.cdfChi(chiSquare, dfEffect);
      if (!MissingValue.isMissing(cdf))
        pValue = 1.0 - cdf;
    }
    
    accuracy = MissingValue.getMissing();
    fitMeasure2 = MissingValue.getMissing();
    if (validNRecs > 0) {
      accuracy = sumMax / validNRecs;
    }
    
    if ( lIntercept!=0.0 ) {
      // Each log-likelihood is penalised by its degrees of freedom. lIntercept is negative
      // whenever more than one target category has records.
      fitMeasure2 = 1-(lFull-dfFull)/lIntercept; // adjusted McFadden R2
      effectSize = (lReduced-lFull+dfEffect)/lIntercept;  // gamma multiplied by N (or w) to conform to variance-based partial eta squared
    } 
    
    return pValue;
  }  
  
  
  public Tuple2<Double, Double> computePI (int sampleSize, int randomSeed) {
    
    // Must run after computeStatistics(), which fills the adjusted counts that getObsProbs()
    // reads.
    double[] probs =  getObsProbs().getMatrix();
    PIPairs = new Tuple2<Double, Double>(0.0,0.0);
      
    int nCells = this.nCells;
    int nTargCats = this.nTargetCategsAdjusted;
    int nTotalCats = nCells*nTargCats;
        
    if ( arrNRecs.length != nTotalCats || probs.length != nTotalCats)
      return PIPairs;
    
    double totalCaseCount = 0.0;
    double[] cellCounts = new double[nCells];
    double[] totalProb = new double[nTargCats];
    
    int sampleCaseCount = 0;
        
    for (int i=0; i<nCells; i++) {
      cellCounts[i] = 0.0;
      for (int j=0; j<nTargCats; j++) {
        int index = j+i*nTargCats;
        totalCaseCount += arrNRecs[index];
        cellCounts[i] += arrNRecs[index];
        totalProb[j] += arrNRecs[index];
      }
    }
    for (int j=0; j<nTargCats; j++) {     
      totalProb[j] /= totalCaseCount;
    }
    
    // samples 1 sample case at a time
    double[] accumSampleCounts = new double[nCells+1];
    accumSampleCounts[0] = 0.0;   
    
    // When the requested sample exceeds the data, every case is used. Otherwise each cell gets its
    // proportional share, rounded down, so the sample can come out slightly smaller than
    // requested.
    if (sampleSize > totalCaseCount) {
      for (int i=0; i<nCells; i++) {
        accumSampleCounts[i+1] = accumSampleCounts[i] + cellCounts[i];
        sampleCaseCount += (int)cellCounts[i];
      }
    }
    else {
      for (int i=0; i<nCells; i++) {
        int num = (int)(sampleSize*cellCounts[i]/totalCaseCount);
        accumSampleCounts[i+1] = accumSampleCounts[i] + num;
        sampleCaseCount += num;
      }
    }

    int lVal = 1;
    
    double[] aveY1Y1 = new double[nTargCats];
    double[] aveY1Y2 = new double[nTargCats];
    double[] aveY1Y3 = new double[nTargCats];
    double[] aveY1Y4 = new double[nTargCats];
    
    double temp = 0.0;
    // mode is the number of cases still available to draw. Cases are drawn in pairs without
    // replacement, so M pairs use up at most 2M cases.
    int mode = sampleCaseCount;
    int M = sampleCaseCount / 2;  

    Random rng = new Random(randomSeed);        
    
    
    // Y1 (target categories), X1 (one-factor), X2 (other factor)
    // only goes through "half" of the number of samples
    
    if (M > 1) {
      
      while (lVal <= M) {
        int position1 = rng.nextInt(mode);        
        
        // accumSampleCounts holds cumulative cell counts, so the draw falls in the first cell
        // whose upper bound is at least position+1. An exact match lands on the bound itself, so
        // the index is moved back past cells with equal bounds (empty cells) to reach the owning
        // cell.
        int index1 = Arrays.binarySearch(accumSampleCounts, position1+1);
        if (index1 < 0) {
          index1 = -(index1+1) - 1;
        }
        // skip tied empty cells
        else if (index1 > 0) {
          while (index1 > 0 && accumSampleCounts[index1] == accumSampleCounts[index1 - 1])
            index1--;
          index1--;
        }
        if ( index1 < 0 )
          continue;
        mode--;
        
        // Removes the drawn case from its cell by lowering every later cumulative bound.
        for (int i=index1+1; i<accumSampleCounts.length; i++) {
          accumSampleCounts[i] -= 1;
        }
        
        int position2 = rng.nextInt(mode);        
        int index2 = Arrays.binarySearch(accumSampleCounts, position2+1);
        if (index2 < 0) {
          index2 = -(index2+1) - 1;
        }
        // skip tied empty cells
        else if (index2 > 0) {
          while (index2 > 0 && accumSampleCounts[index2] == accumSampleCounts[index2 - 1])
            index2--;
          index2--;
        }
        
        if ( index2 < 0 )
          continue;
        mode--;
        
        for (int j=index2+1; j<accumSampleCounts.length; j++) {
          accumSampleCounts[j] -= 1;
        }
                        
        // The weights (lVal-1)/lVal and 1/lVal keep each ave array as a running mean over the
        // pairs drawn so far.
        temp = ( (double)(lVal-1) ) / lVal;
        
        // get y2 of x1 and y2 of x2 randomly switched 
        int index3 = (index1 - ( index1 % nFactor2Categs )) + (index2 % nFactor2Categs);
        int index4 = (index2 - ( index2 % nFactor2Categs )) + (index1 % nFactor2Categs);
        
        for (int k=0; k<nTargCats; k++) {
          
          int index1k = k+index1*nTargCats;
          int index2k = k+index2*nTargCats;
          int index3k = k+index3*nTargCats;
          int index4k = k+index4*nTargCats;
          
          aveY1Y1[k] = aveY1Y1[k]*temp + probs[index1k]*probs[index1k] / lVal;
          aveY1Y2[k] = aveY1Y2[k]*temp + probs[index1k]*probs[index2k] / lVal;
          // When a crossed cell has no records, its probabilities are undefined, so the overall
          // target distribution is used in their place.
          if ( (int)cellCounts[index3] == 0 )
            aveY1Y3[k] = aveY1Y3[k]*temp + probs[index1k]*totalProb[k] / lVal;
          else
            aveY1Y3[k] = aveY1Y3[k]*temp + probs[index1k]*probs[index3k] / lVal;
          
          if ( (int)cellCounts[index4] == 0 )
            aveY1Y4[k] = aveY1Y4[k]*temp + probs[index1k]*totalProb[k] / lVal;
          else
            aveY1Y4[k] = aveY1Y4[k]*temp + probs[index1k]*probs[index4k] / lVal;
          
        }
        lVal++;
      }
      
      double[] ESquare = new double[nTargCats];
      double[] UX1 = new double[nTargCats];
      double[] UX2 = new double[nTargCats];
      double[] VY = new double[nTargCats];
      
      double[] SX1 = new double[nTargCats];
      double[] SX2 = new double[nTargCats];     
      
      // M/(M-1) is a small-sample correction, and M > 1 guarantees the divisor is not zero.
      temp = (double)M / (M - 1);
      double sX1Sum = 0.0;
      double sX2Sum = 0.0;
      for (int k=0; k<nTargCats; k++) {
        ESquare[k] = aveY1Y2[k];
        UX1[k] = temp*aveY1Y3[k];
        UX2[k] = temp*aveY1Y4[k];
        VY[k] = temp * aveY1Y1[k] - ESquare[k];
        
        SX1[k] = 0.0;
        SX2[k] = 0.0;
        
        // Only categories with positive variance and non-negative excess contribute. If no
        // category contributes, both shares stay 0.
        if ( VY[k] > 0  ) {
          if (UX1[k] - ESquare[k] >= 0) {
            SX1[k] = (UX1[k] - ESquare[k]) / VY[k];
            sX1Sum += SX1[k];
          }
          if (UX2[k] - ESquare[k] >= 0) {
            SX2[k] = (UX2[k] - ESquare[k]) / VY[k];
            sX2Sum += SX2[k];
          }
        }
      }
      
      double sumOfSS = sX1Sum+sX2Sum;
      if (sumOfSS > 0) {
        PIPairs.first = sX1Sum/sumOfSS;
        PIPairs.second = sX2Sum/sumOfSS;
      }
    }
    return PIPairs;
  }
  
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {

    dataOutput.writeInt(nTargetCategs);
    dataOutput.writeInt(nFactor1Categs);
    dataOutput.writeInt(nFactor2Categs);    
    dataOutput.writeInt(targetX);
    dataOutput.writeInt(factor1X);
    dataOutput.writeInt(factor2X);
    dataOutput.writeInt(weightX);
    // The field order here must match readObject() exactly.
    mNRecs.writeObject(dataOutput);
    ACSerializationUtils.writeDoubleArray(nRecsTargetCateg, dataOutput);
    ACSerializationUtils.writeIntArray(validTargetCateg, dataOutput);
    ACSerializationUtils.writeDoubleArray(nRecsFactorCateg, dataOutput);
    dataOutput.writeInt(validUpdCnt);
    dataOutput.writeInt(invalidUpdCnt);
    dataOutput.writeDouble(validNRecs);
    dataOutput.writeDouble(totalNRecs);
    dataOutput.writeDouble(lFull);
    dataOutput.writeDouble(lReduced);
    dataOutput.writeDouble(lIntercept);
    dataOutput.writeDouble(chiSquare);
    dataOutput.writeDouble(dfEffect);
    dataOutput.writeDouble(dfFull);
    dataOutput.writeDouble(pValue);
    dataOutput.writeDouble(accuracy);
    dataOutput.writeDouble(fitMeasure2);    
    dataOutput.writeDouble(effectSize);    
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {

    nTargetCategs = dataInput.readInt();
    // After reading, the adjusted and unadjusted views are the same, since any dropped categories
    // were already removed before writing.
    nTargetCategsAdjusted = nTargetCategs;
    nFactor1Categs = dataInput.readInt();
    nFactor2Categs = dataInput.readInt();      
    nCells = nFactor1Categs * nFactor2Categs;
    targetX = dataInput.readInt();
    factor1X = dataInput.readInt();
    factor2X = dataInput.readInt();
    weightX = dataInput.readInt();
    mNRecs = new DenseRectMatrix(nCells, nTargetCategs);
    mNRecs.readObject(dataInput);
    arrNRecs = mNRecs.getMatrix();
    mNRecsAdjusted = mNRecs;
    arrNRecsAdjusted = arrNRecs;
    
    nRecsTargetCateg = ACSerializationUtils.readDoubleArray(dataInput);
    validTargetCateg = ACSerializationUtils.readIntArray(dataInput);
    nRecsFactorCateg = ACSerializationUtils.readDoubleArray(dataInput);
    validUpdCnt = dataInput.readInt();
    invalidUpdCnt = dataInput.readInt();
    validNRecs = dataInput.readDouble();
    totalNRecs = dataInput.readDouble();
    lFull = dataInput.readDouble();
    lReduced = dataInput.readDouble();
    lIntercept = dataInput.readDouble();
    chiSquare = dataInput.readDouble();
    dfEffect = dataInput.readDouble();
    dfFull = dataInput.readDouble();
    pValue = dataInput.readDouble();
    accuracy = dataInput.readDouble();
    fitMeasure2 = dataInput.readDouble();    
    effectSize = dataInput.readDouble();

    return this;
  }
  
   @Override
  public int compareTo(AccumStats4InteractTests o) {
    int ret = 0;
    // Orders by accuracy first and uses the adjusted McFadden R2 only to break ties.
    if (accuracy > o.getFitMeasure()) {
      ret = 1;
    }
    else if (accuracy < o.getFitMeasure()) {
      ret = -1;
    }
    else if (o instanceof AccumTestStats4CatTarget) {
      AccumTestStats4CatTarget ats = (AccumTestStats4CatTarget) o;
      if (fitMeasure2 > ats.getMcFaddenR2()) {
        ret = 1;
      } else if (fitMeasure2 < ats.getMcFaddenR2()) {
        ret = -1;
      } 
    }
    
    return ret;
  }

  @Override
  public int[] getFactorIndices() {
    int[] result = new int[2];
    result[0] = factor1X;
    result[1] = factor2X;
    return result;
  }

  @Override
  public int[] getCovariateIndices() {
    int[] result = null;
    return result;
  }
  
  @Override
  public double getEffectSize() {
    return effectSize;
  }

  @Override
  public double getInterestingness() {
    return interestingness;
  }

  @Override
  public void setInterestingness(double val) {
    interestingness = val;
  }
  
  @Override
  public void addMissingCounts(double unweightedMissCount, double weightedMissCount) {
    invalidUpdCnt += (int)unweightedMissCount;
    totalNRecs += weightedMissCount;
  }
}
