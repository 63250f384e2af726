// Stand-in for com.sun.media.jai.codec.BMPEncodeParam (the image codec library: BMP settings).
package com.sun.media.jai.codec;

/**
 * BMP settings: the file version (1 is version 3, the one written) and compression (none is
 * written).
 */
public class BMPEncodeParam extends ImageEncodeParam {

    /**
     * JAI also defines VERSION_2 and VERSION_4; this stub has neither.
     */
    public static final int VERSION_3 = 1;

    private int version = VERSION_3;
    private boolean compressed;

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
