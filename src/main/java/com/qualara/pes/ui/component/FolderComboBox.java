package com.qualara.pes.ui.component;

import com.qualara.pes.ui.model.FolderComboBoxModel;
import com.qualara.repository.client.application.RepositoryFolder;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * A combo box of the folders on the path to the current folder. In the open list each folder is
 * indented by its depth in the path; the closed box shows the current folder alone.
 */
public class FolderComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    /**
     * Left indent in pixels for each level of depth; depth 3 gives 36 pixels.
     */
    private static final int INDENT = 12;

    public FolderComboBox(final FolderComboBoxModel model) {
        super(model);
        setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Any other value keeps the text the default renderer gave it.
                if (value instanceof RepositoryFolder) {
                    label.setText(((RepositoryFolder) value).getName());
                }
                // Index -1 is the closed box's own cell, so the current folder shows there without
                // an indent.
                int depth = index < 0 ? 0 : model.getDepth(index);
                label.setBorder(BorderFactory.createEmptyBorder(0, depth * INDENT, 0, 0));
                return label;
            }
        });
    }

    /**
     * Hands the folder to the model, which rebuilds its list as the path to that folder; the
     * box's own check that the item is already listed would refuse a folder not yet on the path.
     * The model's change event updates the box and fires its action.
     */
    @Override
    public void setSelectedItem(Object folder) {
        getModel().setSelectedItem(folder);
    }
}
