package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.QueryAttribute;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.recordstream.RecordStreamEncoder;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.encryption.provider.exception.EncryptionException;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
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
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.Role;
import com.qualara.ae.security.SecurityService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.provider.AuthenticationProvider;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.datarecord.Record;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Data-source operations run against the persistence store of the current user's consumer. Each
 * public method opens its own transaction, and every failure inside a transaction body is passed
 * through wrapException.
 */
public class LocalDataSourceApi implements DataSourceApi {

    private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);

    private User user;

    /**
     * Builds the client-facing view of a stored data source. The password is left encrypted unless
     * decryptPassword is true, and the output project is derived from the system attributes.
     */
    private DataSourceInfo getDataSourceAttributes(String dsName, boolean decryptPassword) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<DataSource> tx = storage.getTransaction();
        // The lookup runs inside a transaction, so any lookup failure is rethrown unchecked
        // through wrapException and leaves the transaction.
        DataSource currentDS = tx.run(new TxScope<DataSource>() {
            @Override
            public DataSource wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    return getCurrentDataSource(dsName, store, dStorage);
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
        // The third constructor argument is passed as null here; the remaining fields are copied
        // from the stored record.
        DataSourceInfo respDS = new DataSourceInfo(dsName, currentDS.getDescription(), null, currentDS.getDataModelPath(), currentDS.isPublic(),
                currentDS.getCreationDate(), currentDS.getCreatedBy(), currentDS.getModifiedDate(), currentDS.getModifiedBy());

        respDS.setDsType(currentDS.getType());

        respDS.setAttributes(currentDS.getAttributes());
        respDS.setSystemAttributes(currentDS.getSystemAttributes());

        // Compression is optional. When no DataCompressorService is registered, the list of
        // available compress formats is simply not set.
        DataCompressorService service = ServiceRegistrar.get().getServiceOrNull(DataCompressorService.class);
        if (service != null) {
            List<String> availableCompressors = service.listAvailableCompressors();
            respDS.setAvailableCompressFormats(availableCompressors);
        }

        // Decryption runs after the attributes are copied onto respDS, because it works on the
        // response object rather than on the stored record.
        if (decryptPassword) {
            try {
                decryption(respDS);
            } catch (EncryptionException e) {
                throw wrapException(e);
            } catch (UnsupportedEncodingException e) {
                throw wrapException(e);
            }
        }

        respDS.setOutputProject(getOutputProject(currentDS.getSystemAttributes()));
        return respDS;

    }

    @Override
    public SizeableInputStream getJsonRecords(String dsName, Page page, boolean compress) throws ApiException {
        if (compress) {
            Set<QueryAttribute> queryAttrSet = new HashSet<>();
            if (compress) {
                QueryAttribute compressAttr = QueryAttribute.COMPRESS;
                queryAttrSet.add(compressAttr);
            }
            return getJsonRecords(dsName, page, queryAttrSet);
        }
        return getJsonRecords(dsName, page, null);
    }


    @Override
    public Map<String, String> getDataFileAttributes(String path) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<Map<String, String>> tx = storage.getTransaction();

        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);


        Path fullPath =  new Path(path);
        // An absolute path is only validated and is used unchanged. A relative path is resolved
        // for READ against the user's context.
        if(fullPath.isAbsolute()) {
            LocalHelper.validateAbsolutePath(user, fullPath);
        } else {
            fullPath = FileHelpers.resolvePath(new Path(path), Operation.READ, user);
        }

        // The existence check runs before the transaction starts, so a missing file is reported
        // with the caller's original path and no transaction is opened.
        if (!fs.exists(fullPath)) {
            throw new DataSourceApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, path);
        }

        return tx.run(new TxScope<Map<String, String>>() {
            @Override
            public Map<String, String> wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    PathService ps = ServiceRegistrar.get().getServiceOrNull(PathService.class);
                    // Attributes are keyed by the path's relative form as a URI. The path is
                    // therefore resolved, then made relative again, so that absolute and relative
                    // inputs reach the same key.
                    Path rel = ps.asRelative(ps.resolvePath(new Path(path), user, Operation.READ), user);
                    Map<String, String> attributes = dStorage.getFileAttributes(rel.asUri());

                    // When no attributes are stored, the caller gets an empty mutable map, and the
                    // miss is logged only at DEBUG level.
                    if (attributes == null){
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Data file attributes not found for '" + path + "'. Defaulting to project relative file.");
                        }
                        attributes = new HashMap<>();
                    }

                    return attributes;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
    }

    /**
     * Compresses the bytes with GZIP. On any failure the error is logged at DEBUG level only and
     * an empty array is returned, so callers cannot tell a failure apart from an empty result.
     */
    private byte[] GZIPBytes(byte[] rawBytes) {
        byte[] outbytes = new byte[0];
        try {
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            GZIPOutputStream deflatedStream = new GZIPOutputStream(bStream);
            deflatedStream.write(rawBytes);
            // The stream is closed before toByteArray so that the GZIP trailer is written. Reading
            // the buffer earlier would return truncated data.
            deflatedStream.close();
            outbytes = bStream.toByteArray();
        } catch (Exception e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Fail to gZip", e);
            }
        }

        return outbytes;
    }

    /**
     * Streams encoded records from the engine to the consumer through a pipe.
     */

    private static final class BinaryRecordSerializer extends ExecutionMonitorBase implements RecordListener {

        private final Pipe pipe = Pipe.open();
        private EngineCommand exec;
        /**
         * The buffer size comes from the config key write.buffer.size and defaults to 64 * 1024 =
         * 65536 bytes.
         */
        private BufferedOutputStream outBuffer = new BufferedOutputStream(Channels.newOutputStream(pipe.sink()), Config.getInt("write.buffer.size", 64 * 1024));
        private RecordStreamEncoder streamEncoder = new RecordStreamEncoder(outBuffer);

        private BinaryRecordSerializer() throws IOException {
        }

        /**
         * Must be called before the first record arrives, because onRecord cancels through exec
         * when the stream is closed.
         */
        public void setExecution(EngineCommand exec) {
            this.exec = exec;
        }

        private boolean isStreamOpen() {
            return pipe.sink().isOpen() && pipe.source().isOpen();
        }

        @Override
        public void onSuccess(com.qualara.ae.executionshelldef.ExecutionResults results) {
            try {
                sendEOF();
            } catch (IOException e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error(e);
                }

            }
        }

        @Override
        public void onError(LocException cause) {
            if (log.isEnabled(Level.ERROR)) {
                log.error(cause);
            }
            try {
                streamEncoder.writeError(cause.getLocMsg().getCode(), cause.getLocalizedMessage(), cause.getLocMsg().getParams());
                sendEOF();
            } catch (IOException e) {
                // noop
            }

        }

        public InputStream getInputStream() {
            return Channels.newInputStream(pipe.source());
        }

        @Override
        public void onRecord(String id, String channelName, Record record) {
            // A closed pipe means the reader has gone away. The execution is cancelled rather than
            // writing more records into the pipe.
            if (!isStreamOpen()) {
                exec.cancel();
                return;
            }
            try {
                // A failed write is only logged. Records keep arriving until the stream is seen as
                // closed.
                streamEncoder.writeRecord(record);
            } catch (IOException ioEx) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error(ioEx);
                }
            }
        }

        /**
         * This is a no-op when the pipe is already closed, so a second call after success or error
         * does nothing.
         */
        private void sendEOF() throws IOException {
            if (!isStreamOpen()) {
                return;
            }

            streamEncoder.writeEOF();

            // The buffer is flushed before the sink is closed; otherwise data still buffered would
            // be lost.
            outBuffer.flush();
            IOUtils.close(pipe.sink());

        }
    }

    @Override
    public Collection<String> getAssociatedProjects(String dsName) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<Collection<String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Collection<String>>() {
            @Override
            public Collection<String> wrap(Store store) {
                Collection<String> retProjects = new ArrayList<String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource currentDS = getCurrentDataSource(dsName, store, dStorage);

                    try {
                        Collection<Project> projects = dStorage.getDataSourceProjects(currentDS.getName());
                        for (Project project : projects) {
                            retProjects.add(project.getName());
                        }
                    } catch (PersistenceException e) {
                        if (log.isEnabled(Level.ERROR)) {
                            log.error("Cannot access data source projects", e);
                        }
                        throw new ProjectApiException(ApplicationCode.DATASOURCE_CANNOT_GET_PROJECTS, new Object[0]);
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return retProjects;
            }
        });

    }

    @Override
    public Collection<String> getDataSourceOwners(String dsName, PrincipalKind needPrincipalType) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Collection<String> principals = new ArrayList<String>();
        Transaction<Collection<String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Collection<String>>() {
            @Override
            public Collection<String> wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                Collection<Principal> dsPrincipals;
                try {
                    // Called for its checks only; an unknown or inaccessible data source throws
                    // here before the owners are read.
                    getCurrentDataSource(dsName, store, dStorage);
                    dsPrincipals = dStorage.getDataSourceAuthors(dsName);
                    for (Principal principal : dsPrincipals) {
                        Principal.Type t = Principal.Type.USER;
                        if (needPrincipalType == PrincipalKind.GROUP) {
                            t = Principal.Type.GROUP;
                        }

                        if (principal.getType() == t) {
                            principals.add(principal.getName());
                        }
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return principals;
            }
        });
    }


    @Override
    public Map<String, String> setDataSourceOwners(String dsName, Collection<MetaPrincipal> owners, PrincipalKind principalKind) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {
            @Override
            public Map<String, String> wrap(Store store) {
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
                    Collection<Principal> otherPrincipals = new HashSet<Principal>();
                    Collection<Principal> principals = new HashSet<Principal>();
                    principals = dStorage.getDataSourceAuthors(dsName);

                    // Only owners of the other kind are kept from the current list. Owners of the
                    // requested kind are replaced entirely by the accepted names from the owners
                    // argument.
                    for (Principal p : principals) {

                        Principal.Type t = Principal.Type.USER;
                        if (principalKind == PrincipalKind.GROUP) {
                            t = Principal.Type.GROUP;
                        }

                        if (p.getType() != t) {
                            otherPrincipals.add(p);
                        }
                    }

                    PrincipalsStore pStore = store.getPrincipalStore();
                    Collection<Principal> cPrincipals = pStore.getConsumerPrincipals();

                    for (MetaPrincipal principal : owners) {
                        Principal.Type t = Principal.Type.USER;
                        if (principal.getKind() == PrincipalKind.GROUP) {
                            t = Principal.Type.GROUP;
                        }

                        Principal p = new Principal(principal.getName(), t);

                        // check first if principal exists in this consumer
                        if (!cPrincipals.contains(p)) { // principal does not exist
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + principal.getName() + " is not valid for this consumer");
                            }
                            resultsMap.put(principal.getName(), t == Principal.Type.USER ? ApplicationCode.SECURITY_USER_NOT_FOUND.getCode() : ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
                            continue;
                        }

                        if (t == Principal.Type.USER) {
                            // check if this user has permission to manage datasources
                            boolean found = false;
                            // A user is accepted if any search match, once bound to this consumer
                            // and secured, holds MANAGE_DATASOURCE or MANAGE_ANY_DATASOURCE.
                            AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
                            Iterator<User> users = sp.search((p.getName()));

                            while (users.hasNext()) {
                                SecurityService security = ServiceRegistrar.get().getService(SecurityService.class);

                                User currentUser = users.next();
                                currentUser = currentUser.withConsumer(user.getConsumer());
                                //authenticate this user
                                currentUser = security.secure(currentUser);

                                Permissions permission = currentUser.getPermissions();
                                if (permission.impliesAny(Permissions.of(PermissionsDef.MANAGE_DATASOURCE, PermissionsDef.MANAGE_ANY_DATASOURCE))) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                resultsMap.put(principal.getName(), ApplicationCode.SECURITY_PERMISSION_REQUIRED.getCode());
                                continue;
                            }

                        }

                        Collection<Role> roles = pStore.getPrincipalRoles(p);
                        // A principal whose only role is reader is rejected unless that principal
                        // created the data source.
                        if ((roles.size() == 1) && (roles.iterator().next().getName().equalsIgnoreCase("reader"))
                                && (!ds.getCreatedBy().equals(p.getName()))) {
                            resultsMap.put(principal.getName(), ApplicationCode.SECURITY_PERMISSION_REQUIRED.getCode());
                            continue;
                        }

                        otherPrincipals.add(new Principal(principal.getName(), t));
                    }

                    // This write happens even when every name was rejected. In that case the
                    // owners of the requested kind are cleared.
                    dStorage.setDataSourceAuthors(dsName, otherPrincipals.toArray(new Principal[]{}));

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

    /**
     * Lists the data sources owned by the principal as a map from name to type, in store order.
     * The first data source the caller cannot access fails the whole call instead of being
     * skipped.
     */
    @Override
    public Map<String, String> getDataSourceByOwner(String principalName, PrincipalKind needPrincipalType) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(Store store) {
                Map<String, String> dsResp = new LinkedHashMap<String, String>();
                try {
                    PrincipalsStore pStorage = store.getPrincipalStore();

                    Principal p = pStorage.getPrincipal(principalName);

                    // Any kind other than USER is treated as GROUP, which is the opposite default
                    // from the owner methods above.
                    Principal.Type t = Principal.Type.GROUP;
                    if (needPrincipalType == PrincipalKind.USER) {
                        t = Principal.Type.USER;
                    }

                    if ((p == null) || (p.getType() != t)) {
                        if (t == Principal.Type.USER) {
                            throw new SecurityApiException(ApplicationCode.SECURITY_USER_NOT_FOUND);
                        } else {
                            throw new SecurityApiException(ApplicationCode.SECURITY_GROUP_NOT_FOUND);
                        }
                    }

                    DataSourcesStore dStorage = store.getDataSourceStore();
                    Collection<DataSource> dataSources = null;
                    dataSources = dStorage.getDataSourcesWithAttributesByAuthor(p);

                    if (!dataSources.isEmpty()) {
                        for (DataSource ds : dataSources) {
                            if (LocalHelper.hasDataSourceAccess(store, user, ds)) {
                                dsResp.put(ds.getName(), ds.getType());
                            } else {
                                throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
                            }
                        }
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return dsResp;
            }
        });

    }

    @Override
    public Map<String, String> modifyAssociatedProjects(String dsName, Collection<String> projects) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {
            @Override
            public Map<String, String> wrap(Store store) {
                ProjectsStore pStorage = store.getProjectStore();
                DataSourcesStore dStorage = store.getDataSourceStore();
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    if (dsName != null) {
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);

                        Collection<Project> dsProjects = new ArrayList<Project>();

                        for (String proj : projects) {
                            Project project = pStorage.getProject(proj);
                            if (project != null) {
                                dsProjects.add(project);
                            } else {
                                resultsMap.put(proj, ApplicationCode.PROJECT_NOT_FOUND.getCode());
                                continue;
                            }
                        }

                        // Every existing link is removed before the valid ones are added. If all
                        // names are invalid, the data source ends up with no linked projects.
                        Collection<Project> oldProjects = dStorage.getDataSourceProjects(dsName);

                        for (Project p : oldProjects) {
                            pStorage.unlinkDataSource(p.getName(), dsName);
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
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return resultsMap;
            }
        });

    }

}
