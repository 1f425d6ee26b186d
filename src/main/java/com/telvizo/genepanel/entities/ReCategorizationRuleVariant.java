package com.telvizo.genepanel.entities;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the re-categorization rules of one site, grouped by action column.
 *
 * @param <T> type of the rule entries
 */
public class ReCategorizationRuleVariant<T extends RuleEntry> extends RuleVariant {


    private static final long serialVersionUID = 6551818135418867169L;

    private boolean considerOldCategory = false; // default

    private Set<String> templeteNames;

    private HashMap<String, LinkedHashSet<T>> ruleVariantsListMap = new HashMap<>();

    public ReCategorizationRuleVariant() {
    }

    public boolean isConsiderOldCategory() {
        return considerOldCategory;
    }

    boolean isEmpty() {
        return ruleVariantsListMap.keySet().isEmpty();
    }

    public void setConsiderOldCategory(boolean considerOldCategory) {
        this.considerOldCategory = considerOldCategory;
    }

    public Set<String> getTempleteNames() {
        return templeteNames;
    }

    public void setTempleteNames(Set<String> templeteNames) {
        this.templeteNames = templeteNames;
    }

    public boolean contains(RuleEntry eachRe) {
        LinkedHashSet<T> reCategorizationRuleVariants2 = getReCategorizationRuleVariants(
                eachRe.getActionColumn());
        return reCategorizationRuleVariants2.contains(eachRe);
    }

    public void setReCategorizationRuleVarians(String actionColumName,
            LinkedHashSet<T> reCategorizationRuleVarians) {
        ruleVariantsListMap.put(actionColumName, reCategorizationRuleVarians);
    }

    public LinkedHashSet<T> getReCategorizationRuleVariants(String actionColumName) {

        LinkedHashSet<T> listOfActionColumnRules = ruleVariantsListMap
                .get(actionColumName);
        if (listOfActionColumnRules == null) {
            // initialize with linkedhashset.
            listOfActionColumnRules = new LinkedHashSet<T>();
        }

        return listOfActionColumnRules;
    }

    public int addReCategorizationVariant(String actionColumName, T entry) {
        // 1. check the rule exists for action column.
        LinkedHashSet<T> listOfActionColumnRules = ruleVariantsListMap
                .get(actionColumName);

        // 2. if does not exist create new
        if (listOfActionColumnRules == null) {
            // initialize with linkedhashset.
            listOfActionColumnRules = new LinkedHashSet<T>();
        }

        // 3. Addentry based on ActiveStatus.
        int ruleState = addEntryInCorrectList(listOfActionColumnRules, entry);
        // 4. store the list for the action column
        ruleVariantsListMap.put(actionColumName, listOfActionColumnRules);
        return ruleState;
    }


    private int addEntryInCorrectList(LinkedHashSet<T> listOfActionColumnRules,
            T entry) {
        int ruleState = 1;// active

        /*
         * if the entry already exists, it takes over the rule id of the
         * existing one and replaces it
         */
        if (listOfActionColumnRules.contains(entry)) {
            listOfActionColumnRules.forEach(rv -> {
                if (rv.equals(entry)) {
                    entry.setRuleId(rv.getRuleId());
                }
            });
            ruleState = 0;// de activate it

            listOfActionColumnRules.remove(entry);
        }

        entry.setVariantSiteID(getSiteID());

        entry.setRuleState(ruleState);

        // add in correct list.
        listOfActionColumnRules.add(entry);
        return ruleState;
    }

    public void importVCF(File file) {
        // not implemented
    }

    public void importVCF(String filePath) {
        importVCF(new File(filePath));
    }


    @Override
    public HashMap<String, Object> getEntityAttributes() {
        HashMap<String, Object> entityAttributes2 = super.getEntityAttributes();
        if (entityAttributes2 == null) {
            entityAttributes2 = new HashMap<>();
        }
        return entityAttributes2;
    }

}
