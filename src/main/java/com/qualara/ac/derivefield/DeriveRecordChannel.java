/*
 * Wraps one input record channel so that it reports the input's name but the derived output data
 * model. Each iterator request pulls a fresh input iterator and wraps it in a DeriveRecordIterator
 * that uses the same function list, seed and input record type.
 */
package com.qualara.ac.derivefield;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.DataModel;

import java.util.List;

public class DeriveRecordChannel implements RecordChannel {

    protected DataModelRecordType recordAslType;
    protected DataModel dataModel;
    protected RecordChannel inputData;
    protected List<FunctionDef> funcs;
    protected ComponentContext context;
    protected int randomSeed;
    
    public DeriveRecordChannel(
            RecordChannel inputData, DataModel dataModel, List<FunctionDef> funcs,
            ComponentContext context, int randomSeed, DataModelRecordType recordAslType) {
                
        this.inputData = inputData;
        this.dataModel = dataModel;
        this.funcs = funcs;
        this.context = context;
        this.randomSeed = randomSeed;
        this.recordAslType = recordAslType;
    }

    /**
     * A new iterator is made on each call, and each one builds its own context functions and a
     * randomizer from the same seed.
     */
    @Override
    public RecordIterator getRecordIterator() {
        return new DeriveRecordIterator(
                inputData.getRecordIterator(), funcs, context, randomSeed, recordAslType);
    }

    @Override
    public String getName() {
        return inputData.getName();
    }

    @Override
    public DataModel getDataModel() {
        return dataModel;
    }
    
    /**
     * Returns the mean progress of the given iterators, or 0 when there are none; for example, 0.2
     * and 0.6 give 0.4.
     */
    public float getProgress(Iterable<RecordIterator> iterators) {
        float sum = 0.0f;
        int count = 0;
        for (RecordIterator iterator : iterators) {
            sum += iterator.getProgress();
            count++;
        }
        return count > 0 ? (sum / count) : 0.0f;
    }

}
