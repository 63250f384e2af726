package com.qualara.java_client.ui.doc_types;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JPanel;

/**
 * The view of a document window (its content below the menus and toolbars).
 */
public abstract class SpssView extends JPanel {
    private static final long serialVersionUID = 1L;

    public SpssView() {
        super(new BorderLayout());
    }

    /** Lets go of what the view holds when its window closes. */
    public void performClose() {
    }

    /** The language of the user interface changed: the view takes its texts in the new one. */
    public void notifyILangChange(Locale newLocale) {
    }
}
