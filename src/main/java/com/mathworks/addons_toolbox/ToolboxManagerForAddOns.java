/*
 * Handles add-ons of type "toolbox" for the add-on framework by downloading packages and handing
 * them to the toolbox installer utilities. Explorer installs run on the caller's thread and report
 * the result as a boolean. Side-panel installs are queued on a static executor and return at once.
 * Installed toolboxes are listed through a per-instance CustomToolboxManager, and observers are
 * wrapped in an adapter and registered with the shared toolbox observer collection. Download,
 * uninstall and bulk-update requests throw UnsupportedOperationException.
 */
package com.mathworks.addons_toolbox;

import com.mathworks.addons_common.AddonManager;
import com.mathworks.addons_common.InstalledAddon;
import com.mathworks.addons_common.UpdateMetadata;
import com.mathworks.addons_common.notificationframework.AddOnInstallationObserver;
import com.mathworks.addons_common.util.AddonManagerUtils;
import com.mathworks.mladdonpackaging.AddonPackageIOException;
import com.mathworks.toolboxmanagement.CustomToolboxManager;
import com.mathworks.toolboxmanagement.ToolboxManagementObserverCollection;
import com.mathworks.toolboxmanagement.util.ManagerUtils;
import com.mathworks.toolboxmanagement.util.ToolboxInstallerUtils;
import com.mathworks.util.Log;
import com.mathworks.util.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AddOnManager for toolbox-type add-ons.
 * The install method first downloads the add-on package
 * and then launches the toolbox installer on it.
 */
public final class ToolboxManagerForAddOns implements AddonManager
{
    /**
     * Static, so every instance submits to the same executor and side-panel installs from all
     * instances queue together.
     */
    private static final ExecutorService executorService = ThreadUtils.newSingleDaemonThreadExecutor("Toolbox installer");
    private final CustomToolboxManager fCustomToolboxManager = new CustomToolboxManager();

    @Override
    public boolean install(@NotNull String[] aIdentifiers, @NotNull String aParent, @Nullable String aInstallDir) throws IOException
    {
        // Only aIdentifiers[0] is used below.
        AddonManagerUtils.confirmThereIsOnlyOneAddonIdentifierIn(aIdentifiers);
        // The download sits outside the try, so its IOException reaches the caller instead of
        // producing false.
        final File addOnPackage = AddonManagerUtils.download(aIdentifiers[0], aParent);
        try
        {
            ToolboxInstallerUtils.launchToolboxInstallerInAddonExplorer(addOnPackage.getAbsolutePath());
            return true;
        }
        catch(AddonPackageIOException ex)
        {
            // Package read errors show a dialog with the general failure message, while any other
            // exception is only logged; both paths return false.
            ManagerUtils.showInstallationErrorDialog(ManagerUtils.getInstallationFailureGeneralMessage());
            return false;
        }
        catch(Exception ex)
        {
            Log.logException(ex);
            return false;
        }
    }

    @Override
    public boolean installFromSidePanel(@NotNull final String aIdentifier, @NotNull final String aName, @NotNull final String aDownloadUrl) throws IOException
    {
        executorService.submit(new Runnable()
        {
            @Override
            public void run()
            {
                ToolboxInstallerUtils.installFromSidePanel(aIdentifier, aName, aDownloadUrl);
            }
        });
        // True only means the task was queued; failures inside the task are not reported back
        // here.
        return true;
    }

    @Override
    public void download(@NotNull String[] aIdentifiers, @NotNull String aParent) throws IOException
    {
        throw new UnsupportedOperationException("'Download' is not supported for add-ons of type " + getAddonTypeServiced() + ".");
    }

    @Override
    public boolean uninstall(@NotNull String[] aIdentifiers)
    {
        throw new UnsupportedOperationException("'Uninstall' is not supported for add-ons of type " + getAddonTypeServiced() + ".");
    }

    @Override
    public @NotNull InstalledAddon[] getInstalled()
    {
        try
        {
            return fCustomToolboxManager.getInstalled();
        }
        catch(Exception ex)
        {
            Log.logException(ex);
            // On any failure callers get an empty array rather than an exception, which keeps the
            // @NotNull return contract.
            return new InstalledAddon[0];
        }
    }

    @Override
    public @NotNull String getAddonTypeServiced()
    {
        return "toolbox";
    }

    @Override
    public void addAddOnInstallationObserver(final @NotNull AddOnInstallationObserver aAddOnInstallationObserver)
    {
        // Wrapping is needed because the collection takes ToolboxManagementObserver instances; the
        // adapter passes on only uninstall and failure events.
        AddOnInstallationObserverAdapter adapter = new AddOnInstallationObserverAdapter(aAddOnInstallationObserver);
        ToolboxManagementObserverCollection.getInstance().registerAddOnFrameworkObserver(adapter);
    }

    @Override
    public void installUpdateInAddOnManager(@NotNull String aIdentifier) throws Exception
    {
        // Unlike install, this uses the download overload without a parent, and both download and
        // installer exceptions propagate to the caller.
        final File addOnPackage = AddonManagerUtils.download(aIdentifier);
        ToolboxInstallerUtils.launchToolboxInstallerInAddonManager(addOnPackage.getAbsolutePath());
    }

    @Override
    public void updateInAddOnManager(@NotNull UpdateMetadata[] aUpdateMetadata)
    {
        throw new UnsupportedOperationException("'Update' using AddonManager is not supported for add-ons of type "
                                                + getAddonTypeServiced());
    }
}
