/*
 * Describes a data-parallel ADMM job. The constructor packs the application's shared byte stream
 * and optional opaque component data into a one-record "SharedData" channel. getMapStream wires
 * one admmMapper component, with id "0", to the application and feeds it that channel as
 * application input, and getReduceStream wires one admmReducer the same way without input data.
 * The channel's record and data model both report one field when the component data value is null
 * and two otherwise, which is the layout ADMMMapComponent reads in setInputData. No mapper count
 * is suggested, and one reducer is suggested.
 */
package com.qualara.ac.admm.wrapper;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  Plan of ADMM.
 */
public class ADMMPlan implements DataParallelPlan, JobDimension {

	private static final Logger log = LogManager.getLogger(ADMMPlan.class);
	
    /**
     * The same Parameters object is given to both the mapper and the reducer stream components.
     */
    private Parameters parameters = null;
    
    /**
     * mapShared data refers to the data that to be used by mapper component.
     * Application produces the initial data for the algorithm plan, 
     * it could be the startup data for admm algo or optimization function.
     * it can be read by mapper component by calling plan.getMapStream().
     */
    private TraversableBuilder<RecordChannel> mapSharedData = null;

    public ADMMPlan(Parameters parameters, Tuple2<String, InputStream> admmMapSharedData, Tuple2<String, OpaqueVal> compSharedData) {
    	
    	this.parameters = parameters;
        // The channel, and with it the OpaqueVal conversion of the input stream, is built once
        // here at construction rather than each time the stream is requested.
        this.mapSharedData = AFUtils.toTraversableBuilder(toRecordChannelFromTwoInputStream(admmMapSharedData, compSharedData));
    }

    /**
     * The mappers will use the following stream to exchange and share data.
     */
    public ExecutionStream getMapStream() {
    	log.debug("[admm admmplan] getMapStream()");
        ExecutionStream.Builder builder = new  ExecutionStream.Builder();

        // Component id "0" must match the id used in connect and mapId below, or the shared data
        // would not reach this component.
        builder.setComponents(new Components(ComponentUtils.createStreamComponent("0", "admmMapper", 
        		"admm", parameters)));
              
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        builder.setContainerConnections(new ContainerConnections());
        
        /**
         * This is to prepare the share data from application to plan.getMapStream(), 
         * and map component can read it from this.setInputData() 
         */
        IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>(){
            {
                // The instance initializer maps component "0" to the shared channel, which the
                // mapper then receives in setInputData.
                mapId("0", mapSharedData);                
            }
        };
        builder.setApplicationInputData(sharedData);
       
        return builder.build();
     }
        
    /**
     * set the reduce component to the operation stream for reducers
     */  
    public ExecutionStream getReduceStream() {
    	log.debug("[admm admmplan] getReduceStream()");
        // Built with field initializers instead of the Builder, and it sets no application input
        // data, so the reducer gets no shared channel.
        return new ExecutionStream(){
            {
                components = new Components(new StreamComponent() {
                                                         {
                                                             id = "0";
                                                             componentId="admmReducer";
                                                             moduleId="admm";
                                                             // ADMMPlan.this is required here, because inside the
                                                             // StreamComponent the bare name parameters refers to
                                                             // the component's own field being assigned.
                                                             parameters = ADMMPlan.this.parameters;
                                                         }
                                                     });
                dataConnections = new DataConnections().connect("0", "application");
                containerConnections = new ContainerConnections();
            }
        };
    }
    
    /**
     *  The number of mappers the application suggest.  May return null.
     *  If present, this is a suggestion only, the framework may return some other number
     */
    public Integer getNumMappersHint(){    
    	// Returning null means no mapper count is suggested.
    	return null;
    }
        
    /**
     *  The number of reducers the application suggest.  May return null.
     *  If present, this is a suggestion only, the framework may return some other number of reducers,
     *  if the plan prefers.
     */
    public Integer getNumReducersHint(){
    	// A single reducer is suggested.
    	return 1;
    }
    
    /**
     * 
     *   create a single-record RecordChannel from the shared data
     */
    private RecordChannel toRecordChannelFromTwoInputStream(final Tuple2<String, InputStream> admmMapSharedData, 
    		final Tuple2<String, OpaqueVal>compSharedData) {
        // Converted once, so every getField(0) call on every record returns the same OpaqueVal
        // instance.
        final OpaqueVal admmVal = ComponentUtils.asOpaqueVal(admmMapSharedData._2());       
        
        return new RecordChannel(){
            public String getName() {
                return "SharedData";
            }
            public RecordIterator getRecordIterator() {
                return new RecordIterator(){
                    // Each getRecordIterator call starts a fresh index, so the channel can be read
                    // more than once, and each iterator yields one record.
                    int index = 0;
                    public boolean hasNext() {
                        return index<1;
                    }
                    public Record next() {
                        index++;
                        return new Record(){
                            @Override
                            public DataVal getField(int pos) {
                                DataVal result = null;
                                // Example: with a null component value, position 0 gives admmVal
                                // and any other position gives null; with a non-null value, 0
                                // gives admmVal, 1 gives the component value and any other
                                // position gives null.
                                if(compSharedData._2() == null){
                                    if(pos == 0){
                                        result = admmVal;
                                    }
                                }else if(pos == 0){
                                    result = admmVal;
                                }else if(pos == 1){
                                    result = compSharedData._2();
                                }
                                return result;
                            }
                            @Override
                            public int getNumFields() {
                                // compSharedData itself must be non-null, because _2() is called
                                // on it here and in getField.
                                if(compSharedData._2() == null){
                                    return 1;
                                }else{
                                    return 2;
                                }
                            }
                        };
                    }
                    public float getProgress() {
                        // Progress is 0 before the single record is read and 1 after it.
                        return (float)index/1.0f;
                    }
                };
            }
            @Override
            public DataModel getDataModel() {
                DataModel model = new DataModel(){
                    {
                        recordCounts=new RecordCounts(){
                            {
                                // The counts describe one unweighted record with weight 1 and
                                // nothing dropped.
                                unweightedCounts=1;
                                badWeightCount=0;
                                droppedCount=0;
                                weightedCount=1;
                                weightedDroppedCount=0;
                            }
                        };
                        fields=new Fields(){
                            {
                                Field.Builder fieldBuilder = new Field.Builder();
                                // Field 0 is named by the shared stream's key; only field 1's name
                                // is read by ADMMMapComponent.
                                fieldBuilder.setName(admmMapSharedData._1());
                                fieldBuilder.setDisplayLabel(admmMapSharedData._1());
                                fieldBuilder.setMeasure(Measure.TYPELESS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.UNKNOWN);
                                addField(fieldBuilder.build());                                         
                                
                                // A second field is added only for a non-null component value, so
                                // the model stays in step with getNumFields.
                                if(compSharedData._2() != null){
	                                // The same builder is reused, and all five properties are set
	                                // again before the second build, so no value is carried over
	                                // from the first field.
	                                fieldBuilder.setName(compSharedData._1());
	                                fieldBuilder.setDisplayLabel(compSharedData._1());
	                                fieldBuilder.setMeasure(Measure.TYPELESS);
	                                fieldBuilder.setRole(Role.NONE);
	                                fieldBuilder.setStorage(Storage.UNKNOWN);
	                                addField(fieldBuilder.build());
                                }
                                
                            }
                        };
                    }                    
                    
                };
               
                return model;
            }
        };
    }
}
