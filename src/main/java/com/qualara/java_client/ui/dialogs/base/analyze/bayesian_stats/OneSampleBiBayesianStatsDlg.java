package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.ui.controls.StringTextField;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * UI dialog for executing BAYESIAN one sample binomial test.
 */
public class OneSampleBiBayesianStatsDlg extends OneSampleBayesianBaseDlg {

	private static final int COLUMN_NP_SHAPE = 1;
	private static final int COLUMN_NP_SCALE = 2;
	private static final int COLUMN_ALT_SHAPE = 3;
	private static final int COLUMN_ALT_SCALE = 4;
	private static final int COLUMN_DS_CAT = 5;
	private static final int COLUMN_VALUE = 6;

	private ArrayList<TableCellEditor> mComboEditors;
	private ArrayList<TableCellEditor> mCutpointLevelEditors;

	/**
	 * Constructs the UI dialog for Bayesian one sample binomial test.
	 * 
	 * @param parent
	 *            the parent JFrame.
	 */
	public OneSampleBiBayesianStatsDlg(JFrame parent) {
		super(parent);
		setTitle(getResString("IDS_BAYESIAN_ONE_SAMPLE_BINOMIAL")); //$NON-NLS-1$
	}

	/**
	 * Returns the IAction key used to identify this CustomDialog.
	 * 
	 * @return the action key for this class of CustomDialog.
	 */
	public String getIActionKey() {
		return "analyze_bayesian_one_sample_bi";   //$NON-NLS-1$
	}

	/**
	 * Returns the help topic id for the this dialog.
	 * 
	 * @return the dialog's help topic.
	 */
	public String getDialogHelpID() {
		return "idh_bayesian_onesample_binomial"; //$NON-NLS-1$
	}

	/**
	 * Gets the specific size for Middle Panel right gap.
	 * 
	 * @return the preferred middle panel right gap.
	 */
	protected int getMiddlePanelRightGap() {
		return 140;
	}

	/**
	 * This creates the data table panel with data labels and BayesFactor
	 * Table.
	 * The BayesFactor table is the place holder to put variables to be
	 * analyzed by BAYESIAN one sample binomial test.
	 *
	 * @return  the JPanel which contains the data label and
	 *          BayesFactor Table.
	 */
	protected JPanel createDataTablePanel() {
		JPanel panel = new JPanel(new BorderLayout());
		String[] columnNames = new String[] {
				getResString("IDS_VARIABLE_COLUMN"), //$NON-NLS-1$
				getResString("IDS_NULL_PRIOR_SHAPE"), //$NON-NLS-1$
				getResString("IDS_NULL_PRIOR_SCALE"), //$NON-NLS-1$
				getResString("IDS_ALT_PRIOR_SHAPE"), //$NON-NLS-1$
				getResString("IDS_ALT_PRIOR_SCALE"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_DEFINE_SUCCESS_CAT"), //$NON-NLS-1$
				getResString("IDS_BI_VALUE_COLUMN") }; //$NON-NLS-1$
		DefaultTableModel dataModel = new DefaultTableModel(columnNames,
				0) {
			public Class<?> getColumnClass(int columnIndex) {
				// The column class comes from the first row's value, so the first row decides the
				// renderer and editor class used for each column.
				return getValueAt(0, columnIndex).getClass();
			}
		};

		JLabel dataLabel = DialogUtil
				.createLabel(this, "IDS_BAYES_BI_DATA_GROUP_LABEL"); //$NON-NLS-1$
		mDataTable = new BayesFactorTable(dataModel);
		mDataTableScrollPane = new JScrollPane(mDataTable);
		mDataTableScrollPane.setPreferredSize(new java.awt.Dimension(600,
				100));
		dataLabel.setLabelFor(mDataTable);
		panel.add(dataLabel, BorderLayout.NORTH);
		panel.add(mDataTableScrollPane, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Initializes the ui elements. Overridden from OneSampleBayesianBaseDlg.
	 */
	protected void init() {
		super.init();
		String[] comboList1 = new String[] {
				getResString("IDS_BINOMIAL_COMBO_LAST_CATEGORY"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_COMBO_FIRST_CATEGORY"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_COMBO_MIDPOINT"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_COMBO_CUTPOINT"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_COMBO_LEVEL") }; //$NON-NLS-1$
		// Index 0 holds the full category list for numeric variables. Index 1 holds the shorter
		// list for string variables, which has no midpoint or cutpoint. getCellEditor relies on
		// this order.
		mComboEditors = new ArrayList<TableCellEditor>(2);
		JComboBox combo = createValueCombo(comboList1);
		DefaultCellEditor editor = new DefaultCellEditor(combo);
		mComboEditors.add(editor);

		String[] comboList2 = new String[] {
				getResString("IDS_BINOMIAL_COMBO_LAST_CATEGORY"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_COMBO_FIRST_CATEGORY"), //$NON-NLS-1$
				getResString("IDS_BINOMIAL_COMBO_LEVEL") }; //$NON-NLS-1$
		JComboBox combo2 = createValueCombo(comboList2);
		DefaultCellEditor editor2 = new DefaultCellEditor(combo2);
		mComboEditors.add(editor2);

		// Index 0 is a numeric editor for cutpoints and numeric levels. Index 1 is a text editor
		// for string levels. These single instances are shared by every row.
		mCutpointLevelEditors = new ArrayList<TableCellEditor>(2);
		// NaN bounds are passed for both limits, the same as the fallback value editor in
		// setupColumns.
		FloatValueCellEditor editor3 = new FloatValueCellEditor(
				Double.NaN, Double.NaN, false);
		mCutpointLevelEditors.add(editor3);
		BaseValueCellEditor editor4 = new BaseValueCellEditor(
				new StringTextField());
		mCutpointLevelEditors.add(editor4);
	}

	/**
	 * Overridden from OneSampleBayesianBaseDlg.
	 * Add binomial specific append behavior.
	 * This creates a
	 * BayesFactorVariableDataBag object with the contents of the new
	 * settings variable in the ListBox. The BayesFactorTable model (mDataTable) is then
	 * populated with a new row based on that version of a settings variable. 
	 * The prior fields are preserved from any previous values.
	 *
	 * @param obj
	 *            ISpssVariable
	 */
	protected void addToDataTable(Object obj) {
		BayesFactorVariableDataBag BayesFactorVarBag = null;
		boolean foundFlag = false;
		// Reuses the values stored for a variable with the same name, so removing a variable and
		// adding it back keeps its settings.
		if (mVariableDataVector != null) {
			for (int i = 0; i < mVariableDataVector.size(); i++) {
				Vector dataBag = (Vector) mVariableDataVector.get(i);
				if (foundFlag) {
					break;
				}
				for (int j = 0; j < dataBag.size(); j++) {
					// The variable sits at index 0 of each stored bag, and the remaining entries
					// hold the saved cell strings in table column order.
					ISpssVariable var = (ISpssVariable) dataBag.get(0);
					ISpssVariable tmpvar = (ISpssVariable) obj;
					
					if (var.getName().equals(tmpvar.getName())) {
						String np = (String) dataBag.get(1);
						String as = (String) dataBag.get(2);
						String ns = (String) dataBag.get(3);
						String asc = (String) dataBag.get(4);
						String sc = (String) dataBag.get(5);
						String val = (String) dataBag.get(6);
						BayesFactorVarBag = new BayesFactorVariableDataBag(
								var, np, as, ns, asc, sc, val);
						foundFlag = true;
						break;
					}
				}
			}
		}
		if (BayesFactorVarBag == null) {
			// A variable being added for the first time gets a null prior of "2","2". Its
			// alternative prior stays blank and its category defaults to the last category.
			BayesFactorVarBag = new BayesFactorVariableDataBag(obj, "2", //$NON-NLS-1$
					"2"); //$NON-NLS-1$
		}

		Object[] tableRowData = new Object[] { obj,
				BayesFactorVarBag.npShapeValue, BayesFactorVarBag.npScaleValue,
				BayesFactorVarBag.altShapeValue,
				BayesFactorVarBag.altScaleValue, BayesFactorVarBag.dsCategory,
				BayesFactorVarBag.value };
		DefaultTableModel dm = (DefaultTableModel) mDataTable.getModel();
		dm.addRow(tableRowData);
		// Selecting the new last row lets the combo listener and the editors act on that row.
		mDataTable.setRowSelectionInterval(dm.getRowCount() - 1, dm
				.getRowCount() - 1);
	}

	/**
	 * Identifies the selections in the <b>Criteria</b> dialog.
	 */
	protected void onCriteriaButton() {
		runSubDialog(new CommonCriteriaSubDlg(this, getResString("IDS_CRITERIA_SUBDLG_TITLE"), mDistributionRadio.isSelected()));  //$NON-NLS-1$
	}

	/**
	 * Launches and processes the <b>Priors</b> dialog.
	 */
	protected void onPriorsButton() {
		runSubDialog(new BPPriorsSubDlg(this, getResString("IDS_BP_PRIORS_SUBDLG_TITLE"))); //$NON-NLS-1$
	}

	/**
	 * Set up the DATA sub-command for binomial tests. Multiple 
	 * DATA elements may be generated, depending on whether the variables being tested
	 * are numeric or string.
	 * 
	 * @param dataModel
	 *            contains the syntax elements
	 * @return binomial test /DATA syntax subcommand
	 */
	protected String getTotalDataSyntax(DialogDataModel dataModel) {
		StringBuffer sb = new StringBuffer();
		Vector tableData = ((DefaultTableModel) mDataTable.getModel())
				.getDataVector();
		
		Vector numericData = new Vector();
		Vector stringData = new Vector();
		// When doing the table, the string variables will be tested separately
		// from numeric variables.
		for (Iterator it1 = tableData.iterator(); it1.hasNext();) 	{
			// Each row vector follows the table column order, with the ISpssVariable at index 0.
			Vector var = (Vector) it1.next();
			SPSS_Format fmt = ((ISpssVariable) var.get(0)).getFormat();
			// A variable that is neither numeric nor string goes into no /DATA.
			if (fmt.getFormatType().isNumericFormat()) {
				numericData.add(var);
			}
			else if (fmt.getFormatType().isStringFormat()) {
				stringData.add(var);
			}
		}
		// Add one /DATA for each subset that has numeric variables,
		// then one /DATA for each subset that has string variables.
		sb.append(getDATASyntaxSubsets(numericData));
		sb.append(getDATASyntaxSubsets(stringData));
		return sb.toString();
	}
	
	/**
	 * Add the /DATA elements. Each /DATA element is local to a subset
	 * of variables with the same success definition and prior parameter values.
	 * @param  tableData - the set or subset of the table data
	 * @return the /DATA element if there is some data
	 */
	protected String getDATASyntaxSubsets(Vector tableData) {
		HashMap<String,ArrayList<Integer>> dataGroups = new HashMap<String,ArrayList<Integer>>();
		boolean identifyAsInformative = mDistributionRadio.isSelected();

		for (int i = 0; i < tableData.size(); i++) {
			// Passing true keeps the cutpoint or level value, so two rows with different values
			// land in different groups.
			String success = getSuccessSyntaxStr(
					true, // use the cutpoint, etc.
					(String) ((Vector) tableData.get(i)).get(COLUMN_DS_CAT),
					(String) ((Vector) tableData.get(i)).get(COLUMN_VALUE));
			String hashKey = null;
			
			if (!identifyAsInformative) {
				// Nonuniform priors. Show the parameterizations. 
				String np_shape = (String) ((Vector) tableData.get(i)).get(COLUMN_NP_SHAPE);
				String np_scale = (String) ((Vector) tableData.get(i)).get(COLUMN_NP_SCALE);
				String a_shape = (String) ((Vector) tableData.get(i)).get(COLUMN_ALT_SHAPE);
				String a_scale = (String) ((Vector) tableData.get(i)).get(COLUMN_ALT_SCALE);
				String getHashKey1 = np_shape + ' ' + np_scale;
				String getHashKey2 = a_shape + ' ' + a_scale;
				// Rows whose key matches share one /DATA. For example "CUTPOINT(3.5);2 2;0 0"
				// places the success definition in term 0, the null prior in term 1 and the
				// alternative prior in term 2.
				hashKey = success + ';' + getHashKey1 + ';' + getHashKey2;
			} else {
				// Uniform priors; no prior parameters are included.
				hashKey = success + ';' + ';';
			}
			ArrayList<Integer> dataIndexList = (ArrayList<Integer>) dataGroups.get(hashKey);
			
			if (dataIndexList == null) {
				dataIndexList = new ArrayList<Integer>();
				dataIndexList.add(Integer.valueOf(i));
				dataGroups.put(hashKey, dataIndexList);
			} else {
				dataIndexList.add(Integer.valueOf(i));
			}
		}
		StringBuffer sb = new StringBuffer();
		
		// For each group of success definition and priors, generate one /DATA
		// with the VARIABLES belonging to that group.
		for (Iterator it1 = dataGroups.entrySet().iterator(); it1.hasNext();) {
			Map.Entry entry = (Map.Entry) it1.next();
			String hashKey = (String) entry.getKey();
			ArrayList<Integer> indexList = (ArrayList<Integer>) entry.getValue();
			
			sb.append("\n"); //$NON-NLS-1$
			sb.append(SyntaxUtil.getSubCommand("/DATA")); //$NON-NLS-1$
			sb.append(" VARIABLES="); //$NON-NLS-1$
			String varNames = ""; //$NON-NLS-1$
			
			// Add each variable that is a member of this set to the VARIABLES list
			for (Iterator it2 = indexList.iterator(); it2.hasNext();) {
				Integer tblIndex = (Integer) it2.next();
				ISpssVariable var = (ISpssVariable) ((Vector) tableData
						.get(tblIndex.intValue())).get(0);
				// Each name is preceded by a space, so the output reads "VARIABLES= a b".
				varNames += ' ' + var.getName();
			}
			sb.append(varNames);
			String[] hashterms = hashKey.split(";"); //$NON-NLS-1$
			sb.append(" SUCCESS=").append(hashterms[0]); //$NON-NLS-1$
			if (hashterms.length > 1) {
				// The prior specification has been included.
				sb.append(" NULLPRIORPARAM=").append(hashterms[1]); //$NON-NLS-1$
			}
			if (hashterms.length > 2) {
				// The prior specification has been included.
				sb.append(" ALTERPRIORPARAM=").append(hashterms[2]); //$NON-NLS-1$
			}
		}
		return sb.toString();
	}

	/**
	 * This creates the combo box used to select the value options the user
	 * wants to input for the defined success category.
	 * 
	 * @param  list - the value options for the defined success category
	 * @return the created combo box
	 */
	private JComboBox createValueCombo(String[] list) {
		JComboBox combo = new JComboBox(list);
		combo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Reads the table's current selection, so it acts on the cell being edited. It
					// clears the value cell only when the category column is edited, because a
					// cutpoint or level typed for the old category may not fit the new one.
					int sel_col = mDataTable.getSelectedColumn();
					int sel_row = mDataTable.getSelectedRow();
					if (sel_col == COLUMN_DS_CAT) {
						// COLUMN_VALUE directly follows COLUMN_DS_CAT, so sel_col + 1 is the value
						// cell.
						mDataTable.setValueAt("", //$NON-NLS-1$
								sel_row, sel_col + 1);
					}
				}
			}
		});
		return combo;
	}

	/**
	 * Translate the definition of the binomial distribution success to syntax.
	 * @param  cutpoint_relevant - whether the success definition summary would contain a
	 * cutpoint, value, etc. as opposed to just a category selection. 
	 * @param  success - the selected success category label
	 * @param  value - the specific cutpoint, level, etc. value to display
	 * @return the subcommand keyword value pair to generate
	 */
	private String getSuccessSyntaxStr(boolean cutpoint_relevant, String success, String value) {
		String successStr = null;
		if (cutpoint_relevant) {
			// Compares the localized combo labels, so the labels must match the entries built in
			// init(). A label that matches none of them leaves successStr null.
			if (success.equals(getResString("IDS_BINOMIAL_COMBO_LAST_CATEGORY"))) { //$NON-NLS-1$
				successStr = "LAST"; //$NON-NLS-1$
			} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_FIRST_CATEGORY"))) { //$NON-NLS-1$
				successStr = "FIRST"; //$NON-NLS-1$
			} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_MIDPOINT"))) { //$NON-NLS-1$
				successStr = "MIDPOINT"; //$NON-NLS-1$
			} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_CUTPOINT"))) { //$NON-NLS-1$
				successStr = "CUTPOINT"; //$NON-NLS-1$
			} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL"))) { //$NON-NLS-1$
				successStr = "LEVEL"; //$NON-NLS-1$
			}
			if (success.equals(getResString("IDS_BINOMIAL_COMBO_CUTPOINT")) //$NON-NLS-1$
					|| success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL"))) { //$NON-NLS-1$
				// Only CUTPOINT and LEVEL carry a value. For example a level of 2 gives
				// "LEVEL(2)", while the first category gives just "FIRST".
				successStr += '(' + value + ')';
			}
		}
		else {
			// Only the category selections and level apply here.
			if (success.equals(getResString("IDS_BINOMIAL_COMBO_LAST_CATEGORY"))) { //$NON-NLS-1$
				successStr = "LAST"; //$NON-NLS-1$
			} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_FIRST_CATEGORY"))) { //$NON-NLS-1$
				successStr = "FIRST"; //$NON-NLS-1$
			} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL"))) { //$NON-NLS-1$
				successStr = "LEVEL"; //$NON-NLS-1$
			}
			if (success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL"))) { //$NON-NLS-1$
				successStr += '(' + value + ')';
			}
		}
		return successStr;
	}

	/**
	 * This class is the main table that will have all the selected variables that the user
	 * wants to input for BAYESIAN one sample binomial test.
	 */
	class BayesFactorTable extends BaseTable {
		/**
		 * Creates a new BayesFactorTable with a new TableModel
		 *
		 * @param  model - the TableModel to use
		 */
		BayesFactorTable(TableModel model) {
			super(model);
			setupColumns();
		}

		/**
		 * Determines which cells are editable. Overridden from BayesianBaseDlg.
		 * The prior fields are noneditable when there are uniform priors
		 * to process. The Cutpoint/Level value field is inactive when another combo box 
		 * selection (such as midpoint) doesn't require it.
		 * 
		 * @param  row - the current row
		 * @param  column - the current column
		 * @return whether the cell is editable 
		 */
		public boolean isCellEditable(int row, int column) {
			boolean uniform_priors = mDistributionRadio.isSelected();
			// Column 0 shows the variable and can never be edited.
			if (column == 0) { // display only (variable name)
				return false;
			}
			else if (column == COLUMN_VALUE) {
				// Only make the "value" cell editable for cases in which it has
				// an application. The other combo box selections do not have
				// user-selectable values.
				String success = (String) getValueAt(row, COLUMN_DS_CAT); // Which combo box label.
				// The value cell can be edited only for cutpoint or level. For the other
				// categories it stays read-only.
				if (success.equals(getResString("IDS_BINOMIAL_COMBO_CUTPOINT")) //$NON-NLS-1$
					|| success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL"))) //$NON-NLS-1$
					return true;
				else
					return false;
			}
			else if (column == COLUMN_NP_SHAPE || column == COLUMN_NP_SCALE
					|| column == COLUMN_ALT_SHAPE || column == COLUMN_ALT_SCALE) {
				// When there are essentially uniform priors, there is no need to see
				// the parameter values or modify them.
				return !uniform_priors;
			}
			else return true;
		}

		/**
		 * Checks every row and returns false at the first bad cell; when noErrorMsg is false it
		 * also shows a warning on that cell. Blank prior cells are checked only when the prior
		 * cells are editable. Numeric checks run only after every row has passed the blank checks.
		 */
		protected boolean validateTable(boolean noErrorMsg) {
			boolean retCode = true;
			DefaultTableModel dataModel = (DefaultTableModel) getModel();
			boolean uniform_priors = mDistributionRadio.isSelected();

			outer_loop:
				for (int i = 0; i < dataModel.getRowCount(); i++) {
					String msg = null;
					// The prior parameter cells only need checking when they are editable.
					if (!uniform_priors) {
						for (int j = 1; j <= 4; j++) {
							String v = (String) dataModel.getValueAt(i, j);
							if (v.length() == 0) {
								msg = MessageFormat.format(
										getResString("ERR_BI_MSG_VALUE_WARNING"), Integer.valueOf(0)); //$NON-NLS-1$
							}
							if (msg != null) {
								if (!noErrorMsg) {
									onDisplayWarning(msg, i, j);
								}
								retCode = false;
								break outer_loop;
							}
						}
					}
					// Search for blank value for CUTPOINT or Level (nonstring variables),
					// or blank value for Level (string variables). It is not sensible to
					// consider the presence of anything in VALUE for last, first, and
					// midpoint.
			        String val = (String) dataModel.getValueAt(i, COLUMN_VALUE);
					String success = (String) dataModel.getValueAt(i, COLUMN_DS_CAT);
					
					// It shouldn't be blank if we're explicitly using a level
					// or cutpoint.
					boolean cutpoint = success.equals(getResString("IDS_BINOMIAL_COMBO_CUTPOINT")); //$NON-NLS-1$
					boolean level = success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL")); //$NON-NLS-1$
					if ((cutpoint || level) && val.length() == 0) {
						if (!noErrorMsg) {
							String msg_key = cutpoint ? "ERR_BINOMIAL_EMPTY_CUTPOINT_VALUE_WARNING" : "ERR_BINOMIAL_EMPTY_LEVEL_VALUE_WARNING"; //$NON-NLS-1$
							msg = getResString(msg_key);
							onDisplayWarning(msg, i, COLUMN_VALUE);
						}
						retCode = false;
						break outer_loop;
					}
				}
			// Some more specific checks that are only relevant when doing a prior
			// distribution study.
			if (retCode && !uniform_priors) {
				// Double.parseDouble is reached only when the first pass found no blank prior
				// cell. The cell editors on columns 1 to 4 are what limit these cells to numbers.
				for (int i = 0; i < dataModel.getRowCount(); i++) {
					String tmp1 = (String)dataModel.getValueAt(i, 1);
					String tmp2 = (String)dataModel.getValueAt(i, 2);
					String tmp3 = (String)dataModel.getValueAt(i, 3);
					String tmp4 = (String)dataModel.getValueAt(i, 4);
					double np_shape = Double.parseDouble(tmp1);
					double np_scale = Double.parseDouble(tmp2);
					double a_shape = Double.parseDouble(tmp3);
					double a_scale = Double.parseDouble(tmp4);
					// Shape and scale must be both zero or both nonzero. For example "0","0" and
					// "2","3" pass, but "0","3" fails.
					if ((np_shape == 0 || np_scale == 0) && (np_shape != np_scale)) {
						if (!noErrorMsg) {
							int tmpCol = 1;
							// Indicate the first bad value in the pair, if it isn't in the shape column.
							if (np_shape == 0) tmpCol = 2;
							String msg = getResString("ERR_BI_PO_MSG_NP_ZERO_VALUE_WARNING"); //$NON-NLS-1$
							onDisplayWarning(msg, i, tmpCol);
						}
						retCode = false;
						break;
					}
					// Same both-zero-or-both-nonzero rule as above, applied to the alternative
					// prior pair.
					if ((a_shape != 0 && a_scale != 0) || a_shape == a_scale) {
						continue;
					}
					else {
						if (!noErrorMsg) {
							int tmpCol = 3;
							// Indicate the first bad value in the pair, if it isn't in the shape column.
							if (a_shape == 0) tmpCol = 4;
							String msg = getResString("ERR_BI_PO_MSG_ALT_ZERO_VALUE_WARNING"); //$NON-NLS-1$
							onDisplayWarning(msg, i, tmpCol);
						}
						retCode = false;
						break;
					}
				}
			}
			return retCode;
		}

		/**
		 * Set the table fields to use special editors.
		 *
		 * @param  row - the current row of the table
		 * @param  column - the current column of the table
		 * @return the special editor types for the current table cell
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			int c = convertColumnIndexToModel(column);
			if (c == COLUMN_DS_CAT) {
				// String variables get the category list without midpoint and cutpoint.
				ISpssVariable var = (ISpssVariable) getValueAt(row, 0);
				SPSS_Format var_f = var.getFormat();
				if (var_f.getFormatType().isStringFormat()) {
					return (TableCellEditor) mComboEditors.get(1);
				} else {
					return (TableCellEditor) mComboEditors.get(0);
				}
			} else if (c == COLUMN_VALUE) {
				// The editor depends on the success category and the variable type.
				String success = (String) getValueAt(row, COLUMN_DS_CAT); 
				ISpssVariable var = (ISpssVariable) getValueAt(row, 0);
				SPSS_Format var_f = var.getFormat();
				FormatType f = var_f.getFormatType();
				// A cutpoint always uses the numeric editor. A level uses the numeric editor or
				// the text editor depending on the variable's format.
				if (success.equals(getResString("IDS_BINOMIAL_COMBO_CUTPOINT"))) { //$NON-NLS-1$
					return (TableCellEditor) mCutpointLevelEditors.get(0);
				} else if (success.equals(getResString("IDS_BINOMIAL_COMBO_LEVEL"))) { //$NON-NLS-1$
					if (f.isNumericFormat()) {
						return (TableCellEditor) mCutpointLevelEditors.get(0);
					}
					else { // String variables get a text editor for the level.
						return (TableCellEditor) mCutpointLevelEditors.get(1);
					}
				}
			}
			// Columns without a special editor here fall back to the editors set up in
			// setupColumns.
			return super.getCellEditor(row, column);
		}
		
		/**
		 * Creates the TableColumn objects. Add specialized BayesianTable specific
		 * column specifications to those inherited from BayesianBaseDlg.
		 */
		private void setupColumns() {
			TableColumn column = columnModel.getColumn(0);
			VarLabelRenderer labelRenderer = new VarLabelRenderer();
			column.setCellRenderer(labelRenderer);
			column.setPreferredWidth(60);
			column.setMinWidth(60);
			ValueRenderer vRenderer = new ValueRenderer();
			
			for (int i = 1; i <= 2; i++) {
				column = columnModel.getColumn(i);
				column.setCellRenderer(vRenderer);
				column.setPreferredWidth(50);
				column.setMinWidth(20);
				// The prior editors use 0 as their lower bound, which rules out negative shape and
				// scale values.
				FloatValueCellEditor fe = new FloatValueCellEditor(0., Double.NaN, true);
				column.setCellEditor(fe);
			}
			for (int i = 3; i <= 4; i++) {
				column = columnModel.getColumn(i);
				column.setCellRenderer(vRenderer);
				column.setPreferredWidth(60);
				column.setMinWidth(20);
				FloatValueCellEditor fe = new FloatValueCellEditor(0., Double.NaN, true);
				column.setCellEditor(fe);
			}
			column = columnModel.getColumn(5);
			column.setCellRenderer(vRenderer);
			column.setPreferredWidth(90);
			column.setMinWidth(20);
			column = columnModel.getColumn(6);
			column.setCellRenderer(vRenderer);
			{
				// Some kind of cell editor still is necessary for the value.
				FloatValueCellEditor fv = new FloatValueCellEditor(Double.NaN,
						Double.NaN, false);
				column.setCellEditor(fv);
			}
			column.setPreferredWidth(40);
			column.setMinWidth(20);
		}
	}

	/**
	 * This class is used to save the contents of each variable added to the
	 * main table, for potential use later, in case it is toggled out and
	 * then back in again.
	 *
	 */
	class BayesFactorVariableDataBag extends VariableDataBag {
		// Table entries.
		String npShapeValue = ""; //$NON-NLS-1$
		String npScaleValue = ""; //$NON-NLS-1$
		String altShapeValue = ""; //$NON-NLS-1$
		String altScaleValue = ""; //$NON-NLS-1$
		/**
		 * The category defaults to the last category, which needs no value.
		 */
		String dsCategory = getResString("IDS_BINOMIAL_COMBO_LAST_CATEGORY"); //$NON-NLS-1$
		String value = ""; //$NON-NLS-1$
		
		/**
		 * Creates a VariableDataBag object for testing on Binomial.
		 * This one is only used when adding a variable to the
		 * output table.
		 *
		 * @param var the ISpssVariable that this is associated with.
		 * @param npShapeValue the null prior shape value for this variable.
		 * @param npScaleValue the null prior scale value for this variable.
		 */
		BayesFactorVariableDataBag(Object var, String npShapeValue,
				String npScaleValue) {
			// Only the null prior is set here, and every other entry keeps its default.
			super(var);
			this.npShapeValue = npShapeValue;
			this.npScaleValue = npScaleValue;
		}

		/**
		 * Used when restoring previously saved values.
		 *
		 * @param obj
		 *            the ISpssVariable that this is associated with.
		 * @param np_sh
		 *            null prior shape value
		 * @param np_sc
		 *            null prior scale value
		 * @param alt_sh
		 *            alternate prior shape value
		 * @param alt_sc
		 *            alternate prior scale value
		 * @param sc
		 *            success category combo box selection
		 * @param val
		 *            success level (or cutpoint) value
		 */
		BayesFactorVariableDataBag(ISpssVariable obj, String np_sh,
				String np_sc, String alt_sh, String alt_sc, String sc,
				String val) {
			// Restores all six cell strings exactly as they were stored.
			super(obj);
			npShapeValue = np_sh;
			npScaleValue = np_sc;
			altShapeValue = alt_sh;
			altScaleValue = alt_sc;
			dsCategory = sc;
			value = val;
		}
	}
}
