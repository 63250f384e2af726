package com.qualara.pes.ui.model;

import java.util.List;

import javax.swing.ListModel;

/**
 * A list model whose values a Refresher loads anew on request.
 */
public interface PropertyListModel extends ListModel {

    /**
     * The position of the value in the list, or -1.
     */
    int indexOf(Object object);

    /**
     * Whether the value is one of the list's values.
     */
    boolean isValidValue(Object value);

    /**
     * Reloads the values through the model's Refresher, if it has one.
     */
    void updateDataModel();

    /**
     * Loads the values of a PropertyListModel.
     */
    interface Refresher {

        /**
         * Adds the current values to the list; true when they could be read.
         */
        boolean addValues(List list);
    }
}
