/*
 * Exercises PartitionedObjectStore across a close and reopen. Two items are written and the store
 * is closed; a fresh instance on the same path then deletes one, and its ids are checked both
 * before and after a flush is forced.
 */
package com.qualara.ae.objectstore.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.localfilesystem.impl.LocalFileSystemProvider;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PartitionedObjectStoreTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A deleted item is gone from the ids before the flush and stays gone after it. */
    @Test
    public void aDeletedItemIsGone() throws Exception {
        // The store lives under the local temporary folder, and the registry keeps any file system
        // provider that is already registered.
        ServiceRegistrar.get().registerServiceIfMissing(FileSystemProvider.class, new LocalFileSystemProvider());
        Path path = new Path(tmp.getRoot().getAbsolutePath() + "/store");
        PartitionedObjectStore store = new PartitionedObjectStore();
        store.openStore(path);
        store.createItem("a", new ByteArrayInputStream(new byte[] { 1 }));
        store.createItem("b", new ByteArrayInputStream(new byte[] { 2 }));
        store.closeStore();
        // A new instance must load the closed store's items from its path, so the delete acts on
        // persisted items rather than ones held only in memory.
        store = new PartitionedObjectStore();
        store.openStore(path);
        store.deleteItem("a", false);
        assertEquals(Collections.singleton("b"), store.getEntriesSet());
        // a flush of the deletion
        store.setFlushThreshold(-1);
        assertFalse(store.containsId("a"));
        // Closing after the flush leaves the store with only item b.
        store.closeStore();
    }
}
