/*
 * Builds ScatterChartAdapters from minimal ViZml documents and checks the chart settings each one
 * produces. The helper parses the XML with the JDK DOM parser and wraps it in a
 * ViZmlDocumentReader. createChartOptions has to run before getGraphServiceChartOptions returns
 * the settings. The test builds a second chart after the first to check that the first keeps its
 * own x and y labels.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Scatter charts converted to graph-service options.
 */
public class ScatterChartAdapterTest {

    private static ScatterChartAdapter adapter(String x, String y) throws Exception {
        // Two source variables whose name and labels are the given text, bound to the x and y of a
        // point element.
        String vizml = "<visualization>"
                + "<sourceVariable id=\"v1\" sourceName=\"" + x + "\" shortLabel=\"" + x + "\" label=\"" + x + "\"/>"
                + "<sourceVariable id=\"v2\" sourceName=\"" + y + "\" shortLabel=\"" + y + "\" label=\"" + y + "\"/>"
                + "<graph><point><x variable=\"v1\"/><y variable=\"v2\"/></point></graph>"
                + "</visualization>";
        ViZmlDocumentReader reader = new ViZmlDocumentReader(DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().parse(new InputSource(new StringReader(vizml))));
        return new ScatterChartAdapter(reader, null);
    }

    @Test
    public void twoChartsKeepTheirOwnAxes() throws Exception {
        ScatterChartAdapter first = adapter("age", "income");
        first.createChartOptions();
        ScatterChartAdapter second = adapter("height", "weight");
        second.createChartOptions();

        JSONObject settings = (JSONObject) first.getGraphServiceChartOptions().get("chartSettings");
        // Each axis reads as the label followed by the source name in parentheses, so "age" gives
        // "age(age)".
        assertEquals("age(age)", settings.get("x"));
        assertEquals("income(income)", settings.get("y"));
    }
}
