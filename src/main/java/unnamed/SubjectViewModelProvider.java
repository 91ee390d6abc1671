/*
 * Returns an activity-scoped ViewModelProvider whose factory builds every requested view model by
 * reflection, passing PracticeDatabase.get() and the subject id to the model's constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.practice.data.local.PracticeDatabase;

/**
 * View models of one subject's questions: each is made with the practice database and the subject.
 */
public final class SubjectViewModelProvider {

    private SubjectViewModelProvider() {
    }

    public static ViewModelProvider of(FragmentActivity activity, final long subjectId) {
        return new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    // The model class needs a public constructor of exactly (PracticeDatabase,
                    // long); without it the lookup fails and surfaces as IllegalArgumentException
                    // naming the class.
                    return modelClass.getConstructor(PracticeDatabase.class, long.class)
                            .newInstance(PracticeDatabase.get(), subjectId);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("no subject view model: " + modelClass, e);
                }
            }
        });
    }
}
