package com.qualara.ae.client.local;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ContainerApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.meta.ConsumerQuotas;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.ae.client.meta.DataModelSpec;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {

    private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);

    /* authenticated user */
    private User user;

    /* user's locale */
    private Locale locale;

    /**
     * Checks if there is quota defined for the count of data model fields exceeding the
     * value of the count of fields in the provided data model
     *
     * @throws DataSourceApiException of type CONSUMER_DATASOURCE_FIELDS_NUMBER_QUOTA_EXCEEDED
     *     if the quota is exceeded
     */
    private void checkDataModelQuota(DataModel dm) {
        // A data model without fields passes without any quota check.
        if (dm != null && dm.getFields() != null) {
            int fieldsNo = dm.getFields().getNumberOfFields();
            //get the quota value for consumer || global config value
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ConsumerApi localConsumer = serv.getClient(user, Locale.ENGLISH).getConsumerApi();
            ConsumerQuotas consumerQuotas = localConsumer.getConsumerQuotas(user.getConsumer().getName());
            // Without consumer quotas the global config limit is also skipped; each limit applies
            // only when it is set.
            if (consumerQuotas != null) {
                Long maxDsFieldsNmber = consumerQuotas.getMaxDatasourceFieldsNumber();
                Integer maxConfigDsFieldsNo = Config.getInt("max.as.datasource.fields.number");

                // The check fails only when the field count is strictly greater than a limit, e.g.
                // 100 fields pass a limit of 100 and fail one of 99.
                if ((maxDsFieldsNmber != null && maxDsFieldsNmber < fieldsNo) ||
                        (maxConfigDsFieldsNo != null && maxConfigDsFieldsNo < fieldsNo)) {
                    throw new DataSourceApiException(ApplicationCode.CONSUMER_DATASOURCE_FIELDS_NUMBER_QUOTA_EXCEEDED);
                }
            }
        }
    }

    /**
     * Any failure, such as an unresolvable path or missing metadata, is logged and reported as not
     * a directory.
     */
    private Boolean isDir(Path path, User user) {
        Path fullPath = path;
        Boolean isDir = false;
        try {
            // Relative paths are resolved for the user with read access before their metadata is
            // looked up.
            if (!path.isAbsolute()) {
                fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            }
            FileSystemProvider fps = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
            FileSystemProvider fs = fps.getInstance(user);
            isDir = fs.getMetaData(fullPath).isDir();
        } catch (Exception e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn(e);
            }
        }
        return isDir;
    }

    /**
     * creates and returns a data model based on directly provided data source specification
     * or a reference to an existing data source along with data specifications
     */
    public Map<String, String> createDataModel(DataModelSpec spec) {
        try {
            // Either permission suffices; the check signals denial by throwing, which is mapped to
            // an application code.
            user.impliesAnyOf(Permissions.of(
                    PermissionsDef.MANAGE_DATASOURCE,
                    PermissionsDef.MANAGE_ANY_DATASOURCE)
            );
        } catch (UnauthorizedException ue) {
            throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }

        StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
                .createForConsumer(this.user.getConsumer());

        LocalClientService clientService = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);

        Map<String, String> results = new HashMap<String, String>();
        boolean isTempDataSource = false;
        Path containerPath = null;

        // One-element arrays let the transaction callback hand the name and type back to this
        // method.
        final String[] dsType = new String[1];
        final String[] dsName = new String[1];

        try {
            String converterSpecification = "{}";
            String inputSpecification = null;

            if (spec instanceof DataModelSpec.DSSpec) {

                // find the data source
                Transaction<String> tx = storage.getTransaction();
                // The transaction only reads the converter of the first path; if the data source
                // has no converters the input specification stays null and the default "{}"
                // converter is used.
                inputSpecification = tx.run(new TxScope<String>() {
                    public String wrap(Store store) {
                        DataSourcesStore dStorage = store.getDataSourceStore();
                        dsName[0] = ((DataModelSpec.DSSpec) spec).getDataSourceName();

                        // get the current Data Source
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName[0], store, dStorage);
                        dsType[0] = currentDS.getType();

                        // the converter of the first data source path is used
                        Collection<String> paths = getPaths(dsName[0], dStorage, currentDS);

                        Map<String, String> converters = DataSourceHelpers.getDataSourceConverters(dStorage, dsName[0]);
                        if ( converters != null && converters.size() > 0 ) {
                            // paths must hold at least one entry here, otherwise iterator().next()
                            // throws NoSuchElementException.
                            return converters.get(paths.iterator().next());
                        }
                        else {
                            return null;
                        }
                    }});
            } else {
                // Create a temporary data source
                DataModelSpec.FileSpec fileSpec = (DataModelSpec.FileSpec) spec;
                if (fileSpec.getPath() == null) {
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANNOT_FIND_RESOURCE);
                }

                // A GUID name keeps the temporary data source from clashing with a user's data
                // source; it is removed in the finally block through isTempDataSource.
                dsName[0] = StringUtils.generateGUID();
                dsType[0] = "file";
                DataSourceInfo ds = new DataSourceInfo(dsName[0]);

                ArrayList<PathInfo> dataFilesList = new ArrayList<PathInfo>();
                inputSpecification = ((DataModelSpec.FileSpec) spec).getInputSpec();
                dataFilesList.add(new PathInfo(((DataModelSpec.FileSpec) spec).getPath())
                        .withInputSpecification(inputSpecification));

                ds.setDataSourceFiles(dataFilesList);
                createDataSource(ds);

                // The temporary data source is deleted in the finally clause.
                isTempDataSource = true;

                // Associate temporary datasource with at most one project if path contains project name as first element
                Path filePath = new Path(((DataModelSpec.FileSpec) spec).getPath());
                String scheme = filePath.getScheme();

                // "file" and "ds" paths have no project as first part, so only other schemes
                // associate the temporary data source with the project named by part 0.
                if (scheme.equals("file") || scheme.equals("ds")) {
                    // Files and data sources don't allow to be added to a project scope
                    // dont't add datasource to project
                } else {
                    // The first part of a data file uri points to the path node which points either
                    // to the user root directory or to a project root directory to which the datasource
                    // gets associated
                    String fileProjectName = filePath.getPart(0);

                    List<String> assocPrj = new ArrayList<String>();
                    assocPrj.add(fileProjectName);
                    // Associate with one project
                    try {
                        modifyAssociatedProjects(dsName[0], assocPrj);
                    }catch(UnsupportedOperationException uoe){
                        if (log.isEnabled(Level.WARN)) {
                            log.warn("Unable to modify associated projects because of an UnsupportedOperation.");
                        }
                    }
                }
            }

            // process converter information if any
            if (inputSpecification != null && inputSpecification.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();
                JObject jObj = deflater.deflateObject(new StringReader(inputSpecification));
                JObject converterObj = jObj.getObject("converter");
                if (converterObj != null) {
                    JsonWriter writer = new JsonWriter(true);
                    converterObj.toJson(writer);
                    converterSpecification = writer.toString();
                }
            }

            // use ASL script to build the DM and contain it
            String dmConFileName =  "datamodel.con";
            runDMBuildAsl(dsName[0], dsType[0], converterSpecification, dmConFileName);

            // initialize container api
            ContainerApi containerApi = clientService.getClient(user,locale).getContainerApi();
            // The container lives under the data source's ".internal" folder and is deleted in
            // finally even after success, since only its item contents are returned.
            containerPath = new Path("ds",
                    dsName[0]).appendPart(".internal").appendPart(dmConFileName);
            containerApi.openContainer(containerPath);

            // get resources from the container to map returned to client
            Collection<String> contkeys = containerApi.getContainerKeys(containerPath);
            for (String containerItem : contkeys) {

                String content = IOUtils.stringify(
                        containerApi.getContainerItemContent(containerPath,
                                containerItem).getInputStream());
                // replace key with valid name
                results.put(containerItem.replace('.', '_'), content);

                // Update the data model stored in data source
                if (containerItem.equals("dataModel.xml")) {
                    // Write data model to data sources folder of data source path
                    Path dmPath = DataSourceHelpers.getDataSourcePathInternal(dsName[0], this.user)
                            .appendPart("DataModel.xml");
                    FileSystemProvider fs = ((FileSystemProvider)
                            ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
                    fs.createFile(new ByteArrayInputStream(content.getBytes("UTF-8")), dmPath, true);
                }
            }

            // close the container and return the map
            containerApi.closeContainer(containerPath);
            return results;

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("FAIL creating DataModel ", e);
            }
            throw wrapException(e);
        } finally {

            // Clean up items we don't put in the results for GUI.
            if (containerPath != null) {
                FileApi fApi = clientService.getClient(user, locale).getFileApi();
                fApi.delete(containerPath);
            }

            // Delete the temporary data source
            if (isTempDataSource) {
                deleteDataSource(dsName[0]);
            }
        }
    }


    /*
       *  Trigger the scan of a data source to obtain the corresponding data model.
       *  Once the scan is successfully completed, the data model is extracted from the
       *  results and stored with the data source.
       */
    public Map<String, String> createEnhancedDataModel(String dsName) throws ApiException {
        // Without a message session the scan is submitted the same way with a null session.
        return createEnhancedDataModel(null, dsName);
    }

    public Map<String, String> createEnhancedDataModel(MessageTransportSession session, String dsName) throws ApiException {
        StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
                .createForConsumer(this.user.getConsumer());

        Map<String, String> results = new HashMap<String, String>();
        try {
            // find the current data source
            Transaction<DataSource> tx = storage.getTransaction();
            final DataSource dataSource = (DataSource) tx.run(new TxScope<DataSource>() {
                @Override
                public DataSource wrap(Store store) {
                    DataSourcesStore dStorage = store.getDataSourceStore();

                    // get the current Data Source
                    DataSource dataSource = getCurrentDataSourceForWrite(dsName, store, dStorage);

                    // A stored "scanId" marks a scan that may still be running; only when the
                    // engine no longer tracks that execution is the stale id dropped and the new
                    // scan allowed.
                    String oldExecutionId = dataSource.getSystemAttributes().get("scanId");
                    if (oldExecutionId != null) {
                        AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
                        ExecutionTracker tracker = engine.getExecution(user, oldExecutionId);
                        if (tracker != null) {
                            // a previous scan is still running
                            throw new DataSourceApiException(ApplicationCode.DATASOURCE_ENHANCED_DM_SCAN_ALREADY_RUNNING);
                        } else {
                            // remove the internal scan id
                            dataSource.getSystemAttributes().remove("scanId");
                            dStorage.updateDataSource(dataSource, true);
                        }
                    }
                    return dataSource;
                }});

            Path tmpContainerPath = new Path("ds", dsName).appendPart("_statxml.con");
            String enhancedDmAsl = generateEnhancedDmAsl(dataSource, tmpContainerPath);
            if (log.isEnabled(Level.INFO)) {
                log.info("Enhanced data model ASL:");
            }
            if (log.isEnabled(Level.INFO)) {
                log.info(enhancedDmAsl);
            }

            ExecutionInfoImpl executionInfo = new ExecutionInfoImpl(enhancedDmAsl, null,
                    "Scan data source for " + dsName, locale, true);
            // Create an execution listener to handle scan results.
            ExecutionListener listener = makeDmScanExecutionListener(dataSource, tmpContainerPath);
            LocalClientService clientService = (LocalClientService)
                    ServiceRegistrar.get().getService(LocalClientService.class);
            AnalyticApi analyticApi = clientService.getClient(user, locale).getAnalyticApi();
            ExecutionStatus status = analyticApi.submitExecution(session, executionInfo, listener);

            // Only IN_PROGRESS and COMPLETED count as normal; any other code means the scan never
            // ran, so the container it may have created is removed here because no listener
            // callback will do it.
            boolean abnormalStatus = (status.getStatusCode().getCode() != ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode()) &&
                    (status.getStatusCode().getCode() != ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode());
            if (abnormalStatus) {
                // We might have created the temporary container before the failure, here we clean-up.
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("DE scan failed: (" + status.getStatusCode().getCode() + ") " + status.getStatusCode().getMessage());
                }
                FileApi fileApi = clientService.getClient(user, locale).getFileApi();


                if (tmpContainerPath != null) {
                    fileApi.delete(tmpContainerPath);
                }
            }

            // Update data source with scan ID
            Transaction<Void> tx2 = storage.getTransaction();
            final ExecutionStatus status2 = status;
            // This runs in a second transaction after submission, so the listener can fire before
            // the id is written; clearScanId on the same object then races with this update.
            tx2.run(new TxScope<Void>() {

                @Override
                public Void wrap(Store store) {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    dataSource.addSystemAttribute("scanId", status2.getExecutionId());
                    dStorage.updateDataSource(dataSource, true);
                    return null;
                }});

            results.put("datasource", dsName);
            results.put("executionId", status.getExecutionId());
            results.put("code", status.getStatusCode().getCode());
            results.put("message", status.getStatusCode().getMessage());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("FAILED creating enhanced DataModel ", e);
            }
            throw wrapException(e);
        }
        return results;
    }

    /**
     * This method creates the ExecutionListener used to obtain results from the submitted DM scan execution.
     * On success the data model is read from the StatXML.xml item of the temporary container and stored
     * with the data source.
     *
     * @param source
     *            {@link DataSource} we are scanning.
     * @param tmpContainerPath
     *            {@link Path} to the temporary container to be deleted by our listener after use.
     *
     * @return {@link ExecutionListener}
     */
    private ExecutionListener makeDmScanExecutionListener(DataSource source, final Path tmpContainerPath) {

        // Every outcome of the scan clears the stored scan id, so a later scan is not blocked;
        // only success also stamps the scan time.
        ExecutionListener listener = new ExecutionListener() {

            DataSource dataSource;

            /* Initializer keeping the scanned data source.
             */
            {
                dataSource = source;

            }

            @Override
            public void onInit(String executionId) {
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onError(String code, String message, String explain) {
                // The scan id is cleared before the container is deleted, so a failed delete still
                // leaves the data source free for a new scan.
                clearScanId(false);
                deleteTemporaryContainer();
            }

            @Override
            public void onCancel() {
                clearScanId(false);
                deleteTemporaryContainer();
            }

            @Override
            public void onSuccess(ExecutionResults results) {
                // The container name is rebuilt from the data source name; it matches
                // tmpContainerPath only while both use the "_statxml.con" suffix under the same
                // name, and extractDataModel reads tmpContainerPath, not this name.
                String statXmlConName = dataSource.getName() + "_statxml.con";
                DataModel dataModel = extractDataModel(statXmlConName);
                String dataModelXml = dataModel.toXmlString();
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug(dataModelXml);
                }

                // The data model is stored before the scan id is cleared; if extraction or storing
                // throws, the id is left in place.
                LocalDataSourceApi.this.setDataModelXML(dataSource.getName(), dataModelXml);

                clearScanId(true);
            }

            /**
             * Extract the DataModel element from the StatXML.xml item of the temporary container.
             * The temporary container is deleted afterwards.
             *
             * @param statXmlConName
             *            Name of the container holding StatXML.xml
             * @return {@link DataModel}
             * @throws DataSourceApiException
             *             if the data model could not be extracted
             */
            private DataModel extractDataModel(String statXmlConName) {

                DataModel dataModel = new DataModel();

                LocalClientService clientService = (LocalClientService) ServiceRegistrar.get()
                        .getService(LocalClientService.class);
                ContainerApi containerApi = clientService.getClient(user, locale).getContainerApi();
                Path containerPath = tmpContainerPath;
                try {
                    ContainerContent statXmlContent = containerApi.getContainerItemContent(containerPath, "StatXML.xml");
                    dataModel = getDataModelFromStatXML(statXmlContent.getInputStream());
                } catch (ContainerApiException containerApiException) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Failed opening StatXML container: " + containerPath.asString(), containerApiException);
                    }
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANT_EXTRACT_DM_FROM_STATXML, containerApiException);
                } catch (Exception exception) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Could not obtain data model from StatXML: " + containerPath.asString());
                    }
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANT_EXTRACT_DM_FROM_STATXML, exception);
                } finally {
                    // The container is deleted whether or not extraction worked, since its only
                    // use is this one read.
                    deleteTemporaryContainer();
                }

                return dataModel;
            }

            /**
             * Creates a DataModel object read from the StatXML input stream. The stream is closed afterwards.
             *
             * @param inputStream
             *            Input stream from {@link ContainerApi#getContainerItemContent}.
             * @return DataModel read from the {@link InputStream}
             * @throws DataSourceApiException
             *             if the information could not be read
             */
            private DataModel getDataModelFromStatXML(InputStream inputStream) {
                XMLStreamReader xmlStreamReader;
                DataModel statXmlModel = new DataModel();
                try {
                    XMLInputFactory factory = XMLInputFactory.newInstance();
                    // external entities are not resolved
                    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                    xmlStreamReader = factory.createXMLStreamReader(inputStream);
                    // Advance to the root element.
                    xmlStreamReader.nextTag();
                    // Advance to the next element.
                    xmlStreamReader.nextTag();
                    statXmlModel.read(xmlStreamReader);
                } catch (XMLStreamException e) {
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANT_EXTRACT_DM_FROM_STATXML, e);
                } finally {
                    try {
                        // The stream is closed here in every case; a failed close is only logged.
                        inputStream.close();
                    } catch (IOException e) {
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Cannot close StatXML container input stream");
                        }
                    }
                }

                return statXmlModel;
            }

            /**
             * Deletes the temporary container; a missing container is only logged.
             */
            private void deleteTemporaryContainer() {
                LocalClientService clientService = (LocalClientService) ServiceRegistrar.get()
                        .getService(LocalClientService.class);

                FileApi fileApi = clientService.getClient(user, locale).getFileApi();
                try {
                    fileApi.delete(tmpContainerPath);
                } catch (FileApiException e) {
                    // A container that is already gone counts as deleted; any other delete failure
                    // is rethrown to the caller.
                    if (e.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_PATH_NOT_FOUND.getCode()) ||
                            e.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode())) {
                        if (log.isEnabled(Level.INFO)) {
                            log.info("There was no temporary container at " + tmpContainerPath.asUri());
                        }
                    } else {
                        throw e;
                    }
                }
            }

            /**
             * Removes scan id property from source DataSource when scan is complete.
             *
             * @param setTimeStamp
             *            when true, set scanTimestamp property
             */
            private void clearScanId(boolean setTimeStamp) {
                dataSource.getSystemAttributes().remove("scanId");
                if (setTimeStamp) {
                    long time = System.currentTimeMillis();
                    // The timestamp is stored as milliseconds since the epoch in string form.
                    dataSource.addSystemAttribute("scanTimestamp", "" + time);
                }

                // A DataSourceInfo is built from the attributes and system attributes of the stored
                // data source; the attributes are decrypted before they are passed on.
                final DataSourceInfo info = new DataSourceInfo(dataSource.getName());
                info.setAttributes(dataSource.getAttributes());
                info.setSystemAttributes(dataSource.getSystemAttributes());
                try {
                    // A decryption failure is logged and the attributes are still written back as
                    // they are.
                    decryption(info);
                } catch (Exception e) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Can't decrypt DB password", e);
                    }
                }

                // Call DataSourceApi.
                modifyDataSourceAttributes(info, true);
            }
        };

        return listener;
    }

}
