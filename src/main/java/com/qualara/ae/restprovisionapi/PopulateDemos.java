/*
 * Provisions tenants with demo projects and data sources copied from the .demos folder under the
 * configured root folder. populateDemos builds an admin user, settles the tenant list and scans
 * .demos once through getDemoPaths; setupProjects then runs per tenant inside a user scope,
 * rebuilding the API clients and recording the project and data source names that already exist.
 * For each demo folder, readMetaAttributes fills instance fields that createProject and
 * createDataSource read afterwards, so it must run first for every path. If either creation step
 * throws, deleteBadDemo removes that demo's prefixed project and data source before the next
 * folder is tried.
 */
package com.qualara.ae.restprovisionapi;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.local.LocalDataSourceApi;
import com.qualara.ae.client.local.LocalFileApi;
import com.qualara.ae.client.local.LocalProjectApi;
import com.qualara.ae.client.local.LocalSecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.MutableProjectInfo;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.PathType;
import com.qualara.ae.client.meta.ProjectWithPrincipal;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PopulateDemos {

  private static final Logger log = LogManager.getLogger(PopulateDemos.class);

  /**
   * Prepended to a demo folder's last path part to form names, so a folder "sales" yields project
   * "pro_sales" and data source "ds_sales"; deleteBadDemo rebuilds the same names to clean up.
   */
  private static final String PROJECT_NAME_PREFIX = "pro_";
  private static final String DS_NAME_PREFIX = "ds_";

  /**
   * These clients are replaced for each tenant in setupProjects; before that, fileApi and
   * securityApi hold clients for the user built in populateDemos.
   */
  private FileApi fileApi;
  private ProjectApi projectApi;
  private SecurityApi securityApi;
  private DataSourceApi dataSourceApi;
  /**
   * Names that existed before a tenant is processed, refreshed by createProjectList and
   * createDataSourceList and used to decide whether a demo's old version must be deleted first.
   */
  private List<String> projectList = new ArrayList<String>();
  private List<String> dataSourceList = new ArrayList<String>();
  /**
   * Per-demo values from meta.json, cleared by readMetaAttributes for every path so one demo's
   * settings don't carry into the next.
   */
  private Map<String,String> projectAttributes = new HashMap<String,String>();
  private Map<String,String> dsAttributes = new HashMap<String,String>();
  private String projDisplayName = null;  // Holds value from meta.json.
  private String dsDisplayName = null;    // Holds value from meta.json.
  private String projDescription = null;
  private String dsDescription = null;
  /**
   * Read from configuration when the instance is created; used both as the user name and in the
   * createdBy and modifiedBy values.
   */
  private String userName = Config.getString("admin.username");
  /**
   * Computed once in populateDemos and reused for every tenant.
   */
  List<Path> demoPaths = null;

  /**
   * Provision tenant with demo data from analytic demos available to
   * application. For this all to work there must exist on the analytic API
   * system a folder named .demos at the root folder location. If that folder
   * does not exist then nothing is done. Under the .demos folder are individual
   * demonstration folders named with the name that should be used as the 
   * project or data source name in identifying it. Under these folders are
   * the project and data source folders which hold all of the content of the
   * project (under a folder named project) and all of the content of the
   * data source (under a folder named datasource). If no project folder exists
   * then no project is created from that demo. The same holds for the
   * datasource folder. If a datasource is created and no item is located to
   * use as the model then the demo is treated as failed and removed.
   * @param tenantName This is the name of the tenant in the analytic API system
   * @param doForAllTenants If set to true then provision demos for every tenant 
   *                        defined. Otherwise provision only the tenant 
   *                        specified.
   */
  public void populateDemos(final String tenantName, boolean doForAllTenants) {
    // Any failure before the tenant loop, such as building the user, listing tenants or scanning
    // .demos, is logged here and never rethrown.
    try {
      final User user = new User(new Consumer(tenantName), userName)
          .withRootPath(new Path(Config.getString("root.folder.path")))
          .withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));
      List<String> tenants = null;
      if (doForAllTenants) {
        // securityApi is needed here only to list consumers; setupProjects replaces it per tenant.
        securityApi = new LocalSecurityApi(user, Locale.US);
        tenants = getAllTenantNames();
      } else {
        tenants = Collections.singletonList(tenantName);
      }
      // getDemoPaths lists .demos through this client, so the scan uses tenantName's user even
      // when every tenant is being provisioned.
      fileApi = new LocalFileApi(user, Locale.US);
      demoPaths = getDemoPaths();
      // With no demo folders, no tenant is touched.
      if (demoPaths.size() > 0) {
        for (final String tenant : tenants) {
          // Each tenant has its own try, so one tenant's failure is logged with its name and the
          // remaining tenants are still processed.
          try {
            setupProjects(tenant);
          } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
              log.error("Error provisioning demo projects for tenant: " +
                      tenant, e);
            }
          }
        }
      }
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error provisioning demo projects", e);
      }
    }
  }

  /**
   * Collects the name of each consumer returned by securityApi; populateDemos sets securityApi
   * just before calling this.
   */
  private List<String> getAllTenantNames() {
    List<String> tenants = new ArrayList<String>();
    final Collection<ConsumerInfo> consumers = securityApi.getConsumers();
    for (ConsumerInfo consumerInfo : consumers) {
      tenants.add(consumerInfo.getName());
    }
    return tenants;
  }

  /**
   * Setup all demo projects.
   */
  private void setupProjects(final String tenantName)
          throws Exception {
    try {
      final User user = new User(new Consumer(tenantName), userName)
          .withRootPath(new Path(Config.getString("root.folder.path")))
          .withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));
      // Clients are built and used inside the user scope for this tenant's admin, so every call
      // below runs with that user as the thread's current user.
      UserScope.get().doWith(user, new ThreadScope.Scope<Void>() {
        @Override
        public Void apply() {
          fileApi = new LocalFileApi(user, Locale.US);
          dataSourceApi = new LocalDataSourceApi(user, Locale.US);
          securityApi = new LocalSecurityApi(user, Locale.US);
          projectApi = new LocalProjectApi(user, Locale.US);
          // These snapshots are taken once, before any demo is created for the tenant, and are
          // checked by createProject and createDataSource to delete old versions.
          createProjectList();
          createDataSourceList();
          List<String> dsList = new ArrayList<String>();
          // This local list shadows the field of the same name: it gathers only names created in
          // this run, for the summary log, while the field keeps the pre-existing names.
          List<String> projectList = new ArrayList<String>();
          for (Path path : demoPaths) {
            try {
              // Must come before the create calls, which read the display names, descriptions and
              // attribute maps it sets.
              readMetaAttributes(path);
              String projectName = createProject(path);
              if (projectName != null) {
                projectList.add(projectName);
              }
              // projectName is null when the demo has no project folder, and then the data source
              // is created without a project link.
              String dsName = createDataSource(path, projectName);
              if (dsName != null) {
                dsList.add(dsName);
              }
            } catch (Exception e) {
              if (log.isEnabled(Level.ERROR)) {
                log.error("Unable to create demo from path: " + path.asString(), e);
              }
              deleteBadDemo(path);
            }
          }
          if (projectList.size() > 0) {
            if (log.isEnabled(Level.INFO)) {
              log.info("Successfully created the following demo projects "
                      + "for tenant " + tenantName + ":");
            }
            for (String path : projectList) {
              if (log.isEnabled(Level.INFO)) {
                log.info(" -> " + path);
              }
            }
          }
          if (dsList.size() > 0) {
            if (log.isEnabled(Level.INFO)) {
              log.info("Successfully created the following demo data sources "
                      + "for tenant " + tenantName + ":");
            }
            for (String path : dsList) {
              if (log.isEnabled(Level.INFO)) {
                log.info(" -> " + path);
              }
            }
          }
          return null;
        }
      });
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error copying files");
      }
      throw e;
    }
  }

  /**
   * If there is a meta.json file in a demo folder, then obtain any of the
   * attributes and description from what is set there.
   * @param path The path to the folder that should contain the meta.json
   * file if any.
   */
  private void readMetaAttributes(Path path) {
    // Everything resets to empty maps and empty strings, not null, so when meta.json is absent the
    // later length() checks see "" and fall back to the folder name.
    dsAttributes.clear();
    projectAttributes.clear();
    projDescription = "";
    dsDescription = "";
    projDisplayName = "";
    dsDisplayName = "";
    Path metaJson = path.appendPart("meta.json");
    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().
            getService(FileSystemProvider.class);
    // A meta.json that is a directory is treated the same as a missing one.
    if (!fs.exists(metaJson) || fs.getMetaData(metaJson).isDir()) {
      if (log.isEnabled(Level.INFO)) {
        log.info("No meta.json file at: " + metaJson.asString());
      }
      return;
    }
    try {
      // The expected shape is optional top-level "datasource" and "project" objects, whose fields
      // are copied as strings, plus optional string keys for each display name and description.
      String json = IOUtils.stringify(fs.readFile(metaJson));
      JsonDeflater deflater = new JsonDeflater();
      JObject jasonObj = deflater.deflateObject(new StringReader(json));
      JObject dsAttrs = jasonObj.getObject("datasource");
      if (dsAttrs != null) {
        for (String fieldName : dsAttrs.getFields()) {
          dsAttributes.put(fieldName, dsAttrs.getString(fieldName));
        }
      }
      String dsDispName = jasonObj.getString("datasourceDisplayName");
      if (dsDispName != null) {
        dsDisplayName = dsDispName;
      }
      String dsDesc = jasonObj.getString("datasourceDescription");
      if (dsDesc != null) {
        dsDescription = dsDesc;
      }
      JObject projAttrs = jasonObj.getObject("project");
      if (projAttrs != null) {
        for (String fieldName : projAttrs.getFields()) {
          projectAttributes.put(fieldName, projAttrs.getString(fieldName));
        }
      }
      String projDispName = jasonObj.getString("projectDisplayName");
      if (projDispName != null) {
        projDisplayName = projDispName;
      }
      String projDesc = jasonObj.getString("projectDescription");
      if (projDesc != null) {
        projDescription = projDesc;
      }
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Unable to read meta.json from: " + path.asString(), e);
      }
    }
  }

  /**
   * Delete project and data source for a demo at path used if the demo could
   * not be created. This may include projects or data sources that were created
   * but do not represent the demo that should be there because the creation of
   * them failed part way through.
   * @param path The path to the demo folder
   */
  private void deleteBadDemo(Path path) {
    // Names are rebuilt exactly as createProject and createDataSource build them, so cleanup can
    // target whichever of the two was made.
    final String projectName = PROJECT_NAME_PREFIX + path.lastPart();
    final String dsName = DS_NAME_PREFIX + path.lastPart();
    // Only ApiException is ignored, since the item may never have been created; other exceptions
    // reach the caller's handler.
    try {
      projectApi.deleteProject(projectName);
    } catch (ApiException ex) {
      // ignore if project does not exist.
    }
    try {
      dataSourceApi.deleteDataSource(dsName);
    } catch (ApiException ex) {
      // ignore if data source does not exist.
    }
  }

  private void createProjectList() {
    projectList.clear();
    // Only each project's name is kept, for the contains check in createProject.
    final Collection<ProjectWithPrincipal> projects = projectApi.getProjects();
    for (ProjectWithPrincipal p : projects) {
      projectList.add(p.getProjectInfo().getName());
    }
  }

  private void createDataSourceList() {
    dataSourceList.clear();
    // Called with an empty list; the keys of the returned map are the data source names kept in
    // dataSourceList.
    final Map<String, String> dsList = dataSourceApi
            .getDataSourceList(Collections.emptyList());
    dataSourceList.addAll(dsList.keySet());
  }

  /**
   * Create data source for a demo at path and optionally associate the project.
   */
  private String createDataSource(Path basePath, String projectName) {
    // A demo without a datasource subfolder yields null and no data source.
    Path dsFolderPath = basePath.appendPart("datasource");
    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().
            getService(FileSystemProvider.class);
    if (!fs.exists(dsFolderPath)) {
      return null;
    }
    final String dsName = DS_NAME_PREFIX + basePath.lastPart();
    // An existing data source from the snapshot is deleted first; a failure to delete is rethrown,
    // which makes setupProjects treat the demo as failed.
    if (dataSourceList.contains(dsName)) {
      try {
        dataSourceApi.deleteDataSource(dsName);
      } catch (ApiException e) {
        if (log.isEnabled(Level.ERROR)) {
          log.error("Unable to delete data source: " + dsName, e);
        }
        throw e;
      }
    }

    try {
      long time = System.currentTimeMillis();
      DataSourceInfo info = new DataSourceInfo(dsName, DataSourceType.file);
      // Falls back to the demo folder's name when meta.json gave no display name or an empty one.
      info.setDisplayName(dsDisplayName.length() > 0 ? dsDisplayName :
                basePath.lastPart());
      info.setPublic(true);
      info.setModifiedDate(time);
      info.setCreationDate(time);
      info.setCreatedBy(userName);
      info.setModifiedBy(userName);
      info.setDsDescription(dsDescription);
      if (projectName != null) {
        info.setDsProjects(Collections.singletonList(projectName));
      }
      // Defaults go in first and meta.json attributes are merged after them, so meta.json wins on
      // shared keys: a "state" of "draft" in meta.json replaces "valid".
      Map<String,String> dsAttrs = new HashMap<String,String>();
      dsAttrs.put("kind", "ca");
      dsAttrs.put("lastUpdated", "" + time);
      dsAttrs.put("name", dsName);
      dsAttrs.put("readErrorThreshold", "-1");
      dsAttrs.put("state", "valid");
      dsAttrs.put("updatedBy", userName);
      dsAttrs.putAll(dsAttributes);
      info.setAttributes(dsAttrs);
      dataSourceApi.createDataSource(info);
    } catch (ApiException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Failed to create data source: " + dsName);
      }
      throw e;
    }

    try {
      // Only non-folder entries directly under the datasource folder are copied here; the
      // inputSpec, datafiles and datamodel subfolders are read by the steps below.
      List<FolderContent> content = fileApi.getFolderContent(dsFolderPath);
      for (final FolderContent fc : content) {
        if (!fc.getResourceType().equals(ResourceType.folder)) {
          Path filePathSrc = new Path("file", dsFolderPath.asString())
                          .appendPart(fc.getName());
          // The target is the data source named dsName, addressed through a "ds" path; the source
          // path is rebuilt from the folder path with "file" plus the entry name.
          fileApi.copy(filePathSrc, new Path("ds", dsName), true);
        }
      }
    } catch (ApiException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Failed to copy files for data source: " + dsName);
      }
      throw e;
    }

    String inputSpecification = null;
    Path inputSpecPath = dsFolderPath.appendPart("inputSpec");
    // Only the first entry returned is read as the input specification. When the folder is empty,
    // the RuntimeException comes after the data source already exists, so deleteBadDemo removes
    // it.
    List<FolderContent> inputSpecs = fileApi.getFolderContent(inputSpecPath); 
    if (inputSpecs.size() > 0) {
      Path inputSpec = inputSpecPath.appendPart(inputSpecs.get(0).getName());
      try {
        FileContent fileContent = fileApi.getFileContent(inputSpec, null, null);
        inputSpecification = IOUtils.stringify(fileContent.getInputStream());
      } catch (ApiException e) {
        if (log.isEnabled(Level.ERROR)) {
          log.error("Failed to acquire inputSpec for data source: " + dsName);
        }
        throw e;
      }
    } else {
      if (log.isEnabled(Level.ERROR)) {
        log.error("No inputSpecification file at path: " + inputSpecPath);
      }
      throw new RuntimeException("No inputSpecification file at path: " + inputSpecPath);
    }
    List<PathInfo> dataPaths = new ArrayList<PathInfo>();
    Map<String,String> errors = new HashMap<String,String>();
    try {
      Path dsFilePath = dsFolderPath.appendPart("datafiles");
      List<FolderContent> content = fileApi.getFolderContent(dsFilePath);
      // Every entry under datafiles, file or folder, is copied into the data source and registered
      // with the same input specification; folder entries are marked PathType.Folder.
      for (final FolderContent fc : content) {
        Path filePathSrc = new Path("file", dsFilePath.asString())
                        .appendPart(fc.getName());
        Path filePathDest = new Path("ds", dsName);
        fileApi.copy(filePathSrc, filePathDest, true);
        PathInfo pathInfo = new PathInfo(
                filePathDest.appendPart(fc.getName()).asUri(),
                fc.getResourceType().equals(ResourceType.folder) ? 
                        PathType.Folder : PathType.File).withInputSpecification(inputSpecification);
        dataPaths.add(pathInfo);
      }
      // Errors for individual paths come back as a map and are only logged, so a rejected data
      // file doesn't fail the demo.
      errors = dataSourceApi.modifyDataFilePaths(dsName, dataPaths, false);
      for (Map.Entry<String,String> entry : errors.entrySet()) {
        if (log.isEnabled(Level.ERROR)) {
          log.error("Failed to add demo data file: " + entry.getKey() +
                  ", error: " + entry.getValue());
        }
      }
    } catch (ApiException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Failed to copy data files and set paths for data source: " + 
                dsName);
      }
      throw e;
    }

    try {
      String dataModel = null;
      Path dataModelPath = dsFolderPath.appendPart("datamodel");
      // The first entry under datamodel is sent as the model XML; if there is none, the
      // RuntimeException passes this ApiException handler and fails the demo in setupProjects.
      List<FolderContent> dms = fileApi.getFolderContent(dataModelPath);
      if (dms.size() > 0) {
        FileContent fileContent = fileApi.getFileContent(dataModelPath
                .appendPart(dms.get(0).getName()), null, null);
        dataModel = IOUtils.stringify(fileContent.getInputStream());
        dataSourceApi.setDataModelXML(dsName, dataModel);
      } else {
        if (log.isEnabled(Level.ERROR)) {
          log.error("No data model file at path: " + dataModelPath);
        }
        throw new RuntimeException("No data model file at path: " + dataModelPath);
      }
    } catch (ApiException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Failed to set data model for data source: " + dsName);
      }
      throw e;
    }

    // The name is returned only after files, data paths and the model have all been set.
    return dsName;
  }

  /**
   * Create project for a demo at path.
   */
  private String createProject(Path basePath) {
    // A demo without a project subfolder yields null and no project.
    Path projectFolderPath = basePath.appendPart("project");
    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().
            getService(FileSystemProvider.class);
    if (!fs.exists(projectFolderPath)) {
      return null;
    }
    final String projectName = PROJECT_NAME_PREFIX + basePath.lastPart();
    // Checked against the snapshot from createProjectList, so a project left from an earlier run
    // is deleted and rebuilt.
    final boolean projectExists = projectList.contains(projectName);
    if (projectExists) {
      try {
        projectApi.deleteProject(projectName);
      } catch (ApiException e) {
        if (log.isEnabled(Level.ERROR)) {
          log.error("Failed to delete old version of project: " + projectName);
        }
        throw e;
      }
    }

    try {
      MutableProjectInfo info = new MutableProjectInfo();
      info.setName(projectName);
      info.setIsPublic(true);
      info.setDescription(projDescription);
      // Same fallback to the folder name as the data source display name.
      info.setDisplayName(projDisplayName.length() > 0 ? projDisplayName 
                        : basePath.lastPart());
      long time = System.currentTimeMillis();
      // "dsId" is built with the literal "ds_", matching DS_NAME_PREFIX, so it names the data
      // source createDataSource builds for the same folder; meta.json project attributes are
      // merged last and override these defaults.
      Map<String,String> attributes = new HashMap<String,String>();
      attributes.put("valid", "true");
      attributes.put("dateModified", "" + time);
      attributes.put("createdDate", "" + time);
      attributes.put("name", basePath.lastPart());
      attributes.put("dsName", basePath.lastPart());
      attributes.put("dsId", "ds_" + basePath.lastPart());
      attributes.put("modifiedBy", userName);
      attributes.put("state", "success");
      attributes.putAll(projectAttributes);
      info.setAttributes(attributes);
      projectApi.createProject(info);
    } catch (ApiException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Failed to create project: " + projectName);
      }
      throw e;
    }

    try {
      // The project is locked while files are copied into it; unlockProject runs in finally
      // whether the copy succeeds or throws.
      projectApi.lockProject(projectName, null);
      List<FolderContent> content = fileApi.getFolderContent(projectFolderPath);
      for (final FolderContent fc : content) {
        // Only files directly under the project folder are copied; subfolders are skipped.
        if (!fc.getResourceType().equals(ResourceType.folder)) {
          Path filePathSrc = new Path("file", projectFolderPath.asString())
                  .appendPart(fc.getName());
          fileApi.copy(filePathSrc, new Path("project", projectName), true);
        }
      }
    } catch (ApiException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Failed to copy files for project: " + projectName);
      }
      throw e;
    } finally {
      projectApi.unlockProject(projectName);
    }

    return projectName;
  }

  /**
   * Return a list of Paths to all of the directories underneath .demos
   * folder at top level of file store.
   */
  private List<Path> getDemoPaths() {
    List<Path> paths = new ArrayList<Path>();
    String asRoot = Config.getString("root.folder.path");
    // The .demos folder is looked for directly under the configured root folder.
    Path basePath = new Path("file", asRoot).appendPart(".demos");
    boolean validDemosPath = true;
    try {
      FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().
              getService(FileSystemProvider.class);
      // If getMetaData throws, for example because .demos is missing, the catch marks the path
      // invalid and an empty list is returned, so nothing is provisioned.
      if (!fs.getMetaData(basePath).isDir()) {
        validDemosPath = false;
        if (log.isEnabled(Level.WARN)) {
          log.warn("Invalid path to .demos folder (it's a file): "
                  + basePath.asString());
        }
      }
    } catch (Exception e) {
      validDemosPath = false;
      if (log.isEnabled(Level.WARN)) {
        log.warn("Invalid path to .demos folder: " + basePath.asString());
      }
    }
    if (validDemosPath) {
      List<FolderContent> content = fileApi.getFolderContent(basePath);
      for (final FolderContent fc : content) {
        // Only subfolders count as demos; each becomes a path whose last part later supplies the
        // project and data source names.
        if (fc.getResourceType().equals(ResourceType.folder)) {
          paths.add(new Path(basePath.asUri()).appendPart(fc.getName()));
        }
      }
    }
    return paths;
  }
}
