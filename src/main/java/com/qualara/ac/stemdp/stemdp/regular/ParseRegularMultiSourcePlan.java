/*
 * Defines a data-parallel plan whose map stream runs the stemdp regular_mapper component on the
 * regular data stream and whose reduce stream runs regular_reducer, both with the same raw
 * parameters. The reducer count is the smaller of the number of geo keys in the shared
 * RangeTimeFieldResult (at least 1) and the maximum reduce capacity read from job properties.
 * Records are sorted ascending by coordinate or geo key fields, with a secondary ascending sort on
 * the new time index field. generateSharedData serializes a shared object into an in-memory stream
 * paired with a name.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParseRegularMultiSourcePlan implements DataParallelPlan, JobDimension, SortSpec, IterationDataPointer,
        JobAware {

    private static final Logger log = LogManager.getLogger(ParseRegularMultiSourcePlan.class);

    /**
     * Job properties. The values of "max.map.parallel.tasks" and "max.reduce.parallel.tasks" are read from them
     * as the maximum map and reduce capacities.
     */
    protected Properties properties;

    /**
     * Default to 1 until setProperties supplies values from the job properties.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;

    /**
     * Passed unchanged to both the mapper and the reducer components.
     */
    protected Parameters rawParameters;

    /**
     * Name of the field used for the secondary ascending sort.
     */
    private String newTimeIndexField;
    private StemdpParamParser paramParser;
    private Source[] sources;
    /**
     * Never below 1; raised to the number of geo keys in the shared data when that is larger.
     */
    private int geoSize = 1;


    /**
     * A non-null sharedData must be a RangeTimeFieldResult or the cast fails. An empty geo key set
     * leaves geoSize at 1, and a set of 12 keys makes it 12.
     */
    public ParseRegularMultiSourcePlan(StemdpParamParser parser, Parameters parameters, Source[] sources, ACSerializable sharedData) {
        this.rawParameters = parameters;
        this.paramParser = parser;
        this.sources = sources;
        if(sharedData != null){
            RangeTimeFieldResult rangeResult = (RangeTimeFieldResult) sharedData;
            int size = rangeResult.getGeoKeySet().size();
            if(size > geoSize){
                geoSize = size;
            }
        }
        
        this.newTimeIndexField = paramParser.getNewTimeIndexFieldName();
    }

    @Override
    public ExecutionStream getMapStream() {
        // The map stream is named after the regular data stream, while the reduce stream below
        // uses the fixed name "stemdp".
        String streamName = paramParser.getRegularDataStreamName();
        
        return new ExecutionStream(streamName, new Components(new StreamComponent() {
            {
                // A single component with id "0" whose output is connected to "application".
                id = "0";
                componentId = "regular_mapper";
                moduleId = "stemdp";
                parameters = rawParameters;
            }
        }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        return new ExecutionStream("stemdp", new Components(new StreamComponent() {
            {
                id = "0";
                componentId = "regular_reducer";
                moduleId = "stemdp";
                parameters = rawParameters;
            }
        }), new DataConnections().connect("0", "application"), null);
    }
    
    @Override
	public Integer getNumMappersHint() {
		return null;
	}

    @Override
    public Integer getNumReducersHint() {
        // Takes the smaller value: geoSize 12 with capacity 4 gives 4, and geoSize 3 with capacity
        // 8 gives 3. Without properties, both are 1, so the result is 1.
        log.info("maxReduceCapacity = " + maxReduceCapacity + "; geoSize = " + geoSize);
        if(geoSize > maxReduceCapacity)
            return maxReduceCapacity;
        return geoSize;  
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
        Set<Tuple2<String, Direction>> set = new LinkedHashSet<>(1);
        set.add(new Tuple2<>(newTimeIndexField, SortSpec.Direction.ASC));
        return set;
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
        List<String> sortFields = new ArrayList<>();
        // Layout data, or non-bundled data, selects keys by layout name below; bundled data
        // without layout must have coordinates, or SETTING_COORDINATE_TYPE_MISMATCH is thrown.
        if (paramParser.getRegHasLayoutData() || !paramParser.isRegularDataBundle()) {
            String layoutName = paramParser.getLayoutDataStreamName();
            // no layout data: use coordinates as keys, falling back to geo keys
            if (layoutName == null || layoutName.equals("")) {
                List<String> coordinates = paramParser.getRegularCoordinatesNameList();
                if (coordinates!=null&&!coordinates.isEmpty()) {
                    for (String key : coordinates) {
                        sortFields.add(key);
                    }
                } else {
                    // Neither coordinates nor geo keys are configured, so there is nothing to sort
                    // on and SETTING_NO_GEO_KEY_IN_REGULAR_DATA is thrown.
                    List<String> geoKeyList = paramParser.getRegularGeoKeyNameList();
                    if (geoKeyList == null || geoKeyList.size() == 0) {
                        throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_REGULAR_DATA);
                    }
                    for (String key : geoKeyList) {
                        sortFields.add(key);
                    }
                }
            } else {
                // use Geokeys to sort the records
                List<String> geoKeyList = paramParser.getRegularGeoKeyNameList();
                if (geoKeyList == null || geoKeyList.size() == 0) {
                    throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_REGULAR_DATA);
                }
                for (String key : geoKeyList) {
                    sortFields.add(key);
                }
            }
        } else {
            List<String> coordinates = paramParser.getRegularCoordinatesNameList();
            if (coordinates!=null && !coordinates.isEmpty()) {
                for (String key : coordinates) {
                    sortFields.add(key);
                }
            } else {
                throw new ACException(Messages.SETTING_COORDINATE_TYPE_MISMATCH);
            }
        }
         
        // LinkedHashSet keeps the configured key order as the sort priority and drops repeated
        // names.
        Set<Tuple2<String, SortSpec.Direction>> set = new LinkedHashSet<>(sortFields.size());
        for(String name : sortFields) {
            set.add(new Tuple2<>(name, SortSpec.Direction.ASC));
        }
        return set;
    }

    @Override
    public Source[] readDataFromInputs() {
        return sources;
    }
    
    
    /**
     * Returns null for null data; otherwise the whole object is buffered in memory and exposed as
     * a fresh input stream. An IOException while writing becomes SERIALIZATION_ERROR.
     */
    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			if(data == null)
				return null;
			data.writeObject(dataOutput);
		} catch( IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}
			
		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<String, InputStream>(name, inStream);
	}

    @Override
    public void setProperties(Properties props) {
        this.properties = props;
        
        // Null properties leave both capacities at their defaults, and a missing or unparsed key
        // keeps the current value.
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value;
            }

            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
        }
    }
}
