package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.script.IScriptEnum;

/**
 * The enum values represent preference options together with their numeric IDs.
 */
public enum PreferenceOptions implements IScriptEnum {

	/**
	 * Numbering is by dialog page, so the hundreds digit groups related options and declaration
	 * order does not follow value order; getIntValue returns only this number, so renumbering an
	 * entry changes the ID it maps to.
	 */
	InvalidValue(-1),			//invalid value to mark invalid case

// UIPopup	:	General
    VariableListDisplay(101),
    VariableListSort(102),
    MeasurementSystem(103),
    Language(104),
    AutoRaise(105),
    OutputScroll(106),
    OutputSound(107),
    OutputSoundFile(108),
    ScientificNotation(109),
    LookFeel(110),
    OpenSyntaxAtStartup(111),
    OnlyOneDataset(112),
    DigitGrouping(113),
    LeadZero(114),
    OXMLVersion(115),
    OutputAttributes(116),
	
// UIPopup	:	Output Font
    TitleFont(201),
    TitleFontSize(202),
    TitleFontBold(203),
    TitleFontItalic(204),
    TitleFontUnderline(205),
    TitleFontColor(206),
    PageTitleFont(207),
    PageTitleFontSize(208),
    PageTitleFontBold(209),
    PageTitleFontItalic(210),
    PageTitleFontUnderline(211),
    PageTitleFontColor(212),
    TextOutputFont(213),
    TextOutputFontSize(214),
    TextOutputFontBold(215),
    TextOutputFontItalic(216),
    TextOutputFontUnderline(217),
    TextOutputFontColor(218),
// UIPopup	:	Output Log
    DisplayCommandsLog(219),
    LogContents(220),
// UIPopup	:	Output Others
    WarningsContents(221),
    WarningsJustification(222),
    NotesContents(223),
    NotesJustification(224),
    TitleContents(225),
    TitleJustification(226),
    PageTitleContents(227),
    PageTitleJustification(228),
    PivotTableContents(229),
    PivotTableJustification(230),
    ChartContents(231),
    ChartJustification(232),
    TextOutputContents(233),
    TreeModelContents(234),
    GenericJustification(235),
    DisplayModelViewer(236),
    PageOrientation(237),
    PageBottomMargin(238),
    PageLeftMargin(239),
    PageRightMargin(240),
    PageTopMargin(241),
// UIPopup	:	Data
    TransformationMergeOptions(301),
    RandomNumberGenerator(302),
    DisplayFormatWidth(303),
    DisplayFormatDecimal(304),
    ReadingExternalData(305),
    CenturyRangeValue(306),
    CenturyRangeBeginYear(307),
    RndTruncNumericValuesNumFuzzBits(308),
// UIPopup	:	File Location
    RecordSyntax(801),
    RecordMode(802),

    SessionJournalFile(803),
    TempDir(804),
    RecentFiles(805),
    DataFiles(806),
    OtherFiles(807),
    SpecifiedAndLastFolder(808),
// UIPopup	:	Custom Output Text Format
    CustomOutputFormat(401),
    AllValuesPrefix(402),
    AllValuesSuffix(403),
    NegativeValuesPrefix(404),
    NegativeValuesSuffix(405),
    DecimalSeparator(406),
// UIPopup	:	Viewer Variable
    OutlineVariables(501),
    OutlineVariableValues(502),
    PivotTableVariables(503),
    PivotTableVariableValues(504),
    OutputDisplay(505),

// the corresponding ID for Chart template options
    ChartTemplate(601),
    ChartTemplateFile(602),
    ChartAspectRatio(603),
    ChartFont(604),
    ChartFrameInner(605),
    ChartFrameOuter(606),
    GridLineScale(607),
    GridLineCategory(608),
    StyleCyclePref(609),
 
 // Cell contents column width  (Pivot Table) //
	ColumnWidth(701),
	
 // Pivot Table editing rules  //
	EditingMode(702),
	
 // Pivot Table rendering method //
	TableRender(703),
	
// Multiple imputation output //
	MIOutput(901),
	
// More Option Keys //
	MoreOptionKeys(1000)
    ;

    /**
     * The fixed numeric ID returned by getIntValue; it is independent of ordinal(), so reordering
     * constants leaves IDs unchanged.
     */
    private final int value;

    PreferenceOptions(int value) {
        this.value = value;
    }

    /**
     * Returns the explicit ID given in the constructor, for example 101 for VariableListDisplay
     * and -1 for InvalidValue.
     */
    @Override
    public int getIntValue() {
    	return value;
    }

	
}
