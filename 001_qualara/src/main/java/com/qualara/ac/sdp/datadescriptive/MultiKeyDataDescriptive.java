/*
 * Computes descriptive bivariate statistics in three phases. Each phase's init reads a
 * DataSummaryResult from its DataInput, which the later processing call needs. The mapper runs a
 * whole DataDescriptive pass over its records and cuts the sca x sca, sca x cat and cat x cat
 * matrices into splits of a configured number of selected pairs, keyed by variable index pairs.
 * The reducer merges the records of each key with its own DataDescriptive, joins finished keys
 * into MultikeyDataDescriptiveHelper groups and writes a group once it holds enough stat objects;
 * the finalizer joins every reducer result into one.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.MatrixType;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPMatrix;
import com.qualara.ac.sdp.base.SDPMatrixFactory;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datasummary.BasicUniStats;
import com.qualara.ac.sdp.datasummary.DataSummaryResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeyDataDescriptive implements Mapper, Reducer, Finalizer {

	private static Logger log = LogManager.getLogger(MultiKeyDataDescriptive.class);
	private Parameters parameters = null;
	private VarList varList = null;
	// Result from data summary plan
	private DataSummaryResult dataSummaryResult = null;

	// Multikey sepcific data strucure
	private Map<String, ACSerializable> mapperResults = null, reducerResults = null;
	/**
	 * Holds the joined result of mergeReducerResults; stays null until that method has run.
	 */
	private ACSerializable finalizerResult = null;

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput input) {
		this.parameters = parameters;
		dataSummaryResult = SDPUtils.readObject(DataSummaryResult.class, input);
		// The var list comes from the summary read off input; the varList argument is not used
		// here or in the other init methods.
		this.varList = dataSummaryResult.getVarList();
	}

	@Override
	public void processRecords(RecordIterator records) {
		// A fresh DataDescriptive per call, so each call computes from its own records only and
		// replaces mapperResults with a new map.
		DataDescriptive dataDescriptive = new DataDescriptive();
		dataDescriptive.initialize(parameters, varList, dataSummaryResult);
		// Only the entry under "mapResultsKey" is used; the split step then keys its pieces by
		// variable index pairs instead of that single key.
		dataDescriptive.processRecords(records);

		// Get result from basic plan
		DataDescriptiveMapResult ddMapResult = (DataDescriptiveMapResult) dataDescriptive.getMapperResults()
				.get("mapResultsKey");

		// split basic plan result into keyed splits, write into mapper results
		mapperResults = splitMapResult(dataDescriptive.getFieldSettings(), ddMapResult);
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// mapperResults is null until processRecords has run.
		if (log.isTraceEnabled()) {
			log.trace("Detailed keyset: " + mapperResults.keySet());
		}
		return mapperResults;
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput input) {
		this.parameters = parameters;
		dataSummaryResult = SDPUtils.readObject(DataSummaryResult.class, input);
	}

	@Override
	public void mergeMapperResults(RecordIterator records) {
		List<BasicUniStats> dsScaUniStatList = dataSummaryResult.getScaUniStatList();
		VarList varList = dataSummaryResult.getVarList();
		SDPSettings sdpSettings = new SDPSettings();
		sdpSettings.parseAndValidateParams(new MutableParameters(parameters), varList);
		DataSummarySettings dsSettings = sdpSettings.getDataSummarySettings();
		dsSettings.parseParameters(parameters, varList);

		// Reducer results
		Map<String, ACSerializable> redResults = new HashMap<String, ACSerializable>();
		// One matrix factory per reducer
		SDPMatrixFactory matrixFactory = new SDPMatrixFactory(MatrixType.SPARSE);

		// Decide number of stats object per union
		ParamParser parser = ParamParser.getParser(this.parameters);
		// Flush threshold for a helper; a value of 0 or less flushes after every finished key.
		int numOfStatObjectsPerUnion = parser.getInt("dataSumNumOfVarsPerKey");

		// Current merger
		int numOfStatObjects = 0;
		MultikeyDataDescriptiveHelper helper = null;
		String currentKey = null;

		DataDescriptive dataDescriptive = null;
		// Every record, including the one that begins a key, reaches mergeObject at the end of the
		// loop body.
		while (records.hasNext()) {
			Record keyedRecord = records.next();
			// Each record carries one zipped DataDescriptiveMapResult whose key drives the
			// grouping.
			DataDescriptiveMapResult mapResult = SDPUtils.readZipObject(DataDescriptiveMapResult.class, keyedRecord);
			String mapKey = mapResult.getKey();

			// First record: sets up the first key's merger and helper; since its key equals
			// currentKey it skips the key-change branch.
			if (currentKey == null) {
				// Init first key and merger
				currentKey = mapKey;
				dataDescriptive = new DataDescriptive();
				dataDescriptive.setMatrixFactory(matrixFactory);
				dataDescriptive.initInReducer(sdpSettings, dsSettings, varList, dsScaUniStatList, mapResult);
				helper = new MultikeyDataDescriptiveHelper(matrixFactory);
				// Only the first map result of a key is counted; later records of that key add
				// nothing to numOfStatObjects.
				numOfStatObjects += countStatObjects(mapResult);
			}

			// The count checked next already includes the key being closed, because it was added
			// when that key began.
			if (!mapKey.equals(currentKey)) {
				// Join finished union
				helper.join((DataDescriptiveRedResult) SDPUtils.getKeyedResult(dataDescriptive.getReduceResults()));

				// Flush helper to reducer result if full
				if (numOfStatObjects >= numOfStatObjectsPerUnion) {
					// Example with threshold 5 and keys A, B, C counting 3 each: closing A gives
					// 3, no flush; closing B gives 6, so A and B go out under key B, the count
					// resets and C starts at 3.
					SDPUtils.addToMap(redResults, currentKey, helper.getResult());
					helper = new MultikeyDataDescriptiveHelper(matrixFactory);
					numOfStatObjects = 0;
				}

				// Initial new key and merger
				currentKey = mapKey;
				// The new merger is initialised from the record that begins the key, and that
				// record is then merged as well.
				dataDescriptive = new DataDescriptive();
				dataDescriptive.setMatrixFactory(matrixFactory);
				dataDescriptive.initInReducer(sdpSettings, dsSettings, varList, dsScaUniStatList, mapResult);

				// Update count
				numOfStatObjects += countStatObjects(mapResult);
			}

			// Merge into union
			dataDescriptive.mergeObject(mapResult);
		}
		// Last merger
		if (dataDescriptive != null) {
			// Join last union
			helper.join((DataDescriptiveRedResult) SDPUtils.getKeyedResult(dataDescriptive.getReduceResults()));
		}
		// Flush remaining
		if (dataDescriptive != null) {
			// The last key is joined and written without a threshold check, so any non-empty input
			// gives at least one entry; empty input leaves the map empty.
			SDPUtils.addToMap(redResults, currentKey, helper.getResult());
		}
		reducerResults = redResults;
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return reducerResults;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput input) {
		this.parameters = parameters;
		dataSummaryResult = SDPUtils.readObject(DataSummaryResult.class, input);
	}

	@Override
	public void mergeReducerResults(RecordIterator partials) {
		VarList varList = dataSummaryResult.getVarList();
		SDPSettings sdpSettings = new SDPSettings();
		sdpSettings.parseAndValidateParams(new MutableParameters(parameters), varList);
		DataSummarySettings dsSettings = sdpSettings.getDataSummarySettings();
		dsSettings.parseParameters(parameters, varList);
		// All partials are joined into one helper whatever their keys; unlike the reducer, the
		// matrix factory comes from the parsed settings rather than a fixed sparse one.
		SDPMatrixFactory matrixFactory = dsSettings.getMatrixFactory();

		MultikeyDataDescriptiveHelper helper = new MultikeyDataDescriptiveHelper(matrixFactory);
		while (partials.hasNext()) {
			Record record = partials.next();
			DataDescriptiveRedResult redResult = SDPUtils.readZipObject(DataDescriptiveRedResult.class, record);
			helper.join(redResult);
		}
		finalizerResult = helper.getResult();
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}

	/**
	 * Cuts each non-null bivariate matrix into splits of at most the configured number of selected
	 * pairs, taken in the order of the settings' flag matrices. Each split copies its pairs' stats
	 * into a fresh full-size matrix at the same (i, j), so positions survive the merge. A full
	 * split is keyed by the full indices of its last pair, a remainder by the last full indices of
	 * the index lists.
	 */
	Map<String, ACSerializable> splitMapResult(SDPSettings sdpSettings, DataDescriptiveMapResult mapResult) {
		DataSummarySettings dsSettings = sdpSettings.getDataSummarySettings();
		List<Integer> newScaIndexList = dsSettings.getNewScaIndexList();
		List<Integer> newCatIndexList = dsSettings.getNewCatIndexList();
		int newScaNum = newScaIndexList.size();
		int newCatNum = newCatIndexList.size();
		Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();
		// Create matrix factory
		SDPMatrixFactory matrixFactory = new SDPMatrixFactory(MatrixType.SPARSE);

		ParamParser parser = ParamParser.getParser(this.parameters);
		// Read as an int; a value of 1 or less puts every selected pair in its own split.
		long NUM_OF_PAIRS_PER_SPLIT = parser.getInt("dataDesNumOfStatObjectsPerKey");

		if (mapResult.getScaBivStatMatrix() != null) {
			// Decompose sca x sca into splits
			SDPSymMatrix<ConConBivStat> matrix = mapResult.getScaBivStatMatrix();
			int pairCount = 0;
			DataDescriptiveMapResult split = null;
			// Bivariate flag matrix contains the selected biv pairs
			Iterator<Tuple3<Integer, Integer, Boolean>> iterator = dsSettings.getScaBivFlagMatrix().iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
				// Only pairs flagged true are split; false or null flags are left out.
				if (tup3.third != null && tup3.third.booleanValue()) {
					int i = tup3.first.intValue();
					int j = tup3.second.intValue();
					// get real i,j for key
					int i_full = newScaIndexList.get(i);
					int j_full = newScaIndexList.get(j);
					// Made on the first selected pair; after a full split the next one is made at
					// once but only written if it receives a pair.
					if (split == null) {
						// Create new split
						split = createScaBivMapResult(matrixFactory, matrix, newScaNum);
					}
					// A selected pair with no stat in the source is not copied but still counts
					// towards the threshold.
					if (matrix != null) {
						// Move value to split result
						if (matrix.get(i, j) != null) {
							split.scaBivStatMatrix.set(i, j, matrix.get(i, j));
						}
					}
					pairCount++;
					// Example with threshold 2, selected pairs (0,1), (0,2), (1,2) and sca index
					// list 4, 6, 9: the first split holds two pairs and is keyed "[4,9]", the
					// second holds (1,2) and is written after the loop.
					if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
						// reach split threshold, write split
						split.key = createKey(i_full, j_full);
						SDPUtils.addToMap(splitResults, split.key, split);
						// Create new split
						split = createScaBivMapResult(matrixFactory, matrix, newScaNum);
						pairCount = 0;
					}
				}
			}
			// The remainder key uses the last full sca index on both sides, e.g. "[9,9]" in the
			// example above.
			if (pairCount > 0) {
				// has rest pairs, write rest
				split.key = createKey(newScaIndexList.get(newScaNum - 1), newScaIndexList.get(newScaNum - 1));
				SDPUtils.addToMap(splitResults, split.key, split);
			}
		}

		// Same scheme for sca x cat: rows map through the sca index list and columns through the
		// cat index list.
		if (mapResult.getScaByCatBivStatMatrix() != null) {
			// Decompose sca x cat into splits
			SDPRectMatrix<ConCatBivStat> matrix = mapResult.getScaByCatBivStatMatrix();
			int pairCount = 0;
			DataDescriptiveMapResult split = null;
			// Bivariate flag matrix contains the selected biv pairs
			Iterator<Tuple3<Integer, Integer, Boolean>> iterator = dsSettings.getScaByCatFlagMatrix().iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
				if (tup3.third != null && tup3.third.booleanValue()) {
					int i = tup3.first.intValue();
					int j = tup3.second.intValue();
					// get real i,j for key
					int i_full = newScaIndexList.get(i);
					int j_full = newCatIndexList.get(j);
					if (split == null) {
						// Create new split
						split = createScaByCatMapResult(matrixFactory, matrix, newScaNum, newCatNum);
					}
					if (matrix != null) {
						// Move value to split result
						if (matrix.get(i, j) != null) {
							split.scaByCatBivStatMatrix.set(i, j, matrix.get(i, j));
						}
					}
					pairCount++;
					if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
						// reach split threshold, write split
						split.key = createKey(i_full, j_full);
						SDPUtils.addToMap(splitResults, split.key, split);
						// Create new split
						split = createScaByCatMapResult(matrixFactory, matrix, newScaNum, newCatNum);
						pairCount = 0;
					}
				}
			}
			if (pairCount > 0) {
				// has rest pairs, write rest
				split.key = createKey(newScaIndexList.get(newScaNum - 1), newCatIndexList.get(newCatNum - 1));
				SDPUtils.addToMap(splitResults, split.key, split);
			}
		}

		// Same scheme again for cat x cat, with both indices mapped through the cat index list.
		if (mapResult.getCatBivStatMatrix() != null) {
			// Decompose cat x cat into splits
			SDPSymMatrix<CatCatBivStat> matrix = mapResult.getCatBivStatMatrix();
			int pairCount = 0;
			DataDescriptiveMapResult split = null;
			// Bivariate flag matrix contains the selected biv pairs
			Iterator<Tuple3<Integer, Integer, Boolean>> iterator = dsSettings.getCatBivFlagMatrix().iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
				if (tup3.third != null && tup3.third.booleanValue()) {
					int i = tup3.first.intValue();
					int j = tup3.second.intValue();
					// get real i,j for key
					int i_full = newCatIndexList.get(i);
					int j_full = newCatIndexList.get(j);
					if (split == null) {
						// Create new split
						split = createCatBivMapResult(matrixFactory, matrix, newCatNum);
					}
					if (matrix != null) {
						// Move value to split result
						if (matrix.get(i, j) != null) {
							split.catBivStatMatrix.set(i, j, matrix.get(i, j));
						}
					}
					pairCount++;
					if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
						// reach split threshold, write split
						split.key = createKey(i_full, j_full);
						SDPUtils.addToMap(splitResults, split.key, split);
						// Create new split
						split = createCatBivMapResult(matrixFactory, matrix, newCatNum);
						pairCount = 0;
					}
				}
			}
			if (pairCount > 0) {
				// has rest pairs, write rest
				split.key = createKey(newCatIndexList.get(newCatNum - 1), newCatIndexList.get(newCatNum - 1));
				SDPUtils.addToMap(splitResults, split.key, split);
			}
		}
		return splitResults;
	}

	/**
	 * The matrix is sized to all new sca variables so copied stats keep their (i, j); it stays
	 * null when the source matrix is null.
	 */
	private DataDescriptiveMapResult createScaBivMapResult(SDPMatrixFactory matrixFactory,
			SDPSymMatrix<ConConBivStat> matrix, int numScaVar) {
		DataDescriptiveMapResult split = new DataDescriptiveMapResult();
		if (matrix != null) {
			split.scaBivStatMatrix = matrixFactory.<ConConBivStat>createSymMatrix();
			split.scaBivStatMatrix.init(numScaVar);
		}
		return split;
	}

	/**
	 * As createScaBivMapResult, with a rectangle of sca rows by cat columns.
	 */
	private DataDescriptiveMapResult createScaByCatMapResult(SDPMatrixFactory matrixFactory,
			SDPRectMatrix<ConCatBivStat> matrix, int numScaVar, int numCatVar) {
		DataDescriptiveMapResult split = new DataDescriptiveMapResult();
		if (matrix != null) {
			split.scaByCatBivStatMatrix = matrixFactory.<ConCatBivStat>createRectMatrix();
			split.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
		}
		return split;
	}

	private DataDescriptiveMapResult createCatBivMapResult(SDPMatrixFactory matrixFactory,
			SDPSymMatrix<CatCatBivStat> matrix, int numCatVar) {
		DataDescriptiveMapResult split = new DataDescriptiveMapResult();
		if (matrix != null) {
			split.catBivStatMatrix = matrixFactory.<CatCatBivStat>createSymMatrix();
			split.catBivStatMatrix.init(numCatVar);
		}
		return split;
	}

	/**
	 * Sums stored stats over the three matrices; an absent matrix counts as zero.
	 */
	private int countStatObjects(DataDescriptiveMapResult mapResult) {
		int result = 0;
		result += numOfValidElements(mapResult.scaBivStatMatrix);
		result += numOfValidElements(mapResult.scaByCatBivStatMatrix);
		result += numOfValidElements(mapResult.catBivStatMatrix);
		return result;
	}

	/**
	 * Cells whose value is null are skipped, so only stored stats are counted.
	 */
	private int numOfValidElements(SDPMatrix<?> matrix) {
		int result = 0;
		if (matrix != null) {
			Iterator<?> iterator = matrix.iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, ?> tup3 = (Tuple3<Integer, Integer, ?>) iterator.next();
				if (tup3.third != null) {
					result++;
				}
			}
		}
		return result;
	}

	/**
	 * E.g. full indices 4 and 9 give "[4,9]", used as the split key.
	 */
	private String createKey(int i, int j) {
		return String.format("[%d,%d]", i, j);
	}
}
