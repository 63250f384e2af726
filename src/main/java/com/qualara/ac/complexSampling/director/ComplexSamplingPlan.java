/*
 * Describes a one-stage map/reduce job to the framework. Each phase runs a single complexSampling
 * component, "mapper" or "reducer", and both get the same parameters from the shared settings.
 * Records are grouped and sorted on the stratum key fields in ascending order. The secondary sort
 * then orders records within a key on the extra fields that MapperRecordUtilities puts at the
 * front of each mapper output record.
 */
package com.qualara.ac.complexSampling.director;

import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.Field;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashSet;
import java.util.Set;

public class ComplexSamplingPlan implements DataParallelPlan, JobDimension, SortSpec {
    private ComplexSamplingSettings settings;

    public ComplexSamplingPlan(ComplexSamplingSettings settings) {
        this.settings = settings;
    }

    @Override
    public ExecutionStream getMapStream() {
        // One component with local id "0" (the mapper), wired to the "application" connection, so
        // its output goes straight to the framework.
        return new ExecutionStream(new Components(new StreamComponent() {
            {
                id = "0";
                componentId = "mapper";
                moduleId = "complexSampling";
                parameters = settings.getParameters();
            }
        }), new DataConnections().connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        // Same layout as the map stream, but with the reducer component.
        return new ExecutionStream(new Components(new StreamComponent() {
            {
                id = "0";
                componentId = "reducer";
                moduleId = "complexSampling";
                parameters = settings.getParameters();
            }
        }), new DataConnections().connect("0", "application"), null);
    }

    /**
     * Null gives no mapper count hint; the same goes for the reducer hint below.
     */
    @Override
    public Integer getNumMappersHint() {
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        return null;
    }

    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        // LinkedHashSet keeps insertion order, so the key fields sort with the priority they have
        // in getKeyFields.
        Set<Tuple2<String, Direction>> sortFields = new LinkedHashSet<Tuple2<String, Direction>>();

        for (Field keyField : settings.getKeyFields().getFields()) {
            sortFields.add(new Tuple2<String, Direction>(keyField.getName(), SortSpec.Direction.ASC));
        }

        return sortFields;
    }

    @Override
    public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
        // The fields added here must match the extra fields in
        // MapperRecordUtilities.getOutputDataModel; both depend on the same two settings.
        Set<Tuple2<String, Direction>> sortFields = new LinkedHashSet<Tuple2<String, Direction>>();

        // Only when no record count is given do mappers emit stratum summary records, with type 0,
        // besides data records with type 1. Sorting ascending puts a key's summary records ahead
        // of its data records.
        if (!settings.hasRecordCount()) {
            sortFields.add(new Tuple2<String, Direction>("__record_type__",
                    SortSpec.Direction.ASC));
        }

        // In repeatable mode, data within a key is ordered by split, then by record id inside the
        // split, so the reducer sees the same order from run to run.
        if (settings.isRepeatable()) {
            sortFields.add(new Tuple2<String, Direction>("__split_id__",
                    SortSpec.Direction.ASC));
            sortFields.add(new Tuple2<String, Direction>("__record_id__",
                    SortSpec.Direction.ASC));
        }

        return sortFields;
    }

}
