package com.qualara.pes.ui.model;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.RepositoryComparatorFactory;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * <code>FileVersionTableModel</code> is an implementation of a {@link javax.swing.table.TableModel} that backs a table of {@link RepositoryFileVersion}s. It provides
 * the ability to display file versions in a table, as well as to sort its columns by property value.
 * 
 * @see javax.swing.table.TableModel
 */
@Deprecated
@Copyright("\r\n\r\n\u00a9 Copyright Example Corp.\r\n\r\n")
public class FileVersionTableModel extends AbstractTableModel
{
    /**
     * Column indices double as switch keys in setSortColumn, getColumnName and getValueAt;
     * FOLDER_COLUMN must stay last because getColumnCount drops index 7 when the path is excluded.
     */
    public static final int NAME_COLUMN = 0;
    public static final int TYPE_COLUMN = 1;
    public static final int SIZE_COLUMN = 2;
    public static final int VERSION_COLUMN = 3;
    public static final int LABEL_COLUMN = 4;
    public static final int LAST_MODIFIED_COLUMN = 5;
    public static final int AUTHOR_COLUMN = 6;
    public static final int FOLDER_COLUMN = 7;

    /**
     * Labels are resolved once, when the class loads, so a locale change after that is not
     * reflected in column headers.
     */
    final static String NAME_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Name"); //$NON-NLS-1$
    final static String TYPE_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Type"); //$NON-NLS-1$
    final static String SIZE_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Size"); //$NON-NLS-1$
    final static String VERSION_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Version"); //$NON-NLS-1$
    final static String LABEL_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Label"); //$NON-NLS-1$
    final static String LAST_MODIFIED_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.LastModified"); //$NON-NLS-1$
    final static String AUTHOR_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Author"); //$NON-NLS-1$
    final static String FOLDER_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Folder"); //$NON-NLS-1$

    /**
     * <code>fileList</code> holds the list of files (represented as a <code>List</code> of {@link RepositoryFileVersion} objects) being displayed by
     * this model.
     */
    List fileList = null; // List<RepositoryFileVersion>

    /**
     * <code>includePath</code> is <code>true</code> when the data in this model includes column for the folder path under which the files at a given
     * row reside, and is <code>false</code> when this model does not contain such a column.
     */
    private final boolean includePath;

    /**
     * <code>sortColumn</code> holds the identifier of the column that this model is sorted upon.
     */
    private int sortColumn = 0;

    /**
     * Starts as the name comparator so it matches the initial sortColumn of 0 (NAME_COLUMN).
     */
    private Comparator comparator = RepositoryComparatorFactory.getInstance().getNameComparator();

    /**
     * Creates a new <code>FileVersionTableModel</code> with the given arguments.
     * 
     * @param fileList a <code>List</code> of {@link RepositoryFileVersion} objects that this model will contain
     * @param includePath <code>true</code> if the table model should show the folder path under which each file resides, <code>false</code> otherwise
     */

    public FileVersionTableModel(List fileList, boolean includePath) // List<RepositoryFileVersion>
    {
        // The list is copied, so later changes to the caller's list do not reach this model; it is
        // not sorted here, only by setList or setSortColumn.
        this.fileList = new ArrayList(fileList);

        this.includePath = includePath;
    }

    /**
     * Sets the contents of this model to the given list of {@link RepositoryFileVersion} objects.
     * 
     * @param list the <code>List</code> of {@link RepositoryFileVersion} objects that this model should contain
     */
    public void setList(List list) // List<RepositoryFileVersion>
    {
        // The old size is read before the list is swapped out, because the deletion event must
        // describe the rows that existed.
        int oldSize = fileList.size();
        // The list is emptied before the delete event so listeners that query the model during the
        // event see zero rows.
        fileList = Collections.EMPTY_LIST;
        if (oldSize > 0)
            fireTableRowsDeleted(0, oldSize - 1);
        fileList = new ArrayList(list);
        // New contents are kept in the current sort order, so the sort column survives a refresh.
        Collections.sort(fileList, comparator);
        // The end index passed is the last new row; for an empty list no insertion is reported.
        if (!fileList.isEmpty())
            fireTableRowsInserted(0, fileList.size() - 1);
    }

    /**
     * for each fileversion object in the list verify the existence of the file, and remove the versions that cannot be found
     * @param repository the repository in which to look up each file version
     */
    public void verifyContents(Repository repository)
    {
        // Failures are collected first and removed after the loop, so the indices used during
        // iteration do not shift.
        List notFound = new ArrayList(); //list<objects for deletion>
        for (int i = 0; i < fileList.size(); i++)
        {
            RepositoryFileVersion version = ((RepositoryFileVersion) fileList.get(i));
            try
            {
                // Only the exception matters here; the returned version is discarded. Any
                // RepositoryServerException, not just a missing file, drops the row.
                repository.getFileVersion(version.getFileObject(), version.getVersion());
            }
            catch (RepositoryServerException e)
            {
                notFound.add(version);
            }
        }
        List replacementList = new ArrayList(fileList);
        // removeAll relies on RepositoryFileVersion equality, so every entry equal to a failed one
        // is removed, duplicates included.
        replacementList.removeAll(notFound);
        // Going through setList re-sorts and fires full delete and insert events rather than
        // per-row removals.
        setList(replacementList);
    }

    /**
     * Returns the identifier of the column upon which the table data in this model is currently sorted.
     * 
     * @return the column by which the contents of this model are sorted
     */
    public int getSortColumn()
    {
        return sortColumn;
    }

    /**
     * Sets the column by which the table data are sorted to the given value. If the table data are already sorted by that column, nothing happens.
     * 
     * @param column the column according to which table data are to be sorted
     */
    public void setSortColumn(int column)
    {
        if (sortColumn != column)
        {
            sortColumn = column;

            // An unknown column number leaves sortColumn changed but the comparator and row order
            // untouched, because the default branch returns before sorting.
            switch (column)
            {
                case NAME_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getNameComparator();
                    break;

                case TYPE_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getVersionTypeComparator();
                    break;

                case SIZE_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getVersionContentSizeComparator();
                    break;

                case VERSION_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getVersionMarkerComparator();
                    break;

                case LABEL_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getVersionLabelComparator();
                    break;

                case LAST_MODIFIED_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getVersionLastModifiedComparator();
                    break;

                case AUTHOR_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getVersionAuthorComparator();
                    break;

                case FOLDER_COLUMN:
                    comparator = RepositoryComparatorFactory.getInstance().getFullPathNameComparator();
                    break;
                default:
                    return;
            }
            // Sorting only reorders existing rows, so an update event is fired instead of delete
            // and insert.
            Collections.sort(fileList, comparator);
            if (!fileList.isEmpty())
                fireTableRowsUpdated(0, fileList.size() - 1);
        }
    }

    /**
     * Returns the {@link RepositoryFileObject} at the given row.
     * 
     * @param row the row for which to obtain the <code>RepositoryFileObject</code>
     * @return the <code>RepositoryFileObject</code> for <code>row</code>
     */
    public RepositoryFileObject getFileObjectAt(int row) throws RepositoryServerException
    {
        // Any exception from getFileObject propagates to the caller, unlike getValueAt, which
        // swallows it.
        return getFileVersionAt(row).getFileObject();
    }

    /**
     * Returns the {@link RepositoryFileVersion} at the given row.
     * 
     * @param row the row for which to obtain the <code>RepositoryFileVersion</code>
     * @return the <code>RepositoryFileVersion</code> for <code>row</code>
     */
    public RepositoryFileVersion getFileVersionAt(int row)
    {
        // Throws IndexOutOfBoundsException for a row outside 0..getRowCount()-1.
        return (RepositoryFileVersion) fileList.get(row);
    }

    /**
     * Returns whether this model contains the folder column.
     * 
     * @return <code>true</code> if the folder path is included, <code>false</code> otherwise
     */
    public boolean isPathIncluded()
    {
        return includePath;
    }

    /**
     * Returns the localized name of the given column, or an empty string for an unknown column.
     * 
     * @param column the index of the column
     * @return the name of the column
     */
    @Override
    public String getColumnName(int column)
    {
        String columnName = ""; //$NON-NLS-1$

        switch (column)
        {
            case NAME_COLUMN:
                columnName = NAME_COLUMN_LABEL;
                break;
            case TYPE_COLUMN:
                columnName = TYPE_COLUMN_LABEL;
                break;
            case SIZE_COLUMN:
                columnName = SIZE_COLUMN_LABEL;
                break;
            case VERSION_COLUMN:
                columnName = VERSION_COLUMN_LABEL;
                break;
            case LABEL_COLUMN:
                columnName = LABEL_COLUMN_LABEL;
                break;
            case LAST_MODIFIED_COLUMN:
                columnName = LAST_MODIFIED_COLUMN_LABEL;
                break;
            case AUTHOR_COLUMN:
                columnName = AUTHOR_COLUMN_LABEL;
                break;
            case FOLDER_COLUMN:
                columnName = FOLDER_COLUMN_LABEL;
                break;
            default:
                break;
        }
        return columnName;
    }

    /**
     * Returns how many columns this model has.
     * 
     * @return the number of columns in this model
     */
    @Override
    public int getColumnCount()
    {
        // With the path excluded, the count is 7, so FOLDER_COLUMN (7) is never requested by the
        // table.
        return isPathIncluded() ? 8 : 7;
    }

    /**
     * Returns how many rows this model has.
     * 
     * @return the number of rows
     */
    @Override
    public int getRowCount()
    {
        return fileList.size();
    }

    /**
     * Returns the requested data for entry into this model.
     * 
     * @param row the row for which to obtain data
     * @param column the column for which to obtain data
     * @return an Object containing the data for <code>row</code> and <code>column</code>, <code>null</code> if there is
     *         no row at that index, the column is unknown or the data could not be read
     */
    @Override
    public Object getValueAt(int row, int column)
    {
        Object value = null;

        // Guards against a view asking for a row that a concurrent setList has already removed;
        // negative rows still reach getFileVersionAt and throw.
        if (row >= getRowCount())
            return null;

        RepositoryFileVersion version = getFileVersionAt(row);
        try
        {
            switch (column)
            {
                case NAME_COLUMN:
                    value = version.getFileObject().getName();
                    break;

                case TYPE_COLUMN:
                    value = RepositoryFileType.getRepositoryFileType(version.getFileObject().getBaseMimeType());
                    break;

                case SIZE_COLUMN:
                    value = version.getContentSize();
                    break;

                case VERSION_COLUMN:
                    value = version.getVersion();
                    break;

                case LABEL_COLUMN:
                    value = version.getLabel();
                    break;

                case LAST_MODIFIED_COLUMN:
                    value = version.getCreationDate();
                    break;

                case AUTHOR_COLUMN:
                    value = version.getFileObject().getAuthor();
                    break;

                case FOLDER_COLUMN:
                    value = version.getFileObject().getFolder().getFullPathName();
                    break;
                default:
                    break;
            }
            return value;
        }
        catch (RepositoryServerException e)
        {
            // A read failure is logged and shown as an empty cell instead of aborting rendering of
            // the table.
            DebugWindow.printStackTrace(e);
            return null;
        }
    }

    /**
     * Returns the class of the values in the given column.
     * 
     * @param column the column for which to find the class
     * @return always <code>Object.class</code>
     */
    @Override
    public Class getColumnClass(int column)
    {
        // Object.class makes the table use its default renderer for every column, including size
        // and date values.
        return Object.class;
    }

    /**
     * Indicates whether or not a cell is editable. 
     *
     * @param row the row that holds the cell
     * @param column the column of the cell
     * @return always <code>false</code>, as this model cannot be edited
     */
    @Override
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    /**
     * Always does nothing, as this model cannot be edited.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int column)
    {
        // do nothing - this model is never editable
    }


}
