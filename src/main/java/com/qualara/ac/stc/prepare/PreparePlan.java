/*
 * Describes the prepare step as a data-parallel job: the map stream runs one "stc_mapper"
 * component and the reduce stream runs one "stc_reducer" component, both in module "stc" and both
 * given the parameters passed to the constructor. An optional shared object is serialized onto
 * "mapSharedDataChannel" for the mappers. The framework's job properties may then raise or lower
 * the map and reduce parallel task limits.
 */
package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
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
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PreparePlan implements DataParallelPlan, 
									MapperSharedData, 
									JobDimension,
									JobAware{
	private static Logger log = LogManager.getLogger(PreparePlan.class);

	protected Properties properties;

	/**
	 * Max number of parallel map jobs, <br>
	 * configured via max.map.parallel.tasks property <br>
	 * default - 1
	 */
	protected int maxMapCapacity = 1;

	/**
	 * Max number of parallel reduce jobs, <br>
	 * configured via max.reduce.parallel.tasks property <br>
	 * default - 1
	 */
	protected int maxReduceCapacity = 1;
	

	/**
	 * Parameters for the launcher to be sent to the mapper.
	 */
	protected Parameters parameters = null;

	/**
	 * Convenience, in case there is stuff to put in mapSharedData.
	 */
	protected ACSerializable mapSharedData = null;
	protected boolean fromGeoData = false;

	public PreparePlan(MutableParameters pars, ACSerializable mapSharedData, boolean fromGeoData) {
		parameters = pars;
		this.mapSharedData = mapSharedData;
		this.fromGeoData = fromGeoData;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// With no shared object set, null is returned and no shared data channel is produced.
		if (null == mapSharedData)
			return null;
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Names the same module and component as the single component in getMapStream.
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "stc";
			}

			@Override
			public String getComponentId() {
				return "stc_mapper";
			}
		};
	}

	@Override
	public ExecutionStream getMapStream() {
		// The stream holds one component, id "0", whose output is connected to "application".
		return new ExecutionStream(
				"MAP",
				new Components(new StreamComponent[] { new StreamComponent() {
					{
						id = "0";
						componentId = "stc_mapper";
						moduleId = "stc";
						// The qualified this is needed because inside the anonymous
						// StreamComponent a bare parameters would refer to the component's own
						// field.
						this.parameters = PreparePlan.this.parameters;
					}
				} }),
				new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		// Built like the map stream, with the reducer component in place of the mapper.
		return new ExecutionStream(
				"REDUCE",
				new Components(new StreamComponent[] { new StreamComponent() {

					{
						id = "0";
						componentId = "stc_reducer";
						moduleId = "stc";

						this.parameters = PreparePlan.this.parameters;
					}

				} }),
				new DataConnections().connect("0", "application"), null);
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
		properties = props;
		// Null properties leave both limits at 1; each key overrides its limit only when
		// getIntProperty returns a non-null value, so a missing key keeps the earlier value.
		if( properties != null ){
			Integer value = ACMapReduceUtils.getIntProperty( "max.map.parallel.tasks",properties);
			if( value != null ) maxMapCapacity = value;
			log.debug( "Max map capacity: "+maxMapCapacity );

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if( value != null ) maxReduceCapacity = value;
			log.debug( "Max reduce capacity: "+maxReduceCapacity );
		}
	}

	/**
	 * No hint is given for the mapper count or the reducer count.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}
}
