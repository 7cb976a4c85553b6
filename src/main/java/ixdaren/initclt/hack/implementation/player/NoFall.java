package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hack.implementation.movement.HighJump;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.player.MoveUtil;
import ixdaren.initclt.util.player.PacketUtil;
import ixdaren.initclt.util.player.PlayerUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C03PacketPlayer;

import org.apache.commons.lang3.RandomUtils;

@ModuleInfo(name = "NoFall", description = "Cancel fall damage", category = Category.PLAYER)
public class NoFall extends Hack {
    private int tick;
    private float fallDist, lastTickFallDist ;
    private boolean bool;
    private final ModeSetting mode;
    private final BooleanSetting offset;
    private int offGroundTicks;
    private static String[] strings;

    // Setting and mode names are stored encoded and decoded once at class load.
    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[31];
        strings[0] = decodeDes("", "");
        strings[1] = decodeCipher("", "");
        strings[2] = decodeCipher("", "");
        strings[3] = decodeDes("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decodeCipher("", "");
        strings[6] = decodeCipher("", "");
        strings[7] = decodeXor("", "");
        strings[8] = decodeCipher("", "");
        strings[9] = decodeXor("", "");
        strings[10] = decodeDes("", "");
        strings[11] = decodeCipher("", "");
        strings[12] = decodeCipher("", "");
        strings[13] = decodeDes("", "");
        strings[14] = decodeXor("", "");
        strings[15] = decodeXor("", "");
        strings[16] = decodeDes("", "");
        strings[17] = decodeCipher("", "");
        strings[18] = decodeDes("", "");
        strings[19] = decodeDes("", "");
        strings[20] = decodeCipher("", "");
        strings[21] = decodeCipher("", "");
        strings[22] = decodeDes("", "");
        strings[23] = decodeDes("", "");
        strings[24] = decodeXor("", "");
        strings[25] = decodeDes("", "");
        strings[26] = decodeCipher("", "");
        strings[27] = decodeDes("", "");
        strings[28] = decodeXor("", "");
        strings[29] = decodeDes("", "");
        strings[30] = decodeCipher("", "");
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public NoFall() {
    mode = new ModeSetting(strings[0], this, strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11], strings[12], strings[13], strings[14], strings[15]);
        offset = new BooleanSetting(strings[16], this, true);
    }

    @Override
    public void onUpdateAlwaysInGui() {
        offset.hidden = !mode.is(strings[17]);
    }

    @Override
    protected void onEnable() {
        tick = 1;
    }

    @Override
    protected void onDisable() {
        if (mc.timer.timerSpeed == 0.9F) {
            mc.timer.timerSpeed = 1.0F;
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (mc.thePlayer.onGround) {
            offGroundTicks = 0;
        } else {
            offGroundTicks++;
        }
        if(mc.thePlayer.fallDistance == 0.0f) { this.fallDist = 0.0f; }
            this.fallDist += mc.thePlayer.fallDistance - this.lastTickFallDist;
        lastTickFallDist = mc.thePlayer.fallDistance;
        boolean blockUnder = PlayerUtil.isBlockUnder();
        if (!(getModule(HighJump.class).isEnabled()) && blockUnder) {
            String currentMode = mode.getMode();
            // Modes are matched by hash code first, then by exact name
            switch (currentMode.hashCode()) {
                case -1997372447: {
                    if (!currentMode.equals(strings[18]))
                        break;
                    event.setGround(false);
                    if (!MoveUtil.isMoving()) offGroundTicks = 0;
                    if (mc.gameSettings.keyBindJump.isKeyDown() && mc.thePlayer.onGround) {
                        mc.thePlayer.jump();
                        MoveUtil.strafe(0.22);
                    }
                    if (!MoveUtil.isMoving() && mc.thePlayer.onGround) {
                        mc.thePlayer.motionX *= 0.6;
                        mc.thePlayer.motionZ *= 0.6;
                    }
                    if (MoveUtil.getSpeed() < .1)
                        MoveUtil.strafe(MoveUtil.getSpeed() * 1.7);
                    if (mc.thePlayer.onGround)
                        MoveUtil.strafe();
                    mc.thePlayer.onGround = false;
                    break;
                }
                case -1984573022: {
                    if (!currentMode.equals(strings[19]))
                        break;
                    if ((mc.thePlayer.posY % 0.015625) < 0.005 && fallDist > 1.5 && bool) {
                        event.setGround(true);
                        bool = false;
                    }
                    if (mc.thePlayer.onGround)
                        bool = true;
                    break;
                }
                case -1911998296: {
                    if (!currentMode.equals(strings[20]))
                        break;
                    if (fallDist > 2.0F) {
                        PacketUtil.sendPacket((new C03PacketPlayer(true)));
                        fallDist = 0;
                    }
                    break;
                }
                case -1836848281: {
                    if (!currentMode.equals(strings[21]))
                        break;
                    if ((mc.thePlayer.ticksExisted % 8) == 0 && fallDist > 2.0F) {
                        event.setGround(true);
                    }
                    break;
                }
                case -1721492669: {
                    if (!currentMode.equals(strings[22]))
                        break;
                    double getX = event.getY();
                        double round = Math.round(getX / 0.015625) * 0.015625;
                        if (fallDist > 1.3d && mc.thePlayer.ticksExisted % 15 == 0) {
                            mc.thePlayer.setPosition(mc.thePlayer.posX, round, mc.thePlayer.posZ);
                            event.setY(round);
                            round = Math.round(event.getY() / 0.015625) * 0.015625;
                            if (Math.abs(round - event.getY()) < 0.01) {
                                if(mc.thePlayer.motionY < -0.4) {
                                    mc.thePlayer.motionY = -0.4;
                                }
                                PacketUtil.sendPacket((new C03PacketPlayer(true)));
                                mc.timer.timerSpeed = 0.9F;
                            }
                            } else {
                            if (mc.timer.timerSpeed == 0.9F) {
                                mc.timer.timerSpeed = 1.0F;
                            }
                        }
                    break;
                }
                case -1488128208: {
                    if (!currentMode.equals(strings[23]))
                        break;
                    if (fallDist > 2.0F )
                    {
                        event.setGround(true);
                        fallDist = 0;
                    }
                    break;
                }
                case -1248403467: {
                    if (!currentMode.equals(strings[24]))
                        break;
                    if (!mc.thePlayer.onGround && mc.thePlayer.fallDistance - tick * 2.8 >= 0.0D) {
                        if (mc.thePlayer.ticksExisted > 150) {
                            event.setGround(true);
                        }
                        ++tick;
                    } else if (mc.thePlayer.onGround)
                        tick = 1;
                    break;
                }
                case -679193185: {
                    if (!currentMode.equals(strings[25]))
                        break;
                    if ((mc.thePlayer.posY % 0.015625) < 0.005 && fallDist > 1.5) {
                            event.setGround(true);
                        }
                    break;
                }
                case -403347694: {
                    if (!currentMode.equals(strings[26]))
                        break;
                    if (fallDist > 3.0F) {
                        mc.thePlayer.motionY = -(mc.thePlayer.posY - (mc.thePlayer.posY - (mc.thePlayer.posY % 0.015625)));
                        event.setGround(true);
                        fallDist = 0;
                    }
                    break;
                }
                case 2606525: {
                    if (!currentMode.equals(strings[27]))
                        break;
                    if (fallDist > 2.0F && (mc.thePlayer.ticksExisted % 3) == 0) {
                        event.setGround(true);
                        fallDist = 0;
                    }
                    break;
                }
                case 82544993: {
                    if (!currentMode.equals(strings[28]))
                        break;
                    if (fallDist > 3.0F && fallDist < 12.0F && (mc.thePlayer.posY % 0.015625) < 0.005 && fallDist > 1.5) {
                        event.setGround(true);
                    }
                    break;
                }
                case 1102170435: {
                    if (!currentMode.equals(strings[29]))
                        break;
                    if (fallDist > 2.0F) {
                        PacketUtil.sendPacket((new C03PacketPlayer.C06PacketPlayerPosLook((mc.thePlayer.posX + mc.thePlayer.lastTickPosX) / 2d, mc.thePlayer.posY - (mc.thePlayer.posY % 0.015625), (mc.thePlayer.posZ + mc.thePlayer.lastTickPosZ) / 2d, mc.thePlayer.rotationYaw, mc.thePlayer.rotationPitch, true)));
                        fallDist = 0;
                    }
                    break;
                }
                case 1407612102: {
                    if (!currentMode.equals(strings[30]))
                        break;
                    if (mc.thePlayer.onGround && offset.isEnabled()) {
                        event.setY(event.getY() + RandomUtils.nextDouble(0.0001, 0.001));
                    }
                    event.setGround(false);
                    break;
                }
                default:
                    break;
                }
            }
        }
    }
