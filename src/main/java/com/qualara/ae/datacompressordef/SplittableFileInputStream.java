package com.qualara.ae.datacompressordef;

import java.io.InputStream;

/**
 * A decompressing stream over one split of a file; it keeps track of its own position, so readers
 * use it without buffering.
 */
public abstract class SplittableFileInputStream extends InputStream {
}
