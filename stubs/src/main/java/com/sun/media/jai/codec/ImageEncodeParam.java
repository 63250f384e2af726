// Stand-in for com.sun.media.jai.codec.ImageEncodeParam (the image codec library: settings of an image encoder).
package com.sun.media.jai.codec;

/**
 * Settings of an image encoder.
 */
public abstract class ImageEncodeParam {
}
