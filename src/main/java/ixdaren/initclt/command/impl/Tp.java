package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.util.misc.TPAura;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

@CommandInfo(
   name = "TP",
   description = "Teleports you to the position or player given",
   syntax = ".tp <location/name>",
   aliases = {"teleport", "tp"}
)
public final class Tp extends Command {
   private static String[] decodedStrings;
   private static int[] constants5;

   @Override
   public void onCommand(String alias, String[] args) throws Exception {
      // three arguments are coordinates, otherwise the first argument is a player name
      if(isZero(args.length, constants5[0])) {
         double x = Double.parseDouble(args[constants5[1]]);
         double y = Double.parseDouble(args[constants5[2]]);
         double z = Double.parseDouble(args[constants5[3]]);
         TPAura.tpToLocation(500.0D, 9.5D, 9.0D, new ArrayList<>(), new ArrayList<>(), new BlockPos(x, y, z));
         "".length();
         mc.thePlayer.setPosition(x, y, z);
         Client.INSTANCE.getNotificationManager().registerNotification("" + new StringBuilder(decodedStrings[constants5[1]]).append(x).append(decodedStrings[constants5[2]]).append(y).append(decodedStrings[constants5[3]]).append(z).append(decodedStrings[constants5[0]]));
         "".length();
         if(" ".length() < 0) {
            return;
         }
      } else {
         EntityPlayer availablePlayer = (EntityPlayer)mc.theWorld.playerEntities.stream().filter((player) -> player.getGameProfile().getName().equalsIgnoreCase(args[constants5[1]])).findFirst().orElse(null);
         if(decodeActions(availablePlayer)) {
            double x = availablePlayer.posX;
            double y = availablePlayer.posY;
            double z = availablePlayer.posZ;
            TPAura.tpToLocation(500.0D, 9.5D, 9.0D, new ArrayList<>(), new ArrayList<>(), new BlockPos(x, y, z));
            "".length();
            mc.thePlayer.setPosition(x, y, z);
            Client.INSTANCE.getNotificationManager().registerNotification("" + new StringBuilder(decodedStrings[constants5[4]]).append(availablePlayer.getName()).append(decodedStrings[constants5[5]]));
            "".length();
            if("  ".length() <= 0) {
               return;
            }
         } else {
            Client.INSTANCE.getNotificationManager().registerNotification(decodedStrings[constants5[6]]);
         }
      }

   }

   private static boolean decodeActions(Object value) {
      return value != null;
   }

   private static boolean decodeUsers(int a, int b) {
      return a < b;
   }

   private static boolean isZero(int code, int equals) {
      return code == equals;
   }

   // Decrypts a Base64 encoded DES string with a key derived from the digest of the given key
   private static String getOperatingSystem(String data, String key) {
      try {
         byte[] sKey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sKey, constants5[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants5[3], secretKey);
         byte[] decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(decodedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void strings() {
      decodedStrings = new String[constants5[7]];
      decodedStrings[constants5[1]] = getWeb("", "");
      decodedStrings[constants5[2]] = getWeb("", "");
      decodedStrings[constants5[3]] = getWeb("", "");
      decodedStrings[constants5[0]] = getOperatingSystem("", "");
      decodedStrings[constants5[4]] = getWeb("", "");
      decodedStrings[constants5[5]] = getWeb("", "");
      decodedStrings[constants5[6]] = getWeb("", "");
   }

   // Base64 decodes the string and XORs each character with the repeating key
   private static String getWeb(String param, String input) {
      param = new String(Base64.getDecoder().decode(param.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = input.toCharArray();
      int keyIndex = constants5[1];
      char[] dataChars = param.toCharArray();
      int length = dataChars.length;
      int i = constants5[1];
      while(decodeUsers(i, length)) {
         char c = dataChars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if(null != null) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   // constants5[3] is the cipher's decrypt mode, constants5[8] the DES key length
   private static void initFields() {
      constants5 = new int[9];
      constants5[0] = " ".length() << 1 | " ".length();
      constants5[1] = 0;
      constants5[2] = " ".length();
      constants5[3] = "  ".length();
      constants5[4] = 4;
      constants5[5] = 5;
      constants5[6] = 6;
      constants5[7] = 7;
      constants5[8] = 8;
   }

   static {
      initFields();
      strings();
   }
}
