package ZenriNia;

/**
 * Limits how often a form may be sent: a new submit is allowed only when none was sent yet or the
 * last one is at least a minute old.
 */
public class SubmitThrottle {
    private static final long MIN_SUBMIT_INTERVAL_IN_MS = 60 * 1000;

    public static boolean canSubmit(Long lastSubmitTime) {
        return lastSubmitTime == null
                || System.currentTimeMillis() - lastSubmitTime >= MIN_SUBMIT_INTERVAL_IN_MS;
    }
}
