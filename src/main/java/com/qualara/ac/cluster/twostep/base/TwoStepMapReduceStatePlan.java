/*
 * Extends the reducer-state plan with data shared with the mapper. The object given at
 * construction is serialized on request under the channel name mapSharedDataChannel and routed to
 * the cluster module's twostep_mapper component.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class TwoStepMapReduceStatePlan extends TwoStepReduceStatePlan implements MapperSharedData {
	private ACSerializable mapSharedData;

	public TwoStepMapReduceStatePlan(Parameters parameters, ACSerializable mapSharedData, ACSerializable redSharedData) {
		super(parameters, redSharedData);
		this.mapSharedData = mapSharedData;
	}

	public Tuple2<String, InputStream> getMapperSharedData() {
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	/**
	 * Each call returns a new anonymous ComponentId whose module and component ids come from
	 * TwoStepConsts, so the target follows any change to those constants.
	 */
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			public String getModuleId() {
				return TwoStepConsts.MODULE_ID;
			}
			public String getComponentId() {
				return TwoStepConsts.MAPPER_COMPONENT_ID;
			}
		};
	}

}
