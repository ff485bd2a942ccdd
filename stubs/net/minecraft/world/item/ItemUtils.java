// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    public static ItemStack m_41813_(ItemStack used, Player player, ItemStack result) {
        Inventory inv = player.m_150109_();
        if (player.m_7500_()) { // creative: keep used, add result unless already there
            for (int i = 0; i < inv.m_6643_(); i++) if (ItemStack.m_150942_(inv.m_8020_(i), result)) return used;
            inv.m_36054_(result);
            return used;
        }
        used.m_41774_(1);
        if (used.m_41619_()) return result;
        if (!inv.m_36054_(result)) player.m_36176_(result, false);
        return used;
    }
}
