/*
 * Opens the tree editor on a two-node PMML tree on the event thread. Also on that thread, it
 * checks the title and the shown tree, picks 200% from the scale menu, and checks the scale and
 * that the icon width doubled. Finally it exports the PMML to a temporary file, expects the exact
 * input string back, and disposes the window.
 */
package com.qualara.treemodeleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * The tree editor shows a tree in a window, scales it from its menu and exports its PMML.
 */
public class TreeEditorTest {

	private static final String PMML =
		"<PMML version=\"4.0\"><TreeModel functionName=\"classification\">"
		+ "<Node id=\"0\" score=\"yes\" recordCount=\"100\"><True/>"
		+ "<Node id=\"1\" score=\"no\" recordCount=\"40\"><SimplePredicate field=\"age\" operator=\"lessThan\" value=\"30\"/></Node>"
		+ "</Node></TreeModel></PMML>";

	@Test
	public void showsScalesAndExportsTree() throws Exception {
		// Where no display is available, the test is skipped rather than failed.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// A one-element array carries the editor out of the Runnable.
		final TreeEditor[] editor = new TreeEditor[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					editor[0] = new TreeEditor(PMML.getBytes("UTF-8"), null, Locale.ENGLISH);
				} catch (Exception e) {
					// The checked exception is wrapped so it can leave run(). invokeAndWait then
					// reports it as an InvocationTargetException.
					throw new RuntimeException(e);
				}
				editor[0].setVisible(true);
			}
		});
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					assertEquals("Tree Editor", editor[0].getTitle());
					assertTrue(editor[0].getTreeLabel().isShowing());
					int width = editor[0].getTreeLabel().getIcon().getIconWidth();
					// This path fixes the menu positions: the second menu's first item must be the
					// scale submenu, and its fifth item must be 200%.
					JMenu scale = (JMenu) editor[0].getJMenuBar().getMenu(1).getItem(0);
					JMenuItem percent200 = scale.getItem(4);
					assertEquals("200%", percent200.getText());
					percent200.doClick();
					assertEquals(200, editor[0].getScale());
					// The new width must be twice the old one within 2 pixels, which allows for
					// rounding.
					assertEquals(2 * width, editor[0].getTreeLabel().getIcon().getIconWidth(), 2);
				}
			});
			File out = File.createTempFile("tree", ".xml");
			out.deleteOnExit();
			editor[0].exportPmml(out);
			// The export must reproduce the input string exactly, including attribute order.
			assertEquals(PMML, new String(Files.readAllBytes(out.toPath()), "UTF-8"));
		} finally {
			// dispose runs even if a check fails, so no window is left open.
			editor[0].dispose();
		}
	}
}
