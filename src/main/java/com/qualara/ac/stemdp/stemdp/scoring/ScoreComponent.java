/*
 * Adds a time index to each record of one input record stream, using settings read from a JSON
 * entry in an input container. The expected call order is init, then setInputData to capture the
 * record channel, then setInputContainers, which parses the settings, resolves field indexes
 * against that channel's data model and builds the output channel, and finally getRecordChannels.
 * The output channel pulls input records lazily. For each one it normalizes the time, maps it to a
 * period index through the DateTimeConvertor, and wraps the record with that index.
 */
package com.qualara.ac.stemdp.stemdp.scoring;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorFactory;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.base.DateTimeNormalizerEx;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.regular.ParseRegularOutPutModel;
import com.qualara.ac.stemdp.stemdp.regular.ParseRegularRecord;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScoreComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {
	private static final Logger log = LogManager.getLogger(ScoreComponent.class);
	/**
	 * Moves from Loaded to Initialized in init, to Running in setInputData, and to Finished at the
	 * end of setInputContainers; it is set to Failed when input capture or JSON reading fails.
	 */
	private State state = State.Loaded;
	private float progress = 0.0f;
	private DataModel dataModel;
	private RecordChannel recordChannel; // input record channel
	private RecordChannel outputRecordChannel;

	private boolean isCanceled = false;
	
	/**
	 * Bounds of the scoring range in normalized time, passed to the convertor. In regular mode
	 * they come straight from the JSON doubles; in cyclic mode they are normalized from the int
	 * arrays below.
	 */
	private double startTime;
	private double endTime;
	
	double stdStartTime;
	double stdEndTime;
	int[] nonStdStartTime;
	int[] nonStdEndTime;
	
	private String regularTimeField;
	private	String[] cycPeriodField;
	private String newTimeIndexField;
	
	private List<Integer> cycPeriodListIdx;
	/**
	 * Stays -1 in cyclic mode, where the time comes from the fields listed in cycPeriodListIdx
	 * instead.
	 */
	private int timeFieldIdx = -1;
	private ReadableContainer inputContainer = null;
	private DateTimeNormalizerEx dateTimeNormalizer;
	private ConvertorSettings inputConvertorSettings;
	protected DateTimeConvertor inputConvertor;
	private String dateTimeUnit;

	public ComponentDescriptor getDescriptor() {
		// Builds a new descriptor on each call.
		return new ACComponentDescriptor("stemdp", "scoring", "Analytic component for scoring", 
				SupportedParameters.getSupportedParameters());
	}

	/**
	 * Context and parameters are ignored. Settings come from the JSON container instead, and the
	 * Initialized state is what allows setInputData to run.
	 */
	public void init(ComponentContext context, Parameters parameters) {
		state = State.Initialized;
	}

	public void release() {
	}

	/**
	 * Only the first container channel is read, and the last container from its iterator is kept.
	 * If the iterator is empty, inputContainer stays null and the failure is rethrown as an
	 * unknown error.
	 */
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		if (iter.hasNext()) {
			ContainerIterator containerIter = iter.next().getContainerIterator();
			while (containerIter.hasNext()) {
				inputContainer = (ReadableContainer) containerIter.next();				
			}
			
			try {
				inputContainer.open();
				
				// The order matters: initScoringSetting needs the fields parsed from the JSON, and
				// addScoringTimeIndex needs the normalizer and convertor it builds.
				parseJsonFile();
				initScoringSetting();
				addScoringTimeIndex();
				
				inputContainer.close();
				
			} catch (ACException e) {
				log.error("Error occurred:" + e +
						"Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
		
		// Reached only if no exception was thrown, including when there was no container channel
		// at all.
		progress = 1.0f;
		state = State.Finished;
		
	}
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {		
		// Acts only once after init; any later call is ignored. When several channels are given,
		// only the last one is kept.
		if (this.state == State.Initialized) {
			state = State.Running;
			try {
				if(inputData != null) {
					Traversable<RecordChannel> recordChannels = inputData.build();
					while (recordChannels.hasNext()) {
						this.recordChannel = recordChannels.next();
					}
				}
                    progress = 0.1f;
               } catch (ACException e) {
                    state = State.Failed;
                    log.error("Error occurred:" + e +
                                    "Error message:" + e.getMessage(), e);
                    throw e;
               } catch (Exception e) {
                   state = State.Failed;
                   log.error("Set input data error: " + e);
                   throw new ACException(e, ACMessages.UNKNOWN_ERROR);
               }
          }
	}

	/**
	 * Returns the position of the first field whose name matches exactly, or -1 if none does.
	 * dataModel must already be set.
	 */
	private int getTimeFieldIndex(String name) {
		int index = -1;
		Fields fields = this.dataModel.getFields();
		int fieldCount = fields.getNumberOfFields();
		for (int i = 0; i < fieldCount; i++) {
			if (name.equals(fields.getField(i).getName())) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	private void initScoringSetting() {
		// Reads the model from the channel stored by setInputData, so a missing channel fails
		// here.
		this.dataModel = this.recordChannel.getDataModel();
		
		VariableStorage dtFieldStorage = VariableStorage.Unknown;
		cycPeriodListIdx = new ArrayList<Integer>();
		
		// In cyclic mode every listed cyclic field must exist, and their indexes are kept in list
		// order. Otherwise a single time field is resolved, and its storage type is given to the
		// normalizer.
		if (dateTimeUnit.equals(TimeInterval.CYCLIC_PERIOD.toString())) {
			for (int i = 0; i < cycPeriodField.length; ++i) {
			int index = getTimeFieldIndex(this.cycPeriodField[i]);
				if (index < 0) {
					log.error("Invalid time field name.");
					throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, this.cycPeriodField[i]);
				}
				this.cycPeriodListIdx.add(index);
			}
		} else {
			timeFieldIdx = getTimeFieldIndex(this.regularTimeField);
			if (this.timeFieldIdx < 0) {
				log.error("Invalid time field name.");
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, this.regularTimeField);
			}
			dtFieldStorage = VarListHelper.dataModel2VarListStorage(
					this.dataModel.getFields().getField(this.timeFieldIdx).getStorage());
		}
			
		this.dateTimeNormalizer = new DateTimeNormalizerEx(this.inputConvertorSettings,
				this.timeFieldIdx, dtFieldStorage, this.cycPeriodListIdx);
		
		if (!dateTimeUnit.equals(TimeInterval.CYCLIC_PERIOD.toString())) {
			this.startTime = this.stdStartTime;
			this.endTime = this.stdEndTime;	
		} else {
			// Each int in the array is widened to a double and normalized into one time value.
			this.startTime = this.dateTimeNormalizer.normNonStdTime(toDoubleArray(this.nonStdStartTime));
			this.endTime = this.dateTimeNormalizer.normNonStdTime(toDoubleArray(this.nonStdEndTime));
		}
		
		this.inputConvertor = createConvertor(this.startTime, this.endTime, this.inputConvertorSettings);
	}
	
	private void addScoringTimeIndex() {
		final RecordIterator recordIter = this.recordChannel.getRecordIterator();
		// getRecordIterator is called once here, so every iterator this channel returns reads from
		// the same input position.
		this.outputRecordChannel = new RecordChannel() {
			public DataModel getDataModel() {
				
			    // Builds the output model anew on each call from the input model plus the new time
			    // index field.
			    ParseRegularOutPutModel outputDataModel = new ParseRegularOutPutModel(dataModel, newTimeIndexField);
				return outputDataModel.getOutputDataModel();
			}

			public String getName() {
				return ScoreComponent.this.recordChannel.getName();
			}
			
			public RecordIterator getRecordIterator() {
				
				return new RecordIterator() {
					Record record = null;

					// Each call pulls and converts the next input record, so hasNext and next must
					// alternate; two hasNext calls in a row skip a record. Once cancel is called,
					// the stream always reports no more records.
					public boolean hasNext() {
						if (isCanceled)
							return false;
						record = genOutPutRecord(recordIter);
						if (record == null) {
							return false;
						} else {
							return true;
						}
					}

					public Record next() {
						return record;
					}

					// Output progress is taken from the input iterator, since one output record is
					// produced per input record.
					public float getProgress() {
						return recordIter.getProgress();
					}
				};
			}
		};
	}
	
	/**
	 * Returns null once the input is exhausted; that is how hasNext detects the end.
	 */
	private Record genOutPutRecord(RecordIterator recordIter) {
		if(recordIter.hasNext()) {
			Record record = recordIter.next();
			double time = dateTimeNormalizer.getNormDateTime(record);
			// records outside the valid time range keep index 0
			long index = 0L;
			if (inputConvertor.isValid(time)) {
				// Adding 1 keeps valid indexes apart from the out-of-range 0. For example, a time
				// that maps to convertor index 0 gets time index 1.
				index=inputConvertor.mapTime2Index(time)+1;
			}
			 
			return new ParseRegularRecord(record, index);
		}
		
		return null;
	}
	
	public void cancel() {
        // Only stops the output iterator; it does not interrupt setInputContainers.
        this.isCanceled= true;;
	}

	public float getProgress() {
		return this.progress;
	}

	/**
	 * Holds a single channel, which is null if setInputContainers has not built it.
	 */
	public Traversable<? extends RecordChannel> getRecordChannels() {
		 return AFUtils.toTraversable(new RecordChannel[]{this.outputRecordChannel});
	}
	
	private void parseJsonFile() {
		// The settings JSON is looked up by MIME type, and its "settings" object supplies every
		// key read below.
		ContainerReadEntry entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType());
		if(entry == null) {
			log.error("JSON - the input JSON file is not found.");
			throw new ACException(Messages.JSON_NOT_EXISTING);
		}
		
		try {
			JSONObject obj = JSONObject.parse(entry.getData());
			JSONObject settingObject = (JSONObject)obj.get("settings");
			JsonParser parser = new JsonParser(settingObject);
			stdStartTime = parser.getDouble("startTime");
			stdEndTime = parser.getDouble("endTime");
			nonStdStartTime = parser.getIntArray("nonStdStartTime");
			nonStdEndTime = parser.getIntArray("nonStdEndTime");
			// All keys are read before the interval is known, whether the chosen interval uses
			// them or not.
			int[] cycOffList = parser.getIntArray("cycOffsetList");
			int[] cycPerList = parser.getIntArray("cycPeriodList");
			int timeIncrement = parser.getInt("timeIncrement");
			dateTimeUnit = parser.getString("inputInterval");
			
			// UNKNOWN is rejected here. A name that matches no TimeInterval constant instead makes
			// valueOf throw, which setInputContainers wraps as an unknown error.
			if(dateTimeUnit.equals(TimeInterval.UNKNOWN.toString())) {
				throw new ACException(Messages.SETTING_NO_TIME_UNIT);
			}			
			int numOfDaysPerWeek = parser.getInt("numOfDaysPerWeek");
			int numOfHoursPerDay = parser.getInt("numOfHoursPerDay");
			int startHourOfDay = parser.getInt("startHourOfDay");
			String startDayofWeek= parser.getString("startDayOfWeek");
			regularTimeField = parser.getString("timeField");
			cycPeriodField = parser.getStringArray("cyclicFieldList");
			newTimeIndexField = parser.getString("timeIndexField");
			
			ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
			
			builder.setTimeInterval(TimeInterval.valueOf(dateTimeUnit));
			switch (TimeInterval.valueOf(dateTimeUnit)) {
			case YEAR: 
				builder.setIncrements(timeIncrement);
				break;
			case MONTH:
				builder.setIncrements(timeIncrement);
				break;
			case WEEK:
				builder.setIncrements(timeIncrement);
				builder.setNumOfDaysPerWeek(numOfDaysPerWeek);
				builder.setStartDayOfWeek(DayOfWeek.valueOf(startDayofWeek));
			case DAY:
				builder.setIncrements(timeIncrement);
				if(timeIncrement == 1) {
					builder.setNumOfDaysPerWeek(numOfDaysPerWeek);
					builder.setStartDayOfWeek(DayOfWeek.valueOf(startDayofWeek));
				}
				break;
			case HOUR:
				builder.setIncrements(timeIncrement);
				// Bounds the number of valid hourly points per day; for example, timeIncrement 2
				// gives 12, so 13 is rejected. A timeIncrement of 0 makes this division throw.
				final int validNum = 24/timeIncrement;
				int numOfValidPointsPerDay = parser.getInt("numOfValidPointsPerDay");
				if (numOfValidPointsPerDay > validNum) {
					throw new ACException(Messages.SETTING_ERR_INVALID_NUM_OF_VALID_POINTS_PER_DAY, validNum);
				}
				builder.setNumOfDaysPerWeek(numOfDaysPerWeek);
				builder.setStartDayOfWeek(DayOfWeek.valueOf(startDayofWeek));
				builder.setNumOfValidPointsPerDay(numOfValidPointsPerDay);
				builder.setStartHourOfDay(startHourOfDay);
				break;
			case MINUTE:
				builder.setIncrements(timeIncrement);
				builder.setNumOfDaysPerWeek(numOfDaysPerWeek);
				builder.setStartDayOfWeek(DayOfWeek.valueOf(startDayofWeek));
				builder.setNumOfHoursPerDay(numOfHoursPerDay);
				builder.setStartHourOfDay(startHourOfDay);
				break;
			case SECOND:
				builder.setIncrements(timeIncrement);
				builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
				builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
				builder.setNumOfHoursPerDay(parser.getInt("numOfHoursPerDay"));
				builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
				break;
			case CYCLIC_PERIOD:
				builder.setIncrements(timeIncrement);
				List<Integer> cycPeriodList;
			    // Null arrays become empty lists, so a missing key does not fail here.
			    if (cycPerList == null) {
			        cycPeriodList = new ArrayList<Integer>();
			    } else {
			        cycPeriodList = new ArrayList<Integer>(cycPerList.length);
			        for(int i = 0; i < cycPerList.length; i++) {
			            cycPeriodList.add(cycPerList[i]);
			        }
			    }
			    
			    List<Integer> cycOffsetList;
			    if (cycOffList == null) {
			        cycOffsetList = new ArrayList<Integer>();
			    } else {
			        cycOffsetList = new ArrayList<Integer>(cycOffList.length);
			        for(int i = 0; i < cycOffList.length; i++) {
			            cycOffsetList.add(cycOffList[i]);
			        }
			    }
			    
			    // When periods are given without offsets, every period gets offset 1. For example,
			    // periods [7, 24] get offsets [1, 1].
			    if (!cycPeriodList.isEmpty() && cycOffsetList.isEmpty()) {
			        final int DEFAULT_OFFSET = 1;
	
	                cycOffsetList = new ArrayList<Integer>(cycPeriodList.size());
	                for (int i = 0; i < cycPeriodList.size(); ++i) {
	                    cycOffsetList.add(DEFAULT_OFFSET);
	                }
			    }
	
			    if (cycOffsetList.size() != cycPeriodList.size()) {
			        throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE, "cycPeriodList", "cycOffsetList");
			    }
	
			    // Index 0 holds a default range, and each period adds one range after it. Only the
			    // last period steps by timeIncrement; the others step by 1. For [7, 24] with
			    // increment 2, this gives default, (1, 7, 1), (1, 24, 2).
			    List<CyclicValidRange> cycRangeList = new ArrayList<CyclicValidRange>();
			    cycRangeList.add(new CyclicValidRange());
			    for (int i = 0; i < cycPeriodList.size(); ++i) {
			        int offset = cycOffsetList.get(i);
			        int period = cycPeriodList.get(i);
	
			        CyclicValidRange range = new CyclicValidRange();
			        if (i == cycPeriodList.size() - 1) {
			            range.setOffsetPeriod(offset, period, timeIncrement);
			        } else {
			            range.setOffsetPeriod(offset, period, 1);
			        }
	
			        cycRangeList.add(range);
			    }
	
			    // With no periods and an increment above 1, the default range starts at the first
			    // nonStdStartTime value and is unbounded above, stepping by the increment. This
			    // requires nonStdStartTime to have at least one element.
			    if (cycRangeList.size() == 1 && timeIncrement > 1) {
			        cycRangeList.get(0).setMinMax(this.nonStdStartTime[0], Integer.MAX_VALUE, timeIncrement);
			    }
	
			    builder.setCyclicRangeList(cycRangeList);
	
				break;
			// Other intervals get only the time interval set on the builder.
			default:
				break;
			}

			this.inputConvertorSettings = builder.getSettings();	
		} catch (IOException e) {
			// The state stays Failed because setInputContainers rethrows this ACException before
			// it reaches Finished.
			this.state = State.Failed;
			log.error("error occured when parsing json.");
			throw new ACException(Messages.JSON_PARSE_ERROR);
		}
	}
	
    /**
     * Widens each int in place of order, for example [2, 3] to [2.0, 3.0]; a null array throws.
     */
    private double[] toDoubleArray(int[] intArray) {
        double[] result = new double[intArray.length];
        for (int i = 0; i < intArray.length; ++i) {
            result[i] = intArray[i];
        }
        return result;
    }
    
	/**
	 * The convertor is built from the normalized start and end times, so those bounds must use the
	 * same units as getNormDateTime.
	 */
	private DateTimeConvertor createConvertor(double startTime, double endTime, ConvertorSettings settings) {
		return DateTimeConvertorFactory.create(startTime, endTime, settings);
	}

}
