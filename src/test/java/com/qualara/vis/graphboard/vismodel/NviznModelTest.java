/*
 * Tests that NviznModel restyles a chart. The first test writes a one-sheet folder to a temporary
 * directory and loads it with StylesheetLoader. It then lays that sheet's style over a base
 * specification and checks the XML that results. The second test checks that clearing the working
 * stylesheet sends exactly one change event to a listener on the specification.
 */
package com.qualara.vis.graphboard.vismodel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.qualara.vis.graphboard.styleSheet.StyleSheet;
import com.qualara.vis.graphboard.styleSheet.StylesheetLoader;
import com.qualara.vis.specification.SpecificationChangeEvent;
import com.qualara.vis.specification.SpecificationChangeListener;

public class NviznModelTest {

	@Test
	public void chartRestyledByTheNamedStylesheetOfTheFolder() throws Exception {
		File dir = Files.createTempDirectory("stylesheets").toFile();
		File sheetFile = new File(dir, "web.xml");
		// The sheet's style has the same id, 'points', as the base graph's style, so its colour
		// replaces #000000 there.
		Files.write(sheetFile.toPath(), "<visualization name='Web Report'><style id='points' color='#ff0000'/></visualization>"
				.getBytes(StandardCharsets.UTF_8));
		List<StyleSheet> sheets = new StylesheetLoader(dir).getAllStyleSheets();
		// The sheet's name comes from the name attribute of its root element.
		assertEquals("Web Report", sheets.get(0).getInternationalizedName());

		NviznModel model = new NviznModel();
		model.setBase("<visualization><graph><style id='points' color='#000000' size='3'/></graph></visualization>", true);
		model.clearWorkingStyleSheet(true);
		model.setBaseStyleSheet(sheets.get(0).getStyle(), false);
		// The size of 3 survives from the base and only the colour changes. The expected string
		// has double quotes and the attributes in the order color, id, size, so the comparison
		// depends on that writing order.
		assertEquals("<visualization><graph><style color=\"#ff0000\" id=\"points\" size=\"3\"/></graph></visualization>",
				model.getVisualizationSpecification().toXml());
		// The file is deleted before the directory because File.delete does not remove a directory
		// that still has entries.
		sheetFile.delete();
		dir.delete();
	}

	@Test
	public void listenersOfTheChartAreToldOfARestyle() throws Exception {
		NviznModel model = new NviznModel();
		model.setBase("<visualization><graph><style id='points' color='#000000'/></graph></visualization>", false);
		final List<SpecificationChangeEvent> events = new ArrayList<SpecificationChangeEvent>();
		// The listener is registered before clearWorkingStyleSheet so that the event fired by that
		// call is recorded.
		model.getVisualizationSpecification().addSpecificationChangeListener(new SpecificationChangeListener() {
			public void specificationChanged(SpecificationChangeEvent event) {
				events.add(event);
			}
		});
		model.clearWorkingStyleSheet(true);
		// Exactly one event is expected, so a restyle that fired once per changed style would fail
		// here.
		assertEquals(1, events.size());
	}
}
