/*
 * Holds a collapsible panel's collapsed flag and its change listeners, leaving title, mnemonic,
 * summary and panel to subclasses. The flag starts true; expanding clears it and collapsing sets
 * it, so overrides must call super to keep isCollapsed accurate. Subclasses call
 * notifyChangeListeners after their state changes.
 */
package com.qualara.search.ui.model;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Provides a default implementation for <code>CollapsableComponentModel</code>.
 */
public abstract class AbstractCollapsableComponentModel implements CollapsableComponentModel {

    /** Keeps track of whether this component is collapsed. */
    private boolean collapsed = true;
    
    /**
     * Kept in registration order with duplicates allowed, so a listener added twice is notified
     * twice and each remove drops one occurrence.
     */
    private List<ChangeListener> changeListener = new ArrayList<ChangeListener>();
    
    private ActionListener onBeforeExpand;
    
    public void collapsing() {
        collapsed = true;
    }

    /**
     * Always permits collapsing and ignores the component; subclasses override this to refuse.
     */
    public boolean canCollapse(Component messageOwner) {
        return true;
    }

    public void expanding() {
        collapsed = false;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public abstract String getTitle();

    public abstract String getTitleMnemonic();

    public abstract String getSummary();

    public abstract JPanel getPanel();

    public ActionListener getOnBeforeExpand() {
        return onBeforeExpand;
    }

    public void setOnBeforeExpand(ActionListener onbeforeExpand) {
        this.onBeforeExpand = onbeforeExpand;
    }

    public void addChangeListener(ChangeListener listener) {
        changeListener.add(listener);
    }
    
    public void removeChangeListener(ChangeListener listener) {
        changeListener.remove(listener);
    }
    
    protected void notifyChangeListeners() {
        ChangeEvent event = new ChangeEvent(this);
        // One event, with this model as its source, is shared by every listener in turn.
        for (ChangeListener listener : changeListener) 
            listener.stateChanged(event);
    }

}
