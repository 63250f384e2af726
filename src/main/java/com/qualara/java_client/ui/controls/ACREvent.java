package com.qualara.java_client.ui.controls;

import java.util.EventObject;

/**
 * A change of the list of an add/change/remove widget: what was done to an item.
 */
public class ACREvent extends EventObject {
    private static final long serialVersionUID = 1L;

    /** What was done to the list. */
    public enum EventType {
        listItemAdd, listItemRemove, listItemChange
    }

    private final EventType mType;

    /**
     * The widget given here is the event's source, which getWidget() casts back.
     */
    public ACREvent(ACRWidget source, EventType type) {
        super(source);
        mType = type;
    }

    public EventType getType() {
        return mType;
    }

    /**
     * The cast holds because the only constructor takes an ACRWidget as the source.
     */
    public ACRWidget getWidget() {
        return (ACRWidget) getSource();
    }
}
