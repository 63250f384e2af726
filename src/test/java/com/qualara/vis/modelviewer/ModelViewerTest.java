/*
 * Writes a two-cluster clustering document to a temporary file and opens it with
 * ModelViewerImpl.open. It then shows the viewer in a frame and checks the cells of the
 * ClustersMainView table. The test next edits a cluster label through the table model and undoes
 * the edit. It then drives the Display dialog to hide the cluster sizes. Every check on Swing
 * state runs on the event thread, while the test thread only waits for the dialog. A separate test
 * checks that DataModel.load refuses a document that has no model.
 */
package com.qualara.vis.modelviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import com.qualara.vis.modelviewer.component.ClusterDisplayDialog;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.cluster.ClustersMainView;

/**
 * The model viewer opens a clustering model document and shows its clusters; a label typed into
 * the clusters view can be undone, and the display settings change what the view shows.
 */
public class ModelViewerTest {

	/**
	 * Clusters of 70 and 30 over the clustering fields age and region. income is supplementary,
	 * and region's codes N and S have the display values North and South.
	 */
	private static final String PMML =
		"<PMML xmlns=\"http://www.dmg.org/PMML-4_0\" version=\"4.0\"><DataDictionary numberOfFields=\"3\">"
		+ "<DataField name=\"age\" optype=\"continuous\" dataType=\"double\" displayName=\"Age\"/>"
		+ "<DataField name=\"region\" optype=\"categorical\" dataType=\"string\">"
		+ "<Value value=\"N\" displayValue=\"North\"/><Value value=\"S\" displayValue=\"South\"/></DataField>"
		+ "<DataField name=\"income\" optype=\"continuous\" dataType=\"double\"/>"
		+ "</DataDictionary>"
		+ "<ClusteringModel modelName=\"segments\" functionName=\"clustering\" modelClass=\"centerBased\" numberOfClusters=\"2\">"
		+ "<MiningSchema><MiningField name=\"age\"/><MiningField name=\"region\"/>"
		+ "<MiningField name=\"income\" usageType=\"supplementary\"/></MiningSchema>"
		+ "<ComparisonMeasure kind=\"distance\"><squaredEuclidean/></ComparisonMeasure>"
		+ "<ClusteringField field=\"age\"/><ClusteringField field=\"region\"/>"
		+ "<Cluster name=\"cluster-1\" size=\"70\"><Array n=\"2\" type=\"string\">31.5 \"N\"</Array></Cluster>"
		+ "<Cluster name=\"cluster-2\" size=\"30\"><Array n=\"2\" type=\"string\">58 \"S\"</Array></Cluster>"
		+ "</ClusteringModel></PMML>";

	@Test
	public void opensModelDocumentAndShowsClusters() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		File doc = File.createTempFile("model", ".xml");
		// deleteOnExit removes the document when the JVM ends, even if the test fails.
		doc.deleteOnExit();
		Files.write(doc.toPath(), PMML.getBytes("UTF-8"));

		final ModelViewerImpl viewer = ModelViewerImpl.open(doc, Locale.ENGLISH, Locale.ENGLISH);
		// This clustering document yields a single view, the clusters view cast below.
		assertEquals(1, viewer.getViews().size());
		final View view = viewer.getViews().get(0);
		final JFrame[] frame = new JFrame[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame[0] = new JFrame(viewer.getDataModel().getModelName());
				frame[0].getContentPane().add(viewer.getComponent());
				frame[0].setSize(600, 400);
				frame[0].setVisible(true);
			}
		});
		try {
			// Column 0 of the table holds row titles and columns 1 and 2 hold cluster-1 and
			// cluster-2.
			final JTable table = ((ClustersMainView) view).getTable();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					assertTrue(view.isShowing() && table.isShowing());
					// name, label, description, size, then the two predictors; income is an evaluation field
					assertEquals(6, table.getRowCount());
					assertEquals("cluster-2", table.getValueAt(0, 2));
					// Row 3 holds the cluster size as an Integer, so cluster-1 gives 70.
					assertEquals(Integer.valueOf(70), table.getValueAt(3, 1));
					assertEquals("Age", table.getValueAt(4, 0));
					// Categorical values are shown by display value: N is shown as North and S as
					// South.
					assertEquals("North", table.getValueAt(5, 1));
					assertEquals("South", table.getValueAt(5, 2));

					// The edit goes through the table model rather than a cell editor. It must
					// reach the label of the first cluster in the data model as well as the table.
					table.getModel().setValueAt("Young north", ClustersMainView.LABEL_ROW, 1);
					assertEquals("Young north", viewer.getDataModel().getClusteringModel().getClusters().get(0).getLabel());
					assertEquals("Young north", table.getValueAt(ClustersMainView.LABEL_ROW, 1));
					((ClustersMainView) view).getUndoManager().undo();
					// After the undo the label reads as an empty string, not null.
					assertEquals("", table.getValueAt(ClustersMainView.LABEL_ROW, 1));
				}
			});

			// the display settings dialog hides the cluster sizes
			final AbstractButton display = find(viewer.getComponent(), AbstractButton.class, "Display...");
			// The click is queued with invokeLater, not invokeAndWait, so the test thread goes on
			// to poll for the dialog while the event thread handles the click.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					display.doClick();
				}
			});
			Window dialog = null;
			// The poll makes at most 100 tries 50 ms apart, about five seconds, and stops once a
			// showing ClusterDisplayDialog is found.
			for (int i = 0; i < 100 && dialog == null; i++) {
				Thread.sleep(50);
				for (Window w : Window.getWindows()) {
					if (w instanceof ClusterDisplayDialog && w.isShowing()) {
						dialog = w;
					}
				}
			}
			final Window shown = dialog;
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// Turning off the sizes removes row 3. There are then 5 rows, and Age moves up
					// from row 4 to row 3.
					find(shown, AbstractButton.class, "Show Cluster Sizes").setSelected(false);
					find(shown, AbstractButton.class, "OK").doClick();
					assertEquals(5, table.getRowCount());
					assertEquals("Age", table.getValueAt(3, 0));
				}
			});
		} finally {
			frame[0].dispose();
		}
	}

	/**
	 * Depth-first search of the component tree that returns the first button of the given type
	 * whose text starts with the given text, or null if there is none. Matching on the start of
	 * the text lets "Display..." and "OK" match labels that run longer.
	 */
	private static <T extends AbstractButton> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && ((AbstractButton) child).getText().startsWith(text)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * A document whose PMML holds only a DataDictionary, with no model element, must make load
	 * throw IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void documentWithoutModelIsRefused() throws Exception {
		DataModel.load(new ByteArrayInputStream("<PMML><DataDictionary/></PMML>".getBytes("UTF-8")),
				Locale.ENGLISH, Locale.ENGLISH);
	}
}
