/*
 * Base class for Bayesian procedure dialogs. It lays out a source variable list with an arrow
 * button on the left and a panel on the right that subclasses supply, plus a three-way analysis
 * radio group, side buttons and an optional table of per-variable values. init builds the
 * controls, lays them out, attaches listeners and applies defaults, in that order, so each step
 * finds the controls the earlier one made. saveDialogState copies the table rows into the dialog
 * data model, and loadDialogState reads them back. BaseTable.reloadTable can write those values
 * into rows whose first cell still matches, while mIsReloading keeps the model listener quiet.
 * Nested classes supply the table, cell renderers and numeric cell editors.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.ComponentsArrowButton;
import com.qualara.java_client.ui.controls.PlainTable;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.base.analyze.res.AnalyzeResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.controls.ContextEnabledTextField;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Subclasses add their behaviour by overriding the empty hooks: setFocusTraversalPolicy,
 * onDataTableChanged, onAnalysisRadio, onCriteriaButton, onPriorsButton and createRightPanel. The
 * class implements ItemListener so that the three analysis radios report selections through
 * itemStateChanged.
 */
public abstract class BayesianBaseDlg extends BaseProcedureDialog implements ItemListener {

   

    protected SrcVariableList mSrcVarList;
    protected ArrowButton mArrowButton;
    protected ComponentsArrowButton mComponentsArrowButton;

    protected JButton mCriteriaButton;
    protected JButton mPriorsButton;

    protected JRadioButton mDistributionRadio;
    protected JRadioButton mBayesFactorRadio;
    protected JRadioButton mUseBothRadio;
    /**
     * Filled in initVars so that only one of the distribution, Bayes factor and use-both radios
     * can be selected at a time.
     */
    protected SpssButtonGroup mAnalysisGroup;
    
	/**
	 * Optional table of per-variable values. It stays null unless a subclass creates it, and most
	 * methods check for null first; removeFromDataTable requires it to be set.
	 */
	protected BaseTable mDataTable;
	protected JScrollPane mDataTableScrollPane;
	/**
	 * While true, the table-model listener returns at once, so programmatic bulk updates do not
	 * reach onDataTableChanged or trigger a repaint.
	 */
	protected boolean mIsReloading = false;
	/**
	 * These keys are passed to ToggleButtonAction when the radios and side buttons are built in
	 * initVars and createSideButtonPanel.
	 */
	public static final String DISTRIBUTION_RADIO = "IDS_DISTRIBUTION";
	public static final String BAYES_FACTOR_RADIO = "IDS_BAYES_FACTOR";
    public static final String USE_BOTH_RADIO = "IDS_USE_BOTH";
    public static final String CRITERIA_BUTTON = "IDS_CRITERIA_BUTTON";
    public static final String PRIORS_BUTTON = "IDS_PRIORS_BUTTON";
    
    protected TargetVariableList mTargetVarList;

    /*
     * Copy of the data table's cell values, kept in the dialog data model
     * between openings of the dialog.
     */
    protected Vector mVariableDataVector;
    /**
     * The key under which saveDialogState stores mVariableDataVector in the dialog data model and
     * loadDialogState reads it back.
     */
    public static final String VARIABLE_DATA_VECTOR_KEY = "VariableDataKey";
    
    /**
     * Created only when createSideButtonPanel(true) is called; otherwise it stays null.
     */
    protected  JButton mBayesFactorButton;
    
    /**
     * Model column 0 holds the variable object. isCellEditable keeps it read-only, and
     * setupCellEditors gives it no editor.
     */
    public static final int COLUMN_VARIABLE = 0;


    public BayesianBaseDlg(JFrame m_parentFrame) {
        super(m_parentFrame, false, AnalyzeResBundle.
                getDefaultResourceBundleName (), AnalyzeResBundle.getImageFolder ());
    }

    /**
     * The order matters: controls must exist before setupPanel places them, listeners must be
     * attached before setDefaults changes selections, and pack runs last so it sizes the finished
     * layout.
     */
    protected void init() {
        super.init();
        JPanel viewPanel = getViewPanel ();
        initVars ();
        setupPanel (viewPanel);
       
        // Runs after setupPanel so that a table created during layout, for example in a subclass's
        // createRightPanel, also gets its model listener.
        addListeners ();

        setDefaults ();
        setFocusTraversalPolicy ();
        pack ();
    }
    
    /**
     * Empty hook; subclasses override it to set their own tab order once the layout exists.
     */
    protected void setFocusTraversalPolicy() {
    }

    /**
     * Each radio also has an action that calls onAnalysisRadio, so clicking a radio reaches both
     * onAnalysisRadio and, through itemStateChanged, onBayesianAnalysisRadios.
     */
    protected void addListeners() {
    	mDistributionRadio.addItemListener (this);
    	mBayesFactorRadio.addItemListener (this);
    	mUseBothRadio.addItemListener (this);
        if (mDataTable != null) {
	        mDataTable.getModel ().addTableModelListener (new TableModelListener() {
	            public void tableChanged(TableModelEvent e) {
                    if(mIsReloading) {
                    	return;
                    }
	                // After a whole-table change such as fireTableDataChanged in reset, row is 0
	                // and col is TableModelEvent.ALL_COLUMNS (-1), so overrides of
	                // onDataTableChanged must accept col -1.
	                int row = e.getFirstRow ();
	                int col = e.getColumn ();
	                onDataTableChanged (row, col);
                    
                    repaint ();
	            }
	        });
        } 
    }
    
    
    /**
     * Empty hook, called for every table-model change that arrives while mIsReloading is false.
     */
    protected void onDataTableChanged(int row, int col) {
    }

    protected void setDefaults() {
        mSrcVarList.loadFromActiveDataset ();
        // setSelected fires an ItemEvent, which reaches itemStateChanged if the radio was not
        // already selected, but it fires no ActionEvent. That is why onAnalysisRadio is called
        // explicitly on the next line.
        mDistributionRadio.setSelected (true);
        onAnalysisRadio();
        mSrcVarList.requestFocus ();
        mSrcVarList.setSelectedIndex (0);
        
        if (mDataTable != null) {
        	// JTable is a Container, so removeAll detaches child components such as an active
        	// editor; the model's rows are cleared separately in reset.
        	mDataTable.removeAll ();
        }
        if (mVariableDataVector != null) {
        	// Emptying the kept copy stops values from an earlier session from being applied
        	// again.
        	mVariableDataVector.clear();
        }
    }
    
    /**
     * Finds the first row whose column-0 cell matches obj and removes it from both the model and
     * the saved copy at the same index. For example, with rows a, b, c, removing b drops index 1
     * in both. Only the first match is removed, and if nothing matches both stay unchanged.
     */
    protected void removeFromDataTable(Object obj) {
        DefaultTableModel model = (DefaultTableModel)mDataTable.getModel ();
        int rowIndex = -1;
        for (int i=0; i<model.getRowCount(); i++) {
            Object value = model.getValueAt(i, 0);
            boolean b;
            if (value instanceof ISpssVariable) {
                // When the cell holds an ISpssVariable, rows are compared by name, so obj must
                // also be an ISpssVariable. Other cells are compared with obj.toString().
                b = ((ISpssVariable)value).getName().equals(((ISpssVariable)obj).getName ());
            } else {
                b = value.equals(obj.toString());
            }
            if (b) {
                model.removeRow(i);
                rowIndex = i;
                break;
            }
        }

        // saveDialogState stores a separate Vector of rows, so the matching entry has to be
        // removed here as well to keep row indexes aligned. The size check covers a copy that was
        // saved when the table had fewer rows.
        if (rowIndex > -1 && mVariableDataVector != null && rowIndex < mVariableDataVector.size()) {
            mVariableDataVector.remove(rowIndex);
        }
    }

    /**
     * Fixed gap of 150 pixels; subclasses can override it to change the spacing.
     */
    protected int getMiddlePanelRightGap() {
        return 150;
    }
    
    protected void loadDialogState() {
        // The result is null if no state was ever saved under this key.
        mVariableDataVector = (Vector)getDialogDataModel().getObject(VARIABLE_DATA_VECTOR_KEY);
        super.loadDialogState ();
        // Runs after the base state is restored so that the controls follow whichever analysis
        // radio is now selected.
        onAnalysisRadio();
    }
    
    protected void saveDialogState() {
        super.saveDialogState ();

        if (mDataTable != null) {
            // This stores a copy of the model's row list, so removing a table row takes only that
            // row out of the saved state. The row vectors themselves are shared, so later cell
            // edits change it too.
            mVariableDataVector = new Vector(((DefaultTableModel)mDataTable.getModel ()).getDataVector ());
            getDialogDataModel().putObject (VARIABLE_DATA_VECTOR_KEY, mVariableDataVector);
        }
    }

    /**
     * setDefaults reloads and reselects the source list again, so those steps run twice. The rows
     * are then cleared directly on the model's data vector.
     */
    public void reset() {
        super.reset ();

        mSrcVarList.loadFromActiveDataset ();
        mSrcVarList.setSelectedIndex (0);
        setDefaults();
        mSrcVarList.requestFocus ();

        if (mDataTable != null) {
            DefaultTableModel data = (DefaultTableModel)mDataTable.getModel ();
            Vector dataVector = data.getDataVector();
            // Removing elements straight from the data vector sends no table events, so
            // fireTableDataChanged on the next line is needed to update the view. That event then
            // reaches onDataTableChanged(0, -1) unless mIsReloading is true.
            dataVector.removeAllElements ();
            data.fireTableDataChanged ();
        }
    }

    /**
     * Stacks the three radios in column 0. Only the last one gets weights of 1.0, so any extra
     * space collects around it and the group stays in the top-left corner.
     */
    protected JPanel createAnalysisPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        
        //Bayesian Analysis        
        panel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_BAYESIAN_ANALYSIS")));;
        
        GridBagConstraints constraints = new GridBagConstraints();
        Insets insets = DialogUtil.getStandardControlInsets();

        DialogUtil.addUsingGBL (panel, mDistributionRadio,
                   constraints, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, insets); 
        
        DialogUtil.addUsingGBL (panel, mBayesFactorRadio, constraints,
                     0, 1, 1, 1, GridBagConstraints.NORTHWEST, insets);

        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        DialogUtil.addUsingGBL(panel, mUseBothRadio, constraints, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, insets);
        return panel;
    }


    /**
     * Both arrow buttons are registered with the same source list, but setupPanel places only one
     * of them, depending on the dialog subclass.
     */
    protected void initVars() {
        // eMoveOriginal is passed so that moving a variable takes the original entry out of the
        // source list.
        mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
        mSrcVarList.setIdentifier("OneSampleBaseSrcVarList");

        mArrowButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
        mComponentsArrowButton = new ComponentsArrowButton(SpssArrowButton.ButtonOrientation.right);
      	
	    mArrowButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
	    mComponentsArrowButton.registerComponents(mSrcVarList, SpssArrowButton.ButtonOrientation.right);

        // Each radio's action sends its click to onAnalysisRadio, so subclasses handle all three
        // choices in one place.
        ToggleButtonAction action = new ToggleButtonAction (this, DISTRIBUTION_RADIO) {
            public void actionPerformed(ActionEvent e) {
                onAnalysisRadio();
            }
        };
        
        mDistributionRadio = new JRadioButton(action); 
        

        action = new ToggleButtonAction (this, BAYES_FACTOR_RADIO) {
            public void actionPerformed(ActionEvent e) {
                onAnalysisRadio();
            }
        };
        
        mBayesFactorRadio = new JRadioButton(action); 
        

        action = new ToggleButtonAction (this, USE_BOTH_RADIO) {
            public void actionPerformed(ActionEvent e) {
                onAnalysisRadio();
            }
        };
        mUseBothRadio =  new JRadioButton(action);
        mAnalysisGroup = new SpssButtonGroup();
        mAnalysisGroup.add(mDistributionRadio);
        mAnalysisGroup.add(mBayesFactorRadio);
        mAnalysisGroup.add(mUseBothRadio);
        
    }

    protected void onAnalysisRadio() {
    }
    

	/**
	 * Builds a vertical BoxLayout column: Criteria, a strut, Priors, and, when the argument is
	 * true, another strut and the Bayes factor button.
	 */
	protected JPanel createSideButtonPanel(boolean containsBayesFactorButton) {
        // add buttons
		JPanel panel;
        ToggleButtonAction action = new ToggleButtonAction(this, CRITERIA_BUTTON) {
            public void actionPerformed(ActionEvent e) {
                onCriteriaButton ();
            }
        };

         mCriteriaButton = new JButton(action);
        

         action = new ToggleButtonAction(this, PRIORS_BUTTON) {
            public void actionPerformed(ActionEvent e) {
            	onPriorsButton ();
            }
        };

         mPriorsButton = new JButton(action);
        // vertical gap between the buttons
        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        // The strut height is the sum of the top and bottom button insets. For example, insets of
        // 5 and 5 give a 10-pixel gap.
        int vgap = buttonInsets.top + buttonInsets.bottom;
       
         panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(mCriteriaButton);
        panel.add(Box.createVerticalStrut(vgap));
        panel.add(mPriorsButton);
        
        if(containsBayesFactorButton){
        
        	action = new ToggleButtonAction(this, "IDS_BAYES_FACTOR_BUTTON") {
                public void actionPerformed(ActionEvent e) {
                	onBayesFactorButton();
                }
            };

        mBayesFactorButton = new JButton(action);
        
        panel.add(Box.createVerticalStrut(vgap));
        panel.add(mBayesFactorButton);
        }
        return panel;
	}
    
   
    protected void onCriteriaButton(){
    }

    protected void onPriorsButton(){
    }

    /**
     * Opens BayesFactorSubDlg with the IDS_INDEPT_FACTOR_TITLE title and tells it whether the
     * distribution radio is currently selected.
     */
    protected void onBayesFactorButton(){
    
    	new BayesFactorSubDlg(this, getResString("IDS_INDEPT_FACTOR_TITLE"), mDistributionRadio.isSelected());	
    	
    }

    /**
     * Places the source panel in grid column 0 and the subclass's right panel in column 1. Both
     * have weightx 0.5, so they share extra width equally, and weighty 1 lets both grow in height.
     */
    protected void setupPanel(JPanel panel) {
        GridBagConstraints constraints = new GridBagConstraints ();
      // Left side panel: Source variable list and arrow button

        JPanel srcVarPanel = new JPanel (new GridBagLayout ());
        Insets insets = DialogUtil.getStandardControlInsets ();
        constraints.weightx = 0.5;

        JLabel label = DialogUtil.createLabel(this, "IDS_BAYESIAN_SOURCE_LABEL");
        label.setLabelFor (mSrcVarList);
        
        DialogUtil.addUsingGBL (srcVarPanel, label, constraints, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, insets);

        JScrollPane scrollPane = new JScrollPane (mSrcVarList);
        // The list is 200 pixels wide. It is 250 pixels tall for PearsonCorreBayesianStatsDlg and
        // 400 for every other subclass.
        Dimension dimension = new Dimension (200, (this instanceof PearsonCorreBayesianStatsDlg)? 250 : 400);
        scrollPane.setPreferredSize (dimension);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weighty = 1;
        DialogUtil.addUsingGBL (srcVarPanel, scrollPane, constraints, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, null);

        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        // The clone keeps the extra 60 pixels of top inset local to this arrow button.
        insets = (Insets)DialogUtil.getArrowButtonInsets ().clone();
        insets.top += 60; // Move the arrow button down 60px.
        // RelatedSampleBayesianStatsDlg gets the components arrow button; every other subclass
        // gets the variable arrow button.
        DialogUtil.addUsingGBL (srcVarPanel, (this instanceof RelatedSampleBayesianStatsDlg)? mComponentsArrowButton : mArrowButton, 
                constraints, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, insets);
        
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 0.5;
        constraints.weighty = 1.0;
        DialogUtil.addUsingGBL (panel, srcVarPanel, constraints, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, null);
        
        // The base version returns null, so each subclass must override createRightPanel to supply
        // a real panel.
        JPanel middlePanel = createRightPanel();
        
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 0.5;
        constraints.weighty = 1.0;
        DialogUtil.addUsingGBL(panel, middlePanel, constraints, 1, 0, 1, 1, GridBagConstraints.NORTHWEST, null);
    }
    
    protected JPanel createRightPanel() {
        return null;
    }

    
   
	/**
	 * Only SELECTED events are handled. Switching radios produces one DESELECTED and one SELECTED
	 * event, so the handler runs once per switch.
	 */
	public void itemStateChanged(ItemEvent e) {
        // When the item is selected
        if (e.getStateChange() == ItemEvent.SELECTED) {
            onBayesianAnalysisRadios (e.getSource ());
        }
    }

    /**
     * Validation applies only while the table exists and is enabled. It passes false so that
     * validateTable does not beep, and it always returns true when there is no active table.
     */
    protected boolean validateDialogDataModel(boolean showErrors) {
    	if (mDataTable != null && mDataTable.isEnabled()) {
    		return mDataTable.validateTable(false);
    	}
    	return true;
    }
    
    /**
     * The base version only repaints the table so that renderers such as ValueRenderer, whose
     * enabled look depends on the table, show the new analysis choice.
     */
    protected void onBayesianAnalysisRadios(Object source){
    	if (mDataTable != null) {
    		mDataTable.repaint();
		}
    }
	
    /**
     * A table whose column 0 shows the variable and whose other columns hold numeric values edited
     * through FloatValueCellEditor.
     */
    public static class BaseTable extends PlainTable {
    	
    	/**
    	 * Per-row lists of editors, indexed [row][col], with null in column COLUMN_VARIABLE.
    	 */
    	protected ArrayList<ArrayList<TableCellEditor>> mTableCellEditors = new ArrayList<ArrayList<TableCellEditor>>();
        
        public BaseTable(TableModel dm) {
            super(dm);
            initTable ();
        }
        
        public boolean isCellEditable(int row, int col) {
            return col > 0;
        }
        
        /**
         * Appends one list per current row, so the table must already hold its rows. For example,
         * 2 rows and 3 columns give two lists of [null, editor, editor], each editor limited to
         * min and max.
         */
        protected void setupCellEditors(double min, double max, boolean bIncludeMinRange) {
            for (int row=0; row<this.getRowCount(); row++) {
            	ArrayList<TableCellEditor> list = new ArrayList<TableCellEditor>();
            	for (int col=0; col<this.getColumnCount(); col++) {
            		TableCellEditor editor = null;            
            		if(col !=COLUMN_VARIABLE){
            			editor = new BayesianBaseDlg.FloatValueCellEditor(min, max, bIncludeMinRange);
            		}
            		list.add(editor);
            	}
            	mTableCellEditors.add(list);
             }
        }

        /**
         * Copies stored values by row index, but only where the stored row's first cell equals the
         * table's current first cell. For example, a stored row [x, 0.5, 2] at index 1 fills
         * columns 1 and 2 of table row 1 only if that row still shows x. Column 0 is never
         * rewritten, and stored rows or columns beyond the table's size are skipped.
         */
        public void reloadTable(Vector tableData) {
        	if (tableData == null || tableData.size() <= 0) {
        		return;
        	}
        	if (getRowCount() == 0) {
        		return;
        	}
        	
        	Object[][] arr = to2DimArray(tableData);
        	
        	for (int i = 0; i < arr.length; i++) {
        		if (i < this.getRowCount()) {
        			Object target = this.getValueAt(i, 0);
        			for (int j = 1; j < arr[i].length; j++) {
        				if (target.equals(arr[i][0])) {
        					if (i < this.getRowCount() && j < this.getColumnCount()) {
        						this.setValueAt(arr[i][j], i, j);
        					}
        				}
        			}
        		}
        	}
        }
        
        /**
         * Each element of vec must itself be a Vector. Rows may have different lengths, because
         * each inner array takes its row's own size.
         */
        public static Object[][] to2DimArray(Vector vec) {
        	// The zero-length inner arrays are placeholders that the loop replaces.
        	Object[][] data = new Object[vec.size()][0];
        	for (int i = 0; i < data.length; i++) {
        		Vector rowData = (Vector)vec.get(i);
        		Object[] objs = rowData.toArray();
        		data[i] = objs;
        		
        	}
        	return data;
        }
        
        /**
         * The default always passes; subclasses override it to check their own value ranges.
         */
        protected boolean validateTable(boolean bBeep) {
        	return true;
        }
        
        private void initTable() {
            // Without reordering, view column 0 is always model column 0, which getValueAt(i, 0)
            // in reloadTable relies on.
            getTableHeader().setReorderingAllowed (false);
            // Makes the table end any active cell edit when it loses focus.
            putClientProperty ("terminateEditOnFocusLost", Boolean.TRUE);
            // Null makes both traversal key sets inherit from the parent container instead of
            // using the table's own sets.
            setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
            setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
            if ( OSInfo.getOSType() == OSInfo.OSType.MAC) {
                setGridColor (getGridColor ().darker ());
            }
            setRowSelectionAllowed(true);
            setRowHeight(getRowHeight() + 3);
        }
        
        /**
         * Shows the warning dialog, then selects the offending cell and returns focus to the table
         * so the user can correct it.
         */
        protected void onDisplayWarning(String message, int row, int column) {
            SPSSTextField.showWarningDialog (this, message, UIToolResUtil.getString("IDS_WARNING_TITLE"));
            setRowSelectionInterval (row, row);
            setColumnSelectionInterval (column, column);
            requestFocus ();
        }

    }
    

    /**
     * Holds one object, which getVariable returns unchanged.
     */
    class VariableDataBag {
        Object variable;
        VariableDataBag(Object obj) {
            variable = obj;
        }

        Object getVariable() {
            return variable;
        }
    }
    
    /**
     * Renders the variable column. An ISpssVariable shows its label, or its name when showName is
     * true or the label is empty; any other non-null value shows its toString().
     */
    public static class VarLabelRenderer extends JLabel implements TableCellRenderer {
        boolean showName = false;

        VarLabelRenderer() {
            setOpaque(true);
            this.setHorizontalAlignment(JLabel.LEADING);
            setFocusable(true);
        }

        VarLabelRenderer(boolean sName) {
            this();
            showName = sName;
        }

        public Component getTableCellRendererComponent(JTable table, Object obj,
                boolean isSelected, boolean hasFocus, int row, int column) {
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            } else {
                setBorder(new EmptyBorder(1, 2, 1, 2));
            }
            
            if (obj instanceof ISpssVariable) {
                ISpssVariable variable = (ISpssVariable)obj;
                String tempName = showName? variable.getName ():
                    variable.getLabel ().length () > 0?
                        variable.getLabel() : variable.getName() ;
                setText(tempName);
            } else if (obj != null) {
                setText(obj.toString ());
            } 

            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }
            setEnabled(table.isEnabled());
            setFont(table.getFont());
            return this;
        }
        
        /**
         * When ComponentState reports a bidirectional text setting, non-empty text is passed
         * through prepareStringForBidiRendering before it is shown.
         */
        public void setText(String s) {
        	if (ComponentState.isBtdRtlOrLtr() && null != s && s.length() > 0) {
        		super.setText(ComponentState.prepareStringForBidiRendering(s));
        	}
        	else {
        		super.setText(s);
        	}
        }

    }
    
    /**
     * Renders value cells. Only String values set the text, after passing through
     * UIToolResUtil.addLocale, and a cell looks disabled when the table is disabled or the cell is
     * not editable.
     */
    public static class ValueRenderer extends JLabel implements TableCellRenderer {
        ValueRenderer() {
            setOpaque(true);
            this.setHorizontalAlignment(JLabel.LEADING);
            setFocusable(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object obj,
                boolean isSelected, boolean hasFocus, int row, int column) {
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            } else {
                setBorder(new EmptyBorder(1, 2, 1, 2));
            }
            if (obj instanceof String) {
                setText(UIToolResUtil.addLocale((String)obj));
            }
            if (isSelected) {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }
            // Uses isCellEditable, so column 0 always looks disabled here.
            setEnabled(table.isEnabled() && table.isCellEditable(row, column));
            setFont(table.getFont());
            return this;
        }
        
        public void setText(String s) {
        	if (ComponentState.isBtdRtlOrLtr() && null != s && s.length() > 0) {
        		super.setText(ComponentState.prepareStringForBidiRendering(s));
        	}
        	else {
        		super.setText(s);
        	}
        }

    }
    

    /**
     * Draws a centred checkbox. It is checked only for a Boolean true or the exact String "true";
     * null and other values show it unchecked.
     */
    public static class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {
        private Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

        public CheckBoxCellRenderer() {
            super();
            setBorderPainted(true);
            setHorizontalAlignment(SwingConstants.CENTER);
            setVerticalAlignment(SwingConstants.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            if (isSelected) {
                super.setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            boolean bSelected = false;
            if (value instanceof String) {
                bSelected = value.equals("true");
            } else if (value instanceof Boolean) {
                bSelected = ((Boolean)value).booleanValue();
            }
            setSelected((value != null && bSelected));
            setEnabled(table.isEnabled());
            // Without focus, an empty 1-pixel border keeps the checkbox the same size as when it
            // shows the focus border.
            setBorder(hasFocus ? UIManager.getBorder("Table.focusSelectedCellHighlightBorder") : noFocusBorder);
            return this;
        }
    }
    
    /**
     * Wraps a FloatTextField limited to min and max, with its last flag set when min is 0. Whether
     * min is included follows bIncludeMinRange, and max is set as not included.
     */
    public static class FloatValueCellEditor extends  BaseValueCellEditor {
        public FloatValueCellEditor(double min, double max, boolean bIncludeMinRange) {
        	super(new FloatTextField(min, max, 5, (min ==0)));
        	FloatTextField field = (FloatTextField)this.getComponent();
            field.setIncludeMinRange(bIncludeMinRange);
            field.setIncludeMaxRange(false);
        }
    }
    
    /**
     * Editing starts on a single click, and the whole text is selected when the field gains focus,
     * so typing replaces the old value.
     */
    public static class BaseValueCellEditor extends DefaultCellEditor {
        public BaseValueCellEditor(ContextEnabledTextField editor) {
            super(editor);
            final ContextEnabledTextField txtField = (ContextEnabledTextField)getComponent();
            setClickCountToStart(1);
            txtField.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent e) { 
                    txtField.selectAll(); 
                }
            });
        }
    }
    
}
