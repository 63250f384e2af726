/*
 * Describes an inner join of two inputs for the analytic framework: input1, named from sources[1],
 * carries the regular data fields, and input2, named from sources[0], carries the geographic and
 * area fields. The constructor reads the parameters, picks the join key names for each side and
 * the output fields of each side according to the bundle type, then pairs the two key lists by
 * position into matching fields. For bundle types other than REGULAR, the new time index field is
 * appended to both key lists, so rows match on location and time; when no layout stream is named,
 * both sides use the same regular key names. Only sources, matching fields and output fields carry
 * data; stream and non-matching-source getters return null.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.settings.DataBundleType;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JoinMultiSourcePlan implements JoinExecutionPlan, IterationDataPointer {
    private Source[] sources = null;
    /**
     * Filled once by constructGeoKeys, one entry per position in the key lists.
     */
    private List<MatchingField> matchingFields = new ArrayList<MatchingField>();
    /**
     * Keyed by the prefixed input names; LinkedHashMap keeps input2 before input1 in iteration.
     */
    private Map<String, Collection<String>> outputFields = new LinkedHashMap<String, Collection<String>>();

    /**
     * Set only in the non-REGULAR branch, when no layout stream name is given.
     */
    private boolean isRegPointData = false;

    public JoinMultiSourcePlan(Parameters parameter, Source[] sources) {
        this.sources = sources;
        
        StemdpParamParser paramParser = new StemdpParamParser(parameter);

        List<String> regGeoKeys = null;
        List<String> layoutGeoKeys = null;

        Set<String> outputF1Set = new LinkedHashSet<String>();
        Set<String> outputF2Set = new LinkedHashSet<String>();

        // Both sources must be IterationSource instances and the array needs at least two entries;
        // note the reversed index, so sources[1] becomes input1.
        String input1 = "director.input." + ((IterationSource) this.sources[1]).get();
        String input2 = "director.input." + ((IterationSource) this.sources[0]).get();

        
        String bundleName = paramParser.getDataBundleType();
        String regularName = DataBundleType.REGULAR.name();
        if(bundleName.equals(regularName))
        {
            regGeoKeys = paramParser.getRegularGeoKeyNameList();
            layoutGeoKeys = paramParser.getLayoutGeoKeyList();
            for (String key : regGeoKeys)
            {
                outputF1Set.add(key);
            }
            String dateTimeField = paramParser.getNewTimeIndexFieldName();
            outputF1Set.add(dateTimeField);
            List<String> inputFields = paramParser.getRegularInputFields();
            
            for (String field : inputFields)
            {
                if(!field.isEmpty())
                {
                    outputF1Set.add(field);
                }
            }
            
            String target = paramParser.getRegularTargetFieldName();
            if(target != null && !target.isEmpty())
            {
                outputF1Set.add(target);
            }
            List<String> coordinates = paramParser.getNewCoordinatesFieldName();
            // Exactly two coordinate names are required; any other count falls back to the fixed
            // centroid names.
            if (coordinates != null && coordinates.size() == 2)
            {
                for (String elem : coordinates)
                {
                    outputF2Set.add(elem);
                }
            }
            else
            {
                // because we may need to draw the centroid location.
                String newCentroidLatitudeField = "centroidOutputDataModelLatitude";
                String newCentroidLongitudeField = "centroidOutputDataModelLongitude";

                outputF2Set.add(newCentroidLatitudeField);
                outputF2Set.add(newCentroidLongitudeField);
            }
            // The new area name wins; the regular area field is used only when no new name is set.
            String area = paramParser.getNewAreaFieldName();
            if (area != null && !area.isEmpty())
            {
                outputF2Set.add(area);
            }
            else
            {
                area = paramParser.getRegularAreaFieldName();
                if(area != null && !area.isEmpty())
                {
                    outputF2Set.add(area);   
                }
            }
            String geoIdName = paramParser.getLayoutGeoIdFieldName();
            // The geo id goes to input2 only when input1 does not already output it, so the column
            // is not requested from both sides.
            if (!outputF1Set.contains(geoIdName) && geoIdName != null &&
                !geoIdName.isEmpty())
            {
                outputF2Set.add(geoIdName);
            }
        }
        else // bundleCase
        {
            String layoutChannelName = paramParser.getLayoutDataStreamName();
            if (layoutChannelName == null || layoutChannelName.equals(""))
            {
                isRegPointData = true;
            }

            regGeoKeys = new ArrayList<String>();
            
            if( isRegPointData )
            {
                // Point data joins on the regular coordinate fields, falling back to the regular
                // geo keys when none are set.
                regGeoKeys = paramParser.getRegularCoordinatesNameList();
                
                // if regular has no coordinate geokey as the join fields
                if( regGeoKeys == null || regGeoKeys.isEmpty() )
                {
                    regGeoKeys = paramParser.getRegularGeoKeyNameList();
                }
            }
            else
            {
                regGeoKeys = paramParser.getRegularGeoKeyNameList();
            }

            for (String key : regGeoKeys)
            {
                outputF1Set.add(key);
            }

            layoutGeoKeys = new ArrayList<String>();
            
            if ( isRegPointData )
            {
                // Copies the names into the separate list, so appending the time field below adds
                // it once to each list rather than twice to a shared one.
                for(int i = 0; i < regGeoKeys.size(); i++)
                {
                    layoutGeoKeys.add(regGeoKeys.get(i));
                }
            }
            else
            {
                layoutGeoKeys = paramParser.getLayoutGeoKeyList();
            }

            String timeIndexField = paramParser.getNewTimeIndexFieldName();
            // Appended last on both sides, so positional pairing matches time with time.
            regGeoKeys.add(timeIndexField);
            layoutGeoKeys.add(timeIndexField);

            outputF1Set.add(timeIndexField);

            List<String> inputFields = paramParser.getRegularInputFieldNameList();
            
            for (String field : inputFields)
            {
                if(!field.isEmpty())
                {
                    outputF1Set.add(field);
                }
            }
            // Here the target comes from the new target name and goes to input2, unlike the
            // REGULAR branch.
            String target = paramParser.getNewTargetFieldName();
            if(target != null && !target.isEmpty())
            {
                outputF2Set.add(target);
            }

            String newXCoordName = "";
            String newYCoordName = "";

            // Point data has no layout geometry, so no coordinate output fields are added for it.
            if ( !isRegPointData ) {
                List<String> coordinates = paramParser.getNewCoordinatesFieldName();

                if (coordinates != null && coordinates.size() == 2)
                {
                    newXCoordName = coordinates.get(0);
                    newYCoordName = coordinates.get(1);
                }
                else
                {
                    // because we may need to draw the centroid location.
                    newXCoordName = "centroidOutputDataModelLatitude";
                    newYCoordName = "centroidOutputDataModelLongitude";
                }

                outputF2Set.add(newXCoordName);
                outputF2Set.add(newYCoordName);
            }

            String intensityMeasure = paramParser.getPointOccIntensityMeasure();
            String area = "";
            // For point data the area is the regular area field, replaced by the new area name
            // only when both are set. Example: regular "a" and new "b" give "b"; an empty regular
            // name leaves no area at all.
            if( isRegPointData)
            {
                area = paramParser.getRegularAreaFieldName();
                if (area != null && !area.equals(""))
                {
                    String areaName = paramParser.getNewAreaFieldName();
                    if(areaName != null && !areaName.equals(""))
                    {// if the areaName is not defined by the users, we need to use the default
                     // areaName
                        area = areaName;
                    }
                }
            }
            else{
                // For layout data the order is the new area name, then the layout area field,
                // then, only when the intensity measure is COUNT in any case, the fixed region
                // size name.
                area = paramParser.getNewAreaFieldName();
                if (area == null || area.equals(""))
                {   
                    area = paramParser.getLayoutAreaFieldName();
                    if ((area == null || area.equals(""))
                            && intensityMeasure.toUpperCase().equals("COUNT"))
                    {   
                        area = "outputDataModelRegionSize";
                    }
                }  
            }
            
            if(area != null && !area.equals(""))
            {
                outputF2Set.add(area);
            }
            
            if(!isRegPointData)
            {
                String geoIdName = paramParser.getLayoutGeoIdFieldName();
                if (!outputF1Set.contains(geoIdName) && geoIdName != null &&
                    !geoIdName.isEmpty())
                {
                    outputF2Set.add(geoIdName);
                }
            }

        }

        // Keys must match the source names used in the matching fields, both built from the same
        // input strings.
        this.outputFields.put(input2, outputF2Set);
        this.outputFields.put(input1, outputF1Set);

        // The regular keys form the left side on input1 and the layout keys the right side on
        // input2.
        this.constructGeoKeys(input1, input2, regGeoKeys, layoutGeoKeys);
    }

    @Override
    public Source[] readDataFromInputs() {
        return sources;
    }

    @Override
    public JoinType getJoinType() {
        return JoinType.Inner;
    }

    @Override
    public Collection<ExecutionStream> getMapStreams() {
        return null;
    }

    @Override
    public Collection<MatchingField> getMatchingFields() {
        return this.matchingFields;
    }

    @Override
    public Collection<String> getNonMatchingSources() {
        return null;
    }

    @Override
    public Map<String, Collection<String>> getOutputFields() {
        return this.outputFields;
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    @Override
    public boolean isLargeSet() {
        return true;
    }

    private void constructGeoKeys(final String input1, final String input2, List<String> geoKeys1,
            List<String> geoKeys2) {

        if (geoKeys1.size() != geoKeys2.size())
        { // should never happen
            throw new ACException(Messages.SETTING_GEOKEY_NUM_NOT_MATCH);
        }
        for (int i = 0; i < geoKeys1.size(); i++)
        {
            final String key1 = geoKeys1.get(i);
            final String key2 = geoKeys2.get(i);

            this.matchingFields.add(new MatchingField()
            {
                @Override
                public JoinField getLeftField() {
                    return new JoinField()
                    {
                        @Override
                        public String getFieldName() {
                            return key1;
                        }

                        @Override
                        public String getSourceName() {
                            return input1;
                        }
                    };
                }

                @Override
                public JoinField getRightField() {
                    return new JoinField()
                    {
                        @Override
                        public String getFieldName() {
                            return key2;
                        }

                        @Override
                        public String getSourceName() {
                            return input2;
                        }
                    };
                }
            });
        }
    }
}
