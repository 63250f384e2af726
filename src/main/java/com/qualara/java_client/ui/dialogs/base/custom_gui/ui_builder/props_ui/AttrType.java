package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

/**
 * The properties a row of the custom dialog builder's properties table edits: of a control
 * (identifier, title, tip, syntax, mnemonic, list items, limits ...) or of the dialog (help file,
 * properties file, menu location, modality, required add-ons).
 */
public enum AttrType {
    elementId,
    title,
    tip,
    syntax,
    syntaxOff,
    subTitle,
    defaultValue,
    mnemonic,
    required,
    copyMove,
    targetListType,
    varFilters,
    editType,
    minValue,
    maxValue,
    selectionType,
    itemList,
    radioItems,
    launches,
    fileFilters,
    browserOp,
    browserType,
    browserSystem,
    /**
     * From here on the constants are properties of the dialog itself; those above belong to
     * controls.
     */
    helpFile,
    customPath,
    menuItem,
    modal,
    requiredAddOns
}
