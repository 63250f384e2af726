/*
 * Shows repository search results in a table above a scrolling pane of name/value detail labels,
 * and keeps those labels, the parent dialog's current file and the Retrieve and Paste buttons in
 * step with the table selection. The constructor stores the parent tab and then builds both
 * halves. The tab, and the dialog that owns it, decide the table's selection mode and whether a
 * button panel is attached. Clicks and selection events lead to updateDocumentDetails or
 * resetDocumentDetail, and both first call updateState to sync a RetrieveFileDialog's button.
 * fSelectedURI holds the URI of the last version row that was shown or double-clicked.
 */
package com.qualara.search.ui.panel;

import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.ui.component.FolderChooserTab;
import com.qualara.pes.ui.component.SearchTab;
import com.qualara.pes.ui.dialog.RetrieveFileDialog;
import com.qualara.pes.ui.dialog.RetrieveSearchDialog;
import com.qualara.pes.ui.dialog.SearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;
import com.qualara.search.ui.model.DisplayResultsTableModel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URI;
import java.text.DateFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public class SearchDisplayPanel extends JPanel implements MouseListener, ListSelectionListener
{
    //////////////////////////////////////////////////////////////////////////////////////////
    //Constants
    //////////////////////////////////////////////////////////////////////////////////////////
    private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
    
    //////////////////////////////////////////////////////////////////////////////////////////
    //Member variables
    //////////////////////////////////////////////////////////////////////////////////////////
    private JPanel mResultsPanel;
    private JPanel mDetailsPanel;
    /**
     * Backed by fResultsTableModel; this panel is both its mouse listener and its selection
     * listener.
     */
    private JTable fResultsTable;
    private JLabel fDocumentName;
    private JLabel fVersion;
    private JLabel fLabel;
    private JLabel fCreatedBy;
    private JLabel fModifiedDate;
    private JLabel fKeywords;
    private JLabel fDescription;
    private DisplayResultsTableModel fResultsTableModel;
    /**
     * Null until a version row is shown or double-clicked; resetDocumentDetail does not clear it,
     * so it keeps the last URI after the selection is emptied.
     */
    private URI fSelectedURI = null;
    /**
     * Stays null unless the tab is a SearchTab whose dialog is a RetrieveSearchDialog, so every
     * use below checks it for null first.
     */
    private ButtonPanel mButtonPanel = null;
    /**
     * Decides which dialog receives the current file and whether the table allows only single
     * selection.
     */
    private BaseSpssTab mBaseTab;
    
    public SearchDisplayPanel(BaseSpssTab parentTab)
    {
        super();
        mBaseTab = parentTab;
        // mBaseTab must already be set here, because buildResultsPanel reads it to pick the
        // selection mode and the button panel.
        init();
    }
    
    /**
     * New results disable Retrieve and Paste until the user picks a row again, and the detail
     * labels are cleared.
     */
    public void setResults(RepositoryResults results)
    {
        fResultsTableModel.setResults(results);
        if (mButtonPanel != null)
        {
            mButtonPanel.getRetrieveButton().setEnabled(false);
            mButtonPanel.getPasteButton().setEnabled(false);
            mButtonPanel.getRetrieveButton().repaint();
            mButtonPanel.getPasteButton().repaint();
        }
        resetDocumentDetail();
    }
    
    /**
     * Passes the URI to the dialog that owns the parent tab; any other tab type, or any other
     * dialog type under a SearchTab, makes this a no-op.
     */
    public void setCurrentFolder(URI uri)
    {
        if (mBaseTab instanceof FolderChooserTab)
        {
            // A FolderChooserTab's dialog is cast to SearchDialog with no type check, so it must
            // be one.
            FolderChooserTab folderChooserTab = (FolderChooserTab)mBaseTab;
            ((SearchDialog)folderChooserTab.getParentDialog()).setCurrentRepositoryFile(uri);
        }
        else if (mBaseTab instanceof SearchTab)
        {
            SearchTab searchTab = (SearchTab)mBaseTab;
            BaseDialog baseDialog = searchTab.getParentDialog();

            // RetrieveSearchDialog is tested before SearchDialog, so it takes this branch whenever
            // the dialog matches both.
            if(baseDialog instanceof RetrieveSearchDialog)
            {
                ((RetrieveSearchDialog)baseDialog).setCurrentRepositoryFile(uri);
            }
            else if(baseDialog instanceof SearchDialog)
            {
                ((SearchDialog)baseDialog).setCurrentRepositoryFile(uri);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // MouseListener methods
    ///////////////////////////////////////////////////////////////////////////
    public void mouseClicked(MouseEvent e)
    {
        // Only the results table registers this listener, so the source is always that JTable.
        JTable target = (JTable)e.getSource();
        // Zero or several selected rows clear the details, so a double-click over a multiple
        // selection never triggers Retrieve.
        if (target.getSelectedRowCount() > 1 || target.getSelectedRowCount() < 1)
            resetDocumentDetail();
        else if (e.getClickCount() == 2)
        {
            // A double-click on exactly one row uses that row's version data; for example, with
            // row 3 selected, version row 3's URI becomes fSelectedURI and the dialog's current
            // file.
            int row = target.getSelectedRow();
            RepositoryVersionRow rowElement = this.fResultsTableModel.getVersionRow(row);
            if (rowElement != null) 
            {
                this.fSelectedURI = rowElement.getUri();
                setCurrentFolder(rowElement.getUri());
            }
            // doClick fires the Retrieve button's listeners as if it were pressed, and it runs
            // even when the row has no version data.
            if (mButtonPanel != null)
                mButtonPanel.getRetrieveButton().doClick();
        }
        else
            updateDocumentDetails();
    }     

    /**
     * Only clicks matter, so the other mouse events are ignored.
     */
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    /**
     * updateState runs first so a RetrieveFileDialog's button tracks the current selection; then
     * all seven value labels are blanked.
     */
    public void resetDocumentDetail()
    {
        updateState();
        this.fDocumentName.setText("");    
        this.fLabel.setText("");
        this.fDescription.setText("");
        this.fKeywords.setText("");
        this.fVersion.setText("");
        this.fCreatedBy.setText("");
        this.fModifiedDate.setText("");
    }
    
    public URI getSelectedURI() { return this.fSelectedURI; }

    ///////////////////////////////////////////////////////////////////////////
    // ListSelectionListener methods
    ///////////////////////////////////////////////////////////////////////////

    public void valueChanged(ListSelectionEvent e)
    {
        // Skips events sent while a drag or shift-selection is still changing, so the details
        // update once, when the selection settles.
        if (e.getValueIsAdjusting()) return;
        // An empty table selection disables the buttons and clears the details.
        if (fResultsTable.getSelectionModel().isSelectionEmpty()) 
        {
            if (mButtonPanel != null)
            {
                mButtonPanel.getRetrieveButton().setEnabled(false);
                mButtonPanel.getPasteButton().setEnabled(false);
                mButtonPanel.getRetrieveButton().repaint();
                mButtonPanel.getPasteButton().repaint();
            }
            resetDocumentDetail();
        }
        else
        {
            // A non-empty selection enables both buttons, whether one row or several are selected.
            if (mButtonPanel != null)
            {
                mButtonPanel.getRetrieveButton().setEnabled(true);
                mButtonPanel.getPasteButton().setEnabled(true);
            }
            updateDocumentDetails();
        }
        
    }

    /**
     * windowForComponent returns null while the panel is not inside a window, and then the
     * instanceof test simply fails; getSelectedRow is -1 when nothing is selected, which disables
     * the dialog's button.
     */
    private void updateState()
    {
        Window win = SwingUtilities.windowForComponent(this);
        if (win instanceof RetrieveFileDialog)
        {
            RetrieveFileDialog dialog = (RetrieveFileDialog) win;
            dialog.setButtonState(fResultsTable.getSelectedRow() >= 0);
        }        
    }
    
    /**
     * Uses getSelectedRow, the lowest selected index, so with several rows selected the first one
     * is described. The file row supplies only the title; every other label comes from the version
     * row at the same index.
     */
    public void updateDocumentDetails()
    {
        updateState();
        if (this.fResultsTable.getSelectedRow() < 0) 
            return;
        
        RepositoryFileRow frr = this.fResultsTableModel.getFileRow(this.fResultsTable.getSelectedRow());
        if (frr != null) fDocumentName.setText(frr.getTitle());
        RepositoryVersionRow rowElement = this.fResultsTableModel.getVersionRow(this.fResultsTable.getSelectedRow());
        // With no version row, the labels other than the title keep whatever they showed before.
        if (rowElement != null) 
        {
            this.fLabel.setText(rowElement.getLabel());
            this.fDescription.setText(rowElement.getDescription());
            this.fKeywords.setText(rowElement.getKeywords());
            this.fVersion.setText(RetrieveSearchDialog.getVersionNumber(rowElement.getUri()));
            this.fCreatedBy.setText(rowElement.getModifiedBy());
            this.fModifiedDate.setText(DATE_FORMAT.format(rowElement.getModifiedOn()));
            // Every single-row detail update also moves the dialog's current file to this version.
            setCurrentFolder(rowElement.getUri());
            this.fSelectedURI = rowElement.getUri();
        }
    }
    
    /**
     * Appends the four buttons in retrieve, paste, cancel, help order to the caller's focus list;
     * it adds nothing when there is no button panel.
     */
    public void addComponentOrder(Vector<Object> componentOrder)
    {
        if (mButtonPanel != null)
        {
            componentOrder.add(mButtonPanel.getRetrieveButton());
            componentOrder.add(mButtonPanel.getPasteButton());
            componentOrder.add(mButtonPanel.getCancelButton());
            componentOrder.add(mButtonPanel.getHelpButton());
        }
    }
    
    /**
     * The results go on top and the details below; a resize weight of 0.8 gives 80% of any extra
     * height to the results, so 100 extra pixels become 80 for the table and 20 for the details.
     */
    private void init()
    {
        mResultsPanel = buildResultsPanel();
        mDetailsPanel = buildDocumentDetailsPanel();
        // With VERTICAL_SPLIT, the left component is the top pane and the right component is the
        // bottom pane.
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setOneTouchExpandable(false);
        splitPane.setContinuousLayout(true);
        splitPane.setLeftComponent(mResultsPanel);
        JScrollPane scrollPane = new JScrollPane(mDetailsPanel);
        splitPane.setRightComponent(scrollPane);
        splitPane.setResizeWeight(.80);
        splitPane.setDividerSize(5);
        this.setLayout(new BorderLayout());
        this.add(splitPane, BorderLayout.CENTER);
    }
    
    private JPanel buildResultsPanel()
    {
        JPanel resultsPanel = new JPanel();
        resultsPanel.setLayout(new GridBagLayout());

        // The model and the table are created here, and setResults, setShowMostRecent and the
        // detail updates all rely on them.
        this.fResultsTableModel = new DisplayResultsTableModel();
        this.fResultsTable = new JTable(this.fResultsTableModel);

        // Passes the table header to the model, which uses it for sorting.
        this.fResultsTableModel.setSortingHeader(fResultsTable.getTableHeader());
        this.fResultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Both listeners are needed: the mouse listener handles double-click retrieval, and the
        // selection listener also catches keyboard-driven selection changes.
        this.fResultsTable.addMouseListener(this);
        this.fResultsTable.getSelectionModel().addListSelectionListener(this);
        // If not allowing multiple selection, set the selection mode
        if(mBaseTab instanceof FolderChooserTab)
        {
            // The table keeps JTable's default multiple-interval selection unless the owning
            // dialog reports that multiple selection is not allowed.
            FolderChooserTab folderChooserTab = (FolderChooserTab)mBaseTab;
            if (!((SearchDialog)folderChooserTab.getParentDialog()).isMultipleSelectionAllowed())
            {
                 fResultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
        }
        else if (mBaseTab instanceof SearchTab)
        {
            SearchTab searchTab = (SearchTab)mBaseTab;
            BaseDialog baseDialog = searchTab.getParentDialog();
            if(baseDialog instanceof RetrieveSearchDialog)
            {
                if (!((RetrieveSearchDialog)searchTab.getParentDialog()).isMultipleSelectionAllowed())
                {
                     fResultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                }
            }
            else if(baseDialog instanceof SearchDialog)
            {
                if (!((SearchDialog)searchTab.getParentDialog()).isMultipleSelectionAllowed())
                {
                     fResultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                }
            }
        }

        JScrollPane scrollPane = new JScrollPane(this.fResultsTable);
        scrollPane.setDoubleBuffered(true);
        
        //////////////////////////////////////////////////////////////////////////////
        // Results Panel
        //////////////////////////////////////////////////////////////////////////////
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx=1.0;
        constraints.weighty=1.0;
        constraints.fill=GridBagConstraints.BOTH;
        int anchor=GridBagConstraints.FIRST_LINE_START;
        Insets dlgInset = new Insets( 0, 0, 0, 0 );
        Insets insets = new Insets( dlgInset.top, dlgInset.left, dlgInset.bottom, 0 );
        // The table's scroll pane fills grid cell (0,0) and takes all extra space in both
        // directions.
        LayoutHelper.addUsingGBL( resultsPanel, scrollPane, constraints, 0, 0, 1, 1, anchor, insets);
        if (mBaseTab instanceof FolderChooserTab)
        {
            FolderChooserTab fct = (FolderChooserTab)mBaseTab;
        }
        else if (mBaseTab instanceof SearchTab)
        {
            SearchTab st = (SearchTab)mBaseTab;
            BaseDialog baseDialog = st.getParentDialog();
            if(baseDialog instanceof RetrieveSearchDialog)
            {
                mButtonPanel = ((RetrieveSearchDialog)st.getParentDialog()).getSearchButtonPanel();
            }
        }        
        // The button panel sits in grid row 1 below the table and starts with its OK/Paste state
        // and Retrieve disabled until a row is selected.
        if (mButtonPanel != null)
        {
            GridBagConstraints buttonConstraints = new GridBagConstraints();
            constraints.weightx=1.0;
            constraints.weighty=1.0;
            constraints.fill=GridBagConstraints.BOTH;
            anchor=GridBagConstraints.LAST_LINE_START;
            dlgInset = new Insets( 0, 0, 0, 0 );
            insets = new Insets( dlgInset.top, dlgInset.left, dlgInset.bottom, 0 );
            LayoutHelper.addUsingGBL( resultsPanel, mButtonPanel, buttonConstraints, 0, 1, 1, 1, anchor, insets);
            mButtonPanel.setEnabledForOkPaste(false);
            mButtonPanel.getRetrieveButton().setEnabled(false);
        }
        return resultsPanel;
    }
    
    /**
     * This implements the right side of the split panel.
     * There are two columns.  Column one is the titles/labels and column two are the values
     */
    private JPanel buildDocumentDetailsPanel()
    {
        JPanel documentPanel = new JPanel();
        documentPanel.setLayout(new GridBagLayout());
        documentPanel.setBackground(Color.WHITE);
        
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.weightx=0.0;
        constraints.weighty=0.0;
        constraints.fill=GridBagConstraints.NONE;
        int anchor=GridBagConstraints.FIRST_LINE_START;
        GridBagConstraints valuesConstraints = new GridBagConstraints();
        
        
        valuesConstraints.weightx=0.0;
        valuesConstraints.weighty=0.0;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        int anchor2=GridBagConstraints.NORTHWEST;
        
        Insets insets = new Insets( 0, 5, 0, 5 );
        
        // Each caption goes in column 0 and its value in column 1 of the same row; the
        // post-increment in the value call moves to the next row, giving rows 0 to 6.
        int nCurrentRow = 0;

        // labels on the documentPanel
        JLabel label = new JLabel(UILocale.getLabel("SearchDetailsPanel.name"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fDocumentName = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fDocumentName, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);

        label = new JLabel(UILocale.getLabel("SearchDetailsPanel.version"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fVersion = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fVersion, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);
        
        label = new JLabel(UILocale.getLabel("SearchDetailsPanel.label"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fLabel = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fLabel, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);

        label = new JLabel(UILocale.getLabel("SearchDetailsPanel.createdBy"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fCreatedBy = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fCreatedBy, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);

        label = new JLabel(UILocale.getLabel("SearchDetailsPanel.modifiedDate"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fModifiedDate = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fModifiedDate, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);

        label = new JLabel(UILocale.getLabel("SearchDetailsPanel.keywords"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fKeywords = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fKeywords, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);

        label = new JLabel(UILocale.getLabel("SearchDetailsPanel.description"));
        LayoutHelper.addUsingGBL(documentPanel, label, constraints, 0, nCurrentRow, 1, 1, anchor, insets);
        this.fDescription = new JLabel("");
        LayoutHelper.addUsingGBL(documentPanel, this.fDescription, valuesConstraints, 1, nCurrentRow++, 1, 1, anchor2, insets);

        // Placing the grid in the WEST slot of a white BorderLayout panel keeps it at its
        // preferred width against the left edge, instead of stretching it across the scroll pane.
        JPanel outerPanel = new JPanel();
        outerPanel.setLayout(new BorderLayout());
        outerPanel.add(documentPanel, BorderLayout.WEST);
        outerPanel.setBackground(Color.WHITE);
        return outerPanel;
    }

    /**
     * Delegates to the model, which decides which version rows the table shows.
     */
    public void setShowMostRecent( boolean isChecked )
    {
        this.fResultsTableModel.setShowMostRecent(isChecked);
    }
}
