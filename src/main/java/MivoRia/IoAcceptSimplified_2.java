/*
 * Final class whose private constructor blocks instantiation from outside it.
 */
package MivoRia;

public final class IoAcceptSimplified_2 {
    private IoAcceptSimplified_2() {
    }
}
