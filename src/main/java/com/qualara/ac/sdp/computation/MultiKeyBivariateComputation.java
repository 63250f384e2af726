/*
 * Runs a bivariate statistics pass as a map, reduce and finalize job, handing the statistics
 * themselves to BivariateComputation. Each mapper computes pair statistics for its records in one
 * BivariateComputation, then splitMapResult cuts that single result into several keyed pieces so
 * that no piece holds many more pairs than the configured per-key limit. The reducer merges
 * consecutive pieces that share a key into one BivariateComputation and folds each key's reduce
 * result into a single combined result. The finalizer folds every reducer result into one more.
 * The mapper and reducer roles must each be initialised before their processing call, because the
 * variable list, data detection result and pair index list come only from the shared data read
 * there.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.sdp.base.MatrixType;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPMatrixFactory;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One instance can act as mapper, reducer or finalizer. Each init call fills the fields that its
 * role's processing call reads, so the roles share fields but each takes its state from its own
 * init.
 */
public class MultiKeyBivariateComputation implements Mapper, Reducer, Finalizer{

    private static Logger log = LogManager.getLogger(MultiKeyBivariateComputation.class);

    /**
     * Set by every init call and read by processRecords and mergeMapperResults to build the
     * data-summary settings.
     */
    private Parameters parameters = null;
    /**
     * In the mapper and reducer this is the list decoded from shared data, not the init argument;
     * splitMapResult reads target variables and their encoders from it.
     */
    private VarList varList = null;
    /**
     * Supplies the per-list maximum lengths, per-list encoders and map sub-fields that
     * splitMapResult uses to size its placeholder lists; the reducer also passes it to every
     * initInReducer call.
     */
    private DataDetectionResult dataDetectionResult = null;
    /**
     * Holds the pair index list that the mapper passes to BivariateComputation.initialize.
     */
    private BivariateComputationSharedData mapSharedData = null;
    /**
     * Holds the pair index list that the reducer passes to parseParametersInMR.
     */
    private BivariateComputationSharedData redSharedData = null;
    /**
     * Null until processRecords runs; afterwards it maps each split key to one piece of the
     * mapper's result.
     */
    private Map<String, ACSerializable> mapperResults = null;
    /**
     * Null until mergeMapperResults runs; afterwards it holds a single entry under
     * "redResultsKey".
     */
    private Map<String, ACSerializable> reducerResults = null;
    /**
     * Null until mergeReducerResults runs.
     */
    private ACSerializable finalizerResult = null;

    /**
     * Ignores the varList argument and takes the list from the decoded shared data, so the mapper
     * works with the variable list carried in the shared data.
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        mapSharedData = (BivariateComputationSharedData) SDPUtils.readObject(
                BivariateComputationSharedData.class, sharedData);

        this.varList = mapSharedData.getVarList();
        dataDetectionResult = mapSharedData.getDdResult();
    }

    /**
     * Consumes the whole iterator in one BivariateComputation, takes its result and replaces
     * mapperResults with the keyed pieces from splitMapResult; calling it again discards the
     * earlier pieces.
     */
    @Override
    public void processRecords(RecordIterator recordIterator) {
        BivariateComputation datasummary = new BivariateComputation();
        datasummary.initialize(parameters, varList, mapSharedData.getBivPairIndexList() ,dataDetectionResult);
        datasummary.processRecords(recordIterator);

        // BivariateComputation is expected to store exactly one BivariateComputationMapResult
        // under this key after processing.
        BivariateComputationMapResult mapResult = (BivariateComputationMapResult)
                datasummary.getMapperResults().get("mapResultsKey");

        // The settings come from the same BivariateComputation that built mapResult, so the index
        // lists used for splitting match the dimensions of its matrices and lists.
        mapperResults = splitMapResult(datasummary.getDataSummarySettings(),mapResult);
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapperResults;
    }

    /**
     * Mirrors initMapper: the varList argument is replaced by the list from the shared data, and
     * the reducer keeps its own copy of the shared data.
     */
    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        redSharedData = (BivariateComputationSharedData) SDPUtils.readObject(
                BivariateComputationSharedData.class, sharedData);
        this.varList = redSharedData.getVarList();
        dataDetectionResult = redSharedData.getDdResult();
    }

    /**
     * Groups incoming pieces by key, merges each group into a fresh BivariateComputation and folds
     * each group's reduce result into one combined result. Pieces with the same key are merged
     * together only while they arrive one after another: keys A, A, B give two groups, while A, B,
     * A give three, and the two A groups are reduced separately before both are folded into the
     * combined result.
     */
    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        // parseAndValidateParams builds the data-summary settings from a mutable copy of the
        // parameters. parseParametersInMR then applies the shared pair index list. Both must
        // finish before any group is opened, because every BivariateComputation receives these
        // settings.
        SDPSettings sdpSettings = new SDPSettings();
        sdpSettings.parseAndValidateParams(new MutableParameters(parameters), varList);
        DataSummarySettings settings = sdpSettings.getDataSummarySettings();

        settings.parseParametersInMR(parameters, varList, redSharedData.getBivPairIndexList());
        // One sparse matrix factory is shared by every per-key BivariateComputation created below.
        SDPMatrixFactory matrixFactory = new SDPMatrixFactory(MatrixType.SPARSE);
        // Accumulates the reduce result of every closed group; it stays an empty new result when
        // the iterator is empty.
        BivariateComputationRedResult redResult = new BivariateComputationRedResult();
        //initialize objects
        String currentKey = null;
        BivariateComputation dataSummary = null;

        while(iterator.hasNext()){
            Record keyedRecord = (Record) iterator.next();
            BivariateComputationMapResult mapResult = (BivariateComputationMapResult)
                    SDPUtils.readZipObject(BivariateComputationMapResult.class, keyedRecord);
            String mapKey = mapResult.getKey();
            // The first record opens the first group. Its key then equals currentKey, so the
            // key-change branch below is skipped and the record is merged only once.
            if(currentKey == null){
                currentKey = mapKey;
                dataSummary = new BivariateComputation();
                dataSummary.setMatrixFactory(matrixFactory);
                // initInReducer receives the group's first piece before mergeObject merges that
                // same piece.
                dataSummary.initInReducer(settings, varList, dataDetectionResult, mapResult);
            }
            // A new key closes the open group by folding its reduce result into redResult. It then
            // opens a new group that starts from this record, which is merged just below.
            if(!mapKey.equals(currentKey)){
                SDPUtils.updateRedResult(redResult, (BivariateComputationRedResult)
                        SDPUtils.getKeyedResult(dataSummary.getReduceResults()));
                currentKey = mapKey;
                dataSummary = new BivariateComputation();
                dataSummary.setMatrixFactory(matrixFactory);
                dataSummary.initInReducer(settings, varList, dataDetectionResult, mapResult);
            }
            dataSummary.mergeObject(mapResult);
        }
        // The last group is still open when the loop ends; dataSummary is null only if no record
        // arrived.
        if(dataSummary != null){
            SDPUtils.updateRedResult(redResult, (BivariateComputationRedResult)
                    SDPUtils.getKeyedResult(dataSummary.getReduceResults()));
        }
        // The combined result of all groups is published under the single key "redResultsKey".
        reducerResults = ACMapReduceUtils.createResults("redResultsKey", redResult);
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        return reducerResults;
    }

    /**
     * Finalizer initializes
     * @param parameters parameters
     * @param varList varList
     * @param sharedData shared data
     */
    @Override
    public void initFinalizer(Parameters parameters, VarList varList,
                              DataInput sharedData) {
        // Unlike the other roles, the finalizer reads no shared data and keeps the varList
        // argument as given.
        this.parameters = parameters;
        this.varList = varList;
    }

    /**
     * Each record holds one compressed reducer result, and all are folded in iteration order into
     * a fresh result. An empty iterator yields an empty result rather than null.
     */
    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        BivariateComputationRedResult finalResult = new BivariateComputationRedResult();
        while(reducerResults.hasNext()){
            Record record = (Record) reducerResults.next();
            BivariateComputationRedResult redResult = (BivariateComputationRedResult)
                    SDPUtils.readZipObject(BivariateComputationRedResult.class, record);
            SDPUtils.updateRedResult(finalResult, redResult);
        }
        finalizerResult = finalResult;
    }

    @Override
    public ACSerializable getFinalizerResult() {
        return finalizerResult;
    }

    /**
     * Cuts one mapper result into pieces, one pass for each kind of pair statistic whose field in
     * mapResult is non-null. Each pass copies non-null statistics into a fresh piece and counts
     * them. Once the count reaches that kind's per-key limit, the piece is keyed "[row,col]" with
     * the full variable indices of the last pair added, stored, and replaced by an empty piece.
     * Leftovers are stored under a fixed "last..." key for that kind. This method sets only one
     * statistic field on each piece.
     */
    private Map<String, ACSerializable> splitMapResult(DataSummarySettings fieldSettings,
                                                       BivariateComputationMapResult mapResult){
        // Positions in these lists are the row and column positions of the result matrices; the
        // stored values are full varList indices and are used only to form keys.
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        int numScaVar = scaIndexList.size();
        int numCatVar = catIndexList.size();
        Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();
        // Pieces are built with their own sparse factory, independent of the one the reducer uses.
        SDPMatrixFactory matrixFactory = new SDPMatrixFactory(MatrixType.SPARSE);
        int keyCount =0;
        //Continuous pairs
        if(mapResult.getScaBivStatMatrix() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaBivPairsPerKey();
            log.debug("Number of continuous pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.scaBivStatMatrix = matrixFactory.createSymMatrix();
            // Every piece is sized for all continuous variables, so the cells it carries keep
            // their mapper row and column positions.
            split.scaBivStatMatrix.init(numScaVar);
            SDPSymMatrix<ConConBivStat> matrix = mapResult.getScaBivStatMatrix();
            int pairCount = 0;
            for(int i = 0; i < numScaVar; i++){
                int i_full = scaIndexList.get(i);
                // Only j < i is read, so each unordered pair is visited once and the diagonal is
                // skipped.
                for(int j = 0; j < i; j ++){
                    int j_full = scaIndexList.get(j);
                    ConConBivStat bivStat = matrix.get(i, j);
                    // Null cells are not copied and do not count toward the limit.
                    if(bivStat != null){
                        split.scaBivStatMatrix.set(i, j, bivStat);
                        pairCount++;
                        // With a limit of 1 or less, every pair closes its own piece.
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.scaBivStatMatrix = matrixFactory.createSymMatrix();
                            split.scaBivStatMatrix.init(numScaVar);
                        }
                    }
                }
            }
            // When the total pair count is an exact multiple of the limit, no leftover piece is
            // stored.
            if(pairCount >0 ){
                split.key = "lastScaBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Continuous pairs are splited to keys " + keyCount);
        }
        //Continuous by Categorical pairs
        keyCount =0;
        // Continuous-by-categorical pass over the full rectangle, row by row, since the two sides
        // are different variables; it uses the limit from getNumOfScaCatPairsPerKey.
        if(mapResult.getScaByCatBivStatMatrix() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaCatPairsPerKey();
            log.debug("Number of continuous by categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            SDPRectMatrix<ConCatBivStat> scaByCatMatrix = mapResult.getScaByCatBivStatMatrix();
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
            split.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
            int pairCount = 0;
            for(int i = 0; i < numScaVar; i++){
                int i_full = scaIndexList.get(i);
                for(int j = 0; j < numCatVar; j++){
                    int j_full = catIndexList.get(j);
                    ConCatBivStat bivStat = scaByCatMatrix.get(i, j);
                    if(bivStat != null){
                        split.scaByCatBivStatMatrix.set(i, j, bivStat);
                        pairCount++;
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
                            split.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
                        }
                    }
                }
            }
            if(pairCount >0 ){
                split.key = "lastScaCatBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Continuous by categorical pairs are splited to keys " + keyCount);
        }
        keyCount =0;
        //Categorical pairs
        if(mapResult.getCatBivStatMatrix() != null){
            // Categorical-by-categorical pass; like the continuous pass, it reads the lower
            // triangle of a symmetric matrix without the diagonal.
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfCatBivPairsPerKey();
            log.debug("Number of categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.catBivStatMatrix = matrixFactory.createSymMatrix();
            split.catBivStatMatrix.init(numCatVar);
            SDPSymMatrix<CatCatBivStat> catMatrix = mapResult.getCatBivStatMatrix();
            int pairCount = 0;
            for(int i = 0; i < numCatVar; i++){
                int i_full = catIndexList.get(i);
                for(int j = 0; j < i; j ++){
                    int j_full = catIndexList.get(j);
                    CatCatBivStat bivStat = catMatrix.get(i, j);
                    if(bivStat != null){
                        split.catBivStatMatrix.set(i, j, bivStat);
                        pairCount++;
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.catBivStatMatrix = matrixFactory.createSymMatrix();
                            split.catBivStatMatrix.init(numCatVar);
                        }
                    }
                }
            }
            if(pairCount >0 ){
                split.key = "lastCatBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Categorical pairs are splited to keys " + keyCount);
        }
        //Scale-list by Scale pairs
        List<Integer> scaListIndexList = fieldSettings.getScaListIndexList();
        List<Integer> catListIndexList = fieldSettings.getCatListIndexList();
        int numScaListVar = scaListIndexList.size();
        int numCatListVar = catListIndexList.size();

        List<Integer> targetIndexList = fieldSettings.getTargetIndexList();
        List<Integer> scaTargetIndexList = new ArrayList<Integer>();
        List<Integer> catTargetIndexList = new ArrayList<Integer>();
        // Targets are split by isContinuous with their order kept, and these orders fix the row
        // positions in the flat lists. Example: targets [3,5,8] where only 5 is continuous give
        // continuous targets [5] and categorical targets [3,8].
        for(Integer tIndex : targetIndexList){
            Variable tVar = varList.getVar(tIndex);
            if(tVar.isContinuous()){
                if(scaTargetIndexList == null){
                    scaTargetIndexList = new ArrayList<Integer>();
                }
                scaTargetIndexList.add(tIndex);
            } else{
                if(catTargetIndexList == null){
                    catTargetIndexList = new ArrayList<Integer>();
                }
                catTargetIndexList.add(tIndex);
            }
        }
        // A missing target kind gives a count of 0, so the matching passes below add no cells and
        // store no pieces.
        int numOfScaTarget = scaTargetIndexList != null ? scaTargetIndexList.size() : 0;
        int numOfCatTarget = catTargetIndexList != null ? catTargetIndexList.size() : 0;

        keyCount = 0;
        // Continuous-list by continuous-target pass. It reuses the continuous-by-continuous limit
        // from getNumOfScaBivPairsPerKey.
        if(mapResult.getScaListByScaBivStatList() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaBivPairsPerKey();
            log.debug("Number of scale list by scale pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            // Each piece is pre-filled with a default statistic for every cell, so cells that this
            // piece does not take from the mapper still hold default objects rather than being
            // absent.
            split.scaListByScaBivStatList = new ArrayList<List<ConConBivStat>>(numOfScaTarget*numScaListVar);
            for(int i = 0; i < numOfScaTarget; i++){
                for(int j = 0; j < numScaListVar; j++){
                    List<ConConBivStat> subList = new ArrayList<ConConBivStat>();
                    // The cell length is the maximum length detected for continuous list j,
                    // whatever the target.
                    int numVals = dataDetectionResult.getMaxLenPerConList().get(j);
                    for(int k = 0; k < numVals; k++){
                        subList.add(new ConConBivStat());
                    }
                    split.scaListByScaBivStatList.add(subList);
                }
            }
            List<List<ConConBivStat>> scaListByScaList = mapResult.getScaListByScaBivStatList();
            int pairCount = 0;
            for(int i = 0; i < numOfScaTarget; i++){
                int i_full = scaTargetIndexList.get(i);
                for(int j = 0; j < numScaListVar; j++){
                    int j_full = scaListIndexList.get(j);
                    // Example: with 3 list variables, target 1 and list 2 map to flat index 5.
                    List<ConConBivStat> bivStatList = scaListByScaList.get(i*numScaListVar + j);
                    if(bivStatList != null){
                        // Every element counts as one pair, but the limit is checked only after
                        // the whole cell is copied, so a piece can exceed it. For example, with a
                        // limit of 4 and two cells of 3, the piece closes at 6.
                        for(int k = 0; k < bivStatList.size(); k++){
                            // The mapper's cell must be no longer than the placeholder list, or
                            // set throws IndexOutOfBoundsException.
                            split.scaListByScaBivStatList.get(i*numScaListVar + j).set(k, bivStatList.get(k));
                            pairCount++;
                        }
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            // A replacement piece is pre-filled with defaults in the same way, so
                            // every stored piece has the full flat layout.
                            split = new BivariateComputationMapResult();
                            split.scaListByScaBivStatList = new ArrayList<List<ConConBivStat>>(numOfScaTarget*numScaListVar);
                            for(int m = 0; m < numOfScaTarget; m++){
                                for(int n = 0; n < numScaListVar; n++){
                                    List<ConConBivStat> subList = new ArrayList<ConConBivStat>();
                                    int numVals = dataDetectionResult.getMaxLenPerConList().get(n);
                                    for(int k = 0; k < numVals; k++){
                                        subList.add(new ConConBivStat());
                                    }
                                    split.scaListByScaBivStatList.add(subList);
                                }
                            }
                        }
                    }
                }
            }
            if(pairCount > 0){
                split.key = "lastScaListByScaBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Scale list by scale pairs are splited to keys " + keyCount);
        }
        //Scale-list by Categorical pairs
        keyCount = 0;
        if(mapResult.getScaListByCatBivStatList() != null){
            // Continuous-list by categorical-target pass, using the limit from
            // getNumOfScaCatBivPairs.
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaCatBivPairs();
            log.debug("Number of scale list by categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.scaListByCatBivStatList = new ArrayList<List<ConCatBivStat>>(numOfCatTarget*numScaListVar);
            for(int i = 0; i < numOfCatTarget; i++){
                int i_full = catTargetIndexList.get(i);
                // All placeholders in one target's row are built with that target encoder's
                // category count.
                int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                for(int j = 0; j < numScaListVar; j++){
                    List<ConCatBivStat> subList = new ArrayList<ConCatBivStat>();
                    int numVals = dataDetectionResult.getMaxLenPerConList().get(j);
                    for(int k = 0; k < numVals; k++){
                        subList.add(new ConCatBivStat(catNum));
                    }
                    split.scaListByCatBivStatList.add(subList);
                }
            }
            List<List<ConCatBivStat>> scaListByCatList = mapResult.getScaListByCatBivStatList();
            int pairCount = 0;
            for(int i = 0; i < numOfCatTarget; i++){
                int i_full = catTargetIndexList.get(i);
                for(int j = 0; j < numScaListVar; j++){
                    int j_full = scaListIndexList.get(j);
                    List<ConCatBivStat> bivStatList = scaListByCatList.get(i*numScaListVar + j);
                    if(bivStatList != null){
                        for(int k = 0; k < bivStatList.size(); k++){
                            split.scaListByCatBivStatList.get(i*numScaListVar + j).set(k, bivStatList.get(k));
                            pairCount++;
                        }
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.scaListByCatBivStatList = new ArrayList<List<ConCatBivStat>>(numOfCatTarget*numScaListVar);
                            for(int m = 0; m < numOfCatTarget; m++){
                                int m_full = catTargetIndexList.get(m);
                                int catNum = varList.getVar(m_full).getEncoder().getNumOfCategories();
                                for(int n = 0; n < numScaListVar; n++){
                                    List<ConCatBivStat> subList = new ArrayList<ConCatBivStat>();
                                    int numVals = dataDetectionResult.getMaxLenPerConList().get(n);
                                    for(int k = 0; k < numVals; k++){
                                        subList.add(new ConCatBivStat(catNum));
                                    }
                                    split.scaListByCatBivStatList.add(subList);
                                }
                            }
                        }
                    }
                }
            }
            if(pairCount > 0){
                split.key = "lastScaListByCatBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Scale list by categorical pairs are splited to keys " + keyCount);
        }
        //Categorical-list by Scale pairs
        keyCount = 0;
        // Categorical-list by continuous-target pass, using the limit from getNumOfScaCatBivPairs.
        if(mapResult.getCatListByScaBivStatList() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaCatBivPairs();
            log.debug("Number of categorical list by scale pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.catListByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget*numCatListVar);
            for(int i = 0; i < numOfScaTarget; i++){
                for(int j = 0; j < numCatListVar; j++){
                    // The encoder detected for categorical list j decides whether the cell gets
                    // placeholders at all.
                    CategoricalEncoder subEncoder = dataDetectionResult.getValuesPerCatList().get(j);
                    if(subEncoder != null){
                        // The number of placeholders comes from the detected maximum length of
                        // list j, and each placeholder is built with the encoder's category count.
                        int catNum = dataDetectionResult.getMaxLenPerCatList().get(j);
                        List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                        for(int k = 0; k < catNum; k++){
                            subList.add(new CatConBivStat(subEncoder.getNumOfCategories()));
                        }
                        split.catListByScaBivStatList.add(subList);
                    } else{
                        // Without an encoder the slot is null, which keeps the flat indexing
                        // intact for the cells after it.
                        split.catListByScaBivStatList.add(null);
                    }
                }
            }
            List<List<CatConBivStat>> catListByScaList = mapResult.getCatListByScaBivStatList();
            int pairCount = 0;
            for(int i = 0; i < numOfScaTarget; i++){
                int i_full = scaTargetIndexList.get(i);
                for(int j = 0; j < numCatListVar; j++){
                    int j_full = catListIndexList.get(j);
                    List<CatConBivStat> bivStatList = catListByScaList.get(i*numCatListVar + j);
                    if(bivStatList != null){
                        for(int k = 0; k < bivStatList.size(); k++){
                            split.catListByScaBivStatList.get(i*numCatListVar + j).set(k, bivStatList.get(k));
                            pairCount++;
                        }
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.catListByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget*numCatListVar);
                            for(int m = 0; m < numOfScaTarget; m++){
                                for(int n = 0; n < numCatListVar; n++){
                                    CategoricalEncoder subEncoder = dataDetectionResult.getValuesPerCatList().get(n);
                                    if(subEncoder != null){
                                        int catNum = dataDetectionResult.getMaxLenPerCatList().get(n);
                                        List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                                        for(int k = 0; k < catNum; k++){
                                            subList.add(new CatConBivStat(subEncoder.getNumOfCategories()));
                                        }
                                        split.catListByScaBivStatList.add(subList);
                                    } else{
                                        split.catListByScaBivStatList.add(null);
                                    }

                                }
                            }
                        }
                    }
                }
            }
            if(pairCount > 0){
                split.key = "lastCatListByScaBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Categorical list by scale pairs are splited to keys " + keyCount);
        }
        //Categorical-list by Categorical pairs
        keyCount = 0;
        // Categorical-list by categorical-target pass, using the limit from getNumOfCatBivPairs.
        if(mapResult.getCatListByCatBivStatList() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfCatBivPairs();
            log.debug("Number of categorical list by categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.catListByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget*numCatListVar);
            for(int i = 0; i < numOfCatTarget; i++){
                int i_full = catTargetIndexList.get(i);
                int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                for(int j = 0; j < numCatListVar; j++){
                    CategoricalEncoder subEncoder = dataDetectionResult.getValuesPerCatList().get(j);
                    if(subEncoder != null){
                        int valNum = dataDetectionResult.getMaxLenPerCatList().get(j);
                        List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                        for(int k = 0; k < valNum; k++){
                            // Each placeholder gets two counts: the list encoder's categories
                            // first, then the target's categories.
                            subList.add(new CatCatBivStat(subEncoder.getNumOfCategories(), catNum));
                        }
                        split.catListByCatBivStatList.add(subList);
                    } else{
                        split.catListByCatBivStatList.add(null);
                    }
                }
            }
            List<List<CatCatBivStat>> catListByCatList = mapResult.getCatListByCatBivStatList();
            int pairCount = 0;
            for(int i = 0; i < numOfCatTarget; i++){
                int i_full = catTargetIndexList.get(i);
                for(int j = 0; j < numCatListVar; j++){
                    int j_full = catListIndexList.get(j);
                    List<CatCatBivStat> bivStatList = catListByCatList.get(i*numCatListVar + j);
                    if(bivStatList != null){
                        for(int k = 0; k < bivStatList.size(); k++){
                            split.catListByCatBivStatList.get(i*numCatListVar + j).set(k, bivStatList.get(k));
                            pairCount++;
                        }
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.catListByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget*numCatListVar);
                            for(int m = 0; m < numOfCatTarget; m++){
                                int m_full = catTargetIndexList.get(m);
                                int catNum = varList.getVar(m_full).getEncoder().getNumOfCategories();
                                for(int n = 0; n < numCatListVar; n++){
                                    CategoricalEncoder subEncoder = dataDetectionResult.getValuesPerCatList().get(n);
                                    if(subEncoder != null){
                                        int valNum = dataDetectionResult.getMaxLenPerCatList().get(n);
                                        List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                                        for(int k = 0; k < valNum; k++){
                                            subList.add(new CatCatBivStat(subEncoder.getNumOfCategories(), catNum));
                                        }
                                        split.catListByCatBivStatList.add(subList);
                                    } else{
                                        split.catListByCatBivStatList.add(null);
                                    }

                                }
                            }
                        }
                    }
                }
            }
            if(pairCount > 0){
                split.key = "lastCatListByCatBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Categorical list by categorical pairs are splited to keys " + keyCount);
        }
        //Categorical-map by Scale pairs
        List<Integer> mapIndexList = fieldSettings.getMapIndexList();
        int numMapVar = mapIndexList.size();
        keyCount = 0;
        // Map by continuous-target pass, using the limit from getNumOfScaCatBivPairs.
        if(mapResult.getMapCatByScaBivStatList() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfScaCatBivPairs();
            log.debug("Number of categorical map by scale pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.mapCatByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget*numMapVar);
            for(int i = 0; i < numOfScaTarget; i++){
                for(int j = 0; j < numMapVar; j++){
                    List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                    // The cell length is the number of sub-fields detected for map variable j.
                    int numVals = dataDetectionResult.getSubFieldsPerMapField().get(j).size();
                    for(int k = 0; k < numVals; k++){
                        subList.add(new CatConBivStat(2));
                    }
                    split.mapCatByScaBivStatList.add(subList);
                }
            }
            List<List<CatConBivStat>> mapCatByScaList = mapResult.getMapCatByScaBivStatList();
            int pairCount = 0;
            for(int i = 0; i < numOfScaTarget; i++){
                int i_full = scaTargetIndexList.get(i);
                for(int j = 0; j < numMapVar; j++){
                    int j_full = mapIndexList.get(j);
                    List<CatConBivStat> bivStatList = mapCatByScaList.get(i*numMapVar + j);
                    if(bivStatList != null){
                        for(int k = 0; k < bivStatList.size(); k++){
                            split.mapCatByScaBivStatList.get(i*numMapVar + j).set(k, bivStatList.get(k));
                            pairCount++;
                        }
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.mapCatByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget*numMapVar);
                            for(int m = 0; m < numOfScaTarget; m++){
                                for(int n = 0; n < numMapVar; n++){
                                    List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                                    int numVals = dataDetectionResult.getSubFieldsPerMapField().get(n).size();
                                    for(int k = 0; k < numVals; k++){
                                        subList.add(new CatConBivStat(2));
                                    }
                                    split.mapCatByScaBivStatList.add(subList);
                                }
                            }
                        }
                    }
                }
            }
            if(pairCount > 0){
                split.key = "lastMapCatByScaBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Categorical map by scale pairs are splited to keys " + keyCount);
        }
        //Categorical-map by Categorical pairs
        keyCount = 0;
        // Map by categorical-target pass, using the limit from getNumOfCatBivPairs; each
        // placeholder is built with 2 and the target's category count.
        if(mapResult.getMapCatByCatBivStatList() != null){
            long NUM_OF_PAIRS_PER_SPLIT = fieldSettings.getNumOfCatBivPairs();
            log.debug("Number of categorical list by categorical pairs per key: " + NUM_OF_PAIRS_PER_SPLIT);
            BivariateComputationMapResult split = new BivariateComputationMapResult();
            split.mapCatByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget*numMapVar);
            for(int i = 0; i < numOfCatTarget; i++){
                int i_full = catTargetIndexList.get(i);
                int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                for(int j = 0; j < numMapVar; j++){
                    List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                    int numVals = dataDetectionResult.getSubFieldsPerMapField().get(j).size();
                    for(int k = 0; k < numVals; k++){
                        subList.add(new CatCatBivStat(2,catNum));
                    }
                    split.mapCatByCatBivStatList.add(subList);
                }
            }
            List<List<CatCatBivStat>> mapCatByCatList = mapResult.getMapCatByCatBivStatList();
            int pairCount = 0;
            for(int i = 0; i < numOfCatTarget; i++){
                int i_full = catTargetIndexList.get(i);
                for(int j = 0; j < numMapVar; j++){
                    int j_full = mapIndexList.get(j);
                    List<CatCatBivStat> bivStatList = mapCatByCatList.get(i*numMapVar + j);
                    if(bivStatList != null){
                        for(int k = 0; k < bivStatList.size(); k++){
                            split.mapCatByCatBivStatList.get(i*numMapVar + j).set(k, bivStatList.get(k));
                            pairCount++;
                        }
                        if(pairCount >= NUM_OF_PAIRS_PER_SPLIT){
                            split.key = String.format("[%d,%d]", i_full, j_full);
                            splitResults.put(split.key, split);
                            keyCount++;
                            pairCount = 0;
                            split = new BivariateComputationMapResult();
                            split.mapCatByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget*numMapVar);
                            for(int m = 0; m < numOfCatTarget; m++){
                                int m_full = catTargetIndexList.get(m);
                                int catNum = varList.getVar(m_full).getEncoder().getNumOfCategories();
                                for(int n = 0; n < numMapVar; n++){
                                    List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                                    int numVals = dataDetectionResult.getSubFieldsPerMapField().get(n).size();
                                    for(int k = 0; k < numVals; k++){
                                        subList.add(new CatCatBivStat(2,catNum));
                                    }
                                    split.mapCatByCatBivStatList.add(subList);
                                }
                            }
                        }
                    }
                }
            }
            if(pairCount > 0){
                split.key = "lastCatMapByCatBivPairGroup";
                splitResults.put(split.key, split);
                keyCount++;
            }
            log.debug("Categorical map by categorical pairs are splited to keys " + keyCount);
        }
        // The result is empty when every statistic field is null or every cell is null; the keys
        // need not match those of other mappers, because they depend on which cells are non-null.
        return splitResults;
    }
}
