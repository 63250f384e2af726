package com.qualara.ae.instrument;

/**
 * Keeps recorded values, or a sample of them, for a distribution snapshot.
 */
public interface ReservoirMetric {

	void update(long value);

	DistributionSnapshot getDistributionSnapshot();
}
