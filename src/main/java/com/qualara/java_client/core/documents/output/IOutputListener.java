package com.qualara.java_client.core.documents.output;

/**
 * Listens to the output manager (the user interface): told of output documents made, opened,
 * designated and closed, of the back end's status, case counts and interactor messages; the first
 * listener answers the user alerts.
 */
public interface IOutputListener
{
    /**
     * showWindow: whether the new document's window is shown; the overload below also gives the
     * document's name.
     */
    void notifyNewOutputDocument(IOutputDocument document, boolean showWindow);

    void notifyNewOutputDocument(IOutputDocument document, String documentName, boolean showWindow);

    /**
     * The document came from opening a file, with the same showWindow rule as a new one.
     */
    void notifyOpenOutputDocument(IOutputDocument document, boolean showWindow);

    void notifyOpenOutputDocument(IOutputDocument document, String documentName, boolean showWindow);

    /**
     * designated: whether the document became the designated one or stopped being it.
     */
    void notifyDesignateOutputDocument(IOutputDocument document, boolean designated);

    void notifyCloseOutputDocument(IOutputDocument document);

    /** Visualizations being drawn are to stop. */
    void abortVisualizations();

    void notifyStatusEvent(String status);

    /**
     * @param caseCount The cases (or iterations) done.
     * @param isIteration Whether the count is of iterations.
     * @param isIterationEnd Whether the iterations ended.
     */
    void notifyCaseCountEvent(long caseCount, boolean isIteration, boolean isIterationEnd);

    void notifyStatusMsgEvent(int value1, int value2, int splitId, int resourceId, int componentId, int moduleId);

    /**
     * A message of the interactor, passed on as the processor sent it.
     */
    void notifyInteractorMsgEvent(String message);

    /**
     * Shows an alert to the user.
     *
     * @return Whether the user cancelled.
     */
    boolean processUserAlert(String message, boolean isAlert, boolean isHilite);
}
