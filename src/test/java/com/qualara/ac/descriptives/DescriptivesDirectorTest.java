package com.qualara.ac.descriptives;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Descriptives through its iterative director over records the test makes: X runs 1 to 10, so its StatXML summary
 * gives the mean 5.5, the harmonic mean 10 / (1 + 1/2 + ... + 1/10), skewness 0 and kurtosis -1.2; C is a seven
 * times out of ten, so its mode is a.
 */
public class DescriptivesDirectorTest {

	@Test
	public void summarizesContinuousAndNominalFields() throws Exception {
		String xml = statXml(false);
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\"[^>]* harmonicMean=\"3.4141715[^>]* kurtosis=\"-1.2\" skewness=\"0.0\".*"));
		assertTrue(xml, xml.matches("(?s).*<DiscreteStat mode=\"a\".*"));
	}

	/** With onlyComputeBasicSummaryStats only the mean, minimum, maximum and standard deviation are computed. */
	@Test
	public void basicSummaryKeepsOnlyTheBasicStatistics() throws Exception {
		String xml = statXml(true);
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\".* minimum=\"1.0\" maximum=\"10.0\".*"));
		assertFalse(xml, xml.contains("harmonicMean"));
	}

	private static String statXml(boolean basic) throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 1; i <= 10; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(i), new StringVal(i <= 7 ? "a" : "b") }));
		}
		DescriptivesIterativeExecutionDirector director = new DescriptivesIterativeExecutionDirector();
		DirectorLocalRunner runner = new DirectorLocalRunner(director);
		Parameters given = new Parameters(new Parameter("inputFieldList",
				new ListParamValue(new ParamValue[] { new StringParamValue("X"), new StringParamValue("C") })),
				Parameter.makeBoolParam("onlyComputeBasicSummaryStats", basic));
		DirectorDescriptor descriptor = director.getDescriptor();
		runner.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getDirectorId(),
				given, descriptor.getSupportedParameters()));
		runner.setInputData(TestRun.input(model, records));
		return TestRun.outputs(runner.getContainerChannel()).get("StatXML.xml");
	}
}
