/*
 * Stand-in for the JSON library bundled with NRTC: a JSON read or write that failed.
 */
package internal.json;

public class JsonException extends Exception {
    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
