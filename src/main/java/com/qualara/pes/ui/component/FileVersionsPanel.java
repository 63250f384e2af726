package com.qualara.pes.ui.component;

import com.qualara.pes.ui.dialog.FileVersionSelectionDialog;
import com.qualara.pes.ui.model.FileObjectVersionsTableModel;
import com.qualara.pes.ui.model.LabelsComboBoxModel;
import com.qualara.pes.ui.model.TableSorter;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.FormatHelper;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;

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
 * Displays a list of file versions along with basic meta information e.g version number, size, etc.
 * Selecting a version will display more detailed information in an information panel. A set of labels
 * are displayed in a drop down box to allow classification of file versions.  Double-clicking on a 
 * version is equivalent to selecting a version.
 * 
 * @deprecated
 */
@Copyright ( "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00A9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n" )
@Deprecated
public class FileVersionsPanel extends JPanel {
	private final JTable table;
	private final FileObjectVersionsTableModel tableModel;
	private final TableSorter sorter;
	private final ObjectInformationPanel infoPanel;

	public FileVersionsPanel(boolean multiSelection, boolean editable, final Repository mmSystem) {
		super();

		setLayout(new GridBagLayout());
		// Starts empty; rows arrive later through setFileVersionList.
		tableModel = new FileObjectVersionsTableModel(Collections.EMPTY_LIST, editable);
		sorter = new TableSorter(tableModel);
		table = new AccessibleTable(UILocale.getLabel("FileVersionsPanel.TableLabel"))
		
		{
			@Override
			protected JTableHeader createDefaultTableHeader() {
			
				return new JTableHeader(columnModel) {
					@Override
					public String getToolTipText(MouseEvent e) {
					String tip = null;
					Point p = e.getPoint();
					int index = columnModel.getColumnIndexAtX(p.x);
					// Converts the view column under the mouse to a model index, since columns may
					// have been reordered. getColumnIndexAtX returns -1 past the last column,
					// which getColumn would reject.
					int realIndex = columnModel.getColumn(index).getModelIndex();
					
					tip = getHeaderTooltip(realIndex);
					
					return tip;
					}
				};
			}
		};
		this.table.setModel(sorter);
		this.table.setDefaultRenderer(Object.class, new FileVersionRenderer());
		if (multiSelection)	{
			this.table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
		else {
			this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		this.table.setColumnSelectionAllowed(false);
		// Relative widths for the five columns, passed on to ControlUtil together with the values
		// 5 and 6.
		int[] columnWidths = {30, 20, 10, 25, 15};
		ControlUtil.setTableDimensions(this.table, columnWidths, 5, 6);
		// The sorter needs the header for click-to-sort and the table to map view rows to model
		// rows.
		this.sorter.setTableHeader(this.table.getTableHeader());
		this.sorter.setTable(this.table);
		if (editable) {
			LabelsComboBoxModel labelsModel; 
			labelsModel = new LabelsComboBoxModel(mmSystem);
			labelsModel.updateDataModel();
			this.table.setDefaultEditor(Object.class, new DefaultCellEditor(new JComboBox(labelsModel)));
		}
		this.infoPanel = new ObjectInformationPanel();

		JScrollPane sp = new JScrollPane(table);
		sp.setPreferredSize( new Dimension( 500, 150 ) );
		LayoutHelper.addUsingGBL(this, sp,
								 0, 0, 1, 1, 1.0, 0.5,
								 GridBagConstraints.BOTH, GridBagConstraints.NORTH);
		LayoutHelper.addUsingGBL(this, this.infoPanel,
								 0, 1, 1, 1, 1.0, 0.5,
								 GridBagConstraints.BOTH, GridBagConstraints.SOUTH);
		table.getSelectionModel().addListSelectionListener(new VersionTableSelectionListener(table));
		table.addMouseListener(new VersionTableDoubleClickListener(table));
		
		// Passing null makes the table inherit traversal keys from its parent, so Tab leaves the
		// table instead of moving between cells.
		table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
	}
	
	/**
	 * Returns the header tool tip that should be displayed for the desired column of the file version list table,
	 * or null if the default tool tip should be used instead of a custom tool tip.
	 */
	public String getHeaderTooltip(int columnIndex) {
		String rc = null;
		String name = tableModel.getColumnName(columnIndex);
		double columnWidth = table.getTableHeader().getHeaderRect(columnIndex).getWidth();
		FontMetrics fontMetrics = table.getFontMetrics(table.getFont());
		double nameWidth = fontMetrics.getStringBounds(name,table.getGraphics()).getWidth();
		// Shows the column name as a tooltip only when it would not fit. The extra 6 pixels allow
		// for header padding: for example, a name 95 pixels wide in a 100 pixel column gets a
		// tooltip.
		if (nameWidth+6 >= columnWidth) {
			rc = name;
		}
		return rc;
		
	}

	public void addVersionSelectListener(ListSelectionListener listener) {
		this.table.getSelectionModel().addListSelectionListener(listener);
	}
	public void removeVersionSelectListener(ListSelectionListener listener) {
		this.table.getSelectionModel().removeListSelectionListener(listener);
	}
	
	/**
	 * @param fileVersions A list of RepositoryFileVersion.
	 */
	public void setFileVersionList(List fileVersions) {
		tableModel.setList(fileVersions);
	}
	public int getSelectedFileVersionCount() {
		return this.table.getSelectedRowCount();
	}
	
	/**
	 * Selects the specified file version.
	 * 
	 * @param version the version to select.  <code>null</code> can be passed to select the last row of the table.
	 */
	public void selectFileVersion(RepositoryFileVersion version) {
		RepositoryFileVersion aVersion;
		int idx = -1;
		
		try {
			for (int i = 0; i < this.tableModel.getRowCount(); i++) {
				aVersion = this.tableModel.getFileVersionAt(i);
				// A null version selects the last model row, provided the table has at least one
				// row.
				if (version == null) {
					idx = this.tableModel.getRowCount() - 1;
					break;
				} else if (aVersion.getVersion().equals(version.getVersion())) {
					idx = i;
					break;
				}
			}
		} catch (RepositoryServerConnectionFailedException ex) {
			ex.printStackTrace();
		}
		if (idx > -1) {
			// idx is a model row index, so find the view row that maps to it through the sorter.
			for (int row = 0; row < this.table.getRowCount(); row++) {
				if (this.sorter.modelIndex(row) == idx) {
					this.table.setRowSelectionInterval(row, row);
					break;
				}
			}
		}
	}
	
	/**
	 * @return the current selected file version. return null if nothing is selected.
	 */
	public RepositoryFileVersion getSelectedFileVersion() {
		int index = this.table.getSelectedRow();
	
		if (index >= 0) {
			// Converts the selected view row to a model row through the sorter before looking up
			// the version.
			index = this.sorter.modelIndex(index);
			return (RepositoryFileVersion)this.tableModel.getFileVersionAt(index);
		}
		else
		{
			return null;
		}	
	}
	/**
	 * @return the currently selected FileVersion objects in the table as a list.
	 */
	public List getSelectedFileVersions() {
		int[] rows = this.table.getSelectedRows();
		// Always true, because an array length is never negative, so an empty selection returns an
		// empty list.
		if (rows.length >= 0) {
			List fileVersions = new ArrayList(rows.length);
		
			for(int i=0;i<rows.length;i++)
			{
				fileVersions.add(tableModel.getFileVersionAt(this.sorter.modelIndex(rows[i])));
			}
			return fileVersions;
		}
		else
		{
			return Collections.EMPTY_LIST;
		}	
	}

	public Iterator getEditedFileVersions() {
		return this.tableModel.getEditedFileVersions();
	}
	public boolean hasNewLabel(RepositoryFileVersion fileVersion) {
		return this.tableModel.hasNewLabel(fileVersion);
	}
	public String getNewLabel(RepositoryFileVersion fileVersion) {
		return this.tableModel.getNewLabel(fileVersion);
	}
	
	protected void doVersionSelectionChanged() {
		int count = this.table.getSelectedRowCount();
		
		if (count == 1) {
			try {
				// If fetching details fails, the panel falls back to showing a count of one.
				this.infoPanel.displayVersionInformation(tableModel.getFileVersionAt(this.sorter.modelIndex(this.table.getSelectedRow())));
			} catch (Exception e) {
				this.infoPanel.displaySelectionCount(1);
			}
		}
		else {
			this.infoPanel.displaySelectionCount(count);
		}
	}
	
	protected void doFileVersionSelectedAction( EventObject e ) {
		// Assumes this panel sits inside a FileVersionSelectionDialog; any other window throws
		// ClassCastException.
		FileVersionSelectionDialog dlg = (FileVersionSelectionDialog)SwingUtilities.getWindowAncestor(this);
		dlg.onOk();
	}

	/**
	 * A custom renderer for the repository file versions table.  This renderer handles the localization for labels 
	 * that were never set, and for the size column.  The FormatHelper is used to show a properly formatted
	 * size cell.
	 */
	private static class FileVersionRenderer extends DefaultTableCellRenderer {
		static ResourceView resourceView = new ResourceView();		
		static final String NO_LABEL = UILocale.getLabel("RepositoryFileVersion.noLabel");
		static final FormatHelper formatHelper = UILocale.getLocaleData().getFormatHelper(); 
		
		@Override
		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
			Component component = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
			if( column == 1 && value == null ) {
				setText( NO_LABEL );
			// display size in KB
			} else if( column == 2 && value != null && value instanceof Number ) {
				// Integer division rounds down, so for example 1500 bytes shows as 1 KB and
				// anything under 1024 bytes shows as 0 KB.
				int kb = ( ( Number )value ).intValue() / 1024;
				setText( UILocale.getMessage( "FileVersionsPanel.ObjectSizeKB", formatHelper.formatInteger( kb ) ) );
			}
			return component;
		}
	}

	class VersionTableSelectionListener implements ListSelectionListener {

		final JTable table;

		public VersionTableSelectionListener(JTable table) {
			this.table = table;
		}

		/**
		 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
		 */
		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Waits until the selection settles so the info panel updates once per change rather
			// than on every drag step.
			if (!e.getValueIsAdjusting()) {
				doVersionSelectionChanged();
			}
		}
	}

	class VersionTableDoubleClickListener extends MouseAdapter {

		final JTable table;

		public VersionTableDoubleClickListener(JTable table) {
			this.table = table;
		}

		/**
		 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
		 */
		@Override
		public void mouseClicked(MouseEvent e) {
			int index;

			if (SwingUtilities.isLeftMouseButton(e) &&
					e.getClickCount() == 2) {
				index = this.table.getSelectedRow();				
				// A double click acts only when a row is selected, so double-clicking empty space
				// below the rows does nothing.
				if (index >= 0) {
					doFileVersionSelectedAction( e );
				}
			}
		}
	}

}
