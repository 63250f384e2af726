package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.HashKey;
import com.qualara.math.matrix.RectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * A implementation of @FromCppClass("MCMATH_NAMESPACE::MCLiteDesignMatrix")
 * This represents a Model matrix.
 **/

@FromCppClass("MCMATH_NAMESPACE::MCLiteDesignMatrix")
public class LiteDesignMatrix implements ACSerializable {

    private static final long serialVersionUID = 6249858966003846562L;

    private boolean intercept = false;

    /**
     * Factor variables.
     */
    protected ArrayList<Integer> factors = null;
    
    protected int nFactors = 0;

    /**
     * Covariate variables.
     */
    protected ArrayList<Integer> covariates = null;

    /**
     * Indices of the factors in the model.
     */
    protected int[] localFactorIndices = null;

    /**
     * Dependent ra variable.
     */
    protected int dependent = -1;

    /**
     * Number of categories of the dependent var, if it is categorical.
     */
    protected int nDepCats = -1;

    /**
     * Fixed value for the 'offset' variable.
     */
    protected double offsetValue = 0.0;

    /**
     * Offset variable.
     */
    protected int offsetVar = -1;

    /**
     * Effects as they are specified in the input effect model.
     */
    protected ArrayList<ModelEffect> modelEffects = new ArrayList<>();

    /**
     * Parameters in the model matrix.
     */
    protected ArrayList<RegrParameter> parameters = new ArrayList<>();

    /**
     * Number of parameters so far.
     */
    protected int nParams = 0;

    /**
     * Num effects in general.
     */
    protected int nEffects = 0;

    /**
     * Index of the start effect.
     */
    protected int startEffectIndex = 0;

    /**
     * Buffer.
     */
    protected double[] fRow = null;

    /**
     * Indices.
     */
    protected int[] vIndices = null;
    protected int[] vFacValues = null;

    /**
     * Parameter indices.
     */
    protected int[] vParamIndices = null;

    private int[] vBeginEffectParams = new int[1];

    private int[] vNEffectParams = new int[1];

    /**
     * Holds indices of each single effect's factors in an array.
     */
    protected ArrayList<Integer> vEffectsFactors = new ArrayList<>();

    /**
     * Number of factors per effect
     */
    protected ArrayList<Integer> vNEffectFactors = new ArrayList<>();

    /**
     * Total number of factors for the preceding effects
     */
    protected ArrayList<Integer> vCNEffectFactors = new ArrayList<>();

    /**
     * Structure for holding potentially multiple hash keys when constructing a
     * regr model
     */
    protected ArrayList<HashKey> vEffectKeys = new ArrayList<>();

    /**
     * Potentially multiple hash tables used for holding effects' keys and
     * parameter indices.
     */
    protected ArrayList<HashMap<HashKey, Integer>> vHashtables = new ArrayList<>();

    /**
     * Flag specifying if categorical variables are used in the model.
     */
    protected boolean areCatVarsUsed = false;

    /**
     * Active categories of each factor.
     */
    protected ArrayList<ArrayList<Integer>> vvActiveFactorCategs = null;

    /**
     * Flag allowing records with missing factor values.
     */
    protected boolean allowMissingFactors = false;

    /**
     * Creates an empty design matrix.
     */
    public LiteDesignMatrix() {
    }

    /**
     * Constructor with setting.
     *
     * @param vFactors -- array of categorical variables.
     * @param vCovars -- array of scale variables.
     */
    public LiteDesignMatrix(List<Integer> vFactors, List<Integer> vCovars) {

        if (vCovars != null) {
            covariates = new ArrayList<>();
            covariates.addAll(vCovars);
        }

        if (vFactors != null) {
            factors = new ArrayList<>();
            factors.addAll(vFactors);
            nFactors = vFactors.size();
            if (nFactors > 0) {
                int maxFactor = 0;
                // The search starts from the last element, so a single factor needs no loop.
                maxFactor = vFactors.get(nFactors - 1);
                for (int m = 0; m < nFactors - 1; m++) {
                    if (vFactors.get(m) > maxFactor) {
                        maxFactor = vFactors.get(m);
                    }
                }
                vvActiveFactorCategs = new ArrayList<>(nFactors);

                // This maps a variable index to its position in factors, sized by the largest
                // index. Non-factor indices map to -1. For example, factors [5, 2] give length 6,
                // with slot 5 = 0 and slot 2 = 1.
                localFactorIndices = new int[maxFactor + 1];
                Arrays.fill(localFactorIndices, -1);
                for (int i = 0; i < nFactors; i++) {
                    localFactorIndices[vFactors.get(i)] = i;
                    vvActiveFactorCategs.add(new ArrayList<Integer>());
                }
            }
        }

        // This is the running offset before the first effect. createNewTable appends to it.
        vCNEffectFactors.add(0);
    }

    /**
     * Returns array of factors.
     *
     * @return array of factors.
     */
    public ArrayList<Integer> getFactors() {
        return factors;
    }
    
  public ArrayList<Integer> getCovariates() {
    return covariates;
  }
    
    /**
     * Get the state of the 'allowMissingFactors' flag.
     *
     * @return Returns true if the model calculations are to ignore missing
     * factors, false otherwise.
     */
    public boolean isAllowMissingFactors() {
        return allowMissingFactors;
    }

    /**
     * Set the state of the 'allowMissingFactors' flag.
     *
     * @param allowMissing
     */
    public void setAllowMissingFactors(boolean allowMissing) {
        allowMissingFactors = allowMissing;
    }

    /**
     * Adds a new effect to the model matrix/
     *
     * @param eff -- specified effect.
     * @param pars -- new parameters that correspond to this effect.
     * @return -- number of parameters in the model matrix.
     */
    public int addModelEffect(ModelEffect eff, RegrParameter[] pars) {
        modelEffects.add(eff);
        createNewTable(eff);
        if (eff.getNFactors() > 0) {//if the eff has factors
            int nPars = pars.length;
            for (int i = 0; i < nPars; i++) {
                addParamToTable(pars[i]);
            }
            areCatVarsUsed = true;
        }
        else {
            if (eff.isIntercept()) {
                startEffectIndex = 1;
            }
            // The effect's index excludes the intercept. createNewTable has already incremented
            // nEffects.
            pars[0].setEffectIndex(nEffects - 1 - startEffectIndex);
            parameters.add(pars[0].clone());
            nParams++;
        }
        return this.parameters.size();
    }

    /**
     * Adds new parameter and its effect to the model matrix.
     *
     * @param par -- specified parameter.
     * @return -- true if the parameter was added, false otherwise.
     */
    public boolean addRegrParameter(RegrParameter par) {
        // A parameter whose factors, covariates and multiplicities match the last effect joins
        // that effect. Otherwise a new effect is started for it.
        boolean bNewEffect = modelEffects.isEmpty();
        if (!bNewEffect) {
            bNewEffect = !checkParamEffect(par, modelEffects.get(nEffects - 1));
        }
        else {
            // A leading intercept shifts effect numbering, so the first non-intercept effect gets
            // index 0.
            if (par.isIntercept()) {
                startEffectIndex = 1;
            }
        }
        boolean result = true;
        if (bNewEffect) {
            ModelEffect effect = new ModelEffect();
            result = makeEffectFromParam(effect, par);

            if (result) {
                modelEffects.add(effect);
                result = createNewTable(effect);

                if (par.getNFactors() == 0) {
                    par.setEffectIndex(nEffects - 1 - startEffectIndex);
                    parameters.add(par);
                    nParams++;
                }
                else {
                    areCatVarsUsed = true;
                }
            }
        }
        if (result && par.getNFactors() > 0) {
            result = addParamToTable(par);
        }
        return result;
    }

    /**
     * Finishes the completing of the model matrix.
     */
    public void completeMatrix() {
        fRow = new double[nParams + 1];
        vIndices = new int[nEffects];
        vFacValues = new int[nFactors];
    }

    /**
     * Sets the index of the dependent variable.
     *
     * @param depIndex -- index of the dependent variable.
     */
    public void setDepVar(int depIndex) {
        dependent = depIndex;
    }

    /**
     * Returns the index of the dependent variable.
     *
     * @return -- index of the dependent variable.
     */
    public int getDepVar() {
        return dependent;
    }

    /**
     * Sets the num of categories of the dependent ra variable.
     *
     * @param nCats -- num of categories of the dependent ra variable.
     */
    public void setNDepVar(int nCats) {
        nDepCats = nCats;
    }

    /**
     * Returns the num of categories of the dependent ra variable.
     *
     * @return -- num of categories of the dependent ra variable.
     */
    public int getNDepVar() {
        return nDepCats;
    }

    /**
     * Returns the set of parameters.
     *
     * @return -- array of parameters.
     */
    public ArrayList<RegrParameter> getParameters() {
        return parameters;
    }

    /**
     * Returns the number of the parameters.
     *
     * @return -- number of the parameters.
     */
    public int getNParameters() {
        return nParams;
    }

    /**
     * Returns the array of the model effects.
     *
     * @return -- array of the model effects.
     */
    public ArrayList<ModelEffect> getModelEffects() {
        return modelEffects;
    }

    /**
     * Returns the index of the first parameter for the specified effect.
     *
     * @param effectIndex -- index of the effect.
     * @return -- parameter index.
     */
    public int getFirstParam4Effect(int effectIndex) {
        int res = -1;
        if (effectIndex >= 0 && effectIndex < nEffects) {
            res = vBeginEffectParams[effectIndex];
        }
        return res;
    }

    /**
     * Returns the number of parameters for the specified effect.
     *
     * @param effectIndex -- index of the effect.
     * @return -- number of the parameters per effect.
     */
    public int getNParams4Effect(int effectIndex) {
        int res = 0;
        if (effectIndex >= 0 && effectIndex < nEffects) {
            res = vNEffectParams[effectIndex];
        }
        return res;
    }

    /**
     * Method to return the index of given parameter vector
     *
     * @param effectIndex index of effect
     * @param factorCats categories of factors (-1 for covariates)
     * @return index of given parameter vector or -1 if the parameter vector is
     * not found
     */
    public int getEffectParameterIndex(int effectIndex, int[] factorCats) {
        int result = -1;
        int numFactors = vNEffectFactors.get(effectIndex);

        if (numFactors > 0) {
            HashKey effectKey = vEffectKeys.get(effectIndex);
            int facInd = vCNEffectFactors.get(effectIndex);
            for (int iFac = 0; iFac < numFactors; iFac++) {
                int facPos = vEffectsFactors.get(facInd++);
                effectKey.updateHashKey(iFac, factorCats[facPos]);
            }
            effectKey.updateHashCode();
            result = getParameterIndex(vHashtables.get(effectIndex), effectKey);
        }
        else {
            result = vParamIndices[effectIndex];
        }

        return result;
    }

    /**
     * Method to return index of parameter vector associated with each effect
     * and whose factor-level combination match those in the given input array.
     *
     * @param factorCats categories of factors (-1 for covariates)
     * @param bFound status array, isFound
     *
     * @return array of parameter vector indices or -1 if not found; status is
     * in the bFound; true if all parameter vector are found, false otherwise
     *
     */
  public int[] getParameterIndices(int[] factorCats, boolean[] bFound) {
		// factorCats is indexed by a factor's local position, not by its record column. The
		// returned array is the shared vParamIndices buffer.
		bFound[0] = true;
		
		int facInd = 0;
		for (int iEff = 0; iEff < modelEffects.size(); iEff++) {
			int numFactors = vNEffectFactors.get(iEff);

			if (numFactors > 0) {
				
				HashKey effectKey = vEffectKeys.get(iEff); 
				
				for (int iFac = 0; iFac < numFactors; iFac++) {
					int facPos = vEffectsFactors.get(facInd++);
					effectKey.updateHashKey(iFac, factorCats[facPos]);
				}
				effectKey.updateHashCode();					
				
				int index = getParameterIndex(vHashtables.get(iEff), effectKey);
				vParamIndices[iEff] = index;

				if (index < 0) {
					bFound[0] = false;
				}
				
			}

		}

		return vParamIndices;
	}

  /**
   * A new value of expansion of the input record argument
   *
   * @param rec -- input record.
   * @param row -- resulting expanded record.
   * @return -- true if operation is successfully ended, false otherwise.
   *
   * @throws ACException
   */
  public boolean expandRowX(double[] rec, double[] row) throws ACException {
		if (row.length != nParams) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}

		boolean[] result = { false };
		if (areCatVarsUsed) {
			int[] rowIndices = getRowParameterIndices(rec, result);
			if (result[0]) {
				// The row is cleared only when every effect resolved. If any lookup fails, the row
				// is left as it was and false is returned.
				Arrays.fill(row, 0d);
				for (int j = 0; j < rowIndices.length; j++) {
					if (rowIndices[j] >= 0) {
						row[rowIndices[j]] = computeDesignRowValue(rec,
								parameters.get(rowIndices[j]));
					}
				}
			}
		} else {
			// Without factors every parameter is dense. Each slot gets the product of its
			// covariate powers.
			for (int i = 0; i < parameters.size(); i++) {
				row[i] = computeDesignRowValue(rec, parameters.get(i));
			}
			result[0] = true;
		}
		return result[0];
	}

  /**
   * Expands the input record into sparse form: one parameter index and value per effect.
   *
   * @param record -- input record.
   * @param paramIndices -- resulting parameter indices, one per effect.
   * @param vValues -- resulting design values, one per effect.
   * @return -- true if operation is successfully ended, false otherwise.
   */
  public boolean expandRowX(double[] record, int[] paramIndices, double[] vValues)
      throws ACException {
    if (paramIndices.length != modelEffects.size()
        || vValues.length < modelEffects.size()) {
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    }

    boolean[] result = {false};
    if (areCatVarsUsed && !allowMissingFactors) {
      int[] indices = getRowParameterIndices(record, result);
      if (result[0]) {
        Arrays.fill(vValues, 0d);
        for (int j = 0; j < indices.length; j++) {
          if (indices[j] >= 0) {
            paramIndices[j] = indices[j];
            vValues[j] = computeDesignRowValue(record, parameters.get(indices[j]));
          }
        }
      }
    } else if (areCatVarsUsed && allowMissingFactors) {
      // Missing factors are negative values. They are marked -1 here so the effect lookup below
      // can tell them apart from category 0.
      Arrays.fill(vValues, 0d);
      for (int iFac = 0; iFac < factors.size(); iFac++) {
        double val = record[factors.get(iFac)];
        if (val >= 0) {
          vFacValues[iFac] = (int) (val + 0.5);
        } else {
          vFacValues[iFac] = -1;
        }
      }

      int facInd = 0;
      for (int iEff = 0; iEff < modelEffects.size(); iEff++) {
        HashMap<HashKey, Integer> table = vHashtables.get(iEff);
        if (table != null) {
          int numFactors = vNEffectFactors.get(iEff);
          HashKey effectKey = vEffectKeys.get(iEff);
          boolean hasNegative = false;
          for (int iFac = 0; iFac < numFactors; iFac++) {
            int facPos = vEffectsFactors.get(facInd++);
            int factorValue = vFacValues[facPos];
            if (factorValue < 0) {
              hasNegative = true;
              break;
            } else {
              effectKey.updateHashKey(iFac, factorValue);
            }
          }
          if (!hasNegative) {
            effectKey.updateHashCode();
            int index = getParameterIndex(table, effectKey);
            paramIndices[iEff] = index;

            if (index == -1) {
              hasNegative = true;
            } else {
              vValues[iEff] = computeDesignRowValue(record, parameters.get(index));
            }
          }

          // A missing factor or an unknown combination points the effect at its first parameter
          // with value 0. The record is therefore still accepted.
          if (hasNegative) {
            paramIndices[iEff] = vBeginEffectParams[iEff];
          }
        } else {
          // An effect without factors has exactly one parameter, found at its begin index.
          int index = vBeginEffectParams[iEff];
          paramIndices[iEff] = index;
          vValues[iEff] = computeDesignRowValue(record, parameters.get(index));
        }
      }
      result[0] = true;
    } else {
      // Without categorical variables each parameter forms its own effect, so parameter i maps
      // straight to slot i.
      Arrays.fill(vValues, 0d);
      for (int i = 0; i < parameters.size(); i++) {
        paramIndices[i] = i;
        vValues[i] = computeDesignRowValue(record, parameters.get(i));
      }
      result[0] = true;
    }
    return result[0];
  }

	/**
	 * A new value of expansion of the input record argument
	 * 
	 * @param record
	 *            -- input record.
	 * @param row
	 *            -- resulting expanded record.
	 * @return -- true if operation is successfully ended, false otherwise.
	 */
	public boolean expandRowXY(double[] record, double[] row) {
		// This overload expands into the reusable buffers vIndices and fRow, so completeMatrix
		// must have run after the last effect was added. It then scatters one value per effect
		// into a dense row of nParams + 1 slots, the last slot holding the dependent.
		if (row.length != nParams + 1) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}

		boolean result = true;
		result = expandRowX(record, vIndices, fRow);
		if (!result)
			return result;

		Arrays.fill(row, 0d);
		for (int i = 0; i < modelEffects.size(); i++) {
			row[vIndices[i]] = fRow[i];
		}
		// The response is adjusted by both offsets. For example, y = 10, offsetValue = 1 and an
		// offset variable value of 2.5 give 6.5 in the last slot.
		double depValue = record[dependent] - offsetValue;
		if (offsetVar >= 0) {
			depValue -= record[offsetVar];
		}
		row[nParams] = depValue;
		return result;
	}

  /**
   * A new value of expansion of the input record argument
   *
   * @param record -- input record.
   * @param paramIndices -- resulting parameter indices, one per effect plus the dependent.
   * @param vValues -- resulting values, one per effect plus the dependent.
   * @return -- true if operation is successfully ended, false otherwise.
   */
  public boolean expandRowXY(double[] record, int[] paramIndices, double[] vValues) {
    int neededLength = modelEffects.size() + 1;
    if (paramIndices.length != neededLength || vValues.length != neededLength) {
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    }
    boolean[] result = {false};
    int[] indices = getRowParameterIndices(record, result);

    int vSize = modelEffects.size() + 1;
    Arrays.fill(paramIndices, -1);
    Arrays.fill(vValues, 0d);
    if (result[0]) {
      for (int j = 0; j < vSize - 1; j++) {
        if (indices[j] >= 0) {
          paramIndices[j] = indices[j];
          vValues[j] = computeDesignRowValue(record, parameters.get(paramIndices[j]));
        }
      }
      double depValue = record[dependent] - offsetValue;
      if (offsetVar >= 0) {
        depValue -= record[offsetVar];
      }
      vValues[vSize - 1] = depValue;
      paramIndices[vSize - 1] = nParams;
    }
    return result[0];
  }

    /**
     * @return the offsetValue
     */
    public double getOffsetValue() {
        return offsetValue;
    }

    /**
     * @param offsetValue the offsetValue to set
     */
    public void setOffsetValue(double offsetValue) {
        this.offsetValue = offsetValue;
    }

    /**
     * @return the offsetVar
     */
    public int getOffsetVar() {
        return offsetVar;
    }

    /**
     * @param offsetVar the offsetVar to set
     */
    public void setOffsetVar(int offsetVar) {
        this.offsetVar = offsetVar;
    }

    /**
     * A new value of expansion of the input record argument
     *
     * @param record -- input record.
     * @param row -- resulting expanded record.
     * @param vEffectsKeys -- hash keys, one per effect.
     * @param vTemp -- temp. array
     * @param includeY -- flag, specifying if the Y variable has to be included
     * 
     * @return -- true if operation is successfully ended, false otherwise.
     */
    public boolean expandRow(double record[], double row[], ArrayList<HashKey> vEffectsKeys, 
                             int[] vTemp, boolean includeY) {
        boolean result = true;
        int size = nParams;
        if (includeY) {
            size++;
        }
        // vTemp must have one slot per factor. A failed lookup stops the loop, leaving the row
        // partly filled.
        if (row == null || row.length != size || vTemp.length != factors.size()) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        Arrays.fill(row, 0d);

        for (int iFac = 0; iFac < factors.size(); iFac++) {
            vTemp[iFac] = (int) (record[factors.get(iFac)] + 0.5);
        }
        int facInd = 0;

        for (int iEff = 0; (iEff < modelEffects.size()) && result; iEff++) {
            int paramIndex = vParamIndices[iEff];
            HashMap<HashKey, Integer> table = vHashtables.get(iEff);
            if (table != null) {
                int numFactors = vNEffectFactors.get(iEff);
                HashKey effectKey = vEffectsKeys.get(iEff); 
                for (int iFac = 0; iFac < numFactors; iFac++) {
                    int facPos = vEffectsFactors.get(facInd++);
                    effectKey.updateHashKey(iFac, vTemp[facPos]);
                }
                effectKey.updateHashCode();
                paramIndex = getParameterIndex(table, effectKey);
                if (paramIndex < 0) {
                    result = false;
                }
            }

            if (result) {
                row[paramIndex] = computeDesignRowValue(record, parameters.get(paramIndex));
            }
        }
        if (includeY && result) {
            double depValue = record[dependent] - offsetValue;
            if (offsetVar >= 0) {
                depValue -= record[offsetVar];
            }
            row[size - 1] = depValue;
        }
        return result;
    }

	/**
	 * Method to return indices of parameter vector associated with each effect
	 * and whose factor-level combination match those in the given input array.
	 * 
	 * @param exRecord
	 *            record
	 * @param bFound
	 *            status array, isFound
	 * 
	 * @return array of parameter vector indices or -1 if not found; status is
	 *         in the bFound; true if all parameter vector are found, false
	 *         otherwise
	 */
  public int[] getRowParameterIndices(double[] exRecord, boolean[] bFound) {
		// Factor values are rounded to the nearest category, so 2.6 becomes 3. The returned array
		// is the shared vParamIndices buffer and is overwritten by the next call. Effects without
		// factors keep the index set when they were created.
		bFound[0] = true;

		for (int iFac = 0; iFac < nFactors; iFac++) {
			 vFacValues[iFac] = (int)(exRecord[factors.get(iFac)] + 0.5);
		}
		
		int facInd = 0;
		for (int iEff = 0; iEff < modelEffects.size(); iEff++) {
			HashMap<HashKey, Integer> table = vHashtables.get(iEff);
			if (table != null) {
				int numFactors = vNEffectFactors.get(iEff);
				HashKey effectKey = vEffectKeys.get(iEff); 
				
				for (int iFac = 0; iFac < numFactors; iFac++) {
					int facPos = vEffectsFactors.get(facInd++);
					effectKey.updateHashKey(iFac, vFacValues[facPos]);
				}
				effectKey.updateHashCode();
				
				int index = getParameterIndex(table, effectKey);
				vParamIndices[iEff] = index;

				if (index < 0) {
					bFound[0] = false;
				}
			}

		}

		return vParamIndices;
	}

    /**
     * get number of effects
     * @return number of effects
     */
    public int getNEffects() {
        return nEffects;
    }

    /**
     * find effect index with lowest ratio of #parameter/#category
     * @return effect with lowest ratio, -1 if none is found
     */
    public int getIncompleteEffectIndex() {
        // Only ratios below 1.0 count, meaning fewer parameters than category combinations. For
        // example, factors with 3 and 4 active categories give 12 combinations; 10 parameters give
        // a ratio of about 0.83.
        int result = -1;
        int[] factorSize = new int[nFactors];
        for (int iFac = 0; iFac < nFactors; iFac++) {
            factorSize[iFac] = vvActiveFactorCategs.get(iFac).size();
        }
        double lowRatio = 1.0;
        for (int iEff = 0; iEff < nEffects; iEff++) {
            int nEffFactors = vNEffectFactors.get(iEff);
            if (nEffFactors > 0) {
                int startIndex = vCNEffectFactors.get(iEff);
                double nComb = 1.0;
                for (int eFac = 0; eFac < nEffFactors; eFac++) {
                    int factor = vEffectsFactors.get(startIndex + eFac);
                    nComb *= factorSize[factor];
                }
                double nParam = vNEffectParams[iEff];
                if (nParam / nComb < lowRatio) {
                    lowRatio = nParam / nComb;
                    result = iEff;
                }
            }
        }
        return result;
    }

    /**
     * get levels of factors used in the pdm for all factors
     * @return array of integers for all factors 
     */
    public ArrayList<ArrayList<Integer>> getActiveFactorCategories() {
        return vvActiveFactorCategs;
    }
    
    /**
     * @return hash keys, one per effect
     */
    public ArrayList<HashKey> getEffectsKeys () {
        return this.vEffectKeys;
    }
    
    /**
     * add effect for factor*factor interaction
     * @param fact1 first factor
     * @param fact2 second factor
     * @param cnts cross table of counts (for making up fake parameters)
     * @return number of added parameters, -1 on error
     */
    public int addFactorFactorEffect(int fact1, int fact2, RectMatrix cnts) {
        if (fact1 < 0 || fact2 < 0 || cnts == null) {
            return -1;
        }
        int result = 0;
        nEffects++;
        areCatVarsUsed = true;
        ModelEffect effect = new ModelEffect();
        effect.addNewFactor(fact1);
        effect.addNewFactor(fact2);
        modelEffects.add(effect);
        // Any new slot is filled with the current nParams, so this effect's parameters begin at
        // the next global parameter index.
        vBeginEffectParams = ArrayUtils.resize(vBeginEffectParams, nEffects, nParams);
        vEffectsFactors.add(localFactorIndices[fact1]);
        vEffectsFactors.add(localFactorIndices[fact2]);
        vNEffectFactors.add(2);
        // vCNEffectFactors holds running offsets into vEffectsFactors, starting from 0. For
        // effects with 2, 0 and 1 factors it reads [0, 2, 2, 3].
        int last = ArrayUtils.back(vCNEffectFactors);
        vCNEffectFactors.add(last + 2);
        
        HashKey effectKey = new HashKey(2);
        vEffectKeys.add(effectKey);
        
        HashMap<HashKey, Integer> pHt = new HashMap<>();
        vHashtables.add(pHt);
        vParamIndices = ArrayUtils.resize(vParamIndices, vParamIndices.length + 1, nParams);

        for (int j = 0;
                j < cnts.getNRows(); j++) {
            if (result < 0) {
                break;
            }
            for (int i = 0; i < cnts.getNCols(); i++) {
                // Only cells with a positive count become parameters. Key slot 0 takes the column
                // (a fact1 category) and slot 1 takes the row (a fact2 category), so cnts is laid
                // out with fact2 as rows.
                if (cnts.getElem(j, i) > 0.0) {
                    effectKey.updateHashKey(0, i);
                    effectKey.updateHashKey(1, j);
                    effectKey.updateHashCode();

                    // A repeated key stops the build and returns -1. Parameters added before the
                    // repeat stay in the matrix.
                    if (!updateHashtable(pHt, effectKey)) {
                        result = -1;
                        break;
                    }
                    result++;
                    RegrParameter param = new RegrParameter();
                    param.addFactor(fact1, i);
                    param.addFactor(fact2, j);
                    param.setEffectIndex(nEffects - 1 - startEffectIndex);
                    parameters.add(param);
                    int localFactorIndex = localFactorIndices[fact1];
                    ArrayList<Integer> activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(i))) {
                        activeCats.add(i);
                    }
                    localFactorIndex = localFactorIndices[fact2];
                    activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(j))) {
                        activeCats.add(j);
                    }
                }
            }
        }
        vNEffectParams = ArrayUtils.resize(vNEffectParams, nEffects, result);
        completeMatrix();
        return result;
    }
    
    /**
     * add effect for factor*factor interaction without switching the input factor indexes
     * @param fact1 first factor
     * @param fact2 second factor
     * @param cnts cross table of counts (for making up fake parameters)
     * @return number of added parameters, -1 on error
     */
    public int addFactorFactorEffectNoSwitchFactor(int fact1, int fact2, RectMatrix cnts) {
        if (fact1 < 0 || fact2 < 0 || cnts == null) {
            return -1;
        }
        int result = 0;
        nEffects++;
        areCatVarsUsed = true;
        ModelEffect effect = new ModelEffect();
        effect.addNewFactor(fact1);
        effect.addNewFactor(fact2);
        modelEffects.add(effect);
        vBeginEffectParams = ArrayUtils.resize(vBeginEffectParams, nEffects, nParams);
        vEffectsFactors.add(localFactorIndices[fact1]);
        vEffectsFactors.add(localFactorIndices[fact2]);
        vNEffectFactors.add(2);
        int last = ArrayUtils.back(vCNEffectFactors);
        vCNEffectFactors.add(last + 2);
        
        HashKey effectKey = new HashKey(2);
        vEffectKeys.add(effectKey);
        
        HashMap<HashKey, Integer> pHt = new HashMap<>();
        vHashtables.add(pHt);
        vParamIndices = ArrayUtils.resize(vParamIndices, vParamIndices.length + 1, nParams);

        for (int i = 0;
                i < cnts.getNRows(); i++) {
            if (result < 0) {
                break;
            }
            for (int j = 0; j < cnts.getNCols(); j++) {
                // Unlike addFactorFactorEffect, rows here are fact1 categories and columns are
                // fact2 categories.
                if (cnts.getElem(i, j) > 0.0) {
                    effectKey.updateHashKey(0, i);
                    effectKey.updateHashKey(1, j);
                    effectKey.updateHashCode();

                    if (!updateHashtable(pHt, effectKey)) {
                        result = -1;
                        break;
                    }
                    result++;
                    RegrParameter param = new RegrParameter();
                    param.addFactor(fact1, i);
                    param.addFactor(fact2, j);
                    param.setEffectIndex(nEffects - 1 - startEffectIndex);
                    parameters.add(param);
                    int localFactorIndex = localFactorIndices[fact1];
                    ArrayList<Integer> activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(i))) {
                        activeCats.add(i);
                    }
                    localFactorIndex = localFactorIndices[fact2];
                    activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(j))) {
                        activeCats.add(j);
                    }
                }
            }
        }
        vNEffectParams = ArrayUtils.resize(vNEffectParams, nEffects, result);
        completeMatrix();
        return result;
    }
    
    /**
     * add effect for factor*factor interaction
     * refactor addFactorFactorEffect to define order of parameter
     * @param fact1 first factor
     * @param fact2 second factor
     * @param cnts cross table of counts (for making up fake parameters)
     * @return number of added parameters, -1 on error
     */
    public int addFactorFactorEffectBySortOrder(int fact1, int fact2, RectMatrix cnts, boolean isAscending) {
        if (fact1 < 0 || fact2 < 0 || cnts == null) {
            return -1;
        }
        int result = 0;
        nEffects++;
        areCatVarsUsed = true;
        ModelEffect effect = new ModelEffect();
        effect.addNewFactor(fact1);
        effect.addNewFactor(fact2);
        modelEffects.add(effect);
        vBeginEffectParams = ArrayUtils.resize(vBeginEffectParams, nEffects, nParams);
        vEffectsFactors.add(localFactorIndices[fact1]);
        vEffectsFactors.add(localFactorIndices[fact2]);
        vNEffectFactors.add(2);
        int last = ArrayUtils.back(vCNEffectFactors);
        vCNEffectFactors.add(last + 2);
        
        HashKey effectKey = new HashKey(2);
        vEffectKeys.add(effectKey);
        
        HashMap<HashKey, Integer> pHt = new HashMap<>();
        vHashtables.add(pHt);
        vParamIndices = ArrayUtils.resize(vParamIndices, vParamIndices.length + 1, nParams);

        // Columns are the outer loop, so parameters are ordered by fact1 category first and by
        // fact2 category within each.
        for (int i = 0;
                i < cnts.getNCols(); i++) {
            for (int j = 0; j < cnts.getNRows(); j++) {
                if (result < 0) {
                    break;
                }
                if (cnts.getElem(j, i) > 0.0) {
                    effectKey.updateHashKey(0, i);
                    effectKey.updateHashKey(1, j);
                    effectKey.updateHashCode();

                    if (!updateHashtable(pHt, effectKey)) {
                        result = -1;
                        break;
                    }
                    result++;
                    RegrParameter param = new RegrParameter();
                    param.addFactor(fact1, i);
                    param.addFactor(fact2, j);
                    param.setEffectIndex(nEffects - 1 - startEffectIndex);
                    parameters.add(param);
                    int localFactorIndex = localFactorIndices[fact1];
                    ArrayList<Integer> activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(i))) {
                        activeCats.add(i);
                    }
                    localFactorIndex = localFactorIndices[fact2];
                    activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(j))) {
                        activeCats.add(j);
                    }
                }
            }
        }
        vNEffectParams = ArrayUtils.resize(vNEffectParams, nEffects, result);
        completeMatrix();
        return result;
    }
    
    /**
     * add effect for factor*covariate interaction
     * @param fact1 factors
     * @param covar covariate
     * @param cnts across table of counts (for making up fake parameters)
     * @return number of added parameters, -1 on error
     */
    public int addFactorCovarEffect(int fact1, int covar, double[] cnts) {
        if (fact1 < 0 || covar < 0 || cnts == null) {
            return -1;
        }
        int result = 0;
        nEffects++;
        
        areCatVarsUsed = true;
        ModelEffect effect = new ModelEffect();
        effect.addNewFactor(fact1);
        effect.addCovariate(covar);
        modelEffects.add(effect);
        vBeginEffectParams = ArrayUtils.resize(vBeginEffectParams, nEffects, nParams);
        vEffectsFactors.add(localFactorIndices[fact1]);
        vNEffectFactors.add(1);
        int last = ArrayUtils.back(vCNEffectFactors);
        vCNEffectFactors.add(last + 1);
        
        HashKey effectKey = new HashKey(1);
        vEffectKeys.add(effectKey);
        
        HashMap<HashKey, Integer> pHt = new HashMap<>();
        vHashtables.add(pHt);
        vParamIndices = ArrayUtils.resize(vParamIndices, nEffects,
                -1);

        for (int i = 0;
                i < cnts.length; i++) {
            if (result < 0) {
                break;
            }

            // Each positive count becomes one parameter, with category i as the factor level.
            if (cnts[i] > 0.0) {
                effectKey.updateHashKey(0, i);
                effectKey.updateHashCode();

                if (!updateHashtable(pHt, effectKey)) {
                    result = -1;
                    break;
                }

                result++;
                RegrParameter param = new RegrParameter();
                param.addFactor(fact1, i);
                param.addCovariate(covar);
                param.setEffectIndex(nEffects - 1 - startEffectIndex);

                parameters.add(param);
                int localFactorIndex = localFactorIndices[fact1];
                ArrayList<Integer> activeCats = vvActiveFactorCategs.get(localFactorIndex);
                if (!(activeCats.contains(i))) {
                    activeCats.add(i);
                }
            }
        }
        vNEffectParams = ArrayUtils.resize(vNEffectParams, nEffects, result);
        completeMatrix();
        return result;
    }

    /**
     * Adds squared-covariate effects to the design matrix
     *
     * @return num of added effects
     */
    public int addSquaredCovariateEffects() {
        int result = ACUtils.size(covariates);
        if (result > 0) {
            for (Integer covar : covariates) {
                ModelEffect eff = new ModelEffect();
                // Multiplicity 2 makes the design value the covariate squared. One effect is added
                // per covariate.
                eff.addCovariate(covar, 2);
                RegrParameter par = new RegrParameter();
                par.addCovariate(covar, 2);
                // nEffects is not yet incremented here, so the index matches what addModelEffect
                // would assign.
                par.setEffectIndex(nEffects - startEffectIndex);
                RegrParameter[] pars = new RegrParameter[1];
                pars[0] = par;
                addModelEffect(eff, pars);
            }
        }
        completeMatrix();
        return result;
    }

    /**
     * This returns the product of each covariate value raised to its multiplicity, so factor-only
     * parameters give 1. For example, x = 3 with multiplicity 2 and z = 2 gives 18.
     */
    private double computeDesignRowValue(double[] record, RegrParameter param) {
        double result = 1d;
        if (param.getNCovariates() > 0) {
            ArrayList<Integer> paramCovars = param.getCovariates();
            for (int i = 0; i < paramCovars.size(); i++) {
                int covar = paramCovars.get(i);
                double recordValue = record[covar];
                int multiplicity = param.getCovMultiplicities().get(i);
                for (int k = 0; k < multiplicity; k++) {
                    result *= recordValue;
                }
            }
        }
        return result;
    }

    private boolean updateHashtable(HashMap<HashKey, Integer> pHashtable, HashKey tableKey) {
        boolean result = true;
        // A key already in the table is a duplicate factor-level combination. It is rejected, and
        // nParams is left unchanged.
        if (pHashtable.get(tableKey) != null) {
            result = false;
        }
        else {
            // The key is copied because each effect reuses a single HashKey instance for every
            // lookup. The parameter index is the current nParams, so parameters are numbered in
            // the order their keys are first inserted.
            pHashtable.put(new HashKey(tableKey), new Integer(nParams++));
        }
        return result;
    }

    private int getParameterIndex(HashMap<HashKey, Integer> pHashtable, HashKey tableKey) {
        int result = 0;
        Integer integerValue = pHashtable.get(tableKey);
        if (integerValue == null) {
            result = -1;
        }
        else {
            result = integerValue.intValue();
        }
        return result;
    }

    /**
     * Adds the parameter to the table of the last effect.
     *
     * @param param parameter to add
     * @return false if the parameter's key is already in the table, true otherwise
     */
    private boolean addParamToTable(RegrParameter param) {
        // The parameter always goes to the most recently created effect.
        int tableIndex = modelEffects.size() - 1;
        boolean result = true;
        if (result) {
            int numFactors = vNEffectFactors.get(tableIndex);
            if (numFactors > 0) {
                ArrayList<Integer> categs = param.getFactorCategories();
                HashKey effectKey = vEffectKeys.get(tableIndex);
                for (int iFac = 0; iFac < numFactors; iFac++) {
                    int category = categs.get(iFac);
                    effectKey.updateHashKey(iFac, category);

                    // update active categories
                    int factorIndex = param.getFactors().get(iFac);
                    int localFactorIndex = localFactorIndices[factorIndex];
                    ArrayList<Integer> activeCats = vvActiveFactorCategs.get(localFactorIndex);
                    if (!(activeCats.contains(category))) {
                        activeCats.add(category);
                    }
                }
                effectKey.updateHashCode();
                result = updateHashtable(vHashtables.get(tableIndex), effectKey);
                // The effect's parameter count is incremented even when the key was a duplicate
                // and no table entry was made.
                int nEffectParams = vNEffectParams[tableIndex];
                vNEffectParams[tableIndex] = nEffectParams + 1;
            }
            parameters.add(param.clone());
            ArrayUtils.back(parameters).setEffectIndex(tableIndex - startEffectIndex);
        }
        return result;
    }

    /**
     * Effect and parameter match only if counts agree and, where the effect has lists, those lists
     * are equal in order.
     */
    private boolean checkParamEffect(RegrParameter param, ModelEffect eff) {
        boolean result = eff.getNCovariates() == param.getNCovariates()
                && eff.getNFactors() == param.getNFactors();

        if (result && eff.getCovariates() != null) {
            result = eff.getCovariates().equals(param.getCovariates());
        }
        if (result && eff.getFactors() != null) {
            result = eff.getFactors().equals(param.getFactors());
        }
        if (result && eff.getCovMultiplicities() != null) {
            result = eff.getCovMultiplicities().equals(param.getCovMultiplicities());
        }

        return result;
    }

    private boolean makeEffectFromParam(ModelEffect effect, RegrParameter param) {
        boolean result = true;
        //fill effect from the param
        ArrayList<Integer> factors = param.getFactors();
        ArrayList<Integer> factorNestLevels = param.getFactorNestLevels();
        ArrayList<Integer> covars = param.getCovariates();
        ArrayList<Integer> covMult = param.getCovMultiplicities();
        int numFactors = param.getNFactors();
        int numCovars = param.getNCovariates();
        ArrayList<Integer> varIndicesForEffect = new ArrayList<>(numFactors + numCovars);

        if (numFactors > 0) {
            int prevNestLevel = 0;
            int nestLevel = 0;
            for (int i = 0; i < numFactors; i++) {
                nestLevel = factorNestLevels.get(i);
                // A rise in nest level marks the factor as nested within the preceding ones.
                if (nestLevel > prevNestLevel) {
                    effect.addNewFactorNested(factors.get(i));
                }
                else {
                    effect.addNewFactor(factors.get(i));
                }
                prevNestLevel = nestLevel;
            }
        }
        for (int j = 0; j < numCovars; j++) {
            effect.addCovariate(covars.get(j), covMult.get(j));
        }

        // Variable indices list covariates first, then factors.
        if (numCovars > 0) {
            varIndicesForEffect.addAll(covars);
        }
        if (numFactors > 0) {
            varIndicesForEffect.addAll(factors);
        }
        effect.setVarsIndicesForTheEffectInSetting(varIndicesForEffect);

        if (param.getFactorsInParens()) {
            effect.setFactorsInParens();
        }

        return result;
    }

    /*
     * Creates new necessary data structures (new ht, indices e.g.) after an new effect is
     * added.
     */
    private boolean createNewTable(ModelEffect eff) {
        // This keeps the per-effect bookkeeping parallel to modelEffects. Every effect adds one
        // entry to each list and grows each array to nEffects.
        boolean result = true;

        int nFactors = eff.getNFactors();
        vNEffectFactors.add(nFactors);
        nEffects++;
        vBeginEffectParams = ArrayUtils.resize(vBeginEffectParams, nEffects, nParams);
        HashKey hkey = new HashKey(nFactors);
        vEffectKeys.add(hkey);
        if (nParams > 0) {
            vParamIndices = ArrayUtils.resize(vParamIndices, nEffects, nParams);
        }
        else {
            vParamIndices = new int[1];
            vParamIndices[0] = 0;
        }

        int lastNFactors = 0;
        if (!vCNEffectFactors.isEmpty()) {
            lastNFactors = vCNEffectFactors.get(vCNEffectFactors.size() - 1);
        }
        vCNEffectFactors.add(lastNFactors + nFactors);

        if (nFactors > 0) {
            ArrayList<Integer> effFactors = eff.getFactors();
            for (int i = 0; i < nFactors; i++) {
                int index = effFactors.get(i);
                // Factors are stored by local position, so every factor of the effect must have
                // been given to the constructor. Otherwise this lookup yields -1 or goes out of
                // range.
                int localIndex = localFactorIndices[index];
                vEffectsFactors.add(localIndex);
            }
            vHashtables.add(new HashMap<HashKey, Integer>());
            vNEffectParams = ArrayUtils.resize(vNEffectParams, nEffects, 0);
        } else {
            // An effect without factors has no table and a single parameter. When nothing exists
            // yet, the initial one-slot array is reused.
            vHashtables.add(null);
            if (nParams == 0) {
                vNEffectParams[0] = 1;
            } else {
                vNEffectParams = ArrayUtils.resize(vNEffectParams, nEffects, 1);
            }
        }
        return result;
    }

    /**
     * classic main effects parameterization (no reference categories)
     *
     * @param predictors {@link List} of predictors, may be null
     * @param factorNCategs {@link List} of number of distinct categories for each of the
     * factors
     * @param includeIntercept flag indicating if intercept is to be included in the
     * parameterization
     * @return number of parameters or -1 for error
     */
    public int createMainEffectsParams(List<Integer> predictors, 
                                       List<Integer> factorNCategs,
                                       boolean includeIntercept) {
        int result = -1;
        
        // factorNCategs must give one count per factor, in the same order as factors.
        if (factors != null 
                && (factorNCategs == null || factorNCategs.size() != factors.size())) {
            return result;
        }
        
        if (predictors != null && factors == null && covariates == null) {
            return result;
        }
        
        intercept = includeIntercept;
        if (includeIntercept) {
            RegrParameter param = new RegrParameter();
            addRegrParameter(param);
        }

        if (predictors != null) {
            // Each predictor is looked up first among covariates, then among factors. An unknown
            // predictor returns -1 and leaves earlier parameters in place.
            for (Integer predictor : predictors) {
                int index = -1;

                if (covariates != null) {
                    index = covariates.indexOf(predictor);
                    if (index >= 0) {
                        RegrParameter param = new RegrParameter();
                        param.addCovariate(predictor);
                        param.setEffectIndex(nEffects - 1 - startEffectIndex);

                        addRegrParameter(param);
                    }
                }

                if (index == -1 && factors != null) {
                    index = factors.indexOf(predictor);
                    if (index >= 0) {
                        int nCategs = factorNCategs.get(index);
                        // One parameter is created per category, 0 to nCategs - 1, with no
                        // reference category dropped.
                        for (int i = 0; i < nCategs; i++) {
                            RegrParameter param = new RegrParameter();
                            param.addFactor(predictor, i);
                            param.setEffectIndex(nEffects - 1 - startEffectIndex);

                            addRegrParameter(param);
                        }
                    }
                }
                if (index == -1) {
                    return result;
                }
            }
        }

        result = nParams;
        completeMatrix();

        return result;
    }

    /**
     * hasIntercept
     *
     * @return boolean indicating whether model has an intercept
     */
    public boolean hasIntercept() {
        return intercept;
    }

    /**
     * Get number of Covariates
     *
     * @return int covariates
     */
    public int getNCovariates() {
        int result = 0;
        if (covariates != null) {
            result = covariates.size();
        }
        return result;
    }

    /**
     * Get number of Factors
     *
     * @return number of factors
     */
    public int getNFactors() {
        int result = 0;
        if (factors != null) {
            result = factors.size();
        }
        return result;
    }

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		// The field order here must match readObject exactly.
		dataOutput.writeBoolean(intercept);
		ACSerializationUtils.writeIntList(factors, dataOutput);
		ACSerializationUtils.writeIntList(covariates, dataOutput);
		ACSerializationUtils.writeIntArray(localFactorIndices, dataOutput);
		dataOutput.writeInt(dependent);
		dataOutput.writeInt(nDepCats);
		dataOutput.writeInt(offsetVar);
		dataOutput.writeDouble(offsetValue);
		dataOutput.writeInt(nParams);
		dataOutput.writeInt(nEffects);
		dataOutput.writeBoolean(areCatVarsUsed);
		
		ACSerializationUtils.writeIntArray(vBeginEffectParams, dataOutput);
		ACSerializationUtils.writeIntArray(vNEffectParams, dataOutput);
		ACSerializationUtils.writeIntList(vEffectsFactors, dataOutput);
		ACSerializationUtils.writeIntList(vNEffectFactors, dataOutput);
		ACSerializationUtils.writeIntList(vCNEffectFactors, dataOutput);
		
		ACSerializationUtils.writeIntArray(vParamIndices, dataOutput);
		
		if (modelEffects != null) {
			dataOutput.writeInt(modelEffects.size());
			for (ModelEffect effect : modelEffects) {
				effect.writeObject(dataOutput);
			}
		} else {
			dataOutput.writeInt(0);
		}
		
		//parameters
		if( nParams > 0){
			for(RegrParameter par : parameters){
				par.writeObject(dataOutput);
			}
			
			//write hash tables
			int nTables = vHashtables.size();
			dataOutput.writeInt(nTables);
			for (int t = 0; t < nTables; t++) {
				HashMap<HashKey, Integer> table = vHashtables.get(t);
				// A null table is written as size 0 and is read back as null.
				if (table == null) {
					dataOutput.writeInt(0);
				} else {
					dataOutput.writeInt(table.size());
					Set<HashKey> theKeys = table.keySet();
					for (HashKey key : theKeys) {
						Integer value = table.get(key);
						key.writeObject(dataOutput);
						dataOutput.writeInt(value);
					}
				}
			}
			
			//activeFactorCategs
			if(vvActiveFactorCategs == null){
				dataOutput.writeInt(0);
			}
			else{
				dataOutput.writeInt(vvActiveFactorCategs.size());
				for(int i=0; i < vvActiveFactorCategs.size(); i++){
					ACSerializationUtils.writeIntList(vvActiveFactorCategs.get(i), dataOutput);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		intercept = dataInput.readBoolean();
		factors = ACSerializationUtils.readIntArrayList(dataInput);
		nFactors = ACUtils.size(factors);
		covariates = ACSerializationUtils.readIntArrayList(dataInput);
		
		localFactorIndices = ACSerializationUtils.readIntArray(dataInput);
		
		dependent = dataInput.readInt();
		nDepCats = dataInput.readInt();
		offsetVar = dataInput.readInt();
		offsetValue = dataInput.readDouble();
		nParams = dataInput.readInt();
		
		nEffects = dataInput.readInt();
		areCatVarsUsed = dataInput.readBoolean();
		
		vBeginEffectParams = ACSerializationUtils.readIntArray(dataInput);
		vNEffectParams = ACSerializationUtils.readIntArray(dataInput);
		vEffectsFactors = ACSerializationUtils.readIntArrayList(dataInput);
		vNEffectFactors = ACSerializationUtils.readIntArrayList(dataInput);
		vCNEffectFactors = ACSerializationUtils.readIntArrayList(dataInput);
		
		vParamIndices = ACSerializationUtils.readIntArray(dataInput);

		// This local holds the count of serialized model effects and shadows the field read above.
		int nEffects = dataInput.readInt();
		if (nEffects > 0) {
			modelEffects = new ArrayList<>(nEffects);
			for (int i = 0; i < nEffects; i++) {
				ModelEffect eff = new ModelEffect();
				eff.readObject(dataInput);
				modelEffects.add(eff);
			}
		}
		
		//parameters
		if( nParams > 0){
			parameters = new ArrayList<>(nParams);
			for(int i=0; i < nParams; i++){
				RegrParameter par = new RegrParameter();
				par.readObject(dataInput);
				parameters.add(par);
			}
			//hash tables
			int nTables = dataInput.readInt();
			vHashtables = new ArrayList<HashMap<HashKey, Integer>>(nTables);
			vEffectKeys = new ArrayList<HashKey>(nTables);
			for(int i=0; i < nTables; i++){
				int tableSize = dataInput.readInt();
				if(tableSize == 0){
					vHashtables.add(null);
					vEffectKeys.add(null);
				}else{
				 HashMap<HashKey, Integer> table = new HashMap<HashKey, Integer>();
				 vHashtables.add(table);
				 int keyLength = 0;
				 for(int j =0; j < tableSize; j++){
					HashKey key = new HashKey();
					key.readObject(dataInput);
					keyLength = key.length();
					int value = dataInput.readInt();
					table.put(key, new Integer(value));
				 }
				 // Lookup keys are not serialized. An empty key is rebuilt with the length of the
				 // stored keys.
				 vEffectKeys.add(new HashKey(keyLength));
				}
			}
			
			//activeFactorCategs
			int nFactors = dataInput.readInt();
			if(nFactors > 0){
				vvActiveFactorCategs = new ArrayList<>(nFactors);
				for(int i =0; i < nFactors; i++){
					vvActiveFactorCategs.add(ACSerializationUtils.readIntArrayList(dataInput));
				}
			}
			
		}
		// This rebuilds the working buffers sized from the restored counts.
		this.completeMatrix();
		return this;
	}

  @Override
  public String toString() {
    return "LiteDesignMatrix [hasIntercept=" + intercept + ", factors=" + factors + ", nFactors=" + nFactors
        + ", covariates=" + covariates + ", localFactorIndices=" + Arrays.toString(localFactorIndices)
        + ", dependent=" + dependent + ", nDepCats=" + nDepCats + ", offsetValue=" + offsetValue
        + ", offsetVar=" + offsetVar + ", modelEffects=" + modelEffects + ", parameters=" + parameters
        + ", nParams=" + nParams + ", nEffects=" + nEffects + ", startEffectIndex=" + startEffectIndex
        + ", fRow=" + Arrays.toString(fRow) + ", vIndices=" + Arrays.toString(vIndices) + ", vFacValues="
        + Arrays.toString(vFacValues) + ", vParamIndices=" + Arrays.toString(vParamIndices)
        + ", vBeginEffectParams=" + Arrays.toString(vBeginEffectParams) + ", vNEffectParams="
        + Arrays.toString(vNEffectParams) + ", vEffectsFactors=" + vEffectsFactors + ", vNEffectFactors="
        + vNEffectFactors + ", vCNEffectFactors=" + vCNEffectFactors + ", vEffectKeys=" + vEffectKeys
        + ", vHashtables=" + vHashtables + ", areCatVarsUsed=" + areCatVarsUsed + ", vvActiveFactorCategs="
        + vvActiveFactorCategs + "]";
  }

  @Override
    public Object clone() {
        // The lists are copied but their elements are shared with the source: effects, parameters,
        // hash tables and keys. The row buffers are fresh.
        LiteDesignMatrix newObj = new LiteDesignMatrix();
        newObj.intercept = intercept;
        newObj.allowMissingFactors = allowMissingFactors;
        newObj.startEffectIndex = startEffectIndex;
        newObj.nFactors = nFactors;
        newObj.nEffects = nEffects;
        if (factors != null) {
            newObj.factors = (ArrayList<Integer>) factors.clone();
            newObj.localFactorIndices = (int[]) localFactorIndices.clone();
            newObj.vFacValues = (int[]) vFacValues.clone();
        }
        if (covariates != null) {
            newObj.covariates = (ArrayList<Integer>) covariates.clone();
        }
        newObj.dependent = dependent;
        newObj.nDepCats = nDepCats;
        newObj.areCatVarsUsed = areCatVarsUsed;
        newObj.offsetValue = offsetValue;
        newObj.offsetVar = offsetVar;
        newObj.vBeginEffectParams = (int[]) vBeginEffectParams.clone();
        newObj.vCNEffectFactors = (ArrayList<Integer>) vCNEffectFactors.clone();
        newObj.modelEffects = (ArrayList<ModelEffect>) modelEffects.clone();
        newObj.parameters = (ArrayList<RegrParameter>) parameters.clone();
        newObj.nParams = nParams;
        newObj.fRow = new double[nParams + 1];
        newObj.vIndices = new int[nEffects];
        newObj.vParamIndices = vParamIndices == null ? new int[modelEffects.size()] : (int[]) vParamIndices.clone();
        newObj.vNEffectParams = (int[]) vNEffectParams.clone();
        newObj.vEffectsFactors = (ArrayList<Integer>) vEffectsFactors.clone();
        newObj.vNEffectFactors = (ArrayList<Integer>) vNEffectFactors.clone();
        newObj.vCNEffectFactors = (ArrayList<Integer>) vCNEffectFactors.clone();
        newObj.vEffectKeys = (ArrayList<HashKey>) vEffectKeys.clone();
        newObj.vHashtables = (ArrayList<HashMap<HashKey, Integer>>) vHashtables.clone();
        newObj.areCatVarsUsed = areCatVarsUsed;
        if (vvActiveFactorCategs != null) {
            newObj.vvActiveFactorCategs = (ArrayList<ArrayList<Integer>>) vvActiveFactorCategs.clone();
        }
        return newObj;
    }

	/**
	 * @return the vBeginEffectParams
	 */
	public int[] getvBeginEffectParams() {
		return vBeginEffectParams;
	}

	/**
	 * @return the vNEffectParams
	 */
	public int[] getvNEffectParams() {
		return vNEffectParams;
	}

	/**
	 * @return the vHashtables
	 */
	public ArrayList<HashMap<HashKey, Integer>> getvHashtables() {
		return vHashtables;
	}

	public ArrayList<Integer> getvNEffectFactors(){
	  return this.vNEffectFactors;
	}
        
    public ArrayList<Integer> getvEffectsFactors(){
      return this.vEffectsFactors;
    }

    public ArrayList<HashKey> getvEffectKeys(){
            return vEffectKeys;
    }

	/**
	 * @return the areCatVarsUsed
	 */
	public boolean isAreCatVarsUsed() {
		return areCatVarsUsed;
	}

}
