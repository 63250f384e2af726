/*
 * Turns a stream of serialized life-table mapper records into one reduced result per time
 * interval. hasNext() decodes each record into an LTMapResult and merges consecutive records that
 * share a time index. When the index changes or input ends, it runs processIntervalData() on the
 * merged data and leaves the output for next(). processIntervalData() first gathers the strata,
 * groups and stratum-group keys it sees, then builds a time-sorted table of censored and
 * uncensored counts. From these it produces per-key interval summaries and score sums for overall,
 * per-stratum and pairwise group tests. All state lives in instance fields, so initReducer() must
 * run before hasNext(), and the helpers all read the shared mapperResult and allCounts.
 */
package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.aclifetime.dp.binning.PointsBinning;
import com.qualara.ac.aclifetime.dp.mr.km.LTTimePointsCollector;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.SummaryType;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.shared.KMLTIntervalSummary;
import com.qualara.ac.km.slice.SliceTranslator;
import com.qualara.ac.km.slice.StratumGroupManager;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Reducer that merges life-table mapper results per time interval and computes
// the interval statistics and test sums for each of them.
public class LTReducer implements TraversableReducer {

	/**
	 * Logger
	 */
	private static final Logger log = LogManager.getLogger(LTReducer.class);

	/**
	 * Merged mapper output for the time index being accumulated. It is null until the first record
	 * is read, and it is replaced whenever a new index starts.
	 */
	private LTMapResult					mapperResult = null;
	/**
	 * Set in initReducer from the settings or from the shared cut points, and passed to every
	 * LTGroupStatsHelper built for a summary.
	 */
	private Binning                     binning = null;
	private Settings					settings = new Settings();
	Map<String, ACSerializable>         resMap = new TreeMap<String, ACSerializable>();
	/**
	 * Holds the index-to-stratum and index-to-group maps that results are built against. It stays
	 * null if initReducer finds neither a configured binning nor shared data, so one of these must
	 * be present before hasNext is called.
	 */
	StratumGroupManager 				sliceManager = null;
	/**
	 * Time index of mapperResult, -1 before any record. processIntervalData writes it into the
	 * result, so it must still hold the finished interval's index when that method runs.
	 */
	private int 						timeIndex = -1;
	/**
	 * True while an interval has been started but not yet emitted. This lets hasNext emit the last
	 * interval once the iterator runs dry.
	 */
	boolean 							hasNext = false;
	boolean                             isFirst = false;
	RecordIterator                      iterator = null;
	RecordChannel                       dataChannel = null;
	/**
	 * Output of the latest processIntervalData call, which next() hands back.
	 */
	Tuple2<String, ACSerializable>      result = null;
	/**
	 * Cleared as soon as any mapper result reports no test, and never set back to true. One such
	 * record therefore turns off tests for its own interval and for all later ones.
	 */
	private boolean 					hasTest = true;
	private int 						maxTestPoints = 0;
	/**
	 * Unordered pairs of distinct group ids, each stored once in whichever orientation is found
	 * first. The value 1 is only a presence mark, as it is in the three maps below.
	 */
	Map<IIPair, Integer>                groupsPairs = new HashMap<IIPair, Integer>();
	/**
	 * These maps are filled add-if-absent from mapperResult and are never cleared. Ids seen in
	 * earlier intervals therefore stay present for later ones.
	 */
	Map<Integer, Integer> 				stratums = new HashMap<Integer, Integer>();
	Map<Integer, Integer> 				groups = new HashMap<Integer, Integer>();
	Map<IIPair, Integer>				stratumGroups = new HashMap<IIPair, Integer>();

	/**
	 * Set only by collectCommonInfo, which adds to them, so a repeated call keeps increasing them.
	 */
	double totalCensored = 0, totalUncensored = 0;
	/**
	 * Per-bin censored and uncensored totals over all keys, with one slot per interval bin.
	 */
	double[] clek = null, ulek = null;

	/**
	 * One entry per distinct event time, in ascending order: total censored, total uncensored, and
	 * the (censored, uncensored) counts per stratum-group key. The ascending order is what lets
	 * the score loops keep running sums.
	 */
	TreeMap<Double, Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>>> allCounts = null;
	/**
	 * Case counts keyed by (stratum-group key, time), taken from mapperResult by createAllCounts.
	 */
	Map<Tuple2<IIPair,Double>, Double> censCases = null, uncensCases = null;

	public LTReducer(Settings settings) {
		this.settings = settings;
	}

	/**
	 * Configured binning takes priority, and its slice manager is built from the settings and
	 * varList. Otherwise the cut points and slice maps come from the DPSharedData read from
	 * sharedData.
	 */
	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {

		binning = settings.getBinning();
		if(settings.getBinning() != null) {
			binning =  settings.getBinning();
			sliceManager = new StratumGroupManager();
			sliceManager.init(settings, varList, null, null);
		}
		else if (sharedData != null) {
			DPSharedData dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
			// The time points collector is cast to LTTimePointsCollector, and its cut points
			// define the interval bins.
			binning = new PointsBinning(((LTTimePointsCollector)dpSharedData.getTimePointsCollector()).getCutPoints());
			// Read slice information from DataInput.
			sliceManager = new StratumGroupManager();
			sliceManager.init(settings, varList, dpSharedData);
		}

		this.dataChannel = dataChannel;
		// The channel's iterator is wrapped by RecordChannelHelper before use, and reset()
		// rebuilds it the same way.
		this.iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(this.dataChannel.getRecordIterator());
		isFirst = true;
	}

	/**
	 * Sums each bin's censored and uncensored counts over all stratum-group keys into clek and
	 * ulek, and adds them to the running totals. Example: if bin 0 has keys counting (2,3) and
	 * (1,4), then clek[0]=3 and ulek[0]=7.
	 */
	private void collectCommonInfo() {
		log.debug("[LTReducer] collectCommonInfo() start");

		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();
	    int nBins = intervalCounts.size();

	    clek = new double[nBins];
	    ulek = new double[nBins];
	    for (int i = 0; i < nBins; i++) {
	          for (Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry: intervalCounts.get(i).entrySet()) {
	        	  clek[i] += entry.getValue().first;
	        	  ulek[i] += entry.getValue().second;
	          }
	          totalCensored += clek[i];
	          totalUncensored += ulek[i];
	    }
	}

	/**
	 * Regroups case counts by time. Censored counts are added first and uncensored counts second,
	 * and each pass creates the time entry or group entry when it is absent. Example: censored
	 * {((0,1),5.0)=2} and uncensored {((0,1),5.0)=3, ((0,2),5.0)=1} yield allCounts[5.0] = (2, 4,
	 * {(0,1)=(2,3), (0,2)=(0,1)}).
	 */
	private void createAllCounts() {
		 allCounts = new TreeMap<Double, Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>>>();
		 censCases = mapperResult.getCensoredCounts();
		 uncensCases = mapperResult.getUncensoredCounts();

		 for (Map.Entry<Tuple2<IIPair,Double>, Double> entry: censCases.entrySet()) {
			 Double time = entry.getKey().second;
			 Double count = entry.getValue();
			 IIPair group = entry.getKey().first;

			 Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>> value = allCounts.get(time);
			 if (value == null) {
				 Map<IIPair, Tuple2<Double, Double>> gr = new HashMap<IIPair, Tuple2<Double, Double>>();
				 gr.put(group, new Tuple2<Double, Double>(count, 0d));
				 allCounts.put(time, new Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>>(count, new Double(0d), gr));
			 } else {
				 value.first = new Double(value.first + count);
				 Tuple2<Double, Double> sgCount = value.third.get(group);
				 if (sgCount == null) {
					 value.third.put(group, new Tuple2<Double, Double>(count, 0d));
				 } else {
					 // sgCount is the tuple held inside the map, so adding to its field updates
					 // the stored count directly.
					 sgCount.first += count;
				 }
			 }
		 }

		 for (Map.Entry<Tuple2<IIPair,Double>, Double> entry: uncensCases.entrySet()) {
			 Double time = entry.getKey().second;
			 Double count = entry.getValue();
			 IIPair group = entry.getKey().first;

			 Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>> value = allCounts.get(time);
			 if (value == null) {
				 Map<IIPair, Tuple2<Double, Double>> gr = new HashMap<IIPair, Tuple2<Double, Double>>();
				 gr.put(group, new Tuple2<Double, Double>(0d, count));
				 allCounts.put(time, new Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>>(new Double(0d), count, gr));
			 } else {
				 value.second = new Double(value.second + count);
				 Tuple2<Double, Double> sgCount = value.third.get(group);
				 if (sgCount == null) {
					 value.third.put(group, new Tuple2<Double, Double>(0d, count));
				 } else {
					 sgCount.second += count;
				 }
			 }
		 }
	}

	/**
	 * (-1,-1) marks the total over all strata and groups. The test helpers use it to skip stratum
	 * filtering.
	 */
	private boolean isTotalStratum(IIPair key) {
		if (key.first == -1 && key.second == -1) {
			return true;
		}
		return false;
	}

	/**
	 * Builds each unordered pair of distinct groups once: the reverse lookup stops (2,1) from
	 * being added after (1,2). Groups {1,2,3} give three pairs, and HashMap iteration order
	 * decides each pair's orientation.
	 */
	private void collectGroupPairs() {
		for (Map.Entry<Integer, Integer> first : groups.entrySet()) {
			Integer firstGroup = first.getKey();
			for (Map.Entry<Integer, Integer> second : groups.entrySet()) {
				Integer secondGroup = second.getKey();
				if (!firstGroup.equals(secondGroup)) {
					Integer value = groupsPairs.get(new IIPair(firstGroup, secondGroup));
					if (value == null) {
						value = groupsPairs.get(new IIPair(secondGroup, firstGroup));
						if (value == null) {
							groupsPairs.put(new IIPair(firstGroup, secondGroup), 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Records each distinct stratum id found in any bin, and -1 is kept like any other id.
	 */
	private void collectStratums() {
		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();

		for (Map<IIPair, Tuple3<Double, Double, Double>> intervalCount : intervalCounts) {
			for (Iterator<Map.Entry<IIPair, Tuple3<Double, Double, Double>>> it = intervalCount.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry = it.next();
				IIPair key = entry.getKey();
				if (!stratums.containsKey(key.first)){
					stratums.put(key.first, 1);
				}
			}
		}
	}

	/**
	 * Records each distinct group id, the second part of the key, found in any bin.
	 */
	private void collectGroups() {
		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();

		for (Map<IIPair, Tuple3<Double, Double, Double>> intervalCount : intervalCounts) {
			for (Iterator<Map.Entry<IIPair, Tuple3<Double, Double, Double>>> it = intervalCount.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry = it.next();
				IIPair key = entry.getKey();

				Object obj = groups.get(key.second);
				if (obj == null) {
					groups.put(key.second, 1);
				}
			}
		}
	}

	/**
	 * Records each stratum-group key that occurs in the interval counts, and missStratumGroup
	 * checks against this set.
	 */
	private void collectStratumGroups() {
		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();

		for (Map<IIPair, Tuple3<Double, Double, Double>> intervalCount : intervalCounts) {
			for (Iterator<Map.Entry<IIPair, Tuple3<Double, Double, Double>>> it = intervalCount.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry = it.next();
				IIPair key = entry.getKey();

				Object obj = stratumGroups.get(key);
				if (obj == null) {
					stratumGroups.put(key, 1);
				}
			}
		}
	}

	/**
	 * Builds per-bin counts limited to the two given keys, for the pairwise test. The stat totals
	 * are added to rather than reset, so each call expects a fresh stat.
	 */
	private void collectCountForIntervals(IIPair leftKey, IIPair rightKey, LTTestInputOutput stat) {
		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();
	    int nBins = intervalCounts.size();

	    stat.clek = new double[nBins];
	    stat.ulek = new double[nBins];
	    for (int i = 0; i < nBins; i++) {
	          for (Iterator<Map.Entry<IIPair, Tuple3<Double, Double, Double>>> it = intervalCounts.get(i).entrySet().iterator(); it.hasNext(); ) {
	                Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry = it.next();
	                if (!leftKey.equals(entry.getKey()) && !rightKey.equals(entry.getKey())) {
	                	continue;
	                }
	                stat.clek[i] += entry.getValue().first;
	        		stat.ulek[i] += entry.getValue().second;
	          }
	          stat.totalCensored += stat.clek[i];
	          stat.totalUncensored += stat.ulek[i];
	    }
	}

	/**
	 * With the total key every entry counts. Otherwise only entries that Utils.isStratumEqual
	 * matches to testKey are counted, giving one stratum's per-bin counts.
	 */
	private void collectCountForIntervals(IIPair testKey, LTTestInputOutput stat) {
		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();
	    int nBins = intervalCounts.size();

	    stat.clek = new double[nBins];
	    stat.ulek = new double[nBins];
	    for (int i = 0; i < nBins; i++) {
	          for (Iterator<Map.Entry<IIPair, Tuple3<Double, Double, Double>>> it = intervalCounts.get(i).entrySet().iterator(); it.hasNext(); ) {
	                Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry = it.next();
	                if (!isTotalStratum(testKey) && !Utils.isStratumEqual(testKey, entry.getKey())) {
	                	continue;
	                }
	                stat.clek[i] += entry.getValue().first;
	        		stat.ulek[i] += entry.getValue().second;
	          }
	          stat.totalCensored += stat.clek[i];
	          stat.totalUncensored += stat.ulek[i];
	    }
	}

	/**
	 * Resets the running sums to the counts of bins 0 through timeIndex-1, which are the events
	 * before this interval. Example: timeIndex 2 adds bins 0 and 1. timeIndex must not exceed the
	 * number of bins.
	 */
	private void SumToInterval(int timeIndex, LTTestInputOutput stat) {
		stat.sumULEk = 0;
		stat.sumCLEk = 0;
		for (int i=0; i < timeIndex; i++) {
			stat.sumULEk += stat.ulek[i];
			stat.sumCLEk += stat.clek[i];
		}
	}

	/**
	 * Pairwise form: for each of the two keys that has cases at this time, adds count*scoreM into
	 * SSgk under that key. Example: 3 cases for groupA with scoreM -2 add -6 to SSgk[groupA].
	 */
	private void sumCaseWeight(Map<Tuple2<IIPair,Double>, Double> cases, Map<IIPair, Tuple2<Double, Double>> stratumGroups, IIPair groupAKey, IIPair groupBKey, double time, double scoreM, Map<IIPair, Double> SSgk) {
		Tuple2<IIPair, Double> key = new Tuple2<IIPair, Double>(groupAKey,time);
		Double value = cases.get(key);
 	 	if (value != null){
 	 		double cnt = value;
 	 		Double x = SSgk.get(groupAKey);
 	 		if (x == null) x = new Double(0.0d);
 	 		x += cnt*scoreM;
 	 		SSgk.put(groupAKey, x);
 	 	}

		key = new Tuple2<IIPair, Double>(groupBKey,time);
		value = cases.get(key);
 	 	if (value != null){
 	 		double cnt = value;
 	 		Double x = SSgk.get(groupBKey);
 	 		if (x == null) x = new Double(0.0d);
 	 		x += cnt*scoreM;
 	 		SSgk.put(groupBKey, x);
 	 	}
	}

	/**
	 * Adds count*scoreM for every stratum-group present at this time that matches testKey's
	 * stratum, or for all of them when testKey is the total key. The sums are kept per
	 * stratum-group key.
	 */
	private void sumCaseWeight(Map<Tuple2<IIPair,Double>, Double> cases, Map<IIPair, Tuple2<Double, Double>> stratumGroups, IIPair testKey, double time, double scoreM, Map<IIPair, Double> SSgk) {
		for (Iterator<Map.Entry<IIPair, Tuple2<Double, Double>>> it = stratumGroups.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<IIPair, Tuple2<Double, Double>> entry = it.next();
			IIPair sgKey = entry.getKey();

			if (!Utils.isStratumEqual(testKey, sgKey) && !isTotalStratum(testKey)) {
				continue;
			}

			Tuple2<IIPair, Double> key = new Tuple2<IIPair, Double>(sgKey,time);
			Double value = cases.get(key);
	 	 	if (value != null){
	 	 		double cnt = value;
	 	 		Double x = SSgk.get(sgKey);
	 	 		if (x == null) x = new Double(0.0d);
	 	 		x += cnt*scoreM;
	 	 		SSgk.put(sgKey, x);
	 	 	}
		}
	}

	/**
	 * Group form: for each group, pools the counts over all strata at this time and adds the
	 * weighted sum under (-1, group). Every group in the field map gets an entry, with 0 added
	 * when it has no cases at this time.
	 */
	private void sumCaseWeight(Map<Tuple2<IIPair,Double>, Double> cases, Map<IIPair, Tuple2<Double, Double>> stratumGroups, double time, double scoreM, Map<IIPair, Double> SSgk) {
	   for (Map.Entry<Integer, Integer> g: groups.entrySet()) {
		   Integer groupKey = g.getKey();

		   double cnt = 0.0d;
		   for (Iterator<Map.Entry<IIPair, Tuple2<Double, Double>>> it = stratumGroups.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<IIPair, Tuple2<Double, Double>> entry = it.next();
				IIPair sgKey = entry.getKey();

				if (!Utils.isGroupEqual(groupKey, sgKey)) {
					continue;
				}

				Tuple2<IIPair, Double> key = new Tuple2<IIPair, Double>(sgKey,time);
				Double value = cases.get(key);
		 	 	if (value != null){
		 	 		cnt += value;
		 	 	}
			}

		   IIPair key = new IIPair(-1 , groupKey);
  		   Double x = SSgk.get(key);
  		   if (x == null) x = new Double(0.0d);
  		   x += cnt*scoreM;
  		   SSgk.put(key, x);
	   }
	}

	/**
	 * Stratified whole-data test. It starts from the events before this interval and walks
	 * allCounts in ascending time. Case weights are pooled per group across strata into (-1,
	 * group) keys.
	 */
	private void preCalculateDTest(Map<Integer, Integer> groups, LTTestInputOutput stat) {
		IIPair testKey = new IIPair(-1, -1);
		collectCountForIntervals(testKey, stat);
		SumToInterval(timeIndex, stat);

		 for (Iterator<Map.Entry<Double, Tuple3<Double, Double, Map<IIPair,Tuple2<Double, Double>>>>> it = allCounts.entrySet().iterator(); it.hasNext(); ) {
			 Map.Entry<Double, Tuple3<Double, Double, Map<IIPair,Tuple2<Double, Double>>>> entry = it.next();

			 double time = entry.getKey();
			 double nCensored = entry.getValue().first;
			 double nUncensored = entry.getValue().second;
			 Map<IIPair,Tuple2<Double, Double>> stratumGroups = entry.getValue().third;

			 // The running sums include this time's counts before scoring, and the A1 and A3
			 // formulas below depend on that.
			 stat.sumULEk += nUncensored;
			 stat.sumCLEk += nCensored;

			 // A censored case at this time scores the number of uncensored cases at or before it,
			 // including those in earlier bins. Example: if sumULEk is 5 after adding this time
			 // and nCensored is 1, then scoreM is 5 and SQk grows by 25.
			 double scoreM = 0;
			 if (nCensored > 0) {
				 scoreM = stat.sumULEk;
				 stat.SQk += scoreM*scoreM*nCensored;
				 sumCaseWeight(censCases, stratumGroups, time, scoreM, stat.SSgk);
			 }

			 if (nUncensored > 0) {
				 // An uncensored case scores A1 (uncensored strictly earlier) minus A2 (censored
				 // at or after this time) minus A3 (uncensored strictly later). Example: totals
				 // are 10 uncensored and 4 censored, and the running sums are 5 and 2 after adding
				 // nUncensored 2 and nCensored 1. Then A1=3, A2=3, A3=5, scoreM=-5, and SQk grows
				 // by 50.
				 double A1 = stat.sumULEk - nUncensored;
				 double A2 = stat.totalCensored - stat.sumCLEk + nCensored;
				 double A3 = stat.totalUncensored - stat.sumULEk;

				 scoreM = A1 - A2 - A3;
				 stat.SQk += scoreM*scoreM*nUncensored;
				 sumCaseWeight(uncensCases, stratumGroups, time, scoreM, stat.SSgk);
			 }
		}
	}

	/**
	 * Unstratified whole-data test: the same scoring over all cases, with weights summed per
	 * stratum-group key.
	 */
	private void preCalculateDTest(LTTestInputOutput stat) {
		IIPair testKey = new IIPair(-1, -1);
		collectCountForIntervals(testKey, stat);
		SumToInterval(timeIndex, stat);

		for (Iterator<Map.Entry<Double, Tuple3<Double, Double, Map<IIPair,Tuple2<Double, Double>>>>> it = allCounts.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Double, Tuple3<Double, Double, Map<IIPair,Tuple2<Double, Double>>>> entry = it.next();

			double time = entry.getKey();
			double nCensored = entry.getValue().first;
			double nUncensored = entry.getValue().second;
			Map<IIPair,Tuple2<Double, Double>> stratumGroups = entry.getValue().third;

			stat.sumULEk += nUncensored;
			stat.sumCLEk += nCensored;

			double scoreM = 0;
			if (nCensored > 0) {
				 scoreM = stat.sumULEk;
				 stat.SQk += scoreM*scoreM*nCensored;
				 sumCaseWeight(censCases, stratumGroups, testKey, time, scoreM, stat.SSgk);
			 }

			 if (nUncensored > 0) {
				 double A1 = stat.sumULEk - nUncensored;
				 double A2 = stat.totalCensored - stat.sumCLEk + nCensored;
				 double A3 = stat.totalUncensored - stat.sumULEk;

				 scoreM = A1 - A2 - A3;
				 stat.SQk += scoreM*scoreM*nUncensored;
				 sumCaseWeight(uncensCases, stratumGroups, testKey, time, scoreM, stat.SSgk);
			 }
		 }
	}

	/**
	 * Per-stratum test: the counts at each time are summed only over keys in testKey's stratum, so
	 * the scores rank cases within that stratum alone.
	 */
	private void preCalculateDTest(IIPair testKey, LTTestInputOutput stat) {

		collectCountForIntervals(testKey, stat);
		SumToInterval(timeIndex, stat);

		for (Iterator<Map.Entry<Double, Tuple3<Double, Double, Map<IIPair,Tuple2<Double, Double>>>>> it = allCounts.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Double, Tuple3<Double, Double, Map<IIPair,Tuple2<Double, Double>>>> entry = it.next();

			double time = entry.getKey();
			double nCensored = 0d;
			double nUncensored = 0d;
			Map<IIPair,Tuple2<Double, Double>> stratumGroups = entry.getValue().third;

			for (Iterator<Map.Entry<IIPair, Tuple2<Double, Double>>> iter = stratumGroups.entrySet().iterator(); iter.hasNext(); ) {
				Map.Entry<IIPair, Tuple2<Double, Double>> e = iter.next();
				if (!Utils.isStratumEqual(testKey, e.getKey()) && !isTotalStratum(testKey)) {
					 continue;
				 }
				nCensored += e.getValue().first;
				nUncensored += e.getValue().second;
			}

			stat.sumULEk += nUncensored;
			stat.sumCLEk += nCensored;

			double scoreM = 0;
			 if (nCensored > 0) {
				 scoreM = stat.sumULEk;
				 stat.SQk += scoreM*scoreM*nCensored;
				 sumCaseWeight(censCases, stratumGroups, testKey, time, scoreM, stat.SSgk);
			 }

			 if (nUncensored > 0) {
				 double A1 = stat.sumULEk - nUncensored;
				 double A2 = stat.totalCensored - stat.sumCLEk + nCensored;
				 double A3 = stat.totalUncensored - stat.sumULEk;

				 scoreM = A1 - A2 - A3;
				 stat.SQk += scoreM*scoreM*nUncensored;
				 sumCaseWeight(uncensCases, stratumGroups, testKey, time, scoreM, stat.SSgk);
			 }
		 }
	}

	/**
	 * Pairwise test: only the two keys' counts at each time enter the scores and SSgk, so the sums
	 * compare those two groups within one stratum.
	 */
	private void preCalculatePairwiseTest(IIPair groupAKey, IIPair groupBKey, LTTestInputOutput stat) {
		collectCountForIntervals(groupAKey, groupBKey, stat);
		SumToInterval(timeIndex, stat);

		for (Map.Entry<Double, Tuple3<Double, Double, Map<IIPair, Tuple2<Double, Double>>>> entry : allCounts.entrySet()) {
				double time = entry.getKey();
				double nCensored = 0d;
				double nUncensored = 0d;

				Map<IIPair,Tuple2<Double, Double>> stratumGroups = entry.getValue().third;

				Tuple2<Double, Double> groupACount = stratumGroups.get(groupAKey);
				if (groupACount != null) {
					nCensored = groupACount.first;
					nUncensored = groupACount.second;
				}

				Tuple2<Double, Double> groupBCount = stratumGroups.get(groupBKey);
				if (groupBCount != null) {
					nCensored += groupBCount.first;
					nUncensored += groupBCount.second;
				}

				stat.sumULEk += nUncensored;
				stat.sumCLEk += nCensored;

				double scoreM = 0;
				if (nCensored > 0) {
					 scoreM = stat.sumULEk;
					 stat.SQk += scoreM*scoreM*nCensored;
					 sumCaseWeight(censCases, stratumGroups, groupAKey, groupBKey, time, scoreM, stat.SSgk);
				 }

				 if (nUncensored > 0) {
					 double A1 = stat.sumULEk - nUncensored;
					 double A2 = stat.totalCensored - stat.sumCLEk + nCensored;
					 double A3 = stat.totalUncensored - stat.sumULEk;

					 scoreM = A1 - A2 - A3;
					 stat.SQk += scoreM*scoreM*nUncensored;
					 sumCaseWeight(uncensCases, stratumGroups, groupAKey, groupBKey, time, scoreM, stat.SSgk);
				 }
		 }
	}

	/**
	 * Runs one pairwise test per stratum and stored group pair, keyed by the two full
	 * stratum-group keys. A pair with no cases in a stratum still gets an entry, with no scores
	 * added.
	 */
	private HashMap<Tuple2<IIPair,IIPair>, LTTestInputOutput> preCalculatePairwiseDTest(HashMap<Tuple2<IIPair,IIPair>, LTTestInputOutput> pairTests) {

		for (Map.Entry<Integer, Integer> it : stratums.entrySet()) {
			Integer stratum = it.getKey();
			for (Map.Entry<IIPair,Integer> pair: groupsPairs.entrySet()) {
				Integer first = pair.getKey().first;
				Integer second = pair.getKey().second;
				LTTestInputOutput stat = new LTTestInputOutput(stratum, first, second);
				IIPair firstGroup = new IIPair(stratum, first);
				IIPair secondGroup = new IIPair(stratum, second);
				preCalculatePairwiseTest(firstGroup, secondGroup, stat);
				pairTests.put(new Tuple2<IIPair,IIPair>(firstGroup, secondGroup), stat);
			}
		}
		return pairTests;
	}

	/**
	 * Runs one test per stratum, keyed (stratum, -1) to match the stratum's summary key.
	 */
	private Map<IIPair,LTTestInputOutput> preCalculateStratumDTest(Map<IIPair,LTTestInputOutput> stratifedTests) {

		for (Map.Entry<Integer, Integer> it : stratums.entrySet()) {
			Integer stratum = it.getKey();

			LTTestInputOutput stat = new LTTestInputOutput(stratum);
			preCalculateDTest(new IIPair(stratum, -1), stat);
			stratifedTests.put(new IIPair(stratum, -1), stat);
		}
		return stratifedTests;
	}

	/**
	 * Overall test, with stratum -1. Without strata the weights are kept per stratum-group key.
	 * With strata they are pooled per group under (-1, group).
	 */
	private LTTestInputOutput preCalculateWholeDTest() {
		LTTestInputOutput totalTestResult = new LTTestInputOutput(Integer.valueOf(-1));

		if (!hasStratum()) {
			 preCalculateDTest(totalTestResult);
		} else {
			preCalculateDTest(groups, totalTestResult);
		}
		return totalTestResult;
	}

	/**
	 * True when there are several strata or the only one is not -1. Example: {-1} gives false,
	 * while {0} and {-1,0} give true. An empty map gives false.
	 */
	private boolean hasStratum() {

		if (stratums.size() > 1){
			return true;
		}
		for (Iterator<Map.Entry<Integer, Integer>> it = stratums.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Integer> entry = it.next();
			int index = entry.getKey();
			if (index != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rule applied to group ids: {-1} or an empty map gives false.
	 */
	private boolean hasGroup() {

		if (groups.size() > 1){
			return true;
		}
		for (Iterator<Map.Entry<Integer, Integer>> it = groups.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Integer> entry = it.next();
			int index = entry.getKey();
			if (index != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when no recorded stratum-group key is Utils.isEqual to key.
	 */
	private boolean missStratumGroup(IIPair key) {
		for (Iterator<Map.Entry<IIPair, Integer>> it = stratumGroups.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<IIPair, Integer> entry = it.next();
			if (Utils.isEqual(entry.getKey(), key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Re-indexes this mapper result onto the reducer's slice maps. The translator joins both
	 * sides' index maps. Every count map, the summary and the interval counts are then rewritten
	 * through it, and the mapper result takes the reducer's index maps.
	 */
	private void translateMapResult() {
		SliceTranslator translator = SliceTranslator.merge(sliceManager.getIndex2Stratum(), sliceManager.getIndex2Group(), mapperResult.getIndex2Stratum(), mapperResult.getIndex2Group());

		// The reverse lookups are rebuilt from the manager's index maps after the merge, so both
		// directions agree.
		sliceManager.setStratum2Index(DPUtils.swapKeyAndValue(sliceManager.getIndex2Stratum()));
		sliceManager.setGroup2Index(DPUtils.swapKeyAndValue(sliceManager.getIndex2Group()));

		mapperResult.setCensoredCounts(Utils.translateIndexOfCountsMap(mapperResult.getCensoredCounts(), translator));
		mapperResult.setUncensoredCounts(Utils.translateIndexOfCountsMap(mapperResult.getUncensoredCounts(), translator));
		mapperResult.setSummary(Utils.translateIndexOfMap(mapperResult.getSummary(), translator));
		mapperResult.setIntervalCounts(Utils.translateIntervalCountsMap(mapperResult.getIntervalCounts(), translator));

		mapperResult.setIndex2Stratum(sliceManager.getIndex2Stratum());
		mapperResult.setIndex2Group(sliceManager.getIndex2Group());


	}

	/**
	 * Builds the LTReduceResult for the merged interval. The collection order matters: groupsPairs
	 * is built from groups, and every test reads allCounts.
	 */
	private Tuple2<String, ACSerializable> processIntervalData() {
		log.debug("[LTReducer] processIntervalData() for time interval "+ mapperResult.getTimeIndex());

		// Translation runs only when binning was configured, which is the case where sliceManager
		// was built from settings rather than from shared data.
		if(settings.getBinning() != null) {
			translateMapResult();
		}

		collectStratums();
		collectGroups();
		collectStratumGroups();
		collectGroupPairs();
		createAllCounts();

		LTReduceResult res = new LTReduceResult();

		res.setConflicted(mapperResult.getConflicted());
		res.setExcludedUW(mapperResult.getExcludedUW());
		res.setExcludedW(mapperResult.getExcludedW());
		res.setUnwCensored(mapperResult.getUnwCensored());
		res.setUnwUncensored(mapperResult.getUnwUncensored());
		res.setTimeIndex(timeIndex);

		res.setIndex2Stratum(sliceManager.getIndex2Stratum());
		res.setIndex2Group(sliceManager.getIndex2Group());

		res.setSummary(mapperResult.getSummary());
		res.setMaxtime(mapperResult.getMaxtime());

		// One ByStratum summary is built per stratum, then a per-group summary inside each
		// stratum.
		for (Map.Entry<Integer, Integer> s: stratums.entrySet()) {

			IIPair key = new IIPair(s.getKey(), -1);
			LTGroupStatsHelper statsHelper = new LTGroupStatsHelper(timeIndex, binning);
			KMLTIntervalSummary groupRes = statsHelper.computeGroupStats(key, mapperResult, SummaryType.ByStratum);

			res.getGroupStats().put(key, groupRes);

			for (Map.Entry<Integer, Integer> g: groups.entrySet()) {
				key = new IIPair(s.getKey(), g.getKey());

				// This is evaluated as (strata fields set && stratum -1) || key seen in data. The
				// -1 row is kept whenever strata fields are set, while other combinations are kept
				// only if they occur.
				if (settings.getStrataFieldIndexes() != null && key.first == -1 ||
					// check if the stratum group was in data.
					!missStratumGroup(key) ) { // if the stratum and group combination is not in data, don't show it in result.

						statsHelper = new LTGroupStatsHelper(timeIndex, binning);
						groupRes = statsHelper.computeGroupStats(key, mapperResult, SummaryType.None);
						res.getGroupStats().put(key, groupRes);
				}
			}

		}
		// The cross-stratum summaries (-1,-1) and (-1,g) are added here only for stratified data.
		// Without strata, the stratum loop above has already produced those keys.
		if (hasTest) {

			if (hasStratum()) {
				IIPair key = new IIPair(-1, -1);
				LTGroupStatsHelper statsHelper = new LTGroupStatsHelper(timeIndex, binning);
				KMLTIntervalSummary groupRes = statsHelper.computeGroupStats(key, mapperResult, SummaryType.ByStratum);

				res.getGroupStats().put(key, groupRes);

				for (Map.Entry<Integer, Integer> g: groups.entrySet()) {
					key = new IIPair(-1, g.getKey());
					statsHelper = new LTGroupStatsHelper(timeIndex, binning);
					groupRes = statsHelper.computeGroupStats(key, mapperResult, SummaryType.ByGroup);

					res.getGroupStats().put(key, groupRes);
				}
			}

			LTTestInputOutput totalTest = null;
			Map<IIPair,LTTestInputOutput> stratifedTests = new HashMap<IIPair,LTTestInputOutput>();
			HashMap<Tuple2<IIPair,IIPair>, LTTestInputOutput> pairTests = new HashMap<Tuple2<IIPair,IIPair>, LTTestInputOutput>();
			// Tests need at least one real group. The whole-data test is stored under (-1,-1)
			// alongside the per-stratum tests, so the next loop copies both out.
			if (hasGroup()) {
				totalTest = preCalculateWholeDTest();
				if (hasStratum()) {
					preCalculateStratumDTest(stratifedTests);
				}
				preCalculatePairwiseDTest(pairTests);
				stratifedTests.put(new IIPair(-1, -1), totalTest);
			}

			// Each test's SQk goes into totalSQks under the test key. Each SSgk value is attached
			// to the summary for its key, indexed by the test key, and values with no matching
			// summary are dropped.
			for (Iterator<Map.Entry<IIPair, LTTestInputOutput>> testIt = stratifedTests.entrySet().iterator(); testIt.hasNext(); ) {
				Map.Entry<IIPair, LTTestInputOutput> entry = testIt.next();
				LTTestInputOutput test = entry.getValue();

				res.getTotalSQks().put(entry.getKey(), test.SQk);

				for (Iterator<Map.Entry<IIPair, Double>> keyIt = test.SSgk.entrySet().iterator(); keyIt.hasNext(); ) {
					Map.Entry<IIPair, Double> keyEntry = keyIt.next();

					KMLTIntervalSummary groupRes = (KMLTIntervalSummary) res.getGroupStats().get(keyEntry.getKey());
					if (groupRes != null) {
						groupRes.getTotalSSgks().put(entry.getKey(), keyEntry.getValue());
					}
				}
			}


			// Pairwise weights go into each member's summary, indexed by the other member.
			// Example: for the pair ((0,1),(0,2)), SSgk[(0,1)] is stored in summary (0,1) under
			// the key (0,2).
			for (Iterator<Map.Entry<Tuple2<IIPair,IIPair>, LTTestInputOutput>> it = pairTests.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<Tuple2<IIPair,IIPair>, LTTestInputOutput> entry = it.next();
				IIPair groupA = entry.getKey().first;
				IIPair groupB = entry.getKey().second;
				LTTestInputOutput test = entry.getValue();
				res.getPairwiseSQks().put(entry.getKey(), test.SQk);

				for (Iterator<Map.Entry<IIPair, Double>> keyIt = test.SSgk.entrySet().iterator(); keyIt.hasNext(); ) {
					Map.Entry<IIPair, Double> keyEntry = keyIt.next();
					IIPair key = keyEntry.getKey();

					KMLTIntervalSummary groupRes = (KMLTIntervalSummary) res.getGroupStats().get(key);
					if (groupRes != null) {
						if (groupA.equals(key)) {
							groupRes.getPairwiseSSgks().put(groupB, keyEntry.getValue());
						} else {
							groupRes.getPairwiseSSgks().put(groupA, keyEntry.getValue());
						}
					}
				}
			}
		}
		res.setTest(hasTest);

    	// The result key is the interval's time index as text.
    	String key = ""+timeIndex;
    	return new Tuple2<String, ACSerializable>(key, res);
    }

	/**
	 * Create Mapper-Result object.
	 *
	 * @param iterator
	 * @param sliceManager
	 * @return LTMapResult
	 */
	public LTMapResult createMapResultObject(RecordIterator iterator, StratumGroupManager sliceManager) {

		// Each call consumes one record. The byte arrays of its OPAQUE fields are gathered in
		// field order and deserialized as one LTMapResult through BlockArrayInputStream, and
		// fields of other types are ignored.
		LTMapResult mapRes = null;

		// Retrieve OPAQUE fields.
		final Record record = (Record) iterator.next();
		final int numFields = record.getNumFields();
		final ArrayList<byte[]> buffers = new ArrayList<byte[]>(numFields);
		for (int i = 0; i < numFields; ++i) {
			DataVal dataVal = record.getField(i);
			if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
				ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
				buffers.add(byteBuff.array());
			}
		}

		// Build mapper result based on OPAQUE field data.
		try {
			mapRes = new LTMapResult(sliceManager, maxTestPoints);
			mapRes.readObject(new DataInputStream(new BlockArrayInputStream(buffers)));
			return mapRes;
		} catch (IOException e) {
			log.error("LTReducer: record is not OPAQUE, can't create mapper result.");
			// A read failure is logged and rethrown as ACException.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}

	/**
	 * Records must arrive grouped by time index. A record with a new index closes the current
	 * interval, which is processed before that record becomes mapperResult, so the result still
	 * carries the old timeIndex. Records for one index that are not contiguous would produce two
	 * results with the same key.
	 */
	@Override
	public boolean hasNext() {
		// Go over all the mapper output records (each one per slice), and aggregate
		// them by time index.
		while (iterator.hasNext()) {
			LTMapResult res = createMapResultObject(iterator, sliceManager);

			if (mapperResult == null) {
				mapperResult = res;
				timeIndex = mapperResult.getTimeIndex();
				hasNext = true;
				if (!mapperResult.hasTest()) {
					hasTest = false;
				}
			} else if ( res.getTimeIndex() != timeIndex){

				result = processIntervalData();

				mapperResult = res;
				timeIndex = mapperResult.getTimeIndex();
				if (!mapperResult.hasTest()) {
					hasTest = false;
				}
				return true;
			} else {
					// A record with the same index has its counts merged into the running result.
					mapperResult.merge(res);
					if (!mapperResult.hasTest()) {
						hasTest = false;
					}
			}
		}

		// Once input is exhausted, the last pending interval is emitted once, and a later call
		// returns false.
		if (hasNext) {
			result = processIntervalData();
			hasNext = false;
			return true;
		}
		return false;
	}

	/**
	 * Returns the value prepared by the latest hasNext() that returned true. It does not advance
	 * the iterator.
	 */
	@Override
	public Tuple2<String, ACSerializable> next() {
		return result;
	}

	/**
	 * Clears the pending flag, and fetches a new iterator only when isFirst is false. mapperResult
	 * and the collected ids are left as they are.
	 */
	@Override
	public void reset() {
		hasNext = false;

		if(!isFirst){
			this.iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(this.dataChannel.getRecordIterator());
			isFirst = true;
		}

	}

}
