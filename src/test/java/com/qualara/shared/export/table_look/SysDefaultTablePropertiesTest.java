/*
 * Loads the built-in default table look and checks some of its general, border and cell-format
 * values. It then copies the look into an empty TableProperties. A second test applies hide-empty
 * to a bare visualization specification through GeneralProperties.
 */
package com.qualara.shared.export.table_look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.style.StyleSpecification;
import com.qualara.vis.specification.style.TextAlignmentType;
import java.util.Hashtable;

import org.junit.Test;

public class SysDefaultTablePropertiesTest {

    @Test
    public void builtInLookIsReadAndStylesTheDataArea() {
        // Given a path that does not exist, the call still returns a filled look, with the values
        // asserted below.
        TableProperties look = SysDefaultTableProperties.getSysDefaultTableProperties("/nonexistent");
        assertFalse(look.isEmpty());
        assertEquals("72", look.getGeneralProperties().get(GeneralProperties.MAX_COL_WIDTH));
        assertFalse(look.isPrintAllLayers());
        assertEquals("thick", ((TableBorderStyle) look.getBorderProperties().get(TableBorderStyle.DATA_AREA_TOP)).getStyleType());

        VizXMLTableCellStyle title = CellFormatsProperties.getAreaValueInMap(CellFormatsProperties.AREA_TITLE, look.getCellFormatProperties());
        StyleSpecification text = new StyleSpecification();
        // setupTextStyle copies the title area's cell style onto the empty StyleSpecification:
        // bold, centered and 9pt.
        CellFormatsProperties.setupTextStyle(text, title);
        assertTrue(text.getFontBold());
        assertEquals(TextAlignmentType.CENTER, text.getTextAlignment());
        assertEquals("9pt", text.getFontSize().toString());

        TableProperties copy = new TableProperties();
        assertTrue(copy.isEmpty());
        // cloneValues fills the empty copy. Its title format is then read back from the map under
        // the key title.
        copy.cloneValues(look);
        assertEquals("bold", ((VizXMLTableCellStyle) copy.getCellFormatProperties().get("title")).getFontWeight());
    }

    @Test
    public void hideEmptyAppliesToAVisualizationWithoutFaceting() {
        VisualizationSpecification spec = new VisualizationSpecification();
        GeneralProperties general = new GeneralProperties(spec, new Hashtable<Object, Object>());
        // The specification is fresh, with no faceting set. With arguments true and false, the
        // hide-empty flag still ends up set.
        general.applyHideEmpty(spec, true, false);
        assertTrue(general.isHideEmpty());
    }
}
