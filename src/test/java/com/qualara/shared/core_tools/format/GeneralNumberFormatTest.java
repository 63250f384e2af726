/*
 * Formats and parses with a percent-style setup: multiplier 100 and exactly one fraction digit.
 */
package com.qualara.shared.core_tools.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

/** Numbers shown and read with a multiplier. */
public class GeneralNumberFormatTest {

	@Test
	public void keepsTheZeroOfAMultipliedValue() {
		GeneralNumberFormat f = percent();
		// 0.5 times 100 is 50, shown with its one fixed decimal as 50.0.
		assertEquals("50.0", f.format(0.5));
	}

	@Test
	public void keepsTheMultiplierAfterTextItCannotRead() throws Exception {
		GeneralNumberFormat f = percent();
		// Unreadable text gives null, and the next format call must still apply the multiplier.
		assertNull(f.parseObject("abc"));
		assertEquals("50.0", f.format(0.5));
	}

	private static GeneralNumberFormat percent() {
		GeneralNumberFormat f = new GeneralNumberFormat(Locale.US);
		f.setGroupingUsed(false);
		f.setMultiplier(100);
		f.setMinimumFractionDigits(1);
		f.setMaximumFractionDigits(1);
		return f;
	}
}
