package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 *
 * Class, which accumulates sufficient statistics for calculation of
 * loglinear chi-square statistic in the case when both target and factor
 * variable are categorical.
 *
 */
public class OnewayLRTestForCategTarget
        implements ACSerializable, AccumTestStats4CatTarget {

	private static final long serialVersionUID = 8799350372193573684L;
	private int nTargetCategs = 0;                         //total number of target categories
    private int nTargetCategsAdjusted = 0;                 //number of the target categories with records
    private int nFactorCategs = 0;                         //total number of factor categories
    private int targetX = -1, factorX = -1, weightX = -1;  //indices of target, factor and weight variable in the input array
    private DenseRectMatrix mNRecs = null;                 //rectangular (inline) matrix of counts of records, classified by `targetX`-th variable and `factorX`-th variable
    private double[] arrNRecs = null;                      //inline representation of above matrix
    private DenseRectMatrix mNRecsAdjusted = null;         //rectangular (inline) matrix of adjusted counts of records (only target categs with records are considered)
    private double[] arrNRecsAdjusted = null;              //inline representation of above matrix
    private double nRecsTargetCateg[] = null;              //array of counts for target ctegories
    private int validTargetCateg[] = null;                 //indices of valid target categories
    private double nRecsFactorCateg[] = null;              //array of counts for factor categories
    private int validUpdCnt = 0;                           //valid (not belonging to missing category) number of records used to update statistics
    private int invalidUpdCnt = 0;                         //invalid (belonging to missing category) number of records
    private double validNRecs = 0.0;                       //valid number of records used to update statistics (with weight)
    private double totalNRecs = 0;                         //total number of records

    private double lFull = 0.0;                            //log-likelihood of "full" model
    private double lReduced = 0.0;                         //log-likelihood of reduced model
    private double chiSquare = MissingValue.getMissing();  //chi-square
    private double df = MissingValue.getMissing();         //degrees of freedom
    private double pValue = MissingValue.getMissing();     //significance level
    private double accuracy = MissingValue.getMissing();   //accuracy (proportion of correctly classified cases)
    private double dMcFaddenR2 = MissingValue.getMissing(); // "Adjusted" McFadden pseudo R-square 
    private double effectSize = MissingValue.getMissing(); //Effect size
    
    private double interestingness = MissingValue.getMissing();

    /**
     * Constructs an instance of <code>OnewayLRTestForCategTarget</code>
     *
     * @param nTargetCategs number of target categories
     * @param nFactorCategs number of factor categories
     * @param targetX index of target variable  (column) in the input array
     * @param factorX index of factor variable (column) in the input array
     * @param weightX index of weight variable (column) in the input array
     */
    public OnewayLRTestForCategTarget(
            int nTargetCategs, int nFactorCategs,
            int targetX, int factorX, int weightX) {

        this.nTargetCategs = nTargetCategs;
        this.nFactorCategs = nFactorCategs;
        this.factorX = factorX;
        this.targetX = targetX;
        this.weightX = weightX;

        //allocating matrix and appropriate arrays
        mNRecs = new DenseRectMatrix(nFactorCategs, nTargetCategs);
        // arrNRecs aliases the matrix's own storage, so writes made by update through the array
        // show up in mNRecs. This holds only while nothing replaces mNRecs without also re-reading
        // the array.
        arrNRecs = mNRecs.getMatrix();
    }

    /**
     * Constructor. Creates an instance of <code>OnewayLRTestForCategTarget</code>
     * with pre-computed aggregated statistics.
     *
     * @param nTargetCategs number of target categories
     * @param nFactorCategs number of factor categories
     * @param arrNRecs array of sufficient statistics (numbers of records)
     * @param nRecsTargetCateg array of numbers of records in
     * target categories
     * @param nRecsFactorCateg array of numbers of records in factor
     * categories
     * @param validNRecUnweighted number of valid records (for unweighted data)
     * @param invalidNRecUnweighted number of invalid records (for unweighted data)
     * @param totalNRecs total number of records (for weighted data)
     * @param validNRecs number of valid records (for weighted data)
     */
    public OnewayLRTestForCategTarget(int nTargetCategs, int nFactorCategs,
            double[] arrNRecs, double[] nRecsTargetCateg, double[] nRecsFactorCateg,
            int validNRecUnweighted, int invalidNRecUnweighted,
            double totalNRecs, double validNRecs) {

        this.nTargetCategs = nTargetCategs;
        this.nFactorCategs = nFactorCategs;
        //allocating matrix and appropriate arrays
        mNRecs = new DenseRectMatrix(nFactorCategs, nTargetCategs);
        //copy input array into the matrix data
        this.arrNRecs = mNRecs.getMatrix();
        MathFun.dCopy(arrNRecs, this.arrNRecs);

        this.nRecsTargetCateg = new double[nTargetCategs];
        MathFun.dCopy(nRecsTargetCateg, this.nRecsTargetCateg);

        this.nRecsFactorCateg = new double[nFactorCategs];
        MathFun.dCopy(nRecsFactorCateg, this.nRecsFactorCateg);

        this.validUpdCnt = validNRecUnweighted;
        this.invalidUpdCnt = invalidNRecUnweighted;
        this.totalNRecs = totalNRecs;
        this.validNRecs = validNRecs;
    }

    /**
     * Public empty constructor for deserialization
     */
    public OnewayLRTestForCategTarget() {
        this(0, 0, -1, -1, -1);
    }

    /**
     * Constructs an instance of <code>OnewayLRTestForCategTarget</code> in the
     * case when no weight is specified
     *
     * @param nTargetCategs number of target categories
     * @param nFactorCategs number of factor categories
     * @param targetX index of target variable  (column) in the input array
     * @param factorX index of factor variable (column) in the input array
     */
    public OnewayLRTestForCategTarget(
            int nTargetCategs, int nFactorCategs,
            int targetX, int factorX) {

        this(nTargetCategs, nFactorCategs, targetX, factorX, -1);
    }

    //-------------------------------------------------------------------------
    // Sets pre-computed aggregated statistics by copying them into the
    // already allocated arrays of this instance
    @Override
    public void setAggregatedStatistics(
            double[] arrNRecs, double[] nRecsTargetCateg, double[] nRecsFactorCateg,
            int validNRecUnweighted, int invalidNRecUnweighted,
            double totalNRecs, double validNRecs) {

        // The destination arrays must already exist with matching sizes. nRecsTargetCateg and
        // nRecsFactorCateg stay null until computeStatistics, merge or readObject has filled them.
        MathFun.dCopy(arrNRecs, this.arrNRecs);
        MathFun.dCopy(nRecsTargetCateg, this.nRecsTargetCateg);
        MathFun.dCopy(nRecsFactorCateg, this.nRecsFactorCateg);

        this.validUpdCnt = validNRecUnweighted;
        this.invalidUpdCnt = invalidNRecUnweighted;
        this.totalNRecs = totalNRecs;
        this.validNRecs = validNRecs;
    }
    
    /**
     * Setter method for <code>nTargetCategs</code> and
     * <code>nFactorCategs</code> class properties.
     *
     * @param nTargetCategs number of target ctegories
     * @param nFactorCategs number of factor categories
     */
    public void setNCategs(int nTargetCategs, int nFactorCategs) {
        this.nTargetCategs = nTargetCategs;
        this.nFactorCategs = nFactorCategs;
        // The old counts are discarded. The new matrix and array are freshly allocated, and
        // arrNRecs is rebound to the new storage.
        mNRecs = new DenseRectMatrix(nFactorCategs, nTargetCategs);
        arrNRecs = mNRecs.getMatrix();
    }

    /**
     * Getter method for the number of target categories.
     *
     * @return number of target categories
     */
    @Override
    public int getNTargetCategs() {
        return nTargetCategs;
    }

    /**
     * Getter method for the number of factor categories.
     *
     * @return number of factor categories
     */
    @Override
    public int getNFactorCategs() {
        return nFactorCategs;
    }

    /**
     * Setter method for index of target variable in the input array.
     *
     * @param targetX index of target variable in the input array
     */
    public void setTargetIndex(int targetX) {
        this.targetX = targetX;
    }

    /**
     * Getter method for index of target variable in the input array.
     *
     * @return index of target variable in the input array
     */
    @Override
    public int getTargetIndex() {
        return targetX;
    }

    /**
     * Setter method for index of factor variable in the input array.
     *
     * @param factorX index of factor variable in the input array
     */
    public void setFactorIndex(int factorX) {
        this.factorX = factorX;
    }

    /**
     * Getter method for index of factor variable in the input array.
     *
     * @return index of factor variable in the input array
     */
    public int getFactorIndex() {
        return factorX;
    }

    /**
     * Setter method for index of weight variable in the input array.
     *
     * @param weightX index of weight variable in the input array
     */
    public void setWeightIndex(int weightX) {
        this.weightX = weightX;
    }

    /**
     * Getter method for index of weight variable in the input array.
     *
     * @return index of weight variable in the input array
     */
    @Override
    public int getWeightIndex() {
        return weightX;
    }

    /**
     * Getter method for FactorCateg vs. TargetCateg contingency matrix with counts of records
     *
     * @return rectangular matrix of observed records counts with dimensions
     * (#FactorCategs, #TargetCategs)
     */
    @Override
    public DenseRectMatrix getNRecs() {
        return mNRecs;
    }

    /**
     * Getter method for the FactorCateg vs. TargetCateg
     * contingency matrix of observed probabilities.
     * @return matrix with dimensions: (#FactorCategs, #adjTargetCategs)
     * where #adjTargetCategs is adjusted number of target (dependent) categories.
     */
    @Override
    public DenseRectMatrix getObsProbs() {

        DenseRectMatrix mObsProbs = new DenseRectMatrix(nFactorCategs, nTargetCategsAdjusted);
        double[] arrObsProbs = mObsProbs.getMatrix();

        int elemX = 0;
        for (int iFac = 0; iFac < nFactorCategs; iFac++) {

            //sum for the (iFac + 1)-th row
            double nRecsFac = nRecsFactorCateg[iFac];
            for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) {
                if (nRecsFac > 0) {
                    // arrNRecsAdjusted and nRecsFactorCateg exist only after computeStatistics or
                    // readObject. Before that, this method would read null arrays.
                    arrObsProbs[elemX] = arrNRecsAdjusted[elemX] / nRecsFac;
                } else {
                    arrObsProbs[elemX] = 0;
                }
                elemX++;
            }
        }
        return mObsProbs;
    }

    /**
     * Getter method for the FactorCateg vs. TargetCateg expected values of the number of records for this chi-square test.
     * @return matrix with dimensions: (#FactorCategs, #TargetCategs)
     */
    @Override
    public DenseRectMatrix getExpectedNRecs() {
    	// validTargetCateg is set only by computeStatistics or by deserialization. Its length must
    	// be at least nTargetCategs, which holds after the shrink done there.
    	if( nRecsTargetCateg != null && validNRecs != 0){
    		DenseRectMatrix mExpectedNRecs = new DenseRectMatrix(nFactorCategs, nTargetCategs);
    		double targetProbs[] = new double[nTargetCategs];
    		for(int i = 0; i < nTargetCategs; i++){
    			targetProbs[i] = nRecsTargetCateg[validTargetCateg[i]]/ validNRecs;
    			
    			for(int k = 0; k < nFactorCategs; k++){
    				double expN = targetProbs[i]*nRecsFactorCateg[k];
    				mExpectedNRecs.setElem(k, i, expN);
    			}
    		}
    		return mExpectedNRecs;
    	}
    	else {
    		return null;
    	}
    }
    
    /**
     * Getter method for the counts of records in target categories
     * (with respect to weights).
     *
     * @return 1D array with the number of (weighted) records in each of the
     * categories of target variable.
     */
    @Override
    public double[] getNRecsTargetCateg() {
        return nRecsTargetCateg;
    }

    /**
     * Getter method for the indexes of the (non-empty) observed categories of target variable
     *
     * @return 1D array with the index of the valid target categories (indexes of the 
     * empty categories not included)
     */
    @Override
    public int[] getValidTargetCateg(){
    	return validTargetCateg;
    }
    
    /**
     * Getter method for the counts of records in factor categories
     * (with respect to weights).
     *
     * @return 1D array with the number of (weighted) records in each of the
     * categories of factor variable
     */
    @Override
    public double[] getNRecsFactorCateg() {
        return nRecsFactorCateg;
    }

    /**
     * Getter method for the number of "valid" update operations on the class 
     * (those which referred to valid factor and target values and for which
     * input weight value was positive).
     *
     * @return number of valid update operations
     */
    @Override
    public int getValidUpdCnt() {
        return validUpdCnt;
    }

    /**
     * Getter method for the number of "invalid" update operations on the class 
     * (those which referred to either invalid target/factor category
     * or nonpositive weight values).
     *
     * @return number of invalid update operations
     */
    @Override
    public int getInvalidUpdCnt() {
        return invalidUpdCnt;
    }

    /**
     * Getter method for the total number of unweighted records in the dataset 
     * (sum of valid and invalid cases - specifically, as such all the missing
     * cases).
     *
     * @return total number of records
     */
    @Override
    public int getUnweightedNRecs() {
        return validUpdCnt + invalidUpdCnt;
    }

    /**
     * Getter method for the weighted number of valid records
     * (those which referred to valid factor and target values).
     *
     * @return valid number of records with weight
     */
    @Override
    public double getValidNRecs() {
        return validNRecs;
    }

    /**
     * Getter method for the total number of weighted records in the dataset 
     * (sum of weights from valid and invalid records).
     *
     * @return total number of records with weight
     */
    @Override
    public double getTotalNRecs() {
        return totalNRecs;
    }

    /**
     * Getter method for the log-likelihood of full model
     *
     * @return log-likelihood of full model
     */
    @Override
    public double getLFull() {
        return lFull;
    }

    /**
     * Getter method for the log-likelihood of reduced model
     *
     * @return log-likelihood of reduced model
     */
    @Override
    public double getLReduced() {
        return lReduced;
    }

    /**
     * Getter method for the chi-square value of the likelihood-ratio chi-square test
     *
     * @return chi-square value (double)
     */
    @Override
    public double getChiSquare() {
        return chiSquare;
    }

    /**
     * Getter method for the degrees of freedom for the likelihood-ratio chi-square test
     *
     * @return degrees of freedom for the likelihood-ratio chi-square test
     */
    @Override
    public double getDF() {
        return df;
    }

    /**
     * Getter method for the p-value for the likelihood-ratio chi-square test
     *
     * @return p-value for likelihood-ratio chi-square test
     */
    @Override
    public double getPValue() {
        return pValue;
    }

    /**
     * Getter method for the fit measure of the model (proportion of correctly
     * classified cases).
     *
     * @return fit measure, interpreted as the proportion of correctly
     * classified cases in [0, 1] interval
     */
    @Override
    public double getFitMeasure() {
        return accuracy;
    }

    /**
     * Getter method for the accuracy of the model (proportion of correctly
     * classified cases).
     *
     * @return accuracy, interpreted as the proportion of correctly
     * classified cases in [0, 1] interval
     */
    @Override
    public double getAccuracy() {
        return accuracy;
    }

    /**
     * Getter method for the "adjusted" McFadden pseudo R-square value
     *
     * @return McFadden pseudo R-square, interpreted as (lReduced - (lFull -
     * dfFull)) / lReduced
     */
    @Override
    public double getMcFaddenR2() {
        return dMcFaddenR2;
    }

    /**
     * Getter method for the Effect Size value
     *
     * @return Effect Size, interpreted as similar as <code>dMcFaddenR2</code>
     */
    @Override
    public double getEffectSize() {
        return effectSize;
    }

    /**
     * Gather statistics in order to update statistics on another record of raw data.
     *
     * @param record 1D double array which represents next record of data.
     * @param validateFactorVal whether the factor value is checked for being missing
     * @return <b>true</b> if record is valid and therefore the
     * statistics have been updated, <b>false</b> otherwise
     */
    @Override
    public boolean update(double[] record, boolean validateFactorVal) {
        //retrieve target and factor values from new record
        double targetValue = record[targetX];
        double factorValue = record[factorX];
        double weight = weightX >= 0 ? record[weightX] : 1.0;

        boolean result = true;

		if (validateFactorVal) {
			// a missing factor value makes the record invalid
			result = !MissingValue.isMissing(factorValue);
		}

		int targetCateg = 0;
        int factorCateg = 0;
        if (result) {
            // The values are truncated, so 1.9 counts as category 1. A NaN target becomes 0
            // through the int cast and is then counted as valid category 0.
            targetCateg = (int) targetValue;
            factorCateg = (int) factorValue;
            //validate target and factor categories and weight values
            result = (targetCateg >= 0 && targetCateg < nTargetCategs)
                    && (factorCateg >= 0 && factorCateg < nFactorCategs)
                    && (weight > 0);
        }

        if (result) {
            // The matrix is row-major with one row per factor category. With 3 target categories,
            // factor 2 and target 1 map to element 2*3+1 = 7.
            int elem = factorCateg * nTargetCategs + targetCateg; //matrix index of the element to be updated
            arrNRecs[elem] += weight;
            validUpdCnt++;
            totalNRecs += weight;
        } else {
            invalidUpdCnt++;
            // A rejected record still adds its weight to totalNRecs when the weight is positive,
            // so totalNRecs counts invalid records as well as valid ones.
            if (!MissingValue.isMissing(weight) && weight > 0) {
                totalNRecs += weight;
            }
        }

        return result;
    }

    //-------------------------------------------------------------------------
    @Override
    public boolean merge(AccumStats4InteractTests other) {

        boolean result = other instanceof OnewayLRTestForCategTarget;
        if (!result) {
            return result;
        }

        OnewayLRTestForCategTarget otherL = (OnewayLRTestForCategTarget) other;

        // A source with zero target categories has never been sized. Merging it changes nothing
        // and still counts as success.
        if (otherL.nTargetCategs == 0) { //other is empty
            return result;
        }
        // An empty target takes the other's dimensions, indices, counts and results. Use of the
        // totals after this must not assume validNRecs and effectSize were carried over, because
        // they are not copied here.
        if (nTargetCategs == 0) { //this is empty
            nTargetCategs = otherL.nTargetCategs;
            nFactorCategs = otherL.nFactorCategs;
            targetX = otherL.targetX;
            factorX = otherL.factorX;
            weightX = otherL.weightX;

            //allocate this matrix
            setNCategs(nTargetCategs, nFactorCategs);

            //copy statistics
            MathFun.dCopy(otherL.arrNRecs, arrNRecs);
            if (otherL.nRecsTargetCateg != null) {
                nRecsTargetCateg = new double[nTargetCategs];
                MathFun.dCopy(otherL.nRecsTargetCateg, nRecsTargetCateg);
            }
            if (otherL.nRecsFactorCateg != null) {
                nRecsFactorCateg = new double[nFactorCategs];
                MathFun.dCopy(otherL.nRecsFactorCateg, nRecsFactorCateg);
            }
            this.validUpdCnt = otherL.validUpdCnt;
            this.invalidUpdCnt = otherL.invalidUpdCnt;
            this.totalNRecs = otherL.totalNRecs;

            this.lFull = otherL.lFull;
            this.lReduced = otherL.lReduced;
            this.chiSquare = otherL.chiSquare;
            this.pValue = otherL.pValue;
            this.accuracy = otherL.accuracy;
            this.dMcFaddenR2 = otherL.dMcFaddenR2;
            return result;
        }
       
        if (nTargetCategs != otherL.nTargetCategs
                || nFactorCategs != otherL.nFactorCategs) {
            return false; //no conformity in dimensions
        }

        // Both sides have the same shape, so the counts add cell by cell. Marginals and computed
        // statistics are not merged and stay stale until computeStatistics runs again.
        int nCells = nTargetCategs * nFactorCategs;
        for (int iCell = 0; iCell < nCells; iCell++) {
            arrNRecs[iCell] += otherL.arrNRecs[iCell];
        }
        validUpdCnt += otherL.validUpdCnt;
        invalidUpdCnt += otherL.invalidUpdCnt;
        totalNRecs += otherL.totalNRecs;

        return result;
    }

    //-------------------------------------------------------------------------
    @Override
    public boolean merge(List<? extends AccumStats4InteractTests> others) {
        boolean result = true;
        // The loop stops at the first failed merge, so the sources after it are left out. Null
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
	 * Computes "full" and "reduced" log-likelihood, chi-square statistic and
	 * the measures of fit, given the current sufficient statistics
	 *
	 * @return p-value of chi-square test if at least one record is valid, else:
	 *         NaN
	 */
	@Override
	public double computeStatistics() {

		// Validate and preprocess sufficient statistics
		if (validUpdCnt == 0) {
			return MissingValue.getMissing();
		}

		// The marginals are rebuilt from arrNRecs on every call, so any values set earlier through
		// setAggregatedStatistics are overwritten.
		validNRecs = 0.0;
		nRecsTargetCateg = new double[nTargetCategs];
		nRecsFactorCateg = new double[nFactorCategs];

		int nMissingTargetCateg = 0;
		for (int iTar = 0; iTar < nTargetCategs; iTar++) {
			//iterate over elements of arrNRecs with step `nTargetCategs`, starting with element `iTar`
			double sum = 0.0;
			//find the sum of counts for the (iTar+1)-th column
			for (int iFac = 0, elemX = iTar; iFac < nFactorCategs; iFac++, elemX += nTargetCategs) {
				sum += arrNRecs[elemX];
			}
			validNRecs += sum;
			nRecsTargetCateg[iTar] = sum;
			if (sum == 0.0) {
				nMissingTargetCateg++;
			}
		}

		// array of indices of valid target categories (with records)
		validTargetCateg = new int[nTargetCategs - nMissingTargetCateg];
		// keep only valid target categories
		// (all the algorithms for chi-square test will use adjusted data)
		for (int i = 0, ind = 0; ind < nRecsTargetCateg.length; ind++) {
			if (nRecsTargetCateg[ind] > 0) {
				validTargetCateg[i] = ind;
				i++;
			}
		}

		//adjust number of valid target categories, and extract appropriate columns
		if (nMissingTargetCateg > 0) {

			nTargetCategsAdjusted = nTargetCategs - nMissingTargetCateg;
			mNRecsAdjusted = new DenseRectMatrix(nFactorCategs, nTargetCategsAdjusted);
			mNRecs.extractColumns(validTargetCateg, mNRecsAdjusted);
			arrNRecsAdjusted = mNRecsAdjusted.getMatrix();

			//use adjusted data from now on; remove non-adjusted data
			mNRecs = mNRecsAdjusted;
			arrNRecs = mNRecs.getMatrix();
			nTargetCategs = nTargetCategsAdjusted;
		} else {
			nTargetCategsAdjusted = nTargetCategs;
			mNRecsAdjusted = mNRecs;
			arrNRecsAdjusted = arrNRecs;
		}
		
		// With at most one target category that has records, the test is undefined. Note that the
		// marginals and the adjusted matrix have already been changed at this point.
		if (nTargetCategsAdjusted <= 1) {
			//the target does not vary
			return MissingValue.getMissing();
		}

		DenseRectMatrix mObsProbs = new DenseRectMatrix(nFactorCategs, nTargetCategsAdjusted);
		double[] arrObsProbs = mObsProbs.getMatrix();

		int elemX = 0, nMissingFactorCateg = 0;
		for (int iFac = 0; iFac < nFactorCategs; iFac++) {

			//find the sum for the (iFac + 1)-th row
			double sum = 0.0;
			for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) {
				sum += arrNRecsAdjusted[elemX++];
			}
			nRecsFactorCateg[iFac] = sum;
			if (sum == 0.0) {
				nMissingFactorCateg++;
			}
		}
		// Factor rows with no records are kept in the matrix but are excluded from the degrees of
		// freedom. At least two non-empty rows are required.
		if (nFactorCategs - nMissingFactorCateg <= 1) {
			//The factor does not vary
			return MissingValue.getMissing();
		}

		//iterate again to divide elements of each row by the row sum
		elemX = 0;
		for (int iFac = 0; iFac < nFactorCategs; iFac++) {

			//sum for the (iFac + 1)-th row
			double nRecsFac = nRecsFactorCateg[iFac];
			for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) {
				if (nRecsFac > 0) {
					arrObsProbs[elemX] = arrNRecsAdjusted[elemX] / nRecsFac; //observed probabilities
				} else {
					arrObsProbs[elemX] = 0.0;
				}
				elemX++;
			}
		}

		// Compute log-likelihoods 
		double sumMax = 0.0;
		lFull = 0.0; //log-likelihood of "full" model
		elemX = 0;
		// lFull sums n_ij * log(n_ij / n_i.). Empty cells add nothing. sumMax adds up each row's
		// largest cell, which is the count of cases classified correctly when each factor level
		// predicts its modal target.
		for (int iFac = 0; iFac < nFactorCategs; iFac++) {
			double maxNRecs = 0.0;
			for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++, elemX++) {
				double obsProb = arrObsProbs[elemX];
				double nRecs = arrNRecsAdjusted[elemX];
				maxNRecs = Math.max(maxNRecs, nRecs);

				if (obsProb > 0) {
					lFull += nRecs * Math.log(obsProb);
				}
			}
			sumMax = sumMax + maxNRecs;
		}

		lReduced = 0.0;
		if (validNRecs > 0) {
			for (int iTar = 0; iTar < nRecsTargetCateg.length; iTar++) {
				// log-likelihood of reduced model
				double nRecsTar = nRecsTargetCateg[iTar];
				if (nRecsTar > 0) {
					// The reduced model uses only the target marginals. Because every term is at
					// most zero, lFull >= lReduced and chiSquare >= 0.
					lReduced += nRecsTar * Math.log(nRecsTar / validNRecs);
				}
			}
		}

		chiSquare = 2 * (lFull - lReduced);
		// For example, 3 valid target categories and 4 non-empty factor rows give df = (3-1)*(4-1)
		// = 6.
		df = (double) (nTargetCategsAdjusted - 1) * (nFactorCategs - nMissingFactorCateg - 1);
		pValue = MissingValue.getMissing();

		if (df > 0) {
			// The p-value is the upper tail of the chi-square distribution. A missing CDF leaves
			// pValue missing.
			double cdf = DistributionFunctions.cdfChi(chiSquare, df);
			if (!MissingValue.isMissing(cdf)) {
				pValue = 1.0 - cdf;
			}
		}

		//fit measure - proportion of correctly classified cases
		accuracy = MissingValue.getMissing();
		dMcFaddenR2 = MissingValue.getMissing();
		if (validNRecs > 0) {
			accuracy = sumMax / validNRecs;
		}

		// lReduced is zero only when all records fall in one target category, which is already
		// excluded above, so this guard mainly protects against division by zero. Without it,
		// dMcFaddenR2 and effectSize keep their earlier values.
		if (lReduced != 0.0) {
			// dfFull counts parameters of the full model. For example, 4 non-empty rows and 3
			// target categories give 4*2 = 8.
			double dfFull = (nFactorCategs - nMissingFactorCateg) * (nTargetCategsAdjusted - 1);
			dMcFaddenR2 = 1 - (lFull - dfFull) / lReduced;
			// This equals (-chiSquare/2 + df) / lReduced, with lReduced < 0.
			effectSize = (lReduced - lFull + df) / lReduced;
		}

		return pValue;
	}

    //-------------------------------------------------------------------------
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException{
        dataOutput.writeInt(nTargetCategs);
        dataOutput.writeInt(nFactorCategs);
        dataOutput.writeInt(targetX);
        dataOutput.writeInt(factorX);
        dataOutput.writeInt(weightX);

        // The field order here must match readObject exactly. nTargetCategsAdjusted and
        // interestingness are not written.
        mNRecs.writeObject(dataOutput);
        ACSerializationUtils.writeDoubleArray(nRecsTargetCateg, dataOutput);
        ACSerializationUtils.writeIntArray(validTargetCateg, dataOutput);
        ACSerializationUtils.writeDoubleArray(nRecsFactorCateg, dataOutput);

        dataOutput.writeInt(validUpdCnt);
        dataOutput.writeInt(invalidUpdCnt);
        dataOutput.writeDouble(validNRecs);
        dataOutput.writeDouble(totalNRecs);

        //final statistics
        dataOutput.writeDouble(lFull);
        dataOutput.writeDouble(lReduced);
        dataOutput.writeDouble(chiSquare);
        dataOutput.writeDouble(df);
        dataOutput.writeDouble(pValue);
        dataOutput.writeDouble(accuracy);
        dataOutput.writeDouble(dMcFaddenR2);
        dataOutput.writeDouble(effectSize);
    }

    //-------------------------------------------------------------------------
    @Override
    public Object readObject(DataInput dataInput) throws IOException{
        nTargetCategs = dataInput.readInt();
        // Reading treats the stored matrix as already adjusted. The serialized nTargetCategs is
        // the post-shrink count if computeStatistics ran before writing.
        nTargetCategsAdjusted = nTargetCategs; //recomputed by computeStatistics
        nFactorCategs = dataInput.readInt();
        targetX = dataInput.readInt();
        factorX = dataInput.readInt();
        weightX = dataInput.readInt();

        mNRecs = new DenseRectMatrix(nFactorCategs, nTargetCategs);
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

        //final statistics
        lFull = dataInput.readDouble();
        lReduced = dataInput.readDouble();
        chiSquare = dataInput.readDouble();
        df = dataInput.readDouble();
        pValue = dataInput.readDouble();
        accuracy = dataInput.readDouble();
        dMcFaddenR2 = dataInput.readDouble();
        effectSize = dataInput.readDouble();

        return this;
    }

    @Override
    public int compareTo(AccumStats4InteractTests o) {
        int ret = 0;
        // The ordering is primarily by accuracy and then by McFadden R². NaN values compare as
        // neither greater nor less, so they yield 0.
        if (accuracy > o.getFitMeasure()) {
            ret = 1;
        } else if (accuracy < o.getFitMeasure()) {
            ret = -1;
        } else if (o instanceof AccumTestStats4CatTarget) {
            AccumTestStats4CatTarget ats = (AccumTestStats4CatTarget) o;
            if (dMcFaddenR2 > ats.getMcFaddenR2()) {
                ret = 1;
            } else if (dMcFaddenR2 < ats.getMcFaddenR2()) {
                ret = -1;
            }
        }
        return ret;
    }

    @Override
    public int[] getFactorIndices() {
        int[] result = new int[1];
        result[0] = factorX;
        return result;
    }

    @Override
    public int[] getCovariateIndices() {
        int[] result = null;
        return result;
    }

    @Override
    public double getInterestingness() {
        return interestingness;
    }

    /**
     * Setter for the interestingness.
     *
     * @param val MissingValue(NaN) or number interpreted as the interestingness
     *
     */
    @Override
    public void setInterestingness(double val) {
        interestingness = val;
    }

    /**
     * Setter for the counts of missing cases.
     *
     * @param unweightedMissCount number of unweighted cases that need to be
     * treated as missing
     * @param weightedMissCount corresponding weighted number of missing cases
     */
    @Override
    public void addMissingCounts(double unweightedMissCount, double weightedMissCount) {
        // Fractional unweighted counts are truncated toward zero.
        invalidUpdCnt += (int) unweightedMissCount;
        totalNRecs += weightedMissCount;
    }

}
