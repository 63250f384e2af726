/*
 * Adds reducer shared data to the base plan. The object given at construction is serialized on
 * request through ACMapReduceUtils under the channel name redSharedDataChannel, with the cluster
 * module's twostep_reducer component as the target. The map-reduce subclass adds the mapper side
 * in the same way.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class TwoStepReduceStatePlan extends TwoStepPlan implements ReducerSharedData {
	private ACSerializable redSharedData;

	public TwoStepReduceStatePlan(Parameters parameters, ACSerializable redSharedData) {
		super(parameters);
		this.redSharedData = redSharedData;
	}

	public Tuple2<String, InputStream> getReducerSharedData() {
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

	public ComponentId getReducerTargetComponent() {
		return new ComponentId() {
			public String getModuleId() {
				return TwoStepConsts.MODULE_ID;
			}
			public String getComponentId() {
				return TwoStepConsts.REDUCER_COMPONENT_ID;
			}
		};
	}

}
