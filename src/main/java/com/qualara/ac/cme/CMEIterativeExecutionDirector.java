package com.qualara.ac.cme;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cme.base.CMEMapReduceFactory;
import com.qualara.ac.cme.base.CMEMessageService;
import com.qualara.ac.cme.base.MapReduceJob;
import com.qualara.ac.cme.i18n.Messages;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIReducerResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSReducerResult;
import com.qualara.ac.cme.mapreduce.MapReduceResult;
import com.qualara.ac.cme.model.ModelBuilder;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The iterative execution director of CME engine
 *
 */
public class CMEIterativeExecutionDirector implements IterativeExecutionDirector, DataModelConsumer,
        ContainerProducerDirector, ContainerConsumerDirector {

  private static final Logger log = LogManager
      .getLogger(CMEIterativeExecutionDirector.class);

  /*
   * Total MapReduce jobs used in the CME engine: inter-eval computing followed by exter-eval computing.
   */
  private int totalMRjobs = 2;
  private ACConstants.State state = ACConstants.State.Loaded;

  // Director services
  private DirectorContext context;
  // Param
  private MutableParameters parameters;
  private Settings settings;
  private DataModel dataModel;
  private VarList varList;
  private boolean mrDone = false;
  private MapReduceJob mrJob = MapReduceJob.UNKNOWN;

  // Execution plan
  private CMEMapReduceFactory factory = new CMEMapReduceFactory();

  // Model
  private ModelBuilder modelBuilder;

  // Results
  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

  private ContainerChannel inputContainer;
  /*
   * ================================================================= AFS Interface method =================================================================
   */

  @Override
  public DirectorDescriptor getDescriptor() {
    return new ACDirectorDescriptor("cluster", "cme",
        "iterative director component of cme engine",
        SupportedParameters.getSupportedParameters());
  }

  @Override
  public void init(Parameters inputParams, DirectorContext directorContext) {
    this.parameters = new MutableParameters(inputParams);
    this.context = directorContext;
    // setContainers must run before init, since the PMML channel handed to the factory and the
    // container iterator passed to ModelBuilder both come from inputContainer; if init runs first,
    // inputContainer is null and ModelBuilder fails with a null pointer.
    factory.setPmmlChannel(inputContainer);

    /*
     * Initialize CME message service
     */
    CMEMessageService.getIntance().setMessageService(context.getMessageService());
    try {
      // Validate variables
      varList = VarListHelper.createVarList(this.dataModel, this.parameters);

      modelBuilder = new ModelBuilder(this.parameters, this.varList, inputContainer.getContainerIterator(), new ACMessageService(context.getMessageService(), true));

      this.settings = modelBuilder.getSettings();

      // A warning is sent when the number of continuous fields reaches the supported limit, as
      // well as when it exceeds it, and initialization still goes on; for example, 20 continuous
      // fields with a limit of 20 triggers the warning.
      if (null != settings && null != settings.getConts4AllModels() && settings.getConts4AllModels().length >= settings.getSuppNumOfConts()) {
        settings.sendWarningMessage(Messages.EE_TOO_MANY_CONTINUOUS_FIELD, settings.getConts4AllModels().length, settings.getSuppNumOfConts());
      }

      // Initialization
      this.mrJob = MapReduceJob.INTEREVALDSCOMPUTING;//as the first mr job
      this.state = State.Initialized;

    } catch (ACException e) {
      // Both catch blocks set the director to Failed before rethrowing, so later postAnalyze calls
      // return null and do no work.
      this.state = State.Failed;
      log.error("Error occured while initializing: " + e);
      throw e;
    } catch (Exception e) {
      this.state = State.Failed;
      log.error("Unknown error occured while initializing: " + e);
      // Any unexpected exception is wrapped, so callers only ever see ACException from init.
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }
  }

  @Override
  public void setDataModel(DataModel model) {
    this.dataModel = model;
  }

  @Override
  public void setContainers(ContainerChannel channel) {
    log.debug("setContainers() Enter");

    // A null channel is accepted silently and leaves inputContainer unset.
    if (channel != null) {
      this.inputContainer = channel;
      // This iterator is used only to check that a container exists; init asks the channel for a
      // fresh iterator for ModelBuilder.
      ContainerIterator containerIter = channel.getContainerIterator();
      // check if the xml exist
      if (!containerIter.hasNext()) {
        throw new ACException(ACMessages.PMML_NOT_EXISTING);
      }
    }
    log.debug("setContainers() Exit");
  }

  /**
   * Get output model, model metadata, or related statistics.
   *
   * @return container channel associates with this director
   */
  @Override
  public ContainerChannel getContainerChannel() {

    // The iterator over outputContainers is created when the channel is created, so this method
    // should be called only after export has added the stat XML; a container added after the
    // iterator exists would make the list iterator fail on its next call.
    return new ContainerChannel() {
      private Iterator<ReadableContainer> iter = outputContainers
          .iterator();
      private int contIterCount = 0;

      @Override
      public ContainerIterator getContainerIterator() {
        return new ContainerIterator() {
          @Override
          public boolean hasNext() {
            return iter.hasNext();
          }

          @Override
          public ReadableContainer next() {
            contIterCount++;
            return iter.next();
          }

          public float getProgress() {
            // Progress moves in fixed steps: 0 before any container is read, 0.1 after the first,
            // and 1.0 after two or more.
            switch (contIterCount) {
              case 0:
                return 0.0f;
              case 1:
                return 0.1f;
              default:
                return 1.0f;
            }
          }
        };
      }

      @Override
      public String getName() {
        return "CMEOutputContainerChannel";
      }

    };
  }

  /**
   * Get the execution plan of the predictive engine.
   *
   * @return the execution plan for the current MapReduce job, or null if no job is left to run.
   */
  @Override
  public ExecutionPlan getExecutionPlan() {
    ExecutionPlan result = null;
    // When mrJob is UNKNOWN, either before init or after the last job, no plan is built and null
    // is returned.
    if (this.mrJob != MapReduceJob.UNKNOWN) {

      // ModelBuilder supplies the two serialized states for the current job, which the factory
      // passes on to the plan for that job.
      Tuple2<ACSerializable, ACSerializable> states = modelBuilder.prepareMRJobs(this.mrJob, this.parameters);
      result = factory.createExecutionPlan(this.mrJob.toString(), this.parameters, states.first, states.second);
    }
    return result;
  }

  /**
   * Digest the results that are output from the last round.
   *
   * @return null if the director is not in the initialized state, otherwise the given results.
   */
  @Override
  public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
    try {
      // Once the director has Failed or Finished, later rounds are ignored and null is returned.
      if (state != State.Initialized) {
        return null;
      }

      RecordChannel reducerResult = null;
      Iterator<DirectorExecutionResults.Result> it = results.iterator();
      if (!it.hasNext()) {
        state = State.Failed;
        log.error("no reducer result in postAnalyze()");
        throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
      }
      // Only the first result is read; it is expected to carry the reducer output channel.
      DirectorExecutionResults.Result result = it.next();
      reducerResult = result.asRecordChannel();
      // This step advances mrJob, so each call to postAnalyze consumes exactly one job round.
      digestResults(reducerResult, mrJob);

      return results;

    } catch (ACException e) {
      this.state = State.Failed;
      log.error("Error occured while post analyzing: " + e);
      throw e;
    } catch (Exception e) {
      this.state = State.Failed;
      log.error("Unknown error occured while post analyzing: " + e);
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }

  }

  /**
   * Digesting step after one round execution.
   *
   * @param ch record channel get from reduce component
   * @param job the MapReduce job that produced the results
   */
  private void digestResults(RecordChannel ch, MapReduceJob job) {
    if (log.isDebugEnabled()) {
      log.debug("enter digestResults");
    }

    ACSerializable finalizerResult = mergeFinalResults(ch, job);
    // ModelBuilder has to consume the merged result before mrJob moves on, because its state for
    // the next job comes from this result.
    modelBuilder.consumeMRResults(job, finalizerResult);
    switch (job) {
      case INTEREVALDSCOMPUTING:
        this.mrJob = MapReduceJob.EXTEREVALDSIICOMPUTING;
        break;
      case EXTEREVALDSIICOMPUTING:
        this.mrJob = MapReduceJob.UNKNOWN;
        this.mrDone = true;
        break;
      default:
      //if we reach this code branch there is something wrong to fix.
    }
    // The stat XML is exported only after the last job, and export moves the state to Finished.
    if (mrDone) {
      export();
    }
    if (log.isDebugEnabled()) {
      log.debug("exit digestResults");
    }
  }

  /**
   * To get FinalResult that generated by reduce component
   *
   * @param ch record channel get from reduce component
   * @return Final results that will be used for further operation
   *
   */
  private ACSerializable mergeFinalResults(RecordChannel ch, MapReduceJob job) {
    if (log.isDebugEnabled()) {
      log.debug("enter mergeFinalResults");
    }
    RecordIterator iter = ch.getRecordIterator();
    MapReduceResult finalResult = null;
    // For reuse of the custom record channel, filter it with CustomRecordIterator with multi chunks
    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iter);

    if (job.equals(MapReduceJob.INTEREVALDSCOMPUTING)) {
      while (newIterator.hasNext()) {
        Record record = newIterator.next();
        InterEvalDSReducerResult oneRedResult = ACSerializationUtils
            .readObject(InterEvalDSReducerResult.class, record);
        // The first reducer result becomes the accumulator, and every later one is merged into it.
        if (finalResult == null) {
          finalResult = oneRedResult;

        } else {
          finalResult.merge(oneRedResult);
        }
      }
      // If the channel holds no records for the inter-eval job, finalResult is still null here and
      // this call throws a NullPointerException, which postAnalyze turns into a failure.
      finalResult.secondMerge(null);

    } else if (job.equals(MapReduceJob.EXTEREVALDSIICOMPUTING)) {
      while (newIterator.hasNext()) {
        Record record = newIterator.next();
        ExterEvalDSIIReducerResult oneRedResult = ACSerializationUtils
            .readObject(ExterEvalDSIIReducerResult.class, record);
        if (finalResult == null) {
          finalResult = oneRedResult;

        } else {
          finalResult.merge(oneRedResult);
        }
      }

    }

    // The reduce post-operation runs only after the inter-eval job.
    if (job.equals(MapReduceJob.INTEREVALDSCOMPUTING)) {
      finalResult.doReducePostOp();
    } else if (job.equals(MapReduceJob.EXTEREVALDSIICOMPUTING)) {
    }

    if (log.isDebugEnabled()) {
      log.debug("exit mergeFinalResults");
    }
    // For the exter-eval job, this is null when no records were received.
    return finalResult;
  }

  /**
   * Number of executions the director wants to run.
   *
   * @return the total number of MapReduce jobs.
   */
  public int getNumIterationsHint() {

    // This is a fixed hint of two rounds, matching the two jobs run in sequence.
    return this.totalMRjobs ;
  }

  /**
   * Check to see if the prediction engine has finished. Return true if this prediction engine has finished, false if it
   * has not.
   *
   * @return true if finished, otherwise false.
   */
  @Override
  public boolean finished() {
    // This becomes true only after the exter-eval round has been digested.
    return this.mrDone;
  }

  /**
   * Export results as container channel including statXML.
   */
  private void export() {
    if (log.isDebugEnabled()) {
      log.debug("enter  export");
    }
    // context and modelBuilder must both be set, which holds once init has succeeded.
    this.outputContainers.add(XMLHelper
        .writeStatXML2Container(context.getContainerService(), modelBuilder
                        .getStatXMLExporter(this.parameters, this.dataModel)));
    this.state = State.Finished;
    if (log.isDebugEnabled()) {
      log.debug("exit  export");
    }
  }

}
