/*
 * Holds a partial wake lock while both stay-awake and enabled are set, and releases it otherwise.
 * The lock is created on the first request to stay awake and is not reference counted, so any
 * number of acquires is undone by a single release.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManager {

    public final PowerManager powerManager;

    public PowerManager.WakeLock wakeLock;
    public boolean stayAwake;
    public boolean enabled;

    public WakeLockManager(Context context) {
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    public void setStayAwake(boolean stayAwake) {
        // If the system has no PowerManager, the method returns before recording the flag, so
        // stayAwake keeps its old value.
        if (stayAwake && wakeLock == null) {
            if (powerManager == null) {
                Logger.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            wakeLock.setReferenceCounted(false);
        }
        this.stayAwake = stayAwake;
        updateWakeLock();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateWakeLock();
    }

    @SuppressLint("WakelockTimeout")
    public final void updateWakeLock() {
        // No lock exists until something asks to stay awake, so until then enable changes are only
        // recorded and take effect later.
        if (wakeLock == null) {
            return;
        }
        if (stayAwake && enabled) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}
