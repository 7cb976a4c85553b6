package ixdaren.initclt.hack;

import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.hack.implementation.combat.AutoClicker;
import ixdaren.initclt.hack.implementation.combat.AutoPot;
import ixdaren.initclt.hack.implementation.combat.KillSults;
import ixdaren.initclt.hack.implementation.combat.TargetStrafe;
import ixdaren.initclt.hack.implementation.exploit.AutoPing;
import ixdaren.initclt.hack.implementation.movement.AutoRun;
import ixdaren.initclt.hack.implementation.movement.Blink;
import ixdaren.initclt.hack.implementation.movement.Eagle;
import ixdaren.initclt.hack.implementation.movement.Fly;
import ixdaren.initclt.hack.implementation.movement.HighJump;
import ixdaren.initclt.hack.implementation.movement.InvMove;
import ixdaren.initclt.hack.implementation.movement.NoSlow;
import ixdaren.initclt.hack.implementation.movement.Phase;
import ixdaren.initclt.hack.implementation.movement.Speed;
import ixdaren.initclt.hack.implementation.player.Fastplace;
import ixdaren.initclt.hack.implementation.player.InvManager;
import ixdaren.initclt.hack.implementation.player.NoFall;
import ixdaren.initclt.hack.implementation.player.Velocity;
import ixdaren.initclt.hack.implementation.render.AutoBright;
import ixdaren.initclt.hack.implementation.render.Chams;
import ixdaren.initclt.hack.implementation.render.ChestESP;
import ixdaren.initclt.hack.implementation.render.ClickGui;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;
import ixdaren.initclt.hack.implementation.render.PlainESP;
import ixdaren.initclt.hack.implementation.render.TargetHUD;
import ixdaren.initclt.hack.implementation.render.Tracers;
import ixdaren.initclt.hack.implementation.world.ChestStealer;
import ixdaren.initclt.hack.implementation.world.HitColor;
import ixdaren.initclt.hack.implementation.world.Scaffold;
import ixdaren.initclt.hack.implementation.world.TimeChanger;
import ixdaren.initclt.hack.implementation.world.TimerHack;
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModuleManager
{
   private String getSettingSettingName;
   private String getSettingName;
   private Setting getSettingSetting;
   private static int[] flags;
   private boolean edited;
   public ArrayList<Hack> moduleList;
   private String lastGetModuleName;
   private Hack lastGetModule;
   private List<Hack> enabledModules;
   
   static {
      initFlags();
   }
   
   public void setLastGetModule(final Hack hack) {
      this.lastGetModule = hack;
   }
   
   public void setEdited(final boolean edited) {
      this.edited = edited;
   }
   
   public void setGetSettingSettingName(final String getSettingSettingName) {
      this.getSettingSettingName = getSettingSettingName;
   }
   
   public String getGetSettingName() {
      return this.getSettingName;
   }
   
   public String getLastGetModuleName() {
      return this.lastGetModuleName;
   }
   
   public Hack getModule(final String name) {
      if (isNotNull(this.lastGetModuleName) && isNotNull(this.lastGetModule) && isNonZero(this.lastGetModuleName.equalsIgnoreCase(name) ? 1 : 0)) {
         return this.lastGetModule;
      }
      final Iterator<Hack> iterator = this.moduleList.iterator();
      "".length();
      if (((0x24 ^ 0x76) & ~(0x28 ^ 0x7a)) != 0) {
         return null;
      }
      while (!isZero(iterator.hasNext() ? 1 : 0)) {
         final Hack module = iterator.next();
         if (isNonZero(module.getModuleInfo().name().equalsIgnoreCase(name) ? 1 : 0)) {
            this.lastGetModuleName = name;
            this.lastGetModule = module;
            return module;
         }
      }
      return null;
   }
   
   public Setting getGetSettingSetting() {
      return this.getSettingSetting;
   }
   
   public void setGetSettingName(final String getSettingName) {
      this.getSettingName = getSettingName;
   }
   
   public List<Hack> getModulesByCategory(final Category category) {
      final List<Hack> modules = new ArrayList<Hack>();
      final Iterator<Hack> iterator = this.moduleList.iterator();
      "".length();
      if (-" ".length() >= " ".length()) {
         return null;
      }
      while (!isZero(iterator.hasNext() ? 1 : 0)) {
         final Hack module = iterator.next();
         if (isSameReference(module.getModuleInfo().category(), category)) {
            modules.add(module);
            "".length();
         }
      }
      return modules;
   }
   
   public ArrayList<Hack> getModuleList() {
      return this.moduleList;
   }
   
   private static boolean isSameReference(final Object o, final Object o2) {
      return o == o2;
   }
   
   public void setLastGetModuleName(final String lastGetModuleName) {
      this.lastGetModuleName = lastGetModuleName;
   }
   
   // Rebuilds the cached list only while the edited flag is set
   public List<Hack> getEnabledModules() {
      if (isNonZero(this.edited ? 1 : 0)) {
         this.enabledModules = new ArrayList<Hack>();
         final Iterator<Hack> iterator = this.moduleList.iterator();
         "".length();
         if ((0x63 ^ 0x66) < 0) {
            return null;
         }
         while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Hack module = iterator.next();
            if (isNonZero(module.isEnabled() ? 1 : 0)) {
               this.enabledModules.add(module);
               "".length();
            }
         }
         this.edited = (ModuleManager.flags[1] != 0);
      }
      return this.enabledModules;
   }
   
   // flags[0] holds 1 and flags[1] holds 0
   private static void initFlags() {
      (ModuleManager.flags = new int[2])[0] = " ".length();
      ModuleManager.flags[1] = (0x17 ^ 0x70) & ~(0x85 ^ 0xF2);
   }
   
   private static boolean isZero(final int n) {
      return n == 0;
   }
   
   public void setModuleList(final ArrayList<Hack> moduleList) {
      this.moduleList = moduleList;
   }
   
   public Hack getLastGetModule() {
      return this.lastGetModule;
   }
   
   public String getGetSettingSettingName() {
      return this.getSettingSettingName;
   }
   
   public boolean isEdited() {
      return this.edited;
   }
   
   private static boolean isNonZero(final int n) {
      return n != 0;
   }
   
   public Setting getSetting(final String moduleName, final String settingName) {
      if (isNotNull(this.getSettingName) && isNotNull(this.getSettingSettingName) && isNotNull(this.getSettingSetting) && isNonZero(this.getSettingName.equals(moduleName) ? 1 : 0) && isNonZero(this.getSettingSettingName.equals(settingName) ? 1 : 0)) {
         return this.getSettingSetting;
      }
      final Iterator<Hack> iterator = this.moduleList.iterator();
      "".length();
      if ("   ".length() == 0) {
         return null;
      }
      while (!isZero(iterator.hasNext() ? 1 : 0)) {
         final Hack hack = iterator.next();
         if (isNonZero(hack.getModuleInfo().name().equalsIgnoreCase(moduleName) ? 1 : 0)) {
            final Iterator<Setting> iterator2 = hack.getSettings().iterator();
            "".length();
            if ("  ".length() <= ((0x7E ^ 0x77) & ~(0xA7 ^ 0xAE))) {
               return null;
            }
            while (!isZero(iterator2.hasNext() ? 1 : 0)) {
               final Setting setting = iterator2.next();
               if (isNonZero(setting.getName().equalsIgnoreCase(settingName) ? 1 : 0)) {
                  this.getSettingName = moduleName;
                  this.getSettingSettingName = settingName;
                  this.getSettingSetting = setting;
                  return setting;
               }
            }
         }
      }
      return null;
   }
   
   public void setEnabledModules(final List<Hack> enabledModules) {
      this.enabledModules = enabledModules;
   }
   
   public void setGetSettingSetting(final Setting getSettingSetting) {
      this.getSettingSetting = getSettingSetting;
   }
   
   private static boolean isNotNull(final Object o) {
      return o != null;
   }
   
   public ModuleManager() {
      this.moduleList = new ArrayList<Hack>();
      this.edited = (ModuleManager.flags[0] != 0);
      this.enabledModules = new ArrayList<Hack>();
      this.moduleList.add(new Fly());
      "".length();
      this.moduleList.add(new HitColor());
      "".length();
      this.moduleList.add(new Tracers());
      "".length();
      this.moduleList.add(new ChestESP());
      "".length();
      this.moduleList.add(new TimeChanger());
      "".length();
      this.moduleList.add(new AutoRun());
      "".length();
      this.moduleList.add(new Chams());
      "".length();
      this.moduleList.add(new ClickGui());
      "".length();
      this.moduleList.add(new Fastplace());
      "".length();
      this.moduleList.add(new Eagle());
      "".length();
      this.moduleList.add(new AutoBright());
      "".length();
      this.moduleList.add(new ChestStealer());
      "".length();
      this.moduleList.add(new HighJump());
      "".length();
      this.moduleList.add(new NoFall());
      "".length();
      this.moduleList.add(new AutoPot());
      "".length();
      this.moduleList.add(new Health());
      "".length();
      this.moduleList.add(new Scaffold());
      "".length();
      this.moduleList.add(new InvMove());
      "".length();
      this.moduleList.add(new TargetHUD());
      "".length();
      this.moduleList.add(new Phase());
      "".length();
      this.moduleList.add(new InvManager());
      "".length();
      this.moduleList.add(new Velocity());
      "".length();
      this.moduleList.add(new NoHurtCam());
      "".length();
      this.moduleList.add(new TimerHack());
      "".length();
      this.moduleList.add(new Blink());
      "".length();
      this.moduleList.add(new Aura());
      "".length();
      this.moduleList.add(new TargetStrafe());
      "".length();
      this.moduleList.add(new NoSlow());
      "".length();
      this.moduleList.add(new AutoClicker());
      "".length();
      this.moduleList.add(new KillSults());
      "".length();
      this.moduleList.add(new AutoPing());
      "".length();
      this.moduleList.add(new Speed());
      "".length();
      this.moduleList.add(new PlainESP());
      "".length();
   }
}
