package com.qualara.java_client.core.documents;

/**
 * The application manager: it starts the core (the connection to the back end and the licence)
 * and the client with its user interface agent. A start ends in an exit status, whose error code
 * the process exits with.
 */
public interface IAppMgr
{
    /** How the client's start went. */
    enum ExitStatus
    {
        /**
         * Exit codes: 0 for success, 1 when the user interface failed to start, 2 when the core
         * failed (before any UI started).
         */
        NO_ERROR(0),
        JC_STARTUP_FAILED(1),
        CORE_STARTUP_FAILED(2);

        private final int mErrorCode;

        ExitStatus(int errorCode)
        {
            mErrorCode = errorCode;
        }

        /** The process's exit code for this status. */
        public int getErrorCode()
        {
            return mErrorCode;
        }
    }

    /** The state of the core. */
    enum CoreStatus
    {
        /**
         * A FAILED core is tried again on the next start; closing the session on exit returns it
         * to NOT_STARTED.
         */
        NOT_STARTED,
        RUNNING,
        FAILED
    }

    /** Starts the client; returns once the start has finished. */
    ExitStatus runClient();

    ISpssUIAgent getUIAgent();

    void setUIAgent(ISpssUIAgent uiAgent);
}
