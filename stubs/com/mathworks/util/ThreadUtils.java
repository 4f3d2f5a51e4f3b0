// Stand-in for the host's ThreadUtils.
package com.mathworks.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils
{
    public static ExecutorService newSingleDaemonThreadExecutor(String aName)
    {
        return Executors.newSingleThreadExecutor(runnable ->
        {
            final Thread thread = new Thread(runnable, aName);
            thread.setDaemon(true);
            return thread;
        });
    }
}
