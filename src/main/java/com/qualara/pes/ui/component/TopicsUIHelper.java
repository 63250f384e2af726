package com.qualara.pes.ui.component;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.DefaultTopic;

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class TopicsUIHelper
{

	/** Flag to indicate value used by toString is fTreeDisplayName */
	public static final int RENDER_FOR_TREE = 0;
	
	/** Flag to indicate value used by toString is fSyntaxDisplayName */
	public static final int RENDER_FOR_SYNTAX = 1;

	/** Object associated with display name */
	DefaultTopic fTopic = null;
	
	/** Name used for display in table and tree */
	String fTreeDisplayName = null;
	
	/** Name used for display in syntax editor */
	String fSyntaxDisplayName = null;
	
	/** Value used by toString */
	private int fRenderMode = RENDER_FOR_TREE;

	/**
	 * 
	 * Create UI wrapper for a Topic object.
	 * 
	 * @param topic Topic object
	 * @param displayName Name to be displayed in table and tree
	 * @param renderMode Flag to determine display name used by toString
	 */
	public TopicsUIHelper(DefaultTopic topic, String displayName, int renderMode)
	{
		// The syntax name is not set here; it stays null until setSyntaxDisplayName is called, so
		// toString in syntax mode returns null until then.
		this.fTopic = topic;
		this.fTreeDisplayName = displayName;
		this.fRenderMode = renderMode;
	}

	/**
	 * Get the Object name for display in table and tree.
	 * 
	 * @return Object name for display in table and tree.
	 */
	public String getTableDisplayName()
	{
		return this.fTreeDisplayName;
	}

	/**
	 * Get the Topic object associated with this wrapper.
	 * 
	 * @return Topic
	 */
	public DefaultTopic getTopic()
	{
		return this.fTopic;
	}

	/**
	 * Get the Topic name for use in the syntax editor.
	 * 
	 * @return name for display in the syntax editor
	 */
	public String getSyntaxDisplayName()
	{
		return this.fSyntaxDisplayName;
	}

	public void setSyntaxDisplayName(String pSyntaxName)
	{
		this.fSyntaxDisplayName = pSyntaxName;
	}

	public void setRenderMode(int pMode)
	{
		fRenderMode = pMode;
	}

	/**
	 * Display name for inclusion in table, tree, or syntax
	 * 
	 * @return display name depending on the Render Mode
	 */
	public String toString()
	{
		// Any mode other than RENDER_FOR_TREE, including values outside the two constants, returns
		// the syntax name.
		return fRenderMode == RENDER_FOR_TREE ? fTreeDisplayName
				: fSyntaxDisplayName;
	}
}
