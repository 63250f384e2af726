/*
 * Computes the log-likelihood objective of an accelerated failure time model with random left
 * truncation, for one parameter vector, by streaming records. For each record, prepare turns the
 * time, status and predictor fields into matched begin and end lists and a linear predictor gamma.
 * The branch chosen by the distribution type then adds, per interval, log S(end) − log S(begin),
 * plus a log-hazard term when status is 1. Each record also multiplies a plain likelihood product
 * into globalLLVal and adds the reported term. If the summed objective ends as NaN,
 * updateForIterator falls back to the log of that product.
 */
package com.qualara.ac.paramregresmodel.accumstats;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

/**
 *<pre>
 * Random Left Truncation AccumStats for Accelerated Failure Time model
 *</pre>
 */
public class RLTAFTAccumStats extends BaseAccumStats {

	private static final long serialVersionUID = 2442876507209004051L;

	/**
	 * Private copy of the parameters: index 0 is the intercept of gamma, and for non-exponential
	 * types the second-to-last entry is sigma.
	 */
	protected double[] estParams = null;
	
	/**
	 * Parameter indices allowed into gamma; computeGamma skips any expanded column not in this
	 * set.
	 */
	protected CCBitSet redun = null;

	protected LiteDesignMatrix designMatrix = null;

	protected int[] predIdx = null;
	
	protected int timeIdx = -1;
	
	protected int statusIdx = -1;
	
	/**
	 * Scratch buffers sized to the model effects count and refilled by expandRowX for each record,
	 * so gamma must be computed before the next record is read; transient keeps them out of Java
	 * serialization.
	 */
	protected transient int[] nonZeroInds = null;

	protected transient double[] nonZeroVals = null;
	
	private DistributionType distributionType = null;
	
	/**
	 * Substitutes for a zero survival probability in the log-normal branch so that log(0) is never
	 * taken.
	 */
	protected double tolerance = 0.0;
	
	private double sigma = Double.NaN;
	
	/**
	 * Running product of per-record likelihoods, used only when the summed log-likelihood is NaN.
	 */
	private double globalLLVal = 1d;
	
	private double globalReportedLL = 0d;

	public RLTAFTAccumStats(PRMSettings settings, VarList varList, double[] estimationParams,
			int compIndicator, CCBitSet redun) {
		super(estimationParams.length, compIndicator);
		this.redun = redun;
		this.distributionType = settings.getDistType();
		designMatrix = PRMUtility.createDesignMatrix(varList, settings);
		// A null design matrix leaves nothing to evaluate, so construction fails instead.
		if (null != designMatrix) {
			estParams = new double[nEstParams];
			MathFun.dCopy(estimationParams, estParams);
			nonZeroInds = ArrayUtils.newArray(-1, designMatrix.getModelEffects().size());
			nonZeroVals = ArrayUtils.newArray(Double.NaN, designMatrix.getModelEffects().size());
			tolerance = settings.getTolerance();
			predIdx = settings.getPredictorFieldIndexes();
			timeIdx = settings.getBeginFieldIndex();
			statusIdx = settings.getStatusFieldIndex();
			// if disttype is exponential, sigma is 1
			if (this.distributionType != DistributionType.EXPONENTIAL) {
				// Exponential is the Weibull case with sigma fixed at 1, so only the other types
				// read sigma from the parameters.
				sigma = estParams[estParams.length - 2];
			} else {
				sigma = 1;
			}
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * Dispatches once per call on the distribution type; an unmatched type leaves objFun untouched
	 * apart from the fallback and sign steps below.
	 */
	public void updateForIterator(RecordIterator recordIterator) {
		//for every distribution type ,firstly compute loglihood values,then reportedobjfun.
		if (distributionType == DistributionType.EXPONENTIAL) {
			updateForExp(recordIterator);
		} else if (distributionType == DistributionType.WEIBULL){//wei
			updateForWeibull(recordIterator);
		} else if (distributionType == DistributionType.LOGNORMAL) {//normal
			updateForLogNormal(recordIterator);
		} else if (distributionType == DistributionType.LOGLOGISTIC) {//loglog
			updateForLogLogistic(recordIterator);
		}
		
		
		// The fallback uses log(product) + reported sum, which equals the summed form without its
		// NaN; for example, a product of e^-2 and a reported sum of 0 give −2.
		if(Double.isNaN(objFun)) {
			objFun = Math.log(globalLLVal) + globalReportedLL;
		}
		// Runs after the fallback so both paths take the same final step.
		changeSign();
	}

	private void updateForLogNormal(RecordIterator recordIterator) {
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			List<Double> t1 = new ArrayList<Double>();
			List<Double> t2 = new ArrayList<Double>();
			List<Integer> status = new ArrayList<Integer>();
			double gamma = prepare(record, t1, t2, status);
			double loglikehoodVal = 0d;
			double likehoodVal = 1d;
			for (int i = 0; i < t2.size(); i++) {
				double begin = t1.get(i);
				double end = t2.get(i);
				//first term 
				double s_end = PRMUtility.FuncFai((Math
						.log(end) - gamma) / sigma)
						/ PRMUtility.SQRT_2PI;
				// A CDF of exactly 1 would make log(1 − s_end) infinite, so log(tolerance) stands
				// in.
				if (s_end == 1) {
					s_end = Math.log(tolerance);
				} else {
					s_end = Math.log(1 - s_end);
				}
				double s_begin = 0d;
				// A begin of 0 means no truncation: s_begin stays 0 and log(1 − 0) adds nothing.
				if (begin > 0) {
					s_begin = PRMUtility.FuncFai((Math.log(begin) - gamma)
							/ sigma)
							/ PRMUtility.SQRT_2PI;
				}
				if (s_begin == 1) {
					s_begin = Math.log(tolerance);
				} else {
					s_begin = Math.log(1 - s_begin);
				}
				loglikehoodVal = loglikehoodVal + s_end
						- s_begin;

				// Same ratio S(end)/S(begin) on the plain scale, feeding globalLLVal; a begin of 0
				// divides by 1.
				likehoodVal *= (FuncCompUtil.logNormalFunctionS(end, gamma,
						sigma) / (begin > 0 ? FuncCompUtil.logNormalFunctionS(
						begin, gamma, sigma) : 1));

				if(status.get(i) == 1) {
					//second term
					double val = -(Math.pow(
							(Math.log(end) - gamma), 2))
							/ (2 * sigma * sigma);
					val -= Math.log(Math.sqrt(2 * Math.PI) * sigma
							* end);
					double h_end = PRMUtility.FuncFai((Math.log(end) - gamma)
							/ sigma)
							/ PRMUtility.SQRT_2PI;
					if (h_end == 1) {
						h_end = Math.log(tolerance);
					} else
						h_end = Math.log(1 - h_end);
					loglikehoodVal = loglikehoodVal + val - h_end;

					likehoodVal *= FuncCompUtil
							.logNormalFunctionH(end, gamma, sigma);
				}
			}
			globalLLVal *= likehoodVal;
			// reported
			double ll_Report = RLTDistFunc.computeReportedLL(ACUtils.toDArray(t2), ACUtils.toArray(status));
			globalReportedLL +=  ll_Report;
			
			objFun += loglikehoodVal + ll_Report;
		}

	}
	
	private void updateForLogLogistic(RecordIterator recordIterator) {
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			List<Double> t1 = new ArrayList<Double>();
			List<Double> t2 = new ArrayList<Double>();
			List<Integer> status = new ArrayList<Integer>();
			double gamma = prepare(record, t1, t2, status);
			// Log-logistic scale alpha = e^gamma and shape beta = 1/sigma.
			double beta = 1 / sigma;
			double alpha = Math.exp(gamma);
			double loglikehoodVal = 0d;
			double likehoodVal = 1d;
			for (int i = 0; i < t2.size(); i++) {
				double begin = t1.get(i);
				double end = t2.get(i);
				
				double val1 = getEval(begin, alpha, beta);
				double val2 = getEval(end, alpha, beta);
				
				//first term 
				loglikehoodVal += val1 - val2;
				
				likehoodVal *= FuncCompUtil.gammaLogLogisticFunctionS(alpha, sigma, end, gamma)
				/ FuncCompUtil.gammaLogLogisticFunctionS(alpha, sigma, begin, gamma);
				if (status.get(i) == 1) {
					//second term 
					loglikehoodVal += Math.log(beta) + (beta - 1) * Math.log(end)
					- beta * gamma
					- getEval(end, alpha, beta);
					
					likehoodVal *= FuncCompUtil.gmmaLogLogsiticFunctionH(alpha,  sigma, end);
				}
			}
			
			globalLLVal *= likehoodVal;
			// reported
			double ll_Report = RLTDistFunc.computeReportedLL(ACUtils.toDArray(t2), ACUtils.toArray(status));
			globalReportedLL += ll_Report;
			
			objFun += loglikehoodVal + ll_Report;
		}
	}
	
	/**
	 * Returns log(1 + (time/alpha)^beta). When the power overflows to infinity it falls back to
	 * beta * log(time/alpha), using the fact that log(1 + x) is about log x for large x. The sign
	 * of that fallback matches the finite branch.
	 */
	private double getEval(double time, double alpha, double beta) {
		double val =  Math.pow(time / alpha, beta);
		if(Double.isInfinite(val)) {
			val = beta * (Math.log(time) - Math.log(alpha));
		} else {
			val = Math.log(1 + val) ;
		}
		
		return val;
	}

	private void updateForWeibull(RecordIterator recordIterator) {
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			List<Double> t1 = new ArrayList<Double>();
			List<Double> t2 = new ArrayList<Double>();
			List<Integer> status = new ArrayList<Integer>();
			double gamma = prepare(record, t1, t2, status);
			double beta = 1 / sigma;
			double alpha = Math.exp(gamma);
			
			double loglikehoodVal = 0d;
			double likehoodVal = 1d;
			for (int i = 0; i < t2.size(); i++) {
				double begin = t1.get(i);
				double end = t2.get(i);
				//first term 
				loglikehoodVal = loglikehoodVal + 
				-(Math.pow(end / alpha, beta)) + 
				(Math.pow(begin / alpha, beta));
				
				likehoodVal *= (FuncCompUtil
						.weibullFunctionS(alpha, sigma, Double.NaN, end, gamma) / (begin > 0 ? FuncCompUtil
						.weibullFunctionS(alpha, sigma, Double.NaN, begin, gamma)
						: 1));
				if (status.get(i) == 1) {
					//second term 
					loglikehoodVal = loglikehoodVal
							+ Math.log(beta) 
							+ (beta - 1) * Math.log(end)
							- beta * gamma;
							
					likehoodVal *= FuncCompUtil
							.weibullFuntionH(alpha, sigma, Double.NaN, end,
									gamma);
				}
			}
			globalLLVal *= likehoodVal;
			
			// reported
			double ll_Report = RLTDistFunc.computeReportedLL(ACUtils.toDArray(t2), ACUtils.toArray(status));
			globalReportedLL += ll_Report;
			
			objFun += loglikehoodVal + ll_Report;
		}
	}

	private void updateForExp(RecordIterator recordIterator) {
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			List<Double> t1 = new ArrayList<Double>();
			List<Double> t2 = new ArrayList<Double>();
			List<Integer> status = new ArrayList<Integer>();
			double gamma = prepare(record, t1, t2, status);
			// Rate lamda = e^−gamma; log S(t) = −lamda·t.
			double lamda = Math.exp(-gamma);
			
			double loglikehoodVal = 0d;
			double likehoodVal = 1d;
			for (int i = 0; i < t2.size(); i++) {
				double begin = t1.get(i);
				double end = t2.get(i);
				//first term
				loglikehoodVal = loglikehoodVal
						+ (Math.exp(-gamma) * begin)
						- (Math.exp(-gamma) * end);
				likehoodVal *= (Math.exp(-lamda * end) /Math.exp(-lamda * begin));
				if (status.get(i) == 1) {
					//second term
					loglikehoodVal = loglikehoodVal + (-gamma);
					likehoodVal *= lamda;
				}
			}
			globalLLVal *= likehoodVal;
			
			// reported
			double ll_Report = RLTDistFunc.computeReportedLL(ACUtils.toDArray(t2), ACUtils.toArray(status));
			globalReportedLL += ll_Report;
			
			objFun += loglikehoodVal + ll_Report;
			
		}
	}

	/**
	 * 
	 * @param record
	 * @param t1
	 * @param t2
	 * @return gamma value
	 */
	private double prepare(Record record, List<Double> t1, List<Double> t2,
			List<Integer> statusList) {
		//transform time field
		List<double[]> timelist = FuncCompUtil.recTimeTransfer(record
				.getField(timeIdx));
		// Entry 0 of the transferred time field holds the begin times and entry 1 the end times,
		// paired by position.
		t1.addAll(ACUtils.toList(timelist.get(0)));
		t2.addAll(ACUtils.toList(timelist.get(1)));

		// Begin, end and status lists must line up one-to-one, since the likelihood loops index
		// all three with the same i.
		if (t1.size() != t2.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		//transform status field
		ACUtils.addAll(statusList, FuncCompUtil.recStatusTransfer(record
				.getField(statusIdx)));
		if (t1.size() != statusList.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		// Sized to the whole record so predictor field indexes can be used directly; fields that
		// are not predictors stay NaN.
		double[] predRecord = ArrayUtils.newArray(Double.NaN,
				record.getNumFields());
		
		//tranform predictor fileds
		for (int i = 0; i < predIdx.length; i++) {
			predRecord[predIdx[i]] = FuncCompUtil.recPredictorTransfer(record
					.getField(predIdx [i]));
		}

		// Fills nonZeroInds and nonZeroVals for this record; a false result aborts the whole pass.
		boolean result = designMatrix.expandRowX(predRecord, nonZeroInds, nonZeroVals);
		if (result) {
			return computeGamma(sigma);
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	private double computeGamma(double sigma) {
		double gamma = Double.NaN;
		double sum = 0f;
		// Starts at 1 because estParams[0] is added separately as the intercept.
		for (int i = 1; i < nonZeroInds.length; i++) {
			if(redun.isIn(nonZeroInds[i])) {
				sum += estParams[nonZeroInds[i]] * nonZeroVals[i];
			}
		}
		gamma = estParams[0] + sum;
		return gamma;
	}

}
