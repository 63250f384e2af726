/*
 * Per-user storage contract for execution histories: a whole History record, named data entries
 * under a pipeline id, and pushback entries stored per execution. Each method takes the User the
 * data belongs to.
 */
package com.qualara.ae.orchestrator.history;

import com.qualara.ae.security.User;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

public interface HistoryStore {
    void writeHistory(User user, History history);

    /**
     * Entries are keyed by pipeline id and entry name and read back through getHistoryEntry.
     */
    void writeHistoryEntry(User user, String pipelineId, String entryName, InputStream entryData);

    History getHistory(User user, String pipelineId);

    InputStream getHistoryEntry(User user, String pipelineId, String entryName);

    Collection<String> getHistoryExecutionIds(User user);

    boolean removeHistoryItem(User user, String executionId);

    void writePushbackHistoryEntry(User user, String executionId, String pushbackName, String name, InputStream entryData);

    List<String> getPushbackHistoryItemNames(User user, String executionId, String context);

    InputStream getPushbackHistoryEntry(User user, String executionId, String context, String name);
}
