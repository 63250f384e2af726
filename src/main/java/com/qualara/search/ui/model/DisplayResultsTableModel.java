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
 * Maintains details/data relevant to the results table.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class DisplayResultsTableModel extends AbstractTableModel {

    /**
     * Stays null after the empty constructor and after reset(); initRows dereferences it, so
     * setResults must come before anything that rebuilds rows.
     */
    private RepositoryResults results;

    private DateFormat _dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    
    public static final int NAME_COLUMN = 0;
    public static final int FOLDER_COLUMN = 1;
    public static final int TYPE_COLUMN = 2;
    public static final int AUTHOR_COLUMN = 3;
    public static final int MODIFIED_COLUMN = 4;
    public static final int VERSION_COLUMN = 5;
    public static final int LABEL_COLUMN = 6;
    public static final int CREATED_COLUMN = 7;
    /**
     * Equal to CREATED_COLUMN; getColumnCount derives the column count from it, so a new last
     * column must update both this and the array sizes of 8.
     */
    public static final int LAST_COLUMN = 7;

    /**
     * Indexed by the column constants above; its length must stay LAST_COLUMN + 1 or getColumnName
     * goes out of bounds.
     */
    private static final String[] COLUMN_NAME_KEY = new String[8];
    
    static {
        COLUMN_NAME_KEY[NAME_COLUMN] = "ResultsTableModel.NameColumn";
        COLUMN_NAME_KEY[FOLDER_COLUMN] = "ResultsTableModel.FolderColumn";
        COLUMN_NAME_KEY[TYPE_COLUMN] = "ResultsTableModel.MimeTypeColumn";
        COLUMN_NAME_KEY[AUTHOR_COLUMN] = "ResultsTableModel.AuthorColumn";
        COLUMN_NAME_KEY[MODIFIED_COLUMN] = "ResultsTableModel.ModifiedColumn";
        COLUMN_NAME_KEY[VERSION_COLUMN] = "ResultsTableModel.VersionColumn";
        COLUMN_NAME_KEY[LABEL_COLUMN] = "ResultsTableModel.LabelColumn";
        COLUMN_NAME_KEY[CREATED_COLUMN] = "ResultsTableModel.CreatedColumn";
    }

    /** Stores the rows which currently are displayed in the table. */
    private List<RepositoryResult> rows = new ArrayList<RepositoryResult>();

    /**
     * When <code>true</code> only the most recent version of an object
     * is displayed.  When <code>false</code> the search results will
     * contain the different versions of an object for each object.
     */
    private boolean showMostRecent = false;

    /** Used for sorting the rows as they're returned. */
    private ModelRowComparator comparator = new ModelRowComparator();

    /** The header used by the table associated with this model. */
    private JTableHeader sortingHeader = null;

    /**
     * Constructor taking the results.
     * 
     * @param results data.
     */
    public DisplayResultsTableModel(final RepositoryResults results) {

        // Checked here so a null argument fails at construction rather than later inside initRows.
        Validate.notNull(results);

        this.results = results;

        initRows();
    }

    /** 
     * Empty constructor. 
     */
    public DisplayResultsTableModel() {}


    /**
     * Returns whether the results are limited to the most recent version
     * of objects or whether all versions are shown.
     *
     * @return <code>true</code> when only the most recent versions are
     * shown (one entry per object.)
     */
    public boolean isShowMostRecent() {
        return showMostRecent;
    }

    /**
     * Sets the results reference.
     * 
     * @param value of the new results.
     */
    public void setResults(RepositoryResults value) {

        Validate.notNull(value);

        this.results = value;

        initRows();
    }

    /**
     * Sets whether to limit the results to the most recent version
     * of the matching objects.
     *
     * @param showMostRecent if <code>true</code> only the most recent
     * version of each object is shown.
     */
    public void setShowMostRecent(boolean showMostRecent) {

        // The old value is read first so rows are rebuilt only when the flag actually changes,
        // avoiding a needless re-sort and table event.
        boolean oldMostRecent = isShowMostRecent();
        this.showMostRecent = showMostRecent;

        if (oldMostRecent != isShowMostRecent() && results != null) {
            initRows();
        }
    }

    /**
     * Returns a collection of <code>RepositoryResult</code> objects
     * for the row indexes specified.
     *
     * @param indexes representing the row entries (multiple selection.)
     *
     * @return collection of model rows.
     */
    public Collection<RepositoryResult> getRows(int... indexes) {

        // Rows come back in the order of the given indexes; an index outside 0..getRowCount()-1
        // makes this.rows.get throw.
        Collection<RepositoryResult> rows = new ArrayList<RepositoryResult>();

        for (int index : indexes) {
            rows.add(this.rows.get(index));
        }

        return rows;
    }

    /**
     * Initializes the rows which should be displayed in the table.
     */
    private void initRows() {

        // Rebuilt from scratch each time, so earlier entries never survive a change of results or
        // of showMostRecent.
        rows.clear();

        if (!showMostRecent) {
            for (RepositoryFileRow fileRow : results.rows()) {
                for (RepositoryVersionRow versionRow : fileRow.versions()) {
                    // One fresh array per row; rows must not share an array, because the version
                    // columns differ per version row.
                    Comparable[] row = new Comparable[8];
                    // Object columns fill indexes 0 to 2 and version columns fill 3 to 7, so the
                    // two calls never overwrite each other.
                    extractObjectRows(row, fileRow);
                    extractVersionRows(row, versionRow);
                    RepositoryResult modelRow = new RepositoryResult(fileRow, versionRow, row);
                    rows.add(modelRow);
                }
            }
        }
        else {
            for (RepositoryFileRow fileRow : results.rows()) {
                Comparable[] row = new Comparable[8];
                extractObjectRows(row, fileRow);

                RepositoryResult modelRow = null;

                // Only one version per file is shown here, so a file with three versions gives one
                // row instead of three.
                RepositoryVersionRow mostRecent = fileRow.getMostRecentVersion();

                extractVersionRows(row, mostRecent);
                modelRow = new RepositoryResult(fileRow, mostRecent, row);
                rows.add(modelRow);
            }
        }

        // The current comparator settings are kept across rebuilds, so new results appear in the
        // sort order the user last chose.
        sortRows();
    }

    private void sortRows() {
        Collections.sort(rows, comparator);
        // Fired after every sort so the view repaints in the new order.
        fireTableDataChanged();
    }

    private void extractObjectRows(Comparable[] rowArray, RepositoryFileRow fileRow) {

        rowArray[NAME_COLUMN] = fileRow.getTitle();
        rowArray[FOLDER_COLUMN] = fileRow.getParentFolder();
        rowArray[TYPE_COLUMN] = fileRow.getMimeTypeName();
    }

    private void extractVersionRows(Comparable[] rowArray, RepositoryVersionRow versionRow) {

        rowArray[AUTHOR_COLUMN] = versionRow.getModifiedBy();
        rowArray[MODIFIED_COLUMN] = versionRow.getModifiedOn();
        // Stored as an Integer, so sorting on this column is numeric: 9 sorts before 10.
        rowArray[VERSION_COLUMN] = Integer.valueOf(versionRow.getVersionNumber());
        rowArray[LABEL_COLUMN] = versionRow.getLabel();
        // Filled from the modified date, so Created and Modified always hold the same value.
        rowArray[CREATED_COLUMN] = versionRow.getModifiedOn();
    }

    /**
     * Returns the version number associated with the Handle.
     * 
     * @param handle representing the resource.
     * 
     * @return version number associated with the resource.
     */
    public static int getVersion(URI handle) {

        // The version is taken from the text after "m." up to the next ':' or the end of the URI
        // fragment; for example "m.12:x" gives 12 and "m.3" gives 3.
        String uriString = handle.getFragment();

        int mIndex = uriString.indexOf("m.");
        int start = mIndex != -1 ? mIndex + 2 : -1;
        // Searching from mIndex keeps a ':' that comes before "m." from ending the number early.
        int end = uriString.indexOf(":", mIndex);
        end = end == -1 ? uriString.length() : end;

        // Throws if the digits are not a valid int.
        int version = Integer.parseInt(uriString.substring(start, end));

        return version;
    }

    // Methods for TableModel.

    /**
     * Returns the number of columns for the table model.
     *
     * @return number of columns.
     */
    public int getColumnCount() {
        return LAST_COLUMN + 1;
    }

    /**
     * Returns the class type for the column.
     *
     * @param columnIndex is the column number to return the data type.
     *
     * @return the data type for the column (always a String.)
     */
    @Override
    public Class<?> getColumnClass(final int columnIndex) {
        // Reported as String even though date cells hold Date values and version cells Integer
        // values; getValueAt turns those into Strings before the table sees them.
        return String.class;
    }

    /**
     * Returns the name of the column.
     * 
     * @param column the column number 0 >>> columnCount-1.
     * 
     * @return the name of the column based on location.
     */
    public String getColumnName(final int column) {
        return UILocale.getLabel(COLUMN_NAME_KEY[column]);
    }

    /**
     * Returns the number of rows.
     * 
     * @return number of rows.
     */
    @Override
    public int getRowCount() {
        return rows.size();
    }

    /**
     * Returns the value of the cell for the row/column.
     * 
     * @param rowIndex the row.
     * @param columnIndex the column.
     * @return an object of type <code> Object </code> representing the cell at the row/column.
     */
    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {

        RepositoryResult row = rows.get(rowIndex);

        Object value = row.getColumnValues()[columnIndex];

        if (MODIFIED_COLUMN == columnIndex || CREATED_COLUMN == columnIndex) {
            // Dates are formatted at display time with the MEDIUM date-and-time style, so sorting
            // still works on the underlying Date.
            return _dateFormat.format((Date) value);
        }

        if (VERSION_COLUMN == columnIndex) {
            return String.valueOf(value);
        }

        return value;
    }

    /**
     * Returns the row based on the index.
     * 
     * @param rowIndex is the index of the row to retrieve.
     * 
     * @return an object representing the repository file row.
     */
    public RepositoryFileRow getFileRow(final int rowIndex) {
        return rows.get(rowIndex).getFileRow();
    }

    /**
     * Returns the version row based on the index.
     * 
     * @param rowIndex is the index of the row to retrieve.
     * 
     * @return an object representing the repository version row.
     */
    public RepositoryVersionRow getVersionRow(final int rowIndex) {
        return rows.get(rowIndex).getVersionRow();
    }

    /**
     * Sets the results to null, removes the row information and resets the
     * models properties to the default values.
     */
    public void reset() {
        this.results = null;
        rows.clear();
        // A new comparator puts sorting back to ascending by name.
        comparator = new ModelRowComparator();
        fireTableDataChanged();
    }

    // Inner classes.

    /**
     * Compares model rows on the selected column.
     */
    private static class ModelRowComparator implements Comparator {

        /** Represents the column to compare on. */
        private int compareColumn = NAME_COLUMN;

        /** Specifies whether the sorting is ascending or descending. */
        private boolean sortAscending = true;

        /**
         * Stores the column being used to compare rows.
         *
         * @return the column used to compare values against each other.
         */
        public int getCompareColumn() {
            return compareColumn;
        }

        /**
         * Sets the column to used when comparing two rows together.
         *
         * @param compareColumn the column to compare model rows together at.
         */
        public void setCompareColumn(int compareColumn) {
            this.compareColumn = compareColumn;
        }

        /**
         * Returns whether the model should sort the rows in an ascending or
         * descending fashion.
         *
         * @return <b>true</b> to sort ascending false to sort descending.
         */
        public boolean isSortAscending() {
            return sortAscending;
        }

        /**
         * Sets whether to sort the rows ascending/descending.
         *
         * @param value set to <b>true</b> to sort the table ascending.
         */
        public void setSortAscending(boolean value) {
            sortAscending = value;
        }

        /**
         * Compares the two model rows.
         *
         * @param o1 first model row.
         * @param o2 second model row.
         *
         * @return -1/0/1.
         */
        public int compare(Object o1, Object o2) {

            RepositoryResult one = (RepositoryResult) o1;
            RepositoryResult two = (RepositoryResult) o2;

            // Reverses the result of compareTo when descending; ties on a non-name column fall
            // back to name, always ascending.
            int modifier = isSortAscending() ? 1 : -1;

            // The name column needs its own path so that its ties are broken by version.
            if (getCompareColumn() == DisplayResultsTableModel.NAME_COLUMN) {
                return sortByName(one, two, modifier);
            }

            Comparable valueOne = one.getColumnValues()[getCompareColumn()];
            Comparable valueTwo = two.getColumnValues()[getCompareColumn()];

            // A null value, for example a missing label, author or date in the sorted column,
            // is placed before any non-null value.
            int value;
            if (valueOne == null || valueTwo == null) {
                value = valueOne == valueTwo ? 0 : (valueOne == null ? -1 : 1);
            }
            else {
                value = valueOne.compareTo(valueTwo);
            }

            if (value == 0) {
                return sortByName(one, two, 1);
            }

            return value * modifier;
        }

        private int sortByName(RepositoryResult one, RepositoryResult two, int modifier) {

            int value = one.getColumnValues()[0].compareTo(two.getColumnValues()[0]);

            if (value == 0) {
                return sortByVersion(one, two);
            }

            return modifier * value;
        }

        private int sortByVersion(RepositoryResult one, RepositoryResult two) {

            // Index LABEL_COLUMN - 1 is the version column, compared newest first; because the
            // value is a number, 10 is placed before 9.
            int value = one.getColumnValues()[LABEL_COLUMN - 1].compareTo(two.getColumnValues()[LABEL_COLUMN - 1]);

            return -1 * value;
        }
    }

    private class MouseHandler extends MouseAdapter {

        private int getModelColumn(MouseEvent e) {

            JTableHeader h = (JTableHeader) e.getSource();
            TableColumnModel columnModel = h.getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(e.getX());
            // -1 means the click was outside any column.
            if (viewColumn == -1) {
                return -1;
            }
            int column = columnModel.getColumn(viewColumn).getModelIndex();

            return column;
        }

        public void mouseClicked(MouseEvent e) {

            int column = getModelColumn(e);

            if (column != -1) {

                ModelRowComparator comparator = DisplayResultsTableModel.this.comparator;

                // A click on the current sort column flips the direction; a click on a new column
                // starts descending.
                if (comparator.getCompareColumn() == column) {
                    comparator.setSortAscending(!comparator.isSortAscending());
                }
                else {
                    comparator.setCompareColumn(column);
                    comparator.setSortAscending(false);
                }
            }

            // Re-sorts on every header click, including clicks that missed a column.
            DisplayResultsTableModel.this.sortRows();
        }
    }

    public JTableHeader getSortingHeader() {
        return sortingHeader;
    }

    private final MouseHandler mouseHandler = new MouseHandler();

    public void setSortingHeader(JTableHeader sortingHeader) {
        this.sortingHeader = sortingHeader;
        // The listener is added to each header passed in, so passing a null header throws here.
        this.sortingHeader.addMouseListener(mouseHandler);
    }
}
