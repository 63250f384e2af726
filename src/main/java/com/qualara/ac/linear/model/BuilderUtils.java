package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <pre><code>BuilderUtils</code> extracts some functionality of Linear Engine builder.</pre>
 */
@FromCppClass("LEBuilderUtils")
public class BuilderUtils implements Cloneable {

	private DenseSymMatrix cpMatrix;
	private double syy;
	private double[] means;
	
	private DenseSymMatrix testXPrimeX;
	private double[] testXPrimeY;
	private double testYPrimeY;
	
	private int startPos;
	private int nParameters;
	private int[] firstParamIndices;
	private int[] vNCategories;
	private ArrayList<Integer> vNNRedundancyLevels;
	private int nEffects;
	private double nSamples;
	
	private ModelSettings.SelectCriterion selectCrit;
	private double sysTolerance;
	
	/* Effects whose parameters were all redundant when they were last processed */
	private ArrayList<Integer> indexBack = new ArrayList<Integer>();
	
	
	
	public BuilderUtils(double tolerance, boolean bInterceptUse,
			int numOfEffects, ModelSettings.SelectCriterion selectCrit,
			double nCases, int[] vStartIndices, int[] vNParams,
			DenseSymMatrix sweepMatrix, double[] means, 
			int nParams) {
		
		this.nSamples = nCases;
		this.firstParamIndices = vStartIndices;
		this.vNCategories = vNParams;
		this.nEffects = numOfEffects;
		this.selectCrit = selectCrit;
		this.cpMatrix = sweepMatrix;
		this.means = means;
		this.nParameters = nParams;
		this.sysTolerance = tolerance;
		if (bInterceptUse) {
			this.startPos = 1;
		} else {
			this.startPos = 0;
		}
		// The residual diagonal of the response sits just past the last parameter row, so syy is
		// read at (nParameters, nParameters) of the cross-product matrix.
		this.syy = this.cpMatrix.getElem(nParameters, nParameters);
	}
	
	public void setSomeValsToComputeASE (DenseSymMatrix testXPrimeX, double[] testXPrimeY, double testYPrimeY) {
		this.testXPrimeX = testXPrimeX;
		this.testXPrimeY = testXPrimeY;
		this.testYPrimeY = testYPrimeY;
	}
	
	/**
	 * Compute the F-statistic and its p-value for one effect candidate to enter or to remove
	 * @param pAsterisk
	 * @param lAsterisk
	 * @param ryy
	 * @param ryys
	 * @param bEnter
	 * @param valueStatus
	 */
	public DDPair computeOneEffFStats (int pAsterisk, double lAsterisk, double ryy, double ryys, boolean bEnter, ValueStatus [] valueStatus) {
		DDPair crit = new DDPair ();
		valueStatus[0] = ValueStatus.Normal;

		if (bEnter) {
			// Error degrees of freedom after adding the candidate; for example 50 cases, 4 model
			// parameters, 2 candidate parameters and an intercept give 50 - 4 - 2 - 1 = 43.
			double df2 = nSamples - pAsterisk - lAsterisk - startPos;
			// A near-zero residual with zero error degrees of freedom is a saturated fit, so no
			// statistic is reported. A near-zero residual with degrees of freedom left means a
			// perfect fit and an infinite F with p-value 0.
			if ( ryys < sysTolerance && 0 == (int) df2 ) {
				valueStatus[0] = ValueStatus.SysMissing;
				
			} else if ( ryys < sysTolerance ) {
				crit.second = Double.POSITIVE_INFINITY;
				crit.first = 0;
			} else {
				double df1 = lAsterisk;
				crit.second = (ryy - ryys) * df2  / (ryys * lAsterisk);
				crit.first = 1 - DistributionFunctions.cdfF(crit.second, df1, df2);
			}
		}else{
			// For removal the candidate's parameters are still counted in pAsterisk, so only
			// pAsterisk and the intercept are subtracted.
			double df2 = nSamples - pAsterisk - startPos;
			double df1 = lAsterisk;
			crit.second = (ryys -ryy) * df2 / (ryy * lAsterisk);
			crit.first = 1 - DistributionFunctions.cdfF(crit.second, df1, df2);
		}	
		return crit;
	}
	
	/**
	 * Sets the first element of valueStatus to ValueStatus.SysMissing (append SysMiss flag on output dataset) if the current model with intercept
	 * is saturated and residual sum of square is so small (< 1e-10 for instance)
	 * Otherwise returns the adjusted R^2 statistics taking into account the intercept
	 * @param p
	 * @param ryys
	 * @param valueStatus [IN/OUT] : the value status of the detected adjusted R^2 statistics (normal, system missing,...).
	 * @return
	 */
	public double computeAdjR2 (double p, double ryys, ValueStatus []valueStatus){
		// From here on p counts the intercept as well, so the saturated test compares against the
		// full parameter count.
		p += startPos;
		valueStatus[0] = ValueStatus.Normal;
		if (nSamples == p && ryys < sysTolerance){
			valueStatus[0] = ValueStatus.SysMissing;
			return Double.NaN;
		}
		if(nSamples == p){
			valueStatus[0] = ValueStatus.NegativeInfinite;
			return Double.NEGATIVE_INFINITY;
		}
		
		// Adjusted R^2 with ryys taken as a residual proportion; for example n = 20, intercept, p
		// = 4 after the shift, ryys = 0.3 gives 1 - 19*0.3/16 = 0.64375.
		return 1 - (nSamples - startPos)*ryys / (nSamples - p);
	}
	
	/**
	 * Computes the Akaike information criterion with correction (AICC) taking into account the
	 * intercept or none (specified by the user).
	 * Sets the first element of valueStatus to ValueStatus.SysMissing (append SysMiss flag on output dataset) if necessary,
	 * that is to say the current model with intercept is saturated and residual sum of square is so small (< 1e-10 for instance).
	 * @param p : number of model parameters (excluding intercept or not to compute the criterion).
	 * @param ryys residual sum of squares (RSS, SSE, error sum of squares): the sum of squared differences between
	 * 				the observations (actual value) and the model predicted values (predicted value)
	 * @param valueStatus [IN/OUT] : the value status of the computed AICC Criterion
	 * @return Akaike Information Criterion n ln(RSS/n) with AICC correction: 
							+ 2.p.n / (n-p-1)
	 */
	public double computeAICC(double p, double ryys, ValueStatus []valueStatus){
		
		valueStatus[0] = ValueStatus.Normal;
		p += startPos;
		
		// ryys is scaled by syy to recover the residual sum of squares before dividing by n; the
		// log below needs this to stay above the tolerance.
		double dTmp1 = syy * ryys / nSamples;
		
		if(Math.abs(nSamples - p - 1) < sysTolerance && dTmp1 < sysTolerance){
			valueStatus[0] = ValueStatus.SysMissing;
			return Double.NaN;
		}if(dTmp1 < sysTolerance){
			valueStatus[0] = ValueStatus.NegativeInfinite;
			return Double.NEGATIVE_INFINITY;
		}
		
		if(Math.abs(nSamples - p - 1) < sysTolerance){
			valueStatus[0] = ValueStatus.PositiveInfinite;
			return Double.POSITIVE_INFINITY;
		}
		
		// Correction term 2pn/(n-p-1); for example n = 30 and p = 5 give 300/24 = 12.5.
		double dTmp2 = 2 * p * nSamples / (nSamples - p - 1);
		return nSamples * Math.log(dTmp1) + dTmp2;
	}
	
	
	public double computeASE(double[] vBeta) {
		double ase = Double.NaN;
		// Without test matrices set through setSomeValsToComputeASE the result stays NaN.
		if (testXPrimeX != null) {
			// Expands (y - Xb)'(y - Xb) as y'y + b'X'Xb - 2b'X'y on the test data.
			ase = testYPrimeY + testXPrimeX.computeVSV(vBeta) - 2.0 * MathFun.dDot(testXPrimeY.length, testXPrimeY, 0, 1, vBeta, 0, 1);
		}
		return ase;
	}
	
	
	public boolean updateMatrixRAndFlags(int index,
			CCBitSet effFlags, CCBitSet bitSweep, CCBitSet redund, DenseSymMatrix rMatrix) {
		// A set bit means the effect is in the model, so an unset bit makes this an entry step.
		boolean bEnter = !effFlags.isIn(index); // Checks if the effect is out or not
		// An effect parked earlier as fully redundant is released here without sweeping and
		// reported as not changed.
		for (int i = 0; i < indexBack.size(); i++) {
			if (indexBack.get(i) == index) {
				indexBack.remove(i);
				return false;
			}
		}
		
		List<Integer> indicesSweep = new ArrayList<Integer>();
		boolean bBackUpEnter = false;
		
		int nCategories = vNCategories[index];
		// Parameter indices in the sweep matrix exclude the intercept, so startPos is subtracted
		// from the effect's start.
		int indexParam = firstParamIndices[index] - startPos; // Remove 1 for the intercept to have the right start of the index for every label included in this effect
		
		// case when we remove the current effect
		if (!bEnter) {
			for (int j = 0; j < nCategories; j++) {
				int indexParamP = indexParam + j;
				if (bitSweep.isIn(indexParamP)) { // Non redundant parameters
					indicesSweep.add(indexParamP);
				}
			}
			
			// When an effect leaves, the oldest parked redundant effect is swept back in with it,
			// since its columns may no longer be redundant.
			if (!indexBack.isEmpty()) {
				int indexParam2 = firstParamIndices[indexBack.get(0)] - startPos;
				for (int indP = 0; indP < vNCategories[indexBack.get(0)]; indP++) {
					indicesSweep.add(indexParam2 + indP);
					bBackUpEnter = true;
				}
			}
		} else { // case when the effect is candidate to enter
			for (int j = 0; j < nCategories; j++) {
				int indexP = indexParam + j;
				// Only unswept parameters whose pivot still exceeds the tolerance are swept; the
				// others add nothing new.
				if (!bitSweep.isIn(indexP) && Math.abs(rMatrix.getElem(indexP, indexP)) >= sysTolerance) {
					// If non redundant and exists some variance
					indicesSweep.add(indexP);
				}
			}
		}
		
		// If all the parameters are redundant
		if (indicesSweep.size () == 0) {
			// A step that sweeps nothing parks the effect and leaves all flags untouched.
			indexBack.add(index);
			return false;
		}

		rMatrix.sweepOnSelected (ACUtils.toArray(indicesSweep), this.sysTolerance, bitSweep, false, null);
		
		for (int j = 0; j < indicesSweep.size(); j++ ) {
			boolean bitFlag = bitSweep.isIn(indicesSweep.get(j));
			// Redundancy flags are indexed with the intercept included, so startPos is added back.
			// A pivot that the sweep refused stays unswept and is marked redundant.
			redund.set(indicesSweep.get(j) + startPos, !bitFlag);
		}

		effFlags.set(index, bEnter);
		
		// The parked effect that was swept back in is marked selected and removed from the park
		// list.
		if (bBackUpEnter) {
			effFlags.set(indexBack.get(0), true);
			indexBack.remove(0);
		}
		
		return true;
	}
	
	/**
	 * Computes the evaluation criterion of one effect candidate to enter or to remove the current model
	 * @param pAsterisk : number of parameters of the current model
	 * @param lAsterisk : number of parameters of the effect candidate to enter or to remove
	 * @param ryy: residual sum of square of the current model without intercept (if it used by the user)
	 * @param ryys: residual sum of square of the candidate model without intercept (if it used by the user)
	 * @param bEnter: true for "enter" case, false for "remove" case
	 * @param vBeta: regression parameters used for the ASE criterion
	 * @param valueStatus [OUT] : the value status of the detected evaluation criterion (normal, system missing,...).
	 * @return the criterion value (for F-statistics, the p-value and the F-ratio)
	 */
	public DDPair computeOneEffCriterion (int pAsterisk, int lAsterisk,
			double ryy, double ryys, boolean bEnter, double[] vBeta, ValueStatus [] valueStatus) {
		
		DDPair crit = new DDPair ();
		switch (selectCrit) {
		case ARS:
			if (bEnter) {
				// For entry the candidate's parameters are added to the model count, and for
				// removal they are subtracted, before the criterion is computed.
				crit.first = computeAdjR2(pAsterisk + lAsterisk, ryys, valueStatus);
			} else {
				crit.first = computeAdjR2(pAsterisk - lAsterisk, ryys, valueStatus);
			}
			break;
		case AICC:
			if (bEnter) {
				crit.first = computeAICC(pAsterisk + lAsterisk, ryys, valueStatus);
			} else {
				crit.first = computeAICC(pAsterisk - lAsterisk, ryys, valueStatus);
			}
			break;
		case ASE:
			crit.first = computeASE (vBeta);
			break;
		case FStats:
			crit = computeOneEffFStats (pAsterisk, lAsterisk, ryy, ryys, bEnter, valueStatus);
			break;
		}
		return crit;
	}

	/**
	 * 
	 * @param eff : effect to work with
	 * @return	returns effect type
	 */
	private static EffectType getEffectType(ModelEffect eff) {
	    // Classification uses only the counts of factors, covariates and covariate multiplicity;
	    // any shape not handled below becomes Other.
	    EffectType result = EffectType.Other;
		int nFacEff = eff.getNFactors();
		int nCovEff = eff.getNCovariates();
		int nCovMultEff = eff.getNCovariateMult();
		if (nFacEff == 0) {
			if (nCovEff == 0) {
				result = EffectType.Intercept; // Intercept
			} else if (nCovMultEff == 1) {
				result = EffectType.MainCovar; // Covariate main effect
			} else if (nCovEff == 1 && nCovMultEff == 2) {
				result = EffectType.CovarSquare; // Power term
			} else {
				result = EffectType.Other; // Unknown effect type
			}
		} else if (nFacEff == 1) {
			if (nCovEff == 0) {
				result = EffectType.MainFactor; // Factor main effect
			} else if (nCovMultEff == 1) {
				result = EffectType.InteractionFC; // Factor-covariate interaction
			} else {
				result = EffectType.Other; // Unknown effect type
			}
		} else if (nFacEff == 2) {
			if (nCovEff == 0) {
				result = EffectType.InteractionFF; // Factor-factor interaction
			} else {
				result = EffectType.Other; // Unknown effect type
			}
		} else {
			result = EffectType.Other; // Unknown effect type
		}
		return result;
	}

	/**
	 *
	 * @param effect: high level effect
	 * @param effComp1: first comp. (main) effect of the high level effect
	 * @param effComp2: second comp. (main) effect of the high level effect
	 * @return  if the effect type must be related with essential effects
	 */
	// Checks only FF, FC interaction and power term (covariate squared)
	private static boolean createCompEffects(ModelEffect effect, 
			ModelEffect effComp1, ModelEffect effComp2) {
		
		EffectType type = getEffectType(effect);
		boolean bRes = (type == EffectType.InteractionFF 
				|| type == EffectType.InteractionFC 
				|| type == EffectType.CovarSquare);
		// Both components are reset before filling, so reused objects do not carry old terms. For
		// a covariate square both components are the same covariate.
		if (bRes) {
			effComp1.reset();
			effComp2.reset();
			ArrayList<Integer> vEffFacs = effect.getFactors();
			ArrayList<Integer> vEffCovs = effect.getCovariates();
			if (type == EffectType.InteractionFF) {
				int fac1 = vEffFacs.get(0);
				int fac2 = vEffFacs.get(1);
				effComp1.addNewFactor(fac1);
				effComp2.addNewFactor(fac2);
			} else if (type == EffectType.InteractionFC) {
				int fac = vEffFacs.get(0);
				int cov = vEffCovs.get(0);
				effComp1.addNewFactor(fac);
				effComp2.addCovariate(cov);
			} else if (type == EffectType.CovarSquare) {
				int cov = vEffCovs.get(0);
				effComp1.addCovariate(cov);
				effComp2.addCovariate(cov);
			}
		}
		return bRes;
	}

	private static boolean equalEffects(ModelEffect eff1, ModelEffect eff2) {
		return eff1.equals(eff2);
	}

	/**
	 *	Checks if effect candidate can enter the model...
	 * @param vEffects : the current model effects
	 * @param selEffects : bit flags for the selected effects
	 * @param iEffCandidate : the number of the effect candidate
	 * @param bEnter : true for "enter" case, false for "remove" case
	 * @param rule : rules to check
	 * @return true for both cases if the candidate to enter or to remove respects the user's specified rule of select effects
	 * 		or if no rule ("NONE" option) is specified by the user , else return false
	 */
	public static boolean checkEffectCandidate(List<ModelEffect> vEffects,
			CCBitSet selEffects, int iEffCandidate, boolean bEnter,
			ModelSettings.RulesEnterOrRemove rule) {
		
		// If there is no rule defined
		if (rule == ModelSettings.RulesEnterOrRemove.RulesERNone) { return true; }
		
		int nEff = vEffects.size();
		
		// Number of effects in the model must equals to the number of effects in the select effect
		if ((selEffects.size() != nEff)
			|| (iEffCandidate < 0) || (iEffCandidate >= nEff)) {
			return false;
		}
		
		boolean bRes = true;
		ModelEffect candEff = vEffects.get(iEffCandidate);
		EffectType candType = getEffectType(candEff);
		// check forward case (enter)
		if (bEnter) {
			// Create components of the effect candidate to enter
			if (candType != EffectType.InteractionFF 
					&& candType != EffectType.InteractionFC
					&& candType != EffectType.CovarSquare) {
				return true;
			}
			ModelEffect compEff1 = new ModelEffect();
			ModelEffect compEff2 = new ModelEffect();
			createCompEffects(candEff, compEff1, compEff2);
			int[] vFound = ACUtils.newArray(2, -1);
			for (int iEff = 0; iEff < nEff; iEff++) {
				if (!selEffects.isIn(iEff)) {
					continue;
				}
				ModelEffect chkEff = vEffects.get(iEff);
				EffectType chkType = getEffectType(chkEff);
				if (chkType != EffectType.MainFactor && chkType != EffectType.MainCovar) {
					continue;
				}
				int iComp = -1;
				if (equalEffects(chkEff, compEff1)) {
					iComp = 0;
				} else if (equalEffects(chkEff, compEff2)) {
					iComp = 1;
				}
				if (iComp < 0) { continue; }
				// Slot 0 records the first component and slot 1 the second; a slot left at -1
				// means that main effect is not selected.
				vFound[iComp] = 1;
			}
			if (rule == ModelSettings.RulesEnterOrRemove.Single) {
				if (candType == EffectType.InteractionFF 
						|| candType == EffectType.InteractionFC) {
					bRes = (vFound[0] == 1 && vFound[1] == 1);
				} else if (candType == EffectType.CovarSquare) {
					bRes = (vFound[0] == 1);
				}
			} else if (rule == ModelSettings.RulesEnterOrRemove.SFactor) {
				if (candType == EffectType.InteractionFF) {
					bRes = (vFound[0] == 1 && vFound[1] == 1);
				}
			} else if (rule == ModelSettings.RulesEnterOrRemove.Containment) {
				if (candType == EffectType.InteractionFF) {
					bRes = (vFound[0] == 1 && vFound[1] == 1);
				} else if (candType == EffectType.InteractionFC) {
					// Under Containment only the covariate main effect has to be present for a
					// factor-covariate interaction; the factor main effect does not.
					bRes = (vFound[1] == 1); // covariate main effect must be in model
				}
			}

		} else {
			// check backward case (remove)
			if (candType != EffectType.MainFactor && candType != EffectType.MainCovar) {
				return true;
			}
			// Any selected higher-order effect that contains the candidate blocks removal, and the
			// loop stops at the first one found.
			for (int iEff = 0; iEff < nEff && bRes; iEff++) {
				if (!selEffects.isIn(iEff)) {
					continue;
				}
				ModelEffect chkEff = vEffects.get(iEff);
				EffectType chkType = getEffectType(chkEff);
				if (chkType != EffectType.InteractionFF 
						&& chkType != EffectType.InteractionFC
						&& chkType != EffectType.CovarSquare) {
					continue;
				}
				ModelEffect compEff1 = new ModelEffect();
				ModelEffect compEff2 = new ModelEffect();
				createCompEffects(chkEff, compEff1, compEff2);
				int iComp = -1;
				if (equalEffects(candEff, compEff1)) {
					iComp = 0;
				} else if (equalEffects(candEff, compEff2)) { 
					iComp = 1;
				}
				if (rule ==	ModelSettings.RulesEnterOrRemove.Single) {
					bRes = (iComp == -1);
				} else if (rule == ModelSettings.RulesEnterOrRemove.SFactor) {
					if (chkType == EffectType.InteractionFF) {
						bRes = (iComp == -1);
					}
				} else if (rule == ModelSettings.RulesEnterOrRemove.Containment) {
					if (chkType == EffectType.InteractionFF) {
						bRes = (iComp == -1);
					} else if (chkType == EffectType.InteractionFC 
							&& candType == EffectType.MainCovar) {
						bRes = (iComp == -1);
					}
				}
			}
		}
		return bRes;
	}
	
	/**
	 * Retrieves regression beta parameters from yIndex dependent value using BIT flags of the
	 * selected effects
	 * @param yIndex
	 * @param selEffFlags: flags for selected effects (true - selected) (current state or best)
	 * @param pBitSweep: additional data - 'Swept' or not flags for model parameters.
	 * @param pSymMatrix: Current sweep matrix.
	 * @return An array with non standardized regression parameters if intercept is used then 
	 * regression beta parameter for intercept will there (index 0)
	 */
	public double[] getBeta (int yIndex, CCBitSet selEffFlags,
			CCBitSet pBitSweep, DenseSymMatrix pSymMatrix) {
		double[] vBeta = ArrayUtils.newArray(nParameters, 0.);
		// The response's own scale sits after the intercept row, so the response index is shifted
		// by startPos.
		double syy = cpMatrix.getElem(yIndex + startPos, yIndex + startPos);
		double[] paramEstim = ArrayUtils.newArray(nParameters, 0.);

		for (int i = 0; i < nEffects; i++) {
			if (!selEffFlags.isIn(i)) {
				continue;
			}
			for (int j = 0; j < vNCategories[i]; j++) {
				int indexPara = firstParamIndices[i] + j;
				int effIndex = indexPara - startPos;

				// Only swept (non redundant) parameters get a beta
				if (pBitSweep.isIn(effIndex)) {
					paramEstim[indexPara] = pSymMatrix.getElem(effIndex, yIndex);
					double sjj = cpMatrix.getElem(indexPara, indexPara);
					if (sjj != 0) {
						// Unstandardizes the swept coefficient; for example an estimate of 0.5
						// with syy = 16 and sjj = 4 gives 0.5 * 2 = 1.0. A zero sjj leaves the
						// beta at 0.
						vBeta[indexPara] = paramEstim[indexPara] * Math.sqrt(syy / sjj);
					} 
				}
			}

		}
		if (startPos == 1) {
			getIntercept(vBeta, selEffFlags, pBitSweep, yIndex);
			paramEstim[0] = vBeta[0];
		}
		
		return vBeta;
	}
	
	/**
	 * Calculates intercept in non standardized form for current 
	 * dependent variable.
	 * @param beta
	 * @param selEffFlags
	 * @param pBitSweep
	 * @param yIndex
	 */
	public void getIntercept(double[] beta, CCBitSet selEffFlags, CCBitSet pBitSweep, int yIndex) {
		// Start from the mean of the dependent variable
		beta[0] = means[yIndex + startPos];
	
		for (int i = 0; i < nEffects; i++) {
			if (!selEffFlags.isIn(i)) {
				continue;
			}
			
			// Starts one below the effect's first index because the loop increments before use.
			int indexPara = firstParamIndices[i] - 1;
			for (int j = 0; j < vNCategories[i]; j++) {
				++ indexPara ;
				if (pBitSweep.isIn (indexPara - startPos)) {
					// Subtracts each covariate mean times its beta, so the intercept stays
					// consistent with the unstandardized slopes.
					beta[0] -= means[indexPara] * beta[indexPara];
				}
			}
		}
	}
	
	

	/**
	 * @return the indexBack
	 */
	public ArrayList<Integer> getIndexBack() {
		return indexBack;
	}

	/**
	 * @param indexBack the indexBack to set
	 */
	public void setIndexBack(ArrayList<Integer> indexBack) {
		this.indexBack = indexBack;
	}
	
	public void clearIndexBack() {
		this.indexBack.clear();
	}
	
	@Override
	public BuilderUtils clone() throws CloneNotSupportedException {
		// Arrays, matrices and lists are copied so the clone can be changed on its own; selectCrit
		// and the scalars are shared as they are.
		BuilderUtils result = (BuilderUtils) super.clone();

		if (this.cpMatrix != null) {
			result.cpMatrix = this.cpMatrix.clone();
		}

		if (this.means != null) {
			result.means = this.means.clone();
		}

		if (this.testXPrimeX != null) {
			result.testXPrimeX = this.testXPrimeX.clone();
		}

		if (this.testXPrimeY != null) {
			result.testXPrimeY = this.testXPrimeY.clone();
		}
		if (this.firstParamIndices != null) {
			result.firstParamIndices = this.firstParamIndices.clone();
		}

		if (this.vNCategories != null) {
			result.vNCategories = this.vNCategories.clone();
		}
		
		if (this.vNNRedundancyLevels != null) {
			result.vNNRedundancyLevels = (ArrayList<Integer>) this.vNNRedundancyLevels.clone();
		}

		if (this.indexBack != null) {
			result.indexBack = (ArrayList<Integer>) this.indexBack.clone();
		}
		return result;
	}
}
