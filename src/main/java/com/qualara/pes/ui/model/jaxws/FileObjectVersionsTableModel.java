/*
 * Backs a Swing table of one file's versions, with one row per RepositoryFileVersion and columns
 * for version, label, size, creation date and creator. Rows come from a private copy of the given
 * list. setList replaces them, sorts them by the versions' natural order and drops all pending
 * label edits. When the model is editable, edits to the label column go through setValueAt into
 * setLabel, which records them in labelOverrides rather than on the versions, and getLabel shows
 * those overrides in place of the stored labels. Callers read pending edits back through
 * hasNewLabel, getNewLabel and getEditedFileVersions.
 */
package com.qualara.pes.ui.model.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
public class FileObjectVersionsTableModel extends AbstractTableModel {

	/**
	 * Column indexes used by getColumnName, getValueAt and isCellEditable. COLUMN_COUNT is what
	 * getColumnCount reports, so it matches the five indexes 0 to 4.
	 */
	public static final int VERSION_COLUMN = 0;
    public static final int LABEL_COLUMN = 1;
    public static final int SIZE_COLUMN = 2;
    public static final int CREATION_DATE_COLUMN = 3;
    public static final int CREATED_BY_COLUMN = 4;
    public static final int COLUMN_COUNT = 5;

    /**
     * Header texts are looked up once through UILocale, when the class is initialised.
     */
    static final String VERSION_COLUMN_LABEL = UILocale.getLabel("FileObjectVersionsTableModel.Version");
    static final String LABEL_COLUMN_LABEL = UILocale.getLabel("FileObjectVersionsTableModel.Label");
    static final String SIZE_COLUMN_LABEL = UILocale.getLabel("FileObjectVersionsTableModel.Size");
    static final String CREATION_DATE_COLUMN_LABEL = UILocale.getLabel("FileObjectVersionsTableModel.CreationDate");
    static final String CREATED_BY_COLUMN_LABEL = UILocale.getLabel("FileObjectVersionsTableModel.CreatedBy");
	
    /**
     * Holds a copy of the caller's list, so later changes to that list don't reach the table.
     * setList replaces it as a whole.
     */
    private List fileList = null;
	private final boolean editable;
	/**
	 * Pending label edits keyed by version. A key can also map to null, which happens when
	 * setLabel finds the new label already stored on another row. Lookups depend on
	 * RepositoryFileVersion's equals and hashCode.
	 */
	private final Map labelOverrides = new HashMap(); // maps RepositoryFileVersions to String labels
    
    /**
     * constructor
     *
     * @param fileList a list of the RepositoryFileVersion objects to be presented
     */
    public FileObjectVersionsTableModel(List fileList, boolean editable) {
        // Unlike setList, the constructor keeps the caller's order and does not sort.
        this.fileList = new ArrayList(fileList);
        this.editable = editable;
    }
    
    public boolean isEditable() {
        return editable;
    }
    
    /**
     * Returns the pending override when one exists, even a null one, and otherwise the version's
     * own labels joined by getLabelString. A read-only model never consults labelOverrides.
     */
    private synchronized String getLabel(RepositoryFileVersion fileVersion) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	if (editable) {
    		if (labelOverrides.containsKey(fileVersion)) {
    			return (String)labelOverrides.get(fileVersion);
    		} else {
    			return getLabelString(fileVersion);
    		}
    	} else {
    		return getLabelString(fileVersion);
    	}
    }
    
    // Gets a comma-separated display label from the versions labels
    private String getLabelString(RepositoryFileVersion version) throws RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException {
    	List labels = version.getLabels();
    	
    	String labelTxt = "";
    	// Example: labels ["prod", "test"] build "prod, test, ", and the last two characters are
    	// cut to give "prod, test". A null or empty list gives the empty string.
    	if ((labels != null) && (labels.size() > 0)) {
    		for (Iterator it = labels.iterator(); it.hasNext(); ) {
        		String label = (String)it.next();
        		labelTxt+=label+", ";
        	}
        	
        	labelTxt=labelTxt.substring(0,labelTxt.length()-2);
    	}
    	
    	return labelTxt;
    }
    
    public boolean hasNewLabel(RepositoryFileVersion fileVersion) {
    	return labelOverrides.containsKey(fileVersion);
    }
    
    public String getNewLabel(RepositoryFileVersion fileVersion) {
    	return (String)labelOverrides.get(fileVersion);
    }
    
    private synchronized void setLabel(RepositoryFileVersion fileVersion, String newLabel) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	// The comparison is against getLabel(), the version's stored single label, not against any
    	// earlier override.
    	String oldLabel = fileVersion.getLabel();

		// Null-safe inequality: true when exactly one side is null, or when both are non-null and
		// differ. Example: old "prod" with new "" stores the override "". Old "prod" with new
		// "prod" removes any earlier override, and if there was none the method returns without
		// firing an event.
		if (((newLabel != null) && !newLabel.equals(oldLabel)) ||
				((oldLabel != null) && !oldLabel.equals(newLabel))) {
			// old and new labels are different
			labelOverrides.put(fileVersion, newLabel);
		} else { // old and new labels are the same
			if (labelOverrides.containsKey(fileVersion)) {
				// remove anything in overrides map
				labelOverrides.remove(fileVersion);
			} else {
				// nothing more to do
				return;
			}
		}
		
		// indexOf uses equals, so a version no longer in fileList updates no row.
		int index = fileList.indexOf(fileVersion);
		if (index >= 0) {
			fireTableRowsUpdated(index, index);
		}
		
		// Only a non-empty label is checked against the stored labels of the other rows, compared
		// by identity so the edited version itself is skipped. On the first match, the override
		// for the edited version becomes null and the matching row i is repainted.
		if ((newLabel != null) && (newLabel.length() > 0)) {
			// validate that the label doesn't already exist on another RepositoryFileVersion
			for (int i = 0; i < fileList.size(); i++) {
				RepositoryFileVersion otherVersion = (RepositoryFileVersion)fileList.get(i);
				if ((otherVersion != fileVersion) && newLabel.equals(otherVersion.getLabel())) {
					labelOverrides.put(fileVersion, null);
					fireTableRowsUpdated(i, i); // fires an event to update the label on display
					break;
				}
			}
		}
    }
    
    /**
     * resets the list to a new list of files
     *
     * @param list
     */
    public synchronized void setList(List list) {
		// fileList is emptied before the delete event, so listeners reading getRowCount during
		// that event see zero rows, as the event says.
		int oldSize = fileList.size();
		fileList = Collections.EMPTY_LIST;
		if (oldSize > 0) {
			fireTableRowsDeleted(0, oldSize - 1);
		}
		fileList = new ArrayList(list);
		// Overrides belong to the old rows, so they are dropped together with them.
		labelOverrides.clear();
		// Uses natural ordering, so each element must be Comparable to the others or sort throws
		// ClassCastException.
		Collections.sort(fileList);
		if (!fileList.isEmpty()) {
			fireTableRowsInserted(0, fileList.size() - 1);
		}
	}
    
    /**
     * Throws IndexOutOfBoundsException for a row outside the current list.
     */
    public RepositoryFileVersion getFileVersionAt(int row) {
        return (RepositoryFileVersion)fileList.get(row);
    }
    
    /**
     * The iterator runs over the live key set, so it includes versions whose override is null. A
     * setLabel or setList during iteration can make further iteration throw
     * ConcurrentModificationException.
     */
    public Iterator getEditedFileVersions() {
    	return labelOverrides.keySet().iterator();
    }
    
    /** 
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName( int column ) {
        // An index outside 0 to 4 gets an empty header.
        String columnName = "";
        switch( column ) {
            case VERSION_COLUMN: {
                columnName = VERSION_COLUMN_LABEL;
                break;
            }
            case LABEL_COLUMN: {
                columnName = LABEL_COLUMN_LABEL;
                break;
            }
            case SIZE_COLUMN: {
                columnName = SIZE_COLUMN_LABEL;
                break;
            }
            case CREATION_DATE_COLUMN: {
                columnName = CREATION_DATE_COLUMN_LABEL;
                break;
            }
            case CREATED_BY_COLUMN: {
                columnName = CREATED_BY_COLUMN_LABEL;
                break;
            }
        }
        return( columnName );
    }
    
    /** 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        // let the view know how many columns we support
        return( COLUMN_COUNT );
    }
    
    /** 
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // let the list know how many rows we support
        return( fileList.size() );
    }
    
    /** 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        Object value = null;
        // did our list change out from under us?
        if( row >= getRowCount() ) {
            // Rows past the end give null instead of throwing, but a negative row still reaches
            // ArrayList.get and throws.
            return( null );
        }
        RepositoryFileVersion fileVersion = (RepositoryFileVersion)fileList.get(row);
                
        // get/create column values
        try {
            // An unknown column leaves value null. So does a server exception while reading a
            // value, which is only printed to the debug window.
            switch( column ) {
                case VERSION_COLUMN: {
                    value = fileVersion.getVersion();
                    break;
                }
                case LABEL_COLUMN: {
                    value = getLabel(fileVersion);
                    break;
                }
                case SIZE_COLUMN: {
                    value = fileVersion.getContentSize();
                    break;
                }
                case CREATION_DATE_COLUMN: {
                    value = fileVersion.getCreationDate();
                    break;
                }
                case CREATED_BY_COLUMN: {
                    value = fileVersion.getCreatedBy();
                    break;
                }
            }
        } catch (RepositoryServerException rsEx) {
			DebugWindow.printStackTrace(rsEx);
        }
        return( value );
    }
    
    /* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int columnIndex) {
		return Object.class;
	}
	
	/** 
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int column) {
        // Only the label column of an editable model accepts edits, which is also the only case
        // setValueAt acts on.
        if (editable && (column == LABEL_COLUMN)) {
        	return true;
        } else {
        	return false;
        }
    }
    
    /* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int row, int column) {
		// The value must be a String or the cast throws. Server exceptions from setLabel are
		// printed and not rethrown.
		if (editable && (column == LABEL_COLUMN)) {
			RepositoryFileVersion fileVersion = (RepositoryFileVersion)fileList.get(row);
			try {
				setLabel(fileVersion, (String)value);
			} catch (RepositoryServerException rsEx) {
				DebugWindow.printStackTrace(rsEx);
			}
		}
	}

	
}
