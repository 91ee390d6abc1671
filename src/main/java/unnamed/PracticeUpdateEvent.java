package unnamed;

/**
 * Posted when a subject's practice changed (answers submitted, a report left), so its lists reload.
 */
public class PracticeUpdateEvent {

    /**
     * Set once; the event carries no other data.
     */
    private final long lessonId;

    public PracticeUpdateEvent(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getLessonId() {
        return lessonId;
    }
}
