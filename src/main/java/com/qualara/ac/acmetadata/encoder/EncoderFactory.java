/*
 * Creates each concrete encoder with the same constructor arguments as a direct call. newEncoder
 * maps an EncoderType to a default-constructed instance. ListEncoder.readObject uses it to pick
 * the sub-encoder's class from a stored type name before loading that encoder's state from the
 * stream.
 */
package com.qualara.ac.acmetadata.encoder;

import com.qualara.datarecord.DataVal;

import java.util.List;

public class EncoderFactory {

	public static CategoricalEncoder newCatEncoder() {
		return new CategoricalEncoder();
	}

	public static CategoricalEncoder newCatEncoder(List<DataVal> theValues) {
		return new CategoricalEncoder(theValues);
	}

	public static CategoricalEncoder newCatEncoder(int numCats) {
		return new CategoricalEncoder(numCats);
	}

	public static ContinuousEncoder newContEncoder() {
		return new ContinuousEncoder();
	}

	public static ContinuousEncoder newContEncoder(double vMin, double vMax, int nBins) {
		return new ContinuousEncoder(vMin, vMax, nBins);
	}

	public static ContinuousEncoder newContEncoder(double[] cutPoints) {
		return new ContinuousEncoder(cutPoints);
	}

	public static BinningEncoder newBinningEncoder() {
		return new BinningEncoder();
	}

	public static BinningEncoder newBinningEncoder(double[] cutpoints) {
		return new BinningEncoder(cutpoints);
	}

	public static BinningEncoder newBinningEncoder(double vMin, double vMax, int nBins) {
		return new BinningEncoder(vMin, vMax, nBins);
	}

	public static RoundEncoder newRoundEncoder() {
		return new RoundEncoder();
	}

	public static RoundEncoder newRoundEncoder(RoundingOption roundOpt) {
		return new RoundEncoder(roundOpt);
	}

	public static UnknownEncoder newUnknownEncoder() {
		return new UnknownEncoder();
	}

    /**
     * Returns one ListEncoder wrapping the given sub-encoder, with the given fixed element count
     * and nesting depth.
     */
    public static ListEncoder newListEncoders(Encoder subEncoder, int eleCount, int depth) {
        return new ListEncoder(subEncoder, eleCount, depth);
    }
    
	public static Encoder newEncoder(EncoderType type) {
		Encoder result = null;
		switch (type) {
		case Continuous:
			result = newContEncoder();
			break;
		case Binning:
			result = newBinningEncoder();
			break;
		case Categorical:
			result = newCatEncoder();
			break;
		case Rounding:
			result = newRoundEncoder();
			break;
        case List:
            // Creates a ListEncoder with no sub-encoder, zero elements and depth 0. Its readObject
            // then sets all three from the stream.
            result = newListEncoders(null, 0, 0);
            break;
		// Unknown, and any type without a case, yields an UnknownEncoder, whose encode and decode
		// methods throw.
		default:
			result = newUnknownEncoder();
			break;
		}
		return result;
	}
}
