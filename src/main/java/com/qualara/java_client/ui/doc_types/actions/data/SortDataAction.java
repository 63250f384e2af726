/*
 * Context-menu sort: an id of "context_sort_ascend" gives ascending order and any other id gives
 * descending. With active view 0 it sorts cases by the selected data columns. Otherwise, after the
 * user confirms a save dialog, it sorts variables by the selected property column. Both paths
 * build syntax text, run it through the syntax manager, then clear undo history and refresh the
 * toolbar.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.dialogs.documents.data.SaveVariableOrderDlg;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.data.DataView;
import com.qualara.java_client.ui.doc_types.data.VarViewTable;
import com.qualara.java_client.ui.doc_types.data.VarViewTableModel;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JTable;

public class SortDataAction extends SpssAction {

	/**
	 * Fixed at construction from the action id.
	 */
	private boolean mSortAscending;

    public SortDataAction(String action_id) {
        super(action_id);
        mSortAscending = action_id.equals("context_sort_ascend");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(((Container)e.getSource()));
        
        if (frame instanceof DataFrame) {
        	DataFrame dataFrame = (DataFrame)frame;
            DataView dataView = dataFrame.getDataView();
            // 0 is the data grid; any other value is treated as the variable view.
            if (dataView.getActiveView() == 0) {
                doDataViewSort(dataFrame);
            } else {
            	doVariableViewSort(dataFrame);
            }
        }
    }
    
    private void doDataViewSort(DataFrame srcFrame) {
        DataView dataView = srcFrame.getDataView();
        StringBuffer syntaxBfr = new StringBuffer("SORT CASES BY");

        StringBuffer sortBy = new StringBuffer();

        String sortType;
        if (mSortAscending) {
            sortType = "(A)";
        } else {
            sortType = "(D)";
        }
        
        // Selected columns whose index is at or beyond the data source's column count are skipped,
        // so only columns backed by data get named.
        int maxCol = dataView.getDataSrc().columnCount();
        JTable varTable = dataView.getDataTables()[0];
		for (int col : varTable.getSelectedColumns()) {
            if (maxCol > col) {
                // The header text serves as the variable name. Selecting columns headed "age" and
                // "id" in ascending mode yields "SORT CASES BY age (A) id (A).\n".
                sortBy.append(" ").
                        append(varTable.getColumnModel().getColumn(col).getHeaderValue().toString());     	
                sortBy.append(" ").append(sortType);
            }
        }
        
        // With no usable column selected no syntax runs, yet the undo history below is still
        // cleared.
        if (sortBy.length() > 0) {
            syntaxBfr.append(sortBy).append(".\n"); 
            SyntaxMgr.getSyntaxMgr().executeSyntax(syntaxBfr.toString());
        }
        
        srcFrame.getUndoManager().discardAllEdits();
        srcFrame.updateToolbarEnableStatus();
    }
    
    /** Sorting Var View has to force a save */
	private void doVariableViewSort(DataFrame srcFrame) {
		SaveVariableOrderDlg saveDlg = new SaveVariableOrderDlg(srcFrame);
		saveDlg.setVisible(true);
        // okToProceed is read after setVisible returns; a refusal skips the sort entirely.
        if (saveDlg.okToProceed()) {
            VarViewTable varTable =
                (VarViewTable)srcFrame.getDataView().getDataTable(1);
            
            VarViewTableModel varModel = (VarViewTableModel)varTable.getModel();
            
            // -1 means no column is selected, and the method ends quietly, as it does for an
            // unmapped column id below.
            int selectItem = varTable.getSelectedColumn();
            if (selectItem < 0) {
                return;
            }

            String columnId = varModel.columnIndexToColumnId(selectItem);
            if (columnId == null) {
            	return;
            }
  
            String syntaxUpdateType;
            /* If we're sorting by a custom attr/var property..
             * e.g. @myVarAttrib, we need to prefix the var with "attribute" */
            
            if (columnId.startsWith("@")) {
                syntaxUpdateType = "ATTRIBUTE " + columnId.substring(1);
            } else {
                // Built-in properties are upper-cased, so "name" becomes "NAME".
                syntaxUpdateType = columnId.toUpperCase();
            }
            
            /* Modify syntax name for syntax cmd. */
            if (syntaxUpdateType.equals("TYPE")) {
                // A "type" column therefore produces "SORT VARIABLES BY FORMAT (D).\n" in
                // descending mode.
                syntaxUpdateType = "FORMAT";
            }

            String cmd = "SORT VARIABLES BY ";
            cmd += syntaxUpdateType + (mSortAscending ? " (A)" : " (D)") + ".\n";
            
            SyntaxMgr.getSyntaxMgr().executeSyntax(cmd);
            srcFrame.getUndoManager().discardAllEdits();
            srcFrame.updateToolbarEnableStatus();
            
        }
	}
    /**
     * Enabled for any data frame, whichever of its views is active.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
	    return srcFrame instanceof DataFrame;
	}
}
