/*
 * Writes a small table-look XML file to a temporary folder, converts it to CSS and checks the
 * rules for its title and data areas. It then checks the CSS built from the system default table
 * properties. The look file's name without its extension becomes the class that prefixes the
 * selectors checked, so Blue.stt gives .Blue.
 */
package com.qualara.shared.export.table_export.cssconverter;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.qualara.shared.export.table_look.SysDefaultTableProperties;

public class TableLookToCssConverterTest {

	@Test
	public void lookFileGivesRulesForItsAreas() throws Exception {
		File dir = Files.createTempDirectory("looks").toFile();
		File look = new File(dir, "Blue.stt");
		Files.write(look.toPath(), ("<tableProperties xmlns='http://www.ibm.com/software/analytics/spss/xml/table-looks'"
				+ " xmlns:vizml='http://www.ibm.com/software/analytics/spss/xml/visualization'><cellFormatProperties>"
				+ "<title><vizml:style font-weight='bold' textAlignment='center'/></title>"
				+ "<data><vizml:style color2='#0000ff' textAlignment='mixed' labelLocationVertical='positive'/></data>"
				+ "</cellFormatProperties></tableProperties>").getBytes(StandardCharsets.UTF_8));

		String css = new TableLookToCssConverter(look).getCssObject().toSimpleEmbededStyle();
		assertTrue(css, css.contains(".Blue .title {\n    font-weight: bold;"));
		// The data area is expected under two selectors, .e and .o. The color2 value is expected
		// as the background colour, the mixed alignment as right, and the positive vertical label
		// location as top.
		assertTrue(css, css.contains(".Blue .e, .Blue .o {")
				&& css.contains("background-color: #0000ff;\n    text-align: right;\n    vertical-align: top;\n"));

		// Passing true wraps the rules in a style element. The default look's class is Default,
		// and its title is not bold.
		String sys = new StylesheetCssObject(SysDefaultTableProperties.getSysDefaultTableProp()).toEmbededStyle(true);
		assertTrue(sys, sys.startsWith("<style type=\"text/css\">\n.Default .title {") && sys.contains("font-weight: normal;"));
		look.delete();
		dir.delete();
	}
}
