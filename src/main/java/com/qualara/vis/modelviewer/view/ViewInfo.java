package com.qualara.vis.modelviewer.view;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * What an exporter learns of a view of the viewer: its name, whether it is a main view, and
 * whether it is shown.
 */
@Copyright
public class ViewInfo {

	/**
	 * Fixed at construction; later changes to the view do not show here.
	 */
	private final String name;
	private final boolean mainView;
	private final boolean showing;

	public ViewInfo(String name, boolean mainView, boolean showing) {
		this.name = name;
		this.mainView = mainView;
		this.showing = showing;
	}

	public String getName() {
		return name;
	}

	public boolean isMainView() {
		return mainView;
	}

	public boolean isShowing() {
		return showing;
	}
}
