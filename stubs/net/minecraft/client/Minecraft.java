/* Stand-in for Minecraft 1.8.8's Minecraft: the window, the game loop (ticks and frames), the screens and the world. */
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.hud.IngameGUI;
import ixdaren.initclt.launch.Launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

import optifine.ClearWater;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class Minecraft {
    private static Minecraft theMinecraft;
    public final File mcDataDir;
    /** Settable here, so that an alt login can replace it. */
    public Session session;
    public GameSettings gameSettings;
    public GuiScreen currentScreen;
    public EntityPlayerSP thePlayer;
    public WorldClient theWorld;
    public PlayerControllerMP playerController;
    public GuiIngame ingameGUI;
    public FontRenderer fontRendererObj;
    public MovingObjectPosition objectMouseOver;
    /** Public in the modified client. */
    public Timer timer = new Timer(20.0F);
    public int displayWidth = 854;
    public int displayHeight = 480;
    /** Public in the modified client. */
    public int rightClickDelayTimer;
    /** Whether all chunks are drawn again (F3+A); OptiFine finds the F3 flag declared after it. */
    public boolean renderChunksMany = true;
    private boolean actionKeyF3;
    private final String serverName;
    private final IResourceManager mcResourceManager = IResourceManager.CLASS_PATH;
    private final TextureMap textureMapBlocks = new TextureMap();
    private TextureManager renderEngine;
    private RenderManager renderManager;
    private SoundHandler soundHandler;
    private final RendererLivingEntity livingRenderer = new RendererLivingEntity();
    private Entity renderViewEntity;
    private CrashReport crashReporter;
    private volatile boolean running = true;
    private final Queue<String> consoleLines = new ConcurrentLinkedQueue<>();

    public Minecraft(Session session, File gameDir, String serverName) {
        theMinecraft = this;
        this.session = session;
        this.mcDataDir = gameDir;
        this.serverName = serverName;
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    public void run() {
        try {
            startGame();
        } catch (Throwable t) {
            displayCrashReport(new CrashReport("Initializing game", t));
            return;
        }
        Thread console = new Thread(this::readConsole, "Console chat");
        console.setDaemon(true);
        console.start();
        try {
            while (running) {
                if (crashReporter != null) {
                    displayCrashReport(crashReporter);
                    return;
                }
                runGameLoop();
            }
        } catch (Throwable t) {
            displayCrashReport(new CrashReport("Unexpected error", t));
        } finally {
            Display.destroy();
        }
    }

    public void startGame() throws LWJGLException {
        mcDataDir.mkdirs();
        gameSettings = new GameSettings(this, mcDataDir);
        Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
        Display.setTitle("Minecraft 1.8.8");
        Display.create();
        Keyboard.create();
        Mouse.create();
        renderEngine = new TextureManager(mcResourceManager);
        renderManager = new RenderManager();
        fontRendererObj = new FontRenderer();
        soundHandler = new SoundHandler();
        ingameGUI = new IngameGUI(this);
        Launcher.start();
        if (serverName != null) {
            loadWorld(new WorldClient());
        } else {
            displayGuiScreen(new GuiCMenu());
        }
    }

    private void readConsole() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
            for (String line; (line = reader.readLine()) != null; ) {
                consoleLines.add(line);
            }
        } catch (IOException ignored) {
        }
    }

    public void crashed(CrashReport report) {
        this.crashReporter = report;
    }

    public CrashReport getCrashReport() {
        return crashReporter;
    }

    public void displayCrashReport(CrashReport report) {
        crashReporter = report;
        File file = new File(new File(mcDataDir, "crash-reports"), "crash-" + new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + "-client.txt");
        report.saveToFile(file);
        System.err.println(report.getCompleteReport());
        System.err.println("#@!@# Game crashed! Crash report saved to: #@!@# " + file.getAbsolutePath());
        running = false;
    }

    public void shutdown() {
        running = false;
    }

    /** Runs the ticks that are due, then draws a frame. */
    public void runGameLoop() {
        if (Display.isCloseRequested()) {
            shutdown();
        }
        timer.updateTimer();
        for (int i = 0; i < timer.elapsedTicks; i++) {
            runTick();
        }
        renderFrame(timer.renderPartialTicks);
        Display.update();
        Display.sync(60);
    }

    public void runTick() {
        if (rightClickDelayTimer > 0) {
            --rightClickDelayTimer;
        }
        for (String line; (line = consoleLines.poll()) != null; ) {
            if (thePlayer != null) {
                thePlayer.sendChatMessage(line);
            }
        }
        if (currentScreen != null) {
            currentScreen.handleInput();
            if (currentScreen != null) {
                currentScreen.updateScreen();
            }
        } else {
            while (Mouse.next()) {
                int button = Mouse.getEventButton();
                if (button != -1) {
                    KeyBinding.setKeyBindState(button - 100, Mouse.getEventButtonState());
                    if (Mouse.getEventButtonState()) {
                        KeyBinding.onTick(button - 100);
                    }
                }
            }
            while (Keyboard.next()) {
                int key = Keyboard.getEventKey() == 0 ? Keyboard.getEventCharacter() + 256 : Keyboard.getEventKey();
                KeyBinding.setKeyBindState(key, Keyboard.getEventKeyState());
                if (Keyboard.getEventKeyState()) {
                    onKeyPressed(key);
                }
            }
        }
        if (theWorld != null && currentScreen == null) {
            while (gameSettings.keyBindChat.isPressed()) {
                displayGuiScreen(new GuiChat());
            }
            while (gameSettings.keyBindCommand.isPressed()) {
                displayGuiScreen(new GuiChat("/"));
            }
            while (gameSettings.keyBindInventory.isPressed()) {
                displayGuiScreen(new GuiInventory(thePlayer));
            }
            if (thePlayer.isUsingItem() && !gameSettings.keyBindUseItem.isKeyDown()) {
                thePlayer.setItemInUse(null, 0);
            }
            while (gameSettings.keyBindAttack.isPressed()) {
                clickMouse();
            }
            while (gameSettings.keyBindUseItem.isPressed()) {
                rightClickMouse();
            }
            if (gameSettings.keyBindUseItem.isKeyDown() && rightClickDelayTimer == 0 && !thePlayer.isUsingItem()) {
                rightClickMouse();
            }
        }
        if (theWorld != null) {
            theWorld.tick();
            objectMouseOver = thePlayer.rayTraceCustom(playerController.getBlockReachDistance(), 1.0F, thePlayer.rotationYaw, thePlayer.rotationPitch);
        }
    }

    /** A left click in game: the player swings, and hits the entity looked at. */
    public void clickMouse() {
        new LeftClickEvent().call();
        thePlayer.swingItem();
        if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.ENTITY) {
            playerController.attackEntity(thePlayer, objectMouseOver.entityHit);
        }
    }

    /** A right click in game: the held item is placed on the block looked at, or used. */
    public void rightClickMouse() {
        new RightClickEvent().call();
        rightClickDelayTimer = 4;
        ItemStack stack = thePlayer.inventory.getCurrentItem();
        if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK) {
            if (playerController.onPlayerRightClick(thePlayer, theWorld, stack, objectMouseOver.getBlockPos(), objectMouseOver.sideHit, objectMouseOver.hitVec)) {
                thePlayer.swingItem();
            }
        } else {
            playerController.sendUseItem(thePlayer, theWorld, stack);
        }
    }

    /** A key pressed in game: bindings count it, and the client hears of it; Esc pauses. */
    public void onKeyPressed(int key) {
        KeyBinding.onTick(key);
        if (key == Keyboard.KEY_ESCAPE && theWorld != null) {
            displayGuiScreen(new GuiIngameMenu());
        } else if (key != 0) {
            new KeyEvent(key).call();
        }
    }

    public void renderFrame(float partialTicks) {
        GL11.glViewport(0, 0, displayWidth, displayHeight);
        GL11.glClearColor(0.5F, 0.7F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (theWorld != null && renderViewEntity != null) {
            renderWorld(partialTicks);
        }
        ScaledResolution resolution = new ScaledResolution(this);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, resolution.getScaledWidth(), resolution.getScaledHeight(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        if (theWorld != null && !gameSettings.hideGUI) {
            ingameGUI.renderGameOverlay(partialTicks);
        }
        if (currentScreen != null) {
            int mouseX = Mouse.getX() * resolution.getScaledWidth() / displayWidth;
            int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / displayHeight - 1;
            currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    /** The world pass: the camera at the viewer's eyes, then Render3DEvent; blocks and entities are not drawn. */
    private void renderWorld(float partialTicks) {
        Entity view = renderViewEntity;
        renderManager.renderPosX = renderManager.viewerPosX = view.lastTickPosX + (view.posX - view.lastTickPosX) * partialTicks;
        renderManager.renderPosY = renderManager.viewerPosY = view.lastTickPosY + (view.posY - view.lastTickPosY) * partialTicks;
        renderManager.renderPosZ = renderManager.viewerPosZ = view.lastTickPosZ + (view.posZ - view.lastTickPosZ) * partialTicks;
        renderManager.playerViewY = view.prevRotationYaw + (view.rotationYaw - view.prevRotationYaw) * partialTicks;
        renderManager.playerViewX = view.prevRotationPitch + (view.rotationPitch - view.prevRotationPitch) * partialTicks;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(gameSettings.fovSetting, (float) displayWidth / displayHeight, 0.05F, 512.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        hurtCameraEffect(partialTicks);
        GL11.glRotatef(renderManager.playerViewX, 1, 0, 0);
        GL11.glRotatef(renderManager.playerViewY + 180.0F, 0, 1, 0);
        GL11.glTranslatef(0, -view.getEyeHeight(), 0);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity instanceof EntityLivingBase && entity != view) {
                livingRenderer.doRender((EntityLivingBase) entity, entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks - renderManager.renderPosX,
                        entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks - renderManager.renderPosY,
                        entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks - renderManager.renderPosZ, partialTicks);
            }
        }
        new Render3DEvent(partialTicks).call();
    }

    /** The camera shakes while the player is hurt, unless NoHurtCam is on. */
    private void hurtCameraEffect(float partialTicks) {
        if (Client.INSTANCE.getModuleManager().getModule("NoHurtCam").isEnabled()) {
            return;
        }
        float hurt = thePlayer.hurtTime - partialTicks;
        if (hurt > 0) {
            GL11.glRotatef((float) Math.sin(hurt / thePlayer.maxHurtTime * Math.PI) * 14.0F, 0, 0, 1);
        }
    }

    /** Shows a screen; with none and no world, the client's main menu stands where Minecraft's would. */
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        if (screen == null && theWorld == null) {
            screen = new GuiCMenu();
        }
        currentScreen = screen;
        if (screen != null) {
            KeyBinding.unPressAllKeys();
            ScaledResolution resolution = new ScaledResolution(this);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    /** Joins a world (the stand-in's: there is no server), or leaves it with null. */
    public void loadWorld(WorldClient world) {
        WorldClient old = theWorld;
        if (world == null) {
            if (thePlayer != null) {
                new WorldChangedEvent(old, null).call();
            }
            theWorld = null;
            thePlayer = null;
            playerController = null;
            renderViewEntity = null;
            displayGuiScreen(null);
            return;
        }
        theWorld = world;
        NetworkManager networkManager = new NetworkManager();
        NetHandlerPlayClient netHandler = new NetHandlerPlayClient(this, networkManager);
        playerController = new PlayerControllerMP(this, netHandler);
        thePlayer = new EntityPlayerSP(this, world, netHandler, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + session.getUsername()).getBytes()), session.getUsername()));
        thePlayer.movementInput = new MovementInputFromOptions(gameSettings);
        thePlayer.setPositionAndRotation(0.5, 10.0, 0.5, 0.0F, 0.0F);
        world.spawnEntityInWorld(thePlayer);
        renderViewEntity = thePlayer;
        ClearWater.updateWaterOpacity(gameSettings, world);
        new WorldChangedEvent(old, world).call();
        displayGuiScreen(null);
    }

    public NetHandlerPlayClient getNetHandler() {
        return thePlayer != null ? thePlayer.sendQueue : null;
    }

    public Proxy getProxy() {
        return Proxy.NO_PROXY;
    }

    public IResourceManager getResourceManager() {
        return mcResourceManager;
    }

    public TextureMap getTextureMapBlocks() {
        return textureMapBlocks;
    }

    public Session getSession() {
        return session;
    }

    public TextureManager getTextureManager() {
        return renderEngine;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public SoundHandler getSoundHandler() {
        return soundHandler;
    }

    public Entity getRenderViewEntity() {
        return renderViewEntity;
    }
}
