/*
 * Loads a rule set's recategorization, CNV auto-suppress and variant auto-suppress rules from the
 * DAO on three parallel threads, then attaches its saved audit trail. Each thread reads the same
 * "GET_RULESET_DETAILS" result for the rule set ID and wraps it in a variant object. That object
 * carries a site ID taken from one of the rule set's attributes. The thread then fetches that
 * site's sorted rule entries and stores the variant on the shared RuleSet. An uncaught-exception
 * handler collects failures from the threads, and any failure makes the load return null, so
 * callers must treat null as "not loaded".
 */
package com.telvizo.utils;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.ActionName;
import com.telvizo.genepanel.entities.AuditTrailEntry;
import com.telvizo.genepanel.entities.AutoSuppressVariant;
import com.telvizo.genepanel.entities.ReCategorizationRuleVariant;
import com.telvizo.genepanel.entities.RuleEntry;
import com.telvizo.genepanel.entities.RuleSet;
import com.telvizo.genepanel.entities.RuleSetAudit;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.util.comparator.RuleSetComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RuleSetUtilNew {

    /**
     * Returns null without touching the rule set when the DAO reports no connection. Otherwise it
     * fills the given instance in place and returns that same instance. If a details query returns
     * something other than a HashMap, that group is silently left unset and the load still
     * succeeds.
     */
    public static RuleSet loadRuleSet(RuleSet ruleSet, final IGPREntityDao ruleSetDao) {
        if (!ruleSetDao.checkConnection()) {
            return null;
        }

        // The flag is set before the threads start and is reset to false at the end only if one of
        // them threw.
        ruleSet.setLoaded(true);

        Thread reCategorizationRulethread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadReCategorizationRulesNew(ruleSet, ruleSetDao);
            }

            @SuppressWarnings("unchecked")
            private void loadReCategorizationRulesNew(RuleSet ruleSet, final IGPREntityDao ruleSetDAO) {
                // A missing attribute yields a null site ID, which is passed on unchanged as
                // SITE_ID to the rule queries below.
                String siteID = (String) ruleSet.getEntityAttributes().get("reCategorizationRuleSetId");
                Map<Object, Object> map = new HashMap<Object, Object>();
                map.put("ID", ruleSet.getRuleSetID());
                Object obj = ruleSetDAO.getAllEntitiesColumnData("GET_RULESET_DETAILS", map);
                // A null or non-map result skips this group without error, and the rule set keeps
                // whatever recategorization rule it already had.
                if (obj != null && obj instanceof HashMap<?, ?>) {
                    HashMap<String, Object> swapMap1 = (HashMap<String, Object>) obj;
                    ReCategorizationRuleVariant reCategorizationRuleSet = new ReCategorizationRuleVariant<>();

                    reCategorizationRuleSet.setSiteID(siteID);
                    reCategorizationRuleSet.setEntityAttributes(swapMap1);
                    // String.valueOf of a missing value gives "null", and Boolean.valueOf is true
                    // only for "true" in any case, so an absent or other value means false.
                    reCategorizationRuleSet
                            .setConsiderOldCategory(Boolean.valueOf(String.valueOf(reCategorizationRuleSet.getEntityAttributes()
                                    .get("considerOldcategory"))));
                    // Recategorization and HGVS coding rules are fetched by separate action-column
                    // queries for the same site and added under their own action names,
                    // RECATEGORIZATON first. A fetch that fails throws, and the handler records it
                    // as a load failure.
                    LinkedHashSet<RuleEntry> reCategorizationRulesOnSameCatogery =
                            RuleSetUtilNew.getReCategorizationRules(reCategorizationRuleSet.getSiteID(),
                                    com.telvizo.genepanel.entities.ActionName.RECATEGORIZATON.getActionName(), ruleSetDAO);
                    RuleSetUtilNew.addRecategorizationRules(
                            com.telvizo.genepanel.entities.ActionName.RECATEGORIZATON.getActionName(), reCategorizationRuleSet,
                            reCategorizationRulesOnSameCatogery);

                    LinkedHashSet<RuleEntry> reCategorizationRules =
                            RuleSetUtilNew.getReCategorizationRules(reCategorizationRuleSet.getSiteID(),
                                    com.telvizo.genepanel.entities.ActionName.HGVS_CODING.getActionName(), ruleSetDAO);
                    RuleSetUtilNew.addRecategorizationRules(com.telvizo.genepanel.entities.ActionName.HGVS_CODING.getActionName(),
                            reCategorizationRuleSet, reCategorizationRules);

                    // Attached only after both lists are added; if either fetch throws, nothing is
                    // attached.
                    ruleSet.setReCategorizationRule(reCategorizationRuleSet);
                }

            }

        });

        Thread cnvAutoSuppressRulethread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadCNVAutoSuppressRulesNew(ruleSet, ruleSetDao);
            }

            @SuppressWarnings("unchecked")
            private void loadCNVAutoSuppressRulesNew(RuleSet ruleSet, final IGPREntityDao ruleSetDao) {
                String siteID = (String) ruleSet.getEntityAttributes().get("cnvAutoSuppressRuleSetId");
                Map<Object, Object> map = new HashMap<Object, Object>();
                map.put("ID", ruleSet.getRuleSetID());
                Object obj = ruleSetDao.getAllEntitiesColumnData("GET_RULESET_DETAILS", map);

                if (obj != null && obj instanceof HashMap<?, ?>) {
                    HashMap<String, Object> swapMap2 = (HashMap<String, Object>) obj;

                    AutoSuppressVariant cnvAutoSuppressRuleSet = new AutoSuppressVariant<>();
                    cnvAutoSuppressRuleSet.setSiteID(siteID);

                    cnvAutoSuppressRuleSet.setEntityAttributes(swapMap2);
                    // A missing key yields the string "null", not a null reference.
                    String selectedTrack = String.valueOf(cnvAutoSuppressRuleSet.getEntityAttributes().get("selctedTrackforCnvAutoSuppress"));
                    cnvAutoSuppressRuleSet.setSelectedTrackForAutoSuppress(selectedTrack);
                    try {
                        // A missing key gives "null", and a value such as "12.5" is not an
                        // integer; both throw NumberFormatException and fall to the catch.
                        int overlapPercentage = Integer.valueOf(String.valueOf(cnvAutoSuppressRuleSet.getEntityAttributes().get("overlapPercentage")));
                        cnvAutoSuppressRuleSet.setOverlapPercentage(overlapPercentage);
                    } catch (Exception e) {
                        // unparsable value: keep the current overlap percentage
                        cnvAutoSuppressRuleSet.setOverlapPercentage(cnvAutoSuppressRuleSet.overlapPercentage);
                    }

                    // Same parse rule as considerOldcategory: only "true", in any case, gives
                    // true.
                    boolean considerType = Boolean.valueOf(String.valueOf(cnvAutoSuppressRuleSet.getEntityAttributes().get("CONSIDER_TYPE")));
                    cnvAutoSuppressRuleSet.setConsiderType(considerType);
                    // Throws IllegalStateException if the suppression rules cannot be read, which
                    // aborts this thread before the group is attached.
                    cnvAutoSuppressRuleSet.setAutoSuppressVariants(RuleSetUtilNew.getAutoSuppressRules(cnvAutoSuppressRuleSet, ruleSetDao));
                    ruleSet.setCnvAutoSuppress(cnvAutoSuppressRuleSet);
                }

            }

        });

        Thread variantAutoSuppressRulethread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadVariantAutoSuppressRulesNew(ruleSet, ruleSetDao);
            }

            @SuppressWarnings("unchecked")
            private void loadVariantAutoSuppressRulesNew(RuleSet ruleSet, final IGPREntityDao ruleSetDao) {
                String siteID = (String) ruleSet.getEntityAttributes().get("variantAutoSuppressRuleSetId");

                Map<Object, Object> map = new HashMap<Object, Object>();
                map.put("ID", ruleSet.getRuleSetID());
                Object obj = ruleSetDao.getAllEntitiesColumnData("GET_RULESET_DETAILS", map);

                if (obj != null && obj instanceof HashMap<?, ?>) {
                    HashMap<String, Object> swapMap2 = (HashMap<String, Object>) obj;
                    // Unlike the CNV group, only the selected track is read here; no overlap
                    // percentage or type flag is set.
                    AutoSuppressVariant variantAutoSuppressRuleSet = new AutoSuppressVariant<RuleEntry>();
                    variantAutoSuppressRuleSet.setSiteID(siteID);
                    variantAutoSuppressRuleSet.setEntityAttributes(swapMap2);

                    String selectedTrack = String.valueOf(variantAutoSuppressRuleSet.getEntityAttributes().get("selctedTrackforAutoSuppress"));

                    variantAutoSuppressRuleSet.setSelectedTrackForAutoSuppress(selectedTrack);
                    variantAutoSuppressRuleSet.setAutoSuppressVariants(RuleSetUtilNew.getAutoSuppressRules(variantAutoSuppressRuleSet, ruleSetDao));
                    ruleSet.setVariantAutoSuppress(variantAutoSuppressRuleSet);
                }
            }

        });

        // load the three rule groups in parallel and wait for all of them
        final List<Throwable> loadErrors = Collections.synchronizedList(new ArrayList<Throwable>());
        // Collects anything thrown out of a thread's run, such as the IllegalStateException from
        // the rule queries. The list is synchronized because all three threads may add to it at
        // once.
        Thread.UncaughtExceptionHandler loadErrorHandler = (t, e) -> loadErrors.add(e);
        reCategorizationRulethread.setUncaughtExceptionHandler(loadErrorHandler);
        cnvAutoSuppressRulethread.setUncaughtExceptionHandler(loadErrorHandler);
        variantAutoSuppressRulethread.setUncaughtExceptionHandler(loadErrorHandler);
        try {
            // All three threads start before any join so the loads overlap. The joins wait for
            // every thread, which also makes their writes to ruleSet visible to this thread before
            // the audit load.
            reCategorizationRulethread.start();
            cnvAutoSuppressRulethread.start();
            variantAutoSuppressRulethread.start();

            reCategorizationRulethread.join();
            cnvAutoSuppressRulethread.join();
            variantAutoSuppressRulethread.join();

        } catch (Exception e) {
            // An InterruptedException from a join lands here; it is printed and the method goes on
            // to the error check without waiting further.
            e.printStackTrace();
        }

        // One failed group discards the whole load, although groups that succeeded have already
        // written their results onto ruleSet.
        if (!loadErrors.isEmpty()) {
            ruleSet.setLoaded(false);
            return null;
        }

        // The audit loads last, on this thread, and only after every group loaded without error.
        loadRuleSetAudit(ruleSet);

        return ruleSet;
    }

    private static LinkedHashSet<RuleEntry> getReCategorizationRules(String siteId, String actionColumn, IGPREntityDao ruleSetDao) {
        return getReCategorizationRulesFromSql(siteId, actionColumn, ruleSetDao);
    }

    @SuppressWarnings("unchecked")
    private static LinkedHashSet<RuleEntry> getReCategorizationRulesFromSql(String siteId, String actionColumn,
            IGPREntityDao ruleSetDao) {
        LinkedHashSet<RuleEntry> reCategorizationRuleList = new LinkedHashSet<>();
        List<RuleEntry> list = null;
        try {

            Map<Object, Object> map = new HashMap<Object, Object>();
            map.put("SITE_ID", siteId);
            map.put("ACTION_COLUMN", actionColumn);

            // The result is cast unchecked to a list and sorted with RuleSetComparator. It is then
            // copied into a LinkedHashSet, which keeps that order and drops entries that are equal
            // under RuleEntry.equals.
            list = (List<RuleEntry>) ruleSetDao.getAllEntitiesColumnData("GET_ALL_RECATEGORIZARION_RULE_STATEMENT", map);
            if (list == null) {
                throw new IllegalStateException("Recategorization rules could not be loaded");
            }
            Collections.sort(list, new RuleSetComparator());
            reCategorizationRuleList.addAll(list);

        } catch (Exception e) {
            // Every failure, including the null-result exception above, is printed and rethrown
            // wrapped in a new IllegalStateException.
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return reCategorizationRuleList;
    }

    private static void addRecategorizationRules(String actionName,
            ReCategorizationRuleVariant reCategorizationRuleSet, LinkedHashSet<RuleEntry> reCategorizationRuleList) {
        // Entries are added in set order, i.e. sorted order, each under the same action name.
        Consumer<RuleEntry> consumer = e -> reCategorizationRuleSet.addReCategorizationVariant(actionName, e);
        reCategorizationRuleList.forEach(consumer);
    }

    private static LinkedHashSet<RuleEntry> getAutoSuppressRules(AutoSuppressVariant autoSuppressRuleSet, IGPREntityDao ruleSetDao) {
        return getAutoSuppressRulesFromSql(autoSuppressRuleSet, ruleSetDao);
    }

    @SuppressWarnings("unchecked")
    private static LinkedHashSet<RuleEntry> getAutoSuppressRulesFromSql(AutoSuppressVariant<?> autoSuppressRuleSet, IGPREntityDao ruleSetDao) {
        LinkedHashSet<RuleEntry> filtersList = new LinkedHashSet<>();
        List<RuleEntry> list = null;
        try {
            Map<Object, Object> map = new HashMap<Object, Object>();
            map.put("SITE_ID", autoSuppressRuleSet.getSiteID());
            // Unlike the recategorization query, this one filters only by site ID; the sort and
            // duplicate removal work the same way.
            list = (List<RuleEntry>) ruleSetDao.getAllEntitiesColumnData("GET_ALL_SUPRESSION_RULE_STATEMENT", map);
            if (list == null) {
                throw new IllegalStateException("Suppression rules could not be loaded");
            }
            Collections.sort(list, new RuleSetComparator());
            filtersList.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return filtersList;
    }

    private static void loadRuleSetAudit(RuleSet ruleSet) {
        IGPREntityDao dao = getRuleSetAuditDao();
        // The result is cast unchecked to a list. Null becomes an empty list, so the audit always
        // has a saved list.
        List<AuditTrailEntry> list = (List<AuditTrailEntry>) dao.getEntityByID(ruleSet.getRuleSetID());
        if (list == null)
            list = new ArrayList<>();
        RuleSetAudit ruleSetAudit = new RuleSetAudit();
        ruleSetAudit.setSavedAudit(list);
        ruleSet.setRuleSetAudit(ruleSetAudit);

    }

    public static IGPREntityDao getRuleSetAuditDao() {
        // Looks up the DAO named "JDBCAuditTrailDao" from the shared factory on every call.
        return MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("JDBCAuditTrailDao");
    }

}
