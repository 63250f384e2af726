package com.qualara.vis.modelviewer.view.common;

import com.qualara.vis.Source;
import com.qualara.vis.component.Controller;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.graphboard.palette.GraphboardToolBar;
import com.qualara.vis.implementation.ComponentNavigation;
import com.qualara.vis.modelviewer.component.ModelViewerUIComponentImpl;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.interactivity.ViewListener;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;

/**
 * A view drawn as a chart on a graphboard: it makes the chart's specification and sources from
 * the data model, and says which palettes of the board it offers.
 */
@Copyright
public abstract class GraphboardView extends View {

	/**
	 * Maps a palette name to its behaviour; the getter returns this live map.
	 */
	protected final Map<String, GraphboardToolBar.Behavior> paletteBehavior = new HashMap<String, GraphboardToolBar.Behavior>();
	protected ViewListener listener;
	protected List<Controller> userConts;
	private Graphboard graphboard;

	protected GraphboardView(ViewType type, DataModel dataModel) {
		super(type, dataModel);
	}

	/** The chart's specification in the locale. */
	public abstract VisualizationSpecification getSpecification(Locale locale) throws VisualizationException;

	/** The data the chart draws. */
	public abstract List<Source> getSources(Locale locale);

	/** How the user may move the chart. */
	public ComponentNavigation.Method getMethod() {
		return ComponentNavigation.Method.NONE;
	}

	public Map<String, GraphboardToolBar.Behavior> getPaletteBehavior() {
		return paletteBehavior;
	}

	/** The mouse listener of the chart in the viewer. */
	public ViewListener getViewListener(ModelViewerUIComponentImpl parent) {
		// Made once; later calls return the first listener even for a different parent.
		if (listener == null) {
			listener = new ViewListener(this, parent);
		}
		return listener;
	}

	/** The controllers the chart has on the board. */
	public List<Controller> getUserController(Locale locale, Graphboard gb) {
		// By default there are no controllers. The list is made once and returned live, so
		// subclasses may fill it.
		if (userConts == null) {
			userConts = new ArrayList<Controller>();
		}
		return userConts;
	}

	/**
	 * Synchronized so that concurrent callers cannot create two boards.
	 */
	public synchronized Graphboard getGraphboard() {
		if (graphboard == null) {
			graphboard = new Graphboard();
		}
		return graphboard;
	}

	public JComponent getComponent() {
		return getGraphboard();
	}

	/** Builds the chart again and puts it on the board. */
	public void rebuild() {
		// Charts are built in the output locale, not the UI locale.
		Locale locale = dataModel.getOutputLocale();
		Graphboard gb = getGraphboard();
		try {
			VisualizationSpecification spec = getSpecification(locale);
			for (Source s : getSources(locale)) {
				gb.getModel().addUserSource(s);
			}
			gb.getModel().setBase(spec.toXml(), true);
			gb.getVisualizationComponent().getNavigation().setMethod(getMethod());
			for (Controller c : getUserController(locale, gb)) {
				// Runs after setBase, so each controller is attached again once the new chart has
				// been set.
				c.detach();
				c.attach();
			}
		} catch (VisualizationException e) {
			// A failure is logged, not thrown; steps done before the failing one stay in effect on
			// the board.
			Log.warning("Cannot build the view " + getName() + ": " + e);
		}
	}
}
