/*
 * Asks which kinds of variable a variable list shows, with one check box for each VarFilter
 * constant; OK writes the ticks into the list definition's set of filters.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

import java.awt.Frame;
import java.util.LinkedHashMap;
import java.util.Map;

/** Asks which kinds of variable (string, numeric, date; nominal, ordinal, scale) a variable list shows. */
@SuppressWarnings("serial")
public class VariableFilterDlg extends CheckListDlg<VarListDefinition.VarFilter> {
    public VariableFilterDlg(Frame owner, VarListDefinition listDef) {
        super(owner, BuilderResUtil.getString("IDS_VAR_FILTER"), labels(), listDef.getVarFilters());
    }

    private static Map<VarListDefinition.VarFilter, String> labels() {
        Map<VarListDefinition.VarFilter, String> labels = new LinkedHashMap<VarListDefinition.VarFilter, String>();
        // Boxes follow the constants' declaration order and are labeled with each constant's name,
        // not a resource string.
        for (VarListDefinition.VarFilter filter : VarListDefinition.VarFilter.values()) {
            labels.put(filter, filter.name());
        }
        return labels;
    }
}
