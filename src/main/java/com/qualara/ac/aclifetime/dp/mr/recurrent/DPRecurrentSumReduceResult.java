/*
 * Serializable, mergeable summary of recurrent data preparation that extends LifeTimeBaseSummary.
 * It carries subject ids, predictor factor counts, a time points collector, a stop flag, a data
 * status, the dropped subjects and a subject count. writeObject and readObject must handle the
 * superclass part first, then these fields in the same order. merge combines partial results, but
 * only while this instance is not stopped.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DP seggregate demographic and data
 *
 */
public class DPRecurrentSumReduceResult extends LifeTimeBaseSummary implements ACSerializable, Mergeable<DPRecurrentSumReduceResult> {

    private static final long serialVersionUID = 1L;

    /**
     * Never changed in the shown code, so getNMerged always returns 1.
     */
    private int nMerged = 1;
 
    private DataVal subjectID = null;
    
    private DataVal incorStaSubjectID = null;
    private FactorCounts predictors = null;
    private List<DataVal> droppedSubList  = new ArrayList<DataVal>();       
    private int totalSubCount = 0;
    private TimePointsCollector timePointsCollector = null;
    private String collectorInstanceClassName = null;
    /**
     * Once true, merge stops combining anything beyond the superclass part.
     */
    private Boolean isStop = false;
    /**
     * Defaults to VALID; merge replaces it with any non-VALID status it receives.
     */
    private RecurrentDataStatus recurrentDataStatus = RecurrentDataStatus.VALID; 
    
    /*
     * Serialization of this class' members should be consistent with the desrialization order as defined in readObject().
     */
    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        // important! call the write method of super class first.
        super.writeObject(dataOutput);
      
        // This field order must match readObject exactly, or every later field is misread.
        ACSerializationUtils.writeDataVal(this.subjectID, dataOutput);
        ACSerializationUtils.writeDataVal(this.incorStaSubjectID, dataOutput);

        // A null predictor set is replaced with an empty one before writing, so the reader always
        // finds a block. This mutates the instance.
        if (null == this.predictors) {
            this.predictors = new FactorCounts();
        }
 
        this.predictors.writeObject(dataOutput);
        
        // The class name goes first so the reader knows which collector class to rebuild.
        ACSerializationUtils.writeString(this.collectorInstanceClassName, dataOutput);
        DPUtils.writeObject(this.collectorInstanceClassName, this.timePointsCollector, dataOutput);
        
        dataOutput.writeBoolean(this.isStop);
        // A null status is written as -1; otherwise its ordinal is written.
        dataOutput.writeInt(this.recurrentDataStatus == null ? -1 : this.recurrentDataStatus.ordinal());
        ACSerializationUtils.writeDataValList(this.droppedSubList, dataOutput);
        dataOutput.writeInt(this.totalSubCount);
        
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        // important! call the read method of super class first.
        super.readObject(dataInput);
         
        this.subjectID = ACSerializationUtils.readDataVal(dataInput);
        this.incorStaSubjectID = ACSerializationUtils.readDataVal(dataInput);
         
        if (null == this.predictors) {
            this.predictors = new FactorCounts();
        }
        this.predictors = (FactorCounts) this.predictors.readObject(dataInput);
        
        this.collectorInstanceClassName = ACSerializationUtils.readString(dataInput);
        
        this.timePointsCollector = (TimePointsCollector) DPUtils.readObject(this.collectorInstanceClassName, dataInput);
        
        this.isStop = dataInput.readBoolean();
        
        int dataStatus = dataInput.readInt();
        
        // A -1 leaves the field unchanged, which is VALID on a fresh instance.
        if (dataStatus >= 0 ) {
            this.recurrentDataStatus = RecurrentDataStatus.valueOf(dataStatus);
        }
        
        this.droppedSubList = ACSerializationUtils.readDataValArrayList(dataInput);
        this.totalSubCount = dataInput.readInt();

        return this;
    }

    /**
     * The superclass part is always merged. The remaining fields are merged only if this instance
     * is not stopped, and timePointsCollector must be non-null by then. The subject ids are never
     * merged, so this keeps its own.
     */
    @Override
    public void merge(final DPRecurrentSumReduceResult other) {
        super.merge(other);
            
        if (!this.isStop) {
            if (null == this.predictors) {
                this.predictors = new FactorCounts();
            }
            this.predictors.mergeObject(other.predictors);
            
            this.timePointsCollector.merge(other.timePointsCollector);
            
            // A stop from the other side carries over, so every later merge skips these fields.
            if (other.isStop) {
                this.isStop = other.isStop;
            }
            
            // The last non-VALID status wins. For example, if this is NONCONSECUTIVE and the other
            // carries a different non-VALID status, the other's status replaces it.
            if (other.recurrentDataStatus != RecurrentDataStatus.VALID) {
                this.recurrentDataStatus = other.recurrentDataStatus;
            }
            
            // Lists are concatenated as they are, so duplicate subjects are kept.
            this.droppedSubList.addAll(other.droppedSubList);
            this.totalSubCount += other.totalSubCount;
        }

    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }
    
    /**
     * Shows only the subject id, not the counts or status.
     */
    @Override
    public String toString() {
        String result = "DPRecurrentSumReduceResult:" + this.subjectID;
        
        return result;
     }

    public DataVal getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(DataVal subjectID) {
        this.subjectID = subjectID;
    }

    public FactorCounts getPredictors() {
        return predictors;
    }

    public void setPredictors(FactorCounts predictors) {
        this.predictors = predictors;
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

    /**
     * Returns the live list, so callers' changes affect serialization and merging.
     */
    public List<DataVal> getDroppedSubList() {
        return droppedSubList;
    }

    public void setDroppedSubList(List<DataVal> droppedSubList) {
        this.droppedSubList = droppedSubList;
    }

    public int getTotalSubCount() {
        return totalSubCount;
    }

    public void setTotalSubCount(int totalSubCount) {
        this.totalSubCount = totalSubCount;
    }
    
    public Boolean getIsStop() {
        return isStop;
    }

    public void setIsStop(Boolean isStop) {
        this.isStop = isStop;
    }

    public DataVal getIncorStaSubjectID() {
        return incorStaSubjectID;
    }

    public void setIncorStaSubjectID(DataVal incorStaSubjectID) {
        this.incorStaSubjectID = incorStaSubjectID;
    }

    public RecurrentDataStatus getRecurrentDataStatus() {
        return recurrentDataStatus;
    }

    public void setRecurrentDataStatus(RecurrentDataStatus recurrentDataStatus) {
        this.recurrentDataStatus = recurrentDataStatus;
    }
    
}
