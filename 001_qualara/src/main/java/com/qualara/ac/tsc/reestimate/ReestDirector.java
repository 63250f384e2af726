/*
 * Drives the re-estimation step of the time series engine inside the analytic framework.
 * setContainers picks the model container and the TSDP container from the input, and init builds
 * Settings from the parameters and those containers. getExecutionPlan returns either a
 * task-parallel plan or a map/reduce data-parallel plan, and postAnalyze merges the returned
 * record channels into StatsManager objects and exports model containers. The framework must call
 * setDataModel and setContainers before init, init before getExecutionPlan, and postAnalyze before
 * getContainerChannel, because each later step reads fields the earlier ones set (dataModel,
 * conParser, tsdpOutput, settings, outputContainers).
 */
package com.qualara.ac.tsc.reestimate;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.mapreduce.MapReduceState;
import com.qualara.ac.tsc.reestimate.mapreduce.ReduceShareData;
import com.qualara.ac.tsc.reestimate.mapreduce.ReestMultiDataParallelPlan;
import com.qualara.ac.tsc.reestimate.mapreduce.ReestMultiTaskParallelPlan;
import com.qualara.ac.tsc.reestimate.settings.SupportedParameters4Reest;
import com.qualara.ac.tsc.settings.ParameterParser;
import com.qualara.ac.tsc.settings.Settings;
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
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * ReEstimate Director
 *
 */
public class ReestDirector implements
ExecutionDirector, DataModelConsumer,
  ContainerConsumerDirector, ContainerProducerDirector
{
  private static Logger log = LogManager.getLogger(ReestDirector.class);
  /**
   * Wraps the parameters given to init; this object is the one passed to the parsers, to both
   * execution plans and to the StatXML export.
   */
  private MutableParameters init_param = null;
  private DirectorContext context = null;
  /**
   * Starts as Loaded and is set to Running once getExecutionPlan has built a plan.
   */
  private ACConstants.State state = ACConstants.State.Loaded;
  private DataModel dataModel;
  private VarList varList;
  /**
   * Map/reduce shared state, created only in data-parallel mode; both stay null when the
   * task-parallel plan is chosen.
   */
  private MapReduceState mapSharedData = null;
  private ReduceShareData redSharedData = null;
  private ContainerChannel inputContainer;
  private ContainerChannel inputTsdpContainer;
  /**
   * Filled by setContainers from the container that holds only TSDP output, and read by init.
   */
  private TSDPOutput tsdpOutput;
  private List<ReadableContainer> outputContainers;
  /**
   * Parser of the container that carries exponential smoothing or ARIMA model targets;
   * setContainers throws unless it finds one, so the later methods dereference it directly.
   */
  private ContainerParser4Reestimate conParser = null;
  private Settings settings;
  /**
   * Built from the map or reduce results channel: the first deserialized StatsManager becomes this
   * object and each later one is merged into it.
   */
  private StatsManager statsManager;
  /**
   * Built the same way from the predictor models channel, and passed alongside statsManager to the
   * PMML and StatXML exports.
   */
  private StatsManager statsManagerPredictors;
  
  @Override
  public void setDataModel(DataModel dataModel) {
    this.dataModel = dataModel;
  }
  
  @Override
  public DirectorDescriptor getDescriptor() {
    log.debug("getDescriptor()");
    return new ACDirectorDescriptor("tsc", "reestimate",
        "director component of Reestimate component of time series engine",
        SupportedParameters4Reest.getSupportedParameters());
  }
  
  @Override
  public void init( Parameters param, DirectorContext context ) {
    this.init_param = new MutableParameters( param );
    this.context = context;

    // Needs setDataModel to have run first, since the variable list is built from dataModel.
    varList = VarListHelper.createVarList( dataModel, init_param);
    this.settings = new Settings();
    settings.setMessageService( 
            new ACMessageService( context.getMessageService(),
                                  true ) );    
    // tsdpOutput comes from setContainers, so containers must be set before init.
    ParameterParser parser = new ParameterParser(varList,tsdpOutput);
    // Settings are filled in this order: TSDP output first, then common parameters, then score
    // settings, all read through a parser over the same parameters.
    parser.parseTSDPOutput(settings, tsdpOutput);
    parser.parseCommonParameters(settings, ParamParser.getParser(this.init_param));
    parser.parseScoreSettings(this.init_param, ParamParser.getParser(this.init_param), settings);
    
    // The parameter must hold a Long raw value; it is unboxed and narrowed with a plain int cast,
    // which keeps only the low 32 bits of larger values.
    settings.setMinModelsPerJobs((int)(long)(Long)param.getParameter("minModelsPerJobs").getValue().getRawValue());
    
    // Field names in the model container are updated against the TSDP output and variable list
    // before its ARIMA setting is read.
    conParser.updateFieldName(tsdpOutput,varList);    
    // Predictor lag output is set only when the model container has an ARIMA setting; otherwise
    // Settings keeps its default.
    if(conParser.getArimaSetting() != null)
      settings.setOutputPredictorLagData( conParser.getArimaSetting().isOutputLagData );
    
    //parallel mode
    parser.parseParallerMode(this.settings, ParamParser.getParser(this.init_param)); 
    
  }
  
  @Override
  public ExecutionPlan getExecutionPlan() {
    // Gathers exponential smoothing targets first, then ARIMA targets, into one HashSet that is
    // stored on Settings before either plan is built.
    Set<FieldID> globalTargetList = new HashSet<FieldID>();
    for(String one : conParser.getEsModelTargetList())
      globalTargetList.add(new FieldID(one));
    
    for(String one : conParser.getArimaModelTargetList())
      globalTargetList.add(new FieldID(one));
    
    settings.setGlobalTargetList(globalTargetList);
    
    ExecutionPlan execPlan = null;
    // Task-parallel mode passes the whole container parser to the plan; otherwise the map and
    // reduce phases share state objects, with ReduceShareData built on top of MapReduceState.
    if (settings.isUseTaskParallel()) {
      log.debug("task parallel");
      execPlan = new ReestMultiTaskParallelPlan(init_param, inputContainer, settings, conParser);
    } else {
      //map & reduce parallel
      mapSharedData = new MapReduceState( 
          conParser.getEsModelTargetList(), 
          conParser.getArimaModel());
      redSharedData = new ReduceShareData( mapSharedData, varList );
      execPlan = new ReestMultiDataParallelPlan(init_param, mapSharedData, 
          redSharedData, inputContainer, settings);
    }
    state = ACConstants.State.Running;
    return execPlan;
  }
  
  
  @Override
  public DirectorExecutionResults postAnalyze(DirectorExecutionResults execResults ) {
    try {
      Iterator<DirectorExecutionResults.Result> it = execResults.iterator();
      DirectorExecutionResults.Result outputRecords = null; 
      // An empty result set is an error, since at least one reducer result is expected.
      if (!it.hasNext())
      {
        log.error("no reducer result in postAnalyze()");
        throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
      }
      RecordIterator iteratorCodes = null;
      RecordIterator iteratorResults = null;
      RecordChannel channel = null;
      while ( it.hasNext() ) {
        DirectorExecutionResults.Result result = it.next();

        RecordIterator iterator;
        // Only DATA results carry record channels; results of any other type are skipped.
        if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA)
        {
          channel = result.asRecordChannel();
        } else {
          continue;
        }
        String name = channel.getName();
        iterator = channel.getRecordIterator();

        // Results are routed by channel name. mapResultsChannel and redResultsChannel feed the
        // same iterator, so if both appear the later one wins; messages and predictor models are
        // digested at once, while status codes and model results are held until the loop ends.
        if ( name.equals( "mapResultsChannel" ) || name.equals( "redResultsChannel" ) ) {
          iteratorResults = iterator;
        } else if ( name.equals( "messagesRecordChannel" ) ) {
          TSUtils.digestMessages( iterator, settings );
        } else if( name.equals( "statusRecordChannel" ) ) {
          iteratorCodes = iterator;
        }else if( name.equals("scoreRecordChannel") ) {
          outputRecords = result;        
        }else if( name.equals("predictorModelsRecordChannel") ) {
          digestPredictorResults(iterator); 
        }
      }

      // Status codes are digested before model results, and both before export, which reads
      // statsManager and statsManagerPredictors.
      if ( null != iteratorCodes ) {
        TSUtils.digestCodes( iteratorCodes, settings, varList);
      }

      if ( null != iteratorResults ) {
        digestResults( iteratorResults );
      }
      
      export();
      // When a score channel was seen, the returned results shrink to that one result; otherwise
      // the incoming execResults are returned as they came.
      if (outputRecords != null )
        execResults = new DirectorExecutionResults(new DirectorExecutionResults.Result[]{outputRecords});
      
      
      return execResults;
    } catch( ACException e ) {
      log.error( "Error occured while post analyzing: " + e );
      throw e;
    } catch( Exception e ) {
      log.error( "Unknown error occured while post analyzing: " + e );
      throw new ACException( e, ACMessages.UNKNOWN_ERROR );
    }
  }
  /**
   * Reads each serialized StatsManager from the channel after multi-chunk filtering and folds it
   * into statsManager: for records A, B and C the result is A merged with B, then with C. An empty
   * channel leaves statsManager unchanged.
   */
  private void digestResults (RecordIterator iterator) {
    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator); 
    while ( newIterator.hasNext() ) {
      Record record = newIterator.next();
      StatsManager mapResult = (StatsManager)ACSerializationUtils.readObject(StatsManager.class, record);
      if (statsManager == null) {
        statsManager = mapResult;
      } else {
        statsManager.merge( mapResult );
      }
    }
  }
  
  /**
   * Same folding as digestResults, but into statsManagerPredictors, for the predictor models
   * channel.
   */
  private void digestPredictorResults (RecordIterator iterator) {
    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator); 
    while ( newIterator.hasNext() ) {
      Record record = newIterator.next();
      StatsManager mapResult = (StatsManager)ACSerializationUtils.readObject(StatsManager.class, record);
      if (statsManagerPredictors == null) {
        statsManagerPredictors = mapResult;
      } else {
        statsManagerPredictors.merge( mapResult );
      }
    }
  }
  
  /**
   * save model as pmml and statXML, if it is requested
   */
  private void export(){
    // Recreated on each call; the capacity of 2 is only the starting size, and the list grows if a
    // split JSON container is added as a third entry.
    outputContainers = new ArrayList<ReadableContainer>(2);
    // PMML is written whenever models are exported, and StatXML is added only when the build is
    // not limited to a scoring model.
    if(settings.isExportModels()){
      TSUtils.exportPMML(context.getContainerService(), outputContainers, statsManager, 
              settings,context.getApplicationInfo(),dataModel,inputTsdpContainer,statsManagerPredictors);
      if(!settings.isBuildScoringModelOnly())
        TSUtils.exportStatXML(context.getContainerService(), outputContainers, statsManager, 
              settings, init_param, dataModel,statsManagerPredictors);
    }
    // Split JSON does not depend on exportModels; it is written whenever a non-empty split field
    // index exists.
    if(settings.getSplitFieldIndex() != null && settings.getSplitFieldIndex().length > 0)
      TSUtils.exportSplitJson(context.getContainerService(), outputContainers, statsManager, 
              settings);
  }
  

  @Override
  public void setContainers(ContainerChannel containerChannel) {
    // The whole input channel is kept for the execution plans.
    this.inputContainer = containerChannel;
    ContainerIterator it = containerChannel.getContainerIterator();
    ReadableContainer tsdpCon = null;
    while( it.hasNext() )
    {
      ReadableContainer readCont = it.next();
      if(!TSUtils.isUseful(readCont))
        continue;
      ContainerParser4Reestimate tmp = new ContainerParser4Reestimate( readCont, false );

      // A container holding only TSDP output becomes the TSDP source, and one with at least one
      // ARIMA or ES target becomes conParser. The loop stops at a model container only once a TSDP
      // container has been seen, so for [model1, tsdp, model2] conParser ends as model2, while for
      // [tsdp, model1, model2] it stays model1.
      if(tmp.isOnlyTsdp()) {
        tsdpCon = readCont;
        tsdpOutput = tmp.getTsdpOutput();
      }else if(tmp.getArimaModelTargetList().size() > 0 || tmp.getEsModelTargetList().size() > 0) {
        conParser = tmp;
        if(tsdpCon != null)
            break;
      }
    }
    
    // Both a model container and a TSDP container are required; otherwise INVALID_INPUT_CONTAINER
    // is thrown.
    if(conParser != null && tsdpCon != null){
      final ReadableContainer tsdpContainer = tsdpCon;
      // Wraps the single TSDP container as a channel for the PMML export; each
      // getContainerIterator call returns a fresh iterator that yields it exactly once and reports
      // a fixed progress of 0.1.
      inputTsdpContainer = new ContainerChannel() {
        @Override
        public String getName() {
          return "TSDPoutput";
        }
        @Override
        public ContainerIterator getContainerIterator() {
          return new ContainerIterator() {
            boolean isNext = true;
            @Override
            public boolean hasNext() {
              return isNext;
            }
            @Override
            public ReadableContainer next() {
              isNext = false;
              return tsdpContainer; 
            }
            public float getProgress() { return 0.1f; }
          };
        }
      };
    }else{
      log.error("Input continer need PMML and tsdp both");
      throw new ACException(Messages.INVALID_INPUT_CONTAINER);
    }
  }

  @Override
  public ContainerChannel getContainerChannel() {
    // outputContainers is set by export inside postAnalyze, so this must run after it; when
    // nothing was exported, no channel is returned.
    if (outputContainers.size() == 0)
      return null;
    return new ContainerChannel() {
      @Override
      public ContainerIterator getContainerIterator() {
        return new ContainerIterator() {
          // Each iterator walks the outputContainers list as it stands when the iterator is
          // created.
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
          
          // Progress is 0 before the first container, 0.1 after one and 1.0 after two or more,
          // whatever the list size; with three containers it already reports 1.0 after the second.
          public float getProgress() {
            switch (contIterCount) {
            case 0: return 0.0f;
            case 1: return 0.1f;
            default: return 1.0f;
            }
          }
        };
      }

      @Override
      public String getName() {
        return "TSC_Re_estimate_OutputContainerChannel";
      }
    };
  }
}
