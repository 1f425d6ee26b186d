/*
 * Imports references in bulk: each data row of the tab-separated file named by the first argument
 * becomes a command map for the reference-saving worker bean. An exception from one worker call is
 * printed and the next row still runs, but a malformed row fails in getCommand, outside that try,
 * and ends the loop.
 */
package com.telvizo.utils.automate;

import com.telvizo.framework.command.CommandContext;
import com.telvizo.framework.command.Work;
import com.telvizo.framework.main.MainApp;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateAllReferences extends Automate {

    public static void main(String[] args) throws FileNotFoundException {
        init();
        String configFile = args[0];
        importreferences(configFile);
    }

    private static void importreferences(String configFile) throws FileNotFoundException {
        BufferedReader reader = new BufferedReader(new FileReader(configFile));
        try {
        reader
            .lines()
            .skip(1)
            .map(l->getCommand(l))
            .forEach(m-> {
                try {
                    Work worker = (Work) MainApp.getSpringAppContext().getBean("saveReferenceFilesWorkerRef");
                    worker.doJob(new CommandContext(m));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } finally {
            try {
                // Runs in finally so the file is closed whether the loop finishes or throws.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Columns in order: name, type flag, one reference file, method, design, platform, gender; a
     * row with fewer than seven fields throws ArrayIndexOutOfBoundsException.
     */
    private static HashMap<Object, Object> getCommand(String l) {
        String[] split = l.split("\t");
        HashMap<Object, Object> CommandMap = new HashMap<>();
        Integer idx = 0;
        CommandMap.put("REFERENCE_NAME", split[idx++]);
        // Boolean.valueOf gives true only for "true" in any case, so "TRUE" gives true and "yes"
        // gives false.
        CommandMap.put("REFERENCE_TYPE", Boolean.valueOf(split[idx++]));
        List<String> refFiles = new ArrayList<String>(); refFiles.add(split[idx++]);
        CommandMap.put("SELECTED_REFERENCE_FILES", refFiles);
        CommandMap.put("SELECTED_ANALYSIS_METHOD", split[idx++]);
        CommandMap.put("SELECTED_DESIGN", split[idx++]);
        CommandMap.put("SELECTED_PLATFORM", split[idx++]);
        CommandMap.put("SELECTED_GENDER", split[idx++]);

        return CommandMap;
    }
}
