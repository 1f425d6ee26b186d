/*
 * Resolves entity DAOs by name from a map that must be injected through setEntityDaoMap before any
 * lookup.
 */
package com.telvizo.genepanel.entities.factory;

import com.telvizo.genepanel.entities.dao.IGPREntityDao;

import java.util.Map;

/**
 * This is an abstract base class of GPR factories
 */
public abstract class AbstractGPRFactory implements IGPRFactory {
    /**
     * Shared with subclasses; null until the setter runs.
     */
    protected Map<String, IGPREntityDao> entityDaoMap;

    public void setEntityDaoMap(final Map<String, IGPREntityDao> entityDaoMap) {
        this.entityDaoMap = entityDaoMap;
    }

    /**
     * @see com.telvizo.genepanel.entities.factory.IGPRFactory#getGPREntityDao(java.lang.String)
     */
    @Override
    public IGPREntityDao getGPREntityDao(final String entityName) {
        // Returns null for a name with no entry, and throws NullPointerException if the map was
        // never set.
        return this.entityDaoMap.get(entityName);
    }
}
