/*
 * Stores a companion's saved entity data in an item stack and turns it back into a live companion.
 * storeKnight writes the companion's data under KnightData and its name under KnightName. Using
 * the item on the server is refused if the player already owns a CompanionEntity in that level.
 * Otherwise it rebuilds one from KnightData, binds it to the user and, once the level accepts it,
 * swaps the stack for an empty medallion. The display name and tooltip read only KnightName, so a
 * stack with a name but no KnightData still shows that name yet summons a default companion.
 */
package com.elravio.companionmod.item;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.CompanionEntities;
import com.elravio.companionmod.registry.CompanionItems;

import java.util.List;
import java.util.UUID;
import java.util.stream.StreamSupport;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MedallionFilledItem extends Item {

    public MedallionFilledItem(Properties props) {
        super(props.m_41487_(1)); // Must stay at 1 — stores knight NBT
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only this branch, where the level is used as a ServerLevel, changes anything; the other
        // branch returns the stack as it is.
        if (!level.f_46443_) {
            ServerLevel serverLevel = (ServerLevel) level;

            // Check if their knight is already out
            boolean hasLiving = StreamSupport.stream(
                        serverLevel.m_142646_().m_142273_().spliterator(), false)
                    .filter(e -> e instanceof CompanionEntity)
                    .map(e -> (CompanionEntity) e)
                    .anyMatch(c -> player.m_20148_().equals(c.getOwnerUUID()));

            // The scan covers only this ServerLevel, so a companion the player owns in another
            // dimension does not block a second summon.
            if (hasLiving) {
                player.m_5661_(
                        Component.m_237113_("§cYour knight is already in the world!"), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            // Create entity and restore full saved state from medallion
            CompanionEntity knight = new CompanionEntity(CompanionEntities.COMPANION.get(), level);
            CompoundTag tag = stack.m_41783_();
            // Without KnightData the new entity keeps its constructor defaults and also skips the
            // health, effect and fire reset below.
            if (tag != null && tag.m_128441_("KnightData")) {
                CompoundTag knightData = tag.m_128469_("KnightData").m_6426_();
                // Remove position/identity fields so entity keeps its fresh position/UUID
                knightData.m_128473_("UUID");
                knightData.m_128473_("Pos");
                knightData.m_128473_("Motion");
                knightData.m_128473_("Rotation");
                knight.m_7378_(knightData);
                // Come back at full health, without effects and not burning
                knight.m_21153_(knight.m_21233_());
                knight.m_21219_();
                knight.m_20095_();
            }

            // Position at player and bind to the summoning player
            knight.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            // This is set after loading, so any owner written in KnightData is replaced and
            // whoever uses the medallion becomes the owner.
            knight.setOwnerUUID(player.m_20148_());
            knight.m_20084_(UUID.randomUUID()); // fresh UUID — no stale cached reference!

            // If the level refuses the entity, the new knight goes unused and the filled medallion
            // is kept, so the saved data is not lost.
            if (serverLevel.m_7967_(knight)) {
                player.m_5661_(
                        Component.m_237113_("§6[" + knight.getKnightName() + "] §asummoned!"), false);
                // Replace with empty medallion (knight is now out)
                ItemStack resultStack = ItemUtils.m_41813_(
                        stack, player, new ItemStack(CompanionItems.MEDALLION_EMPTY.get()));
                return InteractionResultHolder.m_19092_(resultStack, level.m_5776_());
            }

            return InteractionResultHolder.m_19100_(stack);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // ===== Static helpers =====

    /** Serialize a CompanionEntity into this medallion item. */
    public static ItemStack storeKnight(CompanionEntity knight) {
        // Only builds the stack; the knight passed in is not removed from the world here.
        ItemStack stack = new ItemStack(CompanionItems.MEDALLION_FILLED.get());
        CompoundTag tag = stack.m_41784_();
        CompoundTag knightData = new CompoundTag();
        knight.m_20240_(knightData); // full entity NBT without the entity type id
        tag.m_128365_("KnightData", knightData);
        // The name is stored beside KnightData so the display methods can read it without touching
        // the entity data.
        tag.m_128359_("KnightName", knight.getKnightName());
        return stack;
    }

    // ===== Display =====

    @Override
    public Component m_7626_(ItemStack stack) {
        // For a stored name such as Rook this gives a gold "Rook" followed by a grey
        // "(medallion)"; stacks without KnightName fall back to the item's normal name.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("KnightName")) {
            return Component.m_237113_("§6" + tag.m_128461_("KnightName")
                    + " §7(medallion)");
        }
        return super.m_7626_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("KnightName")) {
            // Only the name line depends on the tag; the two lines below are added for every
            // stack, filled or not.
            tooltip.add(Component.m_237113_("§6⚔ " + tag.m_128461_("KnightName")));
        }
        tooltip.add(Component.m_237113_("§7Knight's soul rests within"));
        tooltip.add(Component.m_237113_("§8RMB — summon knight"));
    }
}
