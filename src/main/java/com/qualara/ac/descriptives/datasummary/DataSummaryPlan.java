/*
 * Describes a descriptives job whose reducer goes to a fixed target component and receives one
 * serialized object as shared data. The constructor passes the parameters to DEPlan and keeps that
 * object, and getReducerSharedData later packages it under a fixed channel name.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.DEPlan;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

/**
 * Data Summary plan
 */
public class DataSummaryPlan extends DEPlan implements ReducerSharedData{

	/**
	 * Reducer shared data
	 */
	private ACSerializable redSharedData;
	
	
	@Override
	public ComponentId getReducerTargetComponent() {
		// Each call builds a new anonymous ComponentId whose two fixed strings name the target
		// module and component.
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

	
	/**
	 * Constructor
	 * 
	 * @param pars
	 * @param redSharedData
	 */
	public DataSummaryPlan(MutableParameters pars, ACSerializable redSharedData) {
		super(pars);
		this.redSharedData = redSharedData;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		return DEUtility.generateSharedData("redSharedDataChannel", redSharedData);
	}

}
