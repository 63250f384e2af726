/*
 * Represents a topic in the repository hierarchy, identified both by its resource path with the
 * TOPIC hierarchy type and by a separate resource ID. For description updates it supplies a sparse
 * Topic that carries only that path. It shows its path with the slashes turned into " > "
 * separators.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.Topic;

/**
 * 
 * LEGACY CLASS
 * 
 * Topic resource in the repository.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class DefaultTopic extends DefaultResourceObject implements RepositoryTopic {

	/**
	 * Constructor
	 * 
	 * @param repository
	 * @param topic
	 */
	public DefaultTopic(Repository repository, Topic topic) {
		// Super constructor with resource path and topic for the level in the hierarchy
		super(repository, new DefaultIdentifier(topic.getResourcePath().getValue(), com.qualara.repository.schema.types.HierarchyType.TOPIC), topic);

		// Set resource ID identifier
		resourceID = new ResourceIDIdentifier(topic.getResourceID().getValue());
	}

	/**
	 * Method to create a schema resource
	 */
	@Override
	protected Resource createEmptyResource() {
		// Only the resource path is set, so the inherited description update sends nothing but the
		// topic's identity and the new description.
		Topic emptyTopic = new Topic();
		ResourcePath resourcePath = new ResourcePath();
		resourcePath.setValue(getFullPathName());
		emptyTopic.setResourcePath(resourcePath);
		return emptyTopic;
	}

	@Override
	public String toString() {
		return getFullDisplayPath();
	}

	@Override
	public String getFullDisplayPath() {
		// For "/Sales/Q1/", one leading and one trailing slash are stripped, giving "Sales/Q1",
		// which then becomes "Sales > Q1"; the root "/" becomes the empty string.
		String fullPathName = getFullPathName();
		if (fullPathName.startsWith("/")) {
			fullPathName = fullPathName.substring(1);
		}
		if (fullPathName.endsWith("/")) {
			fullPathName = fullPathName
					.substring(0, fullPathName.length() - 1);
		}
		fullPathName = fullPathName.replaceAll("/", " > ");
		return fullPathName;
	}
	
	@Override
	public String getRepositoryResourceID() { 
		return getResourceIDIdentifier().getIdentifier();
	}

	/**
	 * Set once, in the constructor, from the topic's resource ID value.
	 */
	private ResourceIDIdentifier resourceID;

	public RepositoryIdentifier getResourceIDIdentifier() {
		return resourceID;
	}
}
