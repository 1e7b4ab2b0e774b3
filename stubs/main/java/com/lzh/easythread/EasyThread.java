// Stand-in for EasyThread (com.github.yjfnypeu:EasyThread, com.lzh.easythread): not served by the Maven registry here.
package com.lzh.easythread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool wrapper. execute()/submit()/async() run tasks on the pool; async() hands the
 * result or the error to an AsyncCallback on the deliver executor (the main thread unless set).
 * setName/setPriority/setCallback/setDelay/setDeliver apply to the next task only, falling back
 * to the values given to the Builder.
 */
public final class EasyThread implements java.util.concurrent.Executor {
    private static final java.util.concurrent.Executor MAIN_DELIVER = new java.util.concurrent.Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private final ExecutorService pool;
    private final String defName;
    private final int defPriority;
    private final Callback defCallback;
    private final java.util.concurrent.Executor defDeliver;
    private final ThreadLocal<TaskConfig> nextConfig = new ThreadLocal<TaskConfig>();

    private EasyThread(ExecutorService pool, String name, int priority, Callback callback, java.util.concurrent.Executor deliver) {
        this.pool = pool;
        this.defName = name;
        this.defPriority = priority;
        this.defCallback = callback;
        this.defDeliver = deliver != null ? deliver : MAIN_DELIVER;
    }

    public EasyThread setName(String name) {
        config().name = name;
        return this;
    }

    public EasyThread setPriority(int priority) {
        config().priority = priority;
        return this;
    }

    public EasyThread setCallback(Callback callback) {
        config().callback = callback;
        return this;
    }

    public EasyThread setDelay(long time, TimeUnit unit) {
        config().delayMs = unit.toMillis(time);
        return this;
    }

    public EasyThread setDeliver(java.util.concurrent.Executor deliver) {
        config().deliver = deliver;
        return this;
    }

    @Override
    public void execute(final Runnable runnable) {
        final TaskConfig cfg = takeConfig();
        submitTask(cfg, new Runnable() {
            @Override
            public void run() {
                try {
                    runNamed(cfg, new Callable<Void>() {
                        @Override
                        public Void call() {
                            runnable.run();
                            return null;
                        }
                    });
                } catch (RuntimeException e) {
                    // Reported to the Callback; without one it reaches the thread's handler.
                    if (cfg.callback == null) {
                        throw e;
                    }
                } catch (Exception e) {
                    if (cfg.callback == null) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    public <T> Future<T> submit(final Callable<T> callable) {
        final TaskConfig cfg = takeConfig();
        Callable<T> task = new Callable<T>() {
            @Override
            public T call() throws Exception {
                return runNamed(cfg, callable);
            }
        };
        if (cfg.delayMs > 0 && pool instanceof ScheduledExecutorService) {
            return ((ScheduledExecutorService) pool).schedule(task, cfg.delayMs, TimeUnit.MILLISECONDS);
        }
        return pool.submit(task);
    }

    public <T> void async(final Callable<T> callable, final AsyncCallback<T> callback) {
        final TaskConfig cfg = takeConfig();
        submitTask(cfg, new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = runNamed(cfg, callable);
                    if (callback != null) {
                        cfg.deliver.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }
                } catch (final Throwable t) {
                    if (callback != null) {
                        cfg.deliver.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(t);
                            }
                        });
                    }
                }
            }
        });
    }

    public ExecutorService getExecutor() {
        return pool;
    }

    private void submitTask(TaskConfig cfg, Runnable task) {
        if (cfg.delayMs > 0 && pool instanceof ScheduledExecutorService) {
            ((ScheduledExecutorService) pool).schedule(task, cfg.delayMs, TimeUnit.MILLISECONDS);
        } else if (cfg.delayMs > 0) {
            final Runnable inner = task;
            final long delay = cfg.delayMs;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    inner.run();
                }
            });
        } else {
            pool.execute(task);
        }
    }

    /** Runs the task under the configured thread name/priority, reporting to the Callback. */
    private static <T> T runNamed(TaskConfig cfg, Callable<T> task) throws Exception {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        int oldPriority = thread.getPriority();
        thread.setName(cfg.name);
        thread.setPriority(cfg.priority);
        try {
            if (cfg.callback != null) {
                cfg.callback.onStart(cfg.name);
            }
            T result = task.call();
            if (cfg.callback != null) {
                cfg.callback.onCompleted(cfg.name);
            }
            return result;
        } catch (Exception e) {
            if (cfg.callback != null) {
                cfg.callback.onError(cfg.name, e);
            }
            throw e;
        } catch (Error e) {
            if (cfg.callback != null) {
                cfg.callback.onError(cfg.name, e);
            }
            throw e;
        } finally {
            thread.setName(oldName);
            thread.setPriority(oldPriority);
        }
    }

    private TaskConfig config() {
        TaskConfig cfg = nextConfig.get();
        if (cfg == null) {
            cfg = new TaskConfig();
            cfg.name = defName;
            cfg.priority = defPriority;
            cfg.callback = defCallback;
            cfg.deliver = defDeliver;
            nextConfig.set(cfg);
        }
        return cfg;
    }

    private TaskConfig takeConfig() {
        TaskConfig cfg = config();
        nextConfig.remove();
        if (cfg.deliver == null) {
            cfg.deliver = defDeliver;
        }
        return cfg;
    }

    private static final class TaskConfig {
        String name;
        int priority;
        Callback callback;
        java.util.concurrent.Executor deliver;
        long delayMs;
    }

    public static class Builder {
        private static final int TYPE_CACHEABLE = 0;
        private static final int TYPE_FIXED = 1;
        private static final int TYPE_SINGLE = 2;
        private static final int TYPE_SCHEDULED = 3;

        private final int type;
        private final int size;
        private String name = "EasyThread";
        private int priority = Thread.NORM_PRIORITY;
        private Callback callback;
        private java.util.concurrent.Executor deliver;

        private Builder(int size, int type) {
            this.size = Math.max(1, size);
            this.type = type;
        }

        public static Builder createCacheable() {
            return new Builder(1, TYPE_CACHEABLE);
        }

        public static Builder createFixed(int size) {
            return new Builder(size, TYPE_FIXED);
        }

        public static Builder createSingle() {
            return new Builder(1, TYPE_SINGLE);
        }

        public static Builder createScheduled(int size) {
            return new Builder(size, TYPE_SCHEDULED);
        }

        public Builder setName(String name) {
            if (name != null && name.length() > 0) {
                this.name = name;
            }
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDeliver(java.util.concurrent.Executor deliver) {
            this.deliver = deliver;
            return this;
        }

        public EasyThread build() {
            priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            final String poolName = name;
            ThreadFactory factory = new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, poolName + "-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            };
            ExecutorService pool;
            switch (type) {
                case TYPE_FIXED:
                    pool = Executors.newFixedThreadPool(size, factory);
                    break;
                case TYPE_SINGLE:
                    pool = Executors.newSingleThreadExecutor(factory);
                    break;
                case TYPE_SCHEDULED:
                    pool = Executors.newScheduledThreadPool(size, factory);
                    break;
                case TYPE_CACHEABLE:
                default:
                    pool = Executors.newCachedThreadPool(factory);
                    break;
            }
            return new EasyThread(pool, name, priority, callback, deliver);
        }
    }
}
