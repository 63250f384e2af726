package com.qualara.ac.hexbinning;

import com.qualara.ac.binning.BinSettingException;
import com.qualara.ac.binning.RectangularBinningSettings;
import com.qualara.ac.binning.i18n.Messages;
import com.qualara.json.JObject;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

/**
 * One axis of a hexagonal binning: the input field, the field its hexagon's centre goes to (the input's name
 * with _HEX if not given), and the axis' range and bin size, or the number of bins to find them from the
 * field's statistics.
 */
public class HexBinSpec {

    private final String inField;
    private final String outField;
    private final Integer numberOfBins;
    private final Double min;
    private final Double max;
    private final Double binSize;

    public HexBinSpec(String inField, String outField, Integer numberOfBins, Double min, Double max, Double binSize) {
        this.inField = inField;
        // When no output field is given, the hexagon centre goes to the input's name with _HEX
        // appended.
        this.outField = outField != null ? outField : inField + "_HEX";
        this.numberOfBins = numberOfBins;
        this.min = min;
        this.max = max;
        this.binSize = binSize;
    }

    /**
     * The axis of a JSON object { "inField", "outField", "numberOfBins", "min", "max", "binSize" }.
     */
    static HexBinSpec fromJson(JObject json) {
        if (json == null) {
            throw new BinSettingException(new LocMsg(Messages.INVALID_BIN_SETTING, "binSpec"));
        }
        return new HexBinSpec(json.getString("inField"), json.getString("outField"), json.getInt("numberOfBins"),
                json.getDouble("min"), json.getDouble("max"), json.getDouble("binSize"));
    }

    public String getInField() {
        return inField;
    }

    public String getOutField() {
        return outField;
    }

    public Double getMin() {
        return min;
    }

    public Double getMax() {
        return max;
    }

    public Double getBinSize() {
        return binSize;
    }

    /**
     * Whether range and bin size are known.
     */
    public boolean isDefined() {
        // A bin size of zero or less counts as unknown, the same as a missing one, so
        // calculateBins will derive it.
        return min != null && max != null && binSize != null && binSize > 0;
    }

    /**
     * This axis with the range of the field's statistics and the bin size that splits it into the number of
     * bins given, else Sturges' number for the count of valid values.
     */
    public HexBinSpec calculateBins(Double fieldMin, Double fieldMax, int validCount) {
        // A given min or max wins over the field statistics. When one is missing, its statistic
        // must not be null, since unboxing a null throws.
        double lo = min != null ? min : fieldMin;
        double hi = max != null ? max : fieldMax;
        Double size = binSize;
        if (size == null || size <= 0) {
            // The number of bins is checked only when the size has to be derived; a positive bin
            // size makes it irrelevant.
            if (numberOfBins != null && numberOfBins < 1) {
                throw new BinSettingException(new LocMsg(Messages.INVALID_BIN_SETTING, "numberOfBins"));
            }
            int bins = numberOfBins != null ? numberOfBins : RectangularBinningSettings.sturges(validCount);
            // For example, the range 0..100 with 10 bins gives size 10. An empty or reversed range
            // gets size 1.0, so the result always has a positive size.
            size = hi > lo ? (hi - lo) / bins : 1.0;
        }
        return new HexBinSpec(inField, outField, numberOfBins, lo, hi, size);
    }

    void toJson(JsonWriter json) {
        json.openObject();
        json.field("inField", inField);
        json.field("outField", outField);
        // Settings that are not set are left out of the object rather than written as null.
        if (numberOfBins != null) {
            json.field("numberOfBins", (Object) numberOfBins);
        }
        if (min != null) {
            json.field("min", (Object) min);
        }
        if (max != null) {
            json.field("max", (Object) max);
        }
        if (binSize != null) {
            json.field("binSize", (Object) binSize);
        }
        json.closeObject();
    }

    @Override
    public String toString() {
        return inField + "->" + outField + " [" + min + ", " + max + "] size " + binSize + " bins " + numberOfBins;
    }
}
