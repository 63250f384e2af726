package com.qualara.java_client.core.common.prefs;

/**
 * The chart options' stored values as a chart template's style attributes: a colour stored as
 * "r,g,b" becomes "#rrggbb"; a line style's number its stroke dash array ("none" for the solid
 * line); a marker's number its symbol, size and the angle, aspect and sides that shape it.
 * The chart options offer 16 line styles (0 to 15) and 25 markers (0 to 24).
 */
public class PrefChartUtil
{
    /** The dash arrays of the line styles, by number. */
    private static final String[] LINE_DASH_ARRAYS =
    {
        "none", "12px,4px", "4px,4px", "2px,2px",
        "12px,4px,4px,4px", "12px,4px,2px,4px", "16px,4px", "8px,8px",
        "12px,4px,4px,4px,4px,4px", "2px,6px", "20px,4px,4px,4px", "8px,4px",
        "16px,4px,2px,4px,2px,4px", "4px,8px", "12px,8px", "20px,4px"
    };

    /** The markers, by number: symbol, angle, aspect, sides. */
    private static final String[][] MARKERS =
    {
        { "circle",   "0",  "1",   "0" },
        { "square",   "0",  "1",   "0" },
        { "polygon",  "0",  "1",   "3" },
        { "polygon",  "180","1",   "3" },
        { "square",   "45", "1",   "0" },
        { "circle",   "0",  "1",   "0" },
        { "polygon",  "0",  "1",   "5" },
        { "polygon",  "0",  "1",   "6" },
        { "star",     "0",  "1",   "5" },
        { "star",     "0",  "1",   "6" },
        { "cross",    "0",  "1",   "0" },
        { "plus",     "0",  "1",   "0" },
        { "circle",   "0",  "0.5", "0" },
        { "square",   "0",  "0.5", "0" },
        { "polygon",  "90", "1",   "3" },
        { "polygon",  "270","1",   "3" },
        { "arrow",    "0",  "1",   "0" },
        { "bowtie",   "0",  "1",   "0" },
        { "flower",   "0",  "1",   "0" },
        { "ibeam",    "0",  "1",   "0" },
        { "line",     "0",  "1",   "0" },
        { "male",     "0",  "1",   "0" },
        { "female",   "0",  "1",   "0" },
        { "square",   "45", "0.5", "0" },
        { "polygon",  "0",  "1",   "8" }
    };

    /** The marker size, the same for every marker. */
    private static final String MARKER_SIZE = "5pt";

    /**
     * No instances; all members are static.
     */
    private PrefChartUtil()
    {
    }

    /**
     * A colour stored as "r,g,b" (0 to 255 each) as "#rrggbb"; the text itself where it is not
     * in that form (a colour name).
     */
    public static String prefColorToXmlColor(String prefColor)
    {
        // Only exactly three parts count as "r,g,b"; any other text, such as a colour name, is
        // returned trimmed.
        String[] parts = prefColor.split(",");
        if (parts.length != 3)
            return prefColor.trim();
        try
        {
            int r = Integer.parseInt(parts[0].trim());
            int g = Integer.parseInt(parts[1].trim());
            int b = Integer.parseInt(parts[2].trim());
            // Clamping first keeps each component to two digits: "300,-5,16" gives "#ff0010",
            // whereas a negative value would print as eight hex digits.
            return String.format("#%02x%02x%02x", clamp(r), clamp(g), clamp(b));
        }
        catch (NumberFormatException e)
        {
            // A part that is not an integer, as in "a,b,c", also gives the text trimmed.
            return prefColor.trim();
        }
    }

    private static int clamp(int value)
    {
        return Math.max(0, Math.min(255, value));
    }

    /** The stroke dash array of a line style; "none" for the solid line and an unknown style. */
    public static String getLineDashArray(int lineStyle)
    {
        // An unknown style falls back to the solid line instead of throwing.
        if (lineStyle < 0 || lineStyle >= LINE_DASH_ARRAYS.length)
            return LINE_DASH_ARRAYS[0];
        return LINE_DASH_ARRAYS[lineStyle];
    }

    private static String[] marker(int marker)
    {
        // An unknown marker number falls back to marker 0, the circle.
        if (marker < 0 || marker >= MARKERS.length)
            return MARKERS[0];
        // The row index is the stored marker number, so reordering MARKERS changes what stored
        // options draw.
        return MARKERS[marker];
    }

    /** The marker's symbol. */
    public static String getMarkerType(int marker)
    {
        return marker(marker)[0];
    }

    /** The marker's rotation in degrees ("0" for none). */
    public static String getMarkerAngle(int marker)
    {
        return marker(marker)[1];
    }

    /** The marker's height to width ("1" for none). */
    public static String getMarkerAspect(int marker)
    {
        return marker(marker)[2];
    }

    /** The sides of a polygon or the points of a star ("0" for other symbols). */
    public static String getMarkerSides(int marker)
    {
        return marker(marker)[3];
    }

    /** The marker's size. */
    public static String getMarkerSize(int marker)
    {
        // The marker number is ignored; every marker has the same size.
        return MARKER_SIZE;
    }
}
