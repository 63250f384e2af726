package com.qualara.ae.mapreduce.common;

import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.utilities.config.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Helpers shared by the shells that run an analytic execution as map-reduce jobs.
 */
public class AnalyticExecutionHelpers {

    private AnalyticExecutionHelpers() {
    }

    /**
     * The resources a job ships to its tasks: the analytic components' folder on their class
     * path, the component framework's binaries folder (when one is set) on their native path, and
     * the files the plan shares with every task. A setting in the job's properties wins over the
     * server's Config.
     */
    public static JobResources loadResources(JobProperties props, Collection<String> planResources) {
        final Collection<String> classPath = new ArrayList<String>();
        final Collection<String> pathFolders = new ArrayList<String>();
        // A null plan list gives an empty list of shared files; any other list is copied, so later
        // changes to the caller's collection do not reach the job.
        final Collection<String> shared = planResources == null ? Collections.<String>emptyList()
                : new ArrayList<String>(planResources);

        // A relative folder resolves against the working directory of the process, so the default
        // af-components becomes that directory's af-components folder.
        String components = setting(props, "af.components.path", "af-components");
        classPath.add(new File(components).getAbsolutePath());
        String bin = setting(props, "component.framework.bin.path", null);
        // An unset or empty binaries setting adds no native path folder.
        if (bin != null && !bin.isEmpty()) {
            pathFolders.add(new File(bin).getAbsolutePath());
        }

        // Each getter returns the same collection on every call.
        return new JobResources() {
            public Collection<String> getClassPathFiles() {
                return classPath;
            }

            public Collection<String> getPathFolders() {
                return pathFolders;
            }

            public Collection<String> getSharedFiles() {
                return shared;
            }
        };
    }

    /**
     * Null props fall back to Config alone. A property that is present wins over Config even when
     * its value is empty, since only null falls back.
     */
    private static String setting(JobProperties props, String name, String defaultValue) {
        String value = props == null ? null : props.get(name);
        return value != null ? value : Config.getString(name, defaultValue);
    }
}
