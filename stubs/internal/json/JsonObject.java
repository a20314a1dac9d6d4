/*
 * Stand-in for the JSON library bundled with NRTC: a JSON object, kept by Android's org.json.
 */
package internal.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {
    final JSONObject json;

    public JsonObject() {
        this(new JSONObject());
    }

    JsonObject(JSONObject json) {
        this.json = json;
    }

    public JsonObject put(String name, Object value) throws JsonException {
        try {
            json.put(name, JsonArray.unwrap(value));
            return this;
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObject put(String name, int value) throws JsonException {
        return put(name, (Object) value);
    }

    public JsonObject put(String name, long value) throws JsonException {
        return put(name, (Object) value);
    }

    public String getString(String name) throws JsonException {
        try {
            return json.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String name) throws JsonException {
        try {
            return json.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
