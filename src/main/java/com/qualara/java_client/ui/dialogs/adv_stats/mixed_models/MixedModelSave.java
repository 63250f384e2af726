package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The Save subdialog of linear mixed models: the fixed predicted values (with their standard
 * errors and degrees of freedom), the predicted values and residuals of the whole model (with
 * theirs), which the main dialog writes as /SAVE.
 */
public class MixedModelSave extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * Rows go top to bottom in the array's order. Each key is also the check box's setting key
	 * through ToggleButtonAction.
	 */
	static final String[] FIXED_KEYS = { "IDS_FIXED_PREDICTED_VALUE", "IDS_FIXED_STAND_ERROR", "IDS_FIXED_FREEDOM_DEGREE" };
	static final String[] RESIDUAL_KEYS = { "IDS_RESIDUAL_PREDICTED_VALUE", "IDS_RESIDUAL_STAND_ERROR",
		"IDS_RESIDUAL_FREEDOM_DEGREE", "IDS_RESIDUAL" };

	public MixedModelSave(MixedModelMainDlg dlg)
	{
		super(dlg, dlg.getResString("IDS_MIXED_MODEL_SAVE_TITLE"), true);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		// The fixed values column sits left with a 5 pixel gap before the residual column.
		DialogUtil.addUsingGBL(getViewPanel(), checkPanel(this, "IDS_FIXED_VALUES_BORDER", FIXED_KEYS), gbc, 0, 0, 1, 1,
			GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 5));
		DialogUtil.addUsingGBL(getViewPanel(), checkPanel(this, "IDS_RESIDUAL_BORDER", RESIDUAL_KEYS), gbc, 1, 0, 1, 1,
			GridBagConstraints.FIRST_LINE_START, null);
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_mixl_save";
	}

	/** A titled panel (the border's text under borderKey) of check boxes for the keys, one a row. */
	static JPanel checkPanel(BaseSubDialog dlg, String borderKey, String[] keys)
	{
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder(dlg.getResString(borderKey)));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		for (int i = 0; i < keys.length; i++)
		{
			// One check box per key in row i of a single column, each bound by its key to the
			// dialog's settings.
			DialogUtil.addUsingGBL(panel, new JCheckBox(new ToggleButtonAction(dlg, keys[i])), gbc, 0, i, 1, 1,
				GridBagConstraints.LINE_START, new Insets(1, 2, 1, 2));
		}
		return panel;
	}
}
