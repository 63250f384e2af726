/*
 * Abstract base shared by both metadata detectors, holding the overall time range and the
 * per-split time ranges that subclasses fill during processRecords and combine in the merge
 * methods. Subclasses also provide serialization through ACSerializable and report encoders and
 * missing-value counts.
 */
package com.qualara.ac.tsdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.util.List;

/**
 * Collect metadata base
 */
public abstract class MetadataDetectionBase implements ACSerializable {

	/**
	 * Time Range
	 */
	protected Range timeRange;

	// Split
	protected List<SplitMetaInfo> splitMetaInfoList;
	
	public abstract void mergeMapperResults(RecordIterator recordIterator);

	public abstract void mergeReducerResults(RecordIterator recordIterator);
	
	public abstract Range getTimeRange();	
	
	public abstract List<CategoricalEncoder> getDimValues();
	
	public abstract long getNumOfMissingTP();
	
	public abstract long[] getMissingCountInDim();
	
	public abstract List<SplitMetaInfo> getSplitMetaInfoList();

	public abstract void processRecords(RecordIterator recordIterator);
	
}
