/*
 * Hadoop calls setConf when it creates a Configurable partitioner. setConf loads the partitioner
 * named under ae.partitioner.class, as written by JobBuilder, and initialises it with every
 * configuration entry. getPartition delegates to that partitioner when one is loaded, and
 * otherwise hashes the key.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.BlobKey;
import com.qualara.mapreduce.hadoop.job.BlobValue;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;

import org.apache.hadoop.conf.Configurable;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Partitioner;

/** Adapter class that wraps MR Partitioner into Hadoop Partition object. */
public class HadoopPartitioner extends Partitioner<BlobKey, BlobValue> implements Configurable {

    protected Configuration conf;
    protected com.qualara.mapreduce.job.Partitioner<Binary, Binary> aePartitioner;

    @Override
    public int getPartition(BlobKey key, BlobValue value, int numPartitions) {
        if(aePartitioner != null) {
            return aePartitioner.getPartition(key.getBinary(), value.getBinary(), numPartitions);
        }
        // Masking the sign bit keeps the result non-negative. For example, a hashCode of -7 gives
        // 2147483641, and 2147483641 % 4 = 1.
        return (key.getBinary().hashCode() & Integer.MAX_VALUE) % numPartitions;
    }

    @Override
    public Configuration getConf() {
        return conf;
    }

    @Override
    public void setConf(Configuration conf) {
        this.conf = conf;
        // The file system is prepared before the partitioner is loaded and initialised.
        HadoopUtils.setupFileSystem(conf);
        final String partitionerClassName = conf.get("ae.partitioner.class", null);

        // Without the key, aePartitioner stays null and getPartition uses the hash fallback.
        if(partitionerClassName != null) {
            aePartitioner = JobBuilder.makeInstance(
                    partitionerClassName,
                    com.qualara.mapreduce.job.Partitioner.class
                    );
            aePartitioner.init(JobBuilder.propsFromConfiguration(conf));
        }
    }
}
