package com.qualara.shared.export.table_export;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

import com.qualara.shared.export.image.BufferedImageExporter;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;

/**
 * Draws a table's (or chart's) visualization into an image, a file or a stream. Format codes
 * are those of the output exporter: 3 EMF, 6 EPS; an EPS is written scaled by the factor of its
 * export options. EMF has no writer here and is refused, as other codes are.
 */
public class TableImager {

	public static final int FORMAT_EMF = 3;
	public static final int FORMAT_EPS = 6;

	private double epsScale = 1.0;

	/**
	 * A stream over the data: inflated when it is zlib-compressed (a leading 0x78), else as it
	 * is; null for no data.
	 */
	public static InputStream getProperInputStream(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		// A leading 0x78 is taken as a zlib header. Any other data that starts with this byte will
		// also be inflated.
		if (data[0] == (byte) 0x78) {
			return new InflaterInputStream(new ByteArrayInputStream(data));
		}
		return new ByteArrayInputStream(data);
	}

	/**
	 * The EPS options: a TIFF preview and text as curves (an EPS written here holds the picture
	 * as pixels, so its text is always drawn and it has no preview), and the scale of the picture.
	 */
	public void setEPSExportOptions(boolean includeTiff, boolean textAsCurves, double scale, String fontName) {
		// A scale that is not positive is replaced by 1.
		epsScale = scale > 0 ? scale : 1.0;
	}

	/**
	 * The visualization drawn at the size (its own size when either is not positive).
	 */
	public BufferedImage render(Visualization vis, int width, int height) throws VisualizationException {
		if (vis == null) {
			return null;
		}
		vis.setRenderingHints(BaseImageRenderer.getRendingHints());
		// Both sizes must be positive; otherwise the visualization keeps its own size.
		if (width > 0 && height > 0) {
			vis.setOutputSize(width, height);
		}
		return vis.makeImage();
	}

	/**
	 * Writes the visualization drawn at the size into the file in the format.
	 * 
	 * @return whether it was written
	 */
	public boolean renderToFile(Visualization vis, String fileName, int format, int width, int height)
			throws VisualizationException, IOException {
		OutputStream out = new FileOutputStream(fileName);
		// The file is closed even when rendering throws.
		try {
			return renderToStream(vis, out, format, width, height);
		} finally {
			out.close();
		}
	}

	/**
	 * Writes the visualization drawn at the size into the stream in the format.
	 * 
	 * @return whether it was written
	 */
	public boolean renderToStream(Visualization vis, OutputStream out, int format, int width, int height)
			throws VisualizationException, IOException {
		// Only EPS is written. EMF and every other code return false without writing to the
		// stream.
		if (format != FORMAT_EPS || vis == null) {
			return false;
		}
		int w = width, h = height;
		// The scale applies only when an explicit size is given. Example: 400 x 300 at a scale of
		// 1.5 gives 600 x 450.
		if (epsScale != 1.0 && w > 0 && h > 0) {
			w = (int) Math.round(w * epsScale);
			h = (int) Math.round(h * epsScale);
		}
		BufferedImageExporter.writeEPS(render(vis, w, h), out);
		return true;
	}
}
