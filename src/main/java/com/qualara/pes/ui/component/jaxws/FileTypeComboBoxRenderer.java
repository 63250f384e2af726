package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;

/**
 * The file type renderer for the combobox list control.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class FileTypeComboBoxRenderer extends DefaultListCellRenderer
{
    /** A view object for resolving type names for display in combo's */
    static final ResourceView resourceView = new ResourceView();

    /** Object value used in combo-boxes to indicate "all" objects */
    static final String ALL_OBJECTS = UILocale.getLabel("RepositoryFileType.anyType");

    /** Default label foreground color */
    static final Color ENABLED_COLOR = UIManager.getColor("Label.foreground");

    /** Indicator that the label should always render in the default color */
    private final boolean fgIgnoresEnable;

    /**
     * Creates the FileTypeComboBoxRenderer.
     */
    public FileTypeComboBoxRenderer(boolean fgIgnoresEnableProperty)
    {
        super();
        this.fgIgnoresEnable = fgIgnoresEnableProperty;
    }

    /**
     * Sets the text in the label based upon the object value passed in.
     *
     * @param value The value to display in the label.
     * @param label The JLabel component to display the value.
     */
    protected void setLabelText(Object value, JLabel label)
    {
        // This compares by identity, so only the OBJECT constant itself is shown with the "any
        // type" label.
        if (value == RepositoryFileType.OBJECT)
        {
            label.setText(ALL_OBJECTS);
        }
        else
        {
            label.setText(resourceView.getTypeName(value));
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax.swing.JList,
     *      java.lang.Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus)
    {
        // The superclass applies the selection colours and border; only the text is replaced
        // afterwards.
        JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

        // Simple method to set text for the label.
        setLabelText(value, label);

        return label;
    }
}
