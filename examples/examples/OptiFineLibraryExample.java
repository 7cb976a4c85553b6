package examples;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;

import optifine.BlockModelUtils;
import optifine.CacheLocalByte;
import optifine.CapeUtils;
import optifine.CompactArrayList;
import optifine.Config;
import optifine.DisplayModeComparator;
import optifine.FieldLocatorActionKeyF3;
import optifine.FieldLocatorFixed;
import optifine.FieldLocatorName;
import optifine.FieldLocatorType;
import optifine.FileDownloadThread;
import optifine.FileUploadThread;
import optifine.FontUtils;
import optifine.GlVersion;
import optifine.HttpPipelineSender;
import optifine.HttpRequest;
import optifine.HttpResponse;
import optifine.HttpUtils;
import optifine.IntArray;
import optifine.IntegerCache;
import optifine.Json;
import optifine.Matches;
import optifine.MatchBlock;
import optifine.ModelPlayerItem;
import optifine.RandomMobsProperties;
import optifine.RangeListInt;
import optifine.ReflectorClass;
import optifine.ReflectorConstructor;
import optifine.ReflectorField;
import optifine.ReflectorFields;
import optifine.ReflectorMethod;
import optifine.RenderEnv;
import optifine.RenderInfoLazy;
import optifine.VersionCheckThread;

import org.lwjgl.opengl.DisplayMode;

/** Does the host's part for the OptiFine library classes: calls each and prints what it gave, or where it stopped. */
public final class OptiFineLibraryExample {
    private OptiFineLibraryExample() {
    }

    private static void step(String name, Callable<Object> call) {
        try {
            Object result = call.call();
            System.out.println(name + ": " + (result instanceof Object[] ? Arrays.toString((Object[]) result) : result));
        } catch (Throwable e) {
            Throwable cause = e instanceof ExceptionInInitializerError ? e.getCause() : e;
            StackTraceElement at = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
            for (StackTraceElement frame : cause.getStackTrace()) {
                if (frame.getClassName().startsWith("optifine.") && !frame.getClassName().equals("optifine.Config")) {
                    at = frame;
                    break;
                }
            }
            System.out.println(name + ": stopped by " + cause + " at " + at);
        }
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(22, 17, BufferedImage.TYPE_INT_ARGB), "png", png);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png.toByteArray() : "HD_U_X1".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Minecraft mc = new Minecraft(new Session("Example", UUID.randomUUID().toString(), "0", "legacy"), new File("run"), null);
        mc.gameSettings = new GameSettings(mc, mc.mcDataDir);

        step("CapeUtils.parseCape", () -> {
            BufferedImage cape = CapeUtils.parseCape(ImageIO.read(new java.io.ByteArrayInputStream(png.toByteArray())));
            return cape.getWidth() + "x" + cape.getHeight();
        });
        step("CapeUtils.downloadCape", () -> {
            CapeUtils.downloadCape(new EntityOtherPlayerMP(new WorldClient(), new com.mojang.authlib.GameProfile(null, "Example")));
            return "started";
        });
        step("VersionCheckThread", () -> {
            VersionCheckThread thread = new VersionCheckThread();
            thread.run();
            return Config.getNewRelease() != null ? "new release " + Config.getNewRelease()
                    : "stopped at VersionCheckThread:25 (the address is hidden, null; the exception is caught and logged there)";
        });
        step("HttpUtils.get", () -> new String(HttpUtils.get(base + "version.txt"), StandardCharsets.UTF_8));
        step("HttpUtils.post", () -> HttpUtils.post(base + "post", Collections.emptyMap(), new byte[] {1}));
        step("HttpRequest", () -> {
            HttpRequest request = new HttpRequest("127.0.0.1", 80, java.net.Proxy.NO_PROXY, HttpRequest.METHOD_GET, "/", HttpRequest.HTTP_1_1, Collections.emptyMap(), null);
            return request.getHost() + " " + request.getFile() + " " + (request.getMethod().isEmpty()
                    ? "with no method: stopped at HttpRequest:37 (METHOD_GET is hidden, blank)" : request.getMethod());
        });
        step("HttpResponse", () -> new HttpResponse(200, "HTTP/1.1 200 OK", Collections.singletonMap("Server", "local"), new byte[0]).getHeader("Server"));
        step("HttpPipelineSender", () -> new HttpPipelineSender(null));
        step("FileDownloadThread", () -> {
            List<Object> result = new ArrayList<>();
            FileDownloadThread thread = new FileDownloadThread(base + "file", (url, bytes, e) -> result.add(bytes == null ? e : new String(bytes, StandardCharsets.UTF_8)));
            thread.start();
            thread.join();
            return result.get(0);
        });
        step("FileUploadThread", () -> {
            List<Object> result = new ArrayList<>();
            FileUploadThread thread = new FileUploadThread(base + "upload", Collections.emptyMap(), new byte[] {1}, (url, bytes, e) -> result.add(e));
            thread.start();
            thread.join();
            if (result.get(0) != null) {
                throw (Exception) result.get(0);
            }
            return "uploaded";
        });
        step("RandomMobsProperties", () -> {
            Properties properties = new Properties();
            properties.setProperty("skins.1", "2 3");
            RandomMobsProperties random = new RandomMobsProperties(properties, "mob/creeper.properties", new ResourceLocation("textures/entity/creeper.png"));
            return random.rules != null && random.rules.length > 0 ? "rules " + random.rules.length
                    : "no rule: stopped at RandomMobsProperties:58 (the keys' prefixes are hidden, blank)";
        });
        step("FontUtils.readFloat", () -> {
            Properties properties = new Properties();
            properties.setProperty("offsetBold", "0.5");
            return FontUtils.readFloat(properties, "offsetBold", 1.0F);
        });
        step("FontUtils.readCustomCharWidths", () -> {
            Properties properties = new Properties();
            properties.setProperty("width.65", "3.5");
            float[] widths = new float[256];
            FontUtils.readCustomCharWidths(properties, widths);
            return "width of 'A' " + widths['A'];
        });
        step("FontUtils.getHdFontLocation", () -> FontUtils.getHdFontLocation(new ResourceLocation("textures/font/ascii.png")));
        step("RenderEnv", () -> {
            RenderEnv env = RenderEnv.getInstance(new WorldClient(), new BlockStateBase(Blocks.sand, 1), new BlockPos(0, 3, 0));
            return "block id " + env.getBlockId() + ", metadata " + env.getMetadata() + ", border flags " + env.getBorderFlags().length;
        });
        step("BlockModelUtils.makeModelCube", () -> {
            IBakedModel model = BlockModelUtils.makeModelCube("blocks/stone", 2);
            int faces = 0;
            for (EnumFacing facing : EnumFacing.values()) {
                List<BakedQuad> quads = model.getFaceQuads(facing);
                if (quads.size() == 1 && quads.get(0).getFace() == facing && quads.get(0).getTintIndex() == 2) {
                    faces++;
                }
            }
            return faces + " of 6 faces hold one quad facing that way, tint 2; general quads " + model.getGeneralQuads().size();
        });
        step("Json", () -> Arrays.toString(Json.parseIntArray(new JsonParser().parse("[4,5]"), 2)));
        step("Matches", () -> Matches.block(7, 2, new MatchBlock[] {new MatchBlock(7, 2)}) + " " + Matches.block(7, 3, new MatchBlock[] {new MatchBlock(7, 2)}));
        step("RangeListInt", () -> {
            RangeListInt ranges = new RangeListInt();
            ranges.addRange(new optifine.RangeInt(10, 20));
            return ranges.isInRange(15) + " " + ranges;
        });
        step("CompactArrayList", () -> {
            CompactArrayList list = new CompactArrayList();
            list.add("a");
            list.add(null);
            list.add("b");
            list.compact();
            return list.size() + " valid " + list.getCountValid();
        });
        step("IntArray", () -> {
            IntArray array = new IntArray(4);
            array.put(new int[] {1, 2});
            array.put(3, 7);
            return Arrays.toString(array.getArray()) + " limit " + array.getLimit();
        });
        step("IntegerCache", () -> IntegerCache.valueOf(100) == IntegerCache.valueOf(100));
        step("CacheLocalByte", () -> {
            CacheLocalByte cache = new CacheLocalByte(2, 2, 2);
            cache.setOffset(0, 0, 0);
            byte empty = cache.get(1, 1, 1);
            cache.setLast((byte) 9);
            return "cell (1, 1, 1) " + empty + ", after setLast(9) " + cache.get(1, 1, 1);
        });
        step("GlVersion", () -> new GlVersion(3, 3).toInt() + " " + new GlVersion(3, 3));
        ReflectorClass minecraftClass = new ReflectorClass(Minecraft.class);
        step("ReflectorField", () -> new ReflectorField(minecraftClass, "renderChunksMany").getTargetField());
        step("ReflectorFields", () -> new ReflectorFields(minecraftClass, Boolean.TYPE, 2).getFieldCount());
        step("ReflectorMethod", () -> new ReflectorMethod(minecraftClass, "getProxy").getTargetMethod());
        step("ReflectorConstructor", () -> new ReflectorConstructor(new ReflectorClass(GlVersion.class), new Class[] {int.class, int.class}).getTargetConstructor());
        step("FieldLocatorFixed", () -> new FieldLocatorFixed(Minecraft.class.getField("renderChunksMany")).getField());
        step("FieldLocatorName", () -> new FieldLocatorName(minecraftClass, "timer").getField());
        step("FieldLocatorType", () -> new FieldLocatorType(minecraftClass, File.class).getField());
        step("FieldLocatorActionKeyF3", () -> new FieldLocatorActionKeyF3().getField());
        step("DisplayModeComparator", () -> {
            List<DisplayMode> modes = new ArrayList<>(Arrays.asList(new DisplayMode(1024, 768), new DisplayMode(640, 480)));
            modes.sort(new DisplayModeComparator());
            return modes;
        });
        step("ModelPlayerItem", () -> "child " + new ModelPlayerItem().isChild);
        step("RenderInfoLazy", () -> {
            RenderInfoLazy lazy = new RenderInfoLazy();
            lazy.setRenderChunk(new RenderChunk(new BlockPos(0, 0, 0)));
            return lazy.getRenderInfo().renderChunk.getPosition();
        });
        server.stop(0);
        System.exit(0);
    }
}
