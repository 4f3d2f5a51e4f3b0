// Stand-in for the host's InstalledAddon.
package com.mathworks.addons_common;

public final class InstalledAddon
{
    private final String fIdentifier;

    public InstalledAddon(String aIdentifier)
    {
        fIdentifier = aIdentifier;
    }

    @Override
    public String toString()
    {
        return fIdentifier;
    }
}
