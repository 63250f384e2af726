/*
 * Sets up a map/reduce job as two one-component streams, "pdf_map" and "pdf_reduce" under module
 * "lta", which both receive the same Parameters. Each shared-data object is serialized through
 * ACMapReduceUtils onto its own named channel. Each channel is aimed at the component whose id
 * matches the one used in its stream. The Properties given to setProperties are logged and stored.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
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
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {
    private static final Logger log = LogManager.getLogger(PDFPlan.class);

    Properties properties = null;
    private Parameters parameters;
    /**
     * Payload for the map side, sent on "mapSharedDataChannel" to pdf_map; reduceData goes the
     * same way on "redSharedDataChannel" to pdf_reduce.
     */
    protected ACSerializable mapData = null;
    protected ACSerializable reduceData = null;
    private MapReduceJob mrJob;

    /**
     * mrJob must be non-null, because its name() is logged before anything is stored. The
     * shared-data objects are kept as given and only serialized when the getters are called.
     */
    public PDFPlan(MapReduceJob mrJob, Parameters parameters, ACSerializable mapShareData, ACSerializable redShareData){
        log.info("mrJob:" + mrJob.name());
        setMrJob(mrJob);
        this.parameters = parameters;
        this.mapData = mapShareData;
        this.reduceData = redShareData;
    }

    public MapReduceJob getMrJob() {
        return mrJob;
    }

    public void setMrJob(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public ExecutionStream getMapStream() {
        // Double-brace initialization builds an anonymous StreamComponent subclass whose
        // initializer sets the inherited fields. PDFPlan.this is needed because the component's
        // own parameters field hides the plan's field. Component "0" is connected to
        // "application".
        return new ExecutionStream(new Components(new StreamComponent() {{
            id = "0";
            componentId = "pdf_map";
            moduleId = "lta";
            parameters = PDFPlan.this.parameters;
        }}), new DataConnections().connect("0",
                "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        return new ExecutionStream(new Components(new StreamComponent() {
            {
                id = "0";
                // This id and module must stay equal to those returned by
                // getReducerTargetComponent, or the shared data would be aimed at a different
                // component.
                componentId = "pdf_reduce";
                moduleId = "lta";
                parameters = PDFPlan.this.parameters;
            }
        }), new DataConnections().connect("0", "application"),
                null);
    }

    @Override
    public void setProperties(Properties properties) {
        log.info("Properties:" + properties);
        this.properties = properties;
    }

    /**
     * Both hints return null, so the plan offers no mapper or reducer count.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", reduceData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        // A fresh anonymous ComponentId is returned on each call, with the same fixed values every
        // time.
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "lta";
            }

            @Override
            public String getComponentId() {
                return "pdf_reduce";
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "lta";
            }

            @Override
            public String getComponentId() {
                // Must match the componentId set in getMapStream.
                return "pdf_map";
            }
        };
    }
}
