package com.qualara.shared.export.image;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.imageio.ImageIO;

import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions.ExportGraphicType;
import com.qualara.shared.export.JPGGraphExportOptions;

/**
 * Writes a rendered image to a stream in a graphic format: BMP, JPG, PNG and TIF through the
 * image writers, EPS as a level 2 EPS holding the picture as RGB hex data. EMF has no writer
 * here: it is refused (false), as a system without EMF support does.
 */
public class BufferedImageExporter {

	/**
	 * Writes the image in the options' graphic type, its colours inverted and, for a JPG that
	 * asks for it, in grey.
	 * 
	 * @return whether the image was written
	 */
	public static boolean export(BufferedImage image, OutputStream out, GraphExportOptions options) throws IOException {
		if (image == null || options == null) {
			return false;
		}
		// Inversion comes first, so the grey copy below is drawn from the inverted image.
		BufferedImage img = image;
		if (options.isGraphInvertColors()) {
			img = invert(img);
		}
		if (options instanceof JPGGraphExportOptions && ((JPGGraphExportOptions) options).isJPEGConvertToGrayscale()) {
			// The grey image is filled with white first, so transparent pixels come out white
			// rather than black.
			BufferedImage grey = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
			Graphics2D g = grey.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.drawImage(img, 0, 0, null);
			g.dispose();
			img = grey;
		}
		return export(img, out, options.getGraphType());
	}

	/**
	 * Writes the image in the graphic type.
	 * 
	 * @return whether the image was written
	 */
	public static boolean export(BufferedImage image, OutputStream out, ExportGraphicType type) throws IOException {
		if (image == null || type == null) {
			return false;
		}
		switch (type) {
		case EPS:
			writeEPS(image, out);
			return true;
		case EMF:
			return false;
		case PNG:
			return ImageIO.write(image, "png", out);
		case TIF:
			return ImageIO.write(image, "tiff", out);
		case JPG:
			// JPG and BMP get an opaque copy. PNG and TIF are written with their alpha as it is.
			return ImageIO.write(opaque(image), "jpg", out);
		case BMP:
			return ImageIO.write(opaque(image), "bmp", out);
		default:
			return false;
		}
	}

	/**
	 * Writes a rendered image in the graphic type, drawn into a buffered image first when it is
	 * not one.
	 * 
	 * @return whether the image was written (false also when writing it failed)
	 */
	public static boolean export(RenderedImage image, OutputStream out, ExportGraphicType type) {
		BufferedImage img = null;
		// A null image passes through as null, and the overload below then returns false.
		if (image == null || image instanceof BufferedImage) {
			img = (BufferedImage) image;
		} else {
			// ARGB keeps any transparency of the source image.
			img = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.drawRenderedImage(image, new AffineTransform());
			g.dispose();
		}
		try {
			return export(img, out, type);
		} catch (IOException e) {
			// A write failure is reported only as a false return.
			e.printStackTrace();
			return false;
		}
	}

	/** The image drawn on white, without alpha (JPG and BMP writers take no alpha). */
	private static BufferedImage opaque(BufferedImage img) {
		// These types have no alpha and are written as they are.
		if (img.getType() == BufferedImage.TYPE_INT_RGB || img.getType() == BufferedImage.TYPE_BYTE_GRAY) {
			return img;
		}
		BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return rgb;
	}

	private static BufferedImage invert(BufferedImage img) {
		BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int argb = img.getRGB(x, y);
				// Alpha is kept and only the colour bits are flipped. Example: 0x80FF0000 becomes
				// 0x8000FFFF.
				out.setRGB(x, y, (argb & 0xFF000000) | (~argb & 0x00FFFFFF));
			}
		}
		return out;
	}

	/** Writes the image as a level 2 EPS holding the picture as RGB hex data. */
	public static void writeEPS(BufferedImage img, OutputStream stream) throws IOException {
		int w = img.getWidth();
		int h = img.getHeight();
		// The writer is flushed but not closed, so the caller's stream stays open.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(stream, "US-ASCII"));
		out.println("%!PS-Adobe-3.0 EPSF-3.0");
		out.println("%%BoundingBox: 0 0 " + w + " " + h);
		out.println("%%LanguageLevel: 2");
		out.println("%%EndComments");
		out.println("gsave");
		out.println(w + " " + h + " scale");
		// The image matrix is flipped vertically because PostScript's y axis points up while image
		// rows run from top to bottom.
		out.println(w + " " + h + " 8 [" + w + " 0 0 -" + h + " 0 " + h + "]");
		out.println("currentfile /ASCIIHexDecode filter false 3 colorimage");
		StringBuilder line = new StringBuilder();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int argb = img.getRGB(x, y);
				int a = (argb >>> 24) & 0xFF;
				// transparent pixels print white
				int r = 255 - (255 - ((argb >> 16) & 0xFF)) * a / 255;
				int g = 255 - (255 - ((argb >> 8) & 0xFF)) * a / 255;
				int b = 255 - (255 - (argb & 0xFF)) * a / 255;
				line.append(String.format("%02x%02x%02x", r, g, b));
				// Each pixel adds 6 hex characters, so lines are broken once they reach 72 or
				// more.
				if (line.length() >= 72) {
					out.println(line);
					line.setLength(0);
				}
			}
		}
		// The '>' marks the end of the ASCIIHexDecode data.
		line.append('>');
		out.println(line);
		out.println("grestore");
		out.println("showpage");
		out.println("%%EOF");
		out.flush();
	}
}
