/*
 * Creates designs in bulk from the tab-separated file named by the first argument: after the
 * header, each row becomes a command map for the createDesignWorkerRef worker. Type 2 rows build a
 * design from two designs already in the database, looked up by name; other types point at a
 * design file. Worker exceptions are printed per row, while errors in getCommand end the loop.
 */
package com.telvizo.utils.automate;

import com.telvizo.framework.command.CommandContext;
import com.telvizo.framework.command.Work;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImportAllDesigns extends Automate {

    public ImportAllDesigns() {}

    public static void main(String[] args) throws FileNotFoundException {
        init();
        String configFile = args[0];
        importDesigns(configFile);
    }

    private static void importDesigns(String configFile) throws FileNotFoundException {
        File file = new File(configFile);
        try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
        reader
            .lines()
            .skip(1)
            .map(l->getCommand(l))
            .forEach(m-> {
                try {
                    Work worker = (Work) MainApp.getSpringAppContext().getBean("createDesignWorkerRef");
                    worker.doJob(new CommandContext(m));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (FileNotFoundException e) {
            // A missing file reaches the caller, as main declares; other read errors are only
            // printed.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static HashMap<Object, Object> getCommand(String l) {
        String[] split = l.split("\t");
        HashMap<Object, Object> CommandMap = new HashMap<>();
        CommandMap.put("NEW_DESIGN_NAME", split[0]);
        // Column 2 holds the numeric type; a non-numeric value throws NumberFormatException, which
        // nothing here catches.
        Integer designType = Integer.valueOf(split[2]);
        CommandMap.put("NEW_DESIGN_TYPE", designType);
        // Read length, platform and ordered flag are the same for every row.
        CommandMap.put("READ_LENGTH", 100);
        CommandMap.put("PLATFORM", "ILLUMINA");
        CommandMap.put("IS_ORDERED", false);

        if(designType==2){
            CommandMap.put("NEW_DESIGN_FILE_PATH", "");

            IGPRFactory igprFactory = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
            IGPREntityDao designDao = igprFactory.getGPREntityDao("DesignDao");
            List<GPRDesign> customDesigns = new ArrayList<>();

            HashMap<Object, Object> map = new HashMap<>();
            map.put("design_name", split[3]);

            // Only the first design named in column 3 is used; with no match, null goes into the
            // list.
            customDesigns.add(((List<GPRDesign>)designDao.getEntityByColumn(map)).stream().findFirst().orElse(null));

            // The lookup map is reused and cleared, so the second query filters on the backbone
            // name from column 1 alone.
            map.clear();
            map.put("design_name", split[1]);
            CommandMap.put("BACKBONE_DESIGN", ((List<GPRDesign>)designDao.getEntityByColumn(map)).stream().findFirst().orElse(null));
            CommandMap.put("CUSTOM_DESIGN", customDesigns);

        } else {
            CommandMap.put("NEW_DESIGN_FILE_PATH", split[1]);
            // For example, columns D, /x.bed, 1, true set the barcode flag to true, while a
            // three-column type 1 row leaves the key out.
            if(designType==1 && split.length==4) {
                CommandMap.put("IS_MOLECULARBARCODE_DESIGN", Boolean.valueOf(split[3]));
            }
        }
        return CommandMap;
    }

}
