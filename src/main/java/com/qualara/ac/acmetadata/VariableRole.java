/*
 * Names the part a field plays in an analysis, such as input, target or a weight, and converts
 * each role to and from the text used in Variable's stream format.
 */
package com.qualara.ac.acmetadata;

public enum VariableRole
{
    Unknown,
    None,
    Input,
    Target,
    Partition,
    Split,
    FrequencyWeight,
    AnalysisWeight,
    RecordId,
    RegressionWeight;

    @Override
    public String toString()
    {
        switch ( this )
        {
            case None :
                return "none";
            case Input :
                return "input";
            case Target :
                return "target";
            case Partition :
                return "partition";
            // Stored as "freqWeight" rather than the constant name, and fromString expects exactly
            // that text.
            case FrequencyWeight :
                return "freqWeight";
            case AnalysisWeight:
                return "analysisWeight";
            case RecordId:
            	return  "recordId";
            case Split:
            	return "split";
            case RegressionWeight:
            	return "regressionWeight";
            default :
                return "unknown";
        }
    }

    /**
     * Inverse of toString for every constant, so toString followed by fromString returns the same
     * role.
     */
    public static VariableRole fromString(final String value )
    {
        // Any unlisted text, including "unknown", leaves the default Unknown. The match is
        // case-sensitive, so "Input" also gives Unknown, and null throws NullPointerException.
        VariableRole role = Unknown;

        if( value.equals( "none" ) )
        {
            role = None;
        }
        else if( value.equals( "input" ) )
        {
            role = Input;
        }
        else if( value.equals( "target" ) )
        {
            role = Target;
        }
        else if( value.equals( "partition" ) )
        {
            role = Partition;
        }
        else if ( value.equals( "split" ) )
        {
        	role = Split;
        }
        else if( value.equals( "freqWeight" ) )
        {
            role = FrequencyWeight;
        }
        else if( value.equals("analysisWeight") )
        {
        	role = AnalysisWeight;
        }
        else if ( value.equals("recordId") )
        {
        	role = RecordId;
        }
        else if ( value.equals("regressionWeight") )
        {
        	role = RegressionWeight;
        }
        return role;
    }
}
