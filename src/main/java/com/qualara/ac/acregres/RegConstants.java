package com.qualara.ac.acregres;

public interface RegConstants {
	//tolerance used for inverting matrices
	public double TOL_INVERSE=1e-12;

	/**
	 * The constants are listed in order from HC0 to HC3.
	 */
	public static enum RobustType{
		RobustHC0,
		RobustHC1,
		RobustHC2,
		RobustHC3
	}
}
