// Stand-in for the host's UpdateMetadata.
package com.mathworks.addons_common;

public final class UpdateMetadata
{
}
