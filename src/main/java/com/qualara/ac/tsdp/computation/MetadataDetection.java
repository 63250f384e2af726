/*
 * Gathers per-record metadata for time series preparation and merges it across workers.
 * processRecords counts records whose normalized time is missing, widens one overall time range,
 * feeds the selected dimension fields into categorical encoders, and keeps one time range for each
 * distinct combination of split-field values. Each worker's state is written with writeObject, and
 * mergeMapperResults reads those records back with readObject, adding their counts, ranges,
 * categories and split entries into this instance. settings, varList and the normalizer are
 * transient and readObject does not set them, so processing and merging must run on an instance
 * built with the two-argument constructor.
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
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Collect metadata
 */
public class MetadataDetection extends MetadataDetectionBase {

	private static final long serialVersionUID = 1L;

	/**
	 * settings does not need to be serialized
	 */
	protected transient TSDPSettings settings;
	
	/**
	 * varList does not need to be serialized
	 */
	protected transient VarList varList;

	/**
	 * Number of records whose normalized time is missing; merging adds each other instance's count
	 * to it.
	 */
	protected long numOfMissingTP = 0;
	
	// Dim values, for map and reduce result merge
	protected List<CategoricalEncoder> dimValues;
	
	/**
	 * dateTimeNormalizer does not need to be serialized
	 */
	protected transient TSDPDateTimeNormalizer dateTimeNormalizer;
	
	public MetadataDetection() {
	}
	
	/**
	 * Builds a processing instance; dimValues is filled in the order of getDimIndexNeedToCollect,
	 * so position i holds the encoder for the i-th listed field index.
	 */
	public MetadataDetection(TSDPSettings settings, VarList varList) {
		this.settings = settings;
		this.varList = varList;
		this.dateTimeNormalizer = 
				new TSDPDateTimeNormalizer(settings, varList);
		
		createStatistics(settings);
		
		dimValues = new ArrayList<CategoricalEncoder>(
				settings.getDimIndexNeedToCollect().size());
		for (Integer index : settings.getDimIndexNeedToCollect()) {
			// The encoder comes from the var list's variable for that field index, and its
			// category limit is set to one above the configured maximum, e.g. a maximum of 100
			// distinct values gives 101.
			Encoder encoder = varList.getVar(index).getEncoder();
			encoder.setMaxNumOfCategories(
					settings.getMaxNOfDistinctValues() + 1);
			// The cast requires every collected field's encoder to be a CategoricalEncoder,
			// otherwise a ClassCastException is thrown here.
			dimValues.add((CategoricalEncoder) encoder);
		}
		
		splitMetaInfoList = new ArrayList<SplitMetaInfo>();
	}

	@Override
	public void processRecords(RecordIterator inputIt) {
		while (inputIt.hasNext()) {
			Record record = (Record) inputIt.next();
			
			double time = dateTimeNormalizer.getNormDateTime(record);
			if (MissingValue.isMissing(time)) {
				numOfMissingTP++;
			}
			
			// The range is updated with the time even when it is missing; the missing case is
			// counted separately above.
			timeRange.update(time);
			
			for (Integer index : settings.getDimIndexNeedToCollect()) {
				DataVal var = record.getField(index);
				// indexOf maps the field index back to its position in the collect list to pick
				// the matching encoder; if an index appears twice, both turns use the first
				// position.
				Encoder encoder = dimValues.get(
						settings.getDimIndexNeedToCollect().indexOf(index));
				encoder.encode(var);
			}
			List<Integer> splitFieldIndexList = settings.getSplitFieldIndexList();
			List<DataVal> splitDataValList = new ArrayList<DataVal>(splitFieldIndexList.size());
			for (int i = 0; i < splitFieldIndexList.size(); i++) {
				int index = splitFieldIndexList.get(i);
				DataVal val = record.getField(index);
				splitDataValList.add(val);
			}
			// SplitIDs compare by their ordered value lists, so records with equal split values
			// share one entry; with no split fields every record has an empty key and all share a
			// single entry.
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
			// The first record of a new split seeds that split's range with its own time.
			if (!isInList) {
				Range range = new Range();
				range.update(time);
				splitMetaInfoList.add(new SplitMetaInfo(split, range));
			}
		}
	}

	/**
	 * Each input record holds one serialized detector; the class read depends on
	 * settings.isOldDataQuality, so settings must be set on this instance. Categories from all
	 * records are first collected into per-position sets, then fed to this instance's encoders.
	 */
	@Override
	public void mergeMapperResults(RecordIterator mapOutIt) {
		// One HashSet per dimension position removes values repeated across workers before
		// encoding.
		List<Set<DataVal>> dimValueSet = new ArrayList<Set<DataVal>>(dimValues.size());
		for (int i = 0; i < dimValues.size(); i++) {
			Set<DataVal> cateSet = new HashSet<DataVal>();
			dimValueSet.add(cateSet);
		}
		while (mapOutIt.hasNext()) {
			Record record = (Record) mapOutIt.next();
			MetadataDetectionBase other = null;
			if (settings.isOldDataQuality()) {
				other = ComponentUtils.readObject(
						MetadataDetectionV30.class, record);
			} else {
				other = ComponentUtils.readObject(
						MetadataDetection.class, record);
			}
			numOfMissingTP += other.getNumOfMissingTP();
			
			timeRange.merge(other.timeRange);
			List<CategoricalEncoder> dimVals = other.getDimValues();
			for (int i = 0; i < dimVals.size(); i++) {
				CategoricalEncoder encoder = dimVals.get(i);
				// Decoding codes 0 to getNumOfCategories()-1 recovers every category the other
				// encoder held; position i of the other list is assumed to match position i here.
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
				// A split seen only in the other result is added as that same object, not a copy.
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
			// Sorting makes the encoding order independent of HashSet iteration order, so equal
			// inputs give the same category order.
			Collections.sort(categories);
			for (DataVal dataVal : categories) {
				encoder.encode(dataVal);
			}
		}
	}

	@Override
	public void mergeReducerResults(RecordIterator redOutIt) {
		// Reducer outputs have the same serialized form as mapper outputs, so the same merge
		// applies.
		mergeMapperResults(redOutIt);
	}

	/**
	 * Field order here must match readObject exactly: range, missing count, encoders, split
	 * entries.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(Range.class, timeRange, dataOutput);
		
		dataOutput.writeLong(numOfMissingTP);
		
		ACSerializationUtils.writeObjectList(CategoricalEncoder.class, 
				dimValues, dataOutput);
		ACSerializationUtils.writeObjectList(SplitMetaInfo.class, 
				splitMetaInfoList, dataOutput);
	}

	/**
	 * Overwrites the serialized fields in write order and returns this; the transient fields stay
	 * unset.
	 */
	@Override
	public MetadataDetection readObject(DataInput dataInput)
			throws IOException {
		timeRange = ACSerializationUtils.readObject(Range.class, dataInput);
		
		numOfMissingTP = dataInput.readLong();
		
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
	public List<CategoricalEncoder> getDimValues() {
		return dimValues;
	}
	
	/**
	 * The settings argument is not used; it only creates an empty time range.
	 */
	private void createStatistics(TSDPSettings settings) {
		timeRange = new Range();
	}
	
	/**
	 * This detector keeps no per-dimension missing counts, so it returns null and callers must
	 * handle that.
	 */
	@Override
	public long[] getMissingCountInDim() {
		return null;
	}

	@Override
	public List<SplitMetaInfo> getSplitMetaInfoList() {
		return splitMetaInfoList;
	}

}
