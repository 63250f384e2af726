/*
 * Collects the same metadata as MetadataDetection and adds data-quality counts. Besides counting
 * missing times, it counts for each dimension field the records whose value its variable's encoder
 * rejects, and in transactional mode it also counts a missing timepoint for a record whose time is
 * present but which holds any invalid metric value. Merging always reads MetadataDetectionV30
 * instances and adds the per-dimension counts element by element. The serialized form puts a long
 * array after the missing count, so it cannot be read as a MetadataDetection.
 */
package com.qualara.ac.tsdp.computation;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tsdp.base.TSDPDateTimeNormalizer;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Collect metadata for data quality
 */
public class MetadataDetectionV30 extends MetadataDetectionBase {

	private static final long serialVersionUID = 1L;

	/**
	 * settings does not need to be serialized
	 */
	protected transient TSDPSettings settings;
	
	/**
	 * varList does not need to be serialized
	 */
	protected transient VarList varList;

	// Data Quality
	protected long numOfMissingTP = 0;
	/**
	 * missingCountInDim[i] counts records whose field at getDimFieldIndexList position i fails
	 * isValidValue.
	 */
	protected long[] missingCountInDim;
	
	// Dim values, for map and reduce result merge
	protected List<CategoricalEncoder> dimValues;
	
	/**
	 * dateTimeNormalizer does not need to be serialized
	 */
	protected transient TSDPDateTimeNormalizer dateTimeNormalizer;
	
	public MetadataDetectionV30() {
	}
	
	public MetadataDetectionV30(TSDPSettings settings, VarList varList) {
		this.settings = settings;
		this.varList = varList;
		this.dateTimeNormalizer = 
				new TSDPDateTimeNormalizer(settings, varList);
		
		createStatistics(settings);
		
		// Sized from the full dimension field list, which is separate from the list of dimensions
		// whose values are collected.
		missingCountInDim = new long[settings.getDimFieldIndexList().size()];
		Arrays.fill(missingCountInDim, 0);
		
		dimValues = new ArrayList<CategoricalEncoder>(
				settings.getDimIndexNeedToCollect().size());
		// Position i of dimValues holds the encoder for the i-th index in
		// getDimIndexNeedToCollect; the category limit is one above the configured maximum, e.g.
		// 100 gives 101.
		for (Integer index : settings.getDimIndexNeedToCollect()) {
			Encoder encoder = varList.getVar(index).getEncoder();
			encoder.setMaxNumOfCategories(
					settings.getMaxNOfDistinctValues() + 1);
			dimValues.add((CategoricalEncoder) encoder);
		}
		
		splitMetaInfoList = new ArrayList<SplitMetaInfo>();
	}

	@Override
	public void processRecords(RecordIterator inputIt) {
		while (inputIt.hasNext()) {
			Record record = (Record) inputIt.next();
			
			// Normalized DateTime
			double time = dateTimeNormalizer.getNormDateTime(record);
			if (MissingValue.isMissing(time)) {
				numOfMissingTP++;
			}
			
			// TimeRange
			timeRange.update(time);
			
			// Dim values
			for (Integer index : settings.getDimIndexNeedToCollect()) {
				DataVal var = record.getField(index);
				// indexOf maps the field index back to its list position to pick the encoder; a
				// repeated index would reuse the first position.
				Encoder encoder = dimValues.get(
						settings.getDimIndexNeedToCollect().indexOf(index));
				encoder.encode(var);
			}
			
			// Missing Dim in Records
			for (int i = 0; i < settings.getDimFieldIndexList().size(); i++) {
				// The name and index lists are read at the same position, so they must stay
				// aligned; the encoder is looked up by name while the value is read by index.
				String dimName = (String) settings.getDimFieldNameList().get(i);
				int dimIndex = (Integer) settings.getDimFieldIndexList().get(i);
				DataVal var = record.getField(dimIndex);
				Encoder dimEncoder = varList.getVar(dimName).getEncoder();
				// Validity is judged by the variable's own encoder, not by the collecting encoders
				// in dimValues.
				if (!dimEncoder.isValidValue(var)) {
					missingCountInDim[i]++;
				}
			}
			
			// Missing timepoint in transactional records
			if (settings.isTransactional() && !MissingValue.isMissing(time)) {
				for (int i = 0; i < settings.getMetricFieldIndexList().size(); i++) {
					String metricName = (String) settings.getMetricFieldNameList().get(i);
					int metricIndex = (Integer) settings.getMetricFieldIndexList().get(i);
					DataVal var = record.getField(metricIndex);
					Encoder metricEncoder = varList.getVar(metricName).getEncoder();
					if (!metricEncoder.isValidValue(var)) {
						// The break adds at most one per record: metrics valid, invalid, invalid
						// add 1, not 2.
						numOfMissingTP++;
						break;
					}
				}
			}
			List<Integer> splitFieldIndexList = settings.getSplitFieldIndexList();
			List<DataVal> splitDataValList = new ArrayList<DataVal>(splitFieldIndexList.size());
			for (int i = 0; i < splitFieldIndexList.size(); i++) {
				int index = splitFieldIndexList.get(i);
				DataVal val = record.getField(index);
				splitDataValList.add(val);
			}
			// Equal split value lists share one entry; with no split fields all records fall under
			// one empty key.
			SplitID split = new SplitID(splitDataValList);
			boolean isInList = false;
			for (int i = 0; i < splitMetaInfoList.size(); i++) {
				SplitMetaInfo curSplitMetaInfo = splitMetaInfoList.get(i);
				SplitID curSplit = curSplitMetaInfo.getSplitID();
				Range tRange = curSplitMetaInfo.getTimeRange();
				if (curSplit.equals(split)) {
					tRange.update(time);
					isInList = true;
					break;
				}
			}
			// A new split's range is seeded with the time of its first record.
			if (!isInList) {
				Range range = new Range();
				range.update(time);
				splitMetaInfoList.add(new SplitMetaInfo(split, range));
			}
		}
	}

	@Override
	public void mergeMapperResults(RecordIterator mapOutIt) {
		List<Set<DataVal>> dimValueSet = new ArrayList<Set<DataVal>>(dimValues.size());
		for (int i = 0; i < dimValues.size(); i++) {
			Set<DataVal> cateSet = new HashSet<DataVal>();
			dimValueSet.add(cateSet);
		}
		while (mapOutIt.hasNext()) {
			Record record = (Record) mapOutIt.next();
			// Always reads MetadataDetectionV30, whatever the settings say, because the layout
			// must include the per-dimension counts.
			MetadataDetectionV30 other = ComponentUtils.readObject(
					MetadataDetectionV30.class, record);
			numOfMissingTP += other.getNumOfMissingTP();
			long[] missingCounts = other.getMissingCountInDim();
			// The loop runs over the other array's length, so it must not be longer than this
			// instance's array.
			for (int i = 0; i < missingCounts.length; i++) {
				missingCountInDim[i] += missingCounts[i];
			}
			timeRange.merge(other.timeRange);
			List<CategoricalEncoder> dimVals = other.getDimValues();
			// Decoding codes 0 to getNumOfCategories()-1 recovers each category; the other's
			// position i must match this instance's position i.
			for (int i = 0; i < dimVals.size(); i++) {
				CategoricalEncoder encoder = dimVals.get(i);
				for (int j = 0; j < encoder.getNumOfCategories(); j++) {
					dimValueSet.get(i).add(encoder.decode(j));
				}
			}
			List<SplitMetaInfo> splitMetaInfos = other.getSplitMetaInfoList();
			for (int i = 0; i < splitMetaInfos.size(); i++) {
				boolean isFound = false;
				SplitMetaInfo otherSplit = splitMetaInfos.get(i);
				for (int j = 0; j < splitMetaInfoList.size(); j++) {
					SplitMetaInfo curSplit = splitMetaInfoList.get(j);
					if (otherSplit.getSplitID().equals(curSplit.getSplitID())) {
						curSplit.getTimeRange().merge(otherSplit.getTimeRange());
						isFound = true;
						break;
					}
				}
				// A split seen only in the other result is added as that same object.
				if (!isFound) {
					splitMetaInfoList.add(otherSplit);
				}
			}
		}
		for (int i = 0; i < dimValueSet.size(); i++) {
			CategoricalEncoder encoder = dimValues.get(i);
			List<DataVal> categories = new ArrayList<DataVal>();
			Iterator<DataVal> it = dimValueSet.get(i).iterator();
			while (it.hasNext()) {
				categories.add(it.next());
			}
			// Sorting fixes the encoding order regardless of HashSet iteration order.
			Collections.sort(categories);
			for (DataVal dataVal : categories) {
				encoder.encode(dataVal);
			}
		}
	}

	@Override
	public void mergeReducerResults(RecordIterator redOutIt) {
		// Reducer outputs share the mapper layout, so the same merge is reused.
		mergeMapperResults(redOutIt);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(Range.class, timeRange, dataOutput);
		
		dataOutput.writeLong(numOfMissingTP);
		// The per-dimension counts follow the missing count directly, and readObject must read
		// them at the same position.
		ACSerializationUtils.writeLongArray(missingCountInDim, dataOutput);
		
		ACSerializationUtils.writeObjectList(CategoricalEncoder.class, 
				dimValues, dataOutput);
		ACSerializationUtils.writeObjectList(SplitMetaInfo.class, 
				splitMetaInfoList, dataOutput);
	}

	@Override
	public MetadataDetectionV30 readObject(DataInput dataInput)
			throws IOException {
		// Reads the fields in the order writeObject wrote them and returns this; the transient
		// fields stay unset.
		timeRange = ACSerializationUtils.readObject(Range.class, dataInput);
		
		numOfMissingTP = dataInput.readLong();
		missingCountInDim = ACSerializationUtils.readLongArray(dataInput);
		
		dimValues = ACSerializationUtils.readObjectArrayList(
				CategoricalEncoder.class, dataInput);
		splitMetaInfoList = ACSerializationUtils.readObjectArrayList(
				SplitMetaInfo.class, dataInput);
		
		return this;
	}

	@Override
	public long getNumOfMissingTP() {
		return numOfMissingTP;
	}

	@Override
	public Range getTimeRange() {
		return timeRange;
	}
	
	@Override
	public long[] getMissingCountInDim() {
		return missingCountInDim;
	}
	
	@Override
	public List<SplitMetaInfo> getSplitMetaInfoList() {
		return splitMetaInfoList;
	}

	@Override
	public List<CategoricalEncoder> getDimValues() {
		return dimValues;
	}
	
	/**
	 * The settings argument is unused; only an empty range is created.
	 */
	private void createStatistics(TSDPSettings settings) {
		timeRange = new Range();
	}

}
