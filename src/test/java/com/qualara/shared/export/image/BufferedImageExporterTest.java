/*
 * Renders the shared test table to a 200 by 120 image, then exports it to PNG, EPS and EMF.
 */
package com.qualara.shared.export.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.qualara.shared.export.IExportOptions.ExportGraphicType;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.table.TableExportProcessorTest;

public class BufferedImageExporterTest {

	@Test
	public void tableImageExportedAsPngAndEpsAndEmfRefused() throws Exception {
		Visualization vis = TableExportProcessorTest.table();
		TableImager imager = new TableImager();
		BufferedImage image = imager.render(vis, 200, 120);

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		PNGGraphExportOptions options = new PNGGraphExportOptions();
		options.setGraphType(ExportGraphicType.PNG);
		assertTrue(BufferedImageExporter.export(image, png, options));
		// Reading the PNG back checks the width and one pixel, which would fail if the export
		// scaled or recolored the image.
		BufferedImage back = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
		assertEquals(200, back.getWidth());
		assertEquals(image.getRGB(5, 5), back.getRGB(5, 5));

		ByteArrayOutputStream eps = new ByteArrayOutputStream();
		// The expected bounding box, 100 by 60, is 200 by 120 times the 0.5 passed here.
		imager.setEPSExportOptions(false, true, 0.5, "");
		assertTrue(imager.renderToStream(vis, eps, TableImager.FORMAT_EPS, 200, 120));
		assertTrue(eps.toString("US-ASCII").startsWith("%!PS-Adobe-3.0 EPSF-3.0\n%%BoundingBox: 0 0 100 60"));

		// EMF gives false rather than an exception, and nothing is asserted about the stream.
		assertFalse(imager.renderToStream(vis, new ByteArrayOutputStream(), TableImager.FORMAT_EMF, 200, 120));
	}
}
