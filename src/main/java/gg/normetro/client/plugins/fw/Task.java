package gg.normetro.client.plugins.fw;

/**
 * One step of a plugin's work, run once a game tick while it is not asleep.
 */
public abstract class Task {
    /**
     * Ticks still to pass over; zero or less means awake.
     */
    private int sleepTicks;

    /**
     * @return true when the task acted this tick
     */
    public abstract boolean run();

    /**
     * Passes this task over for the given number of game ticks.
     */
    public void sleep(int ticks) {
        // This replaces any sleep still left rather than adding to it; zero or a negative count
        // wakes the task.
        sleepTicks = ticks;
    }

    /**
     * Counts one tick of sleep down.
     *
     * @return true while the task is still asleep this tick
     */
    public boolean sleeping() {
        if (sleepTicks > 0) {
            sleepTicks--;
            return true;
        }
        return false;
    }
}
