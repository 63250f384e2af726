package com.qualara.java_client.ui.dialogs.adv_stats;

import com.qualara.java_client.ui.controls.TargetVariableList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The general linear model's Univariate dialog: one dependent variable, fixed and random factors,
 * covariates and a WLS weight; its Model subdialog gives the design (full factorial unless the
 * user builds terms), the type of the sums of squares and the intercept. OK and Paste need a
 * dependent variable and a factor or covariate. It sends the UNIANOVA command.
 */
public class UnivariateDlg extends GLMBaseDlg
{
	private static final long serialVersionUID = 1L;

	static final String FULL_FACTORIAL_KEY = "IDS_UNIVARIATE_FULL_FACTORIAL";

	public UnivariateDlg(JFrame parent)
	{
		super(parent, "IDS_UNIVARIATE", "UNIANOVA", "IDS_UNIVARIATE_MODEL_TITLE", FULL_FACTORIAL_KEY);
	}

	public String getIActionKey()
	{
		return "analyze_gen_linear_univariate";
	}

	public String getDialogHelpID()
	{
		return "idh_glmu";
	}

	protected void init()
	{
		super.init();

		JPanel p = addSourceList();
		// The dependent and WLS weight lists take a single variable each.
		mDepVarList = addTargetList(p, TargetVariableList.TargetListType.single_item, "IDS_DEPENDENT_VARIABLE", true, 0, 1);
		mFixedFactorList = addTargetList(p, TargetVariableList.TargetListType.normal, "IDS_FIXED_FACTOR", false, 2, 3);
		mRandomFactorList = addTargetList(p, TargetVariableList.TargetListType.normal, "IDS_RANDOM_FACTOR", false, 4, 3);
		mCovarList = addTargetList(p, TargetVariableList.TargetListType.normal, "IDS_UNIVARIATE_COVARIATE", true, 6, 3);
		mWeightList = addTargetList(p, TargetVariableList.TargetListType.single_item, "IDS_WLSWEIGHT", true, 8, 1);

		// OK and Paste stay off until updateOkPaste finds a dependent variable and a factor or
		// covariate.
		enableOkPaste(false);
		pack();
	}

	protected void updateOkPaste()
	{
		// A fixed factor, a random factor or a covariate each suffice; the WLS weight is never
		// required.
		enableOkPaste(mDepVarList.getModel().getSize() > 0
			&& (mFixedFactorList.getModel().getSize() > 0 || mRandomFactorList.getModel().getSize() > 0
				|| mCovarList.getModel().getSize() > 0));
	}
}
