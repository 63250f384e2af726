package com.qualara.java_client.core.common;

/**
 * Who made a change or an id: nobody, the client's data manager, or the server.
 */
public enum ORIGINATOR_ID
{
	/**
	 * NULL_ORIGINATOR is a constant, not Java null; compare with it explicitly.
	 */
	NULL_ORIGINATOR,
	DATAMGR_ORIGINATOR,
	SERVER_ORIGINATOR
}
