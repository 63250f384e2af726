package com.qualara.vis.modelviewer.interactivity;

import com.qualara.vis.component.VisualizationComponent;
import com.qualara.vis.component.hit.HitInfo;
import com.qualara.vis.modelviewer.component.ModelViewerUIComponentImpl;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.common.GraphboardView;

import java.awt.Point;
import java.awt.event.MouseAdapter;

/**
 * Listens to the mouse on a view's chart: finds the items under a point, and lets the view
 * switch the viewer to another view.
 */
@Copyright
public class ViewListener extends MouseAdapter {

	protected final View view;
	protected final ModelViewerUIComponentImpl viewSwitcher;
	protected final VisualizationComponent visComp;
	/**
	 * Starts empty, so getHitInfo does not return null before the first computeHitInfos.
	 */
	private HitInfo[] hitInfo = new HitInfo[0];

	public ViewListener(View view, ModelViewerUIComponentImpl parent) {
		this.view = view;
		this.viewSwitcher = parent;
		// Only a graphboard view has a chart to hit; other views get null here and always find no
		// items.
		this.visComp = view instanceof GraphboardView ? ((GraphboardView) view).getGraphboard().getVisualizationComponent() : null;
	}

	/** Finds the items of the chart under the point. */
	public void computeHitInfos(Point p) {
		// No items when there is no chart or the chart is not ready yet.
		hitInfo = visComp == null || !visComp.ready() ? new HitInfo[0] : visComp.getHitDetector().getHits(p);
	}

	/** The items found by the last computeHitInfos. */
	public HitInfo[] getHitInfo() {
		return hitInfo;
	}
}
