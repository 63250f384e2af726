/*
 * Splits interaction detection into a sequence of jobs, each kept under a per-mapper memory
 * estimate, and later joins the jobs' results. The constructor builds every job state up front.
 * Factor-factor pairs are placed first and covariate-factor pairs after them, each packed greedily
 * into states in enumeration order. Callers loop with hasNextJob and getJobState, pass each job's
 * merged result to addJobResult in the same order, and call getJoinResults at the end.
 */
package com.qualara.ac.linear.interactiondetection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.ac.acmath.accumstats.InteractCovarFactorForContTarget;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.DetectInteractionSettings;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class DetectInteractionMultipleJobs {

    /**
     * Memory limit per job, in the same units as the per-pair costs computed below.
     */
    private final double MAX_MEM_MAPPER;
    /**
     * Cost per cell of a factor-factor pair. A pair's estimate is this value times the product of
     * the two category counts.
     */
    private final int TWOFACTORS_CATEGORY = 24;
    /**
     * Cost per category of a covariate-factor pair.
     */
    private final int COV2FACTOR_CATEGORY = 48;

    /**
     * Count of states handed out so far. After the k-th call to getJobState it equals k.
     */
    private int jobStateIndexes = 0;

    private List<DetectInteractionState> jobStates = null;
    
    private List<ACSerializable> jobResults = null;

    public DetectInteractionMultipleJobs(DetectInteractionSettings dISettings, RegSettings regSettings,
            VarList varList, List<Integer> factors,
            List<Integer> factorsCategories,
            List<Integer> covariates) {
        MAX_MEM_MAPPER = dISettings.getMaxMemInOneMapper();
        jobStates = createJobStates(dISettings, regSettings, varList, factors, factorsCategories, covariates);
        jobResults = new ArrayList<>(jobStates.size());
    }

    public int getNumOfJobs() {
        return jobStates.size();
    }

    /**
     * True only right after the first getJobState call, because the cursor is incremented after
     * each fetch.
     */
    public boolean isFirstJob() {
        return jobStateIndexes == 1;
    }

    /**
     * True once the final state has been fetched, not before.
     */
    public boolean isLastJob() {
        return jobStateIndexes == jobStates.size();
    }
    
    public boolean hasNextJob() {
        return jobStateIndexes < jobStates.size(); 
    }

    /**
     * Returns the next state and advances the cursor. Calling past the end throws
     * IndexOutOfBoundsException from the list.
     */
    public DetectInteractionState getJobState() {
        return jobStates.get(jobStateIndexes++);
    }

    /**
     * Results are kept in the order they are added, and getJoinResults uses index 0 as the base.
     */
    public void addJobResult(ACSerializable mergedResult) {
        jobResults.add(mergedResult);
    }

    /**
     * Joins the interaction results of all jobs into one result
     */
    public ACSerializable getJoinResults() {
        // The method returns null when no result was added.
        DetectInteractionResult finalizerResult = null;
        
        if (!jobResults.isEmpty()) {
            // The first job's result, read back through LinearUtils, becomes the base that every
            // later job's accumulators are appended to.
            finalizerResult = LinearUtils.readObject(DetectInteractionResult.class,LinearUtils.createDataInput(jobResults.get(0)));
            List<InteractTwoFactorsForContTarget> twoFactors = finalizerResult.getTwoFactorInter();
            if (twoFactors == null) {
                twoFactors = new ArrayList<InteractTwoFactorsForContTarget>();
            }
            List<InteractCovarFactorForContTarget> cov2Factor = finalizerResult.getCovariateFactorInter();
            if (cov2Factor == null) {
                cov2Factor = new ArrayList<InteractCovarFactorForContTarget>();
            }
            // Jobs hold different pairs, so their lists are concatenated rather than merged by
            // index. The final order follows job order, which matches the order in which the pairs
            // were created.
            for (int i = 1; i < jobResults.size(); i++) {
                DetectInteractionResult srcResult = LinearUtils.readObject(DetectInteractionResult.class,LinearUtils.createDataInput(jobResults.get(i)));
                if (srcResult.getTwoFactorInter() != null) {
                    twoFactors.addAll(srcResult.getTwoFactorInter());
                }
                if (srcResult.getCovariateFactorInter() != null) {
                    cov2Factor.addAll(srcResult.getCovariateFactorInter());
                }
            }
            // The lists are set back because either one may have been created just above, when the
            // base had none.
            finalizerResult.setTwoFactorInter(twoFactors);
            finalizerResult.setCovariateFactorInter(cov2Factor);
        }
        return finalizerResult;
    }

    /**
     * Falls back to the missing-value marker when the target has no stats. A non-null stats object
     * is cast to ContinuousStats.
     */
    private double getTargetMin(Variable targetVar) {
        double targetMin = MissingValue.getMissing();
        if (targetVar.getStats() != null) {
            ContinuousStats contStats = (ContinuousStats) targetVar.getStats();
            if (contStats != null) {
                targetMin = contStats.getMin();
            }
        }
        return targetMin;
    }

    /**
     * Same rule as getTargetMin, applied to the maximum.
     */
    private double getTargetMax(Variable targetVar) {
        double targetMax = MissingValue.getMissing();
        if (targetVar.getStats() != null) {
            ContinuousStats contStats = (ContinuousStats) targetVar.getStats();
            if (contStats != null) {
                targetMax = contStats.getMax();
            }
        }
        return targetMax;
    }
    
    /**
     * Job states are built only when two-way detection is enabled; otherwise this returns null.
     * The first state carries the dependent variable, its min and max, and the frequency-weight
     * variable, and every later state copies these values.
     */
    private List<DetectInteractionState> createJobStates(DetectInteractionSettings dISettings, RegSettings regSettings,
            VarList varList, List<Integer> factors,
            List<Integer> factorsCategories,
            List<Integer> covariates) {
        DetectInteractionState state;

        List<DetectInteractionState> allJobStates =null;
        double memUsage;
        int target, freqWeight;
        double targetMin, targetMax;

        if (dISettings.isDetectTwoWayInteraction()) {
            allJobStates = new ArrayList<DetectInteractionState>();

            target = regSettings.getDependent();
            Variable targetVar = varList.getVar(target);
            targetMin = getTargetMin(targetVar);
            targetMax = getTargetMax(targetVar);
            freqWeight = regSettings.getFrequencyWeightVar();
            state = new DetectInteractionState(target, targetMin, targetMax, freqWeight);
            allJobStates.add(state);
            // Covariate-factor pairs go on filling the last job left by the two-factor pass,
            // starting from the memory that job has already used.
            memUsage = addJobStateForTwoFactors(factors, factorsCategories, allJobStates);
            addJobStateForCov2Factor(factors, factorsCategories, covariates, memUsage, allJobStates);

        } 
        return allJobStates;
    }

    private double addJobStateForTwoFactors(List<Integer> factors, List<Integer> factorsCategories, List<DetectInteractionState> allJobStates) {
        int fac1, fac2, predictor1, predictor2;
        Integer categories1, categories2;
        double memUsage = 0;
                
        DetectInteractionState state = allJobStates.get(0); 
        // Each unordered pair is enumerated once, with fac2 < fac1. For 3 factors the order is
        // (1,0), (2,0), (2,1).
        for (fac1 = 1; fac1 < factors.size(); fac1++) {
            for (fac2 = 0; fac2 < fac1; fac2++) {
                categories1 = factorsCategories.get(fac1);
                categories2 = factorsCategories.get(fac2);
                predictor1 = factors.get(fac1);
                predictor2 = factors.get(fac2);

                // Example: categories of 4 and 5 cost 24*4*5 = 480. With a limit of 1000, two such
                // pairs total 960. A third raises the total to 1440, so it opens a new job whose
                // usage starts at 480.
                memUsage += TWOFACTORS_CATEGORY * categories1 * categories2;
                // When the limit is crossed, the pair that crossed it starts the new job and
                // memUsage restarts at that pair's cost; a single pair above
                // the limit still gets a job.
                if (memUsage > MAX_MEM_MAPPER) {
                    // a new job 
                    memUsage = TWOFACTORS_CATEGORY * categories1 * categories2;
                    // The new state copies the target, its range and the weight variable from the
                    // previous state, and becomes the one that receives pairs.
                    state = new DetectInteractionState(state.getTarget(), state.getTargetMin(), state.getTargetMax(), state.getFreqWeight());
                    allJobStates.add(state);
                }

                // The tuple order (categories1, categories2, predictor1, predictor2) is the order
                // DetectInteractionResult passes on to the accumulator constructor.
                state.addTwoFactorsTuple4(new Tuple4<Integer, Integer, Integer, Integer>(categories1,
                        categories2, predictor1, predictor2));
            }
        }
        
        // Returns the last job's usage so the covariate pass can keep filling that same job.
        return memUsage;
    }

    private double addJobStateForCov2Factor(List<Integer> factors, List<Integer> factorsCategories, 
                                        List<Integer> covariates, double memUsage, List<DetectInteractionState> allJobStates) {
        int cov, fac, predictor1, predictor2;
        Integer categories, level2 = 1;
        
        // The covariate pass starts in the last state created so far.
        DetectInteractionState state = allJobStates.get(allJobStates.size()-1);
        for (cov = 0; cov < covariates.size(); cov++) {
            for (fac = 0; fac < factors.size(); fac++){
                categories = factorsCategories.get(fac);
                
                predictor1 = factors.get(fac);
                predictor2 = covariates.get(cov);

                // Example: a factor with 6 categories adds 48*6 = 288.
                memUsage += COV2FACTOR_CATEGORY * categories;
                if (memUsage > MAX_MEM_MAPPER) {
                    // a new job 
                    memUsage = COV2FACTOR_CATEGORY * categories;
                    // Same crossing rule as the two-factor pass: the pair that crosses the limit
                    // starts the new job.
                    state = new DetectInteractionState(state.getTarget(), state.getTargetMin(), state.getTargetMax(), state.getFreqWeight());
                    allJobStates.add(state);
                }

                // The tuple holds (categories, level2, factor index, covariate index), and
                // DetectInteractionResult reads the first, fourth and third elements.
                state.addCov2FactorTuple4(new Tuple4<Integer, Integer, Integer, Integer>(
                        categories, level2, predictor1,  predictor2));
            }
        }
        
        return memUsage;
    }
}
