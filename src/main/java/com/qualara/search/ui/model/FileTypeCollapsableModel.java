package com.qualara.search.ui.model;

import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.SearchUISettings;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Provides the logic to handle whenever a user wishes to limit their results by
 * specific file types.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class FileTypeCollapsableModel extends AbstractCollapsableComponentModel {

    private StringBuilder summary = new StringBuilder();

    /** Represents the panel for this model. */
    private JPanel panel;

    /**
     * Keeps track of the repository file types found to be selected.
     */
    private List<RepositoryFileType> selectedFileTypes = new ArrayList<RepositoryFileType>();

    /**
     * Kept in the same order as the configured file types; this order is the order of the
     * extensions in the summary.
     */
    private List<JCheckBox> checkBoxes = new ArrayList<JCheckBox>();

    /**
     * Allows one to stow/retrieve the repository file type associated with any given
     * checkbox.
     */
    private static final String REP_FILE_TYPE_PROP = "FileTypeCollapsablePanel.repositoryFileType";

    /**
     * Creates the model and builds its panel.
     */
    public FileTypeCollapsableModel() {
        init();
    }

    /**
     * Creates the model panel with a check box for each configured file type.
     */
    private void init() {

        panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.weightx = 1;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(2, 0, 2, 5);

        ActionListener actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                // The summary is rebuilt before listeners run, so they read the up-to-date
                // selection.
                resetSummary();
                notifyChangeListeners();
            }
        };

        for (RepositoryFileType fileType : SearchUISettings.getFileTypes()) {

            // Every type starts checked and is also added to selectedFileTypes below, so the list
            // and the boxes begin in step.
            JCheckBox box = new JCheckBox(getName(fileType), true);
            box.putClientProperty(REP_FILE_TYPE_PROP, fileType);

            box.addActionListener(actionListener);

            checkBoxes.add(box);
            panel.add(box, gbc);

            selectedFileTypes.add(fileType);
            // Each checkbox goes on its own row of the single column.
            gbc.gridy++;
        }

        resetSummary();
    }

    /**
     * Calling setSelected does not fire action events, so resetSummary is called directly to bring
     * the list back in step.
     */
    public void reset() {

        for (JCheckBox box : checkBoxes) {
            box.setSelected(true);
        }

        resetSummary();
    }

    /**
     * Builds the check box label for a repository file type.
     *
     * @param fileType is the fileType to retrieve the name for.
     *
     * @return the file type name followed by its extension.
     */
    private static String getName(RepositoryFileType fileType) {

        StringBuilder builder = new StringBuilder();
        builder.append(fileType.getFileTypeName()).append(" (.").append(fileType.getExtension()).append(")");

        return builder.toString();
    }

    /**
     * Returns the file types view used to allow one to select the
     * file types to search from.
     *
     * @return the panel associated with this model.
     */
    public JPanel getPanel() {
        return panel;
    }

    /**
     * Returns the summary of the panel.
     *
     * @return summary used to show what was selected.
     */
    public String getSummary() {
        // With nothing selected the summary text is empty; canCollapse blocks collapsing in that
        // state.
        return UILocale.getMessage("FileTypeCollapsableModel.Restrict", summary.toString());
    }

    private void resetSummary() {

        // The selection is re-read from the checkboxes first, because the stored list can be
        // stale.
        updateSelectedFileTypes();

        summary.setLength(0);
        Iterator<RepositoryFileType> iter = getSelectedFileTypes().iterator();

        while (iter.hasNext()) {

            RepositoryFileType fileType = iter.next();

            // Produces text such as ".sav, .spv" with no trailing separator.
            summary.append(".").append(fileType.getExtension());

            if (iter.hasNext()) {
                summary.append(", ");
            }
        }
    }

    public boolean canCollapse(Component messageOwner) {

        updateSelectedFileTypes();

        // At least one type must stay checked; otherwise an error dialog owned by messageOwner is
        // shown and the panel stays open.
        if (selectedFileTypes.size() == 0) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(messageOwner,
                    UILocale.getLabel("FileTypeCollapsableModel.NoneSelected"));
            return false;
        }

        return true;
    }

    public void collapsing() {
        super.collapsing();
        resetSummary();
    }

    private void updateSelectedFileTypes() {

        // Cleared first, so the else branch below has nothing left to remove.
        selectedFileTypes.clear();

        for (JCheckBox box : checkBoxes) {

            RepositoryFileType fileType = (RepositoryFileType) box.getClientProperty(REP_FILE_TYPE_PROP);

            if (box.isSelected()) {
                selectedFileTypes.add(fileType);
            }
            else {
                selectedFileTypes.remove(fileType);
            }
        }
    }

    public String getTitle() {
        return UILocale.getLabel("FileTypeCollapsableModel.FileType");
    }

    /**
     * Returns the title to consider the mnemonic key for.
     *
     * @return the character to consider the mnemonic key for.
     */
    public String getTitleMnemonic() {
        return UILocale.getLabel("FileTypeCollapsableModel.FileType_key");
    }

    /**
     * Returns the file types selected by the user.
     *
     * @return the selected file types.
     */
    public Collection<RepositoryFileType> getSelectedFileTypes() {
        // A read-only view over the live list; it changes whenever the selection is rebuilt.
        return Collections.unmodifiableCollection(selectedFileTypes);
    }
}
