package com.qualara.java_client.ui.dialogs.TCM.res;

import com.qualara.java_client.ui.resources.SPSSResourceBundle;

/**
 * The resource bundle for the TCM dialogs.
 */
public class TCMResBundle extends SPSSResourceBundle {
	
	
	/**
	 * Every row is a two-element pair of a lookup key and its value, and the shape must stay that
	 * way for getContents to serve the table. IDS_ keys hold display text, file names of images,
	 * or String arrays such as the file-chooser filter and extension lists. IDK_ keys hold int
	 * literals, which autobox to Integer, so callers must read them as objects rather than as
	 * strings. Those ints serve as mnemonic key codes: 70 matches the letter F of "Fields" in the
	 * KeyEvent code range. Text containing {0} is a pattern whose placeholder is filled at display
	 * time, so a translation must keep the placeholder. The two forecasting-gating filter and
	 * extension arrays pair up by index, so both need the same length and order. Image values are
	 * bare file names resolved against the image folder, so the files must exist there.
	 */
	private static final Object[][] contents = {	
		
    	// common
		/**
		 * The tooltips for the "Dimension Value Selector" button used by Forcasting and Scenarios.
		 */
		{"IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Add metric field entries"},
		/**
		 * The tooltips for the "Search" button in GroupFilter.
		 */
		{"IDS_TCM_SEARCH_BUTTON_IMAGE_TOOLTIP", "Find"},		
		
		/**
		 * The filename of the TCM dialog icon image shown in the GroupFilter.
		 */
		{"IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif"},
		/**
		 * The filename of the search icon image.
		 */
		{"IDS_TCM_SEARCH_BUTTON_IMAGE", "find.gif"},
		/**
		 * The name of the TCM dialog icon image shown in the GroupFilter.		
		 */
		{"IDS_TCM_DATE_TIME_IMAGE", "scaleDateVar.png"},
		 
		// Gating dialog
		/**
		 * The title of the TCM gating dialog.
		 */
		{"IDS_TCM_GATING_TITLE", "Temporal Causal Modeling"},
		/**
		 * The title of the gating dialog when opened for time series exploration.
		 */
		{"IDS_TSE_GATING_TITLE", "Time Series Exploration"},
				
		/**
		 * The label for the 'Date/Time field: ' checkbox.
		 */
		{"IDS_TCM_GATING_DATE_TIME_FIELD_CHECK", "The time of each observation is specified by a date/time field."},
		/**
		 * The MnemonicKey for the handling the clicking the 'Date/Time field: ' checkbox.
		 */
		{"IDK_TCM_GATING_DATE_TIME_FIELD_CHECK_KEY", 79},
		
		
		/**
		 * The label for the 'Date/Time field: ' list.
		 */
		{"IDS_TCM_GATING_DLG_FIELD_LABEL", "Date/Time field:"},
		/**
		 * The MnemonicKey for the handling the clicking the 'Date/Time field: ' list.
		 */
		{"IDK_TCM_GATING_DLG_FIELD_LABEL_KEY", 84},	

		/**
		 * The text for the '(none)' target list item.
		 */
		{"IDS_TCM_GATING_DLG_NONE", "(none)"},
		/**
		 * The info label explaining that the data will be scanned to determine the time interval.
		 */
		{"IDS_TCM_GATING_SCANN_DATA_INFO_LABEL", "The data will be scanned to determine the time interval between successive observations. You can modify this setting from the Observations item on the Fields tab.   "},
		
		/**
		 * The 'Specify any dimension fields required to identify individual series within a given time series field.'.
		 */
		{"IDS_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX", "Specify any dimension fields required to identify individual series within a given time series field.  "},
		/**
		 * The MnemonicKey for setting the 'Specify dimension' checkbox.
		 */
		{"IDK_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX_KEY", 80},

		/**
		 * The text for the "Fields: " source label in the group filter.
		 */
		{"IDS_TCM_DATA_STRUC_SOURCE_LABEL", "Fields"},
		/**
		 * The MnemonicKey for the "Fields: " source label in the group filter.
		 */
		{"IDK_TCM_DATA_STRUC_SOURCE_LABEL_KEY", 70},
		/**
		 * The "Dimensions:" target label in the group filter(MethodFilterGroup).
		 */
		{"IDS_TCM_GATING_DIMENTION_TARGET_LABEL", "Dimensions:"},
		/**
		 * The MnemonicKey for The "Dimensions:" target label in the group filter(MethodFilterGroup).
		 */
		{"IDK_TCM_GATING_DIMENTION_TARGET_LABEL_KEY", 68},	
		/**
		 * The label for the fixed button in the gating dialog with ellipsis "Specify Subset...".
		 */
		{"IDS_TCM_GATING_SPECIFY_SUBSET_BUTTON", "Specify Subset..."},	
		/**
		 * The MnemonicKey for the handling the "Specify Subset..." button click.
		 */
		{"IDK_TCM_GATING_SPECIFY_SUBSET_BUTTON_KEY", 83},	
		
		/**
		 * Indicates an invalid date/time field used to define each observation
		 * in the model system file.
		 */
		{"IDS_TCM_GATING_DATE_TIME_ERROR", "Date/time field {0} that defines " +
											"observations in the model system " + 
											"file either does not exist or is " + 
											"not a date/time field in the " +
											"active dataset."},
		
		/**
		 * Indicates an invalid cyclic fields used to define each observation
		 * in the model system file.
		 */
		{"IDS_TCM_GATING_CYCLIC_ERROR", "The following fields that define " +
								  "observations in the model system file either " +
								  "do not exist or are not numeric fields in " +
								  "the active dataset: {0}"},
		
		/**
		 * Indicates an invalid dimension fields used to define each observation
		 * in the model system file.
		 */
		{"IDS_TCM_GATING_DATAMODEL_ERROR", "The following dimension fields " +
										"defined in the model system file " +
										"do not exist in the active dataset: {0}"},
		
		/**
		 * Indicates that the model system file is not valid or not supported.
		 */
		{"IDS_TCM_GATING_FILE_ERROR", "The model is not valid or it is not supported by SPSS Statistics"},
		
		
		{"IDS_TCM_GATING_FILE_ERROR_1_1", "Before you use this dialog, the time of each observation " +
				   "in your time series should be defined."},
		
		{"IDS_TCM_GATING_FILE_ERROR_1_2", "\n\nPress OK to create temporal causal models, treating records " +
				   "as periods, cyclic periods, or unlabeled time periods."},
		
		{"IDS_TCM_GATING_FILE_ERROR_1_3", "\n\nPress Define Dates to create a date specification " +
				   "that defines the time of each observation."},
		
		{"IDS_TCM_GATING_FILE_ERROR_2_1", "Before you use this dialog, the time of each observation " +
					"in your time series must be defined."},
		
		{"IDS_TCM_GATING_FILE_ERROR_2_2", "\n\nIf the observations are defined by integer fields " +
				   "then press OK, otherwise you must add a date/time " +
				   "field or integer fields to this dataset."},

		/**
		 * Message indicating that by disabling customization all dimension subsets will be removed.
		 */
		{"IDS_TCM_GATING_DISABLING_CUSTOMIZATION_WARNING", "Disabling customization will remove all dimension subsets.\nDo you want to proceed?"},

		/**
		 * Message indicating that the maximum number of distinct values is exceeded for some dimension fields.
		 * <br/><br/>{0} - the comma separated list of the fields for which the maximum number of dimensions is exceeded.
		 */
		{"IDS_TCM_GATING_MAX_NUM_DISTINCT_VALUES_EXCEEDED_WARNING", "Maximum number of distinct values exceeded for the "
            + "following dimension fields: {0}.\nIncrease the maximum or disable customization based on values of dimension fields."},

		{"IDS_TCM_MODEL_DONT_SHOW_DIALOG", "Don't show this message again."},
		/**
		 * The mnemonic key for the IDS_TCM_MODEL_DONT_SHOW_DIALOG checkbox.
		 */
		{"IDS_TCM_MODEL_DONT_SHOW_DIALOG_MNEUMONIC", 68},

		/**
		 * The title of the "Dimension values" group box of model tab general group in model dialog.
		 */
		{"IDS_TCM_MODEL_DIM_VALUES_GRPBX", "Dimension Values"},
		
		/**
		 * The "Enable customization of the analysis to specified values of the dimension fields." checkbox
		 * in model dialog.
		 */
		{"IDS_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX", "Enable customization of the analysis to specified values of the dimension fields."},
		/**
		 * The MnemonicKey for IDS_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX.
		 */
		{"IDK_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX_KEY", 69},

		/**
		 * The "Maximum number of distinct values per dimension:" label in model dialog.
		 */
		{"IDS_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION", "Maximum number of distinct values per dimension:"},
		/**
		 * The MnemonicKey for IDS_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION.
		 */
		{"IDK_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION_KEY", 77},

		// Select field 
		
		/**
		 * The Title of the Select Dimension Values Dialog
		 */
		{"IDS_TCM_SELECT_DIM_VALUES_TITLE", "Select Dimension Values"},	
		/**
		 * The label associated with the select dimension field at the top of the dialog
		 * <br/><br/>{0} - The name of the selected field
		 */
		{"IDS_TCM_SELECT_DIM_NAME", "Dimension: {0}"},
		/**
		 * The label associated with the select metric field at the top of the dialog
		 * <br/><br/>{0} - The name of the selected field
		 */
		{"IDS_TCM_SELECT_METRIC_NAME", "Metric: {0}"},
		/**
		 * The title of the "Select" group box of select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_VALUES_SELECT_GRPBX", "Select"},
		/**
		 * The title of the "Selections for:" group box of select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_VALUES_SELECTIONS_FOR_GRPBX", "Selections For:"},
		/**
		 * The "All values" radio button in select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_ALL_VALUES_RB", "All values"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_ALL_VALUES_RB.
		 */
		{"IDK_TCM_SELECT_DIM_ALL_VALUES_RB_KEY", 65},
		/**
		 * The "Select values to include or exclude" radio button in select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB", "Select values to include or exclude"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB.
		 */
		{"IDK_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB_KEY", 76},
		/**
		 * The "Select values" radio button in select dimension values dialog.
		 */
   		{"IDS_TCM_SELECT_DIM_SELECT_VALUES_RB", "Select values"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_SELECT_VALUES_RB.
		 */
		{"IDK_TCM_SELECT_DIM_SELECT_VALUES_RB_KEY", 76},
		/**
		 * The "Specify values" radio button in select dimension values dialog.
		 */
   		{"IDS_TCM_SELECT_DIM_SPECIFY_VALUES_RB", "Specify values"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_SPECIFY_VALUES_RB.
		 */
		{"IDK_TCM_SELECT_DIM_SPECIFY_VALUES_RB_KEY", 89},
		/**
		 * The "Unselected values:" label in select dimension values dialog.
		 */
   		{"IDS_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL", "Unselected values:"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL.
		 */
		{"IDK_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL_KEY", 85},
		/**
		 * The "Mode:" label in select dimension values dialog.
		 */
   		{"IDS_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL", "Mode:"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL.
		 */
		{"IDK_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL_KEY", 77},
		/**
		 * The "Selected values:" label in select dimension values dialog.
		 */
   		{"IDS_TCM_SELECT_DIM_SELECTED_VALUES_LABEL", "Selected values:"},
		/**
		 * The MnemonicKey for IDS_TCM_SELECT_DIM_SELECTED_VALUES_LABEL.
		 */
		{"IDK_TCM_SELECT_DIM_SELECTED_VALUES_LABEL_KEY", 83},
		/**
		 * The label of the first tab within selected values shown when specify values are selected.
		 */
		{"IDS_TCM_SELECT_DIM_ALL_TAB", "All"},
		/**
		 * The label of the second tab within selected values in select dimension values dialog 
		 * shown when specify values are selected.
		 * <br/><br/>The value is formatted: Matched({0}).
		 * <br/><br/>{0} - The number of values matching the search criteria
		 */
		{"IDS_TCM_SELECT_DIM_INCLUDE_TAB", "Matched({0})"},
		/**
		 * The label of the third tab within selected values in  select dimension values dialog 
		 * when specify nodes are selected.
		 * <br/><br/>The value is formatted: "Unmatched({0})".
		 * <br/><br/>{0} - The number of values not matching  the search criteria
		 */
		{"IDS_TCM_SELECT_DIM_EXCLUDE_TAB", "Unmatched({0})"},
		/**
		 * The 'Values:' label of select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_VALUES_EDIT_LABEL", "Values:"},
		/**
		 * The MnemonicKey for 'Values:' label in select impact panel.
		 */
		{"IDK_TCM_SELECT_DIM_VALUES_EDIT_LABEL_KEY", 86},
		/**
		 * The "IDS_TCM_SELECT_DIM_PREVIEW_BUTTON" button.
		 */
		{"IDS_TCM_SELECT_DIM_PREVIEW_BUTTON", "Preview"},
		/**
		 * The MnemonicKey for "Preview" button in select impact panel.
		 */
		{"IDK_TCM_SELECT_DIM_PREVIEW_BUTTON_KEY", 80},
		/**
		 * The "Options" label of select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_OPTIONS_GRPBX", "Options"},
		/**
		 * The 'Match case' checkbox of select dimension values dialog.
		 */
		{"IDS_TCM_SELECT_DIM_MATCH_CASE_CB", "Match case"},
		/**
		 * The MnemonicKey for 'Match' case checkbox dimension values dialog.
		 */
		{"IDK_TCM_SELECT_DIM_MATCH_CASE_CB_KEY", 77},
		//Preview grammar dialog.
		{"IDS_TCM_SELECT_DIM_TYPE_LABEL", "Type"},
		{"IDK_TCM_SELECT_DIM_TYPE_LABEL_KEY", 83},
		{"IDS_TCM_SELECT_DIM_MODE_INCLUDE", "Include"},
		{"IDS_TCM_SELECT_DIM_MODE_EXCLUDE", "Exclude"},
		/**
		 * The "Exclude" radio button in select dimension values dialog.
		 */
   		{"IDS_TCM_SELECT_DIM_EXCLUDE_RB", "Exclude"},
		
		{"IDS_TCM_SET_FILTER_BUTTON", "Filter...:"},
		/**
		 * The "Filter...:" button of the filter impact panel.
		 */
		{"IDS_TCM_SET_FILTER_BUTTON", "Filter...:"},
		/**
		 * The MnemonicKey for "Filter...:' button in filter impact panel.
		 */
		{"IDK_TCM_SET_FILTER_BUTTON_KEY", 70},
		/**
		 * The label for the select impact dialog containing the current active filter.
		 * <br/><br/>{0}- The current active filter - used to show the currently applied filter name or <none>.
		 */
		{"IDS_TCM_SELECT_DIM_FILTER_LABEL", "Active Filter: {0}"},
		/**
		 * Text committed to filter history along with any custom filters.
		 */
		{"IDS_TCM_SELECT_DIM_NO_FILTER", "<none>"},
		// Find Filter Dialog Stuff
		{"IDS_TCM_FILTER_DISPLAYED_VALUES_TITLE", "Filter Displayed Values"},
		/**
		 * The "Filter displayed values by search term:" label text for the filter dimension value dialog.
		 */
		{"IDS_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM", "Filter displayed values by search term:"},
		/**
		 * The MnemonicKey for the "Filter displayed values by search term:" label.
		 */
		{"IDK_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM_KEY", 70},
		/**
		 * The "Match case" label for filter dimension value dialog.
		 */
		{"IDS_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB", "Match case"},
		/**
		 * The MnemonicKey for the filter dimension value dialog match case checkbox.
		 */
		{"IDK_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB_KEY", 77},

		// System wide progress dialogs
		/**
		 * The text displayed in the TCM dialogs while retrieving dimension field values from the server.
		 */
		{"IDS_TCM_DIM_FIELDS_PROGRESS_DLG_TEXT", "Retrieving dimension field values."},
		/**
		 * The text displayed in the TCM dialogs while the server is performing an operation.
		 */
		{"IDS_TCM_PROGRESS_DLG_TEXT", "Processing..."},
		/**
		 * The text displayed in the TCM dialogs when there is an error retrieving dimension field values.
		 */
		{"IDS_TCM_PROGRESS_ERROR_TEXT", "Error retrieving dimension field values."},
		/**
		 * The text displayed in the TCM dialogs when there is an error parsing model XML.
		 */
		{"IDS_TCM_PARSING_ERROR_TEXT", "Error parsing model XML."},
		
		//TS Forecasting Gating dialog strings
		//forecasting dialog error strings
		/**
		 * This exception indicates that the specified start of the estimation period
		 * occurs after the specified end of the estimation period.
		 */
		{"IDS_TS_FORECASTING_ESTIMATION_START_AFTER_END_ERROR", "Specified start of estimation period occurs after specified end of estimation period."},
		
		/**
		 * This exception indicates that a field specified in the series to display result is not found in the model system file
		 * <br/><br/> {0} - the group of fields not found
		 */
		{"IDS_TS_FORECASTING_MISSING_FIELD_IN_MODEL_SYSTEM_FILE_ERROR", "Field {0} on  Series to Display settings is not found in the model system file"},

		/**
		 * This exception indicates the names for the targets being saved are not unique
		 */
		{"IDS_TS_FORECASTING_DUPLICATE_ROOTNAME_ERROR", "Root names for saved targets must be unique."},
		/**
		 * This exception indicates that the names for the targets being saved are not valid
		 */
		{"IDS_TS_FORECASTING_INVALID_NAME_ROOTNAME_ERROR", "Enter valid names for saved targets."},
		/**
		 * This exception indicates that the names for the targets being saved are too long
		 */
		{"IDS_TS_FORECASTING_INVALID_LENGTH_ROOTNAME_ERROR", "Names for saved targets cannot exceed 63 characters. Enter a shorter name."},
		
		/**
		 * This exception indicates that folder location specified is invalid
		 */
		{"IDS_TS_FORECASTING_INVALID_FOLDER_LOCATION_ERROR" , "You cannot save in the folder you specified. Please choose another location."},
		
		/**
		 * This exception indicates that dataset name specificed is invalid
		 */
		{"IDS_TS_FORECASTING_INVALID_DATASETNAME_ERROR","Enter a dataset name."},
		/**
		 * This exception indicates that file name is empty
		 */
		{"IDS_TS_FORECASTING_EMPTY_FILE_NAME_ERROR", "Enter a file name"},

		/*forecasting related strings */
		{"IDS_TS_FORECASTING_GATING_TITLE", "Apply Temporal Causal Models"},

		{"IDS_TS_FORECASTING_GATING_MODEL_FILE_LABEL", "Model system file:"},

		{"IDK_TS_FORECASTING_GATING_MODEL_FILE_LABEL_KEY", 77},


		{"IDS_TS_FORECASTING_GATING_BROWSE_BUTTON", "Browse..."},


		{"IDK_TS_FORECASTING_GATING_BROWSE_BUTTON_KEY", 66},

		{"IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL", "What would you like to do?"},

		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_LABEL", "Reestimate models with updated data, " +

				"create forecasts or generate output describing the temporal causal model system."},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_LABEL", "Run scenarios to investigate how specific values of inputs affect predictions."},

		//Unselected images

		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_IMAGE", "tcm_reestimate.png"},
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_UNSEL_FOCUS_IMAGE", "tcm_reestimate_unselected_focus.png"},

		//Selected images
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_IMAGE", "tcm_reestimate_selected.png"},
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_FOCUS_IMAGE", "tcm_reestimate_selected_focus.png"},

		//Unselected
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_IMAGE", "tcm_runscenarios.png"},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_UNSEL_FOCUS_IMAGE", "tcm_runscenarios_unselected_focus.png"},

		//selected
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_IMAGE", "tcm_runscenarios_selected.png"},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_FOCUS_IMAGE", "tcm_runscenarios_selected_focus.png"},

		{"IDK_TS_FORECASTING_GATING_KEY", 77},

		{"IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL", "What would you like to do?"},

		{"IDS_TS_FORECASTING_GATING_FILE_BROWSE_TITLE", "Select Temporal Causal Modeling File"},

		{"IDS_TS_FORECASTING_GATING_XML_FILE_FILTER_ARRY", new String[]{"Compressed file(*.zip)"}},

		{"IDS_TS_FORECASTING_GATING_XML_FILE_EXT_ARRY", new String[]{".zip"}},


		//forecasting dialog strings

		/**
		 * The dialog title of the TCM forecasting dialog
		 */
		{"IDS_TCM_FORCASTING_DLG_TITLE", "Temporal Causal Model Forecasting"},
		/**
		 * The label of the model tab within the forecasting dialog.
		 */
		{"IDS_TCM_FORCASTING_MODEL_TAB", "Model"},
		/**
		 * The label of the options tab within the forecasting dialog.
		 */
		{"IDS_TCM_FORCASTING_OPTIONS_TAB", "Options"},
		/**
		 * The label of the save tab within the forecasting dialog.
		 */
		{"IDS_TCM_FORCASTING_SAVE_TAB", "Save"},

		//
		//Model Tab

		/**
		 * The label of the Model parameters Group Box.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_MODEL_PARAMS_GRPBOX", "Model Parameters"},
		/**
		 * The label of the "Load from model file" Radio Button.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB", "Load from model file"},
		/**
		 * The MnemonicKey for the "Load from model file" Radio Button.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB_KEY", 77},
		/**
		 * The label of the "Reestimate from data" Radio Button.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB", "Reestimate from data"},
		/**
		 * The MnemonicKey for the "reestimate from model" Radio Button.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB_KEY", 68},

		/**
		 * The label of the Estimation Period Group Box.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_ESTIMATION_PERIOD_GRPBOX", "Estimation Period"},
		/**
		 * The label of the "All observations" Radio Button.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB", "All observations"},
		/**
		 * The MnemonicKey for the "All observation" Radio Button.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB_KEY", 65},
		/**
		 * The label of the "By start and end times" Radio Button.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB", "By start and end times"},
		/**
		 * The MnemonicKey for the "By start and end times" Radio Button.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB_KEY", 66},
		/**
		 * The label of the "By latest or earliest start times" Radio Button.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB", "By latest or earliest time intervals"},
		/**
		 * The MnemonicKey for the "By latest or earliest start times" Radio Button.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB_KEY", 76},
		/**
		 * The label of the "Date" column name.
		 */
		{"IDS_TCM_FORCASTING_DATE_LABEL", "Date"},
		/**
		 * The label of the "Time" column name.
		 */
		{"IDS_TCM_FORCASTING_TIME_LABEL", "Time"},
		/**
		 * The label of the "Date and Time" column name.
		 */
		{"IDS_TCM_FORCASTING_DATE_AND_TIME_LABEL", "Date and Time"},
		/**
		 * The label of the Start row name.
		 */
		{"IDS_TCM_FORCASTING_START_ROW_NAME", "Start"},
		/**
		 * The label of the End row name.
		 */
		{"IDS_TCM_FORCASTING_END_ROW_NAME", "End"},
		
		/**
		 * "Predict Through" row label of the forecasting model parameters.
		 */
		{"IDS_TCM_FORCASTING_PREDICT_THROUGH_LABEL_ROW_NAME", "Predict Through"},
		
		/**
		 * "Start of scenario values" row label of the forecasting model parameters.
		 */
		{"IDS_TCM_FORCASTING_START_OF_SCENARIO_VALUES_ROW_NAME", "Start of scenario values"},
		
		/**
		 * "End of scenario values" row label of the forecasting model parameters.
		 */
		{"IDS_TCM_FORCASTING_END_OF_SCENARIO_VALUES_ROW_NAME", "End of scenario values"},
		

		/**
		 * The label of the "Type:" combo box.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL", "Type:"},
		/**
		 * The MnemonicKey for "Type:" combo box.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL_KEY", 84},

		/**
		 * The label of the "Number of time intervals:" spinner label.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL", "Number of time intervals:"},
		/**
		 * The MnemonicKey for "Number of time intervals:" spinner label.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL_KEY", 78},
		/**
		 * The label of the "Time intervals to exclude:" spinner label.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL", "Time intervals to exclude:"},
		/**
		 * The MnemonicKey for "Time intervals to exclude:" spinner label.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL_KEY", 69},

		/**
		 * The label of the "Forecast" Group Box.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_FORECAST_GRPBOX", "Forecast"},
		/**
		 * The label of the "Extend records into the future" check box.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL", "Extend records into the future"},
		/**
		 * The MnemonicKey label of the "Extend records into the future" check box.
		 */
		{"IDK_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL_KEY", 88},

		/**
		 * The text displayed in the Latest time interval column in forecast panel table model.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_FORECAST_LATEST_TEXT", "Latest"},
		/**
		 * The text displayed in the Earliest time interval column in forecast panel table model.
		 */
		{"IDS_TCM_FORCASTING_MODELTAB_FORECAST_EARLIEST_TEXT", "Earliest"},
		/**
		 * The error message to show if scenarios are defined and  the scenario definition dialog 
		 * is accepted with dimension values missing.
		 */
		{"IDS_TCM_FORCASTING_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
			"Values must be specified for all dimensions for each individual series to be displayed."},

		//Options tab

		/**
		 * The label of the "Load from model file" Radio Button.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB", "Load from model file"},
		/**
		 * The MnemonicKey for the "Load from model file" Radio Button.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB_KEY", 77},
		/**
		 * The label for the list of various options in options tab.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER", "Select an item:"},
		/**
		 * The MneumonicKey for the list of various options in options tab.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER_KEY", 83},
		/**
		 * The label for the list of various panels in options tab.General Panel.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_GENERAL", "General"},
		/**
		 * The label for the list of various panels in options tab.Series to display Panel.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SIERIES_TO_DISPLAY", "Series to display"},
		/**
		 * The label for the list of various panels in options tab.Output options Panel.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OUTPUT_OPTIONS", "Output options"},
		/**
		 * The label of the "Confidence Interval " label.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH", "Confidence interval width (%)"}, //$NON-NLS-1$
		/* The MnemonicKey for the Confidence interval width label
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY", 67},
		/**
		 * The label of the "Outlier threshold" label.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD", "Outlier threshold (%)"}, //$NON-NLS-1$
		/* The MnemonicKey for the Outlier threshold  label
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD_KEY", 84},

		//Series to display panel
		/**
		 * The label of the "Outlier threshold" label.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_", "Outlier threshold (%)"}, //$NON-NLS-1$
		/* The MnemonicKey for the Outlier threshold  label
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_KEY", 84},

		/**
		 * The title of the "Display targets associated with best-fitting models" group box of options tab.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_DISPLAY_TARGETS_GRPBX", "Display targets associated with best-fitting models"},
		/**
		 * The label of the "Fixed number of targets" radio button.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB", "Fixed number of targets"},
		/**
		 * The MnemonicKey for the "Fixed number of targets" radio button.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB_KEY", 88},
		/**
		 * The label of the "Number:" spinner label.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL", "Number: "},
		/**
		 * The MnemonicKey for the "Number:" spinner label.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL_KEY", 78},
		/**
		 * The label of the "Percentage of total number of targets" radio button.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB", "Percentage of total number of targets"},
		/**
		 * The MnemonicKey for the "Percentage of total number of targets" radio button.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB_KEY", 67},
		/**
		 * The label of the "Percentage:" spinner label.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL", "Percentage: "},
		/**
		 * The MnemonicKey for the "Percentage:" spinner label.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL_KEY", 71},
		/**
		 * The label of the "Goodness of fit measure:" combo box label.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL", "Goodness of fit measure: "},
		/**
		 * The MnemonicKey for the "Goodness of fit measure:" combo box label.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL_KEY", 68},
		/**
		 * The item in the "Goodness of fit measure:" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_ROOT_MEAN_SQUARE", "Root mean square percentage error"},
		/**
		 * The item in the "Goodness of fit measure:" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_NORMALIZED_BIC", "BIC"},
		/**
		 * The item in the "Goodness of fit measure:" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_R_SQUARE", "R square"},
		/**
		 * The item in the "Goodness of fit measure:" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_AIC", "AIC"},
		/**
		 * The item in the "Goodness of fit measure:" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_RSQUARE_ERROR", "Root mean square error"},
		/**
		 * The title of the "Specify individual series" group box of options tab.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_SPECIFY_INDIVIDUAL_SERIES_GRPBX", "Specify individual series"},
		/**
		 * The label of the "Fields:" list in forecasting dialog.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL", "Fields: "},
		/**
		 * The MnemonicKey for the "Fields:" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL_KEY", 70},
		/**
		 * The label of the "Fields to display:" list in forecasting dialog.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL", "Fields to display: "},
		/**
		 * The MnemonicKey for the "Fields to display:" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL_KEY", 89},
		/**
		 * The info text to display at the bottom of the "Series to display" panel stating
		 * the limit on the number of displayed series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_OUTPUT_IS_LIMITED_INFO_TEXT", "Output is limited to 30 series, including targets. " +
		"Individually specified targets take precedence over targets for best-fitting models."},
		/**
		 * The label for the list of "Output for targets" at the "Output options". panel
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_TARGETS_GRPBX", "Output for targets"},
		/**
		 * The label of the "Overall model system" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX", "Overall model system"},
		/**
		 * The MnemonicKey for the "Overall model system" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX_KEY", 86},
		/**
		 * The label of the "Significance levels:" label in  "Output options" panel.
		 * Used for both targets and series panels.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SIGNIFICANCE_LEVEL_LABEL", "Significance levels:"},
		/**
		 * The label of the "Model fit statistics and outliers" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX", "Model fit statistics and outliers"},
		/**
		 * The MnemonicKey for the "Model fit statistics and outliers" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX_KEY", 77},
		/**
		 * The label of the "Model effects and model parameters" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX", "Model effects and model parameters"},
		/**
		 * The MnemonicKey for the "Model effects and model parameters" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX_KEY", 65},
		/**
		 * The label of the "Impact diagrams" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX", "Impact diagrams"},
		/**
		 * The MnemonicKey for the "Impact diagrams" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX_KEY", 68},
		/**
		 * The label of the "Series plots" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX", "Series plots"},
		/**
		 * The MnemonicKey for the "Series plots" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX_KEY", 79},
		/**
		 * The label of the "Residual plots" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX", "Residual plots"},
		/**
		 * The MnemonicKey for the "Residual plots" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX_KEY", 76},
		/**
		 * The label of the "Top inputs" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX", "Top inputs"},
		/**
		 * The MnemonicKey for the "Top inputs" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX_KEY", 78},
		/**
		 * The label of the "Forecast table" check box displayed for
		 * targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX", "Forecast table"},
		/**
		 * The MnemonicKey for the "Forecast table" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX_KEY", 67},
		/**
		 * The Label of the "Type" combo box for the top inputs.Applicable for Both Targets and series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_LABEL", "Type:"},
		/**
		 * The text for the "Effects" item in top inputs "Type" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_EFFECTS", "Effects"},
		/**
		 * The text for the "Causes" item in top inputs "Type" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_CAUSES", "Causes"},
		/**
		 * The text for the "Both causes and effects" item in top inputs "Type" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS", "Both causes and effects"},
		/**
		 * The label of the "Levels" spinner label  of top inputs for targets.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_LEVELS_SPINNER_LABEL", "Levels:"},

		/**
		 * The title of the "Output for series" group box of options tab.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_SERIES_GRPBX", "Output for series"},
		/**
		 * The label of the "Same as for targets" check box displayed for
		 * series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX", "Same as for targets"},
		/**
		 * The MnemonicKey for the "Same as for targets" list in forecasting dialog.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX_KEY", 84},
		/**
		 * The label of the "Overall model system" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_NETWORK_GRAPH_CHECKBOX", "Overall model system"},
		/**
		 * The label of the "Model fit statistics and outliers" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_FIT_GRAPH_CHECKBOX", "Model fit statistics and outliers"},
		/**
		 * The label of the "Model effects and model parameters" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_EFFECTS_CHECKBOX", "Model effects and model parameters"},
		/**
		 * The label of the "Impact diagrams" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_IMPACT_DIAGRAMS_CHECKBOX", "Impact diagrams"},
		/**
		 * The label of the "Series plots" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SERIES_PLOTS_CHECKBOX", "Series plots"},
		/**
		 * The label of the "Residual plots" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_RESIDUAL_PLOTS_CHECKBOX", "Residual plots"},
		/**
		 * The label of the "Top inputs" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TOP_INPUTS_CHECKBOX", "Top inputs"},
		/**
		 * The label of the "Forecast table" check box displayed for
		 * Series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_FORECAST_TABLE_CHECKBOX", "Forecast table"},
		/**
		 * The label of the "Significance levels:" label in  "Output options" panel.
		 * Used for both targets and series panels.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SIGNIFICANCE_LEVEL_LABEL", "Significance levels:"},
		/**
		 * The Label of the "Type" combo box for the top inputs.Applicable for Both Targets and series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_LABEL", "Type:"},
		/**
		 * The text for the "Effects" item in top inputs "Type" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_EFFECTS", "Effects"},
		/**
		 * The text for the "Causes" item in top inputs "Type" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_CAUSES", "Causes"},
		/**
		 * The text for the "Both causes and effects" item in top inputs "Type" combo box.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS", "Both causes and effects"},
		/**
		 * The label of the "Levels" spinner label  of top inputs for series.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_LEVELS_SPINNER_LABEL", "Levels:"},

		/**
		 * The label of the "Outlier root cause analysis" checkbox 
		 * displayed for Series
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX", "Outlier root cause analysis"},
		/**
		 * The MnemonicKey for the "Outlier root cause analysis" checkbox
		 * displayed for Series
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX_KEY", 89},
		/**
		 * The label of the "Causal levels::" spinner label  of Outlier Root Cause panel.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_CAUSAL_LEVELS_SPINNER_LABEL", "Causal levels:"},
		/**
		 * The label of the "Method:" combo box  of Outlier Root Cause panel.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_LABEL", "Method"},
		/**
		 * The "First predicted" text of the "method" combo box of outlier root cause
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_FIRST_PREDICTED", "First predicted"},
		/**
		 * The "All predicted" text of the "method" combo box of outlier root cause
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_ALL_PREDICTED", "All predicted"},
		/**
		 * The label of the "Output:" combo box  of Outlier Root Cause panel.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTPUT_COMBOBOX_LABEL", "Output:"},
		/**
		 * The "Interactive outliers table and chart" text of the
		 * "Output:" combo box of outlier root cause
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_OUTLIERS_TABLE_CHART", "Interactive outliers table and chart"},
		/**
		 * The "Pivot table of outliers" text of the
		 * "Output:" combo box of outlier root cause
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_PIVOT_TABLE_OUTLIERS", "Pivot table of outliers"},
		/**
		 * The "Interactive and pivot table" text of the
		 * "Output:" combo box of outlier root cause
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_AND_PIVOT_TABLES", "Interactive and pivot table output"},

		/**
		 * The title of the "Model fit across all models" group box of the options tab.
		 */

		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_MODEL_FIT_GRPBX", "Model fit across all models"},

		/**
		 * The label of the "R square" checkbox of the "Model fit across all models" group.
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX", "R square"},

		/**
		 * The MnemonicKey for the "R square" checkbox of the "Model fit across all models" group.
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX_KEY", 81},
		/**
		 * The label of the "Root mean square percentage error" checkbox of the "forecast".
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX", "Root mean square percentage error"},
		/**
		 * The MnemonicKey for the "Root mean square percentage error"  checkbox of the "forecast".
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX_KEY", 71},

		/**
		 * The label of the "Root mean square error" checkbox of the "forecast".
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX", "Root mean square error"},
		/**
		 * The MnemonicKey for the "Root mean square error"  checkbox of the "forecast".
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX_KEY", 69},

		/**
		 * The label of the "BIC" checkbox of the "forecast".
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX", "BIC"},
		/**
		 * The MnemonicKey for the "BIC"  checkbox of the "forecast".
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX_KEY", 66},
		
		/**
		 * The label of the "AIC" checkbox of the "forecast".
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX", "AIC"},
		/**
		 * The MnemonicKey for the "AIC"  checkbox of the "forecast".
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX_KEY", 73},

		/**
		 * The label of the "Outliers over time" checkbox of the "forecast".
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX", "Outliers over time"},
		/**
		 * The MnemonicKey for the "Outliers over time "  checkbox of the "forecast".
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX_KEY", 85},

		/**
		 * The label of the "Series transformations" checkbox of the "forecast".
		 */
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX", "Series transformations"},
		/**
		 * The MnemonicKey for the "Series transformations"  checkbox of the "forecast".
		 */
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX_KEY", 70},

		//Save Tab

		/**
		 * The label of the "Save Targets" Group box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVE_TARGETS_GRPBX", "Save Targets"},
		/**
		 * The label of the "Predicted Values" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX", "Predicted Values"},
		/**
		 * The MnemonicKey label of the "Predicted Values" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY", 69},
		/**
		 * The label of the "Root name" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL", "Root name:"},
		/**
		 * The MnemonicKey label of the "Root name" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY", 77},
		/**
		 * The label of the "Upper and lower confidence limits" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX", "Upper and lower confidence limits"},
		/**
		 * The MnemonicKey label of the "Upper and lower confidence limits" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY", 67},
		/**
		 * The label of the "Lower root name" label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL", "Lower root name:"},
		/**
		 * The MnemonicKey label of the "Lower root name" label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL_KEY", 76},
		/**
		 * The label of the "Upper root name" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL", "Upper root name:"},
		/**
		 * The MnemonicKey label of the "Upper root name" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL_KEY", 85},
		/**
		 * The label of the "Noise Residuals" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX", "Noise Residuals"},
		/**
		 * The MnemonicKey label of the "Noise Residuals" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX_KEY", 78},
		/**
		 * The label of the "Root name" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL", "Root name:"},
		/**
		 * The MnemonicKey label of the "Root name" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL_KEY", 79},
		/**
		 * The label of the "Indicate cases containing forecasts" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX", "Indicate cases containing forecasts"},
		/**
		 * The label of the "Field name" label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL", "Field name:"},
		/**
		 * The label of the "Targets to save:" label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL", "Targets to save:"},
		/**
		 * The MnemonicKey label of the "Targets to save:" label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL_KEY", 78},
		/**
		 * The label of the "Targets specified by Series to Display settings" radio button.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB", "Targets specified by Series to Display settings"},
		/**
		 * The MnemonicKey label of the "Targets specified by Series to Display settings" radio button..
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB_KEY", 89},
		/**
		 * The label of the "All targets" radio button..
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB", "All targets"},
		/**
		 * The MnemonicKey label of the "All targets" radio button..
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB_KEY", 71},
		/**
		 * The label of the Destination options Group Box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_DESTINATION_OPTIONS_GRPBX", "Destination Options"},
		/**
		 * The label of the "Save predictions and transformed data to a new data file" radio button.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB", "Save predictions and transformed data to a new data file"},
		/**
		 * The MnemonicKey label of the "Save predictions and transformed data to a new data file" radio button.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY", 86},
		/**
		 * The label of the "A new SPSS data file" radio button.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB", "A new SPSS Statistics data file"},
		/**
		 * The MnemonicKey label of the "A new SPSS data file" radio button.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY", 68},
		/**
		 * The label of the "File:" label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL", "File:"},
		/**
		 * The MnemonicKey label of the "File:" label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY", 73},
		/**
		 * The label of the "Browse" button label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL", "Browse..."},
		/**
		 * The MnemonicKey label of the "Browse..." button label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY", 87},
		/**
		 * The label of the  "A new datasets" radio button label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB", "A new dataset"},
		/**
		 * The MnemonicKey label of the "A new datasets" radio button label
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB_KEY", 65},
		/**
		 * The label of the  "Dataset name" label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL", "Dataset name:"},
		/**
		 * The MnemonicKey label of the "Dataset name" label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY", 84},
		/**
		 * The label of the "Save predictions to the active dataset" radio button label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB", "Save predictions to the active dataset"},
		/**
		 * The label of the "Export model system" check box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX", "Export model system"},
		/**
		 * The MnemonicKey label of the "Export model system" check box.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX_KEY", 88},
		/**
		 * The label of the "File:" label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL", "File:"},
		/**
		 * The MnemonicKey label of the "File:" label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL_KEY", 70},
		/**
		 * The label of the "Browse" button label.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL", "Browse..."},
		/**
		 * The MnemonicKey label of the "Browse..." button label.
		 */
		{"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL_KEY", 66},

		/**
		 * The title of the Save as dialog  used in the save tab section.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_DIALOG_TITLE", "Save Data As"},
		/**
		 * The text of the "SPSS formatted data files" filter for  the save as dialog box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER", "SPSS Statistics (*.sav)"},
		/**
		 * The text of the extension to the "SPSS formatted data files" filter for the save as dialog box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN", ".sav"},

		/**
		 * The title of the Save as dialog  used in the save tab section.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE", "Temporal Causal Modeling: Save to File"},
		/**
		 * The text of the compressed model file filter for the save as dialog box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER", "Compressed file(*.zip)"},
		/**
		 * The text of the extension to the compressed model file filter for the save as dialog box.
		 */
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN", ".zip"},
        /**
         * The text of the "Date" column header
         */
        {"IDS_TCM_FORCASTING_DATE_LABEL", "Date"},
        /**
         * The text of the "Time" column header
         */
        {"IDS_TCM_FORCASTING_TIME_LABEL", "Time"},
        /**
         * The text of the "Date\Time" column header
         */
        {"IDS_TCM_FORCASTING_DATETIME_LABEL", "Date\\Time"},
  
        /**
		 * The label of the "Metric" column header.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_METRIC", "Metric"},
		/**
		 * The label of the "Target metric" column header.
		 */
		{"IDS_TCM_FORCASTING_TARGET_METRIC_TABLE_COLUMN", "Target metric"},
		/**
		 * The label of the "Root metric" column header.
		 */
		{"IDS_TCM_FORCASTING_ROOT_METRIC_TABLE_COLUMN", "Root metric"},
		/**
		 * The label of the "Role" column header.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLE", "Role"},
		/**
		 * The label of the "Series Count" column header.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_SERIES_COUNT", "Series Count"},
		/**
		 * The string to be used in the Role column of the Metric weight list.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_FORCEDINPUT", "Input"},
		/**
		 * The string to be used in the Role column of the Metric weight list.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_BOTH", "Both Target and Input"},
		/**
		 * The string to be used in the Role column of the Metric weight list.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_CANDIDATEINPUT", "Candidate Input"},
		/**
		 * The string to be used in the Role column of the Metric weight list.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_TARGETONLY", "Target"},
		/**
		 * The string to be used in the Role column of the Metric weight list.
		 */
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_NONE", "None"},
		/**
		 * The image used for the delete button
		 */
		{"IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE", "delete.png"},
		/**
		 * The image used for the copy button
		 */
		{"IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE", "copy.gif"},
		/**
		 * The image used for the up button
		 */
		{"IDS_TCM_FORCASTING_UP_BUTTON_IMAGE", "Field_up.png"},
		/**
		 * The image used for the down button
		 */
		{"IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE", "Field_down.png"},
		/**
		 * The tooltip application for the delete button
		 */
		{"IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE_TOOLTIP", "Delete"},
		/**
		 * The tooltip application for the copy button
		 */
		{"IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE_TOOLTIP", "Copy"},
		/**
		 * The tooltip application for the up button
		 */
		{"IDS_TCM_FORCASTING_UP_BUTTON_IMAGE_TOOLTIP", "Move up"},
		/**
		 * The tooltip application for the down button
		 */
		{"IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE_TOOLTIP", "Move down"},
		
		
		//Find dialog stuff
		/**
		 * The title of the search dialog.
		 */
		{"IDS_TCM_FORCASTING_FIND_DIALOG_TITLE", "Find Dimension Value"},
		/**
		 * The label of the for the Combo box.
		 */
		{"IDS_TCM_FORCASTING_FIND_COMBOBOX_LABEL", "Find:"},
		/**
		 * The MnemonicKey of the for the Combo box.
		 */
		{"IDK_TCM_FORCASTING_FIND_COMBOBOX_LABEL_KEY", 78},
		/**
		 * The label of the for the Match case check-box.
		 */
		{"IDS_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX", "Match case:"},
		/**
		 * The MnemonicKey of the for the Match case check-box.
		 */
		{"IDK_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX_KEY",67},
		/**
		 * The label of the show option push button.
		 */
		{"IDS_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON", "Show Options >>"},
		/**
		 * The MnemonicKey of the show option push button.
		 */
		{"IDK_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON_KEY", 72},
		/**
		 * The label of the hide options push button.
		 */
		{"IDS_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON", "<< Hide Options"},
		/**
		 * The MnemonicKey of the hide options push button.
		 */
		{"IDK_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON_KEY", 72},
		/**
		 * The text containing the string to identify the matches.
		 */
		{"IDS_TCM_MATCHTO_GRPBX", "Match to"},
		/**
		 * The text of the contains string match radio button.
		 */
		{"IDS_TCM_FORCASTING_FIND_CONTAINS_RB", "Contains"},
		/**
		 * The mneumonic key for the contains string match radio button.
		 */
		{"IDK_TCM_FORCASTING_FIND_CONTAINS_RB_KEY", 79},
		/**
		 * The text of the entire value string match radio button.
		 */
		{"IDS_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB", "Entire value"},
		/**
		 * The mneumonic key for the entire value string match radio button.
		 */
		{"IDK_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB_KEY", 76},
		/**
		 * The text of the begins with string match radio button.
		 */
		{"IDS_TCM_FORCASTING_FIND_BEGINS_WITH_RB", "Begins with"},
		/**
		 * The mneumonic key for the begins with string match radio button.
		 */
		{"IDK_TCM_FORCASTING_FIND_BEGINS_WITH_RB_KEY", 66},
		/**
		 * The text of the ends with string match radio button.
		 */
		{"IDS_TCM_FORCASTING_FIND_ENDS_WITH_RB", "Ends with"},
		/**
		 * The mneumonic key for the ends with string match radio button.
		 */
		{"IDK_TCM_FORCASTING_FIND_ENDS_WITH_RB_KEY", 87},
		/**
		 * The string for the direction group.
		 */
		{"IDS_TCM_DIRECTION_GRPBX", "Direction"},
		/**
		 * The text of the search up radio button.
		 */
		{"IDS_TCM_FORCASTING_FIND_UP_RB", "Up"},
		/**
		 * The mnemonic key of the search up button.
		 */
		{"IDK_TCM_FORCASTING_FIND_UP_RB_KEY", 85},
		/**
		 * The text of the search down radio button.
		 */
		{"IDS_TCM_FORCASTING_FIND_DOWN_RB", "Down"},
		/**
		 * The mnemonic key of the search down button.
		 */
		{"IDK_TCM_FORCASTING_FIND_DOWN_RB_KEY", 68},
		/**
		 * The text of the find next push button.
		 */
		{"IDS_TCM_FORCASTING_FIND_NEXT_BUTTON", "Find Next"},
		/**
		 * The mnemonic key of the find next button.
		 */
		{"IDK_TCM_FORCASTING_FIND_NEXT_BUTTON_KEY", 70},
		/**
		 * The text of the close push button.
		 */
		{"IDS_TCM_FORCASTING_FIND_CLOSE_BUTTON", "Close"},
		/**
		 * The text of the help button.
		 */
		{"IDS_TCM_FORCASTING_FIND_HELP_BUTTON", "Help"},
		/**
		 * The message shown if the search string has no matches.
		 * The {0} is replaced with search text.
		 */
		{"IDS_TCM_FORCASTING_FIND_NOT_FOUND_MESSAGE", "The search string <{0}> was not found."},
		
		// Find select dimension value with the results presented as a simple list
		/**
		 * The title of the select dimension value dialog.
		 */	
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIALOG_TITLE", "Select Dimension Value"},
		/**
		 * The "Selection for:" group label of the select dimension value dialog.
		 */	
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTION_FOR_GRPBX", "Selection for:"},
		/**
		 * The "Dimension: {0}" label of the select dimension value dialog.
		 * <br/><br/>{0} - The name of the selected dimension.
		 */	
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_LABEL", "Dimension: {0}"},
		/**
		 * The "Metric: {0}" label of the select dimension value dialog.
		 * <br/><br/>{0} - The name of the selected metric.
		 */	
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_METRIC_LABEL", "Metric: {0}"},
		/**
		 * The "Dimension values:" label of the select dimension value dialog.
		 */	
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL", "Dimension values:"},
		/**
		 * The MnemonicKey for "Dimension values:" of the select dimension value dialog.
		 */	
		{"IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL_KEY", 68},
		/**
		 * The "Selected value:" label of the select dimension value dialog.
		 */	
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL", "Selected value:"},
		/**
		 * The MnemonicKey for the "Selected value:" of the select dimension value dialog.
		 */
		{"IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL_KEY", 83},
		
		
		//scenariosdialog strings
		/**
		 * The dialog title of the TCM scenarios dialog
		 */
		{"IDS_TCM_SCENARIOS_DLG_TITLE", "Temporal Causal Model Scenarios"},
		/**
		 * The label of the Scenarios tab within the Scenarios dialog.
		 */
		{"IDS_TCM_SCENARIOS_SCENARIOS_TAB", "Scenarios"},
		/**
		 * The label of the options tab within the Scenarios dialog.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONS_TAB", "Options"},
		/**
		 * The label of the save tab within the Scenarios dialog.
		 */
		{"IDS_TCM_SCENARIOS_SAVE_TAB", "Save"},
		/**
		 * The text shown in scenarios dialog when scenario values are missing.
		 */
		{"IDS_TCM_SCENARIOS_VALUES_MISSING", "Values missing"},
		/**
		 * The error message to show if no scenario period has been defined when OK is clicked
		 * on the scenario definition dialog.
		 */
		{"IDS_TCM_SCENARIO_A_ACENARIO_PERIOD_MUST_BE_DEFINED_ERROR_MESSAGE", "The scenario period must be defined."},
		/**
		 * The error message to show if no scenarios are defined when OK is clicked
		 * on the Scenarios tab.
		 */
		{"IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE",
			"At least one scenario must be defined."},
		/**
		 * The error message to show if no scenario groups are defined when OK is clicked
		 * on the Scenarios tab.
		 */
		{"IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO__GROUP_MUST_BE_DEFINED_ERROR_MESSAGE",
			"At least one scenario must be defined."},

		/**
		 * The label of the "Scenario Period" Group Box.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIO_PERIOD_GRPBX", "Scenario Period"},
		/**
		 * The label of the "The time period over which scenarios are carried out must be defined before scenarios can be created." label.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_INFO_TEXT", "The time period over which scenarios are carried out must be defined before scenarios can be created."},
		/**
		 * The label of the "Define Scenario Period" button.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON", "Define Scenario Period"},
		/**
		 * The MnemonicKey for the "Define Scenario Period" button.
		 */
		{"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON_KEY", 70},
		/**
		 * The label of the "Scenarios:" system list header.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIOS_TABLE_LABEL", "Scenarios:"},
		/**
		 * The label of the "Add Scenario" button.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON", "Add Scenario"},
		/**
		 * The MnemonicKey for the "Add Scenario" button.
		 */
		{"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON_KEY", 65},
		/**
		 * The label of the "Edit Scenario" button.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON", "Edit Scenario"},
		/**
		 * The MnemonicKey label of the "Edit Scenario" button.
		 */
		{"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON_KEY", 69},
		/**
		 * The label of the "Scenario ID" column header.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_ID_COL", "Scenario ID"},
		/**
		 * The label of the "Root field" column header.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_ROOT_FIELD_COL", "Root field"},
		/**
		 * The label of the "Scenario values" column header.
		 */
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_VALUES_COL", "Scenario values"},
		
		
		//Scenario Period subdialog strings
		/**
		 * The title of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_DLG_TITLE", "Scenario Period"},
		/**
		 * The  "Model System Estimation Period" group label of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_MODEL_SYSTEM_ESTIMATION_GRPBX", "Model System Estimation Period"},
		/**
		 * The "Estimation period of modeled data" radio button label of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL", "Estimation period of modeled data"},
		/**
		 * The MnemonicKey for the "Estimation period of modeled data" radio button.
		 */
		{"IDK_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL_KEY", 69},
		/**
		 * The "Estimation period of observations" radio button label of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_OF_OBSERVATIONS_LABEL", "Estimation period of observations"},
		/**
		 * The "Time interval: {0}" text of the estimation period panel of the scenario period dialog.
		 * <br/><br/>{0} - The time interval of the data.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_TEXT", "Time interval: {0}"},
		/**
		 * The "Time interval of observations: {0}" text of the estimation period panel of the scenario period dialog.
		 * <br/><br/>{0} - The time interval of the observations.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_OBSERVATIONS_TEXT", "Time interval of observations: {0}"},
		/**
		 * The "Time interval for analysis: {0}" text of the estimation period panel of the scenario period dialog.
		 * <br/><br/>{0} - The time interval of the analysis.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_ANALYSIS_TEXT", "Time interval for analysis: {0}"},
		/**
		 * The  "Time Period for Scenarios" group label of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_TIME_PERIOD_SCENARIOS_GRPBX", "Time Period for Scenarios"},
		/**
		 * The "Specify by start, end and predict through times" radio button label of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB", "Specify by start, end and predict through times"},
		/**
		 * The MnemonicKey for the "Specify by start, end and predict through times" radio button.
		 */
		{"IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB_KEY", 67},
		/**
		 * The "Specify by time intervals relative to end of estimation period" radio button label
		 * of the scenario period dialog.
		 */	
		{"IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB", "Specify by time intervals relative to end of estimation period"},
		/**
		 * The MnemonicKey for the "Specify by time intervals relative to end of estimation period" radio button.
		 */
		{"IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB_KEY", 70},
		/**
		 * The "Starting of Scenario Values" label of the spinner of the custom panel.
		 */
		{"IDS_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL", "Starting interval of scenario values:"},
		/**
		 * The MnemonicKey for the "Staring interval of scenario values " label.
		 */
		{"IDK_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL_KEY", 71},
		/**
		 * The "Ending Date of Scenario Values" label of the spinner of the custom panel.
		 */
		{"IDS_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL", "Ending interval of scenario values:"},
		/**
		 * The MnemonicKey for the "Ending interval of  scenario values" label.
		 */
		{"IDK_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL_KEY", 68},
		/**
		 * The "Intervals to predict past end of scenario values" label of the spinner of the custom panel.
		 */
		{"IDS_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL", "Intervals to predict past end of scenario values:"},
		/**
		 * The MnemonicKey for the "Intervals to predict past end of scenario values" label.
		 */
		{"IDK_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL_KEY", 73},
		/**
		 * The info label explaining how time intervals relative to the end of the
		 * estimation period are numbered.
		 */
		{"IDS_TCM_SCENARIOPERIOD_INFO_LABEL", "The end of the estimation period is time interval 0.  Time intervals " +
		"prior to the end of the estimation period have negative values and intervals after the end of the " +
		"estimation period have positive values."},
		/**
		 * The warning shown when scenarios contain explicit values by time period and
		 * a new scenario period is defined.
		 */
		{"IDS_TCM_SCENARIOPERIOD_NEW_SCENARIO_PERIOD_WARNING_MESSAGE", "One or more scenarios contain explicit values by time period. " +
		"Values associated with time periods that exist in the new scenario period will be preserved."},
		////////////////////////////////////////////////////////////////
		//Warning Dialogs to carryon from scenario definition dialog
		////////////////////////////////////////////////////////////////
		/**
		 * The error message displayed when the scenario running dialog box is being accepted 
		 * and the scenario period is not specified.
		 */
		{"IDS_TCM_SCENARIOPERIOD_START_END_MUST_BE_SPECIFIED_ERROR_MESSAGE",
		 "Start and end of scenario period must be specified."},
		
		/**
		 * The error message displayed when  if start specified is carried over the first observation
		 * interval.
		 */
		{"IDS_TCM_SCENARIOPERIOD_START_OF_SCENARIO_CANNOT_BE_BEFORE_ESTIMATION_START_ERROR_MESSAGE",
		 "Start of scenario period cannot occur before start of the estimation period."},

		/**
		 * The error message displayed when the start of the scenario period occurs after its end.
		 */
		{"IDS_TCM_SCENARIOPERIOD_START_GREATER_THAN_END_ERROR_MESSAGE",
		 "Start of scenario period occurs after end of scenario period."},

		/**
		 * The error message displayed when the end of the scenario period occurs after the
		 * predict through time.
		 */
		 {"IDS_TCM_SCENARIOPERIOD_END_GREATER_THAN_PREDICT_THROUGH_ERROR_MESSAGE",
			 "End of scenario period occurs after predict through " + " time."},

		/**
		 * The error message displayed when end and start time are same and predict through is
		 * not specified or is at the begering of first predicted interval
		 */
		{"IDS_TCM_SCENARIOPERIOD_START_EQUALS_END_PREDICT_THROUGH_REQUIRED_ERROR_MESSAGE",
			 "Predictions must extend beyond the end of the scenario period when start and end of the " +
			 "scenario period are the same"},
		/**
		 * The error message displayed when the predict through time is incompletely specified.
		 */
		{"IDS_TCM_SCENARIOPERIOD_INCOMPLETE_PREDICT_THROUGH_ERROR_MESSAGE",
			 "Incomplete specification of predict through time."},
		/**
		 * The error message displayed when the start, end or predict through time is invalid.
		 */
		{"IDS_TCM_SCENARIOPERIOD_INVALID_VALUE_ERROR_MESSAGE",
			 "Invalid value for Start, End or Predict through time"},

		//
		//scenario definition dialog strings

		/**
		 * The error message to show if no scenario id is defined when OK is clicked
		 * on the scenario definition dialog and the radio button specify scenario id is selected.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_IS_REQUIRED_ERROR_MESSAGE",
		"Scenario ID is required."},

		/**
		 * The error message to show if a scenario ID is already in use.
		 * <br><br>{0} - The name of the scenario ID already in use.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE",
		"Scenario ID {0} is already in use."},

		/**
		 * The error message to show if no scenario ID prefix is defined when OK is clicked
		 * on the scenario definition dialog and the radio button specify scenario ID prefix
		 * is selected.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_REQUIRED_ERROR_MESSAGE",
		"Scenario ID prefix is required."},

		/**
		 * The error message to show if no root field is defined when OK is clicked
		 * on the scenario definition dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_REQUIRED_ERROR_MESSAGE",
		"Root field is required."},

		/**
		 * The error message to show if no root metric is defined when OK is clicked
		 * on the scenario definition dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_METRIC_REQUIRED_ERROR_MESSAGE",
		"Root metric is required."},

		/**
		 * The error message to show if no expression is defined when OK is clicked
		 * on the scenario definition dialog and the expression options is chosen.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_REQUIRED_ERROR_MESSAGE",
		"Specify an expression for the scenario values."},

		/**
		 * The error message to show if the scenario definition dialog is accepted and 
		 * the user has not provided explicit dimension value selections.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
		 "Values must be specified for all dimensions for the root metric."},
		{"IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_AFFECTED_TARGETS_MUST_BE_SPECIFIED_ERROR_MESSAGE",
		 "One or more affected targets must be specified."},

		// Scenario specification utility 
		
		/**
		 * The warning message that occurs when all scenario values are not specified.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
		"Scenario values must be specified for all time intervals in the scenario period."},

		//
		//Table Prompt dialog
		//
				
		/**
		 * The label of the warning message displayed on the Table prompt.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_VALUES_VALUES_MUST_BE_SELECTED_ERROR_MESSAGE",
		 "One or more values must be selected."},

		//
		//Scenarios Options tab
		//
		/**
		 * The title of the "Scenario Breadth" group box in the options tab.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_SCENARIO_BREADTH_GRPBX", "Scenario Breadth"},
		/**
		 * The label of the maximum level for affected targets spinner.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL", "Maximum level for affected targets"},
		/**
		 * The MnemonicKey for "Maximum level for affected targets" spinner label.
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL_KEY", 76},
		/**
		 * The  label for .Maximum auto-detected targets.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL", "Maximum auto-detected targets"},
		/**
		 * The MnemonicKey for the Maximum auto-detected targets spinner label .
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL_KEY", 68},
		/**
		 * The  label for "Impact diagram." in the options tab.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX", "Impact diagram"},
		/**
		 * The Mnemonic key for "Impact diagram.".
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX_KEY", 73},
		/**
		 * The label for the series plots from options tab.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX", "Series plots"},
		/**
		 * The MnemonicKey for "Series plots".
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX_KEY", 79},
		/**
		 * The label for the Forecast and scenario tables from options tab.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX", "Forecast and scenario tables"},
		/**
		 * The MnemonicKey for  the Forecast and scenario tables from options tab.
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX_KEY", 70},
		/**
		 * The  label for .Include confidence intervals in plots and tables
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX", "Include confidence intervals in plots and tables"},
		/**
		 * The Mnemonic key for "Include confidence intervals in plots and tables".
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX_KEY", 78},
		/**
		 * The Confidence interval width(%)."  label for scenario options panel.
		 */
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH", "Confidence interval width (%)"}, //$NON-NLS-1$
		/* The MnemonicKey for the Confidence interval width label for scenario options panel.
		 */
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY", 67},

		//Scenarios save tab strings
		//Save target panel strings

		/**
		 * The label of the "Save Affected Target" Group box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVE_TARGETS_GRPBX", "Save Affected Targets"},
		/**
		 * The label of the "Scenario Predictions" check box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX", "Scenario Predictions"},
		/**
		 * The MnemonicKey label of the "Scenario Predictions" check box.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY", 69},
		/**
		 * The label of the "Root name" check box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL", "Root name:"},
		/**
		 * The MnemonicKey label of the "Root name" check box.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY", 79},
		/**
		 * The label of the "Upper and lower confidence limits" check box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX", "Upper and lower confidence limits"},
		/**
		 * The MnemonicKey label of the "Upper and lower confidence limits" check box.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY", 67},
		/**
		 * The label of the "Lower root name" label.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL", "Lower root name:"},
		/**
		 * The MnemonicKey label of the "Lower root name" label.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL_KEY", 76},
		/**
		 * The label of the "Upper root name" check box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL", "Upper root name:"},
		/**
		 * The MnemonicKey label of the "Upper root name" check box.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL_KEY", 85},
		/**
		 * The label of the "Indicate cases containing forecasts" check box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX", "Indicate cases containing forecasts"},
		/**
		 * The MnemonicKey label of the "Indicate cases containing forecasts" check box.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX_KEY", 73},
		/**
		 * The label of the "Field name" label
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL", "Field name:"},
		/**
		 * The MnemonicKey label of the "Field name" label.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL_KEY", 77},
		//Destination Tab strings
		/**
		 * The label of the Destination options Group Box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_DESTINATION_OPTIONS_GRPBX", "Output"},
		/**
		 * The label of the "Save predictions and transformed data to a new data file" radio button.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB", "Save predictions and transformed data to a new data file"},
		/**
		 * The MnemonicKey label of the "Save predictions and transformed data to a new data file" radio button.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY", 86},
		/**
		 * The label of the "A new SPSS data file" radio button.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB", "A new SPSS Statistics data file"},
		/**
		 * The MnemonicKey label of the "A new SPSS data file" radio button.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY", 68},
		/**
		 * The label of the "File:" label.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL", "File:"},
		/**
		 * The MnemonicKey label of the "File:" label.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY", 73},
		/**
		 * The label of the "Browse" button label.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL", "Browse..."},
		/**
		 * The MnemonicKey label of the "Browse" button label.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY", 87},
		/**
		 * The label of the  "A new datasets" radio button label.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB", "A new dataset"},
		/**
		 * The MnemonicKey label of the "A new datasets" radio button label
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB_KEY", 65},
		/**
		 * The label of the  "Dataset name" label.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL", "Dataset name:"},
		/**
		 * The MnemonicKey label of the "Dataset name" label.
		 */
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY", 84},
		/**
		 * The label of the "Save predictions to the active dataset" radio button label.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB", "Save predictions to the active dataset"},

		/**
		 * The title of the Save as dialog  to save predictions to a new dataset.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_DIALOG_TITLE", "Save Data As"},
		/**
		 * The text of the "SPSS formatted data files" filter for  the save as dialog box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER", "SPSS Statistics (*.sav)"},
		/**
		 * The text of the extension to the "SPSS formatted data files" filter for the save as dialog box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN", ".sav"},

		/**
		 * The title of the Save as dialog  to save predictions to a new dataset.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE", "Save Data As"},

		/**
		 * The text of the "SPSS formatted data files" filter for  the save as dialog box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER", "SPSS Statistics (*.sav)"},
		/**
		 * The text of the extension to the "SPSS formatted data files" filter for the save as dialog box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN", ".sav"},

		/**
		 * The title of the Save as dialog  used in the save tab section.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DIALOG_TITLE", "Save Data As"},
		/**
		 * The text of the "SPSS formatted data files" filter for  the save as dialog box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER", "SPSS Statistics (*.sav)"},
		/**
		 * The text of the extension to the "SPSS formatted data files" filter for the save as dialog box.
		 */
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER_EXTN", ".sav"},
  
		//
		// Define Scenarios Dialog
		//
		/**
		 * The title of the TCM define scenarios dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_DLG_TITLE", "Scenario Definition"},
		/**
		 * The label of the fields display and the expression builder panel.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_AND_TARGET_FIELDS_GRPBX", "Root and Target Fields"},
		/**
		 * The "Fields:" list label of scenario function dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL", "Fields:"},
		/**
		 * The MnemonicKey for "Fields:" list label scenario function dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL_KEY", 70},
		/**
		 * The Source label of the panel where root fields are added
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL", "Root Field:"},
		/**
		 * The MnemonicKey of the "Root Field:" source label of the define scenario dialog
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY", 82},
		/**
		 * The checkbox label of the panel where affected target fields are optionally added
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL", "Specify affected targets"},
		/**
		 * The MnemonicKey of the "Specify Affected Target:" source label of the define scenario dialog
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL_KEY", 67},
		/**
		 * The error message for affected targets list for the selected fields that are not targets.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_NON_TARGET_ERROR",
		"Fields that are not targets cannot be placed in the list"},
		/**
		 * The message informing the user  that the asterisk (*)besides the field name indicates
		 * that the field is a target field.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FIELDS_LIST_TARGET_FIELD_INFO_TEXT","* Target field"},
		/**
		 * The label of the "Root Field:" list in scenario definition dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL", "Root Field:"},

		/**
		 * The MnemonicKey for "Root Field:" list in scenario definition dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY", 79},

		/**
		 * The label of the "Affected targets:" list in scenario definition dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL", "Affected targets:"},

		/**
		 * The MnemonicKey for "Affected targets:" list in scenario definition dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL_KEY", 71},

		/**
		 * The text of the info label when no targets are explicitly defined.
		 * <br><br>{0} - The number of displayed maximum targets.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL", "By default, affected targets " +
		   "up to the currently defined maximum of {0} are automatically determined"},

		/**
		 * The "Scenario Definition:" group label scenario definition dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX", "Scenario Definition"},

		/**
		 * The  label for the scenario id.  "Scenario ID:"
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL", "Scenario ID:"},

		/**
		 * The MnemonicKey for "Scenario ID:".
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY", 73},

		/**
		 * The  label for the scenario id.  "Scenario ID prefix:"
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL", "Scenario ID prefix:"},

		/**
		 * The MnemonicKey for "Scenario ID prefix:" list label scenario definition dialog
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL_KEY", 73},

		/**
		 * The message informing the user that scenario values are applied to the data used for modeling,
		 * after any aggregation or distribution of the original data.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL_2",
		 "Scenario values are applied to the data used for modeling, after any aggregation or distribution of the original data."},

		/**
		 * The "Specify scenario values for root field:" radio button label  of define scenario  dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB", "Specify scenario values for root field"},
		/**
		 * The MnemonicKey for "Specify scenario values for root field:" radio button label  of define scenario  dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY", 86},

		/**
		 * The "Read" label of define scenario dialog which starts a server side process of gathering the 
		 * values of the root field for the current defined scenario period.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON", "Read"},
		/**
		 * The MnemonicKey for "Read" label  of define scenario  dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_READ_BUTTON_KEY", 69},
		/**
		 * The ToolTip label  of define scenario  dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_TOOLTIP", "Read root field values"},
		/**
		 * The Progress label  of define scenario  dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_PROGRESS_BAR", "Reading root field values"},

		/**
		 * The "Forecast" label of define scenario dialog which starts a server side process of forecasting
		 * the values of the root field for the current defined scenario period.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON", "Forecast"},
		/**
		 * The MnemonicKey for "Forecast" label of define scenario dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY", 69},

		/**
		 * The ToolTipText for Forecasting  of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_TOOLTIP", "Forecast root field values"},

		/**
		 * The ProgressBar string for Forecasting  of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_PROGRESSBAR", "Forecasting root field values"},
		/**
		 * The message informing the user that the asterisk (*)besides the value indicates
		 * that it is the forecasted value.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT","* Forecasted Value"},
		/**
		 * The "Read/Forecast" label of define scenario dialog which starts a server side process of forecasting
		 * the values of the root field for the current defined scenario period.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON", "Read\\Forecast"},
		/**
		 * The MnemonicKey for "Read/Forecast" label of define scenario  dialog.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY", 69},
		/**
		 * The ToolTipText for Reading of Forecasting  of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_TOOLTIP", "Read/forecast root field values"},
		/**
		 * The ProgressBar string for Reading of Forecasting  of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR", "Reading/forecasting root field values"},
		/**
		 * The ProgressBar string for Reading of Forecasting  of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR", "Reading/forecasting root field values"},
		/**
		 * The date column header list item of scenario definition dialog 
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_DATE_COL", "Date"},
		/**
		 * The scenario value column header list item of scenario definition dialog 
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL", "Scenario value"},
		/**
		 * The root field values header list item of scenario definition dialog 
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_VALUE_COL", "Root field value"},
		/**
		 * The interval column header list item of scenario definition dialog
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_INTERVAL_COL", "Interval"},
		/**
		 * The "<Read/Forecast>" label of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT", "<Read/Forecast>"},
		/**
		 * The "<Forecast>" label of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT", "<Forecast>"},
		/**
		 * The "<Read>" label of define scenario dialog.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_READ_TABLE_TEXT", "<Read>"},

		/**
		 * The "Observation" is the observation/interval number.
		 * This label is use to get the observation for a given time for each case.
		 */
		{"IDS_TCM_CASECOUNT_DISPLAY_LABEL", "Observation"},

		/**
		 * The "Specify expression for scenario values for root field" radio button label.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB", "Specify expression for scenario values for root field"},

		/**
		 * The MnemonicKey for the "Specify expression for scenario values for root field" radio button.
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY", 89},
        

		/**
		 * The label for the 'Expression for scenarios group of the expression builder dialog'.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL", "Expression for scenario values for root series:"},

		/**
		 * The MnemonicKey "Expression for scenarios group of the expression builder dialog".
		 */
		{"IDK_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL_KEY", 88},
		
		/**
		 * The label for 'Expression:'.
		 */		
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL", "Expression:"},
		/**
		 * The  MnemonicKey for 'Expression:'.
		 */		
		{"IDK_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY", 88},

		/**
		 * The name of the expression builder dialog button image.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE", "exprbuilder.gif"},
		/**
		 * The tooltip for the expression builder dialog button.
		 */
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP", "Launch expression builder"},
		/**
	     * The dialog title of the TCM Scenario building expression dialog.
   		 */
   		{"IDS_TCM_FUNCTION_DLG_TITLE", "Scenario Values Expression Builder"},
   		/**
	   	 * The info text of the expression builder dialog for multiple dimensions.
   		 */
 		{"IDS_TCM_FUNCTION_MULTI_DIM_INFO_TEXT", "Fields used in the expression are evaluated for the set of dimension values specified for the root series"},
   		/**
	     * The "Field:" list label of the expression builder dialog.
   		 */
		{"IDS_TCM_FUNCTION_FIELD_LIST_LABEL", "Field:"},
		/**
		 * The MnemonicKey for "Field:" list label in scenario function dialog.
		 */
		{"IDK_TCM_FUNCTION_FIELD_LIST_LABEL_KEY", 70},
		/**
		 * The label of the expression area of the expression builder dialog.
		 */
		{"IDS_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL", "Expression:"},
		/**
		 * The MnemonicKey of the expression area of the expression builder dialog.
		 */
		{"IDK_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL_KEY", 88},
		/**
		 * The label of the function group list of the expression builder dialog.
		 */
		{"IDS_TCM_FUNCTION_GROUP_LABEL", "Function group:"},
		/**
		 * The MnemonicKey of the function group list of the expression builder dialog.
		 */
		{"IDK_TCM_FUNCTION_GROUP_LABEL_KEY", 71},
		/**
		 * The label of the functions list of the expression builder dialog.
		 */
		{"IDS_TCM_FUNCTIONS_LABEL", "Functions:"},
		/**
		 * The MnemonicKey of the functions list of the expression builder dialog.
		 */
		{"IDK_TCM_FUNCTIONS_LABEL_KEY", 85},
		//
		//Scenario Group Definition Dialog
		//

		/**
		 * The tooltip applied to the dimension chooser button in the find dimension value dialog.
		 */
		{"IDS_TCM_SCENARIO_SELECT_DIM_VALUE_TOOTLIP", "Select dimension values"},
		/**
		 * The "Scenario Group Definition" title of scenario group dialog.
		 */
		{"IDS_TCM_SCENARIO_GROUP_DEFINITION_DLG_TITLE", "Scenario Group Definition"},
		/**
		 * The title of the "Individual Scenarios" group box of the multi-dimension specific scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT", "Individual Scenarios:"},
		/**
		 * The label of the "Add Scenario" button of the multi-dimension specific scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON", "Add Scenario"},
		/**
		 * The MnemonicKey to the "Add Scenario" button of the multi-dimension specific scenarios tab.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON_KEY", 68},
		/**
		 * The label of the "Edit Scenario" button of the multi-dimension specific scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON", "Edit Scenario"},
		/**
		 * The MneumonicKey of the "Edit Scenario" button of the multi-dimension specific scenarios tab.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY", 69},
		/**
		 * The text message identifying the individual scenarios table on the multi-dimension specific scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_INFO_TEXT", "Use an individual scenario to create a scenario for a root metric and a single set of dimension values."},
		/**
		 * The label of the scenario id column of the individual scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_ID_COL", "Scenario ID"},
		/**
		 * The label of the root metric column of the individual scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_ROOT_METRIC_COL", "Root Metric"},
		/**
		 * The label of the scenario values column of the individual scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_VALUES_COL", "Scenario values"},
		/**
		 * The error message to show if no scenario or scenario group is defined.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE", "At least one scenario or scenario group must be defined"},
		/**
		 * The error message for attempting to create a scenario ID that is already in use.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE", "Scenario ID prefix {0} is already in use."},
		/**
		 * The title of the "Individual Scenarios" group box of the multi-dimension scenario group scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT", "Individual Scenarios:"},
		/**
		 * The title of the "Scenario Groups" group box of the multi-dimension scenario group scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_GRPBX_TEXT", "Scenario Groups:"},
		/**
		 * The label of the "Add Scenario Group" button of the multi-dimension scenario group scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON", "Add Scenario Group"},
		/**
		 * The MnemonicKey to the "Add Scenario Group" button of the multi-dimension scenario group scenarios tab.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON_KEY", 71},		
		/**
		 * The label of the "Edit Scenario Group" button of the multi-dimension specific scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON", "Edit Scenario Group"},
		/**
		 * The MnemonicKey of the "Edit Scenario Group" button of the multi-dimension specific scenarios tab.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY", 84},
		/**
		 * The label of the scenario id prefix column of the group scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_ID_PREFIXCOL", "Scenario ID prefix"},
		/**
		 * The label of the scenario count column of the group scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_COUNT_COL", "Scenario count"},
		/**
		 * The label of the root metric column of the group scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_ROOT_METRIC_COL", "Root Metric"},
		/**
		 * The label of the expression column of the group scenario list.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_EXPRESSION_COL", "Expression"},
		/**
		 * The text message identifying the group scenario table on the multi-dimension scenario group specific scenarios tab.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_INFO_TEXT", "Use a scenario group to create a group of scenarios from a root metric and multiple sets of dimension values. Each scenario in a group is run independently. "},
		/**
		 * The title of the "Root Series and Affected Targets Series" group box of the scenario group dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_AND_AFFECTED_TARGETS_SERIES_GRPBX", "Root Series and Affected Targets Series"},
		/**
		 * The title of the "Scenario Group Definition" group box of the scenario group dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX", "Scenario Group Definition"},
   		/**
	     * The "Root series:" table label of the scenario group dialog.
   		 */
   		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL", "Root series:"},
		/**
		 * The MnemonicKey of the "Root series:" table label of the scenario group dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL_KEY", 79},
   		/**
	     * The "Target series:" table label of the scenario group dialog.
   		 */
   		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL", "Target series:"},
		/**
		 * The MnemonicKey of the "Target series:" table label of the scenario group dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL_KEY", 84},
		/**
		 * The "Specifiy Affected Target Series" checkbox label of the scenario group dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK", "Specify affected targets series"},
		/**
		 * The MnemonicKey of the "Specifiy Affected Target Series" checkbox label of the scenario group dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK_KEY", 67},
		/**
		 * The "By default, affected target series up to the currently defined maximum of {0} are automatically determined."
		 * information message.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_INFO_TEXT", "By default, affected target series up to the currently defined maximum of {0} are automatically determined."},
		/**
		 * The "Specify the root metric and dimension combinations that define the set of root series. An individual
		 * scenario is executed for each root series.".
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_INFO_TEXT", "Specify the root metric and dimension combinations that define the set of root series. An individual scenario is executed for each root series."},
		/**
		 * The "The expression is applied to all root series defined by the root metric and the specified 
		 * dimension combinations." information message.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_EXPRESSION_INFO_TEXT", "The expression is applied to all root series defined by the root metric and the specified dimension combinations."},
		/**
		 * The  label for the scenario id.  "Scenario ID:"
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL", "Scenario ID"},
		/**
		 * The MnemonicKey for "Scenario ID:".
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY", 73},
		/**
		 * The "Specify scenario values for root series:" radio button label  of define scenario  dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB", "Specify scenario values for root series"},
		/**
		 * The MnemonicKey for "Specify scenario values for root series:" radio button label  of define scenario  dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY", 86},
		/**
		 * The "Read" label of define scenario dialog which starts a server side process of gathering the 
		 * values of the root field for the currrent defined scenario period.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON", "Read"},
		/**
		 * The MnemonicKey for "Read" label  of define scenario  dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON_KEY", 69},
		/**
		 * The "Forecast" label of define scenario dialog which starts a server side process of forecasting
		 * the values of the root field for the current defined scenario period.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON", "Forecast"},
		/**
		 * The MnemonicKey for "Forecast" label of define scenario dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY", 69},
		/**
		 * The message informing the user that the asterisk (*)besides the value indicates
		 * that it is the forecasted value.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT","* Forecasted Value"},
		/**
		 * The "Read/Forecast" label of define scenario dialog which starts a server side process of forecasting
		 * the values of the root field for the current defined scenario period.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON", "Read\\Forecast"},
		/**
		 * The MnemonicKey for "Read/Forecast" label of define scenario  dialog.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY", 69},
		/**
		 * The date column header list item of scenario definition dialog 
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_DATE_COL", "Date"},
		/**
		 * The scenario value column header list item of scenario definition dialog 
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL", "Scenario value"},
		/**
		 * The root field values header list item of scenario definition dialog 
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_VALUE_COL", "Root series value"},
		/**
		 * The interval column header list item of scenario definition dialog
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_INTERVAL_COL", "Interval"},
		/**
		 * The "<Read/Forecast>" label of define scenario dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT", "<Read/Forecast>"},
		/**
		 * The "<Forecast>" label of define scenario dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT", "<Forecast>"},
		/**
		 * The "<Read>" label of define scenario dialog.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_TABLE_TEXT", "<Read>"},
		/**
		 * The error message used when the selected dimensions does not map to
		 * a unique observation period
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_UNIQUE_CASE_ERROR", "Predictions are not available for the specified series."},
		/**
		 * The "Specify expression for scenario values for root series" radio button label.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB", "Specify expression for scenario values for root series"},
		/**
		 * The MnemonicKey for the "Specify expression for scenario values for root series" radio button.
		 */
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY", 89},
		/**
		 * The label for  'Expression:'.
		 */		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL", "Expression:"},
		/**
		 * The  MnemonicKey for 'Expression:'.
		 */		
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY", 88},
		/**
		 * The name of the expression builder dialog button image.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE", "exprbuilder.gif"},
		/**
		 * The tooltip for the expression builder dialog button.
		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP", "Launch expression builder"},
		/**
   		 * The title of the TCM Select Root Metric Dialog.
 		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SELECT_ROOT_METRIC_DLG_TITLE", "Select Root Metric"},
		/**
	     * The title of the TCM Add Target Metric Entries Dialog.
 		 */
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ADD_TARGET_METRIC_ENTRIES_DLG_TITLE", "Add Target Metric Entries"},
  		/**
   		 * The Field dimension value representing a specific wild card value
     	 * <br><br> {0} - the name of the dimension value.
 		 */
   		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ANY_DIM_VALUE", "<Any {0}>"},
   		/**
	     * The field dimension value representing a wild card selection represnting all values
   		 * and must be positioned at the top of the list.
 		 */		
      	{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ALL_VALUES", "All values"},
 		/**
   		 * The image used the select root metric and target metric entries
   		 */
		{"IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif"},
		
		/**
		 * The tooltips for the "Root Metric" button used by Forcasting and Scenarios.
		 */
		{"IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Select root metric"},  			
 		/**
   		 * The image used the add target metric entirs button
   		 */
		{"IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif"},
		/**
		 * The tooltips for the "Add target metric entries" button used by Forcasting and Scenarios.
		 */
		{"IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Add target metric entries"},
		

		////////////////////////////////////////////////////////////////
		// Time intervals representation
		////////////////////////////////////////////////////////////////
		{"TCM_INPUT_TIME_INTERVAL_IRREGULAR", "Irregular"},
		{"TCM_INPUT_TIME_INTERVAL_CYCLIC_PERIOD", "Periods"},
		{"TCM_INPUT_TIME_INTERVAL_YEAR", "Years"},
		{"TCM_INPUT_TIME_INTERVAL_QUARTER", "Quarters"},
		{"TCM_INPUT_TIME_INTERVAL_MONTH", "Months"},
		{"TCM_INPUT_TIME_INTERVAL_WEEK", "Weeks"},
		{"TCM_INPUT_TIME_INTERVAL_DAY", "Days"},
		{"TCM_INPUT_TIME_INTERVAL_HOUR", "Hours"},
		{"TCM_INPUT_TIME_INTERVAL_MINUTE", "Minutes"},
		{"TCM_INPUT_TIME_INTERVAL_SECONDS", "Seconds"},
		
		// Select Dimension Data resources

		/**
		 * The image used for the ascending column order button represented by the ascending.png icon used in Select Dimension Data.
		 */
		{"IDS_TCM_SET_FILTER_ORDER_ASC_IMAGE", "ascending.png"},
		/**
		 * The image used for the descending column order button represented by the descending.png icon used in Select Dimension Data.
		 */
		{"IDS_TCM_SET_FILTER_ORDER_DESC_IMAGE", "descending.png"},
		/**
		 * The image used for the set value filter popup button represented by the filter.gif icon used in Select Dimension Data.
		 */
		{"IDS_TCM_SET_FILTER_BUTTON_IMAGE", "filter.gif"},
		/**
		 * The tooltip for the set value filter button.
		 */
		{"IDS_TCM_SET_FILTER_BUTTON_IMAGE_TOOLTIP", "Filter displayed values"},
		
		
		/**
		 * The image used for the dimension column header in model dialog represented by the icon_dimension.png icon.
		 */
		{"IDS_TCM_DIMENSION_COLHEADER_IMAGE", "icon_dimension.png"}
		
	};
	
	/**
	 * The path uses forward slashes and ends with a slash, so an image file name from the table
	 * can be appended directly to form a class-path location.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/TCM/res/images/";	/**
	 * Simply return the directory that holds the images used in the dialogs.
	 * @return the image folder.
	 */
	public static String getImageFolder(){
		// This is static so the folder can be obtained without creating a bundle instance.
		return IMAGES_DIR;
	}	

	/**
	 * Will return the image folder relative path to this resource folder.
	 * 
	 */
	@Override
	public String getImagePath() {
		// This delegates to the static folder so that instance and static callers always get the
		// same path.
		return TCMResBundle.getImageFolder();
	}	
	 
	/**
	 * Will return the String name of the resource bundle.
	 */
	@Override
	public String getResourceBundleName() {
		// This delegates to the static name so the instance answer can never differ from the one
		// used before a bundle exists.
		return TCMResBundle.getDefaultResourceBundleName();
	}
	
	/**
	 * Used to get the default resource bundle name without instantiating the bundle.
	 * @return The resource bundle name.
	 */
	public static String getDefaultResourceBundleName() {
		// This must equal this class's fully qualified name; moving or renaming the class without
		// updating this string breaks lookup of the bundle by name.
		return "com.qualara.java_client.ui.dialogs.TCM.res.TCMResBundle";
	}
		
	 /**
	  * The contents to add in the String table. IDS_ identifiers name display
	  * strings and IDK_ identifiers name mnemonic keys.
	  */
	 @Override
	 public Object [][] getContents(){
	 	// The shared array itself is returned, not a copy, so any change a caller makes to it is
	 	// seen by every later lookup.
	 	return contents;
	 }	

}
