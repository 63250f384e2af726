/*
 * Combines several quality providers into one. computeQuality hands the same series to each
 * registered provider in insertion order, and the getters then combine what the providers hold
 * from that call: scores and miss percentages are multiplied, miss counts are added, and
 * acceptance needs every provider to accept. Providers must be added and computeQuality called
 * before any getter, because each getter only reads state left by the last computation.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class CompositeQualityProvider implements SeriesQualityProvider {
    /**
     * The order of this list is the order in which providers compute and are queried; accept stops
     * at the first provider that rejects.
     */
    private List<SeriesQualityProvider> qualityProviderList;

    public CompositeQualityProvider() {
        qualityProviderList = new ArrayList<SeriesQualityProvider>();
    }

    public void addQualityProvider(SeriesQualityProvider qualityProvider) {
        qualityProviderList.add(qualityProvider);
    }

    @Override
    public void computeQuality(SeriesID id, double[] seriesData) {
        for (SeriesQualityProvider qualityProvider : qualityProviderList) {
            qualityProvider.computeQuality(id, seriesData);
        }

    }


    @Override
    public double getQualityScore() {
        // Starts as missing so the first score is taken as it is. An empty list therefore returns
        // missing, and one missing score makes the whole result missing. For example, scores 0.7
        // and 1 give 0.7.
        double result = MissingValue.getMissing();
        for (SeriesQualityProvider qualityProvider : qualityProviderList) {
            double score = qualityProvider.getQualityScore();
            if (MissingValue.isMissing(score)) {
                result = MissingValue.getMissing();
                break;
            }
            if (MissingValue.isMissing(result)) {
                result = score;
            } else {
                result *= score;
            }
        }
        return result;
    }

    @Override
    public boolean accept() {
        // An empty list accepts.
        boolean result = true;
        for (SeriesQualityProvider qualityProvider : qualityProviderList) {
            if (!qualityProvider.accept()) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public double getMissPercentage() {
        double result = MissingValue.getMissing();
        for (SeriesQualityProvider qualityProvider : qualityProviderList) {
            double missPercentage = qualityProvider.getMissPercentage();
            if (MissingValue.isMissing(missPercentage)) {
                result = MissingValue.getMissing();
                break;
            }
            if (MissingValue.isMissing(result)) {
                result = missPercentage;
            } else {
                result *= missPercentage;
            }
        }
        return result;
    }

    @Override
    public double getMissCount() {
        // Adds plain counts, so an empty list gives 0.
        double result = 0.0;
        for (SeriesQualityProvider qualityProvider : qualityProviderList) {
            double missCount = qualityProvider.getMissCount();
            result += missCount;
        }
        return result;
    }
}
