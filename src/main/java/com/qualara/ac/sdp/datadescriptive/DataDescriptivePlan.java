/*
 * Configures a map-reduce run whose mapper and reducer are the components "rra_mapper" and
 * "rra_reducer" in module "sdp". It also gives each side its own shared data. The two
 * ACSerializable payloads are stored at construction and passed to ACMapReduceUtils only when
 * getMapperSharedData or getReducerSharedData is called.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPPlan;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class DataDescriptivePlan extends SDPPlan implements MapperSharedData, ReducerSharedData {

	@Override
	public ComponentId getReducerTargetComponent() {
		// Each call builds a new anonymous ComponentId whose component id repeats the reducer name
		// given to the superclass constructor, so a rename must change both places.
		return new ComponentId() {
	
			@Override
			public String getModuleId() {
				return "sdp";
			}
	
			@Override
			public String getComponentId() {
				return "rra_reducer";
			}
		};
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			
			@Override
			public String getModuleId() {
				return "sdp";
			}
			
			@Override
			public String getComponentId() {
				return "rra_mapper";
			}
		};
	}

	/**
	 * Held as given and handed to ACMapReduceUtils.generateSharedData on every shared-data
	 * request.
	 */
	private ACSerializable mapSharedData;
	private ACSerializable redSharedData;
	
	public DataDescriptivePlan(MutableParameters pars, ACSerializable mapSharedData, ACSerializable redSharedData) {
		super(pars, "rra_mapper", "rra_reducer");
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
    }
	
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// The returned pair of a String and an InputStream is built from the fixed channel name
		// and redSharedData; the mapper side uses a different channel name.
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}
}
