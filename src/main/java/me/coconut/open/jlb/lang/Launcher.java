package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.classes.MainClassArgumentParser;
import me.coconut.open.jlb.debug.Debugger;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.security.encryption.Hchar;
import me.coconut.open.jlb.system.Enviroment;

public class Launcher extends Obj {
    private static int[] intConstants3;
    private static String[] stringTable3;
    private static void initIntConstants3() {
        Launcher.intConstants3 = new int[10];
        Launcher.intConstants3[0] = (0xF ^ 0x5F ^ (0x35 ^ 0x23)) & (0x91 ^ 0x9C ^ (0xDC ^ 0x97) ^ -" ".length());
        Launcher.intConstants3[1] = " ".length();
        Launcher.intConstants3[2] = "  ".length();
        Launcher.intConstants3[3] = "   ".length();
        Launcher.intConstants3[4] = 0xA4 ^ 0xA0;
        Launcher.intConstants3[5] = 40 + 56 - -53 + 48 ^ 137 + 89 - 125 + 91;
        Launcher.intConstants3[6] = 0xA ^ 0xC;
        Launcher.intConstants3[7] = 0x79 ^ 0x7E;
        Launcher.intConstants3[8] = 0x21 ^ 0x29;
        Launcher.intConstants3[9] = 29 + 25 - -140 + 7 ^ 49 + 186 - 140 + 97;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static String decodeXor(final String res, final String key) {
        String s = res;
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] chars = key.toCharArray();
        int n = Launcher.intConstants3[0];
        final char[] array = s.toCharArray();
        final int n2 = array.length;
        int i = Launcher.intConstants3[0];
        while (isLessThan3(i, n2)) {
            sb.append((char)(array[i] ^ chars[n % chars.length]));
            ++n;
            ++i;
            if (((0x2E ^ 0x63) & ~(0xF2 ^ 0xBF)) > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(final String encryptedData, final String secret) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), Launcher.intConstants3[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Launcher.intConstants3[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptSymmetric(final String encryptedData, final String secret) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Launcher.intConstants3[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static String getHCharException(final String string) {
        return Hchar.convertFullStringToHCHAR(string);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    public static void main(final String[] args) {
        if (isZero(args.length)) {
            // no arguments given: restart with the default argument
            main(createStringList(Launcher.stringTable3[Launcher.intConstants3[0]]));
        }
        else {
            try {
                Enviroment.application.setSection(Launcher.stringTable3[Launcher.intConstants3[1]]);
                final MainClassArgumentParser mainClassArgumentParser = new MainClassArgumentParser();
                mainClassArgumentParser.accepts(mainClassArgumentParser.required(Launcher.stringTable3[Launcher.intConstants3[2]]));
                mainClassArgumentParser.accepts(Launcher.stringTable3[Launcher.intConstants3[3]]);
                final Group<MainClassArgumentParser.Value> invert2 = mainClassArgumentParser.parse(args).invert();
                final Iterator iterator2 = invert2.iterator();
                while (!isZero(iterator2.hasNext() ? 1 : 0)) {
                    final MainClassArgumentParser.Value value2 = (MainClassArgumentParser.Value)iterator2.next();
                    print(String.valueOf(new StringBuilder(String.valueOf(value2.getName())).append(Launcher.stringTable3[Launcher.intConstants3[4]]).append(invert2.get(value2))));
                    if (isNonZero(value2.getName().contains(Launcher.stringTable3[Launcher.intConstants3[5]]) ? 1 : 0)) {
                        Enviroment.application.setName(value2.getO());
                    }
                    if (isNonZero(value2.getName().contains(Launcher.stringTable3[Launcher.intConstants3[6]]) ? 1 : 0) && isNonZero(value2.getO().contains(Launcher.stringTable3[Launcher.intConstants3[7]]) ? 1 : 0)) {
                        Debugger.sendTestException();
                    }
                }
                return;
            } catch (RequiredParameterNotSpecified requiredParameterNotSpecified) {
                final ErrorReport errorReport = new ErrorReport(requiredParameterNotSpecified, Launcher.intConstants3[0] != 0);
                errorReport.printStackTrace();
                // restart with the missing required argument prepended
                final String[] createStringList2 = createStringList(Launcher.stringTable3[Launcher.intConstants3[8]]);
                main(concat(createStringList2, args));
                return;
            } catch (Throwable t) {
                final ErrorReport errorReport2 = new ErrorReport(t, Launcher.intConstants3[0] != 0);
                errorReport2.printStackTrace();
            }
        }
    }
    
    private static boolean isLessThan3(final int n, final int n2) {
        return n < n2;
    }
    
    static {
        initIntConstants3();
        initStringTable3();
    }
    
    private static void initStringTable3() {
        Launcher.stringTable3 = new String[Launcher.intConstants3[9]];
        Launcher.stringTable3[Launcher.intConstants3[0]] = decodeXor("", "");
        Launcher.stringTable3[Launcher.intConstants3[1]] = decryptSymmetric("", "");
        Launcher.stringTable3[Launcher.intConstants3[2]] = decodeXor("", "");
        Launcher.stringTable3[Launcher.intConstants3[3]] = decodeXor("", "");
        Launcher.stringTable3[Launcher.intConstants3[4]] = decodeXor("", "");
        Launcher.stringTable3[Launcher.intConstants3[5]] = decryptDes("", "");
        Launcher.stringTable3[Launcher.intConstants3[6]] = decodeXor("", "");
        Launcher.stringTable3[Launcher.intConstants3[7]] = decryptSymmetric("", "");
        Launcher.stringTable3[Launcher.intConstants3[8]] = decryptSymmetric("", "");
    }
}
