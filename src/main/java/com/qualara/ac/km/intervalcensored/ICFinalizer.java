/*
 * Combines the per-stratum-and-group reduce results of the interval-censored job into one
 * KMLTBaseFinalResult, warns about slices whose fit did not converge, and can run pair-wise and
 * stratified tests on the gathered data. Calls must come in the order initFinalizer, then
 * mergeReducerResults, then getFinalizerResult. initFinalizer reads the encoded group and stratum
 * indexes from the shared data and allocates the maps for the selected test type. Under MI the
 * imputed event and subject counts per [k,g] are kept and then totalled per stratum; otherwise
 * per-slice midpoint events and totals are kept, and either set feeds
 * LeftIntervalGroupPairWiseTests.
 */
package com.qualara.ac.km.intervalcensored;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.i18n.DPMessages;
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
import com.qualara.ac.km.slice.StratumGroupManager;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The class is responsible for finalize the reduce
 * results.
 * Checking the convergence of the results and collecting
 * the summaries of each stratum and group.
 * Computing the test results based on the imputed data.
 */
public class ICFinalizer implements Finalizer{
    
    /**
     * The final result, type is ACSerializable 
     */
    private ACSerializable finResult;
    /**
     * User selection on options on UI
     */
    private Settings settings;
    /**
     * Metadata of columns to read data 
     */
    private VarList varList;
    /**
     * Store information shared by finalizers
     * Please refer to the implementation of the class for detailed information
     */
    private DPSharedData dpSharedData;
    /**
     * All possible strata which are encoded based on the current data set
     */
    private int[] strata = null;    
    /**
     * All possible group values which are encoded based on the current data set
     */
    private int[] group = null;
    
    /**
     * Imputed data of each [k,g]
     */
    private Map<IIPair, List<double[]>> groupD = null;
    /**
     * Imputed data of each [k] 
     */
    private Map<Integer, List<double[]>> totalD = null;
    /**
     * Number of individuals of each [k,g]
     */
    private Map<IIPair, List<double[]>> groupN = null;
    /**
     * Number of individuals of each [k] 
     */
    private Map<Integer, List<double[]>> totalN = null;
    
    /**
     * Midpoint event counts per [stratum, group], filled only when the test type is not MI.
     */
    private Map<IIPair, double[]> events_midPoint;
    
    /**
     * Midpoint totals per [stratum, group], filled under the same condition as events_midPoint.
     */
    private Map<IIPair, double[]> totals_midPoint;
    
    /**
     * Stratum and group retrieval manager
     */
    private StratumGroupManager sliceManager = new StratumGroupManager();
    
    /**
     * Starts true and is cleared as soon as one reduce result lacks a resample test; once false it
     * stays false, and the model tests are skipped for every slice.
     */
    private boolean hasResampleTest = true;
    
    /**
     * Constructor for ICFinalizer
     * @param dpSharedData Store stratum and group information
     * @param settings UI options selected
     * @param varList Column metadata
     */
    public ICFinalizer(DPSharedData dpSharedData, Settings settings, VarList varList){
        // Only stores references; nothing is computed until initFinalizer runs.
        this.dpSharedData = dpSharedData;
        this.settings = settings;
        this.varList = varList;
        
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        // The encoded stratum and group indexes come from the shared data, so nothing can be
        // finalized without it.
        if (dpSharedData == null) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
        // strata is later replaced in mergeReducerResults by the strata whose results carried
        // resample tests.
        group = DPUtils.getAllEncodedIndex(dpSharedData.getGroup2Index());
        strata = DPUtils.getAllEncodedIndex(dpSharedData.getStratum2Index());
        
        // The map pair that is not allocated here stays null, so later steps must branch on the
        // same test type.
        initImputedData();
    }
    
    /**
     * Initialize the data before proceeding
     */
    private void initImputedData(){
        // MI keeps lists of per-imputation arrays, while the other test types keep one midpoint
        // array per slice, so only one pair of maps is created.
        if(settings.getTestType().equals(TestType.MI)){
            groupD = new HashMap<IIPair, List<double[]>>();
            totalD = new HashMap<Integer, List<double[]>>();
            groupN = new HashMap<IIPair, List<double[]>>();
            totalN = new HashMap<Integer, List<double[]>>();
        }else{
            events_midPoint = new HashMap<IIPair, double[]>();
            totals_midPoint = new HashMap<IIPair, double[]>();
        }

    }

    @Override
    /**
     * Receive the reduce results and merge them
     */
    public void mergeReducerResults(RecordIterator reducerResults) {
        
        KMLTBaseFinalResult finResultTemp = new KMLTBaseFinalResult();
        Set<Integer> stratTemp = new TreeSet<Integer>();

        // Set by any single converged slice; the merge fails only when no slice converged.
        boolean hasConverged = false; 
        
        // The slice manager must be initialised before any warning is sent, since it renders the
        // [stratum, group] pair as text.
        sliceManager.init(settings, varList, dpSharedData.getStratum2Index(), dpSharedData.getGroup2Index());
        
        while (reducerResults.hasNext()) {
            ICReduceResult result = (ICReduceResult) KMMapReduceFactory.createReduceResultObject(
                    MapReduceJob.INTERVAL_CENSORED,  reducerResults);
            // A slice without a distribution table aborts the whole merge with the
            // too-many-time-points error.
            if(!result.hasDistribution()){
                throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
            }
            // An indicator of 1 means converged; any other value only produces a warning, and the
            // slice's summary is still kept.
            if (result.getConvergenceIndicator() == 1) {
                hasConverged = true;
            } else {
                sendNotConverageWarningMessage(new IIPair(result.getStratum(), result.getGroup()),result.getConvergenceIndicator());
            }
            // Only slices with a resample test add their stratum and imputed data; a single slice
            // without one disables the model tests for all slices.
            if(result.hasResampleTest() ){
                stratTemp.add(result.getStratum());
                if (settings.isComputeModelTest()) {
                    mergeImputedData(result);
                }    
            }else{
                hasResampleTest = false;
            }
            
            KMLTStrataGroupSummary stats = result.getStats();
            // Summaries are keyed by [stratum, group]; a repeated key replaces the earlier
            // summary.
            finResultTemp.getSummaryMap().put(new IIPair(result.getStratum(), result.getGroup()), stats);            
        }
        if (!hasConverged)
            throw new ACException(Messages.ERROR_ALL_NOT_CONVERGE);
        
        if (!hasResampleTest ) {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_MITEST);
        }
        
        // Model tests need both the user option and resample data from every slice.
        if (settings.isComputeModelTest() && hasResampleTest) {
            // When more than one stratum value is present the -1 entry is dropped; a lone value,
            // even -1, is kept. For example {-1, 0, 2} becomes {0, 2}, while {-1} stays {-1}.
            if (stratTemp.size() > 1)
                stratTemp.remove(-1);            
            strata = Utils.set2Array(stratTemp);
            
            // Totals must exist before the pair-wise tests, which read them.
            computeTotalImputedData();
            LeftIntervalGroupPairWiseTests pairwisetests=computePairWiseTest();
            if (pairwisetests != null) {
                finResultTemp.setPairWiseTests(pairwisetests.getPairWiseTests());
                if (pairwisetests.getOverAllTestOverStratum() != null) {
                    // The same overall stratified test goes into a different slot depending on
                    // whether it came from imputed or midpoint data.
                    if (settings.getTestType().equals(TestType.MI)) {

                        finResultTemp.setReSampleStratifiedTest(pairwisetests.getOverAllTestOverStratum());
                    } else {
                        finResultTemp.setMidPointStratifiedTest(pairwisetests.getOverAllTestOverStratum());
                    }
                    
                }
            }
            
        }
        
        // getFinalizerResult returns null until this assignment has run.
        this.finResult = finResultTemp;

    }
    
    /**
     * Picks the warning from the fit algorithm and the convergence indicator; the pair (-1, -1)
     * gets the unsliced message, and any other pair gets the slice-specific one with the slice
     * rendered by sliceManager.
     */
    private void sendNotConverageWarningMessage(IIPair pair,int convergenceIndicator){
        /**
         * Only one stratum, one group 
         */
        if(pair.first == -1 && pair.second == -1 ){
            // EM always reports non-convergence of P; ICM and Hybrid report non-convergence for
            // indicator 2 and a missing Z value for any other value, e.g. 3.
            switch (settings.getFitAlgorithmType()) {
                case EM:
                    SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_CONVERGENCE_P);
                    break;
                case ICM:
                case Hybrid:
                    if ( convergenceIndicator == 2) {
                        SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_WITHOUT_CONVERGENCE_ICM);
                    } else {
                        SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_MISSING_VALUE_Z);
                    }
                    break;
                default:
                    break;
            }
        }else{
            switch (settings.getFitAlgorithmType()) {
            case EM:
                SingletonMessageService.getInstance().sendWarningMessage(
                        Messages.WARNING_WITHOUT_CONVERGENCE_P_IN_SLICE,
                        sliceManager.toString(pair));
                break;
            case ICM:
            case Hybrid:
                if ( convergenceIndicator == 2) {
                    SingletonMessageService.getInstance().sendWarningMessage(
                            Messages.WARNING_WITHOUT_CONVERGENCE_ICM_IN_SLICE,
                            sliceManager.toString(pair));
                } else {
                    SingletonMessageService.getInstance().sendWarningMessage(
                            Messages.WARNING_MISSING_VALUE_Z_IN_SLICE,
                            sliceManager.toString(pair));
                }
                break;
            default:
                break;
            }
        }
        
    }
    
    /**
     * Merge the imputed data 
     * 
     * @param result
     */
    private void mergeImputedData(ICReduceResult result) {
       // Relies on initImputedData having allocated the maps for the same test type.
       IIPair key = new IIPair(result.getStratum(), result.getGroup());
       if(settings.getTestType().equals(TestType.MI)){     
            // groupD stores the result's list as is, even when it is null or empty.
            groupD.put(key, result.getImputedEvents());
            if(result.getImputedEvents() != null && result.getImputedEvents().size() >0){
                List<double[]> temp = new ArrayList<double[]>();
                for (int i = 0; i < result.getImputedEvents().size(); i++) {
                    // Imputation i pairs the i-th censored array with the i-th event array, so the
                    // censored list must be at least as long as the event list.
                    temp.add(Utils.calculateCountOfSubjects(result.getImputedCensored().get(i), result.getImputedEvents().get(i)));                                
                }
                groupN.put(key, temp);    
            }else{
                // A null entry still marks the slice as present in groupN.
                groupN.put(key, null);  
            }
       }else{
           MidPointHelper helper=result.getMidpointHelper();
           // A slice without a midpoint helper is left out of both midpoint maps.
           if (helper!=null) {
                totals_midPoint.put(key, helper.getMidpointTotal());
                events_midPoint.put(key,helper.getMidpointEvents());
           }
       }
       
    }
    
    /**
     * Compute the total imputed data based on the grouped data D_k_g
     * 
     */
    private void computeTotalImputedData(){
        // Only MI needs stratum totals; the midpoint path works from the per-slice totals_midPoint
        // instead.
        if (settings.getTestType().equals(TestType.MI)) {
            for (int i = 0; i < strata.length; i++) {
                // Iterates the filtered strata from mergeReducerResults, so a dropped -1 stratum
                // gets no totals.
                List<double[]> totalTemp = Utils.sumList(strata[i], groupN);
                totalN.put(strata[i], totalTemp);
                totalTemp = Utils.sumList(strata[i], groupD);
                totalD.put(strata[i], totalTemp);
            }
        }
    }
    
    /**
     * Compute the pair wise test results 
     * Please see the doc of LeftIntervalGroupPairWiseTests for more information
     * @return
     */
    private LeftIntervalGroupPairWiseTests computePairWiseTest(){
        if(settings.getTestType().equals(TestType.MI)){
            // Returns null when any of the four maps is null or empty, which leaves the final
            // result without tests.
            if(!(groupD == null || groupD.size()<1 || totalD== null || totalD.size()<1 ||
                    groupN == null || groupN.size()<1 || totalN == null || totalN.size()<1)){
                LeftIntervalGroupPairWiseTests pairwise = new LeftIntervalGroupPairWiseTests(settings,varList,strata,dpSharedData,groupD, totalD,groupN, totalN);
                pairwise.computeTest();
                return pairwise;                
            }else{
                return null;
            }
        }else{
            if(!(events_midPoint == null || events_midPoint.size()<1 || totals_midPoint == null || events_midPoint.size()<1)){
                // The midpoint constructor receives no per-stratum totals, only the per-slice
                // midpoint maps.
                LeftIntervalGroupPairWiseTests pairwise = new LeftIntervalGroupPairWiseTests(settings,varList,strata,dpSharedData,events_midPoint, totals_midPoint);
                pairwise.computeTest();
                return pairwise;                
            }else{
                return null;
            }
        }
    }

    @Override
    /**
     * Return the final result
     */
    public ACSerializable getFinalizerResult() {
        return finResult;
    }

}
