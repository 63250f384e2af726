/*
 * Renders a small PMML clustering model, with two fields and two clusters, to image streams and
 * checks which formats produce output.
 */
package com.qualara.shared.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.qualara.shared.export.table_export.TableImager;

public class ModelImagerTest {

	/**
	 * Declares age as continuous and region as categorical with values N and S. Each cluster's
	 * array gives one value per clustering field, in field order.
	 */
	private static final String PMML =
		"<PMML xmlns=\"http://www.dmg.org/PMML-4_0\" version=\"4.0\"><DataDictionary numberOfFields=\"2\">"
		+ "<DataField name=\"age\" optype=\"continuous\" dataType=\"double\"/>"
		+ "<DataField name=\"region\" optype=\"categorical\" dataType=\"string\">"
		+ "<Value value=\"N\"/><Value value=\"S\"/></DataField></DataDictionary>"
		+ "<ClusteringModel modelName=\"segments\" functionName=\"clustering\" modelClass=\"centerBased\" numberOfClusters=\"2\">"
		+ "<MiningSchema><MiningField name=\"age\"/><MiningField name=\"region\"/></MiningSchema>"
		+ "<ComparisonMeasure kind=\"distance\"><squaredEuclidean/></ComparisonMeasure>"
		+ "<ClusteringField field=\"age\"/><ClusteringField field=\"region\"/>"
		+ "<Cluster name=\"cluster-1\" size=\"70\"><Array n=\"2\" type=\"string\">31.5 \"N\"</Array></Cluster>"
		+ "<Cluster name=\"cluster-2\" size=\"30\"><Array n=\"2\" type=\"string\">58 \"S\"</Array></Cluster>"
		+ "</ClusteringModel></PMML>";

	@Test
	public void modelViewsWrittenAsEpsAndEmfRefused() throws Exception {
		byte[] xml = PMML.getBytes(StandardCharsets.UTF_8);
		ModelImager imager = new ModelImager();
		// One stream per rendered view, and this model yields exactly one.
		ByteArrayOutputStream[] views = imager.renderToStreams(xml, TableImager.FORMAT_EPS);
		assertEquals(1, views.length);
		// The EPS header must carry a 640 by 480 bounding box.
		assertTrue(views[0].toString("US-ASCII").startsWith("%!PS-Adobe-3.0 EPSF-3.0\n%%BoundingBox: 0 0 640 480"));
		// EMF is refused by returning no streams rather than by throwing.
		assertEquals(0, imager.renderToStreams(xml, TableImager.FORMAT_EMF).length);
	}
}
