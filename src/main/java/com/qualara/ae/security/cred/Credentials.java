/*
 * Common view of a login credential: entity name, consumer and trusted source.
 */
package com.qualara.ae.security.cred;

import com.qualara.ae.security.Consumer;

public interface Credentials
{
	public String getEntityName();
	public Consumer getConsumer();
	public String getTrustedSource();
}
