package com.qualara.ac.tsdp.transformation;

import com.qualara.ac.actimeseries.meta.SeriesID;

/**
 * An interface for transformation.
 *
 */
public interface Transformation {
    /**
     * apply the transformation.
     * @param id         the series ID
     * @param input      the input time series
     * @return the transformed time series
     */
    public double[] apply(SeriesID id, double[] input);
}
