package com.qualara.ac.tse;

import static org.junit.Assert.assertTrue;

import com.qualara.ac.tree.TestRun;
import com.qualara.ac.tsdp.TSDPComponent;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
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
 * Univariate statistics, through the TSE component's entry point, of a series that the TSDP component prepares from the
 * test's records: a series that repeats every 4 days (0, 1, 2, 3, 0, ...) has its autocorrelation at lag 4.
 */
public class TSEComponentTest {

	@Test
	public void exploresAPreparedSeries() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='input'/>"
				+ "</Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 20; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(17000 + i), new RealVal(i % 4) }));
		}
		TSDPComponent tsdp = new TSDPComponent();
		ComponentDescriptor d = tsdp.getDescriptor();
		tsdp.init(TestRun.context(), TestRun.validated(d.getModuleId() + ":" + d.getComponentId(),
				new Parameters(new Parameter("dateTimeField", new StringParamValue("t")),
						new Parameter("metricFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("v") })),
						new Parameter("inputInterval", new StringParamValue("DAY")),
						new Parameter("outputInterval", new StringParamValue("DAY"))), d.getSupportedParameters()));
		tsdp.setInputData(TestRun.input(model, records));
		final ContainerChannel tsdpOut = tsdp.getContainerChannel();
		final Traversable<? extends RecordChannel> series = tsdp.getRecordChannels();

		TSEComponent tse = new TSEComponent();
		d = tse.getDescriptor();
		tse.init(TestRun.context(), TestRun.validated(d.getModuleId() + ":" + d.getComponentId(),
				new Parameters(new Parameter("mrJob", new StringParamValue("UNIVARIATE"))), d.getSupportedParameters()));
		tse.setInputData(new TraversableBuilder<RecordChannel>() {
			@SuppressWarnings("unchecked")
			public Traversable<RecordChannel> build() {
				return (Traversable<RecordChannel>) series;
			}
		});
		tse.setInputContainers(new TraversableBuilder<ContainerChannel>() {
			public Traversable<ContainerChannel> build() {
				return AFUtils.toTraversable(tsdpOut);
			}
		});
		Map<String, String> entries = TestRun.outputs(tse.getContainerChannel());
		String out = String.valueOf(entries.get("0.json"));
		String flat = out.replaceAll("\\s", "");
		int at = flat.indexOf("\"acfValues\":[");
		assertTrue(out, at >= 0);
		String[] acf = flat.substring(at + 13, flat.indexOf(']', at)).split(",");
		// the series repeats every 4 days: it goes with itself 4 days on and against itself 2 days on
		assertTrue(out, Double.parseDouble(acf[3]) > 0.7);
		assertTrue(out, Double.parseDouble(acf[1]) < -0.5);
	}
}
