/*
 * Carries one serialized state object to every mapper of a data pass: the constructor stores it,
 * getMapperSharedData packs it into a stream under the mapSharedDataChannel name, and
 * getMapperTargetComponent names the linear module's linear_mapper component that receives it.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

/**
 * A data-parallel plan whose mappers all get the same state: the job's shared data, on the
 * channel the linear mapper reads.
 */
public class LinearMapStatePlan extends LinearDataPlan implements MapperSharedData {
	private ACSerializable mapSharedData;

	public LinearMapStatePlan(Parameters parameters, ACSerializable mapSharedData) {
		super(parameters);
		this.mapSharedData = mapSharedData;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// A new anonymous id is built on each call; only its module and component strings identify
		// the target.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "linear";
			}

			@Override
			public String getComponentId() {
				return "linear_mapper";
			}
		};
	}
}
