/*
 * Tests the toolbox add-on manager against the stubs by pointing the add-on repository and the
 * toolboxes folder at a fresh temporary folder through system properties. setUp writes a.zip as a
 * valid empty archive and b.zip as an empty file that is no archive, then registers an observer
 * proxy that records each call as its method name and arguments. Each test then drives installing,
 * updating or listing and checks the returned values, the exceptions thrown or the recorded
 * events. Events come through the process-wide ToolboxManagementObserverCollection singleton, so
 * the record shows what reaches this manager's observer, not everything the collection sends.
 */
package com.mathworks.addons_toolbox;

import com.mathworks.addons_common.InstalledAddon;
import com.mathworks.addons_common.notificationframework.AddOnInstallationObserver;
import com.mathworks.toolboxmanagement.ToolboxManagementObserverCollection;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.ZipOutputStream;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class ToolboxManagerForAddOnsTest
{
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();
    private final ToolboxManagerForAddOns fManager = new ToolboxManagerForAddOns();
    /**
     * Thread-safe list because the side-panel failure is awaited with a timeout, so it may be
     * added from another thread.
     */
    private final List<String> fEvents = new CopyOnWriteArrayList<>();
    /**
     * Opened by the first recorded event, whichever it is.
     */
    private final CountDownLatch fEventSeen = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException
    {
        // These properties are process-wide, and setUp sets both again before each test, which
        // undoes the change made in getInstalledIsEmptyWhenTheFolderCannotBeListed.
        System.setProperty("addons.repository", fFolder.getRoot().getPath());
        System.setProperty("toolboxes.folder", fFolder.getRoot() + "/toolboxes");
        new ZipOutputStream(new FileOutputStream(fFolder.newFile("a.zip"))).close();
        fFolder.newFile("b.zip");
        fManager.addAddOnInstallationObserver((AddOnInstallationObserver) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{AddOnInstallationObserver.class}, (aProxy, aMethod, aArguments) ->
            {
                // Records a two-argument call as, for example, notifyUninstalled[a, m], because
                // Arrays.toString renders each argument through its toString.
                fEvents.add(aMethod.getName() + Arrays.toString(aArguments));
                fEventSeen.countDown();
                return null;
            }));
    }

    @Test
    public void installFromTheExplorer() throws IOException
    {
        assertTrue(fManager.install(new String[]{"a"}, "", null));
        // b.zip is empty and no archive, so opening it as a zip fails, and install is expected to
        // report false rather than throw.
        assertFalse(fManager.install(new String[]{"b"}, "", null));
        assertEquals("[a]", Arrays.toString(fManager.getInstalled()));
        assertThrows(IllegalArgumentException.class, () -> fManager.install(new String[]{"a", "b"}, "", null));
        // The repository holds no c.zip, so it cannot be fetched.
        assertThrows(IOException.class, () -> fManager.install(new String[]{"c"}, "", null));
    }

    @Test
    public void installFromTheSidePanel() throws Exception
    {
        assertTrue(fManager.installFromSidePanel("c", "C", "file:/c.zip"));
        // Waits because the failure is expected to arrive only after installFromSidePanel has
        // already returned true.
        assertTrue(fEventSeen.await(9, TimeUnit.SECONDS));
        assertTrue(fEvents.get(0).startsWith("notifyInstallFailed[file:/c.zip"));
    }

    @Test
    public void installAnUpdate() throws Exception
    {
        fManager.installUpdateInAddOnManager("a");
        assertEquals(1, fManager.getInstalled().length);
        assertThrows(IOException.class, () -> fManager.installUpdateInAddOnManager("c"));
    }

    @Test
    public void getInstalledIsEmptyWhenTheFolderCannotBeListed()
    {
        // a.zip exists but is a file, so listing it as a folder fails, and getInstalled is
        // expected to turn that failure into an empty array.
        System.setProperty("toolboxes.folder", fFolder.getRoot() + "/a.zip");
        assertEquals(0, fManager.getInstalled().length);
    }

    @Test
    public void servesToolboxesOnly()
    {
        assertEquals("toolbox", fManager.getAddonTypeServiced());
        assertTrue(assertThrows(UnsupportedOperationException.class, () -> fManager.updateInAddOnManager(null)).getMessage().contains("toolbox"));
    }

    @Test
    public void observersGetUninstallAndFailureEvents()
    {
        final InstalledAddon addOn = new InstalledAddon("a");
        ToolboxManagementObserverCollection.getInstance().notifyObservers(observer ->
        {
            observer.notifyInstalled(addOn, null);
            observer.notifyUninstalled(addOn);
            observer.notifyPartiallyUninstalled(addOn, "m");
            observer.notifyInstallFailed("p", "m");
            observer.notifyUninstallFailed("a", "m");
        });
        // notifyInstalled yields no event, and a partial uninstall arrives as the two-argument
        // notifyUninstalled.
        assertEquals("[notifyUninstalled[a], notifyUninstalled[a, m], notifyInstallFailed[p, m], notifyUninstallFailed[a, m]]", fEvents.toString());
        assertThrows(IllegalArgumentException.class, () -> fManager.addAddOnInstallationObserver(null));
    }
}
