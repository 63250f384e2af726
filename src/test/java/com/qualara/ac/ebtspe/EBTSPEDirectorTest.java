package com.qualara.ac.ebtspe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimestampVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Event pattern extraction over events the test makes: every entity has an event "open" followed by "close", and
 * 4 of 10 have "noise" between them, so open and close each hold for all entities and open directly followed by
 * close for the other 6.
 */
public class EBTSPEDirectorTest {

	@Test
	public void findsThePatternEveryEntityFollows() throws Exception {
		DataModel model = model("timestamp");
		List<Record> records = new ArrayList<Record>();
		for (int e = 0; e < 10; e++) {
			String id = "e" + e;
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(id), new StringVal("open"),
					new TimestampVal(1000.0 * e) }));
			if (e % 3 == 0) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(id), new StringVal("noise"),
						new TimestampVal(1000.0 * e + 5) }));
			}
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(id), new StringVal("close"),
					new TimestampVal(1000.0 * e + 10 + e) }));
		}

		Map<String, String> entries = run(model, records);
		String patterns = entries.get("PatternXML.xml");
		// event types by id: close 0, noise 1, open 2; noise (4 of 10 entities) stays under the 0.6 threshold
		assertTrue(patterns.contains("<Patterns size=\"3\">"));
		assertTrue(patterns.contains("<Pattern id=\"0\" vsupport=\"1.0\" confidence=\"1.0\"><Array n=\"1\" type=\"int\">0</Array>"));
		assertTrue(patterns.contains("<Pattern id=\"1\" vsupport=\"1.0\" confidence=\"1.0\"><Array n=\"1\" type=\"int\">2</Array>"));
		// open, then close in the first duration state: next to each other in the 6 entities without noise
		assertTrue(patterns.contains("<Pattern id=\"2\" vsupport=\"0.6\" confidence=\"0.6\"><Array n=\"3\" type=\"int\">2 0 0</Array>"));
		assertTrue(patterns.contains("<Entity id=\"e0\"><Array n=\"2\" type=\"int\">0 1</Array>"));
		assertTrue(patterns.contains("<Entity id=\"e1\"><Array n=\"3\" type=\"int\">0 1 2</Array>"));
		// the last event: entity 9 closes at 9000 + 10 + 9
		assertTrue(entries.get("StatXML.xml").contains("<Statistic name=\"maxEventTime\" value=\"9019.0\"/>"));
	}

	/** The events' time must be a date or time field. */
	@Test
	public void refusesATimeThatIsNoDate() throws Exception {
		try {
			run(model("real"), new ArrayList<Record>());
			fail();
		} catch (ACException e) {
			assertEquals("AEQEB0009E", e.getLocMsg().getCode());
		}
	}

	private static Map<String, String> run(DataModel model, List<Record> records) throws Exception {
		EBTSPEDirector director = new EBTSPEDirector();
		DirectorLocalRunner runner = new DirectorLocalRunner(director);
		Parameters given = new Parameters(Parameter.makeStringParam("entityIDField", "ID"),
				Parameter.makeStringParam("eventTypeField", "TYPE"), Parameter.makeStringParam("eventTimeField", "TIME"));
		DirectorDescriptor descriptor = director.getDescriptor();
		runner.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getDirectorId(),
				given, descriptor.getSupportedParameters()));
		runner.setInputData(TestRun.input(model, records));
		return TestRun.outputs(runner.getContainerChannel());
	}

	private static DataModel model(String timeStorage) {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='ID' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='TYPE' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='close'/><ValidValue value='noise'/><ValidValue value='open'/></ValidValues>"
				+ "</BaseFieldContent></Field>"
				+ "<Field name='TIME' measure='continuous' storage='" + timeStorage + "' role='input'/></Fields></DataModel>");
		return model;
	}
}
