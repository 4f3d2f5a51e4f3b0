// Stand-in for the host's toolbox installer window.
package com.mathworks.toolboxmanagement.util;

import com.mathworks.mladdonpackaging.AddonPackageIOException;
import com.mathworks.toolboxmanagement.CustomToolboxManager;
import com.mathworks.toolboxmanagement.ToolboxManagementObserverCollection;
import com.mathworks.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.*;
import java.util.zip.ZipFile;

public final class ToolboxInstallerUtils
{
    public static void launchToolboxInstallerInAddonExplorer(String aPath) throws IOException
    {
        final Path addOnPackage = Paths.get(aPath);
        try
        {
            new ZipFile(aPath).close();
        }
        catch(IOException ex)
        {
            throw new AddonPackageIOException(aPath + ": " + ex.getMessage());
        }
        final Path folder = Files.createDirectories(CustomToolboxManager.getToolboxesFolder());
        Files.copy(addOnPackage, folder.resolve(addOnPackage.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        ToolboxManagementObserverCollection.getInstance()
            .notifyObservers(observer -> observer.notifyInstalled(CustomToolboxManager.getInstalledAddon(addOnPackage), folder));
    }

    public static void launchToolboxInstallerInAddonManager(String aPath) throws IOException
    {
        launchToolboxInstallerInAddonExplorer(aPath);
    }

    public static void installFromSidePanel(String aIdentifier, String aName, String aDownloadUrl)
    {
        try(InputStream download = new URL(aDownloadUrl).openStream())
        {
            final Path addOnPackage = Files.createTempDirectory("addon").resolve(aIdentifier + ".zip");
            Files.copy(download, addOnPackage);
            launchToolboxInstallerInAddonManager(addOnPackage.toString());
        }
        catch(Exception ex)
        {
            Log.logException(ex);
            ToolboxManagementObserverCollection.getInstance().notifyObservers(observer -> observer.notifyInstallFailed(aDownloadUrl, ex.toString()));
        }
    }
}
