/*
 * Base for partitions that are identified by one database partition name, which subclasses place
 * in their selects.
 */
package com.qualara.ae.sqlpartitioning;

public abstract class NamedPartition implements Partition {
    private String partitionName;

    NamedPartition(String hashPartitionName) {
        this.partitionName = hashPartitionName;
        
    }
    
    public String getPartitionName() {
        return partitionName;
    }
}
