package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.panel.jaxws.SearchDisplayPanel;
import com.qualara.search.ui.panel.jaxws.SearchOptionsPanel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JSplitPane;

/**
 * This class represents the Search tab.
 * <p>
 * The Search Tab provides the GUI for searching for resources on the server.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class SearchTab extends BaseSpssTab implements HelpFileMap {

    /**
     * The search options panel.
     */
    private SearchOptionsPanel mSearchOptionsPanel;
    
    /**
     * The search results panel.
     */
    private SearchDisplayPanel mSearchDisplayPanel;
    
    /**
     * The main split pane, contains the options and results.
     */
    private JSplitPane mSplitPane;
    

    /**
     * Creates a new SearchTab instance.
     * 
     * @param parent the parent dialog
     * @param allowedTypes the file types to allow
     * @throws RepositoryServerException whenever retrieving information from the repository
     */
    public SearchTab(BaseDialog parent, RepositoryFileType[] allowedTypes) throws RepositoryServerException {
        super(parent, true);
        // File types are set in shared settings before the panels are built, so the options and
        // display panels created in initialize see them; this call affects every search UI that
        // reads those settings.
        SearchUISettings.setFileTypes(allowedTypes);
        initialize();
    }

    /**
     * Action to perform when the help button is used. Gets the help id corresponding to the resource
     * being dealt with.
     */
    public String getDialogHelpID() {
        return "idh_webhelp_pes_retrieve";
    }

    /**
     * Resets the components in this tab.
     */
    public void reset() {
        setDefaults();
    }

    /**
     * This method invokes when the tab is about to show.
     */
    public void aboutToShowTab() {
        // Assumes initialize has run; the display panel is created in the constructor, so it is
        // never null here.
        mSearchDisplayPanel.updateDocumentDetails();
    }
    
    /**
     * Initializes the main components.
     * 
     * @throws RepositoryServerException when reading options from the repository
     */
    private void initialize() throws RepositoryServerException {
        // Panels must exist before the focus order is built, because setFocusTraversalPolicy asks
        // each panel for its components.
        initVars();
        setDefaults();
        setFocusTraversalPolicy();
    }

    /**
     * Set the focus component sequence for the components in this frame
     */
    private Vector<Object> setFocusTraversalPolicy() {
        // Options panel components come first, then results, so tabbing moves left to right across
        // the split pane.
        Vector<Object> focusOrder = new Vector<Object>();
        mSearchOptionsPanel.addComponentOrder(focusOrder);
        mSearchDisplayPanel.addComponentOrder(focusOrder);
        setComponentOrder(focusOrder);
        return focusOrder;
    }

    /**
     * Sets the default values; currently there are none.
     */
    private void setDefaults() {
    }


    /**
     * Return this tab's parent dialog.
     * 
     * @return The parent dialog.
     */
    public BaseDialog getParentDialog() {
        return mParent;
    }

    /**
     * Sets the results into the display panel.
     * 
     * @param results the search results
     */
    public void setResults(RepositoryResults results) {
        mSearchDisplayPanel.setResults(results);
    }
    
    /**
     * Initialializes the panels and other components
     */
    private void initVars() {
        mSearchOptionsPanel = new SearchOptionsPanel(this);
        mSearchDisplayPanel = new SearchDisplayPanel(this);
        mSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mSearchOptionsPanel, mSearchDisplayPanel);
        mSplitPane.setOneTouchExpandable(true);
        mSplitPane.setDividerSize(6);
        // Resize weight 0.95 gives 95% of any extra width to the results panel, so widening the
        // dialog by 100 pixels grows the results side by 95 and the options side by 5.
        mSplitPane.setResizeWeight(0.95);
        // A proportional location only takes effect once the split pane has a size; before layout
        // it may be ignored.
        mSplitPane.setDividerLocation(.25);
        mSplitPane.setContinuousLayout(true);
        
        // Minimum widths of 100 and 400 limit how far the divider can be dragged toward either
        // side.
        mSearchOptionsPanel.setMinimumSize(new Dimension(100, 500));
        mSearchDisplayPanel.setMinimumSize(new Dimension(400, 500));
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets insets = new Insets(0, 0, 0, 0);

        // One cell with weights of 1 and fill BOTH lets the split pane take all the space in the
        // tab.
        LayoutHelper.addUsingGBL(this, mSplitPane, gbc, 0, 0, 1, 1, anchor, insets);
    }

    /**
     * Returns the display panel.
     * 
     * @return display panel component
     */
    public SearchDisplayPanel getSearchDisplayPanel() {
        return mSearchDisplayPanel;
    }
}
