/*
 * Extends TargetPredictorMap to serialize the series ID list, the maximum predictor count and both
 * index maps as one JSON object. It also exposes the max predictor count and a series' direct
 * targets. The maps run in both directions: targetPredictorIndexMap goes from a target index to
 * its predictor indexes, and predictorTargetIndexMap goes from a predictor index to its target
 * indexes.
 */
package com.qualara.ac.tcm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.targetpredictormap.TargetPredictorMap;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * TargetPredictorGraph contains Im-Pm TargetPredictorIndexMap data and Pm-Im PredictorTargetIndexMap data
 */
public class TargetPredictorGraph extends TargetPredictorMap{
    /**
     * Writes an object with the keys IDs, maxPredictorNum, targetPredictorIndexMap and
     * predictorTargetIndexMap. Map keys are written as decimal strings because JSON keys are
     * strings, so target 2 with predictors {0, 5} becomes "2":[0,5]. Entries follow the iteration
     * order of the sets.
     */
    public void toJSON(OutputStream os) {
        try {
            // Build JSON document
            Writer writer = new OutputStreamWriter(os, "UTF-8");
            JsonWriter jsonWriter = new JsonWriter(writer, false);

            jsonWriter.openObject();

            // Nodes
            jsonWriter.field("IDs");
            jsonWriter.openArray();
            for (String id : this.seriesList) {
                jsonWriter.value(id);
            }
            jsonWriter.closeArray();

            jsonWriter.field("maxPredictorNum", Integer.valueOf(this.maxPredictorNum));

            // Im-Pm map
            jsonWriter.field("targetPredictorIndexMap");
            jsonWriter.openObject();
            Set<Integer> targetKeys = this.targetPredictorIndexMap.keySet();
            for(Integer key : targetKeys){
                jsonWriter.field(key.toString());
                jsonWriter.openArray();
                Set<Integer> values = this.targetPredictorIndexMap.get(key);
                for(Integer val : values){
                    jsonWriter.value(val);
                }
                jsonWriter.closeArray();
            }
            jsonWriter.closeObject();

            // Pm-Im map
            jsonWriter.field("predictorTargetIndexMap");
            jsonWriter.openObject();
            Set<Integer> predictorKeys = this.predictorTargetIndexMap.keySet();
            for(Integer key : predictorKeys){
                jsonWriter.field(key.toString());
                jsonWriter.openArray();
                Set<Integer> values = this.predictorTargetIndexMap.get(key);
                for(Integer val : values){
                    jsonWriter.value(val);
                }
                jsonWriter.closeArray();
            }
            jsonWriter.closeObject();

            jsonWriter.closeObject();
            writer.flush();
            // Closing the OutputStreamWriter also closes the given stream, so the caller cannot
            // write to it afterwards.
            writer.close();

        } catch (Exception e) {
            // Any failure, including an I/O error, is wrapped in ACException with INTERNAL_ERROR.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Returns the inherited value that toJSON writes as maxPredictorNum.
     */
    public int getMaxPredictorNum(){
        return this.maxPredictorNum;
    }

    /**
     * The targets that the series predicts directly (its first generation of targets).
     */
    public Set<Integer> getTargetIndexSet(String predictor) {
        // Asks for one level of the target search and takes that level. If the search returns no
        // levels, a new empty set is returned instead.
        List<Set<Integer>> levels = getTargetIndexSetList(predictor, 1);
        return levels.isEmpty() ? new LinkedHashSet<Integer>() : levels.get(0);
    }
}
