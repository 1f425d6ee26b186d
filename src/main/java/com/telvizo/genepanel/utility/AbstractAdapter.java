package com.telvizo.genepanel.utility;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.io.Serializable;

/**
 * The base Adapter for Json class to implement these constants.
 * 
 */
public abstract class AbstractAdapter implements JsonSerializer<Serializable>, JsonDeserializer<Serializable> {
    protected static final String CLASSNAME = "CLASSNAME";
    protected static final String INSTANCE = "INSTANCE";
}
