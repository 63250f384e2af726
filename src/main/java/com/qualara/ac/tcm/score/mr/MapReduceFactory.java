/*
 * Chooses what each map or reduce task emits from the job type in the settings. Map tasks get both
 * a record output and a container output: re-estimate does its work through the container output
 * and gets a fit record channel built without arguments, while forecast, fit and output produce
 * records with an empty container channel. Reduce output exists only for forecast and fit;
 * re-estimate, output and UNKNOWN return null, and UNKNOWN also yields null for both map outputs.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;

/**
 * Factory class to generate output record/container channel of map and reduce tasks based on job type.
 * 
 */
public class MapReduceFactory {

	public static Traversable<? extends RecordChannel> createMapRecordChannelOutput(TCMScoreSettings settings, VarList varList, TargetPredictorGraph targetPredictGraph, RecordChannel inputRecordChannel, RecordChannel sharedData, RecordChannel instructions, ReadableContainer tcmxmlCon , VarList builtModelVarList) {

		Traversable<? extends RecordChannel> result = null;
		
		VarList outputVarList = null;

		// A null job type makes the switch throw NullPointerException; UNKNOWN reaches default and
		// yields null.
		MRJobType jobType = settings.getCurJobType();

		switch (jobType) {
			case RE_ESTIMATE :
				result = OutRecordChannelFactory.createFitMapOutChannel();
				break;
			case FORECAST:
				result = OutRecordChannelFactory.createForecastMapOutChannle(settings, varList, targetPredictGraph, inputRecordChannel, sharedData, instructions, tcmxmlCon, builtModelVarList);
				break;
			case FIT:
				// Fit and output build their output variable list from the settings and input list
				// before the channel is created.
				outputVarList = TCMScoreUtils.createOutputVarList(settings, varList);
				result = OutRecordChannelFactory.createFitMapOutChannel(settings, varList, outputVarList, inputRecordChannel, sharedData, instructions, tcmxmlCon,builtModelVarList);
				break;
			case OUTPUT:
				outputVarList = TCMScoreUtils.createOutputVarList(settings, varList);
				result = OutRecordChannelFactory.createOutputChannle(settings, varList, builtModelVarList, outputVarList, inputRecordChannel, sharedData, instructions);
				break;
			default:
				result = null;
				break;
		}

		return result;
	}

	public static ContainerChannel createMapContainerChannelOutput(TCMScoreSettings settings, ComponentContext context, VarList inputDataVarList, VarList builtModelVarList,  RecordChannel inputRecordChannel, RecordChannel instructions, ReadableContainer tcmxmlCon, ReadableContainer tsdpCon) {
		ContainerChannel result = null;
		
		
		MRJobType jobType = settings.getCurJobType();

		switch (jobType) {
			case RE_ESTIMATE :
				// Re-estimation runs inside this call, before the channel is returned, so it
				// happens once per call to this method.
				result = OutContainerChannelFactory.createReestimateMapContainChannelOutput(settings,context, inputDataVarList,builtModelVarList, inputRecordChannel, instructions, tcmxmlCon, tsdpCon);
				break;
			case FORECAST:
				// Forecast, fit and output write no containers; the empty channel's iterator
				// reports no elements.
				result = OutContainerChannelFactory.outputEmptyContainer();
				break;
			case FIT:
				result = OutContainerChannelFactory.outputEmptyContainer();
				break;
			case OUTPUT:
				result = OutContainerChannelFactory.outputEmptyContainer();
				break;
			default:
				break;
		}

		return result;
	}

	

	public static Traversable<? extends RecordChannel> createReduceOutput(TCMScoreSettings settings, VarList inputVarList, RecordChannel inputRecordChannel, TCMScoreSharedData sharedData, TargetPredictorGraph targetPredictGraph, ReadableContainer tcmxmlCon, VarList builtModelVarList) {

		Traversable<? extends RecordChannel> result = null;

		MRJobType jobType = settings.getCurJobType();
		VarList outputVarList = null;

		switch (jobType) {
			case FORECAST :
				outputVarList = TCMScoreUtils.createOutputVarList(settings, inputVarList);
				// Reduce channels take a TCMScoreSharedData object, where the map side takes the
				// shared data as a RecordChannel.
				result = OutRecordChannelFactory.createForecastReduceOutChannle(settings, inputVarList, targetPredictGraph, inputRecordChannel, sharedData, tcmxmlCon, builtModelVarList);
				break;
			case FIT :
				outputVarList = TCMScoreUtils.createOutputVarList(settings, inputVarList);
				result = OutRecordChannelFactory.createFitReduceOutputChannle(settings, inputVarList, outputVarList, inputRecordChannel, sharedData, tcmxmlCon, builtModelVarList);
				break;
			// Output jobs produce no reduce records, so result stays null.
			case OUTPUT :
				break;
			default:
				result = null;
				break;
		}

		return result;
	}

}
