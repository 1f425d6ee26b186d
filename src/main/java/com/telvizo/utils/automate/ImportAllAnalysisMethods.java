/*
 * Imports every analysis method JSON file in a directory: each file gets a context holding its
 * absolute path and its name without the extension, the ValidateMethod worker runs on it, and only
 * when that returns true does the saveMethod worker run on the same context object.
 */
package com.telvizo.utils.automate;

import com.telvizo.framework.command.CommandContext;
import com.telvizo.framework.command.Work;
import com.telvizo.framework.main.MainApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashMap;

public class ImportAllAnalysisMethods extends Automate {

    public ImportAllAnalysisMethods() {}

    public static void main(String[] args) throws FileNotFoundException {
        init();
        String folder = args[0];
        importMethods(folder);
    }

    private static void importMethods(String folder) {
        File[] files = new File(folder).listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null) {
            System.out.println("Not a readable directory: " + folder);
            return;
        }
        Arrays.stream(files)
            .filter(f-> f.getName().endsWith(".json"))
            .map(f->createContext(f))
            .forEach(c -> {
                Work validateWorker = (Work) MainApp.getSpringAppContext().getBean(
                    "ValidateMethod");
                boolean result = validateWorker.doJob(c);
                if(result){
                    Work saveWorker = (Work) MainApp.getSpringAppContext().getBean(
                        "saveMethod");
                    saveWorker.doJob(c);
                } else {
                    System.out.println(
                        "Invalid Analysis Method file: " + c.get("ANALYSIS_METHOD_JSON_PATH"));
                }
            });
    }

    private static CommandContext createContext(File f) {
        HashMap<Object, Object> commandMap = new HashMap<>();
        commandMap.put("ANALYSIS_METHOD_JSON_PATH", f.getAbsolutePath());
        // replace drops every ".json" occurrence, so "a.json.json" becomes "a".
        commandMap.put("ANALYSIS_METHOD_NAME", f.getName().replace(".json"
                        , ""));

        return new CommandContext(commandMap);
    }

}
