/*
 * Combines the reducer results of the survival job into one final result. That result holds
 * per-(stratum, group) summaries, overall log-rank, Breslow and Tarone-Ware tests, and pairwise
 * group comparisons with adjusted p-values. initFinalizer must run before mergeReducerResults,
 * because it fills the group and strata index arrays that the merge branches on.
 * mergeReducerResults first stores every reduce result in reducerMap. It then chooses a path by
 * group count and whether strata exist, rebuilds two-group inputs for each pair through
 * genNewReduceResultForGroupPair, and collects one BaseModelTests per key in pairWiseTests. Those
 * tests are p-value adjusted before being placed in the result.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.base.PValuesAdjustment;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.i18n.Messages;
import com.qualara.ac.km.model.BaseModelTests;
import com.qualara.ac.km.mr.KMMapReduceFactory;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.shared.KMLTBaseFinalResult;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KMFinalizer implements Finalizer{
	private ACSerializable finResult;
	/**
	 * Keyed by (stratum, group). Group -1 holds a stratum's total, which
	 * genNewReduceResultForGroupPair reads as the original time grid.
	 */
	private HashMap<IIPair, KMReduceResult> reducerMap;
	/**
	 * Scratch map, replaced for every group pair compared; it holds only the last pair afterwards.
	 */
	private HashMap<IIPair, KMReduceResult> newReducerMap;
	private Settings settings;		
	private VarList varList;
	private DPSharedData dpSharedData = null;
	/**
	 * Encoded stratum and group indices, filled by initFinalizer; null until that call.
	 */
	private int[] strata = null;
	private int[] group = null;
	private boolean isNoStratum = false;	
	/**
	 * Overall test object used only to write its figures into the final result; testStatistics
	 * builds its own instance for the reported tests.
	 */
	private KMTestStats kmTest = null;
	/**
	 * Scratch reference reused by each branch of the merge.
	 */
	private BaseModelTests test = null;
	/**
	 * Key -1 holds the unstratified or over-stratum tests; any other key is a stratum index whose
	 * own tests and pairwise rows live there.
	 */
	private Map<Integer, BaseModelTests> pairWiseTests;
	
	public KMFinalizer(DPSharedData dpSharedData, Settings settings, VarList varList) {
		super();
		this.dpSharedData = dpSharedData;
		reducerMap = new HashMap<IIPair, KMReduceResult>();
		newReducerMap = null;
		this.settings = settings;
		this.varList = varList;
		pairWiseTests = new HashMap<Integer, BaseModelTests>();
	}
	
	@Override
	public void initFinalizer(Parameters parameters, VarList varList,
		DataInput sharedData) {		
		// Both index arrays come from the shared data, so nothing can proceed without it.
		if(dpSharedData == null){
			throw new ACException(ACMessages.INTERNAL_ERROR);			
		}	
		group = Utils.getAllEncodedIndex(dpSharedData.getGroup2Index());
		strata = Utils.getAllEncodedIndex(dpSharedData.getStratum2Index());
		// With no strata, the merge treats -1 as the single stratum index.
		if(strata.length == 0){
			isNoStratum = true;
		}
	}
	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {		
		// The summary map uses the same (stratum, group) keys as reducerMap, so each reducer
		// record appears in both.
		KMLTBaseFinalResult finResultTemp = new KMLTBaseFinalResult();
		while (reducerResults.hasNext()) {
			KMReduceResult result = (KMReduceResult) KMMapReduceFactory.createReduceResultObject(MapReduceJob.KM,
				reducerResults);				
			int stratum = result.getStratum();
			int group = result.getGroup();
			reducerMap.put(new IIPair(stratum, group), result);    				
			KMLTStrataGroupSummary stats = result.getStats();
			finResultTemp.getSummaryMap().put( new IIPair( result.getStratum(), result.getGroup() ), stats );
		}		
		// With exactly one group no test is possible; only a warning is sent, and pairWiseTests
		// stays empty but is still adjusted and stored below.
		if(group.length == 1){
			//A warning without groups!
			SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_TEST_AND_PAIRWISE);
		}else if(isNoStratum && group.length > 1){
			// Unstratified path: every call passes {-1} as the strata so lookups hit the (-1,
			// group) entries.
			kmTest = new KMTestStats(reducerMap, new int[]{-1}, group);			
			kmTest.updateResult(finResultTemp);
			test = testStatistics(reducerMap, new int[]{-1}, group);						
			pairWiseTests.put(-1, test);
			// Each pair gets a fresh two-group map, and its statistics are appended to the same
			// key -1 test object, so the rows for all pairs accumulate there.
			if(settings.getGroupComparison() && group.length > 1){
				List<IIPair> validGroupPair = Utils.generateGroupPair(group);			
				for(IIPair pair : validGroupPair){					
					newReducerMap = genNewReduceResultForGroupPair(reducerMap, new int[]{-1}, pair);
					test = pairWiseTests.get(-1);		
					pairwiseComparison(newReducerMap, new int[]{-1}, new int[]{pair.first, pair.second}, test);								
				}
			}			
		}else if(group != null && group.length > 1){
			// The over-stratum test runs only when every group is valid across the strata;
			// otherwise a warning replaces it, while the per-stratum loop below still runs.
			int[] validGroup = Utils.getValidGroupForOverStratum(dpSharedData, strata);
			if(validGroup.length == group.length){
				//Perform Over Stratum Test
				kmTest = new KMTestStats(reducerMap, strata, validGroup);				
				kmTest.updateResult(finResultTemp);					
				test = testStatistics(reducerMap, strata, validGroup);											
				pairWiseTests.put(-1, test);
				if(settings.getGroupComparison() && validGroup.length > 1){												
					List<IIPair> validGroupPair = Utils.generateGroupPair(validGroup);
					for(IIPair pair : validGroupPair){							
						newReducerMap = genNewReduceResultForGroupPair(reducerMap, strata, pair);							
						test = pairWiseTests.get(-1);									
						pairwiseComparison(newReducerMap, strata, new int[]{pair.first, pair.second}, test);
					}																	
				}												
			}else{
				SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_TEST_AND_PAIRWISE_OVER_STRATUM);								
			}								
			// Runs for every stratum whether or not the over-stratum test ran; each stratum with
			// at least two valid groups gets its own tests under its own index.
			for(int i : strata){
				int[] validGroupForEachStratum = Utils.getValidGroupForStratum(dpSharedData, i);
				if(validGroupForEachStratum.length > 1){
					test = testStatistics(reducerMap, new int[]{i}, validGroupForEachStratum);					
					pairWiseTests.put(i, test);
				}else{
					SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_TEST_IN_STRATUM, Utils.index2StratumString(i, dpSharedData.getStratum2Index(), varList, settings));
				}																	
				if(settings.getGroupComparison()){								
					// Same lookup as above, so pairwise rows are added only when a test object was
					// stored at key i; for three valid groups every generated pair adds one row
					// per test type.
					int[] validGroupForEachStratumPairWise = Utils.getValidGroupForStratum(dpSharedData, i);					
					if(validGroupForEachStratumPairWise.length > 1){
						List<IIPair> validGroupPairPairWise = Utils.generateGroupPair(validGroupForEachStratumPairWise);						
						for(IIPair validPair : validGroupPairPairWise){							
							newReducerMap = genNewReduceResultForGroupPair(reducerMap, new int[]{i}, validPair);								
							test = pairWiseTests.get(i);																	
							pairwiseComparison(newReducerMap, new int[]{i}, new int[]{validPair.first, validPair.second}, test);							
						}
					}else{
						SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_PAIRWISE_IN_STRATUM, Utils.index2StratumString(i, dpSharedData.getStratum2Index(), varList, settings));
					}
				}
			}		
		}
		// Adjustment must come after all pairs are collected, because each test type's p-values
		// within one test object are adjusted together as one family.
		pairwiseComparisonAdjustment(pairWiseTests);
		finResultTemp.setPairWiseTests(pairWiseTests);
		finResult = finResultTemp;
	}
	@Override
	public ACSerializable getFinalizerResult() {
		return finResult;
	}
	
	public Map<Integer, BaseModelTests> getPairWiseTests() {
		return pairWiseTests;
	}
	
	/**
	 * Computes the three overall tests for the given strata and groups. It returns a new
	 * BaseModelTests built with the group-to-index map swapped, so group labels can be found from
	 * their indices.
	 */
	public BaseModelTests testStatistics(HashMap<IIPair, KMReduceResult> reducerMap, int[] strata, int[] group){				
		KMTestStats kmTest = new KMTestStats(reducerMap, strata, group);
		kmTest.compute();		
		BaseModelTests test = new BaseModelTests(settings, varList, DPUtils.swapKeyAndValue(dpSharedData.getGroup2Index()));
		test.setOverALLTest(BaseModelTests.TestsDescription.LogRank, kmTest.getLogRankTest(), kmTest.getLogRankSig(), kmTest.getLogRankDF());
		test.setOverALLTest(BaseModelTests.TestsDescription.Breslow, kmTest.getBreslowTest(), kmTest.getBreslowSig(), kmTest.getBreslowDF());
		test.setOverALLTest(BaseModelTests.TestsDescription.Tarone, kmTest.getTaroneWareTest(), kmTest.getTaroneWareSig(), kmTest.getTaroneWareDF());						
		return test;				
	}
	
	/**
	 * Only validGroup[0] and validGroup[1] are used. Each test type gets one chi-square row with
	 * DF fixed at 1.0, and the same (groupA, groupB) row indices. The first pair creates the
	 * ModelTestStats and later pairs append to it, so row indices and stats stay in matching
	 * order.
	 */
	public void pairwiseComparison(HashMap<IIPair, KMReduceResult> reducerMap, int[] stratum, int[] validGroup, BaseModelTests test){
		KMTestStats kmTest = new KMTestStats(reducerMap, stratum, validGroup);		
		kmTest.compute();		
		ArrayList<Integer> rowIndices = new ArrayList<Integer>();
		rowIndices.add(validGroup[0]);
		rowIndices.add(validGroup[1]);
		TestStats logRankTestStat = new TestStats();
		logRankTestStat.setTestType(TestType.CHISQUARE);
		logRankTestStat.setWald(kmTest.getLogRankTest());	
		logRankTestStat.setDF(1.0);
		logRankTestStat.setSig(kmTest.getLogRankSig());
		if(test.getPairWiseTest(BaseModelTests.TestsDescription.LogRank) == null){
			ModelTestStats logRankModelTestStat = new ModelTestStats();
			logRankModelTestStat.addRowIndices(rowIndices);
			logRankModelTestStat.addTestStats(logRankTestStat);
			test.setPairWiseTest(BaseModelTests.TestsDescription.LogRank, logRankModelTestStat);
		}
		else{
			test.getPairWiseTest(BaseModelTests.TestsDescription.LogRank).addRowIndices(rowIndices);
			test.getPairWiseTest(BaseModelTests.TestsDescription.LogRank).addTestStats(logRankTestStat);
		}
		TestStats breslowTestStat = new TestStats();
		breslowTestStat.setTestType(TestType.CHISQUARE);
		breslowTestStat.setWald(kmTest.getBreslowTest());			
		breslowTestStat.setDF(1.0);
		breslowTestStat.setSig(kmTest.getBreslowSig());
		if(test.getPairWiseTest(BaseModelTests.TestsDescription.Breslow) == null){
			ModelTestStats breslowModelTestStat = new ModelTestStats();
			breslowModelTestStat.addRowIndices(rowIndices);
			breslowModelTestStat.addTestStats(breslowTestStat);
			test.setPairWiseTest(BaseModelTests.TestsDescription.Breslow, breslowModelTestStat);
		}
		else{
			test.getPairWiseTest(BaseModelTests.TestsDescription.Breslow).addRowIndices(rowIndices);
			test.getPairWiseTest(BaseModelTests.TestsDescription.Breslow).addTestStats(breslowTestStat);
		}
		TestStats taroneWareTestStat = new TestStats();
		taroneWareTestStat.setTestType(TestType.CHISQUARE);		
		taroneWareTestStat.setWald(kmTest.getTaroneWareTest());	
		taroneWareTestStat.setDF(1.0);
		taroneWareTestStat.setSig(kmTest.getTaroneWareSig());
		if(test.getPairWiseTest(BaseModelTests.TestsDescription.Tarone) == null){
			ModelTestStats taroneWareModelTestStat = new ModelTestStats();
			taroneWareModelTestStat.addRowIndices(rowIndices);
			taroneWareModelTestStat.addTestStats(taroneWareTestStat);
			test.setPairWiseTest(BaseModelTests.TestsDescription.Tarone, taroneWareModelTestStat);
		}
		else{
			test.getPairWiseTest(BaseModelTests.TestsDescription.Tarone).addRowIndices(rowIndices);
			test.getPairWiseTest(BaseModelTests.TestsDescription.Tarone).addTestStats(taroneWareTestStat);
		}		
	}
	
	/**
	 * Builds, for each stratum, a map restricted to two groups. The merged time points of both
	 * groups become the new stratum grid, and the stratum-level counts are rebuilt as the sum of
	 * just those two groups. The result holds three entries per stratum: (i, A), (i, B) and (i,
	 * -1). Entries (i, -1), (i, A) and (i, B) must all exist in reducerMap for every stratum
	 * passed.
	 */
	public HashMap<IIPair, KMReduceResult> genNewReduceResultForGroupPair(HashMap<IIPair, KMReduceResult> reducerMap, int[] stratum, IIPair pair){			
			HashMap<IIPair, KMReduceResult> result = new HashMap<IIPair, KMReduceResult>();		
			int groupA = pair.first;
			int groupB = pair.second;
			KMReduceResult strataOrig = null;
			KMReduceResult groupAOrig = null;
			KMReduceResult groupBOrig = null;
			KMReduceResult groupAReduceResult = null;
			KMReduceResult groupBReduceResult = null;
			KMReduceResult strataReduceResult = null;	
			for(int i : stratum){
				strataOrig = reducerMap.get(new IIPair(i, -1));
				groupAOrig = reducerMap.get(new IIPair(i, groupA));		
				groupBOrig = reducerMap.get(new IIPair(i, groupB));
				final double[] strataTimePoints = DPUtils.mergeArray(groupAOrig.getTimePoints(), groupBOrig.getTimePoints());				
				final double[] strataOrigTimePoints = strataOrig.getTimePoints();
				double[] strataEvents = new double[strataTimePoints.length];
				double[] strataCensored = new double[strataTimePoints.length];
				double[] strataTruncated = new double[strataTimePoints.length];							
				double[] groupAStrataEvents = new double[strataTimePoints.length];
				double[] groupAStrataCensored = new double[strataTimePoints.length];
				double[] groupAStrataTruncated = new double[strataTimePoints.length];
				double[] groupBStrataEvents = new double[strataTimePoints.length];
				double[] groupBStrataCensored = new double[strataTimePoints.length];
				double[] groupBStrataTruncated = new double[strataTimePoints.length];								
				//Fill all records from GroupAOrig and GroupBOrig to new strata arrays								
				for(int k = 0; k < strataOrigTimePoints.length; k++){
					updateNewStrataGroup(strataOrigTimePoints, groupAOrig.getStrataEvents(), strataTimePoints, strataEvents, groupAStrataEvents, k);
					updateNewStrataGroup(strataOrigTimePoints, groupBOrig.getStrataEvents(), strataTimePoints, strataEvents, groupBStrataEvents, k);									
					updateNewStrataGroup(strataOrigTimePoints, groupAOrig.getStrataCensored(), strataTimePoints, strataCensored, groupAStrataCensored, k);	
					updateNewStrataGroup(strataOrigTimePoints, groupBOrig.getStrataCensored(), strataTimePoints, strataCensored, groupBStrataCensored, k);
					// Without a truncation field the truncated arrays are left as zeros.
					if(settings.getTruncationFieldIndex() != -1){
						updateNewStrataGroup(strataOrigTimePoints, groupAOrig.getStrataTruncated(), strataTimePoints, strataTruncated, groupAStrataTruncated, k);	
						updateNewStrataGroup(strataOrigTimePoints, groupBOrig.getStrataTruncated(), strataTimePoints, strataTruncated, groupBStrataTruncated, k);
					}
				}
				//Create New KMReduceResult for the old 2 groups and 1 strata										
				groupAReduceResult = genNewReduceResult(i, groupA, groupAOrig.getTotalWeighted(), groupAOrig.getTotalWeightedTruncated(), 
						groupAStrataEvents, groupAStrataCensored, groupAStrataTruncated);
				groupBReduceResult = genNewReduceResult(i, groupB, groupBOrig.getTotalWeighted(), groupBOrig.getTotalWeightedTruncated(), 
						groupBStrataEvents, groupBStrataCensored, groupBStrataTruncated);					
				// The new stratum totals are the two groups' totals added, e.g. 40.0 and 25.0 give
				// 65.0.
				double totalWeighted = groupAOrig.getTotalWeighted() + groupBOrig.getTotalWeighted();
				double totalWeightedTruncated = groupAOrig.getTotalWeightedTruncated() + groupBOrig.getTotalWeightedTruncated();
				strataReduceResult = genNewReduceResult(i, -1, totalWeighted, totalWeightedTruncated, 
						strataEvents, strataCensored, strataTruncated);		
				// Only the stratum entry receives the merged time grid here.
				strataReduceResult.setTimePoints(strataTimePoints);
				result.put(new IIPair(i, groupA), groupAReduceResult);
				result.put(new IIPair(i, groupB), groupBReduceResult);
				result.put(new IIPair(i, -1), strataReduceResult);
			}
			return result;
		}
	
	
	
	/**
	 * updateTestStatsInfo is called last, once stratum, group, totals and all three count arrays
	 * are set.
	 */
	private KMReduceResult genNewReduceResult(int stratum, int groupA, double totalWeighted, double totalWeightedTruncated, 
		double[] strataEvents, double[] strataCensored, double[] strataTruncated){
		KMReduceResult reduceResult = new KMReduceResult();
		reduceResult.setStratum(stratum);
		reduceResult.setGroup(groupA);
		reduceResult.setTotalWeighted(totalWeighted);
		reduceResult.setTotalWeightedTruncated(totalWeightedTruncated);
		reduceResult.setStrataEvents(strataEvents);
		reduceResult.setStrataCensored(strataCensored);
		reduceResult.setStrataTruncated(strataTruncated);
		reduceResult.updateTestStatsInfo();
		return reduceResult;
	}

	/**
	 * Moves the count at original slot k onto the merged grid, adding it to both the combined
	 * array and the group's own array. Calling it for A and then B keeps combined = A + B. For
	 * example, a count of 2.0 whose time maps to slot 3 raises strataCounts[3] and groupAStrata[3]
	 * by 2.0. Zero counts are skipped, and an index outside the grid drops the count.
	 */
	private void updateNewStrataGroup(double[] strataOrigTimePoints,
						double[] groupAOrigStrata,
						double[] strataTimePoints,
						double[] strataCounts,
						double[] groupAStrata,
						final int k) {
		int index = -1;
		if (groupAOrigStrata[k] != 0.0) {			
			index = Utils.indexOfIntervalNoIncr(strataOrigTimePoints[k], strataTimePoints);
			if (0 <= index && index < strataTimePoints.length) {					
				strataCounts[index] += groupAOrigStrata[k];
				groupAStrata[index] += groupAOrigStrata[k];
			}
		}
	}	
	
	/**
	 * Null entries are skipped; each of the three test types is adjusted separately within one
	 * test object.
	 */
	public void pairwiseComparisonAdjustment(Map<Integer, BaseModelTests> pairWiseTests){		
		PAdjustType pAjustType = settings.getGroupComparisonAdjustment();
		for(BaseModelTests test : pairWiseTests.values()){
			if(test == null){
				continue;
			}
			computeComparisonAdjustment(pAjustType, BaseModelTests.TestsDescription.LogRank, test);
			computeComparisonAdjustment(pAjustType, BaseModelTests.TestsDescription.Breslow, test);
			computeComparisonAdjustment(pAjustType, BaseModelTests.TestsDescription.Tarone, test);			
		}		
	}
	
	/**
	 * Collects the Sig values of one test type in list order, adjusts them together with the
	 * configured method, and writes each adjusted value and the method back in the same order. A
	 * missing or empty list leaves everything unchanged, and a single pair is adjusted as an array
	 * of length one.
	 */
	public void computeComparisonAdjustment(PAdjustType pAdjustType, BaseModelTests.TestsDescription compType, BaseModelTests test){
		PValuesAdjustment adjustment = new PValuesAdjustment(pAdjustType);
		ModelTestStats modelTestStats = test.getPairWiseTest(compType);
		if(modelTestStats == null){
			return;
		}
		List<TestStats> testStats = modelTestStats.getAllTestStats();
		if(testStats == null || testStats.size() < 1){
			return;
		}
		double[] pValues = new double[testStats.size()];
		double[] adjustPValues = null;
		int index = 0;		
		for (TestStats testStat : testStats) {
			pValues[index] = testStat.getSig();
			index++;
		}		
		adjustPValues = adjustment.adjust(pValues);
		index = 0;		
		for (TestStats testStat : testStats) {
			testStat.setAdjSig(adjustPValues[index]);
			testStat.setPAdjType(pAdjustType);
			index++;
		}
	}
}
