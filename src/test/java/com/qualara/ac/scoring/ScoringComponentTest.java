package com.qualara.ac.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualara.utilities.functional.Tuple2;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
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

import org.junit.Test;

/**
 * The scoring component scores the test's records with the regression model (y = 1 + 2 x1 - 0.5 x2) that the
 * test writes into its input container.
 */
public class ScoringComponentTest {

	private static final String FIELDS = "<DataModel><Fields caseSensitive='true'>"
			+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
			+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>";

	private static final String PMML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/>"
			+ "<DataDictionary numberOfFields=\"3\">"
			+ "<DataField name=\"x1\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"x2\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"y\" optype=\"continuous\" dataType=\"double\"/></DataDictionary>"
			+ "<RegressionModel modelName=\"lin\" functionName=\"regression\">"
			+ "<MiningSchema><MiningField name=\"x1\"/><MiningField name=\"x2\"/>"
			+ "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
			+ "<RegressionTable intercept=\"1\"><NumericPredictor name=\"x1\" coefficient=\"2\"/>"
			+ "<NumericPredictor name=\"x2\" coefficient=\"-0.5\"/></RegressionTable></RegressionModel></PMML>";

	@Test
	public void scoresEachRecordWithTheModelOfItsContainer() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString(FIELDS);
		List<Record> records = new ArrayList<Record>();
		records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(3), new RealVal(4) }));
		records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(-1), new RealVal(2) }));

		ComponentContext context = TestRun.context();
		WritableContainer pmml = context.getContainerService().buildContainer("PMML", new MetaData());
		pmml.open();
		OutputStream out = pmml.createEntry(new ContainerEntry("PMML.xml", new MetaData(
				new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()))));
		out.write(PMML.getBytes(StandardCharsets.UTF_8));
		out.close();
		pmml.close();
		final ReadableContainer readable = pmml.asReadableContainer();

		ScoringComponent component = new ScoringComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(context, TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				new Parameters(), descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		component.setInputContainers(new TraversableBuilder<ContainerChannel>() {
			public Traversable<ContainerChannel> build() {
				return new Traversable<ContainerChannel>() {
					boolean done;

					public boolean hasNext() {
						return !done;
					}

					public ContainerChannel next() {
						done = true;
						return SDPUtils.createContainerChannel(Collections.singletonList(readable), "scoring");
					}
				};
			}
		});

		RecordChannel channel = component.getRecordChannels().next();
		RecordIterator scored = channel.getRecordIterator();
		double[] expected = { 5.0, -2.0 };
		for (double y : expected) {
			Record record = scored.next();
			assertEquals(y, ((RealVal) record.getField(record.getNumFields() - 1)).getVal(), 1e-9);
		}
		assertFalse(scored.hasNext());
	}
}
