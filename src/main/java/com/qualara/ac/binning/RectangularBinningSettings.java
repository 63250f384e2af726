package com.qualara.ac.binning;

/**
 * Bins of one width over the field's range (the rectangles of a histogram): the number of bins given, else
 * Sturges' number for the count of valid values, log2(n) + 1 rounded up.
 */
public class RectangularBinningSettings extends BinSettings {

    public RectangularBinningSettings(Integer numberOfBins) {
        super(numberOfBins);
    }

    @Override
    public BinningMethod getBinningMethod() {
        return BinningMethod.rectangular;
    }

    public BinDefinitions discoverBins(Double min, Double max, int validCount) {
        // A given count must be at least 1. Otherwise Sturges' number follows from the count of
        // valid values.
        int bins = numberOfBins != null ? bins() : sturges(validCount);
        return equalWidth(min, max, bins);
    }

    /**
     * Sturges' number of bins for n values (one bin for at most one value).
     */
    public static int sturges(int n) {
        // For example, n = 100: log2(100) ≈ 6.64, rounded up to 7, plus 1 gives 8 bins.
        return n <= 1 ? 1 : (int) Math.ceil(Math.log(n) / Math.log(2)) + 1;
    }
}
