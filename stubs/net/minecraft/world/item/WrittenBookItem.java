// Stand-in for Minecraft's net.minecraft.world.item.WrittenBookItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/** Named by its tag's "title" when present. */
public class WrittenBookItem extends Item {
    public WrittenBookItem(Item.Properties properties) { super(properties.m_41487_(16)); }
    @Override public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && !tag.m_128461_("title").isBlank()) return Component.m_237113_(tag.m_128461_("title"));
        return super.m_7626_(stack);
    }
}
