/*
 * Combines Predictor statistics read from mapper result records. For each completed key it merges
 * nonsignificant categories and keeps, per node, the best predictor that passes the split
 * criterion. merge must be called before getResult, and it expects records with equal keys to
 * arrive next to each other. The criterion is fixed at construction from Settings: either a
 * p-value of at most alphaSplit or an effect size above the threshold. Failing predictors are kept
 * only when they belong to the root node and lack a missing-value category. getResult wraps both
 * groups as ReducerResult values.
 */
package com.qualara.ac.tree.chaid.reducer;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.mapper.MapperResult;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.merger.NonsignificantCategoryMerger;
import com.qualara.ac.tree.chaid.reducer.merger.NonsignificantCategoryMergerFactory;
import com.qualara.ac.tree.chaid.tree.Key;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Reducer {
    private static final Logger log = LogManager.getLogger(Reducer.class);

    private Settings setting = null;
    private VarList varList = null;
    private CancelInfo cancelInfo = null;
    /** Whether the tree growing method is p-value or effectsize */
    protected boolean isTreeGrowingMethodPValue = true;
    private double alphaSplit;
    private double effectSizeThreshold;
    /**
     * Maps each node ID to the best passing predictor seen so far for that node.
     */
    private Map<Integer, Predictor> localBestSplitVar = new HashMap<Integer, Predictor>();
    /**
     * Holds root-node predictors that failed the criterion and have no missing-value category.
     */
    private List<Predictor> nonLocalBestSplitVar = new ArrayList<Predictor>();
    /**
     * Records the construction time, so getResult logs the time since the Reducer was created.
     */
    private long elapsedMillis = System.currentTimeMillis();

    public Reducer(Settings setting, VarList varList, CancelInfo cancelInfo) {
        this.setting = setting;
        this.varList = varList;
        this.cancelInfo = cancelInfo;
        isTreeGrowingMethodPValue = this.setting.isTreeGrowingMethodPValue();
        alphaSplit = this.setting.getAlphaSplit();
        effectSizeThreshold = this.setting.getEffectSizeThreshold();
    }

    public void merge(RecordIterator iterator) {
        log.debug("merge()");
        int numberOfMapperResult = 0;
        int sameKeyCount = 0;
        Key currentKey = null;
        Predictor currentPredictor = null;
        final List<Key> processedKey = new ArrayList<Key>();

        while (iterator.hasNext()) {
            Utility.checkCancel(cancelInfo);
            MapperResult mapResult = (MapperResult) Utility.readObject(MapperResult.class, (Record) iterator.next(), log);
            ++numberOfMapperResult;
            Predictor predictor = mapResult.getResult();

            if (log.isTraceEnabled()) {
                log.trace("predictors_from_mapper_before_mergeMapperResultByKey():");
                log.trace(predictor);
            }

            Key key = predictor.getKey();

            // A record whose key matches the previous one folds its summary statistics into the
            // first predictor for that key, and the later predictor object is dropped.
            if (key.equals(currentKey)) {
                ++sameKeyCount;
                log.trace("merging_same_key_from_mapper: " + key.toShortString());
                currentPredictor.getSummaryStatistics().merge(predictor.getSummaryStatistics());
            } else {
                log.debug(sameKeyCount + " same_keys_merged");
                log.debug("processing_new_key: " + key.toShortString());

                // A key that was already processed and then follows a different key means the
                // input is not grouped. The whole run stops rather than scoring one key twice.
                if (processedKey.contains(key)) {
                    throw new ACException("the order of key in input iterator is incorrect", ACMessages.INTERNAL_ERROR);
                }

                // A group is finished only when the next key arrives, so there is nothing to
                // finish before the first key.
                if (currentKey != null) {
                    // merge nonsignificant categories for currentPredictor and save
                    mergeNonsignificantCategories(currentPredictor);
                    saveMergedResult(currentPredictor);
                }

                currentKey = key;
                processedKey.add(currentKey);
                currentPredictor = predictor;
                sameKeyCount = 1;
            }
        }

        // The last group has no following key to trigger it, so it is flushed here. An empty
        // iterator leaves both collections empty.
        if (currentPredictor != null) {
            mergeNonsignificantCategories(currentPredictor);
            saveMergedResult(currentPredictor);
        }
        log.debug(sameKeyCount + " same_keys_merged");
        log.debug(numberOfMapperResult + " mapper_result");
        log.debug(processedKey.size() + " key_predictor_pairs");
        log.debug("merge() end");
    }

    private void mergeNonsignificantCategories(Predictor predictor) {
        // Missing-value category information is refreshed before the merger runs.
        if (predictor.hasMissingValueCategory()) {
            predictor.updateMissingValueCategoryInfo();
        }

        if (log.isTraceEnabled()) {
            log.trace("before_merge_nonsignificant_categories");
            log.trace(predictor);
        }

        // The factory chooses a merger from the settings, the variable list and this predictor,
        // and the trace after merge shows the predictor's resulting state.
        NonsignificantCategoryMerger merger = NonsignificantCategoryMergerFactory.createMerger(setting, varList, predictor);
        merger.merge();

        if (log.isTraceEnabled()) {
            log.trace("after_merge_nonsignificant_categories");
            log.trace(predictor);
        }
    }

    private void saveMergedResult(Predictor predictor) {
        log.debug("saveMergedResult()");
        boolean isValid = false;
        PValue pValue = predictor.getSplitRule().getPValue();

        // With alphaSplit 0.05, a p-value of 0.03 or exactly 0.05 passes, while 0.06 fails. In
        // effect-size mode the value must strictly exceed the threshold.
        if (isTreeGrowingMethodPValue) {
            isValid = (MathFun.compareDoubles(pValue.getPValue(), alphaSplit) <= 0);
        } else {
            isValid = (MathFun.compareDoubles(pValue.getEffectSize(), effectSizeThreshold) > 0);
        }

        if (isValid) {
            int nodeID = predictor.getKey().getNodeID();

            Predictor p1 = localBestSplitVar.get(nodeID);
            if (p1 != null) {
                // The stored predictor is replaced only when the new one compares better under the
                // active growth method, so on a tie the earlier one stays.
                if (predictor.isPValueLessThan(p1, isTreeGrowingMethodPValue)) {
                    // replace with smaller p-value
                    localBestSplitVar.put(nodeID, predictor);
                }
            } else {
                localBestSplitVar.put(nodeID, predictor);
            }
        } else {
            if (predictor.isRootNodePredictor() && !predictor.hasMissingValueCategory()) {
                nonLocalBestSplitVar.add(predictor);
            }
        }

        log.debug("saveMergedResult() end");
    }

    public Map<String, ACSerializable> getResult() {
        log.debug("getResult()");
        log.debug(localBestSplitVar.size() + " local_best_split_variables");
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();

        // Keys run "0", "1", "2" and so on across both loops. With two local best predictors and
        // one other, the keys are "0" to "2". HashMap iteration order decides which local
        // predictor gets which key.
        for (Predictor predictor : this.localBestSplitVar.values()) {
            predictor.setLocalBestSplitVariable(true);
            ReducerResult reducerResult = new ReducerResult(predictor);
            result.put(Integer.toString(result.size()), reducerResult);
        }

        for (Predictor predictor : nonLocalBestSplitVar) {
            ReducerResult reducerResult = new ReducerResult(predictor);
            result.put(Integer.toString(result.size()), reducerResult);
        }

        // The elapsed time is measured from construction, not from the call to merge.
        long td = System.currentTimeMillis() - elapsedMillis;
        log.debug("elapsed milliseconds: " + td);
        log.debug("getResult() end");
        return result;
    }
}
