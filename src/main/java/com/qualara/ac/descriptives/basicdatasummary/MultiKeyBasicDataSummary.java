/*
 * Splits one basic data summary into keyed pieces so the work can be spread across reducers and
 * merged back. The mapper runs a BasicDataSummary over its records and cuts the single map result
 * into a list-field entry, one entry per scale field, and groups of categorical-only fields. The
 * reducer reads map results that arrive grouped by key. It merges each key in its own
 * BasicDataSummary and joins consecutive keys into one MultiKeyBasicDataSummaryHelper until a
 * variable budget is reached. The finalizer joins every reducer result with one helper and checks
 * the joined index lists against the field settings. Each phase needs its init method first, which
 * stores the parameters and variable list that later calls read.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.DESettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultiKeyBasicDataSummary implements Mapper, Reducer, Finalizer {
	private static Logger log = Logger.getLogger(MultiKeyBasicDataSummary.class);
	
	/**
	 * Set by initialize in every phase and read by each later call, so these are null until one of
	 * the init methods has run.
	 */
	private Parameters parameters = null;
	private VarList varList = null;

	/**
	 * Filled by processRecords and null until it runs; keys are field index strings or
	 * List_Fields_Info.
	 */
	private Map<String, ACSerializable> mapperResults = null;
	private Map<String, ACSerializable> reducerResults = null;
	private ACSerializable finalizerResult = null;

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}
	
	@Override
	public void processRecords(RecordIterator recordIterator) {
		// The whole record set is summarized at once, and only the single result stored under
		// mapResultsKey is split into keyed pieces.
		BasicDataSummary dataSummary = new BasicDataSummary();
		dataSummary.initMapper(parameters, varList, null);
		dataSummary.processRecords(recordIterator);
		BasicDataSummaryMapResult dsMapResult = (BasicDataSummaryMapResult)dataSummary.getMapperResults().get("mapResultsKey");
		
		mapperResults = spiltMapResults(dsMapResult);
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		if (log.isTraceEnabled()) {
			log.trace("Detailed keys: " + mapperResults.keySet());
		}
		return mapperResults;
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		Map<String, ACSerializable> redResults = new HashMap<String, ACSerializable>();
		DESettings settings = new DESettings();
		settings.parseParameters(parameters, varList);
		FieldSettings fieldSettings = settings.getFieldSettings();
		DEVarList mergeVarList = new DEVarList(varList);
		// The same merge variable list and name generator are passed to every key's summary in
		// this call, so all keys of this reducer share one variable list.
		UniqueVarNameGenerator varNameGenerator = new UniqueVarNameGenerator(mergeVarList);

		// currentKey and dataSummary track the key being merged; helper gathers the reduce results
		// of one or more consecutive keys, and numOfRedResults counts their variables against
		// dataSumNumOfVarsPerKey. Records of one key must arrive one after another, because a key
		// seen again later gets a fresh summary.
		String currentKey = null;
		BasicDataSummary dataSummary = null;
		ParamParser parser = ParamParser.getParser(parameters);
		int numOfVarsPerKey = parser.getInt("dataSumNumOfVarsPerKey");
		int numOfRedResults = 0;
		MultiKeyBasicDataSummaryHelper helper = null;

		int numOfKeysInRed = 0;
		while (iterator.hasNext()) {
			Record keyedRecord = (Record) iterator.next();
			//Read map result
			BasicDataSummaryMapResult mapResult = (BasicDataSummaryMapResult) DEUtility.readZipObject(BasicDataSummaryMapResult.class, keyedRecord);
			String mapKey = mapResult.getKey();//The rep field index as key of processing key, or "List_Fields_Info" key
			// The first record opens both the first key's summary and the first helper.
			if (currentKey == null) {
				currentKey = mapKey;
				log.trace("Proceeding key:" + currentKey);
				dataSummary = createDataSummaryInRed(settings, mergeVarList, varList, mapResult, varNameGenerator);
				helper = new MultiKeyBasicDataSummaryHelper();
				helper.init(fieldSettings, varList);
				numOfKeysInRed++;
				numOfRedResults += dataSummary.getNumVars();
			}
			// On a key change, the finished key is joined into the helper before the budget check,
			// and the new key's variables are counted only after it. Example with
			// dataSumNumOfVarsPerKey 3 and keys A (2 vars), B (1), C (2): at B the count is 2, so
			// A stays open and the count becomes 3; at C, A and B are stored under key B, and the
			// count restarts at 2 for C.
			if (!mapKey.equals(currentKey)) {
				//Save reduce result with same key
				helper.join((BasicDataSummaryRedResult)DEUtility.getKeyedResult(dataSummary.getReduceResults()));
				if (numOfRedResults >= numOfVarsPerKey) {
					helper.verifyAfterJoin();
					// The helper is stored under the last key joined into it, so each stored group
					// gets its own key.
					DEUtility.addToMap(redResults, currentKey, helper.getResult());
					helper = new MultiKeyBasicDataSummaryHelper();
					helper.init(fieldSettings, varList);
					numOfRedResults = 0;
				}
				//New data summary for new map result key
				currentKey = mapKey;
				log.trace("Proceeding key:" + currentKey);
				dataSummary = createDataSummaryInRed(settings, mergeVarList, varList, mapResult, varNameGenerator);
				numOfKeysInRed++;
				numOfRedResults += dataSummary.getNumVars();
			}
			//Merge map results to reduce result with same key, or save the new map result in reduce result
			dataSummary.mergeObject(mapResult);
		}
		// When the iterator is empty, dataSummary stays null, nothing is joined, and the reducer
		// result is an empty map.
		if (dataSummary != null) {
			//Save last reduce result with same key
			helper.join((BasicDataSummaryRedResult)DEUtility.getKeyedResult(dataSummary.getReduceResults()));
		}
		// The last key is always joined into a helper that has not been stored yet, even when it
		// has no variables like the list field info key, so this stores the remaining helper
		// under the last key processed.
		if (dataSummary != null) {
			//Save last reduce result
			helper.verifyAfterJoin();
			DEUtility.addToMap(redResults, currentKey, helper.getResult());
		}
		
		reducerResults = redResults;
		log.debug("Numer of results in reducer: " + redResults.size());
		log.debug("Number of keys processed in this reducer:" + numOfKeysInRed);
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return reducerResults;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}

	@Override
	public void mergeReducerResults(RecordIterator redResultIt) {
		DESettings settings = new DESettings();
		settings.parseParameters(parameters, varList);
		FieldSettings fieldSettings = settings.getFieldSettings();
		// One helper joins every reducer result. The finalizer therefore sees all keys together,
		// with original fields in ascending index order and generated variables after them.
		MultiKeyBasicDataSummaryHelper helper = new MultiKeyBasicDataSummaryHelper();
		helper.init(fieldSettings, varList);
		while (redResultIt.hasNext()) {
			Record record = (Record) redResultIt.next();
			BasicDataSummaryRedResult redResult = (BasicDataSummaryRedResult)DEUtility.readZipObject(BasicDataSummaryRedResult.class, record);
			helper.join(redResult);
		}
		helper.verifyAfterJoin();
		BasicDataSummaryRedResult result = helper.getResult();
		
		//Re-parse field settings to check if the number of fields in reducer fit the field settings
		fieldSettings.parseParameters(parameters, result.newVarList, false, true);
		// Both checks must pass; a mismatch between the joined index lists and the settings parsed
		// against the joined variable list raises ACException.
		if (!DEUtility.verfifyFieldIndexList(fieldSettings.getScaIndexList(), result.getScaIndexList())
				|| !DEUtility.verfifyFieldIndexList(fieldSettings.getCatIndexList(), result.getCatIndexList())) {
			throw new ACException(ACMessages.INTERNAL_ERROR, "Number of fields in finalizer doesn't match with that in field settings");
		}
		
		finalizerResult = result;
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}
	
	private void initialize(Parameters parameters, VarList inVarList) {
		this.parameters = parameters;
		this.varList = inVarList;
	}
	
	/**
	 * Builds a summary whose field settings cover only the fields present in this map result. Null
	 * index lists are replaced by empty ones, and the frequency weight is taken from the full
	 * settings. The anonymous subclass sets the inherited fields in an instance initializer.
	 */
	private BasicDataSummary createDataSummaryInRed(final DESettings deSettings, DEVarList mergeVarList, VarList orgVarList, 
			BasicDataSummaryMapResult mapResult, UniqueVarNameGenerator varNameGenerator){
		
		List<Integer> mapScaIndexList;
		if (mapResult.getScaIndexList() != null) {
			mapScaIndexList = mapResult.getScaIndexList();
		} else {
			mapScaIndexList = new ArrayList<Integer>(0);
		}
		
		List<Integer> mapCatIndexList;
		if (mapResult.getCatIndexList() != null) {
			mapCatIndexList = mapResult.getCatIndexList();
		} else {
			mapCatIndexList = new ArrayList<Integer>(0);
		}
		
		FieldSettings newFieldSettings = new FieldSettings() {
			{
				scaIndexList = mapScaIndexList;
				catIndexList = mapCatIndexList;
				frequencyWeightIndex = deSettings.getFieldSettings().getFrequencyWeightIndex();
			}
		};

		BasicDataSummary result = new BasicDataSummary();
		result.initInReducer(newFieldSettings, deSettings.getUdpSettings(), mergeVarList, varNameGenerator);
		return result;
	}
	
	/**
	 * Cuts one map result into keyed pieces. The stat lists run parallel to their index lists, so
	 * element i of each scale stat list belongs to scaIndexList entry i. A null stat list stays
	 * null in every piece.
	 */
	private Map<String, ACSerializable> spiltMapResults(BasicDataSummaryMapResult mapResult){
		Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();
		
		List<Integer> scaIndexList = mapResult.getScaIndexList();
		List<Integer> catIndexList = mapResult.getCatIndexList();
		HashSet<Integer> catIndexSet = new HashSet<Integer>(catIndexList);
		HashSet<Integer> scaIndexSet = new HashSet<Integer>(scaIndexList);
		
		//Split list field info
		if (mapResult.listFieldIndexList != null && mapResult.elemCountList != null) {
			BasicDataSummaryMapResult keyResult = new BasicDataSummaryMapResult();
			keyResult.key = "List_Fields_Info";
			keyResult.listFieldIndexList = mapResult.listFieldIndexList;
			keyResult.elemCountList = mapResult.elemCountList;
			
			DEUtility.addToMap(splitResults, keyResult.key, keyResult);
		}
		
		//Split sca variables including sca-cat variables
		for (int scaIndex = 0; scaIndex < scaIndexList.size(); scaIndex ++) {
			Integer fullIndex = scaIndexList.get(scaIndex);
			String key = Integer.toString(fullIndex);
			BasicDataSummaryMapResult keyResult = new BasicDataSummaryMapResult();
			keyResult.key = key;
			keyResult.scaIndexList = Arrays.asList(fullIndex);
			List<CountStat> mapCountResults = mapResult.getMrScaCountStatList();
			keyResult.mrScaCountStatList = mapCountResults != null ? Arrays.asList(mapCountResults.get(scaIndex)) : null;
			List<MRBasicScaUniStat> mapUniResults = mapResult.getMrScaUniStatList();
			keyResult.mrScaUniStatList = mapUniResults != null ? Arrays.asList(mapUniResults.get(scaIndex)) : null;
			List<MRBasicOrdStat> mapOrdResults = mapResult.getMrScaOrdStatList();
			keyResult.mrScaOrdStatList = mapOrdResults != null ? Arrays.asList(mapOrdResults.get(scaIndex)) : null;
			
			// A field in both lists travels with its categorical stats in the same piece; they are
			// found by the field's position in catIndexList.
			if (catIndexSet.contains(fullIndex)) {//This sca-cat field
				keyResult.catIndexList = Arrays.asList(fullIndex);
				int catIndex = catIndexList.indexOf(fullIndex);
				List<CountStat> mapCatCountResults = mapResult.getMrCatCountStatList();
				keyResult.mrCatCountStatList = mapCatCountResults != null ? Arrays.asList(mapCatCountResults.get(catIndex)) : null;
				List<MRBasicCatUniStat> mapCatUniResults = mapResult.getMrCatUniStatList();
				keyResult.mrCatUniStatList = mapCatUniResults != null ? Arrays.asList(mapCatUniResults.get(catIndex)) : null;
				List<Encoder> mapEncoderResults = mapResult.getMrCatEncoderList();
				keyResult.mrCatEncoderList = mapEncoderResults != null ? Arrays.asList(mapEncoderResults.get(catIndex)) : null;
			}
			
			DEUtility.addToMap(splitResults, key, keyResult);
		}
		
		//Split cat variables excluding cat-sca variables
		if (catIndexList.size() > 0) {
			ParamParser parser = ParamParser.getParser(parameters);
			// Categorical-only fields are packed into groups of this size. Example with size 2,
			// catIndexList [1, 3, 4, 6] and scale field 3: 1 is added, 3 is skipped, 4 fills the
			// group stored under key 4, and 6 starts a group that the partial-group step stores.
			int NUM_OF_CAT_FIELD_PER_KEY = parser.getInt("dataSumNumOfCatVarsPerKey");
			
			int countOfCatVars = 0;
			BasicDataSummaryMapResult keyResult = createMapResultForCatVars(mapResult, NUM_OF_CAT_FIELD_PER_KEY);
			
			for (int catIndex = 0; catIndex < catIndexList.size(); catIndex++) {
				Integer fullIndex = catIndexList.get(catIndex);
				if (!scaIndexSet.contains(fullIndex)) {
					keyResult.catIndexList.add(fullIndex);
					List<CountStat> mapCountResults = mapResult.getMrCatCountStatList();
					if (mapCountResults != null) {
						keyResult.mrCatCountStatList.add(mapCountResults.get(catIndex));
					}
					List<MRBasicCatUniStat> mapUniResults = mapResult.getMrCatUniStatList();
					if (mapUniResults != null) {
						keyResult.mrCatUniStatList.add(mapUniResults.get(catIndex));
					}
					List<Encoder> mapEncoderResults = mapResult.getMrCatEncoderList();
					if (mapEncoderResults != null) {
						keyResult.mrCatEncoderList.add(mapEncoderResults.get(catIndex));
					}
					
					countOfCatVars += 1;
				}
				// The check runs after each entry, so a full group is keyed by the field just
				// added. That field is categorical-only, so its key cannot clash with a scale key.
				if (countOfCatVars >= NUM_OF_CAT_FIELD_PER_KEY) {
					String key = Integer.toString(fullIndex);
					keyResult.key = key;
					DEUtility.addToMap(splitResults, key, keyResult);
					keyResult = createMapResultForCatVars(mapResult, NUM_OF_CAT_FIELD_PER_KEY);
					countOfCatVars = 0;
				}
			}
			if (countOfCatVars > 0) {
				// The last partial group is keyed by the last categorical it holds, which is never
				// a scale field, so it cannot share a key with another group.
				int lastIndex = keyResult.catIndexList.size()-1;
				keyResult.key = Integer.toString(keyResult.catIndexList.get(lastIndex));
				DEUtility.addToMap(splitResults, keyResult.key, keyResult);
			}
		}

		return splitResults;
	}
	
	/**
	 * Makes an empty group whose stat lists are null exactly where the source's are, so the null
	 * checks in the grouping loop match the source. The capacity only presizes the lists.
	 */
	private BasicDataSummaryMapResult createMapResultForCatVars(BasicDataSummaryMapResult mapResult, int capacity){
		BasicDataSummaryMapResult keyResult = new BasicDataSummaryMapResult();
		keyResult.catIndexList = new ArrayList<Integer>(capacity);
		keyResult.mrCatCountStatList = mapResult.getMrCatCountStatList() != null ? new ArrayList<CountStat>(capacity) : null;
		keyResult.mrCatUniStatList = mapResult.getMrCatUniStatList() != null ? new ArrayList<MRBasicCatUniStat>(capacity) : null;
		keyResult.mrCatEncoderList = mapResult.getMrCatEncoderList() != null ? new ArrayList<Encoder>(capacity) : null;
		
		return keyResult;
	}
}
