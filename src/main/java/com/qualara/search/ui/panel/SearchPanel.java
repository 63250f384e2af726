/*
 * Places a search-terms panel beside a results panel, runs searches through the configured
 * SearchCommandFactory, and moves the root pane's default button to whichever half holds keyboard
 * focus. SearchAction starts the wait cursor, runs the search inside a UITask, gives the results
 * to the results panel, and ends the cursor in finish. The panel listens to the global
 * KeyboardFocusManager: it registers in the constructor, re-registers in addNotify and unregisters
 * in removeNotify. The constructor rejects null for the repository, the two callbacks and the wait
 * handler.
 */
package com.qualara.search.ui.panel;

import com.qualara.pes.util.UITask;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.SearchCommandFactory;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.model.RepositoryResult;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.Validate;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchPanel extends JPanel implements PropertyChangeListener
{
    private SearchTermsPanel searchTermsPanel;
    private ResultingDetailsPanel resultingDetailsPanel;
    private Repository repository;
    /**
     * One instance, handed to the search-terms panel, which triggers it.
     */
    private Action searchAction;
    private WaitCursorHandler waitHandler;
    
    
    public SearchPanel(Repository repository, ActionListener onRetrieve, ActionListener onCancel,
            WaitCursorHandler waitHandler) {
        // Validate.notNull throws IllegalArgumentException for a null argument.
        Validate.notNull(repository);
        Validate.notNull(onRetrieve);
        Validate.notNull(onCancel);
        Validate.notNull(waitHandler);
        
        this.waitHandler = waitHandler;
        this.repository = repository;
        
        searchAction = new SearchAction();
        // Shown when the repository has no connection descriptor; otherwise the descriptor's host
        // name is used.
        String repName = UILocale.getLabel("SearchPanel.NoRepositoryName");
        
        RepositoryConnectionDescriptor connDescriptor = this.repository.getRepositoryConnectionDescriptor();
        if (connDescriptor != null)
        {
            repName = connDescriptor.getHostName();
        }
        
        // The reset callback reads resultingDetailsPanel only when it fires, and the field is
        // assigned just below, so it works as long as it does not fire during construction.
        searchTermsPanel = new SearchTermsPanel(searchAction, new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                resultingDetailsPanel.reset();
            }
        });
        
        resultingDetailsPanel = new ResultingDetailsPanel(repName, onRetrieve, onCancel);
        
        JSplitPane splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitter.setDividerSize(5);
        splitter.setLeftComponent(searchTermsPanel);
        splitter.setRightComponent(resultingDetailsPanel);
        
        setLayout(new BorderLayout());
        add(splitter, BorderLayout.CENTER);
        
        Dimension termsDim = searchTermsPanel.getPreferredSize();
        Dimension resultsDim = resultingDetailsPanel.getPreferredSize();
        // The width adds the two preferred widths and the height takes the taller one plus 10; for
        // example, 200x300 and 400x350 give 600x360.
        Dimension dim = new Dimension(termsDim.width + resultsDim.width, 10 + Math.max(termsDim.height, resultsDim.height));
        setPreferredSize(dim);
        
        // Registered on the application-wide focus manager, so focus changes in any component
        // reach propertyChange.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner", this);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", this);
    }
    
    public SearchTermsPanel getSearchTermsPanel() {
        return searchTermsPanel;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Removing before adding keeps a single registration per property, even though the
        // constructor has already registered once.
        focusManager.removePropertyChangeListener("focusOwner", this);
        focusManager.removePropertyChangeListener("permanentFocusOwner", this);
        focusManager.addPropertyChangeListener("focusOwner", this);
        focusManager.addPropertyChangeListener("permanentFocusOwner", this);
    }

    @Override
    public void removeNotify() {
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Unregistering once the panel leaves the hierarchy stops the global focus manager from
        // calling it or keeping it reachable.
        focusManager.removePropertyChangeListener("focusOwner", this);
        focusManager.removePropertyChangeListener("permanentFocusOwner", this);
        super.removeNotify();
    }

    public Repository getRepository()
    {
        return repository;
    }
    
    /**
     * Every resize resets the minimum widths to 15% and 25% of the new width, which limits how far
     * the divider can move; at width 1000 they are 150 and 250.
     */
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        
        // set minimum components sizes
        searchTermsPanel.setMinimumSize(new Dimension((int) (width * 0.15), searchTermsPanel.getPreferredSize().height));
        resultingDetailsPanel.setMinimumSize(new Dimension((int) (width * 0.25), resultingDetailsPanel.getPreferredSize().height));
    }
    
    
    private class SearchAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            // The wait cursor started here ends only in finish, so the two calls must stay paired.
            waitHandler.startWaitCursor();
            UITask retrieveTask = new UITask()
            {
                @Override
                public Object work()
                {
                    SearchCommandFactory searchFactory = SearchUISettings.getSearchCommandFactory();
                    // The factory receives this panel, so it can read the search terms and the
                    // repository through the public getters.
                    RepositoryResults results = searchFactory.executeSearch(SearchPanel.this);
                    resultingDetailsPanel.setResults(results);
                    return null;
                }
    
                @Override
                public void finish()
                {
                    waitHandler.endWaitCursor();
                }
            };
            retrieveTask.spawn();
        }
    }

    
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Reads the current permanent focus owner instead of the event's value, so focusOwner and
        // permanentFocusOwner events both act on the same component.
        final Component component =KeyboardFocusManager.getCurrentKeyboardFocusManager()
                                                      .getPermanentFocusOwner();
        
        // Without a root pane the panel is not shown, so there is no default button to set.
        if (getRootPane() != null)
        {
            // The check is deferred until pending events are handled, but it uses the component
            // captured when the event arrived.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // Focus in neither half leaves the default button as it was.
                    if (isChildOf(component, searchTermsPanel))
                    {
                        getRootPane().setDefaultButton(searchTermsPanel.getSearchButton());
                    } else if (isChildOf(component, resultingDetailsPanel)) {
                        getRootPane().setDefaultButton(resultingDetailsPanel.getDefaultButton());
                    }
                }
            });
        }
    }
    
    /**
     * Walks up the parent chain until it reaches the panel or runs out of parents; a null child
     * gives false, and the panel itself counts as its own child.
     */
    private boolean isChildOf(Component child, JPanel panel) {
        if (panel == child) return true;
        if (child != null && child.getParent() != null) return isChildOf(child.getParent(), panel); 
        return false;
    }
    
    private boolean isResultingDetailsComponent(Component component) {
        if (component == resultingDetailsPanel) return true;
        if (component != null && component.getParent() != null) return isResultingDetailsComponent(component.getParent()); 
        return false;
    }
    
    /**
     * Delegates to the results panel.
     */
    public Collection<RepositoryResult> getSelectedModelRows() {
        return resultingDetailsPanel.getSelectedModelRows();
    }
}
