package unnamed;

/**
 * A sticky event: the question to jump to.
 */
public class PositionEvent {

    /**
     * Being a sticky event, the last one posted still reaches a subscriber that registers
     * afterwards.
     */
    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
