package com.qualara.java_client.ui.dialogs.adv_stats;

import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle;
import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The general linear model's Univariate dialog: one dependent variable, fixed and random factors,
 * covariates and a WLS weight; its Model subdialog gives the design (full factorial unless the
 * user builds terms), the type of the sums of squares and the intercept. OK and Paste need a
 * dependent variable and a factor or covariate. It sends the UNIANOVA command.
 */
public class UnivariateDlg extends BaseProcedureDialog implements ListDataListener
{
	private static final long serialVersionUID = 1L;

	static final String FULL_FACTORIAL_KEY = "IDS_UNIVARIATE_FULL_FACTORIAL";

	private SrcVariableList mSrcVarList;
	private TargetVariableList mDepVarList;
	private TargetVariableList mFixedFactorList;
	private TargetVariableList mRandomFactorList;
	private TargetVariableList mCovarList;
	private TargetVariableList mWeightList;

	public UnivariateDlg(JFrame parent)
	{
		super(parent, false, AdvStatsResBundle.getDefaultResourceBundleName(), AdvStatsResBundle.getImageFolder());
		setTitle(getResString("IDS_UNIVARIATE"));
		setLocationRelativeTo(getParent());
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

		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		mSrcVarList.loadFromActiveDataset();
		mDepVarList = newTargetList(TargetVariableList.TargetListType.single_item, "IDS_DEPENDENT_VARIABLE", true);
		mFixedFactorList = newTargetList(TargetVariableList.TargetListType.normal, "IDS_FIXED_FACTOR", false);
		mRandomFactorList = newTargetList(TargetVariableList.TargetListType.normal, "IDS_RANDOM_FACTOR", false);
		mCovarList = newTargetList(TargetVariableList.TargetListType.normal, "IDS_UNIVARIATE_COVARIATE", true);
		mWeightList = newTargetList(TargetVariableList.TargetListType.single_item, "IDS_WLSWEIGHT", true);

		JPanel p = getViewPanel();
		GridBagConstraints gbc = new GridBagConstraints();
		JScrollPane srcPane = new JScrollPane(mSrcVarList);
		srcPane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth() + 20, mSrcVarList.getFixedCellHeight() * 12));
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		DialogUtil.addUsingGBL(p, srcPane, gbc, 0, 0, 1, 10, GridBagConstraints.FIRST_LINE_START, null);

		addTargetList(p, mDepVarList, "IDS_DEPENDENT_VARIABLE", 0, 1);
		addTargetList(p, mFixedFactorList, "IDS_FIXED_FACTOR", 2, 3);
		addTargetList(p, mRandomFactorList, "IDS_RANDOM_FACTOR", 4, 3);
		addTargetList(p, mCovarList, "IDS_UNIVARIATE_COVARIATE", 6, 3);
		addTargetList(p, mWeightList, "IDS_WLSWEIGHT", 8, 1);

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
				runSubDialog(new GLMModelDlg(UnivariateDlg.this, getResString("IDS_UNIVARIATE_MODEL_TITLE"), factors,
					mCovarList.getModel(), mRandomFactorList.getModel(), FULL_FACTORIAL_KEY));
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
		mRandomFactorList.getModel().removeAll();
		mCovarList.getModel().removeAll();
		mWeightList.getModel().removeAll();
		mSrcVarList.setSelectedIndex(0);
	}

	/**
	 * UNIANOVA dependent BY factors RANDOM=factors WITH covariates, then the weight, the type of
	 * the sums of squares, the intercept and the design.
	 */
	public String generateSyntax()
	{
		DialogDataModel settings = getDialogDataModel();
		StringBuffer syntax = SyntaxUtil.startSyntax();
		syntax.append(SyntaxUtil.getMainCommand("UNIANOVA"));
		syntax.append(SyntaxUtil.getMainCommandParamters(mDepVarList.getVariablesStringList()));
		if (mFixedFactorList.getModel().getSize() > 0)
		{
			syntax.append(" BY ").append(mFixedFactorList.getVariablesStringList());
		}
		if (mRandomFactorList.getModel().getSize() > 0)
		{
			syntax.append(" RANDOM=").append(mRandomFactorList.getVariablesStringList());
		}
		if (mCovarList.getModel().getSize() > 0)
		{
			syntax.append(" WITH ").append(mCovarList.getVariablesStringList());
		}
		if (mWeightList.getModel().getSize() > 0)
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/REGWGT=")).append(mWeightList.getVariablesStringList());
		}
		appendModelSyntax(syntax, settings, this, factorNames(mFixedFactorList, mRandomFactorList), factorNames(mCovarList));
		syntax.append(SyntaxUtil.terminateSyntax());
		return syntax.toString();
	}

	public static List<String> factorNames(VariableList... lists)
	{
		List<String> names = new ArrayList<String>();
		for (VariableList list : lists)
		{
			for (int i = 0; i < list.getModel().getSize(); i++)
			{
				names.add(list.getModel().getElementAt(i).getName());
			}
		}
		return names;
	}

	/**
	 * The /METHOD, /INTERCEPT, /CRITERIA and /DESIGN subcommands of the general linear model
	 * dialogs from the Model subdialog's settings: the terms the user built, or the full factorial
	 * of the factors (every combination of them, main effects first) after the covariates.
	 */
	public static void appendModelSyntax(StringBuffer syntax, DialogDataModel settings, BaseProcedureDialog dialog,
		List<String> factors, List<String> covariates)
	{
		Integer ssType = settings.getInteger(GLMModelDlg.getSumOfSquaresKey(dialog));
		int type = (ssType != null ? ssType.intValue() : GLMModelDlg.TYPE_THREE_INDEX) + 1;
		Boolean intercept = settings.getBoolean(GLMModelDlg.getInterceptKey(dialog));
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/METHOD=SSTYPE(")).append(type).append(")");
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/INTERCEPT="))
			.append(intercept == null || intercept.booleanValue() ? "INCLUDE" : "EXCLUDE");
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/CRITERIA=ALPHA(.05)"));

		List<String> design = new ArrayList<String>();
		Boolean fullFactorial = settings.getBoolean(dialog instanceof UnivariateDlg ? FULL_FACTORIAL_KEY : "IDS_MULTIVARIATE_FULL_FACTORIAL");
		Object[] terms = settings.getArray(AbstractModelSubDialog.MODEL_TERMS_KEY);
		if (fullFactorial == null || fullFactorial.booleanValue() || terms == null)
		{
			design.addAll(covariates);
			for (int size = 1; size <= factors.size(); size++)
			{
				addCombinations(design, factors, size, 0, "");
			}
		}
		else
		{
			for (Object term : terms)
			{
				design.add(term.toString());
			}
		}
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/DESIGN="));
		for (int i = 0; i < design.size(); i++)
		{
			syntax.append(i > 0 ? " " : "").append(design.get(i));
		}
	}

	private static void addCombinations(List<String> design, List<String> factors, int size, int from, String prefix)
	{
		for (int i = from; i < factors.size(); i++)
		{
			String term = prefix.length() == 0 ? factors.get(i) : prefix + "*" + factors.get(i);
			if (size == 1)
			{
				design.add(term);
			}
			else
			{
				addCombinations(design, factors, size - 1, i + 1, term);
			}
		}
	}

	private void updateOkPaste()
	{
		enableOkPaste(mDepVarList.getModel().getSize() > 0
			&& (mFixedFactorList.getModel().getSize() > 0 || mRandomFactorList.getModel().getSize() > 0
				|| mCovarList.getModel().getSize() > 0));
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
