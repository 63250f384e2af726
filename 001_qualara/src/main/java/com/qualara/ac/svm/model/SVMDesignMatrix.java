package com.qualara.ac.svm.model;

import com.qualara.ac.acbase.collections.ACUtils;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The class gathers information about the design matrix.
 */
public class SVMDesignMatrix {
	
	private static final Logger log = LogManager.getLogger(SVMDesignMatrix.class);
			
	
	private boolean hasIntercept = true;
	
	/// indices of factors in the list of taken variables
	protected ArrayList<Integer> factors = null;
	protected int nFactors = 0; 
	/// indices of covariates in the list of taken variables
	protected ArrayList<Integer> covariates = null;
	/// maps from global index (of the variable) to the local index in factors, else -1.
	protected int[] localFactorIndices = null; 
	protected int[] vPredictors = null;
	
	protected int dependent = -1;
	protected int nDepCats = -1; // categories of a target variable
	protected int nParams = 0;

	protected int nPredictors = 0; // number of predictors (covariates and factors), excluding the intercept
	
	protected int startEffectIndex = 0; // 0 if no intercept, 1 otherwise
	

	// the following are transient
	protected transient double[] fRow = null; // buffer for aggregated design row, including the intercept if used
	protected transient int[] vIndices = null; // buffer for aggregated index row, including the intercept if used

	// first parameter index and number of parameters for each predictor
	private int[] vBeginPredParams = null;
	private int[] vNPredParams = null;
	protected boolean areCatVarsUsed = false;

	
	/**
	 * Constructor.
	 * Either vFactors or vCovars must be non-null.
	 * @param hasIntercept  whether the model has intercept
	 * @param vNFactorCats  number of categories of factors, matching vFactors
	 * @param dependent the target variable index
	 */
	public SVMDesignMatrix(List<Integer> vFactors, List<Integer> vCovars, List<Integer> vNFactorCats,
			boolean hasIntercept, int dependent) {
		this.dependent = dependent;
		this.hasIntercept = hasIntercept;


		if (vFactors != null) {
			if ((vNFactorCats == null) || (vNFactorCats.size() != vFactors.size())) {
				log.error("Inconsistent factor information");				
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		if ((vFactors == null) && (vCovars == null)) {
			log.error("No predictors specified. At least one is needed.");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		// The lookup tables below are sized by the largest variable index, while vBeginPredParams
		// and vNPredParams are indexed by predictor position; since that position is never larger
		// than the largest index plus 1, the sizes suffice.
		this.nPredictors = ACUtils.size(vFactors) + ACUtils.size(vCovars);
		vPredictors = new int[this.nPredictors];

		int curIndex = 0;
		int maxPredictor = 0;
		if (vCovars != null) {
			this.covariates = new ArrayList<Integer>();
			this.covariates.addAll(vCovars);
			for (int cov : covariates) {
				vPredictors[curIndex++] = cov;
				if (cov > maxPredictor) {
					maxPredictor = cov;
				}
			}
		}
		if (vFactors != null) {
			this.factors = new ArrayList<Integer>();
			this.factors.addAll(vFactors);
			nFactors = this.factors.size();
			if (nFactors > 0) {
				int maxFactor = this.factors.get(nFactors - 1);
				for (int m = 0; m < nFactors - 1; m++) {
					if (this.factors.get(m) > maxFactor) {
						maxFactor = this.factors.get(m);
					}
				}
				if (maxFactor > maxPredictor) {
					maxPredictor = maxFactor;
				}
				
				this.localFactorIndices = new int[maxPredictor + 1];
				Arrays.fill(this.localFactorIndices, -1);
				for (int i = 0; i < nFactors; i++) {
					this.localFactorIndices[this.factors.get(i)] = i;
					vPredictors[curIndex++] = this.factors.get(i);
				}
			}
		}

		vNPredParams = new int[maxPredictor + 1];
		this.vBeginPredParams = new int[maxPredictor + 1];
		createMainEffectsParams(vPredictors, vNFactorCats, hasIntercept);
	}
	
	/**
	 * Empty constructor used for deserialization
	 */
	public SVMDesignMatrix() {}
	
	public ArrayList<Integer> getFactors() {
		return factors;
	}
	
	public int[] getBeginPredParams() {
		return vBeginPredParams;
	}

	public ArrayList<Integer> getCovariates() {
		return covariates;
	}
	
	public void setDepVar(int depIndex) {
		this.dependent = depIndex;
	}
	
	public int getDepVar() {
		return dependent;
	}
	public int getNPredictors() {
		return nPredictors;
	}
	public void setNDepCats(int nCats) {
		nDepCats = nCats;
	}
	public int getNDepCats() {
		return nDepCats;
	}
	public int getNParameters() {
		return nParams;
	}
	
	public int getFirstParam4Pred(int predIndex) {
		int res = -1;
		if ((predIndex >= 0) && (predIndex < nPredictors)) {
			res = vBeginPredParams[predIndex];
		} 
		return res;
	}
	public int getNParams4Pred(int predIndex) {
		int res = 0;
		if ((predIndex >= 0 ) && (predIndex < nPredictors)) {
			res = vNPredParams[predIndex];
		}
		return res;
	}

	/**
	 * Expands the record by the design row, excluding the dependent variable.
	 * Does not skip records for which any values of the independent variables are missing.
	 * @param rec  the record
	 * @param row  buffer for the row  Must have nParams size.  
	 */
	public boolean expandRowX(double[] rec, double[] row) throws ACException {
		if (row.length < nParams) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		Arrays.fill(row, 0.0);
		if (hasIntercept) {
			row[0] = 1.0;
		}
		if (areCatVarsUsed) {
			for (int j = 0; j < nPredictors; j++) {
				// A factor value is a category index: cell vBeginPredParams[j]+value is set to 1,
				// and a missing or negative value leaves all of that factor's columns at 0.
				boolean isCateg = localFactorIndices[vPredictors[j]] >= 0;
				if (isCateg) {
					double val = rec[vPredictors[j]];
					if (MissingValue.isMissing(val) || (val < 0)) {
						//ignore this predictor
					} else {
						int categ = (int)val;
						row[vBeginPredParams[j] + categ] = 1.0;
					}
				} else { //is covariate
					double val = rec[vPredictors[j]];
					if (MissingValue.isMissing(val)) {
						//missing value leaves 0
					} else {
						row[vBeginPredParams[j]] = val;
					}					
				}
			}
		} else {
			// Covariates only: each takes exactly one column, so column i+startEffectIndex matches
			// vBeginPredParams[i].
			for (int i = 0; i < nPredictors; i++) {
				int ii = i + startEffectIndex;
				row[ii] = rec[vPredictors[i]];
				if (MissingValue.isMissing(row[ii])) {
					row[ii] = 0.0;
				}
			}
		}		
		return true;
	}

	/**
	 * Expands the record by the design row, excluding the dependent variable.
	 * Does not skip records for which any values of the independent variables are missing.
	 * Sparse form. 
	 * @param record  the record
	 * @param vIndices buffer for the expanded indices, of length nEffects.
	 * @param vValues buffer for the expanded values, of length nEffects.
	 * @return the number of valid singles in the result buffers.
	 *  Must have nEffects or more size.  
	 */
	public int expandRowX(double[] record, int[] vIndices, double[] vValues) throws ACException {
		if ((vIndices.length < nPredictors + startEffectIndex) 
				|| (vValues.length < nPredictors + startEffectIndex)) 
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		Arrays.fill(vIndices, -1);
		Arrays.fill(vValues, 0.0);
		int curIndex = 0;
		if (hasIntercept) {
			vIndices[0] = 0;
			vValues[0] = 1.0;
			curIndex = 1;
		}
		if (areCatVarsUsed) {
			for (int j = 0; j < nPredictors; j++) {
				boolean isCateg = localFactorIndices[vPredictors[j]] >= 0;
				if (isCateg) {
					double val = record[vPredictors[j]];
					if (MissingValue.isMissing(val) || (val < 0)) {
						//ignore this predictor
					} else {
						int categ = (int)val;
						// For example, with an intercept, a covariate and then a 3-category factor
						// starting at column 2, the value 2 produces index 4.
						vIndices[curIndex] = vBeginPredParams[j] + categ;
						vValues[curIndex++] = 1.0;
					}
				} else { //is covariate
					double val = record[vPredictors[j]];
					if (MissingValue.isMissing(val)) {
						//missing value is skipped
					} else {
						vIndices[curIndex] = vBeginPredParams[j];
						vValues[curIndex++] = val;
					}					
				}
			}
		} else {
			for (int j = 0; j < nPredictors; j++) {
				double val = record[vPredictors[j]];
				if (MissingValue.isMissing(val)) {
					//missing value is skipped
				} else {
					vIndices[curIndex] = vBeginPredParams[j];
					vValues[curIndex++] = val;
				}					
			}
		}		
		return curIndex;
	}

	
	/**
	 * Expands the record by the design row, including the dependent variable.
	 * Does not skip records for which any values of the independent variables are missing.
	 * @param record  the record
	 * @param row  buffer for the row
	 * @return  true
	 */
	public boolean expandRowXY(double[] record, double[] row) {
		// The row must be exactly nParams+1 long; the target goes into the last cell.
		if (row.length != nParams + 1) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		expandRowX(record, row);
		double depValue = record[dependent];
		row[nParams] = depValue;
		return true;
	}

	/**
	 * Expands the record by the design row, including the dependent variable.
	 * Does not skip records for which any values of the independent variables are missing.
	 * See also expandRowX
	 * @param record  the record
	 * @param vIndices buffer for the expanded indices, of length nEffects+1
	 * @param vValues buffer for the expanded values, of length nEffects+1.
	 * @return the number of valid singles in the result buffers.
	 *  Must have nEffects+1 or more size.  
	 */
	public int expandRowXY(double[] record, int[] vIndices, double[] vValues) {
		int neededLength = nPredictors + 1 + startEffectIndex;
		if ((vIndices.length < neededLength) 
				|| (vValues.length < neededLength)) 
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		int result = expandRowX(record, vIndices, vValues);
		double depValue = record[dependent];
		vValues[result] = depValue;
		// The target is stored under the pseudo-column nParams, just past the last design column.
		vIndices[result] = nParams;
		result++;
		return result;
	}

	
	/**
	 * Returns the number of effects (explanatories)
	 * @return  the result
	 */
	public int getNEffects() {
		return nPredictors + startEffectIndex;
	}

	
	/**
	 * Creates main effects params in the tables vBeginPredParams,
	 * vNPredParams.
	 * @param predictors All predictors for the design conversion
	 * @param factorNCategs Number of categories in factors, parametric array
	 * @param includeIntercept  Whether to include intercept
	 * @return  Number of effective parameters
	 */
	protected int createMainEffectsParams(int[] predictors, List<Integer> factorNCategs, boolean includeIntercept) {
		int result = -1;
		
		this.hasIntercept = includeIntercept;
		if (this.hasIntercept) {
			this.startEffectIndex = 1;
			this.nParams = 1;
		} else {
			this.startEffectIndex = 0;
		}
		final int nEffects = nPredictors + startEffectIndex;
		int predIndex = 0;
		if (predictors != null) {
			for (int predictor : predictors) {
				int index = -1;
				if (covariates != null) {
					index = covariates.indexOf(predictor);
					if (index >= 0) { //the var is a covariate
						nParams++;
						vNPredParams[predIndex] = 1;
						vBeginPredParams[predIndex++] = nParams - 1;
					}
				}
				if ((index == -1) && (factors != null)) {
					index = factors.indexOf(predictor);
					if (index >= 0) {
						// Relies on vNFactorCats being aligned with vFactors, which the
						// constructor checks.
						int nCats = factorNCategs.get(index);
						nParams += nCats;
						this.areCatVarsUsed = true;
						vNPredParams[predIndex] = nCats;
						vBeginPredParams[predIndex++] = nParams - nCats;
					}
				}
				if (index == -1) {
					log.error("Predictor not found among the factors and covariates");
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
			}			
		}

		result = nParams;
		fRow = new double[nParams + 1];
		vIndices = new int[nEffects + 1];
		
		return result;
	}
	
	
	/**
	 * Whether there is an intercept in the model.
	 * @return  the result
	 */
	public boolean hasIntercept() {
		return hasIntercept;
	}

	/**
	 * Returns the number of covariates
	 * @return  the result
	 */
	public int getNCovariates() {
		int result = 0;
		if (covariates != null) {
			result = covariates.size();
		}
		return result;
	}

	/**
	 * Returns the number of factors
	 * @return  the result
	 */
	public int getNFactors() {
		int result = 0;
		if (factors != null) {
			result = factors.size();
		}
		return result;
	}

	public int[] getvPredictors() {
		return this.vPredictors;
	}
	
	/**
	 * Sparse when there are more than twice as many columns as effects; for example, 1 intercept
	 * plus a 10-category factor gives 11 > 4.
	 */
	public boolean isModelSparse() {
		boolean result = nParams > (nPredictors + startEffectIndex)*2;			
		return result;
	}

	/**
	 * The field order here must match readObject exactly. startEffectIndex and areCatVarsUsed are
	 * not written and are derived again on reading.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(hasIntercept);
		
		ACSerializationUtils.writeIntList(this.factors, dataOutput);
		ACSerializationUtils.writeIntList(this.covariates, dataOutput);
		ACSerializationUtils.writeIntArray(this.localFactorIndices, dataOutput);
		dataOutput.writeInt(dependent);
		dataOutput.writeInt(nDepCats);
		dataOutput.writeInt(this.nParams);
		dataOutput.writeInt(nPredictors);
		ACSerializationUtils.writeIntArray(vBeginPredParams, dataOutput);
		ACSerializationUtils.writeIntArray(vNPredParams, dataOutput);
	}		


	public Object readObject(DataInput dataInput) throws IOException {
		hasIntercept = dataInput.readBoolean();
		startEffectIndex = hasIntercept ? 1 : 0;
		factors = ACSerializationUtils.readIntArrayList(dataInput);
		nFactors = ACUtils.size(factors);
		covariates = ACSerializationUtils.readIntArrayList(dataInput);
		vPredictors = new int[ACUtils.size(covariates) + nFactors];
		int curIndex = 0;
		if (covariates != null) {
			for (int cov : covariates) {
				vPredictors[curIndex++] = cov;
			}
		}
		if (factors != null) {
			for (int fac : factors) {
				vPredictors[curIndex++] = fac;
			}
		}
		
		localFactorIndices = ACSerializationUtils.readIntArray(dataInput);
		dependent = dataInput.readInt();
		nDepCats = dataInput.readInt();
		nParams = dataInput.readInt();
		nPredictors = dataInput.readInt();
		// Recomputed as true only when the written factor list holds at least one factor.
		areCatVarsUsed = (nFactors > 0);
		vBeginPredParams = ACSerializationUtils.readIntArray(dataInput);
		vNPredParams = ACSerializationUtils.readIntArray(dataInput);
		return this;
	}

	@Override
	public String toString() {
		String result = "SVMDesignMatrix [hasIntercept=" + hasIntercept + ", nFactors="	+ nFactors;
		if (factors != null) { 
			result += ", factors=" + factors; 
		}
		if (covariates != null) {
			result += ", covariates=" + covariates;
		}
		result +=  ", localFactorIndices=" + Arrays.toString(localFactorIndices) + 
				", dependent=" + dependent + ", nDepCats=" + nDepCats + ", nParams=" + nParams + ", nEffects=" + (nPredictors + startEffectIndex) +
				", startEffectIndex=" + startEffectIndex +
				", vBeginPredParams=" + Arrays.toString(vBeginPredParams)
				+ ", vNPredParams=" + Arrays.toString(vNPredParams)
				+ ", areCatVarsUsed=" + areCatVarsUsed + "]";
		return result;
	}

	public int[] getvNEffectParams() {
		return vNPredParams;
	}
}
