/*
 * Both tests work on the TSE cluster types without a server. One feeds a hand-written PMML string
 * to the private PMML parser of ClusterResults, reached by reflection. The other writes a cluster
 * holding one representative series to bytes and reads it back into a new object.
 */
package com.qualara.ac.tse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tse.base.RepSeriesRecord;
import com.qualara.ac.tse.cluster.ClusterRespresentSeries;
import com.qualara.ac.tse.cluster.ClusterResults;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

/**
 * The cluster results of the TSE take the distance method from the x-measure Extension of the two-step cluster PMML,
 * not from the outlier and threshold Extensions written beside it; a cluster read back knows its representatives.
 */
public class ClusterResultsTest {

	@Test
	public void readsTheDistanceMethod() throws Exception {
		// The extensions before the ComparisonMeasure and inside the Cluster must be passed over.
		// The ComparisonMeasure also holds a euclidean element, so reading loglikelihood shows
		// that its x-measure extension wins over that element.
		String pmml = "<PMML><ClusteringModel algorithmName='TwoStep' numberOfClusters='1'>"
				+ "<Extension extender='qualara.com' name='x-outlier-threshold' value='0.5'/>"
				+ "<Extension extender='qualara.com' name='x-adjustment' value='0.01'/>"
				+ "<MiningSchema><MiningField name='a'/></MiningSchema>"
				+ "<ComparisonMeasure kind='distance'>"
				+ "<Extension extender='qualara.com' name='x-measure' value='loglikelihood'/><euclidean/>"
				+ "</ComparisonMeasure>"
				+ "<Cluster id='1' name='cluster-1' size='3'>"
				+ "<Extension extender='qualara.com' name='x-distance-threshold' value='1.5'/></Cluster>"
				+ "</ClusteringModel></PMML>";
		XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(pmml));
		ClusterResults results = new ClusterResults();
		// getDeclaredMethod finds the private method by its name and parameter type, so renaming
		// it or changing its signature makes this test fail with NoSuchMethodException.
		Method parse = ClusterResults.class.getDeclaredMethod("parserPMML", XMLStreamReader.class);
		parse.setAccessible(true);
		parse.invoke(results, reader);
		assertEquals("loglikelihood", results.getDistMeasureMethod());
		// The series count comes from the size attribute of the only cluster.
		assertEquals(3, results.getNumOfSeries());
	}

	@Test
	public void knowsItsRepresentativesReadBack() throws Exception {
		SeriesID id = new SeriesID(new ArrayList<DataVal>(), new StringVal("v"));
		ClusterRespresentSeries cluster = new ClusterRespresentSeries(null, "1", new double[] { 1, 2 });
		cluster.addRepresentSeries(new RepSeriesRecord(id, new double[] { 3, 4 }, null, new double[] { 1, 2 }, "1"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		cluster.writeObject(new DataOutputStream(bytes));
		ClusterRespresentSeries read = new ClusterRespresentSeries()
				.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// The id read back is a new object, so the lookup must match by value rather than by
		// identity.
		assertTrue(read.containSeriesID(id));
	}
}
