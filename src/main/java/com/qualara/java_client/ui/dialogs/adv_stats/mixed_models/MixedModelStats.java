package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Statistics subdialog of linear mixed models: the summary statistics (descriptives, case
 * processing summary) and model statistics (parameter estimates, tests for covariance parameters,
 * correlations and covariances of the estimates, covariances of random effects and of residuals,
 * contrast coefficient matrix) the main dialog writes as /PRINT, and the confidence level (95 by
 * default, above 0 and below 100) it writes as CIN in /CRITERIA.
 */
public class MixedModelStats extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	static final String[] SUMMARY_KEYS = { "IDS_DESC_STATS", "IDS_CASE_PROCESS_SUMMARY" };
	static final String[] MODEL_KEYS = { "IDS_PARAM_ESTIMATE", "IDS_TEST_COVAR_PARAM", "IDS_COREL_PARAM_ESTIMATE",
		"IDS_COVAR_PARAM_ESTIMATE", "IDS_COVAR_RANDOM_EFFECT", "IDS_COVAR_RESIDUAL", "IDS_CONTRAST_COFF_MTRX" };
	static final String CONFIDENCE_KEY = "IDS_CONFIDENCE_INTERVAL";

	private final JTextField mConfidenceField = new JTextField(5);

	public MixedModelStats(MixedModelMainDlg dlg)
	{
		super(dlg, dlg.getResString("IDS_MIXED_MODEL_STATISTICS_TITLE"), true);
		mConfidenceField.setAction(new TextFieldAction(this, CONFIDENCE_KEY));
		// 95 is shown when the dialog is built, before any value is kept.
		mConfidenceField.setText("95");
		JPanel confidence = new JPanel(new FlowLayout(FlowLayout.LEADING));
		confidence.add(new JLabel(getResString(CONFIDENCE_KEY)));
		confidence.add(mConfidenceField);
		confidence.add(new JLabel(getResString("IDS_PERCENTAGE_LABEL")));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(getViewPanel(), MixedModelSave.checkPanel(this, "IDS_SUMMARY_STATS_BORDER", SUMMARY_KEYS), gbc, 0, 0, 1, 1,
			GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 5));
		DialogUtil.addUsingGBL(getViewPanel(), MixedModelSave.checkPanel(this, "IDS_MODEL_STATS_BORDER", MODEL_KEYS), gbc, 1, 0, 1, 1,
			GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		// The confidence row spans both columns under the two check box panels.
		DialogUtil.addUsingGBL(getViewPanel(), confidence, gbc, 0, 1, 2, 1, GridBagConstraints.FIRST_LINE_START, null);
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_mixl_stat";
	}

	/** The confidence level must be a number above 0 and below 100. */
	public boolean continuePressed()
	{
		boolean ok;
		try
		{
			// Surrounding spaces are allowed. Empty or non-numeric text fails here and is refused.
			double level = Double.parseDouble(mConfidenceField.getText().trim());
			// Both bounds are exclusive: 0 and 100 are refused, 0.5 and 99.9 pass. NaN fails both
			// comparisons and Infinity fails the upper one.
			ok = level > 0 && level < 100;
		}
		catch (NumberFormatException e)
		{
			ok = false;
		}
		if (!ok)
		{
			SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_CONFIDENCE_INTERVAL_RANGE"),
				VersionInfo.getAppVersionString());
			// After the warning, focus goes back to the field to correct it, and false keeps the
			// value from being accepted.
			mConfidenceField.requestFocusInWindow();
		}
		return ok;
	}
}
