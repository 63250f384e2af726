/*
 * Collects the quantile regression criteria and checks the typed values before the subdialog is
 * left. The constructor seeds the quantile list with 0.5 in the SPSS locale's decimal form, then
 * builds five titled panels into the view panel. Quantiles enter the list only through
 * addQuantile, and the numeric fields are checked in continuePressed. Both rely on isBetween,
 * which parses with the same locale that localize uses for the defaults, so defaults and typed
 * values are read the same way.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.controls.SerializableList;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The Criteria subdialog of quantile regression: the quantiles to estimate (a list the user adds
 * values between 0 and 1 to; 0.5 by default, and never empty), the estimation method (automatic,
 * simplex or interior point), the post-estimation settings (errors assumed IID, Bofinger or
 * Hall-Sheather bandwidth), the numeric settings (tolerance, convergence, maximum iterations),
 * the confidence level and the handling of user-missing values of factors. The main dialog
 * writes them as /CRITERIA and /MISSING.
 */
public class CriteriaSubDlg extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	static final String QUANTILE_LIST_KEY = "LIST_ACTION";

	/**
	 * The list view and the model it shows are joined in the constructor. The add and remove
	 * actions change only mQuantiles, and the view reflects it.
	 */
	private final SerializableList mQuantileList = new SerializableList(QUANTILE_LIST_KEY);
	private final DefaultListModel<Object> mQuantiles = new DefaultListModel<Object>();
	private JTextField mQuantileField;
	private JTextField mToleranceField;
	private JTextField mConvergenceField;
	private JTextField mMaxIterField;
	private JTextField mConfidenceField;

	public CriteriaSubDlg(QuantileRegressionDlg dlg, String title)
	{
		super(dlg, title, true);
		mQuantileList.setModel(mQuantiles);
		// Localized so the default is stored in the same text form a user would type, since the
		// duplicate check in addQuantile compares plain strings. Under a locale with a comma
		// separator it becomes "0,5".
		mQuantiles.addElement(localize("0.5"));

		JPanel p = getViewPanel();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(p, createQuantilePanel(), gbc, 0, 0, 1, 2, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 5));
		DialogUtil.addUsingGBL(p, createMethodPanel(), gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		DialogUtil.addUsingGBL(p, createPostEstimationPanel(), gbc, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		DialogUtil.addUsingGBL(p, createNumericPanel(), gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 5));
		DialogUtil.addUsingGBL(p, createMissingPanel(), gbc, 1, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
		// pack runs after every panel is added, so the window takes their preferred sizes before
		// it is centred on the parent.
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_quantile_criteria";
	}

	private static String localize(String number)
	{
		// The separator comes from the SPSS locale rather than the JVM default, matching the
		// NumberFormat that isBetween parses with.
		char dp = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale()).getDecimalSeparator();
		// Every '.' is replaced, so callers pass plain decimals with no grouping; for example,
		// "0.000001" becomes "0,000001" where the separator is a comma.
		return number.replace('.', dp);
	}

	private JPanel createQuantilePanel()
	{
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_CRITERIA_QUANTILES");
		mQuantileField = new JTextField(8);
		JButton add = new JButton(getResString("IDS_QUANTILE_CRITERIA_ADD"));
		add.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				addQuantile();
			}
		});
		JButton remove = new JButton(getResString("IDS_QUANTILE_CRITERIA_REMOVE"));
		remove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// JList gives the indices in ascending order, so the loop walks them from the last
				// one to keep the lower indices valid as rows go. With four rows all selected,
				// rows 3, 2 and 1 are removed and row 0 stays.
				int[] selected = mQuantileList.getSelectedIndices();
				// the list keeps at least one quantile
				for (int i = selected.length - 1; i >= 0 && mQuantiles.getSize() > 1; i--)
				{
					mQuantiles.remove(selected[i]);
				}
			}
		});
		JScrollPane pane = new JScrollPane(mQuantileList);
		// Six rows show at once; further quantiles scroll.
		mQuantileList.setVisibleRowCount(6);
		addRow(panel, 0, mQuantileField, add);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(panel, pane, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(3, 0, 0, 5));
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(panel, remove, gbc, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(3, 0, 0, 0));
		return panel;
	}

	/**
	 * Adds the value typed to the quantiles: a number strictly between 0 and 1 not listed yet.
	 */
	void addQuantile()
	{
		// Trimmed so surrounding spaces don't fail the full-length parse check in isBetween.
		String text = mQuantileField.getText().trim();
		// The bounds are exclusive: 0 and 1 themselves are rejected and 0.25 passes. "0.5x" fails
		// because parsing stops before the x.
		if (!isBetween(text, 0, 1))
		{
			SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_QUANTILE_CRITERIA_QUANTILE_RANGE"),
				VersionInfo.getAppVersionString());
			// Focus returns to the field, and its text is kept so the user can correct it; the
			// field is cleared only after a value is accepted.
			mQuantileField.requestFocusInWindow();
			return;
		}
		// The check compares the trimmed text with the listed entries. A value already present is
		// not added again, but the field is still cleared.
		if (!mQuantiles.contains(text))
		{
			mQuantiles.addElement(text);
		}
		mQuantileField.setText("");
	}

	private JPanel createMethodPanel()
	{
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_CRITERIA_ESTIMATION_METHOD");
		JRadioButton auto = new JRadioButton(new ToggleButtonAction(this, "IDS_ESTIMATION_AUTO_RADIO"));
		JRadioButton simplex = new JRadioButton(new ToggleButtonAction(this, "IDS_ESTIMATION_SIMPLEX_RADIO"));
		JRadioButton interior = new JRadioButton(new ToggleButtonAction(this, "IDS_ESTIMATION_INTERIOR_POINT_RADIO"));
		DialogUtil.groupButtons(auto, simplex, interior);
		// Automatic is the default method.
		auto.setSelected(true);
		addRow(panel, 0, auto, null);
		addRow(panel, 1, simplex, null);
		addRow(panel, 2, interior, null);
		return panel;
	}

	private JPanel createPostEstimationPanel()
	{
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_CRITERIA_POSTESTIMATION");
		JCheckBox iid = new JCheckBox(new ToggleButtonAction(this, "IDS_POSTESTIMATION_IID"));
		iid.setSelected(true);
		JRadioButton bofinger = new JRadioButton(new ToggleButtonAction(this, "IDS_POSTESTIMATION_BOFINGER_RADIO"));
		JRadioButton hallSheather = new JRadioButton(new ToggleButtonAction(this, "IDS_POSTESTIMATION_HALL_SHEATHER_RADIO"));
		DialogUtil.groupButtons(bofinger, hallSheather);
		bofinger.setSelected(true);
		addRow(panel, 0, iid, null);
		addRow(panel, 1, bofinger, null);
		addRow(panel, 2, hallSheather, null);
		return panel;
	}

	private JPanel createNumericPanel()
	{
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_CRITERIA_NUMERIC_METHOD");
		// Defaults are localized so they pass isBetween under the same locale. The iteration
		// default has no separator and is used as it is.
		mToleranceField = DialogUtil.createTextField(this, "IDS_NUMERIC_METHOD_TOLERANCE", localize("0.000000000001"));
		mConvergenceField = DialogUtil.createTextField(this, "IDS_NUMERIC_METHOD_CONVERGENCE", localize("0.000001"));
		mMaxIterField = DialogUtil.createTextField(this, "IDS_NUMERIC_METHOD_MAXITERATION", "2000");
		addRow(panel, 0, DialogUtil.createLabel(this, "IDS_NUMERIC_METHOD_TOLERANCE"), mToleranceField);
		addRow(panel, 1, DialogUtil.createLabel(this, "IDS_NUMERIC_METHOD_CONVERGENCE"), mConvergenceField);
		addRow(panel, 2, DialogUtil.createLabel(this, "IDS_NUMERIC_METHOD_MAXITERATION"), mMaxIterField);
		return panel;
	}

	private JPanel createMissingPanel()
	{
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_CRITERIA_MISSING");
		JRadioButton exclude = new JRadioButton(new ToggleButtonAction(this, "IDS_MISSING_EXCLUDE"));
		JRadioButton include = new JRadioButton(new ToggleButtonAction(this, "IDS_MISSING_INCLUDE"));
		DialogUtil.groupButtons(exclude, include);
		exclude.setSelected(true);
		// The confidence level defaults to 95 and must lie strictly between 0 and 100.
		mConfidenceField = DialogUtil.createTextField(this, "IDS_QUANTILE_CONFIDENCE_INTERVAL", "95");
		addRow(panel, 0, exclude, null);
		addRow(panel, 1, include, null);
		addRow(panel, 2, DialogUtil.createLabel(this, "IDS_QUANTILE_CONFIDENCE_INTERVAL"), mConfidenceField);
		return panel;
	}

	/**
	 * Continue needs the numeric settings given: a tolerance and a convergence above 0, whole
	 * iterations above 0 and a confidence level between 0 and 100.
	 */
	public boolean continuePressed()
	{
		// The || chain short-circuits, so only the first failing field is warned about and
		// focused, in the order tolerance, convergence, iterations, confidence.
		if (!isNumber(mToleranceField, 0, Double.MAX_VALUE) || !isNumber(mConvergenceField, 0, Double.MAX_VALUE)
			|| !isNumber(mMaxIterField, 0, Integer.MAX_VALUE) || !isNumber(mConfidenceField, 0, 100))
		{
			return false;
		}
		return true;
	}

	private boolean isNumber(JTextField field, double above, double below)
	{
		// Every field shares one warning text, whatever its range.
		if (!isBetween(field.getText().trim(), above, below))
		{
			SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_QUANTILE_CRITERIA_VALUE"),
				VersionInfo.getAppVersionString());
			field.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/** Whether text is all one number (in the SPSS locale) strictly between above and below. */
	private static boolean isBetween(String text, double above, double below)
	{
		NumberFormat format = NumberFormat.getNumberInstance(UIToolResUtil.getSPSSLocale());
		ParsePosition pos = new ParsePosition(0);
		// parse with a ParsePosition returns null instead of throwing on failure, and it moves pos
		// only past the characters it read. This lets the next line demand that the whole text was
		// consumed.
		Number value = format.parse(text, pos);
		// Empty text, no number, trailing characters, or a value on or outside either bound all
		// give false. For example, "1" with bounds 0 and 1 fails on value >= below.
		return !(text.length() == 0 || value == null || pos.getIndex() != text.length()
			|| value.doubleValue() <= above || value.doubleValue() >= below);
	}

	private static void addRow(JPanel panel, int row, JComponent first, JComponent second)
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// A lone component gets the row's spare width. With a second component, the first keeps
		// its preferred width and the second takes the rest at weight 1.
		gbc.weightx = second == null ? 1 : 0;
		DialogUtil.addUsingGBL(panel, first, gbc, 0, row, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 2, 2, 5));
		if (second != null)
		{
			gbc.weightx = 1;
			DialogUtil.addUsingGBL(panel, second, gbc, 1, row, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 0, 2, 2));
		}
	}
}
