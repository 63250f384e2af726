package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.java_client.ui.dialogs.pro_stats.res.ProStatsResBundle;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The Model subdialog of quantile regression: the main effects of the factors and covariates, or
 * the terms the user builds from them, and whether the intercept is in the model. The terms are
 * kept in the main dialog's settings under MODEL_TERMS_KEY; the main dialog writes them as /MODEL.
 */
public class ModelSubDlg extends AbstractModelSubDialog
{
	private static final long serialVersionUID = 1L;

	static final String MAIN_EFFECTS_KEY = "IDS_MODEL_MAINEFFECTS";
	static final String INCLUDE_INTERCEPT_KEY = "IDS_QUANTILE_INCLUDE_INTERCEPT";

	public ModelSubDlg(QuantileRegressionDlg dlg, String title, VarListModel factorModel, VarListModel covModel)
	{
		super(dlg, title, factorModel, covModel, null, MAIN_EFFECTS_KEY);
	}

	public String getDialogHelpID()
	{
		return "idh_quantile_model";
	}

	/**
	 * Puts the intercept check box (its text in the procedure's bundle) below the model's terms.
	 */
	protected void initSubDialog(JPanel aPanel, JPanel aMdlSpecPanel)
	{
		// The label text comes from the procedure's bundle, so ToggleButtonAction is given that
		// bundle rather than this dialog.
		ResourceBundle bundle = ResUtil.getBundle(ProStatsResBundle.getDefaultResourceBundleName(), ResUtil.getLocale());
		JCheckBox intercept = new JCheckBox(new ToggleButtonAction(bundle, INCLUDE_INTERCEPT_KEY));
		// The intercept is in the model by default.
		intercept.setSelected(true);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		// Placed in row 2 of aPanel, with a 5 pixel gap above it.
		DialogUtil.addUsingGBL(aPanel, intercept, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, new Insets(5, 0, 0, 0));
	}
}
