/*
 * Holds the reduce output for one life-table time bin and carries it through serialization. Its
 * contents are per-stratum/group interval statistics, the per-group and pairwise SQk values, the
 * index-to-stratum/group lookups, the test flag and an optional summary map. writeObject writes
 * these after the base summary fields in a fixed order, and readObject reads them back in the same
 * order. The two methods must change together.
 */
package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.shared.KMLTIntervalSummary;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * LTReduceResult.class, reduce result for lifetime table command.
 * 
 */

public class LTReduceResult extends LifeTimeBaseSummary {

    /**
     * Serialization version id.
     */
    private static final long            serialVersionUID = 1L;
    /**
     * timeIndex is -1 until setTimeIndex is called; it is written and read as an int.
     */
    private int                          timeIndex        = -1;
    /**
     * hasTest defaults to true and travels as a boolean right after the base fields.
     */
    private boolean                      hasTest          = true;
    private Map<IIPair, Double>          totalSQks        = new HashMap<IIPair, Double>();
    private Map<Tuple2<IIPair, IIPair>, Double> pairwiseSQks     = new HashMap<Tuple2<IIPair, IIPair>, Double>();

    private Map<IIPair, KMLTIntervalSummary> groupStats       = new HashMap<IIPair, KMLTIntervalSummary>();

    /**
     * summary is null by default, unlike the other maps, which start empty.
     */
    private Map<IIPair, LifeTimeBaseSummary> summary          = null;

    private Map<Integer, ArrayList<DataVal>> index2Stratum    = new HashMap<Integer, ArrayList<DataVal>>();
    private Map<Integer, ArrayList<DataVal>> index2Group      = new HashMap<Integer, ArrayList<DataVal>>();

    /**
     * The order is: base fields, hasTest, timeIndex, the stratum and group index maps, groupStats,
     * totalSQks, pairwiseSQks and summary. readObject depends on this exact sequence.
     */
    @Override
    public void writeObject(DataOutput output) throws IOException {
        super.writeObject(output);
        output.writeBoolean(this.hasTest);
        output.writeInt(this.timeIndex);

        Utils.writeIndexMap(index2Stratum, output);
        Utils.writeIndexMap(index2Group, output);

        // Each map is written as its size followed by its entries, so the reader knows how many
        // entries to read.
        output.writeInt(groupStats.size());
        Iterator<Entry<IIPair, KMLTIntervalSummary>> statsIt = groupStats.entrySet().iterator();
        while (statsIt.hasNext()) {
            Map.Entry<IIPair, KMLTIntervalSummary> pairs = statsIt.next();
            Utils.writeIIPair(pairs.getKey(), output);
            pairs.getValue().writeObject(output);
        }

        output.writeInt(totalSQks.size());
        Iterator<Entry<IIPair, Double>> totalIt = totalSQks.entrySet().iterator();
        while (totalIt.hasNext()) {
            Map.Entry<IIPair, Double> pairs = totalIt.next();
            Utils.writeIIPair(pairs.getKey(), output);
            output.writeDouble(pairs.getValue().doubleValue());
        }

        output.writeInt(pairwiseSQks.size());
        Iterator<Entry<Tuple2<IIPair, IIPair>, Double>> pairIt = pairwiseSQks.entrySet().iterator();
        while (pairIt.hasNext()) {
            Map.Entry<Tuple2<IIPair, IIPair>, Double> pairs = pairIt.next();
            // A pairwise key is written as its first pair, then its second pair, then the value.
            Utils.writeIIPair(pairs.getKey().first, output);
            Utils.writeIIPair(pairs.getKey().second, output);
            output.writeDouble(pairs.getValue().doubleValue());
        }

        // A null summary is written as a count of 0, so it reads back as an empty map rather than
        // null.
        if (summary == null) {
            output.writeInt(0);
        } else {
            output.writeInt(summary.size());
            Iterator<Entry<IIPair, LifeTimeBaseSummary>> mit = summary.entrySet().iterator();
            while (mit.hasNext()) {
                Map.Entry<IIPair, LifeTimeBaseSummary> pairs = mit.next();
                Utils.writeIIPair(pairs.getKey(), output);
                pairs.getValue().writeObject(output);
            }
        }
    }

    /**
     * Each section is read in the order writeObject used, after the base fields.
     */
    @Override
    public Object readObject(DataInput input) throws IOException {
        super.readObject(input);
        this.hasTest = input.readBoolean();
        this.timeIndex = input.readInt();

        index2Stratum = Utils.readIndexMap(input);
        index2Group = Utils.readIndexMap(input);

        int len = input.readInt();
        // Fresh maps replace any existing contents rather than being merged into them.
        groupStats = new HashMap<IIPair, KMLTIntervalSummary>();
        for (int i = 0; i < len; i++) {
            IIPair key = Utils.readIIPair(input);
            KMLTIntervalSummary stats = new KMLTIntervalSummary();
            stats.readObject(input);
            groupStats.put(key, stats);
        }

        len = input.readInt();
        totalSQks = new HashMap<IIPair, Double>();
        for (int i = 0; i < len; i++) {
            IIPair key = Utils.readIIPair(input);
            Double value = input.readDouble();
            totalSQks.put(key, value);
        }

        len = input.readInt();
        pairwiseSQks = new HashMap<Tuple2<IIPair, IIPair>, Double>();
        for (int i = 0; i < len; i++) {
            IIPair groupA = Utils.readIIPair(input);
            IIPair groupB = Utils.readIIPair(input);
            Double value = input.readDouble();

            Tuple2<IIPair, IIPair> key = new Tuple2<IIPair, IIPair>(groupA, groupB);
            pairwiseSQks.put(key, value);

        }

        // After reading, summary is never null, even when the writer had none.
        summary = new HashMap<IIPair, LifeTimeBaseSummary>();
        len = input.readInt();
        if (len != 0) {
            for (int i = 0; i < len; i++) {
                IIPair key = Utils.readIIPair(input);
                LifeTimeBaseSummary val = new LifeTimeBaseSummary();
                // The object returned by readObject is the one stored.
                val = (LifeTimeBaseSummary) val.readObject(input);
                summary.put(key, val);
            }
        }
        // Returns this instance, now filled from the input.
        return this;
    }

    /**
     * @return the groupStats
     */
    public Map<IIPair, KMLTIntervalSummary> getGroupStats() {
        return groupStats;
    }

    /**
     * @param groupStats the groupStats to set
     */
    public void setGroupStats(Map<IIPair, KMLTIntervalSummary> groupStats) {
        this.groupStats = groupStats;
    }

    /**
     * @return the timeIndex
     */
    public int getTimeIndex() {
        return timeIndex;
    }

    /**
     * @param timeIndex the timeIndex to set
     */
    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

    /**
     * @return the totalSQks
     */
    public Map<IIPair, Double> getTotalSQks() {
        return totalSQks;
    }

    /**
     * @param totalSQks the totalSQks to set
     */
    public void setTotalSQks(Map<IIPair, Double> totalSQks) {
        this.totalSQks = totalSQks;
    }

    /**
     * @return the pairwiseSQks
     */
    public Map<Tuple2<IIPair, IIPair>, Double> getPairwiseSQks() {
        return pairwiseSQks;
    }

    /**
     * @param pairwiseSQks the pairwiseSQks to set
     */
    public void setPairwiseSQks(Map<Tuple2<IIPair, IIPair>, Double> pairwiseSQks) {
        this.pairwiseSQks = pairwiseSQks;
    }

    /**
     * Only the group statistics are listed, with no separator between one entry and the next.
     */
    @Override
    public String toString() {
        String result = "LTReduceResult: timeIndex=" + timeIndex + ", excludedUW=" + this.excludedUW + ", excludedW=" + this.excludedW + ", group Statistics:\n";
        Iterator<Entry<IIPair, KMLTIntervalSummary>> it = groupStats.entrySet().iterator();;
        while (it.hasNext()) {
            Map.Entry<IIPair, KMLTIntervalSummary> pair  = it.next();
            result += "Group=" + pair.getKey().toString();
            result += "Stats: " + pair.getValue().toString();
        }
        return result;
    }

    public Map<IIPair, LifeTimeBaseSummary> getSummary() {
        return summary;
    }

    public void setSummary(Map<IIPair, LifeTimeBaseSummary> map) {
        this.summary = map;
    }

    public boolean hasTest() {
        return hasTest;
    }

    public void setTest(boolean hasTest) {
        this.hasTest = hasTest;
    }

    public Map<Integer, ArrayList<DataVal>> getIndex2Stratum() {
        return index2Stratum;
    }

    public void setIndex2Stratum(Map<Integer, ArrayList<DataVal>> index2Stratum) {
        this.index2Stratum = index2Stratum;
    }

    public Map<Integer, ArrayList<DataVal>> getIndex2Group() {
        return index2Group;
    }

    public void setIndex2Group(Map<Integer, ArrayList<DataVal>> index2Group) {
        this.index2Group = index2Group;
    }
}
