package BeldeBex;

public final class Utils {

    /**
     * Nothing outside the class can create an instance; it declares no members.
     */
    private Utils() {
        // Intentionally empty constructor.
    }
}
