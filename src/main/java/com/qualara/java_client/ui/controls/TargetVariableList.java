package com.qualara.java_client.ui.controls;

import javax.swing.ListSelectionModel;

/**
 * A list a dialog's variables are moved to (the dependent variable, the factors ...): it takes
 * one variable (single_item) or several.
 */
public class TargetVariableList extends VariableList {
    private static final long serialVersionUID = 1L;

    private final TargetListType mType;

    public TargetVariableList() {
        // By default the list takes several variables.
        this(TargetListType.normal);
    }

    public TargetVariableList(TargetListType type) {
        mType = type;
        // A single-item list holds at most one variable, is one row high and lets only one row be
        // selected.
        if (type == TargetListType.single_item) {
            setMaxLimitOfList(1);
            setVisibleRowCount(1);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        } else {
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
    }

    public TargetListType getTargetListType() {
        return mType;
    }
}
