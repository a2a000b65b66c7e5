package squire.skipper.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking Stamina")
public class DrinkStaminaTask extends Task {
    private final SquireSkipperConfig config;

    @Override
    public boolean run() {
        if (isZero(config.sipStam() ? 1 : 0)) return 0 != 0;

        if (isGreater(Movement.getRunEnergy(), intConstants[1]) && isNonZero(Movement.isStaminaBoosted() ? 1 : 0)) {
            return 0 != 0;
        }

        Item staminaPotion = Inventory.getFirst(item -> item.getName().contains(stringConstants[1]));

        if (isNull(staminaPotion)) return 0 != 0;

        staminaPotion.interact(stringConstants[0]);
        return 2 != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static String desDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            String string3 = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string3;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /* Decoding Methods */
    private static String xorDecode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intConstants[0];
        while (isLess(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            ++n;
            ++n3;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    /* Definition Initialization Methods */
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = "   ".length() & ~"   ".length();
        intConstants[1] = 0x7e ^ 0x71;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = 166 + 0 - 41 + 57 ^ 8 + 6 - 11 + 187;
    }

    @Inject
    public DrinkStaminaTask(SquireSkipperConfig config) {
        this.config = config;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[2]] = desDecrypt("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
