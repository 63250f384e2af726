/*
 * Asks which add-ons a dialog needs, with one check box each for R and Python in that order; OK
 * writes the ticks into the dialog definition's set of required add-ons.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.Frame;
import java.util.LinkedHashMap;
import java.util.Map;

/** Asks which add-ons (R, Python) the dialog's command needs. */
@SuppressWarnings("serial")
public class RequiredAddOnsDlg extends CheckListDlg<AddOnType> {
    public RequiredAddOnsDlg(Frame owner, DialogDefinition dialogDef) {
        // That set is edited in place; values in it other than these two are left as they are.
        super(owner, BuilderResUtil.getString("IDS_REQUIRED_ADD_ONS"), labels(), dialogDef.getRequiredAddOns());
    }

    private static Map<AddOnType, String> labels() {
        Map<AddOnType, String> labels = new LinkedHashMap<AddOnType, String>();
        labels.put(AddOnType.R, BuilderResUtil.getString("IDS_R_PROGRAMMABILITY"));
        labels.put(AddOnType.Python, BuilderResUtil.getString("IDS_PYTHON_PROGRAMMABILITY"));
        return labels;
    }
}
