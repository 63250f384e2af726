package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

/**
 * Told when the selection on the custom dialog builder's canvas changes; null means the dialog
 * itself is selected.
 */
public interface ISelectionListener {
    /**
     * A listener must accept null here, not only canvas objects.
     */
    void selectionChanged(CanvasObject canvasObj);
}
