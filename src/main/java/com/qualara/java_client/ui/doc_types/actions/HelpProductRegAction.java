/*
 * Menu action that opens the "product_registration" topic of the base help book through the shared
 * StatsHelp instance, whatever window triggers it.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on registering the product.
 */
public class HelpProductRegAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpProductRegAction() {
        super("help_register_product");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "product_registration");
    }
}
