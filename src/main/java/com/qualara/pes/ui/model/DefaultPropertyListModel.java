/*
 * List model backed by a private ArrayList copied from the initial values. An optional Refresher
 * rebuilds the contents: updateDataModel clears the list, lets the refresher add values into it,
 * then reports the whole range as changed. Subclasses change the contents through getDelegate and
 * fire their own events.
 */
package com.qualara.pes.ui.model;

import com.qualara.repository.Copyright;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;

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

public class DefaultPropertyListModel extends AbstractListModel implements PropertyListModel {

    private PropertyListModel.Refresher modelRefresher;
    private final List itemDelegate;

    public DefaultPropertyListModel() {

        // EMPTY_LIST only seeds the copy, so the model starts empty but stays mutable.
        this( Collections.EMPTY_LIST );
    }

    public DefaultPropertyListModel( final List initialValues ) {

        this( initialValues, null );
    }

    public DefaultPropertyListModel( final PropertyListModel.Refresher refresher ) {

        this( Collections.EMPTY_LIST, refresher );
    }

    public DefaultPropertyListModel( final List initialValues, final PropertyListModel.Refresher refresher ) {

        // Copying means later changes to the caller's list don't reach the model. A null list
        // makes the ArrayList constructor throw NullPointerException.
        itemDelegate = new ArrayList( initialValues );
        modelRefresher = refresher;
    }

    protected java.util.List getDelegate() {

        return itemDelegate;
    }

    protected PropertyListModel.Refresher getModelRefresher() {

        return modelRefresher;
    }

    // Returns true only when a refresher exists. The list is cleared first, so whatever the
    // refresher adds becomes the whole content. Without a refresher the list is left untouched.
    protected boolean refreshModel() {

        if ( getModelRefresher() != null ) {

            final List itemDelegate = getDelegate();

            itemDelegate.clear();

            getModelRefresher().addValues( itemDelegate );

            return true;
        }

        return false;
    }

    public int getSize() {

        return itemDelegate.size();
    }

    public Object getElementAt( final int index ) {

        return itemDelegate.get( index );
    }

    public int indexOf( final Object object ) {

        return itemDelegate.indexOf( object );
    }

    public boolean isValidValue( final Object value ) {

        return itemDelegate.contains( value );
    }

    public void updateDataModel() {

        if ( refreshModel() ) {

            // The range covers the refreshed list: 4 values give 0 to 3, and an empty refresh
            // gives 0 to -1.
            fireContentsChanged( this, 0, getDelegate().size() - 1 );
        }
    }

}
