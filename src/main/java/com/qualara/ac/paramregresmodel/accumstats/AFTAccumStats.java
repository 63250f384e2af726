package com.qualara.ac.paramregresmodel.accumstats;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.accumstats.aftmodel.AFTExponential;
import com.qualara.ac.paramregresmodel.accumstats.aftmodel.AFTLogLogistic;
import com.qualara.ac.paramregresmodel.accumstats.aftmodel.AFTLognormal;
import com.qualara.ac.paramregresmodel.accumstats.aftmodel.AFTWeibull;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * AFT accumulation statistics.
 */
public class AFTAccumStats extends BaseAccumStats implements IteratorUpdatable {
	private static final long serialVersionUID = 8349577145595313065L;
	
	/** The array to record the estimated parameters */
    protected double[]          estParams         = null;

    /** The redundancy bit set to store the redundancy information of the data */
    protected CCBitSet          redun             = null;

    /** LiteDesignMatrix for saving the information of the design matrix */
    protected LiteDesignMatrix  designMatrix      = null;

    /** The index for the time begin field */
    protected int               beginIdx          = -1;

    /** The index for the time end field */
    protected int               endIdx            = -1;

    /** The index for the status field */
    protected int               statusIdx         = -1;

    /** The index for the freq field */
    protected int               freqIdx           = -1;

    /** The index for the truncation field */
    protected int               truncIdx          = -1;

    /** The indexes for the stratum fields */
    protected int[]             stratumFieldIndexes = null;

    /** The distribution function */
    protected AFTDistFunc       distributionFunc  = null;

    /** The tolerance value */
    protected double            tolerance         = 0.0;

    /** The array for saving the delta values for all the strata */
    private double[]            deltas     = null;
    
    /** The array for saving the tau values for all the strata */
    private double[]            taus       = null;

    /** The array of encoders */
    private Encoder[]           strataEncoders    = null;

    /** The stratum map */
    private Map<ArrayList<DataVal>, Integer> stratumMap        = null;
    
	public AFTAccumStats() {
    	
    }
    
    /**
     * The constructor of the accumulation statistics class.
     * 
     * @param settings The PRMSettings object, encapsulating all the settings information
     * @param varList  The VarList object, encapsulating the information of the variables
     * @param estimationParams The estimated parameters
     * @param compIndicator The comp indicator (the object, gradient or hessian function should be evaluated)
     * @param redun The redundancy bit set
     * @param stratumMap The stratum map
     */
    public AFTAccumStats(PRMSettings settings, VarList varList, double[] estimationParams, int compIndicator, CCBitSet redun, Map<ArrayList<DataVal>, Integer> stratumMap) {
        // nEstParams comes from the length of estimationParams, and estParams copies that many
        // values. The array must hold the coefficients followed by one delta per stratum, because
        // the deltas are read from its tail.
        super(estimationParams.length, compIndicator);
        
        this.redun = redun;
        this.stratumMap = stratumMap;
        DistributionType distributionType = settings.getDistType();
        
        // Create the design matrix
        designMatrix = PRMUtility.createDesignMatrix(varList, settings);
        // Without a design matrix no record can be expanded, so construction fails with an
        // internal error.
        if (null != designMatrix) {
            // Get the estimation parameters
            estParams = new double[nEstParams];
            MathFun.dCopy(estimationParams, estParams);

            // Get the common settings from the settings.
            beginIdx = settings.getBeginFieldIndex();
            endIdx = settings.getEndFieldIndex();
            statusIdx = settings.getStatusFieldIndex();
            freqIdx = settings.getFrequencyFieldIndex();
            truncIdx = settings.getTruncationFieldIndex();
            tolerance = settings.getTolerance();
            stratumFieldIndexes = settings.getStrataFieldIndexes();

            // Parse the delta value from the estimated parameters
            if (null == this.stratumMap) {
                deltas = new double[1];
                taus   = new double[1];
                if (distributionType != DistributionType.EXPONENTIAL) {
                    deltas[0] = estParams[estParams.length - 1];
                    taus[0]   = Math.sqrt(deltas[0]);
                } else {
                    deltas[0] = 1.0;
                    taus[0]   = 1.0;
                }
            } else {
                if (distributionType != DistributionType.EXPONENTIAL) {
                    deltas = new double[this.stratumMap.size()];
                    taus   = new double[this.stratumMap.size()];
                    for (int i = 0; i < this.stratumMap.size(); i++) {
                        // With S strata, the last S entries hold the deltas in stratum order. For
                        // example, S = 3 and length 10 put delta 0, 1 and 2 at 7, 8 and 9.
                        deltas[i] = estParams[estParams.length - (this.stratumMap.size() - i)];
                        taus[i]   = Math.sqrt(deltas[i]);
                    }
                } else {
                    deltas = ArrayUtils.newArray(this.stratumMap.size(), 1.0);
                    taus   = ArrayUtils.newArray(this.stratumMap.size(), 1.0);
                }

                // store the Encoders
                strataEncoders = new Encoder[stratumFieldIndexes.length];
                for (int index = 0; index < stratumFieldIndexes.length; ++index) {
                    strataEncoders[index] = varList.getVar(stratumFieldIndexes[index]).getEncoder();
                    // A stratum variable without an encoder gets a default categorical encoder, so
                    // that no entry stays null.
                    if (strataEncoders[index] == null) {
                        strataEncoders[index] = new CategoricalEncoder();
                    }
                }
            }

            // The number of strata intercepts comes first in estParams. That is 1 when there is no
            // stratum map.
            int strataOffset = this.stratumMap == null ? 1 : this.stratumMap.size();

            // Get the corresponding distribution instance based on
            // the user-set distribution type.
            if (DistributionType.WEIBULL == distributionType)
                distributionFunc = new AFTWeibull(tolerance, strataOffset);
            else if (DistributionType.EXPONENTIAL == distributionType)
                distributionFunc = new AFTExponential(tolerance, strataOffset);
            else if (DistributionType.LOGLOGISTIC == distributionType)
                distributionFunc = new AFTLogLogistic(tolerance, strataOffset);
            else if (DistributionType.LOGNORMAL == distributionType)
                distributionFunc = new AFTLognormal(tolerance, strataOffset);

        } else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

    }

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		while (iter.hasNext()) {
			double[] record = iter.next();
			updateForRecord(record);
		}

		// The sign is changed once after every record has been accumulated, not once per record.
		changeSign();

	}

	private void updateForRecord(double[] record) {

		// The number of strata intercepts that come first in estParams, 1 without a stratum map.
		int strataOffset = stratumMap == null ? 1 : stratumMap.size();

		// Unused slots stay at index -1 and value NaN. Entry 0 is always kept below, because
		// computeAlpha starts at 1 and the intercept comes from estParams[strataIndex].
		int[] nonZeroIndsTemp = ArrayUtils.newArray(-1, designMatrix.getModelEffects().size());
		double[] nonZeroValsTemp = ArrayUtils.newArray(Double.NaN, designMatrix.getModelEffects().size());

		boolean result = designMatrix.expandRowX(record, nonZeroIndsTemp, nonZeroValsTemp);

		int[] nonZeroInds = null;
		double[] nonZeroVals = null;
		// redundancy case
		if (redun != null) {
			List<Integer> tempInds = new ArrayList<>(nonZeroIndsTemp.length);
			List<Double> tempVals = new ArrayList<>(nonZeroValsTemp.length);

			tempInds.add(nonZeroIndsTemp[0]);
			tempVals.add(nonZeroValsTemp[0]);
			for (int i = 1; i < nonZeroIndsTemp.length; ++i) {
				// When a redundancy set is given, only the effects it contains are kept past entry
				// 0. Effect k is flagged at its parameter slot k + S - 1, past the S intercepts.
				if (redun.isIn(nonZeroIndsTemp[i] + strataOffset - 1)) {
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

		if (result) {

			double beginTime = (-1 != beginIdx && beginIdx < record.length) ? record[beginIdx] : Double.NaN;
			double endTime = (-1 != endIdx && endIdx < record.length) ? record[endIdx] : Double.NaN;
			// Without a status field, the status is taken from the last column of the record.
			StatusType status = StatusType.fromInt((int) ((-1 != statusIdx && statusIdx < record.length) ? record[statusIdx] : record[(record.length - 1)]));

			// A left-censored record with no end field uses its begin time as the end time.
			if (endIdx == -1 & status == StatusType.LeftCensored)
				endTime = beginTime;

			// A zero begin time for failure or interval-censored records, and a zero truncation
			// time, are moved up by tolerance so that the log stays finite.
			if (beginTime == 0 && (status.equals(StatusType.IntervalCensored) || status.equals(StatusType.Failure)))
				beginTime += tolerance;

			double freq = (-1 != freqIdx && freqIdx < record.length) ? record[freqIdx] : 1.0;

			double truncTime = (-1 != truncIdx && truncIdx < record.length) ? record[truncIdx] : Double.NaN;
			if (truncTime == 0)
				truncTime += tolerance;

			int strataIndex = 0;
			// Get the category of the current record for all 
			// the stratum variables.
			if ((stratumFieldIndexes != null) && (stratumFieldIndexes.length > 0)) {
				ArrayList<DataVal> key = new ArrayList<DataVal>(stratumFieldIndexes.length);
				for (int index = 0; index < stratumFieldIndexes.length; ++index) {
					// For a record, the stratum fields compose a key. 
					// We will check whether the key exists in the stratum 
					// map. If exists, we will record it; otherwise, we
					// ignore it.
					double val =  record[stratumFieldIndexes[index]];                   
					key.add(new RealVal(val));
				}

				// Records whose stratum key is not in the map are skipped entirely. They add
				// nothing to the objective, gradient or hessian.
				if(!stratumMap.containsKey(key))
					return;
				else
					strataIndex=stratumMap.get(key);
			}

			double epsilon = Double.NaN;
			double eta = Double.NaN;
			double taui = Double.NaN;
			double expEpsilon = Double.NaN;
			double expEta = Double.NaN;
			double expTaui = Double.NaN;

			double sum = computeAlpha(strataOffset, nonZeroInds, nonZeroVals);
			double gamma = computeGamma(strataIndex, sum);
			epsilon = computeEpsilon(beginTime, gamma, deltas[strataIndex], status, strataIndex);
			eta = computeEta(endTime, gamma, deltas[strataIndex], strataIndex);	
			taui = computeTaui4LeftTruncation(truncTime, gamma, deltas[strataIndex], strataIndex);
			expEpsilon = computeExpOfParameters(beginTime, gamma, deltas[strataIndex], strataIndex, epsilon);
			expEta = computeExpOfParameters(endTime, gamma, deltas[strataIndex], strataIndex, eta);
			expTaui = computeExpOfParameters(truncTime, gamma, deltas[strataIndex], strataIndex, taui);
			double tau = taus[strataIndex];

			objFun += distributionFunc.getLL(status, epsilon, eta, tau, freq, taui, expEpsilon, expEta, expTaui, tolerance);

			// compIndicator 2 adds the gradient, and 3 adds both the gradient and the hessian. Any
			// other value updates only the objective.
			if ((compIndicator == 2) || (compIndicator == 3)) {
				distributionFunc.update1stDeriv(status, redun, nonZeroInds, nonZeroVals, epsilon, eta,tau, gradient, strataIndex, freq, taui, expEpsilon, expEta, expTaui);

				if (compIndicator == 3) {
					distributionFunc.update2ndDeriv(status, redun, nonZeroInds, nonZeroVals, epsilon, eta, tau, hessian, strataIndex, freq, taui, expEpsilon, expEta, expTaui);
				}
			}

		}

	}

	private double computeAlpha(int strataSize, int[] nonZeroInds, double[] nonZeroVals) {
		double res = 0;
		double sum = 0;
		for (int i = 1; i < nonZeroInds.length; ++i) {
			// Effect index k maps to estParams[k + S - 1], which skips the S strata intercepts.
			// For example, with S = 2, effect 1 uses estParams[2].
			sum += estParams[nonZeroInds[i] + strataSize - 1] * nonZeroVals[i];
		}
		res = sum;
		return res;
	}
	private double computeGamma(int strataIndex, double alpha) {
		double res = Double.NaN;	
		res = estParams[strataIndex]+alpha;

		// The linear predictor is used as it is, including negative values.
		return res;
	}

	private double computeEpsilon(double beginTime, double gamma, double delta, StatusType status, int strataIndex) {
		double epsilon = Double.NaN;

		if (!MissingValue.isMissing(beginTime)) {
			// The standardized log time is (log t - gamma) / delta. A missing time gives NaN.
			epsilon = (Math.log(beginTime) - gamma) / delta;
		}

		return epsilon;
	}
	private double computeEta(double endTime, double gamma, double delta, int strataIndex) {
		double eta = Double.NaN;

		if (!MissingValue.isMissing(endTime)) {
			eta = (Math.log(endTime) - gamma) / delta;
		} 

		return eta;
	}

	private double computeTaui4LeftTruncation(double truncTime, double gamma, double delta, int strataIndex) {
		double taui = Double.NaN;

		if (!MissingValue.isMissing(truncTime)) {
			taui = (Math.log(truncTime) - gamma) / delta;
		}

		return taui;
	}

	public double computeExpOfParameters(double t, double gamma, double delta, int strataIndex, double param) {
		// When exp(param) overflows, it is recomputed as (t / e^gamma)^(1/delta). Algebraically
		// this is the same value.
		if(!Double.isInfinite(Math.exp(param))){
			return Math.exp(param);
		}else{
			return Math.pow(t/Math.exp(gamma), 1.0/delta);
		}

	}
}
