/*
 * Accumulates a negated log-likelihood, and on request its gradient and Hessian, over survival
 * records for a left-truncated parametric model with a Gamma or inverse Gaussian frailty. The
 * constructor checks the parameter count against the design matrix, reads sigma and theta from the
 * tail of the parameters, and picks one RLTDistFunc for the distribution and frailty pair.
 * updateForIterator passes each record to updateForRecord, which builds the record's linear
 * predictor from the expanded design row, hands it to the distribution function with the record's
 * times and status, and adds the results into the inherited accumulators. The sign change runs
 * once, after the last record.
 */
package com.qualara.ac.paramregresmodel.accumstats;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaExponential;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaLogLogistic;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaLogNormal;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaWeibull;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianExp;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianLogLogistic;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianLogNormal;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianWeibull;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.FrailtyDistribution;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 *<pre>
 * Random Left Truncation  proportional Accumstats
 * support Gamma and InverseGaussion frailty distribution
 *</pre>
 */
public class RLTAccumStats extends BaseAccumStats {

	private static final long serialVersionUID = 7367329613877603645L;

	/**
	 * Private copy of the estimation parameters: index 0 is the intercept, the design coefficients
	 * follow, and the tail holds sigma (unless exponential) and theta.
	 */
	protected double[] estParams = null;
	
	/**
	 * Set of design indexes kept in the model; when it is null, every expanded effect of a record
	 * is used.
	 */
	protected CCBitSet redun = null;

	protected LiteDesignMatrix designMatrix = null;
	
	/**
	 * Chosen once in the constructor and reused for every record; for each record update is called
	 * first, then computeLL and, depending on compIndicator, computeGradient and computeHessian.
	 */
	protected RLTDistFunc distributionFunc = null;
	
	protected double tolerance = 0.0;
	
	protected FrailtyDistribution frailtyDist = null;
	
	protected int timeIndex = -1;
	
	protected int statusIndex = -1;
	
	protected int[] predIndexes = null;
	
	/**
	 * sigma and theta are fixed in the constructor and are the same for every record of the pass.
	 */
	private double sigma = Double.NaN;
	
	private double theta = Double.NaN;
	
	private static final Logger log = Logger.getLogger(RLTAccumStats.class);

	public RLTAccumStats(PRMSettings settings, VarList varList, double[] estimationParams,
			int compIndicator, CCBitSet redun) {
		super(estimationParams.length, compIndicator);
		final DistributionType distributionType = settings.getDistType();
		this.redun = redun;
		designMatrix = PRMUtility.createDesignMatrix(varList, settings);
		if (null != designMatrix) {
			if(distributionType != DistributionType.EXPONENTIAL ) {
				// The parameter vector must be the design parameters plus sigma and theta. The
				// exponential fit has no sigma, so its vector has only one extra parameter.
				if(nEstParams != designMatrix.getNParameters() + 2) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
			} else {
				if(nEstParams != designMatrix.getNParameters() + 1) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
			}
			estParams = new double[nEstParams];
			MathFun.dCopy(estimationParams, estParams);
			// Example: with 3 design parameters a Weibull fit has 5 estimates, so sigma is
			// estParams[3] and theta is estParams[4]; an exponential fit has 4 and theta is
			// estParams[3].
			if(distributionType != DistributionType.EXPONENTIAL) {
				sigma = estParams[estParams.length - 2];
				theta = estParams[estParams.length - 1];
			} else {
				sigma = 1d;
				// theta, the frailty parameter, is always last. sigma is fixed at 1 for the
				// exponential fit.
				theta = estParams[estParams.length - 1];
			}
			tolerance = settings.getTolerance();
			timeIndex = settings.getBeginFieldIndex();
			statusIndex = settings.getStatusFieldIndex();
			predIndexes = settings.getPredictorFieldIndexes();
			frailtyDist = settings.getFrailtyDist();
			// If the frailty or distribution matches none of these branches, distributionFunc
			// stays null and updateForRecord will fail.
			if(DistributionType.WEIBULL == distributionType) {
				if(frailtyDist == FrailtyDistribution.Gamma) {
					distributionFunc = new RLTGammaWeibull();
				} else if(frailtyDist == FrailtyDistribution.InverseGaussian) {
					distributionFunc = new RLTInverseGaussianWeibull();
				}
			} else if(DistributionType.EXPONENTIAL == distributionType) {
				if(frailtyDist == FrailtyDistribution.Gamma) {
					distributionFunc = new RLTGammaExponential();
				} else if(frailtyDist == FrailtyDistribution.InverseGaussian) {
					distributionFunc = new RLTInverseGaussianExp();
				}
			} else if(DistributionType.LOGLOGISTIC == distributionType) {
				if(frailtyDist == FrailtyDistribution.Gamma) {
					distributionFunc = new RLTGammaLogLogistic();
				} else if(frailtyDist == FrailtyDistribution.InverseGaussian) {
					distributionFunc = new RLTInverseGaussianLogLogistic();
				}
			} else if(DistributionType.LOGNORMAL == distributionType) {
				if(frailtyDist == FrailtyDistribution.Gamma) {
					distributionFunc = new RLTGammaLogNormal();
				} else if(frailtyDist == FrailtyDistribution.InverseGaussian) {
					distributionFunc = new RLTInverseGaussianLogNormal();
				}
			}
			
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	public void updateForIterator(RecordIterator recordIterator) {
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			updateForRecord(record);
		}
		// The sign change is applied once, after every record has been added.
		changeSign();
	}
	
	private void updateForRecord(Record record) {
		// expandRowX reads predictor values by their field position, so the array spans the whole
		// record and slots of non-predictor fields stay NaN.
		double[] predRecord = ArrayUtils.newArray(Double.NaN,
				record.getNumFields());
		for (int i = 0; i < predIndexes.length; i++) {
			predRecord[predIndexes[i]] = FuncCompUtil.recPredictorTransfer(record
					.getField(predIndexes [i]));
		}
		
		// Fresh arrays are allocated for each record, so nothing is shared between records.
		int[] nonZeroIndsTemp = ArrayUtils.newArray(-1, designMatrix.getModelEffects().size());
		double[] nonZeroValsTemp = ArrayUtils.newArray(Double.NaN, designMatrix.getModelEffects().size());
		
		// result is checked only after the de-redun step; when the expansion fails, the record
		// adds nothing to any accumulator.
		final boolean result = designMatrix.expandRowX(predRecord, nonZeroIndsTemp, nonZeroValsTemp);
		int[] nonZeroInds = null;
		double[] nonZeroVals = null;
		//BEGIN de-redun
		if(redun != null) {
			List<Integer> tempInds = new ArrayList<Integer>(nonZeroIndsTemp.length);
			List<Double> tempVals = new ArrayList<Double>(nonZeroValsTemp.length);
			// The first entry is kept whatever redun holds, because computeGamma skips position 0
			// and adds the intercept as estParams[0] instead.
			tempInds.add(nonZeroIndsTemp[0]);
			tempVals.add(nonZeroValsTemp[0]);
			// Example: expanded indexes [0, 2, 5] with only 2 in redun give [0, 2] and the two
			// matching values; these filtered arrays are also what the distribution function
			// receives.
			for(int i = 1; i < nonZeroIndsTemp.length; i++) {
				if(redun.isIn(nonZeroIndsTemp[i])) {
					tempInds.add(nonZeroIndsTemp[i]);
					tempVals.add(nonZeroValsTemp[i]);
				}
			}
			nonZeroInds = ACUtils.toArray(tempInds);
			nonZeroVals = ACUtils.toDArray(tempVals);
		} else {
			nonZeroInds = nonZeroIndsTemp;
			nonZeroVals = nonZeroValsTemp;
		}
		//END de-redun
		

		if (result) {
			// gamma is this record's linear predictor and is computed before its time and status
			// fields are read.
			final double gamma = computeGamma(sigma, nonZeroInds, nonZeroVals);
			List<double[]> timelist = FuncCompUtil.recTimeTransfer(record
					.getField(timeIndex));
			final double[] t1 = timelist.get(0);
			final double[] t2 = timelist.get(1);
			final int[] status = FuncCompUtil.recStatusTransfer(record
					.getField(statusIndex));
			
			// t1 and t2 are the parallel begin and end times from the record's time field, and
			// status is read from the status field.
			distributionFunc.update(status, redun, t1, t2, sigma, theta, gamma, nonZeroInds, nonZeroVals, tolerance);
			
			objFun += distributionFunc.computeLL();
			// reportedObjFun gets a separate term per record from RLTDistFunc.computeReportedLL,
			// computed from the end times and status alone.
			reportedObjFun += RLTDistFunc.computeReportedLL(t2, status);
			// 2: gradient, 3: gradient and hessian
			if (compIndicator == 2 || 
				compIndicator == 3) {
				// The inherited gradient and hessian arrays are passed in; for any compIndicator
				// other than 2 or 3 only the objective terms are accumulated.
				distributionFunc.computeGradient(gradient);
				if (compIndicator == 3) {
					distributionFunc.computeHessian(hessian);
				}
			}
		}
	}

	private double computeGamma(double sigma, int[] nonZeroInds, double[] nonZeroVals) {
		double gamma = Double.NaN;
		double sum = 0f;
		// Starts at 1 because position 0 is the intercept. Example: inds [0, 2], vals [1, 0.5],
		// estParams[0] = 1.2 and estParams[2] = 0.4 give gamma = 1.2 + 0.2 = 1.4.
		for (int i = 1; i < nonZeroInds.length; i++) {
			sum += estParams[nonZeroInds[i]] * nonZeroVals[i];
		}

		gamma = estParams[0] + sum;
		// The linear predictor is returned as is; it may be negative.
		return gamma;
	}
	


}
