package com.qualara.java_client.ui.dialogs.adv_stats.multivariate;

import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.adv_stats.GLMModelDlg;
import com.qualara.java_client.ui.dialogs.adv_stats.UnivariateDlg;
import com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The general linear model's Multivariate dialog: dependent variables, fixed factors, covariates
 * and a WLS weight; its Model subdialog gives the design (full factorial unless the user builds
 * terms), the type of the sums of squares and the intercept. OK and Paste need two dependent
 * variables and a factor or covariate. It sends the GLM command.
 */
public class MultivariateDlg extends BaseProcedureDialog implements ListDataListener
{
	private static final long serialVersionUID = 1L;

	static final String FULL_FACTORIAL_KEY = "IDS_MULTIVARIATE_FULL_FACTORIAL";

	private SrcVariableList mSrcVarList;
	private TargetVariableList mDepVarList;
	private TargetVariableList mFixedFactorList;
	private TargetVariableList mCovarList;
	private TargetVariableList mWeightList;

	public MultivariateDlg(JFrame parent)
	{
		super(parent, false, AdvStatsResBundle.getDefaultResourceBundleName(), AdvStatsResBundle.getImageFolder());
		setTitle(getResString("IDS_MULTIVARIATE"));
		setLocationRelativeTo(getParent());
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

		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		mSrcVarList.loadFromActiveDataset();
		mDepVarList = newTargetList(TargetVariableList.TargetListType.normal, "IDS_MULTIVARIATE_DEPENDENT_VARIABLE", true);
		mFixedFactorList = newTargetList(TargetVariableList.TargetListType.normal, "IDS_MULTIVARIATE_FIXED_FACTOR", false);
		mCovarList = newTargetList(TargetVariableList.TargetListType.normal, "IDS_MULTIVARIATE_COVARIATE", true);
		mWeightList = newTargetList(TargetVariableList.TargetListType.single_item, "IDS_MULTIVARIATE_WLSWEIGHT", true);

		JPanel p = getViewPanel();
		GridBagConstraints gbc = new GridBagConstraints();
		JScrollPane srcPane = new JScrollPane(mSrcVarList);
		srcPane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth() + 20, mSrcVarList.getFixedCellHeight() * 12));
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		DialogUtil.addUsingGBL(p, srcPane, gbc, 0, 0, 1, 10, GridBagConstraints.FIRST_LINE_START, null);

		addTargetList(p, mDepVarList, "IDS_MULTIVARIATE_DEPENDENT_VARIABLE", 0, 3);
		addTargetList(p, mFixedFactorList, "IDS_MULTIVARIATE_FIXED_FACTOR", 2, 3);
		addTargetList(p, mCovarList, "IDS_MULTIVARIATE_COVARIATE", 4, 3);
		addTargetList(p, mWeightList, "IDS_MULTIVARIATE_WLSWEIGHT", 6, 1);

		enableOkPaste(false);
		pack();
	}

	private TargetVariableList newTargetList(TargetVariableList.TargetListType type, String key, boolean numericOnly)
	{
		TargetVariableList list = new TargetVariableList(type);
		if (numericOnly)
		{
			list.addVarFilter(new SpssVarFilter(8, true, false));
		}
		list.setIdentifier(key);
		list.getModel().addListDataListener(this);
		return list;
	}

	private void addTargetList(JPanel p, TargetVariableList list, String labelKey, int row, int rows)
	{
		ArrowButton arrow = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		arrow.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		arrow.registerVariableList(list, SpssArrowButton.ButtonOrientation.left);
		JLabel label = DialogUtil.createLabel(this, labelKey);
		label.setLabelFor(list);
		JScrollPane pane = new JScrollPane(list);
		pane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth(), list.getFixedCellHeight() * rows + 4));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(p, arrow, gbc, 1, row + 1, 1, 1, GridBagConstraints.CENTER, DialogUtil.getArrowButtonInsets());
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		DialogUtil.addUsingGBL(p, label, gbc, 2, row, 1, 1, GridBagConstraints.LAST_LINE_START, DialogUtil.getStandardControlInsets());
		DialogUtil.addUsingGBL(p, pane, gbc, 2, row + 1, 1, 1, GridBagConstraints.FIRST_LINE_START, DialogUtil.getStandardControlInsets());
	}

	protected JPanel setupOptionsButtonPanel()
	{
		JPanel pnl = super.setupOptionsButtonPanel();
		ToggleButtonAction model = new ToggleButtonAction("IDS_COMMON_MODEL_BUTTON")
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				VarListModel factors = mFixedFactorList.getModel();
				runSubDialog(new GLMModelDlg(MultivariateDlg.this, getResString("IDS_MULTIVARIATE_MODEL_TITLE"), factors,
					mCovarList.getModel(), null, FULL_FACTORIAL_KEY));
			}
		};
		addOptionsPanelButton(pnl, new JButton(model));
		return pnl;
	}

	public void reset()
	{
		super.reset();
		mSrcVarList.loadFromActiveDataset();
		mDepVarList.getModel().removeAll();
		mFixedFactorList.getModel().removeAll();
		mCovarList.getModel().removeAll();
		mWeightList.getModel().removeAll();
		mSrcVarList.setSelectedIndex(0);
	}

	/**
	 * GLM dependents BY factors WITH covariates, then the weight, the type of the sums of squares,
	 * the intercept and the design.
	 */
	public String generateSyntax()
	{
		DialogDataModel settings = getDialogDataModel();
		StringBuffer syntax = SyntaxUtil.startSyntax();
		syntax.append(SyntaxUtil.getMainCommand("GLM"));
		syntax.append(SyntaxUtil.getMainCommandParamters(mDepVarList.getVariablesStringList()));
		if (mFixedFactorList.getModel().getSize() > 0)
		{
			syntax.append(" BY ").append(mFixedFactorList.getVariablesStringList());
		}
		if (mCovarList.getModel().getSize() > 0)
		{
			syntax.append(" WITH ").append(mCovarList.getVariablesStringList());
		}
		if (mWeightList.getModel().getSize() > 0)
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/REGWGT=")).append(mWeightList.getVariablesStringList());
		}
		UnivariateDlg.appendModelSyntax(syntax, settings, this, UnivariateDlg.factorNames(mFixedFactorList),
			UnivariateDlg.factorNames(mCovarList));
		syntax.append(SyntaxUtil.terminateSyntax());
		return syntax.toString();
	}

	private void updateOkPaste()
	{
		enableOkPaste(mDepVarList.getModel().getSize() > 1
			&& (mFixedFactorList.getModel().getSize() > 0 || mCovarList.getModel().getSize() > 0));
	}

	public void intervalAdded(ListDataEvent e)
	{
		updateOkPaste();
	}

	public void intervalRemoved(ListDataEvent e)
	{
		updateOkPaste();
	}

	public void contentsChanged(ListDataEvent e)
	{
		updateOkPaste();
	}
}
