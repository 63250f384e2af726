package com.qualara.java_client.ui.dialogs.adv_stats;

import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.adv_stats.multivariate.MultivariateDlg;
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
 * The base of the general linear model dialogs (Univariate, Multivariate): the source list and
 * the lists of dependent variables, fixed factors, random factors (where the dialog has them),
 * covariates and a WLS weight; the Model subdialog, Reset and the command with the model's
 * subcommands. OK and Paste follow the lists as the dialog's updateOkPaste decides.
 */
public abstract class GLMBaseDlg extends BaseProcedureDialog implements ListDataListener
{
	private static final long serialVersionUID = 1L;

	protected SrcVariableList mSrcVarList;
	protected TargetVariableList mDepVarList;
	protected TargetVariableList mFixedFactorList;
	/** The random factors; null where the dialog has none. */
	protected TargetVariableList mRandomFactorList;
	protected TargetVariableList mCovarList;
	protected TargetVariableList mWeightList;

	private final String mCommand;
	private final String mModelTitleKey;
	private final String mFullFactorialKey;

	/**
	 * @param command the command sent (UNIANOVA, GLM)
	 * @param modelTitleKey the key of the Model subdialog's title
	 * @param fullFactorialKey the key of the Model subdialog's full factorial radio button
	 */
	protected GLMBaseDlg(JFrame parent, String titleKey, String command, String modelTitleKey, String fullFactorialKey)
	{
		super(parent, false, AdvStatsResBundle.getDefaultResourceBundleName(), AdvStatsResBundle.getImageFolder());
		mCommand = command;
		mModelTitleKey = modelTitleKey;
		mFullFactorialKey = fullFactorialKey;
		setTitle(getResString(titleKey));
		setLocationRelativeTo(getParent());
	}

	/** Enables OK and Paste when the lists hold enough to run. */
	protected abstract void updateOkPaste();

	/** Makes the source list and puts it at the left of the view panel, which it returns. */
	protected JPanel addSourceList()
	{
		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		// The list is filled at once so that it shows the active data set's variables.
		mSrcVarList.loadFromActiveDataset();

		JPanel p = getViewPanel();
		GridBagConstraints gbc = new GridBagConstraints();
		JScrollPane srcPane = new JScrollPane(mSrcVarList);
		// The source list is twelve rows high and 20 pixels wider than a target list.
		srcPane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth() + 20, mSrcVarList.getFixedCellHeight() * 12));
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		DialogUtil.addUsingGBL(p, srcPane, gbc, 0, 0, 1, 10, GridBagConstraints.FIRST_LINE_START, null);
		return p;
	}

	/**
	 * Makes a target list (its identifier and label from the key) with its arrow button from the
	 * source list and its label above it, at the row of the panel, rows items high.
	 */
	protected TargetVariableList addTargetList(JPanel p, TargetVariableList.TargetListType type, String key, boolean numericOnly,
		int row, int rows)
	{
		TargetVariableList list = new TargetVariableList(type);
		if (numericOnly)
		{
			// A width of 8 with strings disallowed lets only numeric variables pass.
			list.addVarFilter(new SpssVarFilter(8, false));
		}
		list.setIdentifier(key);
		// The dialog hears every change to the list, so OK and Paste follow its contents.
		list.getModel().addListDataListener(this);

		ArrowButton arrow = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		arrow.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		// One arrow button serves both lists: right from the source list, left from this one.
		arrow.registerVariableList(list, SpssArrowButton.ButtonOrientation.left);
		JLabel label = DialogUtil.createLabel(this, key);
		label.setLabelFor(list);
		JScrollPane pane = new JScrollPane(list);
		// The pane is rows lines high plus 4 pixels; for example, 1 row with a cell height of 16
		// gives 20.
		pane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth(), list.getFixedCellHeight() * rows + 4));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		// The arrow sits in column 1 beside the list. The label goes in column 2 at row and the
		// list at row + 1, so each target takes two grid rows.
		DialogUtil.addUsingGBL(p, arrow, gbc, 1, row + 1, 1, 1, GridBagConstraints.CENTER, DialogUtil.getArrowButtonInsets());
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		DialogUtil.addUsingGBL(p, label, gbc, 2, row, 1, 1, GridBagConstraints.LAST_LINE_START, DialogUtil.getStandardControlInsets());
		DialogUtil.addUsingGBL(p, pane, gbc, 2, row + 1, 1, 1, GridBagConstraints.FIRST_LINE_START, DialogUtil.getStandardControlInsets());
		return list;
	}

	protected JPanel setupOptionsButtonPanel()
	{
		JPanel pnl = super.setupOptionsButtonPanel();
		ToggleButtonAction model = new ToggleButtonAction("IDS_COMMON_MODEL_BUTTON")
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				// The random factors are passed as null where the dialog has none.
				VarListModel factors = mFixedFactorList.getModel();
				runSubDialog(new GLMModelDlg(GLMBaseDlg.this, getResString(mModelTitleKey), factors,
					mCovarList.getModel(), mRandomFactorList != null ? mRandomFactorList.getModel() : null, mFullFactorialKey));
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
		if (mRandomFactorList != null)
		{
			mRandomFactorList.getModel().removeAll();
		}
		mCovarList.getModel().removeAll();
		mWeightList.getModel().removeAll();
		// After reloading, the first source variable is selected; with no variables, index 0
		// selects nothing.
		mSrcVarList.setSelectedIndex(0);
	}

	/**
	 * The command, the dependents BY fixed and random factors WITH covariates, then the random factors,
	 * the weight, the type of the sums of squares, the intercept and the design.
	 */
	public String generateSyntax()
	{
		DialogDataModel settings = getDialogDataModel();
		StringBuffer syntax = SyntaxUtil.startSyntax();
		syntax.append(SyntaxUtil.getMainCommand(mCommand));
		syntax.append(SyntaxUtil.getMainCommandParamters(mDepVarList.getVariablesStringList()));
		// BY is written only when there are fixed factors; otherwise the random factors open the
		// BY list.
		if (mFixedFactorList.getModel().getSize() > 0)
		{
			syntax.append(" BY ").append(mFixedFactorList.getVariablesStringList());
		}
		if (mRandomFactorList != null && mRandomFactorList.getModel().getSize() > 0)
		{
			// Random factors follow the fixed ones in the same BY list: fixed a and random r give
			// "BY a r".
			syntax.append(mFixedFactorList.getModel().getSize() > 0 ? " " : " BY ").append(mRandomFactorList.getVariablesStringList());
		}
		if (mCovarList.getModel().getSize() > 0)
		{
			syntax.append(" WITH ").append(mCovarList.getVariablesStringList());
		}
		if (mRandomFactorList != null && mRandomFactorList.getModel().getSize() > 0)
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/RANDOM=")).append(mRandomFactorList.getVariablesStringList());
		}
		if (mWeightList.getModel().getSize() > 0)
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/REGWGT=")).append(mWeightList.getVariablesStringList());
		}
		// The design's factors are the fixed ones, then the random ones, each in list order.
		List<String> factors = mRandomFactorList != null ? factorNames(mFixedFactorList, mRandomFactorList) : factorNames(mFixedFactorList);
		appendModelSyntax(syntax, settings, this, factors, factorNames(mCovarList));
		syntax.append(SyntaxUtil.terminateSyntax());
		return syntax.toString();
	}

	/** The names of the variables of the lists, in order. */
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
		// The stored index counts from 0 while SSTYPE counts from 1: index 2 gives SSTYPE(3). With
		// no setting, TYPE_THREE_INDEX + 1 is used.
		int type = (ssType != null ? ssType.intValue() : GLMModelDlg.TYPE_THREE_INDEX) + 1;
		Boolean intercept = settings.getBoolean(GLMModelDlg.getInterceptKey(dialog));
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/METHOD=SSTYPE(")).append(type).append(")");
		// A missing intercept setting means INCLUDE.
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/INTERCEPT="))
			.append(intercept == null || intercept.booleanValue() ? "INCLUDE" : "EXCLUDE");
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/CRITERIA=ALPHA(.05)"));

		List<String> design = new ArrayList<String>();
		// The key is chosen by dialog class; any dialog that is not a UnivariateDlg reads the
		// multivariate key.
		Boolean fullFactorial = settings.getBoolean(dialog instanceof UnivariateDlg ? UnivariateDlg.FULL_FACTORIAL_KEY
			: MultivariateDlg.FULL_FACTORIAL_KEY);
		Object[] terms = settings.getArray(AbstractModelSubDialog.MODEL_TERMS_KEY);
		// With no setting, full factorial chosen, or no stored terms, the design lists the
		// covariates first, then every combination of the factors.
		if (fullFactorial == null || fullFactorial.booleanValue() || terms == null)
		{
			design.addAll(covariates);
			addFullFactorial(design, factors);
		}
		else
		{
			for (Object term : terms)
			{
				// Custom terms are written as their text, in stored order.
				design.add(term.toString());
			}
		}
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/DESIGN="));
		for (int i = 0; i < design.size(); i++)
		{
			// Terms are separated by single blanks; an empty design leaves /DESIGN= with nothing
			// after it.
			syntax.append(i > 0 ? " " : "").append(design.get(i));
		}
	}

	/** Adds the full factorial of the factors: every combination of them, smaller ones first. */
	public static void addFullFactorial(List<String> design, List<String> factors)
	{
		// Sizes ascend, so main effects come before interactions: factors a and b give "a b a*b".
		for (int size = 1; size <= factors.size(); size++)
		{
			addCombinations(design, factors, size, 0, "");
		}
	}

	/** Adds every combination of size of the factors from the index from on, each after the prefix, joined by "*". */
	public static void addCombinations(List<String> design, List<String> factors, int size, int from, String prefix)
	{
		// Indexes only ascend, so each combination appears once. Factors a, b and c at size 2 give
		// a*b, a*c and b*c.
		for (int i = from; i < factors.size(); i++)
		{
			String term = prefix.length() == 0 ? factors.get(i) : prefix + "*" + factors.get(i);
			if (size == 1)
			{
				design.add(term);
			}
			else
			{
				// The next factor starts at i + 1, which keeps the factors of a term in list
				// order.
				addCombinations(design, factors, size - 1, i + 1, term);
			}
		}
	}

	/**
	 * Every change to a list rechecks OK and Paste.
	 */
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
