/*
 * Turns the input record stream into mapper output for the CME MapReduce jobs, recoding trailing
 * cluster-label string fields into integer ids. init reads the job name. setInputData then splits
 * the input channels into two roles: a shared-data channel, whose first record carries the
 * label-to-id maps, and a data channel, whose iterator and data model are kept. No records are
 * processed there. getRecordChannels later wraps each record lazily through getNext and describes
 * it with createDataModel, so both depend on setInputData having run first.
 */
package com.qualara.ac.cme;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.cme.base.MapReduceJob;
import com.qualara.ac.cme.mapreduce.CMEMapperSharedData;
import com.qualara.ac.cme.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CMEMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {
  private static final Logger log = LogManager.getLogger(CMEMapComponent.class);

  // Component state
  private ACConstants.State state = State.Loaded;

  /**
   * Set to 0.1 once the input channels are sorted and to 1 when setInputData finishes; the output
   * iterator reports its own fixed value.
   */
  private float progress = 0f;

  // Parameters
  private MutableParameters parameters;

  // Input data model
  private DataModel dataModel;

  // Jobname
  private MapReduceJob job;

  // Record iterator holds raw data records to be processed
  private RecordIterator dataIter;
  
  // cluster lables
  private Map<Integer, Map<String, Integer>> clusterLabel = null;
  
  /**
   * Number of entries in the shared cluster-label map, used as the count of trailing label fields
   * per record; it stays 0 when no shared-data channel arrives, and then every field passes
   * through unchanged.
   */
  int lableSize = 0;

  /*
   * ======================================================= AnalyticFramework Interface methods =======================================================
   */

  public ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor("cluster", "cme_mapper", "mapper component of cme engine", SupportedParameters.getSupportedParameters());
  }

  
  public void init(ComponentContext context, Parameters inputParams) {
    this.parameters = new MutableParameters(inputParams);
    ParamParser parser = ParamParser.getParser(this.parameters);

    // The job name selects which MapReduce job this mapper runs in and is parsed from the
    // parameters only here.
    this.job = MapReduceJob.fromString(parser.getString("jobName"));

    this.state = State.Initialized;
  }

  public void release() {
  }

  public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    // No containers as input
  }

  public void setInputData(TraversableBuilder<RecordChannel> inputChannels) {

    // Input is taken only from the Initialized state, so a second call, or a call after cancel,
    // does nothing.
    if (state == State.Initialized) {
      state = State.Running;
      try {
        this.dataIter = null;
        DataInput sharedData = null;

        // Custom record channels are filtered out before the remaining channels are split by name.
        Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels((TraversableBuilder) inputChannels);
        while(iter.hasNext()) {
          RecordChannel recordChannel = iter.next();
          String name = recordChannel.getName();
          RecordIterator recordIter = recordChannel.getRecordIterator();
          // The shared-data channel carries one record, so only its first record is read; any
          // other channel becomes the data source, and if several arrive the last one wins.
          if ("mapSharedDataChannel".equals(name)) {
            sharedData = ACSerializationUtils.createDataInput(recordIter.next());
          } else {
            this.dataIter = recordIter;
            this.dataModel = recordChannel.getDataModel();
          }
        }
        
        if(sharedData != null) {
          CMEMapperSharedData mapSharedData = new CMEMapperSharedData();
          // readObject returns the decoded instance, which replaces the empty one used only to
          // call it.
          mapSharedData = (CMEMapperSharedData)mapSharedData.readObject(sharedData);
          this.clusterLabel = mapSharedData.getClusterLabel();
          this.lableSize = clusterLabel.size();
        }
        
        this.progress = 0.1f;
       
      } catch (ACException e) {
        state = State.Failed;
        log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
        throw e;
      } catch (Exception e) {
        state = State.Failed;
        log.error("Set input data error: " + e);
        throw new ACException(e, ACMessages.UNKNOWN_ERROR);
      }
      this.progress = 1f;
      state = State.Finished;
    }
  }


  public void cancel() {
    state = State.Canceled;
  }


  public float getProgress() {
    return this.progress;
  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    // A one-shot traversable that yields a single channel and then reports no more.
    return new Traversable<RecordChannel>() {
      boolean hasNext = true;

      @Override
      public boolean hasNext() {
        return hasNext;
      }

      @Override
      public RecordChannel next() {
        hasNext = false;

        return new RecordChannel() {
          @Override
          public DataModel getDataModel() {
            return createDataModel();
          }

          @Override
          public String getName() {
            return "CMEMapperResults";
          }

          @Override
          public RecordIterator getRecordIterator() {
            return new RecordIterator() {
              @Override
              public boolean hasNext() {
                // Records are drawn on demand from the stored input iterator, so this channel
                // shares that iterator's position.
                return dataIter.hasNext();
              }

              @Override
              public Record next() {
                return getNext(dataIter.next());
              }

              @Override
              public float getProgress() {
                return 0.1f;
              }
            };
          }
        };
      }
    };
  }
  
  /**
   * To create data model , parse input data model , remove the trailing cluster label variables and add new
   * integer variables to save every model result
   * 
   * @return the data model of output record channel
   *
   */
  private DataModel createDataModel() {
	  //parse the input data model
    VarList inputVarlist = VarListHelper.createVarList(dataModel, null);
    // remove the trailing cluster label variables
    for(int i = 0; i < lableSize; i++) {
    	// Drops the last lableSize variables, which are the label fields that getNext recodes; for
    	// example, with 5 input variables and lableSize 2, variables 3 and 4 are removed.
    	inputVarlist.removeVar(inputVarlist.size() - 1);
    }
    // add new variables into the existed variables for saving some model results
    for(int i = 0; i < lableSize; i++) {
    	// Each label slot is replaced by an integer variable at the next value index; continuing
    	// the example, $T_Cluster0 gets index 3 and $T_Cluster1 index 4, the positions where
    	// getNext returns ids.
    	Variable last = new Variable("$T_Cluster" + i, "$T_Cluster" + i,
    			MeasureLevel.Continuous);
    	last.setStorage(VariableStorage.Integer);
    	last.setValueIndex(inputVarlist.size());
    	inputVarlist.addVar(last);
    }
    return VarListHelper.createDataModel(inputVarlist);
  }

  /**
   * Wraps a record so that its trailing cluster label fields are returned as integer cluster ids,
   * or -1 when no mapping exists.
   *
   * @param next the input record
   * @return the wrapped record
   */
  private Record getNext(final Record next) {
    return new Record() {

      @Override
      public DataVal getField(int index) {
    	// Fields before the trailing label block are returned as they are.
    	if(index < next.getNumFields() - lableSize) {
    		return next.getField(index);
    	}else {
    		// Maps a field position to its model number; with 5 fields and lableSize 2, index 3
    		// gives model 0 and index 4 gives model 1.
    		int modelID = index + lableSize - next.getNumFields();
    		if(null != clusterLabel.get(modelID)) {
    			// The label field is expected to hold a StringVal, whose value is looked up in
    			// that model's label-to-id map.
    			String label = ((StringVal)next.getField(index)).getVal();
    			if(null != clusterLabel.get(modelID).get(label)) {
    				return new IntVal(clusterLabel.get(modelID).get(label));
    			}else {
    				log.error("No clusterLabel:" + label);
    			}
    		}
    		// Reached when either the model or its label has no mapping; the field then reads as
    		// -1.
    		log.error("No this model result field:" + modelID);
    		return new IntVal(-1);
    	}
      }
	        
      @Override
      public int getNumFields() {
        // The field count is unchanged, since each label field is swapped one for one.
        return next.getNumFields();
      }
    };
  }
}
