/*
 * Declares the storage of data sources: creating, renaming, updating and removing them, with their
 * paths, file attributes, converters, authors and readers. Most methods find a data source by its
 * name, while a few take a DataSource object. Listings come either as DataSourceRecord, which
 * carries only name and type, or as DataSource with its attribute maps. Every method but
 * updateNonSystemDataSource lists PersistenceException in its throws clause.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.DataSourceFilter;
import com.qualara.ae.persistence.data.DataSourceRecord;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.exception.PersistenceException;

import java.util.Collection;
import java.util.Map;

/**
 * The data sources of a consumer: their attributes, paths, authors, readers and converters.
 */
public interface DataSourcesStore {

	void createDataSource(DataSource datasource) throws PersistenceException;

	DataSource getDataSource(String name) throws PersistenceException;

	/**
	 * Lists name and type only; getDataSourcesWithAttributes returns the full objects with their
	 * maps.
	 */
	Collection<DataSourceRecord> getDataSources() throws PersistenceException;

	void removeDataSource(String name) throws PersistenceException;

	Collection<String> getDataSourcePaths(DataSource dataSource) throws PersistenceException;

	/**
	 * The varargs here and in deleteDataPaths, setDataSourceAuthors and the reader methods reach
	 * the implementation as an array, which is empty when the caller names none.
	 */
	void addPaths(String name, String... paths) throws PersistenceException;

	void deleteDataPaths(String name, String... paths) throws PersistenceException;

	void updateDataSource(DataSource datasource, boolean overwriteAttributes) throws PersistenceException;

	void updateDataSourceName(String name, String newName) throws PersistenceException;

	Collection<Project> getDataSourceProjects(String dataSourceName) throws PersistenceException;

	Collection<Principal> getDataSourceAuthors(String dataSourceName) throws PersistenceException;

	void setDataSourceAuthors(String dataSourceName, Principal... principals) throws PersistenceException;

	Collection<DataSourceRecord> getDataSourcesByAuthor(Principal principal) throws PersistenceException;

	Collection<DataSourceRecord> getDataSourcesByReader(Principal principal) throws PersistenceException;

	/**
	 * getFileAttributes and setFileAttribute key on a file path rather than a data source name,
	 * and the attributes are plain string pairs.
	 */
	Map<String, String> getFileAttributes(String filePath) throws PersistenceException;

	void setFileAttribute(String filePath, String name, String value) throws PersistenceException;

	/**
	 * Converters travel as a map of string to string, the same shape setDataSourceConverters
	 * takes.
	 */
	Map<String, String> getDataSourceConverters(DataSource datasource) throws PersistenceException;

	void setDataSourceConverters(DataSource datasource, Map<String, String> converters) throws PersistenceException;

	Collection<DataSource> getDataSourcesWithAttributesByAuthor(Principal principal) throws PersistenceException;

	Collection<DataSource> getDataSourcesWithAttributesByReader(Principal principal) throws PersistenceException;

	String getDataSourceID(String name) throws PersistenceException;

	Collection<DataSource> getDataSourcesWithAttributes() throws PersistenceException;

	/**
	 * Unlike the name-only listings, it returns full DataSource objects chosen by a
	 * DataSourceFilter.
	 */
	Collection<DataSource> getDataSources(DataSourceFilter dataSourceFilter) throws PersistenceException;

	Collection<String> getDataSourcePathIDs(String name) throws PersistenceException;

	void addDataSourceReaders(String dataSourceName, Principal... principals) throws PersistenceException;

	void removeDataSourceReaders(String dataSourceName, Principal... principals) throws PersistenceException;

	Collection<Principal> getDataSourceReaders(String dataSourceName) throws PersistenceException;

	/**
	 * replaceAll is a boxed Boolean, so a caller may pass null.
	 */
	void updateNonSystemDataSource(DataSource datasource, Boolean replaceAll);
}
