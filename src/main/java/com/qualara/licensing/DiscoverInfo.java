package com.qualara.licensing;

/**
 * Java representation of the discovery request information.
 */
public class DiscoverInfo {
	/** sublicense protocol supported by server */
	public short protocol;

	/** set if this is a Redundant server */
	public short isRedundant;

	/** no. of clients */
	public int num_clients;

	/** ip address */
	public String ip_address;

	/** Total units when product is in pool */
	public int num_units_available;

	/** BOOLEAN: is server serving floatable keys */
	public int is_served;

	/** Pool name for what I have */
	public String pool_name;
	
	/** reserved */
	public long reserved1;
	
	/** reserved */
	public long reserved2;
}
