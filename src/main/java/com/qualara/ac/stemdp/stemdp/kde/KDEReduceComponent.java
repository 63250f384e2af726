/*
 * Merges KDE partial results from an upstream channel into one record per location and time index,
 * and can fill in records for time indices that have no data. init reads parameters to choose
 * between regular point data (no layout stream) and layout data and to fix the field names.
 * setInputData resolves field positions from the input data model and builds a lazy output
 * iterator. Pulling that iterator drives sortReducerRecords, which buffers one location's
 * consecutive input records sorted by time index, and genMergedRecord, which averages each
 * time-index group and widens the min/max values in kdeRange. getRecordChannels exposes the
 * iterator and kdeRange as two channels.
 */
package com.qualara.ac.stemdp.stemdp.kde;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.StemdpRangeResult;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.Point;
import com.qualara.utilities.control.Progressable;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KDEReduceComponent implements AnalyticComponent,RecordProducer,Progressable{

	private static final Logger log = LogManager.getLogger(KDEReduceComponent.class);
	/**
	 * Holds the two coordinate field names for regular point data, or the layout geo key names
	 * otherwise; parseKDEDataModel turns them into positions in geoIdxList.
	 */
	private List<String> keyList;
	/**
	 * Geo key field positions, sorted ascending, so GeoKeys are built in field order rather than
	 * keyList order.
	 */
	private List<Integer> geoIdxList = new LinkedList<>();
	/**
	 * Buffer of one location's consecutive input records, sorted by time index; idForSort is the
	 * read cursor into it.
	 */
	private List<Record> sortRecords = new LinkedList<>();
	
	private State state = State.Loaded;
	private RecordIterator mapperResultIter;
	private RecordIterator outputIterator;
	
	private DataModel outputDataModel;
	/**
	 * First record of the next location, read by sortReducerRecords just before it stopped; it
	 * heads the buffer on the next refill.
	 */
	private KDERecord curRecord = null;
	/**
	 * Location whose time line the output iterator is filling; the pre* fields keep its
	 * coordinates, area and id for filler records.
	 */
	private GeoKeys prevGeo = null;
	private Record nextRecord = null;//for getOutputIterator
	private GeoKeys curGeo = null;
	private DataVal curGeoId = null;
	private DataVal preGeoId = null;
	private String curKey = "";
	/**
	 * Name of the input channel that setInputData skips; every other channel is read as mapper
	 * output.
	 */
	private final String SHARE_DATA = "shareData";
	private String geoIdName = "";
	private String areaFieldName = "";
	/**
	 * Defaults used for layout data when no new coordinate names are configured.
	 */
	private String newXCoordName = "centroidOutputDataModelLatitude";
	private String newYCoordName = "centroidOutputDataModelLongitude";
	private String targetName = "";
	private String timeIndexName ="";
	
	private int geoIdIdx = -1;
	private int kdeValIdx = -1;
	private int kdeNumIdx = -1;
	private int kdeTimeIdx = -1;
	private int kdeTimeindexIdx = -1;
	private int areaIdx = -1;
	private int xCoordIdx = -1;
	private int yCoordIdx = -1;
	private int totalTimeIndex = -1; //the maximum of all time index, use to check geo line complete
	private long expectTimeIndex = 1; //time index start from 1, so init value is 1
	/**
	 * Cursor into sortRecords; when it equals the buffer size the buffer is consumed and must be
	 * refilled.
	 */
	private int idForSort = 0;
	private long curTimeIndex = 0;
	/**
	 * Time index of the group genMergedRecord merges next.
	 */
	private long timeIndexForSort = 0;
	
	private boolean isCanceled = false;
	private boolean isFirstRecord = true;
	/**
	 * When false, the iterator returns merged records as they are, with no fillers for missing
	 * time indices.
	 */
	private boolean isHandleMissRecs = true;
	/**
	 * Set when sortReducerRecords stops on a record of a new location, which is held in curRecord.
	 */
	private boolean geoHasChanged = false;
	/**
	 * True once nextRecord has been handed out, telling hasNext to fetch a new merged record;
	 * emitting a filler leaves it false so the same record waits.
	 */
	private boolean visited = true;
	/**
	 * Set once a refill reads no input and holds no record over, meaning the input is exhausted.
	 */
	private boolean recRunOut = false;
	private boolean hasArea = false;
	private boolean geoIncludeID = false;
	private boolean isRegPointData = false;
	private float progress = 0;

	private double curXCoor, curYCoor, preXCoor, preYCoor, curArea, preArea;
	/**
	 * Running min/max of the KDE value, and of area and coordinates when present, keyed by name.
	 */
	private StemdpRangeResult kdeRange = new StemdpRangeResult();
		
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(
				"stemdp",
				"KDE_reducer",
				"Reducer component for KDE computation",
				SupportedParameters.getSupportedParameters()
		);
	}

	@Override
	public void init(ComponentContext context, Parameters param) {
		Parameters parameters = new MutableParameters(param);
		StemdpParamParser paramParser = new StemdpParamParser(param);
		SettingParser parser = new SettingParser(parameters);
		parser.parseConvertorSettings();
		StemdpSettings settings = parser.getSettings();
		
		String layoutChannelName = paramParser.getLayoutDataStreamName();
		// An absent or empty layout stream name selects regular point data, which carries no
		// layout coordinates or geo id.
		if (layoutChannelName == null || layoutChannelName.equals(""))
			isRegPointData = true;
		settings.createDateTimeConvertors(paramParser.getActualStartTime(), paramParser.getActualEndTime());
		// Number of time points from the input converter; output time indices run from 1 to this
		// value.
		totalTimeIndex = settings.getInputConvertor().getNumOfPoints();
		if (isRegPointData) {
			keyList = paramParser.getRegularCoordinatesNameList();
			// Regular point data needs exactly two coordinate names, which also serve as the geo
			// keys.
			if (keyList == null || keyList.size() != 2)
				throw new ACException(Messages.INVALID_COORDINATES_FIELD_LIST);
			newXCoordName = keyList.get(0);
			newYCoordName = keyList.get(1);
			//area is named the source field, so that the final result will follow the user setting
			areaFieldName = paramParser.getRegularAreaFieldName();
			// A new area name overrides the regular one only when a regular area field is set.
			if (areaFieldName != null && !areaFieldName.equals("")) {
				String areaName = paramParser.getNewAreaFieldName();
				if (areaName != null && !areaName.equals(""))
						areaFieldName = areaName;
			} 
 		} else {
 			//the user may have specified area name in regular point data params
			keyList = paramParser.getLayoutGeoKeyList();
			geoIdName = paramParser.getLayoutGeoIdFieldName();
			// When the geo id is itself a key, toKDERecord does not read it as a separate field.
			if (keyList.contains(geoIdName))
				geoIncludeID = true;
			areaFieldName = paramParser.getNewAreaFieldName();
			// Fallback order for the area field: new area name, then regular area name, then
			// layout area name.
			if (areaFieldName == null || areaFieldName.equals("")) {
				String fieldName = paramParser.getRegularAreaFieldName();
				if (fieldName == null || fieldName.equals(""))
					fieldName = paramParser.getLayoutAreaFieldName();
				areaFieldName = fieldName;
			}
 		}
		if (areaFieldName != null && (!areaFieldName.equals("")))
			hasArea = true;	
		isHandleMissRecs = paramParser.isHandleMissRecs();
		// if empty, use default names
		List<String> coordinates = paramParser.getNewCoordinatesFieldName();
		// Configured new coordinate names win; otherwise, for regular point data, the regular
		// coordinate names are applied again.
		if (coordinates != null && coordinates.size() == 2) {
			newXCoordName = coordinates.get(0);
			newYCoordName = coordinates.get(1);
		} else if (isRegPointData) {
			coordinates = paramParser.getRegularCoordinatesNameList();
			if (coordinates != null && coordinates.size() == 2) {
				newXCoordName = coordinates.get(0);
				newYCoordName = coordinates.get(1);
			}
		}
		targetName = paramParser.getNewTargetFieldName();
		if (targetName == null || targetName.equals(""))
			targetName = "kdeOutputModuleKdeValue";
		timeIndexName = paramParser.getNewTimeIndexFieldName();
		if (timeIndexName == null || timeIndexName.equals(""))
			timeIndexName = "kdeOutputModelTimeIndex";
		state = State.Initialized;
	}

	@Override
	public void release() {
		
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> arg0) {
		
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> builder) {
		// Runs only from Initialized, so a second call is ignored.
		if (state != State.Initialized)
			return;
		state = State.Running;
		log.info("Run into setInputData in KDEReduceComponent");
		try {
			Traversable<RecordChannel> recordChannelIter = builder.build();
			while (recordChannelIter.hasNext()) {
				RecordChannel recordChannel = recordChannelIter.next();
				String name = recordChannel.getName(); 
		        // Each non-shared channel replaces the iterator and data model and is parsed for
		        // field positions.
		        if (!name.equals(SHARE_DATA)) {
		        	mapperResultIter = recordChannel.getRecordIterator();
					outputDataModel = recordChannel.getDataModel();
					parseKDEDataModel();       	
		        }
			}
			// Only builds the iterator; no input record is read here, so merging happens as the
			// consumer pulls outputIterator.
			outputIterator = getOutputIterator();
			progress = 0.1f;
			log.info("Run out setInputData in KDEReduceComponent");
		} catch (ACException e) {
			state = State.Failed;
			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			state = State.Failed;
			log.error("Set input data error: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);			
		}		
		progress = 1.0f;
		state = State.Finished;
	}
	
	@Override
	public void cancel() {
		isCanceled = true;
	}

	@Override
	public float getProgress() {
		return this.progress;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("Run into getRecordChannels of KDEReduceComponent");
		
		RecordChannel dataChannel = new RecordChannel() {
			
			@Override
			public DataModel getDataModel() {
				return outputDataModel;
			}
			
			@Override
			public String getName() {
				return "kdeReducerDataChannel";
			}
			
			@Override
			public RecordIterator getRecordIterator() {
				return outputIterator;
			}
		};

		// kdeRange is the same object genMergedRecord updates, so its values widen as the data
		// channel is read.
		RecordChannel kdeRangeRc = RecordChannelHelper.generateCustomRecordChannel(
				"findKdeRangeRecordChannel", "kdeRangeMap", kdeRange);
		log.info("Run out getRecordChannels of KDEReduceComponent");
		
		return AFUtils.toTraversable(dataChannel,kdeRangeRc);
	}
	
	private RecordIterator getOutputIterator() {
		// Resetting visited makes the first hasNext fetch a merged record before next runs.
		expectTimeIndex = 1; 
		visited = true;
		return new RecordIterator() {

			@Override
			public float getProgress() {
				// Reports 0 while a record is pending and 100 when none is.
				return (nextRecord != null) ? 0 : 100;
			}

			@Override
			public Record next() {
				Record rec = null;
				// Without gap filling, each merged record is returned once.
				if (!isHandleMissRecs) {
					visited = true;
					return nextRecord;
				}
				// Same location as before (or the first one): emit the real record when its time
				// index is the one expected, and store its values for later fillers.
				if (curGeo != null && (prevGeo == null || prevGeo.equals(curGeo))) {					
					if (curTimeIndex == expectTimeIndex) {
						visited = true;
						rec = nextRecord;
						prevGeo = curGeo;
						preXCoor = curXCoor;
						preYCoor = curYCoor;
						preArea = curArea;
						preGeoId = curGeoId;
					}
					else {
						double value = -1.0;
						if (hasArea)
							value = curArea;
						Point newPoint = null;
						if (!isRegPointData)
							newPoint = new Point(curXCoor, curYCoor);
						rec = new KDERecord(curGeo, newPoint, expectTimeIndex,
								value, curGeoId, hasArea);
					}
				} else if (curGeo != null && prevGeo != null) {
					// The previous location's line is complete, so the new location starts at
					// index 1, either with its own record or with a filler.
					if (expectTimeIndex == 1) {
						prevGeo = curGeo;
						preXCoor = curXCoor;
						preYCoor = curYCoor;
						preArea = curArea;
						preGeoId = curGeoId;
						if (curTimeIndex == 1) { //corner case 
							visited = true;
							rec = nextRecord;
						} else {
							double value = -1.0;
							if (hasArea)
								value = curArea;
							Point newPoint = null;
							if (!isRegPointData)
								newPoint = new Point(curXCoor, curYCoor);
							rec = new KDERecord(curGeo, newPoint, expectTimeIndex,
									value, curGeoId, hasArea);
						}
					} else {
						double value = -1.0;
						if (hasArea)
							value = preArea;
						Point newPoint = null;
						if (!isRegPointData)
							newPoint = new Point(preXCoor, preYCoor);
						rec = new KDERecord(prevGeo, newPoint, expectTimeIndex,
								value, preGeoId, hasArea);
						if (expectTimeIndex == totalTimeIndex) {
							prevGeo = curGeo;
							preXCoor = curXCoor;
							preYCoor = curYCoor;
							preArea = curArea;
							preGeoId = curGeoId;
						}
					}
				} else
					throw new ACException(ACMessages.INTERNAL_ERROR);
				expectTimeIndex++;
				// Wraps after the last time index, so 1 marks the start of a location's line.
				expectTimeIndex = (expectTimeIndex > totalTimeIndex) ? 1 : expectTimeIndex;

				return rec;
			}

			@Override
			public boolean hasNext() {

				if (isCanceled)
					return false;
				if (visited) {
					nextRecord = genMergedRecord();
					visited = false;
				}
				if (!isHandleMissRecs) {
					if (nextRecord != null)
						return true;
					return false;
				} else {
					if (nextRecord != null)
						return true;
					else {
						// After the input ends, keep returning true until the last location's line
						// wraps back to 1; next then emits trailing fillers for curGeo.
						if (recRunOut && expectTimeIndex != 1)
							return true;
					}
				}
				return false;
			}
		};
	}

	/**
	 * Returns the next time-index group of the buffered location as one record, refilling the
	 * buffer when it is consumed; returns null when the input is exhausted.
	 */
	private Record genMergedRecord() {

		double accumulatedKDEVal = 0d;
		int accumulatedRecNum = 0;
		KDERecord record = null;
		long listSize = sortRecords.size();
		// get one record from records List,and record the necessary data
		if (recRunOut && idForSort == listSize) {
			return null;
		} else if ((listSize == 0) || (idForSort == listSize && listSize > 0)) {
			if (idForSort == listSize && listSize > 0) {
				idForSort = 0;
				sortRecords.clear();
			}
			listSize = sortReducerRecords();
			if (listSize <= 0)// streams finished 
				return null; 
			record = (KDERecord) sortRecords.get(0);
			// Starts merging at the first record's time index, the smallest after sorting.
			timeIndexForSort = record.getTimeIndex();

		}
		// Seeds area and coordinate ranges from the very first record so later comparisons have
		// values to read.
		if (isFirstRecord) {
			record = (KDERecord) sortRecords.get(0);
			if (hasArea) {
				kdeRange.addRange("minAreaVal", record.getRegionSize());
				kdeRange.addRange("maxAreaVal", record.getRegionSize());
			}
			if (!isRegPointData) {
				kdeRange.addRange("minXVal", record.getXCoordinate());
				kdeRange.addRange("maxXVal", record.getXCoordinate());
				kdeRange.addRange("minYVal", record.getYCoordinate());
				kdeRange.addRange("maxYVal", record.getYCoordinate());
			}
			isFirstRecord = false;
		}
		// Merge Records
		while (idForSort < listSize) {
			record = (KDERecord) sortRecords.get(idForSort);
			if (timeIndexForSort == record.getTimeIndex()) {
				accumulatedKDEVal += record.getKdeVal();
				accumulatedRecNum += record.getPointOccRecordNum();
				idForSort++;
			} else {
				timeIndexForSort = record.getTimeIndex();
				break;
			}
		}

		// find the max and min value for geometry
		record = (KDERecord) sortRecords.get(idForSort - 1);
		curTimeIndex = record.getTimeIndex();
		curGeo = record.getGeoKeys();
		curArea = record.getRegionSize();
		if (!isRegPointData) {
			curXCoor = record.getXCoordinate();
			curYCoor = record.getYCoordinate();
			curGeoId = record.getGeoId();
		}
		if (hasArea) {
			double minAreaVal = (double) kdeRange.getRange().get("minAreaVal");
			if (curArea < minAreaVal) {
				kdeRange.addRange("minAreaVal", curArea);
			}
			double maxAreaVal = (double) kdeRange.getRange().get("maxAreaVal");
			if (curArea > maxAreaVal) {
				kdeRange.addRange("maxAreaVal", curArea);
			}
		}
		
		if (!isRegPointData) {
			double minXVal = (double) kdeRange.getRange().get("minXVal");
			if (curXCoor < minXVal) {
				kdeRange.addRange("minXVal", curXCoor);
			}
			double maxXVal = (double) kdeRange.getRange().get("maxXVal");
			if (curXCoor > maxXVal) {
				kdeRange.addRange("maxXVal", curXCoor);
			}

			double minYVal = (double) kdeRange.getRange().get("minYVal");
			if (curYCoor < minYVal) {
				kdeRange.addRange("minYVal", curYCoor);
			}

			double maxYVal = (double) kdeRange.getRange().get("maxYVal");
			if (curYCoor > maxYVal) {
				kdeRange.addRange("maxYVal", curYCoor);
			}
		}

		double kdeVal = 0d;
		// Sum of KDE values divided by the total contributor count, so the example above gives 0.6
		// / 3 = 0.2; the result is 0 when the count is 0.
		if (accumulatedRecNum > 0)
			kdeVal = accumulatedKDEVal / accumulatedRecNum;
		// The KDE range is seeded by the first merged value rather than by the raw first record.
		if (kdeRange.getRange().get("minKDEVal") == null) {
			kdeRange.addRange("minKDEVal", kdeVal);
			kdeRange.addRange("maxKDEVal", kdeVal);
		} else {
			double minKDEVal = (double) kdeRange.getRange().get("minKDEVal");
			if (kdeVal < minKDEVal) {
				kdeRange.addRange("minKDEVal", kdeVal);
			}
			double maxKDEVal = (double) kdeRange.getRange().get("maxKDEVal");
			if (kdeVal > maxKDEVal) {
				kdeRange.addRange("maxKDEVal", kdeVal);
			}
		}
		double value = -1.0;
		if (hasArea)
			value = curArea;
		Point newPoint = null;
		if (!isRegPointData)
			newPoint = new Point(curXCoor, curYCoor);
		KDERecord kdeRecord = new KDERecord(curGeo, newPoint, record.getTime(), curTimeIndex, kdeVal, accumulatedRecNum,
				value, curGeoId, hasArea);
		return kdeRecord;
	}
	
	/**
	 * Casts require the KDE value, time and area fields to hold Double and the count and time
	 * index to hold Long; returns null for a null record.
	 */
	private KDERecord toKDERecord(Record record) {
		if (record == null)
			return null;
		DataVal geoId = null;
		if (!geoIncludeID && !isRegPointData)
			geoId = (DataVal) record.getField(geoIdIdx);
		GeoKeys curGeoKeys = null;
		GeoKeys keys = new GeoKeys();
		// GeoKeys stays null when no key positions were parsed.
		if (geoIdxList != null && geoIdxList.size() > 0)
			curGeoKeys = keys.getGeoKeys(record, geoIdxList);
		double xCoordinate = 0D;
		double yCoordinate = 0D;
		if (!isRegPointData) {
			xCoordinate = (double) ((DataVal) record.getField(xCoordIdx)).getUnderlyingValue();
			yCoordinate = (double) ((DataVal) record.getField(yCoordIdx)).getUnderlyingValue();
		} 
		double kdeVal = (double) ((DataVal) record.getField(kdeValIdx)).getUnderlyingValue();
		int kdeNum = ((Long) ((DataVal) record.getField(kdeNumIdx)).getUnderlyingValue()).intValue();
		double kdeTime = (double) ((DataVal) record.getField(kdeTimeIdx)).getUnderlyingValue();
		long kdeTimeIndex = (long) ((DataVal) record.getField(kdeTimeindexIdx)).getUnderlyingValue();
		double value = -1.0;
		if (hasArea)
			value = (double) ((DataVal) record.getField(areaIdx)).getUnderlyingValue();
		Point newPoint = null;
		if (!isRegPointData)
			newPoint = new Point(xCoordinate, yCoordinate);
		return new KDERecord(curGeoKeys, newPoint, kdeTime, kdeTimeIndex, kdeVal, kdeNum, value, geoId, hasArea);
	}

	/**
	 * Maps each field name to its position; a name missing from the model makes fieldMap.get
	 * return null, and assigning that to an int throws.
	 */
	private void parseKDEDataModel() {
		Fields fields = outputDataModel.getFields();
		int pos = 0;
		Map<String, Integer> fieldMap = new HashMap<>();
		for (Field field : fields) {
			fieldMap.put(field.getName(), pos++);
		}
		if (!isRegPointData)
			geoIdIdx = fieldMap.get(geoIdName);
		for (String key : keyList) {
			geoIdxList.add(fieldMap.get(key));
		}
		Collections.sort(geoIdxList);
		if (!isRegPointData) {
			xCoordIdx = fieldMap.get(newXCoordName);
			yCoordIdx = fieldMap.get(newYCoordName);
		}
		kdeValIdx = fieldMap.get(targetName);
		// The contributor count and time fields are looked up under fixed names, not configured
		// ones.
		kdeNumIdx = fieldMap.get("kdeOutputModuleContributorNum");
		kdeTimeIdx = fieldMap.get("kdeOutputModelTime");
		kdeTimeindexIdx = fieldMap.get(timeIndexName);
		if (hasArea)
			areaIdx = fieldMap.get(areaFieldName);
	}
	
	/**
	 * Orders by time index only; Collections.sort is stable, so records with equal indices keep
	 * their input order.
	 */
	private List<Record> sortRecords(List<Record> records) {
		Collections.sort(records, new Comparator<Record>() {
				@Override
				public int compare(Record o1, Record o2) {
					KDERecord kdeRec1 = (KDERecord)o1;
					KDERecord kdeRec2 = (KDERecord)o2;
					double subVal = kdeRec1.getTimeIndex() - kdeRec2.getTimeIndex();
					if (subVal == 0)
						return 0;
					return  (subVal > 0) ? 1 : -1;
				}
			}
		);
		return records;
	}
	
	/*
	 * Sort the reducer records
	 */
	private int sortReducerRecords() {
		Record r = null;
		KDERecord record = null;
		String mergedKey = null;
		boolean hasRecord = false;
		// A record held over from the previous call starts the new buffer.
		if (geoHasChanged) {
			sortRecords.add(curRecord);
			geoHasChanged = false;
		}
		while (mapperResultIter.hasNext()) {
			hasRecord = true;
			r = (Record) mapperResultIter.next();
			record = toKDERecord(r);
			// The very first input record sets the current location key.
			if (curKey == null || curKey.equals("") || curRecord == null) {
				curKey = StemdpUtils.genRecordKey(record.getGeoKeys());
				curRecord = record;
			}
			mergedKey = StemdpUtils.genRecordKey(record.getGeoKeys());
			if (curKey.equals(mergedKey)) {
				sortRecords.add(record);
			} else {
				curKey = mergedKey;
				curRecord = record;
				geoHasChanged = true;
				if (sortRecords.size() != 0)
					break;
			}
		}
		sortRecords(sortRecords);
		// Input is treated as exhausted only when nothing was read and no record is held over.
		if (!geoHasChanged && !hasRecord)
			recRunOut = true;
		return sortRecords.size();
	}
	
}
