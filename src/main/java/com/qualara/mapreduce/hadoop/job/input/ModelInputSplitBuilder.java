/*
 * Turns one model location into exactly one split. The split pairs the location's PMML and stat
 * XML paths with its key and names the record reader class that will read it; the configuration is
 * not consulted.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.mapreduce.common.input.models.ModelsInputSplit;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;

/**
 * Builds models input splits for model datasets
 *
 */
public class ModelInputSplitBuilder implements InputSplitBuilder<Configuration> {
	/** {@inheritDoc} */
	@Override
	public Collection<InputSplit> getInputSplits(LocInfo locInfo, Configuration config) throws IOException,
			InterruptedException {
		List<InputSplit> splits = new ArrayList<InputSplit>();

		// The cast assumes a ModelLocInfo, so any other LocInfo fails with a ClassCastException.
		ModelLocInfo file = (ModelLocInfo) locInfo;
		List<Path> entries = new ArrayList<Path>();
		// Entry order is fixed: the PMML path first, then the stat XML path.
		entries.add(file.getPmmlPath());
		entries.add(file.getStatXmlPath());
		splits.add(new ModelsInputSplit(entries, file.getKey(),
					"com.qualara.ae.mapreduce.common.input.models.ModelsRecordReader"));
		return splits;
	}
}
