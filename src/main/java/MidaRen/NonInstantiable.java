/*
 * Deprecated final class; its private constructor prevents any instances.
 */
package MidaRen;

@Deprecated
public final class NonInstantiable {

    private NonInstantiable() {
    }
}
