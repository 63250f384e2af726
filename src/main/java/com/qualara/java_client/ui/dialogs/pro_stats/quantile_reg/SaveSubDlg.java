package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The Save subdialog of quantile regression: the new variables the procedure adds to the data
 * set, the predicted values and the residuals of each quantile. getSaveDlgSyntax writes them as
 * /SAVE.
 */
public class SaveSubDlg extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	/** The check boxes' keys and the keywords of /SAVE they stand for. */
	static final String[][] SAVE_KEYWORDS = {
		{ "IDS_QUANTILE_SAVE_PREDICTED", "PRED" },
		{ "IDS_QUANTILE_SAVE_RESIDUALS", "RESID" } };

	public SaveSubDlg(QuantileRegressionDlg dlg, String title)
	{
		super(dlg, title, true);
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_QUANTILE_SAVE_NEW_VARIABLES")));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		// One check box per row of SAVE_KEYWORDS, in the same order. A row added to the array gets
		// both a box and a keyword in /SAVE.
		for (int i = 0; i < SAVE_KEYWORDS.length; i++)
		{
			// The boxes start unchecked. getSaveDlgSyntax counts a setting that was never stored
			// as unchecked, so the two agree.
			DialogUtil.addUsingGBL(panel, new JCheckBox(new ToggleButtonAction(this, SAVE_KEYWORDS[i][0])), gbc, 0, i, 1, 1,
				GridBagConstraints.LINE_START, new Insets(1, 2, 1, 2));
		}
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(getViewPanel(), panel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_quantile_save";
	}

	/**
	 * The /SAVE subcommand with the keywords of the boxes checked; empty where none is.
	 */
	static String getSaveDlgSyntax(DialogDataModel settings)
	{
		StringBuilder keywords = new StringBuilder();
		for (String[] keyword : SAVE_KEYWORDS)
		{
			Boolean checked = settings.getBoolean(keyword[0]);
			if (checked != null && checked.booleanValue())
			{
				keywords.append(" ").append(keyword[1]);
			}
		}
		// With both boxes checked this gives "\n" + the /SAVE subcommand + " PRED RESID". With
		// neither checked it gives "", and no /SAVE is written.
		return keywords.length() == 0 ? "" : "\n" + SyntaxUtil.getSubCommand("/SAVE") + keywords;
	}
}
