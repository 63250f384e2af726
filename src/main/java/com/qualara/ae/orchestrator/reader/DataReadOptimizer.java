package com.qualara.ae.orchestrator.reader;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

import java.util.List;

/**
 * The Data Read Optimizer will generate the ASL code
 * so as to read efficiently data from an optimizable location.
 * 
 * 
 */
public interface DataReadOptimizer {

    /**
     * Optimize the reading of data, if possible, and generate the ASL read code if 
     * the optimization was successful.
     * 
     * @param locs the locations of data that can potentially be optimized.
     * @param asl the ASL to use to create the data (if optimization was successful)
     * @param runCode if optimized, the code to run will be added here.
     * @return true if the locations was optimized, false otherwise
     */
    boolean optimize(List<LocInfo> locs, LambdaFunction asl, Code runCode);

}
