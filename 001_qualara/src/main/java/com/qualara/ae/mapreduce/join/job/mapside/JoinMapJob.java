/*
 * Configures a map-only join job: every input location is wrapped into one composite location so
 * the map stage reads all join sources together, JoinMapper does the work, and each reduce-stage
 * hook returns null. addInputLocations keeps a running byte total that getTotalSize reports.
 */
package com.qualara.ae.mapreduce.join.job.mapside;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.task.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Map side join job: all inputs are combined into one composite location and joined in the map stage,
 * so the job has no reduce stage.
 *
 */
public class JoinMapJob extends JoinJob {
    public static final Logger log = LogManager.getLogger(JoinMapJob.class);

    /**
     * Running total of input sizes, added to by addInputLocations and never reset here.
     */
    protected long size = 0l;


    public JoinMapJob(User user, ExecutionTracker tracker, boolean canCacheOutput) {
        super(user, tracker, canCacheOutput);
    }

    /**
     * Assemble a <I>meaningful</I> job name.
     */
    @Override
    public String getName() {
        return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"),properties.get("ae.user.name", "user"), "MapSide Join");
    }

    @Override
    public Collection<LocInfo> getInputLocations() {
        // All inputs are folded into a single CompositeLocInfo, so the returned list always holds
        // exactly one element, even when inputLocations is empty.
        CompositeLocInfo tuple = new CompositeLocInfo();
        for (LocInfo item :  inputLocations){
            tuple.addLocation(item);
        }

        List<LocInfo> locations = new ArrayList<LocInfo>();
        if(log.isEnabled(Level.DEBUG)){
            log.debug("Join Tuples: "  + tuple);
        }
        locations.add(tuple);
        return locations;
    }

    @Override
    public void addInputLocations(Collection<LocInfo> inputs) {
        super.addInputLocations(inputs);
        // This sums every location held after the superclass has added the new inputs, and adds
        // the result to the value left by earlier calls.
        for(LocInfo item : inputLocations){
            size += item.getSize();
        }
    }



    public Long getTotalSize() {
        return size;

    }



    @Override
    public Class<? extends Task> getMapperClass() {
        return JoinMapper.class;
    }


    @Override
    public Class<? extends Task> getReducerClass() {
        // A null reducer class gives the map-only shape described above. The reduce output key
        // class, value class and partitioner below are null for the same reason.
        return null;
    }

    @Override
    public Class<? extends Binary> getReducerOutputKeyClass() {
        return null;
    }

    @Override
    public Class<? extends Binary> getReducerOutputValueClass() {
        return null;
    }


    @Override
    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
        return null;
    }

}
