/*
 * Combo box model listing the given file types, with its own selection kept in a field that starts
 * at OBJECT. setSelectedItem and getSelectedItem use only this field, not the superclass's
 * selected item.
 */
package com.qualara.pes.ui.model;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;

import javax.swing.DefaultComboBoxModel;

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

public class FileTypeComboBoxModel extends DefaultComboBoxModel {

    // OBJECT is the selection from the start, whether or not it appears in the types array.
    private RepositoryFileType current = RepositoryFileType.OBJECT;

    public FileTypeComboBoxModel( RepositoryFileType[] types ) {

        super( types );
    }

    @Override
    public void setSelectedItem( Object anItem ) {

        // Comparison is by reference. The cast throws ClassCastException for any item that isn't a
        // RepositoryFileType, while null passes and clears the selection. No event is fired here.
        if ( current != anItem ) {

            current = (RepositoryFileType) anItem;
        }
    }

    @Override
    public Object getSelectedItem() {

        return current;
    }
}
