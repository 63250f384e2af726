package com.qualara.java_client.ui.controls;

/**
 * Told when the list of an add/change/remove widget changes (an item added, removed or changed).
 */
public interface IACRListener {

    /**
     * The event's type tells which change was made, and its widget tells which list changed.
     */
    void listChanged(ACREvent event);
}
