package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.ui.dialog.jaxws.FileVersionSelectionDialog;
import com.qualara.pes.ui.model.TableSorter;
import com.qualara.pes.ui.model.jaxws.FileObjectVersionsTableModel;
import com.qualara.pes.ui.model.jaxws.LabelsComboBoxModel;
import com.qualara.pes.util.FormatHelper;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * FileVersionsPanel is a display panel for showing a set of file versions. The display is a list of file
 * versions showing the basic information and providing a way to select one or multiple file versions. A
 * single selected file version will be detailed to a further information panel.
 * <p>
 * Selection events are passed to listeners directly.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class FileVersionsPanel extends JPanel
{
    private final JTable table;
    private final FileObjectVersionsTableModel tableModel;
    private final TableSorter sorter;
    private final ObjectInformationPanel infoPanel;

    /**
     * Creates the FileVersionsPanel.
     *
     * @param multiSelection set true to create a list supporting multiple selection, false to only
     *        allow single selection.
     * @param editable set true to create a panel with the label column editable, false for read-only.
     *        Optional
     * @param mmSystem Repository of the current connection. Optional
     */
    public FileVersionsPanel(boolean multiSelection, boolean editable, Repository mmSystem)
    {
        super();
        setLayout(new GridBagLayout());
        tableModel = new FileObjectVersionsTableModel(Collections.EMPTY_LIST, editable);
        sorter = new TableSorter(tableModel);
        table = new AccessibleTable(UILocale.getLabel("FileVersionsPanel.TableLabel"))
        {
            protected JTableHeader createDefaultTableHeader()
            {
                return new JTableHeader(columnModel)
                {
                    public String getToolTipText(MouseEvent e)
                    {
                        Point p = e.getPoint();
                        // The view column is mapped to its model index because columns may be
                        // reordered by dragging.
                        int index = columnModel.getColumnIndexAtX(p.x);
                        int realIndex = columnModel.getColumn(index).getModelIndex();
                        return getHeaderTooltip(realIndex);
                    }
                };
            }
        };
        // The table displays the sorter rather than tableModel, so every view row must be mapped
        // through sorter.modelIndex before the model is read.
        table.setModel(sorter);
        table.setDefaultRenderer(Object.class, new FileVersionRenderer());
        table.getSelectionModel().setSelectionMode(multiSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                        : ListSelectionModel.SINGLE_SELECTION);
        table.setColumnSelectionAllowed(false);

        // These are relative widths for the five columns, in model order.
        int[] columnWidths = {30, 20, 10, 25, 15};
        ControlUtil.setTableDimensions(table, columnWidths, 5, 6);

        sorter.setTableHeader(table.getTableHeader());
        sorter.setTable(table);

        // Initializing labels model for the File Label column if the label column is editable
        if(editable){
            // The label choices are loaded once here; later changes in the repository are not
            // reflected in the editor.
            LabelsComboBoxModel labelsModel = new LabelsComboBoxModel(mmSystem);	        
            labelsModel.updateDataModel();	        
            table.setDefaultEditor(Object.class, new DefaultCellEditor(new JComboBox(labelsModel)));
        }

        infoPanel = new ObjectInformationPanel();
        JScrollPane sp = new JScrollPane(table);
        sp.setPreferredSize(new Dimension(500, 150));
        LayoutHelper.addUsingGBL(this, sp, 0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTH);
        LayoutHelper.addUsingGBL(this, infoPanel, 0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.BOTH,
                        GridBagConstraints.SOUTH);

        table.getSelectionModel().addListSelectionListener(new VersionTableSelectionListener(table));
        table.addMouseListener(new VersionTableDoubleClickListener(table));
        // Null traversal keys inherit the parent's keys, so Tab moves focus out of the table
        // instead of between cells.
        table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }

    /**
     * Return a tool tip when a column header name is too long to be fully visible.
     *
     * @param columnIndex index of the column
     * @return tool tip for the column header
     */
    public String getHeaderTooltip(int columnIndex)
    {
        String rc = null;
        String name = tableModel.getColumnName(columnIndex);

        double columnWidth = table.getTableHeader().getHeaderRect(columnIndex).getWidth();

        FontMetrics fontMetrics = table.getFontMetrics(table.getFont());
        double nameWidth = fontMetrics.getStringBounds(name, table.getGraphics()).getWidth();

        // Allow 6 pixels for the header insets
        if (nameWidth + 6.0 >= columnWidth)
        {
            rc = name;
        }

        return rc;
    }

    /**
     * Adds a list selection event listener for version selections.
     *
     * @param listener listener for version selections.
     */
    public void addVersionSelectListener(ListSelectionListener listener)
    {
        table.getSelectionModel().addListSelectionListener(listener);
    }

    /**
     * Removes the specified list selection listener.
     *
     * @param listener selection listener to remove.
     */
    public void removeVersionSelectListener(ListSelectionListener listener)
    {
        table.getSelectionModel().removeListSelectionListener(listener);
    }

    /**
     * Set the list of file versions in the panel display.
     *
     * @param fileVersions is a list of RepositoryFileVersion.
     */
    public void setFileVersionList(List fileVersions)
    {
        tableModel.setList(fileVersions);
    }

    /**
     * Returns the number of file versions selected.
     *
     * @return number of selected file versions.
     */
    public int getSelectedFileVersionCount()
    {
        return table.getSelectedRowCount();
    }

    public void selectFileVersion(RepositoryFileVersion version)
    {
        int idx = -1;
        try
        {
            // When no version is given and the model is empty, the loop never runs and nothing is
            // selected.
            for (int i = 0; i < tableModel.getRowCount(); i++)
            {
                RepositoryFileVersion aVersion = tableModel.getFileVersionAt(sorter.modelIndex(i));

                if (version == null)
                {
                    // no version given: select the last row
                    idx = tableModel.getRowCount() - 1;
                    break;
                }

                // A match is made on the version value, not on object identity.
                if (aVersion.getVersion().equals(version.getVersion()))
                {
                    idx = i;
                    break;
                }
            }
        }
        catch (RepositoryServerConnectionFailedException ex)
        {
            ex.printStackTrace();
        }
        if (idx > -1)
            table.setRowSelectionInterval(idx, idx);
    }

    /**
     * Returns the selected file version. Returns null if there is no selected file version or
     * multiple file versions have been selected.
     *
     * @return a RepositoryFileVersion object for the selected version.
     */
    public RepositoryFileVersion getSelectedFileVersion()
    {
        // Table model may be sorted; need to map view index to model index
        int index = table.getSelectedRow();
        if (index >= 0)
        {
            index = sorter.modelIndex(index);
            return tableModel.getFileVersionAt(index);
        }
        return null;
    }

    /**
     * Returns a list of selected file versions as RepositoryFileVersion.
     *
     * @return list of selected file versions.
     */
    public List getSelectedFileVersions()
    {
        int[] rows = table.getSelectedRows();
        if (rows.length >= 0)
        {
            List fileVersions = new ArrayList(rows.length);
            for (int i = 0; i < rows.length; i++)
            {
                // Each selected view row is mapped to its model row before the version is fetched.
                fileVersions.add(tableModel.getFileVersionAt(sorter.modelIndex(rows[i])));
            }
            return fileVersions;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns a list of updated file versions as RepositoryFileVersion.
     *
     * @return list of updated file versions.
     */
    public Iterator getEditedFileVersions()
    {
        return tableModel.getEditedFileVersions();
    }

    /**
     * Returns whether the specified file version displayed has new label edited.
     *
     * @param fileVersion the file version to check for label change.
     * @return true if the label has been changed.
     */
    public boolean hasNewLabel(RepositoryFileVersion fileVersion)
    {
        return tableModel.hasNewLabel(fileVersion);
    }

    /**
     * Gets the new label for the specified file version.
     *
     * @param fileVersion the file version to retrieve the updated label.
     * @return a string for the new label. NULL if no new label.
     */
    public String getNewLabel(RepositoryFileVersion fileVersion)
    {
        return tableModel.getNewLabel(fileVersion);
    }

    /**
     * Runs when the selection of versions in the table has changed.
     */
    protected void doVersionSelectionChanged()
    {
        int count = table.getSelectedRowCount();
        // Details are shown only for a single selection; if fetching that version fails, the panel
        // falls back to showing the count.
        if (count == 1)
        {
            try
            {
                infoPanel.displayVersionInformation(tableModel.getFileVersionAt(sorter.modelIndex(table.getSelectedRow())));
            }
            catch (Exception e)
            {
                infoPanel.displaySelectionCount(1);
            }
        }
        else
        {
            infoPanel.displaySelectionCount(count);
        }
    }

    /**
     * Runs when a file version is selected.
     *
     * @param e an action event object.
     */
    protected void doFileVersionSelectedAction(EventObject e)
    {
        FileVersionSelectionDialog dlg = (FileVersionSelectionDialog)SwingUtilities.getWindowAncestor(this);
        // A double-click acts like the dialog's OK button; the panel must therefore sit inside a
        // FileVersionSelectionDialog.
        dlg.onOk();
    }

    private static class FileVersionRenderer extends DefaultTableCellRenderer
    {
        static ResourceView resourceView = new ResourceView();
        static final String NO_LABEL = UILocale.getLabel("RepositoryFileVersion.noLabel");
        static final FormatHelper formatHelper = UILocale.getLocaleData().getFormatHelper();

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                        boolean hasFocus, int row, int column)
        {
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                            column);
            // Column 1 holds the label; a null value there is shown as the "none" text.
            if (column == 1 && value == null)
            {
                // No label, show the "none" label
                setText(NO_LABEL);
            }
            else if (column == 2 && value != null && value instanceof Number)
            {
                // Integer division truncates. For example, 1536 bytes shows as 1 KB, and anything
                // under 1024 bytes shows as 0 KB.
                int kb = ((Number)value).intValue() / 1024;
                setText(UILocale.getMessage("FileVersionsPanel.ObjectSizeKB", formatHelper.formatInteger(kb)));
            }
            return component;
        }
    }

    class VersionTableSelectionListener implements ListSelectionListener
    {
        final JTable table;

        public VersionTableSelectionListener(JTable table)
        {
            this.table = table;
        }

        public void valueChanged(ListSelectionEvent e)
        {
            // Intermediate events during a mouse drag are ignored; the panel updates only once the
            // selection has settled.
            if (!e.getValueIsAdjusting())
                doVersionSelectionChanged();
        }
    }

    class VersionTableDoubleClickListener extends MouseAdapter
    {
        final JTable table;

        public VersionTableDoubleClickListener(JTable table)
        {
            this.table = table;
        }

        public void mouseClicked(MouseEvent e)
        {
            // Only a left double-click on a table that has a selected row triggers the action.
            if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
            {
                int index = table.getSelectedRow();
                if (index >= 0)
                    doFileVersionSelectedAction(e);
            }
        }
    }
}
