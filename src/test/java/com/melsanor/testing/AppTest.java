package com.melsanor.testing;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A test of the app as it runs against the backend stand-in: the stand-in is up before the app
 * starts, ARouter starts pages in this test's application (and logs paths it has no page for),
 * the app's io work is counted, and each test ends once that work and what it hands the main thread
 * are done (so none of it lands in the next test's start), logged out, its practice database gone
 * with the app's files.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The app's io work not finished yet. */
    protected static final AtomicInteger IO_PENDING = new AtomicInteger();
    /**
     * Io work runs on real threads so Looping can run the main looper meanwhile. The pool is
     * static, so its threads outlive a single test.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    @BeforeClass
    public static void startBackend() throws IOException {
        StandIn.start();
    }

    /**
     * Runs before each test because each test gets a new application that ARouter and the notifier
     * must see.
     */
    @Before
    public void bindRoutes() throws ReflectiveOperationException {
        Routes.rebind();
        ARouter.openLog();
        ShadowLog.clear();
        // Every io task is counted before it is handed to the pool and uncounted in finally. So
        // the count never reads 0 while a task is queued, and a task that throws still counts as
        // done; otherwise logOut would wait until Looping times out.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(command -> {
            IO_PENDING.incrementAndGet();
            IO.execute(() -> {
                try {
                    command.run();
                } finally {
                    IO_PENDING.decrementAndGet();
                }
            });
        }));
    }

    /** Whether the app logged this message (Log) during the test. */
    protected static boolean logged(String message) {
        // The logs are cleared before each test, so only this test's messages are seen.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @After
    public void logOut() throws ReflectiveOperationException, InterruptedException {
        // Waits before logging out, so no late response meets a cleared session or lands in the
        // next test. It fails after Looping's 10 seconds.
        Looping.until(() -> IO_PENDING.get() == 0);
        StandIn.logout();
        // each test is a fresh install: its practice database goes with the app's files
        java.lang.reflect.Field database = com.melsanor.practice.data.local.PracticeDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        // The field is static, so the receiver is null. The next use of the database makes a new
        // one.
        database.set(null, null);
        // and a fresh process: no Flutter page is attached any more
        java.lang.reflect.Field flutterPage = unnamed.FlutterHelper.class.getDeclaredField("flutterPage");
        flutterPage.setAccessible(true);
        flutterPage.set(null, new java.lang.ref.WeakReference<>(null));
        // nor a live room: the hub lets it go, as leaving the room does
        unnamed.LivePlayerManager.getInstance().release();
    }
}
