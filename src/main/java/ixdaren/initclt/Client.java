package ixdaren.initclt;

import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public final class Client {
    public static final Client INSTANCE = new Client();

    public static final String CLIENT_NAME = "initclt";
    public static final String AUTHOR = "ixdaren";
    public static final String VERSION = "1.0";
    public static final String WEBSITE = "";
    public static final String PRICE = "";
    public static final String DISPLAY = "";

    public static int CLIENT_THEME_COLOR = new Color(255, 179, 179).getRGB();
    public static String badVersion;
    public static boolean broken;
    public static ResourceLocation backgroundTexture = new ResourceLocation("initclt/background.png");
    public static AltManager altManager;

    public NotificationManager notificationManager;
    public CommandManager cmdManager;
    public ModuleManager moduleManager;
    private final List<String> friends = new ArrayList<>();

    private Client() {
    }

    public void loadClient() {
        moduleManager = new ModuleManager();
    }

    public static void addChatMessage(Object message) {
        Minecraft.getMinecraft().thePlayer.addChatMessage(new ChatComponentText(EnumChatFormatting.GRAY + "[" + CLIENT_NAME + "] " + EnumChatFormatting.WHITE + message));
    }

    public static void saveColor() {
        FileUtil.saveFile("color", String.valueOf(CLIENT_THEME_COLOR));
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public List<String> getFriends() {
        return friends;
    }
}
