package com.qualara.ac.sdc.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.base.SDCUtils;
import com.qualara.ac.sdc.mergefields.MapOutputRecordIterator;
import com.qualara.ac.sdc.mergefields.RedOutputRecordIterator;
import com.qualara.ac.sdc.output.MergedFieldsResult;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;

/**
 * Builds the output channels for the merging job. Records are read lazily, each time an iterator
 * is requested from the returned channel.
 */
public class OutRecordChannelFactory {
	/**
	 * Create map results output channel
	 * @param inputRecordChannel input records
	 * @param settings SDC settings
	 * @param varList variables list
	 * @param mfResult merged fields result
	 * @return map output channel
	 */
	public static Traversable<? extends RecordChannel> createMapOutput(final RecordChannel inputRecordChannel, final SDCSettings settings,
	        final VarList varList, final MergedFieldsResult mfResult) {
		// The data model comes from the settings, variable list and merged fields result, not from
		// the input channel, so it describes the map output layout.
		RecordChannel outputRecordChannel = new CustomRecordChannel() {
			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Each call opens a new iterator over the input, so the channel can be traversed
				// more than once.
				return new MapOutputRecordIterator(inputRecordChannel.getRecordIterator(), settings, varList, mfResult);
			}

			@Override
			public DataModel getDataModel() {
				return SDCUtils.createMapOutputDataModel(settings, varList, mfResult);
			}
		};
		return AFUtils.<RecordChannel> toTraversable(outputRecordChannel);
	}

	/**
	 * Create reduce results output channel
	 * @param inputRecordChannel input records
	 * @param settings SDC settings
	 * @param varList variables list
	 * @param mfResult merged fields result
	 * @return reduce output channel
	 */
	public static Traversable<? extends RecordChannel> createReduceOutput(final RecordChannel inputRecordChannel, final SDCSettings settings,
	        final VarList varList, final MergedFieldsResult mfResult) {
		RecordChannel recordChannel = new RecordChannel() {
			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// The merged fields result is not passed to the iterator; it is used only to build
				// the output data model.
				return new RedOutputRecordIterator(inputRecordChannel.getRecordIterator(), settings, varList);
			}

			@Override
			public DataModel getDataModel() {
				return SDCUtils.createOutputDataModel(settings, varList, mfResult);
			}
		};
		return AFUtils.<RecordChannel> toTraversable(recordChannel);
	}
}
