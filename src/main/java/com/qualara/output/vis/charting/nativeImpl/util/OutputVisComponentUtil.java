package com.qualara.output.vis.charting.nativeImpl.util;

import java.awt.Dimension;
import java.io.IOException;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.ui.awt.VisControl;
import com.qualara.output.vis.charting.OutputVisComponent;

/**
 * Exports the chart of an output vis component.
 */
public class OutputVisComponentUtil {

    private OutputVisComponentUtil() {
    }

    /**
     * The component's chart specification (its view shown with no interaction if it was not yet shown) at the given
     * size, which the control takes to show it; null when the component has no template.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject exportComponentViewAsVisSpec(VisControl control, OutputVisComponent component, int width,
            int height) throws IOException {
        JSONObject view = component.getViewSpec();
        if (view == null) {
            return null;
        }
        // A parsed copy of the serialized view, so putting the size into it leaves the component's
        // own view spec unchanged.
        JSONObject spec = JSONObject.parse(view.serialize());
        JSONObject size = new JSONObject();
        size.put("width", Integer.valueOf(width));
        size.put("height", Integer.valueOf(height));
        spec.put("size", size);
        // The same width and height go both into the spec's size and to the control's preferred
        // size.
        control.setPreferredSize(new Dimension(width, height));
        control.setSpecification(spec);
        return spec;
    }
}
