package com.qualara.ae.client.impl;

import com.qualara.ae.client.impl.ProjectFileCleanupManager.ProjectChangeType;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.storagemetricsdef.ConsumerMetricScope;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope.Scope;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The background task for the project cleanup. On each run it does the following on projects that have changed since
 * the last run<br/>
 * 1. Projects with added content are scanned for old versions, which are removed based on the auto delete config<br/>
 * 2. Projects with deleted versions or removed content are cleaned<br/>
 * 3. Previously deleted items are cleaned up<br/>
 */
public class ProjectFileCleanupTask implements Runnable {
    private static final Logger log = LogManager.getLogger(ProjectFileCleanupTask.class);
    private ProjectFileManipulator manipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);

    @Override
    public void run() {
        // Server URL and port are copied from the scheduling thread's user when one is set; on the
        // executor thread it is usually null, and cleanupUser is used as is.
        User usr = UserScope.get().getValue();
        User cleanupUser = ProjectFileCleanupManager.cleanupUser;

        if (usr != null) {
            cleanupUser = cleanupUser.withServerUrl(usr.getServerUrl());
            if (usr.getServerPort() != null) {
                cleanupUser = cleanupUser.withServerPort(usr.getServerPort());
            }
        }

        UserScope.get().doWith(cleanupUser, new Scope<Void>() {
            public Void apply() {
                try {
                    // Project cleanup runs first; if it throws outside the per-project catch,
                    // deleted-item cleanup is skipped for this run.
                    runProjectCleanup();
                    runDeletedItemCleanup();
                } catch (Throwable t) {
                    // log a error if we hit an exception outside of the cleaning a project code
                    CustomerLog.error(ApplicationCode.PROJECT_CLEANUP_EXCEPTION, t);
                }
                return null;
            }
        });
    }

    private void runProjectCleanup() {
        CustomerLog.info(ApplicationCode.PROJECT_CLEANUP_STARTING);
        long start = System.currentTimeMillis();

        // The map is taken and reset at once, so changes reported during this run are kept for the
        // next run.
        Map<Path, EnumSet<ProjectChangeType>> currentProjectsToClean = ProjectFileCleanupManager.getChangedProjects();
        for (Entry<Path, EnumSet<ProjectChangeType>> projectEntry : currentProjectsToClean.entrySet()) {
            Path projectPath = projectEntry.getKey();
            EnumSet<ProjectChangeType> changeTypes = projectEntry.getValue();
            try {
                cleanProject(projectPath, changeTypes);
            } catch (Throwable t) {
                // handle all errors when cleaning a project and log and move onto the next project
                LocMsg locMsg = new LocMsg(ApplicationCode.PROJECT_CLEANUP_PROJECT_EXCEPTION, new Object[] { projectPath });
                CustomerLog.error(locMsg, t);
            }
        }

        // useful to see if the change detection logic is working to only pick out changed projects
        if (log.isInfoEnabled()) {
            long end = System.currentTimeMillis();
            StringBuffer msg = new StringBuffer();
            msg.append("Background cleanup of old versions and unused link data took ");
            msg.append((end - start) / 1000).append(" seconds with ");
            msg.append(currentProjectsToClean.size()).append(" projects checked.");
            if (log.isEnabled(Level.INFO)) {
                log.info(msg.toString());
            }
        }

        CustomerLog.info(ApplicationCode.PROJECT_CLEANUP_DONE);

    }

    private void runDeletedItemCleanup() {
        CustomerLog.info(ApplicationCode.PROJECT_START_CLEANING_DELETED);
        long start = System.currentTimeMillis();

        // delete previously deleted files
        manipulator.cleanupDeleted();

        if (log.isInfoEnabled()) {
            long end = System.currentTimeMillis();
            StringBuffer msg = new StringBuffer();
            msg.append("Background cleanup of previously deleted items took ");
            msg.append((end - start) / 1000).append(" seconds.");
            if (log.isEnabled(Level.INFO)) {
                log.info(msg.toString());
            }
        }

        CustomerLog.info(ApplicationCode.PROJECT_DONE_CLEANING_DELETED);
    }

    /**
     * Cleans all the versions for a single project. <br/>
     * <br/>
     * NOTE: This should throw any exceptions up the stack. They will be caught and logged appropriately. We continue
     * with the cleaning of another project. This way if a single project is bad, it does not stop others from getting
     * cleaned.
     */
    private void cleanProject(Path projectPath, EnumSet<ProjectChangeType> changeTypes) {
        final String projectName = projectPath.lastPart();
        // Reverses the consumer/project key, for example ibm/sales gives consumer ibm and project
        // sales.
        final String consumerName = projectPath.dropLast().lastPart();

        // Storage metrics from the cleanup are charged to the project's consumer.
        ConsumerMetricScope.get().doWith(new Consumer(consumerName), new Scope<Void>() {
            @Override
            public Void apply() {
                long start = System.currentTimeMillis();

                final User user = new User(new Consumer(consumerName), "unused_username");
                List<String> versions;

                // we need to catch errors when trying to access files to handle race conditions of the project being
                // deleted
                try {
                    FileSystemProvider fs =
                            ServiceRegistrar.get().getService(FileSystemProvider.class).getPriviledgedInstance();
                    versions = manipulator.getProjectVersions(fs, user, projectName);
                } catch (FileSystemException e) {
                    // Only a missing project folder means the project was deleted while waiting;
                    // any other file-system error goes to the per-project handler.
                    if (e.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND.getCode())) {
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Cleanup of project " + projectPath + " bypassed because it does not exist anymore.");
                        }
                        return null;
                    }
                    throw e;
                }

                // The count is taken before pruning, because pruneOldVersions removes entries from
                // the list in place.
                int originalVersionCount = versions.size();
                // old versions are only pruned when something was added to the project
                if (changeTypes.contains(ProjectChangeType.ADDED)) {
                    pruneOldVersions(user, projectName, versions);
                }

                // clean the project once if versions were deleted or content was removed
                if (versions.size() < originalVersionCount || changeTypes.contains(ProjectChangeType.REMOVED)) {
                    manipulator.cleanProject(user, projectName);
                }
                
                // only reset the change file after all versions have been handled
                ProjectFileCleanupManager.clearChangedFile(user, projectName);

                // handle logging
                if (log.isInfoEnabled()) {
                    long end = System.currentTimeMillis();
                    StringBuffer msg = new StringBuffer();
                    msg.append("Cleaning project ").append(projectPath).append(" took ");
                    msg.append((end - start) / 1000).append(" total seconds.");
                    if (log.isEnabled(Level.INFO)) {
                        log.info(msg.toString());
                    }
                }
                return null;
            }

        });
    }

    private void pruneOldVersions(User user, String projectName, List<String> versions) {
        int versionsToKeep = getVersionsToKeep(user, projectName);
        if (versionsToKeep <= 0) {
            if (log.isEnabled(Level.INFO)) {
                log.info("Project " + user.getConsumer().getName() + "/" + projectName
                        + " has automatic version delete disabled. All versions will be kept.");
            }
            return;
        }

        if (log.isEnabled(Level.INFO)) {
            log.info("Checking project " + projectName + " for extra version. Project is setup to keep "
                    + versionsToKeep + " versions.");
        }

        long pruneStart = System.currentTimeMillis();

        // the locked is a virtual version. If there is one, we ignore it and add +1 to the keep count
        if (versions.size() > 0 && versions.get(0).equals("LOCKED")) {
            versionsToKeep++;
        }

        int versionsDeleted = 0;

        // process the versions in reverse order down to the keep count
        for (int i = versions.size() - 1; i >= versionsToKeep; i--) {
            String version = versions.get(i);

            boolean canDelete = isEligibleForDelete(user, projectName, version);
            // Versions that are not eligible are skipped but still count as beyond the limit, so
            // more than the keep count may remain.
            if (canDelete) {
                LocMsg locMsg = new LocMsg(ApplicationCode.PROJECT_CLEANUP_DELETE_VERSION,
                        new Object[] { new Path(user.getConsumer().getName()).appendPart(projectName), version });
                CustomerLog.info(locMsg);
                manipulator.deleteVersion(user, projectName, version);
                versions.remove(i);
                versionsDeleted++;
            }
        }

        if (log.isInfoEnabled()) {
            long pruneEnd = System.currentTimeMillis();
            StringBuffer msg = new StringBuffer();
            msg.append("Pruned ").append(versionsDeleted).append(" versions from ");
            msg.append(projectName).append(" in ").append((pruneEnd - pruneStart) / 1000).append(" seconds.");
            if (log.isEnabled(Level.INFO)) {
                log.info(msg.toString());
            }

        }
    }

    private int getVersionsToKeep(User user, final String projectName) {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Transaction<Integer> tx = storage.getTransaction();

        return tx.run(new TxScope<Integer>(){
            @Override
            public Integer wrap(Store store) {
                ProjectsStore pStorage = store.getProjectStore();
                Project project = pStorage.getProject(projectName);

                // Wraps the stored system attributes so ProjectInfo can derive the keep count;
                // zero or below turns pruning off.
                ProjectInfo projectInfo = new 											  ProjectInfo() {{systemAttributes = project.getSystemAttributes();}};
                return projectInfo.getNumberOfVersionsToKeep();
            }
        });
    }

    private boolean isEligibleForDelete(User user, String projectName, String version) {
        Properties props = manipulator.getVersionProperties(user, projectName, version);
        ProjectVersionInfo versionInfo = new ProjectVersionInfo();
        versionInfo.setVersionProperties(props);
        return versionInfo.isEligibleForDelete();
    }
}
