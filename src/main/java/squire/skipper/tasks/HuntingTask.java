/*
 * Handles getting a new task from the configured task master and stops the plugin once the
 * assigned task matches the configured hunt name. run checks the hunt option, the plugin's current
 * task, the overlay and readiness, then either talks to the nearest NPC offering a stored action
 * when near the master or walks toward it. onChatMessage watches game and spam messages: one
 * stored phrase sets the plugin to skipping and paused, and a match with the hunt name stops it.
 * Both paths share matchesHuntTask and the static tables filled by the static initializer.
 */
package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Getting Hunting Task", priority = 10, register = true, blocking = true)
public class HuntingTask extends Task {

    private final SquireSkipperConfig config;
    private final SquireSkipperPlugin plugin;

    @Inject
    public HuntingTask(SquireSkipperConfig config, SquireSkipperPlugin plugin) {
        this.config = config;
        this.plugin = plugin;
    }

    /**
     * Returns false when the option is off, the overlay is shown or the plugin is not ready;
     * returns true after stopping, interacting or walking.
     */
    public boolean run() {


        if (!config.huntTask()) {
            return false;
        }


        // This runs before the overlay and readiness checks, so a matching current task stops the
        // plugin even while the overlay is visible.
        if (isNotNull(plugin.getTask()) && matchesHuntTask(plugin.getTask().getName())) {
            Log.info(strings[ints[0]]);
            plugin.forceStop();
            return true;
        }

        if (plugin.isOverlayVisible()) {
            return false;
        }

        if (!plugin.isReady()) {
            return false;
        }

        TaskMaster slayerMaster = config.taskMaster();

        // Talk to the task master when close by, otherwise walk there
        if (slayerMaster.getLocation().distanceTo(Players.getLocal()) < ints[2]) {
            NPC nearest = NPCs.getNearest(npc -> npc.hasAction(strings[ints[7]]));

            // Returning false leaves the search to the next call.
            if (nearest == null) {
                Log.info(strings[ints[1]]);
                return false;
            }

            nearest.interact(strings[ints[3]]);

            // ints[3] is "  ".length(), so sleep gets 2.
            sleep(ints[3]);

        } else if (Movement.shouldWalk()) {
            Movement.walkTo(slayerMaster.getLocation());
        }


        return true;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        ChatMessageType type = event.getType();
        if (type != ChatMessageType.GAMEMESSAGE && type != ChatMessageType.SPAM) {
            return;
        }

        // Markup tags are stripped so the substring checks see plain text.
        String message = Text.removeTags(event.getMessage());
        Log.info(message);
        if (message.contains(strings[ints[5]])) {
            plugin.setSkipping(true);
            plugin.setPaused(true);
        }
        
        // Not an else branch: one message can both pause the plugin and stop it.
        if (matchesHuntTask(message)) {
            Log.info(strings[ints[6]]);
            plugin.forceStop();
        }
    }

    /**
     * If the configured name contains the separator at strings[ints[4]], it is split on
     * strings[ints[2]] (String.split reads it as a regex) and each trimmed part is tested as a
     * case-insensitive substring. The whole trimmed name is always tried last. Example: a name
     * split into "x" and "y" matches a message holding "Y" through the second part.
     */
    public boolean matchesHuntTask(String message) {
        String targetName = config.huntTaskName();

        if (targetName.contains(strings[ints[4]])) {
            String[] parts = targetName.split(strings[ints[2]]);
            for (String part : parts) {
                if (message.toLowerCase().contains(part.trim().toLowerCase())) {
                    return true;
                }
            }
        }

        return message.toLowerCase().contains(targetName.trim().toLowerCase());
    }

    

    private static String[]strings;

    private static int[] ints;

    private static void initConstants() {
        ints = new int[9];
        ints[0] = (0xCA ^ 0x94) & ~(0xF7 ^ 0xA9);
        ints[1] = " ".length();
        // This one value serves as both the distance limit in run and the split pattern index in
        // matchesHuntTask.
        ints[2] = 66 + 94 - 106 + 79 ^ 65 + 28 - 61 + 97;
        ints[3] = "  ".length();
        ints[4] = "   ".length();
        ints[5] = 0x9F ^ 0xBF ^ (0x64 ^ 0x41);
        ints[6] = 0xC4 ^ 0x9F ^ (0x48 ^ 0x15);
        ints[7] = 106 + 139 - 217 + 118 ^ 11 + 66 - -41 + 31;
        ints[8] = 55 + 70 - 53 + 129 ^ 37 + 0 - -83 + 73;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String xorDecode(String encoded,String key){
        encoded=new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder result=new StringBuilder();
        char[] keyChars=key.toCharArray();
        int keyIndex=ints[0];
        char[] chars=encoded.toCharArray();
        int length=chars.length;
        int index=ints[0];
        while(isLessThan(index,length)){

            int current=chars[index];
            result.append((char)(current^keyChars[keyIndex%keyChars.length]));
            "".length();
            keyIndex++;


            index++;
            "".length();
            // Like the loop in FixBossTask, each pass XORs one char with the key char at keyIndex
            // modulo the key length.
            if((0x9A^0xC3^(0xE4^0xB9))<"   ".length()){
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean isNotNull(Object value){

        return value!=null;
    }

    private static boolean isLessThan(int left,int right){

        return left<right;
    }

    // Decrypts Base64 text with a key taken from the digest of the given key
    private static String decryptWithDigestKey(String encrypted,String key){
        try{
            SecretKeySpec keySpec=new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),"");
            Cipher cipher=Cipher.getInstance("");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[3],keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    // DES variant: the digest is truncated to the DES key length
    private static String decryptDes(String encrypted,String key){
        try{
            // ints[8] is 201 ^ 193 = 8, which is both this key length and the size of strings.
            SecretKeySpec keySpec=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),ints[8]),"DES");
            Cipher cipher=Cipher.getInstance("DES");
            cipher.init(ints[3],keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Slots are filled through ints entries in a scrambled order; ints[7] is 7, the last of
        // the 8 slots.
        strings = new String[ints[8]];
        strings[ints[0]] = decryptWithDigestKey("", "");
        strings[ints[1]] = decryptWithDigestKey("", "");
        strings[ints[3]] = xorDecode("", "");
        strings[ints[4]] = decryptWithDigestKey("", "");
        strings[ints[2]] = decryptWithDigestKey("", "");
        strings[ints[5]] = xorDecode("", "");
        strings[ints[6]] = decryptWithDigestKey("", "");
        strings[ints[7]] = decryptDes("", "");
    }

    static {
        // Must come before initStrings, which sizes and indexes strings through ints.
        initConstants();
        initStrings();
    }
}
