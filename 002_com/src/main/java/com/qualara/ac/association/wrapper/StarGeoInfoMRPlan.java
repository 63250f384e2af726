/*
 * Describes a one-pass map-reduce job for geographic info collection: the map stage runs the star
 * mapper component and the reduce stage the star reducer, each given the parameters passed to the
 * constructor. A mapper state set before the job is handed to the shared-data generator under the
 * channel name mapSharedDataChannel, which the map component looks for among its inputs. The
 * reducer count is fixed at one, and no mapper count is suggested.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.association.mapreduce.GeoInfoMapperState;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Star GeoInfoCollection Mapreduce Plan.
 */
public class StarGeoInfoMRPlan implements DataParallelPlan, MapperSharedData, JobDimension
{
	private static final Logger log = Logger.getLogger(StarGeoInfoMRPlan.class);
	private Parameters parameters = null;
	/**
	 * Stays null until setMappperState is called; getMapperSharedData passes whatever is held at
	 * the moment it runs.
	 */
	private GeoInfoMapperState mapState = null;
	
	public StarGeoInfoMRPlan (Parameters parameters)
	{
		this.parameters = parameters;
	}
	
	@Override
	public ExecutionStream getMapStream() 
	{
		log.debug("[star stargeomrplan] getMapStream()");
		return new ExecutionStream(){
			{
				// Instance initializers fill the stream's fields. The right-hand parameters is
				// qualified with the outer class because inside the anonymous StreamComponent the
				// bare name means the component's own field, which would only be assigned to
				// itself.
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_MAPPER;
						moduleId = StarConstants.MODULEID;
						parameters = StarGeoInfoMRPlan.this.parameters;
					}
				});
				dataConnections = new DataConnections().connect("0", "application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	@Override
	public ExecutionStream getReduceStream() 
	{
		log.debug("[star stargeomrplan] getReduceStream()");
		return new ExecutionStream(){
			{
				components = new Components(new StreamComponent() {
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_REDUCER;
						moduleId = StarConstants.MODULEID;
						parameters = StarGeoInfoMRPlan.this.parameters;
					}
				});
				dataConnections = new DataConnections().connect("0", "application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() 
	{
		// This name must match the one StarMapComponent checks in setInputData, where the first
		// field of that channel's first record is read as opaque shared bytes.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapState);
	}
	
	@Override
	public ComponentId getMapperTargetComponent() 
	{
		return new ComponentId(){
			public String getModuleId() 
			{
				return StarConstants.MODULEID;
			}
			public String getComponentId() 
			{
				return StarConstants.COMPONENTID_MAPPER;
			}
		};
	}
	
	@Override
	public Integer getNumMappersHint() 
	{
		return null;
	}
	
	@Override
	public Integer getNumReducersHint()
	{
		return 1;
	}

	public void setMappperState(GeoInfoMapperState mapState)
	{
		this.mapState = mapState;
	}
}
