/*
 * Holds the parameter keys that RTSDPSettings reads through its parameter parser and that
 * RTSDPSupportedParameters declares with defaults and ranges.
 */
package com.qualara.ac.rtsdp.settings;

public interface RTSDPParamConstants {

    public static final String NUM_OF_VALUES_PER_EMIT = "numOfValuesPerEmit"; //$NON-NLS-1$
    
    public static final String NUM_SERIES_PER_REDUCER = "numSeriesPerReducer"; //$NON-NLS-1$

    public static final String EXPORT_FUTURE_FLAG = "exportFutureFlag"; //$NON-NLS-1$

    public static final String IS_DERIVE_TIME_FIELD = "isDeriveTimeField"; //$NON-NLS-1$
}
