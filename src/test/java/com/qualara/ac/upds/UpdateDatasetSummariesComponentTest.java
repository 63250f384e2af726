package com.qualara.ac.upds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The update dataset summaries component passes the test's records through and gives them a model whose record
 * counts and summaries are read from the StatXML of its input container; told not to update, it keeps the model.
 */
public class UpdateDatasetSummariesComponentTest {

	private static final String STATXML = "<StatXML><RecordCounts unweightedCounts=\"7\" weightedCount=\"9\"/>"
			+ "<DatasetSummaries></DatasetSummaries></StatXML>";

	@Test
	public void theModelTakesTheCountsOfTheStatXML() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields><Field name='A' measure='nominal' storage='string' role='input'/>"
				+ "</Fields></DataModel>");
		RecordChannel out = run(model, true);
		assertEquals(Double.valueOf(7), out.getDataModel().getRecordCounts().getUnweightedCounts());
		assertEquals(Double.valueOf(9), out.getDataModel().getRecordCounts().getWeightedCount());
		assertNotNull(out.getDataModel().getDataSummaries());
		assertEquals("A", out.getDataModel().getFields().getField(0).getName());
		assertEquals("a", out.getRecordIterator().next().getField(0).toString());

		assertSame(model, run(model, false).getDataModel());
	}

	private static RecordChannel run(DataModel model, boolean update) throws Exception {
		List<Record> records = new ArrayList<Record>();
		records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a") }));
		ComponentContext context = TestRun.context();
		WritableContainer stat = context.getContainerService().buildContainer("StatXML", new MetaData());
		stat.open();
		OutputStream out = stat.createEntry(new ContainerEntry("StatXML.xml", new MetaData()));
		out.write(STATXML.getBytes(StandardCharsets.UTF_8));
		out.close();
		stat.close();
		final ReadableContainer readable = stat.asReadableContainer();

		UpdateDatasetSummariesComponent component = new UpdateDatasetSummariesComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(context, TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				new Parameters(new Parameter("IfUpdateAllSummaries", new BoolParamValue(update))),
				descriptor.getSupportedParameters()));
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
						return SDPUtils.createContainerChannel(Collections.singletonList(readable), "statxml");
					}
				};
			}
		});
		return component.getRecordChannels().next();
	}
}
