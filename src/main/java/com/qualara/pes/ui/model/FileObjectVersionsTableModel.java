package com.qualara.pes.ui.model;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

@Deprecated
@Copyright ( "\r\n" +
        "\r\n" +
        "Licensed Materials - Property of Example Corp\r\n" +
        "\r\n" +
        "Example Products: Collaboration and Deployment Services\r\n" +
        "\r\n" +
        "© Copyright Example Corp. 2000, 2016\r\n" +
        "\r\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
        "Schedule Contract with Example Corp.\r\n" +
        "\r\n" )
public class FileObjectVersionsTableModel extends AbstractTableModel {

    // Constants
    // NOTE that the number is used to determine the
    // ordering of the columns in the table.
    public static final int VERSION_COLUMN = 0;
    public static final int LABEL_COLUMN = 1;
    public static final int SIZE_COLUMN = 2;
    public static final int CREATION_DATE_COLUMN = 3;
    public static final int CREATED_BY_COLUMN = 4;
    public static final int COLUMN_COUNT = 5;

    // Labels
    final static String VERSION_COLUMN_LABEL = UILocale.getLabel( "FileObjectVersionsTableModel.Version" ); //$NON-NLS-1$
    final static String LABEL_COLUMN_LABEL = UILocale.getLabel( "FileObjectVersionsTableModel.Label" ); //$NON-NLS-1$
    final static String SIZE_COLUMN_LABEL = UILocale.getLabel( "FileObjectVersionsTableModel.Size" ); //$NON-NLS-1$
    final static String CREATION_DATE_COLUMN_LABEL = UILocale.getLabel( "FileObjectVersionsTableModel.CreationDate" ); //$NON-NLS-1$
    final static String CREATED_BY_COLUMN_LABEL = UILocale.getLabel( "FileObjectVersionsTableModel.CreatedBy" ); //$NON-NLS-1$

    // Data
    private List fileList = null;

    // allow label column to be editable
    private final boolean editable;
    // Keyed by file version; a null value means the label was blanked out, which differs from
    // having no entry.
    private final Map labelOverrides = new HashMap();

    public FileObjectVersionsTableModel( List fileList, boolean editable ) {

        super();

        this.fileList = new ArrayList( fileList );
        this.editable = editable;
    }

    public boolean isEditable() {

        return editable;
    }

    // Overrides apply only to an editable model; otherwise the repository labels are always used.
    private synchronized String getLabel( final RepositoryFileVersion fileVersion )
        throws RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {

        if ( editable ) {

            // if editable, fetch from overrides
            if ( labelOverrides.containsKey( fileVersion ) ) {

                // check for override
                return (String) labelOverrides.get( fileVersion );
            }

            // no override so just use the underlying value
            return getLabelString( fileVersion );
        } else {
            return getLabelString( fileVersion );
        }
    }

    private String getLabelString( RepositoryFileVersion version )
        throws RepositoryServerConnectionFailedException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException,
        RepositoryServerResourceNotFoundException {

        final String[] labels = version.getLabels();

        String labelTxt = ""; //$NON-NLS-1$

        if ( labels != null && labels.length > 0 ) {
            String label;

            for ( int i = 0; i < labels.length; i++ ) {
                label = labels[ i ];
                labelTxt += label + ", "; //$NON-NLS-1$
            }

            // Drops the trailing ", " added after the last label, e.g. "a, b, " becomes "a, b".
            labelTxt = labelTxt.substring( 0, labelTxt.length() - 2 ); // remove final comma
            return labelTxt;
        } else {
            return labelTxt;
        }

    }

    public boolean hasNewLabel( RepositoryFileVersion fileVersion ) {

        return labelOverrides.containsKey( fileVersion );
    }

    public String getNewLabel( RepositoryFileVersion fileVersion ) {

        return (String) labelOverrides.get( fileVersion );
    }

    /**
     * Set the file label to new value.
     * 
     * @param fileVersion the file version for which to set the file label; assumed to be non-null
     * @param newLabel the new label to be set; may be null
     * @throws RepositoryServerException if a server/repository level exception occurs
     */
    private synchronized void setLabel( final RepositoryFileVersion fileVersion, final String newLabel )
        throws RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {

        // the underlying label to be replaced
        final String oldLabel = fileVersion.getLabel();

        // if new is different from the old set it into override map
        // otherwise it does nothing (don't store the value here if it is unchanged)
        if ( ( newLabel != null && !newLabel.equals( oldLabel ) ) || ( oldLabel != null && !oldLabel.equals( newLabel ) ) ) {

            labelOverrides.put( fileVersion, newLabel );
        } else if ( labelOverrides.containsKey( fileVersion ) ) {

            // value was altered and reverted back
            labelOverrides.remove( fileVersion );
        } else {

            // no change
            return;
        }

        // label state has changed, so update the model row
        final int index = fileList.indexOf( fileVersion );

        if ( index >= 0 ) {

            fireTableRowsUpdated( index, index );
        }

        // label changed, check uniqueness against the labels of the listed versions
        if ( newLabel != null && newLabel.length() > 0 ) {

            // If there is a duplicate in the version list, blank out the field
            for ( int i = 0; i < fileList.size(); i++ ) {

                final RepositoryFileVersion otherVersion = (RepositoryFileVersion) fileList.get( i );

                if ( otherVersion != fileVersion && newLabel.equals( otherVersion.getLabel() ) ) {

                    labelOverrides.put( fileVersion, null );

                    fireTableRowsUpdated( i, i );

                    break;
                }
            }
        }

        return;
    }

    // The list must not be null. The table is told of removal before the new rows are inserted,
    // and edits from the old list are discarded.
    public synchronized void setList( List list ) {

        // this class errors if the list is null.
        int oldSize = fileList.size();

        fileList = Collections.EMPTY_LIST;

        // now that we've cleared the list, notify on removal
        if ( oldSize > 0 ) {
            fireTableRowsDeleted( 0, oldSize - 1 );
        }

        fileList = new ArrayList( list );

        // new list so get rid of any old versions
        labelOverrides.clear();

        // Sorting uses the versions' natural order, so they must be Comparable.
        Collections.sort( fileList );

        // notify of insert
        if ( list.size() > 0 ) {
            fireTableRowsInserted( 0, list.size() - 1 );
        }
    }

    public RepositoryFileVersion getFileVersionAt( int row ) {

        return (RepositoryFileVersion) fileList.get( row );
    }

    public Iterator getEditedFileVersions() {

        return labelOverrides.keySet().iterator();
    }

    public String getColumnName( int column ) {

        String columnName = ""; //$NON-NLS-1$

        switch ( column ) {
        case VERSION_COLUMN:
            columnName = VERSION_COLUMN_LABEL;
            break;
        case LABEL_COLUMN:
            columnName = LABEL_COLUMN_LABEL;
            break;
        case SIZE_COLUMN:
            columnName = SIZE_COLUMN_LABEL;
            break;
        case CREATION_DATE_COLUMN:
            columnName = CREATION_DATE_COLUMN_LABEL;
            break;
        case CREATED_BY_COLUMN:
            columnName = CREATED_BY_COLUMN_LABEL;
            break;
        default:
            break;
        }

        return columnName;
    }

    public int getColumnCount() {

        return COLUMN_COUNT;
    }

    public int getRowCount() {

        return fileList.size();
    }

    public Object getValueAt( int row, int column ) {

        Object value = null;

        if ( row >= getRowCount() ) {
            return null;
        }

        RepositoryFileVersion fileVersion = (RepositoryFileVersion) fileList.get( row );

        try {
            switch ( column ) {
            case VERSION_COLUMN:
                value = fileVersion.getVersion();
                break;
            case LABEL_COLUMN:
                value = getLabel( fileVersion );
                break;
            case SIZE_COLUMN:
                value = fileVersion.getContentSize();
                break;
            case CREATION_DATE_COLUMN:
                value = fileVersion.getCreationDate();
                break;
            case CREATED_BY_COLUMN:
                value = fileVersion.getCreatedBy();
                break;
            default:
                break;
            }
        } catch ( RepositoryServerException e ) {
            DebugWindow.printStackTrace( e );
        }

        return value;
    }

    /**
     * Returns the class Object, always java.lang.Object
     * 
     * @param column
     * @return Class java.lang.Object
     */
    public Class getColumnClass( int column ) {

        return Object.class;
    }

    public boolean isCellEditable( int row, int column ) {

        // edit label
        if ( editable && column == LABEL_COLUMN ) {

            return true;
        }

        return false;
    }

    public void setValueAt( Object value, int row, int column ) {

        // edit label
        if ( editable && column == LABEL_COLUMN ) {

            RepositoryFileVersion fileVersion = (RepositoryFileVersion) fileList.get( row );

            try {
                setLabel( fileVersion, (String) value );
            } catch ( RepositoryServerException e ) {
                DebugWindow.printStackTrace( e );
            }
        }
    }

}
