package com.qualara.pes.ui.component.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.DefaultTopic;

/**
 * This class is used as the model for the Topic List that is used in several UI elements. 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class TopicsUIHelper
{
	/**
	 * Contains the Topic that is being displayed
	 */
	DefaultTopic fTopic = null;

	/** contains the string that is used to display the topic in the Topic Table */
	String fTreeDisplayName = null;
	
	/** contains the string that gets inserted into the syntax */
	String fSyntaxDisplayName = null;
	
    /** flag to indicate whether the topicsUIHelper should display for the table value for the tree view or for the syntax editor */
    private int fRenderMode = RENDER_FOR_TREE;

	/** flag to indicate whether the topicsUIHelper should display for the table value for the tree view */
    public static final int RENDER_FOR_TREE = 0;
    
    /** flag to indicate whether the topicsUIHelper should display for the string that gets inserted into the syntax */
    public static final int RENDER_FOR_SYNTAX = 1;
    
	/**
	 * Create a TopicUIHelper for the topic
	 * 
	 * @param topic the Topic to display
	 * @param treeDisplayName the name to use for the UI in the table value for the tree view
	 * @param renderMode int that defines whether the topicsUIHelper should display for the table value for the tree view or for the syntax editor
	 */
	public TopicsUIHelper(DefaultTopic topic, String treeDisplayName, int renderMode)
	{
		fTopic = topic;
		fTreeDisplayName = treeDisplayName;
        // The syntax name is not a constructor argument, so it stays null until
        // setSyntaxDisplayName is called.
        fRenderMode = renderMode;
	}

	/**
	 * Returns a name for use in the Topic List UI that is associated with this Topic.
	 * 
	 * @return the name shown in the table for the tree view
	 */
	public String getTableDisplayName()
	{
		return fTreeDisplayName;
	}

	/**
	 * Returns the Topic that is being displayed.
	 * 
	 * @return the topic
	 */
	public DefaultTopic getTopic()
	{
		return fTopic;
	}

	/** returns the name to be used for inserting the topic into the syntax
	 * @return the syntax name
	 */
	public String getSyntaxDisplayName()
	{
		return fSyntaxDisplayName;
	}

	/** sets the name to be used for inserting the topic into the syntax
	 * @param syntaxDisplayName the syntax name
	 */
	public void setSyntaxDisplayName(String syntaxDisplayName)
	{
		fSyntaxDisplayName = syntaxDisplayName;
	}

    /**
     * @param renderMode int that defines whether the topicsUIHelper should display for the table value for the tree view or for the syntax editor.
     * See [RENDER_FOR_TREE, RENDER_FOR_SYNTAX] Constants
     */
    public void setRenderMode(int renderMode) {
        // Any value other than RENDER_FOR_TREE makes toString return the syntax name, not only
        // RENDER_FOR_SYNTAX.
        fRenderMode = renderMode;
    }
	
	 /**
     * Returns a concrete name of the topic in Topic list UI
     */
    public String toString() {
        // Renderers that call toString show the tree name or the syntax name by mode; in syntax
        // mode this returns null if no syntax name has been set.
        return (fRenderMode == RENDER_FOR_TREE ? fTreeDisplayName : fSyntaxDisplayName);
    }
}
