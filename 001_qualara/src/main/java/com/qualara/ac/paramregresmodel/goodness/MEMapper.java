/*
 * Computes Cox-Snell residuals for survival records under a fitted parametric regression model,
 * for one of two map-reduce job steps. The constructor picks the residual lists for the step.
 * initMapper parses settings and the optional stratum map, then reads the shared estimates. For
 * the survive step, it also reads a binning. processRecords turns each record into a linear
 * predictor and a scale, computes residuals according to censoring status, and stores them. It
 * then publishes one result under key "0". In the survive step, residuals are first tallied into
 * the shared bins, and interval-censored weight is spread over overlapping bins.
 */
package com.qualara.ac.paramregresmodel.goodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.DIPair;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeEncodedRecordIterator;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.base.MapperSharedData;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MEMapper implements Mapper {
	private static Logger log = LogManager.getLogger(MEMapper.class);

	private static final long serialVersionUID = -669818240038202488L;

	/**
	 * The constructor allocates only this pair for MODEL_EVAL_BIN; the frequency-carrying pair
	 * below is used in every other step, and the unused pair stays null.
	 */
	private List<DDPair> residualICList;
	private List<DIPair> residualStatusList;
	private List<Tuple3<Double, Double, Double>> residualICList2;
	private List<Tuple3<Double, Integer, Double>> residualStatusList2;

	/**
	 * Field positions in the encoded record array; -1 marks an absent status or end field.
	 */
	private int statusFieldIndex;
	private int beginIndex;
	private int endIndex;
	private int[] strataFieldIndexes = null;

	private VarList varList;

	private LiteDesignMatrix liteDesignMatrix;

	private Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();

	private MapReduceJob jobStep;

	/**
	 * In the survive step this is replaced by the shared result, whose binning drives all bin
	 * counting.
	 */
	private MESurResult modelEvalResult = new MESurResult();
	/**
	 * One pair per bin: first collects failure weight plus fractional interval- and left-censored
	 * weight, second collects right-censored weight.
	 */
	private List<DDPair> countOfBins = new ArrayList<DDPair>();

	private MapperSharedData mapperSharedData = new MapperSharedData();

	/**
	 * Set when the shared binning has a single point equal to 0, in which case addCounts is
	 * skipped.
	 */
	private boolean noFurtherProcessingNeeded = false;

	private PRMSettings settings = null;

	/**
	 * Maps a list of stratum field values to a stratum index; stays null without a "_stratum"
	 * parameter.
	 */
	private Map<ArrayList<DataVal>, Integer> stratumMap = null;

	public MEMapper(MapReduceJob jobStep) {
		this.jobStep = jobStep;
		if (this.jobStep == MapReduceJob.MODEL_EVAL_BIN) {
			residualICList = new ArrayList<DDPair>();
			residualStatusList = new ArrayList<DIPair>();
		} else {
			residualICList2 = new ArrayList<Tuple3<Double, Double, Double>>();
			residualStatusList2 = new ArrayList<Tuple3<Double, Integer, Double>>();
		}
	}

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		settings = new PRMSettings();
		SettingParser.parse(settings, parameters, varList);

		// Stratum information is optional; without it every record uses stratum index 0.
		Parameter mtParam = parameters.getParameter("_stratum");
		if (mtParam != null) {
			stratumMap = PRMUtility.fromStratumInfo(mtParam.getValue());
		}

		// Runs after parsing because init reads field indexes and the design matrix from settings.
		init(varList, sharedData);
	}

	private void init(VarList varList, DataInput sharedData) {
		this.varList = varList;
		liteDesignMatrix = PRMUtility.createDesignMatrix(varList, settings);

		statusFieldIndex = settings.getStatusFieldIndex();

		beginIndex = settings.getBeginFieldIndex();
		endIndex = settings.getEndFieldIndex();

		strataFieldIndexes = settings.getStrataFieldIndexes();

		// With no shared data, the default empty instances created at declaration stay in use.
		if (sharedData != null) {
			try {
				// The survive step's MESurResult also becomes mapperSharedData, so both steps read
				// estimates and the redundancy bitset through the same field.
				if (jobStep == MapReduceJob.MODEL_EVAL_BIN) {
					mapperSharedData = new MapperSharedData();
					mapperSharedData.readObject(sharedData);
				} else {
					modelEvalResult = new MESurResult();
					modelEvalResult.readObject(sharedData);
					// if the first bound point is 0, then there are no more
					// bins then.
					double[] points = modelEvalResult.getBinning().getPoints();
					if ((points.length == 1) && (points[0] == 0)) {
						noFurtherProcessingNeeded = true;
					}
					// Pre-filled with one pair per bin so addCounts can index bins directly.
					countOfBins = new ArrayList<DDPair>(modelEvalResult
							.getBinning().Count());
					PRMUtility.fillList(countOfBins, DDPair.class, modelEvalResult.getBinning().Count());
					mapperSharedData = modelEvalResult;
				}
			} catch (IOException e) {
				log.debug("fail to get the object");
				log.debug(e.getMessage());
			}
		}
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		SurvivalTimeEncodedRecordIterator filterRecordIterator = new SurvivalTimeEncodedRecordIterator(
				recordIterator, settings, varList);
		while ((filterRecordIterator != null) && filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			double[] estParams = mapperSharedData.getEstParams();
			// default index
			int strataIndex = 0;
			// Records whose stratum key is not in the map are skipped entirely and add nothing to
			// any count.
			if ((stratumMap != null) && (strataFieldIndexes != null)) {
				ArrayList<DataVal> key = new ArrayList<DataVal>(
						strataFieldIndexes.length);
				for (int index : strataFieldIndexes) {
					key.add(new RealVal(record[index]));
				}
				if (!stratumMap.containsKey(key)) {
					continue;
				} else {
					strataIndex = stratumMap.get(key);
				}
			}
			// Exponential keeps a fixed scale of 1. Otherwise the scales sit at the end of
			// estParams, one per stratum: with 3 strata and strataIndex 1 the index is length-2.
			double theta = 1.0;
			if (settings.getDistType() != DistributionType.EXPONENTIAL) {
				if (stratumMap == null) {
					theta = estParams[estParams.length - 1];
				} else {
					// Then there are multiple theta
					theta = estParams[estParams.length
							- (stratumMap.size() - strataIndex)];
				}
			}
			double mu = calEstimatedMu(record, estParams, strataIndex);

			double res = 0.0;
			double leftRes = 0.0;
			double rightRes = 0.0;

			double time = 0.0;
			double leftTime = 0.0;
			double rightTime = 0.0;

			// Each record counts once unless a frequency field is configured.
			double freq = 1;
			if (settings.getFrequencyFieldIndex() != -1) {
				freq = record[settings.getFrequencyFieldIndex()];
			}

			StatusType status = StatusType.None;
			// Falls back to the last element of the record when no usable status index exists.
			if ((statusFieldIndex != -1) && (statusFieldIndex < record.length)) {
				status = StatusType.fromInt((int) record[statusFieldIndex]);
			} else {
				status = StatusType.fromInt((int) record[record.length - 1]);
			}

			// Failure and right-censored records use the begin time. Left-censored records use the
			// end time when present. Interval-censored records get residuals at both bounds. None
			// leaves all residuals at 0.
			switch (status) {
			case Failure:
			case RightCensored:
				time = record[beginIndex];
				res = calCoxSnellResidual(time, mu, theta);
				break;
			case LeftCensored:
				time = (endIndex != -1) ? record[endIndex]
						: record[beginIndex];
				res = calCoxSnellResidual(time, mu, theta);
				break;
			case IntervalCensored:
				leftTime = record[beginIndex];
				rightTime = record[endIndex];
				leftRes = calCoxSnellResidual(leftTime, mu, theta);
				rightRes = calCoxSnellResidual(rightTime, mu, theta);
				break;
			case None:
			default:
				break;
			}

			// Status is kept as its ordinal; only the non-bin step also keeps the frequency.
			if (jobStep == MapReduceJob.MODEL_EVAL_BIN) {
				if (status == StatusType.IntervalCensored) {
					residualICList.add(new DDPair(leftRes, rightRes));
				} else {
					residualStatusList.add(new DIPair(res, status.ordinal()));
				}
			} else {
				if (status == StatusType.IntervalCensored) {
					residualICList2
							.add(new Tuple3<Double, Double, Double>(leftRes,
									rightRes, freq));
				} else {
					residualStatusList2.add(new Tuple3<Double, Integer, Double>(
							res, status.ordinal(), freq));
				}
			}
		}

		// For any other job step, result stays null and "0" maps to null.
		ACSerializable result = null;
		switch (jobStep) {
		case MODEL_EVAL_BIN:
			MEBinResult binResult = new MEBinResult();
			binResult.setResidualDDPairList(residualICList);
			binResult.setResidualDIPairList(residualStatusList);
			if (mapperSharedData != null) {
				binResult.setEstParams(mapperSharedData.getEstParams());
				binResult.setCcbit(mapperSharedData.getCcbit());
			}

			result = binResult;

			break;
		// The shared MESurResult itself is returned, with counts added unless no further
		// processing is needed.
		case MODEL_EVAL_SURVIVE:
			// if the first bound point is 0, then there are no more bins then.
			MESurResult surResult = modelEvalResult;
			if (!noFurtherProcessingNeeded) {
				addCounts(surResult);
			}
			result = surResult;

			break;
		default:
			break;
		}

		mapResult.put("0", result);
	}

	/**
	 * Expands the record into a design row; if expansion fails, mu is 0. The intercept is
	 * estParams[strataIndex], one per stratum at the start. Covariate i reads estParams[i +
	 * stratumSize - 1] and counts only if that position is in the bitset; with 3 strata, i=1 reads
	 * position 3.
	 */
	private double calEstimatedMu(double[] record, double[] estParams,
			int strataIndex) {
		double[] row = new double[liteDesignMatrix.getNParameters()];
		if (liteDesignMatrix.expandRowX(record, row)) {
			CCBitSet redun = mapperSharedData.getCcbit();
			double value = estParams[strataIndex];
			int stratumSize = (stratumMap == null) ? 1 : stratumMap.size();

			// the first item is the intercept, it should always be contributed
			// to mu.
			for (int i = 1; i < row.length; i++) {
				int pos = i + stratumSize - 1;
				if (PRMUtility.isIn(redun, pos)) {
					value += row[i] * estParams[pos];
				}
			}
			return value;
		}
		return 0.0;
	}

	/**
	 * The values binned here are the stored residuals, not raw times. Failures add to a bin's
	 * first slot and right-censored records to its second. Left-censored residuals are spread like
	 * an interval starting at 0. totalCount sums every frequency, including interval-censored
	 * ones.
	 */
	private void addCounts(MESurResult result) {
		double totalCount = 0;
		for (Tuple3<Double, Double, Double> tuple3 : residualICList2) {
			handleIntervalCensored(tuple3.first, tuple3.second, tuple3.third);
			totalCount += tuple3.third;
		}

		Binning binning = modelEvalResult.getBinning();
		for (Tuple3<Double, Integer, Double> tuple3 : residualStatusList2) {
			double time = tuple3.first;
			int status = tuple3.second;
			double freq = tuple3.third;

			if (status == StatusType.Failure.ordinal()) {
				int index = binning.indexOf(time);
				DDPair tuple = getTupleIfExisted(countOfBins, index);
				tuple.first += freq;
			}
			if (status == StatusType.RightCensored.ordinal()) {
				int index = binning.indexOf(time);
				DDPair tuple = getTupleIfExisted(countOfBins, index);
				tuple.second += freq;
			}
			if (status == StatusType.LeftCensored.ordinal()) {
				handleIntervalCensored(0.0, time, freq);
			}

			totalCount += freq;
		}

		result.setCountOfBins(countOfBins);
		result.setBinning(binning);
		result.setTotalCount(totalCount);
	}

	/**
	 * An index outside the bin list, for example a negative one from indexOf, becomes an internal
	 * error.
	 */
	private DDPair getTupleIfExisted(List<DDPair> binList, Integer index) {
		if ((index >= 0) && (index < binList.size())) {
			return binList.get(index);
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * All branches use eps = (ln time - eval) / scale, and a scale of 0 gives Double.MAX_VALUE.
	 * For time e, eval 0, scale 1: eps = 1, exponential/Weibull gives e^1 ≈ 2.718, and
	 * log-logistic gives ln(1+e) ≈ 1.313. Any other distribution yields 0.
	 */
	private double calCoxSnellResidual(double time, double eval, double scale) {
		double val = 0.0;

		switch (settings.getDistType()) {
		case EXPONENTIAL:
		case WEIBULL:{
			if (scale == 0.0) {
				val = Double.MAX_VALUE;
			} else {
				double eps = (Math.log(time) - eval) / scale;
				val = Math.exp(eps);
				// An overflowing exponential is capped so later sums stay finite.
				if (Double.isInfinite(val)) {
					val = Double.MAX_VALUE;
				} 
			}
		}
			break;		
		case LOGNORMAL: {
			if (scale == 0.0) {
				val = Double.MAX_VALUE;
			} else {
				double eps = (Math.log(time) - eval) / scale;
				val = -Math.log(1.0 - PRMUtility.FuncFai(eps)
						/ Math.sqrt(2 * Math.PI));
			}
		}
			break;
		case LOGLOGISTIC:
			if (scale == 0.0) {
				val = Double.MAX_VALUE;
			} else {
				double eps = (Math.log(time) - eval) / scale;
				val = -Math.log(1 / (1 + Math.exp(eps)));
			}
			break;
		default:
			break;
		}
		if (log.isDebugEnabled()) {
			log.debug("The cox-snell residual: " + val);
		}

		return val;
	}

	/**
	 * Spreads freq over bins in proportion to overlap, with timepoints[k] as the upper bound of
	 * bin k. For points [1,2,3], begin 0.5 and end 2.5, this gives bin 0 0.25, bin 2 0.25 and bin
	 * 1 0.5 of freq.
	 */
	private void handleIntervalCensored(double beginTime, double endTime,
			double freq) {
		Binning binning = modelEvalResult.getBinning();
		double[] timepoints = binning.getPoints();
		double ak = 0.0;
		double intervalBegin = 0.0;
		double intervalEnd = 0.0;
		int beginIndex = binning.indexOf(beginTime);
		int endIndex = binning.indexOf(endTime);
		DDPair tuple = null;
		// If both ends fall in one bin, that bin takes the whole weight.
		if (beginIndex == endIndex) {
			tuple = getTupleIfExisted(countOfBins, beginIndex);
			tuple.first += freq;
			return;
		}

		// A zero begin time adds no partial first bin, and -1 makes the loop below start at bin 0.
		if (beginTime == 0.0) {
			beginIndex = -1;
		} else {
			beginIndex = binning.indexOf(beginTime);
			intervalEnd = timepoints[beginIndex];
			ak = (intervalEnd - beginTime) / (endTime - beginTime);
			tuple = getTupleIfExisted(countOfBins, beginIndex);
			tuple.first += ak * freq;
		}

		if (endIndex == 0) {
			intervalBegin = 0.0;
		} else {
			intervalBegin = timepoints[endIndex - 1];
		}
		ak = (endTime - intervalBegin) / (endTime - beginTime);
		tuple = getTupleIfExisted(countOfBins, endIndex);
		tuple.first += ak * freq;

		// The bins strictly between the end bins each receive their full width over the interval
		// length.
		for (int i = beginIndex + 1; i < endIndex; i++) {
			intervalBegin = (i == 0) ? 0.0 : timepoints[i - 1];
			intervalEnd = timepoints[i];
			ak = (intervalEnd - intervalBegin) / (endTime - beginTime);
			tuple = getTupleIfExisted(countOfBins, i);
			tuple.first += ak * freq;
		}

	}

	public MapReduceJob getJobStep() {
		return jobStep;
	}

	public void setJobStep(MapReduceJob jobStep) {
		this.jobStep = jobStep;
	}

	/**
	 * Empty until processRecords has run; afterwards it holds the single "0" entry.
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		return mapResult;
	}

}
