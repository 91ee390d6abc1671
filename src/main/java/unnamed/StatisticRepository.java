package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.viewmodels.StatisticViewModel;

import retrofit2.Call;

/**
 * Where a lesson's study time goes: one heartbeat with the seconds studied since the last one.
 */
public interface StatisticRepository {
    Call<BaseResp> heartbeat(int courseDuration);

    /** Makes the StatisticViewModel of a course. */
    static ViewModelProvider.Factory create(final Application application, final int courseType, final long courseId) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new StatisticViewModel(application, courseType, courseId);
            }
        };
    }
}
