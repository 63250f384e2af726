/*
 * Builds forecast plans from chosen lists of model entries and reads back what they hand the job:
 * the serialized map instructions, one stream a mapper, or the mappers' shared data with its
 * key-to-targets map. The assertions fix how the TCM and AR entries are spread over the tasks.
 */
package com.qualara.ac.tcm.score.mr;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/**
 * The single-step forecast plan spreads the AR model entries over the mappers of the TCM model entries, and gives
 * them a mapper of their own when there are no TCM entries; the data-parallel plans group the entries by the job
 * capacities and spread the AR entries over the reducers.
 */
public class ForecastMRPlanTest {

	private static List<List<String>> entries(List<String> tcm, List<String> ar) throws Exception {
		TCMScoreSettings settings = new TCMScoreSettings();
		// one TCM entry a mapper
		settings.setMapMaxForecastModels(1);
		List<List<String>> result = new ArrayList<>();
		// Each stream of the instructions' second part is one mapper's MapInstruction, read back
		// in order, so the result's index is the mapper's index; the entry split needs none of the
		// nulls.
		for (InputStream in : new ForecastMRPlan(null, settings, tcm, ar, null, null).getMapperInstructions()._2()) {
			result.add(new MapInstruction().readObject(new DataInputStream(in)).getEntryList());
		}
		return result;
	}

	@Test
	public void spreadsTheARModelsOverTheMappers() throws Exception {
		// Three TCM entries at one a mapper give three mappers; the four AR entries fill the first
		// two mappers two each, and the third keeps only its TCM entry.
		assertEquals(Arrays.asList(Arrays.asList("0.xml", "3.xml", "4.xml"), Arrays.asList("1.xml", "5.xml", "6.xml"),
				Arrays.asList("2.xml")),
				entries(Arrays.asList("0.xml", "1.xml", "2.xml"), Arrays.asList("3.xml", "4.xml", "5.xml", "6.xml")));
	}

	/**
	 * The timeout makes a run that never ends fail the test instead of stalling it.
	 */
	@Test(timeout = 10000)
	public void givesTheARModelsAMapperWhenThereAreNoTCMModels() throws Exception {
		assertEquals(Arrays.asList(Arrays.asList("0.xml", "1.xml")),
				entries(Collections.<String>emptyList(), Arrays.asList("0.xml", "1.xml")));
	}

	private static Map<String, List<String>> groups(TCMScoreDataParallePlan plan) throws Exception {
		Properties props = new Properties();
		props.setProperty("max.map.parallel.tasks", "3");
		props.setProperty("max.reduce.parallel.tasks", "2");
		// The capacities must be set before the shared data is asked for: three map tasks and two
		// reduce tasks here.
		plan.setProperties(props);
		TCMScoreSharedData data = new TCMScoreSharedData();
		data.readObject(new DataInputStream(plan.getMapperSharedData()._2()));
		return data.getKeyTargetsInfo();
	}

	@Test
	public void splitsTheReestimatedEntriesByTheJobCapacities() throws Exception {
		// Six entries over these capacities end in three groups.
		assertEquals(3, groups(new ReestimateDataParalleMRPlan(null, new TCMScoreSettings(), new VarList(),
				Arrays.asList("0.xml", "1.xml", "2.xml", "3.xml", "4.xml", "5.xml"), null)).size());
	}

	@Test
	public void spreadsTheARModelsOverTheReducers() throws Exception {
		// The four TCM entries take keys 0 to 3; the six AR entries go two a key to the first
		// three keys, so key 3 keeps only its own entry.
		Map<String, List<String>> expected = new HashMap<>();
		expected.put("0", Arrays.asList("0.xml", "4.xml", "5.xml"));
		expected.put("1", Arrays.asList("1.xml", "6.xml", "7.xml"));
		expected.put("2", Arrays.asList("2.xml", "8.xml", "9.xml"));
		expected.put("3", Arrays.asList("3.xml"));
		assertEquals(expected, groups(new ForecastDataParalleMRPlan(null, new TCMScoreSettings(), new VarList(),
				Arrays.asList("0.xml", "1.xml", "2.xml", "3.xml"),
				Arrays.asList("4.xml", "5.xml", "6.xml", "7.xml", "8.xml", "9.xml"), null, null)));
	}
}
