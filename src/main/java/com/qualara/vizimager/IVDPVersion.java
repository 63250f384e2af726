/*
 * Constants of the data stream format: the version keys read from the stream's second byte, and
 * the fixed widths of zero-padded variable and source name fields.
 */
package com.qualara.vizimager;

/**
 * VDP Version Info
 */
public interface IVDPVersion {
	public static final byte STREAM_HEADER_KEY_V1 = (byte) 0xaf; 
	public static final byte STREAM_HEADER_KEY_V2 = (byte) 0xb0;
	
	public static final byte CURRENT_VDP_VERSION = STREAM_HEADER_KEY_V2;
	
	//
	// Common fields
	//
	public static final int VAR_NAME_SZ	= 288;
	
	public static final int SRC_NAME_SZ_V1 = 28;
	public static final int SRC_NAME_SZ_V2 = 65;
	public static final int SRC_NAME_SZ	= SRC_NAME_SZ_V2;	
}
