package unnamed;

/**
 * A replay speed the user can pick: its factor and its label ("1.5X").
 */
public class SpeedEntry {
    private final float speed;
    private final String label;

    public SpeedEntry(float speed, String label) {
        this.speed = speed;
        this.label = label;
    }

    public float getSpeed() {
        return speed;
    }

    public String getLabel() {
        return label;
    }
}
