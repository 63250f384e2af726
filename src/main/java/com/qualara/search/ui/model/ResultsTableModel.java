package com.qualara.search.ui.model;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.apache.commons.lang.Validate;

/**
 * The TableModel used to present the repository content present objects in a search results table.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class ResultsTableModel extends AbstractTableModel {
	private RepositoryResults results;
		
	/**
	 * DateFormat is not thread-safe, so this shared instance is to be used from one thread only.
	 */
	private DateFormat _dateFormat = 
    	          DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.MEDIUM);
	
	public static final int NAME_COLUMN = 0;
	public static final int FOLDER_COLUMN = 1;
	public static final int TYPE_COLUMN = 2;
	public static final int AUTHOR_COLUMN = 3;
	public static final int MODIFIED_COLUMN = 4; 
	public static final int VERSION_COLUMN = 5;
	public static final int LAST_COLUMN = VERSION_COLUMN;
	
	/**
	 * Sized from LAST_COLUMN, so a new column needs both a constant and a key here.
	 */
	private static final String[] COLUMN_NAME_KEY = new String[LAST_COLUMN +1];
	
	static {
		COLUMN_NAME_KEY[NAME_COLUMN] = "ResultsTableModel.NameColumn";
		COLUMN_NAME_KEY[FOLDER_COLUMN] = "ResultsTableModel.FolderColumn";
		COLUMN_NAME_KEY[TYPE_COLUMN] = "ResultsTableModel.MimeTypeColumn";
		COLUMN_NAME_KEY[AUTHOR_COLUMN] = "ResultsTableModel.AuthorColumn";
		COLUMN_NAME_KEY[MODIFIED_COLUMN] = "ResultsTableModel.ModifiedColumn";
		COLUMN_NAME_KEY[VERSION_COLUMN] = "ResultsTableModel.VersionColumn";
	}
	
	/**
	 * Kept in comparator order; indexes passed in from outside refer to this sorted order.
	 */
	private List<RepositoryResult> rows = new ArrayList<RepositoryResult>();
	private boolean showMostRecent = false;
	private ModelRowComparator comparator = new ModelRowComparator();
	
	/**
	 * Default constructor
	 */
	public ResultsTableModel() {
		
	}
	
	/**
	 * Constructs the TableModel with the given RepositoryResults to be displayed.
	 * 
	 * @param results a RepositoryResults to display
	 */
	public ResultsTableModel(RepositoryResults results) {
		Validate.notNull(results);
		this.results = results;
		initRows();
	}
	
	/**
	 * Whether or not this TableModel will only present the most recent version of the Repository object.
	 *  
	 * @return true if only showing the most recent versions 
	 */
	public boolean isShowMostRecent() {
		return showMostRecent;
	}
	
	/**
	 * The RepositoryResults that the TableModel is to display
	 * 
	 * @param results the RepositoryResults for the TableModel
	 */
	public void setResults(RepositoryResults results) {
		Validate.notNull(results);
		this.results = results;
		initRows();
	}
	
	/**
	 * Set whether or not this TableModel will only present the most recent version of the Repository objects
	 * 
	 * @param showMostRecent true if only most recent should be shown
	 */
	public void setShowMostRecent(boolean showMostRecent) {
		// Rows are rebuilt only when the flag really changes, which keeps redundant calls cheap.
		boolean oldMostRecent = isShowMostRecent();
		this.showMostRecent = showMostRecent;
		
		if (oldMostRecent != isShowMostRecent() && results != null)
		     initRows();
	}
	
	/**
	 * Get the rows (in their current sorted state) for the given Array of selected indexes within the model.
	 * 
	 * @param indexes the array selection row indexes.
	 * @return the Collection of RepositoryResult that correspond to the indexes.
	 */
	public Collection<RepositoryResult> getRows(int... indexes) {
		// Each index must be within 0 to getRowCount() - 1, otherwise get throws
		// IndexOutOfBoundsException.
		Collection<RepositoryResult> rows = new ArrayList<RepositoryResult>();
		
		for(int index : indexes) {
			rows.add(this.rows.get(index));
		}
		
		return rows;
	}
	
	/**
	 * Create the RepositoryResults based upon the value of showMostRecent.  If showMostRecent is true 
	 * only the most recent version is result will be added.
	 *
	 */
	private void initRows() {
		// Both branches need results set; after reset() or the default constructor it is null and
		// this would throw.
		rows.clear();
		
		// In all-versions mode a file with three versions gives three rows that share the same
		// file columns.
		if (!showMostRecent) {
		    for (RepositoryFileRow fileRow : results.rows()) {
		    	for (RepositoryVersionRow versionRow : fileRow.versions()) {
		    	   Comparable[] row = new Comparable[LAST_COLUMN + 1];
	        
		    	   extractObjectRows(row, fileRow);
	               extractVersionRows(row, versionRow);
	        
	               RepositoryResult modelRow = new RepositoryResult(fileRow, versionRow, row);
	               rows.add(modelRow);
		   		}
		    }
		}
		else {
			RepositoryVersionRow mostRecent;
			
			for (RepositoryFileRow fileRow : results.rows()) {
			    Comparable[] row = new Comparable[LAST_COLUMN + 1];
			    extractObjectRows(row, fileRow);
     
			    RepositoryResult modelRow = null;
			    
				mostRecent = fileRow.getMostRecentVersion();
				
				extractVersionRows(row, mostRecent);
			    modelRow = new RepositoryResult(fileRow, mostRecent, row);
			    
			    rows.add(modelRow);
			}
		}
		
		// Re-sorting with the current comparator keeps the chosen column and direction after a
		// reload.
		sortRows();
	}
	
	/**
	 * Sort the RepositoryResults rows again
	 */
	private void sortRows() {
		 Collections.sort(rows, comparator);
		 fireTableDataChanged();
	}
	
	/**
	 * Extract the values from the RepositoryFileRow object for the columns that the TableModel shows.
	 * 
	 * @param rowArray the Array of values that correspond to the columns shown by the TableModel
	 * @param fileRow the RepositoryFileRow that contains the row metadata provided by Repository
	 */
	private void extractObjectRows(Comparable[] rowArray, RepositoryFileRow fileRow) {
		rowArray[NAME_COLUMN] = fileRow.getTitle();
		rowArray[FOLDER_COLUMN] = fileRow.getParentFolder();
		rowArray[TYPE_COLUMN] = fileRow.getMimeTypeName();
	}
	
	/**
	 * Extract the values for the RepositoryFileverion row object and put the values into the Array
	 * so that they may be shown by the TableModel
	 * @param rowArray the Array of row values
	 * @param versionRow the RepositoryVersionRow that contains the version metadata provided by Repository
	 */
	private void extractVersionRows(Comparable[] rowArray, RepositoryVersionRow versionRow) {
		 rowArray[AUTHOR_COLUMN] = versionRow.getModifiedBy();
		 rowArray[MODIFIED_COLUMN] = versionRow.getModifiedOn();	
		 // Stored as an Integer, so versions compare as numbers: 9 sorts before 10.
		 rowArray[VERSION_COLUMN] = Integer.valueOf(versionRow.getVersionNumber());
	}
	
	/**
	 * Given URI from the RepositoryResults the version of the Repository object is extracted.
	 * 
	 * @param uri the URI which contains the version
	 * @return the version of the object as specified by the URI
	 */
	public static int getVersion(URI uri) {		
		
		String fragment = uri.getFragment();
		
		// For a fragment "m.12:x", start is 3 and end is 4, giving 12. When "m." is absent, start
		// is -1 and substring throws; a null fragment throws as well.
		int mIndex = fragment.indexOf("m.");
		
		int start = (mIndex != -1 ? mIndex + 2 : -1);
		
		int end = fragment.indexOf(":", mIndex);
		end = (end == -1 ? fragment.length() : end);
		 
		return Integer.parseInt(fragment.substring(start, end));
		
	}
	
	/**
	 * Get the number of columns to present in the TableModel
	 * 
	 * @return the number of columns
	 */
	@Override	
    public int getColumnCount() {
		return LAST_COLUMN + 1;
	}
	
	/**
	 * Get the class used for each of the cells in the TableModel.  All cells are of type String.
	 * 
	 * @return Class all cells are Strings
	 */
	@Override	
    public Class<?> getColumnClass(int columnIndex) {
		// This holds for every column except MODIFIED and VERSION, which store a Date and an
		// Integer; getValueAt turns both into Strings.
		return String.class;
	}	
	
	/**
	 * Get the name of the column for the given index
	 * 
	 * @param column the column number
	 * @return the column name
	 */
	@Override	
    public String getColumnName(int column) {
		return UILocale.getLabel(COLUMN_NAME_KEY[column]);
	}	
	
	/**
	 * Get the number of rows in the TableModel.
	 */
	@Override	
    public int getRowCount() {
		return rows.size();
	}
	
	/**
	 * Get the value for the cell that corresponds to the row and column index
	 * 
	 * @param rowIndex the row index
	 * @param columnIndex the column index
	 * @return the cell value
	 */
	@Override	
    public Object getValueAt(int rowIndex, int columnIndex) {
		RepositoryResult row = rows.get(rowIndex);
		
		Object value = row.getColumnValues()[columnIndex];
		
		if (MODIFIED_COLUMN == columnIndex) {
			return _dateFormat.format((Date)value);
		}
		
		if (VERSION_COLUMN == columnIndex) {
			return String.valueOf(value);
		}
			
		return value;
	}
	
	/**
	 * Get the file row data for the row index
	 * 
	 * @param rowIndex the row index
	 * @return the file row
	 */
	public RepositoryFileRow getFileRow(int rowIndex) {
		return rows.get(rowIndex).getFileRow();
	}
	
	/**
	 * Get the version row data for the row index.
	 * 
	 * @param rowIndex the row index
	 * @return the version row data
	 */
	public RepositoryVersionRow getVersionRow(int rowIndex) {
		return rows.get(rowIndex).getVersionRow();
	}
	
	/**
	 * Clear and reset the model to its empty state.
	 *
	 */
	public void reset() {
		
		results = null;
		rows.clear();
		// A fresh comparator puts sorting back to name ascending.
		comparator = new ModelRowComparator();
        fireTableDataChanged();
	}
	
	/**
	 * ModelRowComparator compares two RepositoryResults.   The rows file values may be chosen to be compared
	 * by calling setCompareColumn() prior to compare being called.  The chosen column index determines 
	 * which column values are compared.
	 */
	private static class ModelRowComparator implements Comparator {
		private int compareColumn = NAME_COLUMN;
		private boolean sortAscending = true;
		
		public int getCompareColumn() {
			return compareColumn;
		}

		public void setCompareColumn(int compareColumn) {
			this.compareColumn = compareColumn;
		}

		public boolean isSortAscending() {
			return sortAscending;
		}

		public void setSortAscending(boolean sortAscending) {
			this.sortAscending = sortAscending;
		}

		@SuppressWarnings({"rawtypes", "unchecked" })
		public int compare(Object o1, Object o2) {
			
			RepositoryResult one = (RepositoryResult)o1;
			RepositoryResult two = (RepositoryResult)o2;
		
			// The modifier flips only the main comparison; tie-breaks keep their own fixed
			// direction.
			int modifier = isSortAscending() ? 1 : -1;
			
			if (getCompareColumn() == NAME_COLUMN)
				return sortByName(one, two, modifier);
			
			Comparable valueOne = one.getColumnValues()[getCompareColumn()];
			Comparable valueTwo = two.getColumnValues()[getCompareColumn()];
			
			// A null value, for example a missing label, author or date, is placed before any
			// non-null value.
			int value;
			if (valueOne == null || valueTwo == null)
				value = valueOne == valueTwo ? 0 : (valueOne == null ? -1 : 1);
			else
				value = valueOne.compareTo(valueTwo);
			
        	// Ties fall back to ascending name, then descending version, so the order stays
        	// stable.
        	if (value == 0)
        		return sortByName(one, two, 1); // Always ascending name
        	
        	return value * modifier;
		}
		
		private int sortByName(RepositoryResult one, RepositoryResult two, int modifier) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			int value = one.getColumnValues()[NAME_COLUMN].compareTo(two.getColumnValues()[NAME_COLUMN]);
			
			if (value == 0)
        		return sortByVersion(one, two);
        	
        	return modifier * value;
		}
		
		@SuppressWarnings({ "unchecked", "rawtypes" })
		private int sortByVersion(RepositoryResult one, RepositoryResult two) {
			int value = one.getColumnValues()[VERSION_COLUMN].compareTo(two.getColumnValues()[VERSION_COLUMN]);

			// Always descending version 
		    return -1 * value;
		}
	}
	
	private class MouseHandler extends MouseAdapter {

		private int getModelColumn(MouseEvent e) {
			JTableHeader h = (JTableHeader)e.getSource();
			
			TableColumnModel columnModel = h.getColumnModel();
			
			int viewColumn = columnModel.getColumnIndexAtX(e.getX());
			// No column under the mouse
			if (viewColumn == -1)
				return -1;
			int column = columnModel.getColumn(viewColumn).getModelIndex();
			
			return column;
		}
		
		@Override
		public void mouseClicked(MouseEvent e) {
			int column = getModelColumn(e);
			
			if( column != -1) {
				ModelRowComparator comparator = ResultsTableModel.this.comparator;
				
				// Clicking the same column again flips the direction; a new column starts
				// descending.
				if (comparator.getCompareColumn() == column)
					comparator.setSortAscending(!comparator.isSortAscending());
				else {
					comparator.setCompareColumn(column);
					comparator.setSortAscending(false);
				}
			}
			// Runs even when no column was hit, so that click just re-sorts in the current order.
			ResultsTableModel.this.sortRows();
		}
	}
	
	private final MouseHandler listenToHeader = new MouseHandler();
	private JTableHeader sortingHeader = null;

	public JTableHeader getSortingHeader() {
		return sortingHeader;
	}

	public void setSortingHeader(JTableHeader sortingHeader) {
		this.sortingHeader = sortingHeader;
		// Each call adds another listener, so setting the same header twice makes one click toggle
		// the direction twice; a null header throws.
		this.sortingHeader.addMouseListener(listenToHeader);
	}	
}
