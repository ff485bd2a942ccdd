/*
 * Container menu that pairs the player's inventory with a CompanionEntity's inventory. Slots are
 * added in a fixed order: the 36 player slots first (menu indices 0–35), then ten filtered
 * equipment slots, then twelve backpack slots. Shift-click transfer relies on this order. A tab
 * number drives visibility: tab 0 shows the equipment slots, tab 2 shows the backpack, and any
 * other value hides every companion slot, while player slots stay visible. The network constructor
 * rebuilds the same layout by looking up the companion from an int id in the opening buffer.
 */
package com.elravio.companionmod.client.gui;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.ModMenuTypes;

import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class CompanionMenu extends AbstractContainerMenu {
    public final CompanionEntity companion;
    private final Player playerEntity;
    private final IItemHandler playerInventory;
    private final IItemHandler knightInventory;
    /**
     * Starts at 0, so the equipment slots are the ones shown when the menu opens.
     */
    private int activeTab = 0;

    public CompanionMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // The int read from extraData must identify a CompanionEntity in the player's level,
        // because the lookup result is cast straight to that type.
        this(id, inv, (CompanionEntity) inv.f_35978_.m_9236_().m_6815_(extraData.readInt()));
    }

    public CompanionMenu(int id, Inventory inv, CompanionEntity companion) {
        super(ModMenuTypes.COMPANION_MENU.get(), id);
        this.companion = companion;
        this.playerEntity = inv.f_35978_;
        this.playerInventory = new InvWrapper(inv);
        this.knightInventory = new InvWrapper(companion.getInventory());

        // Layout del inventario del jugador
        layoutPlayerInventorySlots(109, 165);

        // Slots de equipo filtrados
        layoutEquipSlots();
    }

    /**
     * Switching tabs never adds or removes slots. It only toggles visibility, so menu indices stay
     * stable.
     */
    public void setActiveTab(int tab) {
        this.activeTab = tab;
        updateSlotsVisibility();
    }

    private void updateSlotsVisibility() {
        for (Slot s : this.f_38839_) {
            // A slot counts as the player's if its container is the player's inventory, or if it
            // wraps the playerInventory handler. The player slots built here match the second
            // test.
            if (s.f_40218_ != playerEntity.m_150109_() && 
                !(s instanceof SlotItemHandler && ((SlotItemHandler)s).getItemHandler() == playerInventory)) {
                
                // getSlotIndex is the index inside the wrapped handler, not the menu index. Player
                // slots are filtered out above, so their handler indices 0–35 are not mistaken for
                // companion indices.
                boolean isPackSlot = s.getSlotIndex() >= CompanionEntity.SLOT_BACKPACK_START && s.getSlotIndex() <= CompanionEntity.SLOT_BACKPACK_END;
                // Every companion index below SLOT_BACKPACK_START is treated as equipment.
                boolean isEquipSlot = s.getSlotIndex() < CompanionEntity.SLOT_BACKPACK_START;

                if (s instanceof ExtendedSlot es) {
                    if (activeTab == 0 && isEquipSlot) es.setVisible(true);
                    else if (activeTab == 2 && isPackSlot) es.setVisible(true);
                    else es.setVisible(false);
                }
            } else {
                // Los slots del inventario del jugador siempre visibles
                if (s instanceof ExtendedSlot es) es.setVisible(true);
            }
        }
    }

    private void layoutPlayerInventorySlots(int leftCol, int topRow) {
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 9; ++k) {
                // Fills the three main rows from handler indices 9–35 on an 18-pixel grid. For
                // example, j=1, k=2 gives index 20 at x=145, y=183 with the arguments (109, 165).
                this.m_38897_(new ExtendedSlot(this.playerInventory, k + j * 9 + 9, leftCol + k * 18, topRow + j * 18));
            }
        }
        for (int j = 0; j < 9; ++j) {
            // Hotbar indices 0–8 sit 58 pixels below topRow: the 54 pixels of the three rows above
            // plus a 4-pixel gap.
            this.m_38897_(new ExtendedSlot(this.playerInventory, j, leftCol + j * 18, topRow + 58));
        }
    }

    private void layoutEquipSlots() {
        // Columna Izquierda (herramientas, comida y antorcha)
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_WEAPON, 28, 39, s -> s.m_41720_() instanceof SwordItem || s.m_41720_() instanceof AxeItem || s.m_41720_() instanceof TridentItem));
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_PICKAXE, 28, 62, s -> s.m_41720_() instanceof PickaxeItem));
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_AXE, 28, 85, s -> s.m_41720_() instanceof AxeItem));
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_FOOD, 28, 108, ItemStack::m_41614_));
        // The torch slot accepts only block items whose block is a TorchBlock.
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_TORCH, 28, 131, s -> s.m_41720_() instanceof BlockItem && ((BlockItem)s.m_41720_()).m_40614_() instanceof TorchBlock));

        // Columna Derecha (Armadura y Escudo)
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_HELMET, 68, 39, s -> net.minecraft.world.entity.Mob.m_147233_(s) == net.minecraft.world.entity.EquipmentSlot.HEAD));
        // The armour slots compare the EquipmentSlot that Mob.m_147233_ reports for the stack with
        // the slot's own piece (CHEST, LEGS, FEET).
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_CHEST, 68, 62, s -> net.minecraft.world.entity.Mob.m_147233_(s) == net.minecraft.world.entity.EquipmentSlot.CHEST));
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_LEGS, 68, 85, s -> net.minecraft.world.entity.Mob.m_147233_(s) == net.minecraft.world.entity.EquipmentSlot.LEGS));
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_BOOTS, 68, 108, s -> net.minecraft.world.entity.Mob.m_147233_(s) == net.minecraft.world.entity.EquipmentSlot.FEET));
        this.m_38897_(new FilteredSlot(this.knightInventory, CompanionEntity.SLOT_SHIELD, 68, 131, s -> s.m_41720_() instanceof ShieldItem));

        // Mochila (12 slots, índices 10-21)
        for (int i = 0; i < 12; i++) {
            // Lays out six columns by two rows, 22 pixels apart. For example, i=7 gives column 1,
            // row 1, at x=146, y=72, backed by SLOT_BACKPACK_START + 7.
            this.m_38897_(new ExtendedSlot(this.knightInventory, CompanionEntity.SLOT_BACKPACK_START + i, 124 + (i % 6) * 22, 50 + (i / 6) * 22));
        }
        
        // Runs once every slot exists, which applies tab 0 visibility and hides the backpack at
        // open.
        updateSlotsVisibility();
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while companion.m_6084_() holds and companion.m_20280_(player)
        // is below 64.0.
        return companion.m_6084_() && companion.m_20280_(player) < 64.0D;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();
            // Indices 36 and up are companion slots. Their stacks go into the player range 0–35,
            // tried from the end first.
            if (index >= 36) {
                if (!this.m_38903_(slotStack, 0, 36, true)) return ItemStack.f_41583_;
            } else {
                // Player stacks go into the companion range, from 36 to the last slot, in forward
                // order. When that move fails, the empty result tells the caller to stop.
                if (!this.m_38903_(slotStack, 36, this.f_38839_.size(), false)) return ItemStack.f_41583_;
            }
            // An emptied source slot is reset to the shared empty stack. Otherwise m_6654_ is
            // called on the slot to register the partial move.
            if (slotStack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();
        }
        return itemstack;
    }

    public static class ExtendedSlot extends SlotItemHandler {
        /**
         * Defaults to true, so a slot counts as visible until updateSlotsVisibility sets it.
         */
        private boolean isVisible = true;
        public ExtendedSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }
        public void setVisible(boolean visible) { this.isVisible = visible; }
        @Override
        public boolean m_6659_() { return isVisible; }
    }

    public static class FilteredSlot extends ExtendedSlot {
        private final Predicate<ItemStack> filter;
        public FilteredSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, Predicate<ItemStack> filter) {
            super(itemHandler, index, xPosition, yPosition);
            this.filter = filter;
        }
        @Override
        public boolean m_5857_(ItemStack stack) { return filter.test(stack); }
    }
}
