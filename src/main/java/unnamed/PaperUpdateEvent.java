package unnamed;

/**
 * Posted when a mock exam paper was left, so the paper list reloads.
 */
public class PaperUpdateEvent {

    /**
     * The paper that was left.
     */
    public final long paperId;

    public PaperUpdateEvent(long paperId) {
        this.paperId = paperId;
    }
}
