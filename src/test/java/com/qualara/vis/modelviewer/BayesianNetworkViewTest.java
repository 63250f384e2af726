/*
 * Loads a two-node Bayesian network document into DataModel and opens it in ModelViewerImpl. It
 * then checks the network view and the conditional probability table of the chosen node. The frame
 * is built in one invokeAndWait call and every check runs in a second, so the component is showing
 * before any assertion reads it. The frame is disposed in a finally block. Without a display the
 * test is skipped, not failed.
 */
package com.qualara.vis.modelviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import com.qualara.vis.Visualization;
import com.qualara.vis.modelviewer.datamodel.BayesianNodeInfo;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.RebuildMethod;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.modelviewer.view.bayesian.BayesianNet;
import com.qualara.vis.modelviewer.view.common.TableBasedView;

/**
 * A Bayesian network document shows its network and the conditional probability table of the
 * node chosen.
 */
public class BayesianNetworkViewTest {

	/**
	 * rain has no parents and its priors are 0.2 and 0.8. wet has one
	 * DiscreteConditionalProbability per value of rain, each giving T and F.
	 */
	private static final String PMML =
		"<PMML><DataDictionary>"
		+ "<DataField name=\"rain\" optype=\"categorical\" dataType=\"string\"/>"
		+ "<DataField name=\"wet\" optype=\"categorical\" dataType=\"string\" displayName=\"Grass wet\"/>"
		+ "</DataDictionary><BayesianNetworkModel modelName=\"net\" functionName=\"classification\">"
		+ "<MiningSchema><MiningField name=\"rain\"/><MiningField name=\"wet\" usageType=\"target\"/></MiningSchema>"
		+ "<BayesianNetworkNodes>"
		+ "<DiscreteNode name=\"rain\"><ValueProbability value=\"yes\" probability=\"0.2\"/><ValueProbability value=\"no\" probability=\"0.8\"/></DiscreteNode>"
		+ "<DiscreteNode name=\"wet\">"
		+ "<DiscreteConditionalProbability><ParentValue parent=\"rain\" value=\"yes\"/>"
		+ "<ValueProbability value=\"T\" probability=\"0.9\"/><ValueProbability value=\"F\" probability=\"0.1\"/></DiscreteConditionalProbability>"
		+ "<DiscreteConditionalProbability><ParentValue parent=\"rain\" value=\"no\"/>"
		+ "<ValueProbability value=\"T\" probability=\"0.25\"/><ValueProbability value=\"F\" probability=\"0.75\"/></DiscreteConditionalProbability>"
		+ "</DiscreteNode></BayesianNetworkNodes></BayesianNetworkModel></PMML>";

	@Test
	public void showsNetworkAndConditionalTable() throws Exception {
		// Assume marks the test as skipped rather than failed when AWT has no screen.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		DataModel model = DataModel.load(new ByteArrayInputStream(PMML.getBytes("UTF-8")), Locale.ENGLISH, Locale.ENGLISH);
		final ModelViewerImpl viewer = new ModelViewerImpl(model);
		// Four views are expected, and the test later takes index 3 as the table view.
		assertEquals(4, viewer.getViews().size());
		// A one-element array lets the anonymous Runnable store the frame for the finally block,
		// which a plain local variable could not receive.
		final JFrame[] frame = new JFrame[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame[0] = new JFrame("net");
				frame[0].getContentPane().add(viewer.getComponent());
				frame[0].setSize(800, 500);
				frame[0].setVisible(true);
			}
		});
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					BayesianNet network = (BayesianNet) viewer.getComponent().getMainView();
					assertEquals(ViewType.BAYESIANNETWORK_NODE, network.getType());
					assertTrue(network.getGraphboard().getVisualizationComponent().ready());
					// Painting into an off-screen image after setting a size exercises drawing
					// without depending on what the screen shows.
					BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
					network.getGraphboard().getVisualizationComponent().setSize(400, 300);
					network.getGraphboard().getVisualizationComponent().paint(img.getGraphics());
					// There is one name for each DiscreteNode in the document: rain and wet.
					assertEquals(2, network.getNodeNames().length);
					// export draws the shown main view again from the model
					assertTrue(viewer.getViewInformation()[0].isShowing());
					// Charts are made for the view by its name, and the single chart must carry a
					// user source with id "nodeSource".
					Visualization[] charts = viewer.makeVisualizationsForView(network.getName());
					assertEquals(1, charts.length);
					assertTrue(charts[0].getUserSources().containsKey("nodeSource"));

					// The table is fetched once and reused after showView, so the later assertions
					// expect that same JTable to be refilled in place.
					TableBasedView cpt = (TableBasedView) viewer.getViews().get(3);
					JTable table = cpt.getTable();
					// the first node has no parents: one row of its value probabilities
					assertEquals(1, table.getRowCount());
					// rain's prior of 0.2 is shown as the string "0.20", with two decimals.
					assertEquals("0.20", table.getValueAt(0, 0));

					// Selecting wet with a null second argument, then showing the table view
					// again, makes the table show wet's probabilities.
					viewer.getDataModel().getBayesNetModel().setBayesianNodeInfo(new BayesianNodeInfo("wet", null));
					viewer.getComponent().showView(ViewType.BN_CPTMODEL.getName(), false, RebuildMethod.NORMAL);
					// Each row is one parent value. Row 1 is rain = no, with the parent value in
					// column 0, T (0.25) in column 1 and F (0.75) in column 2, which the next
					// assertions check.
					assertEquals(2, table.getRowCount());
					assertEquals("rain / Parents", table.getColumnName(0));
					assertEquals("no", table.getValueAt(1, 0));
					assertEquals("0.75", table.getValueAt(1, 2));
				}
			});
		} finally {
			// Disposing in finally closes the window even when an assertion inside invokeAndWait
			// fails.
			frame[0].dispose();
		}
	}
}
