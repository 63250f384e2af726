/*
 * Describes an SVM data-parallel job to the framework. Each phase runs a single "svm" module
 * component, "svm_mapper" for map and "svm_reducer" for reduce, and both are given the same
 * parameters object from the constructor. The reducer hint is fixed at one, and no mapper hint is
 * given. The map and reduce capacities start at 1 and are only replaced when setProperties
 * supplies the matching keys. The optional mapper shared data is serialized on request through
 * ACMapReduceUtils.
 */
package com.qualara.ac.svm.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Implementation for the top-level SVM plan.
 * 
 */
public class SVMPlan
    implements DataParallelPlan, MapperSharedData, JobDimension, JobAware
{
    // Logger
    private static Logger log = Logger.getLogger( SVMPlan.class );

    /////////////////////////////////////////////////////////////////////////////
    // Members
    /////////////////////////////////////////////////////////////////////////////
    /** The properties. */
    protected Properties properties;

    /** The maximum map capacity for the job. */
    protected int        maxMapCapacity    = 1;
    /** The maximum reduce capacity for the job. */
    protected int        maxReduceCapacity = 1;

    /** The mutable parameters for the plan. */
    protected Parameters parameters;

    /**
     * Optional payload for the mappers; when null, getMapperSharedData returns null instead of
     * building a channel.
     */
    protected ACSerializable mapSharedData = null;


    /////////////////////////////////////////////////////////////////////////////
    // Methods
    /////////////////////////////////////////////////////////////////////////////

    public SVMPlan( MutableParameters pars, ACSerializable mapSharedData )
    {
        // The reference is stored, not copied, so later changes made through pars are seen by both
        // the map and reduce components.
        parameters = pars;
        this.mapSharedData = mapSharedData;
    }


    @Override
    public ExecutionStream getMapStream()
    {
        if ( log.isDebugEnabled() )
        {
            log.debug( "getMapStream" ); //$NON-NLS-1$
        }

        // The anonymous StreamComponent sets its inherited fields in an instance initializer.
        // SVMPlan.this.parameters is needed because the bare name would mean the component's own
        // field. The component's local id "0" is then linked to "application" by the
        // DataConnections.
        ExecutionStream stream = new ExecutionStream( "MAP", new Components( new StreamComponent[] { new StreamComponent() //$NON-NLS-1$
        {
            {
                id = "0"; //$NON-NLS-1$
                componentId = "svm_mapper"; //$NON-NLS-1$
                moduleId = "svm"; //$NON-NLS-1$
                parameters = SVMPlan.this.parameters;
            }
        } } ), new DataConnections().connect( "0", "application" ), null ); //$NON-NLS-1$ //$NON-NLS-2$
        return stream;
    }


    @Override
    public ExecutionStream getReduceStream()
    {
        if ( log.isDebugEnabled() )
        {
            log.debug( "getReduceStream" ); //$NON-NLS-1$
        }

        // This mirrors getMapStream and differs only in the stream name and in the "svm_reducer"
        // component id.
        ExecutionStream stream = new ExecutionStream(
                "REDUCE", //$NON-NLS-1$
                new Components( new StreamComponent[] { new StreamComponent()
                {
                    {
                        id = "0"; //$NON-NLS-1$
                        componentId = "svm_reducer"; //$NON-NLS-1$
                        moduleId = "svm"; //$NON-NLS-1$
                        parameters = SVMPlan.this.parameters;
                    }
                } } ), new DataConnections().connect( "0", "application" ), //$NON-NLS-1$ //$NON-NLS-2$
                null );
        return stream;
    }


    /**
     * A null result gives no mapper count hint, unlike the fixed reducer hint.
     */
    public Integer getNumMappersHint()
    {
        return null;
    }


    public Integer getNumReducersHint()
    {
        // Always one reducer
        return 1;
    }


    @Override
    public void setProperties( Properties props )
    {
        if ( log.isDebugEnabled() )
        {
            log.debug( "JobAware properties: " + props ); //$NON-NLS-1$
        }

        // The properties are stored even when null, and a null leaves both capacities at their
        // current values.
        this.properties = props;

        if ( properties != null )
        {
            String str;
            Object o;

            // Determine max map parallel tasks
            o = properties.get( "max.map.parallel.tasks" ); //$NON-NLS-1$
            if ( o != null )
            {
                str = o.toString();
                // The value is read with get() and converted through toString(), then parsed as a
                // decimal int; for example "4" becomes 4. A non-numeric value throws
                // NumberFormatException, and then the reduce key is never read.
                maxMapCapacity = new Integer( str );
            }

            // Determine max reduce parallel tasks
            o = properties.get( "max.reduce.parallel.tasks" ); //$NON-NLS-1$
            if ( o != null )
            {
                str = o.toString();
                maxReduceCapacity = new Integer( str );
            }

            if ( log.isDebugEnabled() )
            {
                log.debug( "Max map capacity: " + maxMapCapacity ); //$NON-NLS-1$
                log.debug( "Max reduce capacity: " + maxReduceCapacity ); //$NON-NLS-1$
            }
        }
    }


    /**
     * This is 1 unless setProperties found "max.map.parallel.tasks".
     */
    public int getMaxMapCapacity()
    {
        return maxMapCapacity;
    }


    public int getMaxReduceCapacity()
    {
        return maxReduceCapacity;
    }


    @Override
    public Tuple2<String, InputStream> getMapperSharedData()
    {
        // With no shared data, null is returned instead of a named channel.
        if ( mapSharedData == null )
            return null;

        // The channel name is paired with a stream built from mapSharedData.
        return ACMapReduceUtils.generateSharedData( "mapSharedDataChannel", mapSharedData ); //$NON-NLS-1$
    }


    @Override
    public ComponentId getMapperTargetComponent()
    {
        // A new ComponentId is built on each call. Its ids must stay in step with those set in
        // getMapStream.
        return new ComponentId()
        {

            @Override
            public String getModuleId()
            {
                return "svm"; //$NON-NLS-1$
            }


            @Override
            public String getComponentId()
            {
                return "svm_mapper"; //$NON-NLS-1$
            }

        };
    }


    /**
     * Its ids must match those set in getReduceStream.
     */
    public ComponentId getReducerTargetComponent()
    {
        return new ComponentId()
        {

            @Override
            public String getModuleId()
            {
                return "svm"; //$NON-NLS-1$
            }


            @Override
            public String getComponentId()
            {
                return "svm_reducer"; //$NON-NLS-1$
            }

        };
    }

}
