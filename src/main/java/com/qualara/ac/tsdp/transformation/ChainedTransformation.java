package com.qualara.ac.tsdp.transformation;

import com.qualara.ac.actimeseries.meta.SeriesID;

import java.util.ArrayList;
import java.util.List;

/**
 * A transformation class which provides a chain of transformations.
 *
 */
public class ChainedTransformation implements Transformation {
    protected List<Transformation> transList = new ArrayList<Transformation>();

    /**
     * add a transformation to this transformation.
     * @param rule   an instance of Transformation
     */
    public void addTransformation(Transformation rule) {
        // Null rules are dropped, so a factory that returns null for a step just leaves it out of
        // the chain.
        if (rule != null) {
            this.transList.add(rule);
        }
    }

    /**
     * apply the transformation.
     * @param id       the series ID
     * @param input    the input time series
     * @return the transformed time series
     */
    public double[] apply(SeriesID id, double[] input)
    {
        double[] result = input;
        // Rules run in the order they were added, each taking the previous result; an empty chain
        // returns the input array itself.
        for (Transformation rule : transList) {
            result = rule.apply(id, result);
        }
        return result;
    }

    /**
     * Gets the all transformations in this object.
     *
     * @return the transList
     */
    public List<Transformation> getTransList() {
        return transList;
    }
}
