package com.qualara.shared.export;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;

import com.qualara.shared.export.image.BufferedImageExporter;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;

/**
 * Draws the views of a model (its model viewer document, zlib-compressed or plain) into files
 * or streams, one image a view: the main view alone, or every view. Format codes are those of
 * the output exporter: 6 EPS; EMF (3) has no writer here and is refused (nothing is written),
 * as other codes are.
 */
public class ModelImager {

	private static final int WIDTH = 640;
	private static final int HEIGHT = 480;

	/** Writes the main view into the file; false when nothing was written. */
	public boolean renderToFile(byte[] xml, String fileName, int format) throws Exception {
		// Only EPS writes; other codes return before the model is read.
		if (format != TableImager.FORMAT_EPS) {
			return false;
		}
		// false: only the first view is drawn.
		List<BufferedImage> images = render(xml, false);
		if (images.isEmpty()) {
			return false;
		}
		write(images.get(0), fileName);
		return true;
	}

	/** Writes the main view into the stream; false when nothing was written. */
	public boolean renderToStream(byte[] xml, OutputStream out, int format) throws Exception {
		if (format != TableImager.FORMAT_EPS) {
			return false;
		}
		List<BufferedImage> images = render(xml, false);
		if (images.isEmpty()) {
			return false;
		}
		BufferedImageExporter.writeEPS(images.get(0), out);
		return true;
	}

	/**
	 * Writes every view into a file of its own, named the prefix, a space, the view's number from
	 * 1 and the extension.
	 * 
	 * @return the number of files written
	 */
	public int renderToFiles(byte[] xml, String prefix, String extension, int format) throws Exception {
		if (format != TableImager.FORMAT_EPS) {
			return 0;
		}
		List<BufferedImage> images = render(xml, true);
		for (int i = 0; i < images.size(); i++) {
			// Prefix "graph" with extension ".eps" gives "graph 1.eps", "graph 2.eps"; the
			// extension must include its dot.
			write(images.get(i), prefix + " " + (i + 1) + extension);
		}
		return images.size();
	}

	/** Every view written into a stream of its own; none for a refused format. */
	public ByteArrayOutputStream[] renderToStreams(byte[] xml, int format) throws Exception {
		// An empty array, never null, for a refused format.
		if (format != TableImager.FORMAT_EPS) {
			return new ByteArrayOutputStream[0];
		}
		List<BufferedImage> images = render(xml, true);
		// One stream a view; length 0 when the model has no views.
		ByteArrayOutputStream[] streams = new ByteArrayOutputStream[images.size()];
		for (int i = 0; i < streams.length; i++) {
			streams[i] = new ByteArrayOutputStream();
			BufferedImageExporter.writeEPS(images.get(i), streams[i]);
		}
		return streams;
	}

	private static void write(BufferedImage image, String fileName) throws IOException {
		OutputStream out = new FileOutputStream(fileName);
		try {
			BufferedImageExporter.writeEPS(image, out);
		} finally {
			out.close();
		}
	}

	/** The images of the main view (the first) or of every view. */
	private static List<BufferedImage> render(byte[] xml, boolean all) throws Exception {
		// null means the bytes could not be read as a document. No images follow, so callers
		// return false or 0.
		InputStream in = TableImager.getProperInputStream(xml);
		List<BufferedImage> images = new ArrayList<BufferedImage>();
		if (in == null) {
			return images;
		}
		ModelViewerImpl viewer;
		try {
			// The default locale is given for both locale arguments.
			viewer = new ModelViewerImpl(DataModel.load(in, Locale.getDefault(), Locale.getDefault()));
		} finally {
			// Closed before painting; the model has been read in full by then.
			in.close();
		}
		for (View view : viewer.getViews()) {
			images.add(paint(view.getComponent()));
			// Stops after the first view when only the main view is wanted.
			if (!all) {
				break;
			}
		}
		return images;
	}

	private static BufferedImage paint(JComponent component) {
		// Every view is drawn at a fixed 640 x 480, whatever its own preferred size.
		component.setSize(WIDTH, HEIGHT);
		// The component is not on screen, so nothing else lays it out before printAll.
		layOut(component);
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			// A new TYPE_INT_RGB image starts black (all zero), so areas the view leaves unpainted
			// would show black.
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			component.printAll(g);
		} finally {
			g.dispose();
		}
		return image;
	}

	private static void layOut(Component c) {
		// The parent is laid out before its children, because their sizes come from the parent's
		// layout.
		c.doLayout();
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				layOut(child);
			}
		}
	}
}
