package com.telvizo.genepanel.utility;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Json adapter for fields declared as {@link AbstractSureCallDataFile}: it
 * writes the concrete class name under {@link #CLASSNAME} and the object
 * under {@link #INSTANCE}, and reads the object back as that class.
 */
public class AbstractSureCallDataFileAdapter extends AbstractAdapter {

	@Override
	public JsonElement serialize(Serializable src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject result = new JsonObject();
		result.addProperty(CLASSNAME, src.getClass().getName());
		result.add(INSTANCE, context.serialize(src, src.getClass()));
		return result;
	}

	@Override
	public Serializable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		String className = jsonObject.get(CLASSNAME).getAsString();
		try {
			return context.deserialize(jsonObject.get(INSTANCE), Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw new JsonParseException(e);
		}
	}
}
