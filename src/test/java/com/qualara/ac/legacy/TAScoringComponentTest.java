package com.qualara.ac.legacy;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ac.legacy.tascoringv2.i18n.Messages;
import com.qualara.ae.client.ContainerApi;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The text-analytics scoring component (cf_tascoringv2:tascoringv2) from the server's start over the records of a
 * data source: it finds the text model in its spssml container and hands the records' texts to the text-analytics
 * engine, a stand-in here (stubs/) whose "not installed" fails the execution as a component's unexpected error
 * (AEQAF0000E); a container without a model is refused with the component's own code.
 */
public class TAScoringComponentTest {

	@Test
	public void handsTheTextsToTheEngineWithTheModelOfItsContainer() throws Exception {
		ServerRun.dataSource("notes", "1,good service\n2,slow delivery\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='recordId' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='text' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// The entry typed as spssml is taken as the model, so the run gets as far as the engine.
		// It then fails with the component's unexpected error.
		assertEquals("AEQAF0000E", Written.failure(score("textmodel", MimeType.APPLICATION_VND_SPSS_SPSSML_XML.getMimeType())));
		// An entry of type text/plain is not taken as a model, and the component refuses it with
		// its own code.
		assertEquals(Messages.INPUT_PMML_NOT_FOUND.getCode(), Written.failure(score("nomodel", "text/plain")));
	}

	/** The program scoring the notes with a container of the project holding one entry of the given type. */
	private static String score(String name, String mimeType) throws Exception {
		ContainerApi containers = ServerRun.start().getContainerApi();
		// Each name gets its own container and its own scored destination, so the two runs share
		// nothing.
		Path model = new Path("project://public/" + name + ".zip");
		containers.createContainer(model, ContainerApi.ContainerType.zip);
		containers.putContainerItemContent(model, "model.xml", mimeType,
				new ByteArrayInputStream("<SPSSML/>".getBytes(StandardCharsets.UTF_8)));
		// inCon binds the container under the name spssml, the input the component searches for
		// its model.
		return "val inCon = [ { \"name\": \"spssml\", \"uri\": \"" + model + "\" } ]\n"
				+ "read({ \"dataSource\" : \"notes\" })->cf_tascoringv2:tascoringv2({ \"language\": \"en\", \"text\": \"text\" }, inCon, _)"
				+ "->write({ \"dataDestination\": \"project://public/" + name + "-scored.csv\" })";
	}
}
