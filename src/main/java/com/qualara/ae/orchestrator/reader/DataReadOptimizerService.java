package com.qualara.ae.orchestrator.reader;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

/**
 * The registrar for locations of type <? Extends LocInfo>, with
 * the name of the optimizer  (ex: R.)
 * 
 * 
 */
public interface DataReadOptimizerService {

    /**
     * Register the optimizer
     * 
     * @param locInfoCl the class (subclass of locInfo) that can be optimized.
     * @param name the name of the optimizer
     * @param optimizer the optimizer for this location class
     */
    void registerOptimizer(Class<? extends LocInfo> locInfoCl, String name, DataReadOptimizer optimizer);

    /**
     * Get the optimizer
     * 
     * @param f the name of the optimizer
     * @param locCl the locationInfo class to optimize.
     * 
     * @return the optimizer, or null if not found
     */
    DataReadOptimizer getOptimizer(Class<? extends LocInfo> locCl, String f);

    /**
     * Remove the optimizer
     * 
     * @param locCl the locationInfo class to optimize.
     * @param f the name of the optimizer
     * 
     * @return the optimizer, or null if not found
     */
    DataReadOptimizer removeOptimizer(Class<? extends LocInfo> locCl, String f);
}
