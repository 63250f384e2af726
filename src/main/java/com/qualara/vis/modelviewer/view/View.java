package com.qualara.vis.modelviewer.view;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.DataModelChangeType;
import com.qualara.vis.modelviewer.datamodel.DataModelListener;

import javax.swing.JComponent;

/**
 * A view of the model: it draws a part of the data model into its component and draws it again
 * when the model has its type refreshed.
 */
@Copyright
public abstract class View implements DataModelListener {

	private final ViewType type;
	protected final DataModel dataModel;
	private boolean showing = false;

	protected View(ViewType type, DataModel dataModel) {
		this.type = type;
		this.dataModel = dataModel;
		// Registered inside the constructor, so the model can call back before a subclass
		// constructor has set its fields.
		dataModel.addDataModelListener(this);
	}

	public ViewType getType() {
		return type;
	}

	public String getName() {
		return type.getName();
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public boolean isMainView() {
		return type.isMainView();
	}

	/** Whether the viewer shows this view now. */
	public boolean isShowing() {
		return showing;
	}

	public void setShowing(boolean showing) {
		this.showing = showing;
	}

	/** The component the view draws into. */
	public abstract JComponent getComponent();

	/** Draws the view again from the data model. */
	public abstract void rebuild();

	/**
	 * By default model changes are ignored; subclasses override this to react.
	 */
	public void dataModelChanged(DataModelChangeType changeType) {
	}

	public void viewRefreshed(ViewType refreshed) {
		// Only a refresh of this view's own type rebuilds it.
		if (refreshed == type) {
			rebuild();
		}
	}
}
