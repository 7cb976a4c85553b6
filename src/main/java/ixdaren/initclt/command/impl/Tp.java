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
   private static int[] constants;

   @Override
   public void onCommand(String alias, String[] args) throws Exception {
      // three arguments are coordinates, otherwise the first argument is a player name
      if(isEqual(args.length, constants[0])) {
         double x = Double.parseDouble(args[constants[1]]);
         double y = Double.parseDouble(args[constants[2]]);
         double z = Double.parseDouble(args[constants[3]]);
         TPAura.tpToLocation(500.0D, 9.5D, 9.0D, new ArrayList<>(), new ArrayList<>(), new BlockPos(x, y, z));
         "".length();
         mc.thePlayer.setPosition(x, y, z);
         Client.INSTANCE.getNotificationManager().registerNotification("" + new StringBuilder(decodedStrings[constants[1]]).append(x).append(decodedStrings[constants[2]]).append(y).append(decodedStrings[constants[3]]).append(z).append(decodedStrings[constants[0]]));
         "".length();
         if(" ".length() < 0) {
            return;
         }
      } else {
         EntityPlayer availablePlayer = mc.theWorld.playerEntities.stream().filter((player) -> player.getGameProfile().getName().equalsIgnoreCase(args[constants[1]])).findFirst().orElse(null);
         if(isNotNull(availablePlayer)) {
            double x = availablePlayer.posX;
            double y = availablePlayer.posY;
            double z = availablePlayer.posZ;
            TPAura.tpToLocation(500.0D, 9.5D, 9.0D, new ArrayList<>(), new ArrayList<>(), new BlockPos(x, y, z));
            "".length();
            mc.thePlayer.setPosition(x, y, z);
            Client.INSTANCE.getNotificationManager().registerNotification("" + new StringBuilder(decodedStrings[constants[4]]).append(availablePlayer.getName()).append(decodedStrings[constants[5]]));
            "".length();
            if("  ".length() <= 0) {
               return;
            }
         } else {
            Client.INSTANCE.getNotificationManager().registerNotification(decodedStrings[constants[6]]);
         }
      }

   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   // Decrypts a Base64 encoded DES string with a key derived from the digest of the given key
   private static String decryptDes(String data, String key) {
      try {
         byte[] sKey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sKey, constants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], secretKey);
         byte[] decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(decodedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      decodedStrings = new String[constants[7]];
      decodedStrings[constants[1]] = xorDecode("", "");
      decodedStrings[constants[2]] = xorDecode("", "");
      decodedStrings[constants[3]] = xorDecode("", "");
      decodedStrings[constants[0]] = decryptDes("", "");
      decodedStrings[constants[4]] = xorDecode("", "");
      decodedStrings[constants[5]] = xorDecode("", "");
      decodedStrings[constants[6]] = xorDecode("", "");
   }

   // Base64 decodes the string and XORs each character with the repeating key
   private static String xorDecode(String param, String input) {
      param = new String(Base64.getDecoder().decode(param.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = input.toCharArray();
      int keyIndex = constants[1];
      char[] dataChars = param.toCharArray();
      int length = dataChars.length;
      int i = constants[1];
      while(isLessThan(i, length)) {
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

   // constants[3] is the cipher's decrypt mode, constants[8] the DES key length
   private static void initFields() {
      constants = new int[9];
      constants[0] = " ".length() << 1 | " ".length();
      constants[1] = 0;
      constants[2] = " ".length();
      constants[3] = "  ".length();
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
   }

   static {
      initFields();
      initStrings();
   }
}
