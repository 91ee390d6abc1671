/*
 * Runtime exception carrying a message plus a string key and an arbitrary value, both kept as
 * public final fields.
 */
package unnamed;

public class KeyedRuntimeException extends RuntimeException {
    public final String key;

    public final Object value;

    public KeyedRuntimeException(String key, String message, Object value) {
        super(message);
        this.key = key;
        this.value = value;
    }


}
