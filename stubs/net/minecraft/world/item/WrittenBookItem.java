// Stand-in for Minecraft's net.minecraft.world.item.WrittenBookItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class WrittenBookItem extends Item {
    public WrittenBookItem(Item.Properties properties) { super(properties.m_41487_(16)); }
    @Override public Component m_7626_(ItemStack stack) {
        String t = stack.m_41783_() == null ? "" : stack.m_41783_().m_128461_("title");
        return t.isBlank() ? super.m_7626_(stack) : Component.m_237113_(t);
    }
}
