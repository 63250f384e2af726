/*
 * Holds TransMethodSearcher instances in a HashMap keyed by identifier, which the register,
 * unregister and lookup methods all share.
 */
package com.qualara.ae.esri.metastore.service.impl;

import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService;

import java.util.HashMap;
import java.util.Map;

public class TransMethodSearchServiceImpl implements TransMethodSearchService {
    private Map<String, TransMethodSearcher> searchers = new HashMap<>();

    @Override
    public void registerSearcher(String identifier, TransMethodSearcher searcher) {
        // A repeated identifier overwrites the searcher stored before it.
        searchers.put(identifier, searcher);
    }

    @Override
    public TransMethodSearcher unregisterSearcher(String identifier) {
        return searchers.remove(identifier);
    }

    public TransMethodSearcher getSearcher(String identifier) {
        // Yields null when no searcher is registered under the identifier.
        return searchers.get(identifier);
    }
}
