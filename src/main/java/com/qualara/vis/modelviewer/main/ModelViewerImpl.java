/*
 * Reads a model document into a DataModel and keeps the views that model supports in a fixed
 * order: the clusters view when the document has a clustering model, then each Bayesian network
 * view whose factory returns one. The same list feeds the lazily built UI component, the ViewInfo
 * summaries and chart export, so a view has the same index in all three. Export builds a chart
 * only from a graph-based view that is not an information view.
 */
package com.qualara.vis.modelviewer.main;

import com.qualara.vis.Source;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.modelviewer.ModelViewer;
import com.qualara.vis.modelviewer.component.ModelViewerUIComponentImpl;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewInfo;
import com.qualara.vis.modelviewer.view.common.GraphboardView;
import com.qualara.vis.modelviewer.view.common.InformationView;
import com.qualara.vis.util.Log;
import com.qualara.vis.modelviewer.view.bayesian.BayesianNetLabelOnNodes;
import com.qualara.vis.modelviewer.view.bayesian.BayesianNetSimpleNodes;
import com.qualara.vis.modelviewer.view.bayesian.BayesianNetTableOnNodes;
import com.qualara.vis.modelviewer.view.bayesian.ConditionalProbabilityTableView;
import com.qualara.vis.modelviewer.view.cluster.ClustersMainView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The model viewer of a model document: it reads the document into a data model, makes the
 * views the model has and shows them in its component.
 */
@Copyright
public class ModelViewerImpl implements ModelViewer {

	private final DataModel dataModel;
	private final List<View> views = new ArrayList<View>();
	private ModelViewerUIComponentImpl component;

	public ModelViewerImpl(DataModel dataModel) {
		this.dataModel = dataModel;
		if (dataModel.getClusteringModel() != null) {
			views.add(new ClustersMainView(dataModel));
		}
		// each Bayesian network view is null when the document holds no network
		addView(BayesianNetSimpleNodes.makeView(dataModel));
		addView(BayesianNetLabelOnNodes.makeView(dataModel));
		addView(BayesianNetTableOnNodes.makeView(dataModel));
		addView(ConditionalProbabilityTableView.makeView(dataModel));
	}

	/**
	 * Drops the null a view factory returns, so the list holds only views the document can show.
	 */
	private void addView(View view) {
		if (view != null) {
			views.add(view);
		}
	}

	/**
	 * Opens the model document of the file.
	 */
	public static ModelViewerImpl open(File file, Locale uiLocale, Locale outputLocale) throws Exception {
		// The stream is closed in the finally block whether DataModel.load returns or throws, and
		// any exception from opening or loading reaches the caller.
		InputStream in = new FileInputStream(file);
		try {
			return new ModelViewerImpl(DataModel.load(in, uiLocale, outputLocale));
		} finally {
			in.close();
		}
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	/** The views of the model, main views first. */
	public List<View> getViews() {
		return Collections.unmodifiableList(views);
	}

	/**
	 * Built on the first call and then shared; synchronized so two threads calling at once cannot
	 * build two components.
	 */
	public synchronized ModelViewerUIComponentImpl getComponent() {
		if (component == null) {
			component = new ModelViewerUIComponentImpl(dataModel, views);
		}
		return component;
	}

	public ViewInfo[] getViewInformation() {
		ViewInfo[] info = new ViewInfo[views.size()];
		for (int i = 0; i < info.length; i++) {
			View v = views.get(i);
			// Copies the showing flag at call time, so the array does not follow later view
			// switches.
			info[i] = new ViewInfo(v.getName(), v.isMainView(), v.isShowing());
		}
		return info;
	}

	public Visualization[] makeVisualizationsForView(String name) {
		for (View v : views) {
			// The first view of that name whose chart builds is used; on a VisualizationException
			// the warning is logged and the search goes on to any later view of the same name, and
			// an empty array comes back if none succeeds.
			if (v.getName().equals(name) && v instanceof GraphboardView && !(v instanceof InformationView)) {
				GraphboardView gv = (GraphboardView) v;
				Locale locale = dataModel.getOutputLocale();
				try {
					Visualization vis = VisualizationFactory.getInstance().makeVisualization(gv.getSpecification(locale));
					for (Source s : gv.getSources(locale)) {
						vis.addUserSource(s);
					}
					return new Visualization[] { vis };
				} catch (VisualizationException e) {
					Log.warning("Cannot make the charts of the view " + name + ": " + e);
				}
			}
		}
		return new Visualization[0];
	}
}
