package com.qualara.java_client.ui.dialogs.base.edit;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.JPanel;

/**
 * A tab of the Options dialog: it makes its controls (initVars), sets them from the preferences
 * (readPrefs) and writes them back when the dialog's OK or Apply is pressed (savePrefs). A change
 * of a control enables Apply.
 */
public abstract class OptionPanel extends JPanel implements ActionListener {
    private static final long serialVersionUID = 1L;

    /** The Options dialog the tab is in. */
    protected OptionsDlg mOptionDialog;
    /** The preferences of the tab's options. */
    protected Preferences mPrefs;
    /** The tab's name (its title in the dialog). */
    protected String mName;
    /** The tab's components in their focus order. */
    protected Vector<Object> mComponentOrder = new Vector<Object>();

    public OptionPanel(OptionsDlg dlg, Preferences prefs, String name) {
        super(new GridBagLayout());
        mOptionDialog = dlg;
        mPrefs = prefs;
        mName = name;
        // initVars and readPrefs run here, before the subclass's own field initializers. A
        // subclass field with an initializer would overwrite what these methods set in it.
        initVars();
        readPrefs();
    }

    public String getTabName() {
        return mName;
    }

    /** The text of key in the Options dialog's bundle. */
    public String getResString(String key) {
        return mOptionDialog.getResString(key);
    }

    /** The help topic of the tab; blank for none. */
    public abstract String getDialogHelpID();

    /** Makes the tab's controls. */
    protected abstract void initVars();

    /** Sets the controls from the preferences. */
    protected abstract void readPrefs();

    /** Writes the controls' values to the preferences. */
    protected abstract void savePrefs();

    /** The tab's number in the dialog. */
    protected abstract int getId();

    /** A control changed: the dialog may apply it. */
    public void actionPerformed(ActionEvent e) {
        // Any event from a control enables Apply, even when the value is set back.
        mOptionDialog.setChanged(true);
    }
}
