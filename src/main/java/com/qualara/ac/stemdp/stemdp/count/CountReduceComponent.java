/*
 * Sums count records from the input channel not named shareData into one record per geo key and
 * time index, and can pad each geo with zero-count records so it covers every time index. init
 * must run first to choose the field names, then setInputData binds the input iterator and
 * resolves those names to field positions. Records are pulled lazily: the output iterator calls
 * genMergedRecord, which refills a one-geo buffer through sortReducerRecords and toCountRecord and
 * sums the records that share a time index. While that iteration runs, countRange collects min and
 * max values and geoMapTable collects coordinates per geo, and both are published as extra
 * channels.
 */
package com.qualara.ac.stemdp.stemdp.count;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.base.GeoCoorMapTableResult;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.StemdpRangeResult;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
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
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CountReduceComponent implements AnalyticComponent,
		RecordProducer, Progressable {

	private final static Logger log = LogManager
			.getLogger(CountReduceComponent.class);

	/**
	 * Geo key field names from the layout parameters; parseCountDataModel turns them into
	 * keyIdxList.
	 */
	private List<String> layoutGeoList;

	/**
	 * Positions of the geo key fields, sorted ascending, so key values are read in data model
	 * order rather than parameter order.
	 */
	private List<Integer> keyIdxList = new LinkedList<Integer>();

	/**
	 * Buffer holding the records of one geo key, sorted by time index; idForSort walks it and
	 * genMergedRecord clears it once the walk reaches the end.
	 */
	private List<Record> sortRecords = new LinkedList<Record>();

	private ACConstants.State state = ACConstants.State.Loaded;

	private RecordIterator mapperResultIter;

	private DataModel outputDataModel;

	/**
	 * First record of the next geo key, read while the previous geo's buffer was being filled;
	 * sortReducerRecords puts it at the head of the next buffer.
	 */
	private CountRecord curRecord = null;

	private final String SHARE_DATA = "shareData";

	/**
	 * Geo attributes of the latest merged record, which the output iterator compares with
	 * prevGeoKeys to decide between returning that record and a zero-count filler.
	 */
	private GeoKeys curGeoKeys = null;

	/**
	 * Used only to extract GeoKeys from raw records.
	 */
	private GeoKeys geoKeys = new GeoKeys();

	private String curKey = "";

	private String xCoorName = "";

	private String yCoorName = "";

	private String geoIdName = "";

	private String areaName = "";

	private String targetName = "";

	private String timeIndexName = "";

	private int countValIdx;

	private int timeIndexIdx;

	/**
	 * Number of points of the input date convertor; the output iterator's expectTimeIndex cycles
	 * from 1 to this value.
	 */
	private int totalTimeIndex;

	private int xCoorIdx;

	private int yCoorIdx;

	private int areaIdx;

	private int idForSort = 0;

	private int geoIdIdx;

	/**
	 * Time index of the group that genMergedRecord sums next.
	 */
	private long timeIndexForSort;

	private long curTimeIndex;

	private float progress = 0.0f;

	private double curArea;

	private double curXCoor;

	private double curYCoor;

	/**
	 * Attributes of the geo still being padded, so its trailing zero fillers keep its values after
	 * the merged record has moved on to the next geo.
	 */
	private double preXCoor;

	private double preYCoor;

	private double preArea;

	private DataVal curGeoID;

	private DataVal preGeoID;

	private boolean isCanceled = false;

	/**
	 * Set only when the input iterator is exhausted and no held record is pending.
	 */
	private boolean recRunOut = false;

	private boolean isHandleMissRecs = true;

	/**
	 * True while curRecord holds a record that has not yet been added to sortRecords.
	 */
	private boolean geoHasChanged = false;

	private boolean isFirstRecord = true;

	/**
	 * When the geo ID field is itself a geo key, the ID already travels in GeoKeys, and
	 * toCountRecord passes null as the separate ID.
	 */
	private boolean geoKeyIncludeID = false;

	private RecordChannel outputRecordChannel;

	private GeoCoorMapTableResult geoMapTable = new GeoCoorMapTableResult();

	/**
	 * Running min and max of area, X, Y and summed count, seeded from the first buffered record.
	 */
	private StemdpRangeResult countRange = new StemdpRangeResult();

	private List<String> regionNameList;

	private List<Integer> regionNameIdxList = new LinkedList<Integer>();

	private boolean hasRegionName = false;

	@Override
	public void cancel() {
		this.isCanceled = true;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		ComponentDescriptor descriptor = new ACComponentDescriptor(
				"stemdp",
				"count_reducer",
				"reducer component of stemdp engine",
				SupportedParameters.getSupportedParameters());
		return descriptor;
	}

	@Override
	public void init(ComponentContext context, Parameters param) {
		Parameters parameters = new MutableParameters(param);
		StemdpParamParser paramParser = new StemdpParamParser(param);
		layoutGeoList = paramParser.getLayoutGeoKeyList();
		this.geoIdName = paramParser.getLayoutGeoIdFieldName();
		if (layoutGeoList.contains(geoIdName)) {
			this.geoKeyIncludeID = true;
		}
		this.regionNameList = paramParser.getLayoutRegionNameList();
		if ((regionNameList != null) && (regionNameList.size() > 0)) {
			this.hasRegionName = true;
		}
		SettingParser parser = new SettingParser(parameters);
		parser.parseConvertorSettings();
		StemdpSettings settings = parser.getSettings();
		settings.createDateTimeConvertors(
				paramParser.getActualStartTime(),
				paramParser.getActualEndTime());
		totalTimeIndex = settings.getInputConvertor().getNumOfPoints();
		this.isHandleMissRecs = paramParser.isHandleMissRecs();
		this.areaName = paramParser.getNewAreaFieldName();
		if (areaName == null || areaName.equals("")) {
			areaName = paramParser.getLayoutAreaFieldName();
			if (areaName == null || areaName.equals("")) {
				areaName = "outputDataModelRegionSize";
			}
		}
		List<String> coordinates = paramParser.getNewCoordinatesFieldName();
		// Both coordinate defaults apply unless exactly two coordinate names are given.
		if (coordinates != null && coordinates.size() == 2) {
			this.xCoorName = coordinates.get(0);
			this.yCoorName = coordinates.get(1);
		} else {
			xCoorName = "centroidOutputDataModelLatitude";
			yCoorName = "centroidOutputDataModelLongitude";
		}
		targetName = paramParser.getNewTargetFieldName();
		if (targetName == null || targetName.equals("")) {
			this.targetName = "countOutputModuleCountValue";
		}
		timeIndexName = paramParser.getNewTimeIndexFieldName();
		if (timeIndexName == null || timeIndexName.equals("")) {
			this.timeIndexName = "countOutputModelTimeIndex";
		}
		this.state = ACConstants.State.Initialized;
	}

	@Override
	public void release() {

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> builder) {
		// Only the first call after init does anything; later calls find the state is no longer
		// Initialized.
		if (state == ACConstants.State.Initialized) {
			this.state = ACConstants.State.Running;
			try {
				Traversable<RecordChannel> recordChannelIter = builder.build();
				while (recordChannelIter.hasNext()) {
					RecordChannel recordChannel = recordChannelIter.next();
					String name = recordChannel.getName();
					// Each non-shareData channel overwrites the iterator and data model, so
					// records are read from the last such channel.
					if (!name.equals(SHARE_DATA)) {
						this.mapperResultIter = recordChannel
								.getRecordIterator();
						this.outputDataModel = recordChannel.getDataModel();
						// A configured name missing from the data model makes this step throw; the
						// generic catch below marks the state Failed and rethrows the error
						// wrapped as UNKNOWN_ERROR.
						parseCountDataModel();
					}
				}
				this.progress = 0.1f;
			} catch (ACException e) {
				this.state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				this.state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Finished here means only that the input is bound; the records are read later through
			// getRecordChannels.
			this.progress = 1.0f;
			this.state = ACConstants.State.Finished;
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		outputRecordChannel = new RecordChannel() {

			@Override
			public DataModel getDataModel() {
				return outputDataModel;
			}

			@Override
			public String getName() {
				return "countReducerOutChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Only hasNext fetches a merged record, so hasNext must be called before each
				// next.
				return new RecordIterator() {
					Record nextRecord = null;
					int expectTimeIndex = 1;
					// True once the pending merged record has been returned, which allows hasNext
					// to fetch the next one.
					boolean visited = true;
					GeoKeys prevGeoKeys = null;

					@Override
					public float getProgress() {
						return nextRecord != null ? 0 : 100;
					}

					// With totalTimeIndex 3, geo A at times 1 and 3, and geo B at time 2, this
					// returns A@1, zero A@2, A@3, zero B@1, B@2 and, after the input runs out,
					// zero B@3.
					@Override
					public Record next() {
						Record rec = null;
						// Without padding, merged records pass straight through.
						if (!isHandleMissRecs) {
							this.visited = true;
							return nextRecord;
						}
						// first geo, or same geo as before
						if (curGeoKeys != null
								&& (prevGeoKeys == null || prevGeoKeys
										.equals(curGeoKeys))) {
							// a time index without a record is filled with a zero count
							if (curTimeIndex == expectTimeIndex) {
								// Only this path marks the record visited; when a filler is
								// returned instead, the same merged record stays pending until
								// expectTimeIndex reaches its time index.
								this.visited = true;
								rec = nextRecord;
								prevGeoKeys = curGeoKeys;
								preXCoor = curXCoor;
								preYCoor = curYCoor;
								preArea = curArea;
								preGeoID = curGeoID;
							} else {
								rec = new CountRecord(curGeoKeys, null,
										expectTimeIndex, 0, curArea, curXCoor,
										curYCoor, curGeoID);
							}
						} else {
							// The geo has changed since the last returned record.
							if (curGeoKeys == null || prevGeoKeys == null) {
								throw new ACException(ACMessages.INTERNAL_ERROR);
							}
							// An expected index of 1 means the previous geo is complete, so the
							// new geo is adopted at once.
							if (expectTimeIndex == 1) {
								prevGeoKeys = curGeoKeys;
								preXCoor = curXCoor;
								preYCoor = curYCoor;
								preArea = curArea;
								preGeoID = curGeoID;
								if (curTimeIndex == 1) {
									this.visited = true;
									rec = nextRecord;
								} else {
									rec = new CountRecord(curGeoKeys, null,
											expectTimeIndex, 0, curArea,
											curXCoor, curYCoor, curGeoID);
								}
							} else {
								// The previous geo still lacks indices, so it is filled from the
								// pre values; after its last index the new geo is adopted, ready
								// for the next call.
								rec = new CountRecord(prevGeoKeys, null,
										expectTimeIndex, 0, preArea, preXCoor,
										preYCoor, preGeoID);
								if (expectTimeIndex == totalTimeIndex) {
									prevGeoKeys = curGeoKeys;
									preXCoor = curXCoor;
									preYCoor = curYCoor;
									preArea = curArea;
									preGeoID = curGeoID;
								}
							}
						}
						expectTimeIndex++;
						expectTimeIndex = (expectTimeIndex > totalTimeIndex) ? 1
								: expectTimeIndex;
						return rec;
					}

					@Override
					public boolean hasNext() {
						if (isCanceled) {
							return false;
						}
						if (visited) {
							nextRecord = genMergedRecord();
							this.visited = false;
						}
						if (!isHandleMissRecs) {
							return (nextRecord != null) ? true : false;
						}
						// After the input runs out with nothing pending, this stays true until
						// expectTimeIndex wraps to 1, which pads the last geo up to
						// totalTimeIndex.
						if (nextRecord != null) {
							return true;
						}
						// time index equals 1 mean all time index have been
						// handled.
						return (recRunOut && expectTimeIndex != 1) ? true
								: false;
					}
				};
			}
		};
		// countRange and geoMapTable gain entries only while the output iterator runs.
		RecordChannel countRangeRc = RecordChannelHelper.generateCustomRecordChannel(
				"findCountRangeRecordChannel",
				"countRangeMap", countRange);
		RecordChannel geoMapRc = RecordChannelHelper.generateCustomRecordChannel(
				"findCentroidGeoMapRecordChannel",
				"geoMap", geoMapTable);
		return AFUtils.toTraversable(outputRecordChannel, countRangeRc,
				geoMapRc);
	}

	/**
	 * Returns the sum of the consecutive buffered records that share one time index, refilling the
	 * buffer when it is exhausted. For a sorted buffer with indices 1, 1, 3 and counts 2, 5, 4,
	 * the first call returns 7 at index 1 and the second returns 4 at index 3; the third call
	 * refills the buffer.
	 */
	private Record genMergedRecord() {
		int accumulatedCountVal = 0;
		CountRecord record = null;
		long listSize = sortRecords.size();
		if (recRunOut && (idForSort == listSize)) {
			return null;
		}
		// An empty or fully walked buffer is replaced by the next geo's group.
		if (listSize == 0 || (idForSort == listSize && listSize > 0)) {
			if (idForSort == listSize && listSize > 0) {
				idForSort = 0;
				sortRecords.clear();
			}
			listSize = sortReducerRecords();
			if (listSize <= 0) {
				return null;
			}
			record = (CountRecord) sortRecords.get(0);
			timeIndexForSort = record.getTimeIndex();
		}
		// Seeds the ranges once; the count range starts at 0.0, so minCount stays 0 unless a
		// summed count is negative.
		if (isFirstRecord) {
			record = (CountRecord) sortRecords.get(0);
			countRange.addRange("minAreaVal", record.getArea());
			countRange.addRange("maxAreaVal", record.getArea());
			countRange.addRange("minXVal", record.getCoordX());
			countRange.addRange("maxXVal", record.getCoordX());
			countRange.addRange("minYVal", record.getCoordY());
			countRange.addRange("maxYVal", record.getCoordY());
			countRange.addRange("minCount", 0.0);
			countRange.addRange("maxCount", 0.0);
			isFirstRecord = false;
		}
		// The break leaves idForSort on the first record of the next time index and stores that
		// index for the next call.
		while (idForSort < listSize) {
			record = (CountRecord) sortRecords.get((int) idForSort);
			if (timeIndexForSort != record.getTimeIndex()) {
				timeIndexForSort = record.getTimeIndex();
				break;
			}
			accumulatedCountVal += record.getCount();
			idForSort++;
		}
		// The last record summed supplies the geo attributes; all records in the buffer share one
		// geo key string.
		record = (CountRecord) sortRecords.get((int) (idForSort - 1));
		curTimeIndex = record.getTimeIndex();
		curGeoKeys = record.getGeoKeys();
		curArea = record.getArea();
		curXCoor = record.getCoordX();
		curYCoor = record.getCoordY();
		curGeoID = record.getGeoID();

		double minAreaVal = (Double) countRange.getRange().get("minAreaVal");
		if (curArea < minAreaVal) {
			countRange.addRange("minAreaVal", curArea);
		}
		double maxAreaVal = (Double) countRange.getRange().get("maxAreaVal");
		if (curArea > maxAreaVal) {
			countRange.addRange("maxAreaVal", curArea);
		}
		double minXVal = (Double) countRange.getRange().get("minXVal");
		if (curXCoor < minXVal) {
			countRange.addRange("minXVal", curXCoor);
		}
		double maxXVal = (Double) countRange.getRange().get("maxXVal");
		if (curXCoor > maxXVal) {
			countRange.addRange("maxXVal", curXCoor);
		}
		double minYVal = (Double) countRange.getRange().get("minYVal");
		if (curYCoor < minYVal) {
			countRange.addRange("minYVal", curYCoor);
		}
		double maxYVal = (Double) countRange.getRange().get("maxYVal");
		if (curYCoor > maxYVal) {
			countRange.addRange("maxYVal", curYCoor);
		}
		double minCountVal = (Double) countRange.getRange()
				.get("minCount");
		if (accumulatedCountVal < minCountVal) {
			countRange.addRange("minCount", accumulatedCountVal);
		}
		double maxCountVal = (Double) countRange.getRange()
				.get("maxCount");
		if (accumulatedCountVal > maxCountVal) {
			countRange.addRange("maxCount", accumulatedCountVal);
		}
		CountRecord countRecord = new CountRecord(curGeoKeys, null,
				curTimeIndex, accumulatedCountVal, curArea, curXCoor, curYCoor,
				curGeoID);
		return countRecord;
	}

	/**
	 * Converts a raw input record into a CountRecord and records its coordinates in geoMapTable.
	 * The time index and count are read as Long and narrowed with intValue, so values outside the
	 * int range wrap around.
	 */
	private CountRecord toCountRecord(Record record) {
		if (record == null) {
			return null;
		}
		DataVal id = record.getField(this.geoIdIdx);
		GeoKeys geo = geoKeys.getGeoKeys(record, keyIdxList);
		int timeIndex = ((Long) record.getField(this.timeIndexIdx)
				.getUnderlyingValue()).intValue();
		int countVal = ((Long) record.getField(this.countValIdx)
				.getUnderlyingValue()).intValue();
		double area = (Double) record.getField(this.areaIdx)
				.getUnderlyingValue();
		double xCoordValue = (Double) record.getField(this.xCoorIdx)
				.getUnderlyingValue();
		double yCoordValue = (Double) record.getField(this.yCoorIdx)
				.getUnderlyingValue();
		// The map key is the geo ID followed by the region name values when those are configured,
		// and by the geo key values otherwise.
		ArrayList<DataVal> dtList = new ArrayList<DataVal>();
		dtList.add(id);
		if (hasRegionName) {
			for (int i : regionNameIdxList) {
				dtList.add(record.getField(i));
			}
		} else {
			for (DataVal dt : geo.getDataVals()) {
				dtList.add(dt);
			}
		}
		// The first record seen for a key sets its coordinates; later records with the same key do
		// not change them.
		if (geoMapTable.getGeoKeyMap().get(dtList) == null) {
			ArrayList<Double> CoorList = new ArrayList<Double>();
			CoorList.add(xCoordValue);
			CoorList.add(yCoordValue);
			geoMapTable.addGeoMap(dtList, CoorList);
		}
		if (geoKeyIncludeID) {
			id = null;
		}
		return new CountRecord(geo, null, timeIndex, countVal, area,
				xCoordValue, yCoordValue, id);
	}

	/**
	 * Maps each field name to its position in the data model, then resolves every configured name.
	 * A name that is absent gives null, which makes the int unboxing or the sort throw.
	 */
	private void parseCountDataModel() {
		Fields fields = outputDataModel.getFields();
		int pos = 0;
		Map<String, Integer> fieldMap = new HashMap<String, Integer>();
		for (Field field : fields) {
			fieldMap.put(field.getName(), pos++);
		}
		geoIdIdx = fieldMap.get(geoIdName);
		for (String key : layoutGeoList) {
			keyIdxList.add(fieldMap.get(key));
		}
		Collections.sort(keyIdxList);

		if (hasRegionName) {
			for (String name : regionNameList) {
				regionNameIdxList.add(fieldMap.get(name));
			}
			Collections.sort(regionNameIdxList);
		}
		timeIndexIdx = fieldMap.get(timeIndexName);
		countValIdx = fieldMap.get(targetName);
		areaIdx = fieldMap.get(areaName);
		xCoorIdx = fieldMap.get(xCoorName);
		yCoorIdx = fieldMap.get(yCoorName);
	}

	/**
	 * Collections.sort is stable, so records with equal time indices keep their input order; the
	 * comparator returns only the sign of the difference.
	 */
	private List<Record> sortRecords(List<Record> records) {
		Collections.sort(records, new Comparator<Record>() {
			public int compare(Record o1, Record o2) {
				CountRecord countRec1 = (CountRecord) o1;
				CountRecord countRec2 = (CountRecord) o2;
				double subVal = countRec1.getTimeIndex()
						- countRec2.getTimeIndex();
				if (subVal == 0) {
					return 0;
				}
				return (subVal > 0) ? 1 : -1;
			}
		});
		return records;
	}

	/**
	 * Appends the records of one geo key to sortRecords and sorts them by time index. It relies on
	 * records of the same key arriving next to each other in the input; a key that reappears later
	 * forms a separate group. Returns the buffer size, which is 0 once the input is exhausted.
	 */
	private int sortReducerRecords() {
		// The record held back by the previous call starts this group.
		if (geoHasChanged) {
			sortRecords.add(curRecord);
			this.geoHasChanged = false;
		}
		CountRecord record;
		String mergedKey = null;
		boolean hasRecord = false;
		while (mapperResultIter.hasNext()) {
			hasRecord = true;
			Record r = mapperResultIter.next();
			record = toCountRecord(r);
			// Handles the very first input record.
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
				// Stops at the first record of a new key, holding that record in curRecord, but
				// only once the buffer already has records.
				if (sortRecords.size() != 0) {
					break;
				}
			}
		}
		sortRecords(sortRecords);
		// The run-out flag is set only by a call that reads nothing and has no held record.
		if (!geoHasChanged && !hasRecord) {
			recRunOut = true;
		}
		return sortRecords.size();
	}
}
