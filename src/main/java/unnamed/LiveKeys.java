package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.live.LiveViewModel;

/**
 * Keys of the room's view models: a room's LiveViewModel is made for its room id.
 */
public final class LiveKeys {

    private LiveKeys() {
    }

    public static ViewModelProvider.Factory roomKey(final String roomId) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored and a LiveViewModel is always returned. The factory must
                // only be asked for that class, or the caller's cast fails.
                return (T) new LiveViewModel(roomId);
            }
        };
    }
}
