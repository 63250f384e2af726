package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.MutableParameters;
import com.qualara.ac.smartreports.base.SRUtility;
import com.qualara.ac.smartreports.settings.FieldSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Plan of the SmartReports job.
 *  Identifies the mapper and reducer to be run, the shared data of both
 *  and the number of reduce tasks.
 */
public class SRPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware
{
	private static Logger log = LogManager.getLogger(MultiKeyMapper.class);
	
	private MutableParameters parameters = null;	
	private VarList varList = null;
	private boolean isIncludeOneWay = true;
	private ACSerializable mapSharedData = null;
    private ACSerializable redSharedData = null;

    Properties properties = null;
    
    private String mapperID = null;
    private String reducerID = null;
    		
	public SRPlan(MutableParameters pars, VarList varList, boolean isIncludeOneWay, ACSerializable mapSharedData, ACSerializable redSharedData,
						String mapperID, String reducerID)
	{
		this.parameters =pars;
		this.varList = varList;
		this.isIncludeOneWay = isIncludeOneWay;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
		this.mapperID = mapperID;
		this.reducerID = reducerID;
	}

	public SRPlan(MutableParameters pars, VarList varList, boolean isIncludeOneWay, ACSerializable mapSharedData, ACSerializable redSharedData)
	{
		this.parameters =pars;
		this.varList = varList;
		this.isIncludeOneWay = isIncludeOneWay;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
		this.mapperID = "smartreports_mapper";
		this.reducerID = "smartreports_reducer";
	}
    
    // Returns an Execution Stream containing only the Mapper
    @Override
    public ExecutionStream getMapStream()
    {
        // The anonymous subclass sets the component fields in an instance initializer. mapperID
        // is also the id that getMapperTargetComponent returns.
        return new ExecutionStream(
            new Components(new StreamComponent()
            {
                {
                    id = "0";
                    //id for mapper component
                    componentId = SRPlan.this.mapperID;
                    //mapper module id
                    moduleId = "smartreports";
                    // same parameters are shared for both the Mapper and the Reducer
                    parameters = SRPlan.this.parameters;
                }
            }),
            
            new DataConnections()
                .connect("0", "application"),
            
            null
        );
    }
    
    // Returns an Execution Stream containing only the Reducer
    @Override
    public ExecutionStream getReduceStream()
    {
        return new ExecutionStream(
            new Components(new StreamComponent()
            {
                {
                    id = "0";
                    //id for reducer component
                    componentId = SRPlan.this.reducerID;
                    //reducer module id
                    moduleId = "smartreports";
                    // same parameters are shared for both the Mapper and the Reducer
                    parameters = SRPlan.this.parameters;
                }
            }),
            
            new DataConnections()
                .connect("0", "application"),
            
            null
        );
    }

    /** Create a name and input stream pair containing the serialized data */
    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data)
    {
    	ByteArrayOutputStream outStream = new ByteArrayOutputStream();
    	DataOutput dataOutput = new DataOutputStream(outStream);
    	
    	try {
			data.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
        ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
        return new Tuple2<String, InputStream>(name, inStream);
    }

    
    public Integer getNumMappersHint()
    {
        // no hint: let the framework decide the number of mappers
        return null;
    }
    
    /**
     * Sets the number of reducers to one task per input field (when one-way tests are included)
     * plus one per predictor pair in use. The property max.reduce.parallel.tasks caps this. For
     * example, 5 inputs and 10 pairs with a cap of 8 give 8. The result is never below 1.
     */
    public Integer getNumReducersHint()
    {
    	int maxReduceCapacity = 0;
    	if(isIncludeOneWay){
    		FieldSettings fieldSettings = new FieldSettings ();
    		// readout the parameters and valid them
    		fieldSettings.parseAndValidateParameters(parameters, varList);
    		maxReduceCapacity += fieldSettings.getInputIndexList().size();    	
    	}

    	// mapSharedData must be a PredictorPairs; any other object throws ClassCastException here.
    	PredictorPairs predictorPairs = (PredictorPairs)mapSharedData;
    	if(predictorPairs.isUsed()){
    		maxReduceCapacity += predictorPairs.getPredictorInds().size();
    	}
    	
		// Properties are read only if setProperties was called before this method.
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.reduce.parallel.tasks", properties);
			if (value != null) {
				// get the max reduce capacity from properties
				int reduceCapacity = value.intValue();
				log.debug("Max reduce capacity: " + reduceCapacity);
				if (maxReduceCapacity > reduceCapacity) {
					// the max reduce capacity is the upper bound of number of reduce tasks.
					maxReduceCapacity = reduceCapacity;
				}
			}
		}
    	
    	if(maxReduceCapacity == 0)
			maxReduceCapacity = 1;
    	
    	if (log.isDebugEnabled())
		{
			log.debug("Reduce counts:" + maxReduceCapacity);
		}
    	return maxReduceCapacity;
    }
    
    @Override
    public void setProperties(Properties props)
    {
        // saved for later reference
    	properties = props;
    	
    	if (log.isDebugEnabled())
        {
            log.debug("set properties:" + props);
        }    
    }
    
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {		
		return SRUtility.generateSharedData("redSharedDataChannel", redSharedData);
	}

	@Override
	public ComponentId getReducerTargetComponent() {
	    return new ComponentId () {
            @Override
            public String getModuleId()
                { return "smartreports"; }
            
            @Override
            public String getComponentId()
                { return SRPlan.this.reducerID; }		    	
		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return SRUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId () {
            @Override
            public String getModuleId()
                { return "smartreports"; }
            
            @Override
            public String getComponentId()
                { return SRPlan.this.mapperID; }		    	
		};		
	}
}
