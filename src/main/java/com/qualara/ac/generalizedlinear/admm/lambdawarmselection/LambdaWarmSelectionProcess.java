/*
 * Steps through a grid of penalty values, one per round: a single lambda from lambdaList or a
 * (lambda1, lambda2) pair from lambda1Lambda2List. Each round the caller gets a plan from
 * getExecutionPlan for the current index, runs it, then passes the results to
 * generateLambdaWarmSelectionResult. That method reads the ADMM history, scores the estimates by
 * ASE on the cached records and advances the index. Converged estimates from one round become the
 * starting betas of the next. The lowest ASE and its index and estimates are kept. The caller
 * repeats this until isFinish is true, then reads the chosen penalty from getLambda and the
 * matching estimates from getOptimEstimatedParams.
 */
package com.qualara.ac.generalizedlinear.admm.lambdawarmselection;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics.ASEStats;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/**
 *
 * The process for lambda warm start selection.
 *
 */
public class LambdaWarmSelectionProcess {

    /**
     * Single-lambda grid. When non-null it decides the plan and the finish check, and
     * lambda1Lambda2List is used only when this is null.
     */
    private double[] lambdaList = null;
    // For Elastic Net, it's a list of (lambda1, lambda2).
    private List<Tuple2<Double, Double>> lambda1Lambda2List = null;
    private MutableParameters parameters = null;
    private ADMMUtils utils = null;

    private ContainerService containerService = null;
    private RecordChannel cachedData = null;
    private boolean tgtIsCat = false;
    private boolean useSample = false;

    private DesignMatrix designMatrix = null;
    private int[] effectIndex = null;
    private double depFreqCount[] = null;
    private double totalFreq = 0;
    private GLESettings settings = null;
    private VarList varList = null;

    /**
     * Index of the grid entry the next plan uses. It advances only after a result's JSON has been
     * parsed, so it also counts the rounds that have been scored.
     */
    private int lambdaIndex = 0;
    /**
     * Estimates from the most recent converged round. A non-converged round leaves the earlier
     * value in place, and null means no round has converged yet.
     */
    private List<Double> estParams = null;
    /**
     * Estimates from the round with the lowest ASE so far, whether or not that round converged.
     */
    private List<Double> optimEstParams = null;
    /**
     * Starts at positive infinity so the first non-missing ASE is always accepted. minASEIndex
     * stays -1 until then, and getLambda treats -1 as "use the last grid entry".
     */
    private double minASE = Double.POSITIVE_INFINITY;
    private int minASEIndex = -1;
    /**
     * Redundancy set from the latest getExecutionPlan call, returned alongside the optimal
     * estimates.
     */
    private CCBitSet initRedun = null;

    /**
     * When true, the last element of each round's global variable is passed through Math.exp
     * before scoring.
     */
    private boolean isPhiOrK = false;

    /**
     * Constructor.
     * @param parameters - parameters.
     * @param settings - GLE setting.
     * @param containerService - container service.
     * @param cachedData - cached data.
     * @param tgtIsCat - whether the target is categorical.
     * @param useSample - whether using sampling.
     * @param designMatrix - design matrix.
     * @param effectIndex - effect index.
     * @param depFreqCount - frequency of the dependent variable.
     * @param varList - var list.
     * @param totalFreq - total frequency.
     * @param lambdaList - the list of lambda.
     * @param lambda1Lambda2List - the list of (lambda1, lambda2).
     */
    public LambdaWarmSelectionProcess(MutableParameters parameters, GLESettings settings,
                                      ContainerService containerService, RecordChannel cachedData,
                                      boolean tgtIsCat, boolean useSample, DesignMatrix designMatrix,
                                      int[] effectIndex, double[] depFreqCount,
                                      VarList varList, double totalFreq,
                                      double[] lambdaList, List<Tuple2<Double, Double>> lambda1Lambda2List) {
        this.parameters = parameters;
        this.settings = settings;
        this.containerService = containerService;
        this.cachedData = cachedData;
        this.tgtIsCat = tgtIsCat;
        this.useSample = useSample;
        this.designMatrix = designMatrix;
        this.effectIndex = effectIndex;
        this.varList = varList;
        this.totalFreq = totalFreq;
        this.depFreqCount = depFreqCount;
        this.lambdaList = lambdaList;
        this.lambda1Lambda2List = lambda1Lambda2List;

        this.utils = new ADMMUtils();
        lambdaIndex = 0;

        // Negative binomial whose ancillary parameter is estimated by MLE.
        if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL &&
                settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
            isPhiOrK = true;
        }

        // Scale parameter estimated by MLE for the normal, inverse Gaussian, gamma or Tweedie
        // distribution. Either this case or the one above sets the flag.
        if (settings.getScaleParaEstType() == ScaleParaEstType.MLE
                && (settings.getDistributionType() == DistributionType.NORMAL
                || settings.getDistributionType() == DistributionType.INVERSE_GAUSS
                || settings.getDistributionType() == DistributionType.GAMMA
                || settings.getDistributionType() == DistributionType.TWEEDIE)) {
            isPhiOrK = true;
        }
    }

    /**
     * Get an execution plan for solving the ADMM.
     * @param mapperSharedData - The shared data for mapper.
     * @param initParams - Initial parameters.
     * @param initRedun - Initial redundancy.
     * @param hasCaseCount - whether the case count is set.
     * @return execution plan for ADMM.
     */
    public ExecutionPlan getExecutionPlan(ACSerializable mapperSharedData,
                                          double[] initParams,
                                          CCBitSet initRedun,
                                          boolean hasCaseCount) {
        ExecutionPlan plan = null;

        // Warm start: once a round has converged, its estimates replace the caller's initParams.
        // The caller's values are used only before the first converged round.
        if (estParams != null && estParams.size() > 0) {
            double[] betas = null;

            int numOfParams = estParams.size();
            betas = new double[numOfParams];

            for (int j = 0; j < estParams.size(); ++j) {
                betas[j] = estParams.get(j);
            }

            initParams = betas;
        }

        // The single-lambda grid wins if both lists are set. If neither is set, no plan is built
        // and null is returned.
        if (lambdaList != null) {
            MutableParameters mp = new MutableParameters(parameters);
            mp.setParameter(Parameter.makeRealParam(
                    "lambda", lambdaList[lambdaIndex]));

            // The entry name carries the grid index, so the third lambda (index 2) gives
            // "admmOutput_2.json".
            plan = generateExecutionPlan(mp,
                    settings,
                    mapperSharedData, // input from previous plan
                    "admmOutput_" + lambdaIndex + ".json",
                    designMatrix.getNFixedParameters(),
                    initParams, // initial betas for the last lambda
                    initRedun,
                    hasCaseCount
            );
        } else if (lambda1Lambda2List != null) {
            MutableParameters mp = new MutableParameters(parameters);
            mp.setParameter(Parameter.makeRealParam(
                    "lambda1", lambda1Lambda2List.get(lambdaIndex).first));
            mp.setParameter(Parameter.makeRealParam(
                    "lambda2", lambda1Lambda2List.get(lambdaIndex).second));

            plan = generateExecutionPlan(mp,
                    settings,
                    mapperSharedData, // input from previous plan
                    "admmOutput_" + lambdaIndex + ".json",
                    designMatrix.getNFixedParameters(),
                    initParams, // initial betas for the last lambda
                    initRedun,
                    hasCaseCount
            );
        }

        // Recorded even when plan is null, so getOptimEstimatedParams pairs the estimates with the
        // redundancy set of the latest call.
        this.initRedun = initRedun;

        return plan;
    }

    /**
     * Generate an execution plan for ADMM.
     * @param parameter - Parameters.
     * @param settings - GLE Settings.
     * @param mapperSharedData - shared data for mapper.
     * @param containerEntryName - container entry name.
     * @param numOfParams - number of parameters.
     * @param initParam - initial parameters.
     * @param initRedun - initial redundancy.
     * @param hasCaseCount - whether the case count is set.
     * @return The execution plan need to be solved by Director.
     */
    private ExecutionPlan generateExecutionPlan(MutableParameters parameter,
                                                GLESettings settings,
                                                ACSerializable mapperSharedData,
                                                String containerEntryName,
                                                int numOfParams,
                                                double[] initParam,
                                                CCBitSet initRedun,
                                                boolean hasCaseCount) {
        // The parameter count passed on is the length of initParam, which may be the warm-start
        // betas rather than the caller's array.
        MutableParameters params = utils.generateEstimateParameters(settings,
                parameter, initParam.length, initParam, initRedun, containerEntryName);
        // Adds the penalty-related parameters, including whether the target is ordinal.
        utils.setParameters4Penalty(settings, params, this.designMatrix,
                this.varList.getTarget().isOrdinal());

        ExecutionPlan plan = new LambdaWarmSelectionPlan(
                params,
                mapperSharedData,
                settings,
                containerService,
                tgtIsCat,
                useSample,
                hasCaseCount
        );

        return plan;
    }

    /**
     * Generate ASE results for each model.
     * @param results - Director execution results.
     */
    public void generateLambdaWarmSelectionResult(DirectorExecutionResults results) {
        DirectorExecutionResults.Result result;
        final Iterator<DirectorExecutionResults.Result> it = results.iterator();

        while (it.hasNext()) {
            result = it.next();

            // Only container results are read, and other result types are skipped. Each container
            // result that parses advances lambdaIndex by one.
            if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
                ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
                ReadableContainer container = null;

                // Only the first container of the channel is read, and any others are ignored.
                if (inContainerIterator.hasNext()) {
                    ReadableContainer inContainer = (ReadableContainer) inContainerIterator.next();
                    container = inContainer;
                }

                if (container != null){
                    container.open();

                    try {
                        // Reads a fixed entry name regardless of the indexed name given to the
                        // plan.
                        ContainerReadEntry entry = container.getEntry("admmOutput.json");
                        if (entry == null) {
                            throw new ACException(ACMessages.JSON_NOT_EXISTING);
                        } else {
                            final InputStream inputStream = entry.getData();
                            // A null stream produces no score and no error, and lambdaIndex is not
                            // advanced.
                            if (inputStream != null){
                                try {
                                    final JSONObject obj =  JSONObject.parse(inputStream);
                                    final ADMMOptimHistory hist = new JsonReader(Persistence.PersistenceProfile.storage)
                                            .readJson(ADMMOptimHistory.class, obj);

                                    List<Double> curEstParams = hist.getGlobalVar();
                                    boolean isConv = hist.getIsConverged();

                                    if (isPhiOrK) {
                                        // The ancillary value is the last element. For example, a
                                        // stored 0.0 becomes exp(0.0) = 1.0 before ASE is
                                        // computed.
                                        int pos = curEstParams.size() - 1;
                                        double tau = curEstParams.get(pos);

                                        curEstParams.set(pos, Math.exp(tau));
                                    }

                                    double ase = computeASE(curEstParams);

                                    // A missing ASE is never chosen. Because the test uses <=,
                                    // ties go to the later lambda: equal ASE 0.5 at index 1 and at
                                    // index 3 leaves minASEIndex at 3.
                                    if (!MissingValue.isMissing(ase)
                                            && ase <= minASE) {
                                        minASE = ase;
                                        minASEIndex = lambdaIndex;
                                        optimEstParams = curEstParams;
                                    }

                                    // Only converged estimates seed the next round, while the ASE
                                    // choice above also considers non-converged ones.
                                    if (isConv) {
                                        estParams = curEstParams;
                                    }

                                    // Advances whether or not the round converged, so every scored
                                    // result uses up one grid entry.
                                    ++lambdaIndex;
                                } catch (IOException e) {
                                    throw new ACException(
                                            ACMessages.JSON_PARSE_ERROR);
                                }
                            }
                        }
                    } finally {
                        // Closes the container on every path, including when the entry is missing
                        // or the parse fails.
                        IOUtils.close(new Closeable[]{container});
                    }
                } else {
                    // A container result whose channel holds no container is treated like a
                    // missing JSON entry.
                    throw new ACException(
                            ACMessages.JSON_NOT_EXISTING);
                }
            }
        }
    }

    /**
     * Compute ASE error.
     * @param estParams - estimated params.
     * @return ASE error.
     */
    private double computeASE(List<Double> estParams) {
        double[] beta = new double[estParams.size()];

        for (int i = 0; i < estParams.size(); ++i) {
            beta[i] = estParams.get(i);
        }

        // Stays 0 unless the link is negative binomial with an MLE ancillary parameter. In that
        // case the last beta is used, which has already been exponentiated when isPhiOrK is set.
        double linkParam = 0;
        if ((settings.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL)
                && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE){
            linkParam = beta[beta.length - 1];
        }

        ASEStats aseStats = new ASEStats(designMatrix, effectIndex, beta,
                linkParam, depFreqCount, settings);

        // Opens a fresh iterator over the cached records on every call, so each lambda costs a
        // full pass over the data.
        FilterRecordIterator filterIterator =
                new GLEFilterRecordIterator(cachedData.getRecordIterator(),
                        varList, settings, true, totalFreq, depFreqCount, false);

        aseStats.updateForIterator(filterIterator);
        return aseStats.getASEStats();
    }

    /**
     * Get the estimated parameters.
     * @return estimated parameters.
     */
    public List<Double> getEstimatedParams() {
        // Last converged estimates, or null if no round has converged.
        return estParams;
    }

    /**
     * Get the optimal estimated parameters.
     * @return optimal estimated parameters.
     */
    public Tuple2<List<Double>, CCBitSet> getOptimEstimatedParams() {
        // The first element is null until some round yields a non-missing ASE.
        return new Tuple2<List<Double>, CCBitSet>(optimEstParams, initRedun);
    }

    /* ************************************************************************
     * Notes : Finish condition
     *************************************************************************/

    /**
     * Check whether all lambda values have been processed.
     * @return whether all lambda values have been processed.
     */
    public boolean isFinish() {
        // True once lambdaIndex has reached the size of whichever grid is in use. With a
        // three-entry lambdaList, this happens after three parsed results.
        boolean result = false;

        if (lambdaList != null) {
            if (lambdaIndex >= lambdaList.length) {
                result = true;
            }
        } else {
            if (lambdaIndex >= lambda1Lambda2List.size()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Get lambda.
     * @return lambda.
     */
    public double[] getLambda() {
        // Slot 0 holds the single lambda and slots 1 and 2 hold lambda1 and lambda2. Any slot
        // whose grid is null stays NaN.
        double[] res = new double[3];
        res[0] = Double.NaN;
        res[1] = Double.NaN;
        res[2] = Double.NaN;

        int choice = minASEIndex;

        if(lambdaList != null){
            // If no ASE was accepted, the last grid entry is returned. For example, lambdaList
            // {1.0, 0.1, 0.01} with minASEIndex -1 gives {0.01, NaN, NaN}.
            if(choice != -1){
                res[0] = lambdaList[choice];
            }
            else {
                res[0] = lambdaList[lambdaList.length - 1];
            }
        }

        // Not an else-branch, so if both grids are set, all three slots are filled from the same
        // index.
        if(lambda1Lambda2List != null){
            if(choice != -1){
                res[1] = lambda1Lambda2List.get(choice).first;
                res[2] = lambda1Lambda2List.get(choice).second;
            }
            else {
                res[1] = lambda1Lambda2List.get(lambda1Lambda2List.size() - 1).first;
                res[2] = lambda1Lambda2List.get(lambda1Lambda2List.size() - 1).second;
            }
        }

        return res;
    }

    /**
     * Get minimum ASE.
     * @return minimum ASE.
     */
    public double getMinASE() {
        // Still positive infinity if no round produced a non-missing ASE.
        return minASE;
    }
}
