/*
 * Builds OUTPUT EXPORT syntax for an EPS graph sized by width in points, and checks the width as
 * converted to centimeters and to inches.
 */
package com.qualara.shared.export;

import static org.junit.Assert.assertTrue;

import com.qualara.shared.export.EPSGraphExportOptions.EPSImageSizeType;
import com.qualara.shared.export.IExportOptions.ExportGraphicType;
import com.qualara.shared.export.IExportOptions.ImageSizeUnits;
import java.util.Locale;
import org.junit.Test;

public class ExportOutputDataTest {

    @Test
    public void epsWidthInPointsIsWrittenInTheChosenUnit() {
        Locale saved = Locale.getDefault();
        // The US locale keeps the decimal point a period in 3.53, and the old default is restored
        // in finally.
        Locale.setDefault(Locale.US);
        try {
            EPSGraphExportOptions eps = new EPSGraphExportOptions();
            eps.setGraphType(ExportGraphicType.EPS);
            eps.setImageSizeType(EPSImageSizeType.PhysicalSize);
            eps.setWidthPoints(100);
            ExportOutputData data = new ExportOutputData();
            data.setGraphOption(eps);
            data.setFileSpec("/tmp/chart");

            // Units change after setGraphOption, so the syntax must read the options at the time
            // it is generated.
            eps.setSizeUnits(ImageSizeUnits.Centimeters);
            String syntax = data.generateSyntax("Export Output");
            assertTrue(syntax, syntax.startsWith("* Export Output.\nOUTPUT EXPORT\n  /CONTENTS  EXPORT=VISIBLE"));
            assertTrue(syntax, syntax.contains("/EPS  IMAGEROOT=\"/tmp/chart\""));
            // 100 points at 72 per inch are 1.3889 inches, and times 2.54 that is 3.528, rounded
            // to 3.53 centimeters.
            assertTrue(syntax, syntax.contains("WIDTH=CENTIMETERS(3.53)"));

            eps.setSizeUnits(ImageSizeUnits.Inches);
            eps.setWidthPoints(144);
            // 144 points are exactly 2 inches, written with no decimals.
            assertTrue(data.generateSyntax("x").contains("WIDTH=INCHES(2)"));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
