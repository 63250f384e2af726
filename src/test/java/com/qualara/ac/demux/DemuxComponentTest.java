package com.qualara.ac.demux;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The demux component over five records the test makes: with fresh iterators and the default two channels
 * (parameters checked and filled in as the server does), channel 0 gets records 0, 2, 4 and channel 1 gets 1, 3.
 */
public class DemuxComponentTest {

	@Test
	public void freshIteratorsDealTheRecordsInTurn() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields><Field name='A' measure='nominal' storage='string' role='input'/>"
				+ "</Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 5; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("r" + i) }));
		}
		DemuxComponent component = new DemuxComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				new Parameters(new Parameter("strategy", new StringParamValue("freshIterators"))),
				descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));

		Traversable<? extends RecordChannel> channels = component.getRecordChannels();
		assertEquals("r0 r2 r4", values(channels.next()));
		assertEquals("r1 r3", values(channels.next()));
		assertEquals(false, channels.hasNext());
	}

	private static String values(RecordChannel channel) {
		StringBuilder text = new StringBuilder();
		RecordIterator it = channel.getRecordIterator();
		while (it.hasNext()) {
			text.append(text.length() == 0 ? "" : " ").append(it.next().getField(0).toString());
		}
		return text.toString();
	}
}
