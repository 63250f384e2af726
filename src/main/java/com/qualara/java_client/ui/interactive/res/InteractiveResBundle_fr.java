/*
 * Supplies the French text for the interactive output views as a fixed table of keys and values,
 * which Java's ResourceBundle machinery reads through getContents. A caller passes the family name
 * from getDefaultResourceBundleName to ResourceBundle.getBundle. For a French locale, the standard
 * naming rule (base name plus "_fr") selects this class. Two static helpers return that family
 * name and the classpath folder of images; they read only constants and need no instance. Nothing
 * changes after class loading, so every lookup reads the same static array.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * The "_fr" suffix is what ties this class to French, because getBundle builds candidate class
 * names from the base name plus locale suffixes. Renaming the class or moving it out of this
 * package stops it being found. Keys absent here are looked up in the parent bundle of the loaded
 * chain, if there is one.
 */
public class InteractiveResBundle_fr extends ListResourceBundle {

    /**
     * Returns a path relative to the classpath root, with a trailing slash, so callers can append
     * an image file name directly, for example IMAGES_DIR + "x.png" gives
     * "com/qualara/java_client/ui/interactive/res/images/x.png".
     */
    public static String getImageFolder() {
        // Returns the constant unchanged. It has no leading slash, which suits
        // ClassLoader.getResource, whereas Class.getResource would read such a name relative to
        // the calling class's package.
        return IMAGES_DIR;
    }

    /**
     * Gives the family name rather than this class's own name, so the locale chosen at lookup
     * time, not the caller, decides which class supplies the text.
     */
    public static String getDefaultResourceBundleName() {
        // The literal must equal this package plus the class name without "_fr". If the package is
        // renamed, this string must change with it, or French lookups stop resolving to this
        // class.
        return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle"; //$NON-NLS-1$
    }

    /**
     * ListResourceBundle calls this lazily on the first lookup and copies the pairs into its own
     * lookup map. An already loaded bundle therefore keeps serving what it read then, and a
     * missing key is reported by getString or getObject as MissingResourceException once the
     * parent chain is exhausted.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // serves the same table.
        return contents;
    }    
    
    /**
     * Slash-separated form of this package followed by "images/". Keep the trailing slash, since
     * callers of getImageFolder append file names with no separator.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/"; //$NON-NLS-1$

    /**
     * Each row is {key, value}, and neither may be null, because ListResourceBundle throws
     * NullPointerException on a null while loading. Most values are String, but the sort row holds
     * a String[] with the same five texts as IDS_STEM_RULES_CONFIDENCE through
     * IDS_STEM_RULES_DEPLOYABILITY, in that order. Read it with getStringArray, since getString
     * would throw ClassCastException. Trailing spaces, as in "Règle " or "Haut ", let callers
     * append a number, giving "Règle 3". The {0} in the not-found series message receives the
     * series name.
     */
    private static final Object[][] contents = {
        {"IDS_INTERACTIVE_OUTPUT_TITLE", "Sortie interactive"}, //$NON-NLS-1$
        {"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "}, //$NON-NLS-1$
        {"IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "Copier dans le visualiseur"}, //$NON-NLS-1$
        
        //Stem Rules
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"Confiance", "Support de règle", "Lift", "Support de condition", "Déployabilité"}}, //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$    
        {"IDS_STEM_RULES_MAP", "Mappe de règles" }, //$NON-NLS-1$
        {"IDS_STEM_RULES_MAP_SORT", "Tri :" },  //$NON-NLS-1$          
        {"IDS_STEM_RULES_WORD_CLOUD", "Règles de nuages de mots" }, //$NON-NLS-1$
        {"IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "Règles de nuages de mots - Confiance"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "Règles de nuages de mots - Support de règle"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_WORD_CLOUD_LIFT", "Règles de nuages de mots - Lift"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "Règles de nuages de mots - Support de condition"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "Règles de nuages de mots - Déployabilité"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_WORD_CLOUD_SORT", "Tri :" }, //$NON-NLS-1$
        {"IDS_STEM_RULES_CONFIDENCE", "Confiance" }, //$NON-NLS-1$
        {"IDS_STEM_RULES_SUPPORT", "Support de règle"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_LIFT", "Lift"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_ANT_SUPPORT", "Support de condition"}, //$NON-NLS-1$
        {"IDS_STEM_RULES_DEPLOYABILITY", "Déployabilité"}, //$NON-NLS-1$
        {"IDS_STEM_RULE_PREFIX", "Règle "}, //$NON-NLS-1$
        
        //TCM SPECIFIC STRINGS
        {"IDS_TCM_CHART", "Graphique"}, //$NON-NLS-1$
        {"IDS_TCM_HISTOGRAM", "Histogramme"}, //$NON-NLS-1$
        {"IDS_TCM_DOTPLOT", "Tracé de points"}, //$NON-NLS-1$
        {"IDS_TCM_MAP", "Carte"}, //$NON-NLS-1$
        {"IDS_TCM_TABLE", "Tableau"}, //$NON-NLS-1$
        {"IDS_TCM_IMAGE", "Image"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM", "Système de modèle global"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "Mettre en évidence les relations pour :"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Modèles de niveau supérieur"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Série unique"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Toutes les séries"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modèles sans entrée"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "Nom de série :"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "Masquer les liens ayant une valeur de signification supérieure à :"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS", "Statistiques d'ajustement du modèle"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Série avec valeurs extrêmes"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Statistiques d'ajustement pour les premiers modèles"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Statistiques d'ajustement pour les modèles associés à "}, //$NON-NLS-1$
        {"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Les statistiques de la qualité de l'ajustement ne sont pas disponibles pour les séries sélectionnées."}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY", "Qualité du modèle global"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "Rechercher un modèle pour la cible :"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "(Taper pour rechercher une cible)"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "(Taper pour rechercher une série)"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "Série {0} introuvable"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "RMSE"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE"}, //$NON-NLS-1$
        {"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R-deux"}, //$NON-NLS-1$
        
        {"IDS_TCM_OUTLIER_DISTRIBUTION", "Distribution de valeur extrême"}, //$NON-NLS-1$
        {"IDS_TCM_OUTLIER_ROOT_CAUSE", "Analyse de la cause première de valeur extrême"}, //$NON-NLS-1$
        {"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "Tableau"}, //$NON-NLS-1$
        {"IDS_TCM_NO_OUTLIERS_WARNING", "Il n'existe aucune valeur extrême associée aux séries sélectionnées."}, //$NON-NLS-1$
        
        {"IDS_TCM_IMPACT_DIAGRAM", "Diagramme d'impact"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Causes"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Effets"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "Série d'intérêt :"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_SHOW", "Afficher :"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "Effets de la série"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "Causes de la série"}, //$NON-NLS-1$
        {"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "Nombre de niveaux à afficher :"}, //$NON-NLS-1$
        {"IDS_TCM_CREATE_IMPACT_DIAGRAM", "Créer un diagramme d'impact"}, //$NON-NLS-1$
        {"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "Impossible de créer le diagramme d'impact"}, //$NON-NLS-1$
        
        {"IDS_TCM_SCENARIO_ANALYSIS", "Analyse de scénario"}, //$NON-NLS-1$
        {"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "Définition du scénario"}, //$NON-NLS-1$
        {"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "Valeurs prévues"}, //$NON-NLS-1$
        
        {"IDS_TCM_SEQUENCE_DIAGRAM", "Diagramme de séquence"}, //$NON-NLS-1$
        
        {"IDS_TCM_SEQUENCE", "Séquence" }, //$NON-NLS-1$
        
        {"IDS_TCM_SERIES_PLOTS", "Tracés de séries"}, //$NON-NLS-1$
        
        //Clusters
        {"IDS_OUTLIER_CLUSTERS", "Clusters de valeur extrême"}, //$NON-NLS-1$
        {"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Importance de la fonction entre les clusters"}, //$NON-NLS-1$
        {"IDS_AT_NEAREST_REGULAR_CLUSTER", "Au cluster normal le plus proche"}, //$NON-NLS-1$

         //Cluster_Map_by_Closeness VM
        {"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Mapper par proximité"}, //$NON-NLS-1$

         //Cluster_Map_by_Size VM
        {"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Mapper par taille"}, //$NON-NLS-1$

         //Correlations_Heat_Map VM
        {"IDS_STP_CORRELATIONS_HEAT_MAP", "Carte thermique de corrélations"}, //$NON-NLS-1$

         //Correlations_Map VM
        {"IDS_STP_CORRELATIONS_MAP", "Carte de corrélations"}, //$NON-NLS-1$
        {"IDS_STP_CORRELATION", "Corrélation"}, //$NON-NLS-1$
        {"IDS_STP_COVARIANCE", "Covariance"}, //$NON-NLS-1$
        {"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matrice de corrélation spatiale"}, //$NON-NLS-1$
        {"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matrice de covariance spatiale"}, //$NON-NLS-1$
        {"IDS_STP_TIME_SERIES", "Séries temporelles"}, //$NON-NLS-1$

         //Time_Series_Plot VM
        {"IDS_STP_TIME_SERIES_PLOT", "Tracé des séries temporelles"}, //$NON-NLS-1$

         //SS Table Filter VM
        {"IDS_STP_TABLE_FILTER_TOP", "Haut "}, //$NON-NLS-1$
        {"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Régions connexes"}, //$NON-NLS-1$
        {"IDS_STP_TABLE_FILTER_SELECTED_REGION", "Région sélectionnée : "}, //$NON-NLS-1$

         //SS String 
        {"IDS_PERFORMING_REQUESTED_ACTION", "L'action demandée est en cours d'exécution."}, //$NON-NLS-1$
        
        //TREES
        {"IDS_TREES_TOP_DECISION_RULES", "Règles de décision principales"}, //$NON-NLS-1$
        {"IDS_TREES_TABLE_CONTENTS", "Contenu de la table :"}, //$NON-NLS-1$
        {"IDS_TREES_TOP_RULES", "Règles de décision principales"}, //$NON-NLS-1$
        {"IDS_TREES_TOP_RULES_BY_CATEGORY", "Règles principales par catégorie"}, //$NON-NLS-1$
        {"IDS_TREES_ALL_RULES", "Toutes les règles"}, //$NON-NLS-1$
        {"IDS_TREES_TARGET_CATEGORY", "Catégorie cible :"}, //$NON-NLS-1$
        {"IDS_TREES_FIND_RULE_BY_ID", "Rechercher une règle par ID :"}, //$NON-NLS-1$
        {"IDS_TREES_PAGE", "Page :"}, //$NON-NLS-1$
        {"IDS_TREES_PAGE_OF", "de "}, //$NON-NLS-1$
        
        {"IDS_PREDICTOR_IMPORTANCE", "Importance des prédicteurs"}, //$NON-NLS-1$
        {"IDS_PREDICTOR_LEAST", "Moins important"}, //$NON-NLS-1$
        {"IDS_PREDICTOR_MOST", "Plus important"}, //$NON-NLS-1$
        
        {"IDS_INVALID_PAGE_TITLE", "Afficher la page"}, //$NON-NLS-1$
        {"IDS_INVALID_PAGE_NUMBER", "Un numéro de page non valide a été spécifié."}, //$NON-NLS-1$
        {"IDS_FIND_RULE_TITLE", "Rechercher une règle"}, //$NON-NLS-1$
        {"IDS_RULE_ID_NOT_FOUND", "Impossible de trouver l'ID de règle spécifié."}, //$NON-NLS-1$
        
        {"IDS_CHART","Graphique"},  //$NON-NLS-1$
        {"IDS_MAP",  "Carte"},  //$NON-NLS-1$
        {"IDS_TABLE","Tableau"},  //$NON-NLS-1$  
        {"IDS_IMAGE","Image"}//$NON-NLS-1$ 
    };
}
