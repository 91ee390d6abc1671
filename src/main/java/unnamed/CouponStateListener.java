package unnamed;

/**
 * Told whether the user now holds the coupon (the coupon panel tells it received; the promote
 * column hears it as the coupon's state changing).
 */
public interface CouponStateListener {
    void onCouponStateChanged(boolean received);

    /**
     * By default, receiving the coupon is reported as its state changing.
     */
    default void onCouponReceived(boolean received) {
        onCouponStateChanged(received);
    }
}
