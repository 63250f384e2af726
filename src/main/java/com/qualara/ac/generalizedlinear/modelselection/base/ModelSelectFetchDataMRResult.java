/*
 * Collects the filtered records seen by a map task into an in-memory list. Each record is stored
 * as a copy of its double array. writeObject emits the record count followed by each array.
 * readObject reads them back in that order into a new list on this same instance. Merging does
 * nothing, so every instance holds only the records it processed or read.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Result holder for data fetching step.
 *
 */
public class ModelSelectFetchDataMRResult implements ModelSelectMRResult {
    private static final long serialVersionUID = 1L;
    
    private GLESettings settings = null;
    private VarList varList = null;
    /**
     * Null after the no-arg constructor until readObject fills it.
     */
    private ArrayList<double[]> data = null;

    /**
     * Utility constructor
     */
    public ModelSelectFetchDataMRResult() {
        super();
    }
    
    /**
     * Constructor.
     * @param settings GLESettings
     * @param varList VarList
     */
    public ModelSelectFetchDataMRResult(GLESettings settings, VarList varList) {
        this.settings = settings;
        this.varList = varList;
        
        data = new ArrayList<double[]>();
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        int size = data.size();
        
        // The count must come first because readObject reads it to know how many arrays follow.
        dataOutput.writeInt(size);
        for (int i = 0; i < size; i++) {
            ACSerializationUtils.writeDoubleArray(data.get(i), dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int size = dataInput.readInt();
        
        this.data = new ArrayList<double[]>(size);
        for (int i = 0; i < size; i++) {
            data.add(ACSerializationUtils.readDoubleArray(dataInput));
        }
        
        // Returns this instance with its list replaced rather than creating a new object.
        return this;
    }

    @Override
    public int getNMerged() {
        // no need to merge
        return 0;
    }

    @Override
    public void merge(ModelSelectMRResult result) {
        // no need to merge
    }

    @Override
    public void processRecordChannel(RecordChannel recordChannel) {
        // Uses the three-argument iterator built from this result's own settings and varList,
        // which must have been supplied by the two-argument constructor.
        FilterRecordIterator iter = new GLEFilterRecordIterator(
            recordChannel.getRecordIterator(), varList, settings);
        while (iter.hasNext()) {
            double[] record = iter.next();
            // A copy is stored so later changes to the array returned by the iterator cannot alter
            // records already collected.
            data.add(record.clone());
        }
    }

    public ArrayList<double[]> getData() {
        return data;
    }
}
