/*
 * Turns a job-name string into the map-reduce pieces for the descriptives jobs: a mapper, a
 * reducer, an optional finalizer and an execution plan. Each method compares the name against a
 * fixed set of names and returns null when none matches; a null name throws NullPointerException
 * at the first equals call. For every recognized job the same class serves as both mapper and
 * reducer, and only the four multiKey jobs get a finalizer. Plans come from the MutableParameters
 * overloads, which also record the job name in the parameters.
 */
package com.qualara.ac.descriptives.mapred;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.descriptives.base.DEPlan;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.basicdatasummary.BasicDataSummary;
import com.qualara.ac.descriptives.basicdatasummary.BasicDataSummaryPlan;
import com.qualara.ac.descriptives.basicdatasummary.MultiKeyBasicDataSummary;
import com.qualara.ac.descriptives.basicdatasummary.MultiKeyBasicDataSummaryPlan;
import com.qualara.ac.descriptives.datadescriptive.DataDescriptive;
import com.qualara.ac.descriptives.datadescriptive.DataDescriptivePlan;
import com.qualara.ac.descriptives.datadescriptive.MultiKeyDataDescriptive;
import com.qualara.ac.descriptives.datadescriptive.MultiKeyDataDescriptivePlan;
import com.qualara.ac.descriptives.datasummary.DataSummaries;
import com.qualara.ac.descriptives.datasummary.DataSummary;
import com.qualara.ac.descriptives.datasummary.DataSummaryPlan;
import com.qualara.ac.descriptives.datasummary.MultiKeyDataSummaryPlan;
import com.qualara.ac.descriptives.selectionstrategy.MultiKeySelectionStrategy;
import com.qualara.ac.descriptives.selectionstrategy.SelectionStrategy;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

public class DEMapReduceFactory implements MapReduceFactory{

	@Override
	public Mapper createMapper(String jobName) {
		Mapper mapper = null;
		if (jobName.equals("multiKeyDataSum")) {
			mapper = new DataSummaries();
		} else if (jobName.equals("dataSum")) {
			mapper = new DataSummary();
		} else if (jobName.equals("dataDes")) {
			mapper = new DataDescriptive();
		} else if (jobName.equals("selStrategy")) {
			mapper = new SelectionStrategy();
		} else if (jobName.equals("multiKeyDataDes")) {
			mapper = new MultiKeyDataDescriptive();
		} else if (jobName.equals("multiKeySelStrategy")) {
			mapper = new MultiKeySelectionStrategy();
		} else if (jobName.equals("basicDataSum")) {
			mapper = new BasicDataSummary();
		} else if (jobName.equals("multiKeyBasicDataSum")){
			mapper = new MultiKeyBasicDataSummary();
		}
		return mapper;
	}

	@Override
	public Reducer createReducer(String jobName) {
		Reducer reducer = null;
		if (jobName.equals("multiKeyDataSum")) {
			reducer = new DataSummaries();
		} else if (jobName.equals("dataSum")) {
			reducer = new DataSummary();
		} else if (jobName.equals("dataDes")) {
			reducer = new DataDescriptive();
		} else if (jobName.equals("selStrategy")) {
			reducer = new SelectionStrategy();
		} else if (jobName.equals("multiKeyDataDes")) {
			reducer = new MultiKeyDataDescriptive();
		} else if (jobName.equals("multiKeySelStrategy")) {
			reducer = new MultiKeySelectionStrategy();
		} else if (jobName.equals("basicDataSum")) {
			reducer = new BasicDataSummary();
		}  else if (jobName.equals("multiKeyBasicDataSum")){
			reducer = new MultiKeyBasicDataSummary();
		}
		return reducer;
	}

	@Override
	public Finalizer createFinalizer(String jobName) {
		Finalizer finalizer = null;
		if (jobName.equals("multiKeyDataSum")) {
			finalizer = new DataSummaries();
		} else if (jobName.equals("multiKeyDataDes")) {
			finalizer = new MultiKeyDataDescriptive();
		} else if (jobName.equals("multiKeySelStrategy")) {
			finalizer = new MultiKeySelectionStrategy();
		}  else if (jobName.equals("multiKeyBasicDataSum")){
			finalizer = new MultiKeyBasicDataSummary();
		}
		return finalizer;
	}
	
	/**
	 * Not supported in this form; plans are created by the overloads
	 * taking {@link MutableParameters}.
	 * 
	 * @return always null.
	 */
	@Override
	public ExecutionPlan createExecutionPlan(String jobName, Parameters pars, ACSerializable mapSharedData,
			ACSerializable redSharedData) {

		return null;
	}
	
	/**
	 * Builds a plan for six job names; selStrategy and multiKeySelStrategy get null here even
	 * though they have mappers and reducers, and so does any unknown name.
	 */
	public ExecutionPlan createExecutionPlan(String jobName, MutableParameters pars, ACSerializable mapSharedData,
			ACSerializable redSharedData, FieldSettings fieldSettings, StatCalcSettings statCalcSettings){
		DEPlan plan = null;
		// Writes mrJob into the caller's parameters before the name is matched, so the parameters
		// change even when no plan is returned.
		pars.setParameter(Parameter.makeStringParam("mrJob", jobName));
		if (jobName.equals("multiKeyDataSum")) {
			// Only the multiKey plans take fieldSettings, and only multiKeyDataDes also takes
			// statCalcSettings; mapSharedData reaches only the two data-descriptive plans.
			plan = new MultiKeyDataSummaryPlan(pars, redSharedData, fieldSettings);
		} else if (jobName.equals("dataSum")) {
			plan = new DataSummaryPlan(pars, redSharedData);
		} else if (jobName.equals("dataDes")) {
			plan = new DataDescriptivePlan(pars, mapSharedData, redSharedData);
		} else if (jobName.equals("multiKeyDataDes")) {
			plan = new MultiKeyDataDescriptivePlan(pars, mapSharedData, redSharedData, fieldSettings, statCalcSettings);
		} else if (jobName.equals("basicDataSum")) {
			plan = new BasicDataSummaryPlan(pars, redSharedData);
		} else if (jobName.equals("multiKeyBasicDataSum")){
			plan = new MultiKeyBasicDataSummaryPlan(pars, redSharedData, fieldSettings);
		}
		return plan;
	}
	
	public ExecutionPlan createExecutionPlan(String jobName, MutableParameters pars, ACSerializable mapSharedData,
			ACSerializable redSharedData, FieldSettings fieldSettings) {
		
		return createExecutionPlan(jobName, pars, mapSharedData, redSharedData, fieldSettings, null);
	}
}
