/*
 * Plan for the basic data summary that sends its reducer stage to the "descriptives_reducer"
 * component of the "descriptives" module. The plan also passes the serializable object given to
 * its constructor to that stage as shared data.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.DEPlan;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class BasicDataSummaryPlan extends DEPlan implements ReducerSharedData {
	
	/**
	 * This object is held from construction and is serialized only when getReducerSharedData is
	 * called.
	 */
	private ACSerializable redSharedData;

	@Override
	public ComponentId getReducerTargetComponent() {
		// A new anonymous ComponentId is built on each call, and it always names the same module
		// and component.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "descriptives";
			}
			@Override
			public String getComponentId() {
				return "descriptives_reducer";
			}	
		};
	}
	
	public BasicDataSummaryPlan(final MutableParameters pars, final ACSerializable redSharedData) {
		super(pars);
		this.redSharedData = redSharedData;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// The object is sent on the "redSharedDataChannel" channel, so the receiving side must
		// read from a channel with that same name.
		return DEUtility.generateSharedData("redSharedDataChannel", redSharedData);
	}
}
