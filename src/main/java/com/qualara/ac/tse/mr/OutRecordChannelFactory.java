/*
 * Static factories that wrap an input record channel in an output channel for one TSE stage:
 * series filtering, cluster feature generation, and the map and reduce sides of representative
 * series selection. Each channel builds its output in getRecordIterator from the input channel and
 * the settings. Shared data, where used, is read once when the factory is called.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.tse.cluster.FeatsPrepStats;
import com.qualara.ac.tse.cluster.FeaturesFilter;
import com.qualara.ac.tse.cluster.FeaturesGenerator;
import com.qualara.ac.tse.cluster.FeaturesMeanVariance;
import com.qualara.ac.tse.cluster.RepresentSeriesSelection;
import com.qualara.ac.tse.seriescollect.SeriesFilterRecordIterator;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;

import java.util.List;

public class OutRecordChannelFactory {
	
	/**
	 * Each iterator request wraps a fresh input iterator in the series filter, and the data model
	 * is passed through from the input unchanged.
	 */
	public static RecordChannel createSeriesCollectOutChannel(final RecordChannel inRecordChannel, final TSESettings settings) {
		return new CustomRecordChannel() {
			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new SeriesFilterRecordIterator(inRecordChannel.getRecordIterator(), settings); 
			}

			@Override
			public DataModel getDataModel() {
				return inRecordChannel.getDataModel();
			}
		};
	}
	
	public static RecordChannel createClusterFeaturesOutChannel(final RecordChannel inRecordChannel,
			final RecordChannel sharedChannel, final TSESettings settings, final boolean includeInputRecord) {
		final FeaturesFilter filter;
		final List<FeaturesMeanVariance> meanVarList;
		
		// Without a shared channel, the generator gets a null filter and a null mean/variance
		// list.
		if (sharedChannel != null) {
			FeatsPrepStats normStat = ComponentUtils.readObject(FeatsPrepStats.class, sharedChannel);
			filter = new FeaturesFilter(normStat.getUsedFeatureList());
			meanVarList = normStat.getFeatMeanVariance();
		} else {
			filter = null;
			meanVarList = null;
		}
		
		// The generator built with the channel serves both getDataModel and the first iteration.
		// Later getRecordIterator calls build a new one over a fresh input iterator, so the
		// channel can be read again.
		return new RecordChannel() {
			private FeaturesGenerator recordIt = new FeaturesGenerator(
					inRecordChannel.getRecordIterator(),
					inRecordChannel.getDataModel(),
					settings, includeInputRecord, filter, meanVarList);
			private boolean rewind = false;

			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				if (rewind) {
					return new FeaturesGenerator(
								inRecordChannel.getRecordIterator(),
								inRecordChannel.getDataModel(),
								settings, includeInputRecord, filter, meanVarList);
				} else {
					rewind = true;
					return recordIt;
				}
			}

			@Override
			public DataModel getDataModel() {
				return recordIt.getOutputDataModel();
			}
		};
	}
	
	public static RecordChannel createRepSeriesSelectMapChannel(final RecordChannel inRecordChannel,
			final TSESettings settings, RecordChannel sharedData) {
		
		// Read once here; every iterator request builds a new selection object from this same
		// shared data.
		final RepresentSelectSharedData sharedObject = ComponentUtils.readObject(
				RepresentSelectSharedData.class, sharedData);
		return new CustomRecordChannel() {
			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				RepresentSeriesSelection repSeriesSelct = new RepresentSeriesSelection(settings, sharedObject);
				// The whole input channel is processed before the map output iterator is returned.
				repSeriesSelct.proceedMapRecordChannel(inRecordChannel);
				return repSeriesSelct.getMapOutRecordIterator();
			}

			@Override
			public DataModel getDataModel() {
				// The output data model has an empty field list.
				return new DataModel() {{
			        this.fields = new Fields();
			    }};
			}
		};
	}

	/**
	 * Unlike the map side, this takes the shared object directly rather than reading it from a
	 * channel.
	 */
	public static RecordChannel createRepSeriesSelectRedChannel(
			final RecordChannel inRecordChannel, final TSESettings settings,
			final RepresentSelectSharedData sharedObject) {
		return new CustomRecordChannel() {
			@Override
			public String getName() {
				return "redResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				RepresentSeriesSelection repSeriesSelct = new RepresentSeriesSelection(settings, sharedObject);
				// All map results from the input are merged before the reduce output iterator is
				// handed out.
				repSeriesSelct.mergeMapResults(inRecordChannel);
				return repSeriesSelct.getReduceOutRecordIterator();
			}

			@Override
			public DataModel getDataModel() {
				return new DataModel() {{
                    this.fields = new Fields();
                }};
			}
		};
	}
}
