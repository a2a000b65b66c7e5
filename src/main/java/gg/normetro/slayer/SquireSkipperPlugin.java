package gg.normetro.slayer;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.slayer.overlay.SkipperOverlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.skipper.tasks.AttackTask;
import squire.skipper.tasks.DrinkAntiPoisonTask;
import squire.skipper.tasks.DrinkStaminaTask;
import squire.skipper.tasks.EatFoodTask;
import squire.skipper.tasks.FixBossTask;
import squire.skipper.tasks.GargoyleTask;
import squire.skipper.tasks.GetNewTask;
import squire.skipper.tasks.HuntingTask;
import squire.skipper.tasks.KillingBlowTask;
import squire.skipper.tasks.MonsterGroup;
import squire.skipper.tasks.PoolRestoreTask;
import squire.skipper.tasks.SkipperCheckTask;
import squire.skipper.tasks.TraverseToTurael;

@Extension
@PluginDescriptor(
		name = "Example Turael Skipper",
		tags = {"slayer", "task", "hunting"},
		enabledByDefault = false
)
@SquireUtil
public class SquireSkipperPlugin extends SquirePlugin {


    @Inject
    private SquireSkipperConfig config;
    @Inject
    private SkipperOverlay overlay;
    @Inject
    private OverlayManager overlayManager;
    private static final Logger log = LoggerFactory.getLogger(SquireSkipperPlugin.class);
    private boolean overlayVisible;
    private int skipCount;
    private boolean skipConfirmed;
    private boolean skipping;
    private MonsterGroup task;
    private int taskStreak;
    private int taskCount;
    private Instant started;
    private boolean paused;
    private int weaponId;
    private boolean weaponSwap;

    private static boolean isLessThan(int lhs, int rhs) {
        return lhs < rhs;
    }

    private static boolean isNotSame(Object lhs, Object rhs) {
        return lhs != rhs;
    }

    public Instant getStarted() {
        return started;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public int getTaskStreak() {
        return taskStreak;
    }

    public void setWeaponId(int weaponId) {
        this.weaponId = weaponId;
    }

    public static String stripLastChar(String s) {
        return stripTrailing(s, " ".length());
    }

    public MonsterGroup getTask() {
        return task;
    }

    public int getWeaponId() {
        return weaponId;
    }

    public void setWeaponSwap(boolean weaponSwap) {
        this.weaponSwap = weaponSwap;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public SquireSkipperConfig getConfig() {
        return config;
    }

    public void setSkipping(boolean skipping) {
        this.skipping = skipping;
    }

    @Override
    protected void onStop() {
        setSkipCount(SquireSkipperPlugin.intConstants[1]);
        setOverlayVisible(SquireSkipperPlugin.intConstants[1] != 0);
        overlayManager.remove(overlay);
    }

    @Subscribe
    public void onChatMessage(final ChatMessage message) {
        if (isNotSame(message.getType(), ChatMessageType.SPAM) && isNotSame(message.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }
        final String text = Text.removeTags(message.getMessage());
        if (isNonZero(text.contains(SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[1]]) ? 1 : 0)) {
            this.setTask(null);
            this.setSkipping(" ".length() != 0);
            this.setTaskCount((0x7D ^ 0x7C) & (1 + 135 - 83 - 9 ^ -(16 + 11 - 23 + 128)));
        }
        if (isNonZero(text.contains(SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[0]]) ? 1 : 0)) {
            this.setSkipping(" ".length() != 0);
            this.setTask(null);
            this.setTaskCount(SquireSkipperPlugin.intConstants[1]);
            ++this.skipCount;
        }
        final Matcher matcher = SquireSkipperPlugin.taskPattern.matcher(text);
        if (isNonZero(matcher.find() ? 1 : 0)) {
            final MonsterGroup group = MonsterGroup.fromName(matcher.group(SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[2]]));
            if (isNull(group)) {
                this.setPaused(" ".length() != 0);
                this.setSkipping(" ".length() != 0);
                this.setTask(null);
                this.setTaskCount(SquireSkipperPlugin.intConstants[1]);
            } else {
                this.setPaused(SquireSkipperPlugin.intConstants[1] != 0);
                this.setTaskCount(Integer.parseInt(matcher.group(SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[3]])));
                this.setTask(group);
            }
        }
    }

    public int getTaskCount() {
        return taskCount;
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{EatFoodTask.class, SkipperCheckTask.class, GetNewTask.class, GargoyleTask.class, AttackTask.class, KillingBlowTask.class, DrinkAntiPoisonTask.class, DrinkStaminaTask.class, TraverseToTurael.class, HuntingTask.class, PoolRestoreTask.class, FixBossTask.class};
    }

    public void setTaskStreak(int taskStreak) {
        this.taskStreak = taskStreak;
    }

    public boolean isTenthTaskNext(final int taskStreak) {
        int n;
        if (isEqual(taskStreak % SquireSkipperPlugin.intConstants[4], SquireSkipperPlugin.intConstants[5])) {
            n = SquireSkipperPlugin.intConstants[0];

            "".length();
            if (-(13 + 7 - -2 + 125 ^ 33 + 102 - 95 + 77) > 0) {
                return ((18 + 42 - 46 + 100 ^ 103 + 121 - 189 + 90) & (44 + 39 - 41 + 60 ^ (0x6F ^ 0x5D) ^ -" ".length()) & " ".length()) != 0;
            }
        } else {
            n = SquireSkipperPlugin.intConstants[1];
        }
        return (n & " ".length()) != 0;
    }

    private static boolean isEqual(final int lhs, final int rhs) {
        return lhs == rhs;
    }

    public void setTask(MonsterGroup task) {
        this.task = task;
    }

    public void setSkipConfirmed(boolean skipConfirmed) {
        this.skipConfirmed = skipConfirmed;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isReady() {
        return isNull(task) && !isPaused();
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
    }

    public boolean isSkipping() {
        return skipping;
    }

    // Decrypts a Base64 DES payload with a key taken from a digest of the given secret.
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), SquireSkipperPlugin.intConstants[11]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(2, spec);
            return new String(c.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onStart() {
        System.out.println(SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[7]]);
        task = null;
        started = Instant.now();
        paused = SquireSkipperPlugin.intConstants[1] != 0;
        overlayManager.add(overlay);
        setSkipCount(SquireSkipperPlugin.intConstants[1]);
        setOverlayVisible(SquireSkipperPlugin.intConstants[1] != 0);
        setSkipConfirmed(SquireSkipperPlugin.intConstants[1] != 0);
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        setWeaponId(weapon == null ? -1 : weapon.getId());
        System.out.println(isTenthTaskNext(SquireSkipperPlugin.intConstants[13]));
    }

    private static void initIntConstants() {
        (SquireSkipperPlugin.intConstants = new int[14])[0] = " ".length();
        SquireSkipperPlugin.intConstants[1] = 0;
        SquireSkipperPlugin.intConstants[2] = "  ".length();
        SquireSkipperPlugin.intConstants[3] = "   ".length();
        SquireSkipperPlugin.intConstants[4] = 10;
        SquireSkipperPlugin.intConstants[5] = 9;
        SquireSkipperPlugin.intConstants[6] = 12;
        SquireSkipperPlugin.intConstants[7] = 4;
        SquireSkipperPlugin.intConstants[8] = 5;
        SquireSkipperPlugin.intConstants[9] = 6;
        SquireSkipperPlugin.intConstants[10] = 7;
        SquireSkipperPlugin.intConstants[11] = 8;
        SquireSkipperPlugin.intConstants[12] = 11;
        SquireSkipperPlugin.intConstants[13] = 393;
    }

    private static void initStringConstants() {
        (SquireSkipperPlugin.stringConstants = new String[SquireSkipperPlugin.intConstants[9]])[SquireSkipperPlugin.intConstants[1]] = decryptDes("", "");
        SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[0]] = xorDecode("", "");
        SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[2]] = xorDecode("", "");
        SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[3]] = decryptDes("", "");
        SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[7]] = xorDecode("", "");
        SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[8]] = decryptDes("", "");
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    public boolean isSkipConfirmed() {
        return skipConfirmed;
    }

    @Provides
    SquireSkipperConfig provideConfig(final ConfigManager configManager) {
        return configManager.getConfig(SquireSkipperConfig.class);
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    static {
        initIntConstants();
        initStringConstants();
        taskPattern = Pattern.compile(SquireSkipperPlugin.stringConstants[SquireSkipperPlugin.intConstants[8]]);
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String xorDecode(String str, String secret) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = secret.toCharArray();
        int keyChar = SquireSkipperPlugin.intConstants[1];
        final char[] myChars = str.toCharArray();
        final int length = myChars.length;
        int j = SquireSkipperPlugin.intConstants[1];
        int myChar;
        while (isLessThan(j, length)) {
            myChar = myChars[j];
            final char newChar = (char) (myChar ^ keyChars[keyChar % keyChars.length]);
            sb.append(newChar);
            "".length();
            ++keyChar;
            ++j;
            "".length();
            if ((0x8F ^ 0xAE ^ (0x3C ^ 0x45)) <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String[] stringConstants;

    private static int[] intConstants;
    private static final Pattern taskPattern;

    public static String stripTrailing(final String s, final int n) {
        return s.substring(SquireSkipperPlugin.intConstants[1], s.length() - n);
    }
}
