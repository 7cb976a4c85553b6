package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

public final class FileUtil {
    private FileUtil() {
    }

    public static File getClientDirectory() {
        return new File(Minecraft.getMinecraft().mcDataDir, Client.CLIENT_NAME);
    }

    private static File getFile(String name) {
        return new File(getClientDirectory() + File.separator + name);
    }

    public static boolean clientDirectoryExists() {
        return getClientDirectory().isDirectory();
    }

    public static void createClientDirectory() {
        getClientDirectory().mkdirs();
    }

    public static boolean exists(String name) {
        return getFile(name).exists();
    }

    public static String loadFile(String name) {
        try {
            return new String(Files.readAllBytes(getFile(name).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveFile(String name, String text) {
        try {
            createClientDirectory();
            Files.write(getFile(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
