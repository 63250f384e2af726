/*
 * Stratum settings that carry an absolute number of records to sample alongside the stratum's
 * record count.
 */
package com.qualara.ac.complexSampling.stratified;

public class StratumCountSettings extends StratumSettings {

    private final Long samplingCount;

    public StratumCountSettings(Long samplingCount, Long recordCount) {
        super(recordCount);
        this.samplingCount = samplingCount;
    }

    public Long getSamplingCount() {
        return samplingCount;
    }

    @Override
    public String toString() {
        // Prints as [ sample, records ], for example [ 5, 100 ].
        return "[ " + samplingCount + ", " + recordCount + " ]";
    }
}
