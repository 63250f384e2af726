/*
 * Declares the data source calls of the client API, each naming a data source by a string. There
 * are calls for the data source's attributes, data model, file paths, owners and readers, and its
 * project associations. Records are returned as streams paged by a Page. Connection details for
 * outside sources are passed as string maps. Most calls can throw ApiException, but
 * getBackendMeta, createDataModel and findDataSources have no throws clause.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.DataModelSpec;
import com.qualara.ae.client.meta.DataSourceDetails;
import com.qualara.ae.client.meta.DataSourceFilter;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
import com.qualara.ae.client.meta.FieldCaptureGroup;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.io.SizeableInputStream;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data sources of the client API: create, read, change and delete data sources, their files, data model and records.
 */
public interface DataSourceApi {

	/**
	 * Both list calls are scoped by a collection of project names; the plain list returns a string
	 * map, and the detailed one returns DataSourceDetails.
	 */
	Map<String, String> getDataSourceList(Collection<String> projects) throws ApiException;

	Collection<DataSourceDetails> getDetailedDataSourceList(Collection<String> projects) throws ApiException;

	void createDataSource(DataSourceInfo ds) throws ApiException;

	void duplicateDataSource(String dsName, DuplicateDataSourceOptions dupOptions) throws ApiException;

	void renameDataSource(String dsName, String newName) throws ApiException;

	void deleteDataSource(String dsName) throws ApiException;

	/**
	 * The data model is reached as XML text or as a path, and the path can be replaced through
	 * modifyDataModelPath.
	 */
	String getDataModelXml(String dsName) throws ApiException;

	String getDataModelPath(String dsName) throws ApiException;

	Map<String, String> modifyDataModelPath(String dsName, String path) throws ApiException;

	Collection<PathInfo> getDataFilePaths(String dsName) throws ApiException;

	DataSourceInfo getDataSourceAttributes(String dsName) throws ApiException;

	/**
	 * Returns records as a SizeableInputStream for one page, with a flag asking for compression.
	 */
	SizeableInputStream getJsonRecords(String dsName, Page page, boolean compress) throws ApiException;

	Map<String, String> getDataFileAttributes(String path) throws ApiException;

	Collection<String> getAssociatedProjects(String dsName) throws ApiException;

	/**
	 * Owners are filtered by PrincipalKind; setting owners takes MetaPrincipal objects and returns
	 * a string map.
	 */
	Collection<String> getDataSourceOwners(String dsName, PrincipalKind needPrincipalType) throws ApiException;

	Map<String, String> setDataSourceOwners(String dsName, Collection<MetaPrincipal> owners, PrincipalKind principalKind) throws ApiException;

	Map<String, String> getDataSourceByOwner(String principalName, PrincipalKind needPrincipalType) throws ApiException;

	Map<String, String> modifyAssociatedProjects(String dsName, Collection<String> projects) throws ApiException;

	void modifyDataFileAttributes(String dPath, Map<String, String> fields) throws ApiException;

	/**
	 * One overload takes nested string maps of path attributes; the next takes PathInfo objects
	 * and an append flag.
	 */
	Map<String, String> modifyDataFilePaths(String dsName, Map<String, Map<String, String>> paths) throws ApiException;

	Map<String, String> modifyDataFilePaths(String dsName, Collection<PathInfo> pathInfos, boolean append) throws ApiException;

	/**
	 * Takes replaceAll as a boxed Boolean; the next call has the same shape but is limited to
	 * non-system attributes by name.
	 */
	void modifyDataSourceAttributes(DataSourceInfo newDS, Boolean replaceAll) throws ApiException;

	void modifyNonSystemDataSourceAttributes(DataSourceInfo newDS, Boolean replaceAll) throws ApiException;

	/**
	 * Describes a database through a string map of connection details; the backend, map service
	 * and HCatalog calls below take a map in the same way.
	 */
	SizeableInputStream getDatabaseTableNames(Map<String, String> dbConnInfo, boolean compress) throws ApiException;

	SizeableInputStream getBackendMeta(String name, Map<String, String> connInfo, boolean compress);

	SizeableInputStream getMapServiceMetas(Map<String, String> connInfo) throws ApiException;

	SizeableInputStream getHCatalogDatabases(Map<String, String> connInfo, boolean compress) throws ApiException;

	/**
	 * These overloads select records with a set of QueryAttribute; one returns a plain
	 * InputStream, and one reads through a configuration string instead of a data source name.
	 */
	SizeableInputStream getJsonRecords(String dsName, Page page, Set<QueryAttribute> queryAttributes) throws ApiException;

	InputStream getRecordStream(String dsName, Page page, Set<QueryAttribute> queryAttributes) throws ApiException;

	SizeableInputStream getJsonFileRecords(String readConfiguration, Page page, Set<QueryAttribute> queryAttributes) throws ApiException;

	boolean moveDataSourceFiles(String dsName, String fromFolder, String toFolder) throws ApiException;

	void setDataModelXML(String dsName, String dataModel) throws ApiException;

	Map<String, Set<String>> getDataSourceAndAccessModesList() throws ApiException;

	boolean getDataModelState(String dsName) throws ApiException;

	void setDataModelFromPath(String dataSourceName, String uri) throws ApiException;

	Map<String, String> createDataModel(DataModelSpec spec);

	Map<String, String> createEnhancedDataModel(String dsName) throws ApiException;

	/**
	 * Same as the overload above, with an added MessageTransportSession.
	 */
	Map<String, String> createEnhancedDataModel(MessageTransportSession session, String dsName) throws ApiException;

	/**
	 * Imports from a stream under a given name, with a flag to overwrite; the export calls take a
	 * file size limit as a long and return a SizeableInputStream.
	 */
	void importDatasource(InputStream dsInfo, String dsName, boolean overwrite) throws ApiException;

	SizeableInputStream exportDatasource(String dsName, boolean includeDataFiles, long maximumDataFileSize) throws ApiException;

	SizeableInputStream exportMultipleDatasource(Collection<String> dsNames, boolean includeDataFiles, long maximumDataFileSize) throws ApiException;

	List<DataSourceInfo> findDataSources(DataSourceFilter datasourceFilter);

	/**
	 * Regex capture groups are made from a name and a pattern; rule sets are listed as a map from
	 * name to a Tuple2 of a string and a Boolean.
	 */
	void createRegexFieldCaptureGroup(String groupName, String groupRegex) throws ApiException;

	void deleteRegexFieldCaptureGroup(String groupName) throws ApiException;

	Collection<FieldCaptureGroup> getRegexFieldCaptureGroups() throws ApiException;

	void createRegexRulesSet(RegexRulesSet rulesSet) throws ApiException;

	Map<String, Tuple2<String, Boolean>> getRegexRulesSetsList() throws ApiException;

	RegexRulesSet getRegexRulesSet(String rulesSetName) throws ApiException;

	void deleteRegexRulesSet(String rulesSetName) throws ApiException;

	/**
	 * Readers are added and removed as MetaPrincipal objects, and projects as names; each of these
	 * calls returns a string map.
	 */
	Map<String, String> addDataSourceReaders(String dsName, Collection<MetaPrincipal> readers) throws ApiException;

	Map<String, String> removeDataSourceReaders(String dsName, Collection<MetaPrincipal> readers) throws ApiException;

	Collection<MetaPrincipal> getDataSourceReaders(String dsName) throws ApiException;

	Map<String, String> addAssociatedProjects(String dsName, Collection<String> projects) throws ApiException;

	Map<String, String> removeAssociatedProjects(String dsName, Collection<String> projects) throws ApiException;
}

