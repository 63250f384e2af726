package com.qualara.vis.specification;

/**
 * A length with its unit, written as "12px", "3pt" or "50%".
 */
public class Length {

	/** The pixels to the inch that pixel lengths are converted with. */
	private static float dpi = 96f;

	private final float value;
	private final UnitType unit;

	public Length(float value, UnitType unit) {
		this.value = value;
		this.unit = unit;
	}

	/** Reads "12px", "3pt", "50%"; a bare number is in pixels. */
	public Length(String text) {
		String t = text.trim();
		UnitType u = UnitType.PX;
		for (UnitType candidate : UnitType.values()) {
			// The first unit in declaration order whose suffix ends the text wins; with no match,
			// the whole text is read as pixels.
			if (t.endsWith(candidate.getSuffix())) {
				u = candidate;
				t = t.substring(0, t.length() - candidate.getSuffix().length()).trim();
				break;
			}
		}
		// A text that is not a number throws NumberFormatException.
		this.value = Float.parseFloat(t);
		this.unit = u;
	}

	public float getValue() {
		return value;
	}

	public UnitType getUnit() {
		return unit;
	}

	public static float getDPI() {
		return dpi;
	}

	public static void setDPI(float dotsPerInch) {
		// The setting is static and applies to every length at once.
		dpi = dotsPerInch;
	}

	/**
	 * The value, given in this length's unit, in the other unit. A percentage is no absolute
	 * length: to or from percent the value stays as it is.
	 */
	public double getValueInUnits(UnitType target, float value) {
		float from = unit.perInch();
		float to = target.perInch();
		// A unit with zero per inch, such as percent, is not converted.
		if (from == 0f || to == 0f) {
			return value;
		}
		// Going from 72 per inch to 96 per inch turns 12 into 12 * 96 / 72 = 16; the work is done
		// in double.
		return value * (double) to / from;
	}

	/** The value, given in this length's unit, in pixels. */
	public double getValueInPixels(float value) {
		return getValueInUnits(UnitType.PX, value);
	}

	@Override
	public String toString() {
		// Whole values drop the fraction, so 12.0 gives "12px" while 2.5 gives "2.5pt".
		String number = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
		return number + unit.getSuffix();
	}
}
