/*
 * Places a FolderChooserPanel and a SearchDisplayPanel side by side in a split pane inside a
 * BaseDialog and passes data between them. The folder panel pushes each folder's file table
 * through setResults into the search display, and reaches the dialog's wait cursor through
 * getParentDialog. Callers read the chosen folder and label through getFoleder and
 * getSelectedLabel, which simply ask the folder panel.
 */
package com.qualara.pes.ui.component;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.dialog.PathSelectActionType;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.panel.SearchDisplayPanel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JSplitPane;

@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\nExamplesoft SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Examplesoft Inc.\r\n\r\n")
@SuppressWarnings({ "deprecation", "rawtypes" })
@Deprecated
public class FolderChooserTab extends BaseSpssTab implements HelpFileMap {

  /**
   * file type.
   */
  private RepositoryFileType defaultFileType;
  private PathSelectActionType actionType;
  private FolderChooserPanel folderPanel;
  
  private SearchDisplayPanel mSearchDisplayPanel;
  private JSplitPane mSplitPane;
  

  public FolderChooserTab(BaseDialog parent, RepositoryFileType defaultFileType) throws RepositoryServerException {
    // With a null action type, the folder panel shows no label chooser and fetches no labels.
    this(parent, defaultFileType, null);
  }

  public FolderChooserTab(BaseDialog parent, RepositoryFileType defaultFileType, PathSelectActionType actionType) throws RepositoryServerException {
    super(parent, true);
    // Both fields are assigned before initialize, because initVars hands them to the folder panel,
    // whose constructor starts loading at once.
    this.actionType = actionType;
    this.defaultFileType = defaultFileType;
    initialize();
  }

  public String getDialogHelpID() {
    // The help topic id this tab reports through HelpFileMap.
    return "idh_webhelp_pes_retrieve";
  }

  public RepositoryFolder getFoleder() {
    return folderPanel.getFoleder();
  }

  public String getSelectedLabel() {
    return folderPanel.getSelectedLabel();
  }
  
  public void reset() {
    setDefaults();
  }
  
  public void aboutToShowTab() {
    // Refreshes the search display's document details each time the tab is about to be shown.
    mSearchDisplayPanel.updateDocumentDetails();
  }

  // ******************************************************************************************
  // private methods for the constructor, to build the dialog
  // ******************************************************************************************
  /**
   * Handles all of the GUI building.
   *
   */
  private void initialize() throws RepositoryServerException {

    // Initialization
    initVars();
    setDefaults();
  }

  // ******************************************************************************************
  // The private methods to build each section of the dialog
  // ******************************************************************************************

  /**
   * Returns the focus traversal order for the tab (currently empty).
   *
   */
  private Vector<Object> setFocusTraversalPolicy() {
    Vector<Object> componentOrder = new Vector<Object>();
    return componentOrder;
  }


  private void setDefaults() {
  }

  public BaseDialog getParentDialog() {
    return mParent;
  }

  public void setResults(RepositoryResults results) {
    mSearchDisplayPanel.setResults(results);
    
  }
  

  /**
   * Initialize the instance variables.
   *
   */
  private void initVars() {

    // Created before the folder panel, because that panel's loads call setResults, which forwards
    // to this panel.
    mSearchDisplayPanel = new SearchDisplayPanel(this);
    folderPanel = new FolderChooserPanel(this, actionType, defaultFileType);
    mSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,folderPanel
        ,mSearchDisplayPanel);
    mSplitPane.setOneTouchExpandable(true);
    mSplitPane.setDividerSize(6);
    // Extra width goes almost entirely to the search display: widening the pane by 100 pixels
    // gives about 95 to the right side and 5 to the folder tree.
    mSplitPane.setResizeWeight(.95d);
    // Places the divider at a quarter of the pane's width.
    mSplitPane.setDividerLocation(.25d);
    mSplitPane.setContinuousLayout(true);
    // These minimum widths limit how far the divider can be dragged toward either side.
    folderPanel.setMinimumSize(new Dimension(100,500));
    mSearchDisplayPanel.setMinimumSize(new Dimension(400,500));

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    Insets insets = new Insets(0,0,0,0);
  
    // The weights and BOTH fill make the split pane take up the whole tab as it resizes.
    LayoutHelper.addUsingGBL(this, mSplitPane, gbc, 0, 0, 1, 1, anchor, insets);
    
  }

  public SearchDisplayPanel getSearchDisplayPanel(){
    return mSearchDisplayPanel;
  }


}
