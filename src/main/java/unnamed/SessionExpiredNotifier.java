package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the visible screens, on the main thread, that the session has expired.
 */
public final class SessionExpiredNotifier {

    private static final SessionExpiredNotifier INSTANCE = new SessionExpiredNotifier();

    private final List<OnSessionExpiredListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SessionExpiredNotifier() {
    }

    public static SessionExpiredNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void register(OnSessionExpiredListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(OnSessionExpiredListener listener) {
        listeners.remove(listener);
    }

    public void notifyExpired() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<OnSessionExpiredListener> copy;
                synchronized (SessionExpiredNotifier.this) {
                    copy = new ArrayList<>(listeners);
                }
                for (OnSessionExpiredListener listener : copy) {
                    listener.onSessionExpired();
                }
            }
        });
    }
}
