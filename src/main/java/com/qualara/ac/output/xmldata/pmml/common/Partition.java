/*
 * Describes one named partition by its size and per-field statistics. The statistics are kept both
 * as the list that was set and as a map keyed by field name. The map is filled inside the list
 * setter, so lookups see only fields passed there.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class Partition {
	private String name;
	private double size;
	private List<PartitionFieldStats> partitionFieldStatsList;
	/**
	 * The map is never cleared, so setting a second list adds its entries on top of those from the
	 * first.
	 */
	private Map<String, PartitionFieldStats> partitionFieldStatsMap  = new HashMap<String, PartitionFieldStats>(); // lookup by field name
	
	public void setName(String name) {
		this.name = name;
	}
	public double getSize() {
		return this.size;
	}
	public void setSize(double size) {
		this.size = size;
	}
	public List<PartitionFieldStats> getPartitionFieldStatsList() {
		return partitionFieldStatsList;
	}
	public void setPartitionFieldStatsList(
			List<PartitionFieldStats> partitionFieldStatsList) {
		this.partitionFieldStatsList = partitionFieldStatsList;
		for (PartitionFieldStats pfs : partitionFieldStatsList) {
			// If two stats share a field name, the list keeps both while the map keeps only the
			// later one.
			partitionFieldStatsMap.put(pfs.getField(),  pfs);
		}
	}
	public Map<String, PartitionFieldStats> getPartitionFieldStatsMap() {
		return partitionFieldStatsMap;
	}
	public String getName(){
		return name;
	}
}
