// Stand-in for com.ibm.vis.interaction.events.RaveListener (the maker's visualization engine: told of chart events).
package com.ibm.vis.interaction.events;

import com.ibm.vis.ui.VisController;

public interface RaveListener {

    void update(RaveEvent event, VisController controller);
}
