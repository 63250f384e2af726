/*
 * Pairs a ProvMeans accumulator with an optional MinMaxValues so partial results can be merged and
 * serialized together. Merging folds another state's means into this one, combines or adopts its
 * min/max, and counts how many states the result now covers. The stream form is the means, then a
 * boolean telling whether min/max values follow.
 */
package com.qualara.ac.acstem.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Mergeable state holding provisional means and optional min/max values.
 */
public class ProvMeansState implements ACSerializable, Cloneable, Mergeable<ProvMeansState> {

    private static Logger log = Logger.getLogger(ProvMeansState.class);

    private static final long serialVersionUID = 3276598016023006141L;


    private ProvMeans provMeans;
    private MinMaxValues minMaxValue;
    /**
     * Starts at 1 because a fresh state stands for one result; each merge adds one.
     */
    private int nResults = 1;

    public ProvMeansState() {
        provMeans = new ProvMeans();
        minMaxValue = null;
    }

    public ProvMeansState(ProvMeans provMeans) {
        // minMaxValue stays null here, so writeObject writes a false flag until a min/max is set.
        this.provMeans = provMeans;
    }

    /**
     * @return the provMeans
     */
    public ProvMeans getProvMeans() {
        return provMeans;
    }

    /**
     * @param minMaxValue the minMaxValue to set
     */
    public void setMinMaxValue(MinMaxValues minMaxValue) {
        this.minMaxValue = minMaxValue;
    }

    /**
     * @return the minMaxValue
     */
    public MinMaxValues getMinMaxValue() {
        return minMaxValue;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        provMeans.writeObject(dataOutput);
        boolean hasMinMaxValue = (minMaxValue != null);
        dataOutput.writeBoolean(hasMinMaxValue);
        if (hasMinMaxValue) {
            minMaxValue.writeObject(dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads into the existing provMeans, which must be non-null; the seed 0 given to the new
        // MinMaxValues is overwritten by the two doubles read next.
        provMeans.readObject(dataInput);
        boolean hasMinMaxValue = dataInput.readBoolean();
        if (hasMinMaxValue) {
            minMaxValue = new MinMaxValues(0);
            minMaxValue.readObject(dataInput);
        }
        return this;
    }

    @Override
    public void merge(ProvMeansState result) {
        // A failed merge of the means is logged and raised as an internal error, so the min/max
        // and count are left unchanged.
        if (!provMeans.merge(result.getProvMeans())) {
            log.error("Error occured on merging cross-products.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // Min/max values are merged when this state already has them; otherwise this state takes
        // the incoming state's min/max.
        if (minMaxValue == null){
            // The incoming object itself is kept, not a copy.
            minMaxValue = result.getMinMaxValue();
        } else {
            minMaxValue.merge(result.getMinMaxValue());
        }
        ++nResults;
    }

    @Override
    public int getNMerged() {
        return nResults;
    }

}
