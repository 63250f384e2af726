package com.qualara.shared.core_tools.utils;

/**
 * Names for GPL (the graph language of GGRAPH): GPL names hold letters, digits and underscores
 * and begin with a letter or an underscore.
 */
public class GplUtil
{
	/**
	 * The name made legal in GPL: every other character becomes an underscore, and a name that
	 * begins with a digit (or is empty) gets an underscore in front.
	 */
	public static String makeLegalGplName(String name)
	{
		StringBuilder sb = new StringBuilder(name.length() + 1);
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			// Letters and digits of any script are kept: "2nd score" becomes "_2nd_score".
			sb.append(Character.isLetterOrDigit(c) || c == '_' ? c : '_');
		}
		// An empty name becomes "_".
		if (sb.length() == 0 || Character.isDigit(sb.charAt(0)))
			sb.insert(0, '_');
		return sb.toString();
	}
}
