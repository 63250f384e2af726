/*
 * Holds the hashed column name, this partition's number and the total partition count for hash
 * splitting. Subclasses turn these fixed values into SQL.
 */
package com.qualara.ae.sqlpartitioning;

public abstract class HashPartition implements Partition {

    private int numPartitions;
    private int partitionNum;
    private String colName;
    
    HashPartition(String colName, int partitionNum,
            int numPartitions) {
        this.colName = colName;
        this.partitionNum = partitionNum;
        this.numPartitions = numPartitions;
    }
    
    public int getNumPartitions() {
        return numPartitions;
    }
    
    public int getPartitionNumber() {
        return partitionNum;
    }
    
    public String getHashColumnName() {
        return colName;
    }
    
}
