// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

// The display items are listed when the tab is built.
public class CreativeModeTab {
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Items are listed once here at build; Minecraft fills them later in buildContents.
     */
    CreativeModeTab(Builder b) { if (b.items != null) b.items.accept(new ItemDisplayParameters(), items::add); }
    public static Builder builder() { return new Builder(); }
    public List<ItemStack> getDisplayItems() { return items; }

    public record ItemDisplayParameters() {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public interface Output {
        void accept(ItemStack stack);
        default void m_246326_(ItemLike item) { accept(new ItemStack(item)); }
    }
    public static class Builder {
        private DisplayItemsGenerator items;
        /**
         * Title and icon are dropped, unlike in Minecraft.
         */
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257501_(DisplayItemsGenerator items) { this.items = items; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
