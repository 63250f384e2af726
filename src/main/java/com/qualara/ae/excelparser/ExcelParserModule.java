/*
 * Supplies its parser-registration base class with what it needs for the Excel parser: the
 * parser's name, the parser class, and the two spreadsheet MIME types handled, the binary .xls
 * type and the Office Open XML .xlsx type. The module descriptor names the module excelparser.
 */
package com.qualara.ae.excelparser;

import com.qualara.ae.iodata.parser.AbstractDataParserRegistrationModule;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class for the Excel Parser Registration Module.
 */
public class ExcelParserModule extends AbstractDataParserRegistrationModule implements ReleasableModule {

    /**
     * Returns the parser name.
     * @return the parser name
     */
    @Override
    public String getParserName() {
        return ExcelParser.NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A new list is built on each call, so a caller that changes it leaves later calls
        // unaffected.
        List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add("application/vnd.ms-excel"); //$NON-NLS-1$
        mimeTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"); //$NON-NLS-1$
        return mimeTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<? extends Parser> getParserClass() {
        return ExcelParser.class;
    }

    /**
     * Get the module descriptor for the Excel parser module.
     * @return the Excel parser module descriptor
     */
    @Override
    public ModuleDescriptor getModuleDescriptor() {

        // Each call returns a new anonymous descriptor whose values are fixed strings.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                // This module name differs from the parser name "excel" that getParserName
                // returns.
                return "excelparser";
            }

            @Override
            public String getVendor() {
                return "Example Vendor";
            }

            @Override
            public String getVersion() {
                return "3.1.1.0";
            }

            @Override
            public String getBuild() {
                return "41"; //$NON-NLS-1$
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2012";
            }
        };
    }
}
