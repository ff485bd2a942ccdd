/*
 * Registers the companion menu type so that CompanionMenu can be opened by the server and rebuilt
 * on the client.
 */
package com.elravio.companionmod.registry;

import com.elravio.companionmod.client.gui.CompanionMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = 
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "companionmod");

    /**
     * IForgeMenuType.create takes a factory of window id, player inventory and extra data buffer,
     * so CompanionMenu needs a constructor of that shape.
     */
    public static final RegistryObject<MenuType<CompanionMenu>> COMPANION_MENU = 
        MENU_TYPES.register("companion_menu", () -> 
            IForgeMenuType.create(CompanionMenu::new));
}
