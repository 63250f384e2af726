package com.qualara.ac.generalizedlinear.model;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;

/**
 * This class adapts y value, y offset and link function for the design matrix 
 * designMatrix and assistant GLM settings.
 *
 */
public class YAdapter {
	private GLESettings settings;
	private boolean isBinomial;
	private int dependent;
	private DependentType depType;
	
	private int offsetVar;
	private double offsetVal;
	
	private int trialsVar;
	private double trialsVal = 1.0;
	
	private int frqWgtVar;
	private int regWgtVar;

	private DesignMatrix designMatrix;
	
	private int nFixedEffects;
	private int nFixedParams;
	private double[] beta;
	
	private LinkFunction linkFunction;
	
	private int dependNumCats;
	
	private boolean bNormalizeX = true;
	private boolean bNormalizeY = false;
	
	private int[] nonZeroInds = null;
	private double[] nonZeroVals = null;
	
	private double depMean = 0;
	
	/**
	 * Construct YAdapter based on the given GLESettings, DesignMatrix and current predict values beta.
	 *
	 * @param settings
	 * @param designMatrix
	 * @param beta
	 */
	public YAdapter(GLESettings settings, DesignMatrix designMatrix, double[] beta) {
		this.settings = settings;
		this.designMatrix = designMatrix;
		this.beta = beta;
		
		this.depMean = designMatrix.getFactorTables().getDepMean();
		
		DistributionType distributionType = settings.getDistributionType();
		double distParam = settings.getDistParam();
		LinkFunctionType linkFunctionType = settings.getLinkFunctionType();
		double linkParam = settings.getLinkParam();
		isBinomial = (distributionType==DistributionType.BINOMIAL);
		dependent = settings.getDependent();
		depType = settings.getDependentType();
		offsetVar = settings.getOffsetField();
		trialsVar = settings.getTrialsField();
		trialsVal = settings.getTrialsVal();
		frqWgtVar = settings.getFrequencyWeightVar();
		regWgtVar = settings.getRegrWeightVar();
		
		double param = distParam;
		if(linkFunctionType==LinkFunctionType.POWER || linkFunctionType==LinkFunctionType.ODDS_POWER ) {
			param = linkParam;
		}
		if( distributionType == DistributionType.NEG_BINOMIAL 
				&& settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE && beta != null) {
			// With MLE estimation of the negative binomial k, the last beta element is k and
			// replaces the distribution parameter, overriding a power link parameter.
			param  = beta[beta.length-1];
		}
		linkFunction = LinkFunctionFactory.createLinkFunction(linkFunctionType, param);
		
		nFixedEffects = designMatrix.getNFixedEffects();
		nFixedParams = designMatrix.getNFixedParameters();
		int[] depCats = designMatrix.getDepVarsCategories();
		// Only the first dependent variable's category count is used; -1 marks no categorical
		// dependent.
		if(depCats!=null && depCats.length>0) {
			dependNumCats = depCats[0];
		} else {
			dependNumCats = -1;			
		}
		
		bNormalizeX = settings.isTransformEffects();
		// The response is centred on its mean only for a normal distribution with identity link,
		// transformed effects and an intercept.
		if(settings.getDistributionType()==DistributionType.NORMAL
			&& settings.getLinkFunctionType()==LinkFunctionType.IDENTITY	
			&& bNormalizeX && settings.isIntercept()	) {
			bNormalizeY = true;
		}
		

		// The buffers hold one slot per fixed effect plus one and are reused by every computeMu
		// and ordinal call, so they are not safe for concurrent use.
		nonZeroInds = new int[designMatrix.getNFixedEffects() + 1];
		nonZeroVals = new double[designMatrix.getNFixedEffects() + 1];
	
	}
	
	/**
	 * Reset transformation to false
	 */
	public void resetTransformation() {
		this.bNormalizeX = false;
		this.bNormalizeY = false;
	}
	
	/**
	 * Compute mu value based on the record rec
	 * @param rec
	 * @return mu value
	 */
	public double computeMu(double[] rec) {
		designMatrix.expandRowXY(rec, this.nonZeroInds, this.nonZeroVals, this.bNormalizeX, this.bNormalizeY);
		return computeMu(this.nonZeroInds, this.nonZeroVals, rec, false);
	}
	
	/**
	 * Compute mu value based on the predict values ind, val and non-predict value rec
	 * @param ind
	 * @param val
	 * @param rec
	 * @param isComputeInitVal
	 * @return mu value
	 */
	public double computeMu(int[] ind, double[] val, double[] rec, boolean isComputeInitVal) {
		double y = 0;
		y = getY(rec);
		double offset = getOffsetVal(rec);
		double mu = y;
		if(isComputeInitVal) {
			if(isBinomial) {
				double mi = 1.0;
				switch(depType) {
				case EVENTS_CONSTANT:
					mi = this.trialsVal;
					break;
				case EVENTS_TRIALS:
					// There is no break here, so this case falls through to default, which also
					// only breaks.
					mi = rec[this.trialsVar];
				default:
					break;
				}
				// Starting mean is pulled off 0 and 1, e.g. y = 0 with mi = 1 gives 0.25.
				mu = (y*mi + 0.5)/(mi+1.0);
			}
		} else {
			// Mismatched index and value arrays yield a missing mu instead of an exception.
			if(ind.length != val.length)
				return MissingValue.getMissing();
			double sum = 0.0;
			int i = 0;
			for(i=0;i<this.nFixedEffects;++i) {
				sum += beta[ind[i]]*val[i];
			}
			sum += offset;
			mu = this.linkFunction.getInverseValue(sum);
		}
		return mu;
	}
	
	/**
	 * @see YAdapter#computeMu(int[], double[], double[], boolean)
	 * @param ind
	 * @param val
	 * @param rec
	 * @return mu value
	 */
	public double computeMu(int[] ind, double[] val, double[] rec) {
		return computeMu(ind, val, rec, false);
	}
	
	/**
	 * Compute Gamma array based on the non-predict value rec and the given parameters params
	 * @param rec
	 * @param params
	 * @param gamma
	 */
	public void computeGammaArrForOrdinal(double[] rec, double[] params, double[] gamma) {
		designMatrix.expandRowXY(rec, this.nonZeroInds, this.nonZeroVals, this.bNormalizeX, false);	
		computeGammaArrForOrdinal(this.nonZeroInds, this.nonZeroVals, rec, params, gamma);
	}

	/**
	 * Compute Gamma array based on the non-predict value rec and current status beta
	 * @param rec
	 * @param gamma
	 */
	public void computeGammaArrForOrdinal(double[] rec, double[] gamma) {
		computeGammaArrForOrdinal(rec, this.beta, gamma);
	}

	
	/**
	 * Compute Gamma array based on the given predict values ind, val and non-predict value rec
	 * @param ind
	 * @param val
	 * @param rec
	 * @param params
	 * @param gammaArr
	 */
	public void computeGammaArrForOrdinal(int[] ind, double[] val, double[] rec, double[] params, double[] gammaArr) {
		if(ind.length != val.length || gammaArr.length != this.dependNumCats-1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
		double offset = getOffsetVal(rec);
		double sum = offset;
		// the first dependNumCats-1 parameters are the thresholds
		for(int i=0;i<this.nFixedEffects;++i) {
			// Covariate effects are subtracted from the thresholds, and their parameters come
			// after the dependNumCats-1 thresholds.
			sum -= params[this.dependNumCats-1+ind[i]]*val[i];
		}
		for(int i=0;i<gammaArr.length;++i) {
			// Gamma values are cumulative probabilities, one per threshold.
			gammaArr[i] = this.linkFunction.getInverseValue(params[i]+ sum);
		}
	}
	
	/**
	 * Compute probabilities array of ordinal multinomial by Gamma array
	 * @param gammaArr
	 * @param probArr
	 */
	public void computeProbArrForOrdinal(double[] gammaArr, double[] probArr) {
		if(gammaArr.length != probArr.length-1 ) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
		// Category probabilities are differences of consecutive cumulative values, with the last
		// taking 1 minus the final gamma.
		for(int i=0;i<probArr.length;++i) {
			double pi = 0.0;
			if(i==0) {
				pi = gammaArr[i];
			} else if(i==probArr.length-1) {
				pi = 1.0-gammaArr[i-1];
			} else {
				pi = gammaArr[i] - gammaArr[i-1];
			}
			probArr[i] = pi;
		}
	}
	
	/**
	 * Compute probabilities array of nominal multinomial by an non-predict value rec
	 * @param rec
	 * @param probArr
	 */
	public void computeProbArrForNominal(double[] rec, double[] probArr) {
		Tuple2<int[], double[]> tuple = this.designMatrix.expandRowX(rec, this.bNormalizeX);
		computeProbArrForNominal(tuple.first, tuple.second, rec, this.beta, probArr);
	}
	
	/**
	 * Compute probabilities array of  nominal multinomial by an non-predict value rec and predict values ind and val
	 * @param ind
	 * @param val
	 * @param rec
	 * @param params
	 * @param probArr
	 */
	public void computeProbArrForNominal(int[] ind, double[] val, double[] rec, double[] params, double[] probArr) {
		if(ind.length != val.length || probArr.length != this.dependNumCats ) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
		double offset = getOffsetVal(rec);
		double[] xbetaVec = new double[this.dependNumCats-1];
		for(int i=0;i<this.dependNumCats-1;++i) {
			xbetaVec[i] = 0.0;
			for(int j=0;j<this.nFixedEffects;++j) {
				// parameters of category i start at nFixedParams*i
				xbetaVec[i] += params[ind[j]+this.nFixedParams*i]*val[j];
			}
		}
		double sum = 0.0;
		// The last category is the reference with a linear predictor of 0, so the probabilities
		// sum to 1; e.g. three categories with predictors 0 and 0 give 1/3 each.
		for(int i=0;i<this.dependNumCats-1;++i) {
			sum += Math.exp(xbetaVec[i] + offset);
		}
		for(int i=0;i<this.dependNumCats-1;++i) {
			probArr[i] = Math.exp(xbetaVec[i] + offset)/(1.0+sum);
		}
		probArr[this.dependNumCats-1] = 1.0/(1.0+sum);
	}
	
	/**
	 * Get dependent variable value
	 * 
	 * @param rec
	 * @return Dependent variable value
	 */
	public double getY(double[] rec) {
		double y=0;
		if(settings.getDistributionType() == DistributionType.BINOMIAL) {
			if (depType == DependentType.EVENTS_TRIALS){ 
				// For binomial events/trials the response is a proportion; a zero trials value
				// divides by zero.
				y = rec[dependent]/rec[this.trialsVar];
			}
			else if(depType == DependentType.EVENTS_CONSTANT) {
				y = rec[dependent]/this.trialsVal;
			}else{
				y = rec[dependent];
			}
		} else {
			y = rec[dependent];
		}

		if(bNormalizeY) { // normal, identity
			y -= this.depMean;
		}
		return y;
		
	}
	
	/**
	 * Get current offset value
	 * 
	 * @param rec
	 * @return offset value
	 */
	public double getOffsetVal(double[] rec) {
		double result = this.offsetVal; 
		if(this.offsetVar>=0) {
			result = rec[this.offsetVar];
		}
		// The centring subtracts the mean from the offset too, so the offset plus linear predictor
		// matches the centred response.
		if(this.bNormalizeY && this.settings.isIntercept()) {
			result -= this.depMean;
		}
		return result;
	}
	
	public double getFrequencyWeight(double[] rec) {
		double result = 1.0;
		if(this.frqWgtVar>=0) {
			result = rec[this.frqWgtVar];
		}
		return result;
	}
	
	public double getRegressionWeight(double[] rec) {
		double result = 1.0;
		if(this.regWgtVar>=0) {
			result = rec[this.regWgtVar];
		}
		return result;
		
	}
	/**
	 * Get trial parameter value
	 * @param rec
	 * @return trial parameter value
	 */
	public double getTrial(double[] rec) {
		double result = 1.0;
		if(settings.getDistributionType() == DistributionType.BINOMIAL) {
			if (depType == DependentType.EVENTS_TRIALS)
				result = rec[this.trialsVar];
			else
				result *= this.trialsVal;
		}
		return result;
	}
	
	public double getYMean() {
		return this.depMean;
	}
}
