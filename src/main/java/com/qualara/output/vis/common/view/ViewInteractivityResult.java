package com.qualara.output.vis.common.view;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.interaction.SceneItem;

/**
 * What a chart view makes of an event on its items: the data of the event (handed on to the output's listeners) and
 * the items to highlight.
 */
public class ViewInteractivityResult {

    private JSONObject eventRawData;
    /**
     * Both members stay null until they are set.
     */
    private SceneItem[] highlightItems;

    public JSONObject getEventRawData() {
        return eventRawData;
    }

    public void setEventRawData(JSONObject eventRawData) {
        this.eventRawData = eventRawData;
    }

    public SceneItem[] getHighlightItems() {
        return highlightItems;
    }

    /**
     * The caller's array is stored itself, so later changes to it show here.
     */
    public void setHighlightItems(SceneItem[] highlightItems) {
        this.highlightItems = highlightItems;
    }
}
