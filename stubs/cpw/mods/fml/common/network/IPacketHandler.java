// Stand-in for FML's IPacketHandler: receives the custom payload packets of its channel.
package cpw.mods.fml.common.network;

import unnamed.cm;
import unnamed.ea;

public interface IPacketHandler
{
    void onPacketData(cm manager, ea packet, Player player);
}
