package com.qualara.ac.sdp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Relevance analysis of the data profile over records the test makes: the target T follows X (T = 2X + 1) and not
 * Z, so when one field may be selected, X is the one; without a target the analysis stops. The data model comes as
 * the descriptives' StatXML does.
 */
public class SDPComponentTest {

	private static final String FIELDS = "<DataModel><Fields caseSensitive='true'>"
			+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
			+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
			+ "<Field name='T' measure='continuous' storage='real' role='target'/></Fields></DataModel>";

	@Test
	public void findsTheFieldTheTargetFollows() throws Exception {
		Map<String, String> entries = run(new Parameter("inputFieldList", new ListParamValue(new ParamValue[] {
				new StringParamValue("Z"), new StringParamValue("X") })), Parameter.makeIntParam("maxNumSelFields", 1),
				new Parameter("targetFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("T") })));
		String json = entries.get("SDPOutput.json").replaceAll("\\s", "");
		assertTrue(json, json.contains("\"targetName\":\"T\",\"relevantFields\":[\"X\"]"));
	}

	@Test
	public void needsATarget() throws Exception {
		try {
			run(new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("X") })));
			fail();
		} catch (ACException e) {
			// no target field
			assertTrue(e.getMessage(), e.getMessage().contains("AEQDE1002E"));
		}
	}

	private static Map<String, String> run(Parameter... parameters) throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString(FIELDS);
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 40; i++) {
			double x = i % 10;
			// Z repeats 0, 1, 2, 3 against each X, so it is uncorrelated with X and T
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal((i / 10) % 4), new RealVal(x),
					new RealVal(2 * x + 1) }));
		}

		ComponentContext context = TestRun.context();
		WritableContainer statXml = context.getContainerService().buildContainer("XML", new MetaData());
		statXml.open();
		OutputStream out = statXml.createEntry(new ContainerEntry("StatXML.xml", new MetaData()));
		out.write(("<?xml version='1.0' encoding='UTF-8'?><StatXML>" + FIELDS + "</StatXML>").getBytes(StandardCharsets.UTF_8));
		out.close();
		statXml.close();
		final ContainerChannel containers = SDPUtils.createContainerChannel(
				Collections.<ReadableContainer>singletonList(statXml.asReadableContainer()), "de");

		SDPComponent component = new SDPComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.setInputContainers(new TraversableBuilder<ContainerChannel>() {
			public Traversable<ContainerChannel> build() {
				return new Traversable<ContainerChannel>() {
					boolean done;

					public boolean hasNext() {
						return !done;
					}

					public ContainerChannel next() {
						done = true;
						return containers;
					}
				};
			}
		});
		component.init(context, TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				new Parameters(parameters), descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}
}
