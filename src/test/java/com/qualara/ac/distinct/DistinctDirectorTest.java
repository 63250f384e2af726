package com.qualara.ac.distinct;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.distinct.director.DistinctDirector;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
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
import java.util.TreeSet;

import org.junit.Test;

/**
 * Distinct through its map-reduce director over records the test makes: grouped by G and sorted by N descending,
 * the first record of each group is the one with the largest N; with discardFirst the others are given.
 */
public class DistinctDirectorTest {

	@Test
	public void keepsTheFirstRecordOfEachGroupOrTheRest() throws Exception {
		assertEquals("[a3, b2]", distinct("includeFirst").toString());
		assertEquals("[a1, a2, b1]", distinct("discardFirst").toString());
	}

	private static TreeSet<String> distinct(String mode) throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='N' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		String[] groups = { "a", "b", "a", "b", "a" };
		long[] ns = { 2, 1, 3, 2, 1 };
		for (int i = 0; i < groups.length; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(groups[i]), new IntVal(ns[i]) }));
		}
		DistinctDirector director = new DistinctDirector();
		DirectorLocalRunner runner = new DirectorLocalRunner(director);
		Parameters given = new Parameters(
				new Parameter("groupBy", list(new StructParamValue(new Parameter("name", new StringParamValue("G"))))),
				new Parameter("sortBy", list(new StructParamValue(new Parameter("name", new StringParamValue("N")),
						new Parameter("direction", new StringParamValue("descending"))))),
				new Parameter("mode", new StringParamValue(mode)));
		DirectorDescriptor descriptor = director.getDescriptor();
		runner.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getDirectorId(),
				given, descriptor.getSupportedParameters()));
		runner.setInputData(TestRun.input(model, records));

		TreeSet<String> out = new TreeSet<String>();
		RecordIterator it = runner.getLastRecordChannel().getRecordIterator();
		while (it.hasNext()) {
			Record record = it.next();
			out.add(((StringVal) record.getField(0)).getVal() + ((IntVal) record.getField(1)).getVal());
		}
		return out;
	}

	private static ListParamValue list(ParamValue... values) {
		return new ListParamValue(values);
	}
}
