/*
 * Service contract for PCS auto-detection: takes property sets keyed by string and returns lists
 * of coordinate systems keyed by string, failing with PCSAutoDectionException.
 */
package com.qualara.ae.pcs.autodetection.service;

import com.qualara.ae.pcs.autodetection.exception.PCSAutoDectionException;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Pcs Auto Dection Serivce Interface
 */
public interface PCSAutoDectionService {

	/**
	 * Same as the two-argument form but takes no maxNumResults argument, so the result count is up
	 * to the implementation.
	 */
	public Map<String, List<CoordinateSystemSearchService.CoordinateSystem>> autoDectectPCS(Map<String, Properties> props) throws PCSAutoDectionException;

    /**
     *
     * @param props
     * @param maxNumResults
     * @return Map
     */
    public Map<String, List<CoordinateSystemSearchService.CoordinateSystem>> autoDectectPCS(Map<String, Properties> props, int maxNumResults) throws PCSAutoDectionException;
}
