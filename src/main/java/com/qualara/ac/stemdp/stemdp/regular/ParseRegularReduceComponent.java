/*
 * Turns the mapped records of one input channel into a regular time series for each location key,
 * optionally filling missing time indices. setInputData picks the data channel, reads the key,
 * input and time settings and resolves field names to positions. The iterator returned through
 * getRecordChannels then reads mapper records lazily and wraps each in a ParseRegularRecord. When
 * missing-record handling is on, it also emits filler records for absent time indices from 1 to
 * the convertor's number of points within each key group. The gap-filling counters live on the
 * component, so hasNext and next must strictly alternate.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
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
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParseRegularReduceComponent implements AnalyticComponent,
		Progressable, RecordProducer{
	
	private static final Logger log = LogManager
			.getLogger(ParseRegularReduceComponent.class);
	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0.0f;
	
	private Parameters parameters;	
	
	private DataModel outputDataModel;
	/**
	 * Records of the last input channel not named redSharedDataChannel; the output iterator and
	 * its progress both read from it.
	 */
	private RecordIterator mapperResultIter;
	private RecordChannel outputRecordChannel;
	
	private String newTimeIndexField;
	/**
	 * Positions of the key fields, sorted ascending; used to build the GeoKeys of each record.
	 */
	private List<Integer> keyIdxList = new LinkedList<Integer>();
	/**
	 * Positions of the input fields given to each output record, without key positions or repeats.
	 */
	private List<Integer> inputFieldsIdx = new LinkedList<Integer>();
	private List<String> inputFieldsList;
	private List<String> keyList;
	/**
	 * Key group currently being filled; stays null until a record with non-null keys is read.
	 */
	private GeoKeys geoKeys;
	private GeoKeys curGeoKeys;
	private Fields fieldsList;
	private StemdpParamParser paramParser;

	private RecordChannel recordChannel;
    private DateTimeConvertor inputConvertor;
    
    private int timeIndexIdx;
    private double actualEndTime;
	private double actualStartTime;
    /**
     * Highest time index, taken from the convertor's number of points, so a full group covers
     * 1..maxTimeIndex.
     */
    private long maxTimeIndex;
	/**
	 * Next time index expected in the current group; restarts at 1 when a new group begins.
	 */
	private long startTimeIndex;
	/**
	 * Index that was current at the last next call; a following record with the same keys and this
	 * index is rejected as a duplicate.
	 */
	private long preTimeIndex;
	private long curIndexValue = 0;
	/**
	 * Set while fillPreRecord emits a filler, telling hasNext to advance startTimeIndex past it.
	 */
	private boolean isPreMissing = false;
    /**
     * Set while fillNextRecord emits trailing fillers for a group.
     */
    private boolean isNextMissing = false;
	
	/**
	 * When false, mapper records pass through and no fillers are made.
	 */
	private boolean isHandleMissRecs;
	private boolean isCanceled = false; 
	



	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("stemdp", "regular_reducer",
				"reducer component of stemdp engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters param) {
		this.parameters = new MutableParameters(param);
		this.paramParser = new StemdpParamParser(param);
		state = ACConstants.State.Initialized;
	}

	@Override
	public void release() {

	}


	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> builder) {

	}

	/**
	 * Acts only from the Initialized state set by init, so later calls do nothing. Failures mark
	 * the component Failed and are rethrown, with other exceptions wrapped as an unknown error.
	 * Finished means setup only; records are read later by the output iterator.
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> builder) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			log.info("Run into setInputData in regular----reduce");

			try {
				Traversable<RecordChannel> recordChannelIter = builder.build();
				while (recordChannelIter.hasNext()) {
					recordChannel = recordChannelIter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					// Shared-data channels are skipped, so with several data channels the last one
					// wins.
					if ("redSharedDataChannel".equals(name)) {
						continue;
					}
					mapperResultIter = recordIter;
					outputDataModel = recordChannel.getDataModel();
				}
				// Without a data channel and model, settings are never parsed and the index lists
				// stay empty.
				if (recordChannel != null && outputDataModel != null){
					initRegularSetting();
					parseDataModel();
				}
				progress = 0.1f;
				log.info("Run out setInputData in regular----reduce");
			} catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" +e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}		
			progress = 1.0f;
			state = ACConstants.State.Finished;
		}
	}
	
	private void initRegularSetting(){
		String layoutChannelName = paramParser.getLayoutDataStreamName();
        // Without a layout stream, coordinate names are the keys and geo key names are only the
        // fallback; with one, geo key names are used.
        if(layoutChannelName == null || layoutChannelName.equals("")){
        	keyList = paramParser.getRegularCoordinatesNameList();
        	if(keyList == null || keyList.isEmpty()){
        		keyList = paramParser.getRegularGeoKeyNameList();
        	}
        }
        else{
        	keyList = paramParser.getRegularGeoKeyNameList();
        }
        inputFieldsList = paramParser.getRegularInputFieldNameList();
        String regionAreaName = paramParser.getRegularAreaFieldName();
        // Area and target fields are appended only when named and not already listed.
        if(regionAreaName != null && !regionAreaName.equals("") && !inputFieldsList.contains(regionAreaName)){
        	inputFieldsList.add(regionAreaName);
        }
        String targetAreaName = paramParser.getRegularTargetFieldName();
        if(targetAreaName != null && !targetAreaName.equals("") && !inputFieldsList.contains(targetAreaName)){
        	inputFieldsList.add(targetAreaName);
        }
        // Keys are removed from the inputs so they are not carried as plain input fields.
        for(String name: keyList){
        	if(inputFieldsList.contains(name)){
        		inputFieldsList.remove(name);
        	}
        }
        isHandleMissRecs = paramParser.isHandleMissRecs();
        actualStartTime = paramParser.getActualStartTime();
        actualEndTime = paramParser.getActualEndTime();
        newTimeIndexField = paramParser.getNewTimeIndexFieldName();
        SettingParser parser = new SettingParser(parameters);
        parser.parseConvertorSettings();	
        StemdpSettings settings = parser.getSettings();
        settings.createDateTimeConvertors(actualStartTime, actualEndTime);
        inputConvertor = settings.getInputConvertor();
        startTimeIndex = 1;
        maxTimeIndex = inputConvertor.getNumOfPoints();
	}

	@Override
	public void cancel() {
		this.isCanceled = true;	
	}

	@Override
	public float getProgress() {
		return this.progress;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("Run into getRecordChannels in regular----reduce");
		outputRecordChannel = new RecordChannel() {		
			@Override
			public DataModel getDataModel() {
				return ParseRegularReduceComponent.this.outputDataModel;
			}
			
			@Override
			public String getName() {
				return " regularOutputRecordChannel";
			}
			
			@Override
			public RecordIterator getRecordIterator() {
				// Each call returns a new iterator, but all of them share and advance the same
				// component counters.
				return new RecordIterator() {
					
					Record record = null;
					// Starts true so the first hasNext reads a mapper record; set again once the
					// held record is returned.
					boolean visited = true;
					
					@Override
					public float getProgress() {
						return ParseRegularReduceComponent.this.mapperResultIter.getProgress();
					}
					
					@Override
					public Record next() {
						Record lastRec;
						Record perRec;
						// Saved first so genRecord can detect a repeated time index in the next
						// record of the same group.
						ParseRegularReduceComponent.this.preTimeIndex = ParseRegularReduceComponent.this.curIndexValue;
						if(!ParseRegularReduceComponent.this.isHandleMissRecs){
							ParseRegularReduceComponent.this.geoKeys = ParseRegularReduceComponent.this.curGeoKeys;
							visited = true;
                            return record;
						}
						else{
							// Mapper input is exhausted with a group open, so trailing fillers
							// follow. Example: maxTimeIndex 3 and last record at 2 leave
							// startTimeIndex 3, giving one filler at 3 before hasNext returns
							// false.
							if(record == null && ParseRegularReduceComponent.this.geoKeys != null){
								lastRec = fillNextRecord(ParseRegularReduceComponent.this.startTimeIndex, ParseRegularReduceComponent.this.curGeoKeys);
								return lastRec;
							}
							else if(ParseRegularReduceComponent.this.geoKeys == null){
								return null;
							}
							else{
								// Same group: gaps before the held record are filled first.
								// Example: record at 2 with startTimeIndex 1 gives a filler at 1;
								// hasNext raises the index to 2, and the next call returns the
								// record and moves it to 3.
								if(ParseRegularReduceComponent.this.geoKeys.equals(ParseRegularReduceComponent.this.curGeoKeys)){
									perRec = fillPreRecord();
									if(perRec == null){
										visited = true;
										ParseRegularReduceComponent.this.startTimeIndex++;
										return record;
									}
									else{
										return perRec;
									}
								}
								else{
								    // Group changed: finish the previous group up to maxTimeIndex,
								    // then start the new group at 1 and fill its leading gap.
								    lastRec = fillNextRecord(ParseRegularReduceComponent.this.startTimeIndex, ParseRegularReduceComponent.this.geoKeys);
								    if(lastRec == null){
								    	if(!ParseRegularReduceComponent.this.isNextMissing){
								    		ParseRegularReduceComponent.this.geoKeys = ParseRegularReduceComponent.this.curGeoKeys;
									        ParseRegularReduceComponent.this.startTimeIndex = 1;
								    	}
								        perRec = fillPreRecord();
								        
								        if(perRec == null){
								        	visited = true;
								        	ParseRegularReduceComponent.this.startTimeIndex++;
											return record;
								        }
								        else{
								            return perRec;
								        }
								    }
								    else{
								    	return lastRec;
								    }
								}
							}
						}
					}
					
					// Fetches the record that next returns and, in gap-filling mode, moves
					// startTimeIndex past a filler just emitted.
					public boolean hasNext() {
						
						if(ParseRegularReduceComponent.this.isCanceled){
							return false;
						}
						
						if(visited){
							record = genRecord();
							visited = false;
						}
						if(!ParseRegularReduceComponent.this.isHandleMissRecs){
							return record != null;
						}
						else{
							// A filler was just returned; stop only when no mapper record remains
							// and the index has passed maxTimeIndex.
							if(ParseRegularReduceComponent.this.isPreMissing || ParseRegularReduceComponent.this.isNextMissing){
								ParseRegularReduceComponent.this.startTimeIndex++;
								if((record == null && (ParseRegularReduceComponent.this.startTimeIndex > ParseRegularReduceComponent.this.maxTimeIndex || ParseRegularReduceComponent.this.curIndexValue > ParseRegularReduceComponent.this.maxTimeIndex)))
							    {
									return false;
							    }
								return true;
							}
							// Input is exhausted but the open group still has trailing indices to
							// fill.
							if(record == null && ParseRegularReduceComponent.this.geoKeys != null && ParseRegularReduceComponent.this.curIndexValue < ParseRegularReduceComponent.this.maxTimeIndex && ParseRegularReduceComponent.this.startTimeIndex <= ParseRegularReduceComponent.this.maxTimeIndex) 
							{
								return true;
							}
							else{
								return record != null;
							}
						}
					}

				};
			}
		};
		log.info("Run out getRecordChannels in regular----reduce");
		return AFUtils.toTraversable(new RecordChannel[] { outputRecordChannel });

	}
	
	/**
	 * Returns a filler with no source record at startTimeIndex while that index lies before the
	 * held record's index, or null once the gap is closed.
	 */
	private Record fillPreRecord(){
		Record record;
		if(this.curIndexValue > this.startTimeIndex){
			isPreMissing = true;
			ParseRegularRecord regular = new ParseRegularRecord(null,
					inputFieldsIdx, curGeoKeys, startTimeIndex, fieldsList);
			regular.parseReduceRegularRecord();
			record = regular;
			return record;
		}
		isPreMissing = false;
		return null;
	}
	
	/**
	 * Returns a filler at timeIndex while it is within maxTimeIndex, or null past the end,
	 * clearing isNextMissing.
	 */
	private Record fillNextRecord(long timeIndex, GeoKeys geoKeys){
		Record record;
		if(maxTimeIndex >= timeIndex){
		    isNextMissing = true;
		    ParseRegularRecord regular = new ParseRegularRecord(null,
				    inputFieldsIdx, geoKeys, timeIndex, fieldsList);
		    regular.parseReduceRegularRecord();
		    record = regular;
		    return record;
		}
		isNextMissing = false;
		return null;
	}
	
	/**
	 * Returns the next mapper record wrapped, or null once the mapper iterator is exhausted.
	 * Records with null keys are skipped only until the first group is set.
	 */
	private Record genRecord(){
		GeoKeys geo = new GeoKeys();
		while (mapperResultIter.hasNext()) {
			Record record = mapperResultIter.next();
			this.curGeoKeys = geo.getGeoKeys(record, keyIdxList);
			// The value is parsed as a double and truncated, so 3.0 becomes index 3.
			this.curIndexValue = (long) Double.parseDouble(record.getField(timeIndexIdx).getUnderlyingValue().toString());
			if(this.geoKeys == null){
				if(this.curGeoKeys == null){
					continue;
				}
				else{
					this.geoKeys = this.curGeoKeys;
				}
			}
			// Consecutive records with equal keys and time index fail; the message carries the
			// configured time increment and unit.
			if(this.geoKeys.equals(this.curGeoKeys)){
                if(this.preTimeIndex == this.curIndexValue){
                    log.error("Duplicate record:" + this.curIndexValue);
                    throw new ACException(Messages.MULTI_RECORD_IN_LOCATION_TIME, this.paramParser.getTimeIncrement(), this.paramParser.getDateTimeUnit());
			    }
		    }
			ParseRegularRecord regular = new ParseRegularRecord(record,
				inputFieldsIdx, this.curGeoKeys, this.curIndexValue, fieldsList);
			regular.parseReduceRegularRecord();
			return regular;
		}
		return null;
	}
	
	private void parseDataModel() {

		fieldsList = this.outputDataModel.getFields();

		int pos = 0;
		Map<String, Integer> fieldMap = new HashMap<String, Integer>();
		for (Field field : fieldsList) {
			fieldMap.put(field.getName(), pos++);
		}

		for (String key : keyList) {
			keyIdxList.add(fieldMap.get(key));
		}

		// Sorted so key positions follow the model's field order, whatever order the settings list
		// them in.
		Collections.sort(keyIdxList);

		timeIndexIdx = fieldMap.get(newTimeIndexField);

		// Names missing from the model, key positions and repeats are skipped.
		for (String field : inputFieldsList) {
			if (fieldMap.get(field) == null) {
				continue;
			}
			int index = fieldMap.get(field);
			if (keyIdxList.contains(index)) {
				continue;
			}
			if (inputFieldsIdx.contains(index)) {
				continue;
			}
			inputFieldsIdx.add(fieldMap.get(field));
		}
	}

}
