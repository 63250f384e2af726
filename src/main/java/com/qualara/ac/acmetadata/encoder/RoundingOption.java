/*
 * Lists the rounding modes RoundEncoder applies and converts them to and from stored names,
 * mapping any unknown name to Truncate.
 */
package com.qualara.ac.acmetadata.encoder;

public enum RoundingOption {

	Truncate, Round, AsIs;

	@Override
	public String toString() {
		String ropt = "Truncate";
		switch (this) {
		case Round:
			ropt = "Round";
			break;
		case AsIs:
			ropt="AsIs";
			break;
		default:
			break;
		}
		return ropt;
	}

	public static RoundingOption fromString(String value) {
		RoundingOption ropt = Truncate;
		if (value.equals("Round"))
			ropt = Round;
		else if (value.equals("AsIs"))
			ropt = AsIs;
		return ropt;
	}
}
