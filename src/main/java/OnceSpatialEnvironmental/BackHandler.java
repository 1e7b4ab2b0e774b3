package OnceSpatialEnvironmental;

/**
 * A fragment that can consume the back press before its activity does.
 */
public interface BackHandler {
    /**
     * @return true when the press was consumed
     */
    boolean onBackPressed();
}
