package com.qualara.ac.sampling.psm;

public interface SamplingConstants
{

	/**
	 * Start initializer of the record mark.
	 */
	byte [] RECORD_START = new byte []{ (byte) 0xFE,	(byte) 0xFF,	(byte) 0xFF,	(byte) 0xFF,
										(byte) 0xFF,	(byte) 0xFF,	(byte) 0xFF,	(byte) 0xFF,
										(byte) 0xFF };

}
