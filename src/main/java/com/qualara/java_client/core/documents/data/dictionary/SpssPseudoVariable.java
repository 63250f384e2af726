package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable that the views show but the data set does not hold: one made to carry a set's own
 * value labels, or one that stands for something else in a variable list. The charts' template
 * source lets it through whatever the variable sets in use.
 */
public class SpssPseudoVariable extends SpssVariable
{
    public SpssPseudoVariable()
    {
        // New-variable defaults, with its own id rather than any data set variable's.
        super();
    }
}
