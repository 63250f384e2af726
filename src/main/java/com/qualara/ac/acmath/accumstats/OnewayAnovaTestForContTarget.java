package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OnewayAnovaTestForContTarget is a AccumTestStats4ContTarget for continuous target and categorical independent
 * variable. It will be used for TestInteractions procedure. Please note, it only has a single categorical factor.
 * User can add a weight variable to obtain the weighted tests.
 * (1) Anova test statistics are conveniently accumulated. And not all the statistics will be updated during record update.
 * Only number of cases, target mean, target sum of squared differences for each factor category and overall are updated,
 * the rest statistics will be computed in computeStatistics().
 * (2) This class does care about valid/invalid factors, but not target. Only records with valid target could be
 * passed here in update(). The target validity is handled by the caller.
 * (3) Records with invalid factor, i.e. missing value or out-of-range of [0...(k-1)], will not be included in the
 * test statistics; and they are counted as invalid records. A flag validateFactorVal is used in update() to control
 * whether factor values are validated.
 */
public class OnewayAnovaTestForContTarget implements ACSerializable, AccumTestStats4ContTarget {
  
    private static final long serialVersionUID = 2507397760718776291L;
    
    private int nFactorCategs = 0; // number of the valid factor categories
    private int targetX = -1; // index for the continuous target variable
    private int factorX = -1; // index for the categorical factor
    private int weightX = -1; // index for weight variable

    // sum of case weights for each factor category, if weightX is -1, it is the count for each category
    private double[] accumNRecs = null; 
    private double[] targetMeans = null; // target mean for each factor category
    // target sum of squared differences for each factor category
    private double[] targetSSqDiffs = null;
    
    private int validUpdCnt = 0; // number of valid records in update
    private int invalidUpdCnt = 0; // number of invalid records in update
    // sum of all case weights, regardless whether factor values are valid or not
    private double totalNRecs = 0.0;
    // sum of all case weights that have valid factor values
    private double validNRecs = 0.0;
    private double totalTargetMean = 0.0;
    private double totalTargetSSqDiffs = 0.0;
    private double totalTargetSSqDiffsDF = MissingValue.getMissing();
    
    private double sSeFull = MissingValue.getMissing(); // sum of squares for error for full model
    private double sSeFullDF = MissingValue.getMissing(); // degrees of freedom for error for the full model
    private double mSeFull = MissingValue.getMissing(); // mean square for error with the full model
    private double sSFactor = MissingValue.getMissing(); // sum of squares for factor effect
    private double sSFactorDF = MissingValue.getMissing(); // degrees of freedom for factor
    private double mSFactor = MissingValue.getMissing(); // mean square for factor effect
    /**
     * F and p stay missing until computeStatistics() finds enough degrees of freedom.
     */
    private double fStat = MissingValue.getMissing(); // F statistic
    private double pValue = MissingValue.getMissing(); // p value
    private double adjRSquare = MissingValue.getMissing(); // adjusted R-square
    private double interestingness = MissingValue.getMissing(); // interestingness for ranking
    
    private boolean isIncludeTarHist = false;
    private HistogramData targetHist = null;
    

    /**
     * Constructor for OnewayAnovaTestForContTarget.
     * @param nFactorCategs number of valid factor categories.
     * @param vX index for the target variable
     * @param targetMin minimum continuous target value
     * @param targetMax maximum continuous target value
     * @param vZ index for the categorical factor.
     * @param weightX index for the weight variable
     * @param isIncludeTarHist true to accumulate a target histogram.
     */
    public OnewayAnovaTestForContTarget(int nFactorCategs, int vX, double targetMin, double targetMax, 
    		int vZ, int weightX, boolean isIncludeTarHist) {
    	
        this.nFactorCategs = nFactorCategs;
        targetX = vX;
        factorX = vZ;
        this.weightX = weightX;
        
        // All accumulators start at zero, which the running updates in update() rely on.
        accumNRecs = new double[this.nFactorCategs];
        targetMeans = new double[this.nFactorCategs];
        targetSSqDiffs = new double[this.nFactorCategs];
        
        this.isIncludeTarHist = isIncludeTarHist;
        if (isIncludeTarHist) {
            // The histogram uses 400 bins over [targetMin, targetMax].
            targetHist = new HistogramData(400, targetMin, targetMax, true);
      	}
    }
    
    /**
     * Set up this object using the existing statistics.
     * @param nFactorCategs number of valid factor categories.
     * @param arrNRecs the sum of case weights for each factor category.
     * @param arrTargetMeans target mean for each factor category
     * @param arrSSq target sum of squared differences for each factor category
     * @param validNRecUnweighted the number of valid records(INTEGER)
     * @param invalidNRecUnweighted the number of invalid records (INTEGER)
     * @param totalNRecs The sum of all case weights, regardless whether factor values are valid or not
     * @param validNRecs The sum of all case weights that have valid factor values
     */
    public OnewayAnovaTestForContTarget(int nFactorCategs, double[] arrNRecs, double[] arrTargetMeans,
			   double[] arrSSq, int validNRecUnweighted, int invalidNRecUnweighted, double totalNRecs, double validNRecs) {
    	this.nFactorCategs = nFactorCategs;
		isIncludeTarHist = false;
		
		accumNRecs = new double[this.nFactorCategs];
		MathFun.dCopy(arrNRecs, accumNRecs);
		 
		targetMeans = new double[this.nFactorCategs];
		MathFun.dCopy(arrTargetMeans, targetMeans);
		
		targetSSqDiffs = new double[this.nFactorCategs];
		MathFun.dCopy(arrSSq, targetSSqDiffs);

		this.validUpdCnt = validNRecUnweighted;
		this.invalidUpdCnt = invalidNRecUnweighted;
		this.totalNRecs = totalNRecs;
		this.validNRecs = validNRecs;
	
		// Rebuild the overall mean from the weighted category means. If the total weight is zero,
		// totalTargetMean stays 0.
		double tmpSum1 = 0.0;
		double tmpSum2 = 0.0;
		int n = arrNRecs.length;
		for (int i = 0; i < n; i++) {
			tmpSum1 += arrNRecs[i];
			tmpSum2 += arrTargetMeans[i] * arrNRecs[i];
		}
		
		if (tmpSum1 > 0.0) {
			this.totalTargetMean = tmpSum2 / tmpSum1;
		}
		// The total SSq is the sum of (SSq_i + n_i*m_i^2) minus N*m^2. Example: categories (n=2,
		// m=1, SSq=0) and (n=2, m=3, SSq=0) give 2+18-4*2*2=4.
		totalTargetSSqDiffs = 0.0;
		n = arrSSq.length;
		for (int i = 0; i < n; i++) {
			totalTargetSSqDiffs += arrSSq[i] + arrNRecs[i] * arrTargetMeans[i] * arrTargetMeans[i];
		}

		totalTargetSSqDiffs -= tmpSum1 * totalTargetMean * totalTargetMean;
	}

    /**
     * This is a default constructor provided for deserialization.
     */
    public OnewayAnovaTestForContTarget() {
    	// Zero categories marks the object as empty, which merge() treats as "adopt the other
    	// side". readObject overwrites all fields.
    	this(0, -1, -Double.MAX_VALUE, Double.MIN_VALUE, -1, -1, false);
    }

    /**
     * Constructor for OnewayAnovaTestForContTarget.
     * @param nFactorCategs number of valid factor categories.
     * @param vX index for the target variable
     * @param targetMin minimum continuous target value
     * @param targetMax maximum continuous target value
	 * @param vZ index for the categorical factor.
	 * @param isIncludeTarHist true to accumulate a target histogram.
     */
    public OnewayAnovaTestForContTarget(int nFactorCategs, int vX, double targetMin, double targetMax, int vZ, 
    		boolean isIncludeTarHist) {
    	// Weight index -1 means every record has weight 1.
    	this(nFactorCategs, vX, targetMin, targetMax, vZ, -1, isIncludeTarHist);
    }
    
	@Override
	public void setAggregatedStatistics(double[] arrNRecs, double[] arrTargetMeans, double[] arrSSq, int validNRecUnweighted,
			    int invalidNRecUnweighted, double totalNRecs, double validNRecs) {
		MathFun.dCopy(arrNRecs, accumNRecs);
		MathFun.dCopy(arrTargetMeans, targetMeans);
		MathFun.dCopy(arrSSq, targetSSqDiffs);
	
		this.validUpdCnt = validNRecUnweighted; 
		this.invalidUpdCnt = invalidNRecUnweighted;
		this.totalNRecs = totalNRecs;
		this.validNRecs = validNRecs;
		
		// Same derivation of the overall mean and SSq as in the statistics constructor.
		double tmp1 = 0.0, tmp2 = 0.0;
		for (int i = 0, n = arrNRecs.length; i < n; i++) {
			tmp1 += arrNRecs[i];
			tmp2 += arrTargetMeans[i] * arrNRecs[i];
		}
		
		if (tmp1 > 0.0) {
			totalTargetMean = tmp2 / tmp1;
		}
		
		totalTargetSSqDiffs = 0.0;
		for (int i = 0, n = arrSSq.length; i < n; i++) {
			totalTargetSSqDiffs += arrSSq[i] + arrNRecs[i] * arrTargetMeans[i] * arrTargetMeans[i];
		}
		totalTargetSSqDiffs -= tmp1 * totalTargetMean * totalTargetMean;
	}

    /**
     * Set the number of factor categories.
     * @param nFactorCategs number of factor categories.
     */
    public void setNFactorCategs(int nFactorCategs) {
        this.nFactorCategs = nFactorCategs;
        // Replacing the arrays discards any statistics accumulated so far.
        accumNRecs = new double[this.nFactorCategs];
        targetMeans = new double[this.nFactorCategs];
        targetSSqDiffs = new double[this.nFactorCategs];
    }

    /**
     * Return the number of valid factor categories.
     * @return  the number of valid factor categories.
     */
    @Override
    public int getNFactorCategs() {
        return nFactorCategs;
    }

    /**
     * Set the index for the continuous target variable.
     * @param vX  index for the target variable.
     */
    public void setTargetIndex(int vX) {
        targetX = vX;
    }

    /**
     * Return the index for the continuous target variable.
     * @return the index for the target variable.
     */
    @Override
    public int getTargetIndex() {
        return targetX;
    }

    /**
     * Set the index for the factor.
     * @param v index for the factor.
     */
    public void setFactorIndex(int v) {
        factorX = v;
    }

    /**
     * Return the index for the factor.
     * @return the index for the factor.
     */
    public int getFactorIndex() {
        return factorX;
    }

    /**
     * Set the index for weight variable.
     * @param weightX index for weight variable.
     */
    public void setWeightIndex(int weightX) {
        this.weightX = weightX;
    }

    /**
     * Return the index for weight variable.
     * @return the index for weight variable.
     */
    @Override
    public int getWeightIndex() {
        return weightX;
    }

    /**
     * Return the sum of case weights for each factor category.
     * @return the sum of case weights for each factor category.
     */
    @Override
    public double[] getNRecs() {
        // This returns the internal array, so changes made by the caller alter this object's
        // statistics.
        return accumNRecs;
    }

    /**
     * Return the target mean for each factor category.
     * @return the target mean for each factor category.
     */
    @Override
    public double[] getTargetMeans() {
        return targetMeans;
    }

    /**
     * Return the target sum of squared differences for each factor category.
     * @return the target sum of squared differences for each factor category.
     */
    @Override
    public double[] getTargetSSqDiffs() {
        return targetSSqDiffs;
    }

    /**
     * Return the number of records processed in update().
     * @return the total number of records processed in update().
     */
    @Override
    public int getUnweightedNRecs() {
        // The count includes valid and invalid records, plus any added through addMissingCounts.
        return validUpdCnt + invalidUpdCnt;
    }

    /**
     * Return the total sum of case weights, regardless whether factor value is valid or invalid.
     * @return the sum of case weights.
     */
    @Override
    public double getTotalNRecs() {
        return totalNRecs;
    }

    /**
     * Return the total sum of case weights for valid factor values.
     * @return the total sum of case weights for valid factor values.
     */
    @Override
    public double getValidNRecs() {
        return validNRecs;
    }

    /**
     * Return the over all target mean.
     * @return the over all target mean.
     */
    @Override
    public double getTotalTargetMean() {
    	return totalTargetMean;
    }

    /**
     * Return the total sum of squares.
     * @return the total sum of squares.
     */
    @Override
    public double getTotalSumOfSquares() {
    	return totalTargetSSqDiffs;
    }

    /**
     * Return the degrees of freedom for total sum of squares.
     * @return the degrees of freedom for total sum of squares.
     */
    @Override
    public double getTotalDegreesOfFreedom() {
    	return totalTargetSSqDiffsDF;
    }

    /**
     * Return the error sum of squares.
     * @return the error sum of squares.
     */
    @Override
    public double getErrorSumOfSquares() {
        return sSeFull;
    }

    /**
     * Return the degrees of freedom for error sum of squares.
     * @return the degrees of freedom for error sum of squares.
     */
    @Override
    public double getErrorDegreesOfFreedom() {
        return sSeFullDF;
    }

    /**
     * Return the mean squares of error with the full model.
     * @return the mean squares of error with the full model.
    **/
    @Override
    public double getErrorMeanSquares() {
        return mSeFull;
    }

    /**
     * Return the sum of squares for factor effect.
     * @return the sum of squares for factor effect.
     */
    @Override
    public double getModelSumOfSquares() {
        return sSFactor;
    }

    /**
     * Return the degrees of freedom for model sum of squares.
     * @return the degrees of freedom for model sum of squares.
     */
    @Override
    public double getModelDegreesOfFreedom() {
        return sSFactorDF;
    }

	/**
	 * Return the mean squares for factor effect.
	 * @return the mean squares for factor effect.
	 */
	@Override
	public double getModelMeanSquares() {
	    return mSFactor;
	}
	
	/**
	 * Return the number of valid records processed in update().
	 * @return the number of valid records processed in update().
	 */
	@Override
	public int getValidUpdCnt() {
	    return validUpdCnt;
	}

    /**
     * Return the number of invalid records processed in update().
     * @return the number of invalid records processed in update().
     */
    @Override
    public int getInvalidUpdCnt() {
        return invalidUpdCnt;
    }

    /**
     * Return the F statistics.
     * @return the F statistics.
     */
    @Override
    public double getFStat() {
        return fStat;
    }

    /**
     * Return the p value.
     * @return the p value.
     */
    @Override
    public double getPValue() {
        return pValue;
    }

	/**
	 * Return the adjusted R-square.
	 * @return the adjusted R-square.
	 */
	@Override
	public double getFitMeasure() {
	    return adjRSquare;
	}

	/**
     * Return the relative error for the factor vs the target variable.
     * It is the remaining variability, i.e. the error sum of squares
     * relative to the total sum of squares.
     * @return  the relative error for the factor.
     */
	@Override
	public double getRelativeError() {
		double err = MissingValue.getMissing();
		// Without positive total variation the ratio is undefined and stays missing.
		if (totalTargetSSqDiffs > 0) {
			err = sSeFull / totalTargetSSqDiffs;
		}
		return err;
	}

    /**
     * Return the accuracy for the factor vs the target variable.
     * It is a measurement of strength for variable association.
     * @return the accuracy for the factor.
     */
    @Override
    public double getAccuracy() {
		double err = MissingValue.getMissing();
		// Accuracy is the share of total variation explained, 1 - SSE/SST, and is missing when SST
		// is not positive.
		if (totalTargetSSqDiffs > 0) {
			err = 1.0 - sSeFull / totalTargetSSqDiffs;
		}
		return err;
    }

	/**
     * Update the running statistics with current record.
     * @param record single record holding information for input field and target field.
     * @param validateFactorVal true to validate factor values for the record. 
     * @return true if the update is successful, false otherwise.
     */
    @Override
    public boolean update(double[] record, boolean validateFactorVal) {
        // Running weighted mean and sum of squared differences per category, updated in one pass.
        // Example with weight 1: oldN=2, mean=3, x=6 gives newN=3, mean=3+1/3*3=4, and SSq grows
        // by 1*2/3*3*3=6.
        double xVal = record[targetX];
        double zVal = record[factorX];
        int zIntVal = (int)zVal;
		double weightRec = (weightX >= 0) ? record[weightX] : 1.0;

		boolean isValidRec = true;
        if (validateFactorVal) {
	        // A record is valid only if its factor is not missing and truncates to a category in
	        // [0, nFactorCategs).
	        isValidRec = !MissingValue.isMissing(zVal) && zIntVal >= 0 && zIntVal < nFactorCategs;
        }

        if (isValidRec) {
			// Without validation the caller must guarantee the factor value is already a whole
			// number in [0, nFactorCategs), or the array index below fails.
			double oldN = accumNRecs[zIntVal];
			double newN = oldN + weightRec;
			accumNRecs[zIntVal] = newN;
			
			// oldMean must be captured before targetMeans is updated, because the SSq increment
			// uses the difference from the previous mean.
			double oldMean = targetMeans[zIntVal];
			targetMeans[zIntVal] += weightRec / newN * (xVal - oldMean);

			double diff = xVal - oldMean;
			targetSSqDiffs[zIntVal] += weightRec * oldN / newN * diff * diff;

			// The same running update is applied to the overall valid totals, so they track the
			// union of all categories without a second pass.
			oldN = validNRecs;
			newN = oldN + weightRec;
			validNRecs = newN;
			
			oldMean = totalTargetMean;
			totalTargetMean += weightRec / newN * (xVal - totalTargetMean);
			diff = xVal - oldMean;
			totalTargetSSqDiffs += weightRec * oldN / newN * diff * diff;
			
			if (isIncludeTarHist) {
				targetHist.updateData(weightRec, 1.0, xVal);
			}
			// validUpdCnt counts records, not weights, so it can differ from validNRecs when
			// weights are used.
			validUpdCnt++;
			totalNRecs += weightRec;
        }
        else {
	    	invalidUpdCnt++;  
        	// Only increment when weight is not missing and  positive
        	if (!MissingValue.isMissing(weightRec) && weightRec > 0) {
        		totalNRecs += weightRec;
        	}
        }
        return isValidRec;
     }
        
	/**
     * Merge the this AccumStats4InteractTests object with another one.
     * It should be tested before the classes are the same using instanceof.
     * @param other the other AccumStats4InteractTests object to merge with.
     * @return true merge is successful, false otherwise.
     */
	@Override
	public boolean merge(AccumStats4InteractTests other) {
		boolean isValid = (other instanceof OnewayAnovaTestForContTarget);
		if (!isValid) {
			return isValid;
		}
		
		OnewayAnovaTestForContTarget otherA = (OnewayAnovaTestForContTarget)other;
		// An object with zero categories is treated as empty, so merging it changes nothing and
		// still reports success.
		if ( otherA.nFactorCategs == 0) {
			return isValid;
		}
		else if (nFactorCategs == 0) {
			targetX = otherA.targetX;
			factorX = otherA.factorX;
			weightX = otherA.weightX;
			
			nFactorCategs = otherA.nFactorCategs;
			accumNRecs = Arrays.copyOf(otherA.accumNRecs, otherA.accumNRecs.length);
			targetMeans = Arrays.copyOf(otherA.targetMeans, otherA.targetMeans.length);
			targetSSqDiffs = Arrays.copyOf(otherA.targetSSqDiffs, otherA.targetSSqDiffs.length);
			validUpdCnt = otherA.validUpdCnt; 
			invalidUpdCnt = otherA.invalidUpdCnt;
			totalNRecs = otherA.totalNRecs;
			validNRecs = otherA.validNRecs;
			totalTargetMean = otherA.totalTargetMean;
			totalTargetSSqDiffs = otherA.totalTargetSSqDiffs;
			
			if (otherA.isIncludeTarHist) {
				isIncludeTarHist = true;
				targetHist = otherA.targetHist.clone();
			}
			return isValid;
		}
		
		// Objects with different category counts cannot be combined category by category, so the
		// merge is refused and this object is left untouched.
		if (nFactorCategs != otherA.nFactorCategs) {
			return false;
		}

		for (int k = 0; k < nFactorCategs; k++) {
			// categories without cases in the other object are left unchanged
			double oldN = accumNRecs[k];
			double oldNOther = otherA.accumNRecs[k];
			// Skipping empty categories in the other object avoids dividing by newN when both
			// weights are zero.
			if (oldNOther > 0) {
				double newN = oldN + oldNOther;
				accumNRecs[k] = newN;
				
				double oldMean = targetMeans[k];
				double oldMeanOther = otherA.targetMeans[k];
				// Pooled statistics for two groups: SSq = SSqA + SSqB + nA*mA^2 + nB*mB^2 - n*m^2.
				// Example: nA=2, mA=1, SSqA=0 and nB=2, mB=3, SSqB=0 give n=4, m=2, and
				// SSq=0+0+2+18-16=4.
				double newMean = (oldMean * oldN + oldMeanOther * oldNOther) / newN;
				targetMeans[k] = newMean;
				targetSSqDiffs[k] += (otherA.targetSSqDiffs[k] + oldN * oldMean * oldMean 
						+  oldNOther * oldMeanOther * oldMeanOther - newN * newMean * newMean); 
			}
		}
		
		// Merge the total valid statistics for the only one target.
		double oldN = validNRecs;
		double oldNOther = otherA.validNRecs;
		if (oldNOther > 0) {
			double newN = oldN + oldNOther;
			validNRecs = newN;
			
			double oldMean = totalTargetMean;
			double oldMeanOther = otherA.totalTargetMean;
			double newMean = (oldMean * oldN + oldMeanOther * oldNOther) / newN;
			totalTargetMean = newMean;
			totalTargetSSqDiffs += (otherA.totalTargetSSqDiffs + oldN * oldMean * oldMean 
					+  oldNOther * oldMeanOther * oldMeanOther - newN * newMean * newMean); 
		}
		
		// This assumes the other object also carries a histogram, since its histogram is passed on
		// as is.
		if (isIncludeTarHist) {
			List<HistogramData> histList = new ArrayList<HistogramData>();
			histList.add(otherA.getTargetHistogram());

			targetHist.addObjects(histList);
		}
		
		validUpdCnt += otherA.validUpdCnt; 
		invalidUpdCnt += otherA.invalidUpdCnt;
		// totalNRecs is added outright because it counts valid and invalid weights alike, with
		// nothing to pool.
		totalNRecs += otherA.totalNRecs;
			
		return isValid;
	}

	/**
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#merge(java.util.List)
	 */
	@Override
	public boolean merge(List<? extends AccumStats4InteractTests> others) {
		// Null entries are skipped. The loop stops at the first failed merge, so earlier merges
		// stay applied.
		boolean isValid = true;
		AccumStats4InteractTests other = null;
		for (int i = 0; isValid && i < others.size(); i++) {
			other = others.get(i);
			if (other != null) {
				isValid = merge(other);
			}
		}

		return isValid;
	}

	/**
     * Compute the statistics
     * @return the p value
     */
    @Override
    public double computeStatistics() {
        double result = MissingValue.getMissing();
        
        // avoid doing anovas when no valid data has been accumulated
        if (validUpdCnt == 0) {
            return result;
        }
        
        if (targetSSqDiffs == null) {
            return result;
        }
        
        // Now Compute the statistics for the full model and reduced model
		totalTargetSSqDiffsDF = validNRecs - 1;
		
		sSeFull = 0.0;
		for (int i = 0; i < nFactorCategs; i++) {
			// target sum of squared differences for each factor category
			sSeFull += targetSSqDiffs[i];
		}
		// Error degrees of freedom are N - k. Mean squares and F stay missing unless these are
		// positive.
		sSeFullDF = validNRecs - nFactorCategs;
		if (sSeFullDF > 0.0) {
			mSeFull = sSeFull / sSeFullDF;
		}
		// The factor sum of squares is what the categories explain: the total SSq minus the pooled
		// within-category SSq.
		sSFactor = totalTargetSSqDiffs - sSeFull;
		sSFactorDF = (double)(nFactorCategs - 1);
		if (sSFactorDF > 0.0) {
			mSFactor = sSFactor / sSFactorDF;
		}
		if (sSeFull > 0 && sSeFullDF > 0 && sSFactorDF > 0) {
			fStat = (sSFactor / sSFactorDF) / (sSeFull / sSeFullDF);
			double cdf = DistributionFunctions.cdfF(fStat, sSFactorDF, sSeFullDF);
			if (!MissingValue.isMissing(cdf)) {
				pValue = 1.0 - cdf;
			}
		}
		else if (sSeFull < 1.0e-12 && sSFactor >= 1.0e-12) {
			pValue = 0.0;
		}
		// pValue keeps its previous or missing value when neither branch applies, and that value
		// is returned.
		result = pValue;
		
		// Compute the adjusted R square, it is valid when there is more than 1 record and
		// at least one variable for independent variable.
		if (sSeFullDF > 0.0 && totalTargetSSqDiffs > 0 && totalTargetSSqDiffsDF > 0) {
			// Adjusted R-square is 1 - MSE/MST, using N-k and N-1 degrees of freedom.
			adjRSquare = 1.0 - (sSeFull / sSeFullDF) / (totalTargetSSqDiffs / totalTargetSSqDiffsDF);
		}
		return result;
	}

    /** 
     * Write object to output stream.
     * @param dataOutput the output stream to write to.
     * @exception IOException if there is an input/output error.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order here must match readObject exactly. Each array is preceded by its own
        // length.
        dataOutput.writeInt(nFactorCategs);
        dataOutput.writeInt(targetX);
        dataOutput.writeInt(factorX);
        dataOutput.writeInt(weightX);
        
        int len = accumNRecs.length;
        dataOutput.writeInt(len);
        for (int i = 0; i < len; i++) {
            dataOutput.writeDouble(accumNRecs[i]);
        }
        
        len = targetMeans.length;
        dataOutput.writeInt(len);
        for (int i = 0; i < len; i++) {
            dataOutput.writeDouble(targetMeans[i]);
        }
        
        len = targetSSqDiffs.length;
        dataOutput.writeInt(len);
        for (int i = 0; i < len; i++) {
            dataOutput.writeDouble(targetSSqDiffs[i]);
        }
        
        dataOutput.writeInt(validUpdCnt);
        dataOutput.writeInt(invalidUpdCnt);
        dataOutput.writeDouble(totalNRecs);
        dataOutput.writeDouble(validNRecs);
        dataOutput.writeDouble(totalTargetMean);
        dataOutput.writeDouble(totalTargetSSqDiffs);
        dataOutput.writeDouble(totalTargetSSqDiffsDF);
        
        dataOutput.writeDouble(sSeFull);
        dataOutput.writeDouble(sSeFullDF);
        dataOutput.writeDouble(mSeFull);
        dataOutput.writeDouble(sSFactor);
        dataOutput.writeDouble(sSFactorDF);
        dataOutput.writeDouble(mSFactor);
        dataOutput.writeDouble(fStat);
        dataOutput.writeDouble(pValue);
        dataOutput.writeDouble(adjRSquare);
        dataOutput.writeDouble(interestingness);
        dataOutput.writeBoolean(isIncludeTarHist);
        if (isIncludeTarHist) {
        	targetHist.writeObject(dataOutput);
        }
    }

    /**
     * Read serialized data for this object and return deserialized object.
     * @param dataInput the input stream to read from.
     * @return deserialized object.
     * @throws IOException if there is an input/output error.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Array lengths are taken from the stream rather than from nFactorCategs.
        this.nFactorCategs = dataInput.readInt();
        this.targetX = dataInput.readInt();
        this.factorX = dataInput.readInt();
        this.weightX = dataInput.readInt();
        int len = dataInput.readInt();
        accumNRecs = new double[len];
        for (int i = 0; i < len; i++) {
            accumNRecs[i] = dataInput.readDouble();
        }
        len = dataInput.readInt();
        targetMeans = new double[len];
        for (int i = 0; i < len; i++) {
            targetMeans[i] = dataInput.readDouble();
        }
        len = dataInput.readInt();
        targetSSqDiffs = new double[len];
        for (int i = 0; i < len; i++) {
            targetSSqDiffs[i] = dataInput.readDouble();
        }
        
        this.validUpdCnt = dataInput.readInt();
        this.invalidUpdCnt = dataInput.readInt();
        this.totalNRecs = dataInput.readDouble();
        this.validNRecs = dataInput.readDouble();
        this.totalTargetMean = dataInput.readDouble();
        this.totalTargetSSqDiffs = dataInput.readDouble();
        this.totalTargetSSqDiffsDF = dataInput.readDouble();
        
        this.sSeFull = dataInput.readDouble();
        this.sSeFullDF = dataInput.readDouble();
        this.mSeFull = dataInput.readDouble();
        this.sSFactor = dataInput.readDouble();
        this.sSFactorDF = dataInput.readDouble();
        this.mSFactor = dataInput.readDouble();
        this.fStat = dataInput.readDouble();
        this.pValue = dataInput.readDouble();
        this.adjRSquare = dataInput.readDouble();
        this.interestingness = dataInput.readDouble();
        
        // The histogram is present in the stream only when the flag written before it is true.
        isIncludeTarHist = dataInput.readBoolean();
        if (isIncludeTarHist) {
        	targetHist = new HistogramData();
        	targetHist.readObject(dataInput);
        }
        return this;
    }
    

	/**
     * Compares two objects by their fit measure.
     * @param o Another AccumStats4InteractTests to be compared
     * @return  a negative integer, zero, or a positive integer as this object
     *          is less than, equal to, or greater than the specified object.
     * @throws NullPointerException if the specified object is null
     */
    @Override
    public int compareTo(AccumStats4InteractTests o) {
    	int ret = 0;
    	// The order is by adjusted R-square only, so objects with equal fit compare as 0
    	// regardless of other statistics.
    	if (this.adjRSquare > o.getFitMeasure()) {
    		ret = 1;
    	}
    	else if (this.adjRSquare < o.getFitMeasure()) {
    		ret = -1;
    	}
        return ret;
    }

    /**
     * Return the field indices of factors.
     * @return the field indices of factors.
     */
	@Override
	public int[] getFactorIndices() {
		// Only one factor is supported, so the result always has a single entry.
		int[] result = new int[1];
		result[0] = factorX;
		return result;
	}

    /**
     * Return the field indices of the covariates.
     * @return the field indices of the covariates; always null as there are none.
     */
 	@Override
 	public int[] getCovariateIndices() {
 		int[] result = null;
		return result;
	}

	@Override
	public HistogramData getTargetHistogram() {
		return targetHist;
	}
    
	@Override
	public double getEffectSize() {
		return sSFactor / totalTargetSSqDiffs;
	}
    
	@Override
	public double getInterestingness() {
		return interestingness;
	}

	@Override
	public void setInterestingness(double val) {
		interestingness = val;
	}

	/**
	 * Increase missing counts
	 * @param unweightedMissCount the unweighted missing count increase
	 * @param weightedMissCount the total weighted missing count increase
	 */
	@Override
	public void addMissingCounts(double unweightedMissCount, double weightedMissCount) {
		// The unweighted count is truncated to int. The weighted count goes to totalNRecs only,
		// not to validNRecs.
		invalidUpdCnt += (int)unweightedMissCount;
		totalNRecs += weightedMissCount;
	}
	
	/**
	 * Display component information.
	 */
	@Override
	public String toString() 
	{
		String result = "OnewayAnovaTestForContTarget:\n"; 
		result += "Target index=" + targetX + ", factor=" + factorX;
		result += ", pValue=" + pValue + ", adjRSquare=" + adjRSquare;
		result += ", accuracy=" + getAccuracy() + "\n";

		return result;
	}
	
}
