package com.qualara.shared.extensionmanager.ui.panels;

/**
 * Tells its counters listener when the actions chosen on the extensions change.
 */
public interface ICountersNotifier
{
    /**
     * Sets the listener that notifyCountersChange tells of changes.
     */
    void setICountersListener(ICountersListener counterListener);

    void notifyCountersChange();
}
