package com.qualara.search.ui.model;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The model of a section of the search options that the user can collapse to a one-line summary
 * and expand again.
 */
public interface CollapsableComponentModel {

    String getTitle();

    /**
     * The mnemonic of the title; its first character is used.
     */
    String getTitleMnemonic();

    /**
     * The line shown while the section is collapsed.
     */
    String getSummary();

    /**
     * The panel shown while the section is expanded.
     */
    JPanel getPanel();

    /**
     * True while the summary line shows in place of the panel.
     */
    boolean isCollapsed();

    /**
     * Whether the section may collapse now; the message owner parents any message that says why
     * not.
     */
    boolean canCollapse(Component messageOwner);

    /**
     * These notify a change of state and cannot refuse it; only canCollapse can.
     */
    void collapsing();

    void expanding();

    /**
     * Returns the section to its defaults.
     */
    void reset();
}
