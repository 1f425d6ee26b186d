/*
 * Integer entity type codes 0, 1 and 2, implicitly public constants.
 */
package com.telvizo.genepanel.entities;

public interface IGPREntityType {
    static final int PRIVATE_TYPE = 0;
    static final int PUBLIC_TYPE = 1;
    static final int DEFAULT_TYPE = 2;
}
