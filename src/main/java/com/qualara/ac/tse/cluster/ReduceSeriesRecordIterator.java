/*
 * Flattens serialized ClusterRespresentSeries records from a raw record iterator into one stream
 * of their RepSeriesRecord representatives. It emits each cluster's list in order before it reads
 * the next raw record. In one-per-cluster mode it stops at the first raw record whose label
 * differs and keeps that record in nextClusterSeries, so a caller can go on with a fresh instance
 * over the same raw iterator. Each cluster read after the first also merges its series-ID set into
 * an optional target cluster.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.tse.base.RepSeriesRecord;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

public class ReduceSeriesRecordIterator implements Traversable<RepSeriesRecord> {

    private RepSeriesRecord curRecord = null;

    private ClusterRespresentSeries curClusterSeries = null;

    private int curSerieIndex = 0;

    private RecordIterator rawIt = null;

    private ClusterRespresentSeries nextClusterSeries = null;

    /**
     * When false, labels are never compared, so one pass consumes every raw record.
     */
    private boolean oneItPerCluster = true;

    private ClusterRespresentSeries selectedClusterSeries;

    public ReduceSeriesRecordIterator(RecordIterator rawIt, ClusterRespresentSeries curClusterSeries,
                                      boolean oneItPerCluster) {
        this.rawIt = rawIt;
        this.curClusterSeries = curClusterSeries;
        this.oneItPerCluster = oneItPerCluster;
        fetchNextRecord();
    }

    /**
     * The constructor has already fetched once, so a cluster read by that first fetch is not
     * merged into this target.
     */
    public void setSelectedClusterSeries(ClusterRespresentSeries selectClusterSeries) {
        this.selectedClusterSeries = selectClusterSeries;
    }

    @Override
    public boolean hasNext() {
        return (this.curRecord != null);
    }

    @Override
    public RepSeriesRecord next() {
        RepSeriesRecord result = this.curRecord;
        fetchNextRecord();
        return result;
    }

    /**
     * Null until a label change ends this iterator; it also stays null when the raw input simply
     * runs out, and that ends the caller's loop.
     */
    public ClusterRespresentSeries getNextClusterSeries() {
        return this.nextClusterSeries;
    }

    private void fetchNextRecord() {
        this.curRecord = null;
        if (this.curClusterSeries != null && this.curSerieIndex < this.curClusterSeries.getNumOfRepresentSeries()) {
            this.curRecord = this.curClusterSeries.getSeriesRecordList().get(this.curSerieIndex);
            this.curSerieIndex++;
        } else if (this.rawIt.hasNext()) {
            ClusterRespresentSeries clusterSeries = ComponentUtils.readObject(ClusterRespresentSeries.class, (Record) this.rawIt.next());
            // A differing label ends this iterator: curRecord stays null, so hasNext turns false,
            // and the record already read is kept for the caller.
            if (this.curClusterSeries != null && this.oneItPerCluster
                    && !clusterSeries.getClusterLabel().equals(this.curClusterSeries.getClusterLabel())) {
                this.nextClusterSeries = clusterSeries;
            } else {
                this.curClusterSeries = clusterSeries;
                this.curSerieIndex = 0;
                if (this.selectedClusterSeries != null) {
                    this.selectedClusterSeries.getAllSeriesIDSet().addAll(clusterSeries.getAllSeriesIDSet());
                }
                // Recursing skips clusters that hold no representatives until a record is found or
                // the raw input ends.
                fetchNextRecord();
            }
        }
    }
}
