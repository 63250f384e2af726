/*
 * Dialog for a one-sample Poisson Bayesian analysis. Each chosen source variable becomes a table
 * row holding null and alternative prior shape and scale as text. addToDataTable restores a
 * variable's earlier prior text from mVariableDataVector or falls back to defaults.
 * getDATASyntaxSubsets turns the rows into /DATA subcommands, writing the prior parameters only
 * while the table is enabled. onBayesianAnalysisRadios enables the table for the Bayes factor and
 * both options. The inner table's validateTable rejects empty or zero prior cells.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class OneSamplePoBayesianStatsDlg extends OneSampleBayesianBaseDlg
{
	/**
	 * Indices into each row vector; index 0 holds the ISpssVariable, and these four hold the prior
	 * strings in table column order.
	 */
	private static final int COLUMN_NP_SHAPE	= 1;
	private static final int COLUMN_NP_SCALE	= 2;
	private static final int COLUMN_ALT_SHAPE	= 3;
	private static final int COLUMN_ALT_SCALE	= 4;

	
	public OneSamplePoBayesianStatsDlg(JFrame parent)
	{
		super(parent);

		setTitle(getResString("IDS_BAYESIAN_ONE_SAMPLE_POISSON"));
	}


	@Override
	public String getIActionKey()
	{
		return "analyze_bayesian_one_sample_po";
	}


	@Override
	public String getDialogHelpID()
	{
		return "idh_bayesian_onesample_poisson";
	}
	
	
	@Override
	protected int getMiddlePanelRightGap()
	{
		return 50;
	}
	
	@Override 
	protected void initVars()
	{
		super.initVars();
		
		// Adds one more filter on top of those set up by the base class, so only variables passing
		// it appear in the source list.
		mSrcVarList.addVarFilter(new SpssVarFilter(8, false));
	}
	
	/**
	 * Custom data table panel holding the null and alternative prior shape/scale values per variable
	 */
	@Override
	protected JPanel createDataTablePanel()
	{
		JPanel panel = new JPanel(new BorderLayout());
		String[] colNames = new String[] { getResString("IDS_VARIABLE_COLUMN"),
										   getResString("IDS_NULL_PRIOR_SHAPE"),
										   getResString("IDS_NULL_PRIOR_SCALE"),
										   getResString("IDS_ALT_PRIOR_SHAPE"),
										   getResString("IDS_ALT_PRIOR_SCALE") };
		DefaultTableModel tableModel = new DefaultTableModel(colNames, 0) 
			{
				@Override
				public Class<?> getColumnClass(int columnNum)
				{
					// The column class comes from the first row's value, so column 0 reports the
					// variable object's class and the prior columns report String.
					return getValueAt(0, columnNum).getClass();
				}
			};
		
		JLabel dataPanelLabel = DialogUtil.createLabel(this, "IDS_BAYES_PO_DATA_GROUP_LABEL");
		
		mDataTable = new BayesFactorTable(tableModel);

		mDataTableScrollPane = new JScrollPane(mDataTable);
		mDataTableScrollPane.setPreferredSize(new Dimension(500, 100)); 			
		dataPanelLabel.setLabelFor(mDataTable);
		
		panel.add(dataPanelLabel,		BorderLayout.NORTH);
		panel.add(mDataTableScrollPane,	BorderLayout.CENTER);
		return panel;
	}

	
	@Override
	protected void addToDataTable(Object valueObj) 
	{
		//Check if we have data bag info for this variable, so we keep the user's earlier prior input
		BayesFactorVariableDataBag dataBag = null;
		
		if (mVariableDataVector != null)
		{
			for (int iDataVar = 0; iDataVar < mVariableDataVector.size(); iDataVar++)
			{
				// Each stored entry is a row vector laid out like the table; a match on variable
				// name reuses that row's four prior strings.
				Vector<?> varInfo = (Vector<?>) mVariableDataVector.get(iDataVar);
				for (int iVar = 0; iVar < varInfo.size(); iVar++)
				{
						ISpssVariable spssVar = (ISpssVariable)varInfo.get(0);
						if (spssVar.getName().equals(((ISpssVariable) valueObj).getName()))
						{
							String npShape = (String) varInfo.get(COLUMN_NP_SHAPE);
							String npScale = (String) varInfo.get(COLUMN_NP_SCALE);
							String altShape = (String) varInfo.get(COLUMN_ALT_SHAPE);
							String altScale = (String) varInfo.get(COLUMN_ALT_SCALE);
							dataBag = new BayesFactorVariableDataBag(spssVar, npShape, npScale, altShape, altScale);
							break;
						}
				}
				if (dataBag != null) break;
				
			}
			
		}
		if (dataBag == null) 
		{
			// Default row: null prior shape and scale are "2". The three-argument constructor
			// leaves the alternative values as empty strings, so validateTable rejects the row
			// until those cells are filled.
			dataBag = new BayesFactorVariableDataBag(valueObj, "2", "2");
		}

		Object[] rowData = new Object[] { valueObj,
										  dataBag.npShapeValue, dataBag.npScaleValue, dataBag.altShapeValue, dataBag.altScaleValue};

		DefaultTableModel tableModel = (DefaultTableModel)mDataTable.getModel();
		tableModel.addRow(rowData);
		// Selects the row just appended, which is always the last one.
		mDataTable.setRowSelectionInterval(tableModel.getRowCount() - 1, tableModel.getRowCount() - 1);
	}


	@Override
	protected void onBayesianAnalysisRadios(Object button)
	{
		if (button == mDistributionRadio || button == mBayesFactorRadio || button == mUseBothRadio)
		{	
			// Prior columns are only editable when Bayes factors are requested.
			// getDATASyntaxSubsets reads this same enabled flag to decide whether to write the
			// prior parameters.
			mDataTable.setEnabled(mBayesFactorRadio.isSelected() || mUseBothRadio.isSelected());
			super.onBayesianAnalysisRadios(button);
		}
	}
	
	
	@Override
	protected void onCriteriaButton()
	{
		// The criteria sub-dialog is told whether only posterior distribution output was chosen.
		runSubDialog(new CommonCriteriaSubDlg(this, getResString("IDS_CRITERIA_SUBDLG_TITLE"),
											  mDistributionRadio.isSelected()));
	}


	@Override
	protected void onPriorsButton()
	{
		runSubDialog(new BPPriorsSubDlg(this, getResString("IDS_BP_PRIORS_SUBDLG_TITLE")));
	}


	//based on the table data this builds the /DATA subcommands for the full analysis
	@Override
	protected String getTotalDataSyntax(DialogDataModel dataModel)
	{
		StringBuffer dataSyntax = new StringBuffer();
		// The table model's data vector holds one Vector per row, in the layout given by the
		// COLUMN_ constants.
		dataSyntax.append(getDATASyntaxSubsets(((DefaultTableModel)mDataTable.getModel()).getDataVector()));
		
		return dataSyntax.toString();
	}
	
	
	//rows with identical prior values are grouped into one /DATA subcommand
	@Override
	protected String getDATASyntaxSubsets(Vector valueVector)
	{
		HashMap<String, ArrayList> subsetLists = new HashMap<String, ArrayList>();
		
		for (int iRow = 0; iRow < valueVector.size(); iRow++)
		{
			String npShape = (String) ((Vector)valueVector.get(iRow)).get(COLUMN_NP_SHAPE);
			String npScale = (String) ((Vector)valueVector.get(iRow)).get(COLUMN_NP_SCALE);
			String altShape = (String) ((Vector)valueVector.get(iRow)).get(COLUMN_ALT_SHAPE);
			String altScale = (String) ((Vector)valueVector.get(iRow)).get(COLUMN_ALT_SCALE);
			
			// Builds a grouping key such as "2 2;1 3" (null shape 2 and scale 2, alternative shape
			// 1 and scale 3). Rows whose text matches exactly share one key, so "2" and "2.0" form
			// separate groups.
			String nullPrior = npShape + " " + npScale;
			String altPrior = altShape + " " + altScale;
			String dataSubset = nullPrior + ";" + altPrior;
			
			// The map collects, for each key, the row indices in ascending order.
			ArrayList<Integer> subsetRows = subsetLists.get(dataSubset);
			
			if (subsetRows == null)
			{
				subsetRows = new ArrayList<Integer>();
				subsetRows.add(iRow);
				subsetLists.put(dataSubset, subsetRows);
			}
			else
				subsetRows.add(iRow);
		}
		
		StringBuffer returnString = new StringBuffer();
		
		// HashMap iteration order is unspecified, so the /DATA subcommands may not follow the
		// table's row order.
		for (Map.Entry subsets : subsetLists.entrySet())
		{
				String dataKey = (String) subsets.getKey();
				ArrayList<Integer> subsetRowList = (ArrayList<Integer>) subsets.getValue();
				
				returnString.append("\n");
				returnString.append(SyntaxUtil.getSubCommand("/DATA"));
				returnString.append(" VARIABLES=");
				String varNames = "";
				for (Integer subsetVarNum : subsetRowList)
				{
					ISpssVariable subsetVar = (ISpssVariable)((Vector) valueVector.get(subsetVarNum)).get(0);
					// Each name is prefixed by a space, so two rows with key "2 2;1 3" give "
					// VARIABLES= a b NULLPRIORPARAM=2 2 ALTERPRIORPARAM=1 3".
					varNames += " " + subsetVar.getName();	
				}
				returnString.append(varNames);
				
				if (mDataTable.isEnabled())
				{
					// Splitting the key at ";" recovers the "shape scale" pairs: priors[0] is the
					// null prior and priors[1] is the alternative prior.
					String priors[] = dataKey.split(";");
					returnString.append(" NULLPRIORPARAM=" + priors[0]);
					returnString.append(" ALTERPRIORPARAM=" + priors[1]);
				}
		}
		return returnString.toString();
		
	}
	
	//table for the prior parameter values, with its own validation
	class BayesFactorTable extends BaseTable
	{
		BayesFactorTable(TableModel model)
		{
			super(model);
			setupColumns();
		}
		
		@Override
		public boolean isCellEditable(int row, int columnNum)
		{
			// Column 0 shows the variable and stays read-only; every prior column can be edited.
			return columnNum > 0;
		}
		
		@Override
		protected boolean validateTable(boolean ignore)
		{	
			boolean goodTable = true;
			DefaultTableModel tableModel = (DefaultTableModel) this.getModel();
			int iRow = 0;
			String errMsg = null;
			while (iRow < tableModel.getRowCount())
			{	
				int iCol;
				// Scans the four prior columns of the row and stops at the first empty or zero
				// cell. iCol keeps that column for the warning.
				for (iCol = 1; iCol <= 4; iCol++)
				{
					String deviation = (String) tableModel.getValueAt(iRow, iCol);
					if (deviation.length() == 0 || Double.parseDouble(deviation) == 0)
					{
						// The message pattern is filled with the value 0.
						errMsg = MessageFormat.format(getResString("ERR_PO_MSG_VALUE_WARNING"), Integer.valueOf(0));
					}
					if (errMsg != null)
						break;
				}
				if (errMsg != null)
				{
					// value missing or zero
					if (!ignore)
						onDisplayWarning(errMsg, iRow, iCol);

					goodTable = false;
					break;
				}
				iRow++;
			}	
			//the null prior shape and scale must not have exactly one of them 0
			if(goodTable)
			{
				for (iRow = 0; iRow < tableModel.getRowCount(); iRow++)
				{
					String npShapeText = (String) tableModel.getValueAt(iRow, 1);
					String npScaleText = (String) tableModel.getValueAt(iRow, 2);
					double npShape = Double.parseDouble(npShapeText);
					double npScale = Double.parseDouble(npScaleText);
					
					// A row is flagged only when exactly one of the null prior shape and scale is
					// zero; a row with both zero or both non-zero is skipped.
					if (!((npShape == 0 || npScale == 0) && (npShape != npScale))) continue;
					
					int iCol = npShape == 0 ? 2 : 1;
					if (!ignore)
						onDisplayWarning(getResString("ERR_BI_PO_MSG_NP_ZERO_VALUE_WARNING"), iRow, iCol);
					goodTable = false;
					break;
				}
				
			}

			return goodTable;				
		}
		
		private void setupColumns()
		{

			// The variable column gets a label renderer and a minimum width of 60.
			TableColumn column = columnModel.getColumn(0);
			column.setCellRenderer(new VarLabelRenderer());
			column.setPreferredWidth(60);
			column.setMinWidth(60);

			ValueRenderer valueRenderer = new ValueRenderer();

			// The null prior columns are narrower (preferred width 40) than the alternative prior
			// columns below (60). All four prior columns share one renderer and get their own
			// float editor.
			for (int iCol = 1; iCol <= 2; iCol++)
			{	
				column = columnModel.getColumn(iCol);
				column.setCellRenderer(valueRenderer);
				column.setPreferredWidth(40);
				column.setMinWidth(20);
				column.setCellEditor(new FloatValueCellEditor(0, Double.NaN, false));
			}
			for (int iCol = 3; iCol <= 4; iCol++)
			{	
				column = columnModel.getColumn(iCol);
				column.setCellRenderer(valueRenderer);
				column.setPreferredWidth(60);
				column.setMinWidth(20);
				column.setCellEditor(new FloatValueCellEditor(0, Double.NaN, false));
			}

		}

	}
	/**
	 * Inner class for holding the prior values of an added variable
	 */
	class BayesFactorVariableDataBag extends VariableDataBag
	{		
		/**
		 * These default to empty strings, so a bag built with only null prior values carries empty
		 * alternative values into the table row.
		 */
		String npShapeValue = "";
		String npScaleValue = "";
		String altShapeValue = "";
		String altScaleValue = "";

		BayesFactorVariableDataBag(Object data, String npShape, String npScale)
		{
			super(data);
			npShapeValue = npShape;
			npScaleValue = npScale;
		}
		
		BayesFactorVariableDataBag(Object data, String npShape, String npScale, String altShape, String altScale)
		{
			super(data);
			npShapeValue = npShape;
			npScaleValue = npScale;
			altShapeValue = altShape;
			altScaleValue = altScale;
		}
	}
}
