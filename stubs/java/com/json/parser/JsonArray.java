/*
 * Stand-in for the JSON library's com.json.parser.JsonArray (no package registry serves it):
 * a JSON array as JsonParser hands it on, a list of the converted elements. It extends the raw
 * ArrayList so that callers' (Iterable<Map>) casts compile (an ArrayList<Object> would not).
 */
package com.json.parser;

import java.util.ArrayList;

public class JsonArray extends ArrayList {
}
