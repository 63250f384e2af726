/*
 * Finds the earliest and latest normalized time among a stream of records, and the set of distinct
 * geo keys those records carry. For each extreme it also keeps the record's own time value: a
 * scalar normally, or an array of cyclic values when the time unit is a cyclic period. init must
 * run first, because it builds the normalizer and the geo key index list that updateForRecord
 * depends on. Partial results are combined with merge and moved between tasks with writeObject and
 * readObject, which must read fields in the same order they are written.
 */
package com.qualara.ac.stemdp.stemdp.rangetimefield;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.base.DateTimeNormalizerEx;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.RawRecordUpdatableResult;
import com.qualara.ac.stemdp.stemdp.base.StemdpMessageService;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RangeTimeFieldResult implements RawRecordUpdatableResult{
	private static final long serialVersionUID = 1265500069115629284L;
	private static final Logger log = LogManager.getLogger(RangeTimeFieldResult.class);
	/**
	 * Counts merge calls only; being transient, it is not part of the serialized form.
	 */
	private transient int nMerged; 
	/**
	 * Set only by init; readObject does not restore it, so updateForRecord on a deserialized
	 * instance needs init first.
	 */
	protected transient DateTimeNormalizerEx dateTimeNormalizer;
	private DataModel dataModel;
	private String dataModelStr;
	private boolean isNonStdTimeFormat = false; //true: cyclicPeriod, false: other
	private boolean isFirstRecord = true;
	private double orgiStartTime; //orginal format start time of non cyclic period
	private double orgiEndTime; //orginal format end time of non cyclic period
	private double[] orgiNonStdStartTime = null;
	private double[] orgiNonStdEndTime = null;
	/**
	 * The extremes start at opposite ends of the double range, so the first real time replaces
	 * both, and in merge a result that saw no records never wins either comparison.
	 */
	private double minTimeValue = Double.MAX_VALUE;
	private double maxTimeValue = -Double.MAX_VALUE;
	private VariableStorage storage = VariableStorage.Unknown;
	private Set<GeoKeys> geoKeySet = new HashSet<GeoKeys>();
	private List<Integer> geoKeyIdxList = null;
	/**
	 * True until the size warning has been sent once; readObject then sets it false so the warning
	 * is not repeated.
	 */
	private boolean exceededLimit = true;
	/**
	 * Helper instance used only to extract GeoKeys from a record.
	 */
	private GeoKeys geo = new GeoKeys();

	
	public RangeTimeFieldResult() {
		super();
	}
	
	public RangeTimeFieldResult(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		// Order here is the wire format; readObject reads the same fields in the same sequence.
		dataOutput.writeDouble(minTimeValue);
		dataOutput.writeDouble(maxTimeValue);
		dataOutput.writeDouble(orgiStartTime);
		dataOutput.writeDouble(orgiEndTime);
		ACSerializationUtils.writeDoubleArray(orgiNonStdStartTime, dataOutput);
		ACSerializationUtils.writeDoubleArray(orgiNonStdEndTime, dataOutput);
		
		// The count goes first so readObject knows how many GeoKeys to read back.
		dataOutput.writeInt(geoKeySet.size());
		Iterator<GeoKeys>     iter    = geoKeySet.iterator();
		while (iter.hasNext()) {
			ACSerializationUtils.writeObject(GeoKeys.class, iter.next(), dataOutput);
		}
		dataOutput.writeUTF(storage.toString());

		// Written as length-prefixed UTF-8 bytes rather than with writeUTF, which cannot encode
		// strings over 65535 bytes; the data model XML may be longer than that.
		byte[] strBytes = dataModelStr.getBytes("UTF-8");
	    dataOutput.writeInt(strBytes.length);
	    dataOutput.write(strBytes);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		minTimeValue = dataInput.readDouble();
		maxTimeValue = dataInput.readDouble();
		orgiStartTime = dataInput.readDouble();
		orgiEndTime = dataInput.readDouble();
		orgiNonStdStartTime = ACSerializationUtils.readDoubleArray(dataInput);
		orgiNonStdEndTime = ACSerializationUtils.readDoubleArray(dataInput);
	

		// Keys are added to the existing set rather than replacing it.
		int  numGeoKeyVals = dataInput.readInt();
		for (int i = 0; i < numGeoKeyVals; i++) {
			GeoKeys geoKeyObj = (GeoKeys)ACSerializationUtils.readObject(GeoKeys.class, dataInput);
			
			geoKeySet.add(geoKeyObj);
			
			// Past 5000 keys a warning is logged and sent once, but reading continues and every
			// key is still kept.
			if (geoKeySet.size() > 5000) {
				if(exceededLimit == true) {
					log.warn("Exceeded allowed maximum limit.");
					StemdpMessageService.getIntance().sendWarningMessage(Messages.WARNING_REACH_DATA_SIZE_THRESHOLD_N, 5000);
					exceededLimit = false;
				}	
			}
		}
		

		storage = VariableStorage.fromString(dataInput.readUTF());
		
		int len = dataInput.readInt();
		// A zero length yields an empty string, which merge treats as absent and fills from the
		// other result.
		if(len > 0) {
			byte[] buf = new byte[len];
			dataInput.readFully(buf);
			dataModelStr = new String(buf, "UTF-8");
		}else {
			dataModelStr = "";
		}
		return this;
	}

	@Override
	public void init(Parameters parameters, VarList varList, DataInput sharedData) {
		
		// The passed-in varList is discarded and rebuilt from the data model and parameters.
		varList = VarListHelper.createVarList(dataModel, parameters);
		SettingParser settingParser = new SettingParser(varList, parameters, dataModel);
	    StemdpParamParser parser = new StemdpParamParser(parameters);
	    StemdpSettings settings = settingParser.parseAndvalidate(SettingParser.DataSetType.REGULAR_DATA);
	    
	    String layoutChannelName = parser.getLayoutDataStreamName();
	    // Without a layout data stream, coordinate field indices are preferred, falling back to
	    // geo key indices when there are none.
	    if(layoutChannelName == null || layoutChannelName.equals("")) { //no layout data set, get from data stream
	    	this.geoKeyIdxList = settings.getRegularCoorFieldIdxList();
	    	if (this.geoKeyIdxList == null || this.geoKeyIdxList.isEmpty())
	    		this.geoKeyIdxList = settings.getRegularGeoKeyIdxList();
	    } else {
    		this.geoKeyIdxList = settings.getRegularGeoKeyIdxList();
	    }
		dateTimeNormalizer = new DateTimeNormalizerEx(settings, varList);
	
    	// In cyclic mode storage is left as it is; otherwise it is taken from the normalizer.
    	if (parser.getDateTimeUnit().equals(TimeInterval.CYCLIC_PERIOD))
    		this.isNonStdTimeFormat = true;
    	else {
    		this.isNonStdTimeFormat = false;
    		this.storage = dateTimeNormalizer.getStorage();
    	}	    	
 	
		// Kept as XML text so it can be serialized with the result.
		dataModelStr = dataModel.toXmlString();
		
		
	}
	
	@Override
	public void merge(MapReduceResult result) {
		RangeTimeFieldResult r = (RangeTimeFieldResult)result;
		// Only a strictly smaller minimum wins, so on a tie this result's original start is kept.
		// Example: this min 10, other min 5, so both the value and the other's start values are
		// adopted.
		if (minTimeValue > r.minTimeValue) {
			minTimeValue = r.minTimeValue;
			orgiStartTime = r.orgiStartTime;
			orgiNonStdStartTime = (double [])r.orgiNonStdStartTime;
		}
		
		if(maxTimeValue < r.maxTimeValue) {
			maxTimeValue = r.maxTimeValue;
			orgiEndTime = r.orgiEndTime;
			orgiNonStdEndTime = (double [])r.orgiNonStdEndTime;
		}
			
		Iterator<GeoKeys> iter = r.geoKeySet.iterator();

		while ( iter.hasNext() ) {
			geoKeySet.add(iter.next());
		
		}
		
		// Overwritten on every merge, so the last merged result's storage wins.
		storage = r.storage;
		if(dataModelStr == null || dataModelStr.length() == 0)
			dataModelStr = r.dataModelStr;
		
		nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void updateForRecord(Record record) {
		// get time value for this record; continue if missing
		double time = dateTimeNormalizer.getNormDateTime(record);
		// A record with a missing time contributes neither a time nor a geo key.
		if (MissingValue.isMissing(time)) 
		    return;
		
		// With no geo key indices every record is ignored, leaving min and max at their initial
		// values.
		if (geoKeyIdxList.size() == 0)
		    return;
		
		//process geo keys info in record
		if (geoKeyIdxList.size() > 0){
		    GeoKeys geoKeys = geo.getGeoKeys(record, geoKeyIdxList); // if geoindex values(latitude/longitude/altitude) in this record are special values, continue with the next record
		    // A record whose geo values yield no GeoKeys is skipped before the time range is
		    // touched.
		    if (geoKeys == null)
				return;	
					    
		    geoKeySet.add(geoKeys);			
		}
	
		
		// The first accepted record sets both extremes; later records replace one only on a strict
		// improvement.
		if (isFirstRecord)  { 
			minTimeValue = time;
			maxTimeValue = time;
			
			if(this.isNonStdTimeFormat) {
				// Each end gets its own clone, so the start and end arrays are separate copies.
				orgiNonStdStartTime = (double [])dateTimeNormalizer.getCycValues().clone();
				orgiNonStdEndTime = (double [])dateTimeNormalizer.getCycValues().clone();
			} else {
				// getTimeValue takes no record, so it is read right after getNormDateTime for the
				// same record.
				orgiStartTime = dateTimeNormalizer.getTimeValue();
				orgiEndTime = dateTimeNormalizer.getTimeValue();
			}
			
		    isFirstRecord = false;
		}
		else {
			// Example: min 100, max 200, time 50 gives min 50 with its start value updated, while
			// max stays 200.
			if (minTimeValue > time) {
				minTimeValue = time;
				
				if(this.isNonStdTimeFormat) {
					orgiNonStdStartTime = (double [])dateTimeNormalizer.getCycValues().clone();
				} else {
					orgiStartTime = dateTimeNormalizer.getTimeValue();
				}
			}
			
			if(maxTimeValue < time) {
				maxTimeValue = time;
				
				if(this.isNonStdTimeFormat) {
					orgiNonStdEndTime = (double [])dateTimeNormalizer.getCycValues().clone();
				} else {
					orgiEndTime = dateTimeNormalizer.getTimeValue();
				}
			}
			
		}
	}
	
	/**
	 * Returns the live set, so changes by the caller affect this result.
	 */
	public Set<GeoKeys> getGeoKeySet() {
		return geoKeySet;
	}

	public double getOrgiStartTime() {
		return orgiStartTime;
	}

	public double getOrgiEndTime() {
		return orgiEndTime;
	}

	public double[] getOrgiNonStdStartTime() {
		return orgiNonStdStartTime;
	}

	public double[] getOrgiNonStdEndTime() {
		return orgiNonStdEndTime;
	}

	public double getMaxValue() {
		return maxTimeValue;
	}

	public double getMinValue() {
		return minTimeValue;
	}

	public VariableStorage getStorage() {
		return storage;
	}
	
	public String getDataModel() {
		return dataModelStr;
	}
	
	public void setOrgiStartTime(double orgiStartTime) {
		this.orgiStartTime = orgiStartTime;
	}

	public void setOrgiEndTime(double orgiEndTime) {
		this.orgiEndTime = orgiEndTime;
	}

	public void setOrgiNonStdStartTime(double[] orgiNonStdStartTime) {
		this.orgiNonStdStartTime = orgiNonStdStartTime;
	}

	public void setOrgiNonStdEndTime(double[] orgiNonStdEndTime) {
		this.orgiNonStdEndTime = orgiNonStdEndTime;
	}

	public void setMinTimeValue(double minTimeValue) {
		this.minTimeValue = minTimeValue;
	}

	public void setMaxTimeValue(double maxTimeValue) {
		this.maxTimeValue = maxTimeValue;
	}

	public void setGeoKeySet(Set<GeoKeys> geoKeySet) {
		this.geoKeySet = geoKeySet;
	}

	
}
