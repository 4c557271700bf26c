/*
 * Runs background tasks on one lazily created, process-wide pool of daemon threads; callers reach
 * it through getsInstance() and hand it Runnables.
 */
package selvador.zhijienet.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One app-wide pool for background work.
 */
public class MyThreadPoolManager {

    private static MyThreadPoolManager sInstance;

    private final ThreadPoolExecutor mExecutor;

    private MyThreadPoolManager() {
        // Core and maximum size are equal, and at least 2. The queue is unbounded, so extra tasks
        // wait in line instead of starting more threads.
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        final AtomicInteger count = new AtomicInteger();
        mExecutor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "app-pool-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        // Lets even core threads end after 30 idle seconds, so an idle pool shrinks to no threads.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public static synchronized MyThreadPoolManager getsInstance() {
        if (sInstance == null) {
            sInstance = new MyThreadPoolManager();
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        // A null task is dropped silently here, since ThreadPoolExecutor.execute throws for null.
        if (runnable != null) {
            mExecutor.execute(runnable);
        }
    }
}
