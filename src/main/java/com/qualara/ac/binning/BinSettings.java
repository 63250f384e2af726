package com.qualara.ac.binning;

import com.qualara.ac.binning.i18n.Messages;
import com.qualara.json.JObject;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

/**
 * How a bin request's bins are found from the field's summary statistics when the request gives no bin
 * definitions: the binning method and its number of bins.
 */
public abstract class BinSettings {

    /**
     * The binning methods, by the names the settings' JSON gives in "binningMethod".
     */
    public enum BinningMethod {
        /**
         * The constant names are the JSON strings themselves, matched case-sensitively, so
         * renaming one breaks settings that use the old name.
         */
        equalFrequency, fixedWidth, rectangular, mean
    }

    protected final Integer numberOfBins;

    protected BinSettings(Integer numberOfBins) {
        this.numberOfBins = numberOfBins;
    }

    public abstract BinningMethod getBinningMethod();

    /**
     * The settings of a JSON object { "binningMethod": ..., "numberOfBins": ..., and the method's own keys }.
     */
    static BinSettings fromJson(JObject json) {
        String method = json.getString("binningMethod");
        Integer bins = json.getInt("numberOfBins");
        BinningMethod binningMethod;
        try {
            // A null method name throws NullPointerException and an unknown one
            // IllegalArgumentException. Both become UNKNOWN_BINNING_METHOD.
            binningMethod = BinningMethod.valueOf(method);
        } catch (RuntimeException e) {
            throw new BinSettingException(new LocMsg(Messages.UNKNOWN_BINNING_METHOD, new Object[0]));
        }
        switch (binningMethod) {
            case equalFrequency:
                return new TileBinningSettings(bins);
            case fixedWidth:
                return new FixedWidthBinningSettings(bins, json.getDouble("binWidth"));
            case rectangular:
                return new RectangularBinningSettings(bins);
            // Only mean reaches here, since every other constant is handled above.
            default:
                return new MeanBinningSettings(bins);
        }
    }

    /**
     * The number of bins, which must be at least one.
     */
    protected int bins() {
        // Kept as an Integer so that subclasses can tell "not given" from a value; they call this
        // only when a count is required.
        if (numberOfBins == null || numberOfBins < 1) {
            throw new BinSettingException(new LocMsg(Messages.INVALID_BIN_SETTING, "numberOfBins"));
        }
        return numberOfBins;
    }

    /**
     * Cut points of bins of one width from min up to max.
     */
    protected static BinDefinitions equalWidth(double min, double max, int bins) {
        java.util.List<Double> points = new java.util.ArrayList<Double>();
        // For example, min 0, max 10 and 4 bins give width 2.5 and cut points 2.5, 5, 7.5. One bin
        // gives no cut points, hence a single bin.
        double width = (max - min) / bins;
        for (int i = 1; i < bins; i++) {
            points.add(min + i * width);
        }
        return new BinDefinitions(points);
    }

    /**
     * FixedWidthBinningSettings overrides this to add binWidth.
     */
    void toJson(JsonWriter json) {
        json.openObject();
        json.field("binningMethod", getBinningMethod().name());
        if (numberOfBins != null) {
            json.field("numberOfBins", (Object) numberOfBins);
        }
        json.closeObject();
    }
}
