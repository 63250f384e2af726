/*
 * Holds the settings shared by multinomial general regression models: the reference category, the
 * offset, and the per-category probability and score arrays that subclasses allocate and fill.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acpmml.model.ScoreModel;

public abstract class MultinomialModel extends GeneralRegressionModel
{
    protected int targetReferenceCategory = -1;
    protected int offsetVariableIndex = -1;
    protected boolean useOffsetVarialbe = false;
    protected double offsetValue = 0.0;
    protected boolean useOffsetValue = false;

    protected double[] probability;
    protected double[] y;

    public MultinomialModel(ScoreModel model)
    {
        super(model);
    }

    @Override
    public void setTargetReferenceCategory(int category)
    {
        this.targetReferenceCategory = category;
    }

    @Override
    public int getTargetReferenceCategory()
    {
        return this.targetReferenceCategory ;
    }

    @Override
    public void setOffsetVariableIndex(int index)
    {
        this.offsetVariableIndex = index;
        // Setting the index turns the offset variable on, just as setting a value turns the
        // constant offset on, so no separate flag call is needed.
        this.useOffsetVarialbe = true;
    }

    public int getOffSetVariableIndex()
    {
        return this.offsetVariableIndex ;
    }

    @Override
    public void setOffsetValue(double offsetValue)
    {
        this.offsetValue = offsetValue;
        this.useOffsetValue = true;
    }

    @Override
    public double getOffsetValue()
    {
        return this.offsetValue;
    }

    /**
     * Subclasses define the target's category count; MultinomialLogisticModel uses it to size and
     * loop over the probability and y arrays.
     */
    public abstract int getTargetCategoryCount();
}
