package com.qualara.java_client.ui.dialogs.adv_stats;

import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Model subdialog of the general linear model dialogs (Univariate, Multivariate): the full
 * factorial model or the terms the user builds from the factors and covariates, the type of the
 * sums of squares (Type III by default) and whether the intercept is in the model. The terms are
 * kept in the procedure dialog's settings under MODEL_TERMS_KEY, the type as the combo's index.
 */
public class GLMModelDlg extends AbstractModelSubDialog
{
	private static final long serialVersionUID = 1L;

	/** The index of Type III in the sums of squares combo. */
	public static final int TYPE_THREE_INDEX = 2;

	/**
	 * Each array holds the sums of squares label key, then the intercept check box key, then the
	 * combo's items in order. So combo index i reads keys[i + 2], and TYPE_THREE_INDEX 2 is
	 * keys[4].
	 */
	private static final String[] UNIVARIATE_KEYS = { "IDS_GLM_SUM_OF_SUARES", "IDS_GLM_VC_MODEL_INCLUDE_INTERCEPT_CHECK",
		"IDS_TYPE_ONE", "IDS_TYPE_TWO", "IDS_TYPE_THREE", "IDS_TYPE_FOUR" };
	private static final String[] MULTIVARIATE_KEYS = { "IDS_MULTIVARIATE_SUM_OF_SUARES", "IDS_MULTIVARIATE_INCLUDE_INTERCEPT",
		"IDS_MULTIVARIATE_TYPE_ONE", "IDS_MULTIVARIATE_TYPE_TWO", "IDS_MULTIVARIATE_TYPE_THREE", "IDS_MULTIVARIATE_TYPE_FOUR" };

	private JComboBox<String> mSumOfSquaresCombo;
	private JCheckBox mInterceptCheck;

	/**
	 * @param nonCustomKey the key of the full factorial radio button
	 */
	public GLMModelDlg(BaseProcedureDialog dialog, String title, VarListModel factorsModel, VarListModel covModel,
		VarListModel randomModel, String nonCustomKey)
	{
		super(dialog, title, factorsModel, covModel, randomModel, nonCustomKey);
	}

	/** The key of the sums of squares combo of the dialog (Univariate's or Multivariate's texts). */
	public static String getSumOfSquaresKey(BaseProcedureDialog dialog)
	{
		return getKeys(dialog)[0];
	}

	/** The key of the include intercept check box of the dialog. */
	public static String getInterceptKey(BaseProcedureDialog dialog)
	{
		return getKeys(dialog)[1];
	}

	private static String[] getKeys(Object dialog)
	{
		// Any dialog that is not a UnivariateDlg, null included, gets the Multivariate texts.
		return dialog instanceof UnivariateDlg ? UNIVARIATE_KEYS : MULTIVARIATE_KEYS;
	}

	/**
	 * Puts the sums of squares type and the intercept check box below the model's terms.
	 */
	protected void initSubDialog(JPanel aPanel, JPanel aMdlSpecPanel)
	{
		String[] keys = getKeys(mParentDlg);
		String ssKey = keys[0];
		String interceptKey = keys[1];

		JPanel optionsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 10, 0));
		JLabel ssLabel = DialogUtil.createLabel(this, ssKey);
		mSumOfSquaresCombo = new JComboBox<String>();
		// Starts at 2 because the first two keys are the label and the check box, not combo items.
		for (int i = 2; i < keys.length; i++)
		{
			mSumOfSquaresCombo.addItem(getResString(keys[i]));
		}
		// The default is selected before the action is attached, so it does not go through
		// ComboboxAction.
		mSumOfSquaresCombo.setSelectedIndex(TYPE_THREE_INDEX);
		mSumOfSquaresCombo.setAction(new ComboboxAction(this, ssKey));
		ssLabel.setLabelFor(mSumOfSquaresCombo);
		optionsPanel.add(ssLabel);
		optionsPanel.add(mSumOfSquaresCombo);

		mInterceptCheck = new JCheckBox(new ToggleButtonAction(this, interceptKey));
		mInterceptCheck.setSelected(true);
		optionsPanel.add(mInterceptCheck);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		// Row 2 of the subdialog's grid, under the model's terms.
		DialogUtil.addUsingGBL(aPanel, optionsPanel, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, new Insets(5, 0, 0, 0));
	}
}
