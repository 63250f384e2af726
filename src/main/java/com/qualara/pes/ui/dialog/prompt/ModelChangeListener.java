package com.qualara.pes.ui.dialog.prompt;

/**
 * Told when a prompt model's value changes.
 */
public interface ModelChangeListener {

    /**
     * Called with the event that describes the change to the model.
     */
    void modelChanged(ModelChangeEvent event);
}
