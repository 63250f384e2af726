/*
 * Declares the two ways to reach containers for a user and locale: one channel over many
 * localities, or a single container by its location.
 */
package com.qualara.ae.sharedobjectmodel.containers;

import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;

import java.util.Collection;
import java.util.Locale;

/**
 * Reads the containers at given locations, for a user.
 */
public interface ContainerReader {

	/**
	 * One channel serves every locality in the collection, so a caller pulls all of them through a
	 * single object.
	 */
	ContainerChannel makeContainerChannel(User user, Locale locale, Collection<? extends ContainerLocality> containers);

	/**
	 * Unlike the channel, this works on one location description rather than on container
	 * localities.
	 */
	ReadableContainer getContainer(User user, Locale locale, LocInfo location);
}

