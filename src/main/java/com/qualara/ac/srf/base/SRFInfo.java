/*
 * Carries run-wide summary figures for a forest build: data statistics, frequency and case counts,
 * dropped and bad-weight counts, evaluation results, model sizes and factor counts. equals and
 * hashCode compare every field except factorCounts. writeObject and readObject carry only
 * statsInfo and totalFreqCount, so the other fields keep their defaults on an object read from a
 * stream.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.srf.modelevaluation.MEResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SRFInfo implements ACSerializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Descriptive statistics of the data; writeObject needs it to be non-null.
     */
    private DataInformation statsInfo;
    
    private long totalFreqCount = 0;
    
    private long totalCount = 0;
    
    private long droppedCount = 0;
    
    private long badWeightCount = 0;
    
    private long droppedFreq = 0;
    
    private List<MEResult> evaluationResult;
    
    private List<Integer> modeSize;
    
    private FactorCounts factorCounts;

    /**
     * With replaceLast the newest entry is swapped for result. This needs at least one earlier
     * entry, because removing index -1 from an empty list throws IndexOutOfBoundsException.
     */
    public void addMEResult(MEResult result, boolean replaceLast){
        if (this.evaluationResult == null){
            this.evaluationResult = new ArrayList<MEResult>();
        }
        if (replaceLast){
            this.evaluationResult.remove(this.evaluationResult.size() - 1);
            this.evaluationResult.add(result);
        }else {
            this.evaluationResult.add(result);
        }
    }
    
    /**
     * Stores the caller's list itself, so later addMEResult calls append to that list.
     */
    public void setMEResult(List<MEResult> result){
        this.evaluationResult = result;
    }
    
    public List<MEResult> getMEResult(){
        return this.evaluationResult;
    }
    
    /**
     * The list is created on first use, so getModeSize returns null until a size has been added.
     */
    public void addModeSize(int modelSize){
        if (this.modeSize == null){
            this.modeSize = new ArrayList<Integer>();
        }
        
        this.modeSize.add(modelSize);
    }

    public List<Integer> getModeSize(){
        return this.modeSize;
    }
    
    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getBadWeightCount() {
        return this.badWeightCount;
    }

    public void setBadWeightCount(long badWeightCount) {
        this.badWeightCount = badWeightCount;
    }

    public long getDroppedFreq() {
        return this.droppedFreq;
    }

    public void setDroppedFreq(long droppedFreq) {
        this.droppedFreq = droppedFreq;
    }

    public long getTotalFrequencyCount() {
        return this.totalFreqCount;
    }
    
    public void setTotalFrequencyCount(long totalFreqCount) {
        this.totalFreqCount = totalFreqCount;
    }
    
    /**
     * Folds each long into an int by xor-ing its high and low halves. factorCounts is left out to
     * stay consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (this.badWeightCount ^ (this.badWeightCount >>> 32));
        result = prime * result + (int) (this.totalFreqCount ^ (this.totalFreqCount >>> 32));
        result = prime * result + (int) (this.droppedCount ^ (this.droppedCount >>> 32));
        result = prime * result + (int) (this.droppedFreq ^ (this.droppedFreq >>> 32));
        result = prime * result + ((this.evaluationResult == null) ? 0 : this.evaluationResult.hashCode());
        result = prime * result + ((this.modeSize == null) ? 0 : this.modeSize.hashCode());
        result = prime * result + ((this.statsInfo == null) ? 0 : this.statsInfo.hashCode());
        result = prime * result + (int) (this.totalCount ^ (this.totalCount >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SRFInfo other = (SRFInfo) obj;
        if (this.badWeightCount != other.badWeightCount)
            return false;
        if (this.totalFreqCount != other.totalFreqCount)
            return false;
        if (this.droppedCount != other.droppedCount)
            return false;
        if (this.droppedFreq != other.droppedFreq)
            return false;
        if (this.evaluationResult == null) {
            if (other.evaluationResult != null)
                return false;
        } else if (!this.evaluationResult.equals(other.evaluationResult))
            return false;
        if (this.modeSize == null) {
            if (other.modeSize != null)
                return false;
        } else if (!this.modeSize.equals(other.modeSize))
            return false;
        if (this.statsInfo == null) {
            if (other.statsInfo != null)
                return false;
        } else if (!this.statsInfo.equals(other.statsInfo))
            return false;
        if (this.totalCount != other.totalCount)
            return false;
        return true;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // statsInfo is written first and then the long, and readObject must read them in that
        // order.
        this.statsInfo.writeObject(dataOutput);
        dataOutput.writeLong(this.totalFreqCount);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Always builds a fresh DataInformation, replacing any held one, and leaves every other
        // counter as it was.
        this.statsInfo = new DataInformation();
        this.statsInfo.readObject(dataInput);
        this.totalFreqCount = dataInput.readLong();
        return this;
    }
    public DataInformation getDEStatsInfo(){
        return this.statsInfo;
    }
    
    public void setDEStatsInfo(DataInformation statsInfo){
        this.statsInfo = statsInfo;
    }

    public long getDroppedCount() {
        return this.droppedCount;
    }

    public void setDroppedCount(long droppedCount) {
        this.droppedCount = droppedCount;
    }
    
    public FactorCounts getFactorCounts() {
        return this.factorCounts;
    }

    public void setFactorCounts(FactorCounts factorCounts) {
        this.factorCounts = factorCounts;
    }
}
