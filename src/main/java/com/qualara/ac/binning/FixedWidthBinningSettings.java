/*
 * Turns a field's minimum and maximum into cut points for bins of one width, and writes its
 * settings as JSON including binWidth.
 */
package com.qualara.ac.binning;

import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bins of one width from the field's minimum: the width given, else the range split into the number of bins.
 */
public class FixedWidthBinningSettings extends BinSettings {

    private final Double binWidth;

    public FixedWidthBinningSettings(Integer numberOfBins, Double binWidth) {
        super(numberOfBins);
        this.binWidth = binWidth;
    }

    @Override
    public BinningMethod getBinningMethod() {
        return BinningMethod.fixedWidth;
    }

    public BinDefinitions discoverBins(Double min, Double max) {
        if (binWidth == null || binWidth <= 0) {
            // With no width, or a width of zero or less, the range is split into numberOfBins
            // equal parts, and bins() throws if that count is missing or below one.
            return equalWidth(min, max, bins());
        }
        List<Double> points = new ArrayList<Double>();
        // Example: min 0, max 10, width 3 gives 3, 6 and 9; with max 9 it gives only 3 and 6,
        // since a point equal to max is not added.
        for (double point = min + binWidth; point < max; point += binWidth) {
            points.add(point);
        }
        return new BinDefinitions(points);
    }

    @Override
    void toJson(JsonWriter json) {
        // Same layout as the base writer plus binWidth, so a given width survives a round trip
        // through BinSettings.fromJson, which reads "binWidth" for this method.
        json.openObject();
        json.field("binningMethod", getBinningMethod().name());
        if (numberOfBins != null) {
            json.field("numberOfBins", (Object) numberOfBins);
        }
        if (binWidth != null) {
            json.field("binWidth", (Object) binWidth);
        }
        json.closeObject();
    }
}
