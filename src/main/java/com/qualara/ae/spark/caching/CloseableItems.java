/*
 * Gathers Closeables in a HashSet, so an item added twice is held once, and hands them all
 * together to IOUtils.close in no set order.
 */
package com.qualara.ae.spark.caching;

import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;

public class CloseableItems implements Closeable {
    Set<Closeable> closeables = new HashSet<Closeable>();

    public void add(Closeable closeable) {
        closeables.add(closeable);
    }

    @Override
    public void close() {
        IOUtils.close(closeables.toArray(new Closeable[closeables.size()]));
    }
}
