package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.PathType;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.helpers.GeoDataHelper;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("deprecation")
/** Local implementation of {@link DataSourceApi}. */
public class LocalDataSourceApi implements DataSourceApi {

    /** Logger. */
    private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);

    private User user;
    private Locale locale;

    /**
     * Generates ASL with Descriptives node having data file DS as input and writing DM with stats to a
     * container in the DS
     *
     * @param currentDS - the DS which will be the input for Descriptives node
     * @param containerPath - the output container to which the output from the node will be written
     * @return the generated ASL
     */
    private String generateEnhancedDmAsl(DataSource currentDS, Path containerPath) {
        // The file system is bound to the current user, so the data model is read with that user's
        // access.
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);

        String dataModelXml = doGetDataModelXml(currentDS, fs);
        StringBuilder fieldList = new StringBuilder();
        // A missing or empty data model fails instead of producing a script with no input fields.
        if (dataModelXml != null && dataModelXml.length() > 0) {
            DataModel dataModel = new DataModel();
            try {
                dataModel.fromXMLString(dataModelXml, false);
            } catch (final Exception e) {
                throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_INVALID_DATA_MODEL), e);
            }
            final Fields fields = dataModel.getFields();
            for (int i = 0; i < fields.getNumberOfFields(); i++) {
                // Field names are quoted as-is with no escaping, for example fields a and b give
                // "a", "b".
                fieldList.append("\"").append(fields.getField(i).getName()).append("\"");
                if (i < fields.getNumberOfFields() - 1) {
                    fieldList.append(", ");
                }
            }

            final String settings =
                "\"storageTypeHandling\" : \"none\",\n" + "\"fieldRoleHandling\" : \"none\",\n"
                    + "\"computeDistSummaryForNumeric\" : \"none\",\n"
                    + "\"customPercentilesAccuracy\":\"none\",\n"
                    + "\"computeBivStatsForBDP\" : false,\n" + "\"identifyExtremeOutliers\" : false,\n"
                    + "\"dataInterestingness\" : false,\n" + "\"useFeatureSelection\" : \"none\",\n"
                    + "\"useEqualFreqBinning\" : false,\n" + "\"useMissingValueHandling\" : false,\n"
                    + "\"useSupervisedMerging\" : false,\n" + "\"zeroInflationDetection\" : false,\n"
                    + "\"zeroInflationHandling\" : false,\n" + "\"trimTrailingBlank\" : false,\n"
                    + "\"computeDateDuration\" : false,\n" + "\"computeTimeDuration\" : false,\n"
                    + "\"includeUMiss\" : true,\n" + "\"includeNotValid\" : true,\n"
                    + "\"outlierHandlingMethod\" : \"markOut\",\n" + "\"outlierDetectionMethod\" : \"none\" }\n";
            StringBuilder sb = new StringBuilder();

            sb.append("val readConf = { \"dataSource\" : \"").append(currentDS.getName()).append("\"}\n");
            sb.append("val deConf = { \"inputFieldList\": [").append(fieldList.toString()).append("],\n")
                .append(settings);
            // The output container is set to export, and its URI comes straight from the given
            // container path.
            sb.append("val outCon = [\n   {\n      \"export\":true,\n      \"name\": \"StatXML\",\n      \"uri\": \""
                + containerPath.asUri() + "\"\n   }\n]\n");
            sb.append("read(readConf)->descriptives:descriptives(deConf, _, outCon)");
            return sb.toString();
        } else {
            throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND));
        }
    }

    /**
     * import a datasource
     *
     * @param dsInfo InputStream object representing the zipped Datasource
     * @param dsName DataSource name
     * @param overwrite if true overwrite the existing DS with the same name
     * @throws ApiException Failed to import the DataSource.
     */
    @Override
    public void importDatasource(final InputStream dsInfo, String dsName, final boolean overwrite) throws ApiException {

        final Consumer consumer = user.getConsumer();
        @SuppressWarnings("resource")
        final StoreProvider storage =
            ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
        final FileSystemProvider fs =
            ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
        Transaction<DataSource> tx = storage.getTransaction();
        DataSource currentDS = tx.run(new TxScope<DataSource>() {
            @Override
            public DataSource wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                DataSource currentDS = dStorage.getDataSource(dsName);
                // The access check runs with currentDS possibly null, before the overwrite
                // decision, so a missing data source is still subject to it.
                if (!LocalHelper.hasDataSourceAccess(store, user, currentDS)) {
                    throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
                }
                return currentDS;
            }
        });
        // An existing data source is deleted before extraction starts, so a failed import with
        // overwrite leaves no data source under this name, old or new.
        if ((currentDS != null) && overwrite) {
            deleteDataSource(dsName);
        } else if ((currentDS != null) && !overwrite) {
            throw new DataSourceApiException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);
        }
        // Extraction goes to a per-consumer staging folder; the finally block deletes it on
        // success and failure alike.
        Path importPath = FileHelpers.GetImportDataSourcePath(fs, user.getConsumer().getName());
       
        try {
            boolean isZipFormat = false;
            String importedDSName = "";
            ZipInputStream zStream = new ZipInputStream(new BufferedInputStream(dsInfo));
            ZipEntry zEntry = null;
            // The buffer size comes from configuration and defaults to 2048 bytes.
            byte[] buffer = new byte[Config.getInt("write.buffer.size", 2048)];
            while ((zEntry = zStream.getNextEntry()) != null) {
                isZipFormat = true;
                // Every entry goes through the path check before anything is written, so one bad
                // entry aborts the import and the catch block removes what was already extracted.
                Path entryFilePath = resolveZipEntryPath(importPath, zEntry.getName());
                // The data source name inside the archive is taken from the first path part of the
                // metadata entry; if several entries end in this name, the last one seen wins.
                if (zEntry.getName().endsWith("metadata.json")) {
                    importedDSName = new Path(zEntry.getName()).getPart(0);
                }

                File newFile = new File(entryFilePath.asString());
                new File(newFile.getParent()).mkdirs();
                FsOutputStream fos = fs.createFile(entryFilePath, true);
                int size = 0;
                // The zip stream returns -1 at the end of the current entry, so this loop copies
                // exactly one entry per outer pass.
                while ((size = zStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                }
                fos.flush();
                fos.close();
            }
            zStream.close();
            dsInfo.close();

            // A stream with no entries at all is reported as an invalid file rather than as an
            // empty import.
            if (!isZipFormat) {
                throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
            }
            // If no metadata entry was found, importedDSName stays empty and this path points
            // straight into the import folder, where the read below fails as file-not-found and
            // becomes an invalid-file error.
            Path metadataFilePath = importPath.appendPart(importedDSName).appendPart("metadata.json");
            FsInputStream metadata = null;
            try {
                metadata = fs.readFile(metadataFilePath);
            } catch (final FileSystemException fe) {
                if (ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(fe.getError().getCode())) {
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
                } else {
                    throw fe;
                }
            }

            String dsMetadata = IOUtils.stringify(metadata);

            DataSourceInfo ds = LocalHelper.toDataSourceInfo(dsName, importedDSName, dsMetadata);

            Path dataModelFilePath =
                importPath.appendPart(importedDSName).appendPart(".internal")
                    .appendPart("DataModel.xml");

            // A missing data model file is allowed; only other file system errors stop the import,
            // so a data source without a model still imports without the quota check.
            FsInputStream dataModelIs = null;
            try {
                dataModelIs = fs.readFile(dataModelFilePath);
                String dataModelString = IOUtils.stringify(dataModelIs);
                DataModel dm = new DataModel();
                dm.fromXMLString(dataModelString);
                dm.fromXMLString(dataModelString);
                // The quota check runs after extraction, so an over-quota model still leads to the
                // catch block, which deletes the data source and the staging folder.
                checkDataModelQuota(dm);
            } catch (final FileSystemException fe) {
                String code = fe.getError().getCode();
                if (!ApplicationCode.FILESYSTEM_OBJECT_NOT_FOUND.getCode().equals(code)
                    && !ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(code)) {
                    throw fe;
                }
            }
            
            // remap geo data paths
            GeoDataHelper.get().mapGeoFileDSPaths(ds.getSystemAttributes(), dsName);
            
            Collection<String> projects = ds.getDsProjects();
            Transaction<List<String>> tx2 = storage.getTransaction();
            // Projects that do not exist yet are collected for creation; an existing project the
            // user cannot access aborts the whole import.
            List<String> authorizedNewProjects = tx2.run(new TxScope<List<String>>() {
                @Override
                public List<String> wrap(Store store) {
                    List<String> authorizedNewProjects = new ArrayList<>();
                    ProjectsStore pStore = store.getProjectStore();
                    for (String project : projects) {
                        Project prj = pStore.getProject(project);
                        if (prj == null) {
                            authorizedNewProjects.add(project);
                        } else {
                            if (!LocalHelper.hasProjectAccess(store, user, new Project(prj.getName()))) {
                                throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED_PROJECT,
                                    new Object[] {project});
                            }
                        }
                    }
                    return authorizedNewProjects;
                }
            });

            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, locale).getProjectApi();

            // create new projects if any
            for (String project : authorizedNewProjects) {
                localPrj.createProject(project, null);
            }

            // Data files are copied into projects only when the metadata lists projects; the
            // projects are locked around the copy and unlocked with the list of those actually
            // updated.
            if (projects != null && !projects.isEmpty()) {
                Collection<PathInfo> filePaths = ds.getDataSourceFiles();
                FileApi localFile = serv.getClient(user, locale).getFileApi();
                LocalHelper.lockProjects(projects, localPrj, user);
                List<String> projectsWithFileUpdated = new ArrayList<>();
                for (PathInfo pInfo : filePaths) {
                    String path = pInfo.getPath();
                    // Only project-relative files are copied back; ds:/ and file:/ paths are left
                    // as they are.
                    if (!path.startsWith("ds:/") && !path.startsWith("file:/")) {
                        if (path.startsWith("project://")) {
                            path = path.substring("project://".length());
                        } else if (path.startsWith("project://".substring(0, "project://".length() - 1))) {
                            path = path.substring("project://".length() - 1);
                        }
                        Path SourcePath =
                            importPath.appendPart(importedDSName).appendPart(".projectdatafiles").appendPart(path);
                        // Listed files that were not packed in the archive are skipped without
                        // error.
                        if (fs.exists(SourcePath)) {
                            Path destinationPath = new Path(path);
                            if (fs.getMetaData(SourcePath).isDir()) {
                                FileHelpers.createFolderContent(SourcePath, destinationPath, localFile, fs, overwrite,
                                    projectsWithFileUpdated, user);
                            } else {
                                FileHelpers.createFile(SourcePath, destinationPath, localFile, fs, overwrite,
                                    projectsWithFileUpdated, user);
                            }
                        }
                    }
                }
                LocalHelper.unlockProjects(projects, localPrj, projectsWithFileUpdated);
            }            

            Path source = importPath.appendPart(importedDSName);
            // The metadata file and the packed project files are removed before the move, so only
            // the remaining data source content reaches its destination.
            fs.delete(source.appendPart("metadata.json"));
            try {
                // Project data files may be absent from an archive exported without data files, so
                // a not-found here is ignored.
                fs.delete(source.appendPart(".projectdatafiles"));
            } catch (FileSystemException fsEx) {
                String code = fsEx.getError().getCode();
                if (!ApplicationCode.FILESYSTEM_OBJECT_NOT_FOUND.getCode().equals(code)
                    && !ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(code)) {
                    throw fsEx;
                }
            }
            // create the DS path
            Path destination = DataSourceHelpers.getDataSourcePathInternal(dsName, user).dropLast();
            fs.createFolder(destination, true);
            fs.move(source, destination, true);
            
            // Geospatial data files were already remapped through the geo helper, so the file list
            // is cleared before the record is stored.
            if (ds.getDsType().name().equals("geospatial")) {
                ds.setDataSourceFiles(new ArrayList<PathInfo>()); // empty the file set info
            }

            // create datasource in storage
            createDataSource(ds, false);

        } catch (final Exception e1) {
            try {
                // Cleanup is best effort; a failure here is swallowed so the original error is the
                // one reported.
                deleteDataSource(dsName);
            } catch (final Exception e2) {
                // ignored
            }
            if (log.isEnabled(Level.ERROR)) {
                log.error("FAIL importing a datasource ", e1);
            }
            throw wrapException(e1);
        } finally {
            try {
                fs.delete(importPath);
            } catch (final Exception e1) {
                // ignored
            }

        }
    }




    /**
     * Resolves a zip entry name against the import folder, rejecting names that point outside of it.
     *
     * @param base the import folder
     * @param entryName the name of the zip entry
     * @return the path of the entry inside the import folder
     * @throws IOException if the canonical paths cannot be determined
     */
    private static Path resolveZipEntryPath(Path base, String entryName) throws IOException {
        // Both separators are split on, so an entry name that climbs out with ".." using either
        // slash style is rejected before any path is built.
        for (String part : entryName.split("[/\\\\]")) {
            if ("..".equals(part)) {
                throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
            }
        }
        Path entryPath = base.appendPart(entryName);
        // The canonical-path comparison is a second check that also catches escapes the ".." scan
        // misses; the trailing separator stops a sibling folder whose name merely begins with the
        // base name from passing.
        String basePath = new File(base.asString()).getCanonicalPath();
        String entryFile = new File(entryPath.asString()).getCanonicalPath();
        // Only names that land strictly inside the base pass; an entry resolving to the base
        // folder itself is rejected too.
        if (!entryFile.startsWith(basePath + File.separator)) {
            throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
        }
        return entryPath;
    }

    /**
     * export a datasource
     *
     * @param dsName DataSource name
     * @param includeDataFiles if true include the related data files in the packed DS
     * @param maximumDataFileSize the download size quota for the data files
     * @return InputStream object containing the binary zipped Datasource
     * @throws ApiException Failed to read the DataSource.
     */
    @Override
    public SizeableInputStream exportDatasource(final String dsName, final boolean includeDataFiles,
        final long maximumDataFileSize) throws ApiException {
        final FileSystemProvider fso =
            ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
        @SuppressWarnings("resource")
        final StoreProvider storage =
            ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        // A GUID in the file name keeps concurrent exports of the same data source from writing to
        // the same zip.
        String fileName = dsName + StringUtils.generateGUID() + ".zip";
        Path zipFilePath =
            FileHelpers.GetExportDataSourcePath(fso, user.getConsumer().getName()).appendPart(fileName);
        ZipOutputStream zip = null;
        
        try {
            final DataSourceInfo currentDS = getDataSourceAttributes(dsName, false);
            Transaction<Tuple2<Collection<String>, Map<String, String>>> tx = storage.getTransaction();
            //the data source path and converters access for all datasource types
            Tuple2<Collection<String>, Map<String, String>> txResult =
                tx.run(new TxScope<Tuple2<Collection<String>, Map<String, String>>>() {
                    @Override
                    public Tuple2<Collection<String>, Map<String, String>> wrap(Store store) {
                        DataSourcesStore dsStorage = store.getDataSourceStore();
                        
                        Collection<String> paths = null;
                        // Geospatial sources keep their file paths in system attributes, not in
                        // the data source store.
                        if (currentDS.getDsType().name().equals("geospatial")) {
                            paths = GeoDataHelper.get().getGeoDataFilePaths(currentDS.getSystemAttributes(), user);
                        } else {
                            paths =
                                dsStorage.getDataSourcePaths(dsStorage.getDataSource(dsName));
                        }
                        Map<String, String> converters = DataSourceHelpers.getDataSourceConverters(dsStorage, dsName);
                        return new Tuple2<>(paths, converters);
                    }
                });
            
            Collection<PathInfo> pInfos = new ArrayList<>();
            for (final String path : txResult._1()) {
                // A path with no converter entry gets a null input specification.
                String inputSpec = txResult._2().get(path);
                PathInfo pInfo = new PathInfo(path, PathType.File).withInputSpecification(inputSpec);
                pInfos.add(pInfo);
            }
            // The file list in the exported metadata is replaced only when paths were found, so an
            // empty lookup keeps whatever the stored attributes held.
            if (!pInfos.isEmpty()) {
                currentDS.setDataSourceFiles(pInfos);
            }

            final Collection<String> dsProjects = getAssociatedProjects(dsName);

            if (dsProjects != null && !dsProjects.isEmpty()) {
                currentDS.setDsProjects(dsProjects);
            }
            
            // The metadata entry is written first under "<dsName>/metadata.json", the layout the
            // import reads the name back from.
            zip = new ZipOutputStream(fso.createFile(zipFilePath, true));
            InputStream metadata =
                new ByteArrayInputStream(LocalHelper.toJsonString(currentDS).getBytes("UTF-8"));
            FileHelpers.addToZip(metadata, zip, new Path(dsName).appendPart("metadata.json").asString());
            metadata.close();
            Path srcPath = FileHelpers.GetDataSourceMetadataPath(user.getConsumer().getName(), dsName);
            String dsBasePath = new Path(dsName).asString();
            FileHelpers.addFolderToZip(dsBasePath, srcPath, zip, fso);
            final Collection<String> paths = LocalHelper.dataSourceFilePathsFilter(txResult._1());
            //get datafiles inputSpecs and fullpaths in one transaction
            if (currentDS.getDsType().name().equals("file") && includeDataFiles && paths != null && !paths.isEmpty()) {
                Transaction<Map<String, String>> tx2 = storage.getTransaction();
                Map<String, String> selectedFilePaths = tx2.run(new TxScope<Map<String, String>>() {
                    @Override
                    public Map<String, String> wrap(Store store) {
                        try {
                            DataSourcesStore dsStorage = store.getDataSourceStore();
                            return FileHelpers.getDataFilePaths(paths, dsStorage, dsName, user);
                        } catch (IOException e) {
                            throw wrapException(e);
                        }
                    }
                });
                long fileSize = FileHelpers.getDataFileSize(selectedFilePaths, fso, user);
                long limit = FileHelpers.getDataFileDownLoadSizeLimit(maximumDataFileSize);
                // The limit is inclusive, so a total equal to the limit is rejected. The figures
                // shown are whole mebibytes rounded down, for example 3,500,000 bytes shows as
                // "3M".
                if (fileSize >= limit) {
                    fileSize = fileSize / 1048576L;
                    limit = limit / 1048576L;
                    throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_DATA_FILES_SIZE_EXCEED_LIMIT,
                        new Object[] {fileSize + "M", limit + "M"}));
                }

                @SuppressWarnings("rawtypes")
                Iterator iterator = selectedFilePaths.entrySet().iterator();
                while (iterator.hasNext()) {
                    @SuppressWarnings({"rawtypes" })
                    Map.Entry pairs = (Map.Entry) iterator.next();
                    String rPath = (String) pairs.getKey();
                    String pPath = (String) pairs.getValue();
                    InputStream is = null;
                    try {
                        is = new BufferedInputStream(fso.readFile(new Path(pPath)));
                        FileHelpers
                            .addToZip(is, zip, new Path(dsName).appendPart(".projectdatafiles").appendPart(rPath)
                                .asString());
                    } finally {
                        IOUtils.close(is);
                    }
                }
            } else if (currentDS.getDsType().name().equals("geospatial") && includeDataFiles) {
                Map<String, FsInputStream> selectedFiles = GeoDataHelper.get()
                        .getGeoDatafileContents(currentDS.getSystemAttributes(), user);
                
                @SuppressWarnings("rawtypes")
                Iterator iterator = selectedFiles.entrySet().iterator();
                while (iterator.hasNext()) {
                    @SuppressWarnings({"rawtypes" })
                    Map.Entry pairs = (Map.Entry) iterator.next();
                    InputStream is = null;
                    try {
                        is = new BufferedInputStream((InputStream) pairs.getValue());
                        FileHelpers
                            .addToZip(is, zip, new Path(dsName).appendPart(".projectdatafiles").appendPart((String)pairs.getKey())
                                .asString());
                    } finally {
                        IOUtils.close(is);
                    }
                }
                
            }

            // The zip must be closed before reading it back so the central directory is written;
            // zip is then set to null so the finally block does not close it again.
            IOUtils.close(zip);
            zip = null;
            FileContent dsContent = FileHelpers.getFileContent(zipFilePath, 0, null, fso);

            // The caller owns the returned stream; the zip file itself is not deleted here.
            return new SizeableInputStream(dsContent.getInputStream(), dsContent.getSize());
        } catch (final Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(zip);   
           
        }
    }
}
