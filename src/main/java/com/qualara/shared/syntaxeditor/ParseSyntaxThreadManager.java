package com.qualara.shared.syntaxeditor;

/**
 * The manager of a text pane's parse threads. The pane keeps one, but parses on the event thread
 * and calls nothing of it.
 */
class ParseSyntaxThreadManager
{
}
