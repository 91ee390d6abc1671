package unnamed;

/**
 * Which state page an error shows (BaseActivity / BaseFragment states): a failed call (network
 * error, code 1000) the error page with its retry; a refusal from the backend the empty page.
 */
public final class ErrorCodeMapper {

    private ErrorCodeMapper() {
    }

    public static int map(int errorCode) {
        // Only 1000 gives 2. Every other code gives 1, including 0 and negative codes.
        return errorCode == 1000 ? 2 : 1;
    }
}
