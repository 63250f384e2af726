/*
 * Builds a data stream with VizDataProcessor from one source with three rows, and has VizImager
 * render it with a bar chart specification. The image is written to a PNG file, read back, and its
 * pure red pixels are counted to show the bars were drawn. A second test checks that removing a
 * row shifts the string values of the later rows.
 */
package com.qualara.vizimager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * The imager turns a chart specification and the data stream the client sends into an image file.
 */
public class VizImagerTest {

	private static final String SPEC =
		"<visualization width=\"320\" height=\"240\">"
		+ "<userSource id=\"data\">"
		+ "<sourceVariable id=\"region\" sourceName=\"region\" categorical=\"true\"/>"
		+ "<sourceVariable id=\"sales\" sourceName=\"sales\"/>"
		+ "</userSource>"
		+ "<label>Sales by region</label>"
		+ "<axis id=\"y\" dimension=\"2\" label=\"Sales\"/>"
		+ "<interval id=\"bars\" position=\"region*sales\" color=\"#ff0000\"/>"
		+ "</visualization>";

	@Test
	public void rendersSpecificationAndDataToImageFile() throws Exception {
		VizDataProcessor processor = new VizDataProcessor();
		// The source holds 3 rows, one for each region.
		VizDataSource source = processor.createDataSource(3);
		// The id must match the userSource id 'data' in SPEC for the chart to find its variables.
		source.setID("data");
		source.setColumn("region", DoubleBuffer.wrap(new double[] {0, 1, 2}));
		// region gets both a numeric column, 0 to 2, and its string values, row by row.
		source.setStringColumn("region", new String[] {"North", "South", "West"});
		source.setColumn("sales", DoubleBuffer.wrap(new double[] {10, 30, 20}));
		// Every source created on the processor goes into one buffer, which is passed to the
		// imager along with the specification.
		ByteBuffer data = processor.writeDataSources();

		VizImager imager = new VizImager();
		imager.mDebugFlag = true;
		// The requested 400 by 300 size, not the specification's 320 by 240, sets the image size,
		// as the width check confirms. "bars" is the id of the interval element.
		BufferedImage image = imager.renderToImage(ByteBuffer.wrap(SPEC.getBytes("UTF-8")), data, 400, 300, "bars");
		assertNotNull(image);
		assertEquals(400, image.getWidth());

		File file = File.createTempFile("vizimager", ".png");
		file.deleteOnExit();
		assertTrue(ImageIO.write(image, "png", file));
		BufferedImage read = ImageIO.read(file);
		int red = 0;
		for (int x = 0; x < read.getWidth(); x++) {
			for (int y = 0; y < read.getHeight(); y++) {
				// Masking with 0xFFFFFF drops the alpha byte, so only the colour is compared.
				// Blended edge pixels that are not exactly #ff0000 are not counted.
				int rgb = read.getRGB(x, y) & 0xFFFFFF;
				if (rgb == 0xFF0000) {
					red++;
				}
			}
		}
		// three bars are drawn in the element's colour
		assertTrue("bars drawn: " + red, red > 1000);
	}

	@Test
	public void removingRowsKeepsTheStringsOfTheOtherRows() throws Exception {
		VizDataSource source = new VizDataProcessor().createDataSource(3);
		source.setColumn("region", DoubleBuffer.wrap(new double[] {0, 1, 2}));
		source.setStringColumn("region", new String[] {"North", "South", "West"});
		// Removing row 0 shifts the later rows up: South moves to index 0 and West to index 1.
		source.removeRows(new ArrayList<Integer>(Arrays.asList(0)));
		assertEquals("South", source.getStringValue("region", 0));
		assertEquals("West", source.getStringValue("region", 1));
	}
}
