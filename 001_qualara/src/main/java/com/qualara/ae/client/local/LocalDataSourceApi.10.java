package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {
    private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);
    private User user;
    
    public RegexRulesSet getRegexRulesSet(String rulesSetName) throws ApiException {
        try {
            FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            // Global and tenant folders are both resolved because a set name may exist in either.
            // The global copy is checked first, so a tenant set with the same name is never
            // returned here.
            Path globalFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true).appendPart(rulesSetName + ".json");
            Path tenantFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false).appendPart(rulesSetName + ".json");
            if (fs.exists(globalFilePath)) {
                String json = IOUtils.stringify(fs.readFile(globalFilePath));
                return DataSourceHelpers.jsonToRegexRulesSet(json);
            } else if (!fs.exists(tenantFilePath)) {
                throw new DataSourceApiException(ApplicationCode.REGEX_RULES_SET_DOESNT_EXIST);
            } else {
                String json = IOUtils.stringify(fs.readFile(tenantFilePath));
                return DataSourceHelpers.jsonToRegexRulesSet(json);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }
    
    public void deleteRegexRulesSet(String rulesSetName) throws ApiException {
        try {
            FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            Path globalFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true).appendPart(rulesSetName + ".json");
            Path tenantFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false).appendPart(rulesSetName + ".json");
            // Only tenant sets can be deleted. A name found only in the global folder is a
            // built-in set and gets its own error code, which keeps it apart from a name that
            // exists nowhere.
            if (!fs.exists(tenantFilePath)) {
                if (fs.exists(globalFilePath)) {
                    throw new DataSourceApiException(ApplicationCode.CANT_DELETE_BUILT_IN_RULES_SETS);
                }
                throw new DataSourceApiException(ApplicationCode.REGEX_RULES_SET_DOESNT_EXIST);
            } else {
                // Only the tenant file is removed. A global file of the same name stays and is
                // what getRegexRulesSet returns afterwards.
                fs.delete(tenantFilePath);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }
    
    private DataModel getStorageList(FileSystemProvider fs, DataSource currentDS) {
        DataModel dataModel = new DataModel();
        String dataModelString = getDataModelXml(currentDS.getName());
        // A null or empty model string yields an empty DataModel rather than an error. Only a
        // string that fails to parse raises DATASOURCE_INVALID_DATA_MODEL.
        if (dataModelString != null && dataModelString.length() > 0) {
            try {
                dataModel.fromXMLString(dataModelString, false);
            } catch (Exception e) {
                throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_INVALID_DATA_MODEL), e);
            }
        }
        return dataModel;
    }
    
    private DataSource getCurrentDataSource(String dsName, Store store, DataSourcesStore dStorage) {
        DataSource currentDS = dStorage.getDataSource(dsName);
        // Existence is checked before permissions, so a missing data source reports
        // DATASOURCE_NOT_FOUND with the name even to a user without read access.
        if (currentDS == null) {
            throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, dsName));
        }
        if (!LocalHelper.validateDSPermissions(user, dsName, LocalHelper.DataSourcePermissionLevel.read)) {
            throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
        return currentDS;
    }
    
    private DataSource getCurrentDataSourceForWrite(String dsName, Store store, DataSourcesStore dStorage) {
        DataSource currentDS = dStorage.getDataSource(dsName);
        if (currentDS == null) {
            throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, dsName));
        }
        // Both failures need write access. The error code tells them apart: a user who lacks
        // MANAGE_DATASOURCE gets SECURITY_PERMISSION_REQUIRED. A user who has it, but still fails
        // the data source write check, gets USER_NOT_DATASOURCE_AUTHOR.
        if (!LocalHelper.validateDSPermissions(user, dsName, LocalHelper.DataSourcePermissionLevel.write)) {
            if (!user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {
                throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
            }
            throw new DataSourceApiException(ApplicationCode.USER_NOT_DATASOURCE_AUTHOR);
        }
        return currentDS;
    }
    
    private Collection<String> getPaths(String dsName, DataSourcesStore dStorage, DataSource currentDS) {
        Collection<String> paths = dStorage.getDataSourcePaths(new DataSource(dsName));
        // Having no paths is accepted only when filterDatasourceType allows it for this data
        // source. Otherwise the call fails with DATASOURCE_CANNOT_GET_DATA_REFERENCE. The returned
        // collection may therefore be null or empty.
        if (paths == null || paths.isEmpty()) {
            if (!filterDatasourceType(currentDS))
                throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANNOT_GET_DATA_REFERENCE);
        }
        return paths;
    }
    
    /**
     * Analyzes the system attributes of a data source and determines the project its writable
     * data destination points to: the first part of the destination path, an empty string if
     * there is none, or null if the data source is not writable.
     */
    private static String getOutputProject(Map<String, String> systemAttributes) {
        
        // A missing "writable" key and any value other than exactly "true" both count as not
        // writable, and only that case returns null. Callers must keep null (not writable) apart
        // from "" (writable with no project).
        if(!systemAttributes.containsKey("writable") || !systemAttributes.get("writable").equals("true")) {
            return null;
        }
        if(systemAttributes.containsKey("dataDestination")) {
            String destination = systemAttributes.get("dataDestination");
            // Destinations with a "ds:" or "file:" prefix are not project paths, so they map to
            // "". For a plain path "projA/out/result", the parts are [projA, out, result] and
            // "projA" is returned.
            if(!destination.startsWith("ds:") && !destination.startsWith("file:")){
                final Path p = new Path(destination);
                final List<String> parts = p.getParts();
                if (parts.size() > 0) return parts.get(0);
                else return "";
            } else
                return "";
        } else {
            return "";
        }
        
    }
    
    /**
     * Rewrites a "ds" scheme destination whose first part is the old data source name so that it
     * points at the new name. It returns true only when sysAttrs was changed. For example, with
     * dsName "old" and newDsName "new", "ds:/old/t1" becomes "ds:/new/t1".
     */
    private boolean mapDataDestination(Map<String, String> sysAttrs, String dsName, String newDsName) {
        boolean wasModified = false;
        String dsDestination = sysAttrs.get("dataDestination");
        if(dsDestination != null) {
            Path path = new Path(dsDestination);
            // The scheme test is a substring match, so any scheme containing "ds" qualifies. The
            // destination must also have at least one part, and that first part must equal dsName
            // exactly.
            if(path.getScheme().contains("ds") && path.size() > 0 && path.getPart(0).equals(dsName)) {
                path = path.dropFirst();
                // After the old name is dropped the path may have no parts left, as with
                // "ds:/old". In that case the new name is appended instead of inserted at index 0.
                path = path.size() == 0 ? path.appendPart(newDsName) : path.addPart(0, newDsName);
                sysAttrs.put("dataDestination", path.asUri());
                wasModified = true;
            }
        }
        return wasModified;
    }
    
    /**
     * Constructs the executions context path for the given user, based on the root folder,
     * the user's consumer name and the user's name.
     */
    private static Path buildExecutionsContextPath(final User user) {
        
        // With root "/data", consumer "c1" and user "bob", the result is
        // "/data/c1/bob/.executions". asAbsolute makes it absolute even when the configured root
        // is relative.
        final String rootPath = Config.getString("root.folder.path");
        
        return new Path(rootPath)
                .concat(new Path(user.getConsumer().getName()))
                .concat(new Path(user.getName()))
                .concat(new Path(".executions"))
                .asAbsolute();
        
    }
    
    public Map<String, String> addDataSourceReaders(final String dsName, final Collection<MetaPrincipal> readers)
            throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                // The result holds only the readers that were rejected, mapped to an error code
                // and sorted by name. An empty map means every requested reader was added. If the
                // same name appears twice in the input, the later entry overwrites the earlier
                // one.
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    // Write access is checked inside the transaction, before anything is read or
                    // changed, so an unauthorised call modifies nothing.
                    DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
                    Collection<Principal> readersAdded = new HashSet<>();
                    Collection<Principal> principals = dStorage.getDataSourceReaders(dsName);
                    PrincipalsStore pStore = store.getPrincipalStore();
                    Collection<Principal> cPrincipals = pStore.getConsumerPrincipals();
                    for (MetaPrincipal reader : readers) {
                        Principal.Type t =
                                reader.getKind() == PrincipalKind.USER ? Principal.Type.USER : Principal.Type.GROUP;
                        Principal principal = new Principal(reader.getName(), t);
                        // A reader must be a known principal of this consumer. Otherwise it is
                        // reported as a missing user or group and skipped, and the other readers
                        // are still processed.
                        if (!cPrincipals.contains(principal)) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + reader.getName() + " is not valid for this consumer");
                            }
                            resultsMap.put(reader.getName(),
                                    t == Principal.Type.USER ? ApplicationCode.SECURITY_USER_NOT_FOUND.getCode()
                                            : ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
                        } else if (principals.contains(principal)) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + reader.getName() + " has already been a reader for data source "
                                        + dsName);
                            }
                            resultsMap.put(reader.getName(), ApplicationCode.PRINCIPAL_ALREADY_EXISTS.getCode());
                        } else {
                            readersAdded.add(principal);
                        }
                    }
                    dStorage.addDataSourceReaders(dsName, readersAdded.toArray(new Principal[] {}));
                    String newModifier = user.getName();
                    long newModificationTime = System.currentTimeMillis();
                    // The modified date and modifier are updated even when no reader was added,
                    // because every requested reader may have been rejected.
                    ds.setModifiedDate(newModificationTime);
                    ds.setModifiedBy(newModifier);
                    dStorage.updateDataSource(ds, false);
                    return resultsMap;
                } catch (Exception e) {
                    // Store and permission failures are converted by wrapException and rethrown,
                    // so the exception leaves the transaction scope.
                    throw wrapException(e);
                }
            }
        });
    }

    public Map<String, String> removeDataSourceReaders(final String dsName, final Collection<MetaPrincipal> readers)
            throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
                    Collection<Principal> readersRemoved = new HashSet<>();
                    Collection<Principal> principals = dStorage.getDataSourceReaders(dsName);
                    for (MetaPrincipal reader : readers) {
                        Principal.Type t =
                                reader.getKind() == PrincipalKind.USER ? Principal.Type.USER : Principal.Type.GROUP;
                        Principal principal = new Principal(reader.getName(), t);
                        // Removing a principal that is not a reader is reported with the same user
                        // or group not-found codes that are used for unknown principals. It is not
                        // treated as an error for the whole call.
                        if (!principals.contains(principal)) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + reader.getName() + " is not a reader for data source " + dsName);
                            }
                            resultsMap.put(reader.getName(),
                                    t == Principal.Type.USER ? ApplicationCode.SECURITY_USER_NOT_FOUND.getCode()
                                            : ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
                        } else {
                            readersRemoved.add(principal);
                        }
                    }
                    // Only principals confirmed as current readers are passed to the store. The
                    // data source is marked modified even if that set is empty.
                    dStorage.removeDataSourceReaders(dsName, readersRemoved.toArray(new Principal[] {}));
                    String newModifier = user.getName();
                    long newModificationTime = System.currentTimeMillis();
                    ds.setModifiedDate(newModificationTime);
                    ds.setModifiedBy(newModifier);
                    dStorage.updateDataSource(ds, false);
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
    }
    
    public Collection<MetaPrincipal> getDataSourceReaders(final String dsName) throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Collection<MetaPrincipal> principals = new ArrayList<>();
        Transaction<Collection<MetaPrincipal>> tx = storage.getTransaction();
        return tx.run(new TxScope<Collection<MetaPrincipal>>(){

            @Override
            public Collection<MetaPrincipal> wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    // Called only for its checks: it throws if the data source is missing or the
                    // user lacks read permission. Its return value is ignored.
                    getCurrentDataSource(dsName, store, dStorage);
                    Collection<Principal> dsPrincipals = dStorage.getDataSourceReaders(dsName);
                    for (Principal principal: dsPrincipals) {
                        PrincipalKind kind = 
                                principal.getType() == Principal.Type.USER ? PrincipalKind.USER : PrincipalKind.GROUP;
                        principals.add(new MetaPrincipal(principal.getName(), kind));
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return principals;
            }});
    }

    public Map<String, String> addAssociatedProjects(final String dsName, final Collection<String> projects) throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                final ProjectsStore pStorage = store.getProjectStore();
                final DataSourcesStore dStorage = store.getDataSourceStore();
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    // A null dsName skips every check and change, and an empty result map is
                    // returned.
                    if (dsName != null) {
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
                        Collection<Project> dsProjects = new ArrayList<>();
                        // All project names are resolved before any link is made. Names with no
                        // matching project are reported as PROJECT_NOT_FOUND and skipped, and the
                        // valid ones are still linked.
                        for (String proj : projects) {
                            Project project = pStorage.getProject(proj);
                            if (project != null) {
                                dsProjects.add(project);
                            } else {
                                resultsMap.put(proj, ApplicationCode.PROJECT_NOT_FOUND.getCode());
                            }
                        }
                        for (Project project : dsProjects) {
                            pStorage.linkDataSource(project.getName(), dsName);
                        }
                        String newModifier = user.getName();
                        long newModificationTime = System.currentTimeMillis();
                        currentDS.setModifiedDate(newModificationTime);
                        currentDS.setModifiedBy(newModifier);
                        dStorage.updateDataSource(currentDS, false);
                    }
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }});
    }

    public Map<String, String> removeAssociatedProjects(final String dsName, final Collection<String> projects)
            throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                final ProjectsStore pStorage = store.getProjectStore();
                final DataSourcesStore dStorage = store.getDataSourceStore();
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    if (dsName != null) {
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
                        Collection<Project> dsProjects = new ArrayList<>();
                        // Unknown project names are reported and skipped. Unlinking is applied
                        // only to projects that exist, and the data source is marked modified
                        // regardless.
                        for (String proj : projects) {
                            Project project = pStorage.getProject(proj);
                            if (project != null) {
                                dsProjects.add(project);
                            } else {
                                resultsMap.put(proj, ApplicationCode.PROJECT_NOT_FOUND.getCode());
                            }
                        }
                        for (Project project : dsProjects) {
                            pStorage.unlinkDataSource(project.getName(), dsName);
                        }
                        String newModifier = user.getName();
                        long newModificationTime = System.currentTimeMillis();
                        currentDS.setModifiedDate(newModificationTime);
                        currentDS.setModifiedBy(newModifier);
                        dStorage.updateDataSource(currentDS, false);
                    }
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }});
    }

}
