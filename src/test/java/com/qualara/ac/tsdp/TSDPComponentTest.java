package com.qualara.ac.tsdp;

import static org.junit.Assert.assertTrue;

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
 * A daily series of six days through the TSDP component's entry point: its output document tells of one series over
 * the six days, one time point a day. The map and reduce components are found by the manifest's AF-Component-Class.
 */
public class TSDPComponentTest {

	@Test
	public void preparesADailySeries() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='input'/>"
				+ "</Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 6; i++) {
			// days since the epoch as the date storage holds them
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(17000 + i), new RealVal(i * 2.0) }));
		}
		Parameters given = new Parameters(new Parameter("dateTimeField", new StringParamValue("t")),
				new Parameter("metricFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("v") })),
				new Parameter("inputInterval", new StringParamValue("DAY")),
				new Parameter("outputInterval", new StringParamValue("DAY")));

		TSDPComponent component = new TSDPComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> entries = TestRun.outputs(component.getContainerChannel());
		String out = entries.get("TSDPOutput.json");
		assertTrue(String.valueOf(entries.keySet()), out != null);
		String flat = out.replaceAll("\\s", "");
		// one series (v), over the six days it was given, one time point a day
		assertTrue(out, flat.contains("\"numOfSeries\":1"));
		assertTrue(out, flat.contains("\"timeVariable\":[17000.0,17001.0,17002.0,17003.0,17004.0,17005.0]"));
		assertTrue(out, flat.contains("\"numTimeUnits\":6"));
	}
}
