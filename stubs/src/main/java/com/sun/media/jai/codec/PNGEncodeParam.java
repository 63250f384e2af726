// Stand-in for com.sun.media.jai.codec.PNGEncodeParam (the image codec library: PNG settings).
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;

public class PNGEncodeParam extends ImageEncodeParam {

    /** Default settings for writing the image as PNG. */
    public static PNGEncodeParam getDefaultEncodeParam(RenderedImage image) {
        // The image is ignored here; JAI picks an RGB, Gray or Palette subclass from the image's
        // color model.
        return new PNGEncodeParam();
    }
}
