/*
 * Builds a complete HTML page that shows several model visualizations one at a time, chosen from a
 * row of buttons. getNGWBCanvasHTMLEx joins five parts in order: the head (stylesheets, scripts
 * and the inline divSwitcher logic), the button bar, the visualization divs and the closing tags.
 * The button bar and the divs skip the same null or empty-data items and number the rest from 1,
 * so the click handlers the head registers pair button N with div modelVisualizationN. Every asset
 * URL starts from the assets root URL in the global options.
 */
package com.qualara.ac.outputcommon.model;

import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;

import java.util.List;

/**
 * Class for converting <code>StatsJsonGeneratorInput</code> and
 * <code>List<_ResponseItem></code> to HTML.
 */
public class NGWBCanvasCompactHTMLBuilder {

    /**
	 * Create the NGWB/Canvas HTML Visualization page using the <code>responseItems</code>.
     *
	 * @param statsJsonGeneratorInput statsJsonGeneratorInput
	 * @param responseItems responsesItems converted to HTML.
     * @return The HTML page for the Model Visualization views.
     */
    public static String getNGWBCanvasHTML(StatsJsonGeneratorInput statsJsonGeneratorInput, List<RequestResponseObjects._ResponseItem> responseItems) {
    
        // Only the assets root URL is set, to the default; every other option keeps the value from
        // the no-argument constructor.
        RequestResponseObjects._GlobalFormatOptions gfo = new RequestResponseObjects._GlobalFormatOptions();
        gfo.setHtmlAssetsRootUrl(RequestResponseObjects._FormatOptions.getDefaultHtmlAssetsRootUrlSetting());
    
        return getNGWBCanvasHTMLEx(statsJsonGeneratorInput, responseItems, gfo);
    }
    
    /**
	 * Create the NGWB/Canvas HTML Visualization page using the <code>responseItems</code>.
	 * 
	 * @param statsJsonGeneratorInput statsJsonGeneratorInput
	 * @param responseItems responsesItems converted to HTML.
	 * @param globalFormatOptions used for the asset locations and the style
     * @return The HTML page for the Model Visualization views.
     */
    public static String getNGWBCanvasHTMLEx(StatsJsonGeneratorInput statsJsonGeneratorInput, List<RequestResponseObjects._ResponseItem> responseItems, RequestResponseObjects._GlobalFormatOptions globalFormatOptions) {
    	// The order matters, because the head opens html, head and body, and the footer closes
    	// them. responseItems must not be null, since its size is read first.
    	String rtnVal = NGWBCanvasCompactHTMLBuilder.build_HTML_Header(responseItems.size(), "Model Visualization", globalFormatOptions) +
    					NGWBCanvasCompactHTMLBuilder.build_MainDIV_Header(responseItems, globalFormatOptions) +
    					NGWBCanvasCompactHTMLBuilder.build_MainDIV(responseItems, statsJsonGeneratorInput, globalFormatOptions) +
    					NGWBCanvasCompactHTMLBuilder.build_MainDIV_Footer() +
    					NGWBCanvasCompactHTMLBuilder.build_HTML_Footer();
    	return rtnVal;
    }
    

    
    /**
     * Build the header of the HTML for display and include the necessary scripts and links
     * @param numberOfItems The number of model visualizations
     * @param pageTitle The title of the web page
     * @return The HTML for the header of the page
     */
    private static String build_HTML_Header(int numberOfItems, String pageTitle, RequestResponseObjects._GlobalFormatOptions globalFormatOptions){
    	
    	// When requireJS is true, the page loads neither jQuery nor the scrollbar plugin, yet the
    	// inline script below still calls $, so jQuery has to be on the page by some other route.
    	boolean requireJS = globalFormatOptions.getRequireJS();
        String rtnVar = "\n" +
                   "<html>\n" +                   
                   "  <head>\n" +
                   "    <title>" + pageTitle + "</title>\n";             
        rtnVar = rtnVar + "     <link rel=\"stylesheet\" href=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/stylesheets/customScrollbars/jquery.mCustomScrollbar.css\" />\n";
        rtnVar = rtnVar + "     <link rel=\"stylesheet\" type=\"text/css\" href=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/stylesheets/"+globalFormatOptions.getStyle()+"/tablestyles.css\">\n";
        rtnVar = rtnVar + "     <link rel=\"stylesheet\" type=\"text/css\" href=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/stylesheets/"+globalFormatOptions.getStyle()+"/interaction.css\">\n";
        rtnVar = rtnVar + "     <link rel=\"stylesheet\" href=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/stylesheets/"+globalFormatOptions.getStyle()+"/canvas-wrapper.css\" />\n";
        
        if (requireJS) {
	        rtnVar = rtnVar + "     \t<script src=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/javascripts/CollapsibleLists.compressed.js\"></script>\n";            
	        rtnVar = rtnVar + "     \t<script src=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/javascripts/interaction.js\"></script>\n";
        } else {
	        // Without requireJS, jQuery comes from the public jQuery CDN and is loaded before the
	        // plugins that depend on it.
	        rtnVar = rtnVar + "    \t\t<script src=\"https://code.jquery.com/jquery-1.10.2.js\"></script>\n";
	        rtnVar = rtnVar + "    \t\t<script src=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/javascripts/customScrollbars/jquery.mCustomScrollbar.concat.min.js\"></script>\n";
	        rtnVar = rtnVar + "     \t<script src=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/javascripts/CollapsibleLists.compressed.js\"></script>\n";
	        rtnVar = rtnVar + "     \t<script src=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/javascripts/interaction.js\"></script>\n";
        }
        
        rtnVar = rtnVar + "     <script type=\"text/javascript\">\n" +
        "\t\t\t      $(function() {\n" ;
        // Binds one click handler for each entry in the list, from 1 up to numberOfItems. For
        // example, 3 items bind #showModelVisualization1, 2 and 3, each of which calls divSwitcher
        // with the matching div id.
        for (int x=1; x<=numberOfItems; x++) {
	        rtnVar = rtnVar +
	        "\n" +
	        "        $('#showModelVisualization" + x + "').click(function() {\n" +
	        "          divSwitcher('modelVisualization" + x + "');\n" +
	        "        });\n" ;
        }
        // On DOM ready, divSwitcher shows the first visualization. For every
        // .modelVisualizationDiv it either shows the chosen one or hides the others, which also
        // hides the loading div because that div shares the class. It copies the chosen div's t1
        // attribute, plus t3 when present, into vTitle1, and t2 into vTitle2. When it shows a
        // hidden div, it rewrites the div's HTML with itself and then runs CollapsibleLists.apply.
        // After the window load event, the loader fades out and the first visualization fades in.
        rtnVar = rtnVar + 
        "\n" +
        "        divSwitcher('modelVisualization1');\n" +
        "        \n" +
        "      });\n\n" +
        "    \tfunction divSwitcher(divToShow) {\n" +
        "    \t  $('.modelVisualizationDiv').each(function(index) {\n" +
        "         if ($(this).attr(\"id\") == divToShow) {\n" +
        "           $('#vTitle1').html($('.vDiv', $( this )).attr(\"t1\"));\n" +
        "           if ( $('.vDiv', $( this )).attr(\"t3\") != null) {\n" +
        "             $('#vTitle1').append($('.vDiv', $( this )).attr(\"t3\"));\n" +
        "           }\n" +
        "           $('#vTitle2').html($('.vDiv', $( this )).attr(\"t2\"));\n" +
        "           if($(this).is(\":visible\") == false) {\n" +
        "             $(this).show();\n" +
        "             var htmlString = $( this ).html();\n" +
        "             $(this).html(htmlString);\n" +
        "             CollapsibleLists.apply();" +
        "           }\n" +

        "         } else {\n" +
        "           $(this).hide();\n" +
        "         }\n" +
        "       });\n" +
        "     }    \n" +
        "    </script>\n" +
        "    <script>\n" +
        "      $(window).load(function() {\n" +
        "        $('#visLoading').fadeOut('slow');\n" +
        "        $('#modelVisualization1').fadeIn('slow');\n" +
        "      });\n" +
        "    </script>\n" +
        "  </head>\n" +
        "  <body style=\"overflow: hidden;\">\n\n";
        
        return rtnVar;
    }
    
    /**
     * Build the header section of the MainDIV
     * @param responseItems A List of ResponseItem objects
     * @param globalFormatOptions used for determining the images location
     * @return The HTML for the first half of the MainDIV
     */
    private static String build_MainDIV_Header(List<RequestResponseObjects._ResponseItem> responseItems, RequestResponseObjects._GlobalFormatOptions globalFormatOptions) {
    	
        // Opens the button bar; build_MainDIV must number its divs the same way as the links made
        // here.
        String rtnVal = "\n" +
                     "    <div class=\"buttonsContainer\">\n" +
                     "      <div class=\"buttons\">\n";
        
        int vizCounter = 1;
        for (RequestResponseObjects._ResponseItem responseItem : responseItems) {
            // Items that are null or have empty data get no button. The counter advances only for
            // shown items, exactly as in build_MainDIV.
            if (responseItem != null && responseItem.getData().length() > 0) {
                // Each button's background image is numbered by its position, for example
                // chart2_on.svg for the second one shown.
                rtnVal = rtnVal + "\n          <a class=\"tip\" style=\"background-image: url(" + 
                		globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/images/chart"+vizCounter+"_on.svg);\" id=\"showModelVisualization" + vizCounter +"\">\n";

                // The escaped name is the link text and appears again inside a span within the
                // link.
                rtnVal = rtnVal + escapeHtml(responseItem.getName());

                rtnVal = rtnVal + "<span>" + escapeHtml(responseItem.getName()) + "</span>";

                // A " | " separator follows each link while the counter is below the list size.
                // With 3 items, links 1 and 2 get separators and link 3 ends with two non-breaking
                // spaces.
                if (vizCounter < responseItems.size()) {
                    rtnVal = rtnVal + "</a> | ";	
                } else {
                    rtnVal = rtnVal + "</a>&nbsp;&nbsp;\n";	
                }
                vizCounter++;
            }
        }
        
        rtnVal = rtnVal + "      </div>\n" +
                     "    </div>\n";
        
        return rtnVal;        
    }    
    
    /**Build the MainDIV
     * @param responseItems A List of ResponseItem objects
     * @param statsJsonGeneratorInput The statsJsonGeneratorInput information
     * @param globalFormatOptions used for determining the images location
     * @return The MainDIV for the HTML
     */
    private static String build_MainDIV(List<RequestResponseObjects._ResponseItem> responseItems, StatsJsonGeneratorInput statsJsonGeneratorInput, RequestResponseObjects._GlobalFormatOptions globalFormatOptions) {
        // vTitle1 and vTitle2 start out blank and are filled in by divSwitcher. The inner div is
        // the scrolling container that the closing div at the end of this method shuts.
        String rtnVar = "\n" +
                      "    <div class=\"vTitle1\" id=\"vTitle1\">&nbsp;</div>\n" +  
                      "    <div class=\"vTitle2\" id=\"vTitle2\">&nbsp;</div>\n" +
                      "    <div class=\"titleBuffer\"></div>\n" +
                      "    <div class=\"inner mCustomScrollbar\" data-mcs-theme=\"light-thick\" data-mcs-axis=\"yx\" style=\"text-align: center;\">\n";
        
        // The loading placeholder that the window load handler fades out.
        rtnVar = rtnVar + "      <div class=\"modelVisualizationDiv loading\" id=\"visLoading\" >\n" +
                "        <img src=\""+globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/images/loader-dark-90.gif\" alt=\"Loading\">\n" +
                "        <p>Loading Model Visualizations\n" +
                "      </div>\n";
        
        // Starts the t3 attribute, which holds markup for the info tooltip. It uses single quotes
        // inside so the double-quoted attribute stays open until the description is appended and
        // the attribute is closed.
        String infoHoverHTML = " t3=\"<div class='MVInfotooltip' id='MVInfotooltip'><svg id='infodot' height='26px' width='26px' viewBox='0 -1 26 26'><use id='useinfo' xlink:href='"+
        						globalFormatOptions.getHtmlAssetsRootUrl()+"/mdlvr/assets/images/info_small_18.svg#help__icon'></use></svg>" +
        "<span class='MVInfotooltiptext'>";

        int vizCounter = 1;
        for (RequestResponseObjects._ResponseItem responseItem : responseItems) {
            if (responseItem != null && responseItem.getData().length() > 0) {
                boolean isChart = false;
                // The first shown visualization gets no display style. Later ones are hidden,
                // except that the "interactive-js-brunel" format stays displayed and is marked as
                // a chart.
                rtnVar = rtnVar + "\n      <div class=\"modelVisualizationDiv\" id=\"modelVisualization" + vizCounter + "\" style=\"";
                if (vizCounter > 1) {
                    rtnVar = rtnVar + "display:";
                    if (responseItem.getFormat().equalsIgnoreCase("interactive-js-brunel")) {
                        rtnVar = rtnVar + "block; ";
                        isChart = true;
                    } else {
                        rtnVar = rtnVar + "none; ";
                    }
                }
                // The name is escaped twice because the browser decodes one level when it parses
                // the attribute, and divSwitcher then inserts the value with .html(). For example,
                // "a<b" is written as "a&amp;lt;b" and finally shows as the text a<b.
                rtnVar = rtnVar + 
                		"\">\n" +
                		"        <div class=\""+ (isChart ? "chartDiv" : "tableDiv") + " vDiv\" t1=\""+escapeHtml(escapeHtml(responseItem.getName()))+"\"";
                		
                		// The subtitle joins entries 0 and 2 of the target info with " : ", so
                		// that array needs at least three entries; without target info the
                		// subtitle is blank.
                		String targetTitle = "&nbsp;";
                		if (statsJsonGeneratorInput.getTargetInfo() != null) {
                			targetTitle = escapeHtml(escapeHtml(statsJsonGeneratorInput.getTargetInfo()[0] + " : "+statsJsonGeneratorInput.getTargetInfo()[2]));
                		}
                		rtnVar = rtnVar + " t2=\"" + targetTitle + "\"";                		                		
               
                		if (responseItem.getDescription() != null && !responseItem.getDescription().isEmpty()) {
                    		// The description is escaped twice, so that after decoding it shows as
                    		// text inside the tooltip markup that divSwitcher appends.
                    		rtnVar = rtnVar + infoHoverHTML + escapeHtml(escapeHtml(responseItem.getDescription())) + "</span></div>\">";
                		} else {
                    		rtnVar = rtnVar + ">";
                		}

                // print a different html output for images
        
                if (AbstractOutputModel.searchDefaultImageFormats(responseItem.getFormat())) {
                    // For image formats the data is written, unescaped, into the src attribute;
                    // every other format is inserted as markup exactly as it is.
                    rtnVar = rtnVar + "<img style=\"margin-top:30px;\" alt=\"Embedded Image: ";
                    rtnVar = rtnVar + escapeHtml(responseItem.getName())+"\" src=\"";
                    rtnVar = rtnVar + responseItem.getData();
                    rtnVar = rtnVar + "\" />";
                } else {
                    rtnVar = rtnVar + responseItem.getData();
                }
        
                rtnVar = rtnVar + "\n        </div>\n" +
                                  "      </div>";
                vizCounter++;
            }
            
        }
        // Closes the scrolling container opened at the start of this method.
        rtnVar = rtnVar + "\n    </div>\n";
        
        return rtnVar;
    }
    
    /**
     * Build the footer section of the MainDIV
     * @return An empty string
     */
    private static String build_MainDIV_Footer() {
        // Adds nothing, because build_MainDIV already closes its own container.
        return "";
    }
    
    /**
     * Build the footer of the HTML for display
     * @return The HTML closing the body and the <html> tag
     */

    private static String build_HTML_Footer() {
        // Closes the body and html elements opened by build_HTML_Header.
        return "  </body>\n" +
        "</html>\n";
    }

    private static String escapeHtml(String text) {
        // String.valueOf turns null into the text "null", so a missing value never throws here.
        String s = String.valueOf(text);
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Replaces the five characters that can break element text or a quoted attribute,
            // including the apostrophe, which becomes &#39;.
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
    
}
