package com.telvizo.genepanel.help;

import com.telvizo.auth.utility.AuthUtility;
import com.telvizo.genepanel.utility.GenePanelUtility;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class FindF1HelpLink {

    private static Logger objLogger = Logger.getLogger(FindF1HelpLink.class.getName());

    /**
     * Resolves the web help page configured for the given selection, caches the resulting URL and opens it in the browser.
     * @param f1CurrentSelectedPanel name of the currently selected panel, can be null
     * @return the selection name if no help page is configured for it, "No help" if the browser could not be opened, otherwise an empty string
     */
    public static String getSelectionFromUI(final String f1CurrentSelectedPanel) {
        String retString = null;
        final String openDialog = f1CurrentSelectedPanel;
        if (openDialog != null) {
            // case when we have already passed a string for the help that should be open
            retString = openDialog;
        } else {
            retString = "";
        }

        System.out.println("Tab name:: " + retString);

        final TreeMap<String, String> parentMap = HelpEngine.getInstance().getParentMap();
        String helpStr = parentMap.get(retString);
        if (helpStr == null) {

            final String currentDir = System.getProperty("user.dir");
            String currentDir_temp = currentDir;
            currentDir_temp = currentDir_temp + "/help/WebHelp/";
            final String URL = (String) HelpEngine.getHelpProperties().get(retString);
            if (URL == null || URL.trim().length() == 0) {
               return retString;
            }
            String URL_temp = URL;
            try {
                int indexOf = URL_temp.indexOf("#");
                // page file without the anchor part
                String pageURL = URL_temp;
                if (indexOf != -1) {
                    pageURL = URL_temp.substring(0, indexOf);
                    if (AuthUtility.isMacOS || AuthUtility.isWin32) {
                        URL_temp = pageURL;
                    }
                }
                File f = new File(currentDir_temp + pageURL);
                if (!f.exists()) {
                    objLogger.warn("Help page was not found: " + currentDir_temp + URL_temp);
                    URL_temp = "index.htm";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AuthUtility.isWin32) {
                URL_temp = "file://" + currentDir_temp + URL_temp;
            } else {
                URL_temp = "file:///" + currentDir_temp + URL_temp;
            }
            helpStr = URL_temp;
            parentMap.put(retString, helpStr);
        }
        try {
            GenePanelUtility.openWebpage(new URL(helpStr));
        } catch (final IOException e) {
            e.printStackTrace();
            return "No help";
        }
        return "";
    }

}
