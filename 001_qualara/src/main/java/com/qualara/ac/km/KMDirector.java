/*
 * Drives the KM job as an iterative director. init parses settings and builds a Controller that
 * shares the outputContainers list. The framework then takes an execution plan from the
 * controller, and postAnalyze feeds the first reducer result back to it. The controller's
 * resulting state becomes the director's state, and it exports once that state is Finished.
 * finished() reports that state, and getContainerChannel exposes the shared container list.
 * setDataModel must run before init, because init builds the var list from dataModel.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.mr.Controller;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * KMDirector is the director of the KM single engine. It drives the controller
 * and collects the output containers.
 */
public class KMDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector {
  private static final Logger log = LogManager.getLogger(KMDirector.class);

  /**
   * Job log written at fixed points: a job start in getExecutionPlan, two end markers in
   * postAnalyze, and a dump in finished.
   */
  private ACMRJobsLog acLog = new ACMRJobsLog();

  /**
   * Stays null until setDataModel is called, and init passes it on to the var list and the
   * controller.
   */
  private DataModel dataModel = null;
  private VarList varList = null;

  private DirectorContext context = null;
  /**
   * Moves from Loaded to Initialized in init and is set to Failed on any exception. After each
   * postAnalyze it is replaced by the controller's state, and finished() is true only when it is
   * Finished.
   */
  private ACConstants.State state = ACConstants.State.Loaded;
  private Settings settings = new Settings();

  // one engine reducer's controller
  private Controller controller = null;

  // reducer's results
  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

  private ReadableContainer inputContainer = null;

  private MapReduceJob mrJob = MapReduceJob.LIFE_TABLE;

  public KMDirector() {
  }

  @Override
  public DirectorDescriptor getDescriptor() {
    return new ACDirectorDescriptor("lta", "npdf", "KM director engine", SupportedParameters
        .getSupportedParameters());
  }

  @Override
  public ExecutionPlan getExecutionPlan() {
    // Requires a successful init, since controller is null before then. The logged job name is
    // whatever job the controller currently reports.
    ExecutionPlan plan = this.controller.getExecutionPlan();
    acLog.startMRJob(controller.getMrJob().name());
    return plan;
  }

  @Override
  public void init(Parameters parametersInput, DirectorContext context) {
    this.context = context;
    MutableParameters parameters = new MutableParameters(parametersInput);
    try {
      // The context's message service is stored in the singleton before the var list, settings and
      // controller are built.
      SingletonMessageService.getInstance().setMessageService(context.getMessageService());

      VarList varList = VarListHelper.createVarList(dataModel, parameters);

      SettingParser.parse(settings, parameters, varList);

      // The controller receives the shared outputContainers list, the parsed settings, the var
      // list and the wrapped parameters.
      controller = new Controller(context.getContainerService(), context.getMessageService(), outputContainers, context
          .getApplicationInfo(), dataModel, settings, varList, parameters);

      state = ACConstants.State.Initialized;
    } catch (ACException e) {
      // An ACException is rethrown unchanged. Any other exception is wrapped with INTERNAL_ERROR
      // below, and either way the director is marked Failed.
      this.state = ACConstants.State.Failed;
      throw e;
    } catch (Exception e) {
      this.state = ACConstants.State.Failed;
      throw new ACException(e, ACMessages.INTERNAL_ERROR);
    }
  }

  @Override
  public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
    try {
      // Logged before the state check, so it is recorded even when the results are not consumed.
      acLog.endOfMRComputation();
      // Results are consumed only in the Initialized state. In any other state the results are
      // returned untouched.
      if (state == ACConstants.State.Initialized) {
        // get reducer results
        RecordIterator reducerResultIterator = null;
        Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
        // An empty result set marks the director Failed and raises RECORD_CHANNEL_ERROR. Only the
        // first result is read and any further results are ignored.
        if (it.hasNext() == false) {
          this.state = ACConstants.State.Failed;
          log.error("no reducer result in postAnalyze()");
          throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
        }
        DirectorExecutionResults.Result result = it.next();
        // Custom records are filtered out of the reducer output before the controller sees it.
        reducerResultIterator = RecordChannelHelper
            .filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());

        // controller consume reducer results
        controller.consumeReducerResults(reducerResultIterator);
        // Any controller state other than Finished keeps finished() false. An Initialized state
        // also lets the next postAnalyze consume again.
        state = controller.getState();

        if (state == ACConstants.State.Finished) {
          // export
          controller.export();
        }

      }
      acLog.endOfContoller();

      return previousResults;
    } catch (ACException e) {
      this.state = ACConstants.State.Failed;
      log.error("Error occured while post analyzing: " + e);
      throw e;
    } catch (Exception e) {
      this.state = ACConstants.State.Failed;
      log.error("Unknown error occured while post analyzing: " + e);
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }

  }

  @Override
  public ContainerChannel getContainerChannel() {

    // Each call to getContainerIterator starts a fresh iterator over outputContainers, so the
    // containers can be traversed more than once.
    return new ContainerChannel() {
      @Override
      public ContainerIterator getContainerIterator() {

        return new ContainerIterator() {
          private Iterator<ReadableContainer> iter = outputContainers.iterator();
          private int contIterCount = 0;

          @Override
          public boolean hasNext() {
            return iter.hasNext();
          }

          @Override
          public ReadableContainer next() {
            ++contIterCount;
            return iter.next();
          }

          public float getProgress() {
            // Progress depends only on how many containers have been taken, not on the list size.
            // With three containers it is 0.0 before the first next, 0.1 after one call, and 1.0
            // after two or more.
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
        return "outputContainerChannel";
      }
    };

  }

  @Override
  public void setDataModel(DataModel dataModel) {
    this.dataModel = dataModel;
    if (this.dataModel == null) {
      ;
    }
  }

  @Override
  public boolean finished() {
    if (state == ACConstants.State.Finished) {
      // The log is dumped on every call made while the state is Finished, not only the first.
      acLog.dumpLogInfo();
    }
    return state == ACConstants.State.Finished;
  }

  @Override
  public int getNumIterationsHint() {
    // One iteration is hinted. Whether more run is decided by finished().
    return 1;
  }
}
