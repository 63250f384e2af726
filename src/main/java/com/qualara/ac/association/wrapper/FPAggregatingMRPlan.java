/*
 * Reuses an FP-growth plan's parameters and mapper and reducer shared data, and adds one input
 * source that always reports iteration 1.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPAggregatingMRPlan extends FPGrowthMRPlan implements IterationDataPointer {

	
	private static final Logger log = LogManager.getLogger(FPAggregatingMRPlan.class);
	
	/**
	 * Takes over the given plan's parameters and shared-data references through the parent copy
	 * constructor.
	 */
	public FPAggregatingMRPlan(FPGrowthMRPlan plan) {
		super(plan);
	}
	
	
	@Override
	public Source [] readDataFromInputs() {
		return new Source [] { 
				new IterationSource() {
					@Override
					public int get() {
						return 1;
					}
				}
		};
	}

	
}
