// Stand-in for the host's ManagerUtils.
package com.mathworks.toolboxmanagement.util;

public final class ManagerUtils
{
    public static void showInstallationErrorDialog(String aMessage)
    {
        System.err.println(aMessage);
    }

    public static String getInstallationFailureGeneralMessage()
    {
        return "The toolbox could not be installed.";
    }
}
