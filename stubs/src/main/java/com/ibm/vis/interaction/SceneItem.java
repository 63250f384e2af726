// Stand-in for com.ibm.vis.interaction.SceneItem (the maker's visualization engine: an item of a drawn chart).
package com.ibm.vis.interaction;

public abstract class SceneItem {

    /** The data rows the item stands for. */
    public abstract int[] getRows();

    public abstract String getType();
}
