// Stand-in for the host's ToolboxManagementObserverCollection.
package com.mathworks.toolboxmanagement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class ToolboxManagementObserverCollection
{
    private static final ToolboxManagementObserverCollection fInstance = new ToolboxManagementObserverCollection();
    private final List<ToolboxManagementObserver> fObservers = new CopyOnWriteArrayList<>();

    public static ToolboxManagementObserverCollection getInstance()
    {
        return fInstance;
    }

    public void registerAddOnFrameworkObserver(ToolboxManagementObserver aObserver)
    {
        fObservers.add(aObserver);
    }

    // Reports a toolbox event, as the host does, to every observer kept.
    public void notifyObservers(Consumer<ToolboxManagementObserver> aEvent)
    {
        fObservers.forEach(aEvent);
    }
}
