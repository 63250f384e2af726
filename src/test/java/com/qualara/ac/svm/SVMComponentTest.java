package com.qualara.ac.svm;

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
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A linear SVM over records whose class follows the sign of X: the model separates them all, on X
 * and not on Z.
 */
public class SVMComponentTest {

	@Test
	public void separatesTheClassesTheRecordsFollow() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='flag' storage='string' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='neg'/><ValidValue value='pos'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 200; i++) {
			double x = (i - 99.5) / 10.0;
			double z = (i * 37) % 13 - 6;
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new RealVal(z),
					new StringVal(x < 0 ? "neg" : "pos") }));
		}
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "C"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("X"),
						new StringParamValue("Z") })));
		SVMComponent component = new SVMComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> out = TestRun.outputs(component.getContainerChannel());
		String pmml = out.get("PMML.xml");
		// every record falls on its side of the line: the confusion matrix is diagonal
		assertTrue(pmml.contains("<Extension extender=\"qualara.com\" name=\"totalAccuracy\" value=\"1.0\"/>"));
		assertTrue(pmml.contains("<Array n=\"2\" type=\"real\">100.0 0.0</Array><Array n=\"2\" type=\"real\">0.0 100.0</Array>"));
		// the class follows X, not Z
		double x = beta(pmml, "P0000001");
		assertTrue(x > 1.0);
		assertTrue(Math.abs(beta(pmml, "P0000002")) < x / 10);
		assertTrue(out.containsKey("StatXML.xml"));
	}

	private static double beta(String pmml, String parameter) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
