/*
 * Builds the block PSM execution code for a model-building local execution with an empty JObject
 * configuration. It then checks that the sampling component at the front of the base
 * model-building execution carries the same validation and holdout sizes that the returned
 * PsmExecution reports.
 */
package com.qualara.ae.mapreduce.psm.aslfuncs;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;

import org.junit.Test;

/**
 * The block PSM execution code: a sampling component goes before the model building component.
 */
public class BlockPsmExecutionCodeBuilderTest {

    @Test
    public void samplerGetsTheSampleSizesOfThePsmExecution() {
        LocalExecution modelBuilding = new LocalExecution(new ComponentCode(new StreamComponent() {
            {
                componentId = "modelBuilder";
                moduleId = "modelBuilder";
            }
        }));
        // no validation or holdout size is set
        PsmExecution psm = (PsmExecution) new BlockPsmExecutionCodeBuilder().getExecutionCode(new JObject(), modelBuilding);

        // iterator().next() takes only the first component; if the builder placed the sampler
        // anywhere else, this would read the model builder's parameters instead.
        Parameters sampling = psm.getBaseModelBuildingExecution().getComponents().iterator().next().getComponent().getParameters();
        // The expected values come from the PsmExecution's own getters, so the test holds for
        // whatever default sizes it uses; the IntParamValue is widened with longValue to compare
        // as long.
        assertEquals(psm.getValidationSampleSize(), sampling.getValueOf("validationDataSize", IntParamValue.class).getValue().longValue());
        assertEquals(psm.getHoldoutSampleSize(), sampling.getValueOf("holdoutDataSize", IntParamValue.class).getValue().longValue());
    }
}
