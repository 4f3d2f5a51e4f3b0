// Stand-in for the host's AddonManagerUtils.
package com.mathworks.addons_common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AddonManagerUtils
{
    public static void confirmThereIsOnlyOneAddonIdentifierIn(String[] aIdentifiers)
    {
        if(aIdentifiers.length != 1)
        {
            throw new IllegalArgumentException("Expected one add-on identifier.");
        }
    }

    public static File download(String aIdentifier, String aParent) throws IOException
    {
        return download(aIdentifier);
    }

    public static File download(String aIdentifier) throws IOException
    {
        final String fileName = aIdentifier + ".zip";
        return Files.copy(Paths.get(System.getProperty("addons.repository", ""), fileName),
                          Files.createTempDirectory("addon").resolve(fileName)).toFile();
    }
}
