package com.melsanor.practice.data.local;

import android.content.Context;

import com.melsanor.commonlib.user.UserSession;

import androidx.room.RoomDatabase;
import androidx.room.Room;

/**
 * One database per user id; the instance is cached for the life of the process.
 */
public abstract class PracticeDatabase extends RoomDatabase {
    private static PracticeDatabase INSTANCE;

    private static Context sContent;

    /**
     * Must be called before the first get(), otherwise the builder receives a null context.
     */
    public static void init(Context context) {
        sContent = context;
    }

    public static PracticeDatabase get() {
        if (INSTANCE == null) {
            synchronized (PracticeDatabase.class) {
                if (INSTANCE == null) {
                    // The user id is read only when the first instance is built; later logins
                    // reuse the earlier user's database until the process restarts.
                    String name = "practice_db_" + UserSession.get().getUserId();
                    RoomDatabase.Builder builder = Room.databaseBuilder(sContent, PracticeDatabase.class, name);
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
