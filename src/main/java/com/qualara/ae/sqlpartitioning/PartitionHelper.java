package com.qualara.ae.sqlpartitioning;

import java.util.List;

/**
 * Splits one SQL query into several queries that can be run separately. Each method returns null
 * when no split can be made, and a zero-length array when the query returns no records.
 */
public interface PartitionHelper 
{
	/**
	 * Ways a query can be split. The list-taking overload tries these in the order given and falls
	 * back to the whole query when all of them fail.
	 */
	public enum QuerySplitStrategy {LIMIT_OFFSET, SPLIT_BY_RANGE_PARTITION, SPLIT_BY_HASH_PRIMARY_KEY, SPLIT_BY_HASH_NONKEY, SPLIT_BY_STORAGE}

	/**
	 * Generate query splits (an array of single queries) for the given SQL query.
	 *
	 * @param query The SQL query
	 * @param desiredCountOfSplits The desired count of the queries for the given number of splits. The exact count of the splits may be different for some reasons, such as the value being greater than the count of the partitions, etc.
	 * @return An array of the queries, or null if it failed to create the query splits.
	 *         Zero-length array may be returned if the query does not return any record from the database.
	 */
	String[] createQuerySplits(String query, int desiredCountOfSplits);

	/**
	* Generate query splits (an array of single queries) for the given SQL query.
	*
	* @param query The SQL query
	* @param desiredCountOfSplits The desired count of the queries for the given number of splits. The exact count of the splits may be different for some reasons, such as the value being greater than the count of the partitions, etc.
	* @param requirePrimaryKeySplit To determine to split by primary key or not
	* @return An array of the queries, or null if it failed to create the query splits.
	 *         Zero-length array may be returned if the query does not return any record from the database.
	*/
	public String[] createQuerySplits(String query, int desiredCountOfSplits, boolean requirePrimaryKeySplit);


	/**
	 * Generate query splits (an array of the queries) using the strategies for the given SQL query.
	 *
	 * @param query The SQL query
	 * @param numSplits The number of splits which the given SQL query will be split in
	 * @param strategies The collection of the strategy which will be used to split.
	 *                   The order of the strategies in the collection will be preserved.
	 *                   If more than two methods are used, first one will be used preferentially. If the first one fails, the second one is tried.
	 *                   If all them fail, then it will create a split by using the whole query.
	 *
	 * @return An array of the split queries,or null if it failed to create the query splits.
	 * 		   Zero-length array may be returned if the query does not return any record from the database.
	 */
	public String[] createQuerySplits(String query, int numSplits, List<QuerySplitStrategy> strategies);
}
