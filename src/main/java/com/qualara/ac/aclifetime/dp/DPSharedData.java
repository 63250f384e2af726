/*
 * Holds state for the DP computation and writes it to, and reads it from, a binary stream. The
 * state is the base lifetime summary, a merged time point collector, final statistics keyed by
 * stratum and group index pairs, and maps from stratum and group value lists to those indexes. It
 * also holds the algorithm and round type, factor counts, dropped subject details and a total
 * subject count. writeObject and readObject define one fixed layout and must stay in the same
 * field order: enums travel as ordinals, maps as a size followed by entries, and the collector
 * follows its class name. incorStaSubjectID is not written, so it does not survive a write and
 * read.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.DPMapReduceRoundType;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DPSharedData extends LifeTimeBaseSummary {
    private static final long serialVersionUID = 1L;
    private final static Logger log = Logger.getLogger(DPSharedData.class);
    //from map result
    //merged all timePoints (for actual calculation of statistics)
    private TimePointsCollector timePointsCollector = null;
    /**
     * readObject uses this name to rebuild timePointsCollector, so the name and the collector must
     * be set together.
     */
    private String collectorInstanceClassName = null;

    // Map<tuple(stratum id, group id), intervals info>:  DP needs inner key for BT
    private Map<IIPair, DPFinalStatistics> statisticTimepoints = new HashMap<IIPair, DPFinalStatistics>();
    
    
    // Indices mapping of the stratum/group variable values
    private Map<ArrayList<DataVal>, Integer> stratum2Index = new HashMap<ArrayList<DataVal>, Integer>();
    /**
     * Keys are matched by list content, since ArrayList equality compares element by element, so a
     * list must not be changed while it is a key.
     */
    private Map<ArrayList<DataVal>, Integer> group2Index = new HashMap<ArrayList<DataVal>, Integer>();

    /**
     * Written as -1 when null; a -1 read back leaves the field as it was.
     */
    private AlgorithmType algorithmType = null;
    
    //factor counts for retrieve 'level counts' from slices before starting calculation procedure
    private FactorCounts factorCounts = null;   
    private int droppedSubCount = 0;    //DROPSUB
    private List<DataVal> droppedSubList = new ArrayList<DataVal>();    //DROPSUB
    private int totalSubCount = 0;
    /**
     * Written as its ordinal, or -1 when null.
     */
    private RecurrentDataStatus recurrentDataStatus = null;
    private DataVal incorStaSubjectID = null;
    
    /**
     * Starts as ROUND0. writeObject writes its ordinal without a null check, so it must not be set
     * to null before writing.
     */
    private DPMapReduceRoundType roundType = DPMapReduceRoundType.ROUND0;
    
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        // This call order is the stream layout readObject follows. It runs: base, statistics,
        // stratum and group index maps, round and algorithm type, factor counts, collector name
        // and collector, recurrent status, then dropped and total subject data.
        writetatisticTimepoints(statisticTimepoints, dataOutput);
        writeIndexMap(stratum2Index, dataOutput);
        writeIndexMap(group2Index, dataOutput);
        
        dataOutput.writeInt(roundType.ordinal());
        dataOutput.writeInt(algorithmType == null ? -1 : algorithmType.ordinal());
        
        // A null factorCounts is replaced on this object by an empty one before writing, so the
        // reader always finds factor counts in the stream.
        if(null == factorCounts) factorCounts = new FactorCounts();
        this.factorCounts.writeObject(dataOutput);
        ACSerializationUtils.writeString(collectorInstanceClassName, dataOutput);
        // The collector goes right after its class name, which readObject needs in order to
        // rebuild it.
        DPUtils.writeObject(collectorInstanceClassName, timePointsCollector, dataOutput);
        
        dataOutput.writeInt(recurrentDataStatus==null? -1 : recurrentDataStatus.ordinal());
        //DROPSUB data write
        dataOutput.writeInt(droppedSubCount);
        ACSerializationUtils.writeDataValList(droppedSubList, dataOutput);  
        dataOutput.writeInt(totalSubCount);
    }

    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        
        // An empty map is written as size 0 and read back as an empty map.
        statisticTimepoints = readStatisticTimepoints(dataInput);
        stratum2Index = readIndexMap(dataInput);
        group2Index = readIndexMap(dataInput);
        
        // The round type is always present in the stream, while the algorithm type may be -1.
        roundType = DPMapReduceRoundType.valueOf(dataInput.readInt());
        
        int type = dataInput.readInt();
        // A -1 leaves algorithmType with whatever it held before, which is null on a new object.
        if(type >= 0) algorithmType = AlgorithmType.valueOf(type);
        
        if(null == this.factorCounts) factorCounts = new FactorCounts();
        // An instance is ensured so readObject can be called on it; the field then takes the
        // returned object.
        factorCounts = (FactorCounts)factorCounts.readObject(dataInput);
        
        collectorInstanceClassName = ACSerializationUtils.readString(dataInput);
        // Depends on the class name read just before it.
        timePointsCollector = DPUtils.readObject(collectorInstanceClassName, dataInput);
        
        int dataStatus = dataInput.readInt();
        // As with the algorithm type, -1 leaves recurrentDataStatus unchanged.
        if(dataStatus >= 0) {
            this.recurrentDataStatus = RecurrentDataStatus.valueOf(dataStatus);
        }
        
        //DROPSUB
        droppedSubCount = dataInput.readInt();
        // The dropped-subject list is read as an ArrayList, whatever List type was set before
        // writing.
        droppedSubList = ACSerializationUtils.readDataValArrayList(dataInput);
        totalSubCount = dataInput.readInt();
        return this;
    }

    
    private void writeIndexMap(Map<ArrayList<DataVal>, Integer> indexMap, DataOutput dataOutput)
            throws IOException {
        // A null map is written like an empty one, so after a write and read it comes back as an
        // empty map, not null.
        if (indexMap == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(indexMap.size());
            for (Map.Entry<ArrayList<DataVal>, Integer> its : indexMap.entrySet()) {
                // Each entry is the value list followed by its index.
                ACSerializationUtils.writeDataValList(its.getKey(), dataOutput);
                dataOutput.writeInt(its.getValue());
            }
        }
    }

    private Map<ArrayList<DataVal>, Integer> readIndexMap(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        // A negative size is handled like 0 and yields an empty map.
        if (len > 0) {
            HashMap<ArrayList<DataVal>, Integer> map = new HashMap<ArrayList<DataVal>, Integer>();
            for (int i = 0; i < len; i++) {
                ArrayList<DataVal> key = ACSerializationUtils.readDataValArrayList(dataInput);
                int value = dataInput.readInt();
                map.put(key, value);
            }
            return map;
        }
        // Returns an empty map when the stored size is 0.
        return new HashMap<ArrayList<DataVal>, Integer>();
    }

    private void writetatisticTimepoints(Map<IIPair, DPFinalStatistics> intervals, DataOutput dataOutput)
            throws IOException {
        // The layout is a count, then, for each entry, the stratum index, group index and
        // statistics. A null map is written as 0 entries and reads back as an empty map.
        if (intervals == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(intervals.size());
            for (Map.Entry<IIPair, DPFinalStatistics> its : intervals.entrySet()) {
                dataOutput.writeInt(its.getKey().first);
                dataOutput.writeInt(its.getKey().second);
                its.getValue().writeObject(dataOutput);
            }
        }
    }

    private Map<IIPair, DPFinalStatistics> readStatisticTimepoints(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        if (len > 0) {
            HashMap<IIPair, DPFinalStatistics> map = new HashMap<IIPair, DPFinalStatistics>();
            for (int i = 0; i < len; i++) {
                // Each entry gets a fresh key and a fresh statistics object filled from the
                // stream, in the order writetatisticTimepoints used.
                IIPair key = new IIPair();
                key.first = dataInput.readInt();
                key.second = dataInput.readInt();
                DPFinalStatistics stats = new DPFinalStatistics();
                stats.readObject(dataInput);
                map.put(key, stats);
            }
            return map;
        }
        // Returns an empty map when the stored size is 0.
        return new HashMap<IIPair, DPFinalStatistics>();
    }

    public Map<IIPair, DPFinalStatistics> getStatisticTimepoints() {
        return statisticTimepoints;
    }

    public Map<ArrayList<DataVal>, Integer> getStratum2Index() {
        return stratum2Index;
    }
    
    public void setStratum2Index(Map<ArrayList<DataVal>, Integer> stratum2Index) {
        this.stratum2Index = stratum2Index;
    }

    public Map<ArrayList<DataVal>, Integer> getGroup2Index() {
        return group2Index;
    }
    
    public void setGroup2Index(Map<ArrayList<DataVal>, Integer> group2Index) {
        this.group2Index = group2Index;
    }

    public String toString() {
        String result = "DPSharedData: totalUnwCensored=" +unwCensored + ", totalUnwUnCensored=" + unwUncensored + "\nCensored counts:\n";
        
        result += "Interval total Counts:\n";
        // Only the stratum and group ids of each entry are printed, not the statistics themselves.
        for (Map.Entry<IIPair, DPFinalStatistics> it : statisticTimepoints.entrySet()) {
            result += "\nStratum id : " + it.getKey().first;
            result += "\nGroup id: " + it.getKey().second;
            result += "\nTimepoint: ";
        }
        return result;
    }

    public AlgorithmType getAlgorithmType() {
        return algorithmType;
    }

    public void setAlgorithmType(AlgorithmType algorithmType) {
        this.algorithmType = algorithmType;
    }

    public FactorCounts getFactorCounts() {
        return factorCounts;
    }
    
    public void setFactorCounts(FactorCounts factorCounts) {
        this.factorCounts = factorCounts;
    }
    
    public TimePointsCollector getTimePointsCollector() {
        return timePointsCollector;
    }

    public void setTimePointsCollector(TimePointsCollector timePointsCollector) {
        this.timePointsCollector = timePointsCollector;
    }

    public String getCollectorInstanceClassName() {
        return collectorInstanceClassName;
    }

    public void setCollectorInstanceClassName(String collectorInstanceClassName) {
        this.collectorInstanceClassName = collectorInstanceClassName;
    }

    //DROPSUB
    public List<DataVal> getDroppedSubList() {
        return droppedSubList;
    }

    public void setDroppedSubList(List<DataVal> droppedSubList) {
        this.droppedSubList = droppedSubList;
    }

    public int getDroppedSubCount() {
        return droppedSubCount;
    }

    public void setDroppedSubCount(int droppedSubCount) {
        this.droppedSubCount = droppedSubCount;
    }

    public int getTotalSubCount() {
        return totalSubCount;
    }

    public void setTotalSubCount(int totalSubCount) {
        this.totalSubCount = totalSubCount;
    }

    public DPMapReduceRoundType getRoundType() {
        return roundType;
    }

    public void setRoundType(DPMapReduceRoundType roundType) {
        this.roundType = roundType;
    }

    public RecurrentDataStatus getRecurrentDataStatus() {
        return recurrentDataStatus;
    }

    public void setRecurrentDataStatus(RecurrentDataStatus recurrentDataStatus) {
        this.recurrentDataStatus = recurrentDataStatus;
    }

    public DataVal getIncorStaSubjectID() {
        return incorStaSubjectID;
    }

    public void setIncorStaSubjectID(DataVal incorStaSubjectID) {
        this.incorStaSubjectID = incorStaSubjectID;
    }

}
