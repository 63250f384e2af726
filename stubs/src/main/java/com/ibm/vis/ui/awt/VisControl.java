// Stand-in for com.ibm.vis.ui.awt.VisControl (the maker's visualization engine: the component that draws a chart. Plain stand-in: the rendering engine is not installed here).
package com.ibm.vis.ui.awt;

import java.awt.Panel;
import java.awt.image.BufferedImage;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.interaction.events.RaveListener;

/**
 * A chart component: holds its chart specification and listener. Drawing takes the rendering
 * engine, which is not installed here.
 */
public class VisControl extends Panel {

    private static final long serialVersionUID = 1L;

    private final transient RaveListener listener;
    private final String name;
    private transient JSONObject specification;

    public VisControl(RaveListener listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    public void setSpecification(JSONObject specification) {
        this.specification = specification;
    }

    public JSONObject getSpecification() {
        return specification;
    }

    public BufferedImage makeImage() {
        throw new UnsupportedOperationException("the chart rendering engine is not installed to draw " + name);
    }
}
