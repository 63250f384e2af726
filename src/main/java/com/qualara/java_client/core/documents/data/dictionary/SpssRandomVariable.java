package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable of a model dialog's list in its role as a random effect: a copy of the variable with
 * all its settings, told apart from the other roles by its class.
 */
public class SpssRandomVariable extends SpssVariable
{
    public SpssRandomVariable(SpssVariable source)
    {
        // Keeps the source's id, so id lookups still find the source.
        super(source);
    }
}
