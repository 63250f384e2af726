package com.qualara.search.ui.model;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.client.RepositoryField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Provides all of the business logic for handling the keyword panel.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class DropDownMetaDataCollapsableModel extends AbstractCollapsableComponentModel {

    private StringBuilder summary = new StringBuilder();

    /**
     * The order here is the drop-down order, so index 0 (TITLE) is the default that reset() goes
     * back to.
     */
    private RepositoryField[] AVAIL_FIELDS = new RepositoryField[] { //
    RepositoryField.TITLE, RepositoryField.AUTHOR, RepositoryField.KEYWORD, RepositoryField.DESCRIPTION };

    /**
     * The combo box holds RepositoryField values; this renderer shows their localized labels,
     * while getSelectedItem still returns the field.
     */
    private ListCellRenderer fieldRenderer = new DefaultListCellRenderer() {

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {

            value = getDisplayForField(value);

            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
    };

    private JComboBox metaDataDropDown = new JComboBox(AVAIL_FIELDS);

    private JPanel panel;
    private GridBagConstraints constraints;
    private ActionListener changeActionListener;

    /**
     * @param value to find a user display name for.
     * 
     * @return the display name for the key meta data reference.
     */
    private String getDisplayForField(Object value) {

        if (null == value) {
            return "null";
        }

        if (RepositoryField.AUTHOR.equals(value)) {
            value = UILocale.getLabel("MetaDataCollapsableModel.Author");
        }
        else if (RepositoryField.TITLE.equals(value)) {
            value = UILocale.getLabel("MetaDataCollapsableModel.FileName");
        }
        else if (RepositoryField.KEYWORD.equals(value)) {
            value = UILocale.getLabel("MetaDataCollapsableModel.Keywords");
        }
        else if (RepositoryField.DESCRIPTION.equals(value)) {
            value = UILocale.getLabel("MetaDataCollapsableModel.Description");
        }

        return value.toString();
    }

    // Constructors.

    /**
     * Creates the model allowing the user to specify that one of the available fields can
     * by used to search for keywords against.
     */
    public DropDownMetaDataCollapsableModel() {

        metaDataDropDown.setRenderer(fieldRenderer);

        // Attached to the drop-down below, so selection changes notify listeners.
        changeActionListener = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                notifyChangeListeners();
            }
        };

        metaDataDropDown.addActionListener(changeActionListener);

        panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        constraints = new GridBagConstraints();

        constraints.weightx = 1;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(2, 0, 2, 5);

        panel.add(metaDataDropDown, constraints);

        // Filled once here so getSummary is not empty before the first collapse.
        resetSummary();
    }

    // Collapsable panel methods.

    public void reset() {
        // Setting index 0 selects TITLE again; the summary is rebuilt to match.
        metaDataDropDown.setSelectedIndex(0);
        resetSummary();
    }

    /**
     * Returns the panel associated with the sub-panel.
     * 
     * @return the keyword search panel.
     */
    public JPanel getPanel() {
        return panel;
    }

    public void collapsing() {
        super.collapsing();
        // The summary is refreshed only when collapsing, so while the panel is expanded it can lag
        // behind the selection.
        resetSummary();
    }

    private void resetSummary() {

        summary.setLength(0);

        summary.append(getDisplayForField(metaDataDropDown.getSelectedItem()));
    }

    /**
     * Returns the summary for this panel.
     * 
     * @return summary relating to this panel.
     */
    public String getSummary() {
        return summary.toString();
    }

    /**
     * Returns the title of this panel.
     * 
     * @return the title.
     */
    public String getTitle() {
        return UILocale.getLabel("MetaDataCollapsableModel.ToSearch");
    }

    /**
     * Returns the title to consider the mnemonic key for.
     * 
     * @return the character to consider the mnemonic key for.
     */
    public String getTitleMnemonic() {
        return UILocale.getLabel("MetaDataCollapsableModel.ToSearch_key");
    }

    /**
     * Returns the field the user asked us to search for keywords against.
     * 
     * @return selected field to search for keywords against.
     */
    public RepositoryField getSelectedField() {
        // The cast is valid because the combo box is filled only from AVAIL_FIELDS.
        return (RepositoryField) metaDataDropDown.getSelectedItem();
    }
}
