/*
 * Provisions demo projects and file data sources, for one tenant or for every tenant, from the
 * subfolders of a ".demos" folder under the configured root folder. populateDemos builds an admin
 * user, resolves the tenant names and lists the demo folders once, then calls setupProjects for
 * each tenant. setupProjects runs inside a user scope, swaps the shared API fields for
 * tenant-bound clients and snapshots the existing project and data source names. Then, for each
 * demo folder, readMetaAttributes fills instance fields that createProject and createDataSource
 * read next. The clients, name snapshots and meta values are all mutable fields rewritten per
 * tenant and per demo, so this call order matters.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PopulateDemos {
  private static final Logger log = Logger.getLogger(PopulateDemos.class);

  /**
   * Joined with a demo folder's last path part to name its items, e.g. folder ".demos/sales" gives
   * project "pro_sales" and data source "ds_sales"; deleteBadDemo rebuilds the same names to clean
   * up.
   */
  private static final String PROJECT_NAME_PREFIX = "pro_";
  private static final String DS_NAME_PREFIX = "ds_";

  /**
   * Replaced in setupProjects with clients bound to each tenant's user; populateDemos sets
   * securityApi earlier only when all tenants are requested.
   */
  private FileApi fileApi;
  private ProjectApi projectApi;
  private SecurityApi securityApi;
  private DataSourceApi dataSourceApi;
  /**
   * Names that exist before a tenant's demos are created, refilled by createProjectList and
   * createDataSourceList; an existing name makes createProject or createDataSource delete it
   * before recreating.
   */
  private List<String> projectList = new ArrayList<String>();
  private List<String> dataSourceList = new ArrayList<String>();
  /**
   * Per-demo values from meta.json, reset at the start of readMetaAttributes; they stay empty when
   * a demo has no meta.json.
   */
  private Map<String, String> projectAttributes = new HashMap<String, String>();
  private Map<String, String> dsAttributes = new HashMap<String, String>();
  private String projDisplayName = null;
  private String dsDisplayName = null;
  private String projDescription = null;
  private String dsDescription = null;
  /**
   * Used as the user name for every tenant and as the creator and modifier recorded on created
   * items.
   */
  private String userName = Config.getString("admin.username");
  /**
   * Found once in populateDemos and reused unchanged for every tenant.
   */
  List<Path> demoPaths = null;

  public PopulateDemos() {
  }

  /**
   * Never throws: a failure for one tenant is logged and the loop moves to the next tenant, and
   * any failure before the loop is logged and swallowed.
   */
  public void populateDemos(String tenantName, boolean doForAllTenants) {
    try {
      User user = new User(new Consumer(tenantName), userName)
        .withRootPath(new Path(Config.getString("root.folder.path")))
        .withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));

      List<String> tenants;
      // The security client is needed only to list consumers, so it is built solely in the
      // all-tenants branch, using the given tenant's user.
      if (doForAllTenants) {
        securityApi = new LocalSecurityApi(user, Locale.US);
        tenants = getAllTenantNames();
      } else {
        tenants = Collections.singletonList(tenantName);
      }

      // getDemoPaths lists folders through fileApi, so the client must be assigned before that
      // call.
      fileApi = new LocalFileApi(user, Locale.US);
      demoPaths = getDemoPaths();

      // With no demo folders, no tenant is touched.
      if (demoPaths.size() > 0) {
        for (String tenant : tenants) {
          try {
            setupProjects(tenant);
          } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Error provisioning demo projects for tenant: " + tenant, e);
          }
        }
      }
    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR)) log.error("Error provisioning demo projects", e);
    }
  }

  /**
   * Collects the name of every consumer the security client returns; it relies on securityApi
   * having been assigned in populateDemos.
   */
  private List<String> getAllTenantNames() {
    List<String> tenants = new ArrayList<String>();

    Collection<ConsumerInfo> consumers = securityApi.getConsumers();
    for (ConsumerInfo consumerInfo : consumers) {
      tenants.add(consumerInfo.getName());
    }

    return tenants;
  }

  /**
   * Provisions all demo folders for one tenant inside a user scope bound to that tenant's admin
   * user. An exception escaping the scope is logged and rethrown, and populateDemos then logs it
   * per tenant.
   */
  private void setupProjects(String tenantName) throws Exception {
    try {
      User user = new User(new Consumer(tenantName), userName).withRootPath(new Path(Config.getString("root.folder.path")))
        .withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));

      UserScope.get().doWith(user, new ThreadScope.Scope<Void>() {
        @Override
        public Void apply() {
          // These overwrite the shared fields so the helper methods called below act on this
          // tenant.
          fileApi = new LocalFileApi(user, Locale.US);
          dataSourceApi = new LocalDataSourceApi(user, Locale.US);
          securityApi = new LocalSecurityApi(user, Locale.US);
          projectApi = new LocalProjectApi(user, Locale.US);

          // The snapshots must be taken before the loop, because createProject and
          // createDataSource check them to decide whether to delete existing items.
          createProjectList();
          createDataSourceList();

          List<String> dsList = new ArrayList<String>();
          // This local list shadows the projectList field: it records only the names created in
          // this run, for the log, while the field keeps the pre-existing snapshot.
          List<String> projectList = new ArrayList<String>();

          for (Path path : demoPaths) {
            try {
              readMetaAttributes(path);

              String projectName = createProject(path);
              if (projectName != null) {
                projectList.add(projectName);
              }

              // projectName is null when the demo has no project folder, and the data source is
              // then linked to no project.
              String dsName = createDataSource(path, projectName);
              if (dsName != null) {
                dsList.add(dsName);
              }
            } catch (Exception e) {
              if (log.isEnabledFor(Level.ERROR)) log.error("Unable to create demo from path: " + path.asString(), e);
              // Removes whatever project or data source this demo got before failing; the loop
              // then continues with the next demo.
              deleteBadDemo(path);
            }
          }

          if (projectList.size() > 0) {
            if (log.isEnabledFor(Level.INFO))
              log.info("Successfully created the following demo projects for tenant " + tenantName + ":");
            for (String path : projectList) {
              if (!log.isEnabledFor(Level.INFO)) continue;
              log.info(" -> " + path);
            }
          }

          if (dsList.size() > 0) {
            if (log.isEnabledFor(Level.INFO))
              log.info("Successfully created the following demo data sources for tenant " + tenantName + ":");
            for (String path : dsList) {
              if (!log.isEnabledFor(Level.INFO)) continue;
              log.info(" -> " + path);
            }
          }
          return null;
        }
      });
    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR)) log.error("Error copying files");
      throw e;
    }
  }

  /**
   * Clears every per-demo field first, so values from the previous demo never carry over. The
   * "datasource" and "project" objects are copied field by field as strings, and the top-level
   * display name and description keys replace the empty defaults when present.
   */
  private void readMetaAttributes(Path path) {
    dsAttributes.clear();
    projectAttributes.clear();
    projDescription = "";
    dsDescription = "";
    projDisplayName = "";
    dsDisplayName = "";

    Path metaJson = path.appendPart("meta.json");

    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
    // A missing meta.json and a directory named meta.json are both treated as absent, and all
    // values stay empty.
    if (!fs.exists(metaJson) || (fs.getMetaData(metaJson).isDir())) {
      if (log.isEnabledFor(Level.INFO)) log.info("No meta.json file at: " +  metaJson.asString());
      return;
    }

    try {
      String json = IOUtils.stringify(fs.readFile(metaJson));
      JsonDeflater deflater = new JsonDeflater();
      JObject jasonObj = deflater.deflateObject(new StringReader(json));

      JObject dsAttrs = jasonObj.getObject("datasource");
      if (dsAttrs != null) {
        for (String fieldName : dsAttrs.getFields()) dsAttributes.put(fieldName, dsAttrs.getString(fieldName));
      }
      String dsDispName = jasonObj.getString("datasourceDisplayName");
      if (dsDispName != null) dsDisplayName = dsDispName;
      String dsDesc = jasonObj.getString("datasourceDescription");
      if (dsDesc != null) dsDescription = dsDesc;

      JObject projAttrs = jasonObj.getObject("project");
      if (projAttrs != null) {
        for (String fieldName : projAttrs.getFields()) projectAttributes.put(fieldName, projAttrs.getString(fieldName));
      }
      String projDispName = jasonObj.getString("projectDisplayName");
      if (projDispName != null) projDisplayName = projDispName;
      String projDesc = jasonObj.getString("projectDescription");
      if (projDesc != null) projDescription = projDesc;

    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR)) log.error("Unable to read meta.json from: " + path.asString(), e);
    }
  }

  /**
   * Rebuilds the demo's project and data source names from the prefixes and deletes both. An
   * ApiException from the first delete is ignored so that the second delete still runs.
   */
  private void deleteBadDemo(Path path) {
    String projectName = PROJECT_NAME_PREFIX + path.lastPart();
    String dsName = DS_NAME_PREFIX + path.lastPart();

    try {
      projectApi.deleteProject(projectName); // ensure that project has not been created
    } catch (ApiException e) {
      // Can safely eat this exception
    }

    try {
      dataSourceApi.deleteDataSource(dsName); // ensure that data source has not been created
    } catch (ApiException e) {
      // Can safely eat this exception
    }
  }

  /**
   * Replaces the snapshot with the name of each project the tenant's project client returns.
   */
  private void createProjectList() {
    projectList.clear();
    Collection<ProjectWithPrincipal> projects = projectApi.getProjects();
    for (ProjectWithPrincipal p : projects) {
      projectList.add(p.getProjectInfo().getName());
    }
  }

  private void createDataSourceList() {
    dataSourceList.clear();
    // Only the map's keys are kept, as data source names.
    Map<String, String> dsList = dataSourceApi.getDataSourceList(Collections.<DataSourceType>emptyList());
    dataSourceList.addAll(dsList.keySet());
  }

  /**
   * Returns null when the demo has no "datasource" folder. Otherwise it replaces any same-named
   * data source with a public file data source and copies the top-level files. It then registers
   * the "datafiles" entries with the first input spec and sets the first "datamodel" file as the
   * data model XML. A missing input spec or data model throws after the data source already
   * exists, which leads setupProjects to delete it.
   */
  private String createDataSource(Path basePath, String projectName) {
    Path dsFolderPath = basePath.appendPart("datasource");
    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
    if (!fs.exists(dsFolderPath)) return null;
    String dsName = DS_NAME_PREFIX + basePath.lastPart();

    if (dataSourceList.contains(dsName)) {
      try {
        dataSourceApi.deleteDataSource(dsName);
      } catch (ApiException e) {
        if (log.isEnabledFor(Level.ERROR)) log.error("Unable to delete data source: " + dsName, e);
        throw e;
      }
    }
    try {
      DataSourceInfo info;

      long time = System.currentTimeMillis();
      info = new DataSourceInfo(dsName, DataSourceType.file);
      // An empty display name from meta.json falls back to the folder name, e.g. "sales".
      info.setDisplayName(dsDisplayName.length() > 0 ? dsDisplayName : basePath.lastPart());
      info.setPublic(true);
      info.setModifiedDate(time);
      info.setCreationDate(time);
      info.setCreatedBy(userName);
      info.setModifiedBy(userName);
      info.setDsDescription(dsDescription);

      // Links the data source to the project created from the same demo folder.
      if (projectName != null) {
        info.setDsProjects(Collections.singletonList(projectName));
      }

      // Defaults are written first and meta.json attributes are added after them, so a meta.json
      // key such as "state" replaces the default value "valid".
      Map<String, String> dsAttrs = new HashMap<String, String>();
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
      if (log.isEnabledFor(Level.ERROR)) log.error("Failed to create data source: " + dsName);
      throw e;
    }
    try {
      List<FolderContent> content = fileApi.getFolderContent(dsFolderPath);
      for (FolderContent fc : content) {
        // Only plain files at the top of the datasource folder are copied; subfolders such as
        // inputSpec, datafiles and datamodel are skipped here.
        if (!fc.getResourceType().equals(ResourceType.folder)) {
          Path filePathSrc = new Path("file", dsFolderPath.asString()).appendPart(fc.getName());
          fileApi.copy(filePathSrc, new Path("ds", dsName), true);
        }
      }
    } catch (ApiException e) {
      if (log.isEnabledFor(Level.ERROR)) log.error("Failed to copy files for data source: " + dsName);
      throw e;
    }
    String inputSpecification = null;
    Path inputSpecPath = dsFolderPath.appendPart("inputSpec");
    List<FolderContent> inputSpecs = fileApi.getFolderContent(inputSpecPath);
    if (inputSpecs.size() > 0) {
      // Only the first listed entry is read; any other input spec files are ignored.
      Path inputSpec = inputSpecPath.appendPart(inputSpecs.get(0).getName());
      try {
        FileContent fileContent = fileApi.getFileContent(inputSpec, null, null);
        inputSpecification = IOUtils.stringify(fileContent.getInputStream());
      } catch (ApiException e) {
        if (log.isEnabledFor(Level.ERROR)) log.error("Failed to acquire inputSpec for data source: " + dsName);
        throw e;
      }

      List<PathInfo> dataPaths = new ArrayList<PathInfo>();
      Map<String, String> errors = new HashMap<String, String>();
      try {
        Path dsFilePath = dsFolderPath.appendPart("datafiles");
        List<FolderContent> content = fileApi.getFolderContent(dsFilePath);
        // Unlike the top-level copy, folders are copied too and registered as Folder paths; every
        // entry gets the same input spec text.
        for (FolderContent fc : content) {
          Path filePathSrc = new Path("file", dsFilePath.asString()).appendPart(fc.getName());
          Path filePathDest = new Path("ds", dsName);
          fileApi.copy(filePathSrc, filePathDest, true);

          PathInfo pathInfo = new PathInfo(filePathDest.appendPart(fc.getName()).asUri(),
            fc.getResourceType().equals(ResourceType.folder) ? PathType.Folder : PathType.File)
            .withInputSpecification(inputSpecification);
          dataPaths.add(pathInfo);
        }

        // Errors for individual paths come back in the map and are only logged, so the demo still
        // counts as created.
        errors = dataSourceApi.modifyDataFilePaths(dsName, dataPaths, false);

        for (Map.Entry<String, String> entry : errors.entrySet()) {
          if (!log.isEnabledFor(Level.ERROR)) continue;
          log.error("Failed to add demo data file: " + entry.getKey() + ", error: " + entry.getValue());
        }
      } catch (ApiException e) {
        if (log.isEnabledFor(Level.ERROR)) log.error("Failed to copy data files and set paths for data source: " + dsName);
        throw e;
      }

      // Set data model
      try {
        String dataModel = null;
        Path dataModelPath = dsFolderPath.appendPart("datamodel");

        List<FolderContent> dms = fileApi.getFolderContent(dataModelPath);
        // An empty datamodel folder is a hard failure; otherwise only the first file listed is
        // used.
        if (dms.size() <= 0) {
          if (log.isEnabledFor(Level.ERROR)) log.error("No data model file at path: " + dataModelPath);
          throw new RuntimeException("No data model file at path: " + dataModelPath);
        } else {
          FileContent fileContent = fileApi.getFileContent(dataModelPath.appendPart(dms.get(0).getName()), null, null);
          dataModel = IOUtils.stringify(fileContent.getInputStream());
        }
        dataSourceApi.setDataModelXML(dsName, dataModel);
      } catch (ApiException e) {
        if (log.isEnabledFor(Level.ERROR)) log.error("Failed to set data model for data source: " + dsName);
        throw e;
      }
      return dsName;
    } else {
      // The data source was already created by this point, so this exception makes setupProjects
      // remove it through deleteBadDemo.
      if (log.isEnabledFor(Level.ERROR)) log.error("No inputSpecification file at path: " + inputSpecPath);
      throw new RuntimeException("No inputSpecification file at path: " + inputSpecPath);
    }
  }

  /**
   * Returns null when the demo has no "project" folder. Otherwise it deletes any project of the
   * same name found in the snapshot, creates a public project, and copies the folder's top-level
   * files into it while the project is locked.
   */
  @SuppressWarnings("deprecation")
  private String createProject(Path basePath) {
    Path projectFolderPath = basePath.appendPart("project");
    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
    if (!fs.exists(projectFolderPath)) return null;
    String projectName = PROJECT_NAME_PREFIX + basePath.lastPart();

    boolean projectExists = projectList.contains(projectName);

    if (projectExists) {
      try {
        projectApi.deleteProject(projectName);
      } catch (ApiException e) {
        if (log.isEnabledFor(Level.ERROR)) log.error("Failed to delete old version of project: " + projectName);
        throw e;
      }
    }

    try {
      MutableProjectInfo info = new MutableProjectInfo();

      info.setName(projectName);
      info.setIsPublic(true);
      info.setDescription(projDescription);
      info.setDisplayName(projDisplayName.length() > 0 ? projDisplayName : basePath.lastPart());

      long time = System.currentTimeMillis();
      Map<String, String> attributes = new HashMap<String, String>();
      attributes.put("valid", "true");
      attributes.put("dateModified", "" + time);
      attributes.put("createdDate", "" + time);
      attributes.put("name", basePath.lastPart());
      // dsName and dsId name the data source this demo folder would produce, even though
      // createDataSource runs afterwards and may create none.
      attributes.put("dsName", basePath.lastPart());
      attributes.put("dsId", DS_NAME_PREFIX + basePath.lastPart());
      attributes.put("modifiedBy", userName);
      attributes.put("state", "success");
      // meta.json project attributes are added last, so they override these defaults on matching
      // keys.
      attributes.putAll(projectAttributes);
      info.setAttributes(attributes);

      projectApi.createProject(info);
    } catch (ApiException e) {
      if (log.isEnabledFor(Level.ERROR)) log.error("Failed to create project: " + projectName);
      throw e;
    }
    try {
      // The lock call sits inside the try block, so the finally clause unlocks the project even
      // when locking or copying fails.
      projectApi.lockProject(projectName, null);
      List<FolderContent> content = fileApi.getFolderContent(projectFolderPath);
      for (FolderContent fc : content) {
        if (!fc.getResourceType().equals(ResourceType.folder)) {
          Path filePathSrc = new Path("file", projectFolderPath.asString()).appendPart(fc.getName());
          fileApi.copy(filePathSrc, new Path("project", projectName), true);
        }
      }
    } catch (ApiException e) {
      if (log.isEnabledFor(Level.ERROR)) log.error("Failed to copy files for project: " + projectName);
      throw e;
    } finally {
      projectApi.unlockProject(projectName);
    }
    return projectName;
  }

  /**
   * Returns an empty list when ".demos" is a file or when reading its metadata throws. Otherwise
   * each immediate subfolder becomes one demo path; plain files directly in ".demos" are ignored.
   */
  private List<Path> getDemoPaths() {
    List<Path> paths = new ArrayList<Path>();
    String asRoot = Config.getString("root.folder.path");
    Path basePath = new Path("file", asRoot).appendPart(".demos");
    boolean validDemosPath = true;
    try {
      FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
      if (!fs.getMetaData(basePath).isDir()) {
        validDemosPath = false;
        if (log.isEnabledFor(Level.WARN)) log.warn("Invalid path to .demos folder (it's a file): " + basePath.asString());
      }
    } catch (Exception e) {
      validDemosPath = false;
      if (log.isEnabledFor(Level.WARN)) log.warn("Invalid path to .demos folder: " + basePath.asString());
    }
    if (validDemosPath) {
      List<FolderContent> content = fileApi.getFolderContent(basePath);
      for (FolderContent fc : content) {
        if (fc.getResourceType().equals(ResourceType.folder)) {
          // Built from the base folder's URI plus the subfolder name, e.g. a subfolder "sales"
          // under ".demos".
          paths.add(new Path(basePath.asUri()).appendPart(fc.getName()));
        }
      }
    }
    return paths;
  }
}
