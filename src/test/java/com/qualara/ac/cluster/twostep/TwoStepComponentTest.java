package com.qualara.ac.cluster.twostep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Two-step clustering over records the test makes: two groups of 20 points, one near (0, 0) and one near
 * (100, 100), fall into two clusters of 20 records with the groups' centres.
 */
public class TwoStepComponentTest {

	private final DataModel model = new DataModel();

	public TwoStepComponentTest() {
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void clustersTwoSeparateGroups() throws Exception {
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 20; i++) {
			// offsets -2..2 around each centre, averaging 0
			double dx = i % 5 - 2;
			double dy = (i / 5) % 4 - 1.5;
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(dx), new RealVal(dy) }));
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(100 + dx), new RealVal(100 + dy) }));
		}

		Map<String, String> entries = run(model, records, Parameter.makeBoolParam("autoClustering", false),
				Parameter.makeIntParam("fixedClusterNum", 2), Parameter.makeBoolParam("outlierHandling", false),
				Parameter.makeBoolParam("adaptiveFeatureSelection", false));
		String pmml = entries.get("PMML.xml");
		assertTrue(pmml.contains("numberOfClusters=\"2\""));
		// each cluster holds one group: its centre, and the variances of the offsets (X: -2..2 gives 2, Y: -1.5..1.5
		// gives 1.25)
		assertTrue(pmml.contains("<Cluster id=\"1\" name=\"cluster-1\" size=\"20\"><Array n=\"2\" type=\"real\">0.0 0.0</Array>"));
		assertTrue(pmml.contains("<Cluster id=\"2\" name=\"cluster-2\" size=\"20\"><Array n=\"2\" type=\"real\">100.0 100.0</Array>"));
		assertTrue(pmml.contains("<Matrix kind=\"diagonal\"><Array n=\"2\" type=\"real\">2.0 1.25</Array></Matrix>"));
		assertTrue(entries.get("StatXML.xml").contains("<Counts totalFreq=\"40\" totalCount=\"40\" droppedCount=\"0\""));
	}

	/** With automatic clustering the least number of clusters must not pass the greatest. */
	@Test
	public void rejectsAnInvertedClusterRange() throws Exception {
		try {
			run(model, new ArrayList<Record>(), Parameter.makeIntParam("minClusterNum", 5),
					Parameter.makeIntParam("maxClusterNum", 3));
			fail();
		} catch (ACException e) {
			assertEquals("AEQCE0003E", e.getLocMsg().getCode());
		}
	}

	private static Map<String, String> run(DataModel model, List<Record> records, Parameter... settings)
			throws Exception {
		TwoStepComponent component = new TwoStepComponent();
		Parameters given = new Parameters(new Parameters(settings), new Parameter("inputFieldList",
				new ListParamValue(new ParamValue[] { new StringParamValue("X"), new StringParamValue("Y") })));
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":"
				+ descriptor.getComponentId(), given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}
}
