/*
 * Writes split-model fit results as one JSON object. The object holds the names of all model types
 * and statistics, the settings-chosen model type and statistic as numeric codes, and a "split"
 * object nesting each split key, each model under it and an array of per-output entries.
 * splitModels, modelOutputs and settings are filled by the caller before export runs. The chosen
 * statistic is written as a position in STATS_ARRAY_NAMES, whose names match the ones
 * exportGofValue recognises.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JSONExporter {

    private Map<String, List<FieldID>> splitModels = new HashMap<String, List<FieldID>>();
    private Map<FieldID, List<OutputStats>> modelOutputs = new HashMap<FieldID, List<OutputStats>>();
    private Settings settings;

    /**
     * The order of these names matters, because export writes the chosen statistic as its index in
     * this array.
     */
    private static String[] STATS_ARRAY_NAMES = {"MSE", "RMSE", "RMSPE", "MAPE", "MaxAPE", "MAE", "MaxAE", "BIC", "AIC", "RSquared", "StationaryRSquared"};

    public Map<String, List<FieldID>> getSplitModels() {
        return splitModels;
    }

    public void setSplitModels(Map<String, List<FieldID>> splitModels) {
        this.splitModels = splitModels;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Map<FieldID, List<OutputStats>> getModelOutputs() {
        return modelOutputs;
    }

    public void setModelOutputs(Map<FieldID, List<OutputStats>> modelOutputs) {
        this.modelOutputs = modelOutputs;
    }

    /**
     * settings is read without a null check, so it must be set before this runs.
     */
    public void export(JsonWriter jsonWriter) {
        jsonWriter.openObject();

        // export model types
        jsonWriter.field("modelTypes");
        jsonWriter.openArray();
        for (BFSharedConst.TSEModelType modelType : BFSharedConst.TSEModelType.values()) {
            jsonWriter.value(modelType.name());
        }
        jsonWriter.closeArray();

        // export stats array names
        jsonWriter.field("statistics");
        jsonWriter.openArray();
        for (String gofStatType : STATS_ARRAY_NAMES) {
            jsonWriter.value(gofStatType);
        }
        jsonWriter.closeArray();

        // export model type
        if (settings.isES()) {
            // ES is written as 0 and ARIMA as 1. When settings fix neither, this field is omitted
            // and each entry carries its own type through exportModelType.
            jsonWriter.field("modelType", 0);
        } else if (settings.isArima()) {
            jsonWriter.field("modelType", 1);
        }

        // export stats
        jsonWriter.field("statistic", getIndexOf(settings.getSplitStatsOutput(), STATS_ARRAY_NAMES));

        // export split
        jsonWriter.field("split");
        jsonWriter.openObject();
        // Split keys come out in the map's iteration order, and the default HashMap gives no fixed
        // order. Every listed model needs an entry in modelOutputs, because the list returned by
        // get is used without a null check.
        for (String key : splitModels.keySet()) {
            jsonWriter.field(key);
            List<FieldID> models = splitModels.get(key);

            jsonWriter.openObject();

            for (FieldID model : models) {
                // The field name is the model's text with the key and one separator character
                // removed. For example, "Region_East" under key "Region" becomes "East", and text
                // shorter than the key plus one character makes substring throw.
                jsonWriter.field(model.toString().substring(key.length() + 1));
                jsonWriter.openArray();

                List<OutputStats> modelOutputStats = modelOutputs.get(model);
                for (int i = 0; i < modelOutputStats.size(); i++) {
                    OutputStats stats = modelOutputStats.get(i);
                    jsonWriter.openObject();

                    // Model IDs are 1-based positions in the model's output list.
                    exportModelID(i + 1, jsonWriter);

                    // An output with any warning gets only the joined warning codes and no value
                    // or model type.
                    if (stats.getWarningMessages().isEmpty()) {
                        if (!settings.isES() && !settings.isArima()) {
                            exportModelType(stats, jsonWriter);
                        }
                        exportGofValue(stats, jsonWriter);
                    } else {
                        exportError(stats, jsonWriter);
                    }

                    jsonWriter.closeObject();
                }
                jsonWriter.closeArray();
            }

            jsonWriter.closeObject();

        }
        jsonWriter.closeObject();
        
        jsonWriter.closeObject();
    }

    private int getIndexOf(String str, String[] strArray) {
        if (strArray == null) {
            return -1;
        }
        // A name absent from the array gives -1, the same result as a null array.
        return ACUtils.toList(strArray).indexOf(str);
    }

    private void exportError(OutputStats stats, JsonWriter jsonWriter) {
        Set<LocMsg> msgSet = stats.getWarningMessages();
        Iterator<LocMsg> msgIter = msgSet.iterator();

        StringBuilder builder = new StringBuilder();
        while (msgIter.hasNext()) {
            LocMsg msg = msgIter.next();
            // Codes are joined with commas in the set iterator's order, so codes 12 and 7 become
            // "12,7".
            if (builder.length() > 0) {
                builder.append(",");
                builder.append(msg.getCode());
            } else {
                builder.append(msg.getCode());
            }
        }
        jsonWriter.field("warning", builder.toString());
    }

    private void exportModelType(OutputStats stats, JsonWriter jsonWriter) {
        // Uses the same codes as the top-level field; other model types write no field.
        if (stats.getModelType() == BFSharedConst.TSEModelType.ES) {
            jsonWriter.field("modelType", 0);
        } else if (stats.getModelType() == BFSharedConst.TSEModelType.Arima) {
            jsonWriter.field("modelType", 1);
        }
    }

    /**
     * A null or unrecognized statistic name writes no value field. Each name in STATS_ARRAY_NAMES
     * has a branch here.
     */
    private void exportGofValue(OutputStats stats, JsonWriter jsonWriter) {
        String gofType = settings.getSplitStatsOutput();
        if (gofType != null) {
            if (gofType.equals("MSE")) {
                jsonWriter.field("value", stats.getMSE());
            } else if (gofType.equals("RMSE")) {
                jsonWriter.field("value", stats.getRMSE());
            } else if (gofType.equals("RMSPE")) {
                jsonWriter.field("value", stats.getRMSPE());
            } else if (gofType.equals("MAPE")) {
                jsonWriter.field("value", stats.getMAPE());
            } else if (gofType.equals("MaxAPE")) {
                jsonWriter.field("value", stats.getMaxAPE());
            } else if (gofType.equals("MAE")) {
                jsonWriter.field("value", stats.getMAE());
            } else if (gofType.equals("MaxAE")) {
                jsonWriter.field("value", stats.getMaxAE());
            } else if (gofType.equals("AIC")) {
                jsonWriter.field("value", stats.getAIC());
            } else if (gofType.equals("BIC")) {
                jsonWriter.field("value", stats.getBIC());
            } else if (gofType.equals("RSquared")) {
                jsonWriter.field("value", stats.getRSquared());
            } else if (gofType.equals("StationaryRSquared")) {
                jsonWriter.field("value", stats.getStationaryRSquared());
            }
        }
    }

    private void exportModelID(int modelID, JsonWriter jsonWriter) {
        jsonWriter.field("modelID", modelID);
    }
}
