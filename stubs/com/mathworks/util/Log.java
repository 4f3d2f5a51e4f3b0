// Stand-in for the host's Log.
package com.mathworks.util;

public final class Log
{
    public static void logException(Throwable aThrowable)
    {
        aThrowable.printStackTrace();
    }
}
