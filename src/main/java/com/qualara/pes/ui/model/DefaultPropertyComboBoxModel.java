/*
 * Editable combo box model over the list held by DefaultPropertyListModel. Each add or remove
 * edits the list from getDelegate, then reports the single affected index through
 * fireIntervalAdded or fireIntervalRemoved. The selection is a separate field that isn't checked
 * against the list; isValidValue tells whether a value is an element.
 */
package com.qualara.pes.ui.model;

import com.qualara.repository.Copyright;

import java.util.List;

import javax.swing.MutableComboBoxModel;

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

public class DefaultPropertyComboBoxModel extends DefaultPropertyListModel
        implements PropertyListModel, MutableComboBoxModel {

    private Object selectedObject = null;

    public DefaultPropertyComboBoxModel() {

        // With a null refresher, updateDataModel leaves the contents alone.
        this( null );
    }

    public DefaultPropertyComboBoxModel( final PropertyListModel.Refresher refresher ) {

        super( refresher );
    }

    public void addElement( final Object obj ) {

        final List itemDelegate = getDelegate();
        // The index is taken before the add, so it equals the old size: with three items the new
        // one is reported at index 3.
        final int index = itemDelegate.size();

        itemDelegate.add( obj );

        fireIntervalAdded( this, index, index );
    }

    public void insertElementAt( final Object obj, final int index ) {

        // List.add throws IndexOutOfBoundsException for an index below 0 or above the size, before
        // any event fires.
        getDelegate().add( index, obj );

        fireIntervalAdded( this, index, index );
    }

    public void removeElement( final Object obj ) {

        // The index is looked up before removing, since afterwards indexOf would find a later
        // equal element or -1. List.remove(Object) drops the first equal element, the same one
        // indexOf found. For an absent object nothing is removed and no event fires.
        final int index = indexOf( obj );

        getDelegate().remove( obj );

        if ( index >= 0 ) {
            fireIntervalRemoved( this, index, index );
        }
    }

    public void removeElementAt( final int index ) {

        getDelegate().remove( index );

        fireIntervalRemoved( this, index, index );
    }

    public String toString() {

        return getDelegate().toString();
    }

    public void setSelectedItem( final Object object ) {

        // Fires only on a real change by equals: setting null over null, or an equal object, does
        // nothing.
        if ( ( ( selectedObject != null ) && ( !selectedObject.equals( object ) ) ) ||
                ( ( selectedObject == null ) && ( object != null ) ) ) {

            selectedObject = object;

            // The -1,-1 range reports a selection change rather than a change to the elements.
            fireContentsChanged( this, -1, -1 );
        }
    }

    public Object getSelectedItem() {

        return selectedObject;
    }

    public boolean isValidValue( final Object value ) {

        return getDelegate().contains( value );
    }
}
