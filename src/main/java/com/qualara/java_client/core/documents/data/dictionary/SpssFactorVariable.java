package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable of a model dialog's list in its role as a factor (a categorical predictor): a copy of the variable with
 * all its settings, told apart from the other roles by its class.
 */
public class SpssFactorVariable extends SpssVariable
{
    public SpssFactorVariable(SpssVariable source)
    {
        // Shares the source's id, so an id lookup in a list finds the source.
        super(source);
    }
}
