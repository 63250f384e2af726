package com.qualara.ae.shapefile.parser;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The character sets of shape file attributes: from the language driver id of the dbf header, or
 * from the code page named in the .cpg file.
 */
public class SHPConstants {

	/**
	 * The character set used when the dbf names none that this machine knows.
	 */
	public static final Charset DEFAULT_ENCODING = StandardCharsets.ISO_8859_1;

	/**
	 * Keys are the unsigned language driver byte, 0..255. Names are checked at lookup, so an
	 * unsupported one gives the default.
	 */
	private static final Map<Integer, String> LANGUAGE_DRIVERS = new HashMap<Integer, String>();

	static {
		LANGUAGE_DRIVERS.put(0x01, "IBM437");
		LANGUAGE_DRIVERS.put(0x02, "IBM850");
		LANGUAGE_DRIVERS.put(0x03, "windows-1252");
		LANGUAGE_DRIVERS.put(0x08, "IBM865");
		LANGUAGE_DRIVERS.put(0x09, "IBM437");
		LANGUAGE_DRIVERS.put(0x0A, "IBM850");
		LANGUAGE_DRIVERS.put(0x0B, "IBM437");
		LANGUAGE_DRIVERS.put(0x0D, "IBM437");
		LANGUAGE_DRIVERS.put(0x0E, "IBM850");
		LANGUAGE_DRIVERS.put(0x0F, "IBM437");
		LANGUAGE_DRIVERS.put(0x10, "IBM850");
		LANGUAGE_DRIVERS.put(0x11, "IBM437");
		LANGUAGE_DRIVERS.put(0x12, "IBM850");
		LANGUAGE_DRIVERS.put(0x13, "Shift_JIS");
		LANGUAGE_DRIVERS.put(0x14, "IBM850");
		LANGUAGE_DRIVERS.put(0x15, "IBM437");
		LANGUAGE_DRIVERS.put(0x16, "IBM850");
		LANGUAGE_DRIVERS.put(0x17, "IBM865");
		LANGUAGE_DRIVERS.put(0x18, "IBM437");
		LANGUAGE_DRIVERS.put(0x19, "IBM437");
		LANGUAGE_DRIVERS.put(0x1A, "IBM850");
		LANGUAGE_DRIVERS.put(0x1B, "IBM437");
		LANGUAGE_DRIVERS.put(0x1C, "IBM863");
		LANGUAGE_DRIVERS.put(0x1D, "IBM850");
		LANGUAGE_DRIVERS.put(0x1F, "IBM852");
		LANGUAGE_DRIVERS.put(0x22, "IBM852");
		LANGUAGE_DRIVERS.put(0x23, "IBM852");
		LANGUAGE_DRIVERS.put(0x24, "IBM860");
		LANGUAGE_DRIVERS.put(0x25, "IBM850");
		LANGUAGE_DRIVERS.put(0x26, "IBM866");
		LANGUAGE_DRIVERS.put(0x37, "IBM850");
		LANGUAGE_DRIVERS.put(0x40, "IBM852");
		LANGUAGE_DRIVERS.put(0x4D, "GBK");
		LANGUAGE_DRIVERS.put(0x4E, "x-windows-949");
		LANGUAGE_DRIVERS.put(0x4F, "Big5");
		LANGUAGE_DRIVERS.put(0x50, "x-IBM874");
		LANGUAGE_DRIVERS.put(0x57, "windows-1252");
		LANGUAGE_DRIVERS.put(0x58, "windows-1252");
		LANGUAGE_DRIVERS.put(0x59, "windows-1252");
		LANGUAGE_DRIVERS.put(0x64, "IBM852");
		LANGUAGE_DRIVERS.put(0x65, "IBM866");
		LANGUAGE_DRIVERS.put(0x66, "IBM865");
		LANGUAGE_DRIVERS.put(0x67, "IBM861");
		LANGUAGE_DRIVERS.put(0x6A, "x-IBM737");
		LANGUAGE_DRIVERS.put(0x6B, "IBM857");
		LANGUAGE_DRIVERS.put(0x78, "Big5");
		LANGUAGE_DRIVERS.put(0x79, "x-windows-949");
		LANGUAGE_DRIVERS.put(0x7A, "GBK");
		LANGUAGE_DRIVERS.put(0x7B, "Shift_JIS");
		LANGUAGE_DRIVERS.put(0x7C, "x-windows-874");
		LANGUAGE_DRIVERS.put(0x86, "x-IBM737");
		LANGUAGE_DRIVERS.put(0x87, "IBM852");
		LANGUAGE_DRIVERS.put(0x88, "IBM857");
		LANGUAGE_DRIVERS.put(0xC8, "windows-1250");
		LANGUAGE_DRIVERS.put(0xC9, "windows-1251");
		LANGUAGE_DRIVERS.put(0xCA, "windows-1254");
		LANGUAGE_DRIVERS.put(0xCB, "windows-1253");
		LANGUAGE_DRIVERS.put(0xCC, "windows-1257");
	}

	private SHPConstants() {
	}

	/**
	 * The character set of a dbf language driver id; an id of 0 (none given) or one not listed
	 * gives the default.
	 */
	public static Charset getEncoding(short languageDriver) {
		// The mask undoes sign extension: a driver byte read as -56 looks up key 200 (0xC8). An id
		// with no entry gives null, which forName turns into the default.
		return forName(LANGUAGE_DRIVERS.get(languageDriver & 0xFF));
	}

	/**
	 * The character set of a .cpg code page: a character set name ("UTF-8"), a Windows or OEM code
	 * page number with or without its prefix ("1252", "ANSI 1251", "OEM 850"), or an ISO 8859 part
	 * ("88591"). One that is none of these gives the default.
	 */
	public static Charset getEncoding(String codePage) {
		if (codePage == null) {
			return DEFAULT_ENCODING;
		}
		// Upper-cased with a fixed locale, so the prefix checks do not depend on the machine's
		// default locale.
		String cp = codePage.trim().toUpperCase(Locale.ENGLISH);
		// The prefix is dropped first so the number goes through the rules below: "ANSI 1251"
		// becomes "1251".
		if (cp.startsWith("ANSI ")) {
			cp = cp.substring(5).trim();
		}
		if (cp.startsWith("OEM ")) {
			// "OEM 850" asks for IBM850. An unsupported one gives the default, not a windows- set.
			return forName("IBM" + cp.substring(4).trim());
		}
		// Both 65001 and "UTF8" mean UTF-8. "UTF-8" itself reaches the name lookup at the end.
		if (cp.equals("65001") || cp.equals("UTF8")) {
			return StandardCharsets.UTF_8;
		}
		// One or two digits may follow 8859: "88591" gives ISO-8859-1 and "885915" gives
		// ISO-8859-15.
		if (cp.matches("8859\\d{1,2}")) {
			return forName("ISO-8859-" + cp.substring(4));
		}
		// Checked before the general number rule, so 1250 to 1259 always take the windows- name.
		if (cp.matches("125\\d")) {
			return forName("windows-" + cp);
		}
		// Other numbers try the IBM name first and fall back to windows-.
		if (cp.matches("\\d+")) {
			if (!Charset.isSupported("IBM" + cp)) {
				return forName("windows-" + cp);
			}
			return forName("IBM" + cp);
		}
		// The trimmed original text, not the upper-cased one, is tried as a charset name.
		return forName(codePage.trim());
	}

	private static Charset forName(String name) {
		if (name != null) {
			// isSupported throws IllegalArgumentException for a malformed name; that also gives
			// the default.
			try {
				if (Charset.isSupported(name)) {
					return Charset.forName(name);
				}
			} catch (IllegalArgumentException e) {
				// an illegal name falls to the default
			}
		}
		return DEFAULT_ENCODING;
	}
}
