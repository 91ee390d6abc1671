package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which banner shows and clicks this process has already reported, so each is reported once.
 */
public final class StatisticRecorder {

    private static final Set<String> recorded = Collections.synchronizedSet(new HashSet<String>());

    private StatisticRecorder() {
    }

    public static boolean isRecorded(String id, boolean exposure) {
        return recorded.contains((exposure ? "show:" : "click:") + id);
    }

    public static void markRecorded(String id, boolean exposure) {
        recorded.add((exposure ? "show:" : "click:") + id);
    }
}
