/*
 * Merges life-table reduce results, one per time interval, into per-stratum and per-group
 * summaries and builds chi-square group-comparison tests from them. The constructor picks the
 * binning, either from the settings or from the cut points of the shared time-points collector.
 * initFinalizer must run before mergeReducerResults, because the test objects and warning labels
 * read varList. mergeReducerResults drives the pipeline: it reads the results, renumbers slices
 * when settings supply the binning, and fills summaries and test accumulators. It then derives
 * timepoints, exposed counts, cumulative hazard and percentiles, trims the arrays, and computes
 * the tests into finResult, which getFinalizerResult returns.
 */
package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.aclifetime.dp.binning.PointsBinning;
import com.qualara.ac.aclifetime.dp.mr.km.LTTimePointsCollector;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.i18n.Messages;
import com.qualara.ac.km.model.BaseModelTests;
import com.qualara.ac.km.model.KMLTOutputStatsHelper;
import com.qualara.ac.km.mr.KMMapReduceFactory;
import com.qualara.ac.km.percentiles.Percentiles;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.shared.KMLTBaseFinalResult;
import com.qualara.ac.km.shared.KMLTIntervalSummary;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;
import com.qualara.ac.km.slice.SliceTranslator;
import com.qualara.ac.km.slice.StratumGroupManager;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LTFinalizer implements Finalizer
{
    private Binning                                    binner          = null;
    private Settings                                   settings        = null;
    /**
     * Output object; its summary map is keyed by (stratum index, group index), where -1 in either
     * place means the row aggregates over that dimension and (-1,-1) is the grand total.
     */
    private KMLTBaseFinalResult                        finResult       = new KMLTBaseFinalResult();
    protected VarList                                  varList;
    /**
     * One reduce result per time index; a later result with the same time index replaces the
     * earlier one.
     */
    private HashMap<Integer, LTReduceResult>           redResults      = new HashMap<Integer, LTReduceResult>();
    /**
     * For each overall test key, the per-group sums of SSgk gathered over all time indices; the
     * number of groups in an inner map becomes G in computeTest.
     */
    private Map<IIPair, Map<IIPair, Double>>           SSgs            = new HashMap<IIPair, Map<IIPair, Double>>();
    /**
     * Sum over all time indices of each reduce result's SQk for an overall test key; read as T in
     * computeTest.
     */
    private Map<IIPair, Double>                        totalSQks       = new HashMap<IIPair, Double>();
    /**
     * Pairwise SQk sums keyed by (groupA, groupB), with the smaller group index first, as
     * normalised in sumPairwiseTest.
     */
    private Map<Tuple2<IIPair, IIPair>, Double>        pairwiseSQks    = new HashMap<Tuple2<IIPair,IIPair>, Double>();
    /**
     * Per pair: first sums the value stored in groupB's pairwise map under groupA, and second sums
     * the value stored in groupA's map under groupB; computeTest pairs first with groupA's
     * entering count and second with groupB's.
     */
    private Map<Tuple2<IIPair, IIPair>, Tuple2<Double, Double>> pairwiseSSgs = new HashMap<Tuple2<IIPair,IIPair>, Tuple2<Double, Double>>();
    /**
     * Reused by both computeTest overloads and by the pairwise loop in mergeReducerResults, so it
     * holds the most recently built or looked-up test object.
     */
    private BaseModelTests                             test            = null;
    /**
     * Defines the time intervals; Count() sizes every per-interval array and getPoints() supplies
     * the timepoints.
     */
    private Binning                                    binning         = null;
    /**
     * Only assigned when the settings carry no binning; checkTimepoints then reads per-slice
     * statistics from it.
     */
    private DPSharedData dpSharedData = null;
    private StratumGroupManager                        sliceManager    = new StratumGroupManager();

    /**
     * Settings binning takes precedence over shared data. Without it, the cut points come from the
     * shared time-points collector, which must be an LTTimePointsCollector for the cast to
     * succeed.
     */
    public LTFinalizer(DPSharedData dpSharedData, Settings settings, VarList varList)
    {
        this.settings = settings;
        if (settings.getBinning() != null)
        {
            binning = settings.getBinning();
            sliceManager.init(settings, varList, null);
        }
        else if (dpSharedData != null)
        {
            this.dpSharedData = dpSharedData;
            binning = new PointsBinning(((LTTimePointsCollector) dpSharedData.getTimePointsCollector()).getCutPoints());
            sliceManager.init(settings, varList, dpSharedData);
        }

    }

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;
	}

	/**
	 * Reads every reduce result, then runs the summary steps in a fixed order. Timepoints must
	 * exist before percentiles, and cumulative hazard and percentiles are computed on full-length
	 * arrays before resizeSummary trims them. The tests run last, after collectAsStratumGroup has
	 * filled the SQk and SSg accumulators.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public void mergeReducerResults(RecordIterator it)
    {
		int nBins = binning.Count();
        Map<IIPair, KMLTStrataGroupSummary>    map        = finResult.getSummaryMap();
        // The grand-total row is created up front so that arrangeByStratumGroup can add conflicted
        // and excluded counts to it.
        IIPair key = new IIPair(-1,-1);
        KMLTStrataGroupSummary totalSg = map.get(key);
        if(totalSg == null)
        {
        	totalSg = new KMLTStrataGroupSummary(nBins);
        	map.put(key, totalSg);
        }
        // If any single result lacks test data, tests are skipped for the whole run, not only for
        // that interval.
        boolean hasTest = true;
        while(it.hasNext())
        {
        	LTReduceResult res = (LTReduceResult) KMMapReduceFactory.createReduceResultObject(MapReduceJob.LIFE_TABLE, it);
        	// With settings binning, each result arrives with its own slice numbering, so it is
        	// merged into sliceManager as soon as it is read.
        	if (settings.getBinning() != null)
        	{
        		translateReduceResult(res);
        	}
        	redResults.put(res.getTimeIndex(), res);
        	if(res.hasTest() == false)
        		hasTest = false;
        }
        if(hasTest == false)
        	SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_DISABLE_GEHAN_TEST,
        			settings.getMaxTestPointsOfLifetable());
        // Example: if sliceManager numbered strata ["b"] as 0 and ["a"] as 1, sortMap gives ["a"]
        // index 0 and ["b"] index 1. The reverse maps are rebuilt from these, and every stored
        // result is translated again into the final numbering.
        if (settings.getBinning() != null)
        {
	        // binning comes from the settings: renumber strata and groups in sorted order
	        // and translate all reduce results to the new indices.

				Map<Integer, ArrayList<DataVal> > index2Stratum = sortMap(DPUtils.swapKeyAndValue(sliceManager.getIndex2Stratum()));
				Map<Integer, ArrayList<DataVal> > index2Group = sortMap(DPUtils.swapKeyAndValue(sliceManager.getIndex2Group()));
				sliceManager.setIndex2Stratum(index2Stratum);
				sliceManager.setIndex2Group(index2Group);
				sliceManager.setStratum2Index(DPUtils.swapKeyAndValue(index2Stratum));
				sliceManager.setGroup2Index(DPUtils.swapKeyAndValue(index2Group));
	        	translateReduceResults();
        }
		collectAsStratumGroup(map, totalSg, nBins);
		// Only the result with time index 0 supplies the maximum times; its summary map lists the
		// slices seen by that reducer.
		updateMaxTime(map, redResults.get(0));
		// May throw when no row has uncensored events, so that check runs before any derived
		// statistic is computed.
		checkTimepoints(map);
        setTimepoints(map);
		computeExposeRisk(map);
        computeCumHazard(map);
        computePercentiles(map);
        resizeSummary(map);
        if(hasTest)
        {
            // Index -1 means no truncation field; with a truncation field only a warning is sent
            // and no tests are built.
            if(settings.getTruncationFieldIndex() == -1)
            {
		        // Each overall test is stored under its key's stratum index, with -1 standing for
		        // all strata. A null result is still stored, which makes the pairwise loop below
		        // skip that stratum.
		        for(Map.Entry<IIPair, Double> it2: totalSQks.entrySet())
		        {
		        	test = computeTest(map, it2.getKey());
		        	if(test==null)
		        		sendMissingTestMessage(it2.getKey());
		        	if(it2.getKey().first == -1)
		        		finResult.getPairWiseTests().put(-1, test);
		        	else
		        		finResult.getPairWiseTests().put(it2.getKey().first, test);
		        }
		        // compute pair_wise test
		        for(Map.Entry<Tuple2<IIPair, IIPair>, Double> it2: pairwiseSQks.entrySet())
		        {
		        	IIPair groupA = it2.getKey().first;
		        	IIPair groupB = it2.getKey().second;
		        	Integer stratum = groupA.first;
		        	// Pairwise results are attached to the overall test of groupA's stratum and
		        	// are dropped when that stratum has no overall test.
		        	test = finResult.getPairWiseTests().get(stratum);
		        	if(test == null)
		        		continue;
		        	ModelTestStats modelTestStat = test.getPairWiseTest(BaseModelTests.TestsDescription.DTest);
		        	if (modelTestStat == null)
		        	{
		        		modelTestStat = new ModelTestStats();
		        		test.setPairWiseTest(BaseModelTests.TestsDescription.DTest, modelTestStat);
		        	}
		        	// Row indices are always listed with the lower group index first, so a pair
		        	// reads the same whichever way round it was keyed.
		        	ArrayList<Integer> rowIndices = new ArrayList<Integer>();
		        	if(groupA.second < groupB.second)
		        	{
			        	rowIndices.add(groupA.second);
			        	rowIndices.add(groupB.second);
		        	}
		        	else
		        	{
			        	rowIndices.add(groupB.second);
			        	rowIndices.add(groupA.second);
		        	}
					TestStats testStat = computeTest(map, groupA, groupB);
		        	if(testStat == null)
		        		sendMissingTestMessage(groupA, groupB);
		        	else
		        	{
		        		modelTestStat.addRowIndices(rowIndices);
		        		modelTestStat.addTestStats(testStat);
		        	}
		        }
            }
            else
            SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_NO_GEHAN_TEST_FOR_TRUNCATION);
            // The group warning is also sent when group fields exist but only one group value was
            // found.
            if(settings.getGroupFieldIndexes() == null || sliceManager.getGroup2Index().size() == 1)
            	SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_NO_GROUP_FIELD);
        }
        // Publishes the final slice numbering with the result, so output rows can be mapped back
        // to field values.
        finResult.setStratum2Index(sliceManager.getStratum2Index());
        finResult.setGroup2Index(sliceManager.getGroup2Index());
    }
	/**
	 * Reassigns indices 0..n-1 in order of each slice's toString text, e.g. ["b"]→0 and ["a"]→1
	 * become ["a"]→0 and ["b"]→1. Slices with equal text collapse into one TreeMap entry, so the
	 * result can be smaller than the input.
	 */
	public static Map<Integer, ArrayList<DataVal>> sortMap(Map<ArrayList<DataVal>, Integer> input)
	{
		Comparator<ArrayList<DataVal>> comparator = new Comparator<ArrayList<DataVal>>(){
			public int compare(ArrayList<DataVal> a, ArrayList<DataVal> b)
			{
				return a.toString().compareTo(b.toString());
			}
		};
		Map<ArrayList<DataVal>, Integer> tree = new TreeMap<ArrayList<DataVal>, Integer>(comparator);
		tree.putAll(input);
		Map<Integer, ArrayList<DataVal>> sorted = new HashMap<Integer, ArrayList<DataVal>>();
		for(Map.Entry<ArrayList<DataVal>, Integer> it : tree.entrySet())
		{
			sorted.put(sorted.size(), it.getKey());
		}
		return sorted;
	}
	/**
	 * Re-applies translateReduceResult to every stored result after the manager's numbering has
	 * been changed by sorting.
	 */
	private void translateReduceResults() {
		for(Map.Entry<Integer, LTReduceResult> it : redResults.entrySet()) {
			LTReduceResult res = it.getValue();
			translateReduceResult(res);
		}
	}
	/**
	 * Builds a translator from the manager's slice maps and the result's own slice maps. The
	 * reverse maps are rebuilt right after merge, so they agree with the index-to-slice maps the
	 * translator works from. The result's test maps, group stats and summary are then rekeyed, and
	 * its own maps are replaced by the manager's. This is what lets translateReduceResults
	 * translate the same result again later.
	 */
	private void translateReduceResult(LTReduceResult res) {
		SliceTranslator translator = SliceTranslator.merge(
			sliceManager.getIndex2Stratum(),
			sliceManager.getIndex2Group(),
			res.getIndex2Stratum(),
			res.getIndex2Group());
		sliceManager.setStratum2Index(DPUtils.swapKeyAndValue(sliceManager.getIndex2Stratum()));
		sliceManager.setGroup2Index(DPUtils.swapKeyAndValue(sliceManager.getIndex2Group()));
		// update totalSQks
		res.setTotalSQks(Utils.translateIndexOfMap(res.getTotalSQks(), translator));
		// update pairwiseSQks
		res.setPairwiseSQks(translateTuplePairMap(res.getPairwiseSQks(), translator));
		// update groupStats
		res.setGroupStats(translateGroupStats(res.getGroupStats(), translator));
		// update summary
		res.setSummary(Utils.translateIndexOfMap(res.getSummary(), translator));
		res.setIndex2Stratum(sliceManager.getIndex2Stratum());
		res.setIndex2Group(sliceManager.getIndex2Group());
	}
	/**
	 * Rekeys the outer map and also the nested total and pairwise SSgk maps inside each interval
	 * summary, since those are keyed by slice pairs too.
	 */
	private Map<IIPair, KMLTIntervalSummary>
	translateGroupStats(Map<IIPair, KMLTIntervalSummary> groupStats, SliceTranslator translator) {
		Map<IIPair, KMLTIntervalSummary> translated = Utils.translateIndexOfMap(groupStats, translator);
		for(Map.Entry<IIPair, KMLTIntervalSummary> it : translated.entrySet()) {
			KMLTIntervalSummary summary = it.getValue();
			// update total SSgks
			Map<IIPair, Double> totalSSgks = summary.getTotalSSgks();
			summary.setTotalSSgks(Utils.translateIndexOfMap(totalSSgks, translator));
			Map<IIPair, Double> pairwiseSSgks = summary.getPairwiseSSgks();
			summary.setPairwiseSSgks(Utils.translateIndexOfMap(pairwiseSSgks, translator));
		}
		return translated;
	}
	/**
	 * Both members of each key are translated and values are kept as they are; if two keys
	 * translate to the same pair, the one iterated last wins.
	 */
	private <T> Map<Tuple2<IIPair, IIPair>, T>
	translateTuplePairMap(Map<Tuple2<IIPair, IIPair>, T> map, SliceTranslator translator) {
		Map<Tuple2<IIPair, IIPair>, T> result = new HashMap<Tuple2<IIPair,IIPair>, T>();
		for(Map.Entry<Tuple2<IIPair, IIPair>, T> it : map.entrySet()) {
			IIPair firstKey = translator.translateIIPair(it.getKey().first);
			IIPair secondKey = translator.translateIIPair(it.getKey().second);
			result.put(new Tuple2<IIPair, IIPair>(
					firstKey, secondKey),
					it.getValue());
		}
		return result;
	}
	/**
	 * Without settings binning, each row's counts are overwritten from the shared per-slice
	 * statistics. A row with no uncensored events triggers a warning only for rows whose -1
	 * placeholders stand for absent fields, so aggregate rows over an existing field stay silent.
	 * If every row has zero uncensored events, the run fails with an exception.
	 */
	private void checkTimepoints(Map<IIPair, KMLTStrataGroupSummary> map)
	{
		boolean hasFailureInTotal = false;
		for(Map.Entry<IIPair, KMLTStrataGroupSummary> it:map.entrySet())
		{
			KMLTStrataGroupSummary sg = it.getValue();
			if(settings.getBinning() == null)
			{
				DPFinalStatistics dpSg = dpSharedData.getStatisticTimepoints().get(it.getKey());
				if(dpSg != null)
				{
					sg.setConflicted(dpSg.getConflicted());
					sg.setExcludedUW(dpSg.getExcludedUW());
					sg.setExcludedW(dpSg.getExcludedW());
					sg.setTotalWeight(dpSg.getTotalWeight());
					sg.setUnwCensored(dpSg.getUnwCensored());
					sg.setUnwUncensored(dpSg.getUnwUncensored());
					sg.setUnwRightcensored(dpSg.getUnwRightcensored());
					sg.setUnwLeftcensored(dpSg.getUnwLeftcensored());
					sg.setUnwIntervalcensored(dpSg.getUnwIntervalcensored());
				}
			}
			if(sg.getUnwUncensored() == 0)
			{
				if((settings.getStrataFieldIndexes()==null || it.getKey().first != -1)
    				&&(settings.getGroupFieldIndexes()==null || it.getKey().second != -1))
				SingletonMessageService.getInstance().sendWarningMessage(
						DPMessages.WARNING_FAILURE_ZERO_ALGO, sliceManager.toString(it.getKey()));
			}
			else
				hasFailureInTotal = true;
		}
		if(!hasFailureInTotal)
		{
			throw new ACException(DPMessages.ERROR_FAILURE_ZERO_NPDF);
		}
	}

	/**
	 * Messages are sent only for keys whose stratum part is -1; keys with a real stratum produce
	 * no warning.
	 */
	private void sendMissingTestMessage( IIPair pair)
	{
		if(pair.first == -1)
		{
			if(pair.second == -1)
			{
				SingletonMessageService.getInstance().sendWarningMessage(
						Messages.WARNING_NO_GEHAN_TEST);
			}
			else
				SingletonMessageService.getInstance().sendWarningMessage(
						Messages.WARNING_NO_GEHAN_TEST_FOR_STRATUM, index2StratumString(pair));
		}
	}
	/**
	 * Pairs in the all-strata dimension get a generic warning; otherwise the message names both
	 * groups and their stratum.
	 */
	private void sendMissingTestMessage(IIPair groupA, IIPair groupB)
	{
		if(groupA.first == -1)
		{
			SingletonMessageService.getInstance().sendWarningMessage(
					Messages.WARNING_NO_GEHAN_TEST_IN_PAIRWISE);
		}
		else
			SingletonMessageService.getInstance().sendWarningMessage(
					Messages.WARNING_NO_GEHAN_PAIRWISE_TEST_FOR_STRATUM,
					index2GroupString(groupA), index2GroupString(groupB), index2StratumString(groupA));
	}

	/**
	 * Pairs the i-th stratum value with the i-th strata field name, e.g. fields age and sex with
	 * values 30 and F give "age:30,sex:F". The slice must have no more values than there are
	 * strata fields.
	 */
	private String index2StratumString(IIPair pair)
	{
		String result = new String();
		Map<Integer, ArrayList<DataVal>> index2Strata = DPUtils.swapKeyAndValue(sliceManager.getStratum2Index());
		ArrayList<DataVal> strata = index2Strata.get(pair.first);
		int i=0;
		for(DataVal stratum:strata)
		{
			if(i!=0)
				result += ",";
			result += varList.getVar(settings.getStrataFieldIndexes()[i]).getName();
			result += ":";
			result += stratum.toString();
			i++;
		}
		return result;
	}
	/**
	 * Same format as index2StratumString, using the group fields and the group part of the key.
	 */
	private String index2GroupString(IIPair pair)
	{
		String result = new String();
		Map<Integer, ArrayList<DataVal>> index2Groups = DPUtils.swapKeyAndValue(sliceManager.getGroup2Index());
		int i=0;
		ArrayList<DataVal> groups = index2Groups.get(pair.second);
		for(DataVal group:groups)
		{
			if(i!=0)
				result += ",";
			result += varList.getVar(settings.getGroupFieldIndexes()[i]).getName();
			result += ":";
			result += group.toString();
			i++;
		}
		return result;
	}
	/**
	 * Keeps intervals up to and including the first one whose survival is exactly 0, e.g. [1, 0.8,
	 * 0, 0] gives 3. With no zero, the full length is kept.
	 */
	private int getMeaningfulLength(double[] survival)
	{
		int i=0;
		while(i < survival.length)
		{
			if(survival[i] == 0)
				break;
			i++;
		}
		if(i!=survival.length)
			return i+1;
		else
			return survival.length;
	}

	/**
	 * Truncates the per-interval arrays of each row to its own meaningful length, so rows can end
	 * up with different lengths. Exposed counts and percentiles are left at their computed size.
	 */
	private void resizeSummary(Map<IIPair, KMLTStrataGroupSummary> map)
	{
		for(Map.Entry<IIPair, KMLTStrataGroupSummary> it:map.entrySet())
		{
			if(it.getValue().getSurvival() != null)
			{
				int length  = getMeaningfulLength(it.getValue().getSurvival());
				it.getValue().setTimePoints(DPUtils.newArray(it.getValue().getTimePoints(), length));
				it.getValue().setSurvival(DPUtils.newArray(it.getValue().getSurvival(), length));
				it.getValue().setpK(DPUtils.newArray(it.getValue().getpK(), length));
				it.getValue().setStdErrSurvival(DPUtils.newArray(it.getValue().getStdErrSurvival(), length));
				it.getValue().setEntering(DPUtils.newArray(it.getValue().getEntering(), length));
				it.getValue().setCumHazard(DPUtils.newArray(it.getValue().getCumHazard(), length));
				it.getValue().setHazardRate(DPUtils.newArray(it.getValue().getHazardRate(), length));
				it.getValue().setStdHazardRate(DPUtils.newArray(it.getValue().getStdHazardRate(), length));
				it.getValue().setnCensored(DPUtils.newArray(it.getValue().getnCensored(), length));
				it.getValue().setnUnCensored(DPUtils.newArray(it.getValue().getnUnCensored(), length));
				it.getValue().setProbDensity(DPUtils.newArray(it.getValue().getProbDensity(), length));
				it.getValue().setStdErrProbDensity(DPUtils.newArray(it.getValue().getStdErrProbDensity(), length));
				it.getValue().setMaxtime(it.getValue().getMaxtime());
			}
		}
	}
	/**
	 * Only raises the maximum time, and only for rows already in the map; slices missing from this
	 * result keep their value.
	 */
	private void updateMaxTime(Map<IIPair, KMLTStrataGroupSummary> map, LTReduceResult res)
	{
		for(Map.Entry<IIPair, LifeTimeBaseSummary> it:res.getSummary().entrySet())
		{
			KMLTStrataGroupSummary sg = map.get(it.getKey());
			if(sg != null && sg.getMaxtime() < it.getValue().getMaxtime())
				sg.setMaxtime(it.getValue().getMaxtime());
		}
	}
	/**
	 * Timepoints are 0 followed by the cut points, e.g. cut points [5, 10] give [0, 5, 10]. This
	 * is one longer than the point list, and rows without a survival array get null.
	 */
	private void setTimepoints(Map<IIPair, KMLTStrataGroupSummary> map)
	{
		for(Map.Entry<IIPair, KMLTStrataGroupSummary> it:map.entrySet())
		{
			if(it.getValue().getSurvival() != null)
			{

                double [] cutpoints = binning.getPoints();
                double [] points = new double[cutpoints.length+1];
                points[0] = 0;
                DPUtils.copyArray(points, cutpoints, 1, 0, cutpoints.length);
				it.getValue().setTimePoints(points);
			}
			else
				it.getValue().setTimePoints(null);
		}
	}
	/**
	 * Exposed-to-risk counts are derived from the entering and censored counts, which
	 * arrangeByStratumGroup filled per interval.
	 */
	private void computeExposeRisk(Map<IIPair, KMLTStrataGroupSummary> map)
    {
		for(Map.Entry<IIPair, KMLTStrataGroupSummary> it:map.entrySet())
		{
			if(it.getValue().getSurvival() != null)
			{
				double [] exposed = KMLTOutputStatsHelper.computeExposedToRisk(it.getValue().getEntering(), it.getValue().getnCensored());
				it.getValue().setExposed(exposed);
			}
			else
				it.getValue().setExposed(null);
		}
    }
    /**
     * Percentiles and their standard errors use the full timepoint and survival arrays and the
     * custom percentile list from the settings.
     */
    private void computePercentiles(Map<IIPair, KMLTStrataGroupSummary> map)
    {
        for(Map.Entry<IIPair, KMLTStrataGroupSummary> it:map.entrySet())
        {
            KMLTStrataGroupSummary stats = it.getValue();
            if(stats.getSurvival() != null)
            {
	            stats.setPercentiles(Percentiles.calcPercentiles(stats.getSurvival(),
	            		stats.getTimePoints(), settings.getCustomPercentileList()));
	            stats.setStdErrPercentiles(Percentiles.calcAsyVariance(stats.getTimePoints(),
	                    stats.getSurvival(), stats.getStdErrSurvival(), settings.getCustomPercentileList()));
            }
            else
            {
            	stats.setPercentiles(null);
            	stats.setStdErrPercentiles(null);
            }
        }
    }
    /**
     * Rows with no survival array get null, matching the other derived statistics.
     */
    private void computeCumHazard(Map<IIPair, KMLTStrataGroupSummary> map)
    {
        for(Map.Entry<IIPair, KMLTStrataGroupSummary> it:map.entrySet())
        {
            KMLTStrataGroupSummary stats = it.getValue();
            if(stats.getSurvival() != null)
            	stats.setCumHazard(Utils.computeCumulativeHazard(stats.getSurvival()));
            else
            	stats.setCumHazard(null);
        }
    }

    /**
     * All intervals are placed into rows first, and then the test sums are added. Afterwards, if
     * strata fields exist, each (-1, g) row absorbs every (s, g) row with a real stratum. If group
     * fields exist, each (s, -1) row absorbs every (s, g) row with a real group. Only aggregate
     * rows that already exist are filled this way.
     */
    private void collectAsStratumGroup(Map<IIPair, KMLTStrataGroupSummary> map, KMLTStrataGroupSummary total, int nBins)
    {
        for(Map.Entry<Integer, LTReduceResult> it:redResults.entrySet())            
        {
        	LTReduceResult res = it.getValue();
        	arrangeByStratumGroup(map, total, res, nBins);
        }
        for(Map.Entry<Integer, LTReduceResult> it:redResults.entrySet())            
        {
        	LTReduceResult res = it.getValue();
        	sumPairwiseTest(map, res);
        	sumTotalTest(map, res);
        }
    	if(settings.getStrataFieldIndexes() != null)
    	{
	        for(Map.Entry<IIPair, KMLTStrataGroupSummary> itGroup : map.entrySet())
	        {
	        	if(itGroup.getKey().first == -1 && itGroup.getKey().second != -1)
	        	{
	        		Integer group = itGroup.getKey().second;
	        		KMLTStrataGroupSummary summary = itGroup.getValue();
	        		for(Map.Entry<IIPair, KMLTStrataGroupSummary> it : map.entrySet())
	        		{
	            		if(it.getKey().second == group && it.getKey().first != -1)
	            			summary.merge(it.getValue());
	        		}
	        	}
	        }
    	}
    	if(settings.getGroupFieldIndexes() != null)
    	{
	        for(Map.Entry<IIPair, KMLTStrataGroupSummary> itStratum : map.entrySet())
	        {
	        	// Keys (s, -1) are stratum totals across groups. They are built by merging every
	        	// real-group row of stratum s.
	        	if(itStratum.getKey().second == -1 && itStratum.getKey().first != -1)
	        	{
	        		Integer stratum = itStratum.getKey().first;
	        		KMLTStrataGroupSummary summary = itStratum.getValue();
	        		for(Map.Entry<IIPair, KMLTStrataGroupSummary> it : map.entrySet())
	        		{
	        			if(it.getKey().first == stratum && it.getKey().second != -1)
	        				summary.merge(it.getValue());
	        		}
	        	}
	        }
    	}
    }
    /**
     * Adds each slice's interval values into slot timeIndex of its row, creating rows of nBins
     * entries on demand. Conflicted and excluded totals and the per-slice counts are taken only
     * from the time-index-0 result, so they are counted once and not once per interval.
     */
    private void arrangeByStratumGroup(Map<IIPair, KMLTStrataGroupSummary> map, KMLTStrataGroupSummary total, LTReduceResult res, int nBins)
    {
    	int timeIndex = res.getTimeIndex();
    	IIPair key = null;
    	KMLTStrataGroupSummary sg = null;
        Map<IIPair, KMLTIntervalSummary> stats = res.getGroupStats();
        for(Map.Entry<IIPair, KMLTIntervalSummary> it:stats.entrySet())
        {
            KMLTIntervalSummary sgk = it.getValue();
            key = it.getKey();
        	sg = map.get(key);
            if(sg == null)
            {
            	sg = new KMLTStrataGroupSummary(nBins);
            	map.put(key, sg);
            }
            copySummaryByTime(sg, timeIndex, sgk);
        }
        if(timeIndex == 0)
        {
    		total.setConflicted(total.getConflicted()+res.getConflicted());
    		total.setExcludedUW(total.getExcludedUW()+res.getExcludedUW());
    		total.setExcludedW(total.getExcludedW()+res.getExcludedW());
            for(Map.Entry<IIPair, LifeTimeBaseSummary> it:res.getSummary().entrySet())
            {
                key = it.getKey();
            	sg = map.get(key);
                if(sg == null)
                {
                	sg = new KMLTStrataGroupSummary(nBins);
                	map.put(key, sg);
                }
                copySummary(sg, it.getValue());
            }
        }
    }
    /**
     * Accumulates SQk per test key across time indices. A group enters the per-key SSg map only
     * when its interval summary has a value for that key, so groups without values do not count
     * toward G.
     */
    private void sumTotalTest(Map<IIPair, KMLTStrataGroupSummary> map, LTReduceResult res)
    {
        for(Map.Entry<IIPair, Double> testIt: res.getTotalSQks().entrySet())
        {
        	IIPair testKey = null;
        	testKey = testIt.getKey();
        	Double totalSQk = totalSQks.get(testKey);
        	if(totalSQk == null)
        		totalSQk = new Double(0);
        	totalSQks.put(testKey, totalSQk+testIt.getValue());
        	
        	Map<IIPair, Double> SSg = SSgs.get(testKey);
        	if(SSg == null)
        	{
        		SSg = new HashMap<IIPair, Double>();
            	SSgs.put(testKey, SSg);
        	}
            IIPair key = null;
            Map<IIPair, KMLTIntervalSummary> stats = res.getGroupStats();
            for(Map.Entry<IIPair, KMLTIntervalSummary> it:stats.entrySet())
            {
                KMLTIntervalSummary sgk = it.getValue();
                key = it.getKey();
                Double groupCnt = SSg.get(key);
                double oldCnt = 0.0;
            	if(groupCnt != null)
            		oldCnt = groupCnt;
            	
            	Double value = sgk.getTotalSSgks().get(testIt.getKey());
            	if(value != null)
            		SSg.put(key, new Double(oldCnt+value));
            }
        }
    }
    /**
     * Orders each pair so the lower group index comes first, e.g. ((0,3),(0,1)) becomes
     * ((0,1),(0,3)), and checks the reversed key as well. The tuple fetched from pairwiseSSgs is
     * updated in place, so no put is needed once it exists.
     */
    private void sumPairwiseTest(Map<IIPair, KMLTStrataGroupSummary> map, LTReduceResult res)
    {
        for(Map.Entry<Tuple2<IIPair, IIPair>, Double> testIt: res.getPairwiseSQks().entrySet())
        {
        	IIPair groupA = testIt.getKey().first;
        	IIPair groupB = testIt.getKey().second;
        	if(groupA.second > groupB.second)
        	{
        		groupA = testIt.getKey().second;
        		groupB = testIt.getKey().first;
        	}
        	Tuple2<IIPair, IIPair> testKey = new Tuple2<IIPair, IIPair>(groupA, groupB);
        	Tuple2<IIPair, IIPair> reverse = new Tuple2<IIPair, IIPair>(groupB, groupA);
        	Double totalSQk = pairwiseSQks.get(testKey);
        	if(totalSQk == null)
        	{
        		totalSQk = pairwiseSQks.get(reverse);
        		if(totalSQk == null)
        			totalSQk = new Double(0);
        	}
        	totalSQk += testIt.getValue();
        	pairwiseSQks.put(testKey, totalSQk);
        	
            Map<IIPair, KMLTIntervalSummary> stats = res.getGroupStats();
            Map<IIPair, Double> SSgks = null;
            // A group missing from this interval's stats contributes 0 to its side of the pair.
            KMLTIntervalSummary sgkA = stats.get(groupA);
            Double SSgkB = 0.0;
            if(sgkA != null)
            {
                SSgks = sgkA.getPairwiseSSgks();
                SSgkB = SSgks.get(groupB);
                if(SSgkB == null)
                	SSgkB = new Double(0);
            }
            Double SSgkA = 0.0;
            KMLTIntervalSummary sgkB = stats.get(groupB);
            if(sgkB != null)
            {
                SSgks = sgkB.getPairwiseSSgks();
                SSgkA = SSgks.get(groupA);
                if(SSgkA == null)
                	SSgkA = new Double(0);
            }
        	Tuple2<Double, Double> SSg = pairwiseSSgs.get(testKey);
        	if(SSg == null)
        	{
        		SSg = pairwiseSSgs.get(reverse);
        		if(SSg == null)
        		{
        			SSg = new Tuple2<Double, Double>(0.0,0.0);
                	pairwiseSSgs.put(testKey, SSg);
        		}
        	}
        	SSg.first  += SSgkA;
        	SSg.second += SSgkB;
        	}
    }
    /**
     * Values are added, not assigned, into slot timeIndex of each array. The median survival time
     * is overwritten by the last non-missing value met.
     */
    private void copySummaryByTime(KMLTStrataGroupSummary sg, int timeIndex, KMLTIntervalSummary interval)
    {
        sg.getpK()[timeIndex]                     += interval.getPk();
        sg.getSurvival()[timeIndex]               += interval.getCumPk();
        sg.getStdErrSurvival()[timeIndex]         += interval.getStdErrCumPk();
        sg.getHazardRate()[timeIndex]             += interval.getHazard();
        sg.getStdHazardRate()[timeIndex]          += interval.getStdErrHazard();
        sg.getEntering()[timeIndex]               += interval.getEntering();
        sg.getnCensored()[timeIndex]              += interval.getNCensored();
        sg.getnUnCensored()[timeIndex]            += interval.getNUnCensored();
        sg.getProbDensity()[timeIndex]            += interval.getProbDensity();
        sg.getStdErrProbDensity()[timeIndex]      += interval.getStdErrProbDensity();
        double medSurvivalTime = interval.getMedianSurvivalTime();
        if(!MissingValue.isMissing(medSurvivalTime))
        	sg.setMedianSurvivalTime(medSurvivalTime);
    }
    /**
     * Counts are assigned, not summed, so calling this for the same row again replaces its earlier
     * counts.
     */
    private void copySummary(KMLTStrataGroupSummary sg, LifeTimeBaseSummary summary)
    {
    	sg.setConflicted(summary.getConflicted());
    	sg.setExcludedUW(summary.getExcludedUW());
    	sg.setExcludedW(summary.getExcludedW());
    	sg.setUnwCensored(summary.getUnwCensored());
    	sg.setUnwUncensored(summary.getUnwUncensored());
    	sg.setUnwIntervalcensored(summary.getUnwIntervalcensored());
    	sg.setUnwLeftcensored(summary.getUnwLeftcensored());
    	sg.setUnwRightcensored(summary.getUnwRightcensored());
    	sg.setTotalWeight(summary.getTotalWeight());
    	sg.setTotalUnWeight(summary.getTotalUnWeight());
    }
    /**
     * T is the summed SQk, and each group's Ng is its entering count in the first interval. B sums
     * ssg²/Ng over groups with Ng > 0, and D1 = (N-1)·B/T with G-1 degrees of freedom, where G
     * counts every group in the map. Example: ssg 3 and -3, Ng 10 and 10, and T = 9 give B = 1.8,
     * N = 20 and D1 = 3.8 with 1 degree of freedom. Returns null for fewer than two groups or T ≤
     * 0.
     */
    private BaseModelTests computeTest(Map<IIPair, KMLTStrataGroupSummary> map, IIPair testKey)
    {
    	double T = totalSQks.get(testKey);
    	Map<IIPair, Double> SSg = SSgs.get(testKey);
    	if(SSg!=null && SSg.size() > 1)
    	{
    		double N = 0.0;
    		double B = 0.0;
    		for(Map.Entry<IIPair, Double> sumG:SSg.entrySet())
    		{
    			double ssg = sumG.getValue();    			
    			double Ng = map.get(sumG.getKey()).getEntering()[0];
    			if(Ng > 0)
    			{
	    			N += Ng;
	    			B += (ssg*ssg)/Ng;
    			}
    		}
    		double G = SSg.size();
    		if(T > 0 && B >= 0)
    		{
    			double D1 = (N-1)*B/T;
        		double pVal = 1.0 - DistributionFunctions.cdfChi(D1, G-1);
        		test = new BaseModelTests(settings, varList, DPUtils.swapKeyAndValue(sliceManager.getGroup2Index()));
       			test.setOverALLTest(BaseModelTests.TestsDescription.DTest, D1, pVal, G-1);
       			return test;
    		}
    	}
   		return null;
    }
    /**
     * Same statistic restricted to two groups, so there is always 1 degree of freedom. Example:
     * first 2 with Ng 8, second -2 with Ng 8, and T = 4 give B = 1, N = 16 and D1 = 3.75. Returns
     * null when either group's row is missing, T ≤ 0, or the pair has no SSg entry.
     */
    private TestStats computeTest(Map<IIPair, KMLTStrataGroupSummary> map, IIPair groupA, IIPair groupB)
    {
    	Tuple2<IIPair, IIPair> testKey = new Tuple2<IIPair, IIPair>(groupA, groupB);
    	double T = pairwiseSQks.get(testKey);
    	Tuple2<Double, Double> SSg = pairwiseSSgs.get(testKey);
    	if(SSg != null)
    	{
    		double N = 0.0;
    		double B = 0.0;
 			double ssg = SSg.first;
        	KMLTStrataGroupSummary stats = map.get(groupA);
			if(stats == null)
				return null;
    		double Ng = stats.getEntering()[0];
			if(Ng > 0)
    		{
    			N += Ng;
    			B += (ssg*ssg)/Ng;
    		}
			ssg = SSg.second;
        	stats = map.get(groupB);
    		if(stats == null)
    			return null;
    		Ng = stats.getEntering()[0];
    		if(Ng > 0)
    		{
    			N += Ng;
    			B += (ssg*ssg)/Ng;
    		}
    		double G = 2;
    		if(T > 0 && B >= 0)
    		{
    			double D1 = (N-1)*B/T;
        		double pVal = 1.0 - DistributionFunctions.cdfChi(D1, G-1);
        		TestStats testStat = new TestStats();
        		testStat.setTestType(TestType.CHISQUARE);
        		testStat.setWald(D1);
        		testStat.setDF(1);
        		testStat.setSig(pVal);
       			return testStat;
    		}
    	}
   		return null;
    }

    /**
     * Returns the object filled by mergeReducerResults; before that call it holds only an empty
     * result.
     */
    @Override
    public ACSerializable getFinalizerResult() {
        return finResult ;
    }
}
