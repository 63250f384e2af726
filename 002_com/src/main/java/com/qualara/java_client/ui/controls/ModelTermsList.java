package com.qualara.java_client.ui.controls;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * The list of a model's terms ("a", "a*b", "b(a)"): text items kept under the dialog settings'
 * key given. Its items are strings, not variables; double-click may be turned on or off as the
 * dialog's mode allows.
 */
public class ModelTermsList extends JList<Object> {

    private static final long serialVersionUID = 1L;

    private final String mIdentifier;
    private boolean mDoubleClickEnabled = true;

    public ModelTermsList(String identifier) {
        super(new DefaultListModel<Object>());
        mIdentifier = identifier;
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setVisibleRowCount(8);
    }

    /** The key the terms are kept under. */
    public String getIdentifier() {
        return mIdentifier;
    }

    public void setDoubleClickEnabled(boolean enabled) {
        mDoubleClickEnabled = enabled;
    }

    public boolean isDoubleClickEnabled() {
        return mDoubleClickEnabled;
    }

    /** The terms, in order. */
    public Object[] getTerms() {
        Object[] terms = new Object[getModel().getSize()];
        for (int i = 0; i < terms.length; i++) {
            terms[i] = getModel().getElementAt(i);
        }
        return terms;
    }
}
