/*
 * Reads the STP score options and turns them into ordered sort specifications. Two static helpers
 * read the future time step count and the confidence level from any parameter set, and fall back
 * to defaults when a key is absent. parseParameters keeps the var list and parameters and reads
 * the two boolean flags, while the time index and locations come from setters. The primary and
 * secondary sort getters choose between the time index and the locations by the first-sort flag,
 * so with the same flag they return complementary sets. Both setters should run before either
 * getter.
 */
package com.qualara.ac.stpscore.parameters;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec.Direction;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class STPScoreSettings 
{
    private VarList varList = null;

    private MutableParameters parameters = null;
    
    private boolean isDumpSplitData = false;

    private boolean firstSortTimeIndex = false;

    private String timeIndex = "";

    private List<String> locations = null;

    private Set<Tuple2<String, Direction>> sortingFields = null;

    private Set<Tuple2<String, Direction>> secondarySortingFields = null;
    
    public static int getFutureTimeSteps(Parameters parameters)
    {
        // When the parameter is absent the result is Integer.MAX_VALUE, the same default that
        // STPScoreSupportedParameters declares.
        int futureTimeSteps = Integer.MAX_VALUE;
        ParamParser parser = ParamParser.getParser(parameters);
        if (parser.hasParam(STPScoreParameterNames.FUTURE_TIMESTEPS))
        {
            futureTimeSteps = parser.getInt(STPScoreParameterNames.FUTURE_TIMESTEPS);
        }
        return futureTimeSteps;
    }

    public static double getConfidenceLevel(Parameters parameters)
    {
        double confidenceLevel = 0.05;
        ParamParser parser = ParamParser.getParser(parameters);
        if (parser.hasParam(STPScoreParameterNames.CONFIDENCE_LEVEL))
        {
            // The parameter is a percentage and is turned into the remaining fraction: 95 gives
            // (100 - 95) / 100 = 0.05, the same value as the default used when it is absent.
            confidenceLevel = (100.0 - parser.getDouble(STPScoreParameterNames.CONFIDENCE_LEVEL)) / 100.0;
        }
        return confidenceLevel;
    }

    public STPScoreSettings()
    {

    }

    public void parseParameters(MutableParameters parameters, VarList varList)
    {
        this.varList = varList;
        this.parameters = parameters;
        ParamParser parser = ParamParser.getParser(parameters);
        try
        {
            // Each flag is overwritten only when its key is present, so an absent key keeps the
            // current value, which is false unless it was set earlier.
            if (parser.hasParam(STPScoreParameterNames.FIRST_SORTING_TIMEINDEX))
            {
                firstSortTimeIndex = parser.getBool(STPScoreParameterNames.FIRST_SORTING_TIMEINDEX);
            }

            if (parser.hasParam(STPScoreParameterNames.DUMP_SPLIT_DATA))
            {
                isDumpSplitData = parser.getBool(STPScoreParameterNames.DUMP_SPLIT_DATA);
            }
        }
        catch (ACException e)
        {
            throw e;
        }

    }

    public VarList getVarList()
    {
        return varList;
    }

    public MutableParameters getParameters()
    {
        return parameters;
    }

    public boolean isDumpSplitData()
    {
        return isDumpSplitData;
    }
    
    public boolean isFirstSortingTimeIndex()
    {
        return firstSortTimeIndex;
    }

    public void setFirstSortTimeIndex(boolean firstSortTimeIndex)
    {
        this.firstSortTimeIndex = firstSortTimeIndex;
    }

    public String getTimeIndex()
    {
        return timeIndex;
    }

    public void setTimeIndex(String timeIndex)
    {
        this.timeIndex = timeIndex;
    }

    public List<String> getLocations()
    {
        return locations;
    }

    public void setLocations(List<String> locations)
    {
        this.locations = locations;
    }

    /**
     * Pairs every field with the same direction in list order, and the LinkedHashSet keeps that
     * order for the sort. A null list gives null rather than an empty set.
     */
    protected Set<Tuple2<String, Direction>> fillSortingFields(List<String> fields, boolean ascending)
    {
        Set<Tuple2<String, Direction>> sortingfields = null;
        if (fields != null)
        {
            sortingfields = new LinkedHashSet<Tuple2<String, Direction>>(fields.size());
            for (String field : fields)
            {
                if (ascending)
                {
                    sortingfields.add(new Tuple2<String, Direction>(field, Direction.ASC));
                }
                else
                {
                    sortingfields.add(new Tuple2<String, Direction>(field, Direction.DESC));
                }
            }
        }
        return sortingfields;
    }

    /**
     * With the flag set the result holds only the time index; otherwise it holds the locations in
     * order. Example: timeIndex t, locations [a, b], flag false, ascending true gives (a, ASC),
     * (b, ASC). Null locations in that branch give null. The result is also kept in a field for
     * toString.
     */
    public Set<Tuple2<String, Direction>> getSortingFields(boolean ascending)
    {
        List<String> fields = null;
        if (firstSortTimeIndex)
        {
            fields = new ArrayList<String>();
            fields.add(timeIndex);
        }
        else
        {
            fields = locations;
        }
        sortingFields = fillSortingFields(fields, ascending);

        return sortingFields;
    }

    /**
     * Mirror of getSortingFields: for the example above it gives (t, ASC), and with the flag set
     * it gives the locations, or null if none were set.
     */
    public Set<Tuple2<String, Direction>> getSecondarySortingFields(boolean ascending)
    {
        List<String> fields = null;
        if (firstSortTimeIndex)
        {
            fields = locations;
        }
        else
        {
            fields = new ArrayList<String>();
            fields.add(timeIndex);
        }

        secondarySortingFields = fillSortingFields(fields, ascending);
        return secondarySortingFields;
    }

    @Override
    public String toString()
    {
        // The sort sets shown are those from the last getter calls and are null before them; the
        // var list is left out.
        return "STPScoreSettings [parameters=" + parameters + ", isDumpSplitData="
                + isDumpSplitData + ", firstSortTimeIndex=" + firstSortTimeIndex + ", timeIndex=" 
                + timeIndex + ", locations=" + locations + ", sortingFields=" + sortingFields 
                + ", secondarySortingFields=" + secondarySortingFields + "]";
    }

}
