/*
 * Stand-in for the JSON library bundled with NRTC: a JSON array, kept by Android's org.json.
 */
package internal.json;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArray {
    private final JSONArray json;

    public JsonArray() {
        json = new JSONArray();
    }

    public JsonArray(String text) throws JsonException {
        try {
            json = new JSONArray(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    static Object unwrap(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).json;
        }
        return value instanceof JsonArray ? ((JsonArray) value).json : value;
    }

    public JsonArray put(Object value) {
        json.put(unwrap(value));
        return this;
    }

    public int length() {
        return json.length();
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        try {
            return new JsonObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
