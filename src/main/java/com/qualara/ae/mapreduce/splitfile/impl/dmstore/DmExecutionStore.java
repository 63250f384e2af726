/*
 * Tracks a merged data model across runs of a small local stream execution. The store starts with
 * an existing merged model when that model has fields, and with an empty one otherwise. Each
 * DmExecutor built from it runs a stream with two record inputs: the store's input model and the
 * currently tracked model. It also feeds in one container supplied by the caller. Every data model
 * the run reports through its listener replaces the tracked model, after being cut down to fields
 * that carry a model field, and get returns the latest result.
 */
package com.qualara.ae.mapreduce.splitfile.impl.dmstore;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.DataModelListener;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Connections;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.ModelField;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.strings.StringUtils;

public class DmExecutionStore {
    
    private Path contextPath;
    private int contextSeed;
    private String execId;
    private DataModel dataModel;
    /**
     * Empty-field model that serves as the tracked model until a non-empty merged model is
     * supplied or a run reports one.
     */
    private DataModel dmTrackerRef = new DataModel.Builder().
    		setFields(new Fields.Builder().build()).build();
    
    public DmExecutionStore(DataModel inputDm, Path contextPath, int contextSeed, 
    		String execId, DataModel existingMergedDm) {
        
    	this.contextPath = contextPath;
        this.contextSeed = contextSeed;
        this.execId = execId;
        this.dataModel = inputDm ;
        // A null model, null fields or zero fields all keep the empty default, so the tracked
        // model starts non-null.
        if (existingMergedDm != null && existingMergedDm.getFields() != null && 
        		existingMergedDm.getFields().getNumberOfFields() > 0)
        	dmTrackerRef = existingMergedDm;

    }
    
    /**
     * Each call returns a new executor with its own container slot, while all executors share and
     * update this store's tracked model.
     */
    public DmExecutor getDmExecution() {
        return new DmExecutor();
    }
    
    public class DmExecutor {

        /**
         * Must be set through setContainer before execute, because the container channel hands out
         * whatever this field holds when the stream pulls it.
         */
        private ReadableContainer container;
        
        public DmExecutor setContainer(ReadableContainer container) {
            this.container = container;
            return this;
        }
        
        public void execute() {

            LocalExecution local = new ScoringStreamBuilder().build();
            ExecutionStream execStream = local.toExecutionStream();

            // Build an empty Application
            ExecutionStream exStream = new ExecutionStream.Builder(execStream).
                    setDataConnections(new DataConnections(new Connections().connect("0", "1"))).
                    setContainerConnections(new ContainerConnections(new Connections().connect("application", "0"))).
                    // setup application input data
                    setApplicationInputData(new IdMapping<TraversableBuilder<RecordChannel>>() {
                        {
                            // Built from get() before the run starts, so the channel named dmOnly
                            // carries the merged model as it stood before this execution.
                            RecordChannel toZip = new EmptyDMChannel(DmExecutionStore.this.get()) {
                                @Override
                                public String getName() {
                                    return "dmOnly";
                                }
                            };
                            RecordChannel toScore = new EmptyDMChannel(dataModel);
                            // Input id 0 carries the store's input model and id 1 the tracked
                            // model, the data connection links 0 to 1, and the container
                            // connection feeds the application container into 0.
                            this.mapId("0", AFUtils.toTraversableBuilder(toScore) );
                            this.mapId("1", AFUtils.toTraversableBuilder(toZip) );
                        }
                    }).
                    setApplicationInputContainers(new IdMapping<ContainerChannel>() {
                        {
                            ContainerChannel cc = new ContainerChannel() {

                                @Override
                                public String getName() {
                                    return "appContainerChannel";
                                }

                                @Override
                                public ContainerIterator getContainerIterator() {
                                    // Each call makes a new iterator that hands out the set
                                    // container exactly once: hasNext stays true until next is
                                    // called, and progress moves from 0 to 1 at that point.
                                    return new ContainerIterator() {

                                        private boolean hasNextCont = true;

                                        @Override
                                        public boolean hasNext() {
                                            return hasNextCont ;
                                        }

                                        @Override
                                        public ReadableContainer next() {
                                            hasNextCont = false;
                                            return container;
                                        }

                                        @Override
                                        public float getProgress() {
                                            return hasNextCont?0f:1f;
                                        }
                                    };
                                }
                            };
                            this.mapId("0",cc);
                        }
                    }).build();

            StreamExecutor strExec = StreamExecutor.newExecutor(exStream,
				new CommonExecutionContext() {
					{
					    this.contextPath = DmExecutionStore.this.contextPath;
					    this.contextSeed = DmExecutionStore.this.contextSeed;
					    // Appending a fresh GUID gives each run its own id; for example, execId
					    // job7 becomes job7_dmsplitsplit_ followed by the GUID.
					    this.executionId = DmExecutionStore.this.execId + "_dmsplitsplit_" + 
					    		StringUtils.generateGUID();
					    // Every data model reported during the run goes to notify, so the last one
					    // reported becomes the tracked model.
					    this.executionListener = new DataModelListener() {
					            public void onDataModel(String id, String channelName, DataModel dataModel) {
					            	DmExecutionStore.this.notify(dataModel);
					            }
					        };
					    }
					}, new LocalExecutionConfig());
			strExec.executeAndTerminate();    
        }
        
    }


    private void notify(DataModel dm) {
        		
        // Replaces rather than merges, dropping the previous tracked model in favour of the
        // filtered report.
        dmTrackerRef = filterDataModelFields(dm);
    }
    
    /**
     * Get current datamodel
     * @return datamodel
     */
    public DataModel get() {
        return dmTrackerRef;
    }
	
    DataModel filterDataModelFields(DataModel inputDm) {
    	
		// The predicate accepts a field only when it has base field content and that content gives
		// a non-null model field; fields lacking either are rejected.
		return inputDm.filterFields(new Function1<Field, Boolean>() {
			 public Boolean apply(Field field) {
				 com.qualara.datamodel.ModelField modelField = 
						 field.getBaseFieldContent()!= null? field.getBaseFieldContent().getModelField() : null;
				return modelField != null;
			}
		});
    }
}
