package com.qualara.ae.mapreduce.common.sort;

public interface SortConstants {

	
	/**
	 * Shared by every list property below; names and flags must not contain a comma.
	 */
	public static final String FIELDS_SEPARATOR = ",";
	/** 
	 * SORTING_FILEDS_LIST represents requested sort fields list.
	 * 
	 * Data type: String
	 * This list is formed using the names of the fields (from the input data model)
	 * kept into a comma separated string. 
	 * 
	 */
	public static final String SORTING_FILEDS_LIST = "sort.fields.list";
	
	/**
	 * SORTING_FILEDS_DIRECTION represents requested sort fields direction.
	 * 
	 * Data type: String
	 * This list has each flag (a for ascending, anything else for descending) corresponding
	 * to the field used for sort. The flags are comma separated. 
	 * 
	 */
	
	public static final String SORTING_FILEDS_DIRECTION = "sort.fields.direction";
	/** 
	 * SECONDARY_SORTING_FILEDS_LIST represents requested secondary sort fields list.
	 * 
	 */
	public static final String SECONDARY_SORTING_FILEDS_LIST = "secondary.sort.fields.list";
	
	/**
	 * SECONDARY_SORTING_FILEDS_DIRECTION represents requested secondary sort fields direction.
	 * 
	 * This list has each flag (a for ascending, anything else for descending) corresponding
	 * to the field used for secondary sort. The flags are comma separated. 
	 * 
	 */
	
	public static final String SECONDARY_SORTING_FILEDS_DIRECTION = "secondary.sort.fields.direction";

	/** 
	 * PARTITION_LOCATION represents the location (folder) where the partition data
	 * is kept.
	 * 
	 * Data type: String
	 * 
	 */
	
	public static final String PARTITION_LOCATION = "partition.location";
	
	/** 
	 * SAMPLING_LOCATION represents the location (folder) where the sampling data
	 * is kept.
	 * 
	 * Data type: String
	 * 
	 */
	
	public static final String SAMPLING_LOCATION = "sampling.location";
	
	/**
	 * RECORDS_PER_SAMPLE represents the number of records that are included into the taken sample.
	 * 
	 */
	public static final String RECORDS_PER_SAMPLE = "records.per.sample";
	
	/**
	 * TOTAL_PARTITIONS_NO represents the total number of partitions requested for the reduce phase. 
	 * 
	 */
	
	public static final String TOTAL_PARTITIONS_NO = "total.partitions.no";
	
	/**
	 * The Constant MAX_TOTAL_SAMPLING_DATAVALS_NO.
	 */
	public static final int MAX_TOTAL_SAMPLING_DATAVALS_NO = 4096*768;
	
}
