package com.qualara.ac.binning;

import java.util.ArrayList;
import java.util.List;

/**
 * Bins by standard deviations about the mean: with k as the number of standard deviations (numberOfBins, 1 if
 * not given), the cut points are mean - k sd, ..., mean - sd, mean, mean + sd, ..., mean + k sd.
 */
public class MeanBinningSettings extends BinSettings {

    public MeanBinningSettings(Integer standardDeviations) {
        super(standardDeviations);
    }

    @Override
    public BinningMethod getBinningMethod() {
        return BinningMethod.mean;
    }

    public BinDefinitions discoverBins(Double mean, Double stdDev) {
        // Here numberOfBins counts standard deviations on each side. For example, k = 2 gives 5
        // cut points and 6 bins.
        int k = numberOfBins != null ? bins() : 1;
        List<Double> points = new ArrayList<Double>();
        points.add(mean);
        // A zero standard deviation leaves the mean as the only cut point, which gives two bins.
        if (stdDev > 0) {
            for (int i = 1; i <= k; i++) {
                points.add(mean - i * stdDev);
                points.add(mean + i * stdDev);
            }
        }
        return new BinDefinitions(points);
    }
}
