// Stand-in for the host's CustomToolboxManager.
package com.mathworks.toolboxmanagement;

import com.mathworks.addons_common.InstalledAddon;

import java.io.IOException;
import java.nio.file.*;
import java.util.stream.Stream;

public final class CustomToolboxManager
{
    public static Path getToolboxesFolder()
    {
        return Paths.get(System.getProperty("toolboxes.folder", System.getProperty("java.io.tmpdir") + "/toolboxes"));
    }

    public static InstalledAddon getInstalledAddon(Path aPackage)
    {
        return new InstalledAddon(aPackage.getFileName().toString().replaceFirst("\\.zip$", ""));
    }

    public InstalledAddon[] getInstalled() throws IOException
    {
        final Path folder = getToolboxesFolder();
        if(!Files.exists(folder))
        {
            return new InstalledAddon[0];
        }
        try(Stream<Path> packages = Files.list(folder))
        {
            return packages.map(CustomToolboxManager::getInstalledAddon).toArray(InstalledAddon[]::new);
        }
    }
}
