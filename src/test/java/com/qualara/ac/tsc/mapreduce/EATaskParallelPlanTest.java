/*
 * Checks that the parallel plan for exhaustive ARIMA splits one target's candidate models into
 * per-map model-id ranges. The mapper instruction streams are read back one by one into
 * UniMapInstruction objects, and their ranges must run on from model 0 with no gap or overlap
 * until all 105 models are covered.
 */
package com.qualara.ac.tsc.mapreduce;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;

import org.junit.Test;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.settings.ExhaustiveArimaType;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.TSModelType;

public class EATaskParallelPlanTest {

	@Test
	public void everyModelOfATargetFallsInARange() throws Exception {
		// one target, an exhaustive search over 105 models (sum of orders up to 13, no season)
		// and 4 maps: the ranges are cut every 26 models, and the last one reaches model 104
		ExpertSettings settings = new ExpertSettings();
		settings.setModelTypeList(Collections.singletonList(TSModelType.ExhaustiveArima));
		settings.setIsConsiderSeason(false);
		settings.setExhaustiveArimaType(ExhaustiveArimaType.MaxOrders);
		settings.setMaxOrderT1(13);
		settings.setDiffMinRangeList(Arrays.asList(0, 0));
		settings.setDiffMaxRangeList(Arrays.asList(0, 0));
		settings.setGlobalTargetList(new HashSet<FieldID>(Collections.singletonList(new FieldID(0))));
		EATaskParallelPlan plan = new EATaskParallelPlan(new MutableParameters(), null, settings, null);
		Properties props = new Properties();
		// Caps the maps at 4, so with cuts every 26 models the ranges are 0-25, 26-51, 52-77 and
		// 78-104.
		props.put("max.map.parallel.tasks", "4");
		plan.setProperties(props);

		int covered = 0;
		// Starting at -1 forces the first range to begin at model 0.
		int last = -1;
		for (InputStream in : plan.getMapperInstructions()._2) {
			UniMapInstruction ins = new UniMapInstruction();
			ins.readObject(new DataInputStream(in));
			int[] range = ins.getModelIdRang();
			assertEquals(last + 1, range[0]);
			// Ranges count inclusively at both ends, so the last one, 78-104, holds 27 models.
			covered += range[1] - range[0] + 1;
			last = range[1];
		}
		assertEquals(105, covered);
	}
}
