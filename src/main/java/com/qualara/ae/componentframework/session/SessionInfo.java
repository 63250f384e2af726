/*
 * Holds the native component handle and the latest framework event for one session. The handle is
 * fixed when the object is built, while the event can be replaced later; both appear in the text
 * form.
 */
package com.qualara.ae.componentframework.session;

import com.qualara.ae.componentframework.ComponentFrameworkEvent;

public class SessionInfo{
	private long m_ComponentFrmExtPtr = 0L;
	private ComponentFrameworkEvent event = null;
	
	public ComponentFrameworkEvent getEvent() {
		return event;
	}

	public void setEvent(ComponentFrameworkEvent event) {
		this.event = event;
	}

	public SessionInfo(long extensionPtr) {
		m_ComponentFrmExtPtr = extensionPtr;
	}
	
	public long getComponentPtr(){
		return m_ComponentFrmExtPtr; 
	}
	
	public String toString(){
		StringBuilder strBuild = new StringBuilder();
		strBuild.append("ComponentPtr: ");strBuild.append(m_ComponentFrmExtPtr);
		
		strBuild.append(" ComponentFrameworkEvent: ");strBuild.append(event);
		
		return strBuild.toString();
	}
}
