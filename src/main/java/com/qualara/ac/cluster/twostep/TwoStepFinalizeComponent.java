/*
 * Runs the final merge step of one two-step clustering job. The job name comes from the "jobName"
 * parameter and is read in init. setInputData then reads the shared data model and the reducer
 * output, merges that output through a Finalizer the factory builds for the job, and, only for
 * DISTRIBUTION_CLUSTERING, builds the model and writes PMML and StatXML containers.
 * getContainerChannel hands those containers out. A lifecycle state field makes setInputData do
 * its work only once, after init.
 */
package com.qualara.ac.cluster.twostep;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.ac.cluster.twostep.model.ModelBuilder;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.SupportedParameters;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Two Step Clustering Finalize Computation (Reduce)
 *
 *
 */
public class TwoStepFinalizeComponent implements AnalyticComponent, Progressable, ContainerProducer {

  private static final Logger log = LogManager.getLogger(TwoStepReduceComponent.class);
  
  /**
   * Moves from Loaded to Initialized in init, to Running and then Finished in setInputData, to
   * Failed on an error, and to Canceled through cancel.
   */
  private  ACConstants.State state = ACConstants.State.Loaded;
  private  float progress = 0;
  
  private  ComponentContext context;
  private  MutableParameters parameters;
  private  TwoStepSettings settings;

  private  DataModel dataModel;
  private  VarList varList;
  /**
   * Stays UNKNOWN until init maps the "jobName" parameter; it picks the Finalizer and decides
   * whether a model is built.
   */
  private  MapReduceJob mrJob = MapReduceJob.UNKNOWN;
  private  ACSerializable finResults;
  private  ModelBuilder modelBuilder;
  /**
   * Filled only by export, so it holds either no containers or two: PMML first, then StatXML.
   */
  private  List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
  
  /**
   * {@inheritDoc}
   */
  @Override
  public  ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor(
        "cluster",
        "twostep_finalizer",
        "finalizer component of twostep engine",
        SupportedParameters.getSupportedParameters());
  }

  
  /**
   * {@inheritDoc}
   */
  @Override
  public  void init(ComponentContext context, Parameters parameters) {
    // The parameters are copied into a MutableParameters, so removeInternalParameters can later
    // drop "jobName" from this copy.
    this.context = context;  
    this.parameters = new MutableParameters(parameters);
    ParamParser parser = ParamParser.getParser(parameters);
    String jobName = parser.getString("jobName"); 
    mrJob = MapReduceJob.fromString(jobName);    
    log.debug("jobName: " + jobName);
    state = ACConstants.State.Initialized;
  }

  
  /**
   * {@inheritDoc}
   */
  @Override
  public  void release() {
    // Nothing to do here...
  }

  
  /**
   * {@inheritDoc}
   */
  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    // Nothing to do here...
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public  void setInputData(TraversableBuilder<RecordChannel> inputs) {
    // Any call made before init, or any call after the first run, does nothing because the state
    // is no longer Initialized.
    if(state == ACConstants.State.Initialized) {
      state = ACConstants.State.Running;
      try {
        RecordIterator reducerResultsIter = null;
        // Only the record channels that remain after AFUtils filters out the custom channels are
        // scanned.
        Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputs);
        while (iter.hasNext()) {
          RecordChannel recordChannel = iter.next();
          String name = recordChannel.getName();
          RecordIterator recordIter = recordChannel.getRecordIterator();          
          // The channel with this exact name carries the serialized data model. Every other
          // channel is taken as reducer output, and if there are several, the last one read wins.
          if ("finSharedDataChannel".equals(name)) {
            // shared data 
            dataModel = ACSerializationUtils.readDataModel((Record)recordIter.next());
            if (dataModel != null) {
              // create variable list
              varList = VarListHelper.createVarList(dataModel, parameters);
            }
          } else {
            reducerResultsIter = recordIter;
          }
        }
        // Reading the inputs counts as the first tenth of the work; the remaining progress jumps
        // straight to 1 when the run completes.
        progress = 0.1f;

        TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
        // The finalizer type follows the job name, so the same component can merge results for any
        // job the factory knows.
        Finalizer finalizer = factory.createFinalizer(mrJob.toString());
        finalizer.initFinalizer(this.parameters, varList, null);
        finalizer.mergeReducerResults(reducerResultsIter);
        finResults = finalizer.getFinalizerResult();
        
        // Only the clustering job produces output containers; for any other job the merged result
        // is kept in finResults and nothing is exported.
        if (mrJob == MapReduceJob.DISTRIBUTION_CLUSTERING) {
          // build model and create PMML exporter
          SettingParser parser = new SettingParser(varList, parameters);
          settings = parser.parse();
          modelBuilder = new ModelBuilder(settings, varList);
          // Settings are parsed here, after the shared data model has supplied varList, because
          // the parser needs the variable list.
          modelBuilder.consumeMRResults(mrJob, finResults);
          modelBuilder.computeModelEvaluation();
          
          // remove internal parameters
          removeInternalParameters();
          // jobName is removed before export, so the StatXML exporter, which is given these
          // parameters, does not receive it.
          export();
        }
      }  catch (ACException e) {
        // ACException is logged and rethrown unchanged, while any other exception is wrapped as
        // UNKNOWN_ERROR; both mark the component Failed.
        state = ACConstants.State.Failed;
        log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
        throw e;
      } catch (Exception e) {
        state = ACConstants.State.Failed;
        log.error("Set input data error: " + e);
        throw new ACException(e, ACMessages.UNKNOWN_ERROR);
      }
      // Reached only on success, because both catch blocks throw.
      progress = 1.f;
      state = ACConstants.State.Finished;
    }
  }

   
  /**
   * {@inheritDoc}
   */
  @Override
  public void cancel() {
    // Only the state is changed; a run already inside setInputData is not interrupted by this.
    state = ACConstants.State.Canceled;
  }  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public float getProgress() {
    return progress;
  }

  @Override
  public ContainerChannel getContainerChannel() {
   return new ContainerChannel() {
      @Override
      public ContainerIterator getContainerIterator() {
        // Each call creates a fresh iterator over the current outputContainers, so a consumer can
        // read the containers again from the start.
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

          public float getProgress() {
            // Progress follows how many containers have been handed out. With the two exported
            // containers, it reads 0 before the first, 0.1 after the first, and 1 after the
            // second.
            switch(contIterCount) {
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
  
  /**
   * Both exporters draw on the built modelBuilder, so this must run after consumeMRResults and
   * computeModelEvaluation.
   */
  private void export() {
    // write PMML content to container
    outputContainers.add(
        XMLHelper.writePMML2Container(context.getContainerService(), 
            modelBuilder.getPMMLExpoter(context.getApplicationInfo())));
    // write StatXML content to container
    outputContainers.add(
        XMLHelper.writeStatXML2Container(context.getContainerService(), 
            modelBuilder.getStatXMLExporter(parameters, dataModel)));  

    progress = 1.0f;    
    state = ACConstants.State.Finished;
  }
    
  /**
   * "jobName" only selects the job inside this component, so it is kept out of the exported
   * parameters.
   */
  private void removeInternalParameters() {
    parameters.removeParameter("jobName");
 }
}
