package com.qualara.shared.extensionmanager.ui.panels;

/**
 * Told when the actions chosen on the extensions (get, update, remove) change.
 */
public interface ICountersListener
{
    /**
     * Called after the chosen actions change, so the counts shown can be recomputed.
     */
    void updateCounters();
}
