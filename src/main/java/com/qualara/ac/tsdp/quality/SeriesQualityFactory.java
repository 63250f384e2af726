/*
 * Builds the composite provider from settings. The completeness check is added first, and only
 * when the old data-quality flag is set; the range-over-mean check with the constant-value
 * threshold is always added.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.tsdp.settings.TSDPSettings;

public class SeriesQualityFactory {

    public static SeriesQualityProvider create(TSDPSettings settings) {
        CompositeQualityProvider result = new CompositeQualityProvider();

        if (settings.isOldDataQuality()) {
            result.addQualityProvider(new SeriesCompleteness(settings.getMissingValueHandlingThreshold()));
        }
        result.addQualityProvider(new SeriesRangeDivMeanProvider(settings.getConstValueHandlingThreshold()));

        return result;
    }
}
