package com.qualara.ac.binning;

import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonWriter;

/**
 * One field to bin: its input field, the field its bin goes to (the input's name with _BIN if not given), and
 * its bin definitions or the settings that find them.
 */
public class BinRequest {

    private final String inputFieldName;
    private final String outputFieldName;
    private final BinSettings binSettings;
    /**
     * Not final: setBinDefinitions fills this in once the bins are found from the settings.
     */
    private BinDefinitions binDefinitions;

    public BinRequest(String inputFieldName, String outputFieldName, BinSettings binSettings,
            BinDefinitions binDefinitions) {
        this.inputFieldName = inputFieldName;
        // For example, input "AGE" with no output name gives "AGE_BIN".
        this.outputFieldName = outputFieldName != null ? outputFieldName : inputFieldName + "_BIN";
        this.binSettings = binSettings;
        this.binDefinitions = binDefinitions;
    }

    /**
     * The request of a JSON object { "inputFieldName", "outputFieldName", "binSettings": {...},
     * "binDefinitions": [cut points] }.
     */
    static BinRequest fromJson(JObject json) {
        JObject settings = json.getObject("binSettings");
        JArray definitions = json.getArray("binDefinitions");
        // An absent binSettings or binDefinitions key gives null here. assertValid rejects a
        // request that has neither.
        return new BinRequest(json.getString("inputFieldName"), json.getString("outputFieldName"),
                settings != null ? BinSettings.fromJson(settings) : null,
                definitions != null ? BinDefinitions.fromJson(definitions) : null);
    }

    public String getInputFieldName() {
        return inputFieldName;
    }

    public String getOutputFieldName() {
        return outputFieldName;
    }

    public BinSettings getBinSettings() {
        return binSettings;
    }

    public BinDefinitions getBinDefinitions() {
        return binDefinitions;
    }

    public void setBinDefinitions(BinDefinitions binDefinitions) {
        this.binDefinitions = binDefinitions;
    }

    /**
     * Null settings or definitions are left out, so the output has only the keys that are set.
     */
    void toJson(JsonWriter json) {
        json.openObject();
        json.field("inputFieldName", inputFieldName);
        json.field("outputFieldName", outputFieldName);
        if (binSettings != null) {
            json.field("binSettings");
            binSettings.toJson(json);
        }
        if (binDefinitions != null) {
            json.field("binDefinitions");
            binDefinitions.toJson(json);
        }
        json.closeObject();
    }
}
