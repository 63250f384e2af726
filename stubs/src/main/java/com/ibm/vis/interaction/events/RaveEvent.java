// Stand-in for com.ibm.vis.interaction.events.RaveEvent (the maker's visualization engine: an event on a chart).
package com.ibm.vis.interaction.events;

public abstract class RaveEvent {
}
