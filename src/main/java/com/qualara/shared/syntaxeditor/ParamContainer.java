package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

/**
 * A part of a command's syntax that holds keywords: a subcommand (its keywords) or a keyword (its
 * values).
 */
interface ParamContainer
{
	/**
	 * Callers read this list in order; an empty list adds no items.
	 */
	ArrayList<SyntaxParameter> getParameters();
}
