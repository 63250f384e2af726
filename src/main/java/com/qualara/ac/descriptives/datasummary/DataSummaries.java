/*
 * Computes data summaries in three map-reduce phases, each of which first rebuilds its settings
 * from the parameters through initialize. The mapper weights each record by its frequency weight
 * and feeds it into per-field statistics accumulators, standard time variable sort type detectors
 * and time sample collectors, and then exposes them as a record channel. The reducer parses those
 * map outputs, merges them by field index and list position, and runs the UDP algorithms to
 * produce a DataSummariesRedResult. The finalizer combines the reducer results, registers derived
 * variables in the variable list, and splits the statistics into scale and categorical result
 * lists.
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

import org.apache.log4j.Logger;

/**
 * Analytic component of Data Summaries
 *
 */
public class DataSummaries implements Mapper, Reducer, Finalizer, MapRecordChannelProducer{

    private static final Logger			log				= Logger.getLogger(DataSummaries.class);
    
	/**
	 * Field index mapped to its accumulating statistics. The mapper fills it for every used field;
	 * the reducer builds it lazily from the parsed map results.
	 */
	private Map<Integer,MRFieldStatistics> fieldStatisticsMap;
		
	/**
	 * One sample collector per time field, by position; stays null when there are no time fields.
	 */
	private List<MinNSamples> timeMinNSamplesList = null;
    
    /**
     * One sort type detector per standard time index, by position; stays null when that index list
     * is empty.
     */
    private List<TimeVarSortType> timeVarSortTypeList = null;
    
	private StatCalcSettings statCalcSettings  = null;
	
	private FieldSettings fieldSettings  = null;
	
	private UDPSettings udpSettings      = null;
	
	private TIDetectorSettings tidSettings   = null;
	    
	private DEVarList          varList        = null;
	
	/**
	 * Together with catIndexSet, it decides the StatType in createFieldStatistics.
	 */
	private HashSet<Integer>	scaIndexSet;
	
	private HashSet<Integer>	catIndexSet;
		    
    /**
     * Reducer output; a new instance is built on each mergeMapperResults call.
     */
    private DataSummariesRedResult redResult;    
    
    private DataSummaryRedResult finalResult = null;
    
    private Parameters parameters;

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}
		
	@Override
	public void processRecords(RecordIterator recordIterator) {
		// Accumulators are created here rather than in initMapper, so each call starts from empty
		// state.
		createStatisticsInMapper();
		// initialize record helper
		DERecordHelper deRecordHelper = new DERecordHelper(fieldSettings, varList);
		TIDRecordHelper tidRecordHelper = new TIDRecordHelper(tidSettings, varList);
		//iterate record
		while ( recordIterator.hasNext() ) {
			Record record = (Record) recordIterator.next();
			
			// The field dump is built only when debug logging is on, so normal runs skip the
			// per-record string concatenation.
			if ( log.isDebugEnabled() ) {
				String message = "";
				for ( int i = 0; i < record.getNumFields(); i++ ) {
					message += record.getField(i).getUnderlyingValue() + ",";
				}
				log.debug(message);
			}
			
			// Records weighted below 1.0 skip both time detectors but still update the field
			// statistics with their weight; for example, a weight of 0.5 reaches only the field
			// statistics.
			double frqWgtValue = deRecordHelper.getFrequencyWeight(record);
			
			// detect std time var type
			if ( timeVarSortTypeList != null && frqWgtValue >= 1.0 ) {
				List<Double> timeValues = tidRecordHelper.getStdTimeVarValue(record); 
				// Value i updates detector i, so the order of returned values must follow the
				// standard time index list used to size timeVarSortTypeList.
				for ( int i = 0; i < timeValues.size(); i++ ) {
					double tVal = timeValues.get(i);
					timeVarSortTypeList.get(i).update(tVal, frqWgtValue);
				}
			}
			
			// detect delta
			if ( timeMinNSamplesList != null && frqWgtValue >= 1.0 ) {
				List<SampleValue> samples = tidRecordHelper.parseSampleValue(record);
				for ( int i = 0; i < samples.size(); i++ ) {
					timeMinNSamplesList.get(i).update(samples.get(i), frqWgtValue);
				}
			}
			
			if( fieldStatisticsMap != null ) {
				for ( Map.Entry<Integer, MRFieldStatistics> entry : fieldStatisticsMap.entrySet() ) {
					entry.getValue().update(record.getField(entry.getKey()), frqWgtValue);
				}
			}			
		}
		
		// The post-op runs once, after every record has been seen, so that the map output channel
		// reads finished accumulators.
		if( fieldStatisticsMap != null ) {
			for ( Map.Entry<Integer, MRFieldStatistics> entry : fieldStatisticsMap.entrySet() ) {
				entry.getValue().doMapPostOp();
			}
		}					
		log.trace("Process record end");
	}	
	
	private void createTimeSamples() {
		if ( tidSettings.getNumOfTimeFields() > 0 ) {
			timeMinNSamplesList = new ArrayList<MinNSamples>(tidSettings.getNumOfTimeFields());
			for ( int i = 0; i < tidSettings.getNumOfTimeFields(); i++) {
				timeMinNSamplesList.add(new MinNSamples(tidSettings.getNumOfSamples()));
			}
		}		
	}

	private void createTimeSortTypeList() {
		int stdTimeVarNum = tidSettings.getStdTimeIndexList().size();
		if ( stdTimeVarNum > 0 ) {
			timeVarSortTypeList = new ArrayList<TimeVarSortType>(stdTimeVarNum);
			for ( int i = 0; i < stdTimeVarNum; i++ ) {
				timeVarSortTypeList.add(new TimeVarSortType());
			}
		}
	}
	
	/**
	 * Picks the statistic kind from index membership: an index in both sets gives BOTH, only the
	 * scale set gives SCA, and only the categorical set gives CAT. An index in neither set raises
	 * an internal error.
	 */
	private MRFieldStatistics createFieldStatistics(int index) {
		MRFieldStatistics.StatType statType = null;
		
		if ( scaIndexSet.contains(index) ) {
			if ( catIndexSet.contains(index) ) {
				statType = MRFieldStatistics.StatType.BOTH;
			}
			else {
				statType = MRFieldStatistics.StatType.SCA;
			}
		}
		else if ( catIndexSet.contains(index) ) {
			statType = MRFieldStatistics.StatType.CAT;
		}
		else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		MRFieldStatistics fieldStats = new MRFieldStatistics();
		fieldStats.init(varList.getVar(index), statCalcSettings, udpSettings, statType);
		
		return fieldStats;
	}
	
	private void createStatisticsInMapper() {
		createTimeSamples();
		createTimeSortTypeList();
		
		// Keys are record field positions, so processRecords can fetch each field with
		// record.getField(key).
		List<Integer> usedIndexList = fieldSettings.getUsedFieldIndexList();
		fieldStatisticsMap = new HashMap<Integer, MRFieldStatistics>(usedIndexList.size());
		for ( Integer index : usedIndexList ) {
			fieldStatisticsMap.put(index, createFieldStatistics(index));
		}
	}
	
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// Map output is delivered only through getMapOutRecordChannel.
		throw new UnsupportedOperationException();
	}

	@Override
	public RecordChannel getMapOutRecordChannel() {
		// The channel is built from this object, reading the accumulators through the public
		// getters below.
		return DSMultikeySortHelper.asRecordChannel(this);
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		redResult = new DataSummariesRedResult();
		DSMapResultParser mapResultParser = new DSMapResultParser(iterator, varList);
		while ( mapResultParser.hasNext() ) {
			DataSumamriesMapResult mapResult = mapResultParser.next();
			
			// merge time sort type
			if ( mapResult.getTimeVarSortTypeList() != null ) {
				if ( timeVarSortTypeList == null ) {
					createTimeSortTypeList();
				}
				
				if ( timeVarSortTypeList.size() == mapResult.getTimeVarSortTypeList().size() ) {
					for ( int i = 0; i < timeVarSortTypeList.size(); i++ ) {
						timeVarSortTypeList.get(i).merge(mapResult.getTimeVarSortTypeList().get(i));
					}
				}
			}			
			
			// merge time samples
			if ( mapResult.getTimeMinNSamplesList() != null ) {
				if ( timeMinNSamplesList == null ) {
					createTimeSamples();
				}
				
				if ( timeMinNSamplesList.size() != mapResult.getTimeMinNSamplesList().size() ) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
				for ( int i = 0; i < timeMinNSamplesList.size(); i++ ) {
					timeMinNSamplesList.get(i).merge(mapResult.getTimeMinNSamplesList().get(i));
				}				
			}
						
			// merge field statistics
			if ( mapResult.getFieldStatisticsMap() != null ) {
				// A missing index gets a fresh accumulator of the same StatType the mapper used,
				// and the map result is then merged into it.
				if ( fieldStatisticsMap == null ) {
					fieldStatisticsMap	 = new HashMap<Integer, MRFieldStatistics>();
				}										
				for ( Map.Entry<Integer, MRFieldStatistics>  entry : mapResult.getFieldStatisticsMap().entrySet() ) {
					if ( entry != null ) {
						MRFieldStatistics stat = fieldStatisticsMap.get(entry.getKey());
						if ( stat == null ) {
							stat = createFieldStatistics(entry.getKey());
							fieldStatisticsMap.put(entry.getKey(), stat);
						}
						stat.merge(entry.getValue());
					}
				}
			}
		}
		
		if ( timeMinNSamplesList != null ) {
			redResult.setTimeMinNSamplesList(timeMinNSamplesList);
		}
		
		if ( timeVarSortTypeList != null ) {
			redResult.setTimeVarSortTypeList(timeVarSortTypeList);
		}
		
		// executeUDPAlgorithms returns a list and every entry is kept, so one field can add more
		// than one FieldStatistics to the result.
		FieldUDPBuilder fieldUDPBuilder = new FieldUDPBuilder(udpSettings, new UniqueVarNameGenerator(varList), fieldSettings, varList);
		if ( fieldStatisticsMap != null ) {
			List<FieldStatistics> fieldStatisticsList = new ArrayList<FieldStatistics>(fieldStatisticsMap.size());
			for ( Map.Entry<Integer, MRFieldStatistics> entry : fieldStatisticsMap.entrySet() ) {
				// The reduce post-op must run before the derived statistics are read.
				entry.getValue().doReducePostOp();
				FieldStatistics stats = entry.getValue().getDerivedStatistics();
				List<FieldStatistics> statList = fieldUDPBuilder.executeUDPAlgorithms(stats); 
				fieldStatisticsList.addAll(statList);
			}			
			redResult.setFieldStatisticsList(fieldStatisticsList);
		}		
	}
	
	@Override
	public Map<String, ACSerializable> getReduceResults() {
		// The finalizer receives this result as a record and reads it back with
		// DEUtility.readZipObject.
		return DEUtility.createKeyedResult("redResultsKey", redResult);
	}
	
	
	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}
	
	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {	
		finalResult = new DataSummaryRedResult();		
		List<DataSummariesRedResult> redResultList = new ArrayList<DataSummariesRedResult>();
		while ( reducerResults.hasNext() ) {
			Record record = (Record) reducerResults.next();
			DataSummariesRedResult redResult = (DataSummariesRedResult) DEUtility.readZipObject(DataSummariesRedResult.class, record);
			// When several reducer results carry time lists, the last one read overwrites the
			// earlier ones rather than being merged.
			if ( redResult.getTimeMinNSamplesList() != null ) {
				finalResult.timeMinNSamplesList = redResult.getTimeMinNSamplesList();
			}
			
			if ( redResult.getTimeVarSortTypeList() != null ) {
				finalResult.timeVarSortTypeList = redResult.getTimeVarSortTypeList();
			}
			redResultList.add(redResult);
		}

		Map<Integer, FieldStatistics> fieldStatMap = new HashMap<Integer, FieldStatistics>();
		for ( DataSummariesRedResult redResult : redResultList ) {
			if ( redResult.getFieldStatisticsList() != null ) {
				for ( FieldStatistics fieldStat : redResult.getFieldStatisticsList() ) {
					DEVariable var = fieldStat.getVar();					
					// A variable is looked up by name. An unknown name is accepted only for a
					// derived field whose referenced variable exists; it is then appended and
					// given a new index. A known name has its entry replaced by the reducer's
					// version.
					int index = varList.indexOf(var.getName());
					if ( index == -1 ) {
						if ( var.isDerivedField() ) {
							int referIndex = varList.indexOf(var.getReferVarName());
							if ( referIndex == -1 ) {
								throw new ACException(ACMessages.INTERNAL_ERROR);
							}
							var.setReferVarIndex(referIndex);
							index = varList.addVar(var);
						}
						else {
							throw new ACException(ACMessages.INTERNAL_ERROR);
						}
					}
					else {
						varList.setVar(index, var);
					}
					
					// Each index may appear only once across all reducer results; a second entry
					// is an internal error.
					FieldStatistics prevStat = fieldStatMap.put(index, fieldStat);
					if ( prevStat != null ) {
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
				}
			}
		}
		
		finalResult.newVarList = varList;

		// Field settings are parsed again against the expanded variable list, so that appended
		// derived variables are classified as scale or categorical.
		fieldSettings = new FieldSettings();
		fieldSettings.parseParameters(parameters, varList, false, true);
		finalResult.scaIndexList = fieldSettings.getScaIndexList();
		finalResult.catIndexList = fieldSettings.getCatIndexList();
		
		int numScaVars = fieldSettings.getNumOfScaVars();
		int numCatVars = fieldSettings.getNumOfCatVars();
		finalResult.scaCountStatList  = new ArrayList<>(numScaVars);
		finalResult.scaUniStatList    = new ArrayList<>(numScaVars);
		finalResult.scaOrdStatList    = new ArrayList<>(numScaVars);
		// Indexes without statistics are skipped, so these lists can be shorter than scaIndexList
		// and their positions may not line up with it.
		for ( Integer index : fieldSettings.getScaIndexList() ) {
			FieldStatistics stat = fieldStatMap.get(index);
			if ( stat != null ) {
				finalResult.scaCountStatList.add(stat.getScaCountStat());
				finalResult.scaUniStatList.add(stat.getScaUniStat());
				finalResult.scaOrdStatList.add(stat.getScaOrdStat());
			}
		}
		
		// An empty or all-null list becomes null.
		finalResult.scaCountStatList = makeNullIfPossible(finalResult.scaCountStatList);
		finalResult.scaUniStatList = makeNullIfPossible(finalResult.scaUniStatList);
		finalResult.scaOrdStatList = makeNullIfPossible(finalResult.scaOrdStatList);
		
		finalResult.catCountStatList  = new ArrayList<>(numCatVars);
		finalResult.catUniStatList    = new ArrayList<>(numCatVars);
		for ( Integer index : fieldSettings.getCatIndexList() ) {
			FieldStatistics stat = fieldStatMap.get(index);
			if ( stat != null ) {
				finalResult.catCountStatList.add(stat.getCatCountStat());
				finalResult.catUniStatList.add(stat.getCatUniStat());
			}
		}
						
		finalResult.catCountStatList = makeNullIfPossible(finalResult.catCountStatList);
		finalResult.catUniStatList = makeNullIfPossible(finalResult.catUniStatList);
	}
	
	/**
	 * Returns null when the list is empty or every element is null, and otherwise returns the same
	 * list. For example, [null, null] and [] give null, while [null, x] is returned unchanged.
	 */
	private <T> List<T> makeNullIfPossible(List<T> list) {
		List<T> result = list;
		boolean allNull = true;
		for ( T t : list ) {
			if ( t != null ) {
				allNull = false;
				break;
			}
		}
		if ( allNull ) {
			result = null;
		}
		return result;
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalResult;
	}
	
	/**
	 * getter
	 * @return the timeMinNSamplesList
	 */
	public List<MinNSamples> getTimeMinNSamplesList() {
		return timeMinNSamplesList;
	}

	/**
	 * getter
	 * @return the timeVarSortTypeList
	 */
	public List<TimeVarSortType> getTimeVarSortTypeList() {
		return timeVarSortTypeList;
	}
	
	/**
	 * getter
	 */
	public Map<Integer, MRFieldStatistics> getFieldStatisticsMap() {
		return this.fieldStatisticsMap;
	}
	
	/**
	 * getter
	 */
	public DEVarList getVarList() {
		return this.varList;
	}
	
	/**
	 * UDP settings are parsed before the field settings because they supply the discovery-storage
	 * and trust-measure flags. The time detector settings read the raw input list, not the
	 * DEVarList wrapper. The index sets are built last, from the parsed field settings.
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
