/*
 * Runs the generalized linear engine as an iterative framework director. `setDataModel` supplies
 * the input data model, and `init` then builds the variable list, parses settings and rebuilds the
 * working data model. `init` also picks a model type and creates either a model-build director or
 * a model-selection director. Each iteration, `getExecutionPlan` asks the current inner director
 * for a plan, and `postAnalyze` feeds the job results back to it. When a selection director
 * finishes, its settings, variable list, data model and selection results are handed to a new
 * `GLEModelBuildDirector`. Once model build reaches the Finished state, `getContainerChannel`
 * writes statistics and PMML containers for the framework to read.
 */
package com.qualara.ac.generalizedlinear;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.generalizedlinear.admm.autoselection.AutoSelectionProcess;
import com.qualara.ac.generalizedlinear.base.GLEBaseDirector;
import com.qualara.ac.generalizedlinear.base.GLEDataModelHelper;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.base.GLEModelType;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.modelselection.wrapper.ModelSelectDirector;
import com.qualara.ac.generalizedlinear.output.ModelSelectionHistory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.GLESupportedParameters;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.SettingParser;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class can support to do iterative execution.
 * Can deal with stepwise/ent-fwd / fwd model selection and variable selection
 */
public class GLEIterativeExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector, DataModelConsumer {

    /** The ac log. */
    private ACMRJobsLog acLog = new ACMRJobsLog();
    /**
     * Decided by `setModelSelectSetting` during `init`. It switches to `MODEL_BUILD` once a
     * selection director is replaced, and that switch sends later `postAnalyze` calls down the
     * model-build path.
     */
    private GLEModelType modelSelectType = null;
    /**
     * Replaced with the inner director's settings only while `isPhaseTwo` is true, through
     * `updateSetting` or `updateSettingVarListDataModel`.
     */
    GLESettings settings = null;
    VarList varList = null;
    /**
     * Loaded until `init` succeeds, Initialized while iterating, and Finished once model build
     * completes or a round returns no results. `postAnalyze` only works in Initialized, and
     * `getContainerChannel` only writes output in Finished.
     */
    ACConstants.State state = ACConstants.State.Loaded;
    private static final Logger log = LogManager.getLogger(GLEIterativeExecutionDirector.class);
    /**
     * Starts as the input model; `init` replaces it with a model rebuilt for `varList`, and
     * phase-two updates may replace it again.
     */
    private DataModel dataModel = null;
    /**
     * NaN until known. `init` sets it from unweighted record counts when they exist, and it is
     * re-read from the selection director when that director finishes.
     */
    private double caseCount = Double.NaN;
    /**
     * Keeps the input data model, which `init` never replaces; it goes to the selection director
     * and is used to compare field counts.
     */
    private DataModel dataModelOrig = null;
    private MutableParameters parameters = null;
    private DirectorContext context = null;
    /**
     * Filled by the `GLEUtility` writers inside `getContainerChannel` and read by the iterator
     * that method returns.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

    /** The base director for ade process. */
    private GLEBaseDirector director = null;
    /**
     * Scale-parameter estimation type as first parsed, saved before a selection phase can change
     * the settings.
     */
    private ScaleParaEstType origScaleType = null;
    /**
     * True when a selection phase comes before model build; only then do the update methods copy
     * the inner director's state into this class.
     */
    private boolean isPhaseTwo = false;
    /**
     * Value returned by `finished()`; `postAnalyze` sets it on several paths.
     */
    private boolean isFinish = false;
    /**
     * True when the distribution or link function was left unset, so the selection's minimum model
     * ASE must be passed to the model-build director.
     */
    private boolean isSelectDistOrLinFun = false;
    /**
     * NaN until a selection director reports its minimum model ASE; an infinite value is also
     * stored as NaN.
     */
    private double minASEForModelSelection = Double.NaN;
    private GLEMessageService messageServ = GLEMessageService.getIntance();

    /**
     * The framework creates the object with no arguments; setup happens in `setDataModel` and then
     * `init`.
     */
    public GLEIterativeExecutionDirector() {
    }

    @Override
    public DirectorDescriptor getDescriptor() {
        log.debug("Enter getDescriptor");
        // The same string serves as both the first and second descriptor values; the supported
        // parameters come from `GLESupportedParameters`.
        return new ACDirectorDescriptor(
                "generalizedLinear",//NOSONAR
                "generalizedLinear",//NOSONAR
                "iterative director component of generalized linear engine",//NOSONAR
                GLESupportedParameters.getSupportedParameters());
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // Starts the job log under the current inner director's job, so each iteration is logged
        // for the phase actually running. `director` is null until `init` has run.
        acLog.startMRJob(director.getMapReduceJob().toString());
        log.debug("Enter ExecutionPlan");
        // The plan is built from the mutable parameters, which `init` has already extended with
        // `_useVarSelect`.
        ExecutionPlan e = director.getExecutionPlan(this.parameters);
        return e;
    }

    @Override
    public void init(Parameters inputParameters, DirectorContext directorContext) {
        log.debug("Enter init");
        // Wrapped as `MutableParameters` so flags such as `_useVarSelect` can be set later.
        this.parameters = new MutableParameters(inputParameters);
        this.context = directorContext;
        // Points the shared message service at the framework's service before parsing or
        // model-type selection sends any warning.
        GLEMessageService.getIntance().setMessageService(this.context.getMessageService());
        try {

            // 1. create var list
            varList = VarListHelper.createVarList(this.dataModel, this.parameters);

            // 2. parse parameters
            SettingParser parser = new SettingParser(varList, parameters, dataModel);
            settings = parser.parse();
            // Saved before any selection director alters the settings, and handed to the
            // `ModelSelectDirector` further down.
            origScaleType = settings.getScaleParaEstType();

            // 3. ensure preconditions
            if (settings.getVarSelectSettings().isUseVariableSelection()) {
                // Both branches set this flag, so the parameter always exists after `init`; only
                // the true branch also marks the settings.
                parameters.setParameter(Parameter.makeBoolParam("_useVarSelect", true));
                settings.setUseVariableSelection(true);
            } else {
                parameters.setParameter(Parameter.makeBoolParam("_useVarSelect", false));
            }

            GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
            dataModelHelper.adjustEncodersForVarList(varList);
            // Rebuilds the working model from the input model and the encoder-adjusted `varList`;
            // `dataModelOrig` still holds the input.
            dataModel = dataModelHelper.createNewDataModel(this.dataModel, varList);

            // set model select setting
            setModelSelectSetting();

            // Either value missing is enough; for example, distribution set but link function
            // unset gives true.
            if (!settings.getIsSetDist() || !settings.getIsSetLinkFunc()) {
                isSelectDistOrLinFun = true;
            }

            // `setModelSelectSetting` covers every combination of effects set and both
            // distribution and link set, so `modelSelectType` is non-null here.
            if (modelSelectType.equals(GLEModelType.MODEL_BUILD)) {
                director = new GLEModelBuildDirector(settings, varList, modelSelectType);
                director.setContainerService(context.getContainerService());
            } else {
                director = new ModelSelectDirector(settings, varList, modelSelectType, parameters);
                // set case count
                if (dataModel.getRecordCounts() != null) {
                    caseCount = dataModel.getRecordCounts().getUnweightedCounts();
                    ((ModelSelectDirector) director).setCaseCount(caseCount);
                }
                ((ModelSelectDirector) director).setOrigScaleType(origScaleType);
                ((ModelSelectDirector) director).setModelSelectType(modelSelectType);
                ((ModelSelectDirector) director).setOrigDataModel(dataModelOrig);

                director.setContainerService(context.getContainerService());
            }

            // The inner director is initialised after its container service is wired; state
            // becomes Initialized only if nothing threw.
            director.init();
            state = ACConstants.State.Initialized;

        } catch (ACException ge) {
            log.error("Error occurred:" + ge);
            throw ge;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {

        log.debug("Enter postAnalyze");

        // Closes the MR computation timing started in `getExecutionPlan`.
        acLog.endOfMRComputation();

        // Results are handled only in Initialized state; otherwise the method logs and returns
        // null.
        if (state == ACConstants.State.Initialized) {
            // Lambda and distribution/link ADMM selection collect several fits from one result set
            // through `getMultipleADMMResults`.
            if ((director instanceof ModelSelectDirector) &&
                    (director.getMapReduceJob().equals(MapReduceJob.ADMM_LAMBDA_SELECTION) ||
                    director.getMapReduceJob().equals(MapReduceJob.ADMM_DISTLINK_SELECTION))) {
                ((ModelSelectDirector) director).getMultipleADMMResults(results);
                // Set before the completion check; it goes back to false only when a finished
                // selection is swapped for a model-build director below.
                isFinish = true;
                if (((ModelSelectDirector) director).isFinish()) {
                    updateSetting(director.getSettings());
                    // use minModelASE for Scoring model
                    if (isSelectDistOrLinFun) {
                        minASEForModelSelection = ((ModelSelectDirector) director).getMinModelASE();
                        // An infinite minimum is stored as NaN, the same value the field starts
                        // with.
                        if (Double.isInfinite(minASEForModelSelection)) {
                            minASEForModelSelection = Double.NaN;
                        }
                    }

                    // The handoff is skipped when the job reads as variable selection; then the
                    // selection director stays and `isFinish` stays true.
                    if (!director.getMapReduceJob().equals(MapReduceJob.ADMM_VARIABLE_SELECTION)) {
                        // `afterConsume` runs before its settings, variable list and data model
                        // are copied in, and the new director is built from those copies.
                        director.afterConsume();
                        updateSettingVarListDataModel(director.getSettings(), director.getVarList(), director.getDataModel());
                        director = new GLEModelBuildDirector(settings, varList, modelSelectType);
                        director.setContainerService(context.getContainerService());
                        // The new director is constructed with the old selection type; only later
                        // `postAnalyze` calls see `MODEL_BUILD`.
                        modelSelectType = GLEModelType.MODEL_BUILD;
                        director.init();
                        // Must follow the replacement, because it casts `director` to
                        // `GLEModelBuildDirector`.
                        setMinASEForModelSelection();
                        isFinish = false;
                    }
                }
            } else if ((director instanceof ModelSelectDirector) &&
                    director.getMapReduceJob().equals(MapReduceJob.ADMM_VARIABLE_SELECTION)) {
                ((ModelSelectDirector) director).getADMMVariableSelectResult(results);
                if (((ModelSelectDirector) director).isFinish()) {
                    updateSetting(director.getSettings());
                    // use minModelASE for Scoring model
                    if (isSelectDistOrLinFun) {
                        minASEForModelSelection = ((ModelSelectDirector) director).getMinModelASE();
                        if (Double.isInfinite(minASEForModelSelection)) {
                            minASEForModelSelection = Double.NaN;
                        }
                    }
                    director.afterConsume();
                    updateSettingVarListDataModel(director.getSettings(), director.getVarList(), director.getDataModel());
                    director = new GLEModelBuildDirector(settings, varList, modelSelectType);
                    director.setContainerService(context.getContainerService());
                    modelSelectType = GLEModelType.MODEL_BUILD;
                    director.init();
                    setMinASEForModelSelection();
                }
            } else if ((director instanceof ModelSelectDirector) &&
                    director.getMapReduceJob().equals(MapReduceJob.ADMM_AUTO_SELECTION)) {
                boolean finishStep = ((ModelSelectDirector) director).getADMMAutoSelectionResult(results);
                // In the distribution/link combination step `isFinish` is the inverse of
                // `finishStep`, so a round with `finishStep` false gives `isFinish` true. In any
                // other step it is false.
                if (((ModelSelectDirector) director).getADMMAutoSelectionStep()
                        .equals(AutoSelectionProcess.AutoSelectionStep.DistLinkCombSelection)) {
                    if (finishStep) {
                        isFinish = false;
                    } else {
                        isFinish = true;
                    }
                } else {
                    isFinish = false;
                }
                if (((ModelSelectDirector) director).isFinish()) {
                    // Read before the selection director is replaced, since only that director
                    // holds the lambda ASE.
                    double minASE = ((ModelSelectDirector) director).getMinLambdaASE();
                    updateSetting(director.getSettings());
                    // use minModelASE for Scoring model  // For auto select, here not check model select option.
                    if (isSelectDistOrLinFun) {
                        minASEForModelSelection = ((ModelSelectDirector) director).getMinModelASE();
                        if (Double.isInfinite(minASEForModelSelection)) {
                            minASEForModelSelection = Double.NaN;
                        }
                    }
                    director.afterConsume();
                    updateSettingVarListDataModel(director.getSettings(), director.getVarList(), director.getDataModel());
                    director = new GLEModelBuildDirector(settings, varList, modelSelectType);
                    director.setContainerService(context.getContainerService());
                    modelSelectType = GLEModelType.MODEL_BUILD;
                    director.init();
                    if (Double.isInfinite(minASE)) {
                        minASE = Double.NaN;
                    }
                    ((GLEModelBuildDirector) director).setMinLambdaASE(minASE);
                    setMinASEForModelSelection();
                }
            } else if ((director instanceof ModelSelectDirector) &&
                    director.getMapReduceJob().equals(MapReduceJob.ADMM_LAMBDA_WARM_SELECTION)) {
                // Warm lambda selection returns a list of doubles with a bit set, which may be
                // null.
                Tuple2<List<Double>, CCBitSet> optimParams =
                        ((ModelSelectDirector) director).getLambdaWarmSelectionResult(results);
                // Unlike the other ADMM paths, both ASE values are read on every round, before the
                // completion check.
                double minASE = ((ModelSelectDirector) director).getMinLambdaASE();
                // use minModelASE for Scoring model  // For warm select, here not check model select option.
                if (isSelectDistOrLinFun) {
                    minASEForModelSelection = ((ModelSelectDirector) director).getMinModelASE();
                    if (Double.isInfinite(minASEForModelSelection)) {
                        minASEForModelSelection = Double.NaN;
                    }
                }
                if (((ModelSelectDirector) director).isFinish()) {
                    updateSetting(director.getSettings());
                    director.afterConsume();
                    updateSettingVarListDataModel(director.getSettings(), director.getVarList(), director.getDataModel());
                    director = new GLEModelBuildDirector(settings, varList, modelSelectType);
                    director.setContainerService(context.getContainerService());
                    modelSelectType = GLEModelType.MODEL_BUILD;
                    director.init();
                    // Optimised parameters are passed only when the selection produced them.
                    if (optimParams != null) {
                        ((GLEModelBuildDirector) director).setOptimParams(optimParams);
                    }
                    if (Double.isInfinite(minASE)) {
                        minASE = Double.NaN;
                    }
                    ((GLEModelBuildDirector) director).setMinLambdaASE(minASE);
                    setMinASEForModelSelection();
                }
            } else {
                // Covers ordinary MR results, for model build or for selection that is not
                // ADMM-based.
                Iterator<DirectorExecutionResults.Result> it = results.iterator();
                if (it.hasNext()) {
                    ACSerializable finalizerResult = director.createFinalizerResult();
                    // `beforeConsume` gets the results and a fresh finalizer result, and may
                    // return one `Result` to carry into the next round.
                    DirectorExecutionResults.Result result = director.beforeConsume(results, finalizerResult);
                    updateSettingVarListDataModel(director.getSettings(), director.getVarList(), director.getDataModel());
                    // Settings, variable list and data model are refreshed before the results are
                    // consumed, then the settings are refreshed again.
                    director.consumeMRResults(finalizerResult);
                    updateSetting(director.getSettings());
                    if (director.isFinish()) {
                        if (modelSelectType.equals(GLEModelType.MODEL_BUILD)) {
                            // Model build is complete, which lets `getContainerChannel` produce
                            // output.
                            state = ACConstants.State.Finished; // model build finish
                            //for model build, when finish, isFinish set true
                            isFinish = true;
                        } else {
                            // get history
                            ModelSelectionHistory hist = director.getHistory();
                            caseCount = ((ModelSelectDirector) director).getCaseCount();
                            // For example, when the case count is above the sample threshold and
                            // the working model has fewer fields than the input model, the effects
                            // in history are re-assigned.
                            if (caseCount > settings.getVarSelectSettings().getSampleThres() &&
                                    dataModel.getFields().getNumberOfFields() < dataModelOrig.getFields().getNumberOfFields()) {
                                // re-assign inBest, inEntryVals values
                                ((ModelSelectDirector) director).adjustEffectInHistory(hist);
                            }
                            director.afterConsume();
                            updateSettingVarListDataModel(director.getSettings(), director.getVarList(), director.getDataModel());
                            // Carried over so the new director knows whether the parameter-size
                            // warning was already sent.
                            boolean parameterSizeWarningSent = director.parameterSizeWarningSent();
                            if (isSelectDistOrLinFun) {
                                minASEForModelSelection = ((ModelSelectDirector) director).getMinModelASE();
                                if (Double.isInfinite(minASEForModelSelection)) {
                                    minASEForModelSelection = Double.NaN;
                                }
                            }
                            // Here `modelSelectType` switches before the container service is set,
                            // but both steps still come before `init`.
                            director = new GLEModelBuildDirector(settings, varList, modelSelectType);
                            modelSelectType = GLEModelType.MODEL_BUILD;
                            director.setContainerService(context.getContainerService());
                            director.setParameterSizeWarningSent(parameterSizeWarningSent);
                            director.init();
                            director.setHistory(hist);
                            setMinASEForModelSelection();
                        }
                    } else {
                        // While not finished, the next round receives only the single `Result`
                        // from `beforeConsume`, if there is one.
                        if (result != null) {
                            results = new DirectorExecutionResults(new DirectorExecutionResults.Result[]{result});
                        }
                    }
                } else {
                    // An empty result set ends the run: state becomes Finished and `isFinish`
                    // becomes true.
                    log.error("it.hasNext() is false");
                    state = ACConstants.State.Finished;
                    this.isFinish = true;
                }
            }
            // Logged on every Initialized path; the returned results may have been replaced above.
            acLog.endOfContoller();
            return results;
        }
        log.error("state != Initialized");
        acLog.endOfContoller();
        return null;
    }

    @Override
    public void setDataModel(DataModel arg0) {
        log.debug("Enter setDataModel");
        // Both fields start as the same object; `init` replaces only `dataModel`, so
        // `dataModelOrig` keeps the input.
        this.dataModel = arg0;
        this.dataModelOrig = arg0;
        // A null model is only logged here.
        if (this.dataModel == null) {
            log.error("Input datamodel object is null");
        }
    }

    @Override
    public ContainerChannel getContainerChannel() {
        log.debug("Enter getContainerChannel");
        // Statistics XML and then PMML are written from the model builder's output statistics;
        // `director` must be a `GLEModelBuildDirector` by this point. Any other state returns
        // null.
        if (this.state == ACConstants.State.Finished) {
            GLEUtility.writeStatXML2Container(dataModel, this.context.getContainerService(), this.parameters, ((GLEModelBuildDirector) director).getModelBuilder().getOutputStats(), outputContainers);
            GLEUtility.writePMML2Container(dataModel, this.context.getContainerService(), this.parameters, ((GLEModelBuildDirector) director).getModelBuilder().getOutputStats(), outputContainers, context.getApplicationInfo());
            return new ContainerChannel() {
                @Override
                public ContainerIterator getContainerIterator() {
                    return new ContainerIterator() {
                        // The iterator over `outputContainers` is created when
                        // `getContainerIterator` is called.
                        final Iterator<ReadableContainer> itc = GLEIterativeExecutionDirector.this.outputContainers.iterator();

                        public float getProgress() {
                            // Progress is always reported as complete.
                            return 1.0f;
                        }

                        @Override
                        public ReadableContainer next() {
                            return this.itc.next();
                        }

                        @Override
                        public boolean hasNext() {
                            return itc.hasNext();
                        }
                    };
                }

                @Override
                public String getName() {
                    return "outputContainerChannel";//NOSONAR
                }
            };
        }
        return null;
    }

    @Override
    public boolean finished() {

        // The job log is dumped on every call made in Finished state.
        if (this.state.equals(ACConstants.State.Finished)) {
            acLog.dumpLogInfo();
        }

        // Returns `isFinish`, not the state; after a non-final multi-result ADMM round this can be
        // true while state is still Initialized.
        return this.isFinish;
    }

    public int getNumIterationsHint() {
        // Fixed hint value of 20.
        return 20;
    }


    /**
     * Copies only non-null arguments, and only while `isPhaseTwo` is true; in a plain model build
     * the fields never change here.
     */
    public void updateSettingVarListDataModel(GLESettings settings, VarList varList, DataModel dataModel) {

        if (isPhaseTwo) {
            if (settings != null) {
                this.settings = settings;
            }

            if (varList != null) {
                this.varList = varList;
            }

            if (dataModel != null) {
                this.dataModel = dataModel;
            }
        }
    }

    /**
     * Same rule as above, for settings alone.
     */
    public void updateSetting(GLESettings settings) {
        if (isPhaseTwo) {
            if (settings != null) {
                this.settings = settings;
            }
        }
    }

    // set model select flag
    private void setModelSelectSetting() {
        // check condition
        boolean isEffects = settings.getIsSetModelEffects();
        boolean isDist = settings.getIsSetDist();
        boolean isLinkFunc = settings.getIsSetLinkFunc();
        boolean isVarSelect = settings.getVarSelectSettings().isUseVariableSelection();
        // Starts true and is cleared only in the two plain model-build cases.
        isPhaseTwo = true;

        // effects, dist, link  model build 0
        if (isEffects && isDist && isLinkFunc) {
            // if set var select  Variable selection 1
            if (isVarSelect) {
                modelSelectType = GLEModelType.VARIABLE_SELECTION;
            } else { // model build
                modelSelectType = GLEModelType.MODEL_BUILD;
                isPhaseTwo = false;
            }
        } else if (!isEffects && isDist && isLinkFunc) { // null model, model build
            // The warning text depends on whether an intercept is set.
            if (settings.isIntercept()) {
                messageServ.sendWarningMessage(Messages.INTERCEPT_MODEL_IGNORE_VARIABLE_SELECTION);
            } else {
                messageServ.sendWarningMessage(Messages.NULL_MODEL_IGNORE_VARIABLE_SELECTION);
            }
            modelSelectType = GLEModelType.MODEL_BUILD;
            isPhaseTwo = false;
        } else if (isEffects && (!isDist || !isLinkFunc)) { // effects no dist || no link   Model Select Distribution and link function
            if (isVarSelect) { // model Select
                modelSelectType = GLEModelType.AUTO_DISTLINKFUNC_SELECTION;
            } else {
                modelSelectType = GLEModelType.DISTLINKFUNC_SELECTION;
            }

        } else if (!isEffects && (!isDist || !isLinkFunc)) { // nullModel no dist || no link   Model Select dist and link function
            if (settings.isIntercept()) {
                messageServ.sendWarningMessage(Messages.INTERCEPT_MODEL_SELECT_DIST_LINKFUN);
            } else {
                messageServ.sendWarningMessage(Messages.NULL_MODEL_SELECT_DIST_LINKFUN);
            }

            modelSelectType = GLEModelType.DISTLINKFUNC_SELECTION;
        }

        // This block only sends `IGNORE_INTERACTION_DETECT`, and only for variable selection with
        // user penalty parameters, no forward stepwise, and two-way detection requested without
        // all main effects. It never changes `modelSelectType`.
        boolean isVSType = modelSelectType.equals(GLEModelType.VARIABLE_SELECTION);
        boolean useSpecPen = settings.getADMMSettings().getUserSpecPenaltyParams();
        boolean isForWard = settings.getADMMSettings().getVariableSelectionMethod().equals(VariableSelectionMethod.FORWARD_STEPWISE);
        boolean isDetectTwoWay = false;
        if (settings.isDetectTwoWayInteraction() && settings.isAllMainModelEffect()) {
            isDetectTwoWay = true;
        }
        if (isVSType && useSpecPen && !isForWard && !isDetectTwoWay) {
            if (settings.isDetectTwoWayInteraction() && !settings.isAllMainModelEffect()) {
                messageServ.sendWarningMessage(Messages.IGNORE_INTERACTION_DETECT);
            }
        }
    }

    /**
     * Casts `director`, so it is only called right after a `GLEModelBuildDirector` is installed;
     * the minimum model ASE is passed only when the flag is true.
     */
    private void setMinASEForModelSelection() {
        ((GLEModelBuildDirector) director).setSelectDistOrLinkFun(isSelectDistOrLinFun);
        if (isSelectDistOrLinFun) {
            ((GLEModelBuildDirector) director).setMinModelASE(minASEForModelSelection);
        }
    }

}
