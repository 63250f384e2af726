// Stand-in for com.sun.media.jai.codec.ImageEncoder (the image codec library: writes an image; hands on to javax.imageio).
package com.sun.media.jai.codec;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes images in one format to a stream, through javax.imageio.
 */
public class ImageEncoder {

    private final String format;
    private final OutputStream out;
    private final ImageEncodeParam param;

    ImageEncoder(String format, OutputStream out, ImageEncodeParam param) {
        this.format = format;
        this.out = out;
        this.param = param;
    }

    public void encode(RenderedImage image) throws IOException {
        RenderedImage toWrite = image;
        if ("BMP".equalsIgnoreCase(format)) {
            if (param instanceof BMPEncodeParam) {
                BMPEncodeParam bmp = (BMPEncodeParam) param;
                if (bmp.isCompressed() || bmp.getVersion() != BMPEncodeParam.VERSION_3) {
                    throw new IOException("only uncompressed version 3 BMP is written");
                }
            }
            // BMP holds no alpha channel: the image is drawn onto an opaque RGB one
            if (image.getColorModel().hasAlpha()) {
                BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                rgb.createGraphics().drawRenderedImage(image, null);
                toWrite = rgb;
            }
        }
        if (!ImageIO.write(toWrite, format, out)) {
            throw new IOException("no writer for image format " + format);
        }
    }
}
