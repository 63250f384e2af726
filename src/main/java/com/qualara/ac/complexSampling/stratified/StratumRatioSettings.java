/*
 * Stratum settings that carry a sampling ratio, rather than a count, alongside the stratum's
 * record count.
 */
package com.qualara.ac.complexSampling.stratified;

public class StratumRatioSettings extends StratumSettings {

    private final Double samplingRatio;

    public StratumRatioSettings(Double samplingRatio, Long recordCount) {
        super(recordCount);
        this.samplingRatio = samplingRatio;
    }

    public Double getSamplingRatio() {
        return samplingRatio;
    }
}
