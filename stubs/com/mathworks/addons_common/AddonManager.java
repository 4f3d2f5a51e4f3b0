// Stand-in for the host's AddonManager.
package com.mathworks.addons_common;

import com.mathworks.addons_common.notificationframework.AddOnInstallationObserver;

import java.io.IOException;

public interface AddonManager
{
    boolean install(String[] aIdentifiers, String aParent, String aInstallDir) throws IOException;

    boolean installFromSidePanel(String aIdentifier, String aName, String aDownloadUrl) throws IOException;

    void download(String[] aIdentifiers, String aParent) throws IOException;

    boolean uninstall(String[] aIdentifiers);

    InstalledAddon[] getInstalled();

    String getAddonTypeServiced();

    void addAddOnInstallationObserver(AddOnInstallationObserver aAddOnInstallationObserver);

    void installUpdateInAddOnManager(String aIdentifier) throws Exception;

    void updateInAddOnManager(UpdateMetadata[] aUpdateMetadata);
}
