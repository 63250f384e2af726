package com.qualara.ac.association;

import static org.junit.Assert.assertTrue;

import com.qualara.ac.association.wrapper.StarComponent;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Association rules through the component's entry point over transactions the test makes: A is x exactly where B
 * is y (5 of 20), so each gives the other with confidence 1 and lift 1 / 0.25; C alternates and takes part in none.
 */
public class StarComponentTest {

	@Test
	public void findsTheRuleTheTransactionsFollow() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='n'/><ValidValue value='x'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='n'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='C' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='p'/><ValidValue value='q'/></ValidValues></BaseFieldContent></Field>"
				+ "</Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 20; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(i < 5 ? "x" : "n"),
					new StringVal(i < 5 ? "y" : "n"), new StringVal(i % 2 == 0 ? "p" : "q") }));
		}
		Parameters given = new Parameters(new Parameter("BothFields", new ListParamValue(new ParamValue[] {
				new StringParamValue("A"), new StringParamValue("B"), new StringParamValue("C") })));

		StarComponent component = new StarComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> entries = TestRun.outputs(component.getContainerChannel());
		String pmml = entries.get("PMML.xml");
		// A=x and B=y come together in 5 of 20 transactions and never apart; C holds no rule
		assertTrue(pmml, pmml.contains("<Item id=\"1\" value=\"A=x\"/><Item id=\"2\" value=\"B=y\"/>"));
		assertTrue(pmml, pmml.contains("<AssociationRule id=\"1\" antecedent=\"1\" consequent=\"2\" support=\"0.25\" confidence=\"1.0\" lift=\"4.0\"/>"));
		assertTrue(pmml, pmml.contains("numberOfRules=\"2\" numberOfTransactions=\"20\""));
	}
}
