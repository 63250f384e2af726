/*
 * Wraps a reservoir as a distribution metric. Each value passed to update is counted in a
 * LongAdder and also handed to the reservoir, which supplies the snapshots. Increment and
 * decrement always throw.
 */
package com.qualara.ae.instrument.metrics;

import com.qualara.ae.instrument.DistributionMetric;
import com.qualara.ae.instrument.DistributionSnapshot;
import com.qualara.ae.instrument.ReservoirMetric;

import java.util.concurrent.atomic.LongAdder;

class DistributionMetricSupport implements DistributionMetric {
    private final ReservoirMetric reservoir;
    /**
     * LongAdder lets concurrent update calls count without contention, but sum taken during writes
     * may miss in-flight increments.
     */
    private final LongAdder count = new LongAdder();

    DistributionMetricSupport(ReservoirMetric reservoir) {
        this.reservoir = reservoir;
    }

    @Override
    public DistributionSnapshot getDistributionSnapshot() {
        return reservoir.getDistributionSnapshot();
    }

    @Override
    public long getCount() {
        return count.sum();
    }

    @Override
    public void update(long value) {
        // Counting here as well as in the reservoir keeps getCount exact even when the reservoir
        // keeps only a sample.
        count.increment();
        reservoir.update(value);
    }

    @Override
    public void increment() {
        // A bare increment has no value to record in the reservoir, so it is rejected instead of
        // counted.
        throw new UnsupportedOperationException();
    }

    @Override
    public void decrement() {
        throw new UnsupportedOperationException();
    }
}
