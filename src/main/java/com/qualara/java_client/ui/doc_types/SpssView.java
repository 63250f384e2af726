package com.qualara.java_client.ui.doc_types;

import java.awt.BorderLayout;
import java.awt.dnd.DropTargetDropEvent;
import java.util.Locale;

import javax.swing.JPanel;

/**
 * The view of a document window (its content below the menus and toolbars).
 */
public abstract class SpssView extends JPanel {
    private static final long serialVersionUID = 1L;

    public SpssView() {
        // BorderLayout lets subclasses place their content by region, such as CENTER.
        super(new BorderLayout());
    }

    /** Lets go of what the view holds when its window closes. */
    public void performClose() {
    }

    /** The language of the user interface changed: the view takes its texts in the new one. */
    public void notifyILangChange(Locale newLocale) {
    }

    /** Takes files dropped on the view; false where the view takes none (the window opens them). */
    public boolean processDrop(DropTargetDropEvent evt) {
        return false;
    }

    /** Whether the view is split into two panes. */
    public boolean isDividerOn() {
        // Views never split by default, which matches showDivider doing nothing by default.
        return false;
    }

    /** Splits the view into two panes (or joins them); a view that can't split stays as it is. */
    public void showDivider(boolean isOn) {
    }
}
