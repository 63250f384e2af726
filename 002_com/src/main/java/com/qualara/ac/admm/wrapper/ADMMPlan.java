/*
 * Describes a data-parallel job. The map stream runs the "admmMapper" component with a shared-data
 * channel as its application input, and the reduce stream runs a single "admmReducer". The
 * constructor packs two named shared payloads into one single-record channel named "SharedData",
 * which the map component reads. Field 0 holds the map-shared stream as an opaque value. Field 1
 * holds the component's opaque value and exists only when that value is non-null. The record
 * layout, the record count and the data model all follow this same rule.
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

import org.apache.log4j.Logger;

public class ADMMPlan implements DataParallelPlan ,JobDimension{
	
	private static final Logger log = Logger.getLogger(ADMMPlan.class);
	private Parameters parameters = null;
	/**
	 * Built once in the constructor; the same builder is attached to component "0" each time
	 * getMapStream is called.
	 */
	private TraversableBuilder<RecordChannel> mapSharedData=null;
	public ADMMPlan(Parameters parameters,
			        Tuple2<String,InputStream> admmMapSharedData,
			        Tuple2<String,OpaqueVal> compSharedData) {
		this.parameters = parameters;
		this.mapSharedData=AFUtils.toTraversableBuilder(new RecordChannel[]{
				   toRecordChannelFromTwoInputStream(admmMapSharedData, compSharedData)
				    }
				);
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("[admm admmplan] getMapStream()");
		ExecutionStream.Builder builder= new ExecutionStream.Builder();
		builder.setComponents(new Components(
				com.qualara.ac.acbase.ComponentUtils.createStreamComponent("0","admmMapper","admm",this.parameters)));
		// Component "0" writes its output to the application, which the reduce stream then
		// consumes.
		builder.setDataConnections(new DataConnections().connect("0","application"));
		builder.setContainerConnections(new ContainerConnections());
		// An anonymous subclass whose initializer maps component id "0" to the shared channel, so
		// the mapper receives it through setInputData.
		final	IdMapping<TraversableBuilder<RecordChannel>> sharedData =new IdMapping<TraversableBuilder<RecordChannel>>(){
			{
				this.mapId("0", mapSharedData);
								
			}
		
		 };
		builder.setApplicationInputData(sharedData);
		return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("[admm admmplan] getMapStream()");
		// Built by setting fields in initializers rather than through the Builder; no application
		// input data is attached, so the reducer sees only map output.
		return new ExecutionStream(){
			{
				this.components=new Components(new StreamComponent(){
					{
					 this.id="0";
					 this.componentId="admmReducer";
					 this.moduleId="admm";
					 // Qualified with ADMMPlan.this because StreamComponent has its own parameters
					 // field, which would otherwise shadow the plan's field.
					 this.parameters=ADMMPlan.this.parameters;
					}
				});
				this.dataConnections=new DataConnections().connect("0","application");
				this.containerConnections=new ContainerConnections();
			}
		};
	}

	@Override
	public Integer getNumMappersHint() {
		// Null leaves the number of mappers unspecified.
		return null;
	}

	@Override
	public Integer getNumReducersHint() {
		// A single reducer lets one reduce component merge every map result.
		return 1;
	}
	
	private RecordChannel toRecordChannelFromTwoInputStream(final Tuple2<String,InputStream>   admmMapSharedData,final Tuple2<String,OpaqueVal> compSharedData){
		// The stream is converted once, when the channel is built, and every iterator returns this
		// same opaque value.
		final OpaqueVal   admmVal = com.qualara.ac.acbase.ComponentUtils.asOpaqueVal(admmMapSharedData._2());
		return new RecordChannel(){
			
			@Override
			public String getName() {
				return "SharedData";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Each call returns a fresh iterator that yields exactly one record; idx goes from
				// 0 to 1.
				return new RecordIterator(){
					int idx = 0;
					@Override
					public float getProgress() {
						
						// Reports 0 before the record is taken and 1 after.
						return idx/1.0f;
					}

					@Override
					public boolean hasNext() {
						
						return idx<1;
					}

					

					@Override
					public Record next() {
						idx++;
						return new Record(){

							@Override
							public DataVal getField(int pos) {
								DataVal result=null;
								// When the component value is null the record has only field 0;
								// any other position returns null.
								if( compSharedData._2()==null){
									if( pos==0){
										result=admmVal;
									}
								}else{
									if( pos==0){
										result=admmVal;
									}else if(pos==1){
										result=compSharedData._2();
									}
								}
								
								return result;
							}

							@Override
							public int getNumFields() {
								// Must agree with getField and with the field count in
								// getDataModel.
								if(compSharedData._2()==null){
									return 1;
								}else{
									return 2;
								}
								
							}
							
						};
					}};
			}

			@Override
			public DataModel getDataModel() {
				DataModel model = new DataModel(){
					{
						this.recordCounts = new RecordCounts(){
							{
								// Counts report exactly one record with no drops.
								this.unweightedCounts = 1;
								this.badWeightCount = 0;
								this.droppedCount = 0;
								this.weightedCount = 1;
								this.weightedDroppedCount = 0;
							}
						};
						this.fields = new Fields(){
							{
								// The builder is reused for the second field, so every property is
								// set again before the second build.
								Field.Builder fieldBuilder = new Field.Builder();
								// The field names come from the tuples' first elements; the map
								// component names the extra channel after field 1.
								fieldBuilder.setName(admmMapSharedData._1());
								fieldBuilder.setDisplayLabel(admmMapSharedData._1());
								fieldBuilder.setMeasure(Measure.TYPELESS);
								fieldBuilder.setRole(Role.NONE);
								fieldBuilder.setStorage(Storage.UNKNOWN);
								addField(fieldBuilder.build());
								if(compSharedData._2()!=null){
									fieldBuilder.setName(compSharedData._1());
									fieldBuilder.setDisplayLabel(compSharedData._1());
									fieldBuilder.setMeasure(Measure.TYPELESS);
									fieldBuilder.setRole(Role.NONE);
									fieldBuilder.setStorage(Storage.UNKNOWN);
									addField(fieldBuilder.build());
								}
							}};
					}
				};
				return model;
			}};
	}
	

}
