// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    private ItemUtils() {}
    /** Creative: keeps the used stack and adds the result if the inventory lacks it. Otherwise shrinks used; returns result if used is gone, else adds/drops result. */
    public static ItemStack m_41813_(ItemStack used, Player player, ItemStack result) {
        Inventory inv = player.m_150109_();
        if (player.m_7500_()) {
            boolean has = false;
            for (int i = 0; i < inv.m_6643_() && !has; i++) has = ItemStack.isSameItemSameTags(inv.m_8020_(i), result);
            if (!has) inv.m_36054_(result);
            return used;
        }
        used.m_41774_(1);
        if (used.m_41619_()) return result;
        if (!inv.m_36054_(result)) player.m_36176_(result, false);
        return used;
    }
}
