/*
 * Computes per-field descriptive statistics and time-variable detection data in three phases: map,
 * reduce and finalize. Each phase's init method calls initialize, which parses settings from the
 * parameters and wraps the variable list. Mappers build per-field accumulators and time samplers,
 * then feed each record to them with its frequency weight, and expose their state through a record
 * channel built over this object. Reducers parse mapper output, merge it into matching
 * accumulators, run post operations and UDP derivation. The finalizer joins reducer results by
 * field index, registers derived variables, and splits the statistics into scale and categorical
 * lists. State lives in fields shared across one phase, so the init call must come before the
 * processing call.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.datetime.detect.TIDRecordHelper;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorSettings;
import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.actimeseries.datetime.detect.samples.SampleValue;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.mapred.MapRecordChannelProducer;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.udp.FieldUDPBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class provides the implementations of various interfaces and also provides data members in
 * executing the algorithms
 */
public class DataSummaries implements Mapper, Reducer, Finalizer, MapRecordChannelProducer {
	private static final Logger log = LogManager.getLogger(DataSummaries.class);

	/** Statistics information of fields, key is field index */
	private Map<Integer, MRFieldStatistics> fieldStatisticsMap;
	/** Used for time variable detection, Samples of time variables, first dimension in this list is time variable index */
	private List<MinNSamples> timeMinNSamplesList = null;
	/** Used for time variable detection, Sort type detected for time variables */
	private List<TimeVarSortType> timeVarSortTypeList = null;

	/**
	 * Calculation options parsed in initialize and handed to every MRFieldStatistics this object
	 * creates.
	 */
	private StatCalcSettings statCalcSettings = null;
	/** The settings about the fields need statistics */
	private FieldSettings fieldSettings = null;
	/** The settings about the UDP*/
	private UDPSettings udpSettings = null;
	/** The settings about the time variable detection */
	private TIDetectorSettings tidSettings = null;
    /** the designer variables, which including the UDP fields */
    private DEVarList varList = null;
    /**
     * Copy of fieldSettings' scale index list, used for membership tests in createFieldStatistics;
     * an index may also be in catIndexSet.
     */
    private HashSet<Integer> scaIndexSet;
    /**
     * Copy of fieldSettings' categorical index list; an index in neither set makes
     * createFieldStatistics throw.
     */
    private HashSet<Integer> catIndexSet;
	/** Map-reduced-result, this result get from reduce */
	private DataSummariesRedResult redResult;
	/** Data summaries results*/
	private DataSummaryRedResult finalResult = null;
	/** Parameters send in */
	private Parameters parameters;
    
	/**
	 * sharedData is not read; all configuration comes from parameters and the variable list.
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
	    initialize(parameters, varList);
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		// Rebuilds every accumulator from the settings, so state left from an earlier call is
		// dropped.
		createStatisticsInMapper();

        DERecordHelper deRecordHelper = new DERecordHelper(fieldSettings, varList);
        TIDRecordHelper tidRecordHelper = new TIDRecordHelper(tidSettings, varList);
		while (recordIterator.hasNext()) {
			Record record = (Record) recordIterator.next();
			// Builds the line only when debug logging is on, since it concatenates every field;
			// fields 1 and "a" give "1,a," with a trailing comma.
			if (log.isDebugEnabled()) {
			    String message = "";
                for (int i = 0; i < record.getNumFields(); i++) {
                    message += record.getField(i).getUnderlyingValue() + ",";
                }
                log.debug(message);
			}
			//Frequency weight value
	        double frqWgtValue = deRecordHelper.getFrequencyWeight(record);
			// Update time detection statistics
	        if (timeVarSortTypeList != null && frqWgtValue >= 1.0) {
                List<Double> timeValues = tidRecordHelper.getStdTimeVarValue(record);
                for (int i = 0; i < timeValues.size(); ++i) {
                    double tVal = timeValues.get(i);
                    timeVarSortTypeList.get(i).update(tVal, frqWgtValue);
                }
	        }
			// Same weight rule as above; sample i goes to the sampler for time field i.
			if (timeMinNSamplesList != null && frqWgtValue >= 1.0) {
			    List<SampleValue> samples = tidRecordHelper.parseSampleValue(record);
				for (int i = 0; i < samples.size(); ++i) {
					timeMinNSamplesList.get(i).update(samples.get(i), frqWgtValue);
				}
			}
            // Update variable statistics
			if (fieldStatisticsMap != null) {
				for (Map.Entry<Integer, MRFieldStatistics> entry : fieldStatisticsMap.entrySet()) {
					entry.getValue().update(record.getField(entry.getKey()), frqWgtValue);
				}
			}
		}
		// Post operations run once, after the last record, so they see the whole split.
		if (fieldStatisticsMap != null) {
			for (Map.Entry<Integer, MRFieldStatistics> entry : fieldStatisticsMap.entrySet()) {
				entry.getValue().doMapPostOp();
			}
		}
		log.trace("Process record end");
	}

	/** Create time samples */
	private void createTimeSamples() {
		// With no time fields the list stays null, which processRecords and mergeMapperResults
		// read as time detection being off.
		if (tidSettings.getNumOfTimeFields() > 0) {
			timeMinNSamplesList = new ArrayList<MinNSamples>(tidSettings.getNumOfTimeFields());
			for (int i = 0; i < tidSettings.getNumOfTimeFields(); ++i) {
				timeMinNSamplesList.add(new MinNSamples(tidSettings.getNumOfSamples()));
			}
		}
	}

	/** Create time sort type list */
	private void createTimeSortTypeList() {
        // Sized by the standard time index list, a count separate from the one used for the
        // samples.
        int stdTimeVarNum = tidSettings.getStdTimeIndexList().size();
		if (stdTimeVarNum > 0) {
            timeVarSortTypeList = new ArrayList<TimeVarSortType>(stdTimeVarNum);
            for (int i = 0; i < stdTimeVarNum; ++i) {
                timeVarSortTypeList.add(new TimeVarSortType());
            }
		}
	}

	/**
	 * According to the index, get its type, (scale,categorical,both), then create
	 * the stats for it.
	 *
	 * @param index field index
	 * @return a stat instance MRFieldStatistics
	 */
	private MRFieldStatistics createFieldStatistics(int index) {
	    // Picks the type from set membership: in both sets gives BOTH, scale only gives SCA,
	    // categorical only gives CAT, neither throws. Index 3 present in both sets gives BOTH.
	    MRFieldStatistics.StatType statType = null;	    
        if (scaIndexSet.contains(index))
        {
            if (catIndexSet.contains(index))
            {
                statType = MRFieldStatistics.StatType.BOTH;   
            }
            else
            {
                statType = MRFieldStatistics.StatType.SCA;
            }
        }
        else
        {
            if (catIndexSet.contains(index))
            {
                statType = MRFieldStatistics.StatType.CAT;
            }
            else
            {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
        MRFieldStatistics fieldStats = new MRFieldStatistics();
        // The variable comes from the wrapped DEVarList at the same index the record uses.
        fieldStats.init(varList.getVar(index), statCalcSettings, udpSettings,statType);
        return fieldStats;
	}

	/**
	 * Needs initialize to have run, since it reads tidSettings, fieldSettings and the index sets.
	 */
	private void createStatisticsInMapper() {
	    createTimeSamples();
	    createTimeSortTypeList();
	    List<Integer> usedIndexList = fieldSettings.getUsedFieldIndexList();
	    fieldStatisticsMap = new HashMap<Integer, MRFieldStatistics>(usedIndexList.size());
	    for (Integer index : usedIndexList) {
	        fieldStatisticsMap.put(index, createFieldStatistics(index));
	    }
	}

    /**
     * Mapper output goes only through getMapOutRecordChannel; this keyed form always throws.
     */
    @Override
    public Map<String, ACSerializable> getMapperResults() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecordChannel getMapOutRecordChannel() {
        // The channel is built from this object, so it reflects the accumulators filled by
        // processRecords.
        return DSMultikeySortHelper.asRecordChannel(this);
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        initialize(parameters, varList);
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        // A fresh result per call; nothing from an earlier reduce carries over.
        redResult = new DataSummariesRedResult();

        DSMapResultParser mapResultParser = new DSMapResultParser(iterator, varList);
        while (mapResultParser.hasNext()) {
            DataSumamriesMapResult mapResult = mapResultParser.next();
            //merge time detect statistics
            if (mapResult.getTimeVarSortTypeList() != null) {
                // The reducer does not create accumulators up front, so the list is built from
                // tidSettings on the first mapper result that carries one.
                if (timeVarSortTypeList == null) {
                    createTimeSortTypeList();
                }
                // When sizes differ, that mapper result's sort types are skipped, while a size
                // mismatch in the samples below raises an internal error.
                if (timeVarSortTypeList.size() == mapResult.getTimeVarSortTypeList().size()) {
                    for (int i = 0; i < timeVarSortTypeList.size(); ++i) {
                        timeVarSortTypeList.get(i).merge(mapResult.getTimeVarSortTypeList().get(i));
                    }
                }
            }
            if (mapResult.getTimeMinNSamplesList() != null) {
                if (timeMinNSamplesList == null) {
                    this.createTimeSamples();
                }
                if (timeMinNSamplesList.size() != mapResult.getTimeMinNSamplesList().size()) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                for (int i = 0; i < timeMinNSamplesList.size(); ++i) {
                    timeMinNSamplesList.get(i).merge(mapResult.getTimeMinNSamplesList().get(i));
                }
            }
            //merge field statistics
            if (mapResult.getFieldStatisticsMap() != null) {
                // Created lazily, so it stays null if no mapper result carried field statistics.
                if (fieldStatisticsMap == null) {
                    fieldStatisticsMap = new HashMap<Integer, MRFieldStatistics>();
                }
                for (Map.Entry<Integer, MRFieldStatistics> entry : mapResult.getFieldStatisticsMap().entrySet()) {
                    if (entry != null) {
                        MRFieldStatistics stat = fieldStatisticsMap.get(entry.getKey());
                        // A field first seen here gets a new empty accumulator of the type chosen
                        // by set membership, then the mapper state is merged into it.
                        if (stat == null) {
                            stat = createFieldStatistics(entry.getKey());
                            fieldStatisticsMap.put(entry.getKey(), stat);
                        }
                        stat.merge(entry.getValue());
                    }
                }
            }
        }

        // Set only when some mapper sent time data, leaving the result's field unset otherwise.
        if (timeMinNSamplesList != null) {
            redResult.setTimeMinNSamplesList(timeMinNSamplesList);
        }

        if (timeVarSortTypeList != null) {
            redResult.setTimeVarSortTypeList(timeVarSortTypeList);
        }

        // The name generator works over the current variable list, so UDP fields get names that do
        // not clash with existing variables.
        FieldUDPBuilder fieldUDPBuilder =
            new FieldUDPBuilder(udpSettings, new UniqueVarNameGenerator(varList), fieldSettings, varList);

        if (fieldStatisticsMap != null) {
            List<FieldStatistics> fieldStatisticsList = new ArrayList<FieldStatistics>(fieldStatisticsMap.size());
            for (Map.Entry<Integer, MRFieldStatistics> entry : fieldStatisticsMap.entrySet()) {
                //execute post operations and derived statistics
                entry.getValue().doReducePostOp();
                FieldStatistics stats = entry.getValue().getDerivedStatistics();
                // The builder returns a list whose entries are all appended, so the output list
                // can hold more entries than the map.
                List<FieldStatistics> statList = fieldUDPBuilder.executeUDPAlgorithms(stats);
                fieldStatisticsList.addAll(statList);
            }
            redResult.setFieldStatisticsList(fieldStatisticsList);
        }
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // The single reduce result is stored under the key "redResultsKey".
        return DEUtility.createKeyedResult("redResultsKey", redResult);
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        initialize(parameters, varList);
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        // Replaced on each call; getFinalizerResult returns it.
        finalResult = new DataSummaryRedResult();      
        List<DataSummariesRedResult> redResultList = new ArrayList<DataSummariesRedResult>();
        while (reducerResults.hasNext()) {
            Record record = (Record) reducerResults.next();
            DataSummariesRedResult redResult = 
                (DataSummariesRedResult) DEUtility.readZipObject(DataSummariesRedResult.class, record);
			// When several reducers carry time data, the last non-null list read wins and earlier
			// ones are overwritten.
			if (redResult.getTimeMinNSamplesList() != null) {
			    finalResult.timeMinNSamplesList = redResult.getTimeMinNSamplesList();
			}
			if (redResult.getTimeVarSortTypeList() != null) {
			    finalResult.timeVarSortTypeList = redResult.getTimeVarSortTypeList();
			}
			// All results are kept so field merging can run after every record has been read.
			redResultList.add(redResult);
        }
        //Merge for each field, including the UDP fields
        Map<Integer, FieldStatistics> fieldStatMap = new HashMap<Integer, FieldStatistics>();
        for (DataSummariesRedResult redResult : redResultList) {
            if (redResult.getFieldStatisticsList() != null) {
                for (FieldStatistics fieldStat : redResult.getFieldStatisticsList()) {
                    DEVariable var = fieldStat.getVar();
                    // Statistics are matched by variable name, because derived fields may not yet
                    // exist in this variable list.
                    int index = varList.indexOf(var.getName());
                    if (index == -1) {
                        // A derived field missing from the list gets its reference variable's
                        // index set and is appended; a missing reference, or a missing field that
                        // is not derived, raises an internal error.
                        if (var.isDerivedField()) {
                            int referIndex = varList.indexOf(var.getReferVarName());
                            if (referIndex == -1) {
                                throw new ACException(ACMessages.INTERNAL_ERROR);
                            }
                            var.setReferVarIndex(referIndex);
                            index = varList.addVar(var);
                        } else {
                            throw new ACException(ACMessages.INTERNAL_ERROR);
                        }
                    } else {
                        //Replace with the variable from the reduce result
                        varList.setVar(index, var);
                    }
                    // Each field index must come from exactly one reducer result; a second entry
                    // for the same index throws.
                    FieldStatistics prevStat = fieldStatMap.put(index, fieldStat);
                    if (prevStat != null) {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                }
            }
        }
        // The list now includes any derived variables appended above.
        finalResult.newVarList = varList;

        // Reparsed against the enlarged variable list with fixed flags, so the scale and
        // categorical index lists can cover the appended derived variables.
        fieldSettings = new FieldSettings();
        fieldSettings.parseParameters(parameters, varList, false, true);
        finalResult.scaIndexList = fieldSettings.getScaIndexList();
        finalResult.catIndexList = fieldSettings.getCatIndexList();

        int numScaVars = fieldSettings.getNumOfScaVars();
        int numCatVars = fieldSettings.getNumOfCatVars();
        finalResult.scaCountStatList = new ArrayList<>(numScaVars);
        finalResult.scaUniStatList = new ArrayList<>(numScaVars);
        finalResult.scaOrdStatList = new ArrayList<>(numScaVars);
        // Entries are added only for indices that have statistics, so the lists follow
        // scaIndexList order but skip fields without a result.
        for (Integer index : fieldSettings.getScaIndexList()) {
            FieldStatistics stat = fieldStatMap.get(index);
            if (stat != null) {
                finalResult.scaCountStatList.add(stat.getScaCountStat());
                finalResult.scaUniStatList.add(stat.getScaUniStat());
                finalResult.scaOrdStatList.add(stat.getScaOrdStat());
            }
        }
        // Empty or all-null lists become null, so an unused kind of statistic is sent as absent.
        finalResult.scaCountStatList = makeNullIfPossible(finalResult.scaCountStatList);
        finalResult.scaUniStatList = makeNullIfPossible(finalResult.scaUniStatList);
        finalResult.scaOrdStatList = makeNullIfPossible(finalResult.scaOrdStatList);
        finalResult.catCountStatList = new ArrayList<>(numCatVars);
        finalResult.catUniStatList = new ArrayList<>(numCatVars);
        // Same skipping rule as for scale fields, in catIndexList order.
        for (Integer index : fieldSettings.getCatIndexList()) {
            FieldStatistics stat = fieldStatMap.get(index);
            if (stat != null) {
                finalResult.catCountStatList.add(stat.getCatCountStat());
                finalResult.catUniStatList.add(stat.getCatUniStat());
            }
        }
        finalResult.catCountStatList = makeNullIfPossible(finalResult.catCountStatList);
        finalResult.catUniStatList = makeNullIfPossible(finalResult.catUniStatList);
    }

    /**
     * Returns null for an empty list or one holding only nulls, and the same list object
     * otherwise: [] and [null, null] give null, while [null, x] is returned unchanged.
     */
    private <T> List<T> makeNullIfPossible(List<T> list) {
        List<T> result = list;
        boolean allNull = true;
        for (T t : list) {
            if (t != null) {
                allNull = false;
                break;
            }
        }
        if (allNull) {
            result = null;
        }
        return result;
    }
    
    @Override
    public ACSerializable getFinalizerResult() {
        // Null until mergeReducerResults has run.
        return finalResult;
    }

    /**
     * Null when there are no time fields or before samples are created.
     */
    public List<MinNSamples> getTimeMinNSamplesList() {
        return timeMinNSamplesList;
    }

    /**
     * Null when the standard time index list is empty or before creation.
     */
    public List<TimeVarSortType> getTimeVarSortTypeList() {
        return timeVarSortTypeList;
    }

    /**
     * Keyed by field index; null in a reducer that received no field statistics.
     */
    public Map<Integer, MRFieldStatistics> getFieldStatisticsMap() {
        return fieldStatisticsMap;
    }

    /**
     * The wrapped list built in initialize; the finalizer may append derived variables to it.
     */
    public DEVarList getVarList() {
        return varList;
    }

    /**
     * Order matters: udpSettings must be parsed before fieldSettings, which takes two of its
     * flags, and the index sets are copied only after fieldSettings exists. tidSettings is parsed
     * against the incoming list rather than the wrapped one.
     */
    private void initialize(Parameters parameters, VarList inVarList) {
        this.parameters = parameters;
        this.varList = new DEVarList(inVarList);

        statCalcSettings = new StatCalcSettings();
        statCalcSettings.parseParameters(parameters);

        udpSettings = new UDPSettings();
        udpSettings.parseParameters(parameters);

        fieldSettings = new FieldSettings();
        fieldSettings.parseParameters(parameters, varList, udpSettings.isDiscoveryStorageType(), udpSettings.isTrustMeasure());
        
        tidSettings = new TIDetectorSettings();
        tidSettings.parseParameters(parameters, inVarList);
        
        scaIndexSet = new HashSet<Integer>(fieldSettings.getScaIndexList());
        catIndexSet = new HashSet<Integer>(fieldSettings.getCatIndexList());
    }
}
