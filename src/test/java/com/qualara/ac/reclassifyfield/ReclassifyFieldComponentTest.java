package com.qualara.ac.reclassifyfield;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.tree.TestRun;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The reclassify field component over records the test makes: the lambda compiled from the component's parameter
 * gives qty again, so qty is replaced in place by twice its value and no field is added.
 */
public class ReclassifyFieldComponentTest {

	private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

	@Test
	public void reclassifiesAnExistingFieldInPlace() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields>"
				+ "<Field name='price' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(2.5), new IntVal(6) }));
		records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(1.0), new IntVal(3) }));
		String program = "val double = " + CTX + " => (r : Record {\"price\" : Real, \"qty\" : Int}) => (\"qty\", r.qty * 2)\n";

		ReclassifyFieldComponent component = new ReclassifyFieldComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				new Parameters(new Parameter("randomSeed", new IntParamValue(1L)),
						new Parameter("lambdas", new StructParamValue(Parameter.makeStringParam("double", program)))),
				descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));

		RecordChannel out = component.getRecordChannels().next();
		assertEquals(2, out.getDataModel().getFields().getNumberOfFields());
		RecordIterator it = out.getRecordIterator();
		StringBuilder totals = new StringBuilder();
		while (it.hasNext()) {
			totals.append(it.next().getField(1).getUnderlyingValue()).append(' ');
		}
		assertEquals("12 6 ", totals.toString());
	}

	/** The test run's context with properties (the ASL functions, no task id) and a randomizer for the lambdas' random. */
	private static ComponentContext context() throws Exception {
		final ComponentContext base = TestRun.context();
		return (ComponentContext) Proxy.newProxyInstance(ComponentContext.class.getClassLoader(),
				new Class<?>[] { ComponentContext.class }, (proxy, method, args) -> {
					if (method.getName().equals("getProperties")) {
						ContextProperties properties = new ContextProperties();
						properties.put(FunctionHolder.class.getName(), new FunctionHolder());
						return properties;
					}
					if (method.getName().equals("getRandomizer")) {
						final java.util.Random random = new java.util.Random((Integer) args[0]);
						return (Randomizer) random::nextDouble;
					}
					return method.invoke(base, args);
				});
	}
}
