/*
 * Runs the descriptive statistics job as a map-reduce whose bivariate work is spread over many
 * keys. Each mapper computes a full DataDescriptive map result over its records, then cuts its
 * pairwise stat matrices into batches keyed "[i,j]". Each reducer rebuilds one DataDescriptive per
 * key, merges that key's batches, and joins the results of consecutive keys with
 * MultikeyDataDescriptiveHelper until enough stat objects are gathered. The finalizer joins every
 * reducer result into one DataDescriptiveRedResult. Each phase's init method must run first,
 * because it reads the DataSummaryResult from the shared data.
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

import org.apache.log4j.Logger;

/**
 * The Descriptive Stats for Multiple Keys Setting
 */
public class MultiKeyDataDescriptive implements Mapper, Reducer, Finalizer {
	private static Logger log = Logger.getLogger(MultiKeyDataDescriptive.class);

	private Parameters parameters = null;
	private VarList varList = null;
	/**
	 * Read from the shared data in each init method; it supplies the variable list and the scale
	 * univariate stats used in every phase.
	 */
	private DataSummaryResult dataSummaryResult = null;

	/**
	 * Stays null until processRecords fills it; each value is one split DataDescriptiveMapResult.
	 */
	private Map<String, ACSerializable> mapperResults = null;
	/**
	 * Filled by mergeMapperResults with one joined DataDescriptiveRedResult for each emitted key.
	 */
	private Map<String, ACSerializable> reducerResults = null;
	private ACSerializable finalizerResult = null;

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		this.parameters = parameters;
		dataSummaryResult = (DataSummaryResult) SDPUtils.readObject(
				DataSummaryResult.class, sharedData);
		// The mapper takes its variables from the summary rather than from the varList argument.
		this.varList = dataSummaryResult.getVarList();
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		// A fresh DataDescriptive computes this mapper's stats; only its bivariate matrices are
		// carried into the splits.
		DataDescriptive dataDescriptive = new DataDescriptive();
		dataDescriptive.initialize(parameters, varList, dataSummaryResult);
		dataDescriptive.processRecords(recordIterator);

		// The whole map result sits under the fixed key "mapResultsKey" and is re-keyed by
		// splitMapResult.
		DataDescriptiveMapResult ddMapResult = (DataDescriptiveMapResult) dataDescriptive
				.getMapperResults().get("mapResultsKey");

		mapperResults = splitMapResult(dataDescriptive.getFieldSettings(),ddMapResult);
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		if(log.isTraceEnabled()){
			log.trace("Detailed keyset: "+mapperResults.keySet());
		}
		return mapperResults;
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		this.parameters = parameters;
		dataSummaryResult = (DataSummaryResult) SDPUtils.readObject(
				DataSummaryResult.class, sharedData);
	}

	/**
	 * All map results with one key must arrive consecutively: a group is closed each time the key
	 * changes, so a key seen again later would start a second, separate DataDescriptive.
	 */
	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		List<BasicUniStats> dsScaUniStatList = dataSummaryResult
				.getScaUniStatList();
		VarList varList = dataSummaryResult.getVarList();

		SDPSettings sdpSettings = new SDPSettings();
		sdpSettings.parseAndValidateParams(new MutableParameters(parameters),
				varList);
		DataSummarySettings dsSettings = sdpSettings.getDataSummarySettings();
		dsSettings.parseParameters(parameters, varList);

		Map<String, ACSerializable> redResults = new HashMap<String, ACSerializable>();
		// The reducer uses sparse matrices, while the finalizer takes its factory from the
		// settings.
		SDPMatrixFactory matrixFactory = new SDPMatrixFactory(MatrixType.SPARSE);
		ParamParser parser = ParamParser.getParser(parameters);
		// Number of stat objects to gather before a joined result is emitted; it is read under a
		// different parameter name than the mapper's batch size.
		final int numOfStatObjectsPerKey = parser.getInt("dataSumNumOfVarsPerKey");

		// Sums the valid stat objects of the first map result of each key since the last emission.
		int numOfStatObjects = 0;
		MultikeyDataDescriptiveHelper helper = null;
		String currentKey = null;
		DataDescriptive dataDescriptive = null;

		while (iterator.hasNext()) {
			Record keyedRecord = (Record) iterator.next();
			DataDescriptiveMapResult mapResult = (DataDescriptiveMapResult) SDPUtils
					.readZipObject(DataDescriptiveMapResult.class, keyedRecord);
			String mapKey = mapResult.getKey();

			// The first record opens the first group; its key still matches below, so its count is
			// not added twice.
			if (currentKey == null) {
				currentKey = mapKey;
				dataDescriptive = new DataDescriptive();
				dataDescriptive.setMatrixFactory(matrixFactory);
				dataDescriptive.initInReducer(sdpSettings, dsSettings, varList,
						dsScaUniStatList, mapResult);// Initialize
				helper = new MultikeyDataDescriptiveHelper(matrixFactory);
				numOfStatObjects += countStatObjects(mapResult);
			}

			// A changed key closes the previous group by joining its reduce result. Example with a
			// threshold of 10: keys A and B count 6 and 5, so on reaching C the total of 11 emits
			// A and B joined under key B; the count then restarts with C.
			if (!mapKey.equals(currentKey)) {
				helper.join((DataDescriptiveRedResult) SDPUtils.getKeyedResult(dataDescriptive.getReduceResults()));

				if (numOfStatObjects >= numOfStatObjectsPerKey) {
					// Multi-key occurs
					SDPUtils.addToMap(redResults, currentKey,
							helper.getResult());
					helper = new MultikeyDataDescriptiveHelper(matrixFactory);
					numOfStatObjects = 0;
				}

				currentKey = mapKey;
				dataDescriptive = new DataDescriptive();
				dataDescriptive.setMatrixFactory(matrixFactory);
				dataDescriptive.initInReducer(sdpSettings, dsSettings, varList,
						dsScaUniStatList, mapResult);// Initialize

				numOfStatObjects += countStatObjects(mapResult);
			}

			// Every record, including the one that opened its group, is merged into the current
			// key's DataDescriptive.
			dataDescriptive.mergeObject(mapResult);
		}

		// Closes the last group; dataDescriptive is null only when no record was read.
		if(dataDescriptive!=null){
			helper.join((DataDescriptiveRedResult) SDPUtils
					.getKeyedResult(dataDescriptive.getReduceResults()));
		}

		// Emits the final partial group. With no records dataDescriptive stays null and the map
		// stays empty.
		if (dataDescriptive != null) {
			SDPUtils.addToMap(redResults, currentKey, helper.getResult());
		}

		this.reducerResults = redResults;
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return reducerResults;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		this.parameters = parameters;
		dataSummaryResult = (DataSummaryResult) SDPUtils.readObject(
				DataSummaryResult.class, sharedData);
	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		// Later reduce results write only their non-null cells and list slots, so disjoint key
		// batches combine into one full result. With no records the result stays null.
		VarList varList = dataSummaryResult.getVarList();

		// Get MatrixFactory
		SDPSettings sdpSettings = new SDPSettings();
		sdpSettings.parseAndValidateParams(new MutableParameters(parameters),
				varList);
		DataSummarySettings dsSettings = sdpSettings.getDataSummarySettings();
		dsSettings.parseParameters(parameters, varList);
		SDPMatrixFactory matrixFactory = dsSettings.getMatrixFactory();

		MultikeyDataDescriptiveHelper helper = new MultikeyDataDescriptiveHelper(
				matrixFactory);

		while (reducerResults.hasNext()) {
			Record record = (Record) reducerResults.next();
			DataDescriptiveRedResult redResult = (DataDescriptiveRedResult) SDPUtils
					.readZipObject(DataDescriptiveRedResult.class, record);
			helper.join(redResult);
		}

		finalizerResult = helper.getResult();
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}

	/**
	 * For each of the three pair types, walks the settings' flag matrix and copies each flagged
	 * pair's stat into the current batch, closing the batch after a set number of flagged pairs. A
	 * batch is keyed by the full indices of its last pair. Example with batch size 2, sca indices
	 * [3,5,8] and flagged pairs (0,1),(0,2),(1,2): the first batch holds two pairs under "[3,8]"
	 * and the leftover batch holds (1,2) under "[8,8]".
	 */
	Map<String, ACSerializable> splitMapResult(SDPSettings sdpSettings ,DataDescriptiveMapResult mapResult) {
		DataSummarySettings dsSettings = sdpSettings.getDataSummarySettings();

		List<Integer> newScaIndexList = dsSettings.getNewScaIndexList();
		List<Integer> newCatIndexList = dsSettings.getNewCatIndexList();

		int newScaNum = newScaIndexList.size();
		int newCatNum = newCatIndexList.size();

		Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();
		SDPMatrixFactory matrixFactory = new SDPMatrixFactory(MatrixType.SPARSE);
		ParamParser parser = ParamParser.getParser(parameters);

		// Batch size in flagged pairs; a flagged pair whose stat is null still counts toward it.
		final long NUM_OF_PAIRS_PER_SPLIT = parser
				.getInt("dataDesNumOfStatObjectsPerKey");

		// Split sca-sca
		if (mapResult.getScaBivStatMatrix() != null) {
			SDPSymMatrix<ConConBivStat> matrix = mapResult
					.getScaBivStatMatrix();

			int pairCount = 0;
			DataDescriptiveMapResult split = null;
			Iterator iterator = dsSettings.getScaBivFlagMatrix().iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = (Tuple3<Integer, Integer, Boolean>) iterator.next();
				// A null or false flag skips the pair entirely: it neither enters a batch nor
				// counts.
				if (tup3.third != null && tup3.third.booleanValue()) {
					int i = tup3.first.intValue(), j = tup3.second
							.intValue();

					int i_full = newScaIndexList.get(i);
					int j_full = newScaIndexList.get(j);

					// Batches are created lazily, so no batch or key exists when no pair is
					// flagged.
					if (split == null) {
						split = createScaBivMapResult(matrixFactory, matrix,
								newScaNum);
					}

					if (matrix != null && matrix.get(i, j) != null) {
						split.scaBivStatMatrix.set(i, j, matrix.get(i, j));
					}

					pairCount++;
					if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
						// Put split into splitResults
						split.key = createKey(i_full, j_full);
						SDPUtils.addToMap(splitResults, split.key, split);

						// reLocate for next batch
						split = createScaBivMapResult(matrixFactory, matrix,
								newScaNum);
						pairCount = 0;
					}
				}
			}

			// The leftover batch is keyed by the last index of the variable list rather than by
			// its own last pair.
			if (pairCount > 0) {
				split.key = createKey(newScaIndexList.get(newScaNum - 1),
						newScaIndexList.get(newScaNum - 1));
				SDPUtils.addToMap(splitResults, split.key, split);
			}
		}

		// Split sca-cat
		if (mapResult.getScaByCatBivStatMatrix() != null) {
			SDPRectMatrix<ConCatBivStat> matrix = mapResult
					.getScaByCatBivStatMatrix();

			int pairCount = 0;
			DataDescriptiveMapResult split = null;
			Iterator iterator = dsSettings.getScaByCatFlagMatrix().iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = (Tuple3<Integer, Integer, Boolean>) iterator.next();
				if (tup3.third != null && tup3.third.booleanValue()) {
					int i = tup3.first.intValue(), j = tup3.second
							.intValue();

					int i_full = newScaIndexList.get(i);
					int j_full = newCatIndexList.get(j);

					if (split == null) {
						split = createScaByCatMapResult(matrixFactory, matrix,
								newScaNum, newCatNum);
					}

					if (matrix != null && matrix.get(i, j) != null) {
						split.scaByCatBivStatMatrix.set(i, j, matrix.get(i, j));
					}

					pairCount++;
					if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
						// Put split into splitResults
						split.key = createKey(i_full, j_full);
						SDPUtils.addToMap(splitResults, split.key, split);

						// reLocate for next batch
						split = createScaByCatMapResult(matrixFactory, matrix,
								newScaNum, newCatNum);
						pairCount = 0;
					}
				}
			}

			// The leftover key pairs the last scale index with the last categorical index.
			if (pairCount > 0) {
				split.key = createKey(newScaIndexList.get(newScaNum - 1),
						newCatIndexList.get(newCatNum - 1));
				SDPUtils.addToMap(splitResults, split.key, split);
			}
		}

		// Split cat-cat
		if (mapResult.getCatBivStatMatrix() != null) {
			SDPSymMatrix<CatCatBivStat> catBivMatrix = mapResult
					.getCatBivStatMatrix();

			int pairCount = 0;
			DataDescriptiveMapResult split = null;
			Iterator iterator = dsSettings.getCatBivFlagMatrix().iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = (Tuple3<Integer, Integer, Boolean>) iterator.next();
				if (tup3.third != null && tup3.third.booleanValue()) {
					int i = tup3.first.intValue(), j = tup3.second.intValue();

					int i_full = newCatIndexList.get(i);
					int j_full = newCatIndexList.get(j);

					if (split == null) {
						split = createCatBivMapResult(matrixFactory,
								catBivMatrix, newCatNum);
					}

					if (catBivMatrix.get(i, j) != null) {
						split.catBivStatMatrix.set(i, j, catBivMatrix.get(i, j));
					}

					pairCount++;
					if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
						// Put split into splitResults
						split.key = createKey(i_full, j_full);
						SDPUtils.addToMap(splitResults, split.key, split);

						// reLocate for next batch
						split = createCatBivMapResult(matrixFactory,
								catBivMatrix, newCatNum);
						pairCount = 0;
					}
				}
			}

			if (pairCount > 0) {
				split.key = createKey(newCatIndexList.get(newCatNum - 1),
						newCatIndexList.get(newCatNum - 1));
				SDPUtils.addToMap(splitResults, split.key, split);
			}
		}

		return splitResults;
	}

	/**
	 * Builds an empty batch whose matrix has the full size, so pair indices are copied unchanged;
	 * with a null source the batch has no matrix.
	 */
	private DataDescriptiveMapResult createScaBivMapResult(
			SDPMatrixFactory matrixFactory,
			SDPSymMatrix<ConConBivStat> matrix, int numScaVar) {

		DataDescriptiveMapResult split = new DataDescriptiveMapResult();
		if (matrix != null) {
			split.scaBivStatMatrix = matrixFactory.createSymMatrix();
			split.scaBivStatMatrix.init(numScaVar);
		}

		return split;
	}

	private DataDescriptiveMapResult createScaByCatMapResult(
			SDPMatrixFactory matrixFactory,
			SDPRectMatrix<ConCatBivStat> matrix, int numScaVar,
			int numCatVar) {

		DataDescriptiveMapResult split = new DataDescriptiveMapResult();
		if (matrix != null) {
			split.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
			split.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
		}

		return split;
	}

	private DataDescriptiveMapResult createCatBivMapResult(
			SDPMatrixFactory matrixFactory,
			SDPSymMatrix<CatCatBivStat> matrix, int numCatVar) {
		DataDescriptiveMapResult split = new DataDescriptiveMapResult();
		if (matrix != null) {
			split.catBivStatMatrix = matrixFactory.createSymMatrix();
			split.catBivStatMatrix.init(numCatVar);
		}

		return split;
	}

	/**
	 * Counts non-null cells across the three bivariate matrices of one map result; a null matrix
	 * adds zero.
	 */
	private int countStatObjects(DataDescriptiveMapResult mapResult) {
		int result = 0;
		result += numOfValidElements(mapResult.scaBivStatMatrix);
		result += numOfValidElements(mapResult.scaByCatBivStatMatrix);
		result += numOfValidElements(mapResult.catBivStatMatrix);

		return result;
	}

	/**
	 * The iterator yields (row, column, value) tuples; only tuples with a non-null value are
	 * counted.
	 */
	private int numOfValidElements(SDPMatrix<?> matrix) {
		int result = 0;
		if (matrix != null) {
			Iterator iterator = matrix.iterator();

			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, ?> tup3 = (Tuple3<Integer, Integer, ?>) iterator
						.next();
				if (tup3.third != null) {
					result += 1;
				}
			}
		}

		return result;
	}

	/**
	 * Example: createKey(3, 8) gives "[3,8]".
	 */
	private String createKey(int i, int j) {
		return String.format("[%d,%d]", i, j);
	}
}
