/*
 * Drives the STP engine as a chain of map-reduce jobs, with one job per iteration. init reads the
 * data model given earlier through setDataModel, parses the settings and builds the Controller,
 * which holds the settings, parameters, shared data and the outputContainers list.
 * getExecutionPlan builds the plan for the job named by mrJob. postAnalyze, given that job's
 * results, merges the reducer records, hands the result to the Controller and moves mrJob one step
 * along a fixed chain from missing-value detection to post-estimation. Once the post-estimation
 * result is handled, the model is exported, state becomes Finished, finished returns true and
 * getContainerChannel serves the shared output list.
 */
package com.qualara.ac.stp;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelEffectsTypeIIIList;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.stp.base.STPMessageService;
import com.qualara.ac.stp.mr.Controller;
import com.qualara.ac.stp.mr.MapReduceJob;
import com.qualara.ac.stp.mr.STPMapReduceFactory;
import com.qualara.ac.stp.mr.fitregression2.FitRegressionPlan;
import com.qualara.ac.stp.mr.fitregression2.FitRegressionResult;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SettingParser;
import com.qualara.ac.stp.parameters.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is the iterative director of the STP engine.
 *
 */
public class STPIterativeExecutionDirector implements IterativeExecutionDirector,
       DataModelConsumer, ContainerProducerDirector {
    private static final Logger log = LogManager.getLogger(STPIterativeExecutionDirector.class);
    /**
     * Job-count hint, 8 by default. postAnalyze raises it to 9 when the Controller reports a
     * model-test job after regression fitting, and later reads it back to decide whether
     * MODEL_TEST runs.
     */
    private int totalMRjobs = 8;
    /**
     * Marks the start of each job in getExecutionPlan, and the end of its computation and
     * controller handling in postAnalyze; finished dumps it once the run is complete.
     */
    private ACMRJobsLog acLog = new ACMRJobsLog();

    /**
     * Stays Loaded until init succeeds (Initialized). Any error in init or postAnalyze sets
     * Failed, and handling the POST_ESTIMATION result sets Finished; postAnalyze does nothing
     * unless the state is Initialized.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private DirectorContext context;

    private DataModel dataModel;
    private Controller controller;
    /**
     * Handed to the Controller in init and iterated later by getContainerChannel, so both work on
     * the same list object.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    /**
     * The job whose plan is built next. It starts at missing-value detection and only postAnalyze
     * advances it, after that job's results are handled.
     */
    private MapReduceJob mrJob = MapReduceJob.MISSING_VALUE_DETECTING;

    /**
     * Get the director descriptor of STP
     */
    public DirectorDescriptor getDescriptor() {
        log.debug("getDescriptor");
        return new ACDirectorDescriptor(
                "stp",
                "stp",
                "iterative director component of STP engine",
                SupportedParameters.getSupportedParameters());
    }

    /**
     * Initialize the iterative Director
     */
    public void init(Parameters parametersInput, DirectorContext contextInput) {
        log.debug("init");
        context = contextInput;
        MutableParameters parameters = new MutableParameters(parametersInput);

        try {
            // Installed before any parsing or Controller creation takes place.
            STPMessageService.getIntance().setMessageService(context.getMessageService());

            // dataModel must already have been set through setDataModel; init reads the field and
            // does not receive the model as an argument.
            VarList varList = VarListHelper.createVarList(dataModel, parameters);
            // The third argument true differs from the mapper, which builds its SettingParser with
            // only two arguments.
            SettingParser settingParser = new SettingParser(varList, parameters, true);
            STPSettings settings = settingParser.parse();

            // The Controller gets the shared outputContainers list, so any containers placed in it
            // become visible to getContainerChannel.
            controller = new Controller(context.getContainerService(), outputContainers, context
                    .getApplicationInfo(), dataModel, settings, varList, parameters);
            state = ACConstants.State.Initialized;
        } catch (ACException e) {
            state = ACConstants.State.Failed;
            log.error("Error occured while initializing: " + e);
            throw e;
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            log.error("Unknown error occured while initializing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    /**
     * Create the execution plan of the current MR job
     */
    public ExecutionPlan getExecutionPlan() {
        log.debug("getExecutionPlan");
        // The current job's name goes into the shared parameters as jobType. The mapper component
        // reads a parameter of that name and passes it to MapReduceJob.fromString, so the string
        // form must round-trip.
        acLog.startMRJob(mrJob.toString());
        controller.getParameters().setParameter(Parameter.makeStringParam("jobType", mrJob.toString()));
        ExecutionPlan result = null;
        // When enhanced fit regression is on, the fit-regression job gets a dedicated plan built
        // from the Controller's fit-regression shared data. Every other job, and fit regression
        // when the setting is off, gets its plan from the Controller.
        if (controller.getSettings().isEnhanceFitRegression()
            && mrJob == MapReduceJob.FIT_REGRESSION_MODEL) {
            result = new FitRegressionPlan(controller.getParameters(),
                                                  controller.getSharedDataOfFitRegression());
        }
        else {
            result = controller.createExecutionPlan(mrJob);
        }
        return result;
    }

    /**
     * To decide the next MR job, if all MR jobs are finished, export the fitted model and output the
     * final result.
     */
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        log.debug("postAnalyze");
        try {
            // Returns null and leaves mrJob unchanged when init failed or the run has already
            // ended, for example after POST_ESTIMATION set Finished.
            if (state != ACConstants.State.Initialized)
                return null;
            RecordIterator reducerResultIterator = null;
            // Only the first result is read, and its record channel carries the reducer output of
            // the job just run. An empty result set counts as a channel error and fails the
            // director.
            Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
            if (it.hasNext()) {
                DirectorExecutionResults.Result result = it.next();
                reducerResultIterator = result.asRecordChannel().getRecordIterator();
            } else {
                state = ACConstants.State.Failed;
                log.error("no reducer result in postAnalyze()");
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }

            acLog.endOfMRComputation();
            // Merges the results of the job that mrJob still names. It must run before the switch
            // below advances mrJob, because the merge path and the Controller hand-off depend on
            // the current job.
            handlePreviousResults(reducerResultIterator);
            acLog.endOfContoller();
            // With model tests, the chain is MISSING_VALUE_DETECTING, FIT_REGRESSION_MODEL,
            // FIT_AR_MODEL, FIT_MODEL_CHECK_GOODNESS, REFIT_AR_MODEL, REFIT_REGRESSION_MODEL,
            // MODEL_TEST, TRAINING_INST, POST_ESTIMATION, which is 9 jobs. Without MODEL_TEST it
            // is the 8 of the default hint.
            switch (this.mrJob) {
                case MISSING_VALUE_DETECTING:
                    this.mrJob = MapReduceJob.FIT_REGRESSION_MODEL;
                    break;
                // The model-test decision is made only here, after regression fitting, and is
                // stored by raising totalMRjobs to 9. The REFIT_REGRESSION_MODEL case later reads
                // that value instead of asking the Controller again.
                case FIT_REGRESSION_MODEL:
                    // model tests must happen before TI
		            if (controller.isModelTestJob())
		                totalMRjobs = 9;
                    this.mrJob = MapReduceJob.FIT_AR_MODEL;
                    break;
                case FIT_AR_MODEL:
                    this.mrJob = MapReduceJob.FIT_MODEL_CHECK_GOODNESS;
                    break;
                case FIT_MODEL_CHECK_GOODNESS:
                    this.mrJob = MapReduceJob.REFIT_AR_MODEL;
                    break;
                case REFIT_AR_MODEL:
                    this.mrJob = MapReduceJob.REFIT_REGRESSION_MODEL;
                    break;
                // Branches on totalMRjobs == 9 as set in the FIT_REGRESSION_MODEL case, so
                // MODEL_TEST is inserted only when that case raised the count.
                case REFIT_REGRESSION_MODEL:
		            // model tests must happen before TI
                    if (totalMRjobs == 9)
                    	this.mrJob = MapReduceJob.MODEL_TEST;
                    else
                        this.mrJob = MapReduceJob.TRAINING_INST;
                    break;
                case MODEL_TEST:
                    this.mrJob = MapReduceJob.TRAINING_INST;
                    break;
                case TRAINING_INST:
                    this.mrJob = MapReduceJob.POST_ESTIMATION;
                    break;
                // POST_ESTIMATION, and any job not listed, leaves mrJob unchanged; by that point
                // handlePreviousResults has already set Finished.
                default:
                    break;
            }

            // Hands the incoming results back unchanged.
            return previousResults;
        } catch (ACException e) {
            state = ACConstants.State.Failed;
            log.error("Error occured while post analyzing: " + e);
            throw e;
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            log.error("Unknown error occured while post analyzing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    /**
     * Get the container channel which contains the output of STP.
     */
    public ContainerChannel getContainerChannel() {
        log.debug("getContainerChannel()");
        // Each call to getContainerIterator starts a new iterator over outputContainers, so the
        // list is read when iteration begins, not when the channel is created.
        return new ContainerChannel() {
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    private Iterator<ReadableContainer> iter = outputContainers.iterator();
                    private int contIterCount = 0;
                    
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    public ReadableContainer next() {
                    	contIterCount++;
                        return iter.next();
                    }
                    
                    // Progress depends only on how many containers have been taken: 0 before the
                    // first, 0.1 after one, and 1.0 after two or more, whatever the list size. For
                    // example, with three containers it already reads 1.0 after the second.
                    public float getProgress() {
                    	switch(contIterCount) {
                    		case 0: return (float)0.0;
                    		case 1: return (float)0.1;
                    	}
                    	return (float)1.0;
                    }
                };
            }

            public String getName() {
                return "STP_OutputContainerChannel";
            }

        };
    }

    /**
     * Set data model
     *
     */
    public void setDataModel(DataModel dataModel) {
        log.debug("setDataModel");
        // A null model is logged but stored anyway, and init then builds the variable list from it
        // as given.
        this.dataModel = dataModel;
        if (this.dataModel == null)
            log.debug("Input datamodel object is null");
    }

    /**
     * Check whether job is finished.
     */
    public boolean finished() {
        log.debug("finished");
        // The log is dumped on every call made after the run finished, not just the first.
        if (state == ACConstants.State.Finished)
            acLog.dumpLogInfo();
        return state == ACConstants.State.Finished;
    }

    /**
     * Get the number of MR(Map Reducer) jobs.
     */
    public int getNumIterationsHint() {
        // Returns 8 until postAnalyze handles FIT_REGRESSION_MODEL with model tests on, and 9
        // after that.
        log.debug("getNumIterationsHint");
        return totalMRjobs;
    }

    /**
     * Reads one FitRegressionResult from each record left after the helper's filtering and merges
     * them in place into the first, so the returned object is the first record's result. Returns
     * null when no records remain.
     */
    protected ACSerializable mergedFitRegressionResults(RecordIterator reducerResultsIter) {
        FitRegressionResult finalResult = null;
        RecordIterator newIterator = RecordChannelHelper.
                filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);

        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            FitRegressionResult mapResult = ACSerializationUtils.
                    readObject(FitRegressionResult.class, record);
            if (finalResult == null)
                finalResult = mapResult;
            else
                finalResult.merge(mapResult);
        }

        return finalResult;
    }

    /**
     * Picks one of three merge paths for the job in mrJob: the enhanced fit-regression merge, a
     * model-test result read from raw bytes, or a job-specific Finalizer from the factory. Each
     * path passes its result to the Controller under the same job.
     */
    private void handlePreviousResults(RecordIterator iter) throws IOException {
        ACSerializable finalizerResult = null;
        if (controller.getSettings().isEnhanceFitRegression()
            && mrJob == MapReduceJob.FIT_REGRESSION_MODEL) {
            finalizerResult = mergedFitRegressionResults(iter);
            controller.handleFinalizerResult(mrJob, finalizerResult);
        } else if (mrJob == MapReduceJob.MODEL_TEST) {
            // The shared data the Controller prepared for the model-test job seeds the result
            // object, together with an effects list built from the index of that data's model
            // effect.
            ModelTestTypeIIISharedData sd = (ModelTestTypeIIISharedData) controller.getMapSharedData(mrJob);
            finalizerResult = new ModelTestTypeIIIMRResult(sd, new ModelEffectsTypeIIIList(controller.
                    getEffectIndex(sd.getModelEffect())));

            RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iter);
            // Only the first record of the filtered reducer output is read; any further records
            // are ignored.
            Record keyedRecord = (Record) newIterator.next();
            int numFields = keyedRecord.getNumFields();
            ArrayList<byte[]> buffers = new ArrayList<byte[]>(numFields);
            // Collects, in field order, the backing arrays of every opaque field and skips fields
            // of other types; array() returns the buffer's whole backing array.
            for (int i = 0; i < numFields; i++) {
                DataVal dataVal = keyedRecord.getField(i);
                if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                    ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                    buffers.add(byteBuff.array());
                }
            }

            // the first field must be opaque
            DataVal val = keyedRecord.getField(0);
            // This check runs after the buffers are gathered: a record whose first field is not
            // opaque is rejected as a serialization error before anything is deserialized.
            if (DataVal.DataType.OPAQUE != val.getDataType()) {
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }

            // The gathered arrays are wrapped in a BlockArrayInputStream and read through
            // DataInput in the order they were collected.
            BlockArrayInputStream inStream = new BlockArrayInputStream(buffers);
            DataInput dataInput = new DataInputStream(inStream);
            finalizerResult.readObject(dataInput);

            controller.handleFinalizerResult(mrJob, finalizerResult);
        } else {
            // The factory looks the finalizer up by the job's string name, and it is initialized
            // with the Controller's parameters and variable list, with null as the third argument.
            Finalizer finalizer = STPMapReduceFactory.createFinalizer(mrJob.toString());
            finalizer.initFinalizer(controller.getParameters(), controller.getVarList(), null);
            finalizer.mergeReducerResults(iter);
            controller.handleFinalizerResult(mrJob, finalizer.getFinalizerResult());
        }

        // Export happens only after the POST_ESTIMATION result has been handled, and state becomes
        // Finished only if export returns without throwing.
        if (mrJob == MapReduceJob.POST_ESTIMATION) {
            controller.export();
            state = ACConstants.State.Finished;
        }
    }

}
