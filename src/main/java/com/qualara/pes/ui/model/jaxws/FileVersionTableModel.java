/*
 * Backs a read-only Swing table of file versions from many files, showing name, type, size,
 * version, label, last-modified date, author and, optionally, the containing folder. Rows sit in a
 * private list ordered by the comparator chosen through setSortColumn, which is name order by
 * default. setList and verifyContents both replace the rows through setList, which re-sorts them
 * with that comparator. Each cell is read on demand from the version and its file object. A
 * RepositoryServerException during that read shows as a null cell. The folder column is counted
 * only when the model was built with includePath.
 */
package com.qualara.pes.ui.model.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.RepositoryComparatorFactory;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

@Copyright("""
\r
\r
Licensed Materials - Property of Example Corp.\r
\r
Example Analytics Products: Collaboration and Deployment Services\r
\r
\u00a9 Copyright Example Corp. 2000, 2016\r
\r
US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r
Schedule Contract with Example Corp.\r
\r
""")
public class FileVersionTableModel extends AbstractTableModel {

    /**
     * These indexes are also the keys setSortColumn maps to comparators. FOLDER_COLUMN is last, so
     * getColumnCount can drop it by reporting 7 instead of 8.
     */
    public static final int NAME_COLUMN = 0;
    public static final int TYPE_COLUMN = 1;
    public static final int SIZE_COLUMN = 2;
    public static final int VERSION_COLUMN = 3;
    public static final int LABEL_COLUMN = 4;
    public static final int LAST_MODIFIED_COLUMN = 5;
    public static final int AUTHOR_COLUMN = 6;
    public static final int FOLDER_COLUMN = 7;

    static final String NAME_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Name");
    static final String TYPE_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Type");
    static final String SIZE_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Size");
    static final String VERSION_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Version");
    static final String LABEL_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Label");
    static final String LAST_MODIFIED_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.LastModified");
    static final String AUTHOR_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Author");
    static final String FOLDER_COLUMN_LABEL = UILocale.getLabel("FileVersionTableModel.Folder");

    /**
     * Package-visible and replaced, not cleared, by setList. The constructor copies the caller's
     * list and keeps its order without sorting.
     */
    List fileList = null;

    private final boolean includePath;

    /**
     * constructor
     *
     * @param fileList a list of the fileVersions this table will present
     */
    public FileVersionTableModel(List fileList, boolean includePath) {
        this.fileList = new ArrayList(fileList);
        this.includePath = includePath;
    }

    /**
     * resets the list to a new list of files
     *
     * @param list
     */
    public void setList(List list) {
        // The list is emptied before the delete event so getRowCount agrees with that event. The
        // new copy is then sorted with the current comparator before the insert event.
        int oldSize = fileList.size();
        fileList = Collections.EMPTY_LIST;
        if (oldSize > 0) {
            fireTableRowsDeleted(0, oldSize - 1);
        }
        fileList = new ArrayList(list);
        Collections.sort(fileList, comparator);
        if (!fileList.isEmpty()) {
            fireTableRowsInserted(0, fileList.size() - 1);
        }
    }

    /**
     * Refreshes the list of file versions, removing any that can no longer be found in PES
     * @param mmSystem
     */
    public void verifyContents(Repository mmSystem) {
        // Any RepositoryServerException, whether from getFileObject or getFileVersion, counts the
        // version as gone, so a connection failure also removes it. Example: rows [a, b, c] where
        // b fails give [a, c].
        List notFound = new ArrayList();
        for (int i = 0 ; i < fileList.size() ; i++) {
            RepositoryFileVersion version = (RepositoryFileVersion)fileList.get(i);
            try {
                mmSystem.getFileVersion(version.getFileObject(), version.getVersion());
            } catch (RepositoryServerException rsEx) {
                // file is no longer in PES
                notFound.add(version);
            }
        }

        // removeAll matches by equals and drops every equal entry. The list then goes through
        // setList, which fires a full delete and insert even when nothing was removed.
        List replacementList = new ArrayList(fileList);
        replacementList.removeAll(notFound);
        this.setList(replacementList);

    }


    /**
     * Starts at NAME_COLUMN to match the name comparator that the comparator field starts with.
     */
    private int sortColumn = NAME_COLUMN;

    public int getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(int column) {
        // Choosing the current column again does nothing, so the sort direction never toggles.
        if (sortColumn != column) {
            sortColumn = column;

            // Each known column maps to one comparator from RepositoryComparatorFactory, which is
            // kept and reused by setList.
            switch(sortColumn) {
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
                    // For an unknown column, sortColumn has already been stored, but the
                    // comparator and row order stay as they were and no event fires.
                    return;
            }

            // Sorting leaves the row count unchanged, so an update event over all rows is enough
            // to show the new order.
            Collections.sort(fileList, comparator);
            if (!fileList.isEmpty()) {
                fireTableRowsUpdated(0, fileList.size() - 1);
            }
        }
    }

    /**
     * Convenience method for getting the fileObject at a particular row
     * May throw an exception if there is a problem retrieving information
     * from PES
     * @param row
     * @return
     */
    public RepositoryFileObject getFileObjectAt(int row) throws RepositoryServerException {
        // Throws IndexOutOfBoundsException for a bad row and passes on any
        // RepositoryServerException from getFileObject.
        return getFileVersionAt(row).getFileObject();
    }


    public RepositoryFileVersion getFileVersionAt(int row) {
        return (RepositoryFileVersion)fileList.get(row);
    }

    /**
     * Returns if this model includes the Folder column
     *
     * @return
     */
    public boolean isPathIncluded() {
        return includePath;
    }

    /**
     * Declared after the constructor, but as a field initializer it is set before the constructor
     * body runs, so it is ready for setList and setSortColumn.
     */
    private Comparator comparator = RepositoryComparatorFactory.getInstance().getNameComparator();

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName( int column ) {
        // Unknown indexes give an empty header.
        String columnName = "";
        switch( column ) {
            case NAME_COLUMN: {
                columnName = NAME_COLUMN_LABEL;
                break;
            }
            case TYPE_COLUMN: {
                columnName = TYPE_COLUMN_LABEL;
                break;
            }
            case SIZE_COLUMN: {
                columnName = SIZE_COLUMN_LABEL;
                break;
            }
            case VERSION_COLUMN: {
                columnName = VERSION_COLUMN_LABEL;
                break;
            }
            case LABEL_COLUMN: {
                columnName = LABEL_COLUMN_LABEL;
                break;
            }
            case LAST_MODIFIED_COLUMN: {
                columnName = LAST_MODIFIED_COLUMN_LABEL;
                break;
            }
            case AUTHOR_COLUMN: {
                columnName = AUTHOR_COLUMN_LABEL;
                break;
            }
            case FOLDER_COLUMN: {
                columnName = FOLDER_COLUMN_LABEL;
                break;
            }
        }
        return( columnName );
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        // let the view know how many columns we support
        return isPathIncluded() ? 8 : 7;
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // let the list know how many rows we support
        return( fileList.size() );
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        Object value = null;
        // did our list change out from under us?
        if( row >= getRowCount() ) {
            // Rows past the end give null, but a negative row still throws from the list.
            return( null );
        }
        RepositoryFileVersion version = getFileVersionAt(row);

        // get/create column values
        try {
            // Name, type, author and folder need getFileObject, and folder also needs getFolder. A
            // RepositoryServerException from any of these is printed and leaves the cell null, as
            // does an unknown column.
            switch( column ) {
                case NAME_COLUMN: {
                    value = version.getFileObject().getName();
                    break;
                }
                case TYPE_COLUMN: {
                    String typeLabel = version.getFileObject().getBaseMimeType();
                    // The base MIME type is turned into a RepositoryFileType value, and that value
                    // is what the cell holds.
                    value = RepositoryFileType.getRepositoryFileType(typeLabel);
                    break;
                }
                case SIZE_COLUMN: {
                    value = version.getContentSize();
                    break;
                }
                case VERSION_COLUMN: {
                    value = version.getVersion();
                    break;
                }
                case LABEL_COLUMN: {
                    value = version.getLabel();
                    break;
                }
                case LAST_MODIFIED_COLUMN: {
                    value = version.getCreationDate();
                    break;
                }
                case AUTHOR_COLUMN: {
                    value = version.getFileObject().getAuthor();
                    break;
                }
                case FOLDER_COLUMN: {
                    // This is still answered when includePath is false, although getColumnCount
                    // then leaves this column out.
                    value = version.getFileObject().getFolder().getFullPathName();
                    break;
                }
            }
        } catch (RepositoryServerException rsEx) {
            DebugWindow.printStackTrace(rsEx);
        }
        return( value );
    }

    /*
    * (non-Javadoc)
    *
    * @see javax.swing.table.TableModel#getColumnClass(int)
    */
    public Class getColumnClass(int columnIndex) {
        // Every column reports Object, so the table uses its Object renderer for all cells.
        return Object.class;
    }


    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int column) {
        // No cell is editable, and setValueAt ignores any value it is given.
        return( false );
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object aValue, int row, int column) {
        // currently editing not supported
    }
}
