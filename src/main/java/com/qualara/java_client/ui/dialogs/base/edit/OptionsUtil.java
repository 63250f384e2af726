package com.qualara.java_client.ui.dialogs.base.edit;

import com.qualara.java_client.ui.dialogs.common.DialogUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Layout help of the option tabs (as of the dialogs: a component put at a cell of a grid bag).
 */
public class OptionsUtil {

    /** Puts the component into the container at column x, row y, over w columns and h rows. */
    public static void addUsingGBL(Container container, Component component, GridBagConstraints gbc, int x, int y,
            int w, int h, int anchor, Insets insets) {
        // Only forwards to DialogUtil, so the option tabs and the dialogs place their components
        // by one rule.
        DialogUtil.addUsingGBL(container, component, gbc, x, y, w, h, anchor, insets);
    }
}
