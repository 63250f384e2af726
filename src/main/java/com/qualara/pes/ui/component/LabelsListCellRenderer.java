/*
 * Renders list entries through the default renderer, shows a localized placeholder for a null
 * entry, and can force the text color to the look and feel's label foreground.
 */
package com.qualara.pes.ui.component;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.UIManager;

/**
 * LabelsListCellRenderer renders version labels, showing a placeholder text
 * for a missing label and optionally keeping the enabled foreground color.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Content Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class LabelsListCellRenderer extends DefaultListCellRenderer
{
    static final String NO_LABEL = UILocale.getLabel("RepositoryFileVersion.noLabel");
    /**
     * Read once when the class loads, so a later look-and-feel change does not alter it.
     */
    static final Color ENABLED_COLOR = UIManager.getColor("Label.foreground"); // NON-NLS
    
    private final boolean fgIgnoresEnable;
    
    public LabelsListCellRenderer (boolean fgIgnoresEnable)
    {
        this.fgIgnoresEnable = fgIgnoresEnable;
    }
    
    @Override
    public Component getListCellRendererComponent (
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean hasFocus)
    {
        // The default renderer returns itself, so the setText and setForeground calls below change
        // the component that is returned.
        Component component = 
            super.getListCellRendererComponent (list, value, index, isSelected, hasFocus);

        // For null the default renderer leaves the text empty; the placeholder replaces that empty
        // text.
        if (value == null)
        {
            // Use this label for the version if none exists.
            setText(NO_LABEL);
        }

        // Overrides the color that super chose, for selected rows too.
        if (fgIgnoresEnable)
            setForeground(ENABLED_COLOR);

        return component;
    }

}
