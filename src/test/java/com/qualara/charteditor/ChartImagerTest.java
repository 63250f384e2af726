/*
 * Feeds a two-row data source to a bar chart specification, renders it to an image and builds its
 * HTML image map. It checks the image width and that the map holds one rectangle area per bar.
 */
package com.qualara.charteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.DoubleBuffer;

import org.junit.Test;

import com.qualara.charteditor.imageWriter.ImageMapWriter;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;

/**
 * A chart item's chart is drawn with its data, and its image map has an area per drawn bar.
 */
public class ChartImagerTest {

	private static final String SPEC =
		"<visualization><userSource id=\"data\">"
		+ "<sourceVariable id=\"region\" sourceName=\"region\" categorical=\"true\"/><sourceVariable id=\"sales\" sourceName=\"sales\"/>"
		+ "</userSource><interval id=\"bars\" position=\"region*sales\"/></visualization>";

	@Test
	public void drawsChartAndMapsItsBars() throws Exception {
		VizDataProcessor data = new VizDataProcessor();
		VizDataSource source = data.createDataSource(2);
		source.setID("data");
		// Region is categorical: the numeric column holds the values 0 and 1 and the string column
		// holds their labels.
		source.setColumn("region", DoubleBuffer.wrap(new double[] {0, 1}));
		source.setStringColumn("region", new String[] {"North", "South"});
		source.setColumn("sales", DoubleBuffer.wrap(new double[] {10, 30}));
		Visualization vis = VisualizationFactory.getInstance().makeVisualization(
				new VisualizationSpecification(new ByteArrayInputStream(SPEC.getBytes("UTF-8"))));

		BufferedImage image = new ChartImager().render(vis, data, 300, 200, true);
		assertEquals(300, image.getWidth());

		ImageMapWriter writer = new ImageMapWriter();
		// The expected map name chart1 matches this file name without its folder or extension.
		writer.setImageFileName("out/chart1.png");
		String map = writer.getImageMap(vis);
		assertTrue(map, map.startsWith("<map name=\"chart1\">"));
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// every area tag: two bars must give two areas.
		assertEquals(2, map.split("<area shape=\"rect\"", -1).length - 1);
	}
}
