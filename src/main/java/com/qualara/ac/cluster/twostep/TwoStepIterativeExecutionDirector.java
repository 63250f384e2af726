/*
 * Drives two-step clustering as a series of map-reduce jobs. The framework first supplies the data
 * model and any input container. init then parses the settings, can apply feature filtering from a
 * StatXML entry in the input container, and picks the first job. After that the framework
 * alternates between getExecutionPlan, which builds a plan for the current job, and postAnalyze,
 * which merges that job's reducer output into the ModelBuilder and moves mrJob on. Adaptive
 * feature selection gives the sequence FEATURE_SELECTION, DISTRIBUTION_CLUSTERING; without it only
 * DISTRIBUTION_CLUSTERING runs. After the last job the model is evaluated and exported to PMML and
 * StatXML containers, and finished reports true.
 */
package com.qualara.ac.cluster.twostep;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.ac.cluster.twostep.base.TwoStepPlan;
import com.qualara.ac.cluster.twostep.i18n.Messages;
import com.qualara.ac.cluster.twostep.model.ModelBuilder;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.SupportedParameters;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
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
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Two Step Clustering Iterative Director
 *
 *
 */
public class TwoStepIterativeExecutionDirector 
    implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector, ContainerConsumerDirector {

  private static final Logger log = LogManager.getLogger(TwoStepIterativeExecutionDirector.class);
  
  // this is for job process log
  private ACMRJobsLog acLog = new ACMRJobsLog();
  /**
   * init lowers this to 1 when adaptive feature selection is off; getNumIterationsHint returns it.
   */
  private int totalMRjobs = 2;

  private  ACConstants.State state = ACConstants.State.Loaded;
  
  private  DirectorContext context;
  private  MutableParameters parameters;
  private  TwoStepSettings settings;
  
  private  DataModel dataModel;
  private  VarList varList;
  /**
   * Set only once DISTRIBUTION_CLUSTERING results have been digested; finished returns it.
   */
  private  boolean mrDone = false;
  /**
   * Holds the job to plan next. It becomes UNKNOWN after the last job, and from then on
   * getExecutionPlan returns null.
   */
  private  MapReduceJob mrJob = MapReduceJob.UNKNOWN;
  private  TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
  private  ModelBuilder modelBuilder;
  /**
   * Set by setContainers; init reads it only for feature filtering and then closes and clears it.
   */
  private  ReadableContainer inputContainer = null;
  private  List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
  private  ACMessageService msgService;

  /**
   * {@inheritDoc}
   */
  @Override
  public  DirectorDescriptor getDescriptor() {
    return new ACDirectorDescriptor("cluster", "twostep", "iterative director component of twostep engine", SupportedParameters.getSupportedParameters());
  }

  @Override
  public  void init(Parameters params, DirectorContext directorContext) {
    this.parameters = new MutableParameters(params);
    this.context = directorContext;
    this.msgService = new ACMessageService(context.getMessageService(), true);
    try {
      // dataModel comes from setDataModel and inputContainer from setContainers, so both must be
      // called before init to take effect.
      varList = VarListHelper.createVarList(dataModel, parameters);
      SettingParser parser = new SettingParser(varList, parameters, msgService);
      settings = parser.parse();

      modelBuilder = new ModelBuilder(settings, varList);
      // Feature filtering stays on only if the input container has a StatXML entry. With no
      // container or no such entry it is turned off and a warning is sent, instead of failing
      // init.
      if (settings.isFeatureFiltering()) {
        if (inputContainer == null) {
          settings.setFeatureFiltering(false);
          msgService.sendWarningMessage(Messages.CE_STATXML_IS_MISSING);
        } else {
          ContainerReadEntry entry = null;
          inputContainer.open();
          entry =inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
          if(entry != null) {
              modelBuilder.featureFiltering(inputContainer);                                
          } else {
            settings.setFeatureFiltering(false);
            msgService.sendWarningMessage(Messages.CE_STATXML_IS_MISSING);
          }
          // The container is closed once its StatXML has been used, and the field is cleared, so
          // later calls never use it again.
          IOUtils.close(inputContainer);
          inputContainer = null;
        }  
      }

      // the beginning mrJob would be feature selection if adaptive feature selection is on
      if (settings.isAdaptiveFeatureSelection()) {
        // totalMRjobs keeps its default of 2 in this branch.
        mrJob = MapReduceJob.FEATURE_SELECTION; 
      } else {
        mrJob = MapReduceJob.DISTRIBUTION_CLUSTERING;
        totalMRjobs=1; // Since only the DISTRIBUTION_CLUSTERING job is needed, the total number of M/R jobs
                       // required is reduced from two to one.
      }
      // Above 5000 parameters the run still goes ahead; only a warning carrying the count is sent.
      if (settings.getParameterNum() > 5000) {
        msgService.sendWarningMessage(ACMessages.ALG_REACH_PARAMETERS_THRESHOLD,  settings.getParameterNum());
      }
      // postAnalyze works only while the state is Initialized, so this line is what allows results
      // to be digested.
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

  @Override
  public void setDataModel(DataModel model) {
    this.dataModel = model;    
  }

  @Override
  public ContainerChannel getContainerChannel() {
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
            contIterCount++;
            return iter.next();
          }

          // Progress follows how many containers have been handed out. With the two exported
          // containers, it reads 0 before the first, 0.1 after the first, and 1 after the second.
          public float getProgress() {
            switch (contIterCount) {
            case 0:
              return 0.f;
            case 1:
              return 0.1f;
            default:
              return 1.f;
            }
          }
        };
      }

      @Override
      public String getName() {
        return "TwoStepOutputContainerChannel";
      }
    };
  }

  @Override
  public ExecutionPlan getExecutionPlan() {
    ExecutionPlan result = null;
    if (mrJob != MapReduceJob.UNKNOWN) {     
      // The ModelBuilder supplies the two serialized states the plan carries for this job, so
      // results from earlier jobs flow into the next plan.
      Tuple2<ACSerializable, ACSerializable> states = modelBuilder.prepareMRJobs(mrJob, parameters);
      result = factory.createExecutionPlan(mrJob.toString(), parameters, 
          states.first, states.second);

      // process log has some difference for the two jobs
      if (mrJob == MapReduceJob.FEATURE_SELECTION) {
        acLog.startMRJob("FEATURE_SELECTION");
      }  

      if (mrJob == MapReduceJob.DISTRIBUTION_CLUSTERING) {
        ((TwoStepPlan)result).setSettings(settings);
        acLog.startMRJob("DISTRIBUTION_CLUSTERING");
      }  
    }
    log.debug("Current mrJob: " + mrJob);
    return result;
  }

  @Override
  public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
    try {
      // Once export has set the state to Finished, and after any failure, this returns null
      // without reading the results.
      if (state != ACConstants.State.Initialized) {
        return null;
      }
      
      RecordIterator reducerResultIterator = null;
      Iterator<DirectorExecutionResults.Result> it = results.iterator();
      // An empty result set is an error: the director is marked Failed and RECORD_CHANNEL_ERROR is
      // thrown, which the ACException catch below rethrows.
      if (!it.hasNext()) {
        state = ACConstants.State.Failed;
        log.error("no reducer result in postAnalyze()");
        throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
      } else {
        // only the first reducer result is used
        DirectorExecutionResults.Result result = it.next();
        reducerResultIterator = result.asRecordChannel().getRecordIterator();
        digestResults(reducerResultIterator, mrJob);
      }
    } catch (ACException e) {
      state = ACConstants.State.Failed;
      log.error("Error occured while post analyzing: " + e);
      throw e;
    } catch (Exception e) {
      state = ACConstants.State.Failed;
      log.error("Unknown error occured while post analyzing: " + e);
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }
    
    // only one result is expected
    return results;
  }

  /**
   * Merges one job's reducer output through the finalizer for that job, hands the merged result to
   * the ModelBuilder, and then moves mrJob on. This is the only place mrJob changes after init.
   */
  private void digestResults(RecordIterator iter, MapReduceJob job) {

    acLog.endOfMRComputation();
    Finalizer finalizer = factory.createFinalizer(job.toString(), msgService);
    finalizer.initFinalizer(parameters, varList, null);
    finalizer.mergeReducerResults(iter);
    modelBuilder.consumeMRResults(job, finalizer.getFinalizerResult());

    // Worked example with adaptive selection on: after the FEATURE_SELECTION results arrive, the
    // next plan is DISTRIBUTION_CLUSTERING. After those results arrive, mrJob becomes UNKNOWN and
    // mrDone becomes true.
    switch (job) {
    case FEATURE_SELECTION:
      mrJob = MapReduceJob.DISTRIBUTION_CLUSTERING;
      break;
    case DISTRIBUTION_CLUSTERING:
      mrJob = MapReduceJob.UNKNOWN;
      mrDone = true;      
      break;
    default:
      break;
    }
    // Evaluation and export happen only after the clustering results are in, because the model is
    // complete only then.
    if (mrDone) {
      modelBuilder.computeModelEvaluation();
      
      // remove internal parameters
      removeInternalParameters();
      export();
    }
    // Called after every digested job, not only the last one.
    acLog.endOfContoller();

  }
  

  /**
   * number of M/R jobs planned for Two Step (one or two)
   */
  public int getNumIterationsHint() {
    return totalMRjobs;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean finished() {

    // Once done, the job log is dumped on every call to finished, so repeated polling dumps it
    // each time.
    if (mrDone) {
      acLog.dumpLogInfo();
    }
    return mrDone;
  }

  /**
   * Both exporters draw on the completed modelBuilder. Setting the state to Finished here also
   * makes any later postAnalyze return null.
   */
  private  void export() {
    // write PMML content to container
    outputContainers.add(
        XMLHelper.writePMML2Container(context.getContainerService(), 
            modelBuilder.getPMMLExpoter(context.getApplicationInfo())));
    // write StatXML content to container
    outputContainers.add(
        XMLHelper.writeStatXML2Container(context.getContainerService(), 
            modelBuilder.getStatXMLExporter(parameters, dataModel)));  

    state = ACConstants.State.Finished;
  }

  /**
   * "jobName" is removed before export, so the StatXML exporter, which is given these parameters,
   * does not receive it.
   */
  private void removeInternalParameters() {
    parameters.removeParameter("jobName");
 }

  @Override
  public void setContainers(ContainerChannel containerChannel) {
    log.debug("CE setContainers() Enter");
    if(containerChannel != null) {
      ContainerIterator containerIter = containerChannel.getContainerIterator();
      while(containerIter.hasNext()) {
        // When several containers arrive, each one replaces the last, so only the final container
        // is kept.
        inputContainer = containerIter.next();
      }
    }
    log.debug("CE setContainers() Exit");
  }
  
}
