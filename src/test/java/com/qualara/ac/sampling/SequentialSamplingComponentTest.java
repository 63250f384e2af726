package com.qualara.ac.sampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.sampling.sequential.SequentialSamplingComponent;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The sequential sampling component over nine records the test makes: with ratio 1 and step 3 it keeps every
 * third record; with discard it gives the others.
 */
public class SequentialSamplingComponentTest {

	@Test
	public void keepsEveryStepthRecordOrTheRest() throws Exception {
		assertEquals("r3 r6 r9", sample(false));
		assertEquals("r1 r2 r4 r5 r7 r8", sample(true));
	}

	private static String sample(boolean discard) throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields><Field name='A' measure='nominal' storage='string' role='input'/>"
				+ "</Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 1; i <= 9; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("r" + i) }));
		}
		SequentialSamplingComponent component = new SequentialSamplingComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				new Parameters(new Parameter("samplingRatio", new RealParamValue(1.0)),
						new Parameter("samplingStep", new IntParamValue(3L)),
						new Parameter("discard", new BoolParamValue(discard))),
				descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		RecordIterator it = component.getRecordChannels().next().getRecordIterator();
		StringBuilder text = new StringBuilder();
		while (it.hasNext()) {
			text.append(text.length() == 0 ? "" : " ").append(it.next().getField(0).toString());
		}
		return text.toString();
	}

	/** The test run's context with a randomizer for the sampler's draws. */
	private static ComponentContext context() throws Exception {
		final ComponentContext base = TestRun.context();
		return (ComponentContext) Proxy.newProxyInstance(ComponentContext.class.getClassLoader(),
				new Class<?>[] { ComponentContext.class }, (proxy, method, args) -> {
					if (method.getName().equals("getRandomizer")) {
						final java.util.Random random = new java.util.Random((Integer) args[0]);
						return (Randomizer) random::nextDouble;
					}
					return method.invoke(base, args);
				});
	}
}
