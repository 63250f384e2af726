package com.qualara.java_client.core.documents.syntax;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The syntax manager's wrapping of the syntax it sends, without a back end.
 */
public class SyntaxMgrTest
{
    /** Short lines pass through wrapping unchanged, wherever they start. */
    @Test
    public void wrappingKeepsShortLinesAsTheyAre()
    {
        StringBuilder syntax = new StringBuilder();
        // Each line is 10 characters, so 128 of them take 1280 characters.
        for (int i = 0; i < 128; i++)
            syntax.append("EXECUTE. \n");
        // the continuation line starts at offset 1290
        syntax.append("COMPUTE y\n= x + 1.\n");
        assertEquals(syntax.toString(), SyntaxMgr.getSyntaxMgr().wrapSyntax(syntax.toString()));
    }
}
