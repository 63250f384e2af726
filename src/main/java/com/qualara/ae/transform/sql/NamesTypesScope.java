/*
 * Holds a single shared ThreadScope of name-to-Storage maps, reached through get(); the private
 * constructor stops other instances being made.
 */
package com.qualara.ae.transform.sql;

import com.qualara.datamodel.Storage;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Map;

public class NamesTypesScope extends ThreadScope<Map<String, Storage>> {
    private NamesTypesScope() {
        // we only want one
    }

    private static final NamesTypesScope THIS = new NamesTypesScope();

    public static NamesTypesScope get() {
        return THIS;
    }
}
