/*
 * Supplies a Russian-locale ListResourceBundle that maps string keys to user-interface resources:
 * label and message text, icon paths under IMAGES_DIR, and keyboard mnemonics stored as Integer
 * character codes. The JDK's ResourceBundle machinery calls getContents, which hands over the
 * single static contents table. Because of the _ru suffix, ResourceBundle.getBundle picks this
 * class for a Russian locale when asked for the base name com.qualara.pes.resource.LabelsBundle.
 * Lookups by key then resolve against that table.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

@Copyright("\r\n\r\n" + "Licensed Materials - Property of "
        + "Examplesoft\r\n" + "\r\n"
        + "Examplesoft Products: Collaboration and "
        + "Deployment Services\r\n" + "\r\n"
        + "\u00a9 Copyright Examplesoft Inc. 2000, 2016\r\n" + "\r\n"
        + "US Government Users Restricted Rights"
        + " - Use, duplication or disclosure restricted by GSA ADP\r\n"
        + "Schedule Contract with Examplesoft Inc.\r\n" + "\r\n")
public class LabelsBundle_ru extends ListResourceBundle
{
    /**
     * Location to the Images Directory.
     */
    public static final String IMAGES_DIR = "com/qualara/pes/images/";

    /**
     * Get Contents
     *
     * @return the contents
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every instance shares one array.
        // ListResourceBundle reads it once per bundle instance to fill its map, so a change made
        // to the array after that first lookup would not show in that bundle.
        return contents;
    }

    /**
     * Each row is a two-element pair of a String key and a non-null value, and ListResourceBundle
     * throws NullPointerException on a null in either slot. Values take three forms: String text,
     * icon paths built as IMAGES_DIR plus a file name, and Integer mnemonics from Integer.valueOf
     * of a char, where 'S' becomes 83. Callers must fetch _KEY entries with getObject, because
     * getString casts to String and throws ClassCastException on an Integer. Placeholders such as
     * {0}, {0,number,integer} and {0,date,medium} use MessageFormat syntax, so passing 3 fills
     * ObjectSelection_count with the digit 3.
     */
    static final Object[][] contents =
        {
    //
    // Icon data
    //
    { "DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif" },
    { "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" },
    { "DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif" },
    { "DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif" },
    { "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif" },
    { "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif" },
    { "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" },
    { "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" },
    { "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" },
    { "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" },
    { "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" },
    { "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" },
    { "DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif" },
    { "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif" },
    { "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" },
    { "DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif" },
    { "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif" },
    { "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif" },
    { "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png" },
    { "DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif" },
    { "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif" },
    { "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" },
    { "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" },
    { "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" },

    //
    // BrowsePanel Labels
    //

    { "BrowsePanel.repository",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439:" },
    { "BrowsePanel.saveIn",
      "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0432:" },
    { "BrowsePanel.saveIn_KEY", Integer.valueOf( 'S' ) },
    { "BrowsePanel.upFolder_TOOLTIP",
      "\u0412\u0432\u0435\u0440\u0445" },
    { "BrowsePanel.newFolder_TOOLTIP",
      "\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u043f\u0430\u043f\u043a\u0443" },
    { "BrowsePanel.objectName",
      "\u0418\u043c\u044f \u0444\u0430\u0439\u043b\u0430:" },
    { "BrowsePanel.objectName_KEY", Integer.valueOf( 'N' ) },
    { "BrowsePanel.desc",
      "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435:" },
    { "BrowsePanel.desc_KEY", Integer.valueOf( 'D' ) },
    { "BrowsePanel.keyword",
      "\u041a\u043b\u044e\u0447\u0435\u0432\u044b\u0435 \u0441\u043b\u043e\u0432\u0430:" },
    { "BrowsePanel.keyword_KEY", Integer.valueOf( 'K' ) },
    { "BrowsePanel.version",
      "\u0412\u0435\u0440\u0441\u0438\u044f:" },
    { "BrowsePanel.version_KEY", Integer.valueOf( 'V' ) },
    { "BrowsePanel.objectType",
      "\u0422\u0438\u043f \u0444\u0430\u0439\u043b\u0430:" },
    { "BrowsePanel.objectType_KEY", Integer.valueOf( 'T' ) },

    //
    // Button Panel labels and mnemonics
    //

    { "ButtonPanel.ok","OK" },
    { "ButtonPanel.cancel","\u041e\u0442\u043c\u0435\u043d\u0430" },
    { "ButtonPanel.help","\u0421\u043f\u0440\u0430\u0432\u043a\u0430" },
    { "ButtonPanel.store","\u0417\u0430\u043f\u0438\u0441\u0430\u0442\u044c" },
    { "ButtonPanel.retrieve","\u0417\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c" },
    { "ButtonPanel.retrieve_KEY", Integer.valueOf( 'R' ) },
    { "ButtonPanel.continue","\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c" },
    { "ButtonPanel.paste","\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044c" },
    { "ButtonPanel.paste_KEY", Integer.valueOf( 'P' ) },
    { "ButtonPanel.open.locked","\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u043a\u0430\u043a \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u044b\u0439" },
    { "ButtonPanel.store.locked","\u0417\u0430\u043f\u0438\u0441\u0430\u0442\u044c \u043a\u0430\u043a \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u044b\u0439" },
    { "ButtonPanel.inquire","..." },

    //
    // Misc labels
    //

    { "BrowsePanel.location",
      "\u041f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435" },
    { "BrowsePanel.information",
      "\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f" },
    { "BrowsePanel.topics",
      "\u0422\u0435\u043c\u044b" },
    { "BrowsePanel.security",
      "\u0411\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u044c" },
    { "BrowsePanel.embeded",
      "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0441\u043e \u0432\u0441\u0442\u0440\u043e\u0435\u043d\u043d\u044b\u043c\u0438 \u0434\u0430\u043d\u043d\u044b\u043c\u0438" },


    //
    // Dialog labels
    //

    { "ServerDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u0421\u0435\u0440\u0432\u0435\u0440" },

    { "CredentialsDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f" },

    { "LoginDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f" },

    { "LoginDialog.pesURL",
      "URL \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u044f:" },
    { "LoginDialog.pesURL_KEY", Integer.valueOf( 'R' ) },

    { "LoginDialog.port",
      "\u041f\u043e\u0440\u0442:" },
    { "LoginDialog.port_KEY", Integer.valueOf( 'P' ) },

    { "LoginDialog.pes",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439:" },
    { "LoginDialog.pes_KEY", Integer.valueOf( 'R' ) },

    { "LoginDialog.userId",
      "\u0418\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f:" },
    { "LoginDialog.userId_KEY", Integer.valueOf( 'U' ) },

    { "LoginDialog.password",
      "\u041f\u0430\u0440\u043e\u043b\u044c:" },
    { "LoginDialog.password_KEY", Integer.valueOf( 'W' ) },

    { "LoginDialog.domain",
      "\u0414\u043e\u043c\u0435\u043d:" },
    { "LoginDialog.domain_KEY", Integer.valueOf( 'D' ) },

    { "LoginDialog.provider",
      "\u041f\u043e\u0441\u0442\u0430\u0432\u0449\u0438\u043a:" },

    { "LoginDialog.useSSL",
      "\u041e\u0431\u0435\u0441\u043f\u0435\u0447\u0438\u0442\u044c \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435" },
    { "LoginDialog.useSSL_KEY", Integer.valueOf( 'S' ) },

    { "LoginDialog.setAsDefault",
      "\u0417\u0430\u043f\u043e\u043c\u043d\u0438\u0442\u044c \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439 \u0438 \u0438\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f" },
    { "LoginDialog.setAsDefault_KEY", Integer.valueOf( 'M' ) },

    { "LoginDialog.invalidProtocal",
      "\u041d\u0430\u0447\u043d\u0438\u0442\u0435 \u0441 http \u0438\u043b\u0438 https" },

    { "LoginDialog.hostMustBeSpecified",
      "\u0425\u043e\u0441\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0431\u044b\u0442\u044c \u0437\u0430\u0434\u0430\u043d" },

    { "LoginDialog.invalidPort",
      "\u041d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0439 \u043d\u043e\u043c\u0435\u0440 \u043f\u043e\u0440\u0442\u0430" },

    { "LoginDialog.invalidServerURL",
      "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 URL \u0441\u0435\u0440\u0432\u0435\u0440\u0430. \u041d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: \"http://host:9080\"" },

    { "LoginDialog.invalidLogin",
      "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435 \u0441 \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0435\u043c. " +
        "\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044e \u0432\u0445\u043e\u0434\u0430 \u0432 \u0441\u0438\u0441\u0442\u0435\u043c\u0443 \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 " +
        "\u043f\u043e\u043f\u044b\u0442\u043a\u0443." },

    { "LoginDialog.curConnection",
      "\u0422\u0435\u043a\u0443\u0449\u0435\u0435 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435: {0}" },
    { "LoginDialog.NoneRepositoryValue","\u041d\u0435\u0442" },
    { "LoginDialog.forceCredentialsDialog","\u0417\u0430\u0434\u0430\u0442\u044c \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u0438" },

    { "StoreDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c {0}" },

    { "StorePanel.versionLabel",
      "\u041c\u0435\u0442\u043a\u0430 \u0432\u0435\u0440\u0441\u0438\u0438:" },
    { "StorePanel.versionLabel_KEY", Integer.valueOf( 'L' ) },
    { "StorePanel.latest",
      "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f" },
    { "StorePanel.titleF",
      "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a:" },
    { "StorePanel.titleF_KEY", Integer.valueOf( 'T' ) },
    { "StorePanel.author",
      "\u0410\u0432\u0442\u043e\u0440:" },
    { "StorePanel.author_KEY", Integer.valueOf( 'A' ) },
    { "StorePanel.expiration",
      "\u0418\u0441\u0442\u0435\u0447\u0435\u043d\u0438\u0435 \u0441\u0440\u043e\u043a\u0430:" },
    { "StorePanel.expireNone","\u041d\u0435\u0442" },
    { "StorePanel.expireDate","\u0414\u0430\u0442\u0430:" },

    { "StorePanel.topics",
      "\u0422\u0435\u043c\u044b:" },
    { "StorePanel.topics_KEY", Integer.valueOf( 'T' ) },
    { "StorePanel.add",
      "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c..." },
    { "StorePanel.add_KEY", Integer.valueOf( 'A' ) },
    { "StorePanel.delete",
      "\u0423\u0434\u0430\u043b\u0438\u0442\u044c" },
    { "StorePanel.delete_KEY", Integer.valueOf( 'D' ) },
    { "StorePanel.modify",
      "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c..." },
    { "StorePanel.modify_KEY", Integer.valueOf( 'M' ) },

    { "StorePanel.security",
      "\u0417\u0430\u0449\u0438\u0442\u0430:" },
    { "StorePanel.security_KEY", Integer.valueOf( 'S' ) },
    { "StorePanel.principal",
      "\u041f\u0440\u0438\u043d\u0446\u0438\u043f\u0430\u043b" },
    { "StorePanel.permissions",
      "\u0420\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f" },
    { "StorePanel.permissions.read",
      "\u0427\u0442\u0435\u043d\u0438\u0435" },
    { "StorePanel.permissions.write",
      "\u0417\u0430\u043f\u0438\u0441\u044c" },
    { "StorePanel.permissions.delete",
      "\u0423\u0434\u0430\u043b\u0438\u0442\u044c" },
    { "StorePanel.permissions.modify",
      "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c" },
    { "StorePanel.permissions.modifyPermissions",
      "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f" },
    { "StorePanel.permissions.owner",
      "\u0412\u043b\u0430\u0434\u0435\u043b\u0435\u0446" },


    { "AddLabelDialog.title",
      "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043d\u043e\u0432\u0443\u044e \u043c\u0435\u0442\u043a\u0443" },
    { "AddLabelDialog.label",
      "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u043e\u0432\u0443\u044e \u043c\u0435\u0442\u043a\u0443:" },

    { "TopicChooserDialog.title",
      "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0442\u0435\u043c\u0443" },
    { "TopicChooserDialog.selectATopic",
      "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0435\u043c\u0443 \u0434\u043b\u044f \u043d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044f \u0444\u0430\u0439\u043b\u0443:" },
    { "TopicChooserDialog.topics",
      "\u0422\u0435\u043c\u044b" },

    { "SelectUserOrGroupDialog.title",
      "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f \u0438\u043b\u0438 \u0433\u0440\u0443\u043f\u043f\u0443" },
    { "SelectUserOrGroupDialog.select",
      "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043f\u043e\u0441\u0442\u0430\u0432\u0449\u0438\u043a\u0430:" },
    { "SelectUserOrGroupDialog.find",
      "\u041f\u043e\u0438\u0441\u043a:" },
    { "SelectUserOrGroupDialog.search",
      "\u041f\u043e\u0438\u0441\u043a" },

    { "ModifyPermissionsDialog.title",
      "\u0417\u0430\u0449\u0438\u0442\u0430: \u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435" },
    { "ModifyPermissionsDialog.owner",
      "\u0412\u043b\u0430\u0434\u0435\u043b\u0435\u0446" },
    { "ModifyPermissionsDialog.read",
      "\u0427\u0442\u0435\u043d\u0438\u0435" },
    { "ModifyPermissionsDialog.write",
      "\u0417\u0430\u043f\u0438\u0441\u044c" },
    { "ModifyPermissionsDialog.delete",
      "\u0423\u0434\u0430\u043b\u0438\u0442\u044c" },
    { "ModifyPermissionsDialog.modify",
      "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f" },


    { "RetrieveDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c {0}" },

    { "RetrievePanel.lookIn",
      "\u041f\u0430\u043f\u043a\u0430:" },
    { "RetrievePanel.lookIn_KEY", Integer.valueOf( 'L' ) },
    { "RetrievePanel.fileType",
      "\u0422\u0438\u043f \u0444\u0430\u0439\u043b\u0430:" },
    { "RetrievePanel.fileType_KEY", Integer.valueOf( 'T' ) },
    { "RetrievePanel.SelectVersion",
      "\u0412\u0435\u0440\u0441\u0438\u044f..." },
    { "RetrievePanel.SelectVersion_KEY", Integer.valueOf( 'V' ) },

    { "RetrievePanel.datasetName",
      "\u0418\u043c\u044f \u043d\u0430\u0431\u043e\u0440\u0430 \u0434\u0430\u043d\u043d\u044b\u0445" },


    { "SearchDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u0438\u0437\u0432\u043b\u0435\u0447\u044c/\u043f\u043e\u0438\u0441\u043a" },
    { "SearchDialog.foldersTab",
      "\u041f\u0430\u043f\u043a\u0438" },
    { "SearchDialog.searchTab",
      "\u041f\u043e\u0438\u0441\u043a" },
    { "SearchDialog.retrieveFilebtn",
      "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0444\u0430\u0439\u043b" },
    { "SearchDialog.retrieveFileVersionbtn",
      "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0432\u0435\u0440\u0441\u0438\u044e \u0444\u0430\u0439\u043b\u0430" },
    { "SearchDialog.cancelbtn",
      "\u041e\u0442\u043c\u0435\u043d\u0430" },
    { "SearchDialog.helpbtn",
      "\u0421\u043f\u0440\u0430\u0432\u043a\u0430" },

    { "SearchControlsPanel.searchall",
      "\u0418\u0441\u043a\u0430\u0442\u044c \u0432\u043e \u0432\u0441\u0435\u0445 \u043f\u043e\u043b\u044f\u0445" },
    { "SearchControlsPanel.searchall_KEY", Integer.valueOf( 'A' ) },
    { "SearchControlsPanel.restrictsearch",
      "\u041e\u0433\u0440\u0430\u043d\u0438\u0447\u0438\u0442\u044c \u043f\u043e\u0438\u0441\u043a" },
    { "SearchControlsPanel.restrictsearch_KEY", Integer.valueOf( 'E' ) },
    { "SearchControlsPanel.containany",
      "\u0421\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u041b\u042e\u0411\u041e\u0415 \u0438\u0437 \u0443\u0441\u043b\u043e\u0432\u0438\u0439" },
    { "SearchControlsPanel.containall",
      "\u0414\u043e\u043b\u0436\u0435\u043d \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c \u0412\u0421\u0415 \u0443\u0441\u043b\u043e\u0432\u0438\u044f" },
    { "SearchControlsPanel.searchbtn",
      "\u041f\u043e\u0438\u0441\u043a" },
    { "SearchControlsPanel.searchbtn_KEY", Integer.valueOf( 'S' ) },
    { "SearchControlsPanel.objectTypes",
      "\u0422\u0438\u043f\u044b \u043e\u0431\u044a\u0435\u043a\u0442\u043e\u0432" },
    { "SearchControlsPanel.objectTypes_KEY", Integer.valueOf( 'T' ) },
    { "SearchControlsPanel.title",
      "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a" },
    { "SearchControlsPanel.title_KEY", Integer.valueOf( 'I' ) },
    { "SearchControlsPanel.label",
      "\u041c\u0435\u0442\u043a\u0430" },
    { "SearchControlsPanel.label_KEY", Integer.valueOf( 'L' ) },
    { "SearchControlsPanel.dates",
      "\u0414\u0430\u0442\u044b" },
    { "SearchControlsPanel.dates_KEY", Integer.valueOf( 'D' ) },
    { "SearchControlsPanel.author",
      "\u0410\u0432\u0442\u043e\u0440" },
    { "SearchControlsPanel.author_KEY", Integer.valueOf( 'U' ) },
    { "SearchControlsPanel.keywords",
      "\u041a\u043b\u044e\u0447\u0435\u0432\u044b\u0435 \u0441\u043b\u043e\u0432\u0430" },
    { "SearchControlsPanel.keywords_KEY", Integer.valueOf( 'K' ) },
    { "SearchControlsPanel.indexedContent",
      "\u0418\u043d\u0434\u0435\u043a\u0441\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u043e\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u043c\u043e\u0435" },
    { "SearchControlsPanel.indexedContent_KEY", Integer.valueOf( 'C' ) },
    { "SearchControlsPanel.description",
      "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435" },
    { "SearchControlsPanel.description_KEY", Integer.valueOf( 'N' ) },
    { "SearchControlsPanel.typeOptions",
      "\u0412\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0442\u0438\u043f\u0430" },
    { "SearchControlsPanel.dates.title",
      "\u0421\u043e\u0437\u0434\u0430\u043d\u043d\u044b\u0435 \u0438\u043b\u0438 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b" },
    { "SearchControlsPanel.dates.onOrBefore",
      "\u0414\u043e (\u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e)" },
    { "SearchControlsPanel.dates.between",
      "\u041c\u0435\u0436\u0434\u0443" },
    { "SearchControlsPanel.dates.onOrAfter",
      "\u041f\u043e\u0441\u043b\u0435 (\u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e)" },

    { "SearchDetailsPanel.name",
      "\u0418\u043c\u044f: " },
    { "SearchDetailsPanel.version",
      "\u0412\u0435\u0440\u0441\u0438\u044f: " },
    { "SearchDetailsPanel.label",
      "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a: " },
    { "SearchDetailsPanel.createdBy",
      "\u0421\u043e\u0437\u0434\u0430\u043d\u043e: " },
    { "SearchDetailsPanel.modifiedDate",
      "\u0414\u0430\u0442\u0430 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f: " },
    { "SearchDetailsPanel.keywords",
      "\u041a\u043b\u044e\u0447\u0435\u0432\u044b\u0435 \u0441\u043b\u043e\u0432\u0430: " },
    { "SearchDetailsPanel.description",
      "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435: " },

    // calendar
    { "IDS_CALENDAR_SELECT_DATE", "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0430\u0442\u0443" },
    { "IDS_CALENDAR_JANUARY", "\u042f\u043d\u0432\u0430\u0440\u044c" },
    { "IDS_CALENDAR_FEBRUARY", "\u0424\u0435\u0432\u0440\u0430\u043b\u044c" },
    { "IDS_CALENDAR_MARCH", "\u041c\u0430\u0440\u0442" },
    { "IDS_CALENDAR_APRIL", "\u0410\u043f\u0440\u0435\u043b\u044c" },
    { "IDS_CALENDAR_MAY", "\u041c\u0430\u0439" },
    { "IDS_CALENDAR_JUNE", "\u0418\u044e\u043d\u044c" },
    { "IDS_CALENDAR_JULY", "\u0418\u044e\u043b\u044c" },
    { "IDS_CALENDAR_AUGUST", "\u0410\u0432\u0433\u0443\u0441\u0442" },
    { "IDS_CALENDAR_SEPTEMBER", "\u0421\u0435\u043d\u0442\u044f\u0431\u0440\u044c" },
    { "IDS_CALENDAR_OCTOBER", "\u041e\u043a\u0442\u044f\u0431\u0440\u044c" },
    { "IDS_CALENDAR_NOVEMBER", "\u041d\u043e\u044f\u0431\u0440\u044c" },
    { "IDS_CALENDAR_DECEMBER", "\u0414\u0435\u043a\u0430\u0431\u0440\u044c" },
    { "IDS_CALENDAR_SUNDAY", "\u0412\u0441" },
    { "IDS_CALENDAR_MONDAY", "\u041f\u043d" },
    { "IDS_CALENDAR_TUESDAY", "\u0412\u0442" },
    { "IDS_CALENDAR_WEDNESDAY", "\u0421\u0440" },
    { "IDS_CALENDAR_THURSDAY", "\u0427\u0442" },
    { "IDS_CALENDAR_FRIDAY", "\u041f\u0442" },
    { "IDS_CALENDAR_SATURDAY", "\u0421\u0431" },

    //
    // FileVersionSelection Dialog labels
    //

    { "FileVersionSelectionDialog.title",
      "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u0435\u0440\u0441\u0438\u044e" },

    { "FileVersionsPanel.TableLabel",
      "\u0412\u0435\u0440\u0441\u0438\u0438 \u0444\u0430\u0439\u043b\u0430" },

    { "FileVersionsPanel.ObjectSizeKB",
      "{0} \u041a\u0411" },
    { "FileVersionTableModel.Name",
      "\u0418\u043c\u044f" },
    { "FileVersionTableModel.Type",
      "\u0422\u0438\u043f" },
    { "FileVersionTableModel.Size",
      "\u041e\u0431\u044a\u0435\u043c" },
    { "FileVersionTableModel.Label",
      "\u041c\u0435\u0442\u043a\u0430" },
    { "FileVersionTableModel.Version",
      "\u0412\u0435\u0440\u0441\u0438\u044f" },
    { "FileVersionTableModel.LastModified",
      "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u043d\u0430\u044f" },
    { "FileVersionTableModel.Author",
      "\u0410\u0432\u0442\u043e\u0440" },
    { "FileVersionTableModel.Folder",
      "\u041f\u0430\u043f\u043a\u0430" },
    { "FileVersionTableModel.Latest",
      "\u041f\u041e\u0421\u041b\u0415\u0414\u041d\u042f\u042f" },
    { "FileObjectVersionsTableModel.Version",
      "\u0412\u0435\u0440\u0441\u0438\u044f" },
    { "FileObjectVersionsTableModel.Label",
      "\u041c\u0435\u0442\u043a\u0430" },
    { "FileObjectVersionsTableModel.Size",
      "\u041e\u0431\u044a\u0435\u043c" },
    { "FileObjectVersionsTableModel.CreationDate",
      "\u0414\u0430\u0442\u0430 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f" },
    { "FileObjectVersionsTableModel.CreatedBy",
      "\u0421\u043e\u0437\u0434\u0430\u043d\u043e" },

    //
    // Object Information Label
    //

    { "ObjectInformation.ObjectSelection_count",
      "(\u0412\u044b\u0431\u0440\u0430\u043d\u043e \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u043e\u0432: {0})" },

    //
    // Object Information Labels
    //

    { "ObjectInformation.FileObjectHeader",
      "\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u0434\u043b\u044f \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0433\u043e \u0444\u0430\u0439\u043b\u0430:" },
    { "ObjectInformation.FileVersionHeader",
      "\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u0434\u043b\u044f \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0439 \u0432\u0435\u0440\u0441\u0438\u0438:" },
    { "ObjectInformation.ObjectName_name",
      "\u0418\u043c\u044f: {0}" },
    { "ObjectInformation.VersionsFound_count",
      "\u041d\u0430\u0439\u0434\u0435\u043d\u0430 \u0432\u0435\u0440\u0441\u0438\u044f: {0,number,integer}" },
    { "ObjectInformation.VersionName_name",
      "\u0412\u0435\u0440\u0441\u0438\u044f: {0}" },
    { "ObjectInformation.VersionLabel_name",
      "\u041c\u0435\u0442\u043a\u0430: {0}" },
    { "ObjectInformation.CreationDate_date",
      "\u0414\u0430\u0442\u0430 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f: {0,date,medium}" },
    { "ObjectInformation.CreatedBy_text",
      "\u0421\u043e\u0437\u0434\u0430\u043d\u043e: {0}" },
    { "ObjectInformation.LastModifiedDate_date",
      "\u0414\u0430\u0442\u0430 \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u0433\u043e \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f: {0,date,medium}" },
    { "ObjectInformation.LastModifiedBy_text",
      "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c, \u0432\u043d\u0435\u0441\u0448\u0438\u0439 \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f: {0}" },
    { "ObjectInformation.Description_text",
      "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435: {0}" },
    { "ObjectInformation.Keywords_text",
      "\u041a\u043b\u044e\u0447\u0435\u0432\u044b\u0435 \u0441\u043b\u043e\u0432\u0430: {0}" },

    //
    // Repository objects descriptions
    //

    { "RepositoryFileType.anyType",
      "\u0412\u0441\u0435 \u0444\u0430\u0439\u043b\u044b" },

    // if no label for a file version
    { "RepositoryFileVersion.noLabel",
      "(\u043d\u0435\u0442)" },

    //
    // Labels for files icons on the PES Browse dialog
    //

    { "DescriptorRendererHelper.spssSyntax",
      "\u0421\u0438\u043d\u0442\u0430\u043a\u0441\u0438\u0441 Statistics" },
    { "DescriptorRendererHelper.spssData",
      "\u0414\u0430\u043d\u043d\u044b\u0435 Statistics" },
    { "DescriptorRendererHelper.spssOutputViewer",
      "\u0423\u043d\u0430\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u043d\u044b\u0439 \u0432\u044b\u0432\u043e\u0434 Statistics" },
    { "DescriptorRendererHelper.spssOutputDraft",
      "\u0427\u0435\u0440\u043d\u043e\u0432\u0438\u043a Statistics" },
    { "DescriptorRendererHelper.spssCsplan",
      "\u041f\u043b\u0430\u043d \u0441\u043b\u043e\u0436\u043d\u044b\u0445 \u0432\u044b\u0431\u043e\u0440\u043e\u043a" },
    { "DescriptorRendererHelper.spssCsaplan",
      "\u041f\u043b\u0430\u043d \u0430\u043d\u0430\u043b\u0438\u0437\u0430 \u0441\u043b\u043e\u0436\u043d\u044b\u0445 \u0432\u044b\u0431\u043e\u0440\u043e\u043a" },
    { "DescriptorRendererHelper.spssXml",
      "\u042f\u0437\u044b\u043a XML" },
    { "DescriptorRendererHelper.spssSgt",
      "\u0428\u0430\u0431\u043b\u043e\u043d \u0434\u0438\u0430\u0433\u0440\u0430\u043c\u043c\u044b Statistics" },
    { "DescriptorRendererHelper.spssSpv",
      "\u0412\u044b\u0432\u043e\u0434 \u0441\u0442\u0430\u0442\u0438\u0441\u0442\u0438\u043a\u0438" },
    { "DescriptorRendererHelper.spssSpw",
      "\u041e\u043f\u0443\u0431\u043b\u0438\u043a\u043e\u0432\u0430\u043d\u043d\u044b\u0439 \u0432\u044b\u0432\u043e\u0434 Statistics" },
    { "DescriptorRendererHelper.modelFileType",
      "\u041c\u043e\u0434\u0435\u043b\u044c" },
    { "DescriptorRendererHelper.pythonScriptType",
      "\u0421\u0446\u0435\u043d\u0430\u0440\u0438\u0439 Python" },
    { "DescriptorRendererHelper.saxScriptType",
      "\u0421\u0446\u0435\u043d\u0430\u0440\u0438\u0439 Statistics" },
    { "DescriptorRendererHelper.winWrapBasicType",
      "Winwrap Basic" },
    { "DescriptorRendererHelper.customDialogPackageType",
      "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043f\u0430\u043a\u0435\u0442 \u0434\u0438\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0445 \u043e\u043a\u043e\u043d" },
    { "DescriptorRendererHelper.productionJobType",
      "\u041f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0435 \u0437\u0430\u0434\u0430\u043d\u0438\u0435 Statistics" },
    { "DescriptorRendererHelper.extensionBundleType",
      "\u041f\u0430\u043a\u0435\u0442 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0439" },
    { "DescriptorRendererHelper.zipType",
      "\u0410\u0440\u0445\u0438\u0432 ZIP" },
    { "DescriptorRendererHelper.VisualizationSpecification",
      "\u041e\u0442\u0447\u0435\u0442 \u043e \u0432\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438" },
    { "DescriptorRendererHelper.VisualizationTemplate",
      "\u0428\u0430\u0431\u043b\u043e\u043d \u0432\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438" },
    { "DescriptorRendererHelper.VisualizationStyle",
      "\u0422\u0430\u0431\u043b\u0438\u0446\u0430 \u0441\u0442\u0438\u043b\u0435\u0439 \u0432\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438" },
    { "DescriptorRendererHelper.VisualizationMap",
      "\u0424\u0430\u0439\u043b \u043a\u0430\u0440\u0442\u044b SPSS" },
    { "DescriptorRendererHelper.viewerFileType",
      "\u0423\u043d\u0430\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u043d\u044b\u0439 \u0432\u044b\u0432\u043e\u0434 Statistics" },

    //
    // Filetypes for the FileTypeCombo
    //
    { "RepositoryFileType.outputTitle",
      "\u0412\u044b\u0432\u043e\u0434" },

    //
    // Gui Command Constants
    //

    // Rename Folder
    { "RepositoryCommand.RenameFolder.LABEL",
      "\u041f\u0435\u0440\u0435\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u0442\u044c \u043f\u0430\u043f\u043a\u0443" },

    // New Folder
    { "RepositoryCommand.NewFolder.newFolderName",
        "\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u043f\u0430\u043f\u043a\u0443" },
    { "RepositoryCommand.NewFolder.LABEL",
      "\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u043f\u0430\u043f\u043a\u0443" },

    // Select Version action
    { "RepositoryCommand.SelectVersion.SelectorTitle",
      "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0435\u0440\u0441\u0438\u044e" },

    //
    // Error handling / messaging
    //

    { "ErrorMessage","\u041e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.CannotAccessRepository",
      "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f \u043a \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u044e" },

    { "Repository.CannotAccessRepository_name",
      "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f \u043a \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u044e " +
        "\u0447\u0435\u0440\u0435\u0437 \"{0}\"" },

    { "Repository.ResourceNotFound",
      "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043d\u0430\u0439\u0442\u0438 \u043e\u0431\u044a\u0435\u043a\u0442 \u0432 \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0438" },

    { "Repository.ResourceNotFound_name",
      "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043d\u0430\u0439\u0442\u0438 \"{0}\" \u0432 \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0438" },

    { "Repsoitory.ErrorAccessingRepository",
      "\u041f\u0440\u0438 \u0434\u043e\u0441\u0442\u0443\u043f\u0435 \u043a \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u044e \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.ResourceAuthorizationException",
      "\u0423 \u0432\u0430\u0441 \u043d\u0435\u0442 \u043f\u0440\u0430\u0432 \u043d\u0430 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0438" },

    { "Repository.ResourceAuthorizationException_name",
      "\u0423 \u0432\u0430\u0441 \u043d\u0435\u0442 \u043f\u0440\u0430\u0432 \u043d\u0430 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u043d\u0430\u0434 \"{0}\"" },

    { "Repository.DuplicateObjectNameException",
      "\u041e\u0431\u044a\u0435\u043a\u0442 \u0441 \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u043c \u0438\u043c\u0435\u043d\u0435\u043c \u0443\u0436\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u0435\u0442" },

    { "Repository.DuplicateObjectNameException_name",
      "\u041e\u0431\u044a\u0435\u043a\u0442 \u0441 \u0438\u043c\u0435\u043d\u0435\u043c \"{0}\" \u0443\u0436\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u0435\u0442" },

    { "Repository.accessError",
      "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u044e" },

    { "Repository.GenericError",
      "\u0412 \u043f\u0440\u043e\u0446\u0435\u0441\u0441\u0435 \u0440\u0430\u0431\u043e\u0442\u044b \u0441 \u0440\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0435\u043c \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.StoreRequiresFileOrName",
      "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u044e\u0449\u0438\u0439 \u0444\u0430\u0439\u043b \u0438\u043b\u0438 \u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u0438\u043c\u044f \u0444\u0430\u0439\u043b\u0430" },

    { "Repository.IllegalObjectName",
      "\u0418\u043c\u044f \u043e\u0431\u044a\u0435\u043a\u0442\u0430 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0435 \u0441\u0438\u043c\u0432\u043e\u043b\u044b:\n< > / \\: * ? \" |" },

    { "Repository.CannotOverwriteDifferentFileType_current_new",
      "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u0437\u0430\u043c\u0435\u043d\u0438\u0442\u044c \u043e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 \"{0}\"\n\u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 \"{1}\"" },

    { "Repository.NoWritePermission",
      "\u041d\u0435\u0442 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0439 \u043d\u0430 \u0437\u0430\u043f\u0438\u0441\u044c/\u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435" },

    { "Repository.ErrorDuringStore",
      "\u041f\u0440\u0438 \u043f\u043e\u043f\u044b\u0442\u043a\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f \u043e\u0431\u044a\u0435\u043a\u0442\u0430 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.ErrorDuringOpenFolder",
      "\u041f\u0440\u0438 \u043f\u043e\u043f\u044b\u0442\u043a\u0435 \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043f\u0430\u043f\u043a\u0443 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },



    // Store Version - Parameterized messages
    { "RepositoryCommand.StoreVersion.overwriteLaterVersion_name",
        "\u0421\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u043c\u0430\u044f \u0432\u0430\u043c\u0438 \u0432\u0435\u0440\u0441\u0438\u044f \"{0}\" - \u044d\u0442\u043e \u043d\u0435 " +
        "\u0441\u0430\u043c\u0430\u044f \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f \u0432\u0435\u0440\u0441\u0438\u044f.\n" +
        "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c " +
        "\u0431\u043e\u043b\u0435\u0435 \u043d\u043e\u0432\u0443\u044e \u0432\u0435\u0440\u0441\u0438\u044e?" },

    { "RepositoryCommand.StoreVersion.overwriteLaterDate_name",
        "\u0423\u0436\u0435 \u043f\u043e\u0441\u043b\u0435 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0432 \"{0}\" " +
        "\u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d\u044b \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f.\n" +
        "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 " +
        "\u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c \u0431\u043e\u043b\u0435\u0435 \u043d\u043e\u0432\u044b\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f?" },



    { "RepositoryCommand.RenameFolder.newFolderName_name",
        "\u041d\u043e\u0432\u043e\u0435 \u0438\u043c\u044f \u0434\u043b\u044f \u043f\u0430\u043f\u043a\u0438 \"{0}\"" },

    { "Repository.InvalidName_name",
        "\"{0}\" \u043d\u0435 \u044f\u0432\u043b\u044f\u0435\u0442\u0441\u044f \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u043c" },


    { "Repository.IllegalFolderName",
        "\u0418\u043c\u044f \u043f\u0430\u043f\u043a\u0438 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c " +
        "\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0435 \u0437\u043d\u0430\u043a\u0438:\n< > / \\: * ? \" |" },

    { "Repository.DuplicateFolderName_name",
        "\u041f\u0430\u043f\u043a\u0430 \u0441 \u0438\u043c\u0435\u043d\u0435\u043c \"{0}\" \u0443\u0436\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u0435\u0442" },


    { "Repository.ErrorDuringWritingToTempFile",
      "\u041f\u0440\u0438 \u043f\u043e\u043f\u044b\u0442\u043a\u0435 \u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c \u0444\u0430\u0439\u043b \u0432\u043e " +
      "\u0432\u0440\u0435\u043c\u0435\u043d\u043d\u044b\u0439 \u043a\u0430\u0442\u0430\u043b\u043e\u0433 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.ErrorDuringRetrieve",
        "\u041f\u0440\u0438 \u043f\u043e\u043f\u044b\u0442\u043a\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438 \u043e\u0431\u044a\u0435\u043a\u0442\u0430 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.NoRetrieveObjectName",
        "\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u044a\u0435\u043a\u0442 \u0434\u043b\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438" },

    { "Repository.NoVersionObjectName",
        "\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u044a\u0435\u043a\u0442 \u0434\u043b\u044f \u0432\u044b\u0432\u043e\u0434\u0430 \u0432\u0435\u0440\u0441\u0438\u0439" },

    {
        "Repository.NotSupportedType",
        "\u0412 \u043d\u0430\u0441\u0442\u043e\u044f\u0449\u0435\u0435 \u0432\u0440\u0435\u043c\u044f \u043c\u043e\u0436\u043d\u043e \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u0444\u0430\u0439\u043b \u0441\u0438\u043d\u0442\u0430\u043a\u0441\u0438\u0441\u0430/\u0432\u044b\u0432\u043e\u0434\u0430" },

    {
        "Repository.CannotFindObjectName_name",
        "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043d\u0430\u0439\u0442\u0438 \u043e\u0431\u044a\u0435\u043a\u0442 \u0441 \u0438\u043c\u0435\u043d\u0435\u043c \"{0}\"" },

    { "Repository.NoRetrieveVersionSelected",
        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u0435\u0440\u0441\u0438\u044e \u0434\u043b\u044f \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f" },

    { "Repository.CannotRetrieveFileType_objectname",
        "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0444\u0430\u0439\u043b \"{0}\", " +
        "\u043f\u043e\u0441\u043a\u043e\u043b\u044c\u043a\u0443 \u0435\u0433\u043e \u0442\u0438\u043f \u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u0435\u043d" },
    { "Repository.OutofMemory",
        "\u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e \u043f\u0430\u043c\u044f\u0442\u0438 \u0434\u043b\u044f " +
        "\u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f \u0438\u043b\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u043e\u0431\u044a\u0435\u043a\u0442\u0430." },

    { "Repository.MimetypeParseError",
      "\u041f\u0440\u0438 \u0441\u0438\u043d\u0442\u0430\u043a\u0441\u0438\u0447\u0435\u0441\u043a\u043e\u043c \u0440\u0430\u0437\u0431\u043e\u0440\u0435 \u0442\u0438\u043f\u0430 " +
      "MIME \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430" },

    { "Repository.StoreFileIsLocked",
      "\u0424\u0430\u0439\u043b \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d"},

    { "Repository.StoreFileIsLockedMsg",
    "\u0424\u0430\u0439\u043b \"{0}\" \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d \u0434\u0440\u0443\u0433\u0438\u043c "+
      "\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0435\u043c. \u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 OK, \u0447\u0442\u043e\u0431\u044b " +
      "\u0432\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u0432 \u0434\u0438\u0430\u043b\u043e\u0433\u043e\u0432\u043e\u0435 \u043e\u043a\u043d\u043e \u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0438 \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u044d\u0442\u043e\u0442 \u0444\u0430\u0439\u043b \u043f\u043e\u0434 \u0434\u0440\u0443\u0433\u0438\u043c \u0438\u043c\u0435\u043d\u0435\u043c." },


    { "Repository.NoRetrieveFolderName",
        "\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u043f\u0430\u043f\u043a\u0443, \u043a\u043e\u0442\u043e\u0440\u0443\u044e \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c" },

    { "Repository.StoreFileLabelExists",
      "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043c\u0435\u0442\u043a\u0443 \u0432\u0435\u0440\u0441\u0438\u0438, \u043e\u0442\u043b\u0438\u0447\u043d\u0443\u044e " +
      "\u043e\u0442 \u0443\u0436\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u044e\u0449\u0438\u0445." },

    //
    // ResultsTableModel
    //
    { "ResultsTableModel.NameColumn",
        "\u0418\u043c\u044f" },
    { "ResultsTableModel.FolderColumn",
        "\u041f\u0430\u043f\u043a\u0430" },
    { "ResultsTableModel.MimeTypeColumn",
        "\u0422\u0438\u043f" },
    { "ResultsTableModel.AuthorColumn",
        "\u0410\u0432\u0442\u043e\u0440" },
    { "ResultsTableModel.ModifiedColumn",
        "\u0418\u0437\u043c\u0435\u043d\u0435\u043d" },
    { "ResultsTableModel.VersionColumn",
        "\u0412\u0435\u0440\u0441\u0438\u044f" },
    { "ResultsTableModel.LabelColumn",
        "\u041c\u0435\u0442\u043a\u0430" },
    { "ResultsTableModel.CreatedColumn",
        "\u0421\u043e\u0437\u0434\u0430\u043d" },

    //
    // FileTypeCollapsableModel
    //
    { "FileTypeCollapsableModel.FileType",
        "\u0422\u0438\u043f \u0444\u0430\u0439\u043b\u0430" },
    { "FileTypeCollapsableModel.FileType_key",
        "F" },
    { "FileTypeCollapsableModel.Restrict",
        "\u041e\u0433\u0440\u0430\u043d\u0438\u0447\u0438\u0442\u044c \u0434\u043e: {0}" },
    { "FileTypeCollapsableModel.NoneSelected",
        "\u0414\u043b\u044f \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u044d\u0442\u043e\u0433\u043e " +
        "\u043f\u043e\u0438\u0441\u043a\u0430 \u0443 \u0432\u0430\u0441 \u0434\u043e\u043b\u0436\u0435\u043d " +
        "\u0431\u044b\u0442\u044c \u0432\u044b\u0431\u0440\u0430\u043d \u0445\u043e\u0442\u044f \u0431\u044b " +
        "\u043e\u0434\u0438\u043d \u0442\u0438\u043f \u0444\u0430\u0439\u043b\u043e\u0432." },

    //
    // MetaDataCollapsableModel
    //
    { "MetaDataCollapsableModel.ToSearch",
        "\u041c\u0435\u0442\u0430\u0434\u0430\u043d\u043d\u044b\u0435 \u0434\u043b\u044f \u043f\u043e\u0438\u0441\u043a\u0430" },

    { "MetaDataCollapsableModel.ToSearch_key",
        "\u041c" },

    { "MetaDataCollapsableModel.AllMetaData",
        "\u0412\u0441\u0435 \u043c\u0435\u0442\u0430\u0434\u0430\u043d\u043d\u044b\u0435" },

    { "MetaDataCollapsableModel.FileName",
        "\u0418\u043c\u044f \u0444\u0430\u0439\u043b\u0430" },

    { "MetaDataCollapsableModel.FileName_KEY",
        Integer.valueOf('N') },

    { "MetaDataCollapsableModel.Author",
        "\u0410\u0432\u0442\u043e\u0440" },

    { "MetaDataCollapsableModel.Author_KEY",
        Integer.valueOf('A') },

    { "MetaDataCollapsableModel.Keywords",
        "\u041a\u043b\u044e\u0447\u0435\u0432\u044b\u0435 \u0441\u043b\u043e\u0432\u0430" },

    { "MetaDataCollapsableModel.Keywords_KEY",
        Integer.valueOf('K') },

    { "MetaDataCollapsableModel.Description",
        "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435" },

    { "MetaDataCollapsableModel.Description_KEY",
        Integer.valueOf('P') },

    //
    // VersionCollapsableModel
    //
    { "VersionCollapsableModel.Version",
        "\u0412\u0435\u0440\u0441\u0438\u044f" },

    { "VersionCollapsableModel.Version_key",
        "\u0412\u0435\u0440\u0441\u0438\u044f" },

    { "MetaDataCollapsableModel.Latest",
        "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f" },

    { "MetaDataCollapsableModel.Latest_KEY",
        Integer.valueOf('L') },

    { "MetaDataCollapsableModel.All",
        "\u0412\u0441\u0435" },

    { "MetaDataCollapsableModel.All_KEY",
        Integer.valueOf('A') },

    //
    // ResultsPanel
    //
    { "ResultsPanel.DisplayMostRecent",
        "\u0412\u044b\u0432\u0435\u0441\u0442\u0438 \u0441\u0430\u043c\u0443\u044e \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u044e\u044e \u0432\u0435\u0440\u0441\u0438\u044e" },

    { "ResultsPanel.DisplayMostRecent_KEY",
        Integer.valueOf('L') },

    //
    // SearchPanel
    //
    { "SearchPanel.NoRepositoryName",
        "\u043d\u0435\u0442" },

    //
    // SearchTermsPanel
    //
    { "SearchTermsPanel.SearchTerms",
        "\u041f\u043e\u0438\u0441\u043a\u043e\u0432\u044b\u0435 \u0442\u0435\u0440\u043c\u0438\u043d\u044b" },

    { "SearchTermsPanel.SearchTerms_KEY",
        Integer.valueOf('T') },

    { "SearchTermsPanel.SearchButton",
        "\u041f\u043e\u0438\u0441\u043a" },

    { "SearchTermsPanel.SearchButton_KEY",
        Integer.valueOf('S') },

    { "SearchTermsPanel.ResetButton",
        "\u0421\u0431\u0440\u043e\u0441" },

    { "SearchTermsPanel.ResetButton_KEY",
        Integer.valueOf('R') },

    //
    // Calender
    //
    { "Calender.selectDate",
        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0430\u0442\u0443" },

    { "Calender.january",
        "\u042f\u043d\u0432\u0430\u0440\u044c" },

    { "Calender.february",
        "\u0424\u0435\u0432\u0440\u0430\u043b\u044c" },

    { "Calender.march",
        "\u041c\u0430\u0440\u0442" },

    { "Calender.april",
        "\u0410\u043f\u0440\u0435\u043b\u044c" },

    { "Calender.may",
        "\u041c\u0430\u0439" },

    { "Calender.june",
        "\u0418\u044e\u043d\u044c" },

    { "Calender.july",
        "\u0418\u044e\u043b\u044c" },

    { "Calender.august",
        "\u0410\u0432\u0433\u0443\u0441\u0442" },

    { "Calender.september",
        "\u0421\u0435\u043d\u0442\u044f\u0431\u0440\u044c" },

    { "Calender.october",
        "\u041e\u043a\u0442\u044f\u0431\u0440\u044c" },

    { "Calender.november",
        "\u041d\u043e\u044f\u0431\u0440\u044c" },

    { "Calender.december",
        "\u0414\u0435\u043a\u0430\u0431\u0440\u044c" },

    { "Calender.sunday",
        "\u0412\u0441" },

    { "Calender.monday",
        "\u041f\u043d" },

    { "Calender.tusday",
        "\u0412\u0442" },

    { "Calender.wednesday",
        "\u0421\u0440" },

    { "Calender.thursday",
        "\u0427\u0442" },

    { "Calender.friday",
        "\u041f\u0442" },

    { "Calender.saturday",
        "\u0421\u0431" },

    //
    // PESFoldeDialog
    //
    { "PESFoldeDialog.Title",
        "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439: \u0432\u044b\u0431\u043e\u0440 \u043f\u0430\u043f\u043a\u0438" },

    { "PESFoldeDialog.Version.Tilte",
        "\u0412\u0435\u0440\u0441\u0438\u044f" },

    { "PESFoldeDialog.Retieve",
        "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0432\u0435\u0440\u0441\u0438\u044e" },

    { "PESFoldeDialog.StatusBar.Start",
        "\u041d\u0430\u0447\u0430\u0442\u044c \u0447\u0442\u0435\u043d\u0438\u0435 \u0432\u0441\u0435\u0445 \u043f\u0430\u043f\u043e\u043a \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u0430" },

    { "PESFoldeDialog.StatusBar.End",
        "\u0417\u0430\u043a\u043e\u043d\u0447\u0438\u0442\u044c \u0447\u0442\u0435\u043d\u0438\u0435 \u0432\u0441\u0435\u0445 \u043f\u0430\u043f\u043e\u043a \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u0430" },

    { "PESFoldeDialogLabelTilte",
        "\u041c\u0435\u0442\u043a\u0430" },

    { "PESFoldeDialogRetieveLabel",
        "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043c\u0435\u0442\u043a\u0443:" },

    { "PESFoldeDialog.SelectFolderbtn",
        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043f\u0430\u043f\u043a\u0443" },


    // SelectDialog (imports dialog)
    { "SelectDialog.LocalPath",
        "\u041b\u043e\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440" },

    { "SelectDialog.RemotePath",
        "\u0420\u0435\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u0438\u0439" },

    { "SelectDialog.Title",
        "\u0428\u0430\u0431\u043b\u043e\u043d\u044b \u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u044b \u0441\u0442\u0438\u043b\u0435\u0439" },

    { "SelectDialog.LocalLabel",
        "\u0417\u0430\u0434\u0430\u0442\u044c \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0448\u0430\u0431\u043b\u043e\u043d\u043e\u0432 \u0438 \u0442\u0430\u0431\u043b\u0438\u0446 \u0441\u0442\u0438\u043b\u0435\u0439" },

    { "SelectDialog.RemoteLabel",
        "\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u043f\u0430\u043f\u043a\u0443" },

    { "SelectDialog.Import",
        "\u0418\u043c\u043f\u043e\u0440\u0442" },

    { "SelectDialog.Folder",
        "\u041f\u0430\u043f\u043a\u0430" },

    // for progress dialog
    { "startGet",
        "\u041d\u0430\u0447\u0430\u0442\u044c \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0435: {0}" },

    { "endGet",
        "\u0417\u0430\u043a\u043e\u043d\u0447\u0438\u0442\u044c \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0435: {0}" },

    // info dialog

    { "infoMessage",
        "\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u043e\u043d\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435" },

    { "notShowMessage",
        "\u041d\u0438\u043a\u043e\u0433\u0434\u0430 \u0431\u043e\u043b\u044c\u0448\u0435 \u043d\u0435 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u044d\u0442\u043e \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435." },

    { "showInfoForAddingElements",
      "\u0414\u043e\u0431\u0430\u0432\u043b\u044f\u0435\u043c\u044b\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 - " +
      "\u044d\u0442\u043e \u043a\u043e\u043f\u0438\u044f \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u044e\u0449\u0435\u0433\u043e " +
      "\u044d\u043b\u0435\u043c\u0435\u043d\u0442\u0430; \u043f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e \u043e\u043d " +
      "\u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u0442\u0435 \u0436\u0435 \u0441\u0432\u043e\u0439\u0441\u0442\u0432\u0430, \u0447\u0442\u043e \u0438 \u0438\u0441\u0445\u043e\u0434\u043d\u044b\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442." },

    { "showInfoForExtractingTemplate",
      "\u0418\u0437\u0432\u043b\u0435\u0447\u0435\u043d\u043d\u044b\u0439 \u0448\u0430\u0431\u043b\u043e\u043d: {0}.\n\n" +
      "\u042d\u0442\u043e\u0442 \u0448\u0430\u0431\u043b\u043e\u043d \u0442\u0435\u043f\u0435\u0440\u044c \u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d " +
      "\u0434\u043b\u044f \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f \u043d\u043e\u0432\u043e\u0439 \u0432\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 " +
      "\u0438\u043b\u0438 \u043f\u0440\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0438 Graphboard Template Chooser " +
      "\u0438\u0437 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u043c\u044b\u0445 \u043f\u0440\u043e\u0434\u0443\u043a\u0442\u043e\u0432." },

    { "showInfoForExtractingStylesheet",
      "\u0418\u0437\u0432\u043b\u0435\u0447\u0435\u043d\u043d\u0430\u044f \u0442\u0430\u0431\u043b\u0438\u0446\u0430 \u0441\u0442\u0438\u043b\u0435\u0439: {0}.\n\n" +
      "\u042d\u0442\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0430 \u0441\u0442\u0438\u043b\u0435\u0439 \u0442\u0435\u043f\u0435\u0440\u044c \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f " +
      "\u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0441\u0442\u0438\u043b\u0435\u0439." },

    { "showInfoForGplPaneTurnsToEmpty",
      "\u0418\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u0432\u044b \u0432\u043d\u0435\u0441\u043b\u0438 \u0432 \u0433\u0440\u0430\u0444\u0438\u0447\u0435\u0441\u043a\u0438\u0439 \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441, " +
      "\u0441\u0442\u0438\u0440\u0430\u044e\u0442 GPL \u043d\u0430 \u043f\u0430\u043b\u0438\u0442\u0440\u0435 ViZml/GPL. \u0427\u0442\u043e\u0431\u044b " +
      "\u043e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 " +
      "\u0438 \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c GPL, \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 " +
      "\u041f\u0440\u0430\u0432\u043a\u0430 > \u041e\u0442\u043c\u0435\u043d\u0430 \u0432 \u043c\u0435\u043d\u044e." },

    // prompting
    {"promptRequired", "<html>\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b, "+
        "\u043f\u043e\u043c\u0435\u0447\u0435\u043d\u043d\u044b\u0435 <span style=\"color: red;\">*</span>, " +
        "\u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u044b.</html>"},
    {"promptDialogTitle", "\u041f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438"},
    {"promptNone", "(\u043d\u0435\u0442)"},
    { "reportNoDataSetMessage",
            "\u0412 \u0441\u0442\u0440\u0443\u043a\u0442\u0443\u0440\u0435 \u043e\u0442\u0447\u0435\u0442\u0430 \u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u044b \u043d\u0430\u0431\u043e\u0440\u044b \u0434\u0430\u043d\u043d\u044b\u0445. " +
            "\u041f\u043e\u0441\u043c\u043e\u0442\u0440\u0438\u0442\u0435 \u0432 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430\u0446\u0438\u0438\n" +
            "\u043f\u043e \u0438\u043d\u0441\u0442\u0440\u0443\u043c\u0435\u043d\u0442\u0443 \u043f\u0440\u043e\u0435\u043a\u0442\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044e " +
            "\u043e\u0431 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u0438\u0438 \u043d\u0430\u0431\u043e\u0440\u043e\u0432 \u0434\u0430\u043d\u043d\u044b\u0445 \u0432 \u0441\u0442\u0440\u0443\u043a\u0442\u0443\u0440\u0430\u0445 \u043e\u0442\u0447\u0435\u0442\u043e\u0432."},
    { "reportNoDataSetTitle", "\u041d\u0435\u0442 \u043d\u0430\u0431\u043e\u0440\u0430 \u0434\u0430\u043d\u043d\u044b\u0445" }

        };
}
