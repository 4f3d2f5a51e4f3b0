// Stand-in for the host's ToolboxManagementObserver.
package com.mathworks.toolboxmanagement;

import com.mathworks.addons_common.InstalledAddon;

import java.nio.file.Path;

public interface ToolboxManagementObserver
{
    void notifyInstalled(InstalledAddon aInstalledAddon, Path aThisFoldersPath);

    void notifyUninstalled(InstalledAddon aInstalledAddon);

    void notifyPartiallyUninstalled(InstalledAddon aInstalledAddon, String aMessage);

    void notifyInstallFailed(String aLocationOfAddOnPackage, String aErrorMessage);

    void notifyUninstallFailed(String aUidOfAddOn, String aErrorMessage);
}
