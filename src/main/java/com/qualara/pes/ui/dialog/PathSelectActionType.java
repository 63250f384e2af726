package com.qualara.pes.ui.dialog;

import com.qualara.pes.util.VisualizationType;

/**
 * What a repository path dialog is opened for: storing or retrieving a visualization file of one
 * type.
 */
public enum PathSelectActionType {

    /**
     * The first argument is the save flag: true stores a file, false retrieves one.
     */
    STORE_TEMPLATE(true, VisualizationType.TEMPLATE),

    STORE_STYLESHEET(true, VisualizationType.STYLE),

    RETRIEVE_STYLESHEET(false, VisualizationType.STYLE);

    private final boolean save;

    private final VisualizationType visualizationType;

    private PathSelectActionType(boolean save, VisualizationType visualizationType) {
        this.save = save;
        this.visualizationType = visualizationType;
    }

    /**
     * True when the dialog stores a file, false when it retrieves one.
     */
    public boolean isSave() {
        return save;
    }

    /**
     * The type of the files the dialog lists.
     */
    public VisualizationType getVisualizationType() {
        return visualizationType;
    }
}
