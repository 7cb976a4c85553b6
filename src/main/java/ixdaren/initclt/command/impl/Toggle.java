package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(
   name = "Toggle",
   description = "Toggles the specified module",
   syntax = ".t <module>",
   aliases = {"toggle", "t"}
)
public final class Toggle extends Command {
   private static String[] decodedStrings;
   private static int[] constants;

   @Override
   public void onCommand(String alias, String[] args) {
      ArrayList<Hack> modules = Client.INSTANCE.getModuleManager().getModuleList();
      Iterator<Hack> iterator = modules.iterator();
      "".length();
      if("  ".length() < 0) {
         return;
      }

      Hack hack;
      do {
         if(isZero(iterator.hasNext() ? 1 : 0)) {
            // no module with the given name was found
            Client.INSTANCE.getNotificationManager().registerNotification(decodedStrings[constants[0]]);
            return;
         }

         hack = iterator.next();
      } while(!isNonZero(args[constants[0]].equalsIgnoreCase(hack.getModuleInfo().name()) ? 1 : 0));

      hack.toggleModule();
      "".length();
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   // Decrypts a Base64 encoded Blowfish string with a key derived from the digest of the given key
   private static String decryptBlowfish(String data, String key) {
      try {
         byte[] sKey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(sKey, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], secretKey);
         byte[] decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(decodedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isZero(int mode) {
      return mode == 0;
   }

   private static void initStrings() {
      decodedStrings = new String[constants[1]];
      decodedStrings[constants[0]] = decryptBlowfish("", "");
   }

   // constants[2] is the cipher's decrypt mode
   private static void initFields() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = " ".length();
      constants[2] = 1 << 1;
   }

   static {
      initFields();
      initStrings();
   }
}
