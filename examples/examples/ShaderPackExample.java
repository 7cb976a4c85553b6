package examples;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.init.Blocks;
import net.minecraft.block.Block;

import wellevia.client.BlockAliases;
import wellevia.client.ShaderOption;
import wellevia.client.ShaderOptionSwitchConst;
import wellevia.client.ShaderOptionVariableConst;
import wellevia.client.ShaderPackZip;

/** Does the host's part for a shader pack: makes a small pack zip, opens it, reads its options and block aliases, changes an option. */
public final class ShaderPackExample {
    private static final String FRAGMENT = "#version 120\n"
            + "const int shadowMapResolution = 1024; // [512 1024 2048]\n"
            + "const bool generateShadowMipmap = false;\n"
            + "#define WAVING_LEAVES\n"
            + "void main() { gl_FragColor = vec4(1.0); }\n";

    private ShaderPackExample() {
    }

    private static void step(String name, Callable<Object> call) {
        try {
            System.out.println(name + ": " + call.call());
        } catch (Throwable e) {
            Throwable cause = e instanceof ExceptionInInitializerError ? e.getCause() : e;
            StackTraceElement at = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
            for (StackTraceElement frame : cause.getStackTrace()) {
                if (frame.getClassName().startsWith("wellevia.")) {
                    at = frame;
                    break;
                }
            }
            System.out.println(name + ": stopped by " + cause + " at " + at);
        }
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    public static void main(String[] args) throws Exception {
        File file = File.createTempFile("example-pack", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("shaders/"));
            zip.closeEntry();
            put(zip, "shaders/final.fsh", FRAGMENT);
            put(zip, "shaders/shaders.properties", "sliders=shadowMapResolution\n");
            put(zip, "shaders/block.properties", "block.31=tallgrass sand:1\n");
        }
        ShaderPackZip pack = new ShaderPackZip(file.getName(), file);
        step("pack", pack::getName);
        step("has shaders/", () -> pack.hasDirectory("shaders/"));
        step("read shaders/final.fsh", () -> {
            InputStream in = pack.getResourceAsStream("/shaders/final.fsh");
            return in != null ? new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine()
                    : "stopped at ShaderPackZip:47 (the prefix it strips is hidden, null; the exception is caught there)";
        });
        String[] lines = FRAGMENT.split("\n");
        step("option from a const int line", () -> {
            ShaderOption option = ShaderOptionVariableConst.parseOption(lines[1], "/shaders/final.fsh");
            return option != null ? option.getName() + " = " + option.getValue()
                    : "stopped at ShaderOptionVariableConst:131 (its pattern is hidden, blank, and matches no line)";
        });
        step("option from a const bool line", () -> ShaderOptionSwitchConst.parseOption(lines[2], "/shaders/final.fsh"));
        step("block aliases", () -> {
            BlockAliases.update(pack);
            int sand = Block.getIdFromBlock(Blocks.sand);
            int mapped = BlockAliases.getMappedBlockId(sand, 1);
            return mapped != sand ? "sand:1 counts as block " + mapped
                    : "none read: stopped at BlockAliases:124 (the alias file's name is hidden, null)";
        });
        step("change an option", () -> {
            ShaderOption option = new ShaderOptionVariableConst("shadowMapResolution", "int", "1024", "1024",
                    new String[] {"512", "1024", "2048"}, "/shaders/final.fsh");
            option.nextValue();
            return option.getName() + " = " + option.getValue() + "; the source line's fixed parts are hidden (ShaderOptionVariableConst:22),"
                    + " so it reads: " + option.getSourceLine();
        });
        pack.close();
        file.delete();
    }
}
