/*
 * Fans one ADMM estimation out into several sub-plans, one per lambda value, lambda pair or
 * distribution-link combination, then scores each fitted model by ASE on the cached records to
 * pick the best one. A create method builds the sub-plans, tags each with an output name carrying
 * its position i, sets the worker counters and wraps the plans in an ADMMParallelExecutionPlan.
 * generateASEValues then reads the results on its final expected call, places estimates by that
 * index and keeps the smallest ASE. The shared settings are rewritten per combination in both
 * steps, so a create method must run first and the getters only mean something afterwards.
 */
package com.qualara.ac.generalizedlinear.admm.base;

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
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncList;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics.ASEStats;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class provides two functions:
 * A. call multiple admm-plans etc. for model selection;
 * B. Generate ASEStats for every model, and find out the model with minimum ASE.
 *
 */
public class BuildMultipleADMMProcess
{
    /** logger */
    private static final Logger log = LogManager.getLogger(BuildMultipleADMMProcess.class);
    /** A parameters from admm-plan */
    private MutableParameters parameters = null;
    /** number of worker plans, before working, it is set to number of worker plans; after work, it is decremented **/
    private int numberOfWorkerPlans = 0;
    /** Class that has util classes */
    private ADMMUtils utils = null;
    /** Reference of ContainerService */
    private ContainerService containerService = null;
    /** Reference of ASEStats */
    private ASEStats aseStats = null;
    /** Cached (in-memory) data */
    private RecordChannel cachedData = null;
    /** the minimum value of ASE */
    private double minASE = Double.POSITIVE_INFINITY;
    /** the index of model with minimum ASE */
    private int minASEIndex = -1;
    /** estimated parameter corresponding to the minimum ASE */
    private List<Double> optimEstParams = null;
    /** whether the dependent variable is categorical */
    private boolean tgtIsCat = false;
    /** whether the input container is a sample. */
    private boolean useSample = false;
    /** design matrix */
    private DesignMatrix designMatrix = null;
    /** index of effect */
    private int[] effectIndex = null;
    /** frequency of dependent variable */
    private double[] depFreqCount = null;
    /** Generalized Linear Model settings. */
    private GLESettings settings = null;
    /** variable list */
    private VarList varList = null;
    /** number of cases */
    private double totalFreq = 0;
    /** distribution-link combinations */
    private DistLinkFuncList distLinkFuncList = null;
    /** number of worker plans created by the last plan builder; not decremented */
    private int totalWorkerPlans = 0;

    /**
     * Constructor
     *
     * @param parameters
     * @param settings
     * @param containerService
     * @param cachedData
     * @param tgtIsCat
     * @param useSample
     * @param designMatrix
     * @param effectIndex
     * @param depFreqCount
     * @param varList
     * @param totalFreq
     */
    public BuildMultipleADMMProcess(MutableParameters parameters, GLESettings settings, ContainerService containerService,
            RecordChannel cachedData, boolean tgtIsCat, boolean useSample, DesignMatrix designMatrix,
            int[] effectIndex, double[] depFreqCount, VarList varList, double totalFreq)
    {
        // Stores the collaborators and data that every sub-plan shares; no plan is built here, and
        // both worker counters stay at zero until a create method sets them.
        super();
        this.parameters = parameters;
        this.settings = settings;
        utils = new ADMMUtils();
        this.containerService = containerService;
        this.cachedData = cachedData;
        this.tgtIsCat = tgtIsCat;
        this.useSample = useSample;
        this.designMatrix = designMatrix;
        this.effectIndex = effectIndex;
        this.depFreqCount = depFreqCount;
        this.varList = varList;
        this.totalFreq = totalFreq;
    }

    /**
     * Create a Plan that executes multiple ADMM plans.
     * Used for lambda selection or penalty selection.
     *
     * @param lambdaList
     * @param lambda1Lambda2List
     * @param mapperSharedData
     * @param initParams
     * @param initRedun
     * @param hasCaseCount
     * @return
     */
    public ExecutionPlan createModelEstPlanForLambdaList(double[] lambdaList,
            List<Tuple2<Double, Double>> lambda1Lambda2List, ACSerializable mapperSharedData, double[] initParams,
            CCBitSet initRedun, boolean hasCaseCount)
    {
        // Builds one sub-plan per entry of each list that is non-null; when both lists are given,
        // the lambda plans come first and the pair plans follow in the same list.
        List<ExecutionPlan> plans = new ArrayList<ExecutionPlan>();
        if (lambdaList != null)
        {
            for (int i = 0; i < lambdaList.length; i++)
            {
                // Each sub-plan works on its own copy of the base parameters, so setting lambda
                // here does not leak into the shared parameters or into sibling plans.
                MutableParameters mp = new MutableParameters(parameters);
                mp.setParameter(Parameter.makeRealParam("lambda", lambdaList[i]));
                // The output name carries the loop index i, which generateASEValues later recovers
                // with parseEntryName to place this plan's estimates in slot i; initParams must be
                // non-null because its length is read here.
                plans.add(generateExecutionPlan(mp, mapperSharedData, "admmOutput_" + i + ".json", initParams.length,
                        initParams, initRedun));
            }
        }
        if (lambda1Lambda2List != null)
        {
            for (int i = 0; i < lambda1Lambda2List.size(); i++)
            {
                MutableParameters mp = new MutableParameters(parameters);
                mp.setParameter(Parameter.makeRealParam("lambda1", lambda1Lambda2List.get(i).first));
                mp.setParameter(Parameter.makeRealParam("lambda2", lambda1Lambda2List.get(i).second));
                plans.add(generateExecutionPlan(mp, mapperSharedData, "admmOutput_" + i + ".json", initParams.length,
                        initParams, initRedun));
            }
        }
        // Both counters start at the plan count: numberOfWorkerPlans is counted down by
        // generateASEValues, while totalWorkerPlans sizes its result list.
        numberOfWorkerPlans = plans.size();
        totalWorkerPlans = plans.size();
        log.debug("numberOfParallePlans: " + numberOfWorkerPlans);
        return new ADMMParallelExecutionPlan(plans, tgtIsCat, useSample, hasCaseCount);
    }

    /**
     * Create a Plan that executes multiple ADMM plans.
     * Used for Distribution-Link selection.
     *
     * @param distLinkFuncList
     * @param mapperSharedData
     * @param initParams
     * @param initRedun
     * @param isLargeP
     * @param hasCaseCount
     * @return
     */
    public ExecutionPlan createModelEstPlanForDistLinkList(DistLinkFuncList distLinkFuncList,
            ACSerializable mapperSharedData, double[] initParams, CCBitSet initRedun, boolean isLargeP,
            boolean hasCaseCount)
    {
        List<ExecutionPlan> plans = new ArrayList<ExecutionPlan>();
        // Kept so that generateASEValues can reapply combination i when it scores model i;
        // distribution-link and auto selection jobs depend on this method having set it.
        this.distLinkFuncList = distLinkFuncList;
        for (int i = 0; i < distLinkFuncList.getDistLinkFuncList().size(); i++)
        {
            // create sub-plan
            DistLinkFuncComb distLink = (DistLinkFuncComb) distLinkFuncList.getDistLinkFuncList().get(i);
            // A fresh parameter copy per combination; the string and real parameters below
            // describe distribution, link and scale estimation for this sub-plan only.
            MutableParameters mp = new MutableParameters(parameters);
            String distName = utils.getDistributionName(distLink.getDistributionType());
            mp.setParameter(Parameter.makeStringParam("distribution", distName));
            mp.setParameter(Parameter.makeStringParam("linkFunction", distLink.getLinkFunctionType().name()));
            // Only negative binomial and Tweedie distributions carry a distribution parameter,
            // each under its own parameter name; other distributions get none.
            if (distLink.getDistributionType().equals(DistributionType.NEG_BINOMIAL))
            {
                mp.setParameter(Parameter.makeRealParam("negBinomAncFixedVal", distLink.getDistParam()));
            }
            else if (distLink.getDistributionType().equals(DistributionType.TWEEDIE))
            {
                mp.setParameter(Parameter.makeRealParam("tweedieParam", distLink.getDistParam()));
            }
            mp.setParameter(Parameter.makeRealParam("linkParam", distLink.getLinkParam()));
            // Runs after the distribution branch, so when the link is negative binomial this later
            // negBinomAncFixedVal call uses the link parameter for that same name.
            if (distLink.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL)
            {
                mp.setParameter(Parameter.makeRealParam("negBinomAncFixedVal", distLink.getLinkParam()));
            }
            mp.setParameter(Parameter.makeStringParam("scaleParaEst", distLink.getScaleParaEstType().name()));
            mp.setParameter(Parameter.makeRealParam("scaleParaFixedValue", distLink.getFixedScaleParam()));
            mp.setParameter(Parameter.makeStringParam("negBinomAncParaEst", distLink.getNegBinomAncParaEst().name()));

            // for model computation
            settings.setDistributionType(distLink.getDistributionType());
            // The shared settings are switched to this combination before initial values are
            // generated, so generateInitValuesForADMM sees this distribution and link; after the
            // loop they hold the last combination's values.
            settings.setDistParam(distLink.getDistParam());
            settings.setLinkFunctionType(distLink.getLinkFunctionType());
            settings.setLinkParam(distLink.getLinkParam());
            settings.setScaleParaEstType(distLink.getScaleParaEstType());
            settings.setScaleParaFixedValue(distLink.getFixedScaleParam());

            // generate and set initialization values for ADMM algorithm
            if(initParams == null)
            {
                // Without caller-supplied start values, initial parameters and redundancy bits are
                // computed per combination from the cached records, so the parameter count can
                // differ between sub-plans.
                Tuple2<double[], CCBitSet> initValues = utils.generateInitValuesForADMM(settings, designMatrix,
                        varList, cachedData.getRecordIterator(), isLargeP);
                plans.add(generateExecutionPlan(mp, mapperSharedData, "admmOutput_" + i + ".json",
                        initValues.first.length, initValues.first, initValues.second));
            }
            else
            {
                plans.add(generateExecutionPlan(mp, mapperSharedData, "admmOutput_" + i + ".json",
                        initParams.length, initParams, initRedun));
            }
        }
        // As in the lambda variant, there is one worker slot per combination, and index i in each
        // output name matches position i in distLinkFuncList.
        numberOfWorkerPlans = plans.size();
        totalWorkerPlans = plans.size();
        log.debug("numberOfParallePlans: " + numberOfWorkerPlans);
        return new ADMMParallelExecutionPlan(plans, tgtIsCat, useSample, hasCaseCount);
    }

    /**
     * Pull model result information, such as estimated parameters, and compute ASE
     *
     * @param results
     */
    public void generateASEValues(DirectorExecutionResults results)
    {
        // results are processed only once the counter drops below zero
        numberOfWorkerPlans--;
        // Worked example: with three worker plans the counter reads 2, 1 and 0 after the first
        // three calls and -1 after the fourth, so only the fourth call reads results. Later calls
        // push it further below -1 and do nothing.
        if (numberOfWorkerPlans == -1)
        {
            // One slot per worker plan, filled by index; a slot whose container
            // never arrives or has no data stays null.
            ArrayList<List<Double>> multipleResults = new ArrayList<List<Double>>(
                    totalWorkerPlans);
            for (int i = 0; i < totalWorkerPlans; i++)
            {
                multipleResults.add(null);
            }
            // Results that are not containers are skipped; a container channel may hold several
            // containers, and all of them are read.
            Iterator<DirectorExecutionResults.Result> it = results.iterator();
            if (it.hasNext())
            {
                // Get optimized parameters.
                while (it.hasNext())
                {
                    DirectorExecutionResults.Result result = it.next();
                    if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER)
                    {
                        ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
                        while (inContainerIterator.hasNext())
                        {
                            ReadableContainer container = (ReadableContainer) inContainerIterator.next();
                            // Each container is opened before reading and closed in the finally
                            // block, even when a missing entry or a parse error raises
                            // ACException.
                            container.open();
                            try
                            {
                                String containerName = container.getName();
                                // The container name, not the iteration order, decides the slot,
                                // so containers may arrive in any order.
                                int index = parseEntryName(containerName);
                                // Every container must hold an entry named admmOutput.json; a
                                // missing entry aborts the whole pass with JSON_NOT_EXISTING
                                // rather than skipping that model.
                                ContainerReadEntry entry = container.getEntry("admmOutput.json");
                                if (entry == null)
                                    throw new ACException(ACMessages.JSON_NOT_EXISTING);
                                InputStream inputStream = entry.getData();
                                if (inputStream != null)
                                {
                                    try
                                    {
                                        JSONObject obj = JSONObject.parse(inputStream);
                                        ADMMOptimHistory hist = new JsonReader(Persistence.PersistenceProfile.storage)
                                                .readJson(ADMMOptimHistory.class, obj);
                                        // The ADMM global variable vector is taken as the fitted
                                        // parameter list for model index.
                                        multipleResults.set(index, hist.getGlobalVar());
                                    }
                                    catch (IOException e)
                                    {
                                        throw new ACException(ACMessages.JSON_PARSE_ERROR);
                                    }
                                }
                            }
                            finally
                            {
                                IOUtils.close(new Closeable[]{container});
                            }
                        }
                    }
                }
            }
            // jobType decides whether per-model settings are restored below; lambda jobs score
            // every model with the settings exactly as they stand.
            String jobType = (String) ((StringParamValue) parameters.getParameter("jobType").getValue()).getValue();
            // compute ASE, and find min ASE
            for (int i = 0; i < multipleResults.size(); i++)
            {
                // Update setting parameters for distribution-link selection
                if (jobType.equals(MapReduceJob.ADMM_DISTLINK_SELECTION.name())
                        || jobType.equals(MapReduceJob.ADMM_AUTO_SELECTION.name()))
                {
                    // The create method left the settings at the last combination, so combination
                    // i is reapplied here to score model i with its own distribution, link and
                    // scale settings.
                    DistLinkFuncComb distLinkComb = (DistLinkFuncComb) distLinkFuncList.getDistLinkFuncList().get(i);
                    settings.setDistributionType(distLinkComb.getDistributionType());
                    settings.setDistParam(distLinkComb.getDistParam());
                    settings.setLinkFunctionType(distLinkComb.getLinkFunctionType());
                    settings.setLinkParam(distLinkComb.getLinkParam());
                    settings.setScaleParaFixedValue(distLinkComb.getFixedScaleParam());
                    settings.setNegBinomAncParaEst(distLinkComb.getNegBinomAncParaEst());
                    settings.setScaleParaEstType(distLinkComb.getScaleParaEstType());
                    if (log.isDebugEnabled())
                    {
                        if (distLinkComb.getDistributionType() != null)
                        {
                            log.debug("Distrubtion:" + distLinkComb.getDistributionType().toString());
                        }
                        if (distLinkComb.getLinkFunctionType() != null)
                        {
                            log.debug("Link-function:" + distLinkComb.getLinkFunctionType().toString());
                        }
                    }
                }
                // the last estimated parameter is phi or k, we transform it with exp().
                boolean isPhiOrK = false;
                // The final estimate counts as log-scale in two cases: a negative binomial
                // distribution with MLE ancillary estimation, or MLE scale estimation for normal,
                // inverse Gaussian, gamma or Tweedie. Either case sets the flag.
                if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL
                        && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)
                {
                    isPhiOrK = true;
                }
                if (settings.getScaleParaEstType() == ScaleParaEstType.MLE
                        && (settings.getDistributionType() == DistributionType.NORMAL
                        || settings.getDistributionType() == DistributionType.INVERSE_GAUSS
                        || settings.getDistributionType() == DistributionType.GAMMA
                        || settings.getDistributionType() == DistributionType.TWEEDIE))
                {
                    isPhiOrK = true;
                }
                List<Double> estParams = multipleResults.get(i);
                if (isPhiOrK)
                {
                    int pos = estParams.size() - 1;
                    double tau = estParams.get(pos);
                    // exp maps the log value back to a positive value; for example, a stored tau
                    // of 0.0 becomes 1.0. The list is changed in place, so any kept reference to
                    // it sees the transformed value.
                    estParams.set(pos, Math.exp(tau));
                }
                double ase = computeASE(estParams);
                if (log.isDebugEnabled())
                {
                    log.debug("ASE value:" + ase);
                }
                // Models whose ASE is a missing value are skipped. The strict comparison keeps the
                // earliest index on ties: ASEs 2.0, 1.5, 1.5 select index 1 with minASE 1.5.
                if (!MissingValue.isMissing(ase))
                {
                    // minASE and minASEIndex are never reset, so a later pass only replaces them
                    // with a strictly smaller ASE.
                    if (ase < minASE)
                    {
                        minASE = ase;
                        minASEIndex = i;
                        // Estimates are kept only for auto selection; for other job types
                        // optimEstParams keeps whatever it held before, null unless it was set
                        // earlier.
                        if (jobType.equals(MapReduceJob.ADMM_AUTO_SELECTION.name()))
                        {
                            optimEstParams = estParams;
                        }
                    }
                }
            }
        }
    }

    /**
     * Return the index of the model with minimum ASE.
     *
     * @return
     */
    public int getChoice()
    {
        // Stays -1 until generateASEValues has run its final call with at least one non-missing
        // ASE.
        return minASEIndex;
    }

    /**
     * Return the minimum ASE value.
     *
     * @return
     */
    public double getMinASE()
    {
        // Positive infinity until a non-missing ASE has been recorded.
        return minASE;
    }

    /**
     * Compute ASE value.
     *
     * @param estParams
     * @return
     */
    private double computeASE(List<Double> estParams)
    {
        // Copies the boxed list into a primitive array in the same order, so the last coefficient
        // is still the possibly exp-transformed ancillary value.
        double[] beta = new double[estParams.size()];
        for (int i = 0; i < estParams.size(); i++)
        {
            beta[i] = estParams.get(i);
        }
        // linkParam stays 0 unless the link is negative binomial with MLE ancillary estimation; in
        // that case it is the last estimate.
        double linkParam = 0;
        if (settings.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL
                && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)
        {
            linkParam = beta[beta.length - 1];
        }
        // A new ASEStats replaces the field on each call, so the field only holds the statistics
        // of the most recently scored model.
        aseStats = new ASEStats(designMatrix, effectIndex, beta, linkParam, depFreqCount, settings);

        // set up filter iterator
        FilterRecordIterator filterIterator = new GLEFilterRecordIterator(cachedData.getRecordIterator(),
                varList, settings, true, totalFreq, depFreqCount, false);
        // Scores the cached records that pass the GLE filter; each call asks cachedData for its
        // own record iterator.
        aseStats.updateForIterator(filterIterator);
        return aseStats.getASEStats();
    }

    /**
     * Generate one plan.
     *
     *
     * @param parameter
     *            : admm-plan parameters
     * @param mapperSharedData
     *            : parameters for admm-maper
     * @param containerEntryName
     * @param numOfParams
     * @param initParam
     * @param initRedun
     * @return
     */
    private ExecutionPlan generateExecutionPlan(final MutableParameters parameter,
            final ACSerializable mapperSharedData, final String containerEntryName,
            final int numOfParams, final double[] initParam, final CCBitSet initRedun)
    {
        // The anonymous plan captures its arguments, and its methods run when the director asks
        // for them, not when the plan is built.
        ExecutionPlan plan = new DelegateExecutionPlan()
        {
            @Override
            public String getModuleId()
            {
                return "admm";
            }
            @Override
            public String getDirectorId()
            {
                return "admm";
            }
            @Override
            public Parameters getParameters()
            {
                // Parameters are built on request from the shared settings, so they reflect
                // whatever the settings hold at that moment rather than the values current when
                // this plan was created.
                MutableParameters parameters = utils.generateEstimateParameters(settings, parameter,
                        initParam.length, initParam, initRedun, containerEntryName);
                // Penalty parameters are added after the estimate parameters and depend on whether
                // the target variable is ordinal.
                utils.setParameters4Penalty(settings, parameters, designMatrix, varList.getTarget().isOrdinal());
                return parameters;
            }
            @Override
            public ContainerChannel getInputContainers()
            {
                // Every sub-plan draws its input from the same mapperSharedData through the
                // container service.
                return utils.generateEstimateSharedData(mapperSharedData, containerService);
            }
        };
        return plan;
    }

    /**
     * Parse entry name, which has form admmOutput_0.json;
     *
     * @param entryName
     * @return
     *            integer value, like 0
     */
    private int parseEntryName(String entryName)
    {
        // Takes the text before the first dot, then the part after the first underscore:
        // admmOutput_3.json gives admmOutput_3 and then 3. A name without an underscore, or with a
        // non-numeric suffix, throws at runtime.
        String res = entryName.split("\\.")[0].split("_")[1];
        return Integer.parseInt(res);
    }

    /**
     * Get estimated parameters corresponding to the minimum ASE.
     *
     * @return
     */
    public List<Double> getOptimEstimatedParams()
    {
        // Null unless an auto selection job has finished its scoring pass with a non-missing ASE.
        return optimEstParams;
    }

}
