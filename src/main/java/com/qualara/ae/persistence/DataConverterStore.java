package com.qualara.ae.persistence;

/**
 * Data converters of a data source's files, one JSON document per file id and consumer.
 * The store module registers its implementation as a service under this interface.
 */
public interface DataConverterStore {

	/**
	 * Stores the converter of a file; null or blank content removes it.
	 */
	void storeDataConverter(String dsName, long fileID, String jsonContent, String consumerName);

	/**
	 * The converter of a file as JSON, or null when the file has none.
	 */
	String getDataConverter(String dsName, long fileID, String consumerName);

	/**
	 * Removes the converter of a file; false when the deletion failed.
	 */
	boolean removeDataConverter(String dsName, long fileID, String consumerName);

	/**
	 * Removes the converter files of a data source; false when the deletion failed.
	 */
	boolean removeDataSource(long dataSourceID, String consumerName);
}
