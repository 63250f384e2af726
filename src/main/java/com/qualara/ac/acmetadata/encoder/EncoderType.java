/*
 * Names the encoder kinds and converts them to and from the strings stored in serialized data.
 */
package com.qualara.ac.acmetadata.encoder;

public enum EncoderType {

    Unknown, Continuous, Binning, Categorical, Rounding, List;

    @Override
    public String toString() {
        // Returns the same spelling that fromString accepts, so each constant round-trips through
        // its name.
        switch (this) {
            case Continuous:
                return "Continuous";
            case Binning:
                return "Binning";
            case Categorical:
                return "Categorical";
            case Rounding:
                return "Rounding";
            case List:
                return "List";
            default:
                return "Unknown";
        }
    }

    /**
     * Matching is exact and case-sensitive, and any unmatched string falls back to Unknown. A null
     * argument throws NullPointerException.
     */
    public static EncoderType fromString(String value) {
		EncoderType type = EncoderType.Unknown;
		if (value.equals("Continuous")) {
			type = EncoderType.Continuous;
		} else if (value.equals("Binning")) {
			type = EncoderType.Binning;
		} else if (value.equals("Categorical")) {
			type = EncoderType.Categorical;
		} else if (value.equals("Rounding")) {
			type = EncoderType.Rounding;
        } else if (value.equals("List")) {
            type = EncoderType.List;
        }
        return type;
    }
};
