// Stand-in for the host's AddonPackageIOException.
package com.mathworks.mladdonpackaging;

import java.io.IOException;

public class AddonPackageIOException extends IOException
{
    public AddonPackageIOException(String aMessage)
    {
        super(aMessage);
    }
}
