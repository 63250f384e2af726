/*
 * Renders a three-node PMML tree to images and files, with the tree and the display XML both
 * passed deflate-compressed, and checks the sizes and the boxes drawn. boxes() scans each image
 * row for runs of one border colour to count box edges, and compress() produces the byte form that
 * the imager reads. A model with no Node must be refused with IllegalArgumentException.
 */
package com.qualara.treemodeleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * The tree imager draws the compressed tree model and display data a tree output item holds.
 */
public class TreeImagerTest {

	private static final String PMML =
		"<PMML version=\"4.0\"><TreeModel functionName=\"classification\">"
		+ "<Node id=\"0\" score=\"yes\" recordCount=\"100\"><True/>"
		+ "<Node id=\"1\" score=\"yes\" recordCount=\"60\"><SimplePredicate field=\"age\" operator=\"lessThan\" value=\"40\"/></Node>"
		+ "<Node id=\"2\" score=\"no\" recordCount=\"40\"><SimplePredicate field=\"age\" operator=\"greaterOrEqual\" value=\"40\"/></Node>"
		+ "</Node></TreeModel></PMML>";

	/**
	 * Deflates the UTF-8 bytes in zlib format. close() must come before toByteArray so that the
	 * final block is written.
	 */
	private static byte[] compress(String s) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DeflaterOutputStream out = new DeflaterOutputStream(bos);
		out.write(s.getBytes("UTF-8"));
		out.close();
		return bos.toByteArray();
	}

	private static int boxes(BufferedImage img) {
		// counts the top edges of node boxes along each row: runs of the box border colour
		int count = 0;
		for (int y = 0; y < img.getHeight(); y++) {
			int run = 0;
			for (int x = 0; x < img.getWidth(); x++) {
				// The mask drops the alpha byte. A pixel of any other colour resets the run.
				run = (img.getRGB(x, y) & 0xFFFFFF) == 0x3E58AC ? run + 1 : 0;
				// Counting on run == 30 rather than >= 30 adds exactly one for each run however
				// long it is, and runs shorter than 30 pixels are ignored.
				if (run == 30) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void drawsTreeAtDisplayZoom() throws Exception {
		TreeImager imager = new TreeImager();
		BufferedImage plain = imager.render(compress(PMML), compress("<display><zoom factor=\"100\"/></display>"));
		BufferedImage zoomed = imager.render(compress(PMML), compress("<display><zoom factor=\"200\"/></display>"));
		// Zoom 200 must double the width, within 2 pixels.
		assertEquals(2 * plain.getWidth(), zoomed.getWidth(), 2);
		// three nodes: top and bottom edges of each box
		assertEquals(6, boxes(plain));

		File file = File.createTempFile("tree", ".png");
		file.deleteOnExit();
		// With 50 as the last argument, the file's width must be half the plain render's, within 1
		// pixel. This display XML puts factor on the display element rather than on a zoom
		// element.
		assertTrue(imager.renderToFile(compress(PMML), compress("<display factor=\"100\"/>"), file.getPath(), 0, false, 50));
		assertEquals(plain.getWidth() / 2, ImageIO.read(file).getWidth(), 1);

		File eps = File.createTempFile("tree", ".eps");
		eps.deleteOnExit();
		// Null display data is accepted, and the FORMAT_EPS output must begin with an EPS header.
		assertTrue(imager.renderToFile(compress(PMML), null, eps.getPath(), TreeImager.FORMAT_EPS, false, 100));
		assertTrue(new String(Files.readAllBytes(eps.toPath()), "US-ASCII").startsWith("%!PS-Adobe-3.0 EPSF"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void modelWithoutNodeIsRefused() throws Exception {
		// The bytes here are not compressed, and the display data is null.
		new TreeImager().render("<PMML><TreeModel/></PMML>".getBytes("UTF-8"), null);
	}
}
