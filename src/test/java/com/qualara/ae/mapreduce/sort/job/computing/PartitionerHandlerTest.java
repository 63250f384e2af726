/*
 * Checks PartitionerHandler against an empty partition file. A handler built with one ascending
 * direction and that file's path must place a one-field integer key in partition 0.
 */
package com.qualara.ae.mapreduce.sort.job.computing;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.localfilesystem.impl.LocalFileSystemProvider;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Maps sort keys to partitions from the split points of a partition file.
 */
public class PartitionerHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void noSplitPointsGivesTheOnlyPartition() throws Exception {
        // registerServiceIfMissing keeps any provider that is already registered, so the shared
        // registry gets a local file system at most once across tests.
        ServiceRegistrar.get().registerServiceIfMissing(FileSystemProvider.class, new LocalFileSystemProvider());
        // a single reducer: the partition file holds no split points
        File partitions = tmp.newFile("partitions");
        // The same directions array goes to both the handler and the key, so both compare the
        // single field ascending.
        SortSpec.Direction[] directions = { SortSpec.Direction.ASC };
        PartitionerHandler handler = new PartitionerHandler(directions, partitions.getAbsolutePath());

        assertEquals(0, handler.findPartition(new SortableBinRecord(new DataVal[] { new IntVal(5) }, directions)));
    }
}
