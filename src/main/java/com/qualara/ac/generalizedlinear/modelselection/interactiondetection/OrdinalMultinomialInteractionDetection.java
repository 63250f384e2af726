/*
 * Tests whether two categorical factors interact in their effect on an ordinal target, using a
 * likelihood-ratio test between two cumulative-link models fitted to weighted cell counts. update
 * folds each record into one count per factor-1 level, factor-2 level and target category, and
 * computeStatistics must follow all updates. It fits a full model with a separate shift per factor
 * combination, then a reduced model with additive factor-1 and factor-2 shifts. Both fits share
 * the threshold, cumulative-probability and cell-probability arrays, take Newton steps built from
 * the gradient and Hessian helpers, and score each pass by the count-weighted sum of log cell
 * probabilities. Twice the log-likelihood gap is referred to a chi-square distribution with
 * (levels1 − 1)(levels2 − 1) degrees of freedom.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class OrdinalMultinomialInteractionDetection extends TwoWayInteractionDetection{

	private static final long	serialVersionUID	= -6662379909472635288L;
	/**
	 * Tolerance handed to MathFun.cholInverse when either Hessian is inverted; a return of -1 from
	 * it skips the Newton step for that pass.
	 */
	private static final double	COMP_TOL = 1.0E-12d;
	private int		nTargetCategs = 0;
	private int		nFactor1Categs = 0;
	private int		nFactor2Categs = 0;

	/**
	 * Column positions inside each record passed to update; a weightIdx below zero makes every
	 * record count with weight 1.
	 */
	private int		targetIdx = -1,	factor1Idx = -1, factor2Idx = -1, weightIdx	= -1;

	private GLESettings gleSettings;

	/**
	 * Number of factor-1 × factor-2 combinations, e.g. 2 and 3 levels give 6. nElemInMatrix is
	 * that times the target category count, and gammaVecSize is that times the target count plus
	 * one.
	 */
	private int		nFactorComb = 0;
	private int		nElemInMatrix = 0;
	private int		gammaVecSize = 0;
	/**
	 * Running sum of accepted weights, truncated to int after each addition in update.
	 */
	private int		nTotalRec = 0;

	/**
	 * Pass limits for the fits. The full fit stops when its log-likelihood moves by less than
	 * tolerValue or the pass count exceeds nMaxIter. The reduced fit uses only nMaxIter and a fall
	 * in value.
	 */
	private int		nMaxIter = 100;
	private double	tolerValue = 1.0E-6d;
	/**
	 * Log-likelihood of the full fit, -1 until computeStatistics runs; the Pre fields hold the
	 * previous pass's value while iterating.
	 */
	private double	llvFull = -1.0d;
	private double	llvFullPre = -1.0d;

	private double	llvReduced = -1.0d;
	private double	llvReducedPre = -1.0d;
	private double	chiSquare = 0.0d;

	/**
	 * Weighted count per target category. It is summed from the cell counts in
	 * initStatisticsOfCommon rather than in update, so it stays zero until a fit runs.
	 */
	private double[] aRecNumByTarget;
	
	/**
	 * Weighted count per factor combination across all target categories, also filled only in
	 * initStatisticsOfCommon.
	 */
	private double[] aRecNumByFacComb;
	
	/**
	 * Weighted count per cell, indexed (f1 · nFactor2Categs + f2) · nTargetCategs + target. With
	 * 2×2 factors and 3 target categories, f1=1, f2=0, target 2 lands at 2 · 3 + 2 = 8.
	 */
	private double[] aRecNumByFacCombAndTarget;
	
	/**
	 * One shift per factor-1 level in the reduced model; only the first nFactor1Categs − 1 are
	 * estimated, so the last stays 0.
	 */
	private double[] aAlphaParams;

	/**
	 * One shift per factor-2 level in the reduced model; only the first nFactor2Categs − 1 are
	 * estimated, so the last stays 0.
	 */
	private double[] aBetaParams;
	
	/**
	 * Ordered thresholds, one fewer than the target categories. Both fits share them, and each fit
	 * re-seeds them from the target totals before it starts.
	 */
	private double[] aPsiParams;
	
	/**
	 * One shift per factor combination in the full model, subtracted from every threshold of that
	 * combination.
	 */
	private double[] aLambdaParams;
	
	/**
	 * Full-model parameter vector: the nTargetCategs − 1 thresholds, then one lambda per
	 * combination. With 3 categories and 4 combinations it has 6 entries.
	 */
	private double[] aBVecFull;
	/** B vector for reduced model */
	private double[] aBVecReduced;
	
	/**
	 * Full-model gradient, laid out like aBVecFull.
	 */
	private double[] aSVecFull;
	/** S vector for reduced model */
	private double[] aSVecReduced;
	
	/**
	 * Full-model Hessian, stored row-major as a square of side nTargetCategs − 1 + nFactorComb.
	 */
	private double[] aHMatFull;
	/** H matrix for reduced model */
	private double[] aHMatReduced;
    
	/**
	 * Cell probabilities in the same order as aRecNumByFacCombAndTarget, taken as differences of
	 * adjacent cumulative values in aGammaParams.
	 */
	private double[] aPiProbs;
	/** all the parameter of the Gamma of saturated model */
	private double[] aGammaParams;
	
	/**
	 * Built from linkFunctionType and distParam in the constructor and again at the start of
	 * computeStatistics; readObject does not rebuild it.
	 */
	private LinkFunction	linkFunction;

	protected LinkFunctionType linkFunctionType = null;
	protected double distParam = Double.NaN;

	public OrdinalMultinomialInteractionDetection(){

	}
	/**
	 * Sizes the count and probability arrays from the category counts. gleSettings must be
	 * non-null, since its link type and distribution parameter are read here. The threshold,
	 * shift, gradient and Hessian arrays are created later by the init methods.
	 */
	public OrdinalMultinomialInteractionDetection(
			int nTargetCategs, 
			int nFactor1Categs, 
			int nFactor2Categs, 
			int targetIdx,
			int factor1Idx,
			int factor2Idx,
			int weightIdx,
			GLESettings gleSettings
			){

		this.nTargetCategs = nTargetCategs;
		this.nFactor1Categs = nFactor1Categs;
		this.nFactor2Categs = nFactor2Categs;
		this.targetIdx = targetIdx;
		this.factor1Idx = factor1Idx;
		this.factor2Idx = factor2Idx;
		this.weightIdx = weightIdx;
		this.gleSettings = gleSettings;

		// Each factor combination owns a block of nTargetCategs + 1 cumulative values: position 0
		// is held at 0, position nTargetCategs at 1, and the rest come from the link. 2×2 factors
		// with 3 target categories give 4 × 4 = 16.
		this.gammaVecSize = nFactor1Categs * nFactor2Categs * (nTargetCategs + 1);

		this.linkFunctionType = this.gleSettings.getLinkFunctionType();
		this.distParam = this.gleSettings.getDistParam();
		this.linkFunction = LinkFunctionFactory.createLinkFunction(this.linkFunctionType, this.distParam);

		this.nFactorComb = this.nFactor1Categs * this.nFactor2Categs;
		this.nElemInMatrix = nFactorComb * this.nTargetCategs;
		this.aRecNumByTarget = new double[this.nTargetCategs];
		this.aRecNumByFacCombAndTarget = new double[this.nElemInMatrix];
		this.aRecNumByFacComb = new double[this.nFactorComb];
		this.aGammaParams = new double[nFactor1Categs * nFactor2Categs * (nTargetCategs + 1)];
		this.aPiProbs = new double[nFactor1Categs * nFactor2Categs * nTargetCategs];
	}
	
	
	
	/**
	 * Update internal statistics based on the record
	 */
	@Override
	public boolean update(double[] record, boolean validateFactorVal) {

		double		targetValue = record[this.targetIdx];
		double		factor1Value = record[this.factor1Idx];
		double		factor2Value = record[this.factor2Idx];
		// A missing weight column means weight 1. A NaN or non-positive weight fails the weight >
		// 0 test below, so the record is rejected.
		double		weight = (weightIdx >= 0 ? record[weightIdx] : 1.0d);
			
		// VERIFY TARGET AND PREDICTOR VALUES
		int targetCateg = (int) targetValue;
		// Casting truncates toward zero, so 2.9 counts as category 2 and -0.5 as category 0.
		int factor1Categ = (int) factor1Value;
		int factor2Categ = (int) factor2Value;
		
		// A record counts only when all three categories lie in range and the weight is positive;
		// the return value tells the caller whether it was counted.
		boolean result = targetCateg >= 0 && targetCateg < nTargetCategs && factor1Categ >= 0&& 
				factor1Categ < nFactor1Categs && factor2Categ >= 0&& factor2Categ < nFactor2Categs && weight > 0.0d;
		
		if (result) {
			// The combination index runs factor 2 fastest, matching the block order used for gamma
			// and pi. f1=1, f2=0 with 2 factor-2 levels gives 2.
			int iFac = factor1Categ * nFactor2Categs + factor2Categ;
	        int iElem = iFac * nTargetCategs + targetCateg;
	        
	        // Adds the weight to the cell; the per-target and per-combination totals are derived
	        // from these cells later.
	        this.aRecNumByFacCombAndTarget[iElem] = (this.aRecNumByFacCombAndTarget[iElem] += weight);
	        // The cast truncates the running total, so adding weight 0.5 to 3 leaves 3.
	        this.nTotalRec = (int)(this.nTotalRec + weight);
		}

		return result;
	}

	@Override
	public double getLFull() {
		return this.llvFull;
	}

	@Override
	public double getLReduced() {
		return this.llvReduced;
	}

	@Override
	public double getChiSquare() {
		return this.chiSquare;
	}




	@Override
	public double computeStatistics() {
		
		// Rebuilt here because readObject restores only the link type and parameter, not the link
		// function object.
		this.linkFunction = LinkFunctionFactory.createLinkFunction(this.linkFunctionType, this.distParam);
		
		// The full fit runs first. The reduced fit then re-seeds the shared thresholds and
		// overwrites aGammaParams and aPiProbs, so afterwards those arrays hold reduced-model
		// values.
		this.llvFull = computeLogLikelihoodValueOfFullModel();
		this.llvReduced = computeLogLikelihoodValueOfReducedModel();
		// Likelihood-ratio statistic; e.g. full -100.0 and reduced -104.5 give 9.0.
		this.chiSquare = 2.0 * (this.llvFull - this.llvReduced);
		
		return getPValue();
	}


	@Override
	public double getPValue() {
		// Interaction degrees of freedom, computed in int and then widened: 3 and 4 levels give 2
		// × 3 = 6. A factor with a single level gives 0, and the result is then missing.
		double dfEffect = (nFactor1Categs - 1) * (nFactor2Categs - 1);
		if (dfEffect <= 0)
		{
			return MissingValue.getMissing();
		}
		else
		{
			double pValue 	= MissingValue.getMissing();

			if (dfEffect > 0) {
				// Upper tail of the chi-square distribution; if the CDF comes back missing, the
				// p-value stays missing.
				double cdf = DistributionFunctions.cdfChi(this.chiSquare, dfEffect);
				if(!MissingValue.isMissing(cdf)) {
					pValue = (1.0 - cdf);
				}
			}
			return pValue;
		}

	}
	/**
	 * Derives target and combination totals from the cell counts and seeds the thresholds from
	 * cumulative target proportions. Both fits call it first, so each starts from the same
	 * thresholds whatever the other left behind.
	 */
	private void initStatisticsOfCommon() {

        int elemIdx = 0;
        double sum = 0.0;
        double total = 0.0;
        // For target t the cells sit at t, t + nTargetCategs, t + 2·nTargetCategs and so on, one
        // per combination, so the inner loop strides by nTargetCategs.
        for (int iTar = 0; iTar < this.nTargetCategs; iTar++) {
            sum = 0.0;            
            elemIdx = iTar;
            for (int iFacComb = 0; iFacComb < this.nFactorComb; iFacComb++) {
                sum += this.aRecNumByFacCombAndTarget[elemIdx];
                elemIdx += this.nTargetCategs;
            }
            this.aRecNumByTarget[iTar] = sum;
            total += sum;
        }
        elemIdx = 0;
        sum = 0.0;
        // Cells of one combination are contiguous, so the running sum is stored and cleared after
        // each run of nTargetCategs cells; with 3 categories that is after indices 2, 5, 8 and so
        // on.
        for (int iElem = 0; iElem < this.nElemInMatrix; iElem++) {
            sum += this.aRecNumByFacCombAndTarget[iElem];
            if (iElem % this.nTargetCategs == this.nTargetCategs - 1) {
                this.aRecNumByFacComb[elemIdx++] = sum;
                sum = 0.0;
            }
        }
        // Threshold k is the link of the cumulative share of categories 0..k: target totals 10,
        // 20, 30 give link(10/60) and link(30/60). The last category gets no threshold because its
        // cumulative share is 1. With no counted records the total is 0 and each share is NaN.
        this.aPsiParams = new double[this.nTargetCategs - 1];
        sum = 0.0;
        for (int i = 0; i < this.nTargetCategs - 1; i++) {
            this.aPsiParams[i] = this.linkFunction.compute((this.aRecNumByTarget[i] + sum) / total);
            sum += this.aRecNumByTarget[i];
        }
		
	}
	
	/**
	 * Starts the full fit with every lambda at 0, so all combinations begin with the same
	 * cumulative probabilities. It then sizes B, S and H and copies the thresholds into the front
	 * of B; the lambda part of B stays 0 to match.
	 */
	public void initStatisticsOfFull() {
        initStatisticsOfCommon();
        this.aLambdaParams = new double[this.nFactorComb];
        MathFun.lRZero(this.aLambdaParams, 0, this.aLambdaParams.length);
        updateGammaVecOfFull();
        updatePiVector();
        this.aBVecFull = new double[this.aPsiParams.length + this.aLambdaParams.length];
        // The side is nFactorComb + nTargetCategs − 1, e.g. 4 + 2 = 6, giving 36 entries.
        this.aHMatFull = new double[(int)Math.pow(this.nFactor1Categs * this.nFactor2Categs + this.nTargetCategs - 1, 2)];
        this.aSVecFull = new double[this.nTargetCategs + this.nFactor1Categs * this.nFactor2Categs - 1];
        arrayCopy(this.aPsiParams, 0, this.aBVecFull, 0, this.aPsiParams.length);
	}
	
	/**
	 * Starts the reduced fit with all alpha and beta at 0. It sizes B, S and H for nTargetCategs −
	 * 1 thresholds, nFactor1Categs − 1 alphas and nFactor2Categs − 1 betas; the last alpha and
	 * beta are left out of B and so remain 0.
	 */
	public void initStatisticsOfReduced() {
        initStatisticsOfCommon();
        this.aAlphaParams = new double[this.nFactor1Categs];
        MathFun.lRZero(this.aAlphaParams, 0, this.aAlphaParams.length);
        this.aBetaParams = new double[this.nFactor2Categs];
        MathFun.lRZero(this.aBetaParams, 0, this.aBetaParams.length);
        updateGammaVecOfReduced();
        updatePiVector();        
        // With 3 target categories and 2 levels per factor this is 2 + 1 + 1 = 4 parameters.
        this.aBVecReduced = new double[this.nTargetCategs + this.nFactor1Categs + this.nFactor2Categs - 3];
        for (int i = 0; i < this.aPsiParams.length; i++) {
            this.aBVecReduced[i] = this.aPsiParams[i];
        }
        this.aHMatReduced = new double[(int)Math.pow(this.nTargetCategs + this.nFactor1Categs + this.nFactor2Categs - 3, 2)];
        this.aSVecReduced = new double[this.nTargetCategs + this.nFactor1Categs + this.nFactor2Categs - 3];
        arrayCopy(this.aPsiParams, 0, this.aBVecFull, 0, this.aPsiParams.length);
	}
	
	
	/**
	 * Fills each combination's block from the thresholds minus the additive shifts of its two
	 * factor levels.
	 */
	private void updateGammaVecOfReduced() {
        resetGammaVec();
        for (int i = 0; i < this.nFactor1Categs; i++) {
            for (int j = 0; j < this.nFactor2Categs; j++) {
                for (int k = 1; k < this.nTargetCategs; k++) {
                    // Block (i, j) starts at (i·nFactor2Categs + j)(nTargetCategs + 1). Positions
                    // 1..nTargetCategs − 1 get inverseLink(psi[k−1] − alpha[i] − beta[j]), while
                    // the two ends keep the 0 and 1 written by resetGammaVec.
                    this.aGammaParams[(i * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k] = 
                    		this.linkFunction.getInverseValue(this.aPsiParams[k - 1] - this.aAlphaParams[i] - this.aBetaParams[j]);
                }
            }
        }
	}
	
    /**
     * Refreshes the cumulative and cell probabilities after the full-model parameters change. It
     * must run before the next gradient or Hessian, because both read aGammaParams and aPiProbs.
     */
    private void updateStatisticsOfFull()
    {
        updateGammaVecOfFull();
        updatePiVector();
    }
	
    /**  update gammaVec
     */
    private void updateGammaVecOfFull() {
    	resetGammaVec();
        for (int i = 0; i < this.nFactor1Categs; i++) {
            for (int j = 0; j < this.nFactor2Categs; j++) {
                for (int k = 1; k < this.nTargetCategs; k++) {
                    // Same layout as the reduced model, but each combination subtracts its own
                    // lambda instead of alpha plus beta.
                    this.aGammaParams[(i * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k] = 
                    		this.linkFunction.getInverseValue(this.aPsiParams[k - 1] - this.aLambdaParams[i * this.nFactor2Categs + j]);
                }
            }
        }
    }
	
    /**
     * Reduced-model counterpart, run after each Newton step so the next pass sees the new
     * probabilities.
     */
    private void updateStatisticsOfReduced()
    {
        updateGammaVecOfReduced();
        updatePiVector();
    }
    
    /**
     * Zeroes the gamma vector and sets the last entry of each factor combination's block to 1.
     */
    private void resetGammaVec()
    {
        MathFun.lRZero(this.aGammaParams, 0, this.gammaVecSize);
        // The 1 goes in the last slot of each block; with 3 target categories that is indices 3,
        // 7, 11 and 15.
        for (int i = this.nTargetCategs; i < this.gammaVecSize; i += this.nTargetCategs + 1)
        {
            this.aGammaParams[i] = 1.0d;
        }
    }
    
    /**  update pi vector
     */
    private void updatePiVector() {
        // Same value as the gammaVecSize field.
        int gammaVecSize = this.nFactor1Categs * this.nFactor2Categs * (this.nTargetCategs + 1);
        MathFun.lRZero(this.aPiProbs, 0, this.aPiProbs.length);
        int count = 0;
        // Skips each block's leading 0, so a block [0, g1, g2, 1] yields g1, g2 − g1 and 1 − g2,
        // and count ends at nFactorComb · nTargetCategs.
        for (int i = 0; i < gammaVecSize; i++) {
            if (i % (this.nTargetCategs + 1) != 0) {
                this.aPiProbs[count++] = this.aGammaParams[i] - this.aGammaParams[i - 1];
            }
        }
    }
    
	// full model
    private double computeLogLikelihoodValueOfFullModel() {
        // Fits the full model by Newton passes and returns its log-likelihood, the sum of count ×
        // log(pi) over all cells.
        double sum = 0.0;
        boolean stop = false;
        int iterCount = 1;
        
        initStatisticsOfFull();
        
        // Each pass computes the gradient and Hessian at the current probabilities, takes one
        // Newton step, refreshes the probabilities and scores them. From the second pass on, a
        // Hessian that cannot be inverted leaves the parameters unchanged, so that pass repeats
        // the previous value and the tolerance test ends the loop.
        while (true) {
        	updateGradientVectorOfFullModel();
            updateHessianMatrixOfFullModel();
            updateBVectorForFull();
            updateStatisticsOfFull();
            sum = 0.0;
            // A zero-count cell adds nothing while its pi is positive. A pi of 0 gives log of
            // −infinity, and 0 times that is NaN.
            for (int i = 0; i < this.aPiProbs.length; i++) {
                sum += Math.log(this.aPiProbs[i]) * this.aRecNumByFacCombAndTarget[i];
            }
            // This tests the value stored by the previous pass, before it is replaced. If that
            // value is missing, the one held in llvFullPre is restored and the loop stops.
            if(MissingValue.isMissing(llvFull)) {
            	this.llvFull = this.llvFullPre;
            	break;
            }
            else {
            	this.llvFullPre = this.llvFull;
	            this.llvFull = sum;
	            // iterCount++ runs only when the tolerance test fails. Starting from 1 with
	            // nMaxIter 100, the limit stops the loop on pass 101.
	            if ((Math.abs(this.llvFull - this.llvFullPre) < this.tolerValue) || iterCount++ > this.nMaxIter) {
	                break;
	            }   
            }

        }
        return this.llvFull;
    }
    
    /**
     * Fits the reduced model with the same pass structure as the full fit, but with no tolerance
     * test; the stop rule is below.
     */
    private double computeLogLikelihoodValueOfReducedModel() {
        boolean stop = false;
        int iterCount = 1;
        double sum = 0.0;
        
        initStatisticsOfReduced();
        
        while (!stop) {
        	updateGradientVectorOfReducedModel();
            updateHessianMatrixOfReducedModel();
            updateBVectorForReduced();
            updateStatisticsOfReduced();
            sum = 0.0;
            for (int i = 0; i < this.aPiProbs.length; i++) {
                sum += Math.log(this.aPiProbs[i]) * this.aRecNumByFacCombAndTarget[i];
            }
            
            // The returned value is that of the last pass, including a pass whose value fell.
            this.llvReducedPre = this.llvReduced;
            this.llvReduced = sum;
            
            // From the second pass on, the loop ends when the value falls. Every pass counts
            // toward the limit, and the loop ends once the pass limit is passed.
            if ((iterCount > 1 && this.llvReduced < this.llvReducedPre) || iterCount++ > this.nMaxIter) {
                stop = true;
            }
        }
        return this.llvReduced;
    }
    
    /**
     * Applies one Newton step: outVec, computed by MathFun.computeSV from the inverted Hessian and
     * the gradient, is subtracted from B, and B is then scattered back into the thresholds and
     * lambdas. When cholInverse reports rank -1, it returns false without touching any parameter.
     */
    private boolean updateBVectorForFull() {
        int rowNum = this.nFactor1Categs * this.nFactor2Categs + this.nTargetCategs - 1;
        // The diagonal of H is copied out and handed to cholInverse along with the matrix; the
        // inverse goes to a separate buffer.
        double[] diagVec = new double[rowNum];
        double[] invMatrix = new double[this.aHMatFull.length];
        for (int i = 0; i < rowNum; i++) {
            diagVec[i] = this.aHMatFull[i * rowNum + i];
        }
        int rank = MathFun.cholInverse(rowNum, this.aHMatFull, 0, diagVec, 0, COMP_TOL, invMatrix, 0);
        if (rank == -1) {
            return false;
        }
        double[] outVec = new double[this.aBVecFull.length];
        MathFun.computeSV(rowNum, invMatrix, 0, this.aSVecFull, 0, outVec, 0);
        for (int i = 0; i < this.aBVecFull.length; i++) {
            this.aBVecFull[i] -= outVec[i];
        }
        
        // The first nTargetCategs − 1 entries of B are thresholds; the rest are lambdas in
        // combination order.
        for(int i = 0; i < this.aPsiParams.length; i++)
        {
            this.aPsiParams[i] = this.aBVecFull[i];
        }
        
        for(int i = 0; i < this.aLambdaParams.length; i++)
        {
            this.aLambdaParams[i] = this.aBVecFull[this.aPsiParams.length + i];
        }
        
        return true;
    }
    
    private boolean updateBVectorForReduced() {
        // Side of the reduced Hessian: thresholds, then factor-1 shifts, then factor-2 shifts,
        // each one short of its level count.
        int rowNum = this.nFactor1Categs + this.nFactor2Categs + this.nTargetCategs - 3;
        double[] diagVec = new double[rowNum];
        double[] invMatrix = new double[this.aHMatReduced.length];
        for (int i = 0; i < rowNum; i++) {
            diagVec[i] = this.aHMatReduced[i * rowNum + i];
        }
        int rank = MathFun.cholInverse(rowNum, this.aHMatReduced, 0, diagVec, 0, COMP_TOL, invMatrix, 0);
        if (rank == -1) {
            return false;
        }
        double[] outVec = new double[this.aBVecReduced.length];
        MathFun.computeSV(rowNum, invMatrix, 0, this.aSVecReduced, 0, outVec, 0);
        for (int i = 0; i < this.aBVecReduced.length; i++) {
            this.aBVecReduced[i] -= outVec[i];
        }
        
        // With 3 target categories and 2 levels each, B is [psi0, psi1, alpha0, beta0]. alpha[1]
        // and beta[1] are never written, so they keep 0 as the reference levels.
        for (int i = 0; i < this.nTargetCategs - 1; i++) {
            this.aPsiParams[i] = this.aBVecReduced[i];
        }
        for (int i = 0; i < this.nFactor1Categs - 1; i++) {
            this.aAlphaParams[i] = this.aBVecReduced[this.nTargetCategs - 1 + i];
        }
        for (int i = 0; i < this.nFactor2Categs - 1; i++) {
            this.aBetaParams[i] = this.aBVecReduced[this.nTargetCategs + this.nFactor1Categs - 2 + i];
        }
        
        return true;
    }
    
    /**
     * Copies copySize values, returning false instead of throwing when either array is null or the
     * range runs past its end. A copySize of 0 copies nothing and returns true.
     */
    private boolean arrayCopy(double[] from, int fromIdx, double[] to, int toIdx, int copySize) {
    	if (from == null || from.length < (fromIdx + copySize) || to == null || to.length < toIdx + copySize) {
    		return false;
    	}
    	try {
    		for (int i = 0; i < copySize; i++) {
    			to[toIdx + i] = from[fromIdx + i];
    		}
    	} catch (Exception e) {
    		return false;
    	}
    	
    	return true;
    }

    /**  
     * Update aSVecFull, the gradient vector of the full model
     */
    private boolean updateGradientVectorOfFullModel() {
        // The gradient layout matches B: threshold entries first, then one entry per combination
        // starting at nTargetCategs − 1.
        for (int i = 0; i < this.nTargetCategs - 1; i++) {
        	this.aSVecFull[i] = compute1stDerivativeValueOfPsi(i);
        }
        for (int i = 0; i < this.nFactor1Categs * this.nFactor2Categs; i++) {
        	this.aSVecFull[i + this.nTargetCategs - 1] = compute1stDerivativeValueOfLambda(i);
        }
        return true;
    }

    /**
     * Derivative of the log-likelihood with respect to threshold k (0-based), summed over every
     * combination. Threshold k reaches only categories k and k + 1, through the cumulative value
     * at block position k + 1, hence the two count/pi terms. Any k past the last threshold returns
     * missing.
     */
    private double compute1stDerivativeValueOfPsi(int k) {
        if (k >= this.nTargetCategs - 1) {
            return MissingValue.getMissing();
        }
        double sum = 0.0;
        for (int i = 0; i < this.nFactorComb; i++) {
            sum += this.linkFunction.get1stDerivativeValue(this.aGammaParams[i * (this.nTargetCategs + 1) + k + 1]) * 
            		(this.aRecNumByFacCombAndTarget[i * this.nTargetCategs + k] / this.aPiProbs[i * this.nTargetCategs + k] - this.aRecNumByFacCombAndTarget[i * this.nTargetCategs + k + 1] / this.aPiProbs[i * this.nTargetCategs + k + 1]);
        }
        return sum;
    }
    
    /**
     * Derivative with respect to one combination's lambda. The first category depends only on
     * block position 1 and the last only on position nTargetCategs − 1. Each middle category k − 1
     * depends on positions k and k − 1. With 2 target categories the middle loop does not run.
     */
    private double compute1stDerivativeValueOfLambda(int iFacComb) {
        double sum = 0.0;
        sum += this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs] / this.aPiProbs[iFacComb * this.nTargetCategs] * 
        		this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + 1]);
        for (int k = 2; k <= this.nTargetCategs - 1; k++) {
            sum += this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + k - 1] / this.aPiProbs[iFacComb * this.nTargetCategs + k - 1] * (
            		this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + k]) -
            		this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + k - 1]));
        }
        sum += -this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + this.nTargetCategs - 1] / this.aPiProbs[iFacComb * this.nTargetCategs + this.nTargetCategs - 1] * 
        		this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + this.nTargetCategs - 1]);
        // Negated because lambda enters every cumulative value with a minus sign, as psi − lambda.
        return sum *= -1.0;
    }
    
    /**
     * Same sum as the lambda derivative, accumulated over every factor-2 level j of factor-1 level
     * i, since alpha[i] shifts all those combinations. It is negated for the same minus sign.
     */
    private double compute1stDerivativeValueOfAlpha(int i) {
        double sum = 0.0;
        for (int j = 0; j < this.nFactor2Categs; j++) {
            int iFac = i * this.nFactor2Categs + j;
            sum += this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + 1]) * 
            		this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs] / this.aPiProbs[iFac * this.nTargetCategs];
            
            for (int k = 2; k <= this.nTargetCategs - 1; k++) {
                sum += (this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]) - 
                		this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k - 1])) *
                		this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k - 1] / this.aPiProbs[iFac * this.nTargetCategs + k - 1];
            }
            
            sum += -this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + this.nTargetCategs - 1]) *
            		this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + this.nTargetCategs - 1] / 
            		this.aPiProbs[iFac * this.nTargetCategs + this.nTargetCategs - 1];
        }
        return sum *= -1.0;
    }
    
    private double compute1stDerivativeValueOfBeta(int j) {
        double sum = 0.0;

        return sum;
    }
    
    /**
     * Hessian matrix of full model
     */
    private boolean updateHessianMatrixOfFullModel() {
        // Fills the full Hessian in three blocks: threshold × threshold, threshold × lambda
        // (written at both mirrored positions), and lambda × lambda. The last block is diagonal
        // because two lambdas never share a cell. With 3 target categories and 4 combinations the
        // side is 6, and the lambdas occupy rows and columns 2 to 5.
        int matrixColNum = this.nFactor1Categs * this.nFactor2Categs + this.nTargetCategs - 1;
        int colNum = this.nTargetCategs - 1;
        int rowNum = colNum;

        // psi
        for (int i = 0; i < rowNum; i++) {
            // compute2ndDerivativeValueOfPsi takes 1-based threshold numbers, hence i + 1 and j +
            // 1. The lower triangle is computed and mirrored.
            for (int j = 0; j < i; j++) {
            	this.aHMatFull[i * matrixColNum + j] = compute2ndDerivativeValueOfPsi(i + 1, j + 1);
            	this.aHMatFull[j * matrixColNum + i] = this.aHMatFull[i * matrixColNum + j];
            }
            this.aHMatFull[i * matrixColNum + i] = compute2ndDerivativeValueOfPsi(i + 1, i + 1);
        }
        
        //PsiAndLambda
        rowNum = this.nTargetCategs - 1;
        colNum = this.nFactor1Categs * this.nFactor2Categs;
        
        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j < colNum; j++) {
            	// compute2ndDerivativeValueOfPsiLambda takes the 0-based threshold and the
            	// combination index; the column offset nTargetCategs − 1 skips the threshold
            	// columns.
            	this.aHMatFull[i * matrixColNum + j + this.nTargetCategs - 1] = compute2ndDerivativeValueOfPsiLambda(i, j);
            	this.aHMatFull[(j + this.nTargetCategs - 1) * matrixColNum + i] = this.aHMatFull[i * matrixColNum + j + this.nTargetCategs - 1];
            }
        }
        
        // Lambda
        colNum = this.nFactor1Categs * this.nFactor2Categs;
        rowNum = colNum;
        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j <= i; j++) {
                if (i != j) {
                	// The chained assignment zeros both mirrored off-diagonal lambda entries.
                	this.aHMatFull[(i + this.nTargetCategs - 1) * matrixColNum + this.nTargetCategs - 1 + j] = 
                	this.aHMatFull[(j + this.nTargetCategs - 1) * matrixColNum + this.nTargetCategs - 1 + i] = 0.0;
                    continue;
                }
                this.aHMatFull[(i + this.nTargetCategs - 1) * matrixColNum + this.nTargetCategs - 1 + i] = compute2ndDerivativeValueOfLambda(i, i);
            }
        }
        return true;
    }
    
	/** Compute 2nd derivative value of Psi
	 */
    private double compute2ndDerivativeValueOfPsi(int idx1, int idx2) {
        // Thresholds more than one apart share no category, so their cross term is 0.
        if (Math.abs(idx1 - idx2) > 1) {
            return 0.0;
        }
        double sum = 0.0;
        if (Math.abs(idx2 - idx1) == 1) {
            // Adjacent thresholds k − 1 and k (1-based) share only category k − 1. That category's
            // count over pi² is weighted by the derivative values at both cumulative positions.
            int k = idx2 > idx1 ? idx2 : idx1;
            for (int iFacComb = 0; iFacComb < this.nFactorComb; iFacComb++) {
                sum += this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + k - 1]) * 
                		this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + k]) * 
                		this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + k - 1] / Math.pow(this.aPiProbs[iFacComb * this.nTargetCategs + k - 1], 2);
            }
        }
        // On the diagonal, threshold idx1 reaches categories idx1 − 1 and idx1 through its single
        // cumulative position idx1.
        if (idx1 == idx2) {
            for (int iFacComb = 0; iFacComb < this.nFactorComb; iFacComb++) {
                double val = this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + idx1]);
                sum += this.linkFunction.get2ndDerivativeValue(this.aGammaParams[iFacComb * (this.nTargetCategs + 1) + idx1]) * 
                		(this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + idx1 - 1] / this.aPiProbs[iFacComb * this.nTargetCategs + idx1 - 1] - 
                		this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + idx1] / this.aPiProbs[iFacComb * this.nTargetCategs + idx1]) - 
                		val * val * (
                				this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + idx1 - 1] / this.aPiProbs[iFacComb * this.nTargetCategs + idx1 - 1] / this.aPiProbs[iFacComb * this.nTargetCategs + idx1 - 1] + 
                				this.aRecNumByFacCombAndTarget[iFacComb * this.nTargetCategs + idx1] / this.aPiProbs[iFacComb * this.nTargetCategs + idx1] / this.aPiProbs[iFacComb * this.nTargetCategs + idx1]
                				);
            }
        }
        return sum;
    }
    
	/**  Compute 2nd derivative value of Lambda within full model
	 */
    private double compute2ndDerivativeValueOfLambda(int idx1, int idx2) {
        // Lambdas of different combinations share no cell, so off-diagonal entries are 0.
        if (idx1 != idx2) {
            return 0.0;
        }
        double sum = 0.0;
        int iElem = idx1 * this.nTargetCategs;
        // Each term is (second-derivative difference × pi − first-derivative difference²) × count
        // / pi² for one category. The first category uses position 1 alone, the last uses position
        // nTargetCategs − 1 alone with negated derivatives, and middle categories use the
        // difference between positions k and k − 1.
        for (int k = 1; k <= this.nTargetCategs; k++) {
            if (k == 1) {
                double mu = this.aGammaParams[idx1 * (this.nTargetCategs + 1) + k];
                sum += (this.linkFunction.get2ndDerivativeValue(mu) * this.aPiProbs[iElem + k - 1] - 
                		Math.pow(this.linkFunction.get1stDerivativeValue(mu), 2.0)) * 
                		this.aRecNumByFacCombAndTarget[iElem + k - 1] / 
                		Math.pow(this.aPiProbs[iElem + k - 1], 2.0);
            } else if (k == this.nTargetCategs) {
                double mu = this.aGammaParams[idx1 * (this.nTargetCategs + 1) + k - 1];
                sum += (-this.linkFunction.get2ndDerivativeValue(mu) * this.aPiProbs[iElem + k - 1] - 
                		Math.pow(-this.linkFunction.get1stDerivativeValue(mu), 2.0)) * 
                		this.aRecNumByFacCombAndTarget[iElem + k - 1] / 
                		Math.pow(this.aPiProbs[iElem + k - 1], 2.0);
            } else {
                double mu1 = this.aGammaParams[idx1 * (this.nTargetCategs + 1) + k - 1];
                double mu2 = this.aGammaParams[idx1 * (this.nTargetCategs + 1) + k];
                sum += ((this.linkFunction.get2ndDerivativeValue(mu2) - this.linkFunction.get2ndDerivativeValue(mu1)) * 
                		this.aPiProbs[iElem + k - 1] - 
                		Math.pow(this.linkFunction.get1stDerivativeValue(mu2) - this.linkFunction.get1stDerivativeValue(mu1), 2.0)) * 
                		this.aRecNumByFacCombAndTarget[iElem + k - 1] / 
                		Math.pow(this.aPiProbs[iElem + k - 1], 2.0);
            }
        }
        return sum;
    }
    
	/**
	 * Cross derivative between threshold k (0-based) and the lambda of combination iFac, over the
	 * two categories k and k + 1 that threshold k bounds. gamma1 is that threshold's own
	 * cumulative value, gamma2 the one below and gamma3 the one above. For k = 0, gamma2 is the
	 * fixed 0; for the last threshold, gamma3 is the fixed 1.
	 */
	private double compute2ndDerivativeValueOfPsiLambda(int k, int iFac) {
        double gamma1 = this.aGammaParams[iFac * (this.nTargetCategs + 1) + k + 1];
        double gamma2 = this.aGammaParams[iFac * (this.nTargetCategs + 1) + k];
        double gamma3 = this.aGammaParams[iFac * (this.nTargetCategs + 1) + k + 2];
        double sum1 = (this.linkFunction.get2ndDerivativeValue(gamma1) * this.aPiProbs[iFac * this.nTargetCategs + k] - 
        		this.linkFunction.get1stDerivativeValue(gamma1) * (this.linkFunction.get1stDerivativeValue(gamma1) - this.linkFunction.get1stDerivativeValue(gamma2))) * 
        		this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k] / Math.pow(this.aPiProbs[iFac * this.nTargetCategs + k], 2.0) * -1.0;
        double sum2 = (this.linkFunction.get2ndDerivativeValue(gamma1) * this.aPiProbs[iFac * this.nTargetCategs + k + 1] - 
        		this.linkFunction.get1stDerivativeValue(gamma1) * (this.linkFunction.get1stDerivativeValue(gamma3) - this.linkFunction.get1stDerivativeValue(gamma1))) * 
        		this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k + 1] / Math.pow(this.aPiProbs[iFac * this.nTargetCategs + k + 1], 2.0);
        return sum1 + sum2;
    }
    
	/**
	 * The reduced gradient layout matches aBVecReduced: thresholds, then nFactor1Categs − 1 alpha
	 * entries from offset nTargetCategs − 1, then beta entries from offset nTargetCategs +
	 * nFactor1Categs − 2.
	 */
	private boolean updateGradientVectorOfReducedModel() {
        for (int i = 0; i < this.nTargetCategs - 1; i++) {
            this.aSVecReduced[i] = compute1stDerivativeValueOfPsi(i);
        }
        for (int i = 0; i < this.nFactor1Categs - 1; i++) {
            this.aSVecReduced[i + this.nTargetCategs - 1] = compute1stDerivativeValueOfAlpha(i);
        }
        for (int j = 0; j < this.nFactor2Categs - 1; j++) {
            this.aSVecReduced[this.nTargetCategs + this.nFactor1Categs - 2 + j] = compute1stDerivativeValueOfBeta(j);
        }
        return true;
	}
	
	/**
	 * Fills the reduced Hessian block by block, writing each off-diagonal value at both mirrored
	 * positions so the matrix stays symmetric for cholInverse. Alpha × alpha and beta × beta
	 * entries are 0 off the diagonal because their helpers return 0 for unequal indices.
	 */
	private boolean updateHessianMatrixOfReducedModel() {
        int matrixColNum = this.nFactor1Categs + this.nFactor2Categs + this.nTargetCategs - 3;
        int colNum = this.nTargetCategs - 1;
        int rowNum = colNum;

        // psi
        for (int i = 0; i < rowNum; i++) {
            // The whole threshold square is filled here; non-adjacent pairs come back as 0.
            for (int j = 0; j < colNum; j++) {
            	this.aHMatReduced[i * matrixColNum + j] = compute2ndDerivativeValueOfPsi(i + 1, j + 1);
            }
        }
        
        double value = 0.0d;
        int    colIdx = 0, rowIdx = 0;
        // PsiAndAlpha
        for (int k = 1; k <= this.nTargetCategs - 1; k++) {
            for (int i = 0; i < this.nFactor1Categs - 1; i++) {
            	rowIdx = k - 1;
            	colIdx = i + this.nTargetCategs - 1; 
            	// k is passed 1-based; row k − 1 is the threshold and column i + nTargetCategs − 1
            	// is the alpha.
            	value = compute2ndDerivativeValueOfPsiAndAlpha(k, i);
            	this.aHMatReduced[rowIdx * matrixColNum + colIdx] = value;
            	this.aHMatReduced[colIdx * matrixColNum + rowIdx] = value;
            }
        }
        // PsiAndBeta
        for (int k = 1; k <= this.nTargetCategs - 1; k++) {
            for (int j = 0; j < this.nFactor2Categs - 1; j++) {
            	rowIdx = k - 1;
            	colIdx = j + this.nTargetCategs - 1 + this.nFactor1Categs - 1;
            	value = compute2ndDerivativeValueOfPsiAndBeta(k, j);
            	this.aHMatReduced[rowIdx * matrixColNum + colIdx] = value;
            	this.aHMatReduced[colIdx * matrixColNum + rowIdx] = value;
            }
        }
        // AlphaAndAlpha
        for (int i1 = 0; i1 < this.nFactor1Categs - 1; i1++) {
            for (int i2 = 0; i2 < this.nFactor1Categs - 1; i2++) {
            	rowIdx = i1 + this.nTargetCategs - 1;
            	colIdx = i2 + this.nTargetCategs - 1;
            	value = compute2ndDerivativeValueOfAlpha(i1, i2);
    			this.aHMatReduced[rowIdx * matrixColNum + colIdx] = value;
    			this.aHMatReduced[colIdx * matrixColNum + rowIdx] = value;
            }
        }
        // AlphaAndBeta
        for (int i = 0; i < this.nFactor1Categs - 1; i++) {
            for (int j = 0; j < this.nFactor2Categs - 1; j++) {
            	rowIdx = i + this.nTargetCategs - 1;
            	colIdx = j + this.nTargetCategs - 1 + this.nFactor1Categs - 1;
            	// Alpha i and beta j jointly reach only the single combination i·nFactor2Categs +
            	// j.
            	value = compute2ndDerivativeValueOfAlphiAndBeta(i, j);
    			this.aHMatReduced[rowIdx * matrixColNum + colIdx] = value;
    			this.aHMatReduced[colIdx * matrixColNum + rowIdx] = value;
            }
        }
        // BetaAndBeta
        for (int j1 = 0; j1 < this.nFactor2Categs - 1; j1++) {
            for (int j2 = 0; j2 < this.nFactor2Categs - 1; j2++) {
            	rowIdx = j1 + this.nTargetCategs - 1 + this.nFactor1Categs - 1;
            	colIdx = j2 + this.nTargetCategs - 1 + this.nFactor1Categs - 1;
            	value = compute2ndDerivativeValueOfBeta(j1, j2);
    			this.aHMatReduced[rowIdx * matrixColNum + colIdx] = value;
    			this.aHMatReduced[colIdx * matrixColNum + rowIdx] = value;
            }
        }
        
        return true;
    }
    
    /**
     * Cross derivative between 1-based threshold k and alpha i, summed over all combinations in
     * factor-1 row i. The first loop covers category k − 1 below the threshold, and the second
     * covers category k above it.
     */
    private double compute2ndDerivativeValueOfPsiAndAlpha(int k, int i) {
        int iFac = 0;
        double sum = 0.0;
        double secondDeri = 0.0;
        double firstDeri1 = 0.0;
        double firstDeri2 = 0.0;
        double firstDeri3 = 0.0;
        double pi1 = 0.0;
        double pi2 = 0.0;
        for (int j = 0; j < this.nFactor2Categs; j++) {
            iFac = i * this.nFactor2Categs + j;
            secondDeri = this.linkFunction.get2ndDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            firstDeri2 = this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            // For k = 1 the lower neighbour is block position 0, held at 0, so its derivative term
            // is taken as 0.
            firstDeri1 = (k == 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k - 1]);
            pi1 = this.aPiProbs[iFac * this.nTargetCategs + k - 1];
            sum += (secondDeri * pi1 - firstDeri2 * (firstDeri2 - firstDeri1)) * this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k - 1] / Math.pow(pi1, 2.0);
        }
        for (int j = 0; j < this.nFactor2Categs; j++) {
            iFac = i * this.nFactor2Categs + j;
            secondDeri = this.linkFunction.get2ndDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            firstDeri2 = this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            // For the last threshold the upper neighbour is the fixed 1 at position nTargetCategs,
            // so its derivative term is taken as 0.
            firstDeri3 = (k == this.nTargetCategs - 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k + 1]);
            pi2 = this.aPiProbs[iFac * this.nTargetCategs + k];
            sum += (secondDeri * pi2 - firstDeri2 * (firstDeri3 - firstDeri2)) * this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k] / Math.pow(pi2, 2.0);
        }
        return sum;
    }
    
    /**
     * Same as the alpha version, but summed down factor-2 column j, i.e. over combinations
     * i·nFactor2Categs + j for every i.
     */
    private double compute2ndDerivativeValueOfPsiAndBeta(int k, int j) {
        int iFac = 0;
        double sum = 0.0;
        double secondDeri = 0.0;
        double firstDeri1 = 0.0;
        double firstDeri2 = 0.0;
        double firstDeri3 = 0.0;
        double pi1 = 0.0;
        double pi2 = 0.0;
        for (int i = 0; i < this.nFactor1Categs; i++) {
            iFac = i * this.nFactor2Categs + j;
            secondDeri = this.linkFunction.get2ndDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            firstDeri2 = this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            firstDeri1 = (k == 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k - 1]);
            pi1 = this.aPiProbs[iFac * this.nTargetCategs + k - 1];
            sum += (secondDeri * pi1 - firstDeri2 * (firstDeri2 - firstDeri1)) * this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k - 1] / Math.pow(pi1, 2.0);
        }
        for (int i = 0; i < this.nFactor1Categs; i++) {
            iFac = i * this.nFactor2Categs + j;
            secondDeri = this.linkFunction.get2ndDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            firstDeri2 = this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k]);
            firstDeri3 = (k == this.nTargetCategs - 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[iFac * (this.nTargetCategs + 1) + k + 1]);
            pi2 = this.aPiProbs[iFac * this.nTargetCategs + k];
            sum += (secondDeri * pi2 - firstDeri2 * (firstDeri3 - firstDeri2)) * this.aRecNumByFacCombAndTarget[iFac * this.nTargetCategs + k] / Math.pow(pi2, 2.0);
        }
        return sum;
    }
    
    /**
     * Diagonal second derivative for alpha i, over all its combinations and all target categories;
     * off-diagonal alpha pairs return 0.
     */
    private double compute2ndDerivativeValueOfAlpha(int i1, int i2) {
        if (i1 != i2) {
            return 0.0;
        }
        double sum = 0.0;
        double secondDeri2 = 0.0;
        double secondDeri1 = 0.0;
        double firstDeri2 = 0.0;
        double firstDeri1 = 0.0;
        double pi = 0.0;
        for (int j = 0; j < this.nFactor2Categs; j++) {
            for (int k = 1; k <= this.nTargetCategs; k++) {
                // At k = nTargetCategs the upper cumulative value is the fixed 1, and at k = 1 the
                // lower one is the fixed 0, so their derivative values are replaced by 0.
                secondDeri2 = (k == this.nTargetCategs) ? 0.0 : this.linkFunction.get2ndDerivativeValue(this.aGammaParams[(i1 * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k]);
                secondDeri1 = (k == 1) ? 0.0 : this.linkFunction.get2ndDerivativeValue(this.aGammaParams[(i1 * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k - 1]);
                firstDeri2 = (k == this.nTargetCategs) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[(i1 * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k]);
                firstDeri1 = (k == 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[(i1 * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k - 1]);
                pi = this.aPiProbs[(i1 * this.nFactor2Categs + j) * this.nTargetCategs + k - 1];
                sum += ((secondDeri2 - secondDeri1) * pi - Math.pow(firstDeri2 - firstDeri1, 2.0)) * this.aRecNumByFacCombAndTarget[(i1 * this.nFactor2Categs + j) * this.nTargetCategs + k - 1] / Math.pow(pi, 2.0);
            }
        }
        return sum;
    }
    
    /**
     * Beta counterpart of the alpha diagonal, summed over the factor-1 levels in column j1.
     */
    private double compute2ndDerivativeValueOfBeta(int j1, int j2) {
        if (j1 != j2) {
            return 0.0;
        }
        double sum = 0.0;
        double secondDeri2 = 0.0;
        double secondDeri1 = 0.0;
        double firstDeri2 = 0.0;
        double firstDeri1 = 0.0;
        double pi = 0.0;
        for (int i = 0; i < this.nFactor1Categs; i++) {
            for (int k = 1; k <= this.nTargetCategs; k++) {
                secondDeri2 = (k == this.nTargetCategs) ? 0.0 : this.linkFunction.get2ndDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j1) * (this.nTargetCategs + 1) + k]);
                secondDeri1 = (k == 1) ? 0.0 : this.linkFunction.get2ndDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j1) * (this.nTargetCategs + 1) + k - 1]);
                firstDeri2 = (k == this.nTargetCategs) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j1) * (this.nTargetCategs + 1) + k]);
                firstDeri1 = (k == 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j1) * (this.nTargetCategs + 1) + k - 1]);
                pi = this.aPiProbs[(i * this.nFactor2Categs + j1) * this.nTargetCategs + k - 1];
                sum += ((secondDeri2 - secondDeri1) * pi - Math.pow(firstDeri2 - firstDeri1, 2.0)) * this.aRecNumByFacCombAndTarget[(i * this.nFactor2Categs + j1) * this.nTargetCategs + k - 1] / Math.pow(pi, 2.0);
            }
        }
        return sum;
    }
    
    private double compute2ndDerivativeValueOfAlphiAndBeta(int i, int j) {
        double sum = 0.0;
        double secondDeri2 = 0.0;
        double secondDeri1 = 0.0;
        double firstDeri2 = 0.0;
        double firstDeri1 = 0.0;
        double pi = 0.0;
        // Same per-category term as the alpha and beta diagonals, for the one combination they
        // share.
        for (int k = 1; k <= this.nTargetCategs; k++) {
            secondDeri2 = (k == this.nTargetCategs) ? 0.0 : this.linkFunction.get2ndDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k]);
            secondDeri1 = (k == 1) ? 0.0 : this.linkFunction.get2ndDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k - 1]);
            firstDeri2 = (k == this.nTargetCategs) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k]);
            firstDeri1 = (k == 1) ? 0.0 : this.linkFunction.get1stDerivativeValue(this.aGammaParams[(i * this.nFactor2Categs + j) * (this.nTargetCategs + 1) + k - 1]);
            pi = this.aPiProbs[(i * this.nFactor2Categs + j) * this.nTargetCategs + k - 1];
            sum += ((secondDeri2 - secondDeri1) * pi - Math.pow(firstDeri2 - firstDeri1, 2.0)) * this.aRecNumByFacCombAndTarget[(i * this.nFactor2Categs + j) * this.nTargetCategs + k - 1] / Math.pow(pi, 2.0);
        }
        return sum;
    }
    
	/**
	 * Writes sizes, column positions, counters and settings, then the three count arrays, the link
	 * type as a string with its parameter, and the cumulative and cell probabilities; readObject
	 * must read them in this order. Thresholds, shifts and chiSquare are not written. On an
	 * instance made by the no-arg constructor and never read, linkFunctionType is null, so
	 * toString throws NullPointerException.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.nTargetCategs);
		dataOutput.writeInt(this.nFactor1Categs);
		dataOutput.writeInt(this.nFactor2Categs);
		dataOutput.writeInt(this.targetIdx);
		dataOutput.writeInt(this.factor1Idx);
		dataOutput.writeInt(this.factor2Idx);
		dataOutput.writeInt(this.weightIdx);
		dataOutput.writeInt(this.nFactorComb);
		dataOutput.writeInt(this.nElemInMatrix);
		dataOutput.writeInt(this.gammaVecSize);
		dataOutput.writeInt(this.nTotalRec);
		dataOutput.writeInt(this.nMaxIter);
		dataOutput.writeDouble(this.tolerValue);
		dataOutput.writeDouble(this.llvFull);
		dataOutput.writeDouble(this.llvReduced);
		
		ACSerializationUtils.writeDoubleArray(this.aRecNumByTarget, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.aRecNumByFacComb, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.aRecNumByFacCombAndTarget, dataOutput);

        ACSerializationUtils.writeString(this.linkFunctionType.toString(),  dataOutput);
        dataOutput.writeDouble(this.distParam);
        
        ACSerializationUtils.writeDoubleArray(this.aGammaParams, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.aPiProbs, dataOutput);
	}
	/**
	 * Reads fields in the order writeObject wrote them and returns this instance. The link
	 * function object is not rebuilt here; computeStatistics builds it from the restored type and
	 * parameter.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.nTargetCategs = dataInput.readInt();
		this.nFactor1Categs = dataInput.readInt();
		this.nFactor2Categs = dataInput.readInt();
		this.targetIdx = dataInput.readInt();
		this.factor1Idx = dataInput.readInt();
		this.factor2Idx = dataInput.readInt();
		this.weightIdx = dataInput.readInt();
		this.nFactorComb = dataInput.readInt();
		this.nElemInMatrix = dataInput.readInt();
		this.gammaVecSize = dataInput.readInt();
		this.nTotalRec = dataInput.readInt();
		this.nMaxIter = dataInput.readInt();
		this.tolerValue = dataInput.readDouble();
		this.llvFull = dataInput.readDouble();
		this.llvReduced = dataInput.readDouble();

		
		this.aRecNumByTarget = ACSerializationUtils.readDoubleArray(dataInput);
		this.aRecNumByFacComb = ACSerializationUtils.readDoubleArray(dataInput);
		this.aRecNumByFacCombAndTarget = ACSerializationUtils.readDoubleArray(dataInput);

        this.linkFunctionType = LinkFunctionType.fromString(ACSerializationUtils.readString(dataInput));
        this.distParam = dataInput.readDouble();
        
        this.aGammaParams = ACSerializationUtils.readDoubleArray(dataInput);
        this.aPiProbs = ACSerializationUtils.readDoubleArray(dataInput);
		
		return this;
	}

	/**
	 * Returns the internal array, so writes by a caller change this object's totals. It is filled
	 * only by a fit or by readObject.
	 */
	public double[] getaRecNumByTarget() {
		return this.aRecNumByTarget;
	}

	public double[] getaRecNumByFacComb() {
		return this.aRecNumByFacComb;
	}

	public double[] getaRecNumByFacCombAndTarget() {
		return this.aRecNumByFacCombAndTarget;
	}

	/**
	 * Cell probabilities of the most recent fit, which after computeStatistics is the reduced
	 * model; the internal array is returned directly.
	 */
	public double[] getaPiProbs() {
		return this.aPiProbs;
	}

	@Override
	public double getDFEffect() {
		return 0.0;
	}

	/**
	 * Per-combination totals; this is the same array that getaRecNumByFacComb returns.
	 */
	@Override
	public double[] getTotalRecordInCell() {
		return this.aRecNumByFacComb;
	}

	/**
	 * Per-cell counts in the layout given at aRecNumByFacCombAndTarget, returned without copying.
	 */
	@Override
	public double[] getRecordCountInCell() {
		return this.aRecNumByFacCombAndTarget;
	}

	@Override
	public double[] getTargetMeans() {
		return null;
	}

	@Override
	public double[] getSSqTarget() {
		return null;
	}
}
