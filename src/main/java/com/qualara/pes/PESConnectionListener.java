package com.qualara.pes;

/**
 * Told when the browser's repository connection changes.
 */
public interface PESConnectionListener {

    /**
     * Listeners get no details of the change.
     */
    void pesConnectionChanged();
}
