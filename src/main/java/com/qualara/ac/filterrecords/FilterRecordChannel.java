package com.qualara.ac.filterrecords;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

/**
 * A pull channel that wraps one input channel and gives the records its lambda keeps. Each call
 * to getRecordIterator starts a fresh input iteration, with its own bound lambda.
 */
public class FilterRecordChannel implements RecordChannel {

    protected RecordChannel inputData;
    protected FunctionDef func;
    protected ComponentContext context;
    protected int randomSeed;
    protected DataModelRecordType recordAslType;

    public FilterRecordChannel(RecordChannel inputData, FunctionDef func, ComponentContext context, int randomSeed,
            DataModelRecordType recordAslType) {
        this.inputData = inputData;
        this.func = func;
        this.context = context;
        this.randomSeed = randomSeed;
        this.recordAslType = recordAslType;
    }

    @Override
    public RecordIterator getRecordIterator() {
        // Each call gets a fresh input iterator and its own lambda and randomizer from the same
        // seed. As a result, iterations share no state.
        final RecordIterator input = inputData.getRecordIterator();
        final RecordLambda lambda = new RecordLambda(func, context, context.getRandomizer(randomSeed), recordAslType);
        return new RecordIterator() {

            // The next kept record, read ahead by hasNext.
            private Record kept;

            @Override
            public boolean hasNext() {
                // Reads ahead until it holds a kept record or the input ends. Repeated hasNext
                // calls skip nothing while a record is held.
                while (kept == null && input.hasNext()) {
                    Record next = input.next();
                    // A missing result (null) keeps no record, as false does.
                    if (Boolean.TRUE.equals(lambda.apply(next))) {
                        kept = next;
                    }
                }
                return kept != null;
            }

            @Override
            public Record next() {
                // next fills kept itself, so it works without a prior hasNext. Once the input is
                // exhausted it returns null instead of throwing.
                hasNext();
                Record next = kept;
                kept = null;
                return next;
            }

            @Override
            public float getProgress() {
                // Progress is the input's, which also counts records the lambda dropped.
                return input.getProgress();
            }
        };
    }

    @Override
    public String getName() {
        return inputData.getName();
    }

    @Override
    public DataModel getDataModel() {
        return inputData.getDataModel();
    }

}
