// Plays the host: installs each identifier given with the toolbox add-on manager, then lists the toolboxes.
import com.mathworks.addons_common.AddonManager;
import com.mathworks.addons_toolbox.ToolboxManagerForAddOns;

import java.util.Arrays;

public final class ToolboxHost
{
    public static void main(String[] aIdentifiers)
    {
        final AddonManager manager = new ToolboxManagerForAddOns();
        for(String identifier : aIdentifiers)
        {
            try
            {
                System.out.println(identifier + ": " + manager.install(new String[]{identifier}, "", null));
            }
            catch(Exception ex)
            {
                System.out.println(identifier + ": " + ex);
            }
        }
        System.out.println("installed: " + Arrays.toString(manager.getInstalled()));
    }
}
