/*
 * Receives toolbox-management notifications and passes uninstall, partial-uninstall and failure
 * events on to one wrapped AddOnInstallationObserver, while successful-install notifications are
 * dropped. Each forwarding method calls the wrapped observer directly on the caller's thread, with
 * no queuing or filtering.
 */
package com.mathworks.addons_toolbox;

import com.mathworks.addons_common.InstalledAddon;
import com.mathworks.addons_common.notificationframework.AddOnInstallationObserver;
import com.mathworks.toolboxmanagement.ToolboxManagementObserver;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter to adapt between the two observer mechanisms. This class is used
 * to convert notifications from the ToolboxManagementObserver to notifications
 * for AddOnInstallationObserver.
 */
class AddOnInstallationObserverAdapter implements ToolboxManagementObserver
{
    /**
     * Set once in the constructor and never reassigned, so every forwarded call goes to the same
     * observer.
     */
    private AddOnInstallationObserver fAddOnInstallationObserver;

    AddOnInstallationObserverAdapter(final AddOnInstallationObserver aAddOnInstallationObserver)
    {
        // Rejecting null here means the forwarding methods can call the observer without checking
        // it.
        if(null == aAddOnInstallationObserver)
        {
            throw new IllegalArgumentException("AddOnInstallationObserver reference cannot be null!");
        }

        fAddOnInstallationObserver = aAddOnInstallationObserver;
    }

    /**
     * Installs are not forwarded, so the wrapped observer never hears about a successful toolbox
     * install through this adapter.
     */
    @Override
    public void notifyInstalled(final @NotNull InstalledAddon aInstalledAddon, final @NotNull Path aThisFoldersPath)
    {
        // Nothing.
    }

    @Override
    public void notifyUninstalled(final @NotNull InstalledAddon aInstalledAddon)
    {
        fAddOnInstallationObserver.notifyUninstalled(aInstalledAddon);
    }

    @Override
    public void notifyPartiallyUninstalled(final @NotNull InstalledAddon aInstalledAddon, final @NotNull String aMessage)
    {
        // A partial uninstall is reported as an uninstall plus the message, using the two-argument
        // overload.
        fAddOnInstallationObserver.notifyUninstalled(aInstalledAddon, aMessage);
    }

    @Override
    public void notifyInstallFailed(final @NotNull String aLocationOfAddOnPackage, final @NotNull String aErrorMessage)
    {
        fAddOnInstallationObserver.notifyInstallFailed(aLocationOfAddOnPackage, aErrorMessage);
    }

    @Override
    public void notifyUninstallFailed(final @NotNull String aUidOfAddOn, final @NotNull String aErrorMessage)
    {
        fAddOnInstallationObserver.notifyUninstallFailed(aUidOfAddOn, aErrorMessage);
    }
}
