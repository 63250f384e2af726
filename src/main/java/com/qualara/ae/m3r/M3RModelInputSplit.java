/*
 * Turns a model location into one input split that pairs the model's PMML file with its statistics
 * XML, keyed by the location's key and read through the named ModelsRecordReader class.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.m3r.mapreduce.M3RJob;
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

public class M3RModelInputSplit implements InputSplitBuilder<M3RJob> {
    @Override
    public Collection<InputSplit> getInputSplits(LocInfo locInfo, M3RJob job)
            throws IOException, InterruptedException {

	List<InputSplit> splits = new ArrayList<InputSplit>();

	// Any LocInfo that is not a ModelLocInfo fails here with ClassCastException.
	ModelLocInfo file = (ModelLocInfo) locInfo;
	
	// The list holds the PMML path first, then the statistics path.
	List<Path> entries = new ArrayList<Path>();
	entries.add(file.getPmmlPath());
	entries.add(file.getStatXmlPath());
	splits.add(new ModelsInputSplit(entries, file.getKey(), 
			"com.qualara.ae.mapreduce.common.input.models.ModelsRecordReader"));
	
	return splits;
    }
}
