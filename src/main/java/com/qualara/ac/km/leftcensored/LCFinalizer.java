/*
 * Combines the left-censored job's reducer results, one per stratum and group, into a single
 * KMLTBaseFinalResult. When model tests are requested, it also runs pairwise tests between groups.
 * initFinalizer must run first, because it creates either the four multiple-imputation maps (MI
 * test type) or the two midpoint maps, and the merge path writes into whichever set exists.
 * mergeReducerResults reads every reducer record and stores each summary. It also collects imputed
 * or midpoint data, sums imputed data per stratum, then hands the maps to
 * LeftIntervalGroupPairWiseTests. getFinalizerResult returns what the merge built, or null before
 * any merge.
 */
package com.qualara.ac.km.leftcensored;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.i18n.Messages;
import com.qualara.ac.km.interval.LeftIntervalGroupPairWiseTests;
import com.qualara.ac.km.interval.MidPointHelper;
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
import java.util.Set;
import java.util.TreeSet;

public class LCFinalizer implements Finalizer {

    /**
     * Set only at the end of mergeReducerResults, so getFinalizerResult returns null until a merge
     * has run.
     */
    private ACSerializable finResult;

    private Settings settings;
    /**
     * Lists of imputed event arrays keyed by (stratum, group); used only with the MI test type.
     */
    private Map<IIPair, List<double[]>> groupD = null;
    /**
     * Per-stratum sums of groupD, filled by computeTotalImputedData.
     */
    private Map<Integer, List<double[]>> totalD = null;
    /**
     * Subject counts per (stratum, group), built by Utils.calculateCountOfSubjects from each
     * imputed censored and event array pair at the same index.
     */
    private Map<IIPair, List<double[]>> groupN = null;
    private Map<Integer, List<double[]>> totalN = null;

    /**
     * Midpoint event and total arrays per (stratum, group), used only when the test type is not
     * MI; the MI maps stay null in that case, and the reverse holds for MI.
     */
    private Map<IIPair, double[]> events_midPoint;
    private Map<IIPair, double[]> totals_midPoint;

    /**
     * Sorted stratum codes seen in results with resample data; -1 is dropped when other strata
     * exist.
     */
    private int[] strata = null;
    private VarList varList;
    private DPSharedData dpSharedData;
    
    /**
     * Cleared when any reducer result lacks resample data; once false, the pairwise tests are
     * skipped for the whole merge and a warning is sent.
     */
    private  boolean hasResampleTest = true;

    public LCFinalizer(DPSharedData dpSharedData, Settings settings,VarList varList) {
        this.settings = settings;
        this.varList = varList;
        this.dpSharedData = dpSharedData;
    }
    
    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        initImputedData();
    }
    
    /**
     * Allocates only the maps for the configured test type, so the other type's maps remain null;
     * computePairWiseTest checks for that.
     */
    private void initImputedData(){
        if(settings.getTestType().equals(TestType.MI)){
        groupD = new HashMap<IIPair, List<double[]>>();
        totalD = new HashMap<Integer, List<double[]>>();
        groupN = new HashMap<IIPair, List<double[]>>();
        totalN = new HashMap<Integer, List<double[]>>();
        } else {
            events_midPoint = new HashMap<IIPair, double[]>();
            totals_midPoint = new HashMap<IIPair, double[]>();
        }
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        KMLTBaseFinalResult finResultTemp = new KMLTBaseFinalResult();
        Set<Integer> stratTemp = new TreeSet<Integer>();
        while (reducerResults.hasNext()) {
            // Each record is decoded through the factory as a left-censored reduce result; the
            // cast fails if the iterator yields another job's records.
            LCReduceResult result = (LCReduceResult) KMMapReduceFactory.createReduceResultObject(MapReduceJob.LEFT_CENSORED,
                    reducerResults);
            // Only results with resample data add strata and imputed data; the summary below is
            // stored either way.
            if(result.hasResampleTest()){
            stratTemp.add(result.getStratum());
            if (settings.isComputeModelTest()) {
                mergeImputedData(result);
            }
            }else{
                hasResampleTest = false;
            }
            KMLTStrataGroupSummary stats = result.getStats();
            // Summaries are keyed by (stratum, group); a later result with the same pair replaces
            // the earlier one.
            finResultTemp.getSummaryMap().put(new IIPair(result.getStratum(), result.getGroup()), stats);
        }
        if(!hasResampleTest){
            SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_MITEST);
        }
        if (settings.isComputeModelTest()&&hasResampleTest) {
            // With several strata, -1 (the overall key) is removed so tests run per real stratum;
            // alone it stays. Example: {-1, 1, 2} becomes strata [1, 2], while {-1} stays [-1].
            if (stratTemp.size() > 1) {
                stratTemp.remove(-1);
            }
            // strata must be set before computeTotalImputedData and the pairwise tests, which both
            // read it.
            strata = Utils.set2Array(stratTemp);
            computeTotalImputedData();
            LeftIntervalGroupPairWiseTests pairwisetests = computePairWiseTest();
            if (pairwisetests != null) {
                finResultTemp.setPairWiseTests(pairwisetests.getPairWiseTests());
                // The overall stratified test goes into the resample slot for MI and into the
                // midpoint slot otherwise.
                if(pairwisetests.getOverAllTestOverStratum()!=null){
                    if (settings.getTestType().equals(TestType.MI)) {
                        finResultTemp.setReSampleStratifiedTest(pairwisetests.getOverAllTestOverStratum());
                    } else {
                        finResultTemp.setMidPointStratifiedTest(pairwisetests.getOverAllTestOverStratum());
                    }
                }
            }
        }
        finResult = finResultTemp;
    }
    
    /**
     * For MI, stores the imputed events as given and a parallel list of subject counts, or null
     * when there are no imputed events. Otherwise it stores the helper's midpoint total and event
     * arrays, and skips results without a helper.
     */
    private void mergeImputedData(LCReduceResult result) {
        IIPair key = new IIPair(result.getStratum(), result.getGroup());
        if (settings.getTestType().equals(TestType.MI)) {
            groupD.put(key, result.getImputedEvnets());
            if (result.getImputedEvnets() != null && result.getImputedEvnets().size() > 0) {
                List<double[]> temp = new ArrayList<>();
                // Reads getImputedCensored at each index of getImputedEvnets, so the censored list
                // must be at least as long.
                for (int i = 0; i < result.getImputedEvnets().size(); i++) {
                    temp.add(Utils.calculateCountOfSubjects(result.getImputedCensored().get(i), result.getImputedEvnets().get(i)));
                }
                groupN.put(key, temp);
            } else {
                groupN.put(key, null);
            }
        } else {
            MidPointHelper helper = result.getMidpointHelper();
            if(helper != null) {
                totals_midPoint.put(key, helper.getMidpointTotal());
                events_midPoint.put(key, helper.getMidpointEvents());
            }
        }
    }
    
    /**
     * For each stratum, sums the group lists into totalN and totalD; the midpoint path needs no
     * totals here.
     */
    private void computeTotalImputedData(){
        if (settings.getTestType().equals(TestType.MI)) {
            for(int i = 0; i < strata.length; i++) {
                List<double[]> totalTemp = sumList(strata[i], groupN);
                totalN.put(strata[i], totalTemp);
                totalTemp = sumList(strata[i], groupD);
                totalD.put(strata[i], totalTemp);
            }
        }
    }

    /**
     * Adds up, through Utils.sum, every list whose key's stratum matches; stratum -1 matches every
     * key, so it totals across all strata and groups. The starting list is empty with capacity set
     * to the resampling data set size.
     */
    private List<double[]> sumList(int stratum, Map<IIPair, List<double[]>> value){
        List<double[]> totalTemp = new ArrayList<double[]>(settings.getResamplingDataSetSize());
        for(Map.Entry<IIPair, List<double[]>> entry : value.entrySet()) {
            if((stratum == -1) || (entry.getKey().first == stratum)) {
                totalTemp = Utils.sum(totalTemp, entry.getValue());
            }
        }
        
        return totalTemp;
    }

    @Override
    public ACSerializable getFinalizerResult(){
        return finResult;
    }
    

    /**
     * Returns null when the active test type's maps are missing or empty, which leaves the
     * pairwise fields of the result unset. Otherwise it builds the tests with the MI or midpoint
     * constructor and computes them.
     */
    private LeftIntervalGroupPairWiseTests computePairWiseTest(){
        if (settings.getTestType().equals(TestType.MI)) {
            if (groupD == null || groupD.size() < 1 || totalD == null || totalD.size() < 1 || 
                    groupN==null || groupN.size()<1 || totalN==null || totalN.size()<1) {
                return null; 
            }
            LeftIntervalGroupPairWiseTests pairwise = new LeftIntervalGroupPairWiseTests(settings, varList, strata, dpSharedData, groupD, totalD, groupN, totalN);
            pairwise.computeTest();
            return pairwise;
        } else {
            if (events_midPoint == null || events_midPoint.size() < 1 ||
                totals_midPoint == null || events_midPoint.size()<1) {
                return null; 
            }
            LeftIntervalGroupPairWiseTests pairwise = new LeftIntervalGroupPairWiseTests(settings, varList, strata, dpSharedData, events_midPoint, totals_midPoint);
            pairwise.computeTest();
            return pairwise;
        }
    }
}
