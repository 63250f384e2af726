/*
 * Holds a clustering model's statistics and its clusters, and answers per-cluster, per-field
 * questions by chaining lookups. Each lookup goes from cluster name to the cluster's partition and
 * then to the partition's stats for one field name. The frequency and centroid getters return that
 * stats object's string arrays, or null as soon as any step finds nothing. getMostFrequencyIdx
 * builds on the frequency getter by parsing each entry as an int to find the position of the
 * largest one.
 */
package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.ModelStats;
import com.qualara.ac.output.xmldata.pmml.common.Partition;
import com.qualara.ac.output.xmldata.pmml.common.PartitionFieldStats;

import java.util.List;

@Copyright
public class ClusteringModelProfile {
	private ModelStats modelStats;
	private List<Cluster> clusterList;
	public ModelStats getModelStats() {
		return modelStats;
	}
	public void setModelStats(ModelStats modelStats) {
		this.modelStats = modelStats;
	}
	public List<Cluster> getClusterList() {
		return clusterList;
	}
	public void setClusterList(List<Cluster> clusterList) {
		this.clusterList = clusterList;
	}
	/**
	 * Returns the first cluster whose name matches, or null when none does. clusterList must be
	 * set first, and clusterName must not be null.
	 */
	public Cluster getCluster(String clusterName) {
		for(Cluster cluster : clusterList) {
			if(clusterName.equals(cluster.getClusterName()))
				return cluster;
		}
		return null;
	}
	public int getTotalClusterSize() {
		int totalClusterSize = 0;
		for (Cluster cluster : clusterList) {
			totalClusterSize += cluster.getSize();
		}
		return totalClusterSize;
	}

	/**
	 * Returns null if the cluster is unknown, if it has no partition, or if the partition holds no
	 * stats for fieldName.
	 */
	public String[] getFrequencyDistribution(String clusterName, String fieldName) {
		String[] freq = null;
		Cluster cluster = getCluster(clusterName);
		if (cluster != null) {
			Partition partition = cluster.getPartition(); 
			if (partition != null) {
				// The map is keyed by field name and is filled when the partition's stats list is
				// set.
				PartitionFieldStats partFieldStats = (PartitionFieldStats) partition.getPartitionFieldStatsMap().get(fieldName);
				if (partFieldStats != null) {
					freq = partFieldStats.getFrequencies();
				}
			}
		}
		return freq;
	}
	
	/**
	 * Follows the same lookup chain as the frequency getter, but returns the centroid array.
	 */
	public String[] getCentroidDistribution(String clusterName, String fieldName) {
		String[] centroid = null;
		Cluster cluster = getCluster(clusterName);
		if (cluster != null) {
			Partition partition = cluster.getPartition(); 
			if (partition != null) {
				PartitionFieldStats partFieldStats = (PartitionFieldStats) partition.getPartitionFieldStatsMap().get(fieldName);
				if (partFieldStats != null) {
					centroid = partFieldStats.getCentroids();
				}
			}
		}
		return centroid;
}
	
	//	 Returns the index of the most frequent category
	public int getMostFrequencyIdx(String clusterName, String fieldName) {
		// Because mostFreq starts at -1, any parsed count of 0 or more replaces it. Because the
		// comparison is strict, a tie keeps the earlier index, so "3","7","7" gives 1.
		int mostFreq = -1;
		int freqIdx = -1;
		String[] freqArray = getFrequencyDistribution(clusterName, fieldName);
		if (freqArray != null && freqArray.length > 0) {
			int idx = 0;
			for (String freq : freqArray) {
				try {
					// An entry that does not parse is skipped, but idx still advances, so "x","2"
					// gives 1. The result is -1 when there is no array, when it is empty, or when
					// no entry parses to 0 or more.
					int temp = Integer.parseInt(freq);
					if (temp > mostFreq) {
						mostFreq = temp;
						freqIdx = idx;
					}
				} catch (NumberFormatException e) {
					
				}
				idx++;
			}
		}
		return freqIdx;
	}
}
