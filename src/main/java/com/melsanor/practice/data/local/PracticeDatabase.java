package com.melsanor.practice.data.local;

import android.content.Context;

import com.melsanor.commonlib.user.UserSession;

import androidx.room.RoomDatabase;
import androidx.room.Room;

/**
 * One database per user id; the instance is cached until the current user id changes.
 */
public abstract class PracticeDatabase extends RoomDatabase {
    private static PracticeDatabase INSTANCE;

    private static Context sContext;

    /**
     * Must be called before the first get(), otherwise the builder receives a null context.
     */
    public static void init(Context context) {
        sContext = context;
    }

    public static PracticeDatabase get() {
        String name = "practice_db_" + UserSession.get().getUserId();
        if (INSTANCE == null || !name.equals(INSTANCE.getOpenHelper().getDatabaseName())) {
            synchronized (PracticeDatabase.class) {
                if (INSTANCE == null || !name.equals(INSTANCE.getOpenHelper().getDatabaseName())) {
                    // The instance is rebuilt whenever the current user id differs from the
                    // one it was built for.
                    RoomDatabase.Builder builder = Room.databaseBuilder(sContext, PracticeDatabase.class, name);
                    builder.fallbackToDestructiveMigration();
                    INSTANCE = (PracticeDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract PaperDao paperDao();

    public abstract QuestionDao questionDao();

    public abstract KnowledgeDao knowledgeDao();
}
