package com.qualara.java_client.ui.dialogs.adv_stats.multivariate;

import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.dialogs.adv_stats.GLMBaseDlg;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The general linear model's Multivariate dialog: dependent variables, fixed factors, covariates
 * and a WLS weight; its Model subdialog gives the design (full factorial unless the user builds
 * terms), the type of the sums of squares and the intercept. OK and Paste need two dependent
 * variables and a factor or covariate. It sends the GLM command.
 */
public class MultivariateDlg extends GLMBaseDlg
{
	private static final long serialVersionUID = 1L;

	public static final String FULL_FACTORIAL_KEY = "IDS_MULTIVARIATE_FULL_FACTORIAL";

	public MultivariateDlg(JFrame parent)
	{
		super(parent, "IDS_MULTIVARIATE", "GLM", "IDS_MULTIVARIATE_MODEL_TITLE", FULL_FACTORIAL_KEY);
	}

	public String getIActionKey()
	{
		return "analyze_gen_linear_multivariate";
	}

	public String getDialogHelpID()
	{
		return "idh_glmm";
	}

	protected void init()
	{
		super.init();

		JPanel p = addSourceList();
		mDepVarList = addTargetList(p, TargetVariableList.TargetListType.normal, "IDS_MULTIVARIATE_DEPENDENT_VARIABLE", true, 0, 3);
		mFixedFactorList = addTargetList(p, TargetVariableList.TargetListType.normal, "IDS_MULTIVARIATE_FIXED_FACTOR", false, 2, 3);
		mCovarList = addTargetList(p, TargetVariableList.TargetListType.normal, "IDS_MULTIVARIATE_COVARIATE", true, 4, 3);
		mWeightList = addTargetList(p, TargetVariableList.TargetListType.single_item, "IDS_MULTIVARIATE_WLSWEIGHT", true, 6, 1);

		// All lists start empty, so OK and Paste start disabled until updateOkPaste finds enough
		// variables.
		enableOkPaste(false);
		pack();
	}

	protected void updateOkPaste()
	{
		// Above 1 means at least two dependent variables. One dependent, or no factor and no
		// covariate, keeps OK and Paste disabled.
		enableOkPaste(mDepVarList.getModel().getSize() > 1
			&& (mFixedFactorList.getModel().getSize() > 0 || mCovarList.getModel().getSize() > 0));
	}
}
