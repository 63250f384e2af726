/*
 * Computes a Cox-Snell residual for each record under the fitted parametric survival model, using
 * estimates that arrive as shared data, and runs in one of two job steps. In MODEL_EVAL_BIN it
 * gathers raw residuals, as left/right pairs for interval-censored cases and as residual/status
 * pairs for the rest, and emits them with the estimates as an MEBinResult so that the reducer can
 * build cut points. In MODEL_EVAL_SURVIVE the shared data is an MESurResult holding that binning.
 * The mapper keeps frequency-weighted residuals and then counts failures and right-censored cases
 * per bin, spreading interval- and left-censored cases over the bins by overlap. Calls go
 * constructor, initMapper, processRecords, then getMapperResults, which holds the one result under
 * key "0".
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

import org.apache.log4j.Logger;

/**
 * Model Evaluation Mapper.
 * 
 * 
 */
public class MEMapper implements Mapper {
	private static Logger log = Logger.getLogger(MEMapper.class);
	private static final long serialVersionUID = -669818240038202488L;
	private List<DDPair> residualICList;// store the residuals of interval
										// censored cases, binning step
	private List<Tuple3<Double, Double, Double>> residualICList2;// store the
																// residuals of
																// interval
																// censored cases
																// with frequency
	private List<DIPair> residualStatusList;// store the residuals and status
											// of the other cases, binning step
	private List<Tuple3<Double, Integer, Double>> residualStatusList2;// store the residuals and status
											// of the other cases with frequency
	private int statusFieldIndex;
	/**
	 * Field positions in the encoded record; an endIndex of -1 means there is no end-time field.
	 */
	private int beginIndex;
	private int endIndex;
	private int[] strataFieldIndexes = null;
	private VarList varList;
	private LiteDesignMatrix liteDesignMatrix;
	private Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
	private MapReduceJob jobStep;
	/**
	 * In the survive step this holds the binning read from shared data, and it is also the object
	 * returned with the counts added.
	 */
	private MESurResult modelEvalResult = new MESurResult();
	/**
	 * One DDPair per bin: first accumulates failure counts plus the fractional shares of interval
	 * cases, and second accumulates right-censored counts.
	 */
	private List<DDPair> countOfBins = new ArrayList<DDPair>();
	/**
	 * Supplies the estimates and the redundancy bit set to processRecords and calEstimatedMu; in
	 * the survive step it refers to modelEvalResult.
	 */
	private MapperSharedData mapperSharedData = new MapperSharedData();
	private boolean noFurtherProcessingNeeded=false;
	private PRMSettings settings = null;
	/**
	 * Maps a stratum key of field values to a stratum index; it stays null when no "_stratum"
	 * parameter is given.
	 */
	private Map<ArrayList<DataVal>, Integer> stratumMap = null;

	/**
	 * Only the two lists that the given step uses are created; the other pair stays null, and
	 * processRecords chooses between them by the same jobStep.
	 */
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
		Parameter mtParam = parameters.getParameter("_stratum");
		if (mtParam != null) {
			stratumMap = PRMUtility.fromStratumInfo(mtParam.getValue());
		}
		
		// init runs after parsing because it reads the field indexes and builds the design matrix
		// from settings.
		init(varList, sharedData);
	}

	private void init(VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.liteDesignMatrix = PRMUtility.createDesignMatrix(varList, settings);
		statusFieldIndex = settings.getStatusFieldIndex();
		beginIndex = settings.getBeginFieldIndex();
		endIndex = settings.getEndFieldIndex();
		strataFieldIndexes = settings.getStrataFieldIndexes();
		
		// Without shared data the default empty objects remain in place.
		if (sharedData != null) {
			try {
				if (jobStep == MapReduceJob.MODEL_EVAL_BIN) {
					mapperSharedData = new MapperSharedData();
					mapperSharedData.readObject(sharedData);
				} else {
					modelEvalResult = new MESurResult();
					modelEvalResult.readObject(sharedData);
					double[] points = modelEvalResult.getBinning().getPoints();
					//a single zero cut point leaves nothing to count
					if(points.length==1&&points[0]==0){
						noFurtherProcessingNeeded=true;
					}
					// The list is sized and filled with one DDPair per bin so that every index
					// binning.indexOf returns has a slot; getTupleIfExisted throws for any other
					// index.
					countOfBins = new ArrayList<DDPair>(modelEvalResult
							.getBinning().Count());
					PRMUtility.fillList(countOfBins, DDPair.class,
							modelEvalResult.getBinning().Count());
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
				recordIterator, settings,varList);
		while (filterRecordIterator != null && filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			double[] estParams = mapperSharedData.getEstParams();
			//strata index
			int strataIndex = 0;
			// The key is made from the record's values at the strata fields. Records whose key is
			// not in stratumMap are skipped and get no residual.
			if (stratumMap != null && strataFieldIndexes != null) {
				ArrayList<DataVal> key;
				key = new ArrayList<DataVal>(strataFieldIndexes.length);
				for (int index : strataFieldIndexes) {
					key.add(new RealVal(record[index]));
				}
				if (!stratumMap.containsKey(key)) {
					continue;// not in any known stratum
				}
				strataIndex = stratumMap.get(key);
			}
			//theta = 1 for Exponential, otherwise taken from the estimated parameters
			double theta = 1.0;
			// The scale parameters sit at the end of estParams, one per stratum. For example, with
			// 10 parameters, 3 strata and strataIndex 1, theta = estParams[10 - (3 - 1)] =
			// estParams[8].
			if (settings.getDistType() != DistributionType.EXPONENTIAL) {
				if(stratumMap==null){
					theta = estParams[estParams.length - 1];
				}else{
					theta = estParams[estParams.length-(stratumMap.size()-strataIndex)];
				}
			} 
			//mu is a row in design matrix X * Beta
			double mu = calEstimatedMu(record, estParams, strataIndex);
			//residual to be calculated
			double res = 0.0;
			//residuals for interval cases, handled separately
			double leftRes = 0.0;
			double rightRes = 0.0;
			//to get survival time
			double time = 0.0;
			double leftTime=0.0;
			double rightTime=0.0;
			
			//get the case frequency
			double freq =1.0;
			// An index of -1 means there is no frequency field, so each record counts once.
			if(settings.getFrequencyFieldIndex() != -1){
				freq = record[settings.getFrequencyFieldIndex()];
			}
			
			//get the status type of this record
			StatusType status = StatusType.None;
			// When the status field index is -1 or lies past the record, the status is taken from
			// the record's last element.
			if (statusFieldIndex != -1 && statusFieldIndex < record.length) {
				status = StatusType.fromInt((int) record[statusFieldIndex]);
			} else {
				status = StatusType.fromInt((int) record[record.length - 1]);
			}
			//calculate the residual
			switch (status) {
			// Failure and right-censored cases use the begin time, left-censored cases use the end
			// time when one exists, and interval-censored cases get one residual per bound. Any
			// other status keeps a residual of 0 and is still recorded.
			case Failure:
			case RightCensored:
				time = record[beginIndex];
				res = calCoxSnellResidual(time, mu, theta);
				break;
			case LeftCensored:
				time = endIndex != -1 ? record[endIndex] : record[beginIndex];
				res = calCoxSnellResidual(time, mu, theta);
				break;
			case IntervalCensored:
				leftTime = record[beginIndex];
				rightTime = record[endIndex];
				leftRes = calCoxSnellResidual(leftTime, mu, theta);
				rightRes = calCoxSnellResidual(rightTime, mu, theta);
				break;
			default:
				break;
			}
			
			// The binning step drops frequency because its reducer only uses residual values to
			// place cut points.
			if (jobStep == MapReduceJob.MODEL_EVAL_BIN) {
				if (status == StatusType.IntervalCensored) {
					residualICList.add(new DDPair(leftRes, rightRes));
				} else {
					residualStatusList.add(new DIPair(res, status.ordinal()));
				}
			} else {
				//keep frequency here
				if (status == StatusType.IntervalCensored) {
					residualICList2.add(new Tuple3<Double, Double, Double>(leftRes, rightRes,freq));
				} else {
					residualStatusList2
							.add(new Tuple3<Double, Integer, Double>(res,
									status.ordinal(),freq));
				}
			}
		}

		// Stays null for any job step other than the two handled below.
		ACSerializable result = null;

		switch (jobStep) {
		case MODEL_EVAL_BIN:
			MEBinResult binResult = new MEBinResult();
			binResult.setResidualDDPairList(residualICList);
			binResult.setResidualDIPairList(residualStatusList);
			// The estimates and bit set are forwarded so that the reducer can pass them on to the
			// survive step.
			if (mapperSharedData != null) {
				binResult.setEstParams(mapperSharedData.getEstParams());
				binResult.setCcbit(mapperSharedData.getCcbit());
			}
			result = binResult;
			break;
		case MODEL_EVAL_SURVIVE:
			// This is the shared-data object itself, so it still carries the binning and estimates
			// when it returns with the counts.
			MESurResult surResult = modelEvalResult;
			if(!noFurtherProcessingNeeded){
				addCounts(surResult);
			}
			result = surResult;
			break;
		}

		mapResult.put("0", result);
	}

	/**
	 * calculate estimated mu : Xi*beta
	 * 
	 * @param record
	 * @param estParams
	 * @param strataIndex
	 * @return
	 */
	private double calEstimatedMu(double[] record, double[] estParams,
			int strataIndex) {
		// Returns 0 when the design matrix cannot expand the record. Otherwise it starts from the
		// stratum's intercept, estParams[strataIndex], skips column 0, and adds row[i] *
		// estParams[i + stratumSize - 1] only for positions set in the bit set. For example, with
		// 2 strata, column 1 uses estParams[2].
		double val = 0.0;
		double[] row = new double[liteDesignMatrix.getNParameters()];
		if (liteDesignMatrix.expandRowX(record, row)) {
			CCBitSet redun = mapperSharedData.getCcbit();
			val = estParams[strataIndex];
			int stratumSize = stratumMap == null?1:stratumMap.size();
			for (int i = 1; i < row.length; i++) {
				int pos = i + stratumSize-1;
				if (PRMUtility.isIn(redun, pos)) {
					val += row[i] * estParams[pos];
				}
			}
		}
		return val;

	}

	/**
	 * Interval cases are spread first. Then each other residual goes to its bin: failures into
	 * first, right-censored into second, and left-censored cases are spread as an interval from 0
	 * to the residual. totalCount sums every frequency, including statuses that add to no bin.
	 */
	private void addCounts(MESurResult result) {
		//handle interval-censored case
		double totalCount = 0.0;
		for (Tuple3<Double, Double, Double> tuple3 : residualICList2) {
			handleIntervalCensored(tuple3.first,tuple3.second, tuple3.third);
			totalCount+=tuple3.third;
		}
		Binning binning = modelEvalResult.getBinning();
		for (Tuple3<Double, Integer, Double> tuple3 : residualStatusList2) {
			// Despite the name, this element is the residual stored by processRecords, so bins are
			// looked up on the residual scale.
			double time = tuple3.first;
			int status = tuple3.second;
			double freq = tuple3.third;
			if (status == StatusType.Failure.ordinal()) {
				int index = binning.indexOf(time);
				DDPair tuple = this.getTupleIfExisted(countOfBins, index);
				tuple.first+=freq;
			}
			if (status == StatusType.RightCensored.ordinal()) {
				int index = binning.indexOf(time);
				DDPair tuple = this.getTupleIfExisted(countOfBins, index);
				tuple.second+=freq;
			}
			if (status == StatusType.LeftCensored.ordinal()) {
				handleIntervalCensored(0.0,time,freq);
			}
			totalCount+=freq;
		}
		result.setCountOfBins(countOfBins);
		result.setBinning(binning);
		result.setTotalCount(totalCount);
	}

	/**
	 * Throws ACException with INTERNAL_ERROR for an index outside the list rather than growing it.
	 */
	private DDPair getTupleIfExisted(List<DDPair> binList, Integer index) {
		if (index < 0 || index >= binList.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		} else {
			return binList.get(index);
		}
	}

	/**
	 * Computes eps = (log(time) - eval) / scale. Exponential and Weibull return exp(eps), capped
	 * at Double.MAX_VALUE when infinite. Log-normal returns -log(1 - FuncFai(eps)/sqrt(2π)).
	 * Log-logistic returns log(1 + exp(eps)). A zero scale returns Double.MAX_VALUE. For example,
	 * Weibull with time e², eval 1 and scale 0.5 gives eps 2 and a residual of about 7.389.
	 */
	private double calCoxSnellResidual(double time, double eval, double scale) {
		double v = 0;
		double eps = 0.0;
		switch (settings.getDistType()) {
		case EXPONENTIAL:
		case WEIBULL:
			if (scale == 0.0) {
				v = Double.MAX_VALUE;
				break;
			}
			eps = (Math.log(time) - eval) / scale;
			v = Math.exp(eps);
			if(Double.isInfinite(v)){
				v = Double.MAX_VALUE;
			}
			break;
		case LOGNORMAL:
			if (scale == 0.0) {
				v = Double.MAX_VALUE;
				break;
			}
			eps = (Math.log(time) - eval) / scale;
			v = -Math.log(1.0 - PRMUtility.FuncFai(eps) / Math.sqrt(2.0 * Math.PI));
			break;
		case LOGLOGISTIC:
			if (scale == 0.0) {
				v = Double.MAX_VALUE;
				break;
			}
			eps = (Math.log(time) - eval) / scale;
			v = -Math.log(1.0 / (1.0+ Math.exp(eps)));
			break;
		}
		if (log.isDebugEnabled()) {
			log.debug("The cox-snell residual: " + v);
		}
		return v;
	}

	/**
	 * Bin i spans (points[i-1], points[i]], with 0 as the lower edge of bin 0. When both bounds
	 * fall in one bin, that bin gets the whole frequency. Otherwise each bin gets the fraction of
	 * the interval it overlaps. For example, with points [1,2,3] and (0.5, 2.5] landing in bins 0
	 * and 2: bin 0 gets 0.25, bin 2 gets 0.25 and bin 1 gets 0.5.
	 */
	private void handleIntervalCensored(double beginTime, double endTime,double freq) {
		Binning binning = modelEvalResult.getBinning();
		double[] timepoints = binning.getPoints();
		double ak = 0.0;
		double intervalBegin = 0.0;
		double intervalEnd = 0.0;

		// These locals hide the fields of the same name that hold record field positions.
		int beginIndex = binning.indexOf(beginTime);
		int endIndex = binning.indexOf(endTime);
		DDPair tuple = null;
		if (beginIndex == endIndex) {
			tuple = getTupleIfExisted(countOfBins, beginIndex);
			tuple.first+=freq;
		}
		else {
			// A begin time of 0 marks a left-censored case. It gets no begin-bin share, and the -1
			// makes the loop below start at bin 0.
			if (beginTime == 0.0) {// left censored
				beginIndex = -1;
			} else {
				beginIndex = binning.indexOf(beginTime);
				intervalEnd = timepoints[beginIndex];
				ak = (intervalEnd - beginTime) / (endTime - beginTime);
				tuple = getTupleIfExisted(countOfBins, beginIndex);
				tuple.first+=ak*freq;
			}
			if (endIndex == 0) {
				intervalBegin = 0.0;
			} else {
				intervalBegin = timepoints[endIndex - 1];
			}
			ak = (endTime - intervalBegin) / (endTime - beginTime);
			tuple = getTupleIfExisted(countOfBins, endIndex);
			tuple.first+=ak*freq;
			// Bins strictly between the begin and end bins receive their full width as a share of
			// the interval.
			for (int i = beginIndex + 1; i < endIndex; i++) {
				intervalBegin = (i == 0) ? 0 : timepoints[i - 1];
				intervalEnd = timepoints[i];
				ak = (intervalEnd - intervalBegin) / (endTime - beginTime);
				tuple = getTupleIfExisted(countOfBins, i);
				tuple.first+=ak*freq;
			}
		}
	}

	public MapReduceJob getJobStep() {
		return jobStep;
	}

	/**
	 * The lists are created in the constructor for the step given there, and processRecords picks
	 * lists and output by this field.
	 */
	public void setJobStep(MapReduceJob jobStep) {
		this.jobStep = jobStep;
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		return mapResult;
	}

}
