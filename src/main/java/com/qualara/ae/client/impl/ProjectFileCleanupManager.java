package com.qualara.ae.client.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.projectversioning.exception.ProjectVersioningException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope.Scope;

import java.io.ByteArrayInputStream;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class manages detecting when a project has been changed so it can schedule a cleanup thread to remove extra
 * files and versions.
 */
public class ProjectFileCleanupManager {
    /**
     * ADDED drives pruning of old versions and REMOVED drives a project clean; a project may carry
     * both in one EnumSet.
     */
    public enum ProjectChangeType {
        ADDED, REMOVED;
    }

    /**
     * Read without synchronization by ensureCleanupThread, so tests must call disableThreadForTest
     * before the first change is reported.
     */
    private static boolean useThread = true;
    /**
     * Set only after the cross-JVM scan completes, so a scan that throws is retried on the next
     * call to getChangedProjects.
     */
    private static boolean firstPassDone = false;
    private static final Logger log = LogManager.getLogger(ProjectFileCleanupManager.class);
    private static final String CHANGED_FILENAME = ".changed";

    /**
     * Stays null until the first change or deleted-files report, and is never shut down or
     * replaced once set; its thread is a daemon, so it does not block JVM exit.
     */
    private static ScheduledExecutorService executor;
    /**
     * A map of projects (consumer/project) that have changed since the last time we did cleanup. The enum value holds
     * the type of change.
     */
    private static LinkedHashMap<Path, EnumSet<ProjectChangeType>> changedProjectPaths =
            new LinkedHashMap<Path, EnumSet<ProjectChangeType>>();

    /**
     * Both providers are filled lazily by initProviders, and every helper that touches them
     * assumes initProviders ran first in the same call chain.
     */
    private static FileSystemProvider fs;
    private static ProjectFileManipulator manipulator;
    public static final String CLEANUP_USER_NAME = "cleanup";

    /**
     * OPTIONAL: Disables the thread. Useful for unit test
     */
    public static void disableThreadForTest() {
        useThread = false;
    }

    /**
     * The user in effect while running the cleanup. Used to get all the serverUrl's/ports we need to scan for project
     * changes.
     */
    protected static User cleanupUser = new User(new Consumer("ibm"), CLEANUP_USER_NAME);

    /**
     * Updates the cleanup daemon about a project having just been changed. This should be called whenever a project is
     * renamed or updated. It does 3 things: 1. Add the project to the change list used for later cleanup 2. Create the
     * project change file used to detect a project from a different cluster JVM has changed 3. Make sure the cleanup
     * thread is running
     * @param user
     * @param projectName
     */
    public static synchronized void projectChanged(final User user, final String projectName,
            final ProjectChangeType changeType) {
        // Runs under the cleanup user so the privileged file system and metadata paths resolve the
        // same way for every caller.
        UserScope.get().doWith(cleanupUser, new Scope<Void>() {
            @Override
            public Void apply() {
                initProviders();
                // The .changed file is written only when the project first enters the map; repeat
                // changes before the next cleanup skip the file write.
                boolean wasNew = addChangedProject(user, projectName, changeType);
                if (wasNew) {
                    Path changeFilePath = buildChangedFilePath(user, projectName);
                    // The marker file lets another cluster JVM, or this one after a restart, find
                    // changes that never reached its in-memory map.
                    createFile(changeFilePath);
                }
                // The thread is started on the first change rather than at class load, so a server
                // with no changes schedules nothing.
                ensureCleanupThread();
                return null;
            }
        });
    }

    /**
     * Updates the cleanup daemon that the deleted files list (aka .extra.lst) has been changed and a cleanup needs to
     * be run. This should be called whenever files not managed by a specific project have been added or marked for
     * deletion
     */
    public static synchronized void deletedFilesChanged() {
        UserScope.get().doWith(cleanupUser, new Scope<Void>() {
            @Override
            public Void apply() {
                initProviders();
                ensureCleanupThread();
                return null;
            }
        });
    }

    /**
     * Returns a map of all the projects that have changed since the last time this method was called. The key is the
     * path to the project in the format <consumerName>/<projectName>. The value is the type of change that has
     * been made.
     * @return
     */
    protected static Map<Path, EnumSet<ProjectChangeType>> getChangedProjects() {
        // Not synchronized itself; the map swap happens inside the synchronized
        // resetChangedProjects, so no change is both missed and kept.
        return UserScope.get().doWith(cleanupUser, new Scope<LinkedHashMap<Path, EnumSet<ProjectChangeType>>>() {
            @Override
            public LinkedHashMap<Path, EnumSet<ProjectChangeType>> apply() {
                initProviders();
                // The first time we run. Lets see if there are any changed projects marked by cluster members. This
                // only happens once per server restart
                if (!firstPassDone) {
                    scanForChangedProjects();
                    firstPassDone = true;
                }
                return resetChangedProjects();
            }
        });
    }

    /**
     * Clears the .changed file that marks a project as changed. This should be called after a cleanup has been performed
     * for all versions of a project
     * @param user
     * @param projectName
     */
    protected static synchronized void clearChangedFile(User user, String projectName) {
        // The key must be built exactly as in addChangedProject (consumer name, then project
        // name), or the containsKey check below never matches.
        final Path projectPath = new Path(user.getConsumer().getName()).appendPart(projectName);

        UserScope.get().doWith(cleanupUser, new Scope<Void>() {
            @Override
            public Void apply() {
                // A change reported after getChangedProjects swapped the map lands in the new map;
                // keeping the file means a restart still sees it.
                if (changedProjectPaths.containsKey(projectPath)) {
                    // if the project was changed since we started cleaning it, we do NOT delete the file
                    return null;
                }
                Path filePath = buildChangedFilePath(user, projectName);
                deleteFile(filePath);
                return null;
            }
        });
    }

    /**
     * Adds a project to the changed set.
     * @return true if the project was not in the changed set yet
     */
    private static synchronized boolean addChangedProject(User user, String projectName, ProjectChangeType changeType) {
        // Key format is consumer/project, for example "ibm" plus "sales" gives ibm/sales, which
        // cleanProject later splits back apart.
        Path projectId = new Path(user.getConsumer().getName()).appendPart(projectName);
        EnumSet<ProjectChangeType> currentChanges = changedProjectPaths.get(projectId);
        boolean wasNew = false;
        if (currentChanges == null) {
            currentChanges = EnumSet.noneOf(ProjectChangeType.class);
            changedProjectPaths.put(projectId, currentChanges);
            wasNew = true;
        }
        // EnumSet merges repeats, so ADDED then REMOVED then ADDED leaves {ADDED, REMOVED}.
        currentChanges.add(changeType);
        return wasNew;
    }

    /**
     * Clears out the current set of changed projects and returns the previous map
     * @return
     */
    private static synchronized LinkedHashMap<Path, EnumSet<ProjectChangeType>> resetChangedProjects() {
        // The old map is handed to the caller whole and no longer referenced here, so the caller
        // may iterate it without locking.
        LinkedHashMap<Path, EnumSet<ProjectChangeType>> currentProjectsToClean = changedProjectPaths;
        changedProjectPaths = new LinkedHashMap<Path, EnumSet<ProjectChangeType>>();
        return currentProjectsToClean;
    }

    /**
     * Not synchronized; two threads may both look up a service, and the later assignment wins.
     */
    private static void initProviders() {
        if (fs == null) {
            fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getPriviledgedInstance();
        }

        if (manipulator == null) {
            manipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
        }
    }

    /**
     * Scans all the projects for all possible consumers in the entire database. Checks to see if it has a changed file.
     * If so, the project is marked as changed
     */
    private static void scanForChangedProjects() {
        long start = System.currentTimeMillis();

        int totalProjects = 0;
        Collection<Consumer> consumers = getConsumers();
        for (Consumer consumer : consumers) {
            User user = createUser(consumer.getName());

            Collection<Project> projects = getProjects(consumer);
            for (Project project : projects) {
                // Only the existence of the file matters; its content is always empty.
                boolean wasChanged = projectChangeFileExists(user, project.getName());
                if (wasChanged) {
                    // The previous change may have updated the project and could also have deleted files (i.e. maybe
                    // the new data sources have fewer items). So force a cleanup of both types with these changes
                    addChangedProject(user, project.getName(), ProjectChangeType.ADDED);
                    addChangedProject(user, project.getName(), ProjectChangeType.REMOVED);
                    // Only build the log message if the logger is INFO
                    if (log.isEnabled(Level.INFO)) {
                        log.info("Cleanup detected that " + consumer.getName() + "/" + project.getName()
                                + " has changed.");
                    }
                }
            }

            // Counted per consumer after the loop, so projects skipped because they are missing on
            // disk are still included.
            totalProjects += projects.size();
        }

        if (log.isInfoEnabled()) {
            long end = System.currentTimeMillis();
            StringBuffer msg = new StringBuffer();
            msg.append("Scanning for changed projects in ");
            msg.append(consumers.size()).append(" consumers with ");
            msg.append(totalProjects).append(" total projects took ");
            // Integer division truncates, so a 1999 ms scan is logged as 1 second.
            msg.append((end - start) / 1000).append(" seconds.");
            if (log.isEnabled(Level.INFO)) {
                log.info(msg.toString());
            }
        }
    }

    private static Collection<Consumer> getConsumers() {
        String consumerName = "ibm";
        // Consumers are listed through a store opened for the "ibm" consumer, the same consumer
        // cleanupUser uses.
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
        Transaction<Collection<Consumer>> tx = storage.getTransaction();
    
        return tx.run(new TxScope<Collection<Consumer>>(){
            @Override
            public Collection<Consumer> wrap(Store store) {
                ConsumersStore pStorage = store.getConsumersStore();
                Collection<Consumer> consumers = pStorage.getConsumers();
                return consumers;
            }
        });
    }

    private static Collection<Project> getProjects(final Consumer consumer) {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
        Transaction<Collection<Project>> tx = storage.getTransaction();

        return tx.run(new TxScope<Collection<Project>>(){
            @Override
            public Collection<Project> wrap(Store store) {
                ProjectsStore pStorage = store.getProjectStore();
                Collection<Project> projects = pStorage.getProjects();
                return projects;
            }
        });
    }

    /**
     * Checks if a .changed file exists for the project. If so, returns true.
     * @param user
     * @param projectName
     * @return true if the project was changed.
     */
    private static boolean projectChangeFileExists(User user, String projectName) {
        boolean wasChanged = false;
        try {
            Path changeFilePath = buildChangedFilePath(user, projectName);
            wasChanged = fs.exists(changeFilePath);
        } catch (ProjectVersioningException e) {
            ApplicationCode code = ApplicationCode.fromCode(e.getLocMsg().getCode());
            // Only a missing project is tolerated; any other versioning error ends the scan, and
            // firstPassDone stays false.
            if (code == ApplicationCode.PROJECT_NOT_FOUND) {
                // in theory this means the project has been deleted from the file system but the database was not
                // deleted. Just don't crash
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Cleanup detected project " + user.getConsumer().getName() + "/" + projectName
                            + " exists" + " in the database but not file system. The project will be ignored.");
                }
            } else {
                throw e;
            }
        }
        return wasChanged;
    }

    /**
     * Builds the full path to the project changed file for the specified user and project.
     * @param user
     * @param projectName
     * @return
     */
    private static Path buildChangedFilePath(User user, String projectName) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("ProjectFileCleanupManager.buildChangedFilePath: " + "user=" + user + ", projectName="
                    + projectName + ", using priviledgedFileSystem");
        }
        // The marker sits in the project metadata folder and is then mapped to its write location,
        // so it must be rebuilt the same way for create, exists and delete.
        Path metadataPath = manipulator.getMetadataPath(fs, user, projectName);
        Path changeFilePath = metadataPath.appendPart(CHANGED_FILENAME);
        Path actualFilePath = manipulator.resolveForWrite(fs, user, changeFilePath);
        return actualFilePath;
    }
    
    /**
     * The first time this is called it will create a thread to run the cleanup method. The thread will repeat at a
     * config specified time. If a thread is already running, this method does not do anything.
     */
    private static void ensureCleanupThread() {
        if (useThread == false) {
            // don't create a thread
            return;
        }

        if (executor == null) {
            // The value is read in minutes and only once, when the executor is first built; later
            // config changes take no effect until restart.
            long delay = Config.getInt("cleanup.delay", 20);
            // the minimum delay is 1 minute
            delay = Math.max(1, delay);
            long initialDelay = delay;
            if (log.isEnabled(Level.INFO)) {
                log.info("Scheduling cleanup thread to run in " + initialDelay + " minutes and repeat every " + delay
                        + " minutes.");
            }

            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "Projects cleanup");
                    thread.setDaemon(true);
                    thread.setPriority(Thread.MIN_PRIORITY);
                    return thread;
                }
            });

            // With a fixed delay the next run starts delay minutes after the previous one ends, so
            // runs never overlap.
            scheduler.scheduleWithFixedDelay(new ProjectFileCleanupTask(), initialDelay, delay, TimeUnit.MINUTES);
            executor = scheduler;
        }
    }

    private static void createFile(Path filePath) {
        try {
            // The empty stream writes a zero-length marker file.
            fs.createFile(new ByteArrayInputStream(new byte[0]), filePath, true);
        } catch (FileSystemException e) {
            // Multiple JVMs could be doing this at the same time for the same project, so the file may already exist
            if (fs.exists(filePath)) {
                if (log.isEnabled(Level.INFO)) {
                    log.info("Could not write file but file already exists, so we will ignore error: " + filePath);
                }
            } else {
                throw e;
            }
        }
    }

    private static void deleteFile(Path filePath) {
        try {
            List<Path> notDeleted = fs.delete(filePath);
            // Files that could not be deleted are logged but not retried; the next cleanup for the
            // project tries again.
            if (notDeleted.size() > 0) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Cleanup was not able to delete a file. File will be ignored: " + filePath);
                }
            }
        } catch (FileSystemException e) {
            // a missing file is ignored, any other error is passed on
            if (e.getError().getCode().equals(ApplicationCode.FILESYSTEM_OBJECT_NOT_FOUND.getCode())) {
                if (log.isEnabled(Level.INFO)) {
                    log.info("File not found during cleanup. File will be ignored: " + filePath);
                }
            } else {
                throw e;
            }
        }
    }

    private static User createUser(String consumerName) {
        // Only the consumer part of this user is used for path building; the user name is a
        // placeholder.
        User user = new User(new Consumer(consumerName), "unused_username");
        return user;
    }
}
