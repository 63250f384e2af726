/*
 * Abstract base dialog for one-sample Bayesian analyses of normally distributed data, built around
 * a table with one row per chosen variable holding a variance-known flag, a variance, a null test
 * value and a g value. Rows are created in addToDataTable, either restored from saved row vectors
 * or with defaults, and onDataTableChanged keeps the g value in step with the flag.
 * NormalDataTable decides which cells can be edited and checks the values before use.
 * getDATASyntaxSubsets turns the rows into /DATA subcommands, one for each distinct set of values.
 * The priors subdialog and its syntax are told whether the table holds rows with the flag on, off,
 * or both.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Subclasses must return at least five names from getDataTableColumnNames, because setupColumns
 * fetches columns 0 through 4 while the table is being built.
 */
public abstract class BayesianNormalStatsDlg
extends OneSampleBayesianBaseDlg {
    
    /*
     * Normal statistics table column models
     */
    static final int COLUMN_VARIANCE       = 1;
    /**
     * Column 0 holds the ISpssVariable and column 1 holds the variance-known flag. These indices
     * match the positions read from the row vectors in addToDataTable and getDATASyntaxSubsets.
     */
    static final int COLUMN_VARIANCE_VALUE = 2;
    static final int COLUMN_NULL_TEST_VALUE = 3;
    static final int COLUMN_G_VALUE        = 4;
    
    
    /**
     * Constructor.
     *
     * @param aParent the dialog's parent frame
     */
    public BayesianNormalStatsDlg (JFrame aParent) {
        super (aParent);
    }
    
    /**
     * The cast works because createDataTablePanel always stores a NormalDataTable in mDataTable,
     * so that panel must exist before this is called.
     */
    public boolean oneOrMoreVarianceKnownDeselected () {
        return ((NormalDataTable) mDataTable).oneOrMoreVarianceKnownDeselected ();
    }
    public boolean oneOrMoreVarianceKnownSelected () {
        return ((NormalDataTable) mDataTable).oneOrMoreVarianceKnownSelected ();
    }
    /**
     * Both flags are passed because a table can hold rows with a known variance and rows with an
     * unknown one at the same time.
     */
    public String getNormalPriorsDlgSyntax(DialogDataModel dialogModel) {
        return NormalPriorsSubDlg.getNormalPriorsDlgSyntax(dialogModel,
                oneOrMoreVarianceKnownDeselected(),
                oneOrMoreVarianceKnownSelected() );
    }
    
    /**
     * Returns the column names for the variable selection table.
     * Subclasses override this; the default returns null.
     *
     * @return array of strings specifying column names
     */
    protected String [] getDataTableColumnNames () {
        // With null names the model has no columns, and the table built in createDataTablePanel
        // would then fail in setupColumns.
        return null;
    }
    
    /**
     * Initialize dialog variables
     */
    protected void initVars () {
        super.initVars ();
       
        //Filter the source variable list by variable type
        mSrcVarList.addVarFilter (new SpssVarFilter (8, false));
    }
    
    /**
     * Create the data table for selecting source variables.
     *
     * @return the data table panel with a label
     */
    protected JPanel createDataTablePanel () {
        JPanel p = new JPanel (new BorderLayout ()); //Outer panel
        JLabel l = DialogUtil.createLabel (this, "IDS_NORMAL_DATA_GROUP_LABEL"); //Data label
        // The column class comes from the value in row 0, so column 1 reports Boolean and JTable
        // gives it its standard checkbox renderer and editor.
        DefaultTableModel tm = new DefaultTableModel (getDataTableColumnNames (), 0) {
            public Class getColumnClass (int columnIndex) {
                return getValueAt (0, columnIndex).getClass ();
            }
        }; //Prepare table model
        mDataTable = new NormalDataTable (tm); //Build table
        mDataTableScrollPane = new JScrollPane (mDataTable); //Wrap table in
        // scroll pane
        mDataTableScrollPane.setPreferredSize (new Dimension (100, 100));
        l.setLabelFor (mDataTable); //Accessibility
        p.add (l, BorderLayout.NORTH); //Add label to outer panel
        p.add (mDataTableScrollPane, BorderLayout.CENTER); //Add table to outer panel
        return p; //Return outer panel
    }
    
    /**
     * Method to add a variable to the data table.
     *
     * @param obj the object to add
     */
    protected void addToDataTable (Object obj) {
        // Looks for a saved row whose variable has the same name as obj, and restores its flag and
        // its three values. When no row matches, the bag defaults are used: flag off, variance "",
        // null value "0" and g "".
        ISpssVariable var = null;
        NormalVariableDataBag vdb = null;
        if (mVariableDataVector != null) {
            int i, j;
            for (i = 0; i < mVariableDataVector.size(); i++) {
                Vector instVector = (Vector)mVariableDataVector.get(i);
                for (j = 0; j < instVector.size(); j++) {
                    // Element 0 of the saved row is always the variable, whatever j is, so only
                    // the name comparison below decides a match.
                    var = (ISpssVariable)instVector.get(0);
                    if (var.getName().equals(((ISpssVariable)obj).getName())) {
                        boolean varianceKnown  = ((Boolean)instVector.get(1)).booleanValue();
                        String vValue = (String)instVector.get(2);
                        String nValue = (String)instVector.get(3);
                        String gValue = (String)instVector.get(4);
                        
                        vdb = new NormalVariableDataBag (var, varianceKnown, vValue, nValue,gValue);
                        break;
                    }
                }
                // Leaves the outer loop too, so the first saved row with a matching name is the
                // one used.
                if (vdb!=null) break;
            }
        }
        if (vdb == null) vdb = new NormalVariableDataBag(obj);
        Object [] obArray = {obj, Boolean.valueOf(vdb.getDataVarianceKnown()), vdb.vValue,
        vdb.nValue, vdb.gValue};
        DefaultTableModel model = (DefaultTableModel)mDataTable.getModel ();
        model.addRow (obArray); //Update the data table
        // Selects the row just appended, which is always the last row.
        mDataTable.setRowSelectionInterval (model.getRowCount () - 1, model.getRowCount () - 1);
    }

    /**
     * Reacts only to edits of the flag column. Turning the flag on fills an empty g with "1", so
     * validateTable's check that g is greater than zero passes at once. Turning it off clears g.
     */
    protected void onDataTableChanged (int row,int column){
        if (column == COLUMN_VARIANCE){
            boolean varianceKnown = ((Boolean) mDataTable.getValueAt(row,column)).booleanValue();
            String gValue = (String) mDataTable.getValueAt(row,COLUMN_G_VALUE);
            // update row to have nonzero value for g if necessary
            if (varianceKnown && gValue.length()==0){
                // mIsReloading is set only around this write and cleared right after it.
                mIsReloading = true;
                mDataTable.setValueAt("1",row,COLUMN_G_VALUE);
                mIsReloading = false;
            }
            else if (!varianceKnown && gValue.length()>0){
                mIsReloading = true;
                mDataTable.setValueAt("",row,COLUMN_G_VALUE);
                mIsReloading = false;
            }
        }
    }
    protected void onCriteriaButton (){
        // The criteria subdialog is told whether the distribution radio button is selected.
        CommonCriteriaSubDlg sdlg  = new CommonCriteriaSubDlg( this,
                getResString("IDS_CRITERIA_SUBDLG_TITLE"),
                mDistributionRadio.isSelected());
        runSubDialog(sdlg);
    } 
    
    protected void onPriorsButton (){
        // Both flags are read when the button is pressed, so the subdialog sees the table as it is
        // now.
        boolean vKnownDeselected = oneOrMoreVarianceKnownDeselected();
        boolean vKnownSelected= oneOrMoreVarianceKnownSelected();
        NormalPriorsSubDlg sdlg  = new NormalPriorsSubDlg(this, getResString("IDS_NORMAL_PRIORS_SUBDLG_TITLE"),vKnownDeselected,vKnownSelected);
        runSubDialog(sdlg);
    }
    
    /**
     * The data syntax consists only of the grouped /DATA subcommands built from the table model's
     * current row vectors.
     */
    protected String getTotalDataSyntax(DialogDataModel dialogData) {
        StringBuffer retVal = new StringBuffer();
        retVal.append(getDATASyntaxSubsets(((DefaultTableModel) mDataTable.getModel()).getDataVector()));
        return retVal.toString();
    }
    
    /**
     * Groups the rows by a key made of the variance (only when the flag is on), the null value and
     * g, joined with ";". When the distribution radio is selected, the null value and g are left
     * out. Example: flag on, variance "2", radio off, null "0", g "1" gives key "2;0;1" and output
     * VARIANCE=2 NULLVALUE=0 ALTERGVALUE=1.
     */
    protected String getDATASyntaxSubsets(Vector data) {
        HashMap groups = new HashMap();
        boolean distributionOn = mDistributionRadio.isSelected();
        int i = 0;
        while (i < data.size()) {
            boolean dataVarianceKnown = ((Boolean)((Vector)data.get(i)).get(1)).booleanValue();
            String vValue = (String)((Vector)data.get(i)).get(2);
            String nValue = (String)((Vector)data.get(i)).get(3);
            String gValue = (String)((Vector)data.get(i)).get(4);
            // With the distribution radio selected, the key keeps the form "variance;;", so split
            // still returns the variance at index 0.
            String additionalData = ";";
            if (!distributionOn) {
                additionalData = nValue + ";" + (gValue.length()>0?gValue:"");
            }
            String key = (dataVarianceKnown?vValue:"") + ";" + additionalData;
            // A key made only of separators, such as ";;" for a row with the flag off and the
            // radio selected, yields no subcommand. Such a row is left out of the /DATA output.
            boolean onlyContainsSeparators = true;
            for (String component : key.split(";")) {
                if (component.length()>0) {
                    onlyContainsSeparators = false;
                    break;
                }
            }
            if (!onlyContainsSeparators) {
                ArrayList lst = (ArrayList)groups.get(key);
                if (lst == null) {
                   lst = new ArrayList();
                   // The row index is autoboxed. Indices are added in ascending order, so the
                   // variables in each group keep their table order.
                   lst.add(i);
                   groups.put(key, lst);
                }
                else {
                   lst.add(i);
                }
            }
            i++;
        }

        StringBuffer retVal = new StringBuffer();
        // HashMap iteration order is unspecified, so the order of the /DATA subcommands is not
        // tied to the table order.
        Iterator iter = groups.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            String key = (String)entry.getKey();
            ArrayList<Integer> lst = (ArrayList<Integer>)entry.getValue();
            retVal.append ("\n");
            retVal.append(SyntaxUtil.getSubCommand("/DATA"));
            retVal.append(" VARIABLES=");
            String varList = "";
            // Each name is added with a leading space, which gives "VARIABLES= a b".
            for (int idx : lst) {
                ISpssVariable var = (ISpssVariable)((Vector)data.get(idx)).get(0);
               varList = varList + " " + var.getName();
            }
            retVal.append (varList);
            // String.split drops trailing empty strings, so ";0;" gives ["", "0"]. The length
            // checks guard the later indices, and that key produces only NULLVALUE=0.
            String[] keyParts = key.split(";");
            if (keyParts.length > 0 && keyParts[0].length() > 0) {
                retVal.append(" VARIANCE=").append(keyParts[0]);
            }
            if (keyParts.length > 1 && keyParts[1].length() > 0) {
                retVal.append(" NULLVALUE=").append(keyParts[1]);
            }
            if (keyParts.length > 2 && keyParts[2].length() > 0) {
                retVal.append(" ALTERGVALUE=").append(keyParts[2]);
            }
        }
        return retVal.toString();
    }

   /**
    * This table type is what the casts in the outer class's methods rely on.
    */
   class NormalDataTable
      extends BayesianBaseDlg.BaseTable
   {
      /**
       * The table's constructor
       *
       * @param tm the table's model
       */
      NormalDataTable (TableModel tm) {
         super (tm);
         setupColumns ();
      }
      
      /**
       * Overridden method to identify the editable cells
       */
      public boolean isCellEditable (int row, int column) {
         // Column 0 is never editable and the flag column always is. The null value and g can be
         // edited only while the distribution radio is not selected. The variance can be edited
         // only on rows whose flag is on.
         boolean onlyMeans = mDistributionRadio.isSelected();
         Object vKnown = getValueAt(row,1);
         boolean varianceKnown = false;
         // The flag may be stored as a Boolean or as the string "true", so both forms are
         // accepted.
         if (vKnown instanceof String){
            varianceKnown = vKnown.equals("true");
         }
         else if (vKnown instanceof Boolean) {
            varianceKnown = ((Boolean) vKnown).booleanValue();
         }
         return column == COLUMN_VARIANCE || (column== COLUMN_NULL_TEST_VALUE && !onlyMeans) || (column==COLUMN_G_VALUE && !onlyMeans)
               || (column == COLUMN_VARIANCE_VALUE && varianceKnown);
      }
      
      /**
       * Returns true at the first row whose flag is off. An empty table returns false.
       */
      public boolean oneOrMoreVarianceKnownDeselected () {
         boolean retVal = false;
         for (int rowCnt = 0; rowCnt < getModel().getRowCount (); rowCnt++) {
            Object vKnown = getValueAt(rowCnt,1);
            boolean selected = (vKnown instanceof Boolean)?
               ((Boolean) vKnown).booleanValue() : vKnown.equals("true");
            if (! selected) {
               retVal = true;
               break;
            }
         }
         return retVal;
      }
      /**
       * Returns true at the first row whose flag is on. An empty table returns false.
       */
      public boolean oneOrMoreVarianceKnownSelected () {
         boolean retVal = false;
         for (int rowCnt = 0; rowCnt < getModel().getRowCount (); rowCnt++) {
            Object vKnown = getValueAt(rowCnt,1);
            boolean selected = (vKnown instanceof Boolean)?
               ((Boolean) vKnown).booleanValue() : vKnown.equals("true");
            if (selected) {
               retVal = true;
               break;
            }
         }
         return retVal;
      }
      
      /**
       * Stops at the first invalid row. When silent is false, it warns the user, selects the
       * offending cell and focuses the table. Either way it returns false.
       */
      protected boolean validateTable (boolean silent) {
         boolean retVal = true;
         DefaultTableModel dtm = (DefaultTableModel) getModel ();
         boolean onlyMeans = mDistributionRadio.isSelected();
         for (int i = 0; i < dtm.getRowCount(); i++) {
               Object vKnown = dtm.getValueAt(i,1);
               boolean varianceKnown = (vKnown instanceof Boolean)?
                    ((Boolean) vKnown).booleanValue() : vKnown.equals("true");
               String vValue =
                  (String)dtm.getValueAt(i,2);
               String nValue =
                  (String)dtm.getValueAt(i,3);
               String gValue =
                  (String)dtm.getValueAt(i,4);
               // empty values or 0 are invalid
               String errorMessage = null;
               int colNum = -1;
               // A row with the flag on fails when the variance is empty or zero, or, with the
               // radio not selected, when g is empty or zero. Example: flag on, variance "0" gives
               // the greater-than-0 warning.
               if (varianceKnown &&
                     (
                          (vValue.length()==0 || Double.parseDouble(vValue) == 0)
                     || (!onlyMeans && (gValue.length() == 0 || Double.parseDouble(gValue) == 0))
                     )
               ){
                  // The selection goes to the variance column only when the variance is empty, and
                  // to the g column in every other failing case.
                  colNum = (vValue.length()==0?COLUMN_VARIANCE_VALUE:COLUMN_G_VALUE);
                  errorMessage = MessageFormat.format (UIToolResUtil.getString
                        ("ERR_WARNING_MSG_GREATER_THAN"), Integer.valueOf(0));
               }
               // The null-value check runs only if the row has not already failed and the radio is
               // not selected.
               if (errorMessage == null &&
                     !onlyMeans &&
                     nValue.length()==0 ){
                  colNum = COLUMN_NULL_TEST_VALUE;
                  errorMessage = getResString("ERR_MSG_EMPTY_VALUE_WARNING");
               }
               if (errorMessage != null) {
                  if (! silent) {
                     SPSSTextField.showWarningDialog (this, errorMessage,
                           UIToolResUtil.getString ("IDS_WARNING_TITLE"));
                     setRowSelectionInterval (i, i);
                     setColumnSelectionInterval (colNum, colNum);
                     mDataTable.requestFocus ();
                  }
                  retVal = false;
                  break;
               }
         }
         return retVal;
      }
      
      /**
       * Helper method to setup the columns
       */
      private void setupColumns () {
         TableColumn tc = columnModel.getColumn (0); //The variables column
         tc.setCellRenderer (new BayesianBaseDlg.VarLabelRenderer ()); //Prepare this column
         // In the related-samples subclass the variable column is narrower and capped at 40.
         boolean isRelatedSamples = BayesianNormalStatsDlg.this instanceof RelatedSampleBayesianStatsDlg;
         tc.setPreferredWidth (isRelatedSamples?40:50); //Adjust column width
         if (isRelatedSamples) tc.setMaxWidth( 40);
         tc = columnModel.getColumn (BayesianNormalStatsDlg.COLUMN_VARIANCE); //The variance known column
         TableCellRenderer vr = new BayesianBaseDlg.ValueRenderer (); //Get a value renderer
         tc.setPreferredWidth (50); //Adjust column width
         tc.setMinWidth (50); //Min size
         // The checkbox renderer is set only when the look and feel's name contains the given
         // text. Otherwise the Boolean column keeps its default rendering.
         if (UIManager.getLookAndFeel ().getName ().contains ("CobaltLookAndFeel"))
            tc.setCellRenderer (new BayesianBaseDlg.CheckBoxCellRenderer ());
         // Columns 2 through 4 share one value renderer and each get a FloatValueCellEditor. The
         // null-value editor gets NaN as its first argument, where the variance and g editors get
         // 0.
         for (int colIndex = BayesianNormalStatsDlg.COLUMN_VARIANCE_VALUE; colIndex <= BayesianNormalStatsDlg.COLUMN_G_VALUE; colIndex++) {
            tc = columnModel.getColumn (colIndex); //The corresp value column
            tc.setCellRenderer (vr); //Use the value renderer
            tc.setPreferredWidth (50); //Adjust column width
            tc.setMinWidth (50);
            if (colIndex == BayesianNormalStatsDlg.COLUMN_VARIANCE_VALUE) {
                tc.setCellEditor (new BayesianBaseDlg.FloatValueCellEditor (0, Double.NaN,false));
            }
            else if (colIndex == BayesianNormalStatsDlg.COLUMN_NULL_TEST_VALUE) {
               tc.setCellEditor (new BayesianBaseDlg.FloatValueCellEditor (Double.NaN, Double.NaN,false));
           }
           else {
               tc.setCellEditor (new BayesianBaseDlg.FloatValueCellEditor (0, Double.NaN,false));
            }
         }
      }
   }
   
   class NormalVariableDataBag extends BayesianBaseDlg.VariableDataBag {
      boolean dataVarianceKnown = false;
      String vValue = "";
      /**
       * The null value starts at "0", so a new row passes validateTable's empty-null-value check
       * without any edit.
       */
      String nValue = "0";
      String gValue = "";
      
      NormalVariableDataBag (Object obj) {
         super (obj);
      }
      
      NormalVariableDataBag (Object obj, boolean dataVarianceKnown,
            String vValue, String nValue, String gValue) {
         super (obj);
         // The stored values are taken as they are, with no check, and validateTable checks them
         // later.
         this.dataVarianceKnown= dataVarianceKnown;
         this.vValue = vValue;
         this.nValue = nValue;
         this.gValue= gValue;
      }
      void setDataVarianceKnown(boolean varianceKnown){
         this.dataVarianceKnown= varianceKnown;
      }
      
      boolean getDataVarianceKnown(){
         return this.dataVarianceKnown;
      }
   }
}
