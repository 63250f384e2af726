package com.qualara.ac.tse;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.tse.cluster.ClusterResults;

import java.io.StringReader;
import java.lang.reflect.Method;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

/**
 * The cluster results of the TSE take the distance method from the x-measure Extension of the two-step cluster PMML,
 * not from the outlier and threshold Extensions written beside it.
 */
public class ClusterResultsTest {

	@Test
	public void readsTheDistanceMethod() throws Exception {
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
		Method parse = ClusterResults.class.getDeclaredMethod("parserPMML", XMLStreamReader.class);
		parse.setAccessible(true);
		parse.invoke(results, reader);
		assertEquals("loglikelihood", results.getDistMeasureMethod());
		assertEquals(3, results.getNumOfSeries());
	}
}
