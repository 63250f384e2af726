/*
 * Holds one reduced stratum/group result: the base lifetime summary plus the stratum and group
 * values and a DPFinalStatistics, which can be written, read back and merged. writeObject and
 * readObject must keep the same field order: base summary first, then group, stratum and
 * statistics.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DPReduceResult extends LifeTimeBaseSummary implements Mergeable<DPReduceResult> {
    private static final long serialVersionUID = 1L;
    private static final Logger log = Logger.getLogger(DPReduceResult.class);
    
    private ArrayList<DataVal> group = null;
    private ArrayList<DataVal> stratum = null;
    /**
     * Created eagerly, so readObject and merge can use it without a null check unless a setter
     * puts null in its place.
     */
    DPFinalStatistics statisticTimepoints = new DPFinalStatistics();
    
    // Merge object count, for aggregation 
    private int nMerged = 1;

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeDataValList(group, dataOutput);
        ACSerializationUtils.writeDataValList(stratum, dataOutput);
        statisticTimepoints.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        group = ACSerializationUtils.readDataValArrayList(dataInput);
        stratum = ACSerializationUtils.readDataValArrayList(dataInput);
        // Reads in place into the existing statistics object, after group and stratum, mirroring
        // writeObject.
        statisticTimepoints.readObject(dataInput);
        
        return this;
    }

    @Override
    public void merge(DPReduceResult other) {
        // Group and stratum are not merged; this object keeps its own.
        super.merge(other);
        statisticTimepoints.merge(other.getStatisticTimepoints());
        // Each object starts at 1, so merging two fresh results gives 2. nMerged is not part of
        // the written form, so a freshly read object reports 1.
        nMerged += other.nMerged;
    }

    public ArrayList<DataVal> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<DataVal> group) {
        this.group = group;
    }

    public ArrayList<DataVal> getStratum() {
        return stratum;
    }

    public void setStratum(ArrayList<DataVal> stratum) {
        this.stratum = stratum;
    }

    public DPFinalStatistics getStatisticTimepoints() {
        return statisticTimepoints;
    }

    public void setStatisticTimepoints(DPFinalStatistics statisticTimepoints) {
        this.statisticTimepoints = statisticTimepoints;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    public String toString() {
        // Only the two unweighted counts and two headings are printed; group, stratum and
        // statistics are left out.
        String result = "DPReduceResult: totalUnwCensored=" +unwCensored + ", totalUnwUnCensored=" + unwUncensored + "\nCensored counts:\n";
        
        result += "Interval total Counts:\n";
        return result;
    }
}
