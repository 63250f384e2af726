package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.DataSourceFilter;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.FieldCaptureGroup;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.RegexFieldRule;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.DataSourceFilter.TemporaryDisplay;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {

	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);

	private User user;

	@Override
	public SizeableInputStream exportMultipleDatasource(Collection<String> dsNames, boolean includeDataFiles,
			long maximumDataFileSize)
			throws ApiException {
		FileSystemProvider fso = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		String fileName = "datasources" + StringUtils.generateGUID() + ".zip";
		Path zipFilePath = FileHelpers.GetExportDataSourcePath(fso, user.getConsumer().getName()).appendPart(fileName);
		long limit = FileHelpers.getDataFileDownLoadSizeLimit(maximumDataFileSize);
		ZipOutputStream zip = null;
		try {
			zip = new ZipOutputStream(fso.createFile(zipFilePath, true));
			long size = 0;
			for (String dsName : dsNames) {
				SizeableInputStream ds = null;
				try {
					ds = exportDatasource(dsName, includeDataFiles, -1);
					size += ds.getSize();
					FileHelpers.addToZip(ds, zip, dsName + ".zip");
				} catch (ApiException e) {
					if (log.isEnabled(Level.WARN)) {
						log.warn("Failed to export data source " + dsName, e);
					}
				} finally {
					IOUtils.close(ds);
				}
				if (size > limit) {
					throw new DataSourceApiException(
							new LocMsg(ApplicationCode.DATASOURCE_DATA_FILES_SIZE_EXCEED_LIMIT,
									(size / (1024 * 1024)) + "M", (limit / (1024 * 1024)) + "M"));
				}
			}
			IOUtils.close(zip);
			zip = null;
			FileContent dsContent = FileHelpers.getFileContent(zipFilePath, 0, null, fso);
			return new SizeableInputStream(dsContent.getInputStream(), dsContent.getSize());
		} catch (Exception e) {
			throw wrapException(e);
		} finally {
			IOUtils.close(zip);
		}
	}
	
	private void runDMBuildAsl(String dsName, String dsType, String converterSpecification, String dataModelConFileName) {
		String program = buildDMBuildASL(dsName, dsType, converterSpecification, dataModelConFileName);
		try {
			user.impliesAnyOf(Permissions.of(PermissionsDef.EXECUTE));
		} catch (UnauthorizedException ue) {
			throw new AnalyticApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder().setAsl(program)
			.setContextPath(buildExecutionsContextPath(user)).setProjectName(null).setLocale(Locale.ENGLISH)
			.setDescription("").setAsync(false).asPrivileged().build();
		// Pull error out of the monitor
		final LocException exceptions[] = new LocException[1];
		ExecutionMonitor monitor = new ExecutionMonitorBase() {
			@Override
			public void onError(LocException cause) {
				exceptions[0] = cause;
			}
		};
		try {
			AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
			engine.execute(user, exec, monitor);
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("FAIL", e);
			}
			throw wrapException(e);
		}
		if (exceptions[0] != null) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("FAIL", exceptions[0]);
			}
			throw wrapException(exceptions[0]);
		}
	}

	private String buildDMBuildASL(String dsName, String dsType, String converterSpecification,
			String dataModelConFileName) {
		StringBuilder sb = new StringBuilder();
		Path containerPath = new Path("ds", dsName).appendPart(".internal").appendPart(dataModelConFileName);
		sb.append(" val readConf = { \"startRecord\" : 0,").append("  \"maxRecordsCount\": ")
				.append(dsType.equalsIgnoreCase("file") ? "3000," : "0,").append("  \"dataSource\": ").append("\"")
				.append(dsName).append("\"").append("}\n");
		sb.append("val discoveryConfig = ").append(converterSpecification).append("\n");
		sb.append("val outCon =  {\"export\" : true, \"name\": \"outputDataModel\", \"uri\": \"")
				.append(containerPath.asUri()).append("\" }\n");
		sb.append("read( readConf ) -> dataModelBuilder( discoveryConfig, outCon )");
		return sb.toString();
	}

	private boolean filterDatasourceType(DataSource currentDS) {
		String[] filterDS = { "hcatalog", "sql", "geospatial" };
		boolean result = false;
		for (String item : filterDS) {
			if (item.equals(currentDS.getType())) {
				result = true;
				return result;
			}
		}
		return result;
	}

	@Override
	public List<DataSourceInfo> findDataSources(DataSourceFilter datasourceFilter) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		List<DataSourceInfo> dataSourceResults = new ArrayList<>();
		try {
			TemporaryDisplay tempDisplay = TemporaryDisplay.DEFAULT;
			if (datasourceFilter.getTemporaryDisplay() ==
				com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay.DEFAULT) {
				tempDisplay = TemporaryDisplay.DEFAULT;
			} else if (datasourceFilter.getTemporaryDisplay() ==
				com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay.EXCLUDE) {
				tempDisplay = TemporaryDisplay.EXCLUDE;
			} else if (datasourceFilter.getTemporaryDisplay() ==
				com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay.EXCLUSIVE) {
				tempDisplay = TemporaryDisplay.EXCLUSIVE;
			}
			com.qualara.ae.persistence.data.DataSourceFilter filter = new com.qualara.ae.persistence.data.DataSourceFilter();
			filter.setScope(datasourceFilter.getScope());
			filter.setTemporaryDisplay(tempDisplay);
			filter.setDisplayName(datasourceFilter.getDisplayName());
			filter.setCreationTimeRange(datasourceFilter.getCreationTimeRange()._1(),
					datasourceFilter.getCreationTimeRange()._2());
			filter.setModifiedTimeRange(datasourceFilter.getModifiedTimeRange()._1(),
					datasourceFilter.getModifiedTimeRange()._2());
			filter.setCreatedBy(datasourceFilter.getCreatedBy());
			filter.setModifiedBy(datasourceFilter.getModifiedBy());
			filter.setAttributes(datasourceFilter.getAttributes());
			filter.setSystemAttributes(datasourceFilter.getSystemAttributes());
			Transaction<Collection<DataSource>> tx = storage.getTransaction();
			Collection<DataSource> filteredDataSources = tx.run(new TxScope<Collection<DataSource>>() {
				@Override
				public Collection<DataSource> wrap(Store store) {
					DataSourcesStore dStorage = store.getDataSourceStore();
					return dStorage.getDataSources(filter);
				}
			});
			for (DataSource dsource : filteredDataSources) {
				Boolean userHasPermissions = null;
				try {
					userHasPermissions = LocalHelper.validateDSPermissions(user, dsource.getName(),
							LocalHelper.DataSourcePermissionLevel.read);
				} catch (Exception e1) {
					continue;
				}
				if (userHasPermissions == null || !userHasPermissions) {
					continue;
				}
				DataSourceInfo newDsInfo = new DataSourceInfo(dsource.getName(), dsource.getDescription(),
						DataSourceType.parse(dsource.getType().toLowerCase().trim()), dsource.getDataModelPath(),
						dsource.isPublic(), dsource.getCreationDate(), dsource.getCreatedBy(),
						dsource.getModifiedDate(), dsource.getModifiedBy());
				newDsInfo.setAttributes(dsource.getAttributes());
				newDsInfo.setSystemAttributes(dsource.getSystemAttributes());
				newDsInfo.setOutputProject(getOutputProject(dsource.getSystemAttributes()));
				dataSourceResults.add(newDsInfo);
			}
		} catch (Exception e1) {
			throw wrapException(e1);
		}
		return dataSourceResults;
	}
	
	@Override
	public void createRegexFieldCaptureGroup(String groupName, String groupRegex) throws ApiException {
		try {
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			if (!val.getNameValidator().validateName(groupName)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, groupName));
			}
			if (!val.getRegexValidator().validateRegexString(groupRegex)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_PATTERN, groupRegex));
			}
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path globalPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, true).appendPart(groupName + ".json");
			if (fs.exists(globalPath)) {
				throw new DataSourceApiException(ApplicationCode.BUILT_IN_CAPTURE_GROUP_ALREADY_EXISTS);
			}
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			writer.field("regex", groupRegex);
			writer.closeObject();
			String json = writer.toString();
			Path folderPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, false);
			fs.createFolder(folderPath, true);
			Path filePath = folderPath.appendPart(groupName + ".json");
			fs.createFile(new ByteArrayInputStream(json.getBytes("UTF-8")), filePath, true);

		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	@Override
	public void deleteRegexFieldCaptureGroup(String groupName) throws ApiException {
		try {
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			if (!val.getNameValidator().validateName(groupName)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, groupName));
			}
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path globalFilePath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, true).appendPart(groupName + ".json");
			Path tenantFilePath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, false).appendPart(groupName + ".json");
			if (!fs.exists(tenantFilePath)) {
				if (fs.exists(globalFilePath)) {
					throw new DataSourceApiException(ApplicationCode.CANT_DELETE_BUILT_IN_FIELD_CAPTURE_GROUP, groupName);
				}
				throw new DataSourceApiException(ApplicationCode.REGEX_FIELD_CAPTURE_GROUP_DOESNT_EXIST, groupName);
			}
			fs.delete(tenantFilePath);

		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	@Override
	public Collection<FieldCaptureGroup> getRegexFieldCaptureGroups() throws ApiException {
		try {
			ArrayList<FieldCaptureGroup> results = new ArrayList<FieldCaptureGroup>();
			Path globalFolderPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, true);
			readCaptureGroups(globalFolderPath, true, results);
			Path tenantFolderPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, false);
			readCaptureGroups(tenantFolderPath, false, results);
			return results;
		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	private void readCaptureGroups(Path folderPath, boolean isGlobal, ArrayList<FieldCaptureGroup> results) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		fs.createFolder(folderPath, true);
		List<Path> contents = fs.readFolder(folderPath);
		for (Path path : contents) {
			String filename = path.asString();
			Path physicalPath = folderPath.appendPart(filename);
			if (fs.getMetaData(physicalPath).isDir()) {
				continue;
			}
			if (!filename.endsWith(".json")) {
				continue;
			}
			String name = filename.substring(0, filename.lastIndexOf(".json"));
			
			String json = IOUtils.stringify(fs.readFile(physicalPath));
			JsonDeflater deflater = new JsonDeflater();
			try {
				JObject jsonObj = deflater.deflateObject(new StringReader(json));
				if (jsonObj != null) {
					String regex = jsonObj.getString("regex");
					if (regex != null) {
						FieldCaptureGroup fcg = new FieldCaptureGroup(name, regex, isGlobal);
						results.add(fcg);
					}
				}
			} catch (IOException e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Can't read JSON from capture group file: " + physicalPath.asString());
				}
			}
		}
	}
	
	@Override
	public void createRegexRulesSet(RegexRulesSet rulesSet) throws ApiException {
		try {
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			if (!val.getNameValidator().validateName(rulesSet.getName())) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, rulesSet.getName()));
			}
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path globalPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true).appendPart(rulesSet.getName() + ".json");
			if (fs.exists(globalPath)) {
				throw new DataSourceApiException(ApplicationCode.BUILT_IN_RULES_SET_ALREADY_EXISTS);
			}
			int ruleCount = 0;
			for (RegexFieldRule rule : rulesSet.getFieldRules()) {
				validateRegexFieldName(rule.getFieldName(), rulesSet.getFieldRules(), ++ruleCount);
				if (!val.getRegexValidator().validateRegexString(rule.getRegex())) {
					throw new DataSourceApiException(
							new LocMsg(ApplicationCode.INVALID_REGEX_PATTERN, rule.getRegex()));
				}
			}
			String json = DataSourceHelpers.regexRulesSetToJson(rulesSet);
			Path folderPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false);
			fs.createFolder(folderPath, true);
			Path filePath = folderPath.appendPart(rulesSet.getName() + ".json");
			fs.createFile(new ByteArrayInputStream(json.getBytes("UTF-8")), filePath, true);

		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	private void validateRegexFieldName(String fieldName, Collection<RegexFieldRule> fieldRules, int start) 
			throws DataSourceApiException {
		int ruleCount = 0;
		for (RegexFieldRule rule : fieldRules) {
			String name = rule.getFieldName();
			if (name == null || name.length() == 0) {
				continue;
			}
			if (ruleCount >= start && name.equals(fieldName)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.DUPLICATE_FIELD_NAME, name));
			}
			++ruleCount;
		}		
	}
	
	@Override
	public Map<String, Tuple2<String, Boolean>> getRegexRulesSetsList() throws ApiException {
		Map<String, Tuple2<String, Boolean>> results = new HashMap<>();
		try {
			Path globalFolderPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true);
			readRulesSets(globalFolderPath, results, true);
			Path tenantFolderPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false);
			readRulesSets(tenantFolderPath, results, false);
		} catch (Exception e1) {
			throw wrapException(e1);
		}
		return results;
	}
	
	private void readRulesSets(Path folderPath, Map<String, Tuple2<String, Boolean>> results, boolean isGlobal) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		fs.createFolder(folderPath, true);
		List<Path> contents = fs.readFolder(folderPath);
		for (Path path : contents) {
			Path physicalPath = folderPath.appendPart(path.asString());
			if (fs.getMetaData(physicalPath).isDir()) {
				continue;
			}
			if (!path.lastPart().endsWith(".json")) {
				continue;
			}
			String key = path.asString().substring(0, path.asString().indexOf(".json"));
			String json = IOUtils.stringify(fs.readFile(physicalPath));
			JsonDeflater deflater = new JsonDeflater();
			try {
				JObject jsonObj = deflater.deflateObject(new StringReader(json));
				if (jsonObj != null) {
					String description = jsonObj.getString("description");
					description = (description != null) ? description : "";
					results.put(key, new Tuple2<String, Boolean>(description, isGlobal));
				}
			} catch (IOException e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Can't read JSON from rules sets file: " + physicalPath.asString());
				}
			}
		}
	}
}
