package com.qualara.ac.pi;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.pi.pmml.PISharedPMML;
import com.qualara.ac.pi.settings.PISettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The execution plan of PI MapReduce director
 * 
 */

public class PIMRPlan implements DataParallelPlan, MapperSharedData, JobDimension {
	private static final Logger log = LogManager.getLogger(PIMRPlan.class);

	// PMML template data in the container
	// This will be serialized and passed to the mapper 
	private PISharedPMML sharedPMML = null;
	
	// PI parameter settings
	private PISettings settings = null;
	
	/**
	 * Get the mapper execution stream
	 * 
	 * @return mapper execution stream
	 */
	@Override
	public ExecutionStream getMapStream() {
		log.debug("[pi executionplan] getMapStream()");
		return new ExecutionStream() {
			{
				components = new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "pimapper";
						moduleId = "predictorimportance";
					}
				});
				// The mapper component with id "0" is connected to the application data input.
				dataConnections = new DataConnections().connect("0", "application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	/**
	 * Get the reducer execution stream
	 * 
	 * @return reducer execution stream
	 */
	@Override
	public ExecutionStream getReduceStream() {
		log.debug("[pi executionplan] getReduceStream()");
		return new ExecutionStream() {
			{
				components = new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "pireducer";
						moduleId = "predictorimportance";
					}
				});
				dataConnections = new DataConnections().connect("0", "application");
				containerConnections = new ContainerConnections();
			}
		};
	}

	/**
	 * Get the shared data used by the mapper
	 * 
	 * @return shared data in terms of an input stream
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		log.debug("[pi executionplan] getMapperSharedData() Enter");
		// Transform sharedPMML data to byte array
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput =new DataOutputStream(outStream);
		try {
			// Throws NullPointerException if setMapperSharedData was never called or was given
			// null.
			sharedPMML.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		
		ByteArrayInputStream inputStream = new ByteArrayInputStream(outStream.toByteArray());
		// The key "MapperSharedData" has to match the channel name PIMapComponent checks for when
		// it reads the shared data.
		Tuple2<String, InputStream> mapperSharedData = new Tuple2<String, InputStream>("MapperSharedData", inputStream);
		
		log.debug("[pi] getMapperSharedData() Exit");
		return mapperSharedData;
	}

	/**
	 * Get the mapper
	 * 
	 * @return the mapper component
	 */
	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "predictorimportance";
			}

			@Override
			public String getComponentId() {
				return "pimapper";
			}
		};
	}

	/**
	 * Set shared data used by the mapper
	 */
	public void setMapperSharedData(ACSerializable ser) {
		log.debug("[pi executionplan] setMapperSharedData()");
		// The cast throws ClassCastException for any ACSerializable that is not a PISharedPMML.
		sharedPMML = (PISharedPMML)ser;
		
	}

	/**
	 * Set input parameters
	 */
	public void setInputSettings(PISettings settings) {
		this.settings = settings;
	}

	/**
	 * Get the number of mappers
	 * 
	 * @return number of mappers
	 */
	@Override
	public Integer getNumMappersHint() {
		log.debug("[pi executionplan] getNumMappersHint()");
		if (null != settings) {
			int hint = settings.getNumOfMappers();
			// -1 means no hint, so the framework chooses the number of mappers.
			if (hint == -1) {
				return null;
			} else {
				return hint;
			}
		}
		return null;
	}

	/**
	 * Get the number of reducers
	 * 
	 * @return number of reducers
	 */
	@Override
	public Integer getNumReducersHint() {
		log.debug("[pi executionplan] getNumReducersHint()");
		// Always one reducer, so the director gets exactly one reduce result.
		return 1;
	}

}
