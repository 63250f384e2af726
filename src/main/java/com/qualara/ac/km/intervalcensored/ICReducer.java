/*
 * Reduces one stratum/group's mapped interval-censored records into an ICReduceResult holding
 * survival, cumulative hazard, hazard rate, standard errors and percentiles. initReducer must run
 * before processStrataGroup. It seeds a random generator, reads the shared data and, for the MI
 * test type, caches each stratum's Turnbull intervals. processStrataGroup merges the mapper result
 * and sorts the interval maps. It then either returns early with counts only, or runs the
 * interval-censored estimator and derives the statistics. After estimation it attaches either a
 * midpoint helper or resampled imputed event and censoring counts, and the resampling branch reads
 * the cached Turnbull intervals for the current stratum.
 */
package com.qualara.ac.km.intervalcensored;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.ICTimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.enums.VarianceEstimationMethod;
import com.qualara.ac.km.interval.IntervalCensoredUtils;
import com.qualara.ac.km.interval.LeftIntervalImputeHelper;
import com.qualara.ac.km.interval.LeftIntervalSamplingTool;
import com.qualara.ac.km.interval.LeftIntervalUtilsHelper;
import com.qualara.ac.km.interval.MidPointHelper;
import com.qualara.ac.km.mr.KMLTBaseMapResult;
import com.qualara.ac.km.mr.KMLTBaseReducer;
import com.qualara.ac.km.percentiles.Percentiles;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ICReducer extends KMLTBaseReducer {

    private static final Logger log = LogManager.getLogger(ICReducer.class);

	/**
	 * Turnbull intervals keyed by stratum index, filled by initTurnbullIntervalMap only when the
	 * test type is MI.
	 */
	Map<Integer, List<DDPair>> turnbullIntervals = new HashMap<Integer, List<DDPair>>();
	private Random rg;
	/**
	 * Shared data deserialized in initReducer; when it stays null, initialization throws.
	 */
	private DPSharedData dpSharedData = null;

	@Override
	public void initReducer(Parameters config, VarList varList, DataInput sharedInput, RecordChannel channel) {
		super.initReducer(config, varList, sharedInput, channel);
		// Seeded from the configured resample seed, so a given seed gives the same sequence on
		// every run.
		rg = new Random(settings.getResampleRandomSeed());
		if(sharedInput != null){
			dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedInput);
		}
		// A missing shared input and a null deserialized object both end in the internal-error
		// exception, so no reducer runs without shared data.
		if(dpSharedData != null) {
			if(settings.getTestType() == TestType.MI)
			    initTurnbullIntervalMap(dpSharedData.getStatisticTimepoints());
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

    private void initTurnbullIntervalMap(final Map<IIPair, DPFinalStatistics> statisticTimepoints) {
		for(Map.Entry<IIPair, DPFinalStatistics> it : statisticTimepoints.entrySet() ) {
			final IIPair key = it.getKey();
			// Only entries whose group is -1 are kept, which gives one interval list per stratum.
			// The collector is cast to ICTimePointsCollector, so any other collector type there
			// fails with a ClassCastException.
			if(key.second == -1) {
				DPFinalStatistics stat = it.getValue();
				ICTimePointsCollector collector = (ICTimePointsCollector)stat.getTimePointsCollector();
				turnbullIntervals.put(it.getKey().first, collector.getTurnbullInterval());
			}
		}
	}

	@Override
    public Class<? extends KMLTBaseMapResult> getMapperClass() {
	    return ICMapResult.class;
    }

    @Override
	public Tuple2<String, ACSerializable> processStrataGroup() {
		// With no mapper result or no time points, this reducer emits nothing for the current
		// stratum/group.
		if(mapperResult == null || mapperResult.getTimePoints() == null || mapperResult.getTimePoints().length < 1) {
			// something wrong
			return null;
		}
		
		// For the overall total (stratum and group both -1) with no distribution requested, only
		// the merged counts are returned, and the interval maps are not sorted.
		if(stratum == -1 && group == -1 && !Utils.isComputeDistribution(paramParser, new IIPair(stratum, group))){
			ICReduceResult totalSummary = new ICReduceResult();
			totalSummary.merge(mapperResult);
			
			String key = Integer.toString(-1) + " " + Integer.toString(-1);
			return new Tuple2<String, ACSerializable>(key,  totalSummary);
		}
		
		// Key has the form "stratum group"; for example, stratum 2 and group 0 give "2 0".
		String key = Integer.toString(mapperResult.getStratum()) + " " + Integer.toString(mapperResult.getGroup());
		
		ICReduceResult result = new ICReduceResult();
		result.merge(mapperResult);
				
		// sort the interval censoring map
		result.setIntervalCensored(sortIntervalCensored(result.getIntervalCensored()));
		result.setStratIntervalCensored(sortIntervalCensored(result.getStratIntervalCensored()));
		result.setStratum(stratum);
		result.setGroup(group);

		// Groups that do not need a distribution keep the merged and sorted counts, but no
		// statistics.
		if(!Utils.isComputeDistribution(paramParser, new IIPair(stratum, group))) {
			return new Tuple2<String, ACSerializable>(key,  result);
		}

		if(!hasDistribution( (ICMapResult) mapperResult)) {
			result.setHasDistribution(false);
			return new Tuple2<String, ACSerializable>(key,  result);
		}
		
		// check MaxNumObservedTimePoints
		if(result.getIntervalCensored().size() > settings.getMaxNumObservedTimePoints()) {
			result.setHasDistribution(false);
			return new Tuple2<String, ACSerializable>(key,  result);
		}

		// total number of records included
		double totalWeighted = getTotalWeighted(result);
		result.setTotalWeighted(totalWeighted);

		LeftIntervalUtilsHelper helper = new LeftIntervalUtilsHelper();

        // With the sampler attached, the helper also fills a sampling store, which the resampling
        // variance below reads.
        if(settings.getVarianceEstimation() == VarianceEstimationMethod.GeneralizedGreenwood) {
            LeftIntervalSamplingTool sampler = new LeftIntervalSamplingTool(
                    settings.getResampleRandomSeed(),
                    totalWeighted, settings.getSamplingPercentage());
            helper.setSamplingTools(sampler);
        }

		// If utils comes back null, the result is returned with counts and the total weight only.
		final IntervalCensoredUtils utils = helper.createIntervalCensoredUtils(settings,
				result.getUncensored(), result.getRightCensored(),   result.getLeftCensored(),
				result.getIntervalCensored(), result.getTimePoints());
		
		if(log.isDebugEnabled()) {
            log.debug("Stratum: " + stratum);
            log.debug("group: " + group);

            log.debug("getUncensored: " + ACUtils.toList(result.getUncensored()));
            log.debug("getRightCensored: " + ACUtils.toList(result.getRightCensored()));
            log.debug("getLeftCensored: " + ACUtils.toList(result.getLeftCensored()));
            // Maps with more than 1000 entries are logged by size only, to keep the debug lines
            // short.
            if(result.getIntervalCensored().size() > 1000) {
                log.debug("getIntervalCensored size: " + result.getIntervalCensored().size());
            } else {
                log.debug("getIntervalCensored size: " + result.getIntervalCensored().size() + " value: " + map2String(result.getIntervalCensored()));
            }
            
            log.debug("getTimePoints size: " + result.getTimePoints().length + " value: " + ACUtils.toList(result.getTimePoints()));
		}
		if(utils != null) {
			utils.estimate(helper.getTheStore());
			result.setConvergenceIndicator(utils.getConvergenceIndicator());
			// A convergence indicator above 1 returns the result with the indicator set but
			// without any survival statistics.
			if(utils.getConvergenceIndicator() > 1) {
				return new Tuple2<String, ACSerializable>(key,  result);
			}
			// Statistics are indexed by the right ends of the Turnbull intervals, not by the raw
			// mapper time points.
			result.getStats().setTimePoints(utils.getRightTurnbullEnds());
			result.getStats().setMaxtime(result.getMaxtime());
			// Survival.
			final double[] survival = computeSurvival(utils.getBetas());
			result.getStats().setSurvival(survival);

			result.getStats().setCumHazard(Utils.computeCumulativeHazard(survival));

			result.getStats().setHazardRate(utils.computeHazard(helper.getTheStore()));

			if(settings.getVarianceEstimation() == VarianceEstimationMethod.GeneralizedGreenwood) {
				// Generalized Greenwood variance comes from the resampled store, and the other
				// method traverses the main store. Both are passed through Utils.sqrt to give the
				// standard errors.
				double[] variance = Utils.computeVarianceBasedOnResampling(
						helper.getTheSamplingStore(),
	                    utils.getRightTurnbullEnds(),
	                    survival,
	                    utils,
	                    settings.getResamplingDataSetSize());
	            result.getStats().setStdErrSurvival(Utils.sqrt(variance));
	        } else {
	            result.getStats().setStdErrSurvival(Utils.sqrt(utils.traverseForVariance(helper.getTheStore())));
	        }

			// Percentiles and Standard errors of percentiles
			result.getStats().setPercentiles(Percentiles.calcPercentiles(result.getStats().getSurvival(),
					result.getStats().getTimePoints(), settings.getCustomPercentileList()));
			result.getStats().setStdErrPercentiles(Percentiles.calcAsyVariance(result.getStats().getTimePoints(),
					result.getStats().getSurvival(), result.getStats().getStdErrSurvival(), settings.getCustomPercentileList()));

			if(settings.getTestType() == TestType.MIDPOINT) {
				// A midpoint helper is attached only when stratum-level time points exist and the
				// helper reports itself valid.
				if(result.getStratTimePoints() != null) {
					MidPointHelper mpHelper = new MidPointHelper(
							result.getStratTimePoints(),
							result.getTotalStratUncensored(),
							result.getTotalStratRightCensored(),
							result.getTotalStratLeftCensored(),
							result.getStratIntervalCensored(),
							result.getTimePoints(),
							result.getUncensored(),
							result.getRightCensored(),
							result.getLeftCensored(),
							result.getIntervalCensored());
					if(mpHelper.isValid()) {
						result.setMidpointHelper(mpHelper);
					}
				}
			} else if(Utils.isComputeResampleTest(
					settings.getResamplingDataSetSize(),
					result.getIntervalCensored().size(),
					turnbullIntervals.get(stratum).size(),
					settings.getMaxNumObservedTimePoints())) {
				if(result.getTotalWeighted() > 0) {
					computeResampleImputedData(result,
							turnbullIntervals2RightEndTime(turnbullIntervals.get(stratum)));
				}
			} else {
				result.setHasResampleTest(false);
			}
		}
			
		Tuple2<String, ACSerializable> re = new Tuple2<String, ACSerializable>(key, result);
		return re;
	}

	/**
	 * Null or empty maps are returned unchanged. Otherwise the keys are sorted by DDPair's natural
	 * order and copied into a LinkedHashMap, so iteration follows that order. For example, keys
	 * (3,5) and (1,2) iterate as (1,2) then (3,5).
	 */
	private Map<DDPair, Double> sortIntervalCensored(Map<DDPair, Double>  interval) {
		if(interval != null && interval.size() != 0) {
			final LinkedHashMap<DDPair, Double> result = new LinkedHashMap<DDPair, Double>(interval.size());
			
			DDPair[] keys = new DDPair[interval.size()];
			keys = interval.keySet().toArray(keys);
			Arrays.sort(keys);
			for(DDPair key : keys) {
				result.put(key, interval.get(key));
			}
			return result;
		}
		return interval;
	}

	/**
	 * Keeps each interval's right end; for example, [(0,1),(2,4)] gives [1,4].
	 */
	private double[] turnbullIntervals2RightEndTime(List<DDPair> turnbullIntervals) {
		final double[] ret = new double[turnbullIntervals.size()];
		for(int i = 0; i < turnbullIntervals.size(); i ++) 
			ret[i] = turnbullIntervals.get(i).second;
		return ret;
	}

	/**
	 * First it fits the estimator on stratum-wide data to get a survival curve. Then, for each
	 * resampled data set, it resamples this group's records and imputes an event time for every
	 * left- or interval-censored record from that curve. The counts are binned by the given
	 * Turnbull right ends.
	 */
	private void computeResampleImputedData(ICReduceResult result,
			double[] rightTurnbullEnds) {
		final LeftIntervalUtilsHelper helper = new LeftIntervalUtilsHelper();

		final IntervalCensoredUtils utils = helper.createIntervalCensoredUtils(settings,
				result.getTotalStratUncensored(), result.getTotalStratRightCensored(),   result.getTotalStratLeftCensored(),
				result.getStratIntervalCensored(), result.getStratTimePoints());

		if(log.isDebugEnabled()) {
			log.debug("Stratum: " + stratum);
			log.debug("group: " + group);

			log.debug("getTotalStratUncensored: " + ACUtils.toList(result.getTotalStratUncensored()));
			log.debug("getTotalStratRightCensored: " +ACUtils.toList(result.getTotalStratRightCensored()));
			log.debug("getTotalStratLeftCensored: " + ACUtils.toList(result.getTotalStratLeftCensored()));

			if(result.getStratIntervalCensored().size() > 1000) {
                log.debug("getStratIntervalCensored, size: " + result.getStratIntervalCensored().size());
            } else {
                log.debug("getStratIntervalCensored, size: " + result.getStratIntervalCensored().size() + " value: " +  map2String(result.getStratIntervalCensored()));
            }

			log.debug("getStratTimePoints, size: " + result.getStratTimePoints().length + " value: " + ACUtils.toList(result.getStratTimePoints()));
		}

		utils.estimate(helper.getTheStore());
		double[] survival = computeSurvival(utils.getBetas());

        List<double[]> reSampleEvents = new ArrayList<double[]>(settings.getResamplingDataSetSize());
        List<double[]> reSampleCensored = new ArrayList<double[]>(settings.getResamplingDataSetSize());

		final LeftIntervalImputeHelper imputedHelper = new LeftIntervalImputeHelper();
        // The seed is incremented before each use, so with a base seed of 7 and three data sets
        // the samplers use seeds 8, 9 and 10.
        int ramdomSeed = settings.getResampleRandomSeed();
        for(int i = 0 ;i < settings.getResamplingDataSetSize(); i ++) {
        	// A new helper per resample keeps each sampling store separate.
        	LeftIntervalUtilsHelper helperinner = new LeftIntervalUtilsHelper();
        	LeftIntervalSamplingTool sampler = new LeftIntervalSamplingTool(++ ramdomSeed, result.getTotalWeighted(), settings.getSamplingPercentage());
            helperinner.setSamplingTools(sampler);

            helperinner.reSamplerRecord(result.getUncensored(), result.getRightCensored(),
                    result.getLeftCensored(), result.getIntervalCensored(), result.getTimePoints());

            // A resample whose utils or sampling store is null adds nothing, so the lists can hold
            // fewer entries than the configured data-set count.
            if(utils != null && helperinner.getTheSamplingStore() != null) {
                // Reset clears the counts of the previous resample, while the same imputer object
                // is reused.
                imputedHelper.reset();
                imputedHelper.setRightTurnbullEnds(rightTurnbullEnds);
                final Traversable<double[]> it = helperinner.getTheSamplingStore().getIterator();
                while(it.hasNext()) {
                	final double[] data = it.next();
                    // Each record holds the left end, right end, weight and status code at indexes
                    // 0 to 3.
                    final StatusType type = StatusType.fromInt(new Double(data[3]).intValue());
                    switch (type) {
                        case Failure:
                        	// Exact failures are placed at the midpoint of their two ends; for
                        	// example, 4 and 6 give 5.
                        	imputedHelper.addEvent( 0.5 * (data[0] + data[1]), data[2]);
                            break;
                        case IntervalCensored:
                        	double time = imputedHelper.imputeEvent(survival,
                                    utils.getRightTurnbullEnds(), data[0], data[1]);
                        	imputedHelper.addEvent(time, data[2]);
                            break;
                        case LeftCensored:
                        	// Left-censored records are imputed as if censored on the interval
                        	// from 0 to their right end.
                        	double time1 = imputedHelper.imputeEvent(survival,
                                    utils.getRightTurnbullEnds(), 0, data[1]);
                        	imputedHelper.addEvent(time1, data[2]);
                            break;
                        case RightCensored:
                        	// Right-censored records keep their left end as the censoring time.
                        	imputedHelper.addRightCensored(data[0], data[2]);
                            break;
                        default:
                            break;
                        }
                    }
                // Events and censored counts are appended together, so index i in both lists
                // refers to the same resample.
                reSampleEvents.add(imputedHelper.getEventsByTurnbull());
                reSampleCensored.add(imputedHelper.getCensByTurnbull());
                }
		}
		result.setImputedCensored(reSampleCensored);
		result.setImputedEvents(reSampleEvents);
	}

	private double getTotalWeighted(ICReduceResult result) {
		// Sums every weight category; for example, left 2, right 3, uncensored 5 and interval
		// weights 1.5 and 0.5 give 12.
		double totalWeighted =
				Utils.total(result.getLeftCensored()) + Utils.total(result.getRightCensored()) + Utils.total(result.getUncensored());
		if(result.getIntervalCensored() != null) {
    		for(Map.Entry<DDPair, Double> pair: result.getIntervalCensored().entrySet()) {
    			totalWeighted += pair.getValue();
    		}
    	}
		return totalWeighted;
	}

	private double[] computeSurvival(double[] beta) {
		// Appends 1 after the betas before Utils.minus, so the returned array is one longer than
		// beta; for example, [0.2, 0.5] becomes [0.2, 0.5, 1].
		final double[] ret = Arrays.copyOf(beta, beta.length + 1);
		ret[beta.length] = 1;
		return Utils.minus(1, ret);
	}

    /**
     * Builds a debug string with CRLF-separated key and value lines for each entry.
     */
    private String map2String(Map<DDPair, Double> map) {
        String result = new String();
        for(Map.Entry<DDPair, Double> entry: map.entrySet()) {
            result += ("key: "  + entry.getKey().toString() + "\r\n");
            result += ("value: " + entry.getValue() + "\r\n");
        }

        return result;
    }

    /**
     * Rejects a null mapper result, one flagged without a distribution, or one where either
     * interval map has more entries than the distinct-interval limit. A null interval map passes
     * the size checks.
     */
    private boolean hasDistribution(ICMapResult mapResult) {
        if(mapResult == null)
            return false;

         if(!mapResult.hasDistribution()) {
             return false;
         }

        if(mapResult.getIntervalCensored() != null && mapResult.getIntervalCensored().size() > settings.getMaxNumDistinctIntervals())
            return false;
        if(mapResult.getStratIntervalCensored() != null && mapResult.getStratIntervalCensored().size() > settings.getMaxNumDistinctIntervals()) {
            return false;
        }

        return true;
    }

 }
