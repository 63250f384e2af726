/*
 * Splits a descriptive data summary into keyed pieces so that reducers can work on groups of
 * fields in parallel, then joins the pieces back into one result. The mapper runs a full
 * DataSummary over its records and cuts the map result into a TIME_SAMPLES piece, one piece per
 * scale field, and batches of categorical-only fields. Each reducer merges the pieces of each key
 * through a DataSummary built for that key's fields. It packs finished keys into
 * MultiKeyDataSummaryHelper results once enough variables have gathered. The finalizer joins every
 * reducer result into one DataSummaryRedResult and checks its field lists against the field
 * settings, and each phase starts with its init method, which stores the parameters and variable
 * list that the later calls read.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorSettings;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.DESettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;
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

/**
 * It implements the Mapper, Reducer, and Finalizer interfaces.
 */
public class MultiKeyDataSummary implements Mapper, Reducer, Finalizer {

	private static Logger log = Logger.getLogger(MultiKeyDataSummary.class);

	/**
	 * Set by each init call and read by the processing methods of the same phase.
	 */
	private Parameters parameters = null;
	private VarList varList = null;

	/**
	 * Keyed pieces built by processRecords; null until it runs.
	 */
	private Map<String, ACSerializable> mapperResults = null;
	/**
	 * One entry per emitted helper, keyed by the last key that helper joined.
	 */
	private Map<String, ACSerializable> reducerResults = null;
	private ACSerializable finalizerResult = null;

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		initialize(parameters, varList);
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {

		// A fresh DataSummary computes the full statistics for this split; only its map result is
		// kept, and it is then cut into keyed pieces.
		DataSummary dataSummary = new DataSummary();
		dataSummary.initMapper(parameters, varList, null);
		dataSummary.processRecords(recordIterator);
		// DataSummary publishes its single map result under mapResultsKey.
		DataSummaryMapResult dsMapResult = (DataSummaryMapResult) dataSummary.getMapperResults().get("mapResultsKey");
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

		// The reducer-wide variable list and name generator are shared by every per-key
		// DataSummary this reducer builds.
		DEVarList mergeVarList = new DEVarList(varList);
		UniqueVarNameGenerator varNameGenerator = new UniqueVarNameGenerator(mergeVarList);
		String currentKey = null;
		DataSummary dataSummary = null;

		ParamParser parser = ParamParser.getParser(parameters);

		// Once the variables of the keys joined into the current helper reach this count, the
		// helper is emitted and a new one is started.
		int numOfVarsPerKey = parser.getInt("dataSumNumOfVarsPerKey");
		int numOfRedResults = 0;
		MultiKeyDataSummaryHelper helper = null;

		int numOfKeysInRed = 0;
		// Records of one key must arrive one after another, because the loop only notices a change
		// of key; a key that reappeared later would get a second DataSummary and be joined twice.
		while (iterator.hasNext()) {
			Record keyedRecord = iterator.next();
			DataSummaryMapResult mapResult = DEUtility.readZipObject(DataSummaryMapResult.class, keyedRecord);
			String mapKey = mapResult.getKey();
			// On the first record, start the first key and helper; the check below then sees the
			// same key and falls through to merging.
			if (currentKey == null) {
				currentKey = mapKey;
				log.trace("Proceeding key:" + currentKey);
				dataSummary = createDataSummaryInRed(settings, mergeVarList, varList, mapResult, varNameGenerator);
				helper = new MultiKeyDataSummaryHelper();
				helper.init(fieldSettings, varList);
				numOfKeysInRed++;

				// numOfRedResults counts the variables of every key started since the last emit,
				// including the one now open.
				numOfRedResults += dataSummary.getNumVars();
			}

			if (!mapKey.equals(currentKey)) {

				// The previous key is complete, so its reduce result is joined before deciding
				// whether the helper is full.
				helper.join(DEUtility.getKeyedResult(dataSummary.getReduceResults()));

				// With a limit of 3 and keys A, B, C of 2 variables each, the count is 2 at the
				// switch to B and nothing is emitted. At the switch to C it is 4, so the helper
				// holding A and B is stored under key B, and the count restarts with C's 2.
				if (numOfRedResults >= numOfVarsPerKey) {
					helper.verifyAfterJoin();
					DEUtility.addToMap(redResults, currentKey, helper.getResult());
					helper = new MultiKeyDataSummaryHelper();
					helper.init(fieldSettings, varList);
					numOfRedResults = 0;
				}

				currentKey = mapKey;
				log.trace("Proceeding key:" + currentKey);
				dataSummary = createDataSummaryInRed(settings, mergeVarList, varList, mapResult, varNameGenerator);
				numOfKeysInRed++;
				numOfRedResults += dataSummary.getNumVars();
			}

			// Every record, including the one that opened its key, is merged into that key's
			// DataSummary.
			dataSummary.mergeObject(mapResult);
		}

		// The last key never meets a key change inside the loop, so it is joined here.
		if (dataSummary != null) {

			helper.join(DEUtility.getKeyedResult(dataSummary.getReduceResults()));
		}
		// The last key was joined into the helper above, so the helper is emitted whenever any
		// key was processed, even when that key, such as the time samples, carries no variables.
		if (dataSummary != null) {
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
		// These settings size the helper, and after being reparsed below they supply the expected
		// field lists.
		DESettings settings = new DESettings();
		settings.parseParameters(parameters, varList);
		FieldSettings fieldSettings = settings.getFieldSettings();

		// A single helper gathers every reducer result; original fields end up sorted regardless
		// of arrival order, while added variables follow in join order.
		MultiKeyDataSummaryHelper helper = new MultiKeyDataSummaryHelper();
		helper.init(fieldSettings, varList);
		while (redResultIt.hasNext()) {
			Record record = redResultIt.next();
			DataSummaryRedResult redResult = DEUtility.readZipObject(DataSummaryRedResult.class, record);
			helper.join(redResult);
		}

		helper.verifyAfterJoin();
		DataSummaryRedResult result = helper.getResult();

		// Reparsed against the joined variable list, so the expected lists use the same variable
		// numbering as the result.
		fieldSettings.parseParameters(parameters, result.newVarList, false, true);
		// A mismatch in either the scale or the categorical list raises an internal error, and no
		// result is published.
		if (DEUtility.verfifyFieldIndexList(fieldSettings.getScaIndexList(), result.getScaIndexList())
				&& DEUtility.verfifyFieldIndexList(fieldSettings.getCatIndexList(), result.getCatIndexList())) {
			finalizerResult = result;
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR,
					"Number of fields in finalizer doesn't match with that in field settings");
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}

	private void initialize(Parameters parameters, VarList inVarList) {
		this.parameters = parameters;
		varList = inVarList;
	}

	/**
	 * Builds a reducer-side DataSummary limited to the fields of one key, as listed in the first
	 * map result seen for that key.
	 */
	private DataSummary createDataSummaryInRed(final DESettings deSettings, DEVarList mergeVarList, VarList orgVarList,
			DataSummaryMapResult mapResult, UniqueVarNameGenerator varNameGenerator) {

		// A piece with no index list adds no fields of that kind; each list is assigned once, so
		// the anonymous subclass below can capture it.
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

		// The instance initializer sets the inherited fields directly: only this key's fields,
		// plus the job-wide frequency weight field.
		FieldSettings newFieldSettings = new FieldSettings() {
			{
				scaIndexList = mapScaIndexList;
				catIndexList = mapCatIndexList;
				frequencyWeightIndex = deSettings.getFieldSettings().getFrequencyWeightIndex();
			}
		};

		TIDetectorSettings tidSettings = deSettings.getTidSettings();
		// without time samples in the map result the time detector settings are dropped
		if (mapResult.timeMinNSamplesList == null) {
			tidSettings = null;
		}

		DataSummary result = new DataSummary();
		result.initInReducer(newFieldSettings, deSettings.getUdpSettings(), deSettings.getStatCalcSettings(),
				tidSettings, mergeVarList, varNameGenerator);

		return result;
	}

	/**
	 * The stat lists of the map result run parallel to its index lists, so position i of each
	 * scale stat list belongs to scaIndexList.get(i), and the categorical lists work the same way.
	 */
	private Map<String, ACSerializable> spiltMapResults(DataSummaryMapResult mapResult) {

		Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();

		List<Integer> scaIndexList = mapResult.getScaIndexList();
		List<Integer> catIndexList = mapResult.getCatIndexList();
		HashSet<Integer> catIndexSet = new HashSet<Integer>(catIndexList);
		HashSet<Integer> scaIndexSet = new HashSet<Integer>(scaIndexList);

		// Time samples travel alone under a fixed key, so all of this mapper's samples reach a
		// single reducer.
		if (mapResult.timeMinNSamplesList != null) {
			DataSummaryMapResult keyResult = new DataSummaryMapResult();
			keyResult.key = "TIME_SAMPLES";
			keyResult.timeMinNSamplesList = mapResult.timeMinNSamplesList;
			DEUtility.addToMap(splitResults, keyResult.key, keyResult);
		}

		// Each scale field gets its own piece, keyed by its full field index in decimal; for
		// example, field 12 gets key "12".
		for (int scaIndex = 0; scaIndex < scaIndexList.size(); ++scaIndex) {
			Integer fullIndex = scaIndexList.get(scaIndex);
			String key = Integer.toString(fullIndex);
			DataSummaryMapResult keyResult = new DataSummaryMapResult();
			keyResult.key = key;

			keyResult.scaIndexList = Arrays.asList(fullIndex);

			List<CountStat> mapCountResults = mapResult.getMrScaCountStatList();
			keyResult.mrScaCountStatList = mapCountResults != null
					? Arrays.asList(mapCountResults.get(scaIndex))
					: null;

			List<MRScaUniStat> mapUniResults = mapResult.getMrScaUniStatList();
			keyResult.mrScaUniStatList = mapUniResults != null
					? Arrays.asList(mapUniResults.get(scaIndex))
					: null;

			List<MRApprOrdStat> mapOrdResults = mapResult.getMrScaOrdStatList();
			keyResult.mrScaOrdStatList = mapOrdResults != null
					? Arrays.asList(mapOrdResults.get(scaIndex))
					: null;

			// if we have the var both in cat and sca list.
			if (catIndexSet.contains(fullIndex)) {
				keyResult.catIndexList = Arrays.asList(fullIndex);
				// A field's position in the categorical lists can differ from its scale position,
				// so it is looked up.
				int catIndex = catIndexList.indexOf(fullIndex);

				List<CountStat> mapCatCountResults = mapResult.getMrCatCountStatList();
				keyResult.mrCatCountStatList = mapCatCountResults != null
						? Arrays.asList(mapCatCountResults.get(catIndex))
						: null;

				List<MRCatUniStat> mapCatUniResults = mapResult.getMrCatUniStatList();
				keyResult.mrCatUniStatList = mapCatUniResults != null
						? Arrays.asList(mapCatUniResults.get(catIndex))
						: null;

				List<Encoder> mapEncoderResults = mapResult.getMrCatEncoderList();
				keyResult.mrCatEncoderList = mapEncoderResults != null
						? Arrays.asList(mapEncoderResults.get(catIndex))
						: null;
			}
			DEUtility.addToMap(splitResults, key, keyResult);

		}

		// Categorical fields that are not also scale fields are packed into batches of
		// dataSumNumOfCatVarsPerKey, and each full batch becomes one key.
		if (catIndexList.size() > 0) {

			ParamParser parser = ParamParser.getParser(parameters);
			int NUM_OF_CAT_FIELD_PER_KEY = parser.getInt("dataSumNumOfCatVarsPerKey");
			int countOfCatVars = 0;
			DataSummaryMapResult keyResult = createMapResultForCatVars(mapResult, NUM_OF_CAT_FIELD_PER_KEY);

			for (int catIndex = 0; catIndex < catIndexList.size(); catIndex++) {
				Integer fullIndex = catIndexList.get(catIndex);

				// if the var is already present in sca list ignore cat index
				if (scaIndexSet.contains(fullIndex) == false) {
					keyResult.catIndexList.add(fullIndex);

					List<CountStat> mapCountResults = mapResult.getMrCatCountStatList();
					if (mapCountResults != null) {
						keyResult.mrCatCountStatList.add(mapCountResults.get(catIndex));
					}

					List<MRCatUniStat> mapUniResults = mapResult.getMrCatUniStatList();
					if (mapUniResults != null) {
						keyResult.mrCatUniStatList.add(mapUniResults.get(catIndex));
					}

					List<Encoder> mapEncoderResults = mapResult.getMrCatEncoderList();
					if (mapEncoderResults != null) {
						keyResult.mrCatEncoderList.add(mapEncoderResults.get(catIndex));
					}

					countOfCatVars++;
				}
				// With a batch size of 2 and categorical-only fields 5, 7, 9, fields 5 and 7 fill
				// a batch stored under key "7". Field 9 is left for the partial batch below, keyed
				// "9".
				if (countOfCatVars >= NUM_OF_CAT_FIELD_PER_KEY) {
					String key = Integer.toString(fullIndex);
					keyResult.key = key;
					DEUtility.addToMap(splitResults, key, keyResult);
					keyResult = createMapResultForCatVars(mapResult, NUM_OF_CAT_FIELD_PER_KEY);
					countOfCatVars = 0;
				}

			}
			// The leftover partial batch is keyed by the last categorical it holds, which is never
			// a scale field, so it differs from every scale key and every full-batch key.
			if (countOfCatVars > 0) {
				int lastIndex = keyResult.catIndexList.size() - 1;
				keyResult.key = Integer.toString(keyResult.catIndexList.get(lastIndex));
				DEUtility.addToMap(splitResults, keyResult.key, keyResult);
			}
		}

		return splitResults;
	}

	/**
	 * Starts an empty categorical batch. A stat list is created only when the source map result
	 * has one, so the batch keeps the source's null pattern, and the loop's add calls are skipped
	 * exactly for the null lists.
	 */
	private DataSummaryMapResult createMapResultForCatVars(DataSummaryMapResult mapResult, int capacity) {
		DataSummaryMapResult keyResult = new DataSummaryMapResult();
		keyResult.catIndexList = new ArrayList<Integer>(capacity);
		keyResult.mrCatCountStatList = mapResult.getMrCatCountStatList() != null ? new ArrayList<CountStat>(capacity)
				: null;
		keyResult.mrCatUniStatList = mapResult.getMrCatUniStatList() != null ? new ArrayList<MRCatUniStat>(capacity)
				: null;
		keyResult.mrCatEncoderList = mapResult.getMrCatEncoderList() != null ? new ArrayList<Encoder>(capacity)
				: null;
		return keyResult;
	}
}
