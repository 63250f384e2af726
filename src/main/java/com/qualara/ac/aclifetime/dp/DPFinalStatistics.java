/*
 * Holds lifetime summary statistics, predictor factor counts and a time-points collector, and
 * supports merging partial results and binary serialization. The collector's concrete class name
 * is stored with it so DPUtils can write the collector and rebuild the same type later. The
 * Turnbull interval list lives only in memory: merge, writeObject and readObject never touch it.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acregres.FactorCounts;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class DPFinalStatistics extends LifeTimeBaseSummary implements ACSerializable, Mergeable<DPFinalStatistics> {
    private static final long serialVersionUID = 5737404658647158985L;

    /**
     * Written just before the collector; readObject passes it to DPUtils to rebuild the collector.
     */
    private String collectorInstanceClassName = null;
    private TimePointsCollector timePointsCollector = null;

    private FactorCounts predictors;
    private List<DDPair> turnbullInterval;


    /**
     * Merges the statistics of another instance into this one.
     */
    public void merge(DPFinalStatistics s2) {

        super.merge(s2);

        // Predictors are created on demand, so merging into an instance without them still keeps
        // s2's counts.
        if (null == predictors) {
            predictors = new FactorCounts();
        }
        predictors.mergeObject(s2.predictors);

        // The collector is not created on demand the way predictors are, so this instance must
        // already hold one.
        timePointsCollector.merge(s2.timePointsCollector);
    }

	/**
	 * @see com.qualara.ac.acmapreduce.Mergeable#getNMerged()
	 */
    public int getNMerged() {
        // Always reports zero, however many merges have been done.
        return 0;
    }


    /**
     * Serializes to a DataOutput.
     */
    public void writeObject(DataOutput dataOutput)
            throws IOException {

        super.writeObject(dataOutput);

        // An empty FactorCounts is written when none is set, so the stream always holds a
        // predictors block for readObject to read.
        if (null == predictors) {
            predictors = new FactorCounts();
        }

        predictors.writeObject(dataOutput);

        ACSerializationUtils.writeString(collectorInstanceClassName, dataOutput);
        DPUtils.writeObject(collectorInstanceClassName, this.timePointsCollector, dataOutput);
    }


    /**
     * De-serializes from a Data Input.
     */
    public Object readObject(DataInput dataInput)
            throws IOException {

        // Fields are read in the order writeObject wrote them: base summary, predictors, class
        // name, then collector.
        super.readObject(dataInput);

        if (null == predictors) {
            predictors = new FactorCounts();
        }
        // The value returned by readObject replaces the placeholder, which exists only so the
        // method can be called.
        predictors = (FactorCounts) predictors.readObject(dataInput);

        collectorInstanceClassName = ACSerializationUtils.readString(dataInput);
        this.timePointsCollector = (TimePointsCollector) DPUtils.readObject(collectorInstanceClassName, dataInput);
        return this;
    }


    /**
     * @return the predictors
     */
    public FactorCounts getPredictors() {
        return predictors;
    }


    /**
     * @param predictors the predictors to set
     */
    public void setPredictors(FactorCounts predictors) { this.predictors = predictors; }

    public TimePointsCollector getTimePointsCollector() { return timePointsCollector; }

    public void setTimePointsCollector(TimePointsCollector timePointsCollector) { this.timePointsCollector = timePointsCollector; }

    public String getCollectorInstanceClassName() { return collectorInstanceClassName; }

    public void setCollectorInstanceClassName(String collectorInstanceClassName) { this.collectorInstanceClassName = collectorInstanceClassName; }

    public List<DDPair> getTurnbullInterval() {
        return turnbullInterval;
    }

    public void setTurnbullInterval(List<DDPair> turnbullInterval) {
        this.turnbullInterval = turnbullInterval;
    }

}
