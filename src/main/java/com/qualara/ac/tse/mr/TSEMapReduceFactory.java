/*
 * Dispatches on the MR job type in three places: building the driver-side plan, producing a map
 * task's output, and producing a reduce task's output. createExecutionPlan records the job type as
 * the string parameter "mrJob". createReduceOutput reads that parameter back to choose its branch,
 * while createMapOutput gets the job type by parsing the parameters into TSESettings. Both output
 * methods wrap a single channel in a Traversable. Job types without a branch give a null plan or a
 * null channel.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tse.base.TSERecordFilter;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.cluster.FeatsPrepStats;
import com.qualara.ac.tse.settings.MRJobType;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;

/**
 * Class that helps in creating execution plan for ACMapReduce algorithm
 */
public class TSEMapReduceFactory {
	public static DataParallelPlan createExecutionPlan(MRJobType jobType,
			MutableParameters parameters, TSESettings settings,
			MutableParameters algoParams,
			ACSerializable sharedDataForMap,
			ACSerializable sharedDataForMap2,
			ACSerializable sharedDataForReduce,
			ContainerChannel clusterPMMLContainer,
			ContainerChannel tsdpContainer) {
		DataParallelPlan execPlan = null;
		// Set before the plan is built so the parameters handed to the tasks name the job;
		// createReduceOutput turns it back with Enum.valueOf, which needs this string to be the
		// constant's name.
		parameters.setParameter(Parameter.makeStringParam("mrJob",
				jobType.toString()));
		switch (jobType) {
		case SERIES_COLLECT:
			execPlan = new SeriesCollectMRPlan(parameters, settings);
			break;

		case NORM_FEATURES:
			execPlan = new FeatsPrepMRPlan(parameters, settings);
			break;

		case CLUSTER:
			// Clustering takes sharedDataForMap2 as its map shared data; sharedDataForMap is not
			// passed to this plan.
			execPlan = new TwoStepClusterMRPlan(parameters, settings,
					algoParams, sharedDataForMap2, sharedDataForReduce);
			break;

		case REPRESENTS_SELECT:
			// Representative selection gets all three shared data objects, plus the PMML container
			// that TSEUtility extracts from the cluster model channel.
			execPlan = new RepSeriesSelectMRPlan(parameters, settings,
					sharedDataForMap, sharedDataForMap2,
					sharedDataForReduce,
					TSEUtility.getPMMLContainer(clusterPMMLContainer));
			break;

		case UNIVARIATE:
			execPlan = new UnivariateStatisticsPlan(parameters, settings,
					tsdpContainer);
			break;

		// Any job type not listed above gets a null plan.
		default:
			execPlan = null;
		}

		return execPlan;
	}

	/* Create the map output record channels */
	public static Traversable<? extends RecordChannel> createMapOutput(
			RecordChannel inputRecordChannel, RecordChannel sharedData,
			MutableParameters parameters, boolean isFeatureGen) {
		RecordChannel result = null;

		// The variable list is built from the input's data model so the settings can be parsed and
		// validated; the job type then comes from those settings.
		VarList varList = VarListHelper.createVarList(
				inputRecordChannel.getDataModel(), parameters);
		TSESettings settings = new TSESettings();
		settings.parseAndValidateParams(parameters, varList, null);

		MRJobType jobType = settings.getMrJobType();
		switch (jobType) {
		case SERIES_COLLECT:
			result = OutRecordChannelFactory.createSeriesCollectOutChannel(
					inputRecordChannel, settings);
			break;

		case NORM_FEATURES:
			// Cluster features are generated without shared data. Statistics are accumulated over
			// all of them in this task, and the statistics object itself is emitted as a custom
			// channel for the reduce side to merge.
			RecordChannel featureChannels = OutRecordChannelFactory
					.createClusterFeaturesOutChannel(inputRecordChannel, null,
							settings, false);
			FeatsPrepStats normStat = new FeatsPrepStats();
			normStat.processRecordIterator(featureChannels.getRecordIterator());
			result = RecordChannelHelper.generateCustomRecordChannel(
					"mapResultsChannel", "a", normStat);
			break;

			
		case CLUSTER:
			// Clustering features need the shared data; without it the task fails with
			// INTERNAL_ERROR.
			if (sharedData == null) {
				// Normalized options not available
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			result = OutRecordChannelFactory.createClusterFeaturesOutChannel(
					inputRecordChannel, sharedData, settings, false);
			break;
			
		case REPRESENTS_SELECT:
			if (sharedData == null) {
				// CE Model not available
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			// isFeatureGen selects between generating cluster features, with the last argument
			// true, and the selection map channel, which consumes the shared data directly.
			if (isFeatureGen) {
				result = OutRecordChannelFactory.createClusterFeaturesOutChannel(
						inputRecordChannel, sharedData, settings, true);
			} else {
				result = OutRecordChannelFactory.createRepSeriesSelectMapChannel(
					inputRecordChannel, settings, sharedData);
			}
			break;

		case BIVARIATE:
			// One result object is updated with every series from the filtered iterator, the
			// filter being built from the settings' CCF series ID list, and it is then emitted
			// whole as a custom channel.
			CCFAndUnivariateResult correlation = new CCFAndUnivariateResult(
					settings);
			TSERecordFilter filter = new TSERecordFilter(varList, settings,
					settings.getSeriesIDListForCCF());
			SeriesRecordIterator seriesRecordItrator = new SeriesRecordIterator(
					inputRecordChannel.getRecordIterator(), settings, filter);

			while (seriesRecordItrator.hasNext()) {
				correlation.update(seriesRecordItrator.next());
			}

			result = RecordChannelHelper.generateCustomRecordChannel(
					"mapResultsChannel", "a", correlation);
			break;

		default:
			result = null;
		}

		// Always a one-element array, whose element is null for unhandled job types.
		return AFUtils.toTraversable(new RecordChannel[]{result});
	}

	/* Create the reduce output record channels */
	public static Traversable<? extends RecordChannel> createReduceOutput(
			RecordChannel inputRecordChannel, RecordChannel sharedData,
			MutableParameters parameters) {
		RecordChannel result = null;
		ParamParser parser = ParamParser.getParser(parameters);
		// Enum.valueOf throws if "mrJob" is missing or does not name an MRJobType constant, so
		// createExecutionPlan must have set it.
		MRJobType jobType = Enum.valueOf(MRJobType.class,
				parser.getString("mrJob"));
		switch (jobType) {
		case NORM_FEATURES:
			FeatsPrepStats normStat = new FeatsPrepStats();
			// Merges the partial statistics that every map task emitted in its NORM_FEATURES
			// branch.
			normStat.mergeMapResults(inputRecordChannel.getRecordIterator());
			result = RecordChannelHelper.generateCustomRecordChannel(
					"mapResultsChannel", "a", normStat);
			break;

		case REPRESENTS_SELECT:
			// The shared channel is deserialized into a RepresentSelectSharedData, and its
			// variable list is the one used to validate the settings here.
			RepresentSelectSharedData sharedObject = ComponentUtils.readObject(
					RepresentSelectSharedData.class, sharedData);
			TSESettings settings = new TSESettings();
			settings.parseAndValidateParams(parameters,
					sharedObject.getVarList(), null);
			result = OutRecordChannelFactory.createRepSeriesSelectRedChannel(
					inputRecordChannel, settings, sharedObject);
			break;
			
		default:
			// Only NORM_FEATURES and REPRESENTS_SELECT have reduce logic; every other type yields
			// a null channel.
			result = null;
		}

		return AFUtils.toTraversable(new RecordChannel[]{result});
	}
}
