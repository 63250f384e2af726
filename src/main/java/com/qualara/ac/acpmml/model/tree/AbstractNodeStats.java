/*
 * Holds the scoring statistics shared by classification and regression tree nodes: the predicted
 * value, the target variable, the record count, the node's id and default child, and the indexes
 * of two chosen children. Subclasses add their own per-target statistics. Every value is set
 * through a setter after construction, except the target, which is fixed by the constructor.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

/**
 * <code>AbstractNodeStats</code>.
 */
public abstract class AbstractNodeStats implements ScoreNodeStats {
    /**
     * Returned by getPrediction and replaced by setPrediction. It is null until set.
     */
    protected DataVal predition;
    protected Variable target;
    protected double recordCount = 0;
    /**
     * Child indexes start at -1, meaning no child has been recorded. The setters store any int
     * without checking it.
     */
    protected int biggestChild = -1;
    protected int maxConfChild = -1;
    protected String id;
    /**
     * Held as a string, like the id, rather than as an index like biggestChild and maxConfChild.
     */
    protected String defaultChild;
    public AbstractNodeStats(Variable target) {
        this.target = target;
    }

    @Override
    public DataVal getPrediction() {
        return this.predition;
    }

    /**
     * Set prediction.
     *
     * @param prediction the prediction to set
     */
    public void setPrediction(DataVal prediction) {
        this.predition = prediction;
    }

    @Override
    public Variable getTarget() {
        return this.target;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getDefaultChild() {
        return this.defaultChild;
    }

    public void setDefaultChild(String defaultChild) {
        this.defaultChild = defaultChild;
    }

    @Override
    public double getRecordCount() {
        return this.recordCount;
    }

    /**
     * Set record count.
     *
     * @param recordCount the recordCount to set
     */
    public void setRecordCount(double recordCount) {
        this.recordCount = recordCount;
    }

    @Override
    public int getBiggestChild() {
        return this.biggestChild;
    }

    /**
     * Set biggest child.
     *
     * @param biggestChild the biggestChild to set
     */
    public void setBiggestChild(int biggestChild) {
        this.biggestChild = biggestChild;
    }

    @Override
    public int getChildOnMaxConfidence() {
        return this.maxConfChild;
    }

    /**
     * Set child on max confidence.
     *
     * @param maxConfChild the maxConfChild to set
     */
    public void setChildOnMaxConfidence(int maxConfChild) {
        this.maxConfChild = maxConfChild;
    }

}
