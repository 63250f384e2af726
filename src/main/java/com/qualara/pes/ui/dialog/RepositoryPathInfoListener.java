package com.qualara.pes.ui.dialog;

/**
 * Told when the repository path information a dialog shows changes.
 */
public interface RepositoryPathInfoListener {

    /**
     * Carries no data; a listener that needs the new values reads them itself.
     */
    void repositoryInfoChanged();
}
