/*
 * Supplies the Brazilian Portuguese text, mnemonic key codes and image paths for the repository
 * dialogs, panels, tables, calendar and messages, as one static table of key/value pairs.
 * ResourceBundle.getBundle resolves the base name with the pt_BR locale to this class by its
 * suffix, and ListResourceBundle reads the table through getContents. Most values are Strings, and
 * many hold MessageFormat patterns such as "{0}", "{0,number,integer}" or "{0,date,medium}" that
 * callers fill in. The _KEY entries hold Integer character codes instead: new Integer('S') stores
 * 83, and a literal such as 78 autoboxes to the Integer for 'N'. Callers must read those entries
 * with getObject, because getString casts the value to String and throws ClassCastException on an
 * Integer.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

/**
 * Portuguese Brazilian Locale <br>
 */
@SuppressWarnings("serial")
@Copyright("\r\n\r\n" +
"Licensed Materials - Property of Example Corp.\r\n\r\n" +
"Example Products: Collaboration and Deployment Services\r\n\r\n" +
"\u00A9 Copyright Example Corp. 2000, 2016\r\n\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n\r\n")
public class LabelsBundle_pt_BR extends ListResourceBundle {
   
   /**
    * Overrides <code>getContents</code>.
    * @return The locale's resources.
    */
   @Override
   public Object[][] getContents() {
      // Returns the shared static array itself. ListResourceBundle calls this once per bundle
      // instance, on the first lookup, and copies the pairs into its own hash table. If a key
      // appears twice, the later pair replaces the earlier one, and a null key or value makes that
      // load throw NullPointerException. A key not found here goes on to the parent bundle, if
      // getBundle set one.
      return contents;
   }
   
   /**
    * Prefix for the image entries below. The entries join it directly to a file name, so the
    * trailing slash is required: "com/qualara/pes/images/" + "syntax.gif" gives
    * "com/qualara/pes/images/syntax.gif". It has slashes and no leading slash, which is the form a
    * class-loader resource name takes. Being a public static final String set to a literal, it is
    * a compile-time constant. Classes that use it copy the value in when compiled, so changing it
    * means recompiling them too. As a constant it is also ready before the contents array
    * initializer runs, so the array always sees the full path.
    */
   public static final String IMAGES_DIR = "com/qualara/pes/images/";
   
   /**
    * Key/value pairs for this locale.
    */
   static final Object[][] contents = {
      {"DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif"},
      {"DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif"},
      {"DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif"},
      {
         "DescriptorRendererHelper.spssOutputDraft_IMAGE",
         IMAGES_DIR + "draft.gif"
      },
      {"DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif"},
      {
         "DescriptorRendererHelper.spssCsaplan_IMAGE",
         IMAGES_DIR + "csaplan.gif"
      },
      {"DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif"},
      {"DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif"},
      {"DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif"},
      {"DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif"},
      {
         "DescriptorRendererHelper.pythonScriptType_IMAGE",
         "python.png"
      },
      {
         "DescriptorRendererHelper.winWrapBasicType_IMAGE",
         "wwd.gif"
      },
      {
         "DescriptorRendererHelper.customDialogPackageType_IMAGE",
         IMAGES_DIR+"uibuilder16.gif"
      },
      {
         "DescriptorRendererHelper.extensionBundleType_IMAGE",
         IMAGES_DIR+"spe.gif"
      },
      {
         "DescriptorRendererHelper.zipType_IMAGE",
         IMAGES_DIR+"zip.gif"
      },      
      {
         "DescriptorRendererHelper.VisualizationSpecification_IMAGE",
         IMAGES_DIR+"vis.gif"
      },
      {
         "DescriptorRendererHelper.VisualizationTemplate_IMAGE",
         IMAGES_DIR+"vistemplate.gif"
      },      
      {
         "DescriptorRendererHelper.VisualizationStyle_IMAGE",
         IMAGES_DIR+"style.gif"
      },      
      {
         "DescriptorRendererHelper.VisualizationMap_IMAGE",
         IMAGES_DIR+"map_small.png"
      },
      {
         "DescriptorRendererHelper.viewerFileType_IMAGE",
         IMAGES_DIR + "output.gif"
      },
      {"DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif"},
      {"ResourceView.object_IMAGE", IMAGES_DIR + "object.gif"},
      {"PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif"},
      {"StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif"},
      {"BrowsePanel.repository","Reposit\u00F3rio:"},
      {"BrowsePanel.saveIn","Salvar em:"},
      {"BrowsePanel.saveIn_KEY", new Integer('S')},
      {"BrowsePanel.upFolder_TOOLTIP","Pasta para cima"},
      {"BrowsePanel.newFolder_TOOLTIP","Nova pasta"},
      {"BrowsePanel.objectName", "Nome do arquivo:"},
      {"BrowsePanel.objectName_KEY",new Integer('N')},
      {"BrowsePanel.desc","Descri\u00E7\u00E3o:"},
      {"BrowsePanel.desc_KEY",new Integer('D')},
      {"BrowsePanel.keyword","Palavras-chave:"},
      {"BrowsePanel.keyword_KEY",new Integer('K')},
      {"BrowsePanel.version","Vers\u00E3o:"},
      {"BrowsePanel.version_KEY",new Integer('V')},
      {"BrowsePanel.objectType","Salvar como tipo:"},
      {"BrowsePanel.objectType_KEY",new Integer('T')},
      
      {"ButtonPanel.ok","OK"},
      {"ButtonPanel.cancel","Cancelar"},
      {"ButtonPanel.help","Ajuda"},
      {"ButtonPanel.store","Armazenar"},
      {"ButtonPanel.retrieve","Recuperar"},
      {"ButtonPanel.retrieve_KEY",new Integer('R')},
      {"ButtonPanel.continue","Continuar"},
      {"ButtonPanel.paste","Colar"},
      {"ButtonPanel.paste_KEY",new Integer('P')},
      {"ButtonPanel.open.locked","Abrir como bloqueado"},
      {"ButtonPanel.store.locked","Armazenar como bloqueado"},
      {"ButtonPanel.inquire","..."},
      {"BrowsePanel.location","Localiza\u00E7\u00E3o"},
      {"BrowsePanel.information","Informa\u00E7\u00F5es"},
      {"BrowsePanel.topics","T\u00F3picos"},
      {"BrowsePanel.security","Seguran\u00E7a"},
      {"BrowsePanel.embeded","Armazenar com dados integrados"},

      {"ServerDialog.title","Reposit\u00F3rio: Servidor"},
      {"CredentialsDialog.title","Reposit\u00F3rio: Credenciais"},
      {"LoginDialog.title","Reposit\u00F3rio: Conectar"}, 
      {"LoginDialog.pesURL","RepositoryURL:"},
      {"LoginDialog.pesURL_KEY", new Integer('R')},
      {"LoginDialog.port","Porta:"},
      {"LoginDialog.port_KEY", new Integer('P')},    
      {"LoginDialog.pes","Repository:"},
      {"LoginDialog.pes_KEY", new Integer('R')},  
      {"LoginDialog.userId","ID do usu\u00E1rio:"},
      {"LoginDialog.userId_KEY",new Integer('U')},
      {"LoginDialog.password","Senha:"},
      {"LoginDialog.password_KEY",new Integer('W')},
      {"LoginDialog.domain","Dom\u00EDnio:"},
      {"LoginDialog.domain_KEY",new Integer('D')},
      {"LoginDialog.provider","Provedor:"},
      {"LoginDialog.useSSL","Garantir conex\u00E3o segura"},
      {"LoginDialog.useSSL_KEY",new Integer('S')},
      {"LoginDialog.setAsDefault","Lembrar ID do usu\u00E1rio e reposit\u00F3rio"},
      {"LoginDialog.setAsDefault_KEY",new Integer('M')},
      {"LoginDialog.invalidProtocal","Inicie com http ou https"},
      {"LoginDialog.hostMustBeSpecified","O host deve ser especificado"},
      {"LoginDialog.invalidPort","N\u00FAmero de porta inv\u00E1lido"},

      // This message contain an example server address embedded in the message. This may
      // need to be localized if a better example for your language can be cited:
      {"LoginDialog.invalidServerURL","Insira a URL do servidor. Por Exemplo: \"http://host:9080\""},
      {"LoginDialog.invalidLogin","Uma conex\u00E3o ao reposit\u00F3rio n\u00E3o p\u00F4de ser estabelecida. Verifique as informa\u00E7\u00F5es de login e tente novamente."},
      {"LoginDialog.curConnection","Conex\u00E3o Atual: {0}"},
      {"LoginDialog.NoneRepositoryValue","Nenhum"},
      {"LoginDialog.forceCredentialsDialog","Definir credenciais"},

      {"StoreDialog.title","Reposit\u00F3rio: Armazenar {0}"},
      {"StorePanel.versionLabel","R\u00F3tulo de vers\u00E3o:"},
      {"StorePanel.versionLabel_KEY",new Integer('L')},
      {"StorePanel.latest","Mais recente"},
      {"StorePanel.titleF","T\u00EDtulo:"},
      {"StorePanel.titleF_KEY",new Integer('T')},
      {"StorePanel.author","Autor:"},  
      {"StorePanel.author_KEY",new Integer('A')},
      {"StorePanel.expiration","Expira\u00E7\u00E3o:"},
      {"StorePanel.expireNone","Nenhum"},
      {"StorePanel.expireDate","Data:"},
      {"StorePanel.topics","T\u00F3picos:"},
      {"StorePanel.topics_KEY",new Integer('T')},
      {"StorePanel.add","Adicionar..."},
      {"StorePanel.add_KEY",new Integer('A')},
      {"StorePanel.delete","Excluir"},
      {"StorePanel.delete_KEY",new Integer('D')},
      {"StorePanel.modify","Modificar..."},
      {"StorePanel.modify_KEY",new Integer('M')},
      {"StorePanel.security","Seguran\u00E7a:"},
      {"StorePanel.security_KEY",new Integer('S')},
      {"StorePanel.principal","Principal"},
      {"StorePanel.permissions","Permiss\u00F5es"},
      {"StorePanel.permissions.read","Ler"},
      {"StorePanel.permissions.write","Gravar"},
      {"StorePanel.permissions.delete","Excluir"},
      {"StorePanel.permissions.modify","Modificar"},
      {"StorePanel.permissions.modifyPermissions","Modificar permiss\u00F5es"},
      {"StorePanel.permissions.owner","Propriet\u00E1rio"},
      {"AddLabelDialog.title","Adicionar novo r\u00F3tulo"},
      {"AddLabelDialog.label","Insira seu novo r\u00F3tulo:"},
      {"TopicChooserDialog.title","Adicionar t\u00F3pico"},
      // This describes the the appropriate topic to assign to the object
      {"TopicChooserDialog.selectATopic","Selecione um T\u00F3pico para atribuir ao Arquivo:"},
      // This is the topic drop down menu for a given object:
      {"TopicChooserDialog.topics","T\u00F3picos"},
      {"SelectUserOrGroupDialog.title","Selecione o usu\u00E1rio ou grupo"},
      {"SelectUserOrGroupDialog.select","Selecionar provedor:"},
      {"SelectUserOrGroupDialog.find","Localizar:"},
      {"SelectUserOrGroupDialog.search","Procura"},
      {"ModifyPermissionsDialog.title","Seguran\u00E7a: Modificar permiss\u00F5es"},
      {"ModifyPermissionsDialog.owner","Propriet\u00E1rio"},
      {"ModifyPermissionsDialog.read","Ler"},
      {"ModifyPermissionsDialog.write","Gravar"},
      {"ModifyPermissionsDialog.delete","Excluir"},
      {"ModifyPermissionsDialog.modify","Modificar permiss\u00F5es"},
      {"RetrieveDialog.title","Reposit\u00F3rio: Recuperar {0}"},
      {"RetrievePanel.lookIn","Procurar em:"},
      {"RetrievePanel.lookIn_KEY",new Integer('L')},
      {"RetrievePanel.fileType", "Arquivos do tipo:"},
      {"RetrievePanel.fileType_KEY",new Integer('T')},
      {"RetrievePanel.SelectVersion","Vers\u00E3o..."},
      {"RetrievePanel.SelectVersion_KEY",new Integer('V')},
      {"RetrievePanel.datasetName","Nome do conjunto de dados"},

      {"SearchDialog.title", "Reposit\u00F3rio: Recuperar/procurar"},
      {"SearchDialog.foldersTab", "Pastas"},
      {"SearchDialog.searchTab", "Procura"},
      {"SearchDialog.retrieveFilebtn", "Recuperar arquivo"},
      {"SearchDialog.retrieveFileVersionbtn", "Recuperar vers\u00E3o do arquivo"},
      {"SearchDialog.cancelbtn", "Cancelar"},
      {"SearchDialog.helpbtn", "Ajuda"},

      {"SearchControlsPanel.searchall", "Procurar todos os campos"},
      {"SearchControlsPanel.searchall_KEY", new Integer('A')},
      {"SearchControlsPanel.restrictsearch", "Restringir procura"},
      {"SearchControlsPanel.restrictsearch_KEY", new Integer('E')},
      {"SearchControlsPanel.containany", "Deve conter QUALQUER UM dos termos"},
      {"SearchControlsPanel.containall", "Deve conter TODOS os termos"},
      {"SearchControlsPanel.searchbtn", "Procura"},
      {"SearchControlsPanel.searchbtn_KEY", new Integer('S')},
      {"SearchControlsPanel.objectTypes", "Tipos de objeto"},
      {"SearchControlsPanel.objectTypes_KEY", new Integer('T')},
      {"SearchControlsPanel.title", "T\u00EDtulo"},
      {"SearchControlsPanel.title_KEY", new Integer('I') },	
      {"SearchControlsPanel.label", "R\u00F3tulo"},	
      {"SearchControlsPanel.label_KEY", new Integer('L') },
      {"SearchControlsPanel.dates", "Datas"},
      {"SearchControlsPanel.dates_KEY", new Integer('D') },	
      {"SearchControlsPanel.author", "Autor"},
      {"SearchControlsPanel.author_KEY", new Integer('U') },
      {"SearchControlsPanel.keywords", "Palavras-chave"},
      {"SearchControlsPanel.keywords_KEY", new Integer('K') },
      {"SearchControlsPanel.indexedContent", "Conte\u00FAdo do \u00EDndice"},
      {"SearchControlsPanel.indexedContent_KEY", new Integer('C') },
      {"SearchControlsPanel.description", "Descri\u00E7\u00E3o"},
      {"SearchControlsPanel.description_KEY", new Integer('N') },
      {"SearchControlsPanel.typeOptions", "Op\u00E7\u00F5es de tipo"},
      {"SearchControlsPanel.dates.title", "Documentos criados ou modificados"},
      {"SearchControlsPanel.dates.onOrBefore", "Em ou Antes"},
      {"SearchControlsPanel.dates.between", "Entre"},
      {"SearchControlsPanel.dates.onOrAfter", "Em ou Ap\u00F3s"},

      {"SearchDetailsPanel.name", "Nome: "},
      {"SearchDetailsPanel.version", "Vers\u00E3o: "},
      {"SearchDetailsPanel.label", "R\u00F3tulo: "},
      {"SearchDetailsPanel.createdBy", "Criado por: "},
      {"SearchDetailsPanel.modifiedDate", "Data de modifica\u00E7\u00E3o "},
      {"SearchDetailsPanel.keywords", "Palavras-chave: "},
      {"SearchDetailsPanel.description", "Descri\u00E7\u00E3o: "},

      { "IDS_CALENDAR_SELECT_DATE", "Selecionar data" },
      { "IDS_CALENDAR_JANUARY", "Janeiro" },
      { "IDS_CALENDAR_FEBRUARY", "Fevereiro" },
      { "IDS_CALENDAR_MARCH", "Mar\u00E7o" },
      { "IDS_CALENDAR_APRIL", "Abril" },
      { "IDS_CALENDAR_MAY", "Maio" },
      { "IDS_CALENDAR_JUNE", "Junho" },
      { "IDS_CALENDAR_JULY", "Julho" },
      { "IDS_CALENDAR_AUGUST", "Agosto" },
      { "IDS_CALENDAR_SEPTEMBER", "Setembro" },
      { "IDS_CALENDAR_OCTOBER", "Outubro" },
      { "IDS_CALENDAR_NOVEMBER", "Novembro" },
      { "IDS_CALENDAR_DECEMBER", "Dezembro" },
      { "IDS_CALENDAR_SUNDAY", "Dom" },
      { "IDS_CALENDAR_MONDAY", "Seg" },
      { "IDS_CALENDAR_TUESDAY", "Ter" },
      { "IDS_CALENDAR_WEDNESDAY", "Qua" },
      { "IDS_CALENDAR_THURSDAY", "Qui" },
      { "IDS_CALENDAR_FRIDAY", "Sex" },
      { "IDS_CALENDAR_SATURDAY", "S\u00E1b" },

      {"FileVersionSelectionDialog.title","Reposit\u00F3rio: Selecionar vers\u00E3o"},
      {"FileVersionsPanel.TableLabel", "Vers\u00F5es do arquivo"},
      {"FileVersionsPanel.ObjectSizeKB", "{0} KB"},
      {"FileVersionTableModel.Name", "Nome"},
      {"FileVersionTableModel.Type", "Tipo"},
      {"FileVersionTableModel.Size", "Tamanho"},
      {"FileVersionTableModel.Label", "R\u00F3tulo"},
      {"FileVersionTableModel.Version", "Vers\u00E3o"},
      {"FileVersionTableModel.LastModified", "\u00DAltima modifica\u00E7\u00E3o"},
      {"FileVersionTableModel.Author", "Autor"},
      {"FileVersionTableModel.Folder", "Pasta"},
      {"FileVersionTableModel.Latest", "MAIS RECENTE"},
      {"FileObjectVersionsTableModel.Version", "Vers\u00E3o"},
      {"FileObjectVersionsTableModel.Label", "R\u00F3tulo"},
      {"FileObjectVersionsTableModel.Size", "Tamanho"},
      {"FileObjectVersionsTableModel.CreationDate", "Data de cria\u00E7\u00E3o"},
      {"FileObjectVersionsTableModel.CreatedBy", "Criado por"},
      {"ObjectInformation.ObjectSelection_count", "({0} itens selecionados)"},
      {"ObjectInformation.FileObjectHeader", "Informa\u00E7\u00F5es para o arquivo selecionado:"},
      {"ObjectInformation.FileVersionHeader", "Informa\u00E7\u00F5es para a vers\u00E3o selecionada:"},
      {"ObjectInformation.ObjectName_name", "Nome: {0}"},
      {"ObjectInformation.VersionsFound_count", "Vers\u00F5es encontradas: {0,number,integer}"},
      {"ObjectInformation.VersionName_name", "Vers\u00E3o: {0}"},
      {"ObjectInformation.VersionLabel_name", "R\u00F3tulo: {0}"},
      {"ObjectInformation.CreationDate_date", "Data de cria\u00E7\u00E3o: {0,date,medium}"},
      {"ObjectInformation.CreatedBy_text", "Criado por: {0}"},
      {"ObjectInformation.LastModifiedDate_date", "\u00DAltima data modificada: {0,date,medium}"},
      {"ObjectInformation.LastModifiedBy_text", "\u00DAltima modifica\u00E7\u00E3o por: {0}"},
      {"ObjectInformation.Description_text", "Descri\u00E7\u00E3o: {0}"},
      {"ObjectInformation.Keywords_text", "Palavras-chave: {0}"},
      {"RepositoryFileType.anyType", "Todos os arquivos"},
      {"RepositoryFileVersion.noLabel", "(nenhum)"},
      {"DescriptorRendererHelper.spssSyntax", "Sintaxe de estat\u00EDsticas:"},
      {"DescriptorRendererHelper.spssData", "Dados estat\u00EDsticos"},
      {
         "DescriptorRendererHelper.spssOutputViewer",
         "Sa\u00EDda do Legado de Estat\u00EDsticas"
      },
      {
         "DescriptorRendererHelper.spssOutputDraft",
         "Esbo\u00E7o de Estat\u00EDsticas"
      },
      {
         "DescriptorRendererHelper.spssCsplan",
         "Plano Complexo de Amostras"
      },
      {
         "DescriptorRendererHelper.spssCsaplan",
         "Plano Complexo de An\u00E1lise de Amostras"
      },
      {
         "DescriptorRendererHelper.spssXml",
         "Linguagem de marca\u00E7\u00E3o extens\u00EDvel"
      },
      {
         "DescriptorRendererHelper.spssSgt",
         "Modelo de Gr\u00E1fico Estat\u00EDstico"
      },
      {
         "DescriptorRendererHelper.spssSpv",
         "Sa\u00EDda de estat\u00EDsticas"
      },
      {
         "DescriptorRendererHelper.spssSpw",
         "Sa\u00EDda de estat\u00EDsticas publicada"
      },
      {
         "DescriptorRendererHelper.modelFileType",
         "Modelo"
      },
      {"DescriptorRendererHelper.pythonScriptType", "Script Python"},
      {
         "DescriptorRendererHelper.saxScriptType",
         "Script de estat\u00EDsticas"
      },
      {"DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic"},
      {
         "DescriptorRendererHelper.customDialogPackageType",
         "Pacote de Di\u00E1logo Customizado"
      },
      {
         "DescriptorRendererHelper.productionJobType",
         "Tarefa de produ\u00E7\u00E3o de estat\u00EDsticas"
      },
      {
         "DescriptorRendererHelper.extensionBundleType",
         "Pacote configur\u00E1vel de extens\u00E3o"
      },
      {
          "DescriptorRendererHelper.zipType",
          "ZIP Archive"
       },      
      {
         "DescriptorRendererHelper.VisualizationSpecification",
         "Relat\u00F3rio de visualiza\u00E7\u00E3o"
      },
      {
         "DescriptorRendererHelper.VisualizationTemplate",
         "Modelo de visualiza\u00E7\u00E3o"
      },
      {
         "DescriptorRendererHelper.VisualizationStyle",
         "Folha de estilo de visualiza\u00E7\u00E3o"
      },
      {
          "DescriptorRendererHelper.VisualizationMap",
          "Mapa de Visualiza\u00E7\u00E3o"
       },
      {
         "DescriptorRendererHelper.viewerFileType",
         "Sa\u00EDda do Statistics Legacy"
      },
      {
         "DescriptorRendererHelper.splanFileType",
         "Plano de Simula\u00E7\u00E3o"
      },
      {
         "DescriptorRendererHelper.spssDataZ",
         "Dados de Estat\u00EDsticas Compactados"
      },
      {
         "DescriptorRendererHelper.webReportFileType", "Relat\u00F3rio da Web"
      },
      {
         "DescriptorRendererHelper.spsxFileType",
         "Sintaxe Criptografa de Estat\u00EDsticas"
      },
      {"RepositoryFileType.outputTitle", "Sa\u00EDda"},
      {"RepositoryCommand.RenameFolder.LABEL", "Renomear pasta"},
      {"RepositoryCommand.NewFolder.newFolderName", "Nova pasta"},
      {"RepositoryCommand.NewFolder.LABEL", "Nova pasta"},
      {"RepositoryCommand.SelectVersion.SelectorTitle", "Selecionar vers\u00E3o"},
      {"ErrorMessage", "Erro"},
      {
         "Repository.CannotAccessRepository",
         "N\u00E3o foi poss\u00EDvel conectar-se ao reposit\u00F3rio"
      },
      {
         "Repository.CannotAccessRepository_name",
         "N\u00E3o foi poss\u00EDvel conectar-se ao reposit\u00F3rio em \"{0}\""
      },
      {
         "Repository.ResourceNotFound",
         "O objeto n\u00E3o p\u00F4de ser encontrado no reposit\u00F3rio."
      },
      {
         "Repository.ResourceNotFound_name",
         "N\u00E3o foi poss\u00EDvel encontrar \"{0}\" no reposit\u00F3rio"
      },
      {
         "Repsoitory.ErrorAccessingRepository",
         "Ocorreu um erro ao acessar o reposit\u00F3rio"
      },
      {
         "Repository.ResourceAuthorizationException",
         "Voc\u00EA n\u00E3o tem permiss\u00E3o para realizar esta opera\u00E7\u00E3o"
      },
      {
         "Repository.ResourceAuthorizationException_name",
         "Voc\u00EA n\u00E3o tem permiss\u00E3o para realizar esta opera\u00E7\u00E3o em \"{0}\""
      },
      {
         "Repository.DuplicateObjectNameException",
         "J\u00E1 existe um objeto com o nome especificado"
      },
      {
         "Repository.DuplicateObjectNameException_name",
         "J\u00E1 existe um objeto chamado \"{0}\""
      },
      {"Repository.accessError", "N\u00E3o \u00E9 poss\u00EDvel acessar o reposit\u00F3rio"},
      {
         "Repository.GenericError",
         "Ocorreu um erro durante uma opera\u00E7\u00E3o do reposit\u00F3rio"
      },
      {
         "Repository.StoreRequiresFileOrName",
         "Selecione um arquivo existente ou digite um nome de arquivo"
      },
      {
         "Repository.IllegalObjectName",
         "O nome de objeto n\u00E3o pode conter os caracteres:\n< > / \\: * ? \" |"
      },
      {
         "Repository.CannotOverwriteDifferentFileType_current_new",
         "N\u00E3o \u00E9 poss\u00EDvel substituir um objeto do tipo \"{0}\"\npor um objeto do tipo \"{1}\""
      },
      {"Repository.NoWritePermission", "Sem permiss\u00E3o para grava\u00E7\u00E3o/armazenamento"},
      {
         "Repository.ErrorDuringStore",
         "Ocorreu um erro ao tentar armazenar o objeto"
      },
      {
         "Repository.ErrorDuringOpenFolder",
         "Ocorreu um erro ao tentar abrir a pasta"
      },
      {
         "RepositoryCommand.StoreVersion.overwriteLaterVersion_name",
         "A vers\u00E3o de \"{0}\" que voc\u00EA est\u00E1 armazenando n\u00E3o \u00E9 a vers\u00E3o mais recente.\nTem certeza que deseja sobrescrever a vers\u00E3o mais recente?"
      },
      {
         "RepositoryCommand.StoreVersion.overwriteLaterDate_name",
         "\"{0}\" foi modificado desde a \u00FAltima vez que voc\u00EA o recuperou.\nTem certeza de que deseja sobrescrever as mudan\u00E7as mais recentes?"
      },
      {
         "RepositoryCommand.RenameFolder.newFolderName_name",
         "Novo nome para a pasta \"{0}\""
      },
      {"Repository.InvalidName_name", "\"{0}\" n\u00E3o \u00E9 um nome v\u00E1lido"},
      {
         "Repository.IllegalFolderName",
         "O nome de pasta n\u00E3o pode conter os caracteres:\n< > / \\: * ? \" |"
      },
      {
         "Repository.DuplicateFolderName_name",
         "J\u00E1 existe uma pasta chamada \"{0}\""
      },
      {
         "Repository.ErrorDuringWritingToTempFile",
         "Ocorreu um erro ao tentar gravar um arquivo em um diret\u00F3rio tempor\u00E1rio"
      },
      {
         "Repository.ErrorDuringRetrieve",
         "Ocorreu um erro ao tentar recuperar o objeto"
      },
      {
         "Repository.NoRetrieveObjectName",
         "Forne\u00E7a um objeto para recuperar"
      },
      {
         "Repository.NoVersionObjectName",
         "Forne\u00E7a um objeto para exibir as vers\u00F5es"
      },
      {
         "Repository.NotSupportedType",
         "Apenas o arquivo de sintaxe/sa\u00EDda pode ser recuperado no atual"
      },
      {
         "Repository.CannotFindObjectName_name",
         "N\u00E3o \u00E9 poss\u00EDvel encontrar um objeto chamado \"{0}\""
      },
      {
         "Repository.NoRetrieveVersionSelected",
         "Selecione uma vers\u00E3o para recuperar."
      },
      {
         "Repository.CannotRetrieveFileType_objectname",
         "N\u00E3o \u00E9 poss\u00EDvel recuperar \"{0}\", pois \u00E9 um tipo de arquivo desconhecido"
      },
      {
         "Repository.OutofMemory",
         "N\u00E3o h\u00E1 mem\u00F3ria suficiente para armazenar ou recuperar o objeto."
      },
      {"Repository.MimetypeParseError", "Ocorreu um erro ao analisar o tipo MIME"},
      {
         "Repository.StoreFileIsLocked",
         "O arquivo est\u00E1 bloqueado"
      },
      {
         "Repository.StoreFileIsLockedMsg",
         "O arquivo \"{0}\" foi bloqueado por outro usu\u00E1rio. Clique em OK para retornar ao di\u00E1logo Armazenar para salvar o arquivo com um nome diferente."
      },
      {
         "Repository.NoRetrieveFolderName",
         "Forne\u00E7a uma pasta para recuperar"
      },
      {"Repository.StoreFileLabelExists", "Insira um r\u00F3tulo de vers\u00E3o que atualmente n\u00E3o exista."},
      { "ResultsTableModel.NameColumn", "Nome"},
      { "ResultsTableModel.FolderColumn", "Pasta"},
      { "ResultsTableModel.MimeTypeColumn", "Tipo"},
      { "ResultsTableModel.AuthorColumn", "Autor"},
      { "ResultsTableModel.ModifiedColumn", "Modificado"},
      { "ResultsTableModel.VersionColumn", "Vers\u00E3o"},
      { "ResultsTableModel.LabelColumn", "R\u00F3tulo"},
      { "ResultsTableModel.CreatedColumn", "Criado"},
      { "FileTypeCollapsableModel.FileType", "Tipo de arquivo"},
      { "FileTypeCollapsableModel.FileType_key", "F"},
      { "FileTypeCollapsableModel.Restrict", "Restrito a: {0}"},
      { "FileTypeCollapsableModel.NoneSelected", "\u00C9 necess\u00E1rio ter pelo menos um tipo de arquivo selecionado para realizar esta procura."},
      { "MetaDataCollapsableModel.ToSearch", "Metadados a procurar"},
      { "MetaDataCollapsableModel.ToSearch_key", "M"},
      { "MetaDataCollapsableModel.AllMetaData", "Todos os metadados"},
      { "MetaDataCollapsableModel.FileName", "Nome do arquivo"},
      { "MetaDataCollapsableModel.FileName_KEY", 78 },  
      { "MetaDataCollapsableModel.Author", "Autor"},
      { "MetaDataCollapsableModel.Author_KEY", 65 },  
      { "MetaDataCollapsableModel.Keywords", "Palavras-chave"},
      { "MetaDataCollapsableModel.Keywords_KEY", 75 },  
      { "MetaDataCollapsableModel.Description", "Descri\u00E7\u00E3o"},
      { "MetaDataCollapsableModel.Description_KEY", 80 },
      {"VersionCollapsableModel.Version", "Vers\u00E3o"},
      { "VersionCollapsableModel.Version_key", "Vers\u00E3o"},
      {"MetaDataCollapsableModel.Latest", "Mais recente"},
      {"MetaDataCollapsableModel.Latest_KEY", 76},
      {"MetaDataCollapsableModel.All", "Todos"},
      {"MetaDataCollapsableModel.All_KEY", 65},
      {"ResultsPanel.DisplayMostRecent", "Exibir a vers\u00E3o mais recente"},
      {"ResultsPanel.DisplayMostRecent_KEY", 76},
      {"SearchPanel.NoRepositoryName", "nenhum"},
      {"SearchTermsPanel.SearchTerms", "Termos de procura"},
      {"SearchTermsPanel.SearchTerms_KEY", 84},
      {"SearchTermsPanel.SearchButton", "Procurar"},
      {"SearchTermsPanel.SearchButton_KEY", 83},
      {"SearchTermsPanel.ResetButton", "Reiniciar"},
      {"SearchTermsPanel.ResetButton_KEY", 82},
      {"Calender.selectDate", "Selecionar data"},
      {"Calender.january", "Janeiro"},
      {"Calender.february", "Fevereiro"},
      {"Calender.march", "Mar\u00E7o"},
      {"Calender.april", "Abril"},
      {"Calender.may", "Maio"},
      {"Calender.june", "Junho"},
      {"Calender.july", "Julho"},
      {"Calender.august", "Agosto"},
      {"Calender.september", "Setembro"},
      {"Calender.october", "Outubro"},
      {"Calender.november", "Novembro"},
      {"Calender.december", "Dezembro"},
      {"Calender.sunday", "Dom"},
      {"Calender.monday", "Seg"},
      {"Calender.tusday", "Ter"},
      {"Calender.wednesday", "Qua"},
      {"Calender.thursday", "Qui"},
      {"Calender.friday", "Sex"},
      {"Calender.saturday", "S\u00E1b"},
      {"PESFoldeDialog.Title", "Reposit\u00F3rio: Selecionar pasta"},
      { "PESFoldeDialog.Version.Tilte", "Vers\u00E3o" },
      { "PESFoldeDialog.Retieve", "Recuperar vers\u00E3o:" },
      { "PESFoldeDialog.StatusBar.Start", "Iniciar a leitura de todas as pastas do servidor" },
      { "PESFoldeDialog.StatusBar.End","Concluir a leitura de todas as pastas do servidor"},
      { "PESFoldeDialogLabelTilte","R\u00F3tulo"},
      { "PESFoldeDialogRetieveLabel","Recuperar r\u00F3tulo:"},
      { "PESFoldeDialog.SelectFolderbtn","Selecionar pasta"},
      {"SelectDialog.LocalPath", "M\u00E1quina local"},
      {"SelectDialog.RemotePath", "Reposit\u00F3rio"},
      {"SelectDialog.Title","Modelos e folhas de estilo"},
      {"SelectDialog.LocalLabel","Definir a localiza\u00E7\u00E3o dos modelos e folhas de estilo"},
      {"SelectDialog.RemoteLabel","Especifique uma pasta"},
      {"SelectDialog.Import","Importar"},
      {"SelectDialog.Folder","Pasta"},
      {"startGet","Iniciar a obten\u00E7\u00E3o: {0}"},
      {"endGet","Terminar a obten\u00E7\u00E3o: {0}"},
      {"infoMessage","Mensagem de informa\u00E7\u00F5es"},
      {"notShowMessage","N\u00E3o mostrar esta mensagem novamente."},
      {"showInfoForAddingElements","O elemento adicionado \u00E9 uma c\u00F3pia do elemento existente e cont\u00E9m as mesmas propriedades do elemento original por padr\u00E3o."},
      {"showInfoForExtractingTemplate","Modelo extra\u00EDdo: {0}.\n\nO modelo agora est\u00E1 dispon\u00EDvel durante a cria\u00E7\u00E3o de uma nova visualiza\u00E7\u00E3o ou ao usar o Seletor de Modelo de Tabelas de Gr\u00E1ficos de produtos compat\u00EDveis."},
      {"showInfoForExtractingStylesheet","Folha de estilo extra\u00EDda: {0}.\n\nA folha de estilo agora est\u00E1 dispon\u00EDvel durante a troca de estilos."},
      {"showInfoForGplPaneTurnsToEmpty","As mudan\u00E7as realizadas na interface gr\u00E1fica apagam o GPL na paleta ViZml/GPL. Para desfazer a \u00FAltima mudan\u00E7a e restaurar o GPL, selecione Editar > Desfazer nos menus."},
      {"promptRequired", "<html>Par\u00e2metros marcados com <span style=\"color: red;\">*</span> s\u00e3o obrigat\u00f3rios.</html>"},
      {"promptDialogTitle", "Prompts"},
      {"promptNone", "(nenhum)"},
      {"reportNoDataSetMessage", "O design do relat\u00f3rio n\u00e3o define conjuntos de dados. Consulte a documenta\u00e7\u00e3o da ferramenta \ndesigner para obter informa\u00e7\u00f5es sobre a defini\u00e7\u00e3o dos conjuntos de dados em designs de relat\u00f3rio."},
      {"reportNoDataSetTitle", "Nenhum conjunto de dados"},
   };
}
