package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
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
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;
import java.util.List;

public abstract class Hack implements MCInstances {
    public List<Setting> settings = new ArrayList<>();
    public boolean expanded;
    public float sizeInGui;
    public float clickGuiOpacity;
    public float descOpacityInGui;
    private final ModuleInfo moduleInfo;
    private boolean enabled;
    private int keyBind;
    private boolean hidden;

    public Hack() {
        if (!getClass().isAnnotationPresent(ModuleInfo.class)) {
            throw new RuntimeException("Missing @ModuleInfo on " + getClass().getSimpleName());
        }
        moduleInfo = getClass().getAnnotation(ModuleInfo.class);
    }

    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void toggleModule() {
        enabled = !enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
        Client.INSTANCE.getModuleManager().setEdited(true);
    }

    public int getKeyBind() {
        return keyBind;
    }

    public void setKeyBind(int keyBind) {
        this.keyBind = keyBind;
    }

    public List<Setting> getSettings() {
        return settings;
    }

    public Setting getSettingAlternative(String name) {
        for (Setting setting : settings) {
            if (setting.getName().replace(" ", "").equalsIgnoreCase(name.replace(" ", ""))) {
                return setting;
            }
        }
        return null;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isGuiHidden() {
        return false;
    }

    protected <T extends Hack> T getModule(Class<T> clazz) {
        for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
            if (hack.getClass() == clazz) {
                return clazz.cast(hack);
            }
        }
        return null;
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    public void onUpdateAlwaysInGui() {
    }

    public void onUpdateAlways() {
    }

    public void onChatSent(EventChat event) {
    }

    public void onRender2DEvent(Render2DEvent event) {
    }

    public void onRender3DEvent(Render3DEvent event) {
    }

    public void onBlur(BlurEvent event) {
    }

    public void onFadingOutline(FadingOutlineEvent event) {
    }

    public void onShader3DEvent(Shader3DEvent event) {
    }

    public void onPreBlur(PreBlurEvent event) {
    }

    public void onPacketReceive(PacketReceiveEvent event) {
    }

    public void onPacketSend(PacketSendEvent event) {
    }

    public void onPostMotion(PostMotionEvent event) {
    }

    public void onPreMotion(PreMotionEvent event) {
    }

    public void onKey(KeyEvent event) {
    }

    public void onStrafe(StrafeEvent event) {
    }

    public void onCanPlaceBlockEvent(CanPlaceBlockEvent event) {
    }

    public void onBlockBreak(BlockBreakEvent event) {
    }

    public void onAttackEvent(AttackEvent event) {
    }

    public void onMoveButton(MoveButtonEvent event) {
    }

    public void onMove(MoveEvent event) {
    }

    public void onWorldChanged(WorldChangedEvent event) {
    }

    public void onUpdate(UpdateEvent event) {
    }

    public void onBlockCollide(BlockCollideEvent event) {
    }

    public void onTeleportEvent(TeleportEvent event) {
    }

    public void onLeftClick(LeftClickEvent event) {
    }

    public void onRightClick(RightClickEvent event) {
    }
}
