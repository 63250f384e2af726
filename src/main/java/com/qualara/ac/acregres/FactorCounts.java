package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Title: FactorCounts</p>
 * <p>Description: Keeps counts for the categories of the factors and dependents.
 * Maintains min and max values for covariates as well
 * </p>
 */
@FromCppClass("MCMATH_NAMESPACE::MCFactorCounts")
public class FactorCounts implements ACSerializable, Cloneable
{
  private static final long serialVersionUID = 6249367333003846561L;

  protected int[] factors = null;  // holds indices of columns for categorical predictors
  protected int nFactors = 0;
  protected int[] vnFactorCats = null; // nb of categories for each categorical predictor

  protected int[] covariates = null; // holds indices of columns for continuous predictors
  protected int[] covarDep = null; // covariates holds continuous predictors and the dependent variable
  protected int nCovars = 0;

  protected int dependent = -1;
  protected int nDepCats = -1; // set this to -1 when the dependent is a covariate 
  protected int offsetVar = -1;
  protected double offsetValue = 0.0;
  protected int freqWeightVar = -1;
  protected int regWeightVar = -1;

  // Mapping between factors and covariates indices and local indices for easier retrieving
  // key is the column index, value is the local index (i.e. the index in the vaFactorCategCounts and minCovarValues/maxCovarValues)
  protected int[] localFactorIndices = null;
  protected int[] localCovarIndices = null;
  
  // one array of category counts per factor: [factor index][category index]
  // for instance vaFactorCategCounts.get(0)[3] holds the count for the fourth category
  // of the first factor in the predictors' list
  protected ArrayList<double[]> vaFactorCategCounts = null;
  protected ArrayList<double[]> vaWFactorCategCounts = null; // for frequency-weighted data

  // one-dimensional arrays for the dependents categories
  protected double[] depCatCounts = null;
  protected double[] depCatWCounts = null; // for frequency-weighted data

  // these are for offset only
  protected double[] depCatOffsetCounts = null;

  protected double[] minCovarValues = null; // one-dimensional array
  protected double[] maxCovarValues = null; // one-dimensional array
  protected double[] meanCovarValues = null; // one-dimensional array
  protected double[] mean2CovarValues = null; // one-dimensional array, to compute variance


  // total weight count, not necessarily integer, if frequency weight is specified
  protected double totalWCount = 0.0;
  // total weight count, in the presence of the regression weight; this is used to compute means/std errors
  protected double totalWRCount = 0.0;

  protected double totalCases = 0.0; // counts all cases, not just the non missing

  // Default constructor 
  public FactorCounts()
  {
  }
  
  /**
   * <p> Constructor </p>
   * @param vFactors list of indices for the factors
   * @param vnFactorCats list of number of categories for factors
   * @param vCovars list of indices for covariates
   * @param depVar index for the dependent; it could be a factor or a covariate
   * @param nDepCats number of categories for the dependent variable; set this to -1 in case of a covariate
   * @param freqWeightVar index for frequency weighting variable
   * @param regrWeightVar index for regression weighting variable
   * @param offsetVar index for offset variable
   */
  public FactorCounts(List<Integer> vFactors, List<Integer> vnFactorCats, List<Integer> vCovars,
                      int depVar, int nDepCats, int freqWeightVar, int regrWeightVar,
                      int offsetVar, double offsetVal)
  {
      dependent = depVar;
      this.nDepCats = nDepCats;
      this.freqWeightVar = freqWeightVar;
      regWeightVar = regrWeightVar;
      this.offsetVar = offsetVar;
      offsetValue = offsetVal;

      if (vCovars != null) {
          nCovars = vCovars.size();
          if (nCovars > 0) {
              covariates = new int[nCovars];
              // The last covariate is taken first as the starting maximum, so the loop runs only
              // over the others.
              int maxCovariate = vCovars.get(nCovars - 1);
              covariates[nCovars-1] = maxCovariate;
              /* First determine the largest covariate index */
              for(int m = 0; m < nCovars - 1; ++m) {
                  covariates[m] = vCovars.get(m);
                  if (vCovars.get(m) > maxCovariate) {
                      maxCovariate = vCovars.get(m);
                  }
              }
              // if depVar is continuous, the local index table must cover it too
              if (nDepCats == -1 && dependent > maxCovariate) {
                  maxCovariate = dependent;
              }
              // This lookup table is indexed by column number and has -1 for columns that are not
              // covariates. Column indices must not be negative.
              localCovarIndices = new int[maxCovariate + 1];
              Arrays.fill(localCovarIndices, -1);
              for (int i = 0; i < nCovars; i++) {
                  localCovarIndices[vCovars.get(i)] = i;
              }
              if (nDepCats == -1) {
                  localCovarIndices[dependent] = nCovars;
              }
          }
      }
      // The covariate statistics arrays have one extra trailing slot for a continuous dependent,
      // in the same order as covarDep.
      int depIsCont = (nDepCats == -1)? 1 : 0;
      if (depIsCont + nCovars > 0) {
          minCovarValues = new double[depIsCont + nCovars];
          // The minimum starts at +MAX and the maximum at -MAX, so the first value seen replaces
          // both. If no rows are seen, these sentinel values remain.
          Arrays.fill(minCovarValues, Double.MAX_VALUE);
          maxCovarValues = new double[depIsCont + nCovars];
          Arrays.fill(maxCovarValues, -Double.MAX_VALUE);
          meanCovarValues = new double[depIsCont + nCovars];
          Arrays.fill(meanCovarValues, 0.0);
          mean2CovarValues = new double[depIsCont + nCovars];
          Arrays.fill(mean2CovarValues, 0.0);

          // covarDep contains indices of covariates and dependent (if the latter is continuous)
          covarDep = new int[depIsCont + nCovars];
          for (int k = 0; k < nCovars; k++) {
              covarDep[k] = covariates[k];
          }
          if (depIsCont == 1) {
              covarDep[nCovars] = dependent;
          }
      }

      if (nDepCats > 0) {
        depCatCounts = new double[nDepCats];
        if (freqWeightVar >= 0) {
            depCatWCounts = new double[nDepCats];
        }
      }

      if (vFactors != null) {
          // Each factor needs its own category count, so the two lists must be the same length.
          if (vnFactorCats == null || vnFactorCats.size() != vFactors.size()) {
              throw new ACException(ACMessages.INTERNAL_ERROR);
          }
          factors = new int[vFactors.size()];
          this.vnFactorCats = new int[vFactors.size()];
          nFactors = vFactors.size();
          if (nFactors > 0) {
              int maxFactor = vFactors.get(nFactors -1);
              for (int m = 0; m < nFactors - 1; m++) {
                  if (vFactors.get(m) > maxFactor) {
                      maxFactor = vFactors.get(m);
                  }
              }
              vaFactorCategCounts = new ArrayList<double[]>(nFactors);
              if (this.freqWeightVar >= 0) {
                  vaWFactorCategCounts = new ArrayList<double[]>(nFactors);
              }
              // This maps a factor's column index to its position in factors; columns that are not
              // factors are left at -1.
              localFactorIndices = new int[maxFactor + 1];
              Arrays.fill(localFactorIndices, -1);

              for (int i = 0; i < nFactors; i++) {
                  factors[i] = vFactors.get(i);
                  this.vnFactorCats[i] = vnFactorCats.get(i);
                  localFactorIndices[factors[i]] = i;
                  vaFactorCategCounts.add(new double[this.vnFactorCats[i]]);
                  if (this.freqWeightVar >= 0) {
                      // frequency weight variable was supplied
                      vaWFactorCategCounts.add(new double[this.vnFactorCats[i]]);
                  }
              }
          }
      }
      // Offset counts are allocated only when there is an offset variable, not when only a
      // constant offset value is set.
      if (offsetVar >= 0 && nDepCats > 0) {
          depCatOffsetCounts = new double[nDepCats];
      }
  }

  /**
   * Sets the dependent variable index
   * @param depIndex dependent variable index
   */
  public void setDepVar(int depIndex)
  {
      dependent = depIndex;
  }

  /**
   * Returns the dependent variable index
   * @return dependent variable index
   */
  public int getDepVar()
  {
      return dependent;
  }

  /**
   * <p> Method setNDepCats </p>
   * @param nDepCats int
   */
  public void setNDepCats(int nDepCats)
  {
      this.nDepCats = nDepCats;
  }

  /**
   * Returns the number of categories for the dependent variable
   * @return number of categories
   */
  public int GetNDepCats()
  {
      return nDepCats;
  }

  /**
   * <p> Method getOffsetVar </p>
   * @return int
   */
  public int getOffsetVar()
  {
      return offsetVar;
  }

  /**
   * <p> Method setOffsetVar </p>
   * @param fOffsetVar int
   */
  public void setOffsetVar(int fOffsetVar)
  {
      offsetVar = fOffsetVar;
  }

  /**
   * <p> Method getOffsetValue </p>
   * @return double 
   */
  public double getOffsetValue()
  {
    return offsetValue;
  }

  /**
   * <p> Method setOffsetValue </p>
   * @param offsetValue double 
   */
  public void setOffsetValue(double offsetValue)
  {
    this.offsetValue = offsetValue;
  }

  /**
   * Returns the variable index holding the frequency weights
   * @return variable index
   */
  public int getFreqWeightVar()
  {
      return freqWeightVar;
  }
  /**
   * <p> Method setFreqWeightVar </p>
   * @param freqWeightVar int
   */
  public void setFreqWeightVar(int freqWeightVar)
  {
      this.freqWeightVar = freqWeightVar;
  }

  /**
   * <p> Method getRegWeightVar </p>
   * @return int
   */
  public int getRegWeightVar()
  {
      return regWeightVar;
  }

  /**
   * <p> Method setRegWeightVar </p>
   * @param regWeightVar int
   */
  public void setRegWeightVar(int regWeightVar)
  {
      this.regWeightVar = regWeightVar;
  }

  /**
   * Returns the number of factors used for regression
   * @return number of factors
   */
  public int getNFactors()
  {
      return nFactors;
  }

  /**
   * Returns the number of covariates used for regression; excludes the continuous dependant
   * @return number of covariates
   */
  public int getNCovariates()
  {
      return nCovars;
  }

  /**
   * <p> Method getFactors </p>
   * @return int[]
   */
  public int[] getFactors()
  {
    return factors;
  }

  /**
   * <p> Method getCovariates </p>
   * @return int[]
   */
  public int[] getCovariates() {
    return covariates;
  }

  /**
   * Returns the array of arrays of unweighted counts for the categories of each factor
   * @return array of arrays of unweighted counts
   */
  public ArrayList<double[]> getFactorCategCounts()
  {
      return vaFactorCategCounts;
  }

  /**
   * Returns the array of arrays of weighted counts for the categories of each factor
   * @return array of arrays of weighted counts
   */
  public ArrayList<double[]> getWFactorCategCounts()
  {
      // Without a frequency weight, the unweighted counts are returned, because they then equal
      // the weighted ones.
      return freqWeightVar < 0? vaFactorCategCounts : vaWFactorCategCounts;
  }

  /**
   * Returns the array of unweighted counts for the dependent categories
   * @return array of unweighted counts
   */
  public double[] getDepCatCounts()
  {
      return depCatCounts;
  }

  /**
   * Returns the array of weighted counts for the dependent categories
   * @return weighted counts
   */
  public double[] getDepCatWCounts()
  {
      // Without a frequency weight, the unweighted dependent counts are returned in place of the
      // weighted ones.
      return freqWeightVar < 0? depCatCounts: depCatWCounts;
  }

  public double[] getDepCatOffsetCounts()
  {
    return depCatOffsetCounts;
  }

/**
   * Returns the current array of minimum values of all covariates
   * @return array of minimum values for all covariates
   */
  public double[] getMinCovarValues()
  {
      return minCovarValues;
  }

  /**
   * Returns the current array of maximum values of all covariates
   * @return array of maximum values for all covariates
   */
  public double[] getMaxCovarValues()
  {
      return maxCovarValues;
  }

  /**
   * <p> Method setMeanCovarValues </p>
   * @param meanCovarVal double[]
   */
  public void setMeanCovarValues(double[] meanCovarVal)
  {
      meanCovarValues = meanCovarVal;
  }

  /**
   * Returns the array of mean values for all covariates
   * @return array of mean values for all covariates
   */
  public double[] getMeanCovarValues()
  {
      return meanCovarValues;
  }

  /**
   * <p> Method getTotalWCount </p>
   * @return double
   */
  public double getTotalWCount()
  {
      return totalWCount;
  }

  /**
   * <p> Method getTotalCases </p>
   * @return double
   */
  public double getTotalCases()
  {
      return totalCases;
  }

  /**
   * <p> Methods updates the counts for each category, and updates
   * the min/max values for all covariates
   * @param record array of predictors and dependent
   */
  public boolean update(double[] record)
  {
      boolean result = true;
      double weight = 1.0;
      // The weight total before this case is needed to rescale the running means below.
      double oldCount = totalWCount;

      if(freqWeightVar >= 0) {
          weight = record[freqWeightVar];
      }
      // Every record is counted here, even if some of its values turn out to be missing below.
      totalWCount += weight;
      totalCases += 1.0;

      // When no frequency weight is given, the regression weight starts from 1.
      double regWeight = weight;
      if (regWeightVar >= 0) {
          regWeight *= record[regWeightVar]; // combined frequency and regression weight
      }
      totalWRCount += regWeight;
      for(int f = 0; f < nFactors; ++f) {
          int factor = factors[f];
          int nCats = vnFactorCats[f];
          double val = record[factor];
          // A missing factor value is not counted in its category, but the case has already been
          // added to totalCases and the weight totals above.
          if(MissingValue.isMissing(val)) {
              continue;
          }
          // Factor values outside [0, nCats) are skipped without an error, unlike the dependent
          // below. A fractional value is truncated to its category.
          if(val >= 0. && val < nCats) {
            int categ = (int) val;
            vaFactorCategCounts.get(f)[categ]++;
            if (vaWFactorCategCounts != null) {
                vaWFactorCategCounts.get(f)[categ] += weight;
            }
          }
      }
      if (covarDep != null) {
          for (int c = 0; c < covarDep.length; c++) {
              int cov = covarDep[c];
              // Covariate and continuous-dependent values are not checked for missing values, so a
              // missing value goes into min, max and the means unchanged.
              double value = record[cov];
              if (value < minCovarValues[c]) {
                  minCovarValues[c] = value;
              }
              if (value > maxCovarValues[c]) {
                  maxCovarValues[c] = value;
              }
              // update covariate mean's value
              if (totalWCount != 0.) {
              meanCovarValues[c] = meanCovarValues[c]*oldCount/totalWCount + value*weight/totalWCount;
              // This keeps the running mean of the squares, so the variance can later be found as
              // E[x^2] - E[x]^2.
              mean2CovarValues[c] = mean2CovarValues[c]*oldCount/totalWCount + value*value*weight/totalWCount;
              }
          }
      }
      if (nDepCats > 0) {
          double val = record[dependent];
          // A negative value between -1 and 0 truncates to 0, which is why the test is made on val
          // rather than on categ.
          int categ = (int) val;
          // A categorical dependent value outside [0, nDepCats) throws an exception. A missing
          // value reaches this check too.
          if(val < 0. || categ >= nDepCats) {
              throw new ACException(ACMessages.INTERNAL_ERROR);            
          }
          depCatCounts[categ]++;
          if (depCatWCounts != null) {
              depCatWCounts[categ] += weight;
          }
          if (depCatOffsetCounts != null) {
              // The per-record offset variable takes precedence over the constant offset value;
              // the offset sum for each category is weighted by the frequency weight.
              double offset = offsetVar >= 0? record[offsetVar] : offsetValue;
              depCatOffsetCounts[categ] += offset*weight;
          }
      }
      return result;
  }

  /**
   * <p> Methods merges two FactorCounts objects.
   * @param other FactorCounts object to merge to this one
   */
  public void mergeObject(FactorCounts other)
  {
    // An object that has seen no cases adds nothing and may not even have its arrays allocated, so
    // it is skipped.
    if (other.totalCases == 0.0) {
        // no data fetched
        return;
    }
    // If this object has seen no cases, it takes on the other's layout and statistics as copies
    // and returns. Otherwise both objects must have been built with the same factors, covariates
    // and dependent, because the loops below index the other's arrays with this object's sizes.
    if (totalCases == 0.0 && other.totalCases > 0.0) {
        totalCases = other.totalCases;
        totalWCount = other.totalWCount;
        totalWRCount = other.totalWRCount;

        if (other.factors != null && other.factors.length > 0) {
            factors = other.factors.clone();
            nFactors = other.nFactors;
            vnFactorCats = other.vnFactorCats.clone();
            localFactorIndices = other.localFactorIndices.clone();
            // ArrayList.clone copies only the list, so the count arrays are shared with the other
            // object. A later merge into this object would then also change the other's counts.
            vaFactorCategCounts = (ArrayList<double[]>) other.vaFactorCategCounts.clone();
            if (other.vaWFactorCategCounts != null) {
                vaWFactorCategCounts = (ArrayList<double[]>) other.vaWFactorCategCounts.clone();
            }
        }
        if (other.covariates != null) {
            covariates = other.covariates.clone();
            nCovars = other.nCovars;
            localCovarIndices = other.localCovarIndices.clone();
        }
        if (other.covarDep != null) {
            covarDep = other.covarDep.clone();
            minCovarValues = other.minCovarValues.clone();
            maxCovarValues = other.maxCovarValues.clone();
            meanCovarValues = other.meanCovarValues.clone();
            mean2CovarValues = other.mean2CovarValues.clone();
        }

        if (other.nDepCats > 0) {
            depCatCounts = other.depCatCounts.clone();
            if (other.depCatWCounts != null) {
                depCatWCounts = other.depCatWCounts.clone();
            }
            if (other.depCatOffsetCounts != null) {
              depCatOffsetCounts = other.depCatOffsetCounts.clone();          
            }
        }
        dependent = other.dependent;
        nDepCats = other.nDepCats;
        freqWeightVar = other.freqWeightVar;
        regWeightVar = other.regWeightVar;
        offsetVar = other.offsetVar;
        offsetValue = other.offsetValue;
        return;
    }
    
     
    totalCases += other.totalCases;
    totalWCount += other.totalWCount;
    // The old regression weight total is saved before it is increased, because factor1 below needs
    // the share this object held before the merge.
    double oldCount =  totalWRCount;
    totalWRCount += other.totalWRCount;

    if(vaFactorCategCounts != null) {
        for(int i = 0; i < nFactors; ++i) {
            double[] cnts = vaFactorCategCounts.get(i);
            double[] cnts2 = other.vaFactorCategCounts.get(i);
            for(int j = 0; j < cnts.length; ++j) {
                cnts[j] += cnts2[j];
            }
        }
        if(vaWFactorCategCounts != null) {
            for(int i = 0; i < nFactors; ++i) {
                double[] cnts = vaWFactorCategCounts.get(i);
                double[] cnts2 = other.vaWFactorCategCounts.get(i);
                for(int j = 0; j < cnts.length; ++j) {
                    cnts[j] += cnts2[j];
                }
            }
        }
    }
    if (depCatCounts != null) {
        for (int i = 0; i < nDepCats; i++) {
            depCatCounts[i] += other.depCatCounts[i];
        }
        if (depCatWCounts != null) {
            for (int i = 0; i < nDepCats; i++) {
                depCatWCounts[i] += other.depCatWCounts[i];
            }
        }
        if (depCatOffsetCounts != null) {
            for (int i = 0; i < nDepCats; i++) {
                depCatOffsetCounts[i] += other.depCatOffsetCounts[i];
            }
        }

    }
    if (minCovarValues != null) {
      // The means are combined as averages weighted by the regression weight totals, while
      // update() weights them by the frequency weight total only. For example, totals of 2 and 6
      // give factor1 = 0.25 and factor2 = 0.75.
      double factor1 =  oldCount/totalWRCount;
      double factor2 = other.totalWRCount/totalWRCount;
      for (int i = 0; i < minCovarValues.length; i++) {
        if (other.minCovarValues[i] < minCovarValues[i]) {
            minCovarValues[i] = other.minCovarValues[i];
        }
        if (other.maxCovarValues[i] > maxCovarValues[i]) {
            maxCovarValues[i] = other.maxCovarValues[i];
        }
        meanCovarValues[i] = meanCovarValues[i]*factor1 +
                          other.meanCovarValues[i]*factor2;
        mean2CovarValues[i] = mean2CovarValues[i]*factor1 +
                          other.mean2CovarValues[i]*factor2;
            
      }
    }
  }

  /**
   * <p> Methods serializes this object
   * @param dataOutput DataOutput
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException
  {
      ACSerializationUtils.writeIntArray(factors, dataOutput);
      ACSerializationUtils.writeIntArray(vnFactorCats, dataOutput);
      ACSerializationUtils.writeIntArray(covariates, dataOutput);
      ACSerializationUtils.writeIntArray(covarDep, dataOutput);
      ACSerializationUtils.writeIntArray(localFactorIndices, dataOutput);
      ACSerializationUtils.writeIntArray(localCovarIndices, dataOutput);

      dataOutput.writeInt(dependent);
      dataOutput.writeInt(nDepCats);
      dataOutput.writeInt(freqWeightVar);
      dataOutput.writeInt(regWeightVar);
      dataOutput.writeInt(offsetVar);
      dataOutput.writeDouble(offsetValue);

      // A zero factor count is written when there are no factor counts; in that case no
      // weighted-count marker is written at all.
      if (vaFactorCategCounts == null) {
          dataOutput.writeInt(0);
      }
      else {
          dataOutput.writeInt(vaFactorCategCounts.size());
          for(int i = 0; i < vaFactorCategCounts.size(); ++i) {
            double[] cnts = vaFactorCategCounts.get(i);
            ACSerializationUtils.writeDoubleArray(cnts, dataOutput);
          }
          if (vaWFactorCategCounts == null) {
              dataOutput.writeInt(0);
          }
          else {
              dataOutput.writeInt(vaWFactorCategCounts.size());
              for(int i = 0; i < vaWFactorCategCounts.size(); ++i) {
                double[] cnts = vaWFactorCategCounts.get(i);
                ACSerializationUtils.writeDoubleArray(cnts, dataOutput);
              }
          }
      }
      if (minCovarValues != null) {
          // This marker tells readObject that the min, max, mean and mean-square arrays follow, in
          // that order.
          dataOutput.writeInt(4);
          ACSerializationUtils.writeDoubleArray(minCovarValues, dataOutput);
          ACSerializationUtils.writeDoubleArray(maxCovarValues, dataOutput);
          ACSerializationUtils.writeDoubleArray(meanCovarValues, dataOutput);
          ACSerializationUtils.writeDoubleArray(mean2CovarValues, dataOutput);
      }
      else {
          dataOutput.writeInt(0);
      }

      // The block below is read back only when nDepCats > 0, in this order: unweighted counts,
      // weighted counts, then offset counts.
      if (nDepCats > 0) {
          ACSerializationUtils.writeDoubleArray(depCatCounts, dataOutput);
          if (freqWeightVar >= 0) {
            ACSerializationUtils.writeDoubleArray(depCatWCounts, dataOutput);
          }
          if (depCatOffsetCounts != null) {
              ACSerializationUtils.writeDoubleArray(depCatOffsetCounts, dataOutput);
          }
      }
      dataOutput.writeDouble(totalCases);
      dataOutput.writeDouble(totalWCount);
      dataOutput.writeDouble(totalWRCount);
  }

  /**
   * <p> Restores serialized information into this object </p>
   * @param dataInput DataInput
   * @return this object
   */
  @Override
  public Object readObject(DataInput dataInput) throws IOException
  {
      factors = ACSerializationUtils.readIntArray(dataInput);
      vnFactorCats = ACSerializationUtils.readIntArray(dataInput);
      covariates = ACSerializationUtils.readIntArray(dataInput);
      covarDep = ACSerializationUtils.readIntArray(dataInput);
      localFactorIndices = ACSerializationUtils.readIntArray(dataInput);
      localCovarIndices = ACSerializationUtils.readIntArray(dataInput);

      dependent = dataInput.readInt();
      nDepCats = dataInput.readInt();
      freqWeightVar = dataInput.readInt();
      regWeightVar = dataInput.readInt();
      offsetVar = dataInput.readInt();
      offsetValue = dataInput.readDouble();

      if (covariates != null) {
          // nCovars is rebuilt from the covariates array, but nFactors is taken from the stream,
          // so the write order must keep the factor count right after the index arrays and
          // scalars.
          nCovars = covariates.length;
      }
      nFactors = dataInput.readInt();
      if (nFactors > 0) {
          vaFactorCategCounts = new ArrayList<double[]>(nFactors);
          for(int i = 0; i < nFactors; ++i) {
            vaFactorCategCounts.add(ACSerializationUtils.readDoubleArray(dataInput));
          }
          // A zero here means no weighted factor counts were written; writeObject emits this count
          // only when vaFactorCategCounts is not null, which matches reading it only inside the
          // nFactors > 0 branch.
          int nf = dataInput.readInt();
          if (nf > 0) {
              vaWFactorCategCounts = new ArrayList<double[]>(nFactors);
              for(int i = 0; i < nFactors; ++i) {
                vaWFactorCategCounts.add(ACSerializationUtils.readDoubleArray(dataInput));
              }
          }
      }
      // writeObject writes 4 when the covariate statistics follow and 0 otherwise; only the sign
      // is tested, and the four arrays are always read together.
      int nc = dataInput.readInt();

      if (nc > 0) {           
          minCovarValues = ACSerializationUtils.readDoubleArray(dataInput);
          maxCovarValues = ACSerializationUtils.readDoubleArray(dataInput);
          meanCovarValues = ACSerializationUtils.readDoubleArray(dataInput);
          mean2CovarValues = ACSerializationUtils.readDoubleArray(dataInput);
      }
      if (nDepCats > 0) {
          depCatCounts = ACSerializationUtils.readDoubleArray(dataInput);
          // Weighted dependent counts are present in the stream exactly when freqWeightVar >= 0,
          // mirroring writeObject; changing either side alone breaks the layout.
          if (freqWeightVar >= 0) {
              depCatWCounts = ACSerializationUtils.readDoubleArray(dataInput);
          }
          // The offset counts are read back when an offset variable is set, while writeObject
          // writes them only when depCatOffsetCounts is not null; the constructor allocates it
          // only for offsetVar >= 0, so these two tests must agree or the following reads shift.
          if (offsetVar >= 0) {
              depCatOffsetCounts = ACSerializationUtils.readDoubleArray(dataInput);
          }
      }
      totalCases = dataInput.readDouble();
      totalWCount = dataInput.readDouble();
      totalWRCount = dataInput.readDouble();

      return this;
  }

  /**
   * <p> Method toString </p>
   */
  @Override
  public String toString()
  {
      String result = new String();
      result = "FactorCounts: dependent var index = ";
      result += dependent;
      if (offsetVar >= 0) {
          result += ", offsetVar = " + offsetVar;
      } else if (offsetValue != 0.0) {
          result += ", offsetValue = " + offsetValue;
      }
      if (freqWeightVar >= 0) {
          result += ", freqWeightVar = " + freqWeightVar;
      }
      if (regWeightVar >= 0) {
          result += ", regWeightVar = " + regWeightVar;
      }
      result += ", the model:\n";
      if (factors == null && covariates == null) {
          result += "No predictors\n";
          return result;
      }
      if (factors != null) {
          result += "Factors: \n";
          for (int i = 0; i < factors.length; i++) {
              result += " factor = " + factors[i] + ", nCategs = " + vnFactorCats[i] + "\n";
          }
      }
      if (covariates != null) {
          result += "Covariates: \n";
          for (int j = 0; j < covariates.length; j++) {
              result += " covariate = " + covariates[j] + "\n";
          }
      }
      result += "Total number of cases = " + totalCases + "\n";
      result += "Total frequency weight = " + totalWCount + "\n";
      result += "Total regression weight = " + totalWRCount + "\n";

      if (vaFactorCategCounts != null) {
          for (int f = 0; f < nFactors; f++) {
              result += ACUtils.displayDArray(vaFactorCategCounts.get(f), "Category counts for factor " + f);
          }
      }
      if (vaWFactorCategCounts != null) {
          for (int f = 0; f < nFactors; f++) {
              result += ACUtils.displayDArray(vaWFactorCategCounts.get(f), "Weighted category counts for factor " + f);
          }
      }
      if (depCatCounts != null) {
        result += ACUtils.displayDArray(depCatCounts, "Dependent category counts");
      }
      if (depCatWCounts != null) {
        result += ACUtils.displayDArray(depCatWCounts, "Dependent category weighted counts");
      }
      if (minCovarValues != null) {
          result += ACUtils.displayDArray(minCovarValues, "Min covariate values");
          result += ACUtils.displayDArray(maxCovarValues, "Max covariate values");
          result += ACUtils.displayDArray(meanCovarValues, "Mean covariate values");
      }
      return result;
  }

  /**
   * <p> Method clone </p>
   * @return Object a deep copy of this object
   */
  @Override
  public Object clone()
  {
      try {
          FactorCounts newObj = (FactorCounts) super.clone();
          if (this.factors != null) {
              // This check repeats the enclosing test. super.clone already copied every reference,
              // so each branch below replaces the shared arrays with copies.
              newObj.factors = this.factors != null? this.factors.clone() : null;
              newObj.nFactors = nFactors;

              newObj.vnFactorCats = this.vnFactorCats != null? this.vnFactorCats.clone() : null;
              newObj.localFactorIndices = this.localFactorIndices != null? this.localFactorIndices.clone() : null;

              // copyCounts copies each inner array, so later updates to the clone do not change
              // this object.
              newObj.vaFactorCategCounts = this.vaFactorCategCounts != null? copyCounts(this.vaFactorCategCounts) : null;
              newObj.vaWFactorCategCounts = this.vaWFactorCategCounts != null? copyCounts(this.vaWFactorCategCounts) : null;
          }
          if (this.covariates != null) {
              newObj.covariates = this.covariates != null? this.covariates.clone(): null;
              newObj.nCovars = nCovars;
              newObj.localCovarIndices = this.localCovarIndices != null? this.localCovarIndices.clone() : null;
          }
          if (this.covarDep != null) {
              newObj.covarDep = this.covarDep != null? this.covarDep.clone(): null;
              newObj.minCovarValues = this.minCovarValues != null? this.minCovarValues.clone(): null;
              newObj.maxCovarValues = this.maxCovarValues != null? this.maxCovarValues.clone(): null;
              newObj.meanCovarValues = this.meanCovarValues != null? this.meanCovarValues.clone(): null;
              newObj.mean2CovarValues = this.mean2CovarValues != null? this.mean2CovarValues.clone(): null;
          }
          if (this.nDepCats > 0) {
              newObj.depCatCounts =  this.depCatCounts != null? this.depCatCounts.clone(): null;
              newObj.depCatWCounts = this.depCatWCounts != null? this.depCatWCounts.clone(): null;
              newObj.depCatOffsetCounts = this.depCatOffsetCounts != null? this.depCatOffsetCounts.clone() : null;
          }
          newObj.dependent = this.dependent;
          newObj.nDepCats = this.nDepCats;
          newObj.freqWeightVar = this.freqWeightVar;
          newObj.regWeightVar = this.regWeightVar;
          newObj.offsetVar = this.offsetVar;
          newObj.offsetValue = this.offsetValue;
          newObj.totalCases = this.totalCases;
          newObj.totalWCount = this.totalWCount;
          newObj.totalWRCount = this.totalWRCount;

          return newObj;
      }
      catch (CloneNotSupportedException e) {
          throw new ACException(e, ACMessages.INTERNAL_ERROR);
      }
  }

  // copies the list together with each array of category counts
  private static ArrayList<double[]> copyCounts(ArrayList<double[]> counts)
  {
      ArrayList<double[]> copy = new ArrayList<double[]>(counts.size());
      for (double[] cnts : counts) {
          copy.add(cnts != null? cnts.clone() : null);
      }
      return copy;
  }

  public int[] getCovarDep() {
      return covarDep;
  }

  public double[] getMean2CovarValues() {
      return mean2CovarValues;
  }

  /**
   * <p> Method setMean2CovarValues </p>
   * @param mean2CovarValues double[]
   */
  public void setMean2CovarValues(double[] mean2CovarValues) {
      this.mean2CovarValues = mean2CovarValues;
  }

  /**
   * <p> Method getStdErrCovarValues </p>
   * @return double[]
   */
  public double[] getStdErrCovarValues() {
      // This is the population standard deviation, sqrt(E[x^2] - mean^2). Rounding can make the
      // difference slightly negative, which gives NaN. The method needs covarDep to be set.
      double[] stdErrCovarValues = new double[covarDep.length];

      Arrays.fill(stdErrCovarValues, 0.0);
      for (int c =0; c < covarDep.length; c++) {
          stdErrCovarValues[c] = Math.sqrt(mean2CovarValues[c] -
                  meanCovarValues[c]*meanCovarValues[c]);
      }
      return stdErrCovarValues;
  }

};
