/*
 * Chooses the chart adapter for a ViZml document. createChartAdapter returns a new
 * ViZmlChartAdapter whatever reader and procedure type it is given. getChartAdapterFromConfig
 * looks up the procedure's checker list in ProcedureChartMap and builds each listed adapter class
 * by reflection from the reader and the first source variable. It returns the first adapter whose
 * verifyViZmlChart passes, and falls back to ViZmlChartAdapter when the procedure is unknown, its
 * list is empty or no candidate matches.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice;

import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.IChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.ViZmlChartAdapter;

import java.lang.reflect.Constructor;
import java.util.List;

import org.w3c.dom.Element;

public class ChartIdentifier {

    /**
     * Set by getConfigured lookups and kept after the call returns.
     */
    private ViZmlDocumentReader mReader;

    public IChartAdapter createChartAdapter(final ViZmlDocumentReader reader, final String procType) {
        IChartAdapter adapter = new ViZmlChartAdapter();
        return adapter;
    }

    private IChartAdapter getChartAdapterFromConfig(ViZmlDocumentReader reader, String procType) {
        List<ProcedureChartChecker> procedureChartCheckerList = ProcedureChartMap.getProcedureChartList(procType);
        // Null means the procedure name is not registered at all; procType itself must be
        // non-null, since the lookup upper-cases it.
        if(procedureChartCheckerList == null) {
            return new ViZmlChartAdapter();
        }

        mReader = reader;
        // Read once and handed to every candidate's constructor.
        Element firstVar = mReader.getElement(IChartAdapter.CHART_FIRST_VAR_XPATH);
        for(ProcedureChartChecker procedureChartChecker : procedureChartCheckerList) {
            // Candidates whose checker reports false are skipped without being built.
            if(procedureChartChecker.IsGraphServiceChart()) {
                try {
                    // Each adapter class needs a public constructor taking exactly
                    // (ViZmlDocumentReader, Element); AreaChartAdapter, BarChartAdapter and the
                    // other shown adapters have one.
                    Constructor<?> ctor = procedureChartChecker.getChartAdapterClass().getConstructor(new Class[] { ViZmlDocumentReader.class, Element.class });
                    IChartAdapter adapter = (IChartAdapter) ctor.newInstance(reader, firstVar);
                    // List order gives precedence: for FREQUENCIES a pie match wins over a bar
                    // match.
                    if(adapter.verifyViZmlChart()) {
                        return adapter;
                    }
                }
                catch(NoSuchMethodException nsme) {
                    nsme.printStackTrace();
                }
                catch (Exception e) {
                    // A failed construction is printed and the loop moves on to the next
                    // candidate.
                    e.printStackTrace();
                }
            }
        }

        return new ViZmlChartAdapter();
    }
}
