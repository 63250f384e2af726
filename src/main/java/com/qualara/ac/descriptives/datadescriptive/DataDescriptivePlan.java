/*
 * Describes a distributed descriptives job by naming the mapper and reducer components it targets
 * in the "descriptives" module. It also hands each side its own shared-data object under a fixed
 * channel name. The constructor passes the parameters to DEPlan and keeps both shared-data
 * objects, and the two shared-data getters later convert them through
 * DEUtility.generateSharedData.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.DEPlan;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class DataDescriptivePlan extends DEPlan implements MapperSharedData, ReducerSharedData {
    private ACSerializable mapSharedData;
    private ACSerializable redSharedData;

    @Override
    public ComponentId getReducerTargetComponent() {
        // A new anonymous ComponentId is built on each call, pairing the module id with the
        // reducer component id.
        return new ComponentId() {
            public String getModuleId() {
                return "descriptives";
            }

            public String getComponentId() {
                return "descriptives_reducer";
            }
        };
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            public String getModuleId() {
                return "descriptives";
            }

            public String getComponentId() {
                return "descriptives_mapper";
            }
        };
    }

    /**
     * The constructor only stores the references; conversion to a stream happens in the getters
     * below.
     */
    public DataDescriptivePlan(final MutableParameters pars,
            final ACSerializable mapSharedData, final ACSerializable redSharedData) {
        super(pars);
        this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // The channel name keeps the reducer's data apart from the mapper's, which is passed under
        // mapSharedDataChannel.
        return DEUtility.generateSharedData("redSharedDataChannel", this.redSharedData);
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return DEUtility.generateSharedData("mapSharedDataChannel", this.mapSharedData);
    }
}
