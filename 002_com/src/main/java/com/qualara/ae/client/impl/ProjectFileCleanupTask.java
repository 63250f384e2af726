/*
 * Runs a background pass that prunes surplus project versions and then purges previously deleted
 * items, all under a dedicated cleanup user. run() binds that user to the thread, keeping the
 * server URL and port of any user already bound, and calls project cleanup before deleted-item
 * cleanup. Project cleanup reads the change map from ProjectFileCleanupManager and handles each
 * project inside its consumer's metric scope. Versions are pruned only when versions were added,
 * the project is cleaned when something was pruned or removed, and then its changed marker is
 * cleared. A failure in one project is logged and the loop moves on to the next.
 */
package com.qualara.ae.client.impl;

import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.codes.ApplicationCode;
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
import com.qualara.utilities.thread.ThreadScope;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProjectFileCleanupTask implements Runnable {

    private static final Logger log = Logger.getLogger(ProjectFileCleanupTask.class);
    /**
     * Looked up once in the constructor; every version listing, deletion, property read and
     * cleanup call goes through this service.
     */
    private ProjectFileManipulator manipulator;

    public ProjectFileCleanupTask() {
        manipulator = (ProjectFileManipulator) ServiceRegistrar.get().getService(ProjectFileManipulator.class);
    }

    @Override
    public void run() {
        User usr = UserScope.get().getValue();
        // With a bound user, the cleanup identity takes that user's server URL and port; with
        // none, the shared cleanupUser is used unchanged.
        User cleanupUser = (usr != null) ? ProjectFileCleanupManager.cleanupUser.withServerUrl(usr.getServerUrl()).withServerPort(usr.getServerPort()): ProjectFileCleanupManager.cleanupUser;
        UserScope.get().doWith(cleanupUser, new ThreadScope.Scope<Void>() {
            @Override
            public Void apply() {
                try {
                    runProjectCleanup();
                    runDeletedItemCleanup();
                    
                } catch (Throwable t) {
                    // Catching Throwable here means no error, including one from the deleted-item
                    // pass, escapes run(); it is logged as a customer error instead.
                    CustomerLog.error(ApplicationCode.PROJECT_CLEANUP_EXCEPTION, t);
                }
                return null;
            }
        });

    }

    private void runProjectCleanup() {
        CustomerLog.info(ApplicationCode.PROJECT_CLEANUP_STARTING);

        long start = System.currentTimeMillis();

        // Each key is a path whose last two parts are consumer and project, as cleanProject parses
        // them; the value says which kinds of change happened.
        Map<Path, EnumSet<ProjectFileCleanupManager.ProjectChangeType>> currentProjectsToClean = ProjectFileCleanupManager.getChangedProjects();

        for (Map.Entry<Path, EnumSet<ProjectFileCleanupManager.ProjectChangeType>> projectEntry : currentProjectsToClean.entrySet()) {
            Path projectPath = projectEntry.getKey();
            EnumSet<ProjectFileCleanupManager.ProjectChangeType> changeTypes = projectEntry.getValue();
            try {
                // Each project gets its own try block, so one project's failure is logged with its
                // path and the remaining projects are still processed.
                cleanProject(projectPath, changeTypes);
            } catch (Throwable t) {
                LocMsg locMsg = new LocMsg(ApplicationCode.PROJECT_CLEANUP_PROJECT_EXCEPTION, new Object[]{projectPath});
                CustomerLog.error(locMsg, t);
            }
        }

        if (log.isInfoEnabled()) {
            long end = System.currentTimeMillis();

            StringBuffer msg = new StringBuffer();
            // Integer division truncates the duration, so 1999 ms is reported as 1 second.
            msg.append("Background cleanup of old versions and unused link data took ").append((end - start) / 1000).append(" seconds" + " with ").append(currentProjectsToClean.size()).append(" projects checked.");

            if (log.isEnabledFor(Level.INFO)) {
                log.info(msg.toString());
            }
        }

        CustomerLog.info(ApplicationCode.PROJECT_CLEANUP_DONE);
    }

    private void runDeletedItemCleanup() {
        CustomerLog.info(ApplicationCode.PROJECT_START_CLEANING_DELETED);        
        long start = System.currentTimeMillis();
        
        manipulator.cleanupDeleted();

        if (log.isInfoEnabled()) {
            long end = System.currentTimeMillis();

            StringBuffer msg = new StringBuffer();
            msg.append("Background cleanup of previously deleted items took ").append((end - start) / 1000).append(" seconds.");

            if (log.isEnabledFor(Level.INFO)) {
                log.info(msg.toString());
            }
        }
        
        CustomerLog.info(ApplicationCode.PROJECT_DONE_CLEANING_DELETED);        
    }

    private void cleanProject(final Path projectPath, final EnumSet<ProjectFileCleanupManager.ProjectChangeType> changeTypes) {
        final String projectName = projectPath.lastPart();
        // For a path ending in acme/proj, projectName is "proj" and consumerName is "acme".
        final String consumerName = projectPath.dropLast().lastPart();
        ConsumerMetricScope.get().doWith(new Consumer(consumerName), new ThreadScope.Scope<Void>() {
            @Override
            public Void apply() {
                long start = System.currentTimeMillis();

                // The username is a fixed placeholder; the consumer is what carries the identity
                // into the manipulator and store calls.
                User user = new User(new Consumer(consumerName), "unused_username");

                List<String> versions;
                try {
                    versions = manipulator.getProjectVersions(user, projectName);
                } catch (FileSystemException e) {
                    // A missing folder means the project no longer exists, so the method returns
                    // early and does not clear its changed marker. Any other filesystem error is
                    // rethrown to the per-project catch in runProjectCleanup.
                    if (e.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND.getCode())) {
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Cleanup of project " + projectPath + " bypassed because it does not exist anymore.");
                        }
                        return null;
                    } else {
                        throw e;
                    }
                }

                // Taken before pruning because pruneOldVersions removes deleted entries from this
                // same list, so a smaller size afterwards shows that versions were deleted.
                int originalVersionCount = versions.size();

                if (changeTypes.contains(ProjectFileCleanupManager.ProjectChangeType.ADDED)) {
                    pruneOldVersions(user, projectName, versions);
                }

                // For example, 5 versions with 2 pruned leaves 3 < 5, so the project is cleaned
                // even when no REMOVED change was recorded.
                if (versions.size() < originalVersionCount || changeTypes.contains(ProjectFileCleanupManager.ProjectChangeType.REMOVED)) {
                    manipulator.cleanProject(user, projectName);
                }

                // Reached only when the earlier steps did not throw, so a failed project keeps its
                // changed marker.
                ProjectFileCleanupManager.clearChangedFile(user, projectName);

                if (log.isInfoEnabled()) {
                    long end = System.currentTimeMillis();

                    StringBuffer msg = new StringBuffer();
                    msg.append("Cleaning project ").append(projectPath).append(" took ").append((end - start) / 1000).append(" total seconds.");

                    if (log.isEnabledFor(Level.INFO)) {
                        log.info(msg.toString());
                    }
                }
                return null;
            }
        });
    }

    private void pruneOldVersions(User user, String projectName, List<String> versions) {
        int versionsToKeep = getVersionsToKeep(user, projectName);

        // A keep count of zero or less disables pruning entirely, and the list is left untouched.
        if (versionsToKeep <= 0) {
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Project " + user.getConsumer().getName() + "/" + projectName + " has automatic version delete disabled. All versions will be kept.");
            }
            return;
        }

        if (log.isEnabledFor(Level.INFO)) {
            log.info("Checking project " + projectName + " for extra version. Project is setup to keep " + versionsToKeep + " versions.");
        }

        long pruneStart = System.currentTimeMillis();

        // A leading "LOCKED" entry does not count as a kept version. With keep 2 and [LOCKED, v3,
        // v2, v1], the limit becomes 3 and only index 3 is checked.
        if (versions.size() > 0 && versions.get(0).equals("LOCKED")) {
            versionsToKeep++;
        }

        int versionsDeleted = 0;
        // The loop walks from the end down to index versionsToKeep, so entries at lower indices
        // are always kept. Removing at i never shifts an entry that has not been visited yet.
        // Versions found ineligible stay in place and are not replaced by older ones.
        for (int i = versions.size() - 1; i >= versionsToKeep; i--) {
            String version = versions.get(i);
            boolean canDelete = isEligibleForDelete(user, projectName, version);
            if (canDelete) {
                LocMsg locMsg = new LocMsg(ApplicationCode.PROJECT_CLEANUP_DELETE_VERSION, new Object[]{new Path(user.getConsumer().getName()).appendPart(projectName), version});
                CustomerLog.info(locMsg);

                manipulator.deleteVersion(user, projectName, version);
                // The int argument removes by index, shrinking the caller's list, which
                // cleanProject compares against the original count.
                versions.remove(i);
                versionsDeleted++;
            }
        }
        if (log.isInfoEnabled()) {
            long pruneEnd = System.currentTimeMillis();

            StringBuffer msg = new StringBuffer();
            msg.append("Pruned ").append(versionsDeleted).append(" versions from ").append(projectName).append(" in ").append((pruneEnd - pruneStart) / 1000).append(" seconds.");

            if (log.isEnabledFor(Level.INFO)) {
                log.info(msg.toString());
            }
        }
    }

    private int getVersionsToKeep(User user, final String projectName) {
        // The store provider is scoped to the user's consumer, so the project lookup below reads
        // that consumer's store.
        final StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user.getConsumer());

        Transaction<Integer> tx = storage.getTransaction();

        return tx.run(new TxScope<Integer>() {
            @Override
            public Integer wrap(Store store) {
                ProjectsStore pstore = store.getProjectStore();

                final Project project = pstore.getProject(projectName);
                // An anonymous subclass fills systemAttributes from the stored project, so the
                // keep count comes from that project's system attributes.
                ProjectInfo projectInfo = new ProjectInfo() {
                    {
                    this.systemAttributes = project.getSystemAttributes();
                }};

                return projectInfo.getNumberOfVersionsToKeep();
            }
        });
    }

    private boolean isEligibleForDelete(User user, String projectName, String version) {
        // Eligibility is decided solely from the version's stored properties, read through the
        // manipulator.
        Properties props = manipulator.getVersionProperties(user, projectName, version);
        ProjectVersionInfo versionInfo = new ProjectVersionInfo();
        versionInfo.setVersionProperties(props);

        return versionInfo.isEligibleForDelete();
    }
}
