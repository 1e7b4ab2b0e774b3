package EraCarrierDistinguished;

/**
 * Load listener of an ad scene, told also when a load starts.
 */
public interface AdSceneLoadListener extends AdLoadListener {

    /**
     * A load has started.
     */
    void FocusHyphenDissenting();
}
