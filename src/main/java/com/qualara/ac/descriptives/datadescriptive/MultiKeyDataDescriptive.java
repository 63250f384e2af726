/*
 * Runs the descriptive-statistics procedure as a map-reduce job that spreads its output over many
 * keys, so that the reduce work can run in parallel. The mapper computes one full result per input
 * split, then breaks it into keyed pieces: one piece for univariate stats, one per scale variable
 * for ordinal stats, and bivariate pairs in fixed-size chunks. The reducer merges the pieces that
 * share a key and packs whole keys into outputs of bounded size, counted in statistic objects. The
 * finalizer then joins all reducer outputs into one result. Each phase must call its init method
 * first, because the phase reads parameters and the shared data summary from fields that init
 * sets.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.descriptives.base.DEMatrix;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.MatrixType;
import com.qualara.ac.descriptives.datasummary.DataSummaryRedResult;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRExactOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Multi-key implementation of DataDescriptive procedure.
 */
public class MultiKeyDataDescriptive implements Mapper, Reducer, Finalizer {

	private static Logger log = LogManager.getLogger(MultiKeyDataDescriptive.class);

	/**
	 * Set by whichever init method runs. Each later phase parses its settings from these
	 * parameters.
	 */
	private Parameters parameters = null;
	// input for mapper and reducer
	private DataSummaryRedResult dataSummaryResult = null;
	// statistic objects for mapper, keyed by split key
	private Map<String, ACSerializable> mapperResults = null;
	// statistic objects for reducer, keyed by split key
    private Map<String, ACSerializable> reducerResults = null;
    // statistic objects for finalizer
    private ACSerializable finalizerResult = null;
    
	/**
	 * Reads the data summary from the shared input. This must happen before processRecords, which
	 * needs both fields.
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.parameters = parameters;
		this.dataSummaryResult = (DataSummaryRedResult)DEUtility.readObject(DataSummaryRedResult.class, sharedData);

	}

	/**
	 * Computes a single-key result over all records of this split, then replaces it with the keyed
	 * pieces from splitMapResult.
	 */
	@Override
	public void processRecords(RecordIterator recordIterator) {
		DataDescriptive dataDescriptive = new DataDescriptive();
		dataDescriptive.initialize(parameters, dataSummaryResult);
		dataDescriptive.processRecords(recordIterator);
		// The plain procedure stores its only mapper output under this fixed key.
		DataDescriptiveMapResult ddMapResult = (DataDescriptiveMapResult)dataDescriptive.getMapperResults().get("mapResultsKey");
		mapperResults = splitMapResult(dataDescriptive.getFieldSettings(), ddMapResult);
		
	}

	/**
	 * mapperResults stays null until processRecords has run.
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		if(log.isTraceEnabled()){
			log.trace("Detailed keyset: "+mapperResults.keySet());
		}
		return mapperResults;
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		this.parameters = parameters;
		this.dataSummaryResult = (DataSummaryRedResult)DEUtility.readObject(DataSummaryRedResult.class, sharedData);
	}

	/**
	 * Rebuilds a DataDescriptive for each distinct detailed key from the incoming map results.
	 * Each finished key's reduce result is joined into a helper. When the helper has taken in at
	 * least dataDesNumOfStatObjectsPerKey statistic objects, its result is emitted and a new
	 * helper is started.
	 */
	@Override
	public void mergeMapperResults(RecordIterator iterator) {

		List<ScaOrdStat> dsScaOrdStatList = dataSummaryResult.getScaOrdStatList();
		List<ScaUniStat> dsScaUniStatList = dataSummaryResult.getScaUniStatList();

		DEVarList deVarList = dataSummaryResult.getNewVarList();
		
		StatCalcSettings statCalcSettings = new StatCalcSettings();
		statCalcSettings.parseParameters(parameters);
		
		FieldSettings fieldSettings = new FieldSettings();
		fieldSettings.parseParameters(parameters, deVarList, false, true);
		
		Map<String, ACSerializable> redResult = new HashMap<String, ACSerializable>();
		// One sparse factory is shared by every DataDescriptive and helper built in this reducer.
		DEMatrixFactory factory = new DEMatrixFactory(MatrixType.SPARSE);
		
		ParamParser parser = ParamParser.getParser(parameters);
		int numOfStatObjectsPerKey = parser.getInt("dataDesNumOfStatObjectsPerKey");
		int numOfStatObjects = 0;
		
		MultikeyDataDescriptiveHelper helper = null;
		String detailedKey = null;
		DataDescriptive dataDescription = null;
		// Goes through the mapper results, merging the records of each key and joining the keys into groups
		while(iterator.hasNext()){
			Record keyRecord = iterator.next();
			DataDescriptiveMapResult mapResult = DEUtility.readZipObject(DataDescriptiveMapResult.class, keyRecord);
			// detailed key  
			String key = mapResult.getKey();
			// The first record opens the first group. Its key then equals detailedKey, so the
			// change-of-key branch below is skipped.
			if (detailedKey == null) {
		   		detailedKey = key;
		   		dataDescription = new DataDescriptive();
		   		dataDescription.setMatrixFactory(factory);
		   		dataDescription.initInReducer(statCalcSettings, fieldSettings, deVarList, dsScaOrdStatList, dsScaUniStatList, mapResult);
		   		helper = new MultikeyDataDescriptiveHelper(factory);
		   		// The size of a key is taken only from the first map result of that key. Later
		   		// results merged into the same key do not add to the count.
		   		numOfStatObjects += countStatObjects(mapResult);
			}
	   		// A change of key is the only thing that closes a group. Records of one key must
	   		// therefore arrive next to each other, or that key is split over two groups.
	   		if (!key.equals(detailedKey)) {
	   			helper.join(DEUtility.<DataDescriptiveRedResult>getKeyedResult(dataDescription.getReduceResults()));
	   			// The count includes the key just joined but not the new key. With a threshold of
	   			// 100 and keys of 60, 50 and 30 objects, the arrival of the second key gives 60
	   			// (no output). The arrival of the third key gives 110, so the first two keys are
	   			// emitted together under the second key.
	   			if (numOfStatObjects >= numOfStatObjectsPerKey) {
					// The output is keyed by the last detailed key joined into this helper.
					DEUtility.addToMap(redResult, detailedKey, helper.getResult());
					helper = new MultikeyDataDescriptiveHelper(factory);
		   			numOfStatObjects = 0;
	   			}
	   			detailedKey = key;
				dataDescription = new DataDescriptive();
				dataDescription.setMatrixFactory(factory);
				dataDescription.initInReducer(statCalcSettings, fieldSettings, deVarList, dsScaOrdStatList, dsScaUniStatList, mapResult);
				numOfStatObjects += countStatObjects(mapResult);
			}
			// Every record is merged, including the one just passed to initInReducer.
			dataDescription.mergeObject(mapResult);
		}
		// The last group never sees a change of key, so it is joined here. On empty input nothing
		// is joined and reducerResults ends up an empty map.
		if (dataDescription != null) {
	   		helper.join(DEUtility.<DataDescriptiveRedResult>getKeyedResult(dataDescription.getReduceResults()));
		}
   		// The last helper is emitted whatever its size, so no statistic is dropped.
   		if (dataDescription != null) {
			DEUtility.addToMap(redResult, detailedKey, helper.getResult());
   		}
		reducerResults = redResult;
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return reducerResults;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		this.parameters = parameters;
		this.dataSummaryResult = (DataSummaryRedResult)DEUtility.readObject(DataSummaryRedResult.class, sharedData);
	}

	/**
	 * Joins every reducer output into one helper, in iteration order. Unlike the reducer, it takes
	 * the matrix factory from the field settings rather than always using sparse.
	 */
	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		
		DEVarList deVarList = dataSummaryResult.getNewVarList();
		
		FieldSettings fieldSettings = new FieldSettings();
		fieldSettings.parseParameters(parameters, deVarList, false, true);
		
		DEMatrixFactory factory = fieldSettings.getMatrixFactory();
		
		MultikeyDataDescriptiveHelper helper = new MultikeyDataDescriptiveHelper(factory);

		while (reducerResults.hasNext()){
			Record keyedRecord = reducerResults.next();
			DataDescriptiveRedResult redResult = DEUtility.readZipObject(DataDescriptiveRedResult.class, keyedRecord);
			helper.join(redResult);
		}
		finalizerResult = helper.getResult();
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}
	
	/**
	 * Splits one mapper result into keyed results. Every piece keeps full-size lists and matrices
	 * with only its own entries filled, so positions still line up with the settings' variable
	 * positions. Keys come from the original field indices in scaIndexList and catIndexList, not
	 * from positions.
	 */
	Map<String, ACSerializable> splitMapResult(FieldSettings fieldSettings, DataDescriptiveMapResult mapResult) {
		int numScaVar = fieldSettings.getNumOfScaVars();
		int numCatVar = fieldSettings.getNumOfCatVars();
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();

		DEMatrixFactory factory = new DEMatrixFactory(MatrixType.SPARSE);
		
		// data des uni stats result
		DataDescriptiveMapResult ddUniMapResult = new DataDescriptiveMapResult();
		ddUniMapResult.key = "dataDesUniStats";
		ddUniMapResult.mrScaCountStatList = mapResult.mrScaCountStatList;
		ddUniMapResult.mrCatCountStatList = mapResult.mrCatCountStatList;
		ddUniMapResult.scaByIDExtremeOutliersList = mapResult.scaByIDExtremeOutliersList;
		ddUniMapResult.selectedCatUniStatMap = mapResult.selectedCatUniStatMap;
		ddUniMapResult.selectedScaUniStatMap = mapResult.selectedScaUniStatMap;
		DEUtility.addToMap(result, ddUniMapResult.key, ddUniMapResult);
		
		// scaOrdStatList & selectedScaOrdStatMap
		if (mapResult.scaOrdStatList != null || mapResult.selectedScaOrdStatMap != null) {
			List<MRExactOrdStat> scaOrdStatList = mapResult.scaOrdStatList;
			Map<Integer, MRApprOrdStat> selectedScaOrdStatMap = mapResult.selectedScaOrdStatMap;
			// One result per scale variable position i, holding only that variable's exact and/or
			// approximate ordinal stat.
			for (int i = 0; i < numScaVar; i++) {
				int index0 = scaIndexList.get(i);
				DataDescriptiveMapResult ddOrdMapResult = null;
				if (scaOrdStatList != null && scaOrdStatList.get(i) != null) {
					if (ddOrdMapResult == null) {
						ddOrdMapResult = new DataDescriptiveMapResult();
					}
					// The list is filled with numScaVar nulls and only slot i is set, so the
					// receiver finds the stat at its usual position.
					ddOrdMapResult.scaOrdStatList = new ArrayList<MRExactOrdStat>(numScaVar);
					fillEmptyList(ddOrdMapResult.scaOrdStatList, numScaVar);
					ddOrdMapResult.scaOrdStatList.set(i, scaOrdStatList.get(i));
				}
				if (selectedScaOrdStatMap != null && selectedScaOrdStatMap.get(i) != null) {
					if (ddOrdMapResult == null) {
						ddOrdMapResult = new DataDescriptiveMapResult();
					}
					ddOrdMapResult.selectedScaOrdStatMap = new HashMap<Integer, MRApprOrdStat>();
					// The map is keyed by position i, not by field index.
					ddOrdMapResult.selectedScaOrdStatMap.put(i, selectedScaOrdStatMap.get(i));
				}
				if (ddOrdMapResult != null) {
					// With scaIndexList [3, 7], position 1 yields key "7". Positions with neither
					// stat emit nothing.
					ddOrdMapResult.key = Integer.toString(index0);
					DEUtility.addToMap(result, ddOrdMapResult.key, ddOrdMapResult);
				}
			}
		}
		
		// bivariate results are split into groups of at most NUM_OF_PAIRS_PER_SPLIT pairs per key
		ParamParser parser = ParamParser.getParser(parameters);
		// The limit is read as an int and widened. Each bivariate chunk is emitted once it holds
		// this many flagged pairs.
		long NUM_OF_PAIRS_PER_SPLIT = parser.getInt("dataDesNumOfPairsPerKey").intValue();
		
		// biv stats result
		if (mapResult.getScaBivStatMatrix() != null || 
			mapResult.getScaByScaScatterPlotMatrix() != null) {

			DESymMatrix<MRScaBivStat> matrix1 = mapResult.getScaBivStatMatrix();
			DESymMatrix<ScaByScaScatterPlot> matrix2 = mapResult.getScaByScaScatterPlotMatrix();
			int numOfPairs = 0;
			DataDescriptiveMapResult ddScaBivMapResult = null;
			// The flag matrix yields (row, column, flag) tuples. Only pairs flagged true are
			// copied and counted.
			Iterator<Tuple3<Integer, Integer, Boolean>> iter = fieldSettings.getScaBivFlagMatrix().iterator();
			while(iter.hasNext()){
				Tuple3<Integer, Integer, Boolean> tup = iter.next();
				if (tup.third != null && tup.third.booleanValue()) {
					int i = tup.first;
					int j = tup.second;
					int index0 = scaIndexList.get(i);
					int index1 = scaIndexList.get(j);
					
					// Chunks are created on first use, so no chunk exists until a flagged pair
					// appears.
					if (ddScaBivMapResult == null) {
			   			ddScaBivMapResult = createScaBivMapResult(factory, matrix1, matrix2, numScaVar);
					}
					// The stat keeps its (i, j) position in a chunk matrix of full size numScaVar.
					if (matrix1 != null && matrix1.get(i, j) != null) {
			   			ddScaBivMapResult.scaBivStatMatrix.set(i, j, matrix1.get(i, j));
					}
					if (matrix2 != null && matrix2.get(i, j) != null) {
				   		ddScaBivMapResult.scaByScaScatterPlotMatrix.set(i, j, matrix2.get(i, j));
		   			}
			   		
		   			numOfPairs++;
		   			if (numOfPairs >= NUM_OF_PAIRS_PER_SPLIT) {
		   				// The key is the field indices of the pair that filled the chunk. With
		   				// N=2, scaIndexList [3, 5, 8] and flagged pairs (0,1), (0,2), (1,2), the
		   				// first chunk is keyed "[3,8]".
		   				String detailedKey = createKey(index0, index1);
		   				ddScaBivMapResult.key = detailedKey;
		   				DEUtility.addToMap(result, detailedKey, ddScaBivMapResult);
						ddScaBivMapResult = createScaBivMapResult(factory, matrix1, matrix2, numScaVar);
		   				numOfPairs = 0;
		   			}
				}
			}
			if (numOfPairs > 0) {
   				// A partly filled last chunk is keyed by the last scale variable's index twice, so
   				// the leftover (1,2) above becomes "[8,8]".
   				String detailedKey = createKey(scaIndexList.get(numScaVar - 1), scaIndexList.get(numScaVar - 1));
   				ddScaBivMapResult.key = detailedKey;
   				DEUtility.addToMap(result, detailedKey, ddScaBivMapResult);
			}
		}
		
		// Same chunking for scale-by-category pairs. Rows are scale positions and columns are
		// categorical positions, mapped through their own index lists.
		if (mapResult.getScaByCatBivStatMatrix() != null ||
			mapResult.getScaByCatScatterPlotMatrix() != null) {

			DERectMatrix<MRScaByCatBivStat> matrix1 = mapResult.getScaByCatBivStatMatrix();
			DERectMatrix<ScaByCatScatterPlot> matrix2 = mapResult.getScaByCatScatterPlotMatrix();
			int numOfPairs = 0;
			DataDescriptiveMapResult ddBivMapResult = null;
			Iterator<Tuple3<Integer, Integer, Boolean>> iter = fieldSettings.getScaByCatFlagMatrix().iterator();
			while(iter.hasNext()){
				Tuple3<Integer, Integer, Boolean> tup = iter.next();
				if (tup.third != null && tup.third.booleanValue()) {
					int i = tup.first;
					int j = tup.second;
					int index0 = scaIndexList.get(i);
					int index1 = catIndexList.get(j);

					if (ddBivMapResult == null) {
						ddBivMapResult = createScaByCatMapResult(factory, matrix1, matrix2, numScaVar, numCatVar);
					}
					if (matrix1 != null && matrix1.get(i, j) != null) {
			   			ddBivMapResult.scaByCatBivStatMatrix.set(i, j, matrix1.get(i, j));
					}
					if (matrix2 != null && matrix2.get(i, j) != null) {
				   		ddBivMapResult.scaByCatScatterPlotMatrix.set(i, j, matrix2.get(i, j));
		   			}
			   		
		   			numOfPairs++;
		   			if (numOfPairs >= NUM_OF_PAIRS_PER_SPLIT) {
		   				String detailedKey = createKey(index0, index1);
		   				ddBivMapResult.key = detailedKey;
		   				DEUtility.addToMap(result, detailedKey, ddBivMapResult);
						ddBivMapResult = createScaByCatMapResult(factory, matrix1, matrix2, numScaVar, numCatVar);
		   				numOfPairs = 0;
		   			}
				}
			}
			if (numOfPairs > 0) {
   				// The leftover chunk uses the last scale index and the last categorical index.
   				String detailedKey = createKey(scaIndexList.get(numScaVar - 1), catIndexList.get(numCatVar - 1));
   				ddBivMapResult.key = detailedKey;
   				DEUtility.addToMap(result, detailedKey, ddBivMapResult);
			}
		}

		// Same chunking for categorical pairs. matrix1 is known to be non-null here, so only its
		// entries are checked.
		if (mapResult.getCatBivStatMatrix() != null) {
			DESymMatrix<MRCatBivStat> matrix1 = mapResult.getCatBivStatMatrix();
			int numOfPairs = 0;
			DataDescriptiveMapResult ddCatBivMapResult = null;
			Iterator<Tuple3<Integer, Integer, Boolean>> iter = fieldSettings.getCatBivFlagMatrix().iterator();
			while(iter.hasNext()){
				Tuple3<Integer, Integer, Boolean> tup = iter.next();
				if(tup.third != null && tup.third.booleanValue()){
					int i = tup.first;
					int j = tup.second;
					int index0 = fieldSettings.getCatIndexList().get(i);
					int index1 = fieldSettings.getCatIndexList().get(j);
					if (ddCatBivMapResult == null) {
						ddCatBivMapResult = createCatBivMapResult(factory, matrix1, numCatVar);
					}
					if (matrix1.get(i, j) != null) {
						ddCatBivMapResult.catBivStatMatrix.set(i, j, matrix1.get(i, j));
					}
		   			numOfPairs++;
		   			if (numOfPairs >= NUM_OF_PAIRS_PER_SPLIT) {
		   				String detailedKey = createKey(index0, index1);
		   				ddCatBivMapResult.key = detailedKey;
		   				DEUtility.addToMap(result, detailedKey, ddCatBivMapResult);
		   				ddCatBivMapResult = createCatBivMapResult(factory, matrix1, numCatVar);
		   				numOfPairs = 0;
		   			}
				}
			}
			if (numOfPairs > 0) {
   				// The leftover chunk is keyed by the last categorical index twice.
   				String detailedKey = createKey(catIndexList.get(numCatVar - 1), catIndexList.get(numCatVar - 1));
   				ddCatBivMapResult.key = detailedKey;
   				DEUtility.addToMap(result, detailedKey, ddCatBivMapResult);
			}
		}
		
		return result;
	}
	
	/**
	 * Allocates only the matrices whose source matrix exists, so a chunk never carries a matrix
	 * that the caller cannot fill.
	 */
	private DataDescriptiveMapResult createScaBivMapResult(
			DEMatrixFactory factory, 
			DESymMatrix<MRScaBivStat> matrix1,
			DESymMatrix<ScaByScaScatterPlot> matrix2,
			int numScaVar) {
		DataDescriptiveMapResult ddScaBivMapResult = new DataDescriptiveMapResult();
		if (matrix1 != null) {
			ddScaBivMapResult.scaBivStatMatrix = factory.createSymMatrix();
			ddScaBivMapResult.scaBivStatMatrix.init(numScaVar);
		}
		if (matrix2 != null) {
			ddScaBivMapResult.scaByScaScatterPlotMatrix = factory.createSymMatrix();
			ddScaBivMapResult.scaByScaScatterPlotMatrix.init(numScaVar);
		}
		return ddScaBivMapResult;
	}
	
	/**
	 * Rectangular numScaVar by numCatVar counterpart for scale-by-category chunks.
	 */
	private DataDescriptiveMapResult createScaByCatMapResult(
			DEMatrixFactory factory, 
			DERectMatrix<MRScaByCatBivStat> matrix1,
			DERectMatrix<ScaByCatScatterPlot> matrix2,
			int numScaVar, 
			int numCatVar) {
		DataDescriptiveMapResult ddScaByCatBivMapResult = new DataDescriptiveMapResult();
		if (matrix1 != null) {
			ddScaByCatBivMapResult.scaByCatBivStatMatrix = factory.createRectMatrix();
			ddScaByCatBivMapResult.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
		}
		if (matrix2 != null) {
			ddScaByCatBivMapResult.scaByCatScatterPlotMatrix = factory.createRectMatrix();
			ddScaByCatBivMapResult.scaByCatScatterPlotMatrix.init(numScaVar, numCatVar);
		}
		return ddScaByCatBivMapResult;
	}

	/**
	 * Returns a result without a matrix when the source is null.
	 */
	private DataDescriptiveMapResult createCatBivMapResult(DEMatrixFactory factory, DESymMatrix<MRCatBivStat> matrix, int numCatVar) {
		DataDescriptiveMapResult ddCatBivMapResult = new DataDescriptiveMapResult();
		if(matrix != null){
			ddCatBivMapResult.catBivStatMatrix = factory.createSymMatrix();
			ddCatBivMapResult.catBivStatMatrix.init(numCatVar);
		}
		return ddCatBivMapResult;
	}
	
	/**
	 * Replaces the contents with size nulls, so that set(i, ...) works for any i below size.
	 */
	private <T> void fillEmptyList(List<T> list, int size){
		list.clear();
		for(int i = 0; i < size; i++){
			list.add(null);
		}
	}

	/**
	 * Measures a map result as the number of non-null statistic objects in all its lists, maps and
	 * matrices. The reducer compares this total with its per-output limit.
	 */
	private int countStatObjects(DataDescriptiveMapResult mapResult) {
		int result = 0;
		result += numOfValidElements(mapResult.mrScaCountStatList);
		result += numOfValidElements(mapResult.mrCatCountStatList);
		result += numOfValidElements(mapResult.scaOrdStatList);
		result += numOfValidElements(mapResult.scaByIDExtremeOutliersList);
		result += numOfValidElements(mapResult.selectedScaUniStatMap);
		result += numOfValidElements(mapResult.selectedScaOrdStatMap);
		result += numOfValidElements(mapResult.selectedCatUniStatMap);
		result += numOfValidElements(mapResult.scaBivStatMatrix);
		result += numOfValidElements(mapResult.scaByCatBivStatMatrix);
		result += numOfValidElements(mapResult.scaByCatScatterPlotMatrix);
		result += numOfValidElements(mapResult.scaByScaScatterPlotMatrix);
		result += numOfValidElements(mapResult.catBivStatMatrix);

		return result;
	}

	/**
	 * A null list counts as 0, and null slots are skipped.
	 */
	private int numOfValidElements(List<?> list) {
		int result = 0;
		if (list != null) {
			for (Object obj : list) {
				if (obj != null) result++;
			}
		}
		return result;
	}
	
	/**
	 * An entry counts only when both its key and its value are non-null.
	 */
	private int numOfValidElements(Map<?, ?> map) {
		int result = 0;
		if (map != null) {
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) result++;
			}
		}
		return result;
	}
	
	/**
	 * Counts matrix tuples whose value is non-null. A null matrix counts as 0.
	 */
	private int numOfValidElements(DEMatrix<?> matrix) {
		int result = 0;
		if (matrix != null) {
			Iterator<? extends Tuple3<Integer, Integer, ?>> iter = matrix.iterator();
			while(iter.hasNext()){
				Tuple3<Integer, Integer, ?> tup = iter.next();
				if (tup.third != null) result++;
			}
		}
		return result;
	}

	/**
	 * For example, (3, 8) gives "[3,8]". The brackets keep pair keys apart from the plain-number
	 * ordinal keys.
	 */
	private String createKey(int i, int j) {
		return String.format("[%d,%d]", i, j);
	}
}
