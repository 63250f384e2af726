/*
 * Supplies Italian labels, tooltips, message patterns, image paths and Integer values for the
 * repository dialogs and panels through Java's ListResourceBundle mechanism. When
 * ResourceBundle.getBundle is asked for a locale whose language is Italian, it can select this
 * class and call getContents, which hands over the static contents table. The base class then
 * answers getString and getObject lookups from those key/value pairs. No state is kept beyond that
 * one static table, and callers need no call order beyond obtaining the bundle first.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

@Copyright(value =
/* NON-NLS-1 */
"\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\nExamplesoft Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Examplesoft 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Examplesoft.\r\n\r\n")
public class LabelsBundle_it extends ListResourceBundle
{
    /**
     * Prefix for the image entries below, so each of those values is a classpath-style path such
     * as "com/qualara/pes/images/syntax.gif". Changing it moves every entry built from it at once,
     * but not the entries whose value is a bare file name without this prefix.
     */
    public static final String IMAGES_DIR = "com/qualara/pes/images/";

    /**
     * Overrides the one abstract method of ListResourceBundle, which is the only way the base
     * class learns this bundle's entries. Each row must be a two-element array whose first element
     * is a non-null String key and whose second is a non-null value. ResourceBundle lookups such
     * as getString("ButtonPanel.cancel") are answered from these rows, here giving "Annulla". A
     * key absent from this table is looked up in any parent bundle that getBundle has linked. If
     * no bundle in the chain has the key, MissingResourceException is thrown.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself on every call, not a copy, so every caller sees
        // the same rows. The final modifier on contents fixes only the array reference. Code in
        // this package could still replace a row or element, and that change would be visible to
        // everything holding this array.
        return contents;
    }

    static final Object[][] contents = {
            { "DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif" }, /* NON-NLS-1 */
            { "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" }, /* NON-NLS-1 */
            { "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" }, /* NON-NLS-1 */
            { "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" }, /* NON-NLS-1 */

            // BrowsePanel.java
            { "BrowsePanel.repository", "Archivio:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.saveIn", "Salva in:" }, /* NON-NLS-1 */
            { "BrowsePanel.saveIn_KEY", new Integer(83) }, /* NON-NLS-1 */
            { "BrowsePanel.upFolder_TOOLTIP", "Cartella superiore" }, /* NON-NLS-1 */
            { "BrowsePanel.newFolder_TOOLTIP", "Nuova cartella" }, /* NON-NLS-1 */
            { "BrowsePanel.objectName", "Nome file:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.objectName_KEY", new Integer(78) }, /* NON-NLS-1 */
            { "BrowsePanel.desc", "Descrizione:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.desc_KEY", new Integer(68) }, /* NON-NLS-1 */
            { "BrowsePanel.keyword", "Parole chiave:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.keyword_KEY", new Integer(75) }, /* NON-NLS-1 */
            { "BrowsePanel.version", "Versione:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.version_KEY", new Integer(86) }, /* NON-NLS-1 */
            { "BrowsePanel.objectType", "Salva come tipo:" }, /* NON-NLS-1 */
            { "BrowsePanel.objectType_KEY", new Integer(84) }, /* NON-NLS-1 */

            // ButtonPanel.java
            { "ButtonPanel.ok", "OK" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ButtonPanel.cancel", "Annulla" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ButtonPanel.help", "Guida" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ButtonPanel.store", "Archivia" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ButtonPanel.retrieve", "Recupera" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ButtonPanel.retrieve_KEY", new Integer(82) }, /* NON-NLS-1 */
            { "ButtonPanel.continue", "Continua" }, /* NON-NLS-1 */
            { "ButtonPanel.paste", "Incolla" }, /* NON-NLS-1 */
            { "ButtonPanel.paste_KEY", new Integer(80) }, /* NON-NLS-1 */
            { "ButtonPanel.open.locked", "Apri come bloccato" }, /* NON-NLS-1 */
            { "ButtonPanel.store.locked", "Memorizza come bloccato" }, /* NON-NLS-1 */
            { "ButtonPanel.inquire", "..." }, //$NON-NLS-1$ //$NON-NLS-2$

            { "BrowsePanel.location", "Posizione" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.information", "Informazioni" }, // NON-NLS //$NON-NLS-1$//$NON-NLS-2$
            { "BrowsePanel.topics", "Argomenti" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.security", "Sicurezza" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "BrowsePanel.embeded", "Archivia con dati incorporati" }, /* NON-NLS-1 */

            // ServerDialog.java
            { "ServerDialog.title", "Repository: server" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            { "CredentialsDialog.title", "Repository: credenziali" }, /* NON-NLS-1 */

            // LoginDialog.java
            { "LoginDialog.title", "Repository: connetti" }, // NON-NLS //$NON-NLS-1$//$NON-NLS-2$
            { "LoginDialog.pesURL", "RepositoryURL:" }, /* NON-NLS-1 */
            { "LoginDialog.pesURL_KEY", new Integer(82) }, /* NON-NLS-1 */
            { "LoginDialog.port", "Porta:" }, /* NON-NLS-1 */
            { "LoginDialog.port_KEY", new Integer(80) }, /* NON-NLS-1 */
            { "LoginDialog.pes", "Archivio:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.pes_KEY", new Integer(82) }, /* NON-NLS-1 */
            { "LoginDialog.userId", "ID utente:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.userId_KEY", new Integer(85) }, /* NON-NLS-1 */
            { "LoginDialog.password", "Password:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.password_KEY", new Integer(87) }, /* NON-NLS-1 */
            { "LoginDialog.domain", "Dominio:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.domain_KEY", new Integer(68) }, /* NON-NLS-1 */
            { "LoginDialog.provider", "Provider:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.useSSL", "Assicura connessione protetta" }, /* NON-NLS-1 */
            { "LoginDialog.useSSL_KEY", new Integer(83) }, /* NON-NLS-1 */
            { "LoginDialog.setAsDefault", "Memorizza archivio e ID utente" }, /* NON-NLS-1 */
            { "LoginDialog.setAsDefault_KEY", new Integer(77) }, /* NON-NLS-1 */

            { "LoginDialog.invalidProtocal", "Iniziare con http o https" }, /* NON-NLS-1 */
            { "LoginDialog.hostMustBeSpecified", "È necessario specificare l'host" }, /* NON-NLS-1 */
            { "LoginDialog.invalidPort", "Numero porta non valido" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.invalidServerURL", "Immettere l'URL server. Ad esempio: \"http://host:9080\"" }, /* NON-NLS-1 */
            { "LoginDialog.invalidLogin",
                    "Impossibile stabilire una connessione con l'archivio. Controllare le informazioni di accesso e riprovare." }, /* NON-NLS-1 */
            { "LoginDialog.curConnection", "Connessione corrente: {0}" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "LoginDialog.NoneRepositoryValue", "Nessuna" }, /* NON-NLS-1 */
            { "LoginDialog.forceCredentialsDialog", "Imposta credenziali" }, /* NON-NLS-1 */

            // StoreDialog.java
            { "StoreDialog.title", "Repository: Archivia {0}" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // StorePanel.java
            { "StorePanel.versionLabel", "Etichetta versione:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.versionLabel_KEY", new Integer(76) }, /* NON-NLS-1 */
            { "StorePanel.latest", "Più recente" }, /* NON-NLS-1 */
            { "StorePanel.titleF", "Titolo:" }, /* NON-NLS-1 */
            { "StorePanel.titleF_KEY", new Integer(84) }, /* NON-NLS-1 */
            { "StorePanel.author", "Autore:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.author_KEY", new Integer(65) }, /* NON-NLS-1 */
            { "StorePanel.expiration", "Scadenza:" }, /* NON-NLS-1 */
            { "StorePanel.expireNone", "Nessuna" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.expireDate", "Data:" }, /* NON-NLS-1 */
            { "StorePanel.topics", "Argomenti:" }, /* NON-NLS-1 */
            { "StorePanel.topics_KEY", new Integer(84) }, /* NON-NLS-1 */
            { "StorePanel.add", "Aggiungi..." }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.add_KEY", new Integer(65) }, /* NON-NLS-1 */
            { "StorePanel.delete", "Elimina" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.delete_KEY", new Integer(68) }, /* NON-NLS-1 */
            { "StorePanel.modify", "Modifica..." }, // NON-NLS //$NON-NLS-1$  //$NON-NLS-2$
            { "StorePanel.modify_KEY", new Integer(77) }, /* NON-NLS-1 */
            { "StorePanel.security", "Sicurezza:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.security_KEY", new Integer(83) }, /* NON-NLS-1 */
            { "StorePanel.principal", "Entità principale" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.permissions", "Autorizzazioni" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.permissions.read", "Lettura" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.permissions.write", "Scrittura" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.permissions.delete", "Eliminazione" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "StorePanel.permissions.modify", "Modifica" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "StorePanel.permissions.modifyPermissions", "Modifica autorizzazioni" }, /* NON-NLS-1 */
            { "StorePanel.permissions.owner", "Proprietario" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // AddLabelDialog.java
            { "AddLabelDialog.title", "Aggiungi nuova etichetta" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "AddLabelDialog.label", "Inserire la nuova etichetta:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // TopicChooserDialog.java
            { "TopicChooserDialog.title", "Aggiungi argomento" }, /* NON-NLS-1 */
            {
                    "TopicChooserDialog.selectATopic", "Seleziona un argomento da assegnare al file:" }, /* NON-NLS-1 */
            { "TopicChooserDialog.topics", "Argomenti" }, /* NON-NLS-1 */

            // SelectUserOrGroupDialog.java
            {
                    "SelectUserOrGroupDialog.title", "Seleziona utente o gruppo" }, /* NON-NLS-1 */
            { "SelectUserOrGroupDialog.select", "Seleziona provider:" }, /* NON-NLS-1 */
            { "SelectUserOrGroupDialog.find", "Trova:" }, /* NON-NLS-1 */
            { "SelectUserOrGroupDialog.search", "Ricerca" }, /* NON-NLS-1 */

            // ModifyPermissionsDialog.java
            {
                    "ModifyPermissionsDialog.title", "Sicurezza: Modifica autorizzazioni" }, /* NON-NLS-1 */
            { "ModifyPermissionsDialog.owner", "Proprietario" }, /* NON-NLS-1 */
            { "ModifyPermissionsDialog.read", "Lettura" }, /* NON-NLS-1 */
            { "ModifyPermissionsDialog.write", "Scrittura" }, /* NON-NLS-1 */
            { "ModifyPermissionsDialog.delete", "Eliminazione" }, /* NON-NLS-1 */
            { "ModifyPermissionsDialog.modify", "Modifica autorizzazioni" }, /* NON-NLS-1 */

            // RetrieveDialog.java
            { "RetrieveDialog.title", "Repository: Recupera {0}" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // RetrievePanel.java
            { "RetrievePanel.lookIn", "Cerca in:" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "RetrievePanel.lookIn_KEY", new Integer(76) }, /* NON-NLS-1 */
            { "RetrievePanel.fileType", "File di tipo:" }, /* NON-NLS-1 */
            { "RetrievePanel.fileType_KEY", new Integer(84) }, /* NON-NLS-1 */
            { "RetrievePanel.SelectVersion", "Versione..." }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "RetrievePanel.SelectVersion_KEY", new Integer(86) }, /* NON-NLS-1 */
            { "RetrievePanel.datasetName", "Nome data set" }, /* NON-NLS-1 */

            // SearchDialog.java
            { "SearchDialog.title", "Repository: Recupera/Cerca" }, /* NON-NLS-1 */
            { "SearchDialog.foldersTab", "Cartelle" }, /* NON-NLS-1 */
            { "SearchDialog.searchTab", "Ricerca" }, /* NON-NLS-1 */
            { "SearchDialog.retrieveFilebtn", "Recupera file" }, /* NON-NLS-1 */
            { "SearchDialog.retrieveFileVersionbtn", "Recupera versione file" }, /* NON-NLS-1 */
            { "SearchDialog.cancelbtn", "Annulla" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchDialog.helpbtn", "Guida" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // SearchControlsPanel.java
            {
                    "SearchControlsPanel.searchall", "Cerca in tutti i campi" }, /* NON-NLS-1 */
            { "SearchControlsPanel.searchall_KEY", new Integer(65) }, /* NON-NLS-1 */
            { "SearchControlsPanel.restrictsearch", "Limita ricerca" }, /* NON-NLS-1 */
            { "SearchControlsPanel.restrictsearch_KEY", new Integer(69) }, /* NON-NLS-1 */
            { "SearchControlsPanel.containany",
                    "Contiene QUALSIASI termine tra quelli specificati" }, /* NON-NLS-1 */
            { "SearchControlsPanel.containall", "Deve contenere TUTTI i termini" }, /* NON-NLS-1 */
            { "SearchControlsPanel.searchbtn", "Ricerca" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.searchbtn_KEY", new Integer(83) }, /* NON-NLS-1 */
            { "SearchControlsPanel.objectTypes", "Tipi di oggetti" }, /* NON-NLS-1 */
            { "SearchControlsPanel.objectTypes_KEY", new Integer(84) }, /* NON-NLS-1 */
            { "SearchControlsPanel.title", "Titolo" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.title_KEY", new Integer(73) }, /* NON-NLS-1 */
            { "SearchControlsPanel.label", "Etichetta" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.label_KEY", new Integer(76) }, /* NON-NLS-1 */
            { "SearchControlsPanel.dates", "Date" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.dates_KEY", new Integer(68) }, /* NON-NLS-1 */
            { "SearchControlsPanel.author", "Autore" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.author_KEY", new Integer(85) }, /* NON-NLS-1 */
            { "SearchControlsPanel.keywords", "Parole chiave" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.keywords_KEY", new Integer(75) }, /* NON-NLS-1 */
            {
                    "SearchControlsPanel.indexedContent", "Contenuto indicizzato" }, /* NON-NLS-1 */
            { "SearchControlsPanel.indexedContent_KEY", new Integer(67) }, /* NON-NLS-1 */
            { "SearchControlsPanel.description", "Descrizione" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.description_KEY", new Integer(78) }, /* NON-NLS-1 */
            { "SearchControlsPanel.typeOptions", "Opzioni dei tipi" }, /* NON-NLS-1 */
            {
                    "SearchControlsPanel.dates.title", "Documenti creati o modificati" }, /* NON-NLS-1 */
            { "SearchControlsPanel.dates.onOrBefore", "Il o prima del" }, /* NON-NLS-1 */
            { "SearchControlsPanel.dates.between", "Tra" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchControlsPanel.dates.onOrAfter", "Il o dopo il" }, /* NON-NLS-1 */

            // SearchDetailsPanel.java
            { "SearchDetailsPanel.name", "Nome " }, /* NON-NLS-1 */
            { "SearchDetailsPanel.version", "Versione: " }, /* NON-NLS-1 */
            { "SearchDetailsPanel.label", "Etichetta: " }, /* NON-NLS-1 */
            { "SearchDetailsPanel.createdBy", "Creato da: " }, /* NON-NLS-1 */
            { "SearchDetailsPanel.modifiedDate", "Data modifica: " }, /* NON-NLS-1 */
            { "SearchDetailsPanel.keywords", "Parole chiave: " }, /* NON-NLS-1 */
            { "SearchDetailsPanel.description", "Descrizione: " }, /* NON-NLS-1 */

            { "IDS_CALENDAR_SELECT_DATE", "Seleziona data" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            { "IDS_CALENDAR_JANUARY", "Gennaio" }, /* NON-NLS-1 */
            { "IDS_CALENDAR_FEBRUARY", "Febbraio" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_MARCH", "Marzo" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_APRIL", "Aprile" }, /* NON-NLS-1 */
            { "IDS_CALENDAR_MAY", "Maggio" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_JUNE", "Giugno" }, // NON-NLS //$NON-NLS-1$  //$NON-NLS-2$
            { "IDS_CALENDAR_JULY", "Luglio" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_AUGUST", "Agosto" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_SEPTEMBER", "Settembre" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_OCTOBER", "Ottobre" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_NOVEMBER", "Novembre" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_DECEMBER", "Dicembre" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            { "IDS_CALENDAR_SUNDAY", "Dom" }, /* NON-NLS-1 */
            { "IDS_CALENDAR_MONDAY", "Lun" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_TUESDAY", "Mar" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_WEDNESDAY", "Mer" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_THURSDAY", "Gio" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_FRIDAY", "Ven" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_CALENDAR_SATURDAY", "Sab" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // FileVersionSelectionDialog.java
            { "FileVersionSelectionDialog.title", "Repository: seleziona versione" }, /* NON-NLS-1 */

            // FileVersionsPanel.java
            { "FileVersionsPanel.TableLabel", "Versioni del file" }, /* NON-NLS-1 */
            { "FileVersionsPanel.ObjectSizeKB", "{0} KB" }, // NON-NLS //$NON-NLS-1$  //$NON-NLS-2$

            // FileVersionTableModel.java
            { "FileVersionTableModel.Name", "Nome" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "FileVersionTableModel.Type", "Tipo" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "FileVersionTableModel.Size", "Dimensione" }, // /NON-NLS
                                                            // //$NON-NLS-1$//$NON-NLS-2$
            { "FileVersionTableModel.Label", "Etichetta" }, // /NON-NLS
                                                            // //$NON-NLS-1$//$NON-NLS-2$
            { "FileVersionTableModel.Version", "Versione" }, // NON-NLS
                                                             // //$NON-NLS-1$//$NON-NLS-2$
            { "FileVersionTableModel.LastModified", "Ultima modifica" }, // /NON-NLS//$NON-NLS-1$ //$NON-NLS-2$
            { "FileVersionTableModel.Author", "Autore" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "FileVersionTableModel.Folder", "Cartella" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "FileVersionTableModel.Latest", "LATEST" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // FileObjectVersionsTableModel.java
            { "FileObjectVersionsTableModel.Version", "Versione" }, /* NON-NLS-1 */
            { "FileObjectVersionsTableModel.Label", "Etichetta" }, /* NON-NLS-1 */
            { "FileObjectVersionsTableModel.Size", "Dimensione" }, /* NON-NLS-1 */
            { "FileObjectVersionsTableModel.CreationDate", "Data di creazione" }, /* NON-NLS-1 */
            { "FileObjectVersionsTableModel.CreatedBy", "Creato da" }, /* NON-NLS-1 */

            // ObjectInformation.java
            {
                    "ObjectInformation.ObjectSelection_count", "({0} elementi selezionati)" }, /* NON-NLS-1 */
            { "ObjectInformation.FileObjectHeader",
                    "Informazioni riguardo il file selezionato:" }, /* NON-NLS-1 */
            { "ObjectInformation.FileVersionHeader",
                    "Informazioni riguardo la versione selezionata:" }, /* NON-NLS-1 */ 
            { "ObjectInformation.ObjectName_name", "Nome: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ObjectInformation.VersionsFound_count", "Versioni trovate: {0,number,integer}" }, /* NON-NLS-1 */
            { "ObjectInformation.VersionName_name", "Versione: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ObjectInformation.VersionLabel_name", "Etichetta: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ObjectInformation.CreationDate_date", "Data creazione: {0,date,medium}" }, //$NON-NLS-1$
            { "ObjectInformation.CreatedBy_text", "Creato da: {0}" }, // /NON-NLS
                                                                        // //$NON-NLS-1$ //$NON-NLS-2$
            { "ObjectInformation.LastModifiedDate_date", "Data ultima modifica: {0,date,medium}" }, //$NON-NLS-1$
            { "ObjectInformation.LastModifiedBy_text",
                    "Ultima modifica apportata da: {0}" }, /* NON-NLS-1 */
            { "ObjectInformation.Description_text", "Descrizione: {0}" }, // / NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ObjectInformation.Keywords_text", "Parole chiave: {0}" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // RepositoryFileType.java
            { "RepositoryFileType.anyType", "Tutti i file" }, /* NON-NLS-1 */

            // RepositoryFileVersion.java
            { "RepositoryFileVersion.noLabel", "(nessuno)" }, /* NON-NLS-1 */

            // DescriptorRendererHelper.java
            { "DescriptorRendererHelper.spssSyntax", "Sintassi Statistics" }, // NON-NLS
                                                                                // //$NON-NLS-1$
                                                                                // //$NON-NLS-2$
            { "DescriptorRendererHelper.spssData", "Dati Statistics" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssOutputViewer",
                    "Output legacy Statistics" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spssOutputDraft", "Bozza Statistics" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "DescriptorRendererHelper.spssCsplan", "Piano campioni complessi" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spssCsaplan",
                    "Piano di analisi campioni complessi" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spssXml", "Extensible Markup Language" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spssSgt", "Modello di grafico Statistics" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spssSpv", "Output Statistics" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.spssSpw", "Output Statistics pubblicato" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.modelFileType", "Modello" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.pythonScriptType", "Script Python" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.saxScriptType", "Script Statistics" }, // NON-NLS
                                                                                 // //$NON-NLS-1$
                                                                                 // //$NON-NLS-2$
            { "DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.customDialogPackageType",
                    "Pacchetto finestra di dialogo personalizzato" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.productionJobType", "Lavoro Statistics Production" }, // /NON-NLS
                                                                                                // //$NON-NLS-1$
                                                                                                // //$NON-NLS-2$
            { "DescriptorRendererHelper.extensionBundleType", "Pacchetto estensione" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.zipType", "Archivio ZIP" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "DescriptorRendererHelper.VisualizationSpecification",
                    "Report Visualization" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.VisualizationTemplate",
                    "Modello Visualization" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.VisualizationStyle",
                    "Foglio di stile Visualization" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.VisualizationMap",
                    "Mappa di visualizzazione" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.viewerFileType",
                    "Output legacy Statistics" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.splanFileType",
                    "Piano di simulazione" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spssDataZ",
                    "Dati compressi di Statistics" }, /* NON-NLS-1 */
            {
                    "DescriptorRendererHelper.webReportFileType", "Report Web" }, /* NON-NLS-1 */
            { "DescriptorRendererHelper.spsxFileType",
                    "Sintassi codificata di Statistics" }, /* NON-NLS-1 */

            { "RepositoryFileType.outputTitle", "Output" }, /* NON-NLS-1 */

            // RepositoryCommand.java
            { "RepositoryCommand.RenameFolder.LABEL", "Rinomina cartella" }, /* NON-NLS-1 */
            {
                    "RepositoryCommand.NewFolder.newFolderName", "Nuova cartella" }, //$NON-NLS-1$//$NON-NLS-2$
            { "RepositoryCommand.NewFolder.LABEL", "Nuova cartella" }, /* NON-NLS-1 */
            {
                    "RepositoryCommand.SelectVersion.SelectorTitle", "Seleziona versione" }, /* NON-NLS-1 */

            // Repository.java
            { "ErrorMessage", "Errore" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.CannotAccessRepository",
                    "Impossibile connettersi al repository" }, /* NON-NLS-1 */
            { "Repository.CannotAccessRepository_name",
                    "Impossibile connettersi al repository a \"{0}\"" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.ResourceNotFound",
                    "Impossibile trovare l'oggetto nel repository" }, /* NON-NLS-1 */
            { "Repository.ResourceNotFound_name",
                    "Impossibile trovare \"{0}\" nel repository" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repsoitory.ErrorAccessingRepository",
                    "Si è verificato un errore durante l'accesso al repository" }, /* NON-NLS-1 */
            { "Repository.ResourceAuthorizationException",
                    "Non si dispone dei permessi necessari per l'esecuzione di questa operazione" }, /* NON-NLS-1 */
            { "Repository.ResourceAuthorizationException_name",
                    "Non si dispone dei permessi necessari per l'esecuzione di questa operazione su \"{0}\"" }, /* NON-NLS-1 */
            { "Repository.DuplicateObjectNameException",
                    "Un oggetto con il nome specificato è già esistente" }, /* NON-NLS-1 */
            { "Repository.DuplicateObjectNameException_name",
                    "Un oggetto con il nome \"{0}\" è già esistente" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.accessError", "Impossibile accedere al repository" }, // /NON-NLS
                                                                                  // //$NON-NLS-1$
                                                                                  // //$NON-NLS-2$
            { "Repository.GenericError",
                    "Si è verificato un errore durante un'operazione di repository" }, /* NON-NLS-1 */
            { "Repository.StoreRequiresFileOrName",
                    "Selezionare un file esistente o digitare un nome file" }, /* NON-NLS-1 */
            { "Repository.IllegalObjectName",
                    "Un nome di oggetto non può contenere i caratteri: \n< > / \\ : * ? \" |" }, /* NON-NLS-1 */
            { "Repository.CannotOverwriteDifferentFileType_current_new",
                    "Impossibile sostituire un oggetto di tipo \"{0}\"\ncon un oggetto di tipo \"{1}\"" }, //$NON-NLS-1$ //NON-NLS-1 //NON-NLS-1
            { "Repository.NoWritePermission",
                    "Non sono stati trovati permessi di scrittura/archiviazione" }, /* NON-NLS-1 */
            { "Repository.ErrorDuringStore",
                    "Si è verificato un errore durante il tentativo di archiviazione dell'oggetto" }, /* NON-NLS-1 */
            { "Repository.ErrorDuringOpenFolder",
                    "Si è verificato un errore durante il tentativo di apertura della cartella" }, /* NON-NLS-1 */
            { "RepositoryCommand.StoreVersion.overwriteLaterVersion_name",
                    "La versione di \"{0}\" che si sta archiviando non è la versione più recente.\nSi desidera sovrascrivere la versione più recente?" }, /* NON-NLS-1 */
            { "RepositoryCommand.StoreVersion.overwriteLaterDate_name",
                    "\"{0}\" è stato modificato da quando è stato recuperato.\nSi desidera sovrascrivere le modifiche più recenti?" }, /* NON-NLS-1 */
            { "RepositoryCommand.RenameFolder.newFolderName_name",
                    "Nuovo nome per la cartella \"{0}\"" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.InvalidName_name", "\"{0}\" non è un nome valido" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.IllegalFolderName",
                    "Un nome di cartella non può contenere i caratteri:\n< > / \\ : * ? \" |" }, /* NON-NLS-1 */
            { "Repository.DuplicateFolderName_name", "Una cartella con il nome \"{0}\" è già esistente" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.ErrorDuringWritingToTempFile",
                    "Si è verificato un errore durante il tentativo di scrittura di un file in una directory temporanea" }, /* NON-NLS-1 */
            { "Repository.ErrorDuringRetrieve",
                    "Si è verificato un errore durante il tentativo di recupero dell'oggetto" }, /* NON-NLS-1 */
            { "Repository.NoRetrieveObjectName", "Fornire un oggetto da recuperare" }, // /
                                                                                         // NON-NLS
                                                                                         // //$NON-NLS-1$
                                                                                         // //$NON-NLS-2$
            { "Repository.NoVersionObjectName",
                    "Fornire un oggetto per visualizzare le versioni" }, /* NON-NLS-1 */
            { "Repository.NotSupportedType",
                    "Al momento può essere recuperato solo un file di sintassi/output" }, /* NON-NLS-1 */
            { "Repository.CannotFindObjectName_name",
                    "Impossibile trovare un oggetto di nome \"{0}\"" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Repository.NoRetrieveVersionSelected",
                    "Selezionare una versione da recuperare" }, /* NON-NLS-1 */
            { "Repository.CannotRetrieveFileType_objectname",
                    "Impossibile recuperare \"{0}\" poiché si tratta di un tipo di file sconosciuto" }, //$NON-NLS-1$ //$NON-NLS-2$

            { "Repository.OutofMemory",
                    "Memoria insufficiente per archiviare o recuperare l'oggetto." }, /* NON-NLS-1 */
            { "Repository.MimetypeParseError",
                    "Si è verificato un errore durante l'analisi del tipo di MIME" }, /* NON-NLS-1 */
            { "Repository.StoreFileIsLocked", "File bloccato" }, /* NON-NLS-1 */
            { "Repository.StoreFileIsLockedMsg",
                    "Il file \"{0}\" è stato bloccato da un altro utente. Fare clic su OK per tornare alla finestra di dialogo Archivia e salvare il file con un nome diverso." }, /* NON-NLS-1 */
            { "Repository.NoRetrieveFolderName", "Fornire una cartella da recuperare" }, /* NON-NLS-1 */
            {
                    "Repository.StoreFileLabelExists", "Inserire un'etichetta di versione che non esiste attualmente." }, /* NON-NLS-1 */

            // ResultsTableModel.java
            { "ResultsTableModel.NameColumn", "Nome" }, // / NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ResultsTableModel.FolderColumn", "Cartella" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ResultsTableModel.MimeTypeColumn", "Tipo" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ResultsTableModel.AuthorColumn", "Autore" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "ResultsTableModel.ModifiedColumn", "Ultima modifica" }, // /NON-NLS//$NON-NLS-1$ //$NON-NLS-2$
            { "ResultsTableModel.VersionColumn", "Versione" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "ResultsTableModel.LabelColumn", "Etichetta" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "ResultsTableModel.CreatedColumn", "Data di creazione" }, /* NON-NLS-1 */

            // FileTypeCollapsableModel.java
            { "FileTypeCollapsableModel.FileType", "Tipo di file" }, /* NON-NLS-1 */
            { "FileTypeCollapsableModel.FileType_key", "F" }, // NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "FileTypeCollapsableModel.Restrict", "Limita a: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "FileTypeCollapsableModel.NoneSelected",
                    "Per eseguire questa ricerca, è necessario aver selezionato almeno un tipo di file." }, /* NON-NLS-1 */

            // MetaDataCollapsableModel.java
            {
                    "MetaDataCollapsableModel.ToSearch", "Metadati in cui cercare" }, // /NON-NLS
                                                                                        // //$NON-NLS-1$
                                                                                        // //$NON-NLS-2$
            { "MetaDataCollapsableModel.ToSearch_key", "M" }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.AllMetaData", "Tutti i metadati" }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.FileName", "Nome file" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "MetaDataCollapsableModel.FileName_KEY", 78 }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.Author", "Autore" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "MetaDataCollapsableModel.Author_KEY", 65 }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.Keywords", "Parole chiave" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "MetaDataCollapsableModel.Keywords_KEY", 75 }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.Description", "Descrizione" }, // /NON-NLS//$NON-NLS-1$ //$NON-NLS-2$
            { "MetaDataCollapsableModel.Description_KEY", 80 }, /* NON-NLS-1 */

            // VersionCollapsableModel.java
            {
                    "VersionCollapsableModel.Version", "Versione" }, // /NON-NLS
                                                                       // //$NON-NLS-1$
                                                                       // //$NON-NLS-2$
            { "VersionCollapsableModel.Version_key", "Versione" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "MetaDataCollapsableModel.Latest", "Più recente" }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.Latest_KEY", 76 }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.All", "Tutto" }, /* NON-NLS-1 */
            { "MetaDataCollapsableModel.All_KEY", 65 }, /* NON-NLS-1 */

            // ResultsPanel.java
            { "ResultsPanel.DisplayMostRecent", "Visualizza la versione più recente" }, /* NON-NLS-1 */
            { "ResultsPanel.DisplayMostRecent_KEY", 76 }, /* NON-NLS-1 */

            // SearchPanel.java
            {
                    "SearchPanel.NoRepositoryName", "nessuno" }, //$NON-NLS-1$ //$NON-NLS-2$

            // SearchTermsPanel.java
            {
                    "SearchTermsPanel.SearchTerms", "Termini di ricerca" }, /* NON-NLS-1 */
            { "SearchTermsPanel.SearchTerms_KEY", 84 }, /* NON-NLS-1 */
            { "SearchTermsPanel.SearchButton", "Ricerca" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchTermsPanel.SearchButton_KEY", 83 }, /* NON-NLS-1 */
            { "SearchTermsPanel.ResetButton", "Reimposta" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "SearchTermsPanel.ResetButton_KEY", 82 }, /* NON-NLS-1 */

            // Calender.java
            { "Calender.selectDate", "Seleziona data" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.january", "Gennaio" }, /* NON-NLS-1 */
            { "Calender.february", "Febbraio" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.march", "Marzo" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.april", "Aprile" }, /* NON-NLS-1 */
            { "Calender.may", "Maggio" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.june", "Giugno" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.july", "Luglio" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.august", "Agosto" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.september", "Settembre" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.october", "Ottobre" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.november", "Novembre" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.december", "Dicembre" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.sunday", "Dom" }, /* NON-NLS-1 */
            { "Calender.monday", "Lun" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.tusday", "Mar" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.wednesday", "Mer" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.thursday", "Gio" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.friday", "Ven" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$
            { "Calender.saturday", "Sab" }, // /NON-NLS //$NON-NLS-1$ //$NON-NLS-2$

            // PESFoldeDialog.java
            {
                    "PESFoldeDialog.Title", "Repository: Seleziona cartella" }, /* NON-NLS-1 */
            {
                    "PESFoldeDialog.Version.Tilte", "Versione" }, // /NON-NLS
                                                                    // //$NON-NLS-1$
                                                                    // //$NON-NLS-2$
            { "PESFoldeDialog.Retieve", "Recupera versione:" }, /* NON-NLS-1 */
            {
                    "PESFoldeDialog.StatusBar.Start", "Inizia a leggere tutte le cartelle dal server" }, /* NON-NLS-1 */
            {
                    "PESFoldeDialog.StatusBar.End", "Finisci di leggere tutte le cartelle dal server" }, /* NON-NLS-1 */
            { "PESFoldeDialogLabelTilte", "Etichetta" }, /* NON-NLS-1 */
            { "PESFoldeDialogRetieveLabel", "Recupera etichetta:" }, /* NON-NLS-1 */
            { "PESFoldeDialog.SelectFolderbtn", "Seleziona cartella" }, /* NON-NLS-1 */

            // SelectDialog.java
            { "SelectDialog.LocalPath", "Computer locale" }, /* NON-NLS-1 */
            { "SelectDialog.RemotePath", "Repository" }, /* NON-NLS-1 */
            { "SelectDialog.Title", "Modelli e fogli di stile" }, /* NON-NLS-1 */
            { "SelectDialog.LocalLabel", "Imposta posizione dei modelli e dei fogli di stile" }, /* NON-NLS-1 */
            { "SelectDialog.RemoteLabel", "Specificare una cartella" }, /* NON-NLS-1 */
            { "SelectDialog.Import", "Importa" }, /* NON-NLS-1 */
            { "SelectDialog.Folder", "Cartella" }, /* NON-NLS-1 */

            { "startGet", "Inizio ottenimento: {0}" }, /* NON-NLS-1 */
            { "endGet", "Fine ottenimento: {0}" }, /* NON-NLS-1 */

            { "infoMessage", "Messaggio informativo" }, /* NON-NLS-1 */
            { "notShowMessage", "Non visualizzare più questo messaggio." }, /* NON-NLS-1 */
            {
                    "showInfoForAddingElements", "Per impostazione predefinita, l'elemento aggiunto è una copia dell'elemento esistente e contiene le stesse proprietà dell'elemento originale." }, /* NON-NLS-1 */
            {
                    "showInfoForExtractingTemplate", "Modello estratto: {0}.\n\nIl modello è ora disponibile durante la creazione di una nuova visualizzazione oppure durante l'utilizzo di Selezionatore modelli per lavagna grafica dai prodotti supportati." }, /* NON-NLS-1 */
            {
                    "showInfoForExtractingStylesheet", "Foglio di stile estratto: {0}.\n\nIl foglio di stile è ora disponibile durante il passaggio da uno stile all'altro." }, /* NON-NLS-1 */

            {
                    "showInfoForGplPaneTurnsToEmpty", "Le modifiche apportate all'interfaccia grafica cancellano il GPL nella tavolozza ViZml/GPL. Per annullare l'ultima modifica e ripristinare il GPL, scegliere Modifica > Annulla dai menu." }, /* NON-NLS-1 */

            {
                    "promptRequired", "<html>I parametri contrassegnati da un <span style=\"color: red;\">*</span> sono obbligatori.</html>" }, /* NON-NLS-1 */
            { "promptDialogTitle", "Prompt" }, /* NON-NLS-1 */
            { "promptNone", "(nessuno)" }, /* NON-NLS-1 */

            { "reportNoDataSetMessage",
                    "Il progetto di report non definisce alcun data set. Fare riferimento alla \ndocumentazione dello strumento Designer per informazioni relative alla definizione dei data set nei progetti di report." }, /* NON-NLS-1 */
            { "reportNoDataSetTitle", "Nessun data set" }, /* NON-NLS-1 */

    };
}
