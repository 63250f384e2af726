package com.qualara.ac.descriptives;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEMessageService;
import com.qualara.ac.descriptives.base.DEResults;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.basicdatasummary.BasicDataSummaryRedResult;
import com.qualara.ac.descriptives.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.descriptives.datadescriptive.ExactOrdStatsHelper;
import com.qualara.ac.descriptives.datasummary.DataSummaryRedResult;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.settings.DESettings;
import com.qualara.ac.descriptives.settings.DESupportedParameters;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Iterative director component of the descriptives engine.
 */
public class DescriptivesIterativeExecutionDirector implements IterativeExecutionDirector, DataModelConsumer,
        ContainerProducerDirector {

    private static final Logger log = LogManager.getLogger(DescriptivesIterativeExecutionDirector.class);

    // Parameters
    private MutableParameters parameters = null;
    private DataModel dataModel = null;
    private VarList varList = null;

    // Context required for interaction with rest of framework
    private DirectorContext context = null;
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

    // Modeler settings
    private DESettings directorSettings = null; // for setting and parameters
    private ACConstants.State deState = ACConstants.State.Loaded;

    // descriptives global results (capable to be serialized)
    // to output pivot table data only at the TimeIntervalDetection/BDP/DataInterestingness tasks
    // to generate new var list based on DataSummary step due to the diff in list element count
    private DEResults deResults = null;

    // multiple iteration for MR jobs
    // variables to decide which jobs to run
    private int mrJobIter = 1; // increase it per iteration

    // local Result object for the step of DataSummary and BasicDataSummary
    // to be updated after MR job run.
    // when running BasicDataSummary MRJob, only BasicDataSummaryRedResult is available
    // when running DataSummary MRJob, both DataSummaryRedResult and BasicDataSummaryRedResult are available
    // when running DataDes MRJob, both DataSummaryRedResult(updated for exact comp) and BasicDataSummaryRedResult are
    // available
    // for efficiency, field variables are better to be shared within DescriptivesMultiKeyMapReducer
    private DataSummaryRedResult dsResult = null;
    private BasicDataSummaryRedResult basic_dsResult = null;
    private DataDescriptiveRedResult ddResult = null;

    private boolean stop = false;

    // record the exact computation requires in following iteration
    private MutableParameters exactParams = null;

    // the first job ID to run
    private String firstJob = "NoJob";

    // provide information about the implementation of the DirectorComponent Class
    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor("descriptives", "descriptives", 
                "iterative director component of descriptives engine", 
                DESupportedParameters.getSupportedParameters());

    }

    // provide details about this algorithm computations work done in the Map function
    @Override
    public ExecutionPlan getExecutionPlan() {
        log.info("getExecutionPlan()");
        DEMapReduceFactory mrfactory = new DEMapReduceFactory();
        // job0: multiKeyBasicDataSum
        // job1: multiKeyDataSum
        // job2: multiKeyDataDes
        ExecutionPlan plan = null;
        String jobType = "NoJob";
        String currentIterStr = "1st";

        if (mrJobIter == 1) { // run the first Job
            if (directorSettings.isOnlyComputeBasicSummaryStats()) {
                jobType = "multiKeyBasicDataSum";
                // only require parameters
                plan = mrfactory.createExecutionPlan(jobType, parameters, null, varList, directorSettings.getFieldSettings());
            } else if (directorSettings.isRunDataSummary()) {
                jobType = "multiKeyDataSum";
                plan = mrfactory.createExecutionPlan(jobType, parameters, null, varList, directorSettings.getFieldSettings());
            } else if (directorSettings.isRunDataDescriptive()) {
                // it requires list field index list from DataSummary task or from VarListEncoder
                if (dsResult == null) {
                    dsResult = new DataSummaryRedResult() {
                        private static final long serialVersionUID = 8429016941393278487L;
                        {
                            newVarList = new DEVarList(DescriptivesIterativeExecutionDirector.this.varList);
                        }
                    };
                }
                deResults.setDataSummaryResult(dsResult);
                jobType = "multiKeyDataDes";
                plan = mrfactory.createExecutionPlan(jobType, parameters, dsResult, dsResult,
                        directorSettings.getFieldSettings(), directorSettings.getStatCalcSettings());
            }
            // firstJob records which job ran in iteration 1; postAnalyze and digestAnalyzeResult
            // route on it, and "NoJob" means no plan was produced.
            firstJob = jobType;
        } else if (mrJobIter >= 2) {
            // Only run exact inner DataDescripative MRJob
            jobType = "multiKeyDataDes";
            MutableParameters inputPars = parameters;
            if (mrJobIter == 2) {
                currentIterStr = "2nd";
                // Strings are compared by reference, which works only because firstJob is always
                // assigned from these same literals. If the first job was already DataDes, its
                // second pass needs the exact-statistics parameters instead of the user
                // parameters.
                if (firstJob == "multiKeyDataDes")
                    inputPars = exactParams;
            } else {
                // From the third iteration on, every run uses exactParams; for example,
                // mrJobIter=3 gives "3th".
                currentIterStr = mrJobIter + "th";
                inputPars = exactParams;
            }
            plan = mrfactory.createExecutionPlan(jobType, inputPars, dsResult, dsResult, directorSettings.getFieldSettings(),
                    directorSettings.getStatCalcSettings());
        }

        log.info("getExecutionPlan() end");
        return plan;
    }

    @SuppressWarnings("serial")
    @Override
    public void init(Parameters inputParams, DirectorContext directorContext) {
        log.info("init()");
        this.parameters = new MutableParameters(inputParams);
        // Forces list-field support on before the var list is created from these parameters.
        parameters.setParameter(Parameter.makeBoolParam("isSupportListField", true));
        context = directorContext;
        DEMessageService.getIntance().setMessageService(context.getMessageService());

        try {
            varList = VarListHelper.createVarList(dataModel, parameters);
            directorSettings = new DESettings();
            // initially parameters are convenient for getting user choices of field, after MR job, updateFieldSettings
            // is needed to parse parameters again.
            directorSettings.parseAndValidateParameters(parameters, varList);

            // deResults keeps its own copy of the var list, which later steps update with list
            // element counts and new DataSummary fields.
            deResults = new DEResults(directorSettings.getFieldSettings(), new DEVarList(varList));

            deState = ACConstants.State.Initialized;
        } catch (ACException e) {
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);

            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        log.info("getExecutionPlan() end");
    }

    // if less than x iterations will be run, call this function to digest results paired with provided ExecutionPlan
    // based on given Parameters and stoppage flag
    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {

        log.info("postAnalyze()");
        if (deState == ACConstants.State.Initialized) {
            // No job was chosen in the first iteration, so the run finishes with no results to
            // digest.
            if (firstJob == "NoJob") {
                stop = true;
                deState = ACConstants.State.Finished;
            } else {
                // only one result object available; continue only one successful iteration
                Iterator<DirectorExecutionResults.Result> it = results.iterator();
                // Only the first result object is read; any others are ignored.
                if (it.hasNext()) {
                    DirectorExecutionResults.Result result = it.next();

                    try {
                        digestAnalyzeResult(result, mrJobIter);
                    } catch (ACException e) {
                        log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                        throw e;
                    } catch (Exception e) {
                        throw new ACException(e, ACMessages.UNKNOWN_ERROR);
                    }
                } else {
                    deState = ACConstants.State.Finished;
                    stop = true;
                    log.error("it.hasNext() is false");
                }
            }
        } else {
            log.debug("deState != Initialized; deState = " + deState);
        }

        log.info("postAnalyze() end");
        return null;
    }

    private void digestAnalyzeResult(DirectorExecutionResults.Result result, int currentJobItr) {
        if (currentJobItr == 1) {
            if (firstJob == "multiKeyBasicDataSum") {
                digestJobResult(result, "multiKeyBasicDataSum");
            } else if (firstJob == "multiKeyDataSum") {
                digestJobResult(result, "multiKeyDataSum");
            } else if (firstJob == "multiKeyDataDes") {
                digestJobResult(result, "multiKeyDataDes");
            }
        } else if (currentJobItr >= 2) {
            digestJobResult(result, "multiKeyDataDes");
        }

        finishTask();
    }

    private void digestJobResult(DirectorExecutionResults.Result result, String jobType) {
        if (jobType == "multiKeyBasicDataSum") {
            Finalizer finalizer = new DEMapReduceFactory().createFinalizer("multiKeyBasicDataSum");
            finalizer.initFinalizer(parameters, varList, null);
            finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
            basic_dsResult = (BasicDataSummaryRedResult) finalizer.getFinalizerResult();
            deResults.setBasicDataSummaryResult(basic_dsResult);
            // List element counts become known only after the basic summary, so the encoders are
            // updated here before containers are written.
            updateDEVarList();

            stop = true;
        } else if (jobType == "multiKeyDataSum") {
            Finalizer finalizer = new DEMapReduceFactory().createFinalizer("multiKeyDataSum");
            finalizer.initFinalizer(parameters, varList, null);
            finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
            dsResult = (DataSummaryRedResult) finalizer.getFinalizerResult();
            deResults.setDataSummaryResult(dsResult);

            // update required info in directorSettings
            FieldSettings fieldSettings = directorSettings.getFieldSettings(); // target info is ready in this class
            // Field settings are parsed again against the var list produced by DataSummary,
            // because its element count can differ from the input.
            fieldSettings.parseParameters(parameters, deResults.getVarList(), false, true); // directorSettings.
                                                                                            // stateSettings has been
                                                                                            // initialized in this
                                                                                            // method
            stop = directorSettings.isRunDataDescriptive() ? false : true;

        } else if (jobType == "multiKeyDataDes") {
            Finalizer finalizer = new DEMapReduceFactory().createFinalizer("multiKeyDataDes");
            finalizer.initFinalizer(parameters, null, DEUtility.prepareSharedData(dsResult)); // list field info is not
                                                                                             // required
            finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
            ddResult = (DataDescriptiveRedResult) finalizer.getFinalizerResult();
            deResults.setDataDescriptiveResult(ddResult);

            // check what else to do next
            OrdStatSettings ordSettings = directorSettings.getStatCalcSettings().getOrdStatSettings();
            // Exact order statistics need another DataDes pass with regenerated parameters; when
            // computeExactOrderStats returns false, no further pass runs.
            if (ordSettings.getAccurayLevel().equals("exact")) {
                // regenerate parameter which is needed for computation of exact result
                exactParams = ExactOrdStatsHelper.prepareParameters(directorSettings.getFieldSettings(),
                        deResults.getVarList());

                // use ExactOrdStatsHelper to get the result and re-run
                if (ExactOrdStatsHelper.computeExactOrderStats(ordSettings, deResults)) {
                    // The next pass reads its shared data from this updated result, which replaces
                    // the DataSummary result.
                    dsResult = ExactOrdStatsHelper.prepareSharedData(deResults);
                } else {
                    stop = true;
                }
            } else {
                stop = true;
            }
        }
    }

    private void finishTask() {
        // Post-processing and validation run once, only on the final iteration. A failure marks
        // the state Failed and is thrown again.
        if (stop) {
            deState = ACConstants.State.Finished;

            try {
                // run data post processing tasks if required; they all need to run one by one always.
                if (!directorSettings.isOnlyComputeBasicSummaryStats()) {
                    // note: any task is not expected to get variable with doubleGroupIndex as input (scalarVars)
                    DEUtility.runBDP(directorSettings, deResults);
                    DEUtility.runDataInterestingness(directorSettings, deResults);
                    DEUtility.runTimeIntervalDetection(directorSettings, deResults);
                }

                deResults.validateDEResults();
            } catch (ACException e) {
                deState = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            }
        }
    }

    // call back method to provide one or more result containers that represent the results of the analytics
    // the data model Notifier is used to externally communicate the status of the run
    @Override
    public ContainerChannel getContainerChannel() {

        log.info("getContainerChannel()");
        // Containers are written only once the state is Finished; any other state yields null.
        if (deState == ACConstants.State.Finished) {
            DEUtility.writeContainers(directorSettings, context.getContainerService(), context.getApplicationInfo(), dataModel,
                    deResults, parameters, outputContainers);
            return new ContainerChannel() {
                @Override
                public ContainerIterator getContainerIterator() {
                    return new ContainerIterator() {

                        final Iterator<ReadableContainer> itc = outputContainers.iterator();

                        public float getProgress() {
                            return 1.f;
                        }

                        @Override
                        public ReadableContainer next() {
                            return itc.next();
                        }

                        @Override
                        public boolean hasNext() {
                            return itc.hasNext();
                        }
                    };
                }

                @Override
                public String getName() {
                    return "outputContainerChannel";
                }
            };
        }
        return null;
    }

    @Override
    public void setDataModel(DataModel model) {
        this.dataModel = model;
        if (this.dataModel == null) {
            log.error("Input datamodel object is null");
        }
    }

    /**
     * This method will be called in each iteration after the current execution plan is handled. It advances the
     * iteration counter and reports whether no further iteration is needed.
     */
    @Override
    public boolean finished() {
        // Increments the counter even on the last call, so getExecutionPlan sees the next
        // iteration number.
        mrJobIter++;
        return stop;
    }

    public int getNumIterationsHint() {
        // Informing execution engine about number of iterations it is expecting before terminating the execution of
        // algorithm
        OrdStatSettings ordSettings = directorSettings.getStatCalcSettings().getOrdStatSettings();
        // Exact accuracy can need extra DataDes passes, so a larger iteration hint is returned.
        if (ordSettings.getAccurayLevel().equals("exact")) {
            return 4;
        }
        return 2;
    }

    private void updateDEVarList() {
        DEVarList deVarList = deResults.getVarList();
        List<Integer> listFieldIndexList = basic_dsResult.getListFieldIndexList();
        List<Integer> elemCountList = basic_dsResult.getElemCountList();

        // If the result has no list fields, encoders are left unchanged.
        if (listFieldIndexList == null || elemCountList == null) {
            return;
        }

        // The two lists are parallel: entry i is the element count for the field at
        // listFieldIndexList index i.
        for (int i = 0; i < listFieldIndexList.size(); i++) {
            int curIndex = listFieldIndexList.get(i);
            Variable var = deVarList.getVar(curIndex);
            ListEncoder encoder = (ListEncoder) var.getEncoder();
            encoder.setElementCount(elemCountList.get(i));
        }

    }
}
