/*
 * Stand-in for the JSON library's com.json.parser.JsonParser (no package registry serves it):
 * hands on to org.json, which Android contains. Objects come back as Map, arrays as JsonArray,
 * whole numbers that fit as Integer (else Long), other numbers as Double, JSON null as null.
 */
package com.json.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonParser {

	private JsonParser() {
	}

	/** Parses one JSON object; a null, malformed or trailing-garbage text throws. */
	public static Map parse(String text) throws JSONException {
		if (text == null) {
			throw new JSONException("null text");
		}
		JSONTokener tokener = new JSONTokener(text);
		JSONObject object = new JSONObject(tokener);
		if (tokener.nextClean() != 0) {
			throw new JSONException("text after the object: " + text);
		}
		return (Map) convert(object);
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map<String, Object> map = new HashMap<String, Object>();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(object.get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			JsonArray list = new JsonArray();
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.get(i)));
			}
			return list;
		}
		if (value == JSONObject.NULL) {
			return null;
		}
		if (value instanceof Integer || value instanceof Long) {
			long whole = ((Number) value).longValue();
			return whole == (int) whole ? (Object) Integer.valueOf((int) whole) : (Object) Long.valueOf(whole);
		}
		if (value instanceof Number) {
			return Double.valueOf(((Number) value).doubleValue());
		}
		return value;
	}
}
