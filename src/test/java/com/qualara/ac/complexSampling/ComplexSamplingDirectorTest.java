package com.qualara.ac.complexSampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.complexSampling.director.ComplexSamplingDirector;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Stratified sampling over records the test makes: stratum a (10 records) asks for 4 records, stratum b (6 records)
 * for all of them by ratio, and stratum c has no settings, so the sample holds 4, 6 and 0 of them.
 */
public class ComplexSamplingDirectorTest {

	@Test
	public void samplesEachStratumAsItsSettingsAsk() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='N' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		int[] sizes = { 10, 6, 3 };
		String[] groups = { "a", "b", "c" };
		for (int g = 0; g < groups.length; g++) {
			for (int i = 0; i < sizes[g]; i++) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(groups[g]), new IntVal(i) }));
			}
		}

		ComplexSamplingDirector director = new ComplexSamplingDirector();
		DirectorLocalRunner runner = new DirectorLocalRunner(director);
		StructParamValue a = new StructParamValue(new Parameter("key", list(new StringParamValue("a"))),
				new Parameter("samplingCount", new IntParamValue(4L)));
		StructParamValue b = new StructParamValue(new Parameter("key", list(new StringParamValue("b"))),
				new Parameter("samplingRatio", new RealParamValue(1.0)));
		Parameters given = new Parameters(new Parameter("stratification", new StructParamValue(
				new Parameter("keyFields", list(new StringParamValue("G"))), new Parameter("strata", list(a, b)))),
				new Parameter("randomSeed", new IntParamValue(7L)), new Parameter("repeatable", new BoolParamValue(false)));
		DirectorDescriptor descriptor = director.getDescriptor();
		runner.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getDirectorId(),
				given, descriptor.getSupportedParameters()));
		runner.setInputData(TestRun.input(model, records));

		Map<String, Integer> counts = new TreeMap<String, Integer>();
		RecordIterator it = runner.getLastRecordChannel().getRecordIterator();
		while (it.hasNext()) {
			Record record = it.next();
			assertEquals(2, record.getNumFields());
			String group = ((StringVal) record.getField(0)).getVal();
			counts.put(group, counts.containsKey(group) ? counts.get(group) + 1 : 1);
		}
		assertEquals("{a=4, b=6}", counts.toString());
	}

	private static ListParamValue list(ParamValue... values) {
		return new ListParamValue(values);
	}
}
