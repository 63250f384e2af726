package com.qualara.java_client.ui.controls;

import javax.swing.ListSelectionModel;

/**
 * The list of a model's terms ("a", "a*b", "b(a)"): text items kept in the dialog's settings under
 * the key given (as every SerializableList's items are). Its items are strings, not variables; double-click may be turned on or off as the
 * dialog's mode allows.
 */
public class ModelTermsList extends SerializableList {

    private static final long serialVersionUID = 1L;

    /**
     * On by default.
     */
    private boolean mDoubleClickEnabled = true;

    public ModelTermsList(String identifier) {
        super(identifier);
        // Several terms may be selected at once, in separate ranges.
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setVisibleRowCount(8);
    }

    /** The key the terms are kept under. */
    public String getIdentifier() {
        // The identifier is the action key given to the constructor.
        return getActionKey();
    }

    public void setDoubleClickEnabled(boolean enabled) {
        mDoubleClickEnabled = enabled;
    }

    public boolean isDoubleClickEnabled() {
        return mDoubleClickEnabled;
    }

    /** The terms, in order. */
    public Object[] getTerms() {
        // Copied into a new array, so changing the array does not change the list; an empty list
        // gives an empty array.
        Object[] terms = new Object[getModel().getSize()];
        for (int i = 0; i < terms.length; i++) {
            terms[i] = getModel().getElementAt(i);
        }
        return terms;
    }
}
