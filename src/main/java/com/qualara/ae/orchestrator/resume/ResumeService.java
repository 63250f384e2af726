package com.qualara.ae.orchestrator.resume;

/**
 * Entry point for saving and restoring execution state so that a run can be resumed.
 */
public interface ResumeService {

    /**
     * Gives access to the storage of resume state.
     *
     * @return the resume state store.
     */
    ResumeStore getResumeStore();
}
