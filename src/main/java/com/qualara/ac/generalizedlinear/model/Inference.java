/*
 * Turns the results of a fitted generalized linear model into per-parameter statistics. Those
 * results are the estimates, the covariance matrix, the dispersion values and the set of
 * non-redundant parameters. The constructor only stores its inputs. A caller then runs either
 * fillParamStats, which uses the covariance matrix for correlations, standard errors, Wald
 * intervals and chi-square tests, or fillParamStatsForLargeP, which records the estimates alone.
 * Both append to one shared list and set the scale and, for the negative binomial, the k
 * statistics, so running a fill method twice duplicates the list entries.
 */
package com.qualara.ac.generalizedlinear.model;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter statistics for Generalized Linear Model.
 *
 */
public class Inference {
    GLESettings settings = null;
    DesignMatrix designMatrix = null;

    /**
     * Filled only by the fill methods, one entry per parameter in index order; it stays empty
     * until one of them runs.
     */
    private List<RegrParameterStats> paramStatsList = new ArrayList<RegrParameterStats>();
    /**
     * Null until a fill method runs.
     */
    private RegrParameterStats scaleParam = null;
    /**
     * Stays null unless the distribution is negative binomial and a fill method has run.
     */
    private RegrParameterStats ancParam = null;

    DenseSymMatrix covMatrix = null;
    DenseSymMatrix corMatrix = null;
    boolean isTransformedScale = true;

    private double estParams[];
    private double phi = 1.0;
    private double k = 1.0;

    /**
     * A set bit marks a parameter as non-redundant and a clear bit marks it redundant; both fill
     * methods set each parameter's redundant flag from the negation of this bit.
     */
    private CCBitSet redun = null;
    /**
     * Read only when the scale or k parameter is estimated by maximum likelihood, and a standard
     * error is derived from it only when it is negative.
     */
    private double secondDerivTau = 0;

    /**
     * Constructor.
     *
     * @param settings
     * @param designMatrix
     * @param covMatrix Asymptotic covariance matrix
     * @param phi Dispersion parameter of tau scale
     * @param k  Dispersion parameter for negative binomial of tau scale
     * @param secondDerivTau Second derivative with respect to tau (for MLE parameters)
     * @param estParams Estimated parameters
     * @param redun Redunduncy information
     */
    public Inference(GLESettings settings, DesignMatrix designMatrix, DenseSymMatrix covMatrix,
            double phi, double k, double secondDerivTau,
            double[] estParams, CCBitSet redun) {
        this.settings = settings;
        this.designMatrix = designMatrix;
        this.isTransformedScale = settings.isTransformEffects();
        this.covMatrix = covMatrix;
        this.phi = phi;
        this.k  = k;
        this.secondDerivTau = secondDerivTau;
        this.estParams = estParams;
        this.redun = redun;
    }

    /**
     * Fill RegrParameterStats with the estimates only, without covariance based statistics
     */
    public void fillParamStatsForLargeP() {
        int paramNum = designMatrix.getNFixedParameters();
        // For nominal and ordinal models every estimated value gets an entry, not just the fixed
        // parameters counted by the design matrix.
        if (settings.getDistributionType().equals(DistributionType.NOMINAL) || settings.getDistributionType().equals(DistributionType.ORDINAL))
            paramNum = this.estParams.length;
        int iPar = 0;
        for (iPar=0; iPar<paramNum; ++iPar) {
            RegrParameterStats paramStats = new RegrParameterStats();
            this.paramStatsList.add(paramStats);

            // Parameter estimate
            double parEst = this.estParams[iPar];
            paramStats.setRedundantFlag(!redun.isIn(iPar));
            paramStats.setParameterIndex(iPar);
            
            // Redundant parameters are reported with an estimate of 0, so the check below never
            // gives them a degree of freedom.
            if (!redun.isIn(iPar)) {
            	parEst = 0.0; // redundant
            }
            // A parameter whose estimate is exactly zero keeps the default degrees of freedom of
            // RegrParameterStats.
            if (parEst != 0.0) {
                paramStats.setDegreeFreedom(1);
            }
            paramStats.setParameterEstimate(parEst);
        }
        this.scaleParam = new RegrParameterStats();
        this.scaleParam.setParameterEstimate(phi);
        if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL) {
        	this.ancParam = new RegrParameterStats();
        	this.ancParam.setParameterEstimate(k);
        }

    }
        
    /**
     * Fill RegrParameterStats
     */
    public void fillParamStats() {        
        // A correlation entry is missing when its row or column parameter is redundant, or when
        // either diagonal variance is judged almost zero by Power.almostEqual. Otherwise it is
        // cov/(sd_r*sd_c); for example, a covariance of 0.5 with variances 1 and 4 gives 0.5/(1*2)
        // = 0.25.
        this.corMatrix = new DenseSymMatrix(this.covMatrix.getNRows());
        for (int iR=0; iR<this.covMatrix.getNRows(); ++iR) {
            for (int iC=0; iC<this.covMatrix.getNRows(); ++iC) {
            	if ((!this.redun.isIn(iR)) || (!this.redun.isIn(iC))) {
                    this.corMatrix.setElem(iR, iC, MissingValue.getMissing());
                    continue;
            	}
                if (Power.almostEqual(this.covMatrix.getElem(iR, iR), 0., 10.0)
                        || Power.almostEqual(covMatrix.getElem(iC, iC), 0., 10.0))
                    this.corMatrix.setElem(iR, iC, MissingValue.getMissing());
                else {
                    double corElem = this.covMatrix.getElem(iR, iC) / (Math.sqrt(this.covMatrix.getElem(iR, iR)) * Math.sqrt(this.covMatrix.getElem(iC, iC)));
                    this.corMatrix.setElem(iR, iC, corElem);
                }
            }
        }
        // Calculate the percentile point of (1+Confidence Level)/2
        double confLevel = this.settings.getConfidenceLevel();
        // Two-sided normal quantile: a confidence level of 0.95 gives prob 0.975 and a percentile
        // of about 1.96.
        double prob = 0.5 + confLevel/2.0;
        double percentile = DistributionFunctions.idfNorm(prob, 0.0, 1);

        // The number of entries comes from the covariance matrix size, so estParams must hold at
        // least that many values.
        int paramNum = this.corMatrix.getNRows();
		int iPar = 0;
        for (iPar=0; iPar<paramNum; ++iPar) {
            RegrParameterStats paramStats = new RegrParameterStats();
            this.paramStatsList.add(paramStats);

            // Parameter estimate
            double parEst = this.estParams[iPar];
            paramStats.setParameterIndex(iPar);
            paramStats.setParameterEstimate(parEst);
            paramStats.setRedundantFlag(!redun.isIn(iPar));

            if (!redun.isIn(iPar)) {
            	paramStats.setStandardError(MissingValue.getMissing());
            	paramStats.setConfIntervalLower(MissingValue.getMissing());
            	paramStats.setConfIntervalUpper(MissingValue.getMissing());
            	paramStats.setChiSqurareStat(MissingValue.getMissing());
            	paramStats.setDegreeFreedom(MissingValue.getMissing());
            	paramStats.setSignificance(MissingValue.getMissing());
            }
            else {
            	double stdErr = MissingValue.getMissing();
            	// A non-redundant parameter whose estimate is exactly zero gets only its index,
            	// estimate and flag; its other statistics keep their RegrParameterStats defaults.
            	if(parEst != 0.0) {
            		double variance = this.covMatrix.getElem(iPar, iPar);
            		// A negative variance gives a missing standard error, which in turn leaves the
            		// interval bounds missing and skips the chi-square test.
            		if(variance<0.0) {
            			stdErr =MissingValue.getMissing();
            		} else {
            			stdErr = Math.sqrt(variance);
            		}
            		paramStats.setStandardError(stdErr);

            		// Confidence interval
            		double upper = MissingValue.getMissing();
            		double lower = MissingValue.getMissing();
            		if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(percentile)) {
            			double halfInt = stdErr * percentile;
            			upper = parEst + halfInt;
            			lower = parEst - halfInt;
            		}
            		paramStats.setConfIntervalUpper(upper);
            		paramStats.setConfIntervalLower(lower);
            		
            		// Exponentiated bounds that overflow are clamped to Double.MAX_VALUE so the
            		// stored value stays finite.
            		double expval = Math.exp(upper);
            		if(Double.isInfinite(expval)) {
            			expval = Double.MAX_VALUE;
            		}
            		paramStats.setExpConfIntervalUpper(expval);
            		expval = Math.exp(lower);
            		if(Double.isInfinite(expval)) {
            			expval = Double.MAX_VALUE;
            		}
            		paramStats.setExpConfIntervalLower(expval);
            		
            		// chi-square statistics and significance
            		double chiSquareStat = MissingValue.getMissing();
            		double sig = MissingValue.getMissing();
            		// Wald chi-square on one degree of freedom: an estimate of 2 with standard
            		// error 1 gives 4 and a significance of 1 - cdf, about 0.0455.
            		if (!MissingValue.isMissing(stdErr) && stdErr > 0.0) {
            			chiSquareStat = (parEst/stdErr) * (parEst/stdErr);
            			sig = DistributionFunctions.cdfChi(chiSquareStat, 1);
            			sig = 1.0 - sig;
            		}
            		paramStats.setChiSqurareStat(chiSquareStat);
            		paramStats.setSignificance(sig);
            		paramStats.setDegreeFreedom(1);
            	}
            }
        }
        this.scaleParam = new RegrParameterStats();
        this.scaleParam.setParameterEstimate(this.phi);
        if(settings.getScaleParaEstType() == ScaleParaEstType.MLE) {
        	// The standard error on the tau scale is sqrt(-1/secondDerivTau), and multiplying by
        	// phi gives the reported error. The interval multiplies and divides phi by exp(se*z),
        	// so it stays positive whenever phi is positive. For example, phi 2, se 0.1 and z 1.96
        	// give a factor of about 1.217, an interval of 1.644 to 2.433 and a reported error of
        	// 0.2.
        	if(this.secondDerivTau<0.0) {
        		double stdErr = Math.sqrt(-1.0/this.secondDerivTau);
        		this.scaleParam.setStandardError(stdErr*this.phi);
        		// Confidence interval
        		double upper = MissingValue.getMissing();
        		double lower = MissingValue.getMissing();
        		if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(percentile)) {
        			double halfInt = Math.exp(stdErr * percentile);
        			upper = this.phi * halfInt;
        			lower = this.phi / halfInt;
        		}
        		this.scaleParam.setConfIntervalUpper(upper);
        		this.scaleParam.setConfIntervalLower(lower);
        	} else {
        		this.scaleParam.setStandardError(MissingValue.getMissing());
        		this.scaleParam.setConfIntervalUpper(MissingValue.getMissing());
        		this.scaleParam.setConfIntervalUpper(MissingValue.getMissing());
            }
         }
        // The k statistics reuse the same secondDerivTau as the scale parameter and are built the
        // same way, scaled by k instead of phi.
        if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL) {
        	this.ancParam = new RegrParameterStats();
        	this.ancParam.setParameterEstimate(this.k);
	        if(settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
	        	if(this.secondDerivTau<0.0) {
	        		double stdErr = Math.sqrt(-1.0/this.secondDerivTau);
	        		this.ancParam.setStandardError(stdErr*this.k);
	          		// Confidence interval
	        		double upper = MissingValue.getMissing();
	        		double lower = MissingValue.getMissing();
	        		if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(percentile)) {
	        			double halfInt = Math.exp(stdErr * percentile);
	        			upper = this.k * halfInt;
	        			lower = this.k / halfInt;
	        		}
	        		this.ancParam.setConfIntervalUpper(upper);
	        		this.ancParam.setConfIntervalLower(lower);
	        	} else {
	        		this.ancParam.setStandardError(MissingValue.getMissing());
	        		this.ancParam.setConfIntervalUpper(MissingValue.getMissing());
	        		this.ancParam.setConfIntervalUpper(MissingValue.getMissing());
	            }
	        }
        }
    }

    public DesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    /**
     * Returns the internal list itself, so entries added by later fill calls show up in it.
     */
    public List<RegrParameterStats> getParamStatsList() {
        return paramStatsList;
    }

    public DenseSymMatrix getCovMatrix() {
        return covMatrix;
    }

    /**
     * Null until fillParamStats runs; fillParamStatsForLargeP does not build it.
     */
    public DenseSymMatrix getCorMatrix() {
        return corMatrix;
    }
    
    /**
     * Get estimated beta
     * @return estimated parameters without the trailing scale or k parameter
     */
    public double[] getBeta() {
       	// When phi or k is estimated, its value is the last element of estParams and is left out
       	// of a new copy. Otherwise the stored array itself is returned, so a caller's changes
       	// reach this object.
       	if(this.settings.isEstPhi() || this.settings.isEstNegbinK()) {
    		double[] beta = new double[this.estParams.length-1];
    		for(int i=0;i<beta.length;++i) {
    			beta[i] = this.estParams[i];
    		}
    		return beta;
    	} else
    		return this.estParams;
    }
       
    public boolean isTransformedScale() {
        return this.isTransformedScale;
    }

    /**
     * Get redundency information
     * @return redundency information of the beta parameters
     */
    public CCBitSet getRedundency() {
    	// The same trimming as getBeta: bits 0 to length-2 are copied into a new set when phi or k
    	// is estimated; otherwise the stored set itself is returned.
    	if(this.settings.isEstNegbinK() || this.settings.isEstPhi()) {
    		CCBitSet betaRedun = new CCBitSet(this.estParams.length-1);
    		for(int i=0;i<betaRedun.size();++i) {
    			betaRedun.set(i, redun.get(i));
    		}
    		return betaRedun;
    	} else
    		return this.redun;
    }
    
    /**
     * Get statistics of scale parameter( NormalInverseGaussian, Gamma)
     * @return scale parameter statistics
     */
    public RegrParameterStats getScaleParamStats(){
    	return this.scaleParam;
    }
    
    
    /**
     * Get statistics of Negative Binomial distribution k parameter
     * @return K parameter statistics
     */
    public RegrParameterStats getAncParamStats(){
    	return this.ancParam;
    }
}
