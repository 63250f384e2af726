/*
 * Turns a factor per record into a repeat count and gives each record that many times, skipping
 * records whose count is zero. The component builds one of these channels and passes the partition
 * position and training value only when just the training partition is balanced. Input is pulled
 * lazily: hasNext reads records until one has a nonzero count, and next gives out the held record
 * and lowers its count.
 */
package com.qualara.ac.balancerecords;

import com.qualara.ac.filterrecords.RecordLambda;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.UnderlyingConvertor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

/**
 * A pull channel that wraps one input channel and gives each record as often as its factor says.
 * Each call to getRecordIterator starts a fresh input iteration whose random sequence (shared by
 * the lambda's random() and the draws of the fractions) starts from the same seed.
 */
public class BalanceRecordChannel implements RecordChannel {

    protected RecordChannel inputData;
    protected FunctionDef func;
    protected ComponentContext context;
    protected int randomSeed;
    protected DataModelRecordType recordAslType;
    protected Integer partitionPos;
    protected String trainingValue;

    public BalanceRecordChannel(RecordChannel inputData, FunctionDef func, ComponentContext context, int randomSeed,
            DataModelRecordType recordAslType, Integer partitionPos, String trainingValue) {
        this.inputData = inputData;
        this.func = func;
        this.context = context;
        this.randomSeed = randomSeed;
        this.recordAslType = recordAslType;
        this.partitionPos = partitionPos;
        this.trainingValue = trainingValue;
    }

    @Override
    public RecordIterator getRecordIterator() {
        // A new randomizer and lambda are made for each iterator, so each iteration starts again
        // from the seed instead of continuing the sequence of an earlier iteration.
        final RecordIterator input = inputData.getRecordIterator();
        final Randomizer randomizer = context.getRandomizer(randomSeed);
        final RecordLambda lambda = new RecordLambda(func, context, randomizer, recordAslType);
        return new RecordIterator() {

            private Record current;
            // How many more times the current record is given.
            private int repeats;

            @Override
            public boolean hasNext() {
                // Records with a count of zero are dropped here. The loop ends only at a record
                // that is to be given or at the end of the input.
                while (repeats == 0 && input.hasNext()) {
                    current = input.next();
                    repeats = count(current);
                }
                return repeats > 0;
            }

            @Override
            public Record next() {
                // When the current record's repeats are used up, this loads the next record.
                // Callers should first have seen hasNext return true.
                hasNext();
                repeats--;
                return current;
            }

            @Override
            public float getProgress() {
                return input.getProgress();
            }

            private int count(Record record) {
                // A record outside the training partition passes once without calling the lambda
                // or drawing a random number, so it leaves the random sequence unchanged.
                if (partitionPos != null
                        && !trainingValue.equals(String.valueOf(UnderlyingConvertor.fromDataVal(record.getField(partitionPos))))) {
                    return 1;
                }
                Object factor = lambda.apply(record);
                // A missing factor keeps the record as it is.
                if (factor == null) {
                    return 1;
                }
                double f = ((Number) factor).doubleValue();
                int whole = (int) Math.floor(f);
                // The lambda runs before the draw, and both use the same randomizer, so swapping
                // them changes every later result. For example, f = 2.3 gives 3 with probability
                // 0.3 and otherwise 2, and f = -1.5 gives -1 or -2, which is clamped to 0.
                return Math.max(0, whole + (randomizer.nextDouble() < f - whole ? 1 : 0));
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
