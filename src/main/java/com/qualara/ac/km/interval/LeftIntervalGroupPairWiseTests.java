package com.qualara.ac.km.interval;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.base.PValuesAdjustment;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.model.BaseModelTests;
import com.qualara.ac.km.settings.Settings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>Title: left interval model group pair wise tests</p>
 *
 */
public class LeftIntervalGroupPairWiseTests{
	
    /**The log instance*/
	private static final Logger log = LogManager.getLogger(LeftIntervalGroupPairWiseTests.class);
	
	
	/**group pair wise tests, keyed by stratum (-1 for the tests over all strata) */
	private Map<Integer, BaseModelTests> pairWiseTests = null;
	
	
	/** model all settings */
	private Settings settings;
	private VarList varList;
	
	private Map<Integer, ArrayList<DataVal>> index2Group;
	
	
	private Map<IIPair, List<double[]> > groupD = null;
	private Map<Integer, List<double[]> > totalD = null;
	private Map<IIPair, List<double[]> > groupN = null;
	private Map<Integer, List<double[]> > totalN = null;
	private Map<IIPair, double[] > events_midPoint;
	private Map<IIPair, double[] > totals_midPoint;
	private int[] strata = null;
	private DPSharedData dpSharedData = null;
	
	private List<Map<IIPair, DenseSymMatrix> > vList = null;
	private List<double[] > uListOverStratum = null;
	private List<DenseSymMatrix> vListOverStratum = null;
	private List<double[] >      uListEachStratum = null;
	private List<DenseSymMatrix> vListEachStratum = null;
	private List<Map<IIPair, double[]> > uList = null;
	private List<Map<IIPair, TestStats> > groupPairForEachStratum = null;
	private Map<IIPair, TestStats > groupPairOverStratum = null;
	private List<TestStats> overAllTestForEachStratum = null;
	private TestStats overAllTestOverStratum = null;
	
	/**
     * Create a new empty instance.
     */
	public LeftIntervalGroupPairWiseTests() {
    }
	
	/**
     * Create a new instance for interval model resampling
     * @param settings    the model setting
     * @param varList     the variable list
     * @param strata      the stratum list
     * @param dpSharedData the data preprocess shared data
     * @param groupD      the dTimes within each group
     * @param totalD     the total dTimes within each stratum
     * @param groupN      the nTimes within each group
     * @param totalN     the total nTimes within each stratum
     */
	public LeftIntervalGroupPairWiseTests(Settings settings, VarList varList, int[] strata, DPSharedData dpSharedData,
							  Map<IIPair, List<double[]> > groupD, 
							  Map<Integer, List<double[]> > totalD, 
							  Map<IIPair, List<double[]> > groupN, 
							  Map<Integer, List<double[]> > totalN) {
		
		// At least one stratum is required; every per-stratum list below is indexed in step with
		// strata.
		if (strata.length < 1) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		
		if (groupD == null || groupN == null || totalD == null || totalN == null) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		   
		// groupD and groupN, and likewise totalD and totalN, must have the same number of keys.
		if (groupD.size() != groupN.size() || totalD.size() != totalN.size()) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		
		pairWiseTests = new HashMap<Integer, BaseModelTests>();
		this.settings = settings;
		this.varList = varList;
		this.strata = strata;
		this.dpSharedData = dpSharedData;
		// Builds the reverse lookup from index to group value, which BaseModelTests uses to label
		// its output rows.
		this.index2Group = DPUtils.swapKeyAndValue(dpSharedData.getGroup2Index());
		this.groupD = groupD;
		this.groupN = groupN;
		this.totalD = totalD;
		this.totalN = totalN;
		if (this.settings.getGroupComparison()) {
			vList = new ArrayList<Map<IIPair, DenseSymMatrix>>(strata.length);
			uList = new ArrayList<Map<IIPair, double[]>>(strata.length);
			groupPairForEachStratum = new ArrayList<Map<IIPair, TestStats>>(strata.length);
			// A pooled pair test only makes sense with more than one stratum; for a single stratum
			// the map stays null and that output is skipped.
			if (this.strata.length > 1) {
				groupPairOverStratum = new HashMap<IIPair, TestStats>();
			}
		}
		vListOverStratum = new ArrayList<DenseSymMatrix>(strata.length);
		uListOverStratum = new ArrayList<double[] >(strata.length);
		vListEachStratum = new ArrayList<DenseSymMatrix>(strata.length);
		uListEachStratum = new ArrayList<double[] >(strata.length);
		overAllTestForEachStratum = new ArrayList<TestStats>(strata.length);
		if (this.settings.getGroupComparison()) {
			// The pair-wise U and V are computed at construction, so computeTest only runs tests
			// on precomputed values.
			computeGrouPairUVList();
		}
		computeStratumUV();
		if(log.isDebugEnabled()) {
			log.debug(this.toString());
		}
	}
	
	/**
     * Create a new instance for interval model mid-point
     * @param settings    the model setting
     * @param varList     the variable list
     * @param strata      the stratum list
     * @param dpSharedData the data preprocess shared data
     * @param events      the events number within each group for midPoint
     * @param totals      the total number within each group for midPoint
     */
	public LeftIntervalGroupPairWiseTests(Settings settings, VarList varList, int[] strata, DPSharedData dpSharedData,
										  Map<IIPair, double[] >events, 
										  Map<IIPair, double[] > totals) {
		
		// Only the mid-point maps are set here; groupD and the other resampling inputs stay null,
		// so this instance must use the MIDPOINT test type.
		if (strata.length < 1) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		pairWiseTests = new HashMap<Integer, BaseModelTests>();
		this.settings = settings;
		this.varList = varList;
		this.strata = strata;
		this.dpSharedData = dpSharedData;
		this.index2Group = DPUtils.swapKeyAndValue(dpSharedData.getGroup2Index());
		this.events_midPoint    = events;  
		this.totals_midPoint    = totals;
		if (this.settings.getGroupComparison()) {
			vList = new ArrayList<Map<IIPair, DenseSymMatrix>>(strata.length);
			uList = new ArrayList<Map<IIPair, double[]>>(strata.length);
			groupPairForEachStratum = new ArrayList<Map<IIPair, TestStats>>(strata.length);
			if (this.strata.length > 1) {
				groupPairOverStratum = new HashMap<IIPair, TestStats>();
			}
		}
		vListOverStratum = new ArrayList<DenseSymMatrix>(strata.length);
		uListOverStratum = new ArrayList<double[] >(strata.length);
		vListEachStratum = new ArrayList<DenseSymMatrix>(strata.length);
		uListEachStratum = new ArrayList<double[] >(strata.length);
		overAllTestForEachStratum = new ArrayList<TestStats>(strata.length);
		if (this.settings.getGroupComparison()) {
			computeGrouPairUVList();
		}
		computeStratumUV();
		if(log.isDebugEnabled()) {
			log.debug(this.toString());
		}
	}
	
	
	/**
	 * compute all the pair wise tests
	 */
	public void computeTest() {
		// The overall tests come first; they are read from their own lists, and the pair tests
		// below need only uList and vList filled at construction.
		computeOverALLTest();
		if (settings.getGroupComparison()) {
			computGroupPairTest();
		}
		// Must run after both test passes and before generateOutputTests, so the copied results
		// already hold their adjusted significance values.
		computeAdjustMent();
		generateOutputTests();
	}
	
	/**
	 * adjust significant value.
	 */
	private void computeAdjustMent() {
		PValuesAdjustment adjustment = new PValuesAdjustment(settings.getGroupComparisonAdjustment());
		if (groupPairForEachStratum != null && !groupPairForEachStratum.isEmpty()) {
			for (Map<IIPair, TestStats> groupPair : groupPairForEachStratum) {
				// Each stratum's pairs are adjusted as their own family, so a 3-group stratum
				// adjusts 3 p-values together, separately from the pooled set below.
				double[] pValues = convertToPArray(groupPair);  
				pValues = adjustment.adjust(pValues);
				// The result is reassigned only to the loop variable, but fromPArray updates the
				// TestStats objects in place, so the stored maps already carry the adjusted
				// values.
				groupPair = fromPArray(groupPair, pValues);
			}
		}
		if (groupPairOverStratum != null && !groupPairOverStratum.isEmpty()) {
			double[] pValues = convertToPArray(groupPairOverStratum);  
			pValues = adjustment.adjust(pValues);
			groupPairOverStratum = fromPArray(groupPairOverStratum, pValues);
		}
		
	}
	
	/**
	 * set all adjusted significant values
	 * @param tests the map that need to be updated
	 * @param pValues the adjusted significant values
	 * @return the given tests with the adjusted significant values set
	 */
	private Map<IIPair, TestStats> fromPArray(Map<IIPair, TestStats> tests, double[] pValues) {
		int i = 0;
		// Relies on the map iterating in the same order as in convertToPArray, so pValues[i] lands
		// on the entry whose raw sig became element i; the map must not change between the two
		// calls.
		for (Map.Entry<IIPair, TestStats> entry : tests.entrySet()) {
			entry.getValue().setAdjSig(pValues[i]);
			entry.getValue().setPAdjType(settings.getGroupComparisonAdjustment());
			i++;
		}
		return tests;
	}
	
	/**
	 * compute the array of sig
	 * @param tests the map that need to converted
	 * @return converted array 
	 */
	private double[] convertToPArray(Map<IIPair, TestStats> tests) {
		double[] ret = new double[tests.size()];
		int i = 0;
		// Position i here is the pairing key for fromPArray: the adjusted array is written back
		// entry by entry in this same iteration order.
		for (Map.Entry<IIPair, TestStats> entry : tests.entrySet()) {
			ret[i] = entry.getValue().getSig();
			i++;
		}
		
		return ret;
	}
	
	/**
	 * generate all output pair wise tests
	 */
	private void generateOutputTests() {
		if (overAllTestForEachStratum != null) {
			for (int s = 0; s < overAllTestForEachStratum.size(); s ++) {
				if (overAllTestForEachStratum.get(s) != null) {
					// The key (-1,-1) marks an overall test rather than a group pair in the output
					// rows.
					addTest(strata[s], overAllTestForEachStratum.get(s), new IIPair(-1, -1));
				}
			}
		}
		
		if (groupPairForEachStratum != null) {
			for (int i = 0; i < groupPairForEachStratum.size(); i++) {
				if (groupPairForEachStratum.get(i) != null) {
					for (Map.Entry<IIPair, TestStats> entry : groupPairForEachStratum.get(i).entrySet()) {
						addTest(strata[i], entry.getValue(), entry.getKey());
					}
				}
			}
		}
		
		if (overAllTestOverStratum != null) {
			// Stratum key -1 holds the tests pooled over all strata, as the field comment on
			// pairWiseTests states.
			addTest(-1, overAllTestOverStratum, new IIPair(-1, -1));
		}
		
		if (groupPairOverStratum != null) {
			for (Map.Entry<IIPair, TestStats> entry : groupPairOverStratum.entrySet()) {
				addTest(-1, entry.getValue(), entry.getKey());
			}
		}
	}
	
	
	/**
	 *compute Group Pair Test
	 */
	private void computGroupPairTest() {
		computeGroupPairEachStratum();
		if (strata.length > 1) {
			computeGroupPairOverStratum();
		}
	}
	
	
	/**
	 * compute over ALL tests
	 */
	private void computeOverALLTest() {
		computeOverALLTestEachStratum();
		// With a single stratum the pooled test would only repeat that stratum's test, so it is
		// skipped and overAllTestOverStratum stays null.
		if (strata.length > 1) {
			computeOverALLTestOverStratum();
		}
	}
	
	/**
	 * compute test over a set of stratum
	 */
	private void computeOverALLTestOverStratum() {
		// The list is empty when fewer than two distinct groups are valid across all strata.
		if (vListOverStratum != null && vListOverStratum.size() > 0) {
			LeftIntervalLogRank logRank = creatLogRank(vListOverStratum, uListOverStratum);
			overAllTestOverStratum = logRank.computeLogRankTest(); 
		}
	}
	
	
	/**
	 * compute test over a list of logRank
	 * @param vList the variance matrices
	 * @param uList the score statistics
	 * @return TestStats the result of computation, or null if vList is empty
	 */
	public TestStats computeTest(List<DenseSymMatrix> vList, List<double[]> uList) {
		// Returns null when there are no matrices; callers must handle that case.
		if (vList != null && vList.size() > 0) {
			LeftIntervalLogRank logRank = creatLogRank(vList, uList);
			return logRank.computeLogRankTest(); 
		}
		return null;
	}
	
	/**
	 * get variance matrix for a given set of stratum
	 * @return the variance matrices for a given set of stratum
	 */
	public List<DenseSymMatrix> getVListOverStratum() {
		return vListOverStratum;
	}
	
	/**
	 * get Score statistics for a given set of stratum 
	 * @return the score statistics for a given set of stratum 
	 */
	public List<double[] > getUListOverStratum() {
		return uListOverStratum;
	}
	
	/**
	 * compute the overall test within each stratum
	 */
	private void computeOverALLTestEachStratum() {
		for (int i = 0; i < uListEachStratum.size(); i++) {
			if (vListEachStratum.get(i) != null) {
				LeftIntervalLogRank logRank = creatLogRank(vListEachStratum.get(i), uListEachStratum.get(i));
				TestStats test = logRank.computeLogRankTest();
				overAllTestForEachStratum.add(test);
			} else {
				overAllTestForEachStratum.add(null);
			}
		}
	}
	
	/**
	 * compute score Statistics and variance matrix within each stratum 
	 */
	private void computeStratumUV() {
		Set<Integer> allGroup = new TreeSet<Integer>();
		Boolean[] validStratum = new Boolean[strata.length];
		Arrays.fill(validStratum, true);
		
		for (int s = 0; s < strata.length; s++) {
			int[] groups = null;
			// MIDPOINT reads validity from the event counts; every other test type reads it from
			// groupD, which is null after the mid-point constructor, so the type must match the
			// constructor used.
			if (settings.getTestType().equals(TestType.MIDPOINT)) {
				groups = Utils.getValidGroupForStratum(events_midPoint, dpSharedData, strata[s]);
			} else {
				groups = Utils.getValidGroupForStratum(groupD, dpSharedData, strata[s]);
			}
			// A stratum needs at least two valid groups to compare anything; otherwise null is
			// stored, so uListEachStratum stays index-aligned with strata.
			if (groups != null && groups.length > 1) {
				LeftIntervalLogRank logRank = creatLogRank(strata[s], groups);
				logRank.computeUAndV();
				uListEachStratum.add(logRank.getUMatrix());
				vListEachStratum.add(logRank.getVMatrix());
				allGroup.addAll(ACUtils.toList(groups));
			} else {
				uListEachStratum.add(null);
				vListEachStratum.add(null);
				validStratum[s] = false;
			}
		}
		
		// recompute U and V of the valid strata over the union of their groups
		if (allGroup.size() > 1) {
			// TreeSet iteration gives ascending order, so the pooled layout runs from the lowest
			// group index to the highest.
			int[] groups =  new int[allGroup.size()];
			Iterator<Integer> it = allGroup.iterator();
			int i = 0;
			while(it.hasNext()) {
				groups[i] = it.next();
				i++;
			}
			for (int s = 0; s < strata.length; s++) {
				if (validStratum[s]) {
					LeftIntervalLogRank logRank = creatLogRank(strata[s], groups);
					logRank.computeUAndV();
					uListOverStratum.add(logRank.getUMatrix());
					vListOverStratum.add(logRank.getVMatrix());
				}
			}
		}
	}
	
	/**
	 * compute GroupPair Over Stratum
	 */
	private void computeGroupPairOverStratum() {
		// groups that are valid in every stratum
		List<Integer> validGroups = new ArrayList<Integer>();
		boolean isSetValue = false;
		for (int s = 0; s < strata.length; s++) {
			List<Integer> groupsTemp = new ArrayList<Integer>();
			if (settings.getTestType().equals(TestType.MIDPOINT)) {
				groupsTemp = ACUtils.toList(Utils.getValidGroupForStratum(events_midPoint, dpSharedData, strata[s]));
			} else {
				groupsTemp = ACUtils.toList(Utils.getValidGroupForStratum(groupD, dpSharedData, strata[s]));
			}
			// One stratum with fewer than two valid groups clears the set and ends the loop, so no
			// pooled pair test is built at all.
			if (groupsTemp == null || groupsTemp.size() <= 1) {
				validGroups.clear();
				break;
			} else {
				if (!isSetValue) {
					validGroups.addAll(groupsTemp);
					isSetValue = true;
				} else {
					// The copy is walked while validGroups shrinks, which avoids a
					// ConcurrentModificationException. Example: {1,2,3} intersected with {2,3,4}
					// leaves {2,3}.
					List<Integer> validTemp = new ArrayList<Integer>();
					validTemp.addAll(validGroups);
					for (int group : validTemp) {
						if (groupsTemp.contains(group)) {
							continue;
						} else {
							int index = validGroups.indexOf(group);
							if (index > -1 && index < validGroups.size()) {
								// Removes by position; since the element type is Integer,
								// remove(Object) would be chosen for a boxed value and remove(int)
								// for this int.
								validGroups.remove(index);
							}
						}
					}
				}
			}
		}
		
		int[] groups = null;
		if (validGroups != null && validGroups.size() > 1) {
			groups =  ACUtils.toArray(validGroups);
		}
		if (groups != null && groups.length > 1) {
            List<IIPair> groupPair = Utils.generateGroupPair(groups);
			for (IIPair pair : groupPair) {
				List<double[]> u = new ArrayList<double[]>();
				List<DenseSymMatrix> v = new ArrayList<DenseSymMatrix>();
				// Strata lacking a given pair are skipped, so each pooled pair test sums only over
				// the strata where both groups were valid.
				for (int i = 0; i < uList.size(); i++) {
					Map<IIPair, double[]> uMatrix = uList.get(i);
					Map<IIPair, DenseSymMatrix> vMatrix = vList.get(i);
					double[] tempU = uMatrix.get(pair);
					DenseSymMatrix tempV = vMatrix.get(pair);
					if (tempU != null && tempV != null) {
						u.add(tempU);
						v.add(tempV);
					}
				}
				if (v.size() > 0 && u.size() > 0) {
					// Goes through creatLogRank like the other tests, so the class matches the
					// chosen test type.
					LeftIntervalLogRank logRank = creatLogRank(v, u);
					TestStats test = logRank.computeLogRankTest();
					groupPairOverStratum.put(pair, test);
				}
			}
		}
	}
	
	/**
	 * compute Group Pair within each stratum
	 */
	private void computeGroupPairEachStratum() {
		
		for (int i = 0; i < uList.size(); i++) {
			Map<IIPair, double[]> uMatrix = uList.get(i);
		    Map<IIPair, DenseSymMatrix> vMatrix = vList.get(i);
		    // A null placeholder keeps groupPairForEachStratum aligned with strata, which
		    // generateOutputTests indexes with strata[i].
		    if (uMatrix == null || vMatrix == null) {
		    	groupPairForEachStratum.add(null);
		    } else {
		    	Map<IIPair, TestStats> testsMap = new HashMap<IIPair, TestStats>();
			    for (Map.Entry<IIPair, double[]> entry : uMatrix.entrySet()) {
				   // Looks the key up again even though entry.getValue() holds the same array; a
				   // pair missing from vMatrix is skipped.
				   double[] u = uMatrix.get(entry.getKey());
				   DenseSymMatrix v = vMatrix.get(entry.getKey());
				   if (u != null && v != null) {
				       LeftIntervalLogRank logRank = creatLogRank(v, u);
			           TestStats test = logRank.computeLogRankTest();
			           testsMap.put(entry.getKey(), test);
				   }
			   }
			   groupPairForEachStratum.add(testsMap);
		    }
		}
	}
	
	/**
	 * add test result to output result container
	 * @param stratum which stratum that should this test be assigned
	 * @param test the result that need to assign
	 * @param key the key that this test should assign
	 */
	private void addTest(int stratum, TestStats test, IIPair key) {
		BaseModelTests tests = getPairWiseTests().get(stratum);
		if (tests == null) {
			tests =  new BaseModelTests(settings, varList, index2Group);
			getPairWiseTests().put(stratum, tests);
		}
		// Every test type other than MI is filed under the mid-point description.
		BaseModelTests.TestsDescription description = BaseModelTests.TestsDescription.MidPointLogRank;
		if (settings.getTestType().equals(TestType.MI)) {
			description = BaseModelTests.TestsDescription.ReSampleGeneralizedLogRank;
		}
		ModelTestStats testStats = tests.getPairWiseTest(description);
		if(testStats == null) {
			testStats = new ModelTestStats();
			tests.setPairWiseTest(description, testStats);
		}
		testStats.addRowIndices(Utils.IIPair2List(key));
		testStats.addTestStats(test);
		// This repeats the earlier set; testStats is the same object either way, so later
		// additions keep collecting in one container.
		tests.setPairWiseTest(description, testStats);
	}
	
	
	/**
	 * compute V and U matrix that need to used for Pair wise test
	 */
	private void computeGrouPairUVList() {
		if (strata != null && strata.length > 0) {
			for (int s = 0; s < strata.length; s++) {
				Map<IIPair, double[]> uMap = new HashMap<IIPair, double[]>();
				Map<IIPair, DenseSymMatrix> vMap = new HashMap<IIPair, DenseSymMatrix>();
				int[] group = null;
				if (settings.getTestType().equals(TestType.MIDPOINT)) {
					group = Utils.getValidGroupForStratum(events_midPoint, dpSharedData, strata[s]);
				} else {
					group = Utils.getValidGroupForStratum(groupD, dpSharedData, strata[s]);
				}
				if (group != null && group.length > 1) {
				    List<IIPair> groupPair = Utils.generateGroupPair(group);
				    for (int g = 0; g < groupPair.size(); g++) {
				    	// Each pair is fitted on its own two-group subset of the stratum, so its U
				    	// and V are sized to two groups rather than the full set.
				    	int[] localGroups = new int[]{
				    						groupPair.get(g).first,
				    						groupPair.get(g).second};
					    LeftIntervalLogRank logRank = creatLogRank(strata[s], localGroups);
						logRank.computeUAndV();
						uMap.put(groupPair.get(g), logRank.getUMatrix());
						vMap.put(groupPair.get(g), logRank.getVMatrix());
				    }
				}
				// An empty map is added even for a stratum with too few groups, keeping uList and
				// vList one entry per stratum.
				uList.add(uMap);
			    vList.add(vMap);
			}
		}
	}
	
	
	/**
	 * filter list by groups
	 * @param value the value that need to be filtered
	 * @param stratum which stratum that it valued for
	 * @param groups the group index that want to keeped
	 * @return the result that only keep the given groups
	 */
	private <T> List<T> filterByGroup(Map<IIPair, T> value, int stratum, int[] groups) {
		// A key absent from the map adds null, so the list always has exactly groups.length
		// entries, in the order of groups.
		List<T> ret = new ArrayList<T>();
		for (int group : groups) {
			// The map key is (stratum, group), unlike the pair-test maps, which are keyed by a
			// group pair.
			IIPair key = new IIPair(stratum, group);
		    ret.add(value.get(key));
		}
		return ret;
	}
	
	public Map<Integer, BaseModelTests> getPairWiseTests() {
		return pairWiseTests;
	}
	
	
	
	/**
	 * crete a LogRank instance based on different method
	 */
	private LeftIntervalLogRank creatLogRank(List<DenseSymMatrix> vLogRanks, List<double[]> uLogRanks) {
	     if (settings.getTestType().equals(TestType.MIDPOINT))
	     {
	         // MIDPOINT pools the strata by summing U vectors and V matrices into one test;
	         // resampling hands the class the whole lists.
	         double[] uLogRank = Utils.sumDoubleArray(uLogRanks);
             DenseSymMatrix vLogRank = Utils.sumDenseSymMatrix(vLogRanks);
             return new LeftIntervalLogRankHelper(vLogRank, uLogRank);
	    }
        return new LeftIntervalResampleLogRank(vLogRanks, uLogRanks);
	}
	
	/**
	 * crete a LogRank instance based on different method
	 */
	private LeftIntervalLogRank creatLogRank(DenseSymMatrix vLogRank, double[] uLogRank) {
		if (settings.getTestType().equals(TestType.MIDPOINT))
        {
            return new LeftIntervalLogRankHelper(vLogRank, uLogRank);
       }
       return new LeftIntervalResampleLogRank(vLogRank, uLogRank);  
	}
	
	/**
	 * crete a LogRank instance based on different method
	 */
	private LeftIntervalLogRank creatLogRank(int s, int[] groups) {
	    if (settings.getTestType().equals(TestType.MIDPOINT)) {
			return new LeftIntervalLogRankHelper(
					filterByGroup(events_midPoint, s, groups),
					filterByGroup(totals_midPoint, s, groups));
		}
	     return new LeftIntervalResampleLogRank(
		            filterByGroup(groupD, s, groups), totalD.get(s),
		            filterByGroup(groupN, s, groups), totalN.get(s));
	}
	
	public TestStats getOverAllTestOverStratum() {
		return overAllTestOverStratum;
	}
	
	@Override
	public String toString() {
		String ret = "";
		ret = ret + "totalD \r\n";
		ret = ret + maptoString(totalD) + "\r\n";
		ret = ret + "totalN \r\n";
		ret = ret + maptoString(totalN) + "\r\n";
		ret = ret + "groupD \r\n";
		ret = ret + listArrayValuetoString(groupD) + "\r\n";
		ret = ret + "groupN \r\n";
		ret = ret + listArrayValuetoString(groupN) + "\r\n";
		
		ret = ret + "events_midPoint \r\n";
		ret = ret + arrayValuetoString(events_midPoint) + "\r\n";
		ret = ret + "totals_midPoint \r\n";
		ret = ret + arrayValuetoString(totals_midPoint) + "\r\n";
		
		ret = ret + "uList \r\n";
		if (uList != null) {
			for (int i = 0; i < uList.size(); i++) {
				ret = ret + "stratum: " + i + "\r\n";
				ret = ret + arrayValuetoString(uList.get(i)) + "\r\n";
			}
		}
		
		ret = ret + "vList \r\n";
		if (vList != null) {
			for (int i = 0; i < vList.size(); i++) {
				ret = ret + "stratum: " + i + "\r\n";
				ret = ret + matrixValuetoString(vList.get(i)) + "\r\n";
			}
		}
		
		ret = ret + "uListOverStratum \r\n";
		if (uListOverStratum != null) {
			for (int i = 0; i < uListOverStratum.size(); i++) {
				ret = ret + "stratum: " + i + "\r\n";
				ret = ret + Utils.toString(uListOverStratum.get(i)) + "\r\n";
			}
		}
		ret = ret + "vListOverStratum \r\n";
		if (vListOverStratum != null) {
			for (int i = 0; i < vListOverStratum.size(); i++) {
				ret = ret + "stratum: " + i + "\r\n";
				ret = ret + Utils.toString(vListOverStratum.get(i)) + "\r\n";
			}
		}
		return ret;
	}
	
	private String arrayValuetoString(Map<IIPair, double[]> map) {
		if (map == null) {
			return "null";
		}
		String result = new String();
		for (Map.Entry<IIPair, double[]> entry : map.entrySet()) {
			result += "key: " + entry.getKey().toString() + "\r\n";
			result += "value: "  + Utils.toString(entry.getValue()) + "\r\n";
		}
		return result;
	}
	
	private String listArrayValuetoString(Map<IIPair, List<double[]> > map) {
		if (map == null) {
			return "null";
		}
		String result = new String();
		for (Map.Entry<IIPair, List<double[]> > entry : map.entrySet()) {
			if (entry != null) {
				result += "key: " + entry.getKey().toString() + "\r\n";
				if (entry.getValue() != null) {
				    for (int i = 0; i < entry.getValue().size(); i++) {
				        result += "value: "  + Utils.toString(entry.getValue().get(i)) + "\r\n";
				    }
					
				}
			}	
		}
		return result;
	}
	
	private String maptoString(Map<Integer, List<double[]> > map) {
		if (map == null) {
			return "null";
		}
		String result = new String();
		for (Map.Entry<Integer, List<double[]> > entry : map.entrySet()) {
			if (entry != null) {
				result += "key: " + entry.getKey().toString() + "\r\n";
				if (entry.getValue() != null) {
					for (int i = 0; i < entry.getValue().size(); i++) {
				        result += "value: "  + Utils.toString(entry.getValue().get(i)) + "\r\n";
				    }
				}
			}
		}
		return result;
	}
	
	private String matrixValuetoString(Map<IIPair, DenseSymMatrix> map) {
		if (map == null) {
			return "null";
		}
		String result = new String();
		for (Map.Entry<IIPair, DenseSymMatrix> entry : map.entrySet()) {
			if (entry != null) {
				result += "key: " + entry.getKey().toString() + "\r\n";
				result += "value: "  + Utils.toString(entry.getValue()) + "\r\n";
			}
		}
		return result;
	}

}
