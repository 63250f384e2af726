// Stand-in for com.sun.media.jai.codec.ImageCodec (the image codec library: finds an encoder for a format).
package com.sun.media.jai.codec;

import java.io.OutputStream;

public class ImageCodec {

    /** An encoder that writes images in the named format ("PNG", "BMP", ...) to the stream. */
    public static ImageEncoder createImageEncoder(String format, OutputStream out, ImageEncodeParam param) {
        // Never null here; JAI gives null for a format with no codec, while this stub fails only
        // at encode.
        return new ImageEncoder(format, out, param);
    }
}
