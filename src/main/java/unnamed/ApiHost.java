package unnamed;

/**
 * Where the backend is: the system property sophon.api.baseUrl, else port 8080 on this machine.
 * Paths are relative ("sophon/..."), so the base URL ends with '/'.
 */
public final class ApiHost {

    /**
     * Read once when the class loads. Setting the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("sophon.api.baseUrl", "http://127.0.0.1:8080/");

    private ApiHost() {
    }
}
