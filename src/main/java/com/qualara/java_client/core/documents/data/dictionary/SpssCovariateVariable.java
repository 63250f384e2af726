package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable of a model dialog's list in its role as a covariate (a scale predictor): a copy of the variable with
 * all its settings, told apart from the other roles by its class.
 */
public class SpssCovariateVariable extends SpssVariable
{
    public SpssCovariateVariable(SpssVariable source)
    {
        // Keeps the source's id too, so lookups by id find the source.
        super(source);
    }
}
