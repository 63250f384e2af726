/*
 * Holds coordinate searchers in a HashMap keyed by identifier, which the register, unregister and
 * lookup methods all share.
 */
package com.qualara.ae.esri.metastore.service.impl;

import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;

import java.util.HashMap;
import java.util.Map;

public class CoordinateSystemSearchServiceImpl implements CoordinateSystemSearchService {
    private Map<String, CoordinateSearcher> searchers = new HashMap<>();

    @Override
    public void registerSearcher(String identifier, CoordinateSearcher searcher) {
        // Registering under an identifier already in use replaces the earlier searcher.
        searchers.put(identifier, searcher);
    }

    @Override
    public CoordinateSearcher unregisterSearcher(String identifier) {
        // Returns the removed searcher, or null if none was registered under that identifier.
        return searchers.remove(identifier);
    }

    public CoordinateSearcher getSearcher(String identifier) {
        return searchers.get(identifier);
    }
}
