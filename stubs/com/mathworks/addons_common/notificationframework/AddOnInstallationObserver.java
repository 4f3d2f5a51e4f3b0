// Stand-in for the host's AddOnInstallationObserver.
package com.mathworks.addons_common.notificationframework;

import com.mathworks.addons_common.InstalledAddon;

public interface AddOnInstallationObserver
{
    void notifyUninstalled(InstalledAddon aInstalledAddon);

    void notifyUninstalled(InstalledAddon aInstalledAddon, String aMessage);

    void notifyInstallFailed(String aLocationOfAddOnPackage, String aErrorMessage);

    void notifyUninstallFailed(String aUidOfAddOn, String aErrorMessage);
}
