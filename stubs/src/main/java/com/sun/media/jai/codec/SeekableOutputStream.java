// Stand-in for com.sun.media.jai.codec.SeekableOutputStream (the image codec library: an output stream over a random-access file).
package com.sun.media.jai.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * An output stream that writes to a random-access file and can move its position.
 */
public class SeekableOutputStream extends OutputStream {

    private final RandomAccessFile file;

    public SeekableOutputStream(RandomAccessFile file) {
        this.file = file;
    }

    public void write(int b) throws IOException {
        file.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        file.write(b, off, len);
    }

    public void seek(long pos) throws IOException {
        file.seek(pos);
    }

    public long getFilePointer() throws IOException {
        return file.getFilePointer();
    }

    public void flush() throws IOException {
        file.getFD().sync();
    }

    public void close() throws IOException {
        file.close();
    }
}
