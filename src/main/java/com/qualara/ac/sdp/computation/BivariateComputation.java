/*
 * Accumulates pairwise statistics between variables in one map-reduce pass. It covers continuous
 * and categorical input pairs, each position of continuous or categorical list fields paired with
 * every target, and each detected sub-field of map fields paired with every target. Mapper and
 * reducer each read a data detection result from shared data and call initialize, which parses
 * settings, splits targets by type and builds empty accumulators only for requested pairs.
 * processRecords feeds weighted records into them and getMapperResults hands them out.
 * mergeMapperResults folds each mapper result into the reducer's own empty copies, and
 * getReduceResults repackages the totals. List-shaped accumulators are flattened target-major at
 * index target * fieldCount + field, with null entries for pairs that were not requested.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.sdp.base.SDPDenseRectMatrix;
import com.qualara.ac.sdp.base.SDPDenseSymMatrix;
import com.qualara.ac.sdp.base.SDPMatrixFactory;
import com.qualara.ac.sdp.base.SDPRecordIterator;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BivariateComputation implements Mapper, Reducer {

    private static Logger log = LogManager.getLogger(BivariateComputation.class);

    /** All variables' list. */
    private VarList varList = null;
    
    /**
     * Data detection output read from shared data. It gives the maximum length of each list field,
     * the encoder of each categorical list field and the sub-field names of each map field, and
     * these size the list and map accumulators.
     */
    private DataDetectionResult dataDetResult = null;

    /**
     * Parsed settings, replaced wholesale by initInReducer. Its scale and categorical index lists
     * map a position in the per-record value arrays back to a variable index in varList.
     */
    private DataSummarySettings dataSummarySettings = new DataSummarySettings();

    /**
     * Counts of scale, categorical, scale-list, categorical-list and map-field inputs, copied from
     * the settings. They fix the dimensions of every accumulator and the stride of every flattened
     * list.
     */
    private int numScaVar = 0;

    private int numCatVar = 0;

    private int numScaListVar = 0;

    private int numCatListVar = 0;

    private int numMapVar = 0;

    /**
     * Variable indices into varList of the continuous targets, in ascending order. It stays null
     * when there are none, and numOfScaTarget then stays 0 so no loop reads it.
     */
    private List<Integer> scaTargetIndexList = null;

    private int numOfScaTarget = 0;

    /**
     * Variable indices into varList of the categorical targets, in ascending order. It stays null
     * when every target is continuous, and numOfCatTarget then stays 0.
     */
    private List<Integer> catTargetIndexList = null;

    private int numOfCatTarget = 0;    

    /**
     * Optional. When set, processRecords polls it before each record and aborts with a cancel
     * error.
     */
    private CancelInfo cancelInfo = null;
    
    // input var part
    private SDPSymMatrix<ConConBivStat> scaBivStatMatrix = null;

    /**
     * Rows index scale inputs and columns index categorical inputs, so any cell may hold a
     * statistic rather than only one triangle.
     */
    private SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix = null;

    /**
     * Categorical pairs, stored like the scale matrix in the lower triangle only, where row is
     * greater than column.
     */
    private SDPSymMatrix<CatCatBivStat> catBivStatMatrix = null;

    // input list part
    private List<List<ConConBivStat>> scaListByScaBivStatList = null;

    /**
     * Flattened by categorical target, then scale-list field. Each inner list has one statistic
     * per list position, pairing that position's value with the target's category.
     */
    private List<List<ConCatBivStat>> scaListByCatBivStatList = null;

    /**
     * Flattened by continuous target, then categorical-list field. Each inner statistic compares
     * one list position's category with the target value.
     */
    private List<List<CatConBivStat>> catListByScaBivStatList = null;

    /**
     * Flattened by categorical target, then categorical-list field, with one statistic per list
     * position.
     */
    private List<List<CatCatBivStat>> catListByCatBivStatList = null;

    // input map part
    private List<List<CatConBivStat>> mapCatByScaBivStatList = null;

    /**
     * Flattened by categorical target, then map field. Each inner list has one statistic per
     * detected sub-field, built over a two-level presence indicator.
     */
    private List<List<CatCatBivStat>> mapCatByCatBivStatList = null;

    /**
     * Used only for the matrices built in getReduceResults and initInReducer. createStatistics
     * builds its matrices as dense matrices directly.
     */
    SDPMatrixFactory matrixFactory = new SDPMatrixFactory();

    /**
     * Must run before processRecords. The detection result has to be read from shared data before
     * initialize, which needs it to size the list and map accumulators.
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        dataDetResult = SDPUtils.readObject(DataDetectionResult.class, sharedData);
        initialize(parameters, varList, dataDetResult);
    }

    /**
     * Streams records into the accumulators built by initialize. Each record is decoded into two
     * reused arrays, and the pair loops update every non-null statistic with the record's
     * frequency weight. Target values are then gathered once per record and used by the list and
     * map loops.
     */
    @Override
    public void processRecords(RecordIterator recordIterator) {
        // With no records, the accumulators stay empty and no SDP iterator is built.
        if (!recordIterator.hasNext()) {
            return;
        }
        // Filled in place by next on every record. Positions follow the settings' scale and
        // categorical index lists, not varList indices.
        double[] scaValues = new double[numScaVar];
        double[] catValues = new double[numCatVar];
        double frqWgtValue = 0;
        SDPRecordIterator desRecordIterator = new SDPRecordIterator(dataSummarySettings, varList, dataDetResult, recordIterator);
        desRecordIterator.setUseEncodeConst(true);
        while(desRecordIterator.hasNext()) {
            log.trace(desRecordIterator.getProgress() + "has been processed");
            // Checked once per record, so cancellation takes effect between records and leaves
            // partly updated accumulators behind.
            if(cancelInfo != null && cancelInfo.isCanceled()) {
                log.debug("Process record canceled.");
                throw new ACException(ACMessages.CANCEL);
            }
            // next returns the record's frequency weight. A record whose weight is below 1, for
            // instance 0 or 0.5, adds nothing to any statistic.
            frqWgtValue = desRecordIterator.next(scaValues, catValues);
            if(frqWgtValue < 1) {
                continue;
            }
            // Only the lower triangle is visited. For 3 scale inputs the pairs are (1,0), (2,0)
            // and (2,1), so each unordered pair is updated once and the diagonal never. Cells left
            // null by createStatistics were not requested.
            if(scaBivStatMatrix != null) {
                for(int i = 1; i < numScaVar; i++) {
                    for(int j = 0; j < i; j++) {
                        if(scaBivStatMatrix.get(i, j) != null) {
                            scaBivStatMatrix.get(i, j).update(scaValues[i], scaValues[j], frqWgtValue);
                        }
                    }
                }
            }
            // Same lower-triangle walk over categorical inputs. The row value goes first, matching
            // the order of the category counts used to build each CatCatBivStat.
            if(catBivStatMatrix != null) {
                for(int i = 1; i < numCatVar; i++) {
                    for(int j = 0; j < i; j++) {
                        if(catBivStatMatrix.get(i, j) != null) {
                            catBivStatMatrix.get(i, j).update(catValues[i], catValues[j], frqWgtValue);
                        }
                    }
                }
            }
            // Every scale-by-categorical cell is visited, and the scale value is always the first
            // argument.
            if(scaByCatBivStatMatrix != null) {
                for(int i = 0; i < numScaVar; i++) {
                    for(int j = 0; j < numCatVar; j++) {
                        if(scaByCatBivStatMatrix.get(i, j) != null) {
                            scaByCatBivStatMatrix.get(i, j).update(scaValues[i], catValues[j], frqWgtValue);
                        }
                    }
                }
            }
            // Gathers each continuous target's value for this record. targetIndex is a varList
            // index, so indexOf turns it into a position in scaValues. With a scale index list of
            // [4, 7, 9] and target 7, the value is scaValues[1]. A target that is not among the
            // scale inputs gets the missing value.
            double[] scaTargetValues = new double[numOfScaTarget];
            for (int i = 0; i < numOfScaTarget; i++) {
                double tValue = MissingValue.getMissing();
                int targetIndex = scaTargetIndexList.get(i);
                int indexOfTarget = dataSummarySettings.getScaIndexList().indexOf(targetIndex);
                if(indexOfTarget != -1) {
                    tValue = scaValues[indexOfTarget];
                }
                scaTargetValues[i] = tValue;
            }
            // Same lookup for categorical targets, made against the categorical index list and
            // catValues.
            double[] catTargetValues = new double[numOfCatTarget];
            for (int i = 0; i < numOfCatTarget; i++) {
                double tValue = MissingValue.getMissing();
                int targetIndex = catTargetIndexList.get(i);
                int indexOfTarget = dataSummarySettings.getCatIndexList().indexOf(targetIndex);
                if(indexOfTarget != -1) {
                    tValue = catValues[indexOfTarget];
                }
                catTargetValues[i] = tValue;
            }
            // Entries use the flattened index i * numScaListVar + j, so with 3 scale-list fields,
            // target 1 and field 2 read entry 5. A null entry means this target was not requested
            // for list pairs.
            if(scaListByScaBivStatList != null) {
                List<List<Double>> scaListVals = desRecordIterator.getValuesPerConListField();
                for (int i = 0; i < numOfScaTarget; i++) {
                    for(int j = 0; j < numScaListVar; j++) {
                        List<ConConBivStat> listBivStat = scaListByScaBivStatList.get(i * numScaListVar + j);
                        if(listBivStat == null) {
                            continue;
                        }
                        // Positions the record has are paired with their values. Positions past
                        // the record's list length, up to the detected maximum, get the missing
                        // value, so every position's statistic sees every weighted record. This
                        // assumes no record's list is longer than the inner list sized from the
                        // detected maximum.
                        List<Double> scaVals = scaListVals.get(j);
                        if(scaVals != null) {
                            for (int k = 0; k < scaVals.size(); k++) {
                                listBivStat.get(k).update(scaVals.get(k), scaTargetValues[i], frqWgtValue);
                            }
                            for (int k = scaVals.size(); k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), scaTargetValues[i], frqWgtValue);
                            }
                        } else {
                            // A null list for this field means the record has none, so every
                            // position receives the missing value.
                            for (int k = 0; k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), scaTargetValues[i], frqWgtValue);
                            }
                        }
                    }
                }
            }
            // Same per-position update, paired with categorical targets. Each ConCatBivStat was
            // sized by its target's category count.
            if(scaListByCatBivStatList != null) {
                List<List<Double>> scaListVals = desRecordIterator.getValuesPerConListField();
                for (int i = 0; i < numOfCatTarget; i++) {
                    for(int j = 0; j < numScaListVar; j++) {
                        List<ConCatBivStat> listBivStat = scaListByCatBivStatList.get(i * numScaListVar + j);
                        if(listBivStat == null) {
                            continue;
                        }
                        List<Double> scaVals = scaListVals.get(j);
                        if(scaVals != null) {
                            for (int k = 0; k < scaVals.size(); k++) {
                                listBivStat.get(k).update(scaVals.get(k), catTargetValues[i], frqWgtValue);
                            }
                            for (int k = scaVals.size(); k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), catTargetValues[i], frqWgtValue);
                            }
                        } else {
                            for (int k = 0; k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), catTargetValues[i], frqWgtValue);
                            }
                        }
                    }
                }
            }
            // Categorical list values arrive as doubles, one per position, and are paired with
            // continuous targets. The padding rule for short or absent lists is the same as for
            // scale lists.
            if(catListByScaBivStatList != null) {
                List<List<Double>> catListVals = desRecordIterator.getDoubleValsPerCatListField();
                for (int i = 0; i < numOfScaTarget; i++) {
                    for(int j = 0; j < numCatListVar; j++) {
                        List<CatConBivStat> listBivStat = catListByScaBivStatList.get(i * numCatListVar + j);
                        if(listBivStat == null) {
                            continue;
                        }
                        List<Double> dCatVals = catListVals.get(j);
                        if(dCatVals != null) {
                            for (int k = 0; k < dCatVals.size(); k++) {
                                listBivStat.get(k).update(dCatVals.get(k), scaTargetValues[i], frqWgtValue);
                            }
                            for (int k = dCatVals.size(); k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), scaTargetValues[i], frqWgtValue);
                            }
                        } else {
                            for (int k = 0; k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), scaTargetValues[i], frqWgtValue);
                            }
                        }
                    }
                }
            }
            // Categorical list positions paired with categorical targets. The list value goes
            // first, matching the list-categories-then-target-categories order used to build each
            // CatCatBivStat.
            if(catListByCatBivStatList != null) {
                List<List<Double>> catListVals = desRecordIterator.getDoubleValsPerCatListField();
                for (int i = 0; i < numOfCatTarget; i++) {
                    for(int j = 0; j < numCatListVar; j++) {
                        List<CatCatBivStat> listBivStat = catListByCatBivStatList.get(i * numCatListVar + j);
                        if(listBivStat == null) {
                            continue;
                        }
                        List<Double> dCatVals = catListVals.get(j);
                        if(dCatVals != null) {
                            for (int k = 0; k < dCatVals.size(); k++) {
                                listBivStat.get(k).update(dCatVals.get(k), catTargetValues[i], frqWgtValue);
                            }
                            for (int k = dCatVals.size(); k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), catTargetValues[i], frqWgtValue);
                            }
                        } else {
                            for (int k = 0; k < listBivStat.size(); k++) {
                                listBivStat.get(k).update(MissingValue.getMissing(), catTargetValues[i], frqWgtValue);
                            }
                        }
                    }
                }
            }
            // Map fields become presence indicators. For each sub-field k detected for field j,
            // the statistic sees 1 when the record's values contain that sub-field name and 0
            // otherwise. Sub-field lists come from the same detection result that sized the inner
            // lists, so k lines up with the inner list.
            if(mapCatByScaBivStatList != null || mapCatByCatBivStatList != null) {
                List<List<String>> mapFieldDataList = desRecordIterator.getValuesPerMapField();
                List<List<String>> subFieldsList = dataDetResult.getSubFieldsPerMapField();
                if(mapCatByScaBivStatList != null) {
                    for (int i = 0; i < numOfScaTarget; i++) {
                        for(int j = 0; j < numMapVar; j++) {
                            List<CatConBivStat> listBivStat = mapCatByScaBivStatList.get(i * numMapVar + j);
                            if(listBivStat == null) {
                                continue;
                            }
                            // For example, detected sub-fields [a, b, c] and record values [c]
                            // give updates of 0, 0 and 1.
                            List<String> mapVals = mapFieldDataList.get(j);
                            List<String> subFields = subFieldsList.get(j);
                            if(mapVals != null) {
                                for(int k=0; k<subFields.size(); k++) {
                                    String sField = subFields.get(k);
                                    if(mapVals.contains(sField)) {
                                        listBivStat.get(k).update(1, scaTargetValues[i], frqWgtValue);
                                    } else {
                                        listBivStat.get(k).update(0, scaTargetValues[i], frqWgtValue);
                                    }
                                }
                            } else {
                                // A record without this map field counts as absent for every
                                // sub-field, not as missing.
                                for(int k=0; k<subFields.size(); k++) {
                                    listBivStat.get(k).update(0, scaTargetValues[i], frqWgtValue);
                                }
                            }
                        }
                    }
                }
                // Same indicator coding, paired with categorical targets. Each CatCatBivStat was
                // built with the two indicator levels first.
                if(mapCatByCatBivStatList != null) {
                    for (int i = 0; i < numOfCatTarget; i++) {
                        for(int j = 0; j < numMapVar; j++) {
                            List<CatCatBivStat> listBivStat = mapCatByCatBivStatList.get(i * numMapVar + j);
                            if(listBivStat == null) {
                                continue;
                            }
                            List<String> mapVals = mapFieldDataList.get(j);
                            List<String> subFields = subFieldsList.get(j);
                            if(mapVals != null) {
                                for(int k=0; k<subFields.size(); k++) {
                                    String sField = subFields.get(k);
                                    if(mapVals.contains(sField)) {
                                        listBivStat.get(k).update(1, catTargetValues[i], frqWgtValue);
                                    } else {
                                        listBivStat.get(k).update(0, catTargetValues[i], frqWgtValue);
                                    }
                                }
                            } else {
                                for(int k=0; k<subFields.size(); k++) {
                                    listBivStat.get(k).update(0, catTargetValues[i], frqWgtValue);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands out the live accumulators rather than copies, under the fixed key mapResultsKey. The
     * reducer side reads this same class back from each mapper record.
     */
    @Override
    public Map<String, ACSerializable> getMapperResults() {
        BivariateComputationMapResult mapResult = new BivariateComputationMapResult();
        mapResult.catBivStatMatrix = catBivStatMatrix;
        mapResult.scaBivStatMatrix = scaBivStatMatrix;
        mapResult.scaByCatBivStatMatrix = scaByCatBivStatMatrix;
        mapResult.scaListByScaBivStatList = scaListByScaBivStatList;
        mapResult.scaListByCatBivStatList = scaListByCatBivStatList;
        mapResult.catListByScaBivStatList = catListByScaBivStatList;
        mapResult.catListByCatBivStatList = catListByCatBivStatList;
        mapResult.mapCatByScaBivStatList = mapCatByScaBivStatList;
        mapResult.mapCatByCatBivStatList = mapCatByCatBivStatList;
        mapResult.key = "mapResultsKey";
        return ACMapReduceUtils.createResults("mapResultsKey", mapResult);
    }

    /**
     * Rebuilds the same settings and empty accumulators as the mapper from the same parameters.
     * Each mapper result then has the shape the merge expects.
     */
    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        dataDetResult = SDPUtils.readObject(DataDetectionResult.class, sharedData);
        initialize(parameters, varList, dataDetResult);
    }

    /**
     * Each record holds one compressed mapper result. Its statistics are added into this
     * instance's accumulators in place, one mapper at a time.
     */
    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        while(iterator.hasNext()) {
            Record record = iterator.next();
            BivariateComputationMapResult mapResult = SDPUtils.readZipObject(BivariateComputationMapResult.class, record);
            mergeObject(mapResult);
        }
    }

    /**
     * Copies the merged totals into a fresh result object. Matrices are rebuilt through
     * matrixFactory with only non-null cells set. Each flattened list is first filled with empty
     * placeholders and then overwritten by index. Accumulators that are null stay null in the
     * result.
     */
    @Override
    public Map<String, ACSerializable> getReduceResults() {
        BivariateComputationRedResult redResult = new BivariateComputationRedResult();
        // Rebuilt starting from row 1 with j < i, which covers the same lower-triangle cells the
        // accumulators use.
        if(scaBivStatMatrix != null) {
            redResult.scaBivStatMatrix = matrixFactory.createSymMatrix();
            redResult.scaBivStatMatrix.init(numScaVar);
            for(int i = 1; i < numScaVar; i++) {
                for(int j = 0; j < i; j++) {
                    if(scaBivStatMatrix.get(i, j) != null) {
                        redResult.scaBivStatMatrix.set(i, j, scaBivStatMatrix.get(i, j));
                    }
                }
            }
        }
        if(scaByCatBivStatMatrix != null) {
            redResult.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
            redResult.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
            for(int i = 0; i < numScaVar; i++) {
                for(int j = 0; j < numCatVar; j++) {
                    if(scaByCatBivStatMatrix.get(i, j) != null) {
                        redResult.scaByCatBivStatMatrix.set(i, j, scaByCatBivStatMatrix.get(i, j));
                    }
                }
            }
        }
        if(catBivStatMatrix != null) {
            redResult.catBivStatMatrix = matrixFactory.createSymMatrix();
            redResult.catBivStatMatrix.init(numCatVar);
            for(int i = 1; i < numCatVar; i++) {
                for(int j = 0; j < i; j++) {
                    if(catBivStatMatrix.get(i, j) != null) {
                        redResult.catBivStatMatrix.set(i, j, catBivStatMatrix.get(i, j));
                    }
                }
            }
        }
        if(scaListByScaBivStatList != null) {
            // The constructor argument is only a starting capacity. The loops add numOfScaTarget *
            // numScaListVar placeholders: 2 targets and 3 fields give 6. That matches the
            // accumulator length, so every set call below lands inside the list.
            redResult.scaListByScaBivStatList = new ArrayList<List<ConConBivStat>>(numOfScaTarget);
            for (int i = 0; i < numOfScaTarget; i++) {
                for(int j = 0; j < numScaListVar; j++) {
                    List<ConConBivStat> subList = new ArrayList<ConConBivStat>();
                    redResult.scaListByScaBivStatList.add(subList);
                }
            }
            // Copies references entry by entry. Null entries for pairs that were not requested
            // replace their empty placeholders.
            for(int i=0; i < scaListByScaBivStatList.size(); i++) {
                redResult.scaListByScaBivStatList.set(i, scaListByScaBivStatList.get(i));
            }
        }
        if(scaListByCatBivStatList != null) {
            redResult.scaListByCatBivStatList = new ArrayList<List<ConCatBivStat>>(numOfCatTarget);
            for (int i = 0; i < numOfCatTarget; i++) {
                for(int j = 0; j < numScaListVar; j++) {
                    List<ConCatBivStat> subList = new ArrayList<ConCatBivStat>();
                    redResult.scaListByCatBivStatList.add(subList);
                }
            }
            for(int i=0; i < scaListByCatBivStatList.size(); i++) {
                redResult.scaListByCatBivStatList.set(i, scaListByCatBivStatList.get(i));
            }
        }
        if(catListByScaBivStatList != null) {
            redResult.catListByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget);
            for (int i = 0; i < numOfScaTarget; i++) {
                for(int j = 0; j < numCatListVar; j++) {
                    List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                    redResult.catListByScaBivStatList.add(subList);
                }
            }
            for(int i=0; i < catListByScaBivStatList.size(); i++) {
                redResult.catListByScaBivStatList.set(i, catListByScaBivStatList.get(i));
            }
        }
        if(catListByCatBivStatList != null) {
            redResult.catListByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget);
            for (int i = 0; i < numOfCatTarget; i++) {
                for(int j = 0; j < numCatListVar; j++) {
                    List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                    redResult.catListByCatBivStatList.add(subList);
                }
            }
            for(int i=0; i < catListByCatBivStatList.size(); i++) {
                redResult.catListByCatBivStatList.set(i, catListByCatBivStatList.get(i));
            }
        }
        // Map-field lists are copied the same way, with numMapVar fields per target.
        if(mapCatByScaBivStatList != null) {
            redResult.mapCatByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget);
            for (int i = 0; i < numOfScaTarget; i++) {
                for(int j = 0; j < numMapVar; j++) {
                    List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                    redResult.mapCatByScaBivStatList.add(subList);
                }
            }
            for(int i=0; i < mapCatByScaBivStatList.size(); i++) {
                redResult.mapCatByScaBivStatList.set(i, mapCatByScaBivStatList.get(i));
            }
        }
        if(mapCatByCatBivStatList != null) {
            redResult.mapCatByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget);
            for (int i = 0; i < numOfCatTarget; i++) {
                for(int j = 0; j < numMapVar; j++) {
                    List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                    redResult.mapCatByCatBivStatList.add(subList);
                }
            }
            for(int i=0; i < mapCatByCatBivStatList.size(); i++) {
                redResult.mapCatByCatBivStatList.set(i, mapCatByCatBivStatList.get(i));
            }
        }
        // Published under the fixed key redResultsKey.
        return ACMapReduceUtils.createResults("redResultsKey", redResult);
    }

    /**
     * Must be set before processRecords to take effect. Without it, records are never checked for
     * cancellation.
     */
    public void setCancelInfo(CancelInfo cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    /**
     * Replaces the factory used for matrices built later in getReduceResults and initInReducer.
     * Matrices already created are not affected.
     */
    public void setMatrixFactory(SDPMatrixFactory matrixFactory) {
        this.matrixFactory = matrixFactory;
    }

    public DataSummarySettings getDataSummarySettings() {
        return dataSummarySettings;
    }

    /**
     * Same setup as the mapper and reducer path, except that settings are parsed with an explicit
     * list of variable-index pairs. Order matters here: initTargetList reads varList and the
     * settings, and createStatistics needs the counts, the target lists and dataDetResult already
     * in place.
     */
    public void initialize(Parameters parameters, VarList varList, List<Tuple2<Integer, Integer>> bivPairList, DataDetectionResult dataDetResult) {
        dataSummarySettings.parseParametersInMR(parameters, varList, bivPairList);
        this.varList = varList;
        this.dataDetResult = dataDetResult;
        initTargetList();
        numScaVar = dataSummarySettings.getNumOfScaVars();
        numCatVar = dataSummarySettings.getNumOfCatVars();
        numScaListVar = dataSummarySettings.getNumOfScaListVars();
        numCatListVar = dataSummarySettings.getNumOfCatListVars();
        numMapVar = dataSummarySettings.getNumOfMapFieldVars();
        createStatistics();
    }

    /**
     * Initialize parameters of this class.
     * 
     * @param parameters
     * @param varList
     * @param dataDetResult
     */
    private void initialize(Parameters parameters, VarList varList, DataDetectionResult dataDetResult) {
        // Shared setup for mapper and reducer: parse settings from the parameters alone, split
        // targets, copy the input counts, then build the empty accumulators. Each step depends on
        // fields set by the steps before it.
        dataSummarySettings.parseParameters(parameters, varList);
        this.varList = varList;
        this.dataDetResult = dataDetResult;
        initTargetList();
        numScaVar = dataSummarySettings.getNumOfScaVars();
        numCatVar = dataSummarySettings.getNumOfCatVars();
        numScaListVar = dataSummarySettings.getNumOfScaListVars();
        numCatListVar = dataSummarySettings.getNumOfCatListVars();
        numMapVar = dataSummarySettings.getNumOfMapFieldVars();
        createStatistics();
    }
    
    /**
     * initialize target list
     */
    private void initTargetList(){
        // Sorts the list it gets in place, then splits targets by variable type. Continuous
        // variables go to the scale target list and every other variable goes to the categorical
        // one. The ascending order fixes target position i, which both the flag lists and the
        // flattened accumulators index by. New entries are appended to any list already created.
        List<Integer> targetIndexList = dataSummarySettings.getTargetIndexList();
        Collections.sort(targetIndexList);
        for(Integer tIndex : targetIndexList) {
            Variable tVar = varList.getVar(tIndex);
            if(tVar.isContinuous()) {
                if(scaTargetIndexList == null) {
                    scaTargetIndexList = new ArrayList<Integer>();
                }
                scaTargetIndexList.add(tIndex);
            }else{
                if(catTargetIndexList == null) {
                    catTargetIndexList = new ArrayList<Integer>();
                }
                catTargetIndexList.add(tIndex);
            }
        }
        // Each count keeps its earlier value, 0 at first, when its list was never created.
        if(scaTargetIndexList != null)
            numOfScaTarget = scaTargetIndexList.size();
        if(catTargetIndexList != null)
            numOfCatTarget = catTargetIndexList.size();
        
    }
    
    /**
     * merge map result
     * 
     * @param mapResult
     */
    void mergeObject(BivariateComputationMapResult mapResult) {
        // Adds one mapper's result into the local accumulators through SDPUtils, one structure at
        // a time. The local structures must already have been built with the same shape, by
        // initialize or by initInReducer.
        SDPUtils.mergeSymMatrix(scaBivStatMatrix, mapResult.scaBivStatMatrix);
        SDPUtils.mergeRectMatrix(scaByCatBivStatMatrix, mapResult.scaByCatBivStatMatrix);
        SDPUtils.mergeSymMatrix(catBivStatMatrix, mapResult.catBivStatMatrix);
        SDPUtils.mergeBivStatNestList(scaListByScaBivStatList, mapResult.scaListByScaBivStatList);
        SDPUtils.mergeBivStatNestList(scaListByCatBivStatList, mapResult.scaListByCatBivStatList);
        SDPUtils.mergeBivStatNestList(catListByScaBivStatList, mapResult.catListByScaBivStatList);
        SDPUtils.mergeBivStatNestList(catListByCatBivStatList, mapResult.catListByCatBivStatList);
        SDPUtils.mergeBivStatNestList(mapCatByScaBivStatList, mapResult.mapCatByScaBivStatList);
        SDPUtils.mergeBivStatNestList(mapCatByCatBivStatList, mapResult.mapCatByCatBivStatList);
    }
    
    /**
     * initialize reducer.
     * 
     * @param settings dataSummary settings
     * @param varList variable list
     * @param dataDetResult result of data detection step.
     * @param mapResult
     */
    void initInReducer(DataSummarySettings settings, VarList varList, DataDetectionResult dataDetResult, BivariateComputationMapResult mapResult) {
        // Builds empty accumulators shaped after a given mapper result rather than after the
        // settings' flags, so that result can be merged into them. Counts come from the settings
        // first, and matrix dimensions taken from the result then override them. Flattened list
        // lengths must equal targets times fields, or an internal error is thrown. Fresh
        // statistics are created for each non-null cell or entry, with category counts taken from
        // the encoders.
        this.dataSummarySettings = settings;
        this.varList = varList;
        this.dataDetResult = dataDetResult;
        this.initTargetList();
        numScaVar = dataSummarySettings.getNumOfScaVars();
        numCatVar = dataSummarySettings.getNumOfCatVars();
        numScaListVar = dataSummarySettings.getNumOfScaListVars();
        numCatListVar = dataSummarySettings.getNumOfCatListVars();
        numMapVar = dataSummarySettings.getNumOfMapFieldVars();
        // scaBivStatMatrix
        if(mapResult.getScaBivStatMatrix() != null) {
            SDPSymMatrix<ConConBivStat> mapBivMatrix = mapResult.getScaBivStatMatrix();
            // The dimension comes from the mapper matrix, not the settings. With i starting at 0,
            // the first row adds nothing, since j < 0 never holds.
            numScaVar = mapBivMatrix.getDim();
            this.scaBivStatMatrix = matrixFactory.createSymMatrix();
            scaBivStatMatrix.init(numScaVar);
            for(int i = 0; i < numScaVar; i++) {
                for(int j = 0; j < i; j++) {
                    if(mapBivMatrix.get(i, j) != null) {
                        scaBivStatMatrix.set(i, j, new ConConBivStat());
                    }
                }
            }
        }
        // catBivStatMatrix
        if(mapResult.getCatBivStatMatrix() != null) {
            SDPSymMatrix<CatCatBivStat> mapBivMatrix = mapResult.getCatBivStatMatrix();
            numCatVar = mapBivMatrix.getDim();
            this.catBivStatMatrix = matrixFactory.createSymMatrix();
            catBivStatMatrix.init(numCatVar);
            for(int i = 0; i < numCatVar; i++) {
                // varA is looked up for every row, including row 0, so the categorical index list
                // must hold at least numCatVar entries.
                Variable varA = varList.getVar(dataSummarySettings.getCatIndexList().get(i));
                for(int j = 0; j < i; j++) {
                    Variable varB = varList.getVar(dataSummarySettings.getCatIndexList().get(j));
                    if(mapBivMatrix.get(i, j) != null) {
                        catBivStatMatrix.set(i, j, new CatCatBivStat(varA.getEncoder().getNumOfCategories(), varB.getEncoder().getNumOfCategories()));
                    }
                }
            }
        }
        // scaByCatBivStatMatrix
        if(mapResult.getScaByCatBivStatMatrix() != null) {
            SDPRectMatrix<ConCatBivStat> mapBivMatrix = mapResult.getScaByCatBivStatMatrix();
            // Both dimensions come from the mapper matrix and overwrite the counts read above.
            numScaVar = mapBivMatrix.getNumRows();
            numCatVar = mapBivMatrix.getNumCols();
            scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
            scaByCatBivStatMatrix.init(numScaVar, numCatVar);
            for(int i = 0; i < numScaVar; i++) {
                for(int j = 0; j < numCatVar; j++) {
                    Variable catVar = varList.getVar(dataSummarySettings.getCatIndexList().get(j));
                    if(mapBivMatrix.get(i, j) != null) {
                        scaByCatBivStatMatrix.set(i, j, new ConCatBivStat(catVar.getEncoder().getNumOfCategories()));
                    }
                }
            }
        }
        // scaListByScaBivStatList
        if(mapResult.getScaListByScaBivStatList() != null) {
            List<List<ConConBivStat>> mapBivList = mapResult.getScaListByScaBivStatList();
            // A length other than targets times fields means the result was built under different
            // settings, so it is rejected instead of merged.
            if(mapBivList.size() != numOfScaTarget * numScaListVar) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.scaListByScaBivStatList = new ArrayList<List<ConConBivStat>>(numOfScaTarget * numScaListVar);
            for(int i = 0; i < numOfScaTarget; i++) {
                for(int j = 0; j < numScaListVar; j++) {
                    List<ConConBivStat> subList = null;
                    if(mapBivList.get(i * numScaListVar + j) != null) {
                        subList = new ArrayList<ConConBivStat>();
                        for(int k = 0; k < mapBivList.get(i * numScaListVar + j).size(); k++) {
                            subList.add(new ConConBivStat());
                        }
                    }
                    scaListByScaBivStatList.add(subList);
                }
            }
        }
        // scaListByCatBivStatList
        if(mapResult.getScaListByCatBivStatList() != null) {
            List<List<ConCatBivStat>> mapBivList = mapResult.getScaListByCatBivStatList();
            if(mapBivList.size() != numOfCatTarget * numScaListVar) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.scaListByCatBivStatList = new ArrayList<List<ConCatBivStat>>(numOfCatTarget * numScaListVar);
            for(int i = 0; i < numOfCatTarget; i++) {
                // Category count of this categorical target, used to size every ConCatBivStat in
                // the target's block.
                int i_full = catTargetIndexList.get(i);
                int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                for(int j = 0; j < numScaListVar; j++) {
                    List<ConCatBivStat> subList = null;
                    if(mapBivList.get(i * numScaListVar + j) != null) {
                        subList = new ArrayList<ConCatBivStat>();
                        for(int k = 0; k < mapBivList.get(i * numScaListVar + j).size(); k++) {
                            subList.add(new ConCatBivStat(catNum));
                        }
                    }
                    scaListByCatBivStatList.add(subList);
                }
            }
        }
        // catListByScaBivStatList
        if(mapResult.getCatListByScaBivStatList() != null) {
            List<List<CatConBivStat>> mapBivList = mapResult.getCatListByScaBivStatList();
            if(mapBivList.size() != numOfScaTarget * numCatListVar) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.catListByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget * numCatListVar);
            for(int i = 0; i < numOfScaTarget; i++) {
                for(int j = 0; j < numCatListVar; j++) {
                    // Unlike the scale-list case, inner list length and category count come from
                    // the detection result, namely the maximum list length and the list encoder,
                    // not from the mapper's inner list. A field without an encoder gets a null
                    // entry even when the mapper entry is non-null.
                    CategoricalEncoder subEncoder = (CategoricalEncoder) dataDetResult.getValuesPerCatList().get(j);
                    if(subEncoder != null) {
                        int numVals = dataDetResult.getMaxLenPerCatList().get(j);
                        if(mapBivList.get(i * numCatListVar + j) != null) {
                            List<CatConBivStat> subList = new ArrayList<CatConBivStat>();
                            for(int k = 0; k < numVals; k++) {
                                subList.add(new CatConBivStat(subEncoder.getNumOfCategories()));
                            }
                            catListByScaBivStatList.add(subList);
                        } else {
                            catListByScaBivStatList.add(null);
                        }
                    } else {
                        catListByScaBivStatList.add(null);
                    }
                }
            }
        }
        // catListByCatBivStatList
        if(mapResult.getCatListByCatBivStatList() != null) {
            List<List<CatCatBivStat>> mapBivList = mapResult.getCatListByCatBivStatList();
            if(mapBivList.size() != numOfCatTarget * numCatListVar) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.catListByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget * numCatListVar);
            for(int i = 0; i < numOfCatTarget; i++) {
                int i_full = catTargetIndexList.get(i);
                int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                for(int j = 0; j < numCatListVar; j++) {
                    CategoricalEncoder subEncoder = (CategoricalEncoder) dataDetResult.getValuesPerCatList().get(j);
                    if(subEncoder != null) {
                        int numVals = dataDetResult.getMaxLenPerCatList().get(j);
                        if(mapBivList.get(i * numCatListVar + j) != null) {
                            List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>();
                            for(int k = 0; k < numVals; k++) {
                                subList.add(new CatCatBivStat(subEncoder.getNumOfCategories(), catNum));
                            }
                            catListByCatBivStatList.add(subList);
                        } else {
                            catListByCatBivStatList.add(null);
                        }
                    } else {
                        catListByCatBivStatList.add(null);
                    }
                }
            }
        }
        // mapCatByScaBivStatList
        if(mapResult.getMapCatByScaBivStatList() != null) {
            List<List<CatConBivStat>> mapBivList = mapResult.getMapCatByScaBivStatList();
            if(mapBivList.size() != numOfScaTarget * numMapVar) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.mapCatByScaBivStatList = new ArrayList<List<CatConBivStat>>(numOfScaTarget * numMapVar);
            for(int i = 0; i < numOfScaTarget; i++) {
                for(int j = 0; j < numMapVar; j++) {
                    List<CatConBivStat> subList = null;
                    if(mapBivList.get(i * numMapVar + j) != null) {
                        subList = new ArrayList<CatConBivStat>();
                        for(int k = 0; k < mapBivList.get(i * numMapVar + j).size(); k++) {
                            // Two levels, for the present-or-absent indicator coded in
                            // processRecords.
                            subList.add(new CatConBivStat(2));
                        }
                    }
                    mapCatByScaBivStatList.add(subList);
                }
            }
        }
        // mapCatByCatBivStatList
        if(mapResult.getMapCatByCatBivStatList() != null) {
            List<List<CatCatBivStat>> mapBivList = mapResult.getMapCatByCatBivStatList();
            if(mapBivList.size() != numOfCatTarget * numMapVar) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.mapCatByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numOfCatTarget * numMapVar);
            for(int i = 0; i < numOfCatTarget; i++) {
                int i_full = catTargetIndexList.get(i);
                int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                for(int j = 0; j < numMapVar; j++) {
                    List<CatCatBivStat> subList = null;
                    if(mapBivList.get(i * numMapVar + j) != null) {
                        subList = new ArrayList<CatCatBivStat>();
                        for(int k = 0; k < mapBivList.get(i * numMapVar + j).size(); k++) {
                            // Indicator levels first, then the target's category count, matching
                            // the argument order in processRecords.
                            subList.add(new CatCatBivStat(2, catNum));
                        }
                    }
                    mapCatByCatBivStatList.add(subList);
                }
            }
        }
    }
    
    /**
     * Create statistics according to the setting of dataSummarySettings;
     * 
     */
    private void createStatistics() {
        // Builds an accumulator only where the settings flag a pair. When no flag in a matrix or
        // list is true, the whole field is set to null and processRecords skips it. Symmetric
        // matrices are filled only below the diagonal.
        SDPSymMatrix<Boolean> scaBivFlagMatrix = dataSummarySettings.getScaBivFlagMatrix();
        if(SDPUtils.hasTrueValue(scaBivFlagMatrix)) {
            scaBivStatMatrix = new SDPDenseSymMatrix<ConConBivStat>();
            scaBivStatMatrix.init(numScaVar);
            for(int i = 1; i < numScaVar; i++) {
                for(int j = 0; j < i; j++) {
                    if(scaBivFlagMatrix.get(i, j)) {
                        scaBivStatMatrix.set(i, j, new ConConBivStat());
                    }
                }
            }
        } else {
            scaBivStatMatrix = null;
        }

        SDPSymMatrix<Boolean> catBivFlagMatrix = dataSummarySettings.getCatBivFlagMatrix();
        if(SDPUtils.hasTrueValue(catBivFlagMatrix)) {
            catBivStatMatrix = new SDPDenseSymMatrix<CatCatBivStat>();
            catBivStatMatrix.init(numCatVar);
            for(int i = 1; i < numCatVar; i++) {
                // Each CatCatBivStat is sized by the category counts of its row and column
                // variables, in that order: 3 and 5 categories give CatCatBivStat(3, 5).
                Variable varA = varList.getVar(dataSummarySettings.getCatIndexList().get(i));
                for(int j = 0; j < i; j++) {
                    if(catBivFlagMatrix.get(i, j)) {
                        Variable varB = varList.getVar(dataSummarySettings.getCatIndexList().get(j));
                        catBivStatMatrix.set(i, j, new CatCatBivStat(varA.getEncoder().getNumOfCategories(), varB.getEncoder().getNumOfCategories()));
                    }
                }
            }
        } else {
            catBivStatMatrix = null;
        }

        SDPRectMatrix<Boolean> scaByCatFlagMatrix = dataSummarySettings.getScaByCatFlagMatrix();
        if(SDPUtils.hasTrueValue(scaByCatFlagMatrix)) {
            scaByCatBivStatMatrix = new SDPDenseRectMatrix<ConCatBivStat>();
            scaByCatBivStatMatrix.init(numScaVar, numCatVar);
            for(int i = 0; i < numScaVar; i++) {
                for(int j = 0; j < numCatVar; j++) {
                    // Each ConCatBivStat is sized by the category count of its column's
                    // categorical variable.
                    Variable catVar = varList.getVar(dataSummarySettings.getCatIndexList().get(j));
                    if(scaByCatFlagMatrix.get(i, j)) {
                        scaByCatBivStatMatrix.set(i, j, new ConCatBivStat(catVar.getEncoder().getNumOfCategories()));
                    }
                }
            }
        } else {
            scaByCatBivStatMatrix = null;
        }
        
        List<Boolean> scaListInputByConFlagList = dataSummarySettings.getScaListInputByConFlagList();
        List<Boolean> scaListInputByCatFlagList = dataSummarySettings.getScaListInputByCatFlagList();
        List<Boolean> catListInputByConFlagList = dataSummarySettings.getCatListInputByConFlagList();
        List<Boolean> catListInputByCatFlagList = dataSummarySettings.getCatListInputByCatFlagList();
        
        // The flag list is indexed by target position, one flag per continuous target. A flagged
        // target gets one inner list per scale-list field, holding one statistic per position up
        // to the detected maximum length. An unflagged target gets numScaListVar nulls, which
        // keeps the stride fixed: with 2 targets, 3 fields and only target 1 flagged, entries 0 to
        // 2 are null and entries 3 to 5 hold lists.
        if(SDPUtils.hasTrueValue(scaListInputByConFlagList)) { // if scale list input by continuous
            scaListByScaBivStatList = new ArrayList<List<ConConBivStat>>(numScaListVar * numOfScaTarget);
            for(int i = 0; i < numOfScaTarget; i++) {
                if(scaListInputByConFlagList.get(i)){
                    for(int j = 0; j < numScaListVar; j++) {
                        int numVals = dataDetResult.getMaxLenPerConList().get(j);
                        List<ConConBivStat> subList = new ArrayList<ConConBivStat>(numVals);
                        for(int k = 0; k < numVals; k++) {
                            subList.add(new ConConBivStat());
                        }
                        scaListByScaBivStatList.add(subList);
                    }
                } else {
                    for(int j = 0; j < numScaListVar; j++) {
                        scaListByScaBivStatList.add(null);
                    }
                }
            }
        } else {
            scaListByScaBivStatList = null;
        }
        if(SDPUtils.hasTrueValue(scaListInputByCatFlagList)) {
            scaListByCatBivStatList = new ArrayList<List<ConCatBivStat>>(numScaListVar * numOfCatTarget);
            for(int i = 0; i < numOfCatTarget; i++) {
                if(scaListInputByCatFlagList.get(i)){
                    // Statistics in this target's block are sized by the target's own category
                    // count.
                    Variable targetVar = varList.getVar(catTargetIndexList.get(i));
                    for(int j = 0; j < numScaListVar; j++) {
                        int numVals = dataDetResult.getMaxLenPerConList().get(j);
                        List<ConCatBivStat> subList = new ArrayList<ConCatBivStat>(numVals);
                        for(int k = 0; k < numVals; k++) {
                            subList.add(new ConCatBivStat(targetVar.getEncoder().getNumOfCategories()));
                        }
                        scaListByCatBivStatList.add(subList);
                    }
                } else {
                    for(int j = 0; j < numScaListVar; j++) {
                        scaListByCatBivStatList.add(null);
                    }
                }
            }
        } else {
            scaListByCatBivStatList = null;
        }
        if(SDPUtils.hasTrueValue(catListInputByConFlagList)) {
            catListByScaBivStatList = new ArrayList<List<CatConBivStat>>(numCatListVar * numOfScaTarget);
            for(int i = 0; i < numOfScaTarget; i++) {
                if(catListInputByConFlagList.get(i)){
                    for(int j = 0; j < numCatListVar; j++) {
                        // A categorical-list field with no encoder in the detection result gets a
                        // null entry, so its positions are never updated.
                        CategoricalEncoder subEncoder = (CategoricalEncoder) dataDetResult.getValuesPerCatList().get(j);
                        int numVals = dataDetResult.getMaxLenPerCatList().get(j);
                        if(subEncoder != null){
                            List<CatConBivStat> subList = new ArrayList<CatConBivStat>(numVals);
                            for(int k = 0; k < numVals; k++) {
                                subList.add(new CatConBivStat(subEncoder.getNumOfCategories()));
                            }
                            catListByScaBivStatList.add(subList);
                        } else {
                            catListByScaBivStatList.add(null);
                        }
                    }
                } else {
                    for(int j = 0; j < numCatListVar; j++) {
                        catListByScaBivStatList.add(null);
                    }
                }
            }
        } else {
            catListByScaBivStatList = null;
        }
        
        if(SDPUtils.hasTrueValue(catListInputByCatFlagList)) {
            catListByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numCatListVar * numOfCatTarget);
            for(int i = 0; i < numOfCatTarget; i++) {
                if(catListInputByCatFlagList.get(i)){
                    Variable targetVar = varList.getVar(catTargetIndexList.get(i));
                    for(int j = 0; j < numCatListVar; j++) {
                        int numVals = dataDetResult.getMaxLenPerCatList().get(j);
                        CategoricalEncoder subEncoder = (CategoricalEncoder) dataDetResult.getValuesPerCatList().get(j);
                        if(subEncoder != null){
                            List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>(numVals);
                            for(int k = 0; k < numVals; k++) {
                                // List categories first, target categories second, the same order
                                // in which processRecords passes the values.
                                subList.add(new CatCatBivStat(subEncoder.getNumOfCategories(), targetVar.getEncoder().getNumOfCategories()));
                            }
                            catListByCatBivStatList.add(subList);
                        } else {
                            catListByCatBivStatList.add(null);
                        }
                    }
                } else {
                    for(int j = 0; j < numCatListVar; j++) {
                        catListByCatBivStatList.add(null);
                    }
                }
            }
        } else {
            catListByCatBivStatList = null;
        }
         
        List<Boolean> mapInputByConFlagList = dataSummarySettings.getMapInputByConFlagList();
        List<Boolean> mapInputByCatFlagList = dataSummarySettings.getMapInputByCatFlagList();
        // Each flagged continuous target gets, for each map field, one two-level statistic per
        // detected sub-field. Unflagged targets get nulls, which keeps the stride at numMapVar.
        if(SDPUtils.hasTrueValue(mapInputByConFlagList)) { // if map input by continuous
            mapCatByScaBivStatList = new ArrayList<List<CatConBivStat>>(numMapVar * numOfScaTarget);
            for(int i = 0; i < numOfScaTarget; i++) {
                if(mapInputByConFlagList.get(i)){
                    for(int j = 0; j < numMapVar; j++) {
                        List<String> subFields = (List<String>) dataDetResult.getSubFieldsPerMapField().get(j);
                        List<CatConBivStat> subList = new ArrayList<CatConBivStat>(subFields.size());
                        for(int k=0; k<subFields.size(); k++) {
                            subList.add(new CatConBivStat(2));
                        }
                        mapCatByScaBivStatList.add(subList);
                    }
                } else {
                    for(int j = 0; j < numMapVar; j++) {
                        mapCatByScaBivStatList.add(null);
                    }
                }
            }
        } else {
            mapCatByScaBivStatList = null;
        }
        
        // Same layout for categorical targets. Each statistic is sized by the 2 indicator levels
        // and the target's category count.
        if(SDPUtils.hasTrueValue(mapInputByCatFlagList)) {
            mapCatByCatBivStatList = new ArrayList<List<CatCatBivStat>>(numMapVar * numOfCatTarget);
            for(int i = 0; i < numOfCatTarget; i++) {
                if(mapInputByCatFlagList.get(i)){
                    int i_full = catTargetIndexList.get(i);
                    int catNum = varList.getVar(i_full).getEncoder().getNumOfCategories();
                    for(int j = 0; j < numMapVar; j++) {
                        List<String> subFields = (List<String>) dataDetResult.getSubFieldsPerMapField().get(j);
                        List<CatCatBivStat> subList = new ArrayList<CatCatBivStat>(subFields.size());
                        for(int k=0; k<subFields.size(); k++) {
                            subList.add(new CatCatBivStat(2, catNum));
                        }
                        mapCatByCatBivStatList.add(subList);
                    }
                } else {
                    for(int j = 0; j < numMapVar; j++) {
                        mapCatByCatBivStatList.add(null);
                    }
                }
            }
        } else {
            mapCatByCatBivStatList = null;
        }
    }
}
