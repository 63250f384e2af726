/*
 * Describes a data-parallel job by building a map stream with one "pdf_map" component and a reduce
 * stream with one "pdf_reduce" component, both in module "lta" and both given the same Parameters
 * object passed to the constructor. Each stream wires its component, id "0", to "application". The
 * two serializable objects given at construction are exposed as mapper and reducer shared data on
 * separate named channels. The target-component methods name the same module and component pairs
 * as the streams, so a change to one should be mirrored in the other.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class PDFPlan implements DataParallelPlan,MapperSharedData,ReducerSharedData,JobDimension,JobAware {
	private static final Logger log = Logger.getLogger(PDFPlan.class);

	Properties properties = null;

	private Parameters parameters;

	protected ACSerializable mapData = null;
	protected ACSerializable reduceData = null;

	private MapReduceJob mrJob;

	/**
	 * job must be non-null because its name is logged before it is stored; the two shared-data
	 * objects are kept and turned into shared data each time the matching getter is called.
	 */
	public PDFPlan(MapReduceJob job,Parameters parameters,ACSerializable mapShareData, ACSerializable redShareData){

		log.info("mrJob:"+job.name());

		this.setMrJob(job);

		this.parameters = parameters;
		this.mapData = mapShareData;
		this.reduceData = redShareData;

	}

	public MapReduceJob getMrJob() {
		return mrJob;
	}

	public void setMrJob(MapReduceJob job) {
		this.mrJob = job;
	}

	@Override
	public ExecutionStream getMapStream() {

		return new ExecutionStream(
				 new Components(new StreamComponent[]{
					 new StreamComponent(){
						{
							id = "0";
							componentId = "pdf_map";
							moduleId = "lta";
							// PDFPlan.this is needed because inside the anonymous StreamComponent
							// initializer the bare name parameters refers to the component's own
							// field.
							parameters = PDFPlan.this.parameters;
						}
					 }
				 }),

				 new DataConnections()
				 	.connect("0", "application"),
				 null
			);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream(
				new Components(new StreamComponent[]{
						new StreamComponent(){
							{
								id = "0";
								componentId = "pdf_reduce";
								moduleId = "lta";
								// Same Parameters object as the map component gets, so both phases
								// see identical settings.
								parameters = PDFPlan.this.parameters;
							}
						 }
					}),
				new DataConnections()
					.connect("0", "application"),
				null
			);
	}

	@Override
	public void setProperties(Properties props) {

		log.info("Properties:"+props);

		// Stored as given after being logged; null is accepted.
		this.properties = props;
	}

	/**
	 * null gives the framework no mapper-count hint; getNumReducersHint does the same for
	 * reducers.
	 */
	public Integer getNumMappersHint() {

		return null;
	}

	public Integer getNumReducersHint() {

		return null;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// Channel name differs from the mapper channel, so the two shared objects travel
		// separately.
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel",reduceData);
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		// Names the same module and component as the reduce stream above, pairing the reducer
		// shared data with "pdf_reduce".
		return new ComponentId(){
			@Override
			public String getModuleId() {
				return "lta";
			}

			@Override
			public String getComponentId() {
				return "pdf_reduce";
			}
		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {

		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel",mapData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Mirrors the map stream's module and component so the mapper shared data is paired with
		// "pdf_map".
		return new ComponentId(){
			@Override
			public String getModuleId() {
				return "lta";
			}

			@Override
			public String getComponentId() {
				return "pdf_map";
			}
		};
	}

}
