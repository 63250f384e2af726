/*
 * Describes a data-parallel job for the sampling component: one "mapper" instance runs in the map
 * phase and one "reducer" instance runs in the reduce phase. Both come from the "mrsampling"
 * module and receive the same parameter set from the settings. The plan asks for a single reducer
 * and leaves the mapper count to the director port. It ships the data model as XML to the reducer
 * named by TARGET.
 */
package com.qualara.ac.mrsampling;

import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SamplingPlan implements DataParallelPlan, JobDimension, ReducerSharedData
{
	/** Standard logger of the component */
	private static Logger	log	= Logger.getLogger(SamplingPlan.class);

	/**
	 * Names the same module and component as the reduce stream, so the shared data model reaches
	 * that reducer.
	 */
	private static ComponentId TARGET = new ComponentId()
	{
		@Override
		public String getModuleId()
		{
			return "mrsampling";
		}

		@Override
		public String getComponentId()
		{
			return "reducer";
		}
	};

	private MRSamplingSettings settings;
	private DataModel dataModel;

	public SamplingPlan(
		MRSamplingSettings settings,
		DataModel dataModel)
	{
		this.settings = settings;
		this.dataModel = dataModel;
	}

	@Override
	public ExecutionStream getMapStream()
	{
		// The single stream component has the local id "0", and the connection links it to
		// "application".
		return new ExecutionStream(
			new Components(new StreamComponent[]
			{
				new StreamComponent()
				{{
					id = "0";
					componentId = "mapper";
					moduleId = "mrsampling";
					parameters = settings.getParameters();
				}}
			}),
			new DataConnections()
				.connect("0", "application")
			,
			null);
	}

	/**
	 * Mirrors the map stream with only the component id changed, so both phases read identical
	 * parameters.
	 */
	@Override
	public ExecutionStream getReduceStream()
	{
		return new ExecutionStream(
			new Components(new StreamComponent[]
			{
				new StreamComponent()
				{{
					id = "0";
					componentId = "reducer";
					moduleId = "mrsampling";
					parameters = settings.getParameters();
				}}
			}),
			new DataConnections()
				.connect("0", "application")
			,
			null);
	}
	
	/** 
	 * A hint for the number of mappers. Returning <code>null</code> means the
	 * director port should determine the number of mappers. 
	 * */
	@Override
	public Integer getNumMappersHint()
	{
		return null;
	}

	/**
	 * A hint for the number of reducers. The component executes on a
	 * single reducer, so this returns 1.
	 */
	@Override
	public Integer getNumReducersHint()
	{
		return 1;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData()
	{
		// The model is serialized on every call, so each call returns a fresh stream over the
		// current model.
		String dmStr = dataModel.toXmlString();
		try
		{
			// The key "dataModel" labels the shared data for the reducer, and the XML is encoded
			// as UTF-8 bytes.
			return new Tuple2<String, InputStream>("dataModel", new ByteArrayInputStream(dmStr.getBytes("UTF-8")));
		}
		catch (UnsupportedEncodingException e)
		{
			if (log.isEnabledFor(Level.ERROR))
				log.error("Cannot write data model", e);

			// Returns null after logging when encoding fails, so the caller receives no shared
			// data.
			return null;
		}
	}

	@Override
	public ComponentId getReducerTargetComponent()
	{
		return TARGET;
	}

}
