package EraCarrierDistinguished;

/**
 * Request listener that a platform may be given (PlatformAdBase.setRequestListener).
 */
public interface AdRequestListener {
}
