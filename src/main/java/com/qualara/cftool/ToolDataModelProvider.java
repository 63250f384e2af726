/*
 * Owns a single ToolDataModel created with the provider and hands out that same instance from
 * getDataModel. XML loading is forwarded to the model. Listeners are notified only when
 * fireDataSetChangedNotification is called, each receiving one shared event whose source is this
 * provider; loading XML does not fire it by itself.
 */
package com.qualara.cftool;

import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.DataModelEvent;
import com.pasw.framework.common.data.DataModelListener;
import com.pasw.framework.common.data.DataModelProvider;

import java.util.ArrayList;
import java.util.List;

public class ToolDataModelProvider implements DataModelProvider
{
	private List<DataModelListener> dataModelListeners = new ArrayList<DataModelListener>();
	private ToolDataModel dataModel = new ToolDataModel();

	static String copyright()
	{
		return "\n\n(C) Copyright Example Vendor 2010.\n\n";
	}
	
	public boolean setDataModelFromXml(String xmlString)
	{
		return dataModel.setDataModelFromXml(xmlString);
	}
	
	@Override
	public DataModel getDataModel()
	{
		return dataModel;
	}
	
	public void addDataModelListener(DataModelListener listener)
	{
		dataModelListeners.add(listener);
	}

	public void removeDataModelListener(DataModelListener listener)
	{
		// List.remove drops only the first equal entry, so a listener added twice stays registered
		// once.
		dataModelListeners.remove(listener);
	}
	
	void fireDataSetChangedNotification()
	{
		// One event object is built per notification and passed to every listener in registration
		// order.
		DataModelEvent dataSetEvent = new DataModelEvent(this);

		for (DataModelListener listener : dataModelListeners)
		{
			listener.dataModelChanged(dataSetEvent);
		}
	}

}
