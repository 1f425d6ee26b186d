package com.telvizo.genepanel.entities.factory;

/**
 * The GPR factory of the application context (bean "GPREntityFactory"): the context gives it the
 * DAOs by name (entityDaoMap, see DB-context.xml).
 */
public class GPREntityFactory extends AbstractGPRFactory {
}
