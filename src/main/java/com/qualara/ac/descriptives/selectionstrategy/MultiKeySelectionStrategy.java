/*
 * Runs a selection-strategy job as three map-reduce stages that spread bivariate statistics over
 * several reduce keys and keep only the highest-ranked pairs. Each mapper computes its statistics
 * with a SelectionStrategy. splitMapResult then cuts the continuous, continuous-by-categorical and
 * categorical pair matrices into chunks of a configured pair count, each under its own key. The
 * reducer merges the chunks that share a key, feeds each merged result into a top-N keeper and
 * emits that keeper. The finalizer folds every reducer's keeper into one final top-N result.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MatrixType;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeySelectionStrategy implements Mapper, Reducer, Finalizer {
    private static Logger log = LogManager.getLogger(MultiKeySelectionStrategy.class);

    private Parameters parameters = null;
    private VarList varList = null;

    /**
     * Shared data read in initMapper; only its pair index list is used when mapping.
     */
    private SelectionStrategySharedData mapSharedData = null;
    /**
     * Shared data read in initReducer; it supplies both the reducer's variable list and its pair
     * index list.
     */
    private SelectionStrategySharedData redSharedData = null;
    /**
     * Set by processRecords to the chunks built by splitMapResult, one per key; null until then.
     */
    private Map<String, ACSerializable> mapperResults = null;
    /**
     * Set by mergeMapperResults to a single entry under redResultsKey.
     */
    private Map<String, ACSerializable> reducerResults = null;
    /**
     * Set by mergeReducerResults; null until that runs.
     */
    private ACSerializable finalizerResult = null;

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.varList = varList;
        mapSharedData = (SelectionStrategySharedData) DEUtility.readObject(SelectionStrategySharedData.class, sharedData);
    }

    @Override
    public void processRecords(RecordIterator iterator) {
        SelectionStrategy selectionStrategy = new SelectionStrategy();
        // Limits the computation to the pairs listed in the shared data.
        selectionStrategy.initialize(parameters, varList, mapSharedData.getBivPairIndexList());
        selectionStrategy.processRecords(iterator);
        // The single-key strategy stores its whole result under mapResultsKey; it is split here so
        // that the pairs can go to several reduce keys.
        SelectionStrategyMapResult mapResult = (SelectionStrategyMapResult) selectionStrategy.getMapperResults().get("mapResultsKey");
        mapperResults = splitMapResult(selectionStrategy.getSelStrategySettings(), mapResult);
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapperResults;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        redSharedData = (SelectionStrategySharedData) DEUtility.readObject(SelectionStrategySharedData.class, sharedData);
        // The variable list comes from the shared data, and the varList argument is not used here.
        this.varList = redSharedData.getVarList();
    }

    @Override
    public void mergeMapperResults(RecordIterator recordIterator) {
        SelectionStrategySettings selectionStrategySettings = new SelectionStrategySettings();
        // Settings are parsed again from the parameters and the shared pair index list, because
        // the reducer needs the top-N size and the settings that each per-key strategy is
        // initialised with.
        selectionStrategySettings.parseParametersInMR(parameters, varList, redSharedData.getBivPairIndexList());

        // One sparse factory is shared by every per-key strategy created below.
        DEMatrixFactory matrixFactory = new DEMatrixFactory(MatrixType.SPARSE);
        // Collects the best pairs across all keys this reducer handles, sized by the configured
        // threshold.
        TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNKeeper = DEUtility.createTopNKeeper(selectionStrategySettings.getSelectionStrategyThreshold());

        // Key of the group being merged and the strategy accumulating it; both stay null until the
        // first record arrives.
        String currentKey = null;
        SelectionStrategy selectionStrategy = null;

        while (recordIterator.hasNext()) {
            // Deserialize mapper result
            Record keyedRecord = recordIterator.next();
            SelectionStrategyMapResult mapResult = (SelectionStrategyMapResult) DEUtility
                    .readZipObject(SelectionStrategyMapResult.class, keyedRecord);
            String mapKey = mapResult.getKey();

            // The first record opens the first group; for it the key check below is false, so it
            // is merged straight away.
            if (currentKey == null) {
                currentKey = mapKey;
                selectionStrategy = new SelectionStrategy();
                selectionStrategy.setMatrixFactory(matrixFactory);
                selectionStrategy.initInReducer(selectionStrategySettings, varList, mapResult);
            }

            // Records are merged only while consecutive keys match, so all chunks of one key must
            // arrive together; a new key flushes the finished group's result into the keeper and
            // starts a fresh strategy initialised from this record.
            if (!mapKey.equals(currentKey)) {
                DEUtility.updateTopNKeeper(topNKeeper, (SelectionStrategyRedResult)DEUtility.getKeyedResult(selectionStrategy.getReduceResults()));
                currentKey = mapKey;
                selectionStrategy = new SelectionStrategy();
                selectionStrategy.setMatrixFactory(matrixFactory);
                selectionStrategy.initInReducer(selectionStrategySettings, varList, mapResult);
            }

            // Every record is merged into the current strategy, including the one that just opened
            // a group.
            selectionStrategy.mergeObject(mapResult);
        }

        // Flushes the last group, which no key change closes; with no input at all there is
        // nothing to flush.
        if (selectionStrategy != null)
            DEUtility.updateTopNKeeper(topNKeeper, (SelectionStrategyRedResult)DEUtility.getKeyedResult(selectionStrategy.getReduceResults()));

            // These lines run whether or not the loop saw any records, so an empty input still
            // yields an empty keeper under redResultsKey.
            SelectionStrategyRedResult redResult = new SelectionStrategyRedResult();
            redResult.topNPairKeeper = topNKeeper;
            reducerResults = DEUtility.createKeyedResult("redResultsKey", redResult);
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        return reducerResults;
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        // Shared data is not read; the finalizer needs only the parameters.
        this.parameters = parameters;
        this.varList = varList;
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        ParamParser parser = ParamParser.getParser(parameters);
        // Reads the threshold directly from the parameters, while the reducers read it through
        // SelectionStrategySettings.
        int topN = parser.getInt("selectionStrategyThreshold");

        TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNKeeper = DEUtility.createTopNKeeper(topN);

        // Each reducer's keeper is offered to one global keeper, so the final result ranks pairs
        // across all keys and reducers.
        while(reducerResults.hasNext()) {
            Record record = reducerResults.next();
            SelectionStrategyRedResult redResult = (SelectionStrategyRedResult) DEUtility.readZipObject(SelectionStrategyRedResult.class, record);
            DEUtility.updateTopNKeeper(topNKeeper, redResult);
        }

        SelectionStrategyRedResult finalResult = new SelectionStrategyRedResult();
        finalResult.topNPairKeeper = topNKeeper;

        finalizerResult = finalResult;
    }

    @Override
    public ACSerializable getFinalizerResult() {
        return finalizerResult;
    }

    /**
     * Cuts each statistics matrix into chunks that hold a fixed number of non-null pairs. Each
     * chunk keeps the full matrix size and the local indices. It is keyed by the full-list indices
     * of the pair that filled it, or by a fixed last-group name for the remainder. With two pairs
     * per chunk and non-null pairs (1,0), (2,0), (2,1), the first two go under the key formatted
     * from the full indices of pair (2,0), and (2,1) goes under lastScaBivPairGroup.
     */
    Map<String, ACSerializable> splitMapResult(SelectionStrategySettings fieldSettings, SelectionStrategyMapResult mapResult) {
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        int numScaVar = scaIndexList.size();
        int numCatVar = catIndexList.size();

        Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();
        DEMatrixFactory matrixFactory = new DEMatrixFactory(MatrixType.SPARSE);
        int keyCount = 0;

        if (mapResult.getScaBivStatMatrix() != null) {
            // A limit of zero or less puts every pair in its own chunk, since the count is at
            // least one when tested.
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaBivPairsPerKey();
            log.debug("Number of continuous pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);

            SelectionStrategyMapResult split = new SelectionStrategyMapResult();
            split.scaBivStatMatrix = matrixFactory.createSymMatrix();
            split.scaBivStatMatrix.init(numScaVar);

            DESymMatrix<MRScaBivStat> matrix = mapResult.getScaBivStatMatrix();

            int pairCount = 0;
            // Only the lower triangle (j < i) is walked, so each unordered pair is visited once.
            for (int i=0; i<numScaVar; ++i) {
                int i_full = scaIndexList.get(i);
                for (int j=0; j<i; ++j) {
                    int j_full = scaIndexList.get(j);
                    MRScaBivStat bivStat = matrix.get(i, j);

                    if (bivStat != null) {
                        split.scaBivStatMatrix.set(i, j, bivStat);
                        ++pairCount;

                        // A full chunk is stored and replaced by an empty one of the same size,
                        // and pairCount restarts at zero.
                        if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            ++keyCount;

                            pairCount = 0;
                            split = new SelectionStrategyMapResult();
                            split.scaBivStatMatrix = matrixFactory.createSymMatrix();
                            split.scaBivStatMatrix.init(numScaVar);
                        }
                    }
                }
            }

            // Pairs that never filled a chunk go under a fixed name; when the count divides
            // evenly, no remainder chunk is added.
            if (pairCount > 0) {
                split.key = "lastScaBivPairGroup";
                splitResults.put(split.key, split);
                ++keyCount;
            }
            log.debug("Continuous pairs are splited to keys " + keyCount);
        }

        // keyCount is reset for each matrix kind because it only feeds the debug log.
        keyCount = 0;
        if (mapResult.getScaByCatBivStatMatrix() != null) {
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaCatPairsPerKey();
            log.debug("Number of continuous by categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);

            DERectMatrix<MRScaByCatBivStat> matrix = mapResult.getScaByCatBivStatMatrix();
            SelectionStrategyMapResult split = new SelectionStrategyMapResult();
            split.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
            split.scaByCatBivStatMatrix.init(numScaVar, numCatVar);

            int pairCount = 0;
            // Every cell is visited, since the rectangular matrix has no symmetry to skip.
            for (int i=0; i<numScaVar; ++i) {
                int i_full = fieldSettings.getScaIndexList().get(i);
                for (int j=0; j<numCatVar; ++j) {
                    int j_full = fieldSettings.getCatIndexList().get(j);
                    MRScaByCatBivStat bivStat = matrix.get(i, j);

                    if (bivStat != null) {
                        split.scaByCatBivStatMatrix.set(i, j, bivStat);
                        ++pairCount;

                        if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            ++keyCount;

                            pairCount = 0;
                            split = new SelectionStrategyMapResult();
                            split.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
                            split.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
                        }
                    }
                }
            }
            // The remainder for this kind has its own fixed key, so it does not overwrite the
            // continuous remainder.
            if (pairCount > 0) {
                split.key = "lastScaCatBivPairGroup";
                splitResults.put(split.key, split);
                ++keyCount;
            }
            log.debug("Continuous by categorical pairs are splited to keys " + keyCount);
        }

        keyCount = 0;
        if (mapResult.getCatBivStatMatrix() != null) {
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfCatBivPairsPerKey();
            log.debug("Number of categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);

            SelectionStrategyMapResult split = new SelectionStrategyMapResult();
            split.catBivStatMatrix = matrixFactory.createSymMatrix();
            split.catBivStatMatrix.init(numCatVar);

            DESymMatrix<MRCatBivStat> matrix = mapResult.getCatBivStatMatrix();

            int pairCount = 0;
            for (int i=0; i<numCatVar; ++i) {
                int i_full = fieldSettings.getCatIndexList().get(i);

                // Same lower-triangle walk as for the continuous matrix.
                for (int j=0; j<i; ++j) {
                    int j_full = fieldSettings.getCatIndexList().get(j);
                    MRCatBivStat bivStat = matrix.get(i, j);

                    if (bivStat != null) {
                        split.catBivStatMatrix.set(i, j, bivStat);
                        ++pairCount;

                        if (pairCount >= NUM_OF_PAIRS_PER_SPLIT) {
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            ++keyCount;

                            pairCount = 0;
                            split = new SelectionStrategyMapResult();
                            split.catBivStatMatrix = matrixFactory.createSymMatrix();
                            split.catBivStatMatrix.init(numCatVar);
                        }
                    }
                }
            }

            if (pairCount > 0) {
                split.key = "lastCatBivPairGroup";
                splitResults.put(split.key, split);
                ++keyCount;
            }
            log.debug("Categorical pairs are splited to keys " + keyCount);
        }

        // Holds chunks of all three kinds in one map; it is empty when every matrix is null or
        // holds no pairs.
        return splitResults;
    }

}
