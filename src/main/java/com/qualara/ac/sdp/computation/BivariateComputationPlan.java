/*
 * Describes one bivariate map/reduce job: it names the mapper and reducer components of module sdp
 * and gives each phase its own serialized shared-data payload. The parameters and the two
 * component names go to SDPPlan, while the two payloads are held here and attached to named
 * channels when requested.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPPlan;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class BivariateComputationPlan extends SDPPlan implements ReducerSharedData, MapperSharedData {
    private ACSerializable redSharedData;
    private ACSerializable mapSharedData;
    
    @Override
    public ComponentId getReducerTargetComponent() {
        // Builds a new anonymous ComponentId on each call; its component id is the same string the
        // constructor passes to SDPPlan as the reducer name.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "sdp";
            }

            @Override
            public String getComponentId() {
                return "ra_reducer";
            }            
        };
    }
    
    
    
    /**
     * The payloads are stored as given and are serialized only when the shared-data getters are
     * called.
     */
    public BivariateComputationPlan(MutableParameters pars, ACSerializable mapSharedData, ACSerializable redSharedData) {
        super(pars, "ra_mapper", "ra_reducer");
    	this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // Pairs the channel name redSharedDataChannel with the reducer payload through
        // ACMapReduceUtils.generateSharedData; the mapper getter uses a different channel name, so
        // the two payloads stay apart.
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            
            @Override
            public String getModuleId() {
                return "sdp";
            }
            
            @Override
            public String getComponentId() {
                return "ra_mapper";
            }
        };
    }    
}
