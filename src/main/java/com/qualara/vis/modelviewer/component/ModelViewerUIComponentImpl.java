package com.qualara.vis.modelviewer.component;

import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.main.ModelViewerInternationalization;
import com.qualara.vis.modelviewer.view.RebuildMethod;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.common.GraphboardView;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * The model viewer's component: a tool bar choosing the main view, and a split pane with the
 * main view on the left and the auxiliary view on the right.
 */
@Copyright
public class ModelViewerUIComponentImpl extends JPanel {

	private final DataModel dataModel;
	private final List<View> mainViews = new ArrayList<View>();
	private final List<View> auxViews = new ArrayList<View>();
	private final JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	private final JToolBar toolbar = new JToolBar();
	private View mainView;
	private View auxView;
	/**
	 * Views built at least once. showView builds a view only the first time it is shown.
	 */
	private final Set<View> built = new HashSet<View>();

	public ModelViewerUIComponentImpl(DataModel dataModel, List<View> views) {
		super(new BorderLayout());
		this.dataModel = dataModel;
		List<Action> actions = new ArrayList<Action>();
		for (final View v : views) {
			if (v.isMainView()) {
				mainViews.add(v);
				actions.add(new AbstractAction(ModelViewerInternationalization.getLocalizedMessage(v.getName(),
						dataModel.getUiLocale())) {
					public void actionPerformed(ActionEvent e) {
						showView(v);
					}

					// toString gives the localized name, so anything that shows the action as
					// text, such as a combo box, shows that name.
					@Override
					public String toString() {
						return (String) getValue(NAME);
					}
				});
			} else {
				auxViews.add(v);
			}
		}
		toolbar.setFloatable(false);
		// The chooser is added only when there are at least two main views to choose between.
		if (actions.size() > 1) {
			toolbar.add(new ActionComboBox(actions.toArray(new Action[actions.size()])));
		}
		// The display button exists only for a clustering model.
		if (dataModel.getClusteringModel() != null) {
			// the display settings of the clusters view
			JButton display = new JButton(ModelViewerInternationalization.getLocalizedMessage("display", dataModel.getUiLocale()) + "...");
			display.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					openClusterDisplayDialog();
				}
			});
			toolbar.add(display);
		}
		add(toolbar, BorderLayout.NORTH);
		split.setResizeWeight(0.5);
		add(split, BorderLayout.CENTER);
		// Placeholders fill both sides of the split until a view is shown there; a side with no
		// view keeps its empty label.
		split.setLeftComponent(new JLabel());
		split.setRightComponent(new JLabel());
		// At the start, the first main view and the first auxiliary view are shown; each call
		// replaces only its own side.
		if (!mainViews.isEmpty()) {
			showView(mainViews.get(0));
		}
		if (!auxViews.isEmpty()) {
			showView(auxViews.get(0));
		}
	}

	/** Opens the (modal) cluster display settings over the viewer's window. */
	void openClusterDisplayDialog() {
		// The dialog is owned by the viewer's window when that is a dialog or a frame; otherwise
		// its frame owner is null.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window instanceof JDialog) {
			new ClusterDisplayDialog(dataModel, this, (JDialog) window);
		} else {
			new ClusterDisplayDialog(dataModel, this, window instanceof JFrame ? (JFrame) window : null);
		}
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	/** Shows the view on its side of the split pane; a view shown the first time is built first. */
	public void showView(View view) {
		// add is true only the first time, so the rebuild and the mouse listener happen once per
		// view; a second listener would get each click twice.
		if (built.add(view)) {
			view.rebuild();
			if (view instanceof GraphboardView) {
				GraphboardView gv = (GraphboardView) view;
				gv.getGraphboard().getVisualizationComponent().addMouseListener(gv.getViewListener(this));
			}
		}
		if (view.isMainView()) {
			// The view leaving the side is told it is hidden before the new view takes its place.
			if (mainView != null) {
				mainView.setShowing(false);
			}
			mainView = view;
			split.setLeftComponent(view.getComponent());
		} else {
			if (auxView != null) {
				auxView.setShowing(false);
			}
			auxView = view;
			split.setRightComponent(view.getComponent());
		}
		view.setShowing(true);
		// The split pane's content changed, so it must lay out and draw again.
		revalidate();
		repaint();
	}

	/**
	 * Shows the view of the name, built again first when asked; focus gives it the keyboard focus.
	 * @return false when the viewer has no view of the name
	 */
	public boolean showView(String name, boolean focus, RebuildMethod method) {
		// Main views are searched before auxiliary ones, so a name held by both finds the main
		// view.
		List<View> all = new ArrayList<View>(mainViews);
		all.addAll(auxViews);
		for (View v : all) {
			if (v.getName().equals(name)) {
				// A view not built yet is built by showView anyway, so only a built view is
				// rebuilt here; this keeps it from being built twice.
				if (method == RebuildMethod.NORMAL && built.contains(v)) {
					v.rebuild();
				}
				showView(v);
				if (focus) {
					// The focus is asked for after showing, since a component not yet in the
					// window cannot take focus.
					v.getComponent().requestFocusInWindow();
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * The graphboard of the main view shown; when that view draws no chart, a new board if
	 * create, else null.
	 */
	public Graphboard getGraphboard(boolean create) {
		// A board made because create is true is not kept; each call makes another.
		if (mainView instanceof GraphboardView) {
			return ((GraphboardView) mainView).getGraphboard();
		}
		return create ? new Graphboard() : null;
	}

	public View getMainView() {
		return mainView;
	}
}
