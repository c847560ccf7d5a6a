package io.minotor.managers;

import io.minotor.Minotor;
import io.minotor.utilities.MinecraftUtil;
import io.minotor.visual.menu.MainMenuGUI;

import java.io.IOException;

import net.minecraft.client.Minecraft;

public class AuthenticationManager implements MinecraftUtil {
    public static void check() throws IOException {
        Minotor.LOGGING_UTIL.print("Initializing client...");

        Minotor.setAccountManager(new AccountManager("minotor/accounts"));
        Minotor.setEventManager(new EventManager());
        Minotor.setThemeManager(new ThemeManager());
        Minotor.setModuleManager(new ModuleManager());
        Minotor.setCommandManager(new CommandManager());
        Minotor.setConfigManager(new ConfigManager());

        Minotor.getEventManager().subscribe(Minotor.getModuleManager());
        Minotor.getEventManager().subscribe(Minotor.getCommandManager());

        Minecraft.getMinecraft().displayGuiScreen(new MainMenuGUI());
        Minotor.loadConfigs();
    }
}
