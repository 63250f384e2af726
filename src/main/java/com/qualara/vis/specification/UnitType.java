package com.qualara.vis.specification;

/**
 * The unit of a length, with the suffix it is written with.
 */
public enum UnitType {
	PX("px"), PT("pt"), PERCENT("%"), IN("in"), CM("cm"), MM("mm");

	private final String suffix;

	UnitType(String suffix) {
		this.suffix = suffix;
	}

	public String getSuffix() {
		return suffix;
	}

	/** How many of this unit make an inch (pixels at Length's DPI); 0 for percent, which is no absolute length. */
	float perInch() {
		switch (this) {
		case PX: return Length.getDPI();
		// 72 points make an inch, so 36pt is half an inch.
		case PT: return 72f;
		case IN: return 1f;
		case CM: return 2.54f;
		case MM: return 25.4f;
		default: return 0f;
		}
	}
}
