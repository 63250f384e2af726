/*
 * Static helpers for the local client. They fetch a project inside a store transaction created for
 * a consumer, ask ProjectFileManipulator whether a project is locked, and build a fresh temp
 * container path under the analytic engine's temp container folder.
 */
package com.qualara.ae.client.impl;

import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;

public class LocalClientUtils {

    /**
     * Runs the lookup through a TxScope, so the read happens inside the transaction that the
     * consumer's StoreProvider supplies; the result is whatever the project store returns.
     */
    public static Project getProject(Consumer consumer, final String project) {
        StoreProvider store = ServiceRegistrar.get().getService(StoreProvider.class)
                .createForConsumer(consumer);
        Transaction<Project> tx = store.getTransaction();

        return tx.run(new TxScope<Project>() {
            @Override
            public Project wrap(Store storage) {
                ProjectsStore projectStore = storage.getProjectStore();
                return projectStore.getProject(project);
            }
        });
    }

    /**
     * Counts a project as existing only when getProject returns non-null.
     */
    public static boolean projectExists(Consumer consumer, final String project) {
        return getProject(consumer, project) != null;
    }
    
    public static boolean projectLocked(User user, String projectName) {
    	ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
        return projectFileManipulator.isProjectLocked(user, projectName);
    }  

    /**
     * Creates the temp folder on disk if it is absent, but not the returned file. The name is a
     * generated GUID plus ".con", so each call gives a distinct path.
     */
    public static Path makeTempContainerPath() {
        Path folder = ServiceRegistrar.get().getService(PathService.class).getAnalyticEngineTempContainerPath();
        File tempFolder = new File(folder.asString());
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }
        return folder.appendPart(StringUtils.generateGUID() + ".con");
    }
}
