package ixdaren.initclt.event;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EventHandler {
    private static String[] stringConstants;

    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (0x29 ^ 0x32) & ~(0x13 ^ 8);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptBlowfish("nFOP/YqK5G0=", "hTDQe");
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    public static void handle(Event event) {
        if (event instanceof EventChat) {
            String message = ((EventChat) event).getMessage();
            if (!message.startsWith(stringConstants[intConstants[(0x1C ^ 0x48 ^ (0x7B ^ 0x2D)) & ((0x6B ^ 0x5B) & ~(0x52 ^ 0x42)) & (58 + 35 - 37 + 16 ^ 5 + 13 + 58 + 67 ^ -" ".length())]])) {
                Iterator<Hack> iterator = Client.INSTANCE.moduleManager.getEnabledModules().iterator();
                while (iterator.hasNext()) {
                    Hack hack = iterator.next();
                    hack.onChatSent((EventChat) event);
                }
            } else {
                String command = message.substring(intConstants[" ".length()]);
                ((EventChat) event).setCancelled(intConstants[" ".length()] != 0);
                Client.INSTANCE.cmdManager.callCommand(command);
            }
        }
        Minecraft mc = Minecraft.getMinecraft();
        EntityPlayer attackTarget = null;
        ArrayList<Hack> modules = Client.INSTANCE.moduleManager.moduleList;
        if (event instanceof Render2DEvent) {
            Render2DEvent render2DEvent = (Render2DEvent) event;
            RenderUtil.delta2DFrameTime = (System.currentTimeMillis() - RenderUtil.last2DFrame) / 10.0f;
            RenderUtil.last2DFrame = System.currentTimeMillis();
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onRender2DEvent(render2DEvent);
                }
            }
        } else if (event instanceof Render3DEvent) {
            Render3DEvent render3DEvent = (Render3DEvent) event;
            RenderUtil.delta3DFrameTime = (System.currentTimeMillis() - RenderUtil.last3DFrame) / 10.0f;
            RenderUtil.last3DFrame = System.currentTimeMillis();
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onRender3DEvent(render3DEvent);
                }
            }
        } else if (event instanceof BlurEvent) {
            BlurEvent blurEvent = (BlurEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onBlur(blurEvent);
                }
            }
        } else if (event instanceof FadingOutlineEvent) {
            FadingOutlineEvent outlineEvent = (FadingOutlineEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onFadingOutline(outlineEvent);
                }
            }
        } else if (event instanceof Shader3DEvent) {
            Shader3DEvent shaderEvent = (Shader3DEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onShader3DEvent(shaderEvent);
                }
            }
        } else if (event instanceof PreBlurEvent) {
            PreBlurEvent preBlurEvent = (PreBlurEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onPreBlur(preBlurEvent);
                }
            }
        } else if (event instanceof PacketReceiveEvent) {
            PacketReceiveEvent receiveEvent = (PacketReceiveEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onPacketReceive(receiveEvent);
                }
            }
        } else if (event instanceof PacketSendEvent) {
            PacketSendEvent packetEvent = (PacketSendEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onPacketSend(packetEvent);
                }
            }
        } else if (event instanceof PostMotionEvent) {
            PostMotionEvent postMotionEvent = (PostMotionEvent) event;
            if (mc.thePlayer.ticksExisted == intConstants[" ".length()]) {
                PlayerUtil.worldChanges += intConstants[" ".length()];
            }
            mc.thePlayer.getDistance(mc.thePlayer.lastTickPosX, mc.thePlayer.posY, mc.thePlayer.lastTickPosZ);
            if (mc.thePlayer.getHealth() > 0.0f) {
                Iterator<Hack> iterator = modules.iterator();
                while (iterator.hasNext()) {
                    Hack hack = iterator.next();
                    if (hack.isEnabled()) {
                        hack.onPostMotion(postMotionEvent);
                    }
                }
            }
        } else if (event instanceof PreMotionEvent) {
            PreMotionEvent preMotionEvent = (PreMotionEvent) event;
            if (mc.thePlayer.ticksExisted == intConstants[" ".length()]) {
                PlayerUtil.serverResponses.clear();
                PlayerUtil.sentEmail = intConstants[0] != 0;
            }
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack module = iterator.next();
                if (module.isEnabled()) {
                    module.onPreMotion(preMotionEvent);
                }
                module.onUpdateAlways();
            }
        } else if (event instanceof KeyEvent) {
            KeyEvent keyEvent = (KeyEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onKey(keyEvent);
                }
                if (hack.getKeyBind() == keyEvent.getKey()) {
                    hack.toggleModule();
                }
            }
        } else if (event instanceof StrafeEvent) {
            StrafeEvent strafeEvent = (StrafeEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onStrafe(strafeEvent);
                }
            }
        } else if (event instanceof CanPlaceBlockEvent) {
            CanPlaceBlockEvent canPlaceBlockEvent = (CanPlaceBlockEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onCanPlaceBlockEvent(canPlaceBlockEvent);
                }
            }
        } else if (event instanceof BlockBreakEvent) {
            BlockBreakEvent breakEvent = (BlockBreakEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onBlockBreak(breakEvent);
                }
            }
        } else if (event instanceof AttackEvent) {
            AttackEvent attackEvent = (AttackEvent) event;
            Entity target = attackEvent.getTarget();
            if (target instanceof EntityPlayer) {
                attackTarget = (EntityPlayer) target;
            }
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onAttackEvent(attackEvent);
                }
            }
        } else if (event instanceof MoveButtonEvent) {
            MoveButtonEvent moveButtonEvent = (MoveButtonEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onMoveButton(moveButtonEvent);
                }
            }
        } else if (event instanceof MoveEvent) {
            MoveEvent moveEvent = (MoveEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onMove(moveEvent);
                }
            }
        } else if (event instanceof WorldChangedEvent) {
            WorldChangedEvent changedEvent = (WorldChangedEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onWorldChanged(changedEvent);
                }
            }
        } else if (event instanceof UpdateEvent) {
            UpdateEvent updateEvent = (UpdateEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onUpdate(updateEvent);
                }
            }
        } else if (event instanceof BlockCollideEvent) {
            BlockCollideEvent collideEvent = (BlockCollideEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onBlockCollide(collideEvent);
                }
            }
        } else if (event instanceof TeleportEvent) {
            TeleportEvent teleportEvent = (TeleportEvent) event;
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onTeleportEvent(teleportEvent);
                }
            }
        } else if (event instanceof LeftClickEvent) {
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onLeftClick((LeftClickEvent) event);
                }
            }
        } else if (event instanceof RightClickEvent) {
            Iterator<Hack> iterator = modules.iterator();
            while (iterator.hasNext()) {
                Hack hack = iterator.next();
                if (hack.isEnabled()) {
                    hack.onRightClick((RightClickEvent) event);
                }
            }
        }
    }

    private static String decryptBlowfish(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
