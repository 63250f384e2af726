/*
 * Base stratum settings that hold the record count, extended by the count and ratio settings.
 */
package com.qualara.ac.complexSampling.stratified;

public class StratumSettings {

    protected final Long recordCount;

    public StratumSettings(Long recordCount) {
        this.recordCount = recordCount;
    }

    public Long getRecordCount() {
        return this.recordCount;
    }
}
